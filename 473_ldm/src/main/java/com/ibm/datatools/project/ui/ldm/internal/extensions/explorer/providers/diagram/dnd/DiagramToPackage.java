package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.diagram.dnd;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.OverviewDiagramNode;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.datatools.project.ui.ldm.internal.extensions.commands.DropCopyDiagramCommand;
import com.ibm.datatools.project.ui.ldm.internal.extensions.commands.DropMoveDiagramCommand;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;
import com.ibm.db.models.logical.Package;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.dnd.DND;

/**
 * Turns one dragged diagram node into a copy or move command and appends it to a shared composite;
 * it never runs the command itself.
 */
public class DiagramToPackage implements IDiagramTransfer {

	/**
	 * The key passed to the drop commands depends on which kind of diagram node was dragged: plain
	 * package diagrams use this one.
	 */
	private static String DIAGRAM_URI = "diagram";
	/**
	 * Overview diagram nodes use this key instead, set by the overview constructors.
	 */
	private static String OVERVIEW_DIAGRAM_URI = "overviewDiagram";
	private DataDiagram sourceDiagram;
	private Package targetPkg;
	/**
	 * Copy is the default, but every constructor overwrites it with the caller's operation.
	 */
	private int operation = DND.DROP_COPY;
	private IProgressMonitor monitor;
	private CompositeCommand cmds;
	private String diagram_uri;

	/**
	 * Constructs a DiagramToPackage for a OverviewDiagramNode and a Package.
	 * 
	 * @param diagramNode
	 *            The source virtual diagram node.
	 * @param pkg
	 *            The target Package.
	 * @param operation
	 *            The index of the operation being carried out, such as drop
	 *            copy or drop move.
	 */
	public DiagramToPackage(OverviewDiagramNode diagramNode, Package pkg,
			int operation, IProgressMonitor monitor, CompositeCommand cmds) {
		// The cast assumes the node's diagram is a DataDiagram; any other type throws
		// ClassCastException here.
		sourceDiagram = (DataDiagram) diagramNode.getDiagram();
		targetPkg = pkg;
		this.operation = operation;
		this.diagram_uri = OVERVIEW_DIAGRAM_URI;
		this.cmds = cmds;
		this.monitor = monitor;
	}

	/**
	 * Constructs a DiagramToPackage for a OverviewDiagramNode and a
	 * PackageDiagramFolder.
	 * 
	 * @param diagramNode
	 *            The source virtual diagram node.
	 * @param packageFolder
	 *            The target PackageDiagramFolder.
	 * @param dropType
	 *            The index of the operation being carried out, such as drop
	 *            copy or drop move.
	 */
	public DiagramToPackage(OverviewDiagramNode diagramNode,
			PackageDiagramFolder packageFolder, int dropType,
			IProgressMonitor monitor, CompositeCommand cmds) {
		// The folder's parent must be a Package, or this cast throws before anything is recorded.
		this(diagramNode, (Package) packageFolder.getParent(), dropType,
				monitor, cmds);
	}

	/**
	 * Constructs a DiagramToPackage for a PackageDiagram and a Package.
	 * 
	 * @param pkgDiagram
	 *            The source virtual diagram.
	 * @param pkg
	 *            The target Package.
	 * @param operation
	 *            The index of the operation being carried out, such as drop
	 *            copy or drop move.
	 */
	public DiagramToPackage(PackageDiagram pkgDiagram, Package pkg,
			int operation, IProgressMonitor monitor, CompositeCommand cmds) {
		sourceDiagram = (DataDiagram) pkgDiagram.getDiagram();
		targetPkg = pkg;
		this.operation = operation;
		this.diagram_uri = DIAGRAM_URI;
		this.cmds = cmds;
		this.monitor = monitor;
	}

	/**
	 * Constructs a DiagramToPackage for a PackageDiagram and a
	 * PackageDiagramFolder.
	 * 
	 * @param pkgDiagram
	 *            The source virtual diagram.
	 * @param packageFolder
	 *            The target PackageDiagramFolder.
	 * @param operation
	 *            The index of the operation being carried out, such as drop
	 *            copy or drop move.
	 */
	public DiagramToPackage(PackageDiagram pkgDiagram,
			PackageDiagramFolder packageFolder, int operation,
			IProgressMonitor monitor, CompositeCommand cmds) {
		this(pkgDiagram, (Package) packageFolder.getParent(), operation,
				monitor, cmds);
	}

	/**
	 * Only DROP_MOVE produces a move; every other operation value, including link or default,
	 * falls back to a copy.
	 */
	public void execute() {
		ICommand command = null;

		if (operation == DND.DROP_MOVE) {
			command = new DropMoveDiagramCommand(
					ResourceLoader.DATATOOLS_LOGICAL_UI_COMMANDS_DRAG_AND_DROP_DIAGRAM,
					sourceDiagram, this.targetPkg, diagram_uri);
		} else {
			command = new DropCopyDiagramCommand(
					ResourceLoader.DATATOOLS_LOGICAL_UI_COMMANDS_DRAG_AND_COPY_DIAGRAM,
					sourceDiagram, targetPkg, diagram_uri);
		}
		// Composing only queues the command; the caller decides whether and when the composite
		// executes.
		cmds.compose((IUndoableOperation) command);
	}

}
