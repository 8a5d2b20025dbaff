/*
 * Selects one entity of a selected generalization connector, reusing the foreign-key table
 * selection action. The isSuper flag decides both the menu text and the end to select: the
 * connection target for the supertype, the source for the subtype.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.er.internal.ui.actions.SelectFKTableAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart;
import org.eclipse.ui.IWorkbenchPage;

public class SelectGeneralizationEntityAction extends SelectFKTableAction{

	
	private static final String SUPERTYPE = ResourceLoader.INSTANCE.queryString("DATATOOLS_IE_UI_NAVIGATE_GENERALIZATION_SUPER_ENTITY");

	private static final String SUBTYPE = ResourceLoader.INSTANCE.queryString("DATATOOLS_IE_UI_NAVIGATE_GENERALIZATION_SUB_ENTITY");

	/**
	 * Also passed to the superclass constructor, but this copy drives the text and end choice
	 * here.
	 */
	private boolean isSuper = false;
	
	public SelectGeneralizationEntityAction(IWorkbenchPage workbenchPage, boolean isSuper) {
		super(workbenchPage, isSuper);
		this.isSuper = isSuper;
		setActionText();
	}
	
	
	protected void setActionText(){
		if( isSuper ){
			setText(SUPERTYPE);
		}
		else {
			setText(SUBTYPE);
		}
	}
	
	/**
	 * Returns null when no connection is given.
	 */
	protected EditPart getConnectionEndEditPart(ConnectionEditPart connEP) {
		if( connEP == null){
			return null;
		}
		
		EditPart editPartToSelect = null;
		if( isSuper ){
			editPartToSelect = connEP.getTarget();
		}
		else {
			editPartToSelect = connEP.getSource();
		}
		return editPartToSelect;
	}

	
	
}
