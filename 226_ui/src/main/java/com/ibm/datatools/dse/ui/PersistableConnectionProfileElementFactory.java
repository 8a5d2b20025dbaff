/*
 * Saves a connection profile into a workbench memento by its name, and later recreates the profile
 * from that name. An instance built with a profile acts as the persistable element and writes the
 * name under the elementID key. An instance built with the no-argument constructor acts as the
 * element factory and looks that name up in the profile manager.
 */
package com.ibm.datatools.dse.ui;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

/**
 * A class used to persist an IConnectionProfile element.
 */
public class PersistableConnectionProfileElementFactory implements
        IElementFactory, IPersistableElement {

    private final static String KEY = "elementID"; //$NON-NLS-1$

    private final static String FACTORY_ID = "com.ibm.datatools.dse.ui.PersistableConnectionProfileElementFactory"; //$NON-NLS-1$

    private IConnectionProfile fElement;

    public PersistableConnectionProfileElementFactory() {
        super();
    }

    public PersistableConnectionProfileElementFactory(IConnectionProfile element) {
        fElement = element;
    }

    /**
     * Returns null when the key is missing, when no profile has that name, or when the profile
     * found is not a ConnectionProfile.
     */
    public IAdaptable createElement(IMemento memento) {
        String identifier = memento.getString(KEY);
        if (identifier != null) {
            IConnectionProfile connectionProfile = ProfileManager.getInstance()
                    .getProfileByName(identifier);
            if (connectionProfile != null
                    && connectionProfile instanceof ConnectionProfile) {
                return (IAdaptable) connectionProfile;
            }
        }
        return null;
    }

    public String getFactoryId() {
        return FACTORY_ID;
    }

    public void saveState(IMemento memento) {
        memento.putString(KEY, fElement.getName());
    }

    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }

}
