/*
 * Adds the catalog options controls to a tabbed property details section. The base section's
 * controls are created first. Then, only when the hosting sheet page is this editor framework's
 * PropertySheetPage, a DB2LuwCatalogOptionsPage is added inside a new flat form composite, fed
 * with the editor's task assistant input. Any other sheet page gets only the base controls.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.catalog.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CatalogOptionsPage extends AbstractTADetailsSection {
	
	/**
	 * Return copyright and license information for this particular source code.
	 * Use for ensuring proper legal notifications are retrievable in binary
	 * form.
	 * 
	 * @return java.lang.String
	 */
	static public String copyright() 
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

  public void createControls(Composite parent,
                             TabbedPropertySheetPage aTabbedPropertySheetPage) 
  {
    super.createControls(parent, aTabbedPropertySheetPage);
    
    // This type check guards the cast below, so other TabbedPropertySheetPage types skip the
    // options page instead of failing.
    if (aTabbedPropertySheetPage instanceof PropertySheetPage)
		{
			// The editor's input is cast to TaskAssistantInput, so an input of any other type
			// throws ClassCastException here.
			addGUIElement(new com.ibm.datatools.adm.db2.luw.ui.internal.catalog.pages.DB2LuwCatalogOptionsPage(this.getWidgetFactory().createFlatFormComposite(parent), (TaskAssistantInput)((PropertySheetPage)aTabbedPropertySheetPage).getInputEditor()));
		}
	}
  
}
