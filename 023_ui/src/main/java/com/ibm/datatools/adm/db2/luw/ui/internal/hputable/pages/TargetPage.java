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
 * The TargetPage class represents the Target page UI for a High Performance
 * Unload on selection of a Table object from editor.
 * 
 */
public class TargetPage extends AbstractTADetailsSection {

	
	public static String copyright() { return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }
	
	
	/**
	 * Constructs a target page.
	 */
	public TargetPage() {
		super();
	}

	/*
	 * Brief: All the UI components for TargetPage are created and aligned in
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
			// Any selection that is not a Table reaches the target element as null.
			if (o instanceof Table) {
				sel = (Table) o;
			}
		}
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The editor input is cast to TaskAssistantInput without a type check, so any other
		// non-null input type fails here.
		addGUIElement(new DB2LuwHPUTableTargetPage(composite, page.getWidgetFactory(), null, sel, (TaskAssistantInput) ie));
	}
    
	
}
