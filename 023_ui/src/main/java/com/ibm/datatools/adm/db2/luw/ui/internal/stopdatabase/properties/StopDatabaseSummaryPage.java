/*
 * Property section for the Stop Database task that hosts a DB2LuwStopDatabaseSummaryPage on a flat
 * form composite. It takes the task assistant input from the page's editor input and passes that
 * input, with its selected object, into the summary page.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class StopDatabaseSummaryPage extends AbstractTADetailsSection {
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	 @Override
	public void createControls(Composite parent,
			 TabbedPropertySheetPage page) {
		 // Both values stay null unless the page is a PropertySheetPage whose editor input is a
		 // TaskAssistantInput.
		 Object sel = null;
			IEditorInput ie = null;
			//do we have access to the input editor?
			if(page instanceof PropertySheetPage){
				//if so, take the selected object from the task assistant input
				ie = ((PropertySheetPage) page).getInputEditor();
				if((ie != null)&&(ie instanceof TaskAssistantInput)){
					sel = ((TaskAssistantInput) ie).getSelectedObj();
				}	
			}
	
			// The inherited setup runs before the widget factory is used to create the composite.
			super.createControls(parent, page);
			Composite composite = getWidgetFactory().createFlatFormComposite(
					parent);
	
			// The composite comes from this section's factory, while the page's own factory is
			// passed on for the summary widgets.
			addGUIElement(new DB2LuwStopDatabaseSummaryPage(composite, page
					.getWidgetFactory(), null, sel, (TaskAssistantInput)ie));
			
		}
}
