/*
 * Removes an SQL object's table-style annotation as an undoable transactional command, keeping the
 * style so undo can restore it. Execute saves the first entry of the annotation's contents as
 * oldStyle and removes the annotation. Undo wraps that style in a new annotation with the same
 * source and appends it to the object's annotations. Redo simply runs execute again.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Style;

public class RemoveGlobalStyleAnnotationCommand extends
		AbstractTransactionalCommand {

	private static final String LABEL = ResourceLoader.DATATOOLS_ER_UI_REMOVE_GLOBAL_STYLE_ANNOTATION;
	private SQLObject sqlElement;
	/**
	 * This field is set only when execute finds an annotation, and undo uses it to tell whether
	 * anything needs restoring.
	 */
	private Style oldStyle;

	public RemoveGlobalStyleAnnotationCommand(String label, SQLObject sqlObject) {
		// The editing domain comes from the plugin, and the affected workspace files come from the
		// object, so the transaction covers that object's files.
		super(DataToolsPlugin.getDefault().getEditingDomain(), label,
				getWorkspaceFiles(sqlObject));
		this.sqlElement = sqlObject;
	}

	/**
	 * Instantiate the command object with object which command applies to.
	 * 
	 * @param sqlObject
	 *            the object command applies to
	 */
	public RemoveGlobalStyleAnnotationCommand(SQLObject sqlObject) {
		super(DataToolsPlugin.getDefault().getEditingDomain(), LABEL,
				getWorkspaceFiles(sqlObject));
		this.sqlElement = sqlObject;
	}

	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		return doExecute(monitor, info);
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// When execute found no annotation, undo has nothing to put back.
		if (oldStyle == null) {
			return Status.OK_STATUS;
		}
		EAnnotation newEa = EcoreFactory.eINSTANCE.createEAnnotation();
		newEa.getContents().add(oldStyle);
		newEa.setSource(StyleUtils.TABLESTYLE);
		// The rebuilt annotation is appended to the end of the list, not put back at its old
		// position.
		sqlElement.getEAnnotations().add(newEa);
		return Status.OK_STATUS;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException{

		EAnnotation annotation = sqlElement
				.getEAnnotation(StyleUtils.TABLESTYLE);
		if (annotation != null) {
			// This assumes the annotation holds at least one child and that its first child is a
			// Style; other children are dropped along with the annotation.
			oldStyle = (Style) annotation.getContents().get(0);
			sqlElement.getEAnnotations().remove(annotation);
		}
		return CommandResult.newOKCommandResult();
	}
}
