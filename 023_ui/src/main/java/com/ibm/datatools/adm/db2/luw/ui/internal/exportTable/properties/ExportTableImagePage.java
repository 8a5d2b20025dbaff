/*
 * Contributes a details section that hosts an ExportTableIntroductionPage, passing it the selected
 * object from the task-assistant input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.pages.ExportTableIntroductionPage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ExportTableImagePage extends AbstractTADetailsSection {

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// Cast without an instanceof check, so the sheet page must be a PropertySheetPage here.
		IEditorInput ie = ((PropertySheetPage)aTabbedPropertySheetPage).getInputEditor();
		SQLObject sel = null;
		// sel stays null when there is no editor input or it is not a TaskAssistantInput.
		if( ie != null && ie instanceof TaskAssistantInput )
			sel = (SQLObject)((TaskAssistantInput)ie).getSelectedObj();
		
		// Add image page
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The same composite serves as parent and attached control; the input cast requires a
		// TaskAssistantInput or null.
		addGUIElement( new ExportTableIntroductionPage(composite, aTabbedPropertySheetPage.getWidgetFactory(),composite, sel, (TaskAssistantInput)ie ));
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
