/*
 * Callback type for the user-info and follow requests; it declares no methods.
 */
package com.pelmevex.vplus.ui.delegate;

public interface VMarkUserInfoDelegate {
}
