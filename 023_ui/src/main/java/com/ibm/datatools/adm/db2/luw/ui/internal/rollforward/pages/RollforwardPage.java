/*
 * Builds the main rollforward section. It reads the selected database or table space out of the
 * editor input, then creates a DB2LuwRollforwardPage for it on a flat composite under the parent,
 * sharing the same task input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.pages;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RollforwardPage extends AbstractTADetailsSection {
	
	
	/**
	 * Obtain the licensed materials warning for this module.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
    }
	
	/**
     *  Creates the controls of this section.
     */
	@Override
	public void createControls(Composite parent,
    		TabbedPropertySheetPage page) {

    		IEditorInput ie = null;
    		Object o = null;
    		// Going through Object lets the check compile regardless of how the two page types
    		// relate. If the page is not a PropertySheetPage, a null input and a null selection
    		// are handed on.
    		if ((Object) page instanceof PropertySheetPage) {
    			ie = ((PropertySheetPage) (Object) page).getInputEditor();
    			Object o1 = null;
    			if (ie != null && ie instanceof TaskAssistantInput) {
    				o1 = ((TaskAssistantInput) ie).getSelectedObj();
    								}
    			// A selected object that is neither a database nor a table space, or no object at
    			// all, leaves o null.
    			if ( o1 instanceof Database ) {
    				o = ( Database ) o1;
    			} else if ( o1 instanceof LUWTableSpace ) {
    				o = ( LUWTableSpace ) o1;
    			}
    		}
    		// Runs before the composite below is created.
    		super.createControls(parent, page);

    		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    		// A non-null editor input that is not a TaskAssistantInput makes the cast in this call
    		// throw ClassCastException.
    		DB2LuwRollforwardPage rollforwardPage = new DB2LuwRollforwardPage(
            		composite, 
            		page.getWidgetFactory(), 
            		null, // attachedControl
            		(SQLObject) o, 
            		(TaskAssistantInput) ie
            		);
    		// Registers the rollforward element with this section.
    		addGUIElement(rollforwardPage);
    	}
	}
