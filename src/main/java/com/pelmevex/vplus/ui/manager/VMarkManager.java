/*
 * Process-wide singleton holding the host app's VMarkConfig. getConfig returns null until
 * setConfig has run.
 */
package com.pelmevex.vplus.ui.manager;

/**
 * Holds the hooks the host app sets.
 */
public class VMarkManager {

	private static VMarkManager instance = new VMarkManager();

	private VMarkConfig config;

	public static VMarkManager getInstance() {
		return instance;
	}

	public VMarkConfig getConfig() {
		return config;
	}

	public void setConfig(VMarkConfig config) {
		this.config = config;
	}
}
