/*
 * Saves and restores connection profiles held in Eclipse working sets by storing only the profile
 * name in a memento. saveState writes the name under WorkingSetConstants.KEY. createElement,
 * called on a factory built with the no-argument constructor, reads the name back and looks the
 * profile up through ProfileManager.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;

/**
 * Provides capability of recreating connection profiles from persisted memento
 */
public class PersistableConnectionProfileElementFactory implements IElementFactory, IPersistableElement {

    /**
     * Used when the class acts only as the factory; saveState needs the profile passed to the
     * other constructor.
     */
    public PersistableConnectionProfileElementFactory() {}

    public PersistableConnectionProfileElementFactory(IConnectionProfile element) {
        super();
        fElement = element;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IElementFactory#createElement(org.eclipse.ui.IMemento)
     */
    public IAdaptable createElement(IMemento memento) {
        // Returns null when the key is absent, when no profile has that name (for example after a
        // rename or delete), or when the profile is not the ConnectionProfile implementation that
        // gets cast to IAdaptable.
        String identifier = memento.getString(WorkingSetConstants.KEY);
        if (identifier != null) {
            IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(identifier);
            if (connectionProfile != null && connectionProfile instanceof ConnectionProfile) {
                return (IAdaptable) connectionProfile;
            }
        }
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IPersistableElement#getFactoryId()
     */
    public String getFactoryId() {
        // The workbench restores a saved element through the factory with this id, so moving or
        // renaming the class changes the id that is written.
        return this.getClass().getName();
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IPersistableElement#saveState(org.eclipse.ui.IMemento)
     */
    public void saveState(IMemento memento) {
        memento.putString(WorkingSetConstants.KEY, fElement.getName());
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /** The adaptable element */
    private IConnectionProfile fElement;
}
