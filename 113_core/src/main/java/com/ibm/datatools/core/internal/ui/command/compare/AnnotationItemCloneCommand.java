package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.compare.EAnnotationCompareItem;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This command clones an annotation item to a target object, it is nested
 * command.
 */
public class AnnotationItemCloneCommand extends DataToolsCommand {

	/**
	 * Holds only the nested commands that executed, in execution order; undo walks them in
	 * reverse.
	 */
	private List<ICommand> nestedCommands = new LinkedList<ICommand>();
	private EAnnotation sourceAnnotation;
	private EModelElement targetOwner;
	private EAnnotationCompareItem item;
	private String key;

	/**
	 * Creates a new annotation item clone command.
	 * @param label
	 * @param sourceAnnotation  Annotation to clone
	 * @param targetOwner          Target of the cloning operation
	 * @param key         Key for the annotation entry
	 */
	public AnnotationItemCloneCommand(String label, EAnnotation sourceAnnotation,
			EModelElement targetOwner, String key, EAnnotationCompareItem item) {
		super(label);
		this.sourceAnnotation = sourceAnnotation;
		this.targetOwner = targetOwner;
		this.item = item;
		this.key = key;
	}

	/**
	 * A failing nested redo stops the remaining ones and its error is passed on to the caller.
	 */
	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor pm,
			IAdaptable adaptable) throws ExecutionException {
		Iterator<ICommand> it = nestedCommands.iterator();
		try {
			while (it.hasNext()) {
				it.next().redo(pm, adaptable);
			}
		} catch (ExecutionException e) {
			throw e;
			
		}
		
		if (item != null) {
			item.setResourceModified();
		}

		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor pm,
			IAdaptable adaptable) throws ExecutionException {
		// Reverse order undoes the detail entry before the annotation that holds it.
		ListIterator<ICommand> it = nestedCommands.listIterator(nestedCommands.size());
		try {
			while (it.hasPrevious()) {
				it.previous().undo(pm, adaptable);
			}
		}  catch (ExecutionException e) {
			throw e;
			
		}

		if (item != null) {
			item.setResourceModified();
		}
		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor pm,
			IAdaptable adaptable) throws ExecutionException {

		if (pm.isCanceled()) {
			return CommandResult.newCancelledCommandResult();
		}

		// Here item must be non-null, unlike in undo and redo, which check for null.
		pm.subTask(item.getName());

		// The target annotation is looked up by the compare item's source, but a new one takes the
		// source annotation's source.
		EAnnotation targetAnnotation = targetOwner
				.getEAnnotation(item.getSource());

		// With no matching annotation the command first adds a new one, so the entry has a place
		// to go.
		if (targetAnnotation == null) {
			EAnnotation ea = EcoreFactory.eINSTANCE.createEAnnotation();
			ea.setSource(sourceAnnotation.getSource());

			// AddCommand to set the new annotation
			ICommand cmd = new AddCommandExt(item, getLabel(), targetOwner, EcorePackage.eINSTANCE.getEModelElement_EAnnotations(), ea);
			try {
				cmd.execute(pm, adaptable);
				nestedCommands.add(cmd);
				
				targetAnnotation = ea;
			} catch (ExecutionException e) {
				DMPlugin.getDefault().writeLog(IStatus.ERROR,
						0,
						"Error adding a new annotation", e);
				return CommandResult.newErrorCommandResult(e);
			}
		}

		// Copies only the value stored under key; a missing key gives a null value.
		EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE
				.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
		entry.setTypedKey(key);
		entry.setTypedValue((String) sourceAnnotation.getDetails().get(key));

		// Clone the annotation entry to the new annotation
		ICommand cmd = new AddCommandExt(item, getLabel(),
				targetAnnotation,
				EcorePackage.eINSTANCE.getEAnnotation_Details(), entry);
		try {
			cmd.execute(pm, adaptable);
			nestedCommands.add(cmd);
		} catch (ExecutionException e) {
			DMPlugin.getDefault().writeLog(IStatus.ERROR,
					0,
					"Error adding a new annotation entry", e);
			return CommandResult.newErrorCommandResult(e);
		}

		// The result is OK when the nested adds succeeded.
		return CommandResult.newOKCommandResult(nestedCommands);
	}

}
