/*
 * Creates the tabbed-property section for the table-load files step by building a
 * DB2LuwTableLoadFilesPage inside a flat form composite and adding it as a GUI element. The
 * selected object and task input passed to that page come from the editor behind the property
 * sheet page.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableLoadFilesPage extends AbstractTADetailsSection {

	/**
	 * copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Acme Ltd. " + //$NON-NLS-1$ 
				"5724-X85 " + //$NON-NLS-1$ 
				"\u00a9 Copyright Acme Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$ 
	}

	/**
	 * constructor
	 */
	public TableLoadFilesPage() {
		super();
	}

	/**
	 * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite,org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Null unless the sheet page is a PropertySheetPage with a TaskAssistantInput as editor
		// input; the child page gets whatever is found.
		SQLObject sel = null;
		IEditorInput ie = null;

		if (tabbedPropertySheetPage instanceof PropertySheetPage) {
			ie = ((PropertySheetPage) tabbedPropertySheetPage)
					.getInputEditor();
			if (ie != null && ie instanceof TaskAssistantInput) {
				sel = (SQLObject) ((TaskAssistantInput) ie)
						.getSelectedObj();
			}
		}
		// Superclass setup runs first so the section's widget factory can then create the child's
		// composite.
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);

		DB2LuwTableLoadFilesPage tableLoadFilesPage = new DB2LuwTableLoadFilesPage(
				composite, tabbedPropertySheetPage.getWidgetFactory(), null,
				sel, (TaskAssistantInput) ie);
		addGUIElement(tableLoadFilesPage);
	}
}
