/*
 * Supplies viewer elements by copying an ArrayList input into a String array; any other input
 * yields null.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider
 * 
 *
 */
class WCCUserContentProvider implements IStructuredContentProvider
{

    public WCCUserContentProvider()
    {
        super();
    }

    /**
     * Copies from the last index down to 0, keeping the list order, so a three-name list gives a
     * three-element array. Each element is cast to String, so a non-string element throws
     * ClassCastException.
     */
    public Object[] getElements(Object inputElement)
    {
      
        Object[] result = null;
        if (inputElement instanceof ArrayList)
        {
            if (inputElement == null)
            {
                return result;
            }
            else
            {
            	Object list = inputElement;
                int size = ((ArrayList) inputElement).size();
                result = new String[size];
                while (size-- > 0)
                {
                	result[size] = (String) ((ArrayList) list).get(size);
                }
            }
        }
        return result;
    }

    public void dispose()
    {
    }

    public void inputChanged(Viewer v, Object oldInput, Object newInput)
    {
    }
   
}
