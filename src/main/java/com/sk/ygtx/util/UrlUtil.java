package com.sk.ygtx.util;

public class UrlUtil {
    public static String withBaseUrl(String url) {
        String baseUrl = "https://www.content-server.example";
        if (!url.startsWith("http")) {
            url = String.format("%s%s", baseUrl, url);
        }
        return url;
    }
}
