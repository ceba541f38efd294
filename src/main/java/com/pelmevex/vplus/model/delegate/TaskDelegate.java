/*
 * Callbacks a task makes before it starts and when it has a result.
 */
package com.pelmevex.vplus.model.delegate;

public interface TaskDelegate<T> {

    void onPreExecute();

    void onPostExecute(T result);
}
