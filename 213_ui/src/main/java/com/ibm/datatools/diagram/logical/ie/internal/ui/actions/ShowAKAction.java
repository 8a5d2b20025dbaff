/*
 * Boolean diagram action that toggles the SHOW_ALTERNATE_KEY property, controlling whether
 * alternate-key decorations appear. Its id, text and tooltip are set in the constructor, with one
 * localized string used for both text and tooltip.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

import org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Action to show key decoration
 */
public class ShowAKAction extends BooleanPropertyAction {
	private static final String LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.FILTER.SHOW_ATTRIBUTE_AK"); //$NON-NLS-1$

	/**
	 * the constructor
	 * @param workbenchPage
	 */
	public ShowAKAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage, ERProperties.SHOW_ALTERNATE_KEY, LABEL);
		setId("com.ibm.datatools.diagram.logical.ie.ui.showAlternateKeyDecoration");
		setText(LABEL);
		setToolTipText(LABEL);
	}
}
