/*
 * Builds the property section for an SQL array type: an element-count field at the top, a
 * base-type combo below it, then length/precision, scale and interval-qualifier controls stacked
 * in that order. update binds the section to an ArrayDataType and refreshes the count field and
 * then the combo. The combo's refresh fires its callback, which reaches onDataTypeChanged and from
 * there the DataColumn implementation.
 */
package com.ibm.datatools.modeler.arraytype.properties;

import com.ibm.datatools.modeler.arraytype.properties.column.BaseTypeLengthAndPrecision;
import com.ibm.datatools.modeler.arraytype.properties.column.BaseTypeScale;
import com.ibm.datatools.modeler.arraytype.properties.column.Elements;
import com.ibm.datatools.modeler.properties.column.DataColumn;
import com.ibm.datatools.modeler.properties.column.IntervalQualifier;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Class for Array Type properties.
 * 
 */
public class ArrayType extends DataColumn {

	private BaseDataType m_BaseDataType;
	private Elements m_Elements;
	private ArrayDataType m_ArrayDataType;


	/**
	 * Constructor for ArrayType.
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param lastControl
	 */
	public ArrayType(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Control lastControl) {
		super(parent, widgetFactory, lastControl);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				parent, "com.ibm.datatools.modeler.arraytype.properties.arraytype_details"); //$NON-NLS-1$		
	}

	
	/**
	 * Empty override, so this hook contributes no controls to the array-type section.
	 */
	protected void AddGeneratedElement(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Control lastControl) {
	}

	
	/**
	 * Add UI elements.
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param lastControl
	 */
	protected void AddElements(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Control lastControl) {
		// Null is passed as the anchor, but the Elements constructor places its field at fixed
		// form offsets at the top, so it becomes the first row.
		m_Elements = new Elements(parent, widgetFactory, null);

		// The combo lays out under the count field, and its callback reaches onDataTypeChanged
		// each time a base type is loaded or picked.
		m_BaseDataType = new BaseDataType(parent, widgetFactory, m_Elements
				.getAttachedControl(), new Listener() {
			public void handleEvent(Event arg0) {
				ArrayType.this.onDataTypeChanged(arg0);
			}
		});
		
		// Exactly three slots: length/precision, scale and interval qualifier. Each new control
		// anchors to the control in the slot before it, so the slots must be filled in this order.
		// baseTypeIndex trails dependentElementIndex by one: the reads hit 0 and then 1, while the
		// writes go to 0, 1 and 2.
		m_dependentElements = new AbstractGUIElement[3];
		int dependentElementIndex = 0, baseTypeIndex = 0;
		m_dependentElements[dependentElementIndex++] = new BaseTypeLengthAndPrecision(
				parent, widgetFactory, m_BaseDataType.getAttachedControl());
		
		m_dependentElements[dependentElementIndex++] = new BaseTypeScale(parent,
				widgetFactory,
				(Control) m_dependentElements[baseTypeIndex++].getAttachedControl());
		
		// The qualifier is kept in its own field as well as in slot 2, and its edits go to
		// onIntervalQualifierChanged.
		m_intervalQualifier = new IntervalQualifier(parent, widgetFactory, 
				(Control) m_dependentElements[baseTypeIndex++].getAttachedControl(), 
				new Listener(){
				      public void handleEvent(Event arg0)
				      {
				          onIntervalQualifierChanged( arg0 );
				      }});
		m_dependentElements[dependentElementIndex++] = m_intervalQualifier;
	}
	
	
	/**
	 * Update variable.
	 * 
	 * @param databaseElement
	 * @param isReadOnly
	 */
	public void update(SQLObject databaseElement, boolean isReadOnly) {
		// The cast is unchecked, so any element that is not an ArrayDataType fails here with
		// ClassCastException. The read-only flag is stored before the null test, so it is kept
		// even when a null element leaves the controls untouched.
		m_ArrayDataType = (ArrayDataType) databaseElement;
		m_readOnly = isReadOnly;

		if (null == m_ArrayDataType)
			return;

		// The inherited controls are cleared first, then the count field is refreshed, then the
		// base-type combo, whose update fires the data-type callback last.
		clearControls();
		m_Elements.update(m_ArrayDataType, isReadOnly);
		m_BaseDataType.update(m_ArrayDataType, isReadOnly);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.column.DataColumn#onDataTypeChanged(org.eclipse.swt.widgets.Event)
	 */
	@Override
	public void onDataTypeChanged(Event datatypeChanged) {
		// Public override that only delegates, so the anonymous listener in AddElements can call
		// it.
		super.onDataTypeChanged(datatypeChanged);
	}
}
