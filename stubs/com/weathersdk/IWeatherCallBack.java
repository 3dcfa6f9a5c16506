// Stand-in for the weather SDK: its callback interfaces.
package com.weathersdk;

import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.List;

public interface IWeatherCallBack {

    interface ILocationInfo {
        void onComplete(CityInfo info);
    }

    interface IWeatherInfo {
        void onSuccess(WeatherResultBean result);

        void onFailure(ServerException e);
    }

    interface IWeatherCacheInfos {
        void onComplete(List<WeatherResultBean> results);
    }

    interface IWeatherCacheInfo {
        void onComplete(WeatherResultBean result);
    }

    interface ICityInfo {
        void onSuccess(CityResultBean result);

        void onFailure(ServerException e);
    }
}
