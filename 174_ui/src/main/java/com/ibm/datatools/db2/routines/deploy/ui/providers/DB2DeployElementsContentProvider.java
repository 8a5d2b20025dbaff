/*
 * Tree content provider for DB2DeployItemProvider nodes. The viewer input acts as the root, and
 * its children become the top-level elements. Every other element is treated as a leaf.
 */
package com.ibm.datatools.db2.routines.deploy.ui.providers;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DB2DeployElementsContentProvider implements ITreeContentProvider
{
    public Object[] getChildren(Object parentElement)
    {
        if (parentElement instanceof DB2DeployItemProvider)
        {
            return ((DB2DeployItemProvider)parentElement).getChildren(parentElement).toArray();
        }
        // A parent that is not an item provider gives null rather than an empty array.
        return null;
    }

    public Object getParent(Object element)
    {
        if (element instanceof DB2DeployItemProvider)
        {
            return ((DB2DeployItemProvider)element).getParent();
        }
        return null;
    }

    public boolean hasChildren(Object element)
    {
        boolean result = true;
        if (element instanceof DB2DeployItemProvider)
        {
            // An item provider can be expanded only when its child list is not empty.
            if (((DB2DeployItemProvider)element).getChildren().size() == 0)
            {
                result = false;
            }
        }
        else
        {
            result = false;
        }
        return result;
    }

    public Object[] getElements(Object inputElement)
    {
        return getChildren(inputElement);
    }

    public void dispose()
    {
        // Do nothing
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
        // Do nothing
    }
}
