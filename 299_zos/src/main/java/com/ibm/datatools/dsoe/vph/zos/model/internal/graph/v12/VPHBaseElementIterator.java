package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

/**
 * The VPH base element iterator.
 * 
 */
public class VPHBaseElementIterator
{
    List elements = null;
    /**
     * Starts at -1, but the constructor calls reset, so a new iterator begins at the first
     * element.
     */
    int pos = -1;

    /**
     * The constructor
     * @param lst The element list.
     */
    public VPHBaseElementIterator(List lst)
    {
        elements = lst;
        reset();
    }

    /**
    * Get the next base element.
    * @return The next base element, or null when there is none.
    */
    public Object nextElement()
    {
        // Returns null at the end instead of throwing, so a null element in the list looks the
        // same as the end of the iteration.
        if (hasNext())
        {
            Object element = elements.get(pos);
            pos++;
            return element;
        }
        else
            return null;
    }
    
    /**
     * Indicates if this iterator has next element
     * @return true The iterator has next element.
     *         false The iterator has no more next element
     */
    public boolean hasNext()
    {
        // A null list counts as empty.
        int elementCount = (elements != null ? elements.size() : 0);
        if (pos >= 0 && pos < elementCount)
            return true;
        else
            return false;

    }
    
    /**
     * Reset the iterator.
     */
    public void reset()
    {
       pos = 0;
    }


}
