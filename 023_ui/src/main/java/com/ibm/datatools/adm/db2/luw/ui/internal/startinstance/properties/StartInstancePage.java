package com.ibm.datatools.adm.db2.luw.ui.internal.startinstance.properties;

import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The StartInstancePage is the details page section used to define the settings
 * of a Start Instance action. It will be used in conjunction with an instance
 * of the StartInstanceTA Task Assistant.
 */

public class StartInstancePage extends AbstractTADetailsSection {
	
	/**
	 * This method will create the different controls of this page. For
	 * LUW, this will consist of an instance name text box.
	 */
	
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		// The base section must be set up first because getWidgetFactory below depends on it.
		super.createControls(parent, page.getWidgetFactory());
		
		Instance sel = null;
		IEditorInput ie = null;
		
		// For any other page type, sel and ie stay null and the page is built with a null input,
		// which the DB2LuwStartInstancePage constructor does not accept.
		if (page instanceof PropertySheetPage) {
			ie = ((PropertySheetPage) page).getInputEditor();
			// sel stays null when the task assistant was opened on a database.
			if (ie instanceof TaskAssistantInput && ((TaskAssistantInput)ie).getSelectedObj() instanceof Instance) {
				sel = (Instance) ((TaskAssistantInput)ie).getSelectedObj();
			}
		}		
		
		// First get a client composite for displaying the page contents.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// Let DB2LuwStartInstancePage handle the composite from here.
		addGUIElement(new DB2LuwStartInstancePage(composite, page.getWidgetFactory(), 
				                                   null, sel,
				                                   (TaskAssistantInput)ie));
		
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
