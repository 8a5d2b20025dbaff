/*
 * Contributes a details section that hosts an ExportTableSchedulePage built on a flat form
 * composite.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.pages.ExportTableSchedulePage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SchedulePage extends AbstractTADetailsSection {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		IEditorInput ie = null;
		// ie stays null unless the sheet page is a PropertySheetPage.
		if( aTabbedPropertySheetPage instanceof PropertySheetPage )
			ie = ((PropertySheetPage) aTabbedPropertySheetPage).getInputEditor();

		// Add initial page
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Passes null as the attached control and no selected object; the cast requires the editor
		// input to be a TaskAssistantInput or null.
		addGUIElement( new ExportTableSchedulePage(composite, aTabbedPropertySheetPage.getWidgetFactory(),null, (TaskAssistantInput)ie ));
	}

}
