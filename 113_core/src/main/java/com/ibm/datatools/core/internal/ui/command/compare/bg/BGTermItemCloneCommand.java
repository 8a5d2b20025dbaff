package com.ibm.datatools.core.internal.ui.command.compare.bg;

import com.ibm.datatools.compare.bg.BGAnnotationCompareItem;
import com.ibm.datatools.compare.bg.BGAnnotationItemDescriptor;
import com.ibm.datatools.compare.bg.BGUtilities;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.compare.AddCommandExt;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 *
 * This class implements cloning a BG term into a BG Annotation. Since it only clones
 * the entries of one term in the BG Annotation's key/value pairs, the class simply extends 
 * {@link DataToolsCommand}.
 * It uses {@link BGUtilities} to get the entries that are related to a
 * single BG term, which can also be seen as a group of key/value pairs.
 * 
 * When a key of the term already exists in the target annotation, the entry is
 * added under a new key.
 *
 */
public class BGTermItemCloneCommand extends DataToolsCommand {

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	/**
	 * RID key under which the cloned term is recorded in the descriptor.
	 */
	private String newItemTargetKey = EMPTY_STRING;
	private List<ICommand> nestedCommands = new LinkedList<ICommand>();
	private EModelElement sourceElement;
	private EModelElement targetElement;
	private String sourceKey;
	private boolean isAssignTerm;
	private String source;
	private BGAnnotationCompareItem item;

	/**
	 * Constructor of the BG term clone command.
	 * 
	 * @param label
	 * @param sourceElement
	 * @param targetElement
	 * @param sourceKey
	 * @param item
	 */
	public BGTermItemCloneCommand(
			String label,
			EModelElement sourceElement,
			EModelElement targetElement,
			String sourceKey,
			BGAnnotationCompareItem item) {
		super(label);
		this.sourceElement = sourceElement;
		this.targetElement = targetElement;
		this.sourceKey = sourceKey;
		this.item = item;
		this.isAssignTerm = "BG_ASSIGN".equals(item.getSource()); //$NON-NLS-1$
		this.source = item.getSource();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Redo stops at the first failure, leaving later nested commands unapplied.
		Iterator<ICommand> it = nestedCommands.iterator();
		try {
			while (it.hasNext()) {
				it.next().redo(monitor, info);
			}
		} catch (ExecutionException e) {
			// remaining nested commands are not redone
			throw e;
		}
		if (item != null) {
			item.setResourceModified();
		}
		// Redo stores the key recorded during execute back into the descriptor, because undo
		// clears it.
		setTargetKey();
		return CommandResult.newOKCommandResult();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// undo the nested commands in reverse order
		ListIterator<ICommand> it = nestedCommands.listIterator(nestedCommands.size());
		try {
			// Undo runs in reverse order, so the entries are removed before the annotation created
			// to hold them.
			while (it.hasPrevious()) {
				it.previous().undo(monitor, info);
			}
		} catch (ExecutionException e) {
			// remaining nested commands are not undone
			throw e;
		}
		if (item != null) {
			item.setResourceModified();
		}
		// The target side is found by identity with the item's right element; any other element is
		// treated as the left side.
		if (targetElement == item.getRight()) {
			((BGAnnotationItemDescriptor) (Object) item.getDescriptor()).setRightKey(EMPTY_STRING);
		} else {
			((BGAnnotationItemDescriptor) (Object) item.getDescriptor()).setLeftKey(EMPTY_STRING);
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Clones the entries of the source term into the target annotation,
	 * creating the target annotation first if it doesn't exist.
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if (monitor.isCanceled()) {
			return CommandResult.newCancelledCommandResult();
		}
		monitor.subTask(item.getName());
		EAnnotation sourceAnnotation = sourceElement.getEAnnotation(source);
		EAnnotation targetAnnotation = targetElement.getEAnnotation(source);
		// A missing target annotation is created first; if that add fails, the command ends
		// with an error result.
		if (targetAnnotation == null) {
			EAnnotation ea = EcoreFactory.eINSTANCE.createEAnnotation();
			ea.setSource(sourceAnnotation.getSource());
			EStructuralFeature feature = EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
			ICommand cmd = new AddCommandExt(item, getLabel(), targetElement, feature, ea);
			try {
				cmd.execute(monitor, info);
				nestedCommands.add(cmd);
				targetAnnotation = ea;
			} catch (ExecutionException e) {
				DMPlugin.getDefault().writeLog(4, 0, "Error adding a new annotation", e); //$NON-NLS-1$
				return CommandResult.newErrorCommandResult(e);
			}
		}
		List<String> sourceKeys = BGUtilities.INSTANCE.getBGTermSuiteKeys(sourceKey, isAssignTerm);
		EStringToStringMapEntryImpl entry = null;
		for (String key : sourceKeys) {
			entry = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE
					.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			entry.setTypedKey(key);
			entry.setTypedValue((String) sourceAnnotation.getDetails().get(key));
			// use a new key when the target already holds this one
			if (targetAnnotation.getDetails().containsKey(key)) {
				String newKey = BGUtilities.INSTANCE.getNewKeyForBGTerm(key, targetAnnotation);
				entry.setKey(newKey);
				// The recorded key is "RID" plus the suffix of the key actually used, so the
				// descriptor points to the copied term.
				newItemTargetKey = new StringBuilder("RID").append(BGUtilities.INSTANCE.getSuffix(newKey)).toString(); //$NON-NLS-1$
			} else {
				newItemTargetKey = new StringBuilder("RID").append(BGUtilities.INSTANCE.getSuffix(key)).toString(); //$NON-NLS-1$
			}
			// The descriptor is updated on every pass, so it ends up holding the key from the last
			// entry.
			setTargetKey();
			ICommand cmd = new AddCommandExt(item, getLabel(), targetAnnotation,
					EcorePackage.eINSTANCE.getEAnnotation_Details(), entry);
			try {
				// A failed entry is logged and skipped, and the remaining entries are still added.
				cmd.execute(monitor, info);
				nestedCommands.add(cmd);
			} catch (ExecutionException e) {
				DMPlugin.getDefault().writeLog(4, 0, "Error adding a new annotation entry", e); //$NON-NLS-1$
			}
		}
		// Only commands that executed are kept, so undo and redo replay exactly what was applied.
		return CommandResult.newOKCommandResult(nestedCommands);
	}

	/**
	 * Stores the new target key in the item's descriptor on the target side.
	 */
	private void setTargetKey() {
		if (targetElement == item.getRight()) {
			((BGAnnotationItemDescriptor) (Object) item.getDescriptor()).setRightKey(newItemTargetKey);
		} else {
			((BGAnnotationItemDescriptor) (Object) item.getDescriptor()).setLeftKey(newItemTargetKey);
		}
	}

}
