/*
 * Adapts connection profiles to IPersistableElement by wrapping them in a
 * PersistableConnectionProfileElementFactory, so the workbench can save them and later restore
 * them by name.
 */
package com.ibm.datatools.uom;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.IPersistableElement;

public class ConnectionProfileElementAdapterFactory implements IAdapterFactory {

	
	
	private static final Class<?>[] ADAPTER_TYPES = new Class<?>[] {IPersistableElement.class};
	public Class<?>[] getAdapterList() {		
		return ADAPTER_TYPES;
	}

	public Object getAdapter(Object o, Class key) {
		if (IPersistableElement.class.equals(key)) {
			// The adaptable object is cast to IConnectionProfile, and a new wrapper is made for
			// each request. Any other key yields null.
			return new PersistableConnectionProfileElementFactory((IConnectionProfile) o);
		}
		return null;
	}

	public static String copyright() { return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; }
}
