/*
 * Adds a DB2LuwTableLoadOptionsPage to a section of a tabbed property sheet. It reads the editor
 * input and its selected SQLObject from the sheet, lets the superclass build its controls, then
 * wraps the inner page in a flat form composite and registers it with addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableLoadOptionsPage extends AbstractTADetailsSection {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		SQLObject sel = null;
		IEditorInput ie = null;
		
		if (tabbedPropertySheetPage instanceof PropertySheetPage) {
			// Only a PropertySheetPage exposes the input editor, so any other tabbed sheet skips
			// this lookup.
			ie = ((PropertySheetPage) tabbedPropertySheetPage).getInputEditor();
			if (ie != null && ie instanceof TaskAssistantInput) {
				sel = (SQLObject)((TaskAssistantInput) ie).getSelectedObj();
			}
		}
		
		super.createControls(parent, tabbedPropertySheetPage);
		// The composite comes from this section's factory, while the inner page receives the
		// sheet's own factory.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);		
		addGUIElement(new DB2LuwTableLoadOptionsPage(composite, tabbedPropertySheetPage
				.getWidgetFactory(), null, sel,  (TaskAssistantInput) ie));		
	}		
}
