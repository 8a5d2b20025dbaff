/*
 * Holds a list of JoinGraphDiagram objects and finds one by ID by walking it with a
 * JoinGraphDiagramIterator over the base elements.
 */
package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import java.util.List;

public class JoinGraphDiagrams extends VPHBaseElements
{

    public JoinGraphDiagrams(List lst)
    {
        super(lst);
    }

    public JoinGraphDiagram getDiagramByID(String diagramid)
    {
        JoinGraphDiagramIterator its = iterator();
        while (its.hasNext())
        {
            JoinGraphDiagram diagram = its.next();
            // Only the stored ID is trimmed, not the argument. A diagram stored as " d1 " matches
            // "d1", but a stored "d1" does not match " d1". The first match wins.
            if (diagram.getId().trim().equals(diagramid)) return diagram;
        }
        return null;
    }

    public JoinGraphDiagramIterator iterator()
    {
        return new JoinGraphDiagramIterator(this.getAllElements());
    }

}
