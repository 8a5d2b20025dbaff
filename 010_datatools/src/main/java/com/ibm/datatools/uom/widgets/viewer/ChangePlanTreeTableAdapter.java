package com.ibm.datatools.uom.widgets.viewer;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.uom.widgets.viewer.changeplan.ChangeDetailContentProvider;
import com.ibm.datatools.uom.widgets.viewer.changeplan.ChangePlanTreeViewerUtility;

import org.eclipse.jface.viewers.ICheckStateProvider;

/**
 * Gives a customized tree table the change details of a change plan: each user change with the change risks it
 * has on other objects under it; a risk's check box is its reviewed mark.
 */
public class ChangePlanTreeTableAdapter extends ChangeDetailContentProvider implements ICheckStateProvider {

	public static final ChangePlanTreeTableAdapter instance = new ChangePlanTreeTableAdapter();

	private ChangePlanTreeTableAdapter() {
		super(null);
	}

	/** A change plan input is shown as its tree of user changes and their risks. */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ChangePlan) {
			inputElement = ChangePlanTreeViewerUtility.buildUserChangeTreeModel((ChangePlan) inputElement);
		}
		Object[] elements = super.getElements(inputElement);
		return elements == null ? new Object[0] : elements;
	}

	/** A user change's row carries the check box of its own risk. */
	public boolean applyCheck(Object element) {
		return super.applyCheck(ChangePlanTreeViewerUtility.getChangeRiskByObject(element));
	}

	public void fireCheckSelection(Object element, boolean isSelection) {
		super.fireCheckSelection(ChangePlanTreeViewerUtility.getChangeRiskByObject(element), isSelection);
	}

	public boolean isChecked(Object element) {
		return super.isChecked(ChangePlanTreeViewerUtility.getChangeRiskByObject(element));
	}

	public boolean isGrayed(Object element) {
		return !applyCheck(element);
	}
}
