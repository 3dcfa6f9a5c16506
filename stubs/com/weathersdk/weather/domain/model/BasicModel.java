// Stand-in for the weather SDK: the request options model; the local server takes no options.
package com.weathersdk.weather.domain.model;

public class BasicModel {
}
