/*
 * A callback with one method that hands a single value to its listener.
 */
package com.example.spc.earnmoneynew;

public interface SingleCallback<T> {
    void onSingleCallback(T obj);
}
