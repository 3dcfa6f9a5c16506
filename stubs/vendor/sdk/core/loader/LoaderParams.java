// Stand-in for the ad SDK's loader parameters (a type only).
package vendor.sdk.core.loader;

public final class LoaderParams {
}
