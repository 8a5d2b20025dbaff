/*
 * Diagram that keeps a reference to another diagram and returns that same diagram from both of its
 * getters.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.api.QueryBlockOverViewDiagram;

public class QueryBlockOverviewDiagramImpl extends DiagramImpl implements QueryBlockOverViewDiagram 
{
	
	private DiagramImpl refDiagramImpl;

	public QueryBlockOverviewDiagramImpl(String overviewDiagramName,DiagramImpl refDiagramImpl, int numberOfNodes, DocumentImpl parentDocument)
	{
		// Sequence number 0 and an empty id are fixed here; a negative numberOfNodes makes the
		// superclass constructor throw.
		super( overviewDiagramName,0,"",numberOfNodes,parentDocument);
		this.refDiagramImpl = refDiagramImpl;
	}
	
	public DiagramImpl getRefDiagramImpl()
	{
		return refDiagramImpl;
	}

	public Diagram getDiagram() {
		return refDiagramImpl;
	}
	
	

}
