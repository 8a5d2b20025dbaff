/*
 * Builds the details section for a column's data type as one MQTDataColumn placed in a flat form
 * composite. The control gets the section's SQL object and read-only flag only when that object is
 * a column with a predefined data type.
 */
package com.ibm.datatools.db2.luw.ui.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details page for PreDefinedDataType 
 */
public class MQTTypeDetails extends AbstractDMDetailsSection {

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);
		Object obj = getSectionSQLObj ();
		MQTDataColumn dtCol;
		// Any other object falls to the three-argument constructor, which gets neither the object
		// nor the read-only flag. That includes null, a non-column, or a column whose type is not
		// a PredefinedDataType.
		if (obj!=null && obj instanceof Column && ((Column)obj).getDataType() instanceof PredefinedDataType) { 
			dtCol = new MQTDataColumn(composite, tabbedPropertySheetPage.getWidgetFactory(), null, isSectionReadOnly(),obj);
		}else {
			// display default data type view 
			 dtCol = new MQTDataColumn(composite, tabbedPropertySheetPage.getWidgetFactory(), null);
		}
		addGUIElement(dtCol);
	}
}
