/*
 * View node for a table reference in the join sequence graph. Its getters format properties for
 * display: tabno from the table reference identifier in parentheses, the correlation name in angle
 * brackets, and the access type from the node's own property set. Setting marker info relayouts
 * the whole parent diagram before firing the marker change. Unlike the tree-style node, it does
 * not recompute its own size first.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;

public class JoinSequenceTableReferenceNode extends AbstractJoinSequenceNode {
	
	private IJoinSequenceTableReferenceNode model = null;

	private TableReferenceMarkerInfo markerInfo = null;
	
    public TableReferenceMarkerInfo getMarkerInfo()
    {
      return this.markerInfo;
    }

    public void setMarkerInfo(TableReferenceMarkerInfo markerInfo)
    {
      this.markerInfo = markerInfo;
      if (this.getParentModel() != null)
        this.getParentModel().relayout();
      this.firePropertyChange(IUIConstant.NODE_MARKER_PROP, null, null);
    }

	public JoinSequenceTableReferenceNode(IJoinSequenceTableReferenceNode model, JoinSequenceGraphDiagramModel parentModel)
	{
		super(parentModel);
		this.model = model;
	}
	
	public IJoinSequenceTableReferenceNode getRealModel()
	{
		return this.model;
	}

	public String getTabno()
	{
		if(model == null) return null;
		// For a TABNO of 2 the result is "(2)"; a missing property gives null.
		IProperty attr = model.getTableReference().getTableIdentiferPropertyByName("TABNO");
		if(attr == null)
			return null;
		return new StringBuilder().append("(").append(attr.getValue()).append(")").toString();
	}
	
	public String getTableName()
	{
		if(model == null) return null;
		IProperty attr = model.getTableReference().getTableIdentiferPropertyByName("TABLE_NAME");
		if(attr == null)
			return null;
		return attr.getValue();
	}
	
	public String getCorrelationName()
	{
		if(model == null) return null;
		IProperty attr = model.getTableReference().getTableIdentiferPropertyByName("CORRELATION_NAME");
		// Here a missing, null or NULL correlation name gives null, where the join graph node
		// gives a space and the tree-style node an empty string.
		if(attr == null)
			return null;
		String name = attr.getValue();
		if(name == null || name.trim().equalsIgnoreCase("NULL"))//$NON-NLS-1$
			return null;
		else
		   return new StringBuilder().append("<").append(attr.getValue()).append(">").toString();
			
	}
	
	/**
	 * Returns a single space instead of null when there is no usable access type: a null model, a
	 * missing property, or a value that is null or the text NULL in any case with or without
	 * surrounding spaces. Otherwise it returns the value unchanged.
	 */
	public String getAccessType()
	{
		if(model == null) return " ";
		IProperty attr = model.getProperties().findPropertyByName("ACCESS_TYPE");
		if(attr == null)
			return " ";
		String name = attr.getValue();
		if(name == null || name.trim().equalsIgnoreCase("NULL"))//$NON-NLS-1$
			return " ";
		else
		   return new StringBuilder().append(attr.getValue()).toString();
			
	}

}
