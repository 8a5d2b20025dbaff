package com.ibm.datatools.modeler.properties.sequence;

import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.column.Precision;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The SequenceType class is responsible for drawing the controls that 
 * will allow the user to edit a Sequence type: its data type (Datatype) and, below it, the
 * precision of that type (Precision), shown anew whenever the data type is shown or changed.
 * 
 */
public class SequenceType extends AbstractGUIElement {

	protected Datatype m_dataType;
	protected Precision m_precision;
	protected Listener m_listener = new Listener() {
		public void handleEvent(Event event) {
			if (m_precision != null && event instanceof DatatypeChangeEvent)
				m_precision.update(((DatatypeChangeEvent) event).getObject(), m_readOnly);
		}
	};

	public SequenceType(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		AddElements(parent, factory);
	}

	/**
	 * Creates the data type element and the precision below it; a database's own sequence type
	 * puts its data type element in place of this one.
	 */
	protected void AddElements(Composite m_parent, TabbedPropertySheetWidgetFactory m_factory) {
		m_dataType = new Datatype(m_parent, m_factory, null, m_listener);
		m_precision = new Precision(m_parent, m_factory, m_dataType.getAttachedControl());
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		m_readOnly = isReadOnly;
		m_dataType.update(obj, isReadOnly);
	}

	public void clearControls() {
		m_dataType.clearControls();
		m_precision.clearControls();
	}
	
	public void EnableControls(boolean enable) {
		m_dataType.EnableControls(enable);
		m_precision.EnableControls(enable);
	}

	public Control getAttachedControl() {
		return m_precision.getAttachedControl();
	}
}
