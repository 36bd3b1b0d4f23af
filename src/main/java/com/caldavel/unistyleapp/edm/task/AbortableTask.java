/*
 * A task that a caller can stop by hand through disconnect().
 */
package com.caldavel.unistyleapp.edm.task;

/**
 *解除繫結，手動中斷連線
 */
public interface AbortableTask {
	void disconnect();
}
