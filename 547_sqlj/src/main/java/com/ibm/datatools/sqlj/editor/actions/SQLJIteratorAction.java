/*
 * Editor action that opens a new SQLJ iterator wizard on its editor, with its label, tooltip,
 * description and insert_iterator image taken from the plug-in's resources.
 */
package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;

import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;

/**
 * SQL assist action of the SQLJ editor declaring an SQLJ iterator (outside a method).
 */
public class SQLJIteratorAction extends SQLJAssistAbstractAction {

	public SQLJIteratorAction(CompilationUnitEditor editor) {
		super(editor, ResourceHandler.SQLIteratorAction_label);
		setToolTipText(ResourceHandler.SQLIteratorAction_tooltip);
		setDescription(ResourceHandler.SQLIteratorAction_description);
		setImageDescriptor(SQLJPlugin.getDefault().getImageDescriptor("insert_iterator")); //$NON-NLS-1$
	}

	public void run() {
		// Each run makes a new wizard, so no page input carries over from an earlier run.
		super.run(new SQLJIteratorWizard(fEditor));
	}

	public String getErrorMessage() {
		// Only returns the must-not-be-in-method message; nothing in this class checks where the
		// cursor is.
		return ResourceHandler.SQLJAssistAction_mustNotBeInMethod;
	}
}
