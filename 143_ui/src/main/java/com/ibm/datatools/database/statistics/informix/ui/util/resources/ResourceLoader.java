/*
 * Serves two roles for the Informix statistics UI plug-in: it is an Eclipse NLS message class
 * whose public static strings are filled from a localized properties bundle, and it is a singleton
 * that loads icon images from the plug-in's icons folder. The constructor works out the icons
 * folder once. Image lookups add a relative name to that folder and cache each image in the
 * plug-in's ImageRegistry.
 */
package com.ibm.datatools.database.statistics.informix.ui.util.resources;

import com.ibm.datatools.database.statistics.informix.ui.Activator;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

public class ResourceLoader extends NLS{

	//Informix UI Plug-in: statistics
	private static final String BUNDLE_NAME  =
			"com.ibm.datatools.database.statistics.informix.ui.l10n.statisticsUI"; //$NON-NLS-1$
	private String iconLocation;
	/**
	 * Must stay above instance, because static fields are set in declaration order and the
	 * constructor reads plugin.
	 */
	private static final Activator plugin = Activator.getDefault();
	private static final String ICONS_DIRECTORY = "icons/";	
	private static final ResourceLoader instance = new ResourceLoader();	
	
	public static ResourceLoader getResourceLoader()
	{
		return instance;
	}	
	
	private ResourceLoader() {		
		// Prepare the image directory
		try {
			//Get location of all icons
			Bundle b = plugin.getBundle();
			// Resolves the bundle root to a local path and adds icons/, so a root of /x/plugin/
			// gives /x/plugin/icons/; if resolving throws, iconLocation stays unset.
			iconLocation = FileLocator.resolve(b.getEntry("/")).getPath()+ICONS_DIRECTORY;			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public Image queryImageFromRegistry(final String iconPath) {
		// iconPath is relative to the icons folder, for example run.gif.
		return queryImage(iconLocation+iconPath);
	}
	
	// Returns the cached image for the path, loading and caching it on first use
	private Image queryImage(final String fullIconPath){

		ImageRegistry registry = plugin.getImageRegistry();
		Image icon = null;
		// The full path is the cache key, so the file is read only on the first request and every
		// later request gets the same Image object.
		if((icon = registry.get(fullIconPath))==null){
			icon = new Image(Display.getDefault(), fullIconPath);
			registry.put(fullIconPath, icon);
		}
		return icon;		
	}
	
	/**
	 * NLS sets these by reflection from the properties keys of the same name, so renaming a field
	 * also means renaming its key.
	 */
	public static String DATATOOLS_IDS_ACTION_RUN_STATISTICS;
	public static String DATATOOLS_IDS_ACTION_RUN_STATISTICS_HIGH;
	public static String DATATOOLS_IDS_ACTION_RUN_STATISTICS_MEDIUM;
	public static String DATATOOLS_IDS_ACTION_RUN_STATISTICS_LOW;

	//Names of additional Actions
	
	public static String STATISTICS_UPDATE_ACTION_NAME;   

	public static String RUNSTATS_RETURN_CODE; 
	
	public static String RUNSTATS_START;
	public static String RUNSTATS_SUCCESSFUL;
	public static String RUNSTATS_FAILED;
	public static String STATISTICS_GENERAL_INFO;
	
	public static String UPDATE_ID;
	public static String RUNSTATS_CONFIRM_ACTION;
	public static String RUNSTATS_CONFIRM_QUESTION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME,ResourceLoader.class);
	}

}
