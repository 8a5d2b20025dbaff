// Stand-in for org.eclipse.gmf.runtime.common.ui.action.ActionMenuManager of the graphical modelling runtime
// (not served): a cascading menu (JFace) shown with the text and image of an action.
package org.eclipse.gmf.runtime.common.ui.action;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;

public class ActionMenuManager extends MenuManager {

	/** The flag of retargeting the menu's action to the last one run is not followed here. */
	public ActionMenuManager(String id, IAction action, boolean retargetLastAction) {
		super(action.getText(), action.getImageDescriptor(), id);
	}
}
