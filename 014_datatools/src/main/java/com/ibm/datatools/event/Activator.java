/*
 * Bundle activator for the event bundle: starting it saves the bundle context and its
 * Bundle-SymbolicName header in static fields and publishes a new EventService under the
 * IEventService interface name; stopping it does nothing.
 */
package com.ibm.datatools.event;

import java.util.Dictionary;
import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {
	protected static String bundleID = "";
	protected static BundleContext context = null;
	ServiceRegistration eventServiceRegistration;

	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
		Dictionary dic = bundleContext.getBundle().getHeaders();
		
		bundleID = (String) dic.get("Bundle-SymbolicName");
		EventService eventService = new EventService();
		// The empty property table means consumers can find the service by interface name only.
		bundleContext.registerService(IEventService.class.getName(), eventService, new Hashtable());
		System.out.println("Event Bundle Starts.");		
	}

	public void stop(BundleContext bundleContext) throws Exception {
	}
	
	public static BundleContext getContext(){
		return context;
	}

}
