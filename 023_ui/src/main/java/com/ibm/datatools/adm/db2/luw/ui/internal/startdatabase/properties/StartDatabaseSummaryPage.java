package com.ibm.datatools.adm.db2.luw.ui.internal.startdatabase.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Summary Detail Section for the start database task assistant.
 */
public class StartDatabaseSummaryPage extends AbstractTADetailsSection {
	
	/**
	 * Returns the copyright for this file.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Create the controls for the summary page. 
	 * @param parent The parent Composite. 
	 * @param tabbedPropertySheetPage The tab Wizard
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		Object sel = null;
		IEditorInput ie = null;

		// The editor input is only known through the custom PropertySheetPage; for any other page
		// sel and ie stay null.
		if ( tabbedPropertySheetPage instanceof PropertySheetPage) {
			ie = ((PropertySheetPage)tabbedPropertySheetPage).getInputEditor();
			if ( ie != null ){
				if(ie instanceof TaskAssistantInput){
					sel = ((TaskAssistantInput)ie).getSelectedObj();
				}
			}
		}
		// The superclass must create its controls before the widget factory is used below.
		super.createControls(parent, tabbedPropertySheetPage);
		Composite m_composite = getWidgetFactory().createFlatFormComposite(parent);
		addGUIElement(new DB2LuwStartDatabaseSummaryPage(
				m_composite,tabbedPropertySheetPage.getWidgetFactory(),null, sel,(TaskAssistantInput)ie));			
	}
}
