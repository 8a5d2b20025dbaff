/*
 * Builds a tabbed property section for an IMS column. Its one element is the segment name field,
 * placed in a new flat form composite.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class IMSColumnInfo extends AbstractDMDetailsSection{

	private ColumnSqlDataType sqlDataType = null;

	public IMSColumnInfo() {
		super();
	}


	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		// Elements are created on this composite and registered through addGUIElement, so the base
		// section can manage them.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// segment name of the column
		addGUIElement(new ImsColumnSegmentNameProp(composite,
				aTabbedPropertySheetPage.getWidgetFactory(), null));
	}


	protected ColumnSqlDataType getColumnSqlDataType()
	{
		return this.sqlDataType;
	}


}
