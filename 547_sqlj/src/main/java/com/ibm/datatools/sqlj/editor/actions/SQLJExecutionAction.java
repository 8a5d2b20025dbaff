/*
 * Menu action that builds a SQLJExecutionWizard for the editor and hands it to the shared run.
 */
package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;

import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;

public class SQLJExecutionAction extends SQLJAssistAbstractAction {

    public SQLJExecutionAction(CompilationUnitEditor editor) {
        super(editor, ResourceHandler.SQLJWizardAction_label);
        setToolTipText(ResourceHandler.SQLJWizardAction_tooltip);
        setDescription(ResourceHandler.SQLJWizardAction_description);
        setImageDescriptor(SQLJPlugin.getDefault().getImageDescriptor("insert_sqljclause"));
    }

    public void run() {
        // Because this wizard is a SQLJExecutionWizard, super.run opens it only when the selection
        // lies below a top-level type, as SQLJAnalyzer.isInMethod reports.
        SQLJExecutionWizard wizard = new SQLJExecutionWizard(fEditor);
        super.run(wizard);
    }

    /**
     * This message is shown instead when the selection is not nested that way.
     */
    public String getErrorMessage() {
        return ResourceHandler.SQLJAssistAction_mustBeInMethod;
    }


}
