/*
 * Help context ID strings for the server discovery wizard pages, properties view and filter
 * dialog, each built by appending a short suffix to one shared prefix.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui;

public interface IHelpContextIds {

	/** Help prefix. */
	public static final String PREFIX = "com.ibm.datatools.db2.luw.serverdiscovery.ui.";

	
	/**
	 * Every ID below depends on PREFIX, so changing PREFIX renames them all.
	 */
	public static final String CREATE_SERVER_WIZARD_PAGE = PREFIX + "crt_serv_def";
	public static final String CREATE_USER_MAPPING_WIZARD_PAGE = PREFIX + "crt_user_mapdef";
	public static final String SUMMARY_WIZARD_PAGE = PREFIX + "crt_serv_summary";		 
	public static final String UNDEFINED_SERVER_PROPERTIES_VIEW = PREFIX + "disc_srv_prop";
	public static final String FILTER_DIALOG = PREFIX + "disc_srv_filt";	
		
}
