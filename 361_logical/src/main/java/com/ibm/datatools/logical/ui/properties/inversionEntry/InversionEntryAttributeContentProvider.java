/*
 * Supplies a JFace structured viewer with the attributes of the entity that owns an InversionEntry
 * input, leaving out any attribute whose data type is null. The static helper tells whether a
 * given attribute is already held by one of the entry's members, so callers can mark listed
 * attributes that are in use.
 */
package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class InversionEntryAttributeContentProvider implements
        IStructuredContentProvider {

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /**
     * The input must be an InversionEntry; the list keeps the entity's attribute order.
     */
    public Object[] getElements(Object inputElement) {
        InversionEntry inversionEntry = (InversionEntry) inputElement;
        Entity entity = inversionEntry.getEntity();

        Iterator attributeCollection = entity.getAttributes().iterator();
        List attributeList = new ArrayList();
        while (attributeCollection.hasNext()) {
            Attribute attribute = (Attribute) attributeCollection.next();
            // only attributes that have a data type are listed
            if (attribute.getDataType() != null) {
                attributeList.add(attribute);
            }
        }
        return attributeList.toArray();
    }

    /**
     * Scans the entry's members and returns true at the first one whose attribute equals the given
     * one; an entry with no members gives false.
     */
    public static boolean isAttributeInInversionEntry(InversionEntry invEntry,
            Attribute attribute) {
        Iterator theMemberKeysIterator = invEntry.getMembers().iterator();
        Attribute theAttr = null;
        while (theMemberKeysIterator.hasNext()) {
            theAttr = ((InversionEntryMember) theMemberKeysIterator.next())
                    .getAttribute();
            if (attribute.equals(theAttr)) {
                return true;
            }
        }
        return false;
    }
}
