package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.ArrayList;
import java.util.List;

/**
 * The VPH base element collection.
 * 
 */
public class VPHBaseElements
{
    List elements = null;

    /**
     * The constructor
     * @param lst The element list.
     */
    public VPHBaseElements(List lst)
    {
        // The list's elements are copied into a new list, so later adds or removes on the caller's
        // list do not change this collection; the elements themselves are shared.
        int elementCount = (lst != null ? lst.size() : 0);
        elements = new ArrayList(elementCount);
        for (int i = 0; i < elementCount; i++)
        {
            elements.add(lst.get(i));
        }
    }

    /**
     * The constructor containing the object array list parameter.
     * @param lst The input object array.
     */
    public VPHBaseElements(Object[] lst)
    {
        // A null array gives an empty collection, not an error.
        int elementCount = (lst != null ? lst.length : 0);
        elements = new ArrayList(elementCount);
        for (int i = 0; i < elementCount; i++)
        {
            elements.add(lst[i]);
        }
    }

    /**
     * Get the total number of the base elements.
     * @return The total number of the base elements.
     */
    public int size()
    {
        return (elements == null ? 0 : elements.size());
    }
    
    /**
     * Get the full list of all the base elements.
     * @return The full list of all base elements.
     */
    public List getAllElements()
    {
        // Returns the internal list itself, so changes made through it change this collection.
        return elements;
    }


}
