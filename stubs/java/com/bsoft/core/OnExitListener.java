/* Stand-in for bsoft core's OnExitListener: told when the user confirms the exit dialog. */
package com.bsoft.core;

public interface OnExitListener {

    void onExit();
}
