package com.ibm.datatools.db2.zseries.ui.properties.associativeArrayUDT;

import com.ibm.datatools.modeler.properties.column.DataColumn;
import com.ibm.datatools.modeler.properties.column.IntervalQualifier;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class holds both <code>IndexDataType</code> and <code>ArrayDataType</code> for data Type drop down 
 *
 */

public class IndexArrayType extends DataColumn{
	private IndexDataType myIndexDataType;
	private ArrayDataType myArrayDataType;
	

	/**
	 * Constructor
	 * 
	 * @param c Composite
	 * @param widgetFactory TabbedPropertySheetWidgetFactory
	 * @param topControl Control
	 */
	public IndexArrayType(Composite c, TabbedPropertySheetWidgetFactory widgetFactory,
			Control topControl) {
		super(c, widgetFactory, topControl);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(c, "com.ibm.datatools.modeler.arraytype.properties.arraytype_details");
	
	}
	
	/**
	 * Method to override AddGeneratedElement method defined in DataColumn class.
	 * 
	 * @param composite Composite
	 * @param widgetFactory TabbedPropertySheetWidgetFactory
	 * @param topControl Control
	 */
	protected void AddGeneratedElement(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory,
			Control topControl) {
	}
	
	/**
	 * Adds the IndexDataType element with a datatype change listener, followed by
	 * the length/precision, scale and interval qualifier elements
	 * 
	 * @param c Composite
	 * @param factory TabbedPropertySheetWidgetFactory
	 * @param topControl Control
	 */
	protected void AddElements(Composite c, TabbedPropertySheetWidgetFactory factory,
			Control topControl) {
	
		myIndexDataType = new IndexDataType(c, factory, null, new Listener() {
			public void handleEvent(Event paramEvent) {
				onDataTypeChanged(paramEvent);
			}
		}
		);
		
				
		// Holds exactly three dependents: length/precision, scale and the interval qualifier,
		// filled in that order below.
		m_dependentElements = new AbstractGUIElement[3];
		
			
		int count = 0;
		int dependentCount = 0;
		
		
		// Each dependent is laid out under the control of the one before it, so the order of
		// creation sets the vertical stacking; dependentCount trails count by one to reach the
		// previous element.
		m_dependentElements[count++] = new IndexTypeLengthAndPrecision(c, factory, 
     		myIndexDataType.getAttachedControl());
			m_dependentElements[count++] = new IndexTypeScale(
	    	c,
	    	factory,
	    	m_dependentElements[dependentCount++].getAttachedControl());
			 // The interval qualifier is kept in m_intervalQualifier as well as in the array so
			 // that the inherited handling can reach it directly.
			 m_intervalQualifier = new IntervalQualifier(
	    	c,
	    	factory,
	    	m_dependentElements[dependentCount++].getAttachedControl(),
	    	new Listener() {
	                public void handleEvent(Event evt) {
	                    onIntervalQualifierChanged(evt);
	                }
	            });
	    	 m_dependentElements[count++] =  m_intervalQualifier;
	}
	
	/**
	 * Given an ArrayType, checks if the arraydata exists and calls clearcontrols
	 * and updates myIndexDataType contains here with myarrayType(data)
	 * 
	 * @param obj SQLObject
	 * @param readOnly boolean
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		// The cast takes place before the null check, so a null obj is accepted but any non-null
		// object that is not a ZSeriesArrayDataType throws ClassCastException.
		myArrayDataType = (ZSeriesArrayDataType)obj;
		m_readOnly = readOnly;
		// A null object leaves the controls as they were, since the read-only flag is still
		// recorded above.
		if (myArrayDataType == null)
			return;
		// The combo is emptied before the index element refreshes, so items from a previously
		// shown array cannot stay behind.
		clearControls();
		myIndexDataType.update(myArrayDataType,readOnly);
	}


	/**
	 * Target of the listener handed to IndexDataType, so index type changes flow into the
	 * inherited refresh of the dependent elements.
	 */
	public void onDataTypeChanged(org.eclipse.swt.widgets.Event e)
	{
		super.onDataTypeChanged(e);
	}
	
	
}
