package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.diagram.dnd;

import com.ibm.datatools.diagram.internal.core.explorer.virtual.OverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.db.models.logical.Package;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;

/**
 * Maps a dragged source and drop target onto the matching DiagramToPackage constructor.
 */
public class DiagramTransferFactory {

	/**
	 * Returns a IDiagramTransfer instance based on the source and target.
	 * 
	 * @param source
	 *            The source node.
	 * @param target
	 *            The target node.
	 * @param operation
	 *            The index of the operation being carried out, such as drop
	 *            copy or drop move.
	 * @return IDiagramTransfer The DiagramToPackage, or null if the source
	 *         and target are not supported.
	 */
	public static IDiagramTransfer getDiagramTransfer(Object source,
			Object target, int operation, IProgressMonitor monitor,
			CompositeCommand cmds) {
		IDiagramTransfer diagramTransfer = null;
		// Only overview nodes and package diagrams are handled, and only onto a Package or a
		// package diagram folder; every other pairing returns null, which callers must skip.
		if (source instanceof OverviewDiagramNode) {
			if (target instanceof Package) {
				diagramTransfer = new DiagramToPackage(
						(OverviewDiagramNode) source, (Package) target,
						operation, monitor, cmds);
			} else if (target instanceof PackageDiagramFolder) {
				diagramTransfer = new DiagramToPackage(
						(OverviewDiagramNode) source,
						(PackageDiagramFolder) target, operation, monitor,
						cmds);
			}
		} else if (source instanceof PackageDiagram) {
			if (target instanceof Package) {
				diagramTransfer = new DiagramToPackage(
						(PackageDiagram) source, (Package) target, operation,
						monitor, cmds);
			} else if (target instanceof PackageDiagramFolder) {
				diagramTransfer = new DiagramToPackage(
						(PackageDiagram) source, (PackageDiagramFolder) target,
						operation, monitor, cmds);
			}
		}
		return diagramTransfer;
	}

}
