package com.ibm.datatools.viz.sqlmodel.ui.internal.util;

import java.util.ResourceBundle;

/**
 * This class is a 'singleton' utility class for loading strings from the
 * resource bundle.
 */
public class ResourceLoader
{
	public static final ResourceLoader INSTANCE = new ResourceLoader();	

	// Members
	private static final String RESOURCE_PATH = "com/ibm/datatools/viz/sqlmodel/ui/internal/l10n/";
	private static final String UI_RESOURCES = "sqlModelVizUI";
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND";
	
	private ResourceBundle bundle = null;
	
	
	/** 
	 * Constructor
	 */	
	private ResourceLoader(){
		// Loaded once when INSTANCE is created; a missing bundle makes class initialization fail
		// rather than reaching queryString.
		bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
	}
	
	/**
	 * Get a string from the resource bundle
	 * @param stringID String representing the message to look up.
	 * @return the resource string
	 */	
	public String queryString( String stringID ) {
		String result = null;
		
		try {
			result = bundle.getString(stringID);
		} catch (Throwable t) {
			result = NO_RESOURCE_FOUND;
		} 
		
		return result;
	}
	
}
