/*
 * Builds the Adabas column details panel in a tabbed property sheet as a flat form composite
 * holding six GUI elements stacked top to bottom. Each element is built with the previous
 * element's control as its top anchor, so the creation order fixes the vertical order. Each
 * element is registered through addGUIElement.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.adabas;

import com.ibm.datatools.db2.cac.ui.properties.column.ColumnSqlDataType;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class AdabasColumnInfo extends AbstractDMDetailsSection {
	private ColumnSqlDataType sqlDataType = null;

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		
		Composite adabasPanel = getWidgetFactory().createFlatFormComposite(parent);
		
		AdabasFieldName fieldName = null;
		// The first element gets a null anchor. Every later element is placed below whatever its
		// predecessor's getAttachedControl returns, so inserting a row means rewiring the next
		// row's anchor.
		addGUIElement(fieldName = new AdabasFieldName(adabasPanel, page.getWidgetFactory(), null));
		
		AdabasFDTOption fdtOption = null;
		addGUIElement(fdtOption = new AdabasFDTOption(adabasPanel, page.getWidgetFactory(), fieldName.getAttachedControl()));
		
		AdabasRedefines redefines = null;
		addGUIElement(redefines = new AdabasRedefines(adabasPanel, page.getWidgetFactory(), fdtOption.getAttachedControl()));
		
		AdabasRedefinesOffset redefinesOffset = null;
		addGUIElement(redefinesOffset = new AdabasRedefinesOffset(adabasPanel, page.getWidgetFactory(), redefines.getAttachedControl()));
        
		AdabasDateFormat dateFormat = null;
		addGUIElement(dateFormat = new AdabasDateFormat(adabasPanel, page.getWidgetFactory(), redefinesOffset.getAttachedControl()));
		
		addGUIElement(new AdabasTimeFormat(adabasPanel, page.getWidgetFactory(), dateFormat.getAttachedControl()));
	}

	protected ColumnSqlDataType getColumnSqlDataType() {
		return sqlDataType;
	}
}
