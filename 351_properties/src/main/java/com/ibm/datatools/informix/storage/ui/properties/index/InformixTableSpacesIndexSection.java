/*
 * Builds an Informix index property section holding one dbspace option control. On each new input
 * it first tells that control whether the selection comes from the project explorer or the
 * physical ER diagram editor, then passes the selection on.
 */
package com.ibm.datatools.informix.storage.ui.properties.index;

import com.ibm.datatools.diagram.er.internal.ui.parts.editors.ERDiagramPhysicalEditor;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.project.internal.core.ProjectExplorer;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class InformixTableSpacesIndexSection extends AbstractDMDetailsSection {

	private InformixDbSpaceIndexOption m_dbSpaceIndexOption;

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// The option control is placed on a fresh flat form composite; the third argument is
		// passed as null.
		m_dbSpaceIndexOption = new InformixDbSpaceIndexOption(composite, factory, null);
		addGUIElement(m_dbSpaceIndexOption);
	}
	
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection){
	    // Defaults to false, so any other workbench part clears the flag.
	    boolean correctPart = false;
	    if(part instanceof ProjectExplorer || part instanceof ERDiagramPhysicalEditor)
	       {
	     	correctPart = true;
	       } 
	   
	     // Set before the base class receives the selection, so the option's flag already matches
	     // the current part.
	     m_dbSpaceIndexOption.setPhysicalDataModelFlag(correctPart);
	     
	     super.setInput(part, selection);
	  }
	
}
