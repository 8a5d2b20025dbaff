package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The DataType details section, includes all details on the data type for a
 * column
 * 
 */
public class TypeDetails extends AbstractDMDetailsSection {

	/**
	 * Creates the section's composite and adds a single data column GUI
	 * element to it via addGUIElement.
	 * 
	 * @param parent
	 *            The containing composite interested in changes in the
	 *            WidgetFactory
	 * @param page
	 *            The parent property sheet page, that we will use to access the
	 *            WidgetFactory
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		// The base section must be set up first so getWidgetFactory and getSectionSQLObj can be
		// used below.
		super.createControls(parent, page.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);

		Object obj = getSectionSQLObj();
		
		DataColumn dataCol = null;
		// if it's a predefined datatype, pass the read only state and the object to the data column
		if(obj != null && obj instanceof Column && ((Column) obj).getDataType() instanceof PredefinedDataType)
		{
			dataCol = new DataColumn(composite, page.getWidgetFactory(), null, isSectionReadOnly(), obj);
		}
		else
		{
			// Other objects get a bare data column that receives its object later.
			dataCol = new DataColumn(composite, page.getWidgetFactory(), null); 
		}
		
		addGUIElement(dataCol);
	}

}
