package com.ibm.datatools.db2.ui.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/**
 * Complement of the invalid-object provider: true whenever the utility does not flag the element
 * as invalid.
 */
public class DB2ValidObjectLabelProvider implements LabelSelector {

    /**
     * will return true for a DB2 object that is NOT invalid
     */
    public boolean select(Object element) {
        return !DB2UIUtility.isInvalidObject(element);
    }

}
