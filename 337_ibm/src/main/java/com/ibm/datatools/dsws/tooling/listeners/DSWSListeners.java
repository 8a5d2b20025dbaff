/*
 * Registry for the whole process, holding two static lists: one for properties listeners and one
 * for web service listeners. The event classes' fire methods read these lists through the getters
 * and notify each entry in list order.
 */
package com.ibm.datatools.dsws.tooling.listeners;

import java.util.ArrayList;

public class DSWSListeners {
	protected static ArrayList<DSWSPropertiesListener> propertiesListeners = new ArrayList<DSWSPropertiesListener>();
	private static ArrayList<DSWSWebServiceListener> webServiceListeners = new ArrayList<DSWSWebServiceListener>();

	/**
	 * Returns the live list, not a copy, so whoever holds it sees later registrations and can
	 * change them.
	 */
	public static ArrayList<DSWSPropertiesListener> getPropertiesListeners() {
		return propertiesListeners;
	}
	public static ArrayList<DSWSWebServiceListener> getWebServiceListeners() {
		return webServiceListeners;
	}
	/**
	 * Duplicates are kept, so a listener added twice is notified twice, and one remove call drops
	 * only its first occurrence.
	 */
	public static void addPropertiesListener(DSWSPropertiesListener newListener){
		propertiesListeners.add(newListener);
	}
	public static void removePropertiesListener(DSWSPropertiesListener deadListener){
		propertiesListeners.remove(deadListener);
	}
	public static void addWebServiceListener(DSWSWebServiceListener newListener){
		webServiceListeners.add(newListener);
	}
	public static void removeWebServiceListener(DSWSWebServiceListener deadListener){
		webServiceListeners.remove(deadListener);
	}
}
