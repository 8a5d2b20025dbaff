/*
 * A workbench action that toggles whether attribute labels are shown on the selected diagram
 * views. One localized string serves as the property label, the menu text and the tooltip.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.er.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This action toggles the labels of attributes.
 */
public class ShowLabelAction extends BooleanPropertyAction {

    private final static String LABEL = ResourceLoader.DATATOOLS_ER_UI_SHOW_ATTRIBUTE_LABEL;

    public ShowLabelAction(IWorkbenchPage workbenchPage) {
		// The base class reads ERProperties.SHOW_LABEL for the checked state and writes its
		// negation on each run.
		super(workbenchPage,ERProperties.SHOW_LABEL,LABEL);
		setId("com.ibm.datatools.diagram.er.ui.showLabel");
		setText(LABEL);
		setToolTipText(LABEL);
	}

}
