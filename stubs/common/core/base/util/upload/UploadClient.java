// Stand-in for the sign-in SDK's upload client: a plain object that uploads nothing.
package common.core.base.util.upload;

public final class UploadClient {
    public UploadClient() {
    }
}
