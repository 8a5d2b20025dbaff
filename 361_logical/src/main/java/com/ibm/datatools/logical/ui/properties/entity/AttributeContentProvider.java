/*
 * Supplies a JFace table viewer with one row per attribute of an Entity input, in the entity's
 * list order; any other input, null included, yields an empty array.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.db.models.logical.Entity;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of an entity's attribute table: the entity's attributes, in order.
 */
public class AttributeContentProvider implements IStructuredContentProvider
{
    public Object[] getElements(Object inputElement)
    {
        if (inputElement instanceof Entity)
            return ((Entity) inputElement).getAttributes().toArray();
        return new Object[0];
    }

    /**
     * No listeners or resources are held, so dispose and inputChanged have nothing to do.
     */
    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
}
