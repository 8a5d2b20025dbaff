package com.ibm.datatools.publish.ui;

/**
 * Status codes for the Data Model UI Report Publisher plugin
 */
public final class PublishUIStatusCodes {
	/**
	 * OK is 0 and every failure code is non-zero, so callers can test against OK alone.
	 */
	public static final int OK = 0;

	public static final int PLUGIN_STARTUP_FAILURE = 1;
	public static final int PLUGIN_SHUTDOWN_FAILURE = 2;
	public static final int L10N_FAILURE = 3;
	public static final int ACTION_FAILURE = 4;
	public static final int PUBLISHER_STARTUP_FAILURE = 5;
	/**
	 * Launch, category and report codes start at 20, 40 and 60, away from the plugin and action
	 * codes 1 to 5.
	 */
	public static final int LAUNCH_CONFIGURATION_FAILURE = 20;
	public static final int CATEGORY_NOT_INITIALIZED = 40;
	public static final int REPORT_NOT_INITIALIZED = 60;

    /**
	 * Should never be instantiated. This class supplies only publicly-visible
	 * integer constants.
     */
	private PublishUIStatusCodes() {
	}
}
