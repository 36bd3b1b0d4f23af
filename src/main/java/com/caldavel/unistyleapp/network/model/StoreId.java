/*
 * Wraps one store id string in a Serializable object set through its constructor.
 */
package com.caldavel.unistyleapp.network.model;

import java.io.Serializable;

public class StoreId implements Serializable {
    public String store_id;

    public StoreId(String store_id){
        this.store_id = store_id;
    }
}
