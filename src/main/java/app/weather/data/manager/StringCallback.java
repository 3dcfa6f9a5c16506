/*
 * Reports a request's outcome as a String or a ServerException.
 */
package app.weather.data.manager;

import com.weathersdk.ServerException;

public interface StringCallback {

    void onSuccess(String result);

    void onFailure(ServerException e);
}
