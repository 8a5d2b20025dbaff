/*
 * Wraps a list so that each element taken from the base iterator's nextElement comes back typed as
 * JoinGraphDiagram.
 */
package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

public class JoinGraphDiagramIterator extends VPHBaseElementIterator
{

    public JoinGraphDiagramIterator(List lst)
    {
        super(lst);
    }

    public JoinGraphDiagram next()
    {
        return (JoinGraphDiagram) nextElement();
    }

}
