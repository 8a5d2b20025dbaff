package com.ibm.datatools.common.ui.diagnoser.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The policies of the smart controls: settings that hold for every control unless a control overrides one for
 * itself (SmartText.overridePolicy).
 */
public class SmartManager {

	/**
	 * Whether a control marks an invalid value: its text shows the fault as its tool tip (Boolean; on unless
	 * overridden).
	 */
	public static final String ERROR_INDICATORS_POLICY = "errorIndicators"; //$NON-NLS-1$

	private static final Map<String, Object> policies = new HashMap<String, Object>();

	static {
		policies.put(ERROR_INDICATORS_POLICY, Boolean.TRUE);
	}

	private SmartManager() {
	}

	public static Object getPolicy(String policy) {
		return policies.get(policy);
	}
}
