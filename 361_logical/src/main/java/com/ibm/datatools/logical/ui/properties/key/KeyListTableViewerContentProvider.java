/*
 * Gives a Key input's attributes as the rows, in the key's list order; any other input, null
 * included, gives no rows. Nothing is cached, so dispose and inputChanged have nothing to do.
 */
package com.ibm.datatools.logical.ui.properties.key;

import com.ibm.db.models.logical.Key;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of a key's attribute list: the key's attributes, in key order.
 */
public class KeyListTableViewerContentProvider implements IStructuredContentProvider
{
    public Object[] getElements(Object inputElement)
    {
        if (inputElement instanceof Key)
            return ((Key) inputElement).getAttributes().toArray();
        return new Object[0];
    }

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
}
