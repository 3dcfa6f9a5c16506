// Stand-in for the service-agent SDK's config interface: the app's ids that the SDK would read.
package sdk.service.api;

public interface ServiceConfig {
    String getAppId();

    String getAppKey();

    String getAppSecret();

    String getChannel();
}
