/*
 * Keeps a column-store conversion command's chain of follow-up commands in step with its settings
 * by reacting to model change notifications. getFeaturesToBeObserved names the three features that
 * lead to handleModelChange calls: convert type, not-enforced option and execution runner. When
 * the convert type becomes NON_RECOVERABLE, the single subsequent backup is detached and kept in a
 * field. When the type changes to anything else and no subsequent command exists, the kept backup,
 * or a newly built one with quiesce off, is attached again. Runner and not-enforced changes are
 * copied down the chain to the backup and to the conversion that follows it.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.convertcolumnstore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertNotEnforcedOption;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertType;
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
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This class is responsible for repairing or updating part of the command model that corresponds
 * to a subsequent backup command. Given the new convert type value, the method looks for the
 * first subsequent command, and adds or removes the backup command based on the user's action.
 */
public class LUWConvertColumnStoreExpertAssistantCommandRepairer implements
		IAdminCommandModelChangeObserver {
	
	/**
	 * Holds the backup annotation last detached or created, shared across calls on this observer.
	 * Switching the type back re-attaches this same object, with whatever values it held, instead
	 * of building a new one.
	 */
	private ExpertAssistantCommand backupExpertAssistantCommand;
	
	/**
	 * A new list is built on each call. handleModelChange has one branch per feature here, so a
	 * feature added to this list also needs a branch there.
	 */
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
		featuresToBeObserved.add(LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertType());
		featuresToBeObserved.add(LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertNotEnforcedOption());
		featuresToBeObserved.add(AdminCommandsPackage.eINSTANCE.getAdminCommand_ExecutionRunner());
		return featuresToBeObserved;
	}

	public void handleModelChange(Notification notification) {
		Object notifier = notification.getNotifier();
		if(notifier instanceof LUWConvertColumnStoreCommand){
			LUWConvertColumnStoreCommand luwConvertCommand = (LUWConvertColumnStoreCommand) notifier;
			// Only a convert type change alters the structure of the chain. The runner and
			// not-enforced branches below only copy values into commands that already exist.
			if(notification.getFeature().equals(LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertType())){
				AdminCommandAttributes commandAttributes = ExpertAssistantUtilities.getAdminCommandAttributes(luwConvertCommand);
				ExpertAssistantCommand luwExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwConvertCommand);
				if(luwExpertAssistantCommand != null){
					EStructuralFeature subsequentCommandsFeature = ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_SubsequentCommands();
					EList<ExpertAssistantCommand> subsequentCommands = luwExpertAssistantCommand.getSubsequentCommands();
					// Example: going from NON_RECOVERABLE to any other type makes this false and
					// leads to the add branch.
					boolean isNonRecoverable = (luwConvertCommand.getConvertType() == LUWConvertType.NON_RECOVERABLE);
					if(isNonRecoverable) {
						// Removal happens only with exactly one subsequent command, which is taken
						// to be the backup. With zero there is nothing to remove, and with two or
						// more the chain is left as it is.
						if(subsequentCommands.size() == 1) {
							// remove subsequent backup command
							backupExpertAssistantCommand = subsequentCommands.get(0);
							AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(luwExpertAssistantCommand, subsequentCommandsFeature, backupExpertAssistantCommand);
						}
					} else {
						// Adding happens only when the list is empty. Repeated notifications for
						// types other than NON_RECOVERABLE therefore never add a second backup.
						if(subsequentCommands.size() == 0) {
							// add subsequent backup command
							if(backupExpertAssistantCommand == null) {
								// initialize back up command with some default properties
								AdminCommand luwBackupCommand = VersionSpecificAdminCommandFactory.getInstance().create(
										"com.ibm.datatools.adm.expertassistant.db2.luw.Backup", new StructuredSelection(commandAttributes.getReferencedObject()));
								// The backup is created through the version-specific factory, with
								// the conversion's referenced object as the selection. Its model
								// helper then initializes the file system service.
								AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(luwBackupCommand);
								modelHelper.initializeFileSystemService();
								// On a failed creation the error is logged and the method returns
								// without adding anything. The field stays null, so the next type
								// change tries again.
								if (luwBackupCommand == null) {
									Activator.getDefault().log(IStatus.ERROR, IStatus.OK,"An error occurred when creating backup subsequent command.",null);
									return;
								}
								else{
									// set the quiesce option to false
									AbstractCommandModelHelper.setModelSingleFeatureValue(
											luwBackupCommand, 
											LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), 
											Boolean.valueOf(false));
									// The cached value is the annotation of the new backup,
									// because the subsequent-commands list holds annotations
									// rather than admin commands.
									backupExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwBackupCommand);
								}	
							}
							// Attaches the cached or newly built backup as the only subsequent
							// command.
							AbstractCommandModelHelper.addModelMultiplicityFeatureValue(luwExpertAssistantCommand, subsequentCommandsFeature, backupExpertAssistantCommand);
						}
					}
				}
			}
			// Each feature is tested on its own rather than with else-if, but a single
			// notification carries one feature, so only one branch applies. The chain walked here
			// is fixed at two levels: conversion, then backup, then second conversion.
			if(notification.getFeature().equals(AdminCommandsPackage.eINSTANCE.getAdminCommand_ExecutionRunner())){
				// The new runner, including null when the runner is unset, is passed down to both
				// commands unchanged.
				AdminCommandExecutionRunner newValue = (AdminCommandExecutionRunner) notification.getNewValue();
				//find the subsequent backup command 
				ExpertAssistantCommand luwExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwConvertCommand);
				if(luwExpertAssistantCommand != null && luwExpertAssistantCommand.getSubsequentCommands().size() > 0){
					// The main command of the first subsequent annotation is treated as the
					// backup.
					AdminCommand backupCommand = luwExpertAssistantCommand.getSubsequentCommands().get(0).getMainCommand();
					if(backupCommand != null){
						//set the execution runner for the backup command
						backupCommand.setExecutionRunner(newValue);
						//find the second convert command and set its runner property
						ExpertAssistantCommand backupExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(backupCommand);
						// This local name shadows the field, so the cached backup annotation is
						// not touched in this branch.
						if(backupExpertAssistantCommand != null 
								&& backupExpertAssistantCommand.getSubsequentCommands().size() > 0){
							AdminCommand secondConvertCommand = backupExpertAssistantCommand.getSubsequentCommands().get(0).getMainCommand();
							if(secondConvertCommand != null){
								secondConvertCommand.setExecutionRunner(newValue);
							}
						}
					}
				}
			}

            // The not-enforced option is copied only to the second conversion, and the backup in
            // between is left unchanged.
            if(notification.getFeature().equals(LUWConvertColumnStoreCommandPackage.eINSTANCE.getLUWConvertColumnStoreCommand_ConvertNotEnforcedOption())){
                LUWConvertNotEnforcedOption newValue = (LUWConvertNotEnforcedOption) notification.getNewValue();
                //find the subsequent backup command 
                ExpertAssistantCommand luwExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwConvertCommand);
                if(luwExpertAssistantCommand != null && luwExpertAssistantCommand.getSubsequentCommands().size() > 0){
                    AdminCommand backupCommand = luwExpertAssistantCommand.getSubsequentCommands().get(0).getMainCommand();
                    if(backupCommand != null){
                    	// find the second convert command and set its not enforced option
                        ExpertAssistantCommand backupExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(backupCommand);
                        if(backupExpertAssistantCommand != null 
                        		&& backupExpertAssistantCommand.getSubsequentCommands().size() > 0){
                            AdminCommand secondConvertCommand = backupExpertAssistantCommand.getSubsequentCommands().get(0).getMainCommand();
                            // The cast requires the backup's first subsequent main command to be a
                            // convert-column-store command.
                            if(secondConvertCommand != null){
                            	((LUWConvertColumnStoreCommand)secondConvertCommand).setConvertNotEnforcedOption(newValue);
                            }
                        }
                    }
                }
            }
		}
	}
}
