/*
 * Details section that embeds a ReorgSchedulePage in a flat form composite. It hands the page the
 * task assistant input read from the hosting property sheet page.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorg.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.reorg.pages.ReorgSchedulePage;
import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SchedulePage extends AbstractTADetailsSection
{
 	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page)
 	{
 		IEditorInput ie = null;
 		// The instanceof check leaves ie null for any other page type. Casting null to
 		// TaskAssistantInput below then passes null and does not throw.
 		if (page instanceof PropertySheetPage)
 		{ 			
 	 		ie =
 	 			((PropertySheetPage) page).getInputEditor();		
 		}
 					
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);	
		// No attached control is given to the schedule page.
		addGUIElement(new ReorgSchedulePage(composite, page.getWidgetFactory(), null,(TaskAssistantInput) ie));
	}

 	
 	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 " +
			   "\u00a9 Copyright Example Corp. 2005, 2010. " +
			   "All Rights Reserved. US Government Users Restricted Rights - " +
			   "Use, duplication or disclosure restricted by GSA ADP Schedule " +
			   "Contract with Example Corp.";
	}
}
