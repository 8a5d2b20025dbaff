/*
 * Tab section that shows the restart summary. When the page is a PropertySheetPage, it looks for a
 * TaskAssistantInput behind it and takes that input's selected object. The superclass then builds
 * its controls, and a DB2LuwRestartDatabaseSummaryPage is added on a new flat form composite.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restartdatabase.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RestartDatabaseSummaryPage extends AbstractTADetailsSection {

	
	/**
	 *
	 * Method: copyright()
	 *
	 * Description:
	 *    This method returns the copyright string.
	 *
	 * Returns:
	 *    Copyright string to user.
	 *
	 ***********************************************************/
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	public void createControls(Composite parent, TabbedPropertySheetPage page){

		// sel and ie both stay null when the page is not a PropertySheetPage or its input is not a
		// TaskAssistantInput.
		Object sel = null;

		IEditorInput ie = null;
		if (page instanceof PropertySheetPage){
			ie = ((PropertySheetPage)page).getInputEditor();
			// get selected object
		  if  (ie != null && ie instanceof TaskAssistantInput) {
			sel = ((TaskAssistantInput) ie).getSelectedObj();
		  }
		}

		super.createControls(parent, page);

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// Passes null as the attached control. The summary page reads the selection from the input
		// rather than from sel, so ie must be a non-null TaskAssistantInput here.
		addGUIElement(new DB2LuwRestartDatabaseSummaryPage(composite, page.getWidgetFactory(), null, sel, (TaskAssistantInput)ie));
	}


}
