package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.actions;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.LUWGenericPureScaleCompositeWidget;

import org.eclipse.jface.action.Action;

/**
 * An action to handle node navigation for the PureScale composite
 */
public class LUWPureScaleNodeNavigationAction extends Action {
	private LUWGenericPureScaleCompositeWidget pureScaleCompositeWidget = null;
	/**
	 * A value of -1 means no type was given. The meaning of the type codes is defined by
	 * handlePureScaleNodeNavigationAction.
	 */
	private int actionType = -1;

	/**
	 * Constructor for LUWPureScaleNodeNavigationAction
	 * 
	 * @param pureScaleCompositeWidget
	 *            - The PureScale composite
	 * @param type
	 *            - The action type
	 */
	public LUWPureScaleNodeNavigationAction(LUWGenericPureScaleCompositeWidget pureScaleCompositeWidget, int type) {
		super();
		this.pureScaleCompositeWidget = pureScaleCompositeWidget;
		this.actionType = type;
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// All navigation logic lives in the composite, and this action only forwards its stored
		// type code.
		pureScaleCompositeWidget.handlePureScaleNodeNavigationAction(actionType);
	}
}
