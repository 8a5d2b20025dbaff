package com.ibm.datatools.aqt.debug;

/**
 * Debug switches of the accelerator tools, set by system properties at start (for example
 * -Dcom.ibm.datatools.aqt.debug.rbe=true): the debug mode shows made-up data instead of asking the
 * accelerator, the plan dump writes the access plans that the tools show to the log.
 */
public final class Debug {

	/** -Dcom.ibm.datatools.aqt.debug.rbe=true */
	public static final boolean cIsRbeDebugMode = Boolean.getBoolean("com.ibm.datatools.aqt.debug.rbe"); //$NON-NLS-1$

	/** -Dcom.ibm.datatools.aqt.debug.showplan=true */
	public static final boolean cIsRbeDumpShowPlan = Boolean.getBoolean("com.ibm.datatools.aqt.debug.showplan"); //$NON-NLS-1$

	private Debug() {
	}
}
