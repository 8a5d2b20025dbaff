package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractVPHGraphicalElement;

import java.beans.PropertyChangeListener;

import org.eclipse.gef.editparts.AbstractConnectionEditPart;

/**
 * Base of the connection edit parts of the plan hint graphs: while active, it listens to the
 * property changes of its connection (bend points), which the subclass handles in
 * propertyChange.
 */
public abstract class AbstractVPHConnectionPart extends AbstractConnectionEditPart
		implements PropertyChangeListener {

	public void activate() {
		if (!isActive()) {
			super.activate();
			((AbstractVPHGraphicalElement) getModel()).addPropertyChangeListener(this);
		}
	}

	public void deactivate() {
		if (isActive()) {
			super.deactivate();
			((AbstractVPHGraphicalElement) getModel()).removePropertyChangeListener(this);
		}
	}
}
