/*
 * Declares one creation method for each kind of virtual explorer node. Diagram nodes are built
 * from a display name, a type string, a parent and a GMF Diagram. Folders are built from a label,
 * a qualified name and a parent typed only as Object.
 */
package com.ibm.datatools.diagram.core.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.gmf.runtime.notation.Diagram;

public interface IVirtualNodeFactory
{

	public IOverviewDiagramNode makeOverviewDiagramNode(String displayName,
			String type, IDiagramFolder folder, Diagram diagram);

	/**
	 * Despite the method name, the result is a folder type, ISchemaDiagramFolder.
	 */
	public ISchemaDiagramFolder makeSchemaDiagramNode(String schemaQualifiedName,
			String schemaLabel, Object parentDatabase);

	public ISchemaDiagram makeSchemaDiagram(String displayName, String type,
			IVirtualNode node, Diagram diagram);

	public IPackageDiagram makePackageDiagram(String name, String type,
			IVirtualNode parent, Diagram diagram);

	public IPackageDiagramFolder makePackageDiagramFolder(String label,
			String qualifiedName, Object parentForm);

	public IDiagram makeDiagram(String displayName, String type,
			IVirtualNode parent, Diagram diagram);

	public IDiagramFolder makeDiagramFolder(String label,
			String qualifiedName, Object parentForm);

	public IDatabaseOverviewDiagramFolder makeDatabaseOverviewDiagramFolder(
			String displayName, String type, Object model);
}
