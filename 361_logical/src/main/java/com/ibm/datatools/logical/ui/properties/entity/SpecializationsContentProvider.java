/*
 * Supplies the rows for the specializations table; each input change rebuilds a list of the
 * generalizations returned by the entity's getSpecializations.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SpecializationsContentProvider implements IStructuredContentProvider {

    protected Vector entries;

    /**
     * Returns the list from the last inputChanged and ignores its argument.
     */
    public Object[] getElements(Object inputElement) {
        return entries.toArray();
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Input that is not an entity, including null, leaves the list empty.
        entries = new Vector();
        if (newInput instanceof Entity) {
            Entity entity = (Entity) newInput;

            Iterator subtypeIterator = entity.getSpecializations().iterator();
            while (subtypeIterator.hasNext()) {
                Generalization generalization = (Generalization) subtypeIterator.next();

                // Duplicates are dropped with a linear contains check, so each generalization
                // appears only once.
                if (!entries.contains(generalization)) {
                    entries.add(generalization);
                }    
            }
        }
    }
}
