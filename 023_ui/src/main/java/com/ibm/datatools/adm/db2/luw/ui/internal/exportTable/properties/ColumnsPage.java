/*
 * Contributes a details section that hosts an ExportTableColumnsPage, handing it the object
 * selected in the task-assistant input, or null when none can be found.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.pages.ExportTableColumnsPage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ColumnsPage extends AbstractTADetailsSection {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The selection is read only when the sheet page is a PropertySheetPage and its editor
		// input is a TaskAssistantInput; otherwise sel stays null.
		IEditorInput ie = null;
		SQLObject sel = null;
		if( aTabbedPropertySheetPage instanceof PropertySheetPage )
			ie = ((PropertySheetPage) aTabbedPropertySheetPage).getInputEditor();
		if( ie != null && ie instanceof TaskAssistantInput )
			sel = (SQLObject)((TaskAssistantInput)ie).getSelectedObj();

		// Add initial page
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The same composite is passed as both parent and attached control; the final cast
		// requires the editor input to be a TaskAssistantInput or null.
		addGUIElement( new ExportTableColumnsPage(composite, aTabbedPropertySheetPage.getWidgetFactory(), composite, sel, (TaskAssistantInput)ie ));
	}
}
