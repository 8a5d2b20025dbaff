package com.ibm.datatools.core.ui.properties;

import java.util.List;

/**
 * Supplies the values offered by a property list widget for a given object.
 * 
 */
public interface PropertyListSelector {
    /**
     * Must not return null; PropertyListCombo copies the result and calls size() on it.
     */
    public abstract List getPropertyListValues(Object object);
}
