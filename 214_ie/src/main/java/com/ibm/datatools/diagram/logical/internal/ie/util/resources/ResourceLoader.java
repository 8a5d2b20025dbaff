/*
 * Loads the IE diagram's localized string bundle once, at class load, and serves lookups by key; a
 * missing bundle fails class initialization, while any failing lookup returns the
 * NO_RESOURCE_FOUND text instead of throwing.
 */
package com.ibm.datatools.diagram.logical.internal.ie.util.resources;

import java.util.ResourceBundle;

public class ResourceLoader {

	private final static String RESOURCE_PATH = "com/ibm/datatools/diagram/logical/ie/l10n/";
	private final static String UI_RESOURCES = "DatatoolsDiagramIE";

	private final static String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$
	
	private ResourceBundle bundle;

	private ResourceLoader() {
		super();
		
		bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
	}

	
	public final static ResourceLoader INSTANCE = new ResourceLoader();
	
	public String queryString(String stringID){
		String resource;
		try {
			 
			resource = null;
		
			
			resource = bundle.getString(stringID);
				
		} catch(Throwable t){
			resource = NO_RESOURCE_FOUND;
		}
		
		return resource;
	}
	
}
