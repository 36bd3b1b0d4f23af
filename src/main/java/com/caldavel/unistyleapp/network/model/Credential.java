/*
 * Holds an access token with its device UUID, set in the constructor but kept in public fields
 * that remain writable.
 */
package com.caldavel.unistyleapp.network.model;

public class Credential {

    public String user_access_token;
    public String device_uuid;

    public Credential(String user_access_token, String device_uuid) {
        this.user_access_token = user_access_token;
        this.device_uuid = device_uuid;
    }

    @Override
    public String toString() {
        return "Credential{" +
                "user_access_token='" + user_access_token + '\'' +
                ", device_uuid='" + device_uuid + '\'' +
                '}';
    }
}
