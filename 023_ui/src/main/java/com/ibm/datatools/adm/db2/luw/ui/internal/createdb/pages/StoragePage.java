/*
 * Adds a DB2LuwCreateStoragePage element to a tab of the task assistant's property sheet.
 * createControls reads the editor input from the page, keeps the selected object only when it is a
 * Database or LUWTableSpace, calls the superclass to create its controls, then wraps the element
 * in a flat form composite.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class StoragePage extends AbstractTADetailsSection {
	
	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}
	
	public StoragePage() {
		super();
	}

	
	/**
	 * Creates the contents for this tab 
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		IEditorInput editorInput=null;
		//take the selection from the task assistant input
		Object selectedObject = null;
		// This is the editor package's PropertySheetPage, not the one in this package; for other
		// page types the element receives a null input and a null selection.
		if(page instanceof com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage){
			editorInput = ((com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage)page).getInputEditor();
			Object selectedObj = null;
			if(editorInput!=null && (editorInput instanceof TaskAssistantInput)){
				selectedObj = ((TaskAssistantInput)editorInput).getSelectedObj();			
			}
			//keep the selected object only if it is a database or table space
			if(selectedObj instanceof Database){
				selectedObject = (Database)selectedObj;
			}else if(selectedObj instanceof LUWTableSpace){
				selectedObject = (LUWTableSpace)selectedObj;
			}
		}
		super.createControls(parent, page);
		// The composite comes from this section's widget factory while the element gets the page's
		// factory.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Casting the input throws ClassCastException if it is not a TaskAssistantInput; null
		// passes through.
		addGUIElement(new DB2LuwCreateStoragePage(composite, page.getWidgetFactory(), null, (SQLObject) selectedObject,(TaskAssistantInput)editorInput));
	}

}
