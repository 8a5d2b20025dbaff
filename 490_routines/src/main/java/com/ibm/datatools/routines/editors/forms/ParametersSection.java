/*
 * Collapsible section that edits a routine's parameters. The constructor builds a client holding a
 * ParametersContentUI for the page's editor and starts the section collapsed. Dirty checks and
 * refreshes are handed to that panel. Saving replaces the routine's parameter list with the
 * panel's entries and then clears the panel's dirty flag.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.editors.ParametersContentUI;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.help.WorkbenchHelpSystem;

public  class ParametersSection extends AbstractSectionPart
{			
	private ParametersContentUI contentUI;
	private String infopop;

	private void createParametersEntry(Composite composite, FormToolkit toolkit, IActionBars actionBars)
	{		
		contentUI = new ParametersContentUI(getPage().getEditor(), composite, toolkit);			
	}	
	
	public ParametersSection(AbstractFormPage page, Composite parent, String infopop) 
	{		
		super(page, parent, Section.TITLE_BAR | Section.TWISTIE, true);		
		// infopop has to be set before createClient runs, since createClient uses it as the help
		// context for the section and its client.
		this.infopop = infopop;						
		Section section = getSection();
		createClient(section, page.getManagedForm().getToolkit());
        getSection().setExpanded(false);
	}

	protected void createClient(Section section, FormToolkit toolkit)
	{
		FormText text = toolkit.createFormText(section, true);
		text.setText(RoutinesMessages.EDITOR_PARAMETERS_DESCRIPTION_UI_, true, true);
		section.setDescriptionControl(text);
				
		Composite sectionClient = toolkit.createComposite(section);
		GridLayout gridCLayout = new GridLayout();
		// The margin is 2 pixels when the toolkit's border style is SWT.NULL and 0 otherwise.
		gridCLayout.marginWidth = toolkit.getBorderStyle() == SWT.NULL ? 2 : 0;
		sectionClient.setLayout(gridCLayout);
		GridData sectionClientGD = new GridData(
				GridData.FILL_BOTH
			  | GridData.GRAB_VERTICAL);		

         sectionClient.setLayoutData(sectionClientGD);			
		
		IActionBars actionBars = getPage().getEditor().getEditorSite().getActionBars();			
		createParametersEntry(sectionClient, toolkit, actionBars);
		
		
        // Runs after the parameters panel exists, so the toolkit paints borders for its widgets.
        toolkit.paintBordersFor(sectionClient);
		section.setClient(sectionClient);
		
		section.setText(RoutinesMessages.EDITOR_PARAMETERS_TITLE);
	    GridData sectionGD = new GridData(GridData.FILL_HORIZONTAL);	 
         section.setLayoutData(sectionGD);	
	    WorkbenchHelpSystem.getInstance().setHelp(section, infopop);
        WorkbenchHelpSystem.getInstance().setHelp(sectionClient, infopop);
	}	

    public boolean isDirty() {       
		return contentUI.isPanelDirty();        
    }       
    
    public void doSave() {
    	DB2Routine routine = getPage().getEditor().getRoutine();
    	// The old parameters are removed first so that createParameters rebuilds the list from the
    	// panel alone; a null list is skipped.
    	if (routine.getParameters() != null)
    		routine.getParameters().clear();
    	contentUI.getParams().createParameters(routine);   
    	// Cleared only after the copy succeeds, so isDirty reports false until the next edit.
    	contentUI.setPanelDirty(false);
    }
    
	public void refresh() {
		// The panel is forced to reload before the base refresh marks the part as current.
		refreshSection(true);
    	super.refresh();		
	}
    
    public void refreshSection(boolean bForce) {
    	contentUI.refreshSection(bForce);
	}
}
