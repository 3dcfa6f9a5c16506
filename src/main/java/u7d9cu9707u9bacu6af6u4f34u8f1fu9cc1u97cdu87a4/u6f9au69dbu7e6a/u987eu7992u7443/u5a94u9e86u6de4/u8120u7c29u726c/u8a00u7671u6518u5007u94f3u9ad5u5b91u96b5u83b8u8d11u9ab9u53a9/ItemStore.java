package u7d9cu9707u9bacu6af6u4f34u8f1fu9cc1u97cdu87a4.u6f9au69dbu7e6a.u987eu7992u7443.u5a94u9e86u6de4.u8120u7c29u726c.u8a00u7671u6518u5007u94f3u9ad5u5b91u96b5u83b8u8d11u9ab9u53a9;

/**
 * The store that a menu catalog keeps beside its items; the menus only make it and hand it out.
 */
public final class ItemStore {
}
