package com.ibm.datatools.dsoe.common.ui.widget;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of a table viewer whose input is a list (any collection) or an array: its elements in
 * their order; any other input has none.
 */
public class ArrayStructuredContentProvider implements IStructuredContentProvider
{
    public Object[] getElements(Object inputElement)
    {
        if (inputElement instanceof Object[])
            return (Object[]) inputElement;
        if (inputElement instanceof Collection)
            return ((Collection<?>) inputElement).toArray();
        return new Object[0];
    }

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
}
