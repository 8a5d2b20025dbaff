/*
 * Wraps a list so that each element taken from the base iterator's nextElement comes back typed as
 * Attribute.
 */
package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

public class AttributeIterator extends VPHBaseElementIterator
{

    public AttributeIterator(List lst)
    {
        super(lst);
    }

    public Attribute next()
    {
        return (Attribute) nextElement();
    }

}
