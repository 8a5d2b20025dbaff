/*
 * Keeps a backup command in the subsequent-commands list of the configure-logging expert assistant
 * command in step with the chosen logarchmeth1. It listens to that one feature. On a change, and
 * only while the database's current logarchmeth1 is OFF, it removes the backup when the new value
 * is OFF and adds one for any other value. The backup command is created lazily on the first add
 * and cached in a field, so later toggles reuse the same instance.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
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

public class LUWConfigureLoggingExpertAssistantCommandRepairer implements
		IAdminCommandModelChangeObserver {
	/**
	 * Null until the first add creates it. It is kept after removal, so a later switch away from
	 * OFF adds the same object back, with any settings made on it.
	 */
	private ExpertAssistantCommand backupExpertAssistantCommand;
	/**
	 * Returns an IBM copyright string
	 * 
	 * @return IBM copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 " + '\uFFFD' + " Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * @return List of model <code>EStructuralFeature</code> that
	 *         implementations want this observer to observe<code>.</code>
	 */
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		// Only the logarchmeth1 feature is listed; handleModelChange still checks the notifier
		// type and feature ID itself.
		ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
		featuresToBeObserved.add(LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1());
		return featuresToBeObserved;
	}

	/**
	 * Notifies the observer of the <code>EStructuralFeature</code> change.
	 * 
	 * @param notification
	 *            the <code>EStructuralFeature</code> change.
	 */
	public void handleModelChange(Notification notification) {
		Object notifier = notification.getNotifier();
		if (notifier instanceof LUWConfigureLoggingCommand) {
			LUWConfigureLoggingCommand luwConfigureLoggingCommand = (LUWConfigureLoggingCommand) notifier; 
			// feature ID of the logArchMeth1 feature
			if (notification.getFeatureID(LUWConfigureLoggingCommand.class) == 4) {
				LUWConfigureLoggingCommandAttributes configureLoggingCommandAttributes = (LUWConfigureLoggingCommandAttributes)ExpertAssistantUtilities
				.getAdminCommandAttributes(luwConfigureLoggingCommand);
				// Nothing changes when the database already uses a logarchmeth1 other than OFF;
				// only a move away from OFF leads to a backup command, matching the case in which
				// the script builder skips the reconnect.
				if (configureLoggingCommandAttributes.getCurrentLogArchMeth1() == LUWLogArchMeth1.OFF) {
					ExpertAssistantCommand luwConfigureLoggingExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwConfigureLoggingCommand);
					// Without an expert assistant annotation there is no list to repair, and the
					// change is ignored.
					if (luwConfigureLoggingExpertAssistantCommand != null) {
						EStructuralFeature subsequentCommandsFeature = ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_SubsequentCommands();
						EList<ExpertAssistantCommand> subsequentCommands = luwConfigureLoggingExpertAssistantCommand.getSubsequentCommands();
						LUWLogArchMeth1 newLogArchMeth1 = (LUWLogArchMeth1)notification.getNewValue();
						boolean isCircularLogging = newLogArchMeth1 == LUWLogArchMeth1.OFF;
						if (isCircularLogging) {
							//removes the command of the subsequent commands list
							if (subsequentCommands.size() == 1) {
								AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(
										luwConfigureLoggingExpertAssistantCommand,
										subsequentCommandsFeature,
										backupExpertAssistantCommand);
							}
						} else {
							//adds the command on the subsequent commands list
							if (subsequentCommands.size() == 0) {
								//creates the command if necessary
								if (backupExpertAssistantCommand == null) {
									// The backup is created through the version-specific factory
									// under the backup command ID, for the same referenced object
									// as the configure-logging command attributes.
									AdminCommand luwBackupCommand = VersionSpecificAdminCommandFactory
									.getInstance()
									.create("com.ibm.datatools.adm.expertassistant.db2.luw.Backup",new StructuredSelection(configureLoggingCommandAttributes.getReferencedObject()));
									AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(luwBackupCommand);
									modelHelper.initializeFileSystemService();
									if (luwBackupCommand != null){
										// The backup command is created with its quiesce option
										// set to false.
										AbstractCommandModelHelper.setModelSingleFeatureValue(luwBackupCommand,
												LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(),Boolean.valueOf(false));
										backupExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(luwBackupCommand);
									}
									else {
										// On failure the error is logged and the method returns,
										// leaving the list empty and the field null, so the next
										// change away from OFF tries again.
										Activator.getDefault().log(IStatus.ERROR, 0, "An error occurred when creating backup subsequent command.", null); //$NON-NLS-1$
										return;
									}
								}
								// Adding only to an empty list prevents a second copy when
								// logarchmeth1 changes between two values other than OFF, such as
								// DISK to TSM.
								AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
										luwConfigureLoggingExpertAssistantCommand,
										subsequentCommandsFeature,
										backupExpertAssistantCommand);
							}
						}
					}
				}
			}
		}
	}
}
