/*
 * Sets up the action bars for the physical ER diagram editor: it names the editor's id and class,
 * adds a retargetable delete action and declares the workbench delete key as a global action key.
 */
package com.ibm.datatools.diagram.er.internal.ui.parts.editors;

import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

public class ERDiagramActionBarContributor extends
		DiagramActionBarContributor {

	protected String getEditorId(){
		return "ERPhysicalDiagramEditor";
	}
	
	protected Class getEditorClass(){
		return ERDiagramPhysicalEditor.class;
	}
	
	protected void buildActions(){
		// The delete key declared below goes with this retarget action so that delete can reach
		// the active part.
		addRetargetAction(new DeleteRetargetAction());
	}
	
	// affects the delete menu item
	protected void declareGlobalActionKeys(){
		addGlobalActionKey(ActionFactory.DELETE.getId());
	}
	
}
