package com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * The SummaryPage class represents the Summary page UI for a High Performance
 * Unload on selection of a Table object from editor.
 * 
 */
public class SummaryPage extends AbstractTADetailsSection {
	
	public static String copyright() { return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }


	/**
	 * Constructs a summary page.
	 */
	public SummaryPage() {
		super();
	}

	/*
	 * Brief: All the UI components for SummaryPage are created and aligned in
	 * this method.
	 * 
	 * Params: Composite, TabbedPropertySheetPage
	 * 
	 * Return: None
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		IEditorInput ie = null;
		SQLObject sel = null;
		if (page instanceof PropertySheetPage) {
			ie = ((PropertySheetPage) page).getInputEditor();
			Object o = null;
			if (ie != null && ie instanceof TaskAssistantInput) {
				o = ((TaskAssistantInput) ie).getSelectedObj();
			}
			// Only a Table selection is forwarded, and the summary element needs it, because its
			// constructor dereferences the table to find its schema and database.
			if (o instanceof Table) {
				sel = (Table) o;
			}
		}

		// The superclass controls are created before the flat composite so the widget factory used
		// on the next line is available.
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The editor input is cast without a check; a null input passes through unchanged, but the
		// summary element reads its file settings from it.
		addGUIElement(new DB2LuwHPUTableSummaryPage(composite, page.getWidgetFactory(), null, sel, (TaskAssistantInput) ie));
	}
    
	
}
