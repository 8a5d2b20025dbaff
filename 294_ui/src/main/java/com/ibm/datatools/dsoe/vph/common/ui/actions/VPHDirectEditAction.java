/*
 * Sends a direct edit request to the single edit part selected in a graphical viewer. Enablement
 * comes from the selection. With lazy enablement on, every isEnabled call recomputes it, and
 * update or refresh recompute it on demand. The request can be replaced through its setter, and
 * both run and the enablement check use whichever request is current at that moment.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.Disposable;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class VPHDirectEditAction extends Action implements Disposable, UpdateAction {

	public static final String ID = "org.eclipse.gef.direct_edit";

	private Request directEditRequest = new Request("direct edit");

	private boolean lazyEnablement = true;

	private GraphicalViewer viewer = null;

	public VPHDirectEditAction(GraphicalViewer viewer) {
		super();
		this.viewer = viewer;
		init();
	}

	protected void init() {
		setText(Messages.EDIT_NODE_PROPERTIES_ACTION_TITLE);
		setToolTipText(Messages.EDIT_NODE_PROPERTIES_ACTION_TITLE);
		setId(ID);
	}

	public String getId() {
		return super.getId();
	}

	public boolean isEnabled() {
		// When lazy enablement is off, the last value stored by refresh or setEnabled is returned
		// unchanged.
		if (lazyEnablement)
			setEnabled(calculateEnabled());
		return super.isEnabled();
	}

	public void run() {
		try {
			// An empty selection throws IndexOutOfBoundsException and a first element that is not
			// an EditPart throws ClassCastException. Both are caught and turned into a beep.
			EditPart part = (EditPart) getSelectedObjects().get(0);
			part.performRequest(getDirectEditRequest());
		}
		catch (ClassCastException ex) {
			Display.getCurrent().beep();
		}
		catch (IndexOutOfBoundsException ex) {
			Display.getCurrent().beep();
		}
	}

	/**
	 * Determines whether this action should be enabled based on what's selected.
	 * @return <code>true</code> if exactly one edit part is selected and it understands the direct edit request
	 */
	protected boolean calculateEnabled() {
		// For example, with two parts selected the size is 2 and the result is false. With no
		// selection, or with no viewer, the empty list also gives false.
		if (getSelectedObjects().size() == 1) {
			if (getSelectedObjects().get(0) instanceof EditPart) {
				EditPart part = (EditPart) getSelectedObjects().get(0);
				return part.understandsRequest(getDirectEditRequest());
			}
		}
		return false;
	}

	public void update() {
		refresh();
	}

	public void setDirectEditRequest(Request req) {
		directEditRequest = req;
	}

	protected Request getDirectEditRequest() {
		return directEditRequest;
	}

	protected List getSelectedObjects() {
		if (viewer == null)
			return new ArrayList();
		return viewer.getSelectedEditParts();
	}

	protected void refresh() {
		setEnabled(calculateEnabled());
	}

	public void dispose() {
	}

	/**
	 * Sets whether <code>isEnabled()</code> recalculates the enablement each time it is called.
	 * <P>
	 * @param lazy boolean
	 */
	public void setLazyEnablementCalculation(boolean lazy) {
		lazyEnablement = lazy;
	}

}
