package com.ibm.datatools.diagram.core.explorer.virtual;

/**
 * Interface for a diagram element representing a virtual diagram.
 * 
 */
public interface IOverviewDiagramNode extends IDiagram
{
	/**
	 * Sets the display name for the node
	 * 
	 * @param displayName
	 */
	public void setDisplayName(String displayName);
}
