/*
 * Reports a city lookup: a CityResultBean on success, a ServerException on failure.
 */
package app.weather.data.manager;

import com.weathersdk.ServerException;
import com.weathersdk.weather.domain.model.city.CityResultBean;

public interface CityCallback {

    void onSuccess(CityResultBean resultBean);

    void onFailure(ServerException e);
}
