/*
 * Hyperlink listener for a deploy section. Each activation first re-reads the editor's current
 * routine and stores it in the section's routine field, so the section does not keep an older
 * copy. It then builds a deploy action for that routine and runs it, passing the editor's dirty
 * state.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.editors.actions.DeployFromEditorAction;

import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

/**
  * Adapts {@link DeployFromEditorAction} to a hyperlink by using {@link HyperlinkAdapter}.
  */
 class DeploySectionClosure4 extends HyperlinkAdapter {
     final DeploySection deploySection;

     DeploySectionClosure4(DeploySection section) {
         this.deploySection = section;
     }
     public void linkActivated(HyperlinkEvent e) {
         DeployFromEditorAction deployAction = 
           new DeployFromEditorAction(deploySection.formEditor, 
         		  (deploySection.routine = deploySection.getPage().getEditor().getRoutine()));
         deployAction.run(deploySection.formEditor.isDirty());
     }
 }
