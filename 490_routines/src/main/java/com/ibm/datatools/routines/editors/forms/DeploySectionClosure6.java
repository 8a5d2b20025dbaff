/*
 * Hyperlink listener attached to a deploy section. When activated, it fetches the routine
 * currently held by the page's editor and assigns it to the section's routine field. It then runs
 * a new deploy action on that routine, telling it whether the form editor is dirty.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.editors.actions.DeployFromEditorAction;

import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

/**
  * Adapts {@link DeployFromEditorAction} to a hyperlink
  * by using {@link HyperlinkAdapter}.
  */
 class DeploySectionClosure6 extends HyperlinkAdapter {
     final DeploySection deploySection;

     DeploySectionClosure6(DeploySection section) {
         this.deploySection = section;
     }
     public void linkActivated(HyperlinkEvent e) {
         DeployFromEditorAction deployAction = 
           new DeployFromEditorAction(deploySection.formEditor, 
         		  (deploySection.routine = deploySection.getPage().getEditor().getRoutine()));
         deployAction.run(deploySection.formEditor.isDirty());
     }
 }
