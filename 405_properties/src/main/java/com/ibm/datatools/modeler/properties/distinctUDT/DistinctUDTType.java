/*
 * Reuses the column data-type editor for a distinct user-defined type. The generated element is
 * dropped, and the editor lays out a data type row with precision, scale and interval qualifier
 * rows stacked beneath it. The three lower rows are kept in m_dependentElements, so they can be
 * enabled, disabled and cleared as a group. update binds the type and refreshes only the data type
 * row, and clearControls empties every row that exists.
 */
package com.ibm.datatools.modeler.properties.distinctUDT;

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

public class DistinctUDTType extends DataColumn
{
	private DistinctUserDefinedType m_distinctUDT;
	private Datatype 		m_dataType;	
	
	public DistinctUDTType(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		super(parent, factory, attachedControl);
	}
	
	/**
	 * An empty override, so no generated element is created for a distinct type.
	 */
	protected void AddGeneratedElement(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// Do not add this element
	}
	
	protected void AddElements(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// Add Data Type
		m_dataType = new Datatype(parent, factory, null, new Listener()
		{
			public void handleEvent(Event event)
			{
				onDataTypeChanged(event);
			}
		});
		
		// elements that are enabled or disabled based on the data type
		m_dependentElements = new AbstractGUIElement[3];
		
		// dependentIndex fills the array while attachedIndex trails one behind it. Precision
		// attaches under the data type, scale under element 0 (precision), and the interval
		// qualifier under element 1 (scale).
		int dependentIndex = 0;
		int attachedIndex = 0;
		
		// Add Precision
		m_dependentElements[dependentIndex++] = new Precision(parent, factory, m_dataType.getAttachedControl());
		
		// Add Scale
		m_dependentElements[dependentIndex++] = new Scale(parent, factory, m_dependentElements[attachedIndex++].getAttachedControl());
		
		// Add Interval Qualifier
		m_intervalQualifier = new IntervalQualifier(parent, factory, m_dependentElements[attachedIndex++].getAttachedControl(), new Listener()
		{
			public void handleEvent(Event event)
			{
				onIntervalQualifierChanged(event);
			}
		});
		// The interval qualifier is held in its own field for its listener and also in the
		// dependent array, so it is cleared with the other rows.
		m_dependentElements[dependentIndex++] = m_intervalQualifier;
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		// Casting any object other than a DistinctUserDefinedType throws a ClassCastException.
		m_distinctUDT = (DistinctUserDefinedType)obj;
		m_readOnly = readOnly;
		// A null object returns before clearing, so the previously shown values stay visible.
		if (m_distinctUDT == null)
		{
			return;
		}
		clearControls();
		if (m_distinctUDT != null)
		{
			// Only the data type row is given the object here.
			m_dataType.update(m_distinctUDT, readOnly);
		}

	}

	/**
	 * Elements added after this one attach below the data type row, not below the interval
	 * qualifier.
	 */
	public Control getAttachedControl()
	{
		return m_dataType.getAttachedControl();
	}
	
	public void clearControls()
	{
		if(m_dataType != null)
		{
			m_dataType.clearControls();
		}
		// Null entries are skipped, so clearing works even when not every row has been built.
		int numDependents = m_dependentElements.length;
		for(int curDependent = 0; curDependent < numDependents; curDependent++)
		{
			if(m_dependentElements[curDependent] != null)
			{
				m_dependentElements[curDependent].clearControls();
			}
		}

	}
}
