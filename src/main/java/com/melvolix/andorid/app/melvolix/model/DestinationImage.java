package com.melvolix.andorid.app.melvolix.model;

/**
 * One photo of a destination: its file name, the host it is served from, and its full URL.
 */
public class DestinationImage {
    private String name;
    private String host;
    private String url;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setHost(String host) { this.host = host; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
