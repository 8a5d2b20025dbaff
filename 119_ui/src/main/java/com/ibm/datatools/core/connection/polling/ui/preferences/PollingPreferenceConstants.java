package com.ibm.datatools.core.connection.polling.ui.preferences;

/**
 * Preferences constants
 */
public class PollingPreferenceConstants {

	// preference ids
	public static final String POLLING_CONNECTION = "polling.connection.polling"; //$NON-NLS-1$
	public static final String POLLING_INTERVAL = "polling.connection.interval"; //$NON-NLS-1$
	/**
	 * The stored value of this key is the string returned by ReconnectOptions.eval(), not the enum
	 * name, so the page's radio values and the initializer default must both come from eval().
	 */
	public static final String POLLING_AUTOMCATIC_RECONNECT = "polling.connection.automatic.reconnect"; //$NON-NLS-1$
	
	/**
	 * Possible reconnect option values
	 */
	public enum ReconnectOptions {
		/**
		 * reconnect
		 */
		RECONNECT { public String eval() { return "reconnect"; } },  //$NON-NLS-1$
		/**
		 * prompt
		 */
		PROMPT { public String eval() { return "prompt"; } }; //$NON-NLS-1$
		
		/**
		 * Each constant returns the exact string persisted in the preference store; changing one
		 * breaks matching of values already saved.
		 */
		public abstract String eval();
	}
}
