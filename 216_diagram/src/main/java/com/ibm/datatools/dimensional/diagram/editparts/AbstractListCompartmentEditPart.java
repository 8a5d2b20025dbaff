/*
 * Base for list compartments of the dimensional diagram that holds two style slots, both starting
 * null, for subclasses to fill.
 */
package com.ibm.datatools.dimensional.diagram.editparts;

import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.TableStyle;

import org.eclipse.gmf.runtime.diagram.ui.editparts.IInsertableEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AbstractListCompartmentEditPart extends ListCompartmentEditPart implements IInsertableEditPart {
	protected DataCompartmentStyle diagramCompartmentStyle = null;
	protected TableStyle nodeCompartmentStyle = null;

	public AbstractListCompartmentEditPart(View view) {
		super(view);
	}

	
	/**
	 * Both listener hooks are overridden with empty bodies, so this compartment adds and removes
	 * no semantic listeners of its own.
	 */
	@Override
	protected void removeSemanticListeners() {
	}

	
	@Override
	protected void addSemanticListeners() {
	}

}
