/*
 * Holds a list of Attribute objects and finds one by name by walking it with an AttributeIterator
 * over the base class's elements.
 */
package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

public class Attributes extends VPHBaseElements
{

    public Attributes(List lst)
    {
        super(lst);
    }

    /**
     * A null name returns null. Otherwise the first attribute whose name equals the argument is
     * returned, or null if none matches.
     */
    public Attribute getAttributeByName(String name)
    {
        if (name == null)
            return null;

        AttributeIterator attrIterator = this.iterator();
        while (attrIterator.hasNext())
        {
            Attribute attr = attrIterator.next();
            if (name.equals(attr.getName()))
                return attr;
        }

        return null;
    }

    public AttributeIterator iterator()
    {
        return new AttributeIterator(this.getAllElements());
    }

}
