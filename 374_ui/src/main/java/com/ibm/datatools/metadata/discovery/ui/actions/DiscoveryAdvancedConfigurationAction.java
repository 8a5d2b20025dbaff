/*
 * Menu action that opens the advanced configuration wizard for the active mapping editor in a
 * wizard dialog.
 */
package com.ibm.datatools.metadata.discovery.ui.actions;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.wizards.AdvancedConfigWizard;
import com.ibm.datatools.metadata.discovery.ui.wizards.DBWizard;
import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Runs Advanced Configuration wizard for Discovery
 * 
 */
public class DiscoveryAdvancedConfigurationAction extends MappingAction {
	
	private static final String DISCOVERY_ADVANCED_CONFIGURATION_TEXT = DiscoveryUIResources.ACTION_ADVANCED_CONFIG;
	protected AdvancedConfigWizard fAdvancedConfigWizard;
	protected  DBWizard fDbWizard;
	
	public DiscoveryAdvancedConfigurationAction() {
		// The menu text ends in an ellipsis while the tooltip keeps the bare label.
		super(DISCOVERY_ADVANCED_CONFIGURATION_TEXT + "..."); //$NON-NLS-1$
		setToolTipText(DISCOVERY_ADVANCED_CONFIGURATION_TEXT);
	}

	public void run() {		
		// Does nothing unless the inherited editor is a MappingEditor; the wizard is rebuilt on
		// every run and kept in the field.
		if(editorPart instanceof MappingEditor){
				fAdvancedConfigWizard = new AdvancedConfigWizard((MappingEditor) editorPart);	
				fAdvancedConfigWizard.init(PlatformUI
						.getWorkbench(), null);
				
				//Create the wizard dialog
				WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(),
						fAdvancedConfigWizard);

				// Display.getCurrent is non-null only on the UI thread, so run must be called
				// there; open blocks until the dialog closes.
				dialog.open();
		}
	}

}
