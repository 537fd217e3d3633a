/*
 * Builds and runs one HTTP GET. The base URL is extended with a URL-encoded query from params,
 * headers added through addHeader are copied onto the connection, and the whole response body is
 * read as UTF-8 text. execute calls NetworkGuard.check before opening any connection, then runs
 * appendQuery, connect and readStream, and in finally closes whatever stream and connection were
 * opened. Headers must be added before execute to be sent; the params map is held by reference and
 * read only when execute runs.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import java.net.HttpURLConnection;

import logging.Logger;

import util.NetworkGuard;

public class HttpGetRequest {

    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final String url;

    public HttpGetRequest(final String url, final Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Keys are appended as given, while values are UTF-8 URL-encoded and null values become empty.
     * For example, {q="a b", page=null} gives q=a+b&page= in the map's iteration order, and an
     * empty map yields an empty string.
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) return "";
        Map.Entry<String, String> first = iterator.next();
        stringBuilder.append(first.getKey())
                .append("=")
                .append(first.getValue() == null ? "" : URLEncoder.encode(first.getValue(), "UTF-8"));

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            stringBuilder.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return stringBuilder.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {

        String query = buildQuery(params);
        if (!query.isEmpty()) {
            if (url.contains("?")) {
                url += url.endsWith("&") ? query : "&" + query;
            } else {
                url += "?" + query;
            }
        }
        return url;
    }

    private String readStream(InputStream is) throws IOException {

        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        // Reads in 8192-char chunks until read returns -1, keeping only the chars actually read
        // each time.
        char[] buffer = new char[8192];
        StringBuilder sb = new StringBuilder();
        int read;
        while ((read = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, read);
        }

        return sb.toString();
    }

    public HttpResponse execute() throws IOException {

        NetworkGuard.check();

        HttpURLConnection con = null;
        InputStream is = null;

        int status;
        String response = null;

        try {
            String url = appendQuery(this.url, params);
            Logger.getLogger().i("GET Request URL: " + url);
            con = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 10000 ms, which surfaces as an
            // IOException from execute.
            con.setReadTimeout(10000);
            con.setConnectTimeout(10000);
            con.setRequestMethod("GET");
            for (java.util.Map.Entry<java.lang.String, java.lang.String> header : headers.entrySet()) {
                con.addRequestProperty(header.getKey(), header.getValue());
            }
            con.connect();
            status = con.getResponseCode();
            is = status >= HttpURLConnection.HTTP_BAD_REQUEST ? con.getErrorStream() : con.getInputStream();
            if (is != null) {
                response = readStream(is);
            }
        } finally {
            if (is != null) {
                is.close();
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return new HttpResponse(status, response);
    }

    /**
     * Returns this for chaining; a repeated key replaces the earlier value because headers is a
     * HashMap.
     */
    public HttpGetRequest addHeader(final String key, final String value) {

        headers.put(key, value);
        return this;
    }
}
