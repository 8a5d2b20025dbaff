/*
 * Loads the plugin's localized message text. When the class is initialized, NLS.initializeMessages
 * reads the properties bundle named by BUNDLE_NAME and gives each public static String field the
 * value whose key equals its name. Builders pass these fields to NLS.bind as message templates.
 */
package com.ibm.datatools.sqlj.core;

import org.eclipse.osgi.util.NLS;

public final class ResourceHandler extends NLS {

	private ResourceHandler() {
	};
	
    private static final String BUNDLE_NAME = "com.ibm.datatools.sqlj.core.SQLJCorePluginResources";//$NON-NLS-1$

	/**
	 * Each field name must match a bundle key exactly, because values are assigned by field name.
	 */
	public static String SQLJ_TRANSLATE; 
	public static String SQLJ_OPERATION_FAILED; 
	public static String SQLJ_UNEXPECTED_EXCEPTION;
	public static String CANTFINDCLASS;
	public static String WRONGPACKAGE ;
	public static String NOSQLJJAVASOURCEFOLDER;
	public static String NOSQLJANTFOLDER ;
	public static String SQLJ_TRANSLATING_SQLJ_FILES ;
	public static String SQLJ_POST_PROCESS ;
	public static String SQLJ_TRANSLATING_FILE;
	public static String SQLJ_POST_PROCESS_FILE  ;
	public static String DIRECTTRANSLATIONNOTSUPPORTTED;
	public static String SQLJ_TRANSLATION_ERRORS;
	public static String SQLJ_SEARCH;
	public static String SQLJ_REBUILD_INDEX;
	public static String SQLJ_BUILD_INDEX;


	static {
        // initialize resource bundle
        Class c = ResourceHandler.resourceHandlerClass;
        // If no class is cached yet, it is looked up by name and cached before the bundle is
        // loaded.
        if (c == null) {
	        try {
	            c = Class.forName("com.ibm.datatools.sqlj.core.ResourceHandler"); //$NON-NLS-1$
	           } catch (java.lang.ClassNotFoundException e) {
	               throw new java.lang.NoClassDefFoundError(e.getMessage());
	         }
	         ResourceHandler.resourceHandlerClass = c;
       } 
       NLS.initializeMessages(BUNDLE_NAME, c);
    } 
	
	
   static Class resourceHandlerClass;
}
