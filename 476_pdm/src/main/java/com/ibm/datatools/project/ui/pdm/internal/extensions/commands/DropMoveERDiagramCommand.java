/*
 * Moves an existing ER diagram from its current SQL container to another as an undoable command.
 * Execute and redo add the diagram to the diagram_uri annotation on the target container, and undo
 * adds it back to the container recorded at construction. Each step refreshes the affected
 * container's node in the "dbm" explorer.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Update ER diagram from Data Design Project 
 * 
 * 
 */
public class DropMoveERDiagramCommand extends DataToolsCommand {

	/**
	 * Diagram being moved; the same instance is reparented on every step.
	 */
	private Diagram source;

	private SQLObject targetContainer;

	/**
	 * Container the diagram sat in at construction; undo moves it back there.
	 */
	private SQLObject sourceContainer;

	private String diagram_uri;
	
	private static final DataToolsCommandManager commandManager = DataToolsPlugin
			.getDefault().getCommandManager();

	/**
	 * Creates command from source to target container.
	 * 
	 * @param label
	 *            the label
	 * @param src
	 *            the source diagram
	 * @param target
	 *            the target container
	 * @param digram_uri
	 *            the diagram eannotation id e.g. logical model
	 *            architect diagram id, data design physical diagrams
	 */
	public DropMoveERDiagramCommand(String label, Diagram src,
			SQLObject target, String digram_uri) {
		super(label);
		this.source = src;
		this.targetContainer = target;
		// Assumes the source diagram sits directly in an EAnnotation held by an SQLObject; any
		// other parent fails the casts.
		this.sourceContainer = (SQLObject) ((EAnnotation)src.eContainer()).eContainer();;
		this.diagram_uri = digram_uri;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		reparentDiagram(targetContainer);
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
				"dbm").updateNode(targetContainer);
        return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Undo reuses the same reparenting path, aimed at the original container.
		reparentDiagram(sourceContainer);
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
				"dbm").updateNode(sourceContainer);
        return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		reparentDiagram(targetContainer);
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
				"dbm").updateNode(targetContainer);
        return CommandResult.newOKCommandResult();
	}

	/**
	 * Performs the actual reparenting.
	 */
	private Diagram reparentDiagram(SQLObject target) {
		EAnnotation targetEanno = getEAnnotation(target);
		// The diagram is added to the annotation's contents through the shared command manager.
		commandManager.add(targetEanno.getContents(), source);
		return source;
	}
	
	/**
	 * Reuses the first annotation whose source equals diagram_uri, so repeated moves into one
	 * container share it. Only when none exists is a new annotation created and added.
	 */
	private EAnnotation getEAnnotation(SQLObject container) {
		EList anNos = container.getEAnnotations();
		for (Iterator iterator = anNos.iterator(); iterator.hasNext();) {
			EAnnotation eAnno = (EAnnotation) iterator.next();
			if (eAnno.getSource() != null && eAnno.getSource().equals(diagram_uri)) {
				return eAnno;
			}
		}
		EAnnotation toReturn = EcoreFactory.eINSTANCE.createEAnnotation();
		toReturn.setSource(diagram_uri);
		commandManager.add(container.getEAnnotations(),
				toReturn);
		return toReturn;
	}
}
