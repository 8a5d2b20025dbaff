/*
 * Lays out a distinct user-defined type's datatype combo with precision, scale and interval
 * qualifier elements below it, reusing the column property form. Changes in the combo reach the
 * inherited onDataTypeChanged through the Datatype callback. update clears every control and then
 * lets the Datatype element load the type, which in turn fires that callback.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.modeler.properties.column.DataColumn;
import com.ibm.datatools.modeler.properties.column.IntervalQualifier;
import com.ibm.datatools.modeler.properties.column.Precision;
import com.ibm.datatools.modeler.properties.column.Scale;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DistinctUDTType extends DataColumn {

	private DistinctUserDefinedType m_distinctUDT;
	private Datatype m_dataType;
	
	public DistinctUDTType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		super(composite, factory, attachedControl);
		
	}

	/**
	 * Adds nothing, so this form carries no generated element for a distinct type.
	 */
	protected void AddGeneratedElement(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// nothing to do
	}

	protected void AddElements(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_dataType = new Datatype(composite, factory, null, new Listener() {
			public void handleEvent(Event event) {
				onDataTypeChanged(event);
			}
		});
		
		// attachedIndex trails dependentIndex by one, so each element attaches to the one before
		// it. Precision hangs under the combo, Scale under element 0 and the interval qualifier
		// under element 1, leaving all 3 slots filled.
		m_dependentElements = new AbstractGUIElement[3];
		int dependentIndex = 0;
		int attachedIndex = 0;
		m_dependentElements[dependentIndex++] = new Precision(composite, factory, m_dataType.getAttachedControl());
		m_dependentElements[dependentIndex++] = new Scale(composite, factory, m_dependentElements[attachedIndex++].getAttachedControl());
		m_intervalQualifier = new IntervalQualifier(composite, factory, m_dependentElements[attachedIndex++].getAttachedControl(), new Listener() {
			public void handleEvent(Event event) {
				onIntervalQualifierChanged(event);
			}
		});
		m_dependentElements[dependentIndex++] = m_intervalQualifier;
	}

	public void update(SQLObject obj, boolean readOnly) {

		m_distinctUDT = (DistinctUserDefinedType)obj;
		m_readOnly = readOnly;
		
		// A null object returns before any control is cleared.
		if(m_distinctUDT == null) return;
		clearControls();
		
		// Update the data type element
		if(m_distinctUDT != null) {
			m_dataType.update(m_distinctUDT, readOnly);
		}
	}

	/**
	 * The next element in the form attaches under the datatype combo.
	 */
	public Control getAttachedControl() {
		return m_dataType.getAttachedControl();
	}

	public void clearControls() {
		if(m_dataType != null) {
			m_dataType.clearControls();
		}
		
		int numDependents = m_dependentElements.length;
		for(int curDependent = 0; curDependent < numDependents; curDependent++) {
			// Null slots are skipped.
			if(m_dependentElements[curDependent] != null) {
				m_dependentElements[curDependent].clearControls();
			}
		}
	}
}
