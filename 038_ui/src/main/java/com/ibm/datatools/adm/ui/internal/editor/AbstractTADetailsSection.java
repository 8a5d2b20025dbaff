package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.datatools.adm.ui.internal.editor.util.TabHelper;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyList;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * AbstractTADetailsSection extends the properties details section.
 * 
 *
 */

public abstract class AbstractTADetailsSection extends
		AbstractDMDetailsSection {

	/**
	 * This is filled from the property sheet page in createControls, not from setInput.
	 */
	private TaskAssistantInput taInput = null;
	
	public int tabPosition = 0;
	
	/**
	 * Returns the default tab position for the details section.
	 * If not set then it defaults to the first tab (#0)
	 * 
	 * @return  The specified tab position, else 0.
	 * 
	 */	
	public int getTabPosition() {
		return tabPosition;
	}
	
	/**
	 * Sets the default tab position for the details section.
	 * 
	 * @param  tabPosition - specifies the tab location to start.
	 * 
	 */	
	public void setTabPosition(int tabPosition) {
		this.tabPosition = tabPosition;
	}	
	
	/**
	 * Set the initial input in the Detail area.
	 * If the selection holds a TaskAssistantInput, its selected
	 * object becomes the section's object.
	 */
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		//Does the selection contain a sqlObj object.
		if (selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			if (!sel.isEmpty() && sel.getFirstElement() instanceof TaskAssistantInput ) {
				// This local variable shadows the field, so setInput never changes the taInput
				// field.
				TaskAssistantInput taInput = (TaskAssistantInput)sel.getFirstElement();
				if (taInput.getSelectedObj() != null) {
					// A null selected object keeps the previous m_sqlObj.
					m_sqlObj = taInput.getSelectedObj();
				}
			}
		}
		super.setInput(part, selection);
	}
	
	/**
	 * Called by the TabbedPropertyViewer to initiate any drawing.
	 * Determine if the list set in the TaskAssistant is defined if so reUse it.
	 * Otherwise, we'll create a new version of it here.
	 */
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage page) {
		// The base class receives only the widget factory, not the page.
		super.createControls(parent, (page.getWidgetFactory()));
				
		TabbedPropertyList existingTabs = null;
		TaskAssistant ta = null;

		// Prepare to getTabs.  
		// If the tabs are null, we create and position them.
		if (page instanceof PropertySheetPage) {
			IEditorInput ie = ((PropertySheetPage)page).getInputEditor();
			// The cast fails unless the page's editor input is a TaskAssistantInput.
			setTaInput ((TaskAssistantInput)ie);			//Get the editor input
			ta = getTaInput().getTa();						//Get the available TaskAssistant
			// The tabs from the first section are kept on the TaskAssistant and reused by later
			// sections.
			existingTabs =  ta.getTabs();
			ta.setPropertySheetPage((PropertySheetPage)page);
		}
		
		// Tabs are taken from the composite only once, when the page is one of ours and no tabs
		// were saved yet.
		if (existingTabs == null && ta != null) {
			TabbedPropertyComposite tpc = null;
			tpc = TabHelper.getTabbedPropertyComposite(parent);
			TabbedPropertyList tabs = tpc.getList();
			ta.setTabs(tabs);
		}
	}
	 
	public static String copyright(){
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	}	

	/**
	 * @param taInput the taInput to set
	 */
	public void setTaInput(TaskAssistantInput taInput) {
		this.taInput = taInput;
	}

	/**
	 * @return the taInput
	 */
	public TaskAssistantInput getTaInput() {
		return taInput;
	}

	@Override
	public void aboutToBeHidden() {
		super.aboutToBeHidden();
	}

	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();
	}	
}
