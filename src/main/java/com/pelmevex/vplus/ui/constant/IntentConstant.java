/*
 * Interface meant for intent constants; it currently declares no members.
 */
package com.pelmevex.vplus.ui.constant;

public interface IntentConstant {
}
