package com.batch.android;

/** Stand-in for the Batch push SDK's configuration: holds the API key the app passes. */
public final class Config {

    private final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}
