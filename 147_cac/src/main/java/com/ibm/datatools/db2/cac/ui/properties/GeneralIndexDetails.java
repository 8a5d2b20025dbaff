/*
 * Builds the general details section of an index's property page. It creates a flat form composite
 * holding three GUI elements stacked top to bottom: the alternate-index checkbox, the DS/DD radio
 * pair and the file name field. Each element is anchored below the attached control of the one
 * before it, so they must be created in this order. Each element also receives this section, so it
 * can reach its siblings through the protected getters.
 */
package com.ibm.datatools.db2.cac.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GeneralIndexDetails extends AbstractDMDetailsSection
{
	IndexAlternateType alternatePage = null;
	IndexDataSetType dsNamePage = null;
	IndexParamName paramName = null;

	public GeneralIndexDetails()
	{
		super();
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);

		alternatePage = new IndexAlternateType(composite,tabbedPropertySheetPage
				.getWidgetFactory(), null,this);
		addGUIElement(alternatePage);

		dsNamePage = new IndexDataSetType(composite,tabbedPropertySheetPage
				.getWidgetFactory(),alternatePage.getAttachedControl(),this);
		addGUIElement(dsNamePage);

		paramName = new IndexParamName(composite,tabbedPropertySheetPage
				.getWidgetFactory(),dsNamePage.getAttachedControl(),this);
		addGUIElement(paramName);
	}
	protected IndexDataSetType getIndexDataSetType(){
		return dsNamePage;
	}
	protected IndexParamName getIndexParamName(){
		return paramName;
	}
}
