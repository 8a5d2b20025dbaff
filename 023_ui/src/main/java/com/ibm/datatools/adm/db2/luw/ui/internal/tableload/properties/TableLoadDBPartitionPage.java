/*
 * Creates the tabbed-property section for the table-load database partition step: it reads the
 * task input and selected object from the property sheet page's editor, then builds a
 * DB2LuwTableLoadDBPartitionPage in a flat form composite and adds it as a GUI element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableLoadDBPartitionPage extends AbstractTADetailsSection {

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
	public TableLoadDBPartitionPage() {
		super();
	}

	/**
	 * @see com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection#createControls(org.eclipse.swt.widgets.Composite,org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// Left null when the sheet page is not a PropertySheetPage or its editor input is not a
		// TaskAssistantInput; the child page then receives these nulls.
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
		// The superclass must build its controls before getWidgetFactory is used for the child's
		// composite.
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);

		DB2LuwTableLoadDBPartitionPage tableLoadDBPartitionPage = new DB2LuwTableLoadDBPartitionPage(
				composite, tabbedPropertySheetPage.getWidgetFactory(), null,
				sel, (TaskAssistantInput) ie);
		addGUIElement(tableLoadDBPartitionPage);
	}
}
