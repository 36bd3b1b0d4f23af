/*
 * Checked exception that processStream throws when free storage is too low.
 */
package com.caldavel.unistyleapp.edm;

class OutOfSpaceException extends Exception {
    public OutOfSpaceException(String message) {
        super(message);
    }
}
