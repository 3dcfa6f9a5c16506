package app.core.common.account;

/**
 * The signed-in user. The sign-in SDK is a stand-in that never confirms a login, so nobody is
 * signed in.
 */
public final class UserInfo {
    public static final UserInfo INSTANCE = new UserInfo();

    private String userId;

    private UserInfo() {
    }

    public final String getUserId() {
        return userId;
    }

    public final boolean isLoggedIn() {
        return userId != null;
    }
}
