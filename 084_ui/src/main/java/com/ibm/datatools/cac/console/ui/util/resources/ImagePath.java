/*
 * Image file names used by the console UI, with the directory prefixes they are joined to.
 * ResourceLoader's queryImage puts IMAGE_DIRECTORY in front of a name and loads the file through
 * the class loader. It then caches the result in the plugin image registry, keyed by that full
 * path. Constants that name the same file therefore share one registry entry and one Image.
 */
package com.ibm.datatools.cac.console.ui.util.resources;

public class ImagePath {

	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/cac/console/ui/icons/";
	public static final String PLUGIN_ICON_DIRECTORY = "icons/";
	public static final String NEW_CONNECTION = "newopconn_wiz.gif";
	public static final String IMPORT_CONNECTION = "importconn_wiz.gif";
	public static final String ADD_SERVER_CONNECTION = "connection.gif";
	public static final String CONNECTION_FOLDER = "connectionFolder.gif";
	public static final String DISCONNECT_SERVER_CONNECTION = "disconnect_server.gif";
	/**
	 * Names the same file as DISCONNECT_SERVER_CONNECTION and DISCONNECTED, so all three get the
	 * same cached image.
	 */
	public static final String DISCONNECTED_CONNECTION = "disconnect_server.gif";
	public static final String COLLAPSE_ALL  = "collapseall.gif";
	public static final String CONSOLE_EXPLORER = "console_explorer.gif";
	
	/**
	 * Names the same file as ADD_SERVER_CONNECTION, so both get the same cached image.
	 */
	public static final String CONNECTION = "connection.gif";
	public static final String DISCONNECTED = "disconnect_server.gif";
	public final static String REFRESH = "refresh.gif";

	public final static String EDIT_ENABLED_ICON = "editing_16.gif";
	public static final String NEW_SERVICE_WIZARD = "AddService_wiz.gif";
	public static final String NEW_USER_WIZARD = "User_wiz.gif";
	public static final String WARNING = "warning.gif";
	public static final String ERROR = "error.gif";
	public static final String CHECKMARK = "checkmark.gif";
	public static final String STOP_ICON = "stop.gif";
	
	public static final String GENERATE_MTO = "genMTOcmnds_wiz.gif";
	public static final String RUN_MTO_COMMANDS_WIZARD = "runMTOcmnds_wiz.gif";
	public static final String MODIFY_CONFIG_WIZARD = "modifyProp_wiz.gif";
	public static final String MODIFY_LIST_WIZARD = "modify_wiz.gif";
	public static final String MODIFY_LIST_ICON = "modify.gif";
	public static final String MODIFY_CONFIG_ICON = "modifyConfig.gif";
	public static final String EDIT_MTO_WIZARD = "edit_mto_wiz.png";
}
