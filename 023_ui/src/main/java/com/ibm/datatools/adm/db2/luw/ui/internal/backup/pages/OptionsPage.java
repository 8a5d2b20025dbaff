/*
 * Wraps a DB2LuwBackupdbOptionsPage element in this section. The selected Database or
 * LUWTableSpace is taken from the editor input when the sheet is a PropertySheetPage. After the
 * superclass has created its controls, the element is built on a fresh flat form composite and
 * registered with addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class OptionsPage extends AbstractTADetailsSection {

	public static String copyright() { return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; }

	public OptionsPage() {
		super();
	}

	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tsPropertySheetPage) {

		IEditorInput inputEditor = null;
		Object input = null;

		// Without a PropertySheetPage there is no editor input, so the element receives null for
		// both the input and the selection.
		if (tsPropertySheetPage instanceof PropertySheetPage) {
			inputEditor = ((PropertySheetPage) tsPropertySheetPage).getInputEditor();
			Object inputSel = null;
			if(inputEditor != null && inputEditor instanceof TaskAssistantInput) {
				inputSel = ((TaskAssistantInput)inputEditor).getSelectedObj();
			}
			// Only databases and table spaces are passed through; any other selection becomes
			// null.
			if(inputSel instanceof Database) {
				input = (Database)inputSel;
			} else if(inputSel instanceof LUWTableSpace){
				input = (LUWTableSpace)inputSel;
			}
		}
		super.createControls(parent, tsPropertySheetPage);
		
		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);
		
		// The editor input is cast to TaskAssistantInput here, which fails for any other non-null
		// input type.
		addGUIElement(new DB2LuwBackupdbOptionsPage(composite, 
				tsPropertySheetPage.getWidgetFactory(), null, 
				(SQLObject)input, (TaskAssistantInput)inputEditor));
    }


}
