package com.ibm.datatools.logical.ui.properties.entity;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of an entity's attribute group reference table: the group references (or the URI strings
 * of groups not loaded) its AttributeGroupReferenceList input gathered.
 */
public class AttributeGroupReferenceContentProvider implements IStructuredContentProvider
{
    public Object[] getElements(Object inputElement)
    {
        if (inputElement instanceof AttributeGroupReferenceList)
            return ((AttributeGroupReferenceList) inputElement).getGroupReferences().toArray();
        return new Object[0];
    }

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
}
