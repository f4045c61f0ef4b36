/*
 * Prefixes a relative path with the host from SimpleApiClient.host, joined by one slash. Any url
 * starting with "http" is returned unchanged, and url must not be null.
 */
package com.sk.ygtx.util;

public class UrlUtil {
    public static String withBaseUrl(String url) {
        String baseUrl = com.sk.ygtx.net.SimpleApiClient.host("https://www.content-server.example");
        if (!url.startsWith("http")) {
            url = String.format("%s/%s", baseUrl, url);
        }
        return url;
    }
}
