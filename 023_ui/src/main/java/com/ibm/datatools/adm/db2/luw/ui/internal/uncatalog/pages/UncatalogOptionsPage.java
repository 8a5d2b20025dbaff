/*
 * Sets up the details section for the uncatalog task by building the base controls and then adding
 * the uncatalog options form as a GUI element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The main page for the uncatalog TA
 */
public class UncatalogOptionsPage extends AbstractTADetailsSection {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	}

	/**
	 * Creates the form page used to gather information for uncataloging a
	 * database or node.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		// Base controls are built first. The options form is added only when the page is a
		// PropertySheetPage, because the task input comes from that page's input editor; for any
		// other page the section keeps just the base controls.
		super.createControls(parent, page);
		if (page instanceof PropertySheetPage)
			addGUIElement(new DB2LuwUncatalogOptionsPage(
					getWidgetFactory().createFlatFormComposite(parent),
					(TaskAssistantInput) ((PropertySheetPage) page)
							.getInputEditor()));
	}
}
