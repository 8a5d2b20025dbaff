/*
 * Property section that reads the selected SQL object and the task-assistant input from the editor
 * behind the property sheet, builds a DB2LuwApplicationsPage on a flat form composite, and
 * registers it as a GUI element. refresh delegates to the page's fetchAppTable, so createControls
 * must run before any refresh.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.applications.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section that hosts the applications page.
 */
public class ApplicationsPage extends AbstractTADetailsSection {
	/**
	 * Null until createControls runs; refresh dereferences it without a check.
	 */
	private DB2LuwApplicationsPage appPage = null;
	public static String copyright() 
	{
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with Example Vendor Inc.";		 //$NON-NLS-1$
	}

	/**
	 * sel and ie stay null unless the sheet is a PropertySheetPage whose editor input is a
	 * TaskAssistantInput. With a null sel the page keeps no database, and fetchAppTable returns
	 * without loading rows.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		 SQLObject sel = null;
		 IEditorInput ie = null;
		 if ( tabbedPropertySheetPage instanceof PropertySheetPage )
		 {
			 ie = ((PropertySheetPage)tabbedPropertySheetPage).getInputEditor();
			 if ( ie != null && ie instanceof TaskAssistantInput )
				 sel = (SQLObject)((TaskAssistantInput)ie).getSelectedObj();
		 }
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		appPage = new DB2LuwApplicationsPage(
				composite,
				tabbedPropertySheetPage.getWidgetFactory(),
				null,
				sel,
				(TaskAssistantInput)ie
			);
		addGUIElement(appPage);
	}

	/**
	 * Re-runs the applications query, so each refresh of the section reloads rows from the
	 * database instead of reusing the cached list.
	 */
	public void refresh() {
		appPage.fetchAppTable();
	}

}
