// Stand-in for the weather SDK: the error its server requests end with.
package com.weathersdk;

public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }
}
