/*
 * Reads Eclipse extension registry contributions to find two kinds of handlers. Per-vendor
 * connection exception handlers are loaded once into a static map when the class is first
 * initialized. Named status handler overrides are created fresh on each request. ConnectionStatus
 * asks getExceptionHandler for the handler that matches a profile's vendor, and
 * DatatoolsStatusHandlerWrapper calls populateStatusHandlers to map status names to the handlers
 * it delegates to. A contribution whose class cannot be created is printed to standard output and
 * skipped, so lookups for it return null.
 */
package com.ibm.datatools.core.status.ui.statushandler;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.status.IConnectionExceptionHandler;
import org.eclipse.ui.statushandlers.AbstractStatusHandler;

/**
 *Loads and holds the handlers registered to override this status mechanism.
 *
 */

public class DatatoolsStatusService {
	
	//Used to read in the ConnectionExceptionHandlers provided by each database component
	private static final String EXCEPTION_HANDLER_EXTENSION_POINT_ID =
		"org.eclipse.datatools.connectivity.ui.connectionExceptionHandler";
	
	private static final String HANDLER = 	"handler";
	private static final String CLASS = 	"class";
	private static final String VENDOR = 	"vendor";
	
	//Used to determine if any plugins override the status mechanisms of any of the DataTools teams.
	private static final String STATUS_HANDLER_OVERRIDE_EXTENSION_POINT_ID = 
		"com.ibm.datatools.core.status.ui.datatoolsStatusHandlerOverride";
	
	private static final String OVERRIDE =	"override";
	private static final String OVERRIDE_NAME = 	"name";

	//Maps every connection profile vendor to their respective ConnectionExceptionHandlers
	private static final HashMap<String, IConnectionExceptionHandler> qualifyingExceptionHandlerss = 
		new HashMap<String, IConnectionExceptionHandler>();
		
	static{	
		// Runs once per class load, so getExceptionHandler never sees exception handlers
		// contributed after that point.
		readExceptionHandlerRegistry();
	}
	

	/**
	 * Returns the IConnectionExceptionHandler who qualifies for this IConnectionProfile.
	 */
	public static IConnectionExceptionHandler getExceptionHandler(IConnectionProfile profile){	
		// The profile must be non-null. A profile without this property gives a null vendor, which
		// HashMap accepts and which matches only a handler registered without a vendor attribute.
		String vendor = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");
		
		IConnectionExceptionHandler qualifyingHandler = qualifyingExceptionHandlerss.get(vendor);
		
		// Returns null when no handler is registered for the vendor, which ConnectionStatus treats
		// as nothing to translate.
		if(qualifyingHandler != null){
			return qualifyingHandler;
		}

		return null;
	}
	/**
	 * Returns a map that identifies all the AbstractStatusHandlers that override the DataTools teams' mechanisms.
	 */
	public static HashMap<String, AbstractStatusHandler> populateStatusHandlers(){
		// A new map is built on every call, so each call also creates new handler instances.
		HashMap<String, AbstractStatusHandler> handlers = new HashMap<String, AbstractStatusHandler>();
		
		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint(STATUS_HANDLER_OVERRIDE_EXTENSION_POINT_ID);
		IExtension[] extensions = extp.getExtensions();
		for(int i1=0;i1<extensions.length;i1++){
			IConfigurationElement[] elements = extensions[i1].getConfigurationElements();
			for(int i2=0;i2<elements.length;i2++){
				// Only elements named override count. If two overrides share a name, the one read
				// later replaces the earlier one.
				if(elements[i2].getName().equals(OVERRIDE)){
					String name = elements[i2].getAttribute(OVERRIDE_NAME);
					try{
						AbstractStatusHandler handler = (AbstractStatusHandler)elements[i2].
								createExecutableExtension(CLASS);
						handlers.put(name, handler);
						
					}
					catch(CoreException ce){
						System.out.println(ce.getMessage());
					}
				}
			}
		}
		return handlers;
	}
	private static void readExceptionHandlerRegistry(){
		IExtensionPoint extp = Platform.getExtensionRegistry().getExtensionPoint(EXCEPTION_HANDLER_EXTENSION_POINT_ID);
		IExtension[] extensions = extp.getExtensions();
		for(int i1=0;i1<extensions.length;i1++){
			IConfigurationElement[] elements = extensions[i1].getConfigurationElements();
			for(int i2=0;i2<elements.length;i2++){
				if(elements[i2].getName().equals(HANDLER)){
					
					String vendor = elements[i2].getAttribute(VENDOR);
					try{
						IConnectionExceptionHandler handler = (IConnectionExceptionHandler)elements[i2].
								createExecutableExtension(CLASS);
						// Keyed by the vendor attribute, so a later contribution for the same
						// vendor replaces the earlier handler.
						qualifyingExceptionHandlerss.put(vendor, handler);
					}
					catch(CoreException ce){
						System.out.println(ce.getMessage());
					}
				}
			}
		}
	}
}
