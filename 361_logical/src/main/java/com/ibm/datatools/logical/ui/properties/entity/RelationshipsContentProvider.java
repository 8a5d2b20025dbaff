/*
 * Supplies the rows for the relationships table; on each input change it collects the distinct
 * relationships behind an entity's relationship ends.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class RelationshipsContentProvider implements IStructuredContentProvider {

    protected Vector entries;

    /**
     * Returns the list built in inputChanged and ignores its argument, so inputChanged must run
     * first.
     */
    public Object[] getElements(Object inputElement) {
        return entries.toArray();
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Builds a fresh list each time; input that is not an Entity, including null, gives an
        // empty table.
        entries = new Vector();
        if (newInput instanceof Entity) {
            Entity entity = (Entity) newInput;

            Iterator iterator = entity.getRelationshipEnds().iterator();
            while (iterator.hasNext()) {
                RelationshipEnd currentRelationshipEnd = (RelationshipEnd) iterator.next();

                Relationship relationship =  currentRelationshipEnd.getRelationship();
                // Ends with no relationship are skipped, and a relationship reached through two
                // ends, such as one from an entity to itself, is listed only once.
                if (relationship != null && !entries.contains(relationship)) {
                    entries.add(relationship);
                }
            }
        }
    }
}
