package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractVPHGraphicalElement;

import java.beans.PropertyChangeListener;

import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Base of the node edit parts of the plan hint graphs: while active, it listens to the property
 * changes of its model element (bounds, connections, markers), which the subclass handles in
 * propertyChange; subclasses give the connection anchors.
 */
public abstract class AbstractVPHGraphicaEditPart extends AbstractGraphicalEditPart
		implements PropertyChangeListener, NodeEditPart {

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
