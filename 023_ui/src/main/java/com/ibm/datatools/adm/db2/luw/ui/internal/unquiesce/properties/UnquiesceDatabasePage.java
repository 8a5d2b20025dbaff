/*
 * Supplies the properties section that hosts DB2LuwUnquiesceDatabasePage. createControls reads the
 * editor input and the selected SQL object from the page, but only when the page is a
 * PropertySheetPage. It then lets the superclass build its controls, creates a flat form
 * composite, and builds the database page inside it. Finally it registers that page with
 * addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Contributed properties page for Unquiesce Databases
 * 
 */
public class UnquiesceDatabasePage 
	extends AbstractTADetailsSection
{
	/**
     * This method is included for tracking the copyright.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. " +
        		"All Rights Reserved. " +
        		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        		"GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
    
    //*******************************************************************
  	//Methods
  	//*******************************************************************
	/**
     * Creates the basic structure of the properties view.
     */
    @Override
	public void createControls( Composite parent,
								TabbedPropertySheetPage page )
    {
    	// Both stay null unless the page is a PropertySheetPage whose editor input is a
    	// TaskAssistantInput.
    	SQLObject sel = null;
        IEditorInput ie = null;
        
    	if( page instanceof PropertySheetPage ){
    		ie = ((PropertySheetPage)page).getInputEditor();
    		if( ie != null && ie instanceof TaskAssistantInput ){
    			    sel = (SQLObject)((TaskAssistantInput)ie).getSelectedObj();
    		}
    	}
    	// The superclass runs first so that getWidgetFactory is ready before the composite is
    	// created.
    	super.createControls( parent, page );
    	// create the parent for all the ctrls
    	Composite composite =  getWidgetFactory().createFlatFormComposite(parent);
    	// No attached control is passed, so the page places its content using only its own form
    	// layout.
    	DB2LuwUnquiesceDatabasePage tempPage = new DB2LuwUnquiesceDatabasePage(	composite,
    																			page.getWidgetFactory(),
    																			null,
    																			sel,
    																			(TaskAssistantInput)ie );

    	// Registering the page as a GUI element lets the section manage it along with its other
    	// elements.
    	addGUIElement(tempPage);
    }
}
