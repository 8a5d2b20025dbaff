/*
 * Supplies the rebind "Options" tab. It adds the options form only when the tabbed page is a
 * PropertySheetPage, because only that page supplies the task assistant input the form writes to.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rebind.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/** 
 * ADM "Options" tab for Rebind
 */
public class RebindOptionsPage extends AbstractTADetailsSection {


    /**
     * @return the copyright
     */
    public static String copyright() {
        return "Licensed Materials - Property of Northwind Systems 5724-X85 © Copyright Northwind Systems Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd."; //$NON-NLS-1$
    }
    
    /**
     * Create a RebindOptionsPage section
     */
    public void createControls(Composite parent, TabbedPropertySheetPage part)
    {
        super.createControls(parent, part);
        
        // Casting through Object keeps this test and the cast below legal Java whatever the
        // declared types. When the test fails, the tab keeps only what the superclass created.
        if ((Object) part instanceof PropertySheetPage) {
            addGUIElement(		
                    new DB2LuwRebindOptionsPage(
    					getWidgetFactory().createFlatFormComposite(parent), 
    					// pass in the input from the property sheet page
	                    (TaskAssistantInput) ((PropertySheetPage) (Object) part).getInputEditor()));    
        }
    }
    
}
