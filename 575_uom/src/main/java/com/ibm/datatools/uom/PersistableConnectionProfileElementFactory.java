/*
 * Saves and restores a connection profile through workbench mementos. An instance that wraps a
 * profile writes the profile's name under one key. An instance made with no argument reads that
 * name back and looks the profile up by name. getFactoryId gives the id that pairs the saved state
 * with this factory when it is restored.
 */
package com.ibm.datatools.uom;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

public class PersistableConnectionProfileElementFactory implements IElementFactory, IPersistableElement {
	private static final String KEY = "elementID"; //$NON-NLS-1$
	private static final String FACTORY_ID = "com.ibm.datatools.uom.PersistableConnectionProfileElementFactory"; //$NON-NLS-1$
	/**
	 * Set only by the wrapping constructor. saveState dereferences it, so an instance made with no
	 * argument is only usable for createElement.
	 */
	private IConnectionProfile fElement;

	/**
	 * Constructor for use by an extension
	 */
	public PersistableConnectionProfileElementFactory() {
	}

	/**
	 * Constructor for the factory
	 * 
	 * @param element
	 */
	public PersistableConnectionProfileElementFactory(IConnectionProfile element) {
		fElement = element;
	}

	// IElementFactory

	public IAdaptable createElement(IMemento memento) {
		String identifier = memento.getString(KEY);
		if (identifier == null) {
			return null;
		}
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(identifier);
		// Yields null when no profile is found under the saved name, or when the profile found is
		// not a ConnectionProfile.
		return connectionProfile instanceof ConnectionProfile ? (IAdaptable) connectionProfile : null;
	}

	// IPersistableElement

	public String getFactoryId() {
		return FACTORY_ID;
	}

	public void saveState(IMemento memento) {
		memento.putString(KEY, fElement.getName());
	}

	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	}
}
