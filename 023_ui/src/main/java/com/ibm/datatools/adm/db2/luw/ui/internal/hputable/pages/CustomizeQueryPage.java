/*
 * Details section that finds the table chosen in the editor and hosts a
 * DB2LuwHPUTableCustomizeQueryPage for it. createControls first reads the editor input from the
 * sheet page when that page is a PropertySheetPage, and keeps the selected object only if it is a
 * Table. It then lets the superclass build its controls, creates a flat form composite and
 * registers the new page as a GUI element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class CustomizeQueryPage extends AbstractTADetailsSection {
	public static String copyright() { return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; } //$NON-NLS-1$

	/**
	 * Builds the customize query page for the table selected in the editor input.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
	 
		IEditorInput ie = null;
		
		SQLObject sel = null;
		
		// Only a PropertySheetPage exposes the editor input here; for any other sheet page both ie
		// and sel stay null.
		if((Object)tabbedPropertySheetPage instanceof PropertySheetPage) {
			ie = ((PropertySheetPage)(Object)tabbedPropertySheetPage).getInputEditor();			
			Object o = null;
			if (ie != null && ie instanceof TaskAssistantInput) {
				o = ((TaskAssistantInput)ie).getSelectedObj();
			}
			// A selection that is null or not a Table leaves sel null, and the customize page is
			// built with a null selection.
			if (o instanceof Table) {
				sel = (Table)o;
			}
			
		}
		
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		// When ie is null the cast yields null, but a non-null input of another type throws
		// ClassCastException here.
		DB2LuwHPUTableCustomizeQueryPage ticPage = new DB2LuwHPUTableCustomizeQueryPage(composite, tabbedPropertySheetPage.getWidgetFactory(),
		null, sel, (TaskAssistantInput)ie);									
		
		addGUIElement(ticPage);
	}

}
