/*
 * Menu action that builds a SQLJContextWizard for the editor and hands it to the shared run, which
 * decides from the selection whether to open it.
 */
package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;

import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;

public class SQLJContextAction extends SQLJAssistAbstractAction {

    public SQLJContextAction(CompilationUnitEditor editor) {
        super(editor, ResourceHandler.SQLConnectionAction_label);
        setToolTipText(ResourceHandler.SQLConnectionAction_tooltip);
        setDescription(ResourceHandler.SQLConnectionAction_description);
        setImageDescriptor(SQLJPlugin.getDefault().getImageDescriptor("insert_connection"));
    }

    public void run() {
        // super.run checks the selection first; when the check fails, it shows getErrorMessage's
        // text in an information dialog instead of the wizard.
        SQLJContextWizard wizard = new SQLJContextWizard(fEditor);
        super.run(wizard);
    }

    public String getErrorMessage() {
        return ResourceHandler.SQLJAssistAction_mustNotBeInMethod;
    }


}
