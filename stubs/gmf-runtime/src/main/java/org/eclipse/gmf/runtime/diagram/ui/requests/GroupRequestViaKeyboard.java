// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.GroupRequestViaKeyboard of the graphical
// modelling runtime (not served): a group request (delete) made from the keyboard, which may ask to show
// an information dialog first.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gef.requests.GroupRequest;

public class GroupRequestViaKeyboard extends GroupRequest {

	private boolean showInformationDialog = true;

	public GroupRequestViaKeyboard(Object type) {
		super(type);
	}

	public boolean isShowInformationDialog() {
		return showInformationDialog;
	}

	public void setShowInformationDialog(boolean showInformationDialog) {
		this.showInformationDialog = showInformationDialog;
	}
}
