/*
 * Supplies a viewer with every attribute of the entity that owns the InversionEntry input, in the
 * entity's order. Unlike InversionEntryAttributeContentProvider, it keeps attributes whose data
 * type is null. The provider holds no state, so dispose and inputChanged are empty.
 */
package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.InversionEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class InversionEntryMemberContentProvider implements
        IStructuredContentProvider {

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    public Object[] getElements(Object inputElement) {
        InversionEntry inversionEntry = (InversionEntry) inputElement;
        Entity entity = inversionEntry.getEntity();

        Iterator attrbItor = entity.getAttributes().iterator();
        List attrbList = new ArrayList();
        while (attrbItor.hasNext()) {
            Attribute attr = (Attribute) attrbItor.next();
            attrbList.add(attr);
        }
        return attrbList.toArray();
    }
}
