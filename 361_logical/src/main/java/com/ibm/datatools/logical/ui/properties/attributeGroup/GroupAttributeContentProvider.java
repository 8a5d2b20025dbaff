/*
 * Supplies a JFace table viewer with one row per attribute of an AttributeGroup input, in the
 * group's list order; any other input, null included, yields an empty array.
 */
package com.ibm.datatools.logical.ui.properties.attributeGroup;

import com.ibm.db.models.logical.AttributeGroup;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of an attribute group's attribute table: the group's attributes, in order.
 */
public class GroupAttributeContentProvider implements IStructuredContentProvider
{
    public Object[] getElements(Object inputElement)
    {
        if (inputElement instanceof AttributeGroup)
            return ((AttributeGroup) inputElement).getAttributes().toArray();
        return new Object[0];
    }

    /**
     * Nothing is cached or listened to, so dispose and inputChanged stay empty.
     */
    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
}
