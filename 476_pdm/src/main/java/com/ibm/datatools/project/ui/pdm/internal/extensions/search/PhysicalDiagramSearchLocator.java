/*
 * Limits diagram search to physical data model files by accepting only resources whose extension
 * is dbm; all other search behaviour is inherited from DiagramSearchLocator.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.search;

import com.ibm.datatools.project.ui.internal.extensions.search.DiagramSearchLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class PhysicalDiagramSearchLocator extends DiagramSearchLocator{

    private static final String DBM_EXTENSION = "dbm"; //$NON-NLS-1$

    /**
     * Collects, in iteration order, the columns not flagged as part of the primary key; each
     * element must be a Column or the cast fails.
     */
    private List getNonKeys(List column) {
        List keyList = new ArrayList(4);
        for (Iterator kitr = column.iterator(); kitr.hasNext();) {
            final Column keyColumn = (Column) kitr.next();
            if (!keyColumn.isPartOfPrimaryKey()) {
                keyList.add(keyColumn);
            }
        }
        return keyList;
    }

    private List getKeys(PrimaryKey key) {
        // A null key yields the immutable shared empty list rather than null, so results can be
        // iterated without a check.
        return (key != null) ? key.getMembers() : Collections.EMPTY_LIST;
    }

    protected boolean shouldProvideSearch(IResource model) {
        // The comparison is exact and case-sensitive, so a file named model.DBM is not searched.
        return model.getFileExtension().equals(DBM_EXTENSION);
    }

}
