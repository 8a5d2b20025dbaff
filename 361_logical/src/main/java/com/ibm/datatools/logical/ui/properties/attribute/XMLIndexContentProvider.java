/*
 * Supplies a JFace table viewer with one row per data type index of an Attribute input; any other
 * input, null included, yields an empty array.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.db.models.logical.Attribute;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of an XML attribute's index table: the attribute's data type indexes.
 */
public class XMLIndexContentProvider implements IStructuredContentProvider
{
    public Object[] getElements(Object inputElement)
    {
        if (inputElement instanceof Attribute)
            return ((Attribute) inputElement).getDataTypeIndexes().toArray();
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
