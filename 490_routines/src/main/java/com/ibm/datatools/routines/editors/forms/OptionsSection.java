/*
 * Collapsible options section on a routine form page. The constructor builds the client, starts
 * the section collapsed and adds a help link. The client holds either a stored-procedure or a UDF
 * options panel, chosen from the editor's routine kind. Dirty checks, saving and refreshing are
 * passed to that panel, and saving copies the panel's values into the editor's routine.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.editors.IOptionsContentUI;
import com.ibm.datatools.routines.editors.SPOptionsContentUI;
import com.ibm.datatools.routines.editors.UDFOptionsContentUI;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.help.WorkbenchHelpSystem;

public  class OptionsSection extends AbstractSectionPart
{			
	private IOptionsContentUI contentUI;
	private String infopop;

	private void createOptionsEntry(Composite composite, FormToolkit toolkit, IActionBars actionBars)
	{		
		// Procedures get SPOptionsContentUI and UDFs get UDFOptionsContentUI; for any other
		// routine kind no panel is created.
		if ( getPage().getEditor().isProcedure()){

			contentUI = new SPOptionsContentUI(getPage().getEditor(), composite);	
		}
		else if (  getPage().getEditor().isUDF()){	
			contentUI = new UDFOptionsContentUI(getPage().getEditor(), composite);						
		}
	}

	public OptionsSection(AbstractFormPage page, Composite parent, String infopop) 
	{		
		super(page, parent, Section.TITLE_BAR | Section.TWISTIE, true);		
		// infopop has to be set before createClient runs, because createClient registers it as the
		// help context of both the section and its client.
		this.infopop = infopop;						
		Section section = getSection();
		createClient(section, page.getManagedForm().getToolkit());
        getSection().setExpanded(false);
		addHelpIcon(""); //$NON-NLS-1$
	}
		
	protected void createClient(Section section, FormToolkit toolkit)
	{
		FormText text = toolkit.createFormText(section, true);
		text.setText(RoutinesMessages.EDITOR_OPTIONS_DESCRIPTION_UI_, true, true);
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
		createOptionsEntry(sectionClient, toolkit, actionBars);
		
        // Runs after the options panel has created its widgets, so the toolkit paints borders for
        // them.
        toolkit.paintBordersFor(sectionClient);
		section.setClient(sectionClient);
		
		section.setText(RoutinesMessages.EDITOR_OPTIONS_TITLE);
	    GridData sectionGD = new GridData(GridData.FILL_HORIZONTAL);	 	
		section.setLayoutData(sectionGD);	
		// The same help context is set on the section and on its client, so help resolves from
		// either control.
		WorkbenchHelpSystem.getInstance().setHelp(section, infopop);
		WorkbenchHelpSystem.getInstance().setHelp(sectionClient, infopop);
	}	

    public boolean isDirty() {       
		return contentUI.isPanelDirty();   	
    }       
    
    public void doSave() {
    	contentUI.copyOptionsPanelDataTo(getPage().getEditor().getRoutine());		
    }
    
    public void refreshSection(boolean bForce) {
    	contentUI.refreshSection(bForce);
    }

    
	public void refresh() {
		// The panel is forced to reload before the base refresh marks the part as current.
		refreshSection(true);
    	super.refresh();		
	} 
}
