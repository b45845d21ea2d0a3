package com.selrenix.rest.SClient.callback;

/**
 * Receives the result of an operation, or the error that ended it.
 */
public interface ResultCallback<R, E> {
    void onResult(R result, E error);
}
