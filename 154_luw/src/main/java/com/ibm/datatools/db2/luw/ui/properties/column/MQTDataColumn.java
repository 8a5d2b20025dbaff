/*
 * Builds the data-column property control for materialized query table columns. It reuses
 * DataColumn unchanged except that its primary-key control is an MQTPrimaryKey, and both
 * constructors pass their arguments straight to DataColumn.
 */
package com.ibm.datatools.db2.luw.ui.properties.column;

import com.ibm.datatools.db2.internal.ui.properties.column.DataColumn;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * @see {@link MQTColumnsDetailsFilter}
 */
public class MQTDataColumn extends DataColumn {
	
	/**
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public MQTDataColumn(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
	}
	/**
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 * @param readOnly
	 * @param SQLObj
	 */
	public MQTDataColumn(Composite composite,
			TabbedPropertySheetWidgetFactory factory,
			Control attachedControl, boolean readOnly, Object SQLObj) {
		super(composite, factory, attachedControl, readOnly, SQLObj);
	}
	
	/**
	 * Overrides the DataColumn hook so the primary-key element made for the given composite,
	 * factory and attached control is the MQT-specific MQTPrimaryKey instead of the inherited one.
	 */
	protected AbstractGUIElement getPrimaryKeyControl(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		return new MQTPrimaryKey(composite, factory, attachedControl);
	}
}
