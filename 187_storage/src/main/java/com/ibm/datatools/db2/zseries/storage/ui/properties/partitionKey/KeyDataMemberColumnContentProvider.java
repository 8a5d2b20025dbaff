/*
 * Turns a List input into the array of rows shown in the key data member column table.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.partitionKey;

import com.ibm.datatools.modeler.properties.common.AbstractColumnContentProvider;

import java.util.List;

/**
 * Provides content for the Column list view
 */
public class KeyDataMemberColumnContentProvider extends AbstractColumnContentProvider {

    public KeyDataMemberColumnContentProvider()  {
    }

    /**
     * The input must be a List; anything else fails the cast.
     */
    public Object[] getElements(Object inputElement) {
        return ((List) inputElement).toArray();
    }
}
