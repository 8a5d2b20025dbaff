/*
 * Builds the property section for a column that sits in an array: a flat form composite holding
 * seven GUI elements for depend-on, maximum occurs, null-all, array null value, null column, array
 * offset and length. Each element after the first receives the previous element's attached control
 * as its top element, so the construction order fixes their vertical order. Every element is
 * registered through addGUIElement. The three null-related elements are also kept in fields for
 * subclasses.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section holder for classic array specific UI elements 
 */
public class ClassicArrayInfo extends AbstractDMDetailsSection {

	/**
	 * Assigned only in createControls, so these fields and their getters stay null until that
	 * method has run.
	 */
	private ColumnNullAll fNullAll;
	private ColumnArrayNullValue fNullValue;
	private ColumnNullColumn fNullColumn;

	public void createControls(Composite parent, 
			TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// The first element has no control above it, so it gets null as its top element; it also
		// gets this section.
		ColumnDependOn dependOn = new ColumnDependOn(composite, page.getWidgetFactory(), null, this);
		addGUIElement(dependOn);

		ColumnMaximumOccurs maximumOccurs = new ColumnMaximumOccurs(composite, page.getWidgetFactory(), dependOn.getAttachedControl());
		addGUIElement(maximumOccurs);

		// Null-all is the only element besides depend-on that is handed this section.
		fNullAll = new ColumnNullAll(composite, page.getWidgetFactory(),
				maximumOccurs.getAttachedControl(), this);
		addGUIElement(fNullAll);
		
		fNullValue = new ColumnArrayNullValue(composite, page.getWidgetFactory(), fNullAll.getAttachedControl());
		addGUIElement(fNullValue);

		fNullColumn = new ColumnNullColumn(composite, page.getWidgetFactory(), fNullValue.getAttachedControl());
		addGUIElement(fNullColumn);

		ColumnArrayOffset arrayOffset = new ColumnArrayOffset(composite, page.getWidgetFactory(), fNullColumn.getAttachedControl());
		addGUIElement(arrayOffset);

		addGUIElement(new ColumnArrayLength(composite, page.getWidgetFactory(), arrayOffset.getAttachedControl()));
	}

    /**
     * Returns the instance created in createControls, or null before that call.
     */
    protected ColumnNullAll getColumnNullAll() {
    	return fNullAll;
    }
    
    protected ColumnArrayNullValue getColumnNullValue() {
    	return fNullValue;
    }

    protected ColumnNullColumn getColumnNullColumn() {
    	return fNullColumn;
    }
}
