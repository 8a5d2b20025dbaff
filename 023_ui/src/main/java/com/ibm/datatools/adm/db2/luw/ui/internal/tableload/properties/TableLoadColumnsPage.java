/*
 * Creates the tabbed-property section for the table-load columns step by placing a
 * DB2LuwTableLoadColumnsPage inside a flat form composite and adding it as a GUI element. The task
 * input and the selected object are taken from the editor behind the property sheet page.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableLoadColumnsPage extends AbstractTADetailsSection {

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
	public TableLoadColumnsPage() {
		super();
	}

	/**
	 * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite,org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Both stay null unless the sheet page is a PropertySheetPage whose editor input is a
		// TaskAssistantInput, and in that case the child page is built with nulls.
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
		// Superclass controls are created first; the child then goes into a fresh composite from
		// the section's own widget factory, while its constructor receives the sheet page's
		// factory.
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);

		DB2LuwTableLoadColumnsPage tableLoadColumnsPage = new DB2LuwTableLoadColumnsPage(
				composite, tabbedPropertySheetPage.getWidgetFactory(), null,
				sel, (TaskAssistantInput) ie);
		addGUIElement(tableLoadColumnsPage);
	}
}
