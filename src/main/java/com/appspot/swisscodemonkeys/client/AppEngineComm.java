/*
 * Sends one HTTP POST with a raw byte body to a URL whose query string carries the given
 * parameters, and returns whether the server answered 200 together with the answer's bytes. Any
 * Exception, from encoding to reading, is logged and turns into a failed Result instead of
 * propagating.
 */
package com.appspot.swisscodemonkeys.client;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a message body to the server, with the parameters in the query string.
 */
public class AppEngineComm {
    public static class Result {
        /** True when the server answered with status 200. */
        public boolean ok;
        /** The answer's body, empty when the request failed. */
        public byte[] result = new byte[0];
    }

    public static Result postMessage(byte[] body, HashMap<String,String> params, String url) {
        Result res = new Result();
        try {
            StringBuilder query = new StringBuilder(url);
            char separator = '?';
            for (Map.Entry<String,String> param : params.entrySet()) {
                query.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                separator = '&';
            }

            HttpURLConnection conn = (HttpURLConnection) new URL(query.toString()).openConnection();
            conn.setRequestMethod("POST");
            // Needed before getOutputStream so that the connection accepts a request body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();

            // Only exactly 200 counts; any other status, other 2xx codes included, leaves result
            // empty.
            res.ok = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
            if (res.ok) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int len; (len = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, len);
                }
                in.close();
                res.result = bytes.toByteArray();
            }
            conn.disconnect();
        } catch (Exception e) {
            Log.w("AppEngineComm", "request failed", e);
            // Also resets ok when a 200 answer failed while its body was read, so a true ok never
            // comes with a partly read body.
            res.ok = false;
        }
        return res;
    }
}
