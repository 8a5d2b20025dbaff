/*
 * Runs a "show related elements" action on a diagram edit part. run takes the first element of the
 * inherited selection as an ERTableEditPart and checks its runtime kind. View and base table parts
 * go to the ER diagram's ShowRelatedElementsAction, and IE entity parts go to the logical IE one.
 * Each of these is built around the edit part and executed at once. Any other kind falls through,
 * and nothing happens.
 */
package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERViewTableEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

public class ShowRelatedElementsAction extends AbstractAction {

	/**
	 * Left empty, so this action never changes its own enabled state.
	 */
	protected void updateAction(IAction action) {
	}

	public void run(IAction action) {
		// Only the first selected element is used; further selected parts are ignored.
		ERTableEditPart editPart = (ERTableEditPart) ((IStructuredSelection) selection)
				.getFirstElement();

		// ER view and base table parts share one handler; the IE entity check comes after them, so
		// a part matching an earlier test never reaches it.
		if (editPart instanceof ERViewTableEditPart
				|| editPart instanceof ERBaseTableEditPart) {
			com.ibm.datatools.diagram.er.internal.ui.actions.ShowRelatedElementsAction action2 = new com.ibm.datatools.diagram.er.internal.ui.actions.ShowRelatedElementsAction(
					editPart);
			action2.execute();
		} else if (editPart instanceof IEEntityEditPart) {
			com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowRelatedElementsAction action2 = new com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowRelatedElementsAction(
					editPart);
			action2.execute();
		}
	}

	/**
	 * Every SQL object counts as supported; there is no filtering here.
	 */
	protected boolean isSupported(SQLObject object) {
		return true;
	}
}
