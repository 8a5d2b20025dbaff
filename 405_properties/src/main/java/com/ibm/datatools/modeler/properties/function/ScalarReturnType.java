/*
 * Stacks three elements for a scalar function's return type: a ScalarDatatype row, Precision below
 * it, and Scale below that. The data type element reports type changes through a
 * DatatypeChangeEvent. Each such event makes precision and scale update from the event's object
 * with the current read-only flag.
 */
package com.ibm.datatools.modeler.properties.function;

import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.column.Precision;
import com.ibm.datatools.modeler.properties.column.Scale;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A scalar function's return type: its data type (ScalarDatatype) and, as the type takes them,
 * its length or precision and its scale, shown again whenever the type changes.
 */
public class ScalarReturnType extends AbstractGUIElement {

	private final ScalarDatatype m_dataType;
	private final Precision m_precision;
	private final Scale m_scale;

	public ScalarReturnType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_dataType = new ScalarDatatype(composite, factory, attachedControl, new Listener() {
			public void handleEvent(Event event) {
				// Events of any other kind are ignored.
				if (event instanceof DatatypeChangeEvent)
					updateDependents(((DatatypeChangeEvent) event).getObject());
			}
		});
		m_precision = new Precision(composite, factory, m_dataType.getAttachedControl());
		m_scale = new Scale(composite, factory, m_precision.getAttachedControl());
	}

	private void updateDependents(SQLObject function) {
		m_precision.update(function, m_readOnly);
		m_scale.update(function, m_readOnly);
	}

	/**
	 * m_readOnly is set before the data type updates, so a change event raised during that update
	 * passes the new flag to precision and scale.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		m_readOnly = readOnly;
		m_dataType.update(obj, readOnly);
		super.update(obj, readOnly);
	}

	public void clearControls() {
		m_dataType.clearControls();
	}

	/**
	 * The scale row is the lowest, so elements attached below this one go under it.
	 */
	public Control getAttachedControl() {
		return m_scale.getAttachedControl();
	}
}
