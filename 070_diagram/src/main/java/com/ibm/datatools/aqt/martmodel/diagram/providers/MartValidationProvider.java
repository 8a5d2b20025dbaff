package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;
import com.ibm.datatools.aqt.martmodel.diagram.part.ValidateAction;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;

/**
 * Provides Validate action support.
 *
 * @generated NOT
 */
public class MartValidationProvider extends AbstractContributionItemProvider {

	/**
	 * Flag to indicate whether or not constraints should be enabled
	 */
	private static boolean constraintsActive = false;

	public static boolean shouldConstraintsBePrivate() {
 		return false;
	}
	
	/**
	 * Runs the given operation with constraints active, exclusively within the editing
	 * domain if one is given, and deactivates them afterwards.
	 * 
	 * @param editingDomain
	 *            the editing domain, or null
	 * @param operation
	 *            the operation to run
	 */
	public static void runWithConstraints(TransactionalEditingDomain editingDomain, Runnable operation) {
		final Runnable op = operation;
		Runnable task = new Runnable() {
			public void run() {
				try {
					constraintsActive = true;
					op.run();
				} finally {
					constraintsActive = false;
				}
			}
		};
		if (editingDomain != null) {
			try {
				editingDomain.runExclusive(task);
			} catch (Exception e) {
				MartDiagramEditorPlugin.getInstance().logError("Validation failed", e);
			}
		} else {
			task.run();
		}
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider#createAction(java.lang.String,
	 *      org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor)
	 */
	protected IAction createAction(String actionId, IWorkbenchPartDescriptor partDescriptor) {
		if ("validateAction".equals(actionId)) { //$NON-NLS-1$
			return new ValidateAction(partDescriptor);
		}
		return super.createAction(actionId, partDescriptor);
	}

	/**
	 * Views are in context only while constraints are active and only if they belong to a Mart diagram.
	 * @param element the element to check
	 * @return true if the element is in the default editor context, false otherwise
	 */
	static boolean isInDefaultEditorContext(Object element) {
		if(shouldConstraintsBePrivate() && !constraintsActive) {
			return false;
		}		
			if(element instanceof View) {
				if(constraintsActive && "Mart".equals(MartVisualIDRegistry.getModelID((View) element))) {
					return true;
				} else {
					return false;
				}
			}
			return true;
	}

}
