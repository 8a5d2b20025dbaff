package com.ibm.datatools.db2.ui.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/**
 * Selects the label for elements that the shared utility reports as invalid; it is the exact
 * complement of the valid-object provider.
 */
public class DB2InvalidObjectLabelProvider implements LabelSelector {

    /**
     * will return true for a DB2 object that is invalid
     */
    public boolean select(Object element) {
        return DB2UIUtility.isInvalidObject(element);
    }

}
