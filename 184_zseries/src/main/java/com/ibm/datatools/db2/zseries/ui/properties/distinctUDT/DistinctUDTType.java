/*
 * Shows the source data type of a distinct type in the general sheet, with precision, scale and
 * interval qualifier elements laid out below it in a chain. The data type element and the three
 * dependent elements are created in AddElements, and they share the inherited dependent-element
 * array and interval qualifier field. Each update clears every control and then hands the distinct
 * type only to the data type element. The dependent elements are only cleared here.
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

/**
 * This class creates the 'Distinct Type' property in high level 
 * 'General' property sheet for DISTINCT TYPE
 * 
 * 
 */
public class DistinctUDTType extends DataColumn {
	
	private DistinctUserDefinedType m_distinctUDT;
	private Datatype m_dataType;
	
	public DistinctUDTType(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}

	/**
	 * Left empty: the distinct type sheet adds no generated element.
	 */
	protected void AddGeneratedElement(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// not used
	}

	protected void AddElements(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_dataType = new Datatype(composite, factory, null, new Listener()
		{
			public void handleEvent(Event event)
			{
				onDataTypeChanged(event);
			}
		});
		// There are three slots: precision, scale and interval qualifier. Each element anchors on
		// the control of the element created before it, which is tracked by attachedIndex.
		// Precision goes under the data type, scale under precision (slot 0) and the qualifier
		// under scale (slot 1).
		m_dependentElements = new AbstractGUIElement[3];
		int dependentIndex = 0;
		int attachedIndex = 0;
		m_dependentElements[dependentIndex++] = new Precision(composite, factory, m_dataType.getAttachedControl());
		m_dependentElements[dependentIndex++] = new Scale(composite, factory, m_dependentElements[attachedIndex++].getAttachedControl());
		m_intervalQualifier = new IntervalQualifier(composite, factory, m_dependentElements[attachedIndex++].getAttachedControl(), new Listener()
		{
			public void handleEvent(Event event)
			{
				onIntervalQualifierChanged(event);
			}
		});
		m_dependentElements[dependentIndex++] = m_intervalQualifier;
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		m_distinctUDT = (DistinctUserDefinedType)obj;
		m_readOnly = readOnly;
		
		// A null object returns before clearControls, so the widgets keep the values from the
		// previous object while the stored type becomes null.
		if (m_distinctUDT == null)
		{
			return;
		}
		
		clearControls();
		if (m_distinctUDT != null)
		{
			m_dataType.update(m_distinctUDT, readOnly);
		}
	}
	
	@Override
	public Control getAttachedControl() {
		// Anchors any following element on the data type control rather than on the dependents.
		return m_dataType.getAttachedControl();
	}
	
	@Override
	public void clearControls()
	{
		if (m_dataType != null)
		{
			m_dataType.clearControls();
		}
		// Walks all three dependent slots and skips any slot that is null.
		int numDependents = m_dependentElements.length;
		for (int curDependent = 0; curDependent < numDependents; curDependent++)
		{
			if (m_dependentElements[curDependent] != null)
			{
				m_dependentElements[curDependent].clearControls();
			}
		}
	}
}
