package com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Observer repairer to setuphadr command changes 
 */
public class LUWSetupHADRExpertAssistantCommandRepairer implements IAdminCommandModelChangeObserver
{
    /** Preceding expertassitant command Restore */
    private ExpertAssistantCommand restoreExpertAssistantCommand;
    
    // Method from IAdminCommandModelChangeObserver *******************************
    
	@Override
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		// Only the createNewStandbyDatabase feature is observed, so handleModelChange reacts to no
		// other change.
		List<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
        // Setup HADR 'createNewStandbyDatabase' option
		featuresToBeObserved.add(LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_CreateNewStandbyDatabase());
		return featuresToBeObserved;
	}

	@Override
	public void handleModelChange(Notification notification) {
        // Get changed command object
        Object notifier = notification.getNotifier();
    	if (notifier instanceof LUWSetupHADRCommand) {
    		LUWSetupHADRCommand setupHADRCommand = (LUWSetupHADRCommand)notifier;
        
            // Setup HADR 'createNewStandbyDatabase' option changed (feature ID 22)
    		if (notification.getFeatureID(LUWSetupHADRCommand.class) == 22) {
                // Get setuphadr expertassistant command
                ExpertAssistantCommand setupHADRExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(setupHADRCommand);
                
                // Get preceding command list of setup hadr expertassistant command
                EList<ExpertAssistantCommand> precedingCommands = setupHADRExpertAssistantCommand.getPrecedingCommands();
                
                // Get preceding command structural feature to add or remove Restore command
                EStructuralFeature precedingCommandsFeature = ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_PrecedingCommands();

    			// Whether add a Restore command to the preceding command list of setup hadr expertassitant command 
    			boolean isCreateNewStandbyDatabase = notification.getNewBooleanValue();
                // The restore command is added only when the preceding list is empty, so turning
                // the option on again never adds a second entry.
                if (isCreateNewStandbyDatabase) {
                    if (precedingCommands.size() == 0) {
                        // Generate restore preceding expertassitant command if not already exists
                        if (restoreExpertAssistantCommand == null) {
                            Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(setupHADRCommand);
                            AdminCommand restoreCommand = VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.Restore", new StructuredSelection(referencedObject));
                            // If the factory cannot create the restore command, the error is
                            // logged and the option change leaves the preceding list empty.
                            if (restoreCommand == null) {
                                Activator.getDefault().log(IStatus.ERROR, 0, "An error occurred when creating restore preceding command.", null);
                                return;
                            }                        
                            // Replace the history file on restore
                            AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ReplaceHistoryFile(), true);
                            
                            //Decide target database name in restore command same as primary database name in setup HADR command
                            LUWRestoreTargetDatabase targetDatabase = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreTargetDatabase();
                            // The restore target is named after the primary database so that the
                            // standby gets the same database name HADR expects.
                            AbstractCommandModelHelper.setModelSingleFeatureValue(targetDatabase, 
                                                                                  EcorePackage.eINSTANCE.getENamedElement_Name(), 
                                                                                  setupHADRCommand.getPrimaryDatabaseName());
                            AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, 
                                                                                  LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TargetDatabase(), 
                                                                                  targetDatabase);
                            
                            // Restore the database
                            AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreTargetDatabase(), true);
                            // Do not deactivate the database before restore
                            AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_DeactivateBeforeRestore(), false);
                            
                            // Keep the ExpertAssistant annotation of the restore command as preceding command of setup HADR Expert Assistant command
                            restoreExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(restoreCommand);
                        }

                        // Add restore expertassitant command into setup HADR expertassitant command as preceding command
                        AbstractCommandModelHelper.addModelMultiplicityFeatureValue(setupHADRExpertAssistantCommand, precedingCommandsFeature, restoreExpertAssistantCommand);
                    }
                } else {
                    // Remove restore expertassitant command from setup HADR expertassitant command
                    if (precedingCommands.size() == 1) {
                        AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(setupHADRExpertAssistantCommand, precedingCommandsFeature, restoreExpertAssistantCommand);
                    }
                }
            }
        }
    }    
}
