/*
 * Places the unquiesce page into a tabbed property section. createControls first runs the
 * inherited setup with the sheet's widget factory. It then gets the selected object and the editor
 * input from the sheet and builds the page inside a new flat composite, registering it with
 * addGUIElement.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance.properties;

import com.ibm.datatools.adm.ui.internal.editor.AbstractTADetailsSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The section used by the Unquiesce instance TA
 *
 */
public class UnquiesceInstancePage extends AbstractTADetailsSection {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.properties.AbstractDetailsSection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		
		// Runs the inherited setup first, so getWidgetFactory below returns the factory passed
		// here.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		EObject sel = null;
		IEditorInput ie = null;
		// Both sel and ie stay null unless the sheet is a PropertySheetPage whose editor input is
		// a TaskAssistantInput.
		if(aTabbedPropertySheetPage instanceof PropertySheetPage) {
			ie = ((PropertySheetPage)aTabbedPropertySheetPage).getInputEditor();
			if(ie != null && ie instanceof TaskAssistantInput) {

				sel = (EObject) ((TaskAssistantInput) ie).getSelectedObj();					
			}
		}
		
		// This composite becomes the parent for the page's form.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		// The page constructor reads the input right away, so ie must be a non-null
		// UnquiesceInstanceTAInput here. No attached control is given.
		addGUIElement(new DB2LuwUnquiesceInstancePage(
				composite,
				aTabbedPropertySheetPage.getWidgetFactory(), 
				null, sel, (TaskAssistantInput) ie));
	}
	
	/**
	 * Returns a fixed notice built from two string literals.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved." //$NON-NLS-1$
		+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
