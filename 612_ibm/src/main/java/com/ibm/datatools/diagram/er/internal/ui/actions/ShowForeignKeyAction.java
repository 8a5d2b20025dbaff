/*
 * A workbench action that toggles the boolean foreign-key display property on the selected diagram
 * views. The same localized string serves as the property label, the menu text and the tooltip.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This action toggles the foreign key decoration on columns.
 */

public class ShowForeignKeyAction extends BooleanPropertyAction {
		
    private final static String LABEL = ResourceLoader.DATATOOLS_ER_UI_SHOW_ATTRIBUTE_FK;
	
	public ShowForeignKeyAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage,ERProperties.SHOW_FOREIGN_KEY,LABEL);
		// A fixed id, distinct from the ids of the sibling show and sort actions.
		setId("com.ibm.datatools.diagram.er.ui.showForeignKeyDecoration");
		setText(LABEL);
		setToolTipText(LABEL);
	}
	
}
