/*
 * Builds the task assistant details section for the offline maintenance window. It takes the
 * selected object from the editor input, creates a flat form composite and registers a
 * DB2LuwConfigAutoMaintOfflinePage built on it as this section's GUI element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/*
 * Details section that hosts the offline maintenance window page
 */
public class OfflinePage extends AbstractTADetailsSection {
	
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 " +
        "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
    
    @Override
    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		IEditorInput ie = null;
		SQLObject sel = null;
        // If the sheet page is not a PropertySheetPage, both the editor input and the selection
        // stay null and are passed on as null.
        if (tabbedPropertySheetPage instanceof PropertySheetPage) {
    		ie = ((PropertySheetPage)tabbedPropertySheetPage).getInputEditor();
    		Object o = null;
    		if(ie!= null && ie instanceof TaskAssistantInput){
    			o = ((TaskAssistantInput)ie).getSelectedObj();
    		}
    		if(o instanceof Database){
    			sel = (Database) o;
    		}
    		else{
    			// A non-null object that is not an SQLObject throws ClassCastException here; null
    			// passes through.
    			sel = (SQLObject) o;
    		}
        }
        
        // The base section is set up before its widget factory is used for the composite.
        super.createControls(parent, tabbedPropertySheetPage);
        Composite composite =  getWidgetFactory()
		.createFlatFormComposite(parent);
   
		// The attached control is null, and the editor input must be a TaskAssistantInput or null
		// for this cast to succeed.
		addGUIElement(new DB2LuwConfigAutoMaintOfflinePage(composite, tabbedPropertySheetPage.getWidgetFactory(),
		             null, sel, (TaskAssistantInput)ie));
	}

}
