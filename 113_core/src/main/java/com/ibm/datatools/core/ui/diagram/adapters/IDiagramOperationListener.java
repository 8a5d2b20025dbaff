package com.ibm.datatools.core.ui.diagram.adapters;

/**
 * A IDiagramOperationListener should be notified when a diagram-wide change
 * is occurring so that it can react appropriately if it needs to.
 * 
 */
public interface IDiagramOperationListener {
	/**
	 * @param performing boolean flag indicating whether or not diagram-wide operation 
	 * is occurring.
	 */
	public void setDiagramOperationPerforming(boolean performing);
}
