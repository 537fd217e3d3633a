/*
 * Immutable result of HttpGetRequest.execute: the status code and the body text, which is null
 * when no response stream was available.
 */
package app.http;

public class HttpResponse {

    private final int statusCode;
    private final String body;

    public HttpResponse(final int statusCode, final String body) {

        this.statusCode = statusCode;
        this.body = body;
    }

    public String getBody() {

        return body;
    }

    public int getStatusCode() {

        return statusCode;
    }
}
