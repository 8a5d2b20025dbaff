/*
 * Hyperlink listener that deploys the routine shown in a deploy section's editor. On activation it
 * reloads the routine from the editor into the section's routine field, then runs a deploy action
 * with it, passing whether the editor has unsaved changes.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.editors.actions.DeployFromEditorAction;

import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

class DeploySectionClosure extends HyperlinkAdapter {
    final DeploySection deploySection;

    DeploySectionClosure(DeploySection section) {
        this.deploySection = section;
    }
    public void linkActivated(HyperlinkEvent e) {
        DeployFromEditorAction deployAction = 
          new DeployFromEditorAction(deploySection.formEditor, 
        		  (deploySection.routine = deploySection.getPage().getEditor().getRoutine()));
        deployAction.run(deploySection.formEditor.isDirty());
    }
}
