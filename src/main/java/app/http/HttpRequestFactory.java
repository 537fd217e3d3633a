/*
 * Creates a new HttpGetRequest on each call, giving callers one replaceable construction point.
 */
package app.http;

import java.util.Map;

public class HttpRequestFactory {

    public HttpGetRequest create(final String url, Map<String, String> params) {

        return new HttpGetRequest(url, params);
    }
}
