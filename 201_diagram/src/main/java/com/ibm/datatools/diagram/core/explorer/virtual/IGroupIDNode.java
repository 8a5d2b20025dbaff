package com.ibm.datatools.diagram.core.explorer.virtual;

/**
 * An <code>Interface</code> to group related <code><IDNode></code>'s
 * 
 */
public interface IGroupIDNode
{
	/**
	 * ID String for {@link IDiagram}'s
	 */
	public static final String DIAGRAM = "com.ibm.datatools.diagram.core.explorer.virtual.IDiagram";//$NON-NLS-1$

	/**
	 * ID String for root diagram folder, which should contain all other
	 * diagram-related virtual nodes.
	 */
	public static final String ROOT_DIAGRAM_FOLDER = "com.ibm.datatools.diagram.core.explorer.virtual.IRootDiagramFolder";//$NON-NLS-1$

	/**
	 * ID string for diagramModel's
	 */
	public static final String DIAGRAM_MODEL = "com.ibm.datatools.diagram.core.explorer.virtual.IDiagramModel";//$NON-NLS-1$
}
