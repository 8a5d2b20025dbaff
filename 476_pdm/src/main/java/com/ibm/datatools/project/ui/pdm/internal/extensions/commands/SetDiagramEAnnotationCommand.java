/*
 * Adds or removes a marker annotation, keyed by uri, on a diagram as an undoable command. The
 * isAdd flag picks the action for execute and redo, and undo performs the opposite action. A null
 * diagram or uri turns each step into a no-op that returns a null result.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.commands;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Set ER diagram EAnnotation.
 *
 */
public class SetDiagramEAnnotationCommand extends DataToolsCommand {

	private Diagram diagram;

	private String uri;
	
	/**
	 * True means execute and redo add the annotation and undo removes it; false reverses both.
	 */
	private boolean isAdd = false;

	/**
	 * Creates command set EAnnotation for diagram 
	 * 
	 * @param label
	 *            the label
	 * @param diagram
	 *            the diagram
	 * @param uri
	 *            the EAnnotation uri
	 * @param isAdd
	 *            the command action is add 
	 *            
	 */
	public SetDiagramEAnnotationCommand(String label, Diagram diagram,
			String uri, boolean isAdd) {
		super(label);
		this.diagram = diagram;
		this.uri = uri;
		this.isAdd = isAdd;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// A missing diagram or uri returns a null result without touching anything; undo and redo
		// check the same.
		if(diagram == null || uri == null)
			return null;
		if(isAdd)
			setEAnnotation();
		else 
			removeEAnnotation();
		
		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if(diagram == null || uri == null)
			return null;
		// Undo applies the opposite of the action execute chose.
		if(isAdd)
			removeEAnnotation();
		else 
			setEAnnotation();
		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if(diagram == null || uri == null)
			return null;
		if(isAdd)
			setEAnnotation();
		else 
			removeEAnnotation();
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Adds at most one annotation per uri; an existing one is kept.
	 */
	private void setEAnnotation() {
		EAnnotation anno = diagram
				.getEAnnotation(uri);
		if (anno == null) {
			anno = EcoreFactory.eINSTANCE.createEAnnotation();
			anno.setSource(uri);
			diagram.getEAnnotations().add(anno);
		}
	}

	/**
	 * Removes only the annotation returned for the uri; does nothing when none is present.
	 */
	private void removeEAnnotation() {
		EAnnotation anno = diagram
				.getEAnnotation(uri);
		if (anno != null) {
			diagram.getEAnnotations().remove(anno);
		}
	}
}
