package com.ibm.datatools.adm.expertassistant.db2.luw.restore;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * 
 * Observes model changes to a LUW Restore admin command, and appropriately modifies the corresponding
 * LUW Rollforward admin command.
 */
public class LUWRestoreExpertAssistantCommandRepairer implements IAdminCommandModelChangeObserver 
{
	/**
	 * Created lazily the first time rollforward options are shown, then kept and reused when the
	 * options are hidden and shown again. This keeps the user's rollforward settings alive. It
	 * stays null until then, and every handler skips its work while it is null.
	 */
	private ExpertAssistantCommand rollforwardExpertAssistantCommand;

	private boolean isDatabasePartitioned;
	/**
	 * Only allocated when the database is partitioned. All readers check isDatabasePartitioned
	 * first, so it is never read while null.
	 */
	private HashMap<String, LUWDatabasePartition> databasePartitionsMap; // key is the partition number as string
	
	public LUWRestoreExpertAssistantCommandRepairer(LUWRestoreCommand restoreCommand)
	{
	    LUWGenericCommandModelHelper modelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(restoreCommand); 
	    if(modelHelper.isDatabasePartitioned())
	    {
	        isDatabasePartitioned = true;
	        databasePartitionsMap = new HashMap<String, LUWDatabasePartition>(); 
	        
	        // Get all database partition objects from partition group IBMDEFAULTGROUP
	        EList<LUWDatabasePartition> partitions = modelHelper.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
	        for(LUWDatabasePartition partition : partitions)
	        {
	            databasePartitionsMap.put(Integer.toString(partition.getNumber()), partition);
	        }
	    }
	}
	
	public List<EStructuralFeature> getFeaturesToBeObserved() 
	{
		ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ShowRollforwardOptions());
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType());
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TableSpaces());
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreOnline());
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreTargetDatabase());
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TargetDatabase());
		// The name feature is observed so that renaming the restore target database reaches
		// handleTargetDatabaseChange through LUWRestoreTargetDatabase notifications.
		featuresToBeObserved.add(EcorePackage.eINSTANCE.getENamedElement_Name());
		
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages());  
		
		return featuresToBeObserved;
	}

	public void handleModelChange(Notification notification) 
	{
		// Order matters: the add/remove handler runs first so that, on the notification that shows
		// rollforward options, the later handlers already see the newly created rollforward
		// command. Every handler is called for every notification and filters on notifier type and
		// feature ID itself.
		handleAddRemoveRollForwardSubsequentCommand(notification);
		handleObjectTypeChange(notification);
		handleOnlineOption(notification);
		handleTargetDatabaseChange(notification);
		handleDatabasePartitionListChange(notification);
	}

	/*
	 * Add (or remove) a LUW roll forward command to the subsequent commands of this restore command object
	 * when rollforward options of this restore command is shown (or hidden). If there is no 
	 * subsequent command, then add (or remove) a LUW roll forward expert assistant command object to 
	 * be the subsequent commands of this restore command.
	 * 
	 * The roll forward subsequent command is also appropriately added/removed when restore object type 
	 * is changed.
	 */
	private void handleAddRemoveRollForwardSubsequentCommand(Notification notification) 
	{
		Object notifier = notification.getNotifier();
		if(notifier instanceof LUWRestoreCommand)
		{
			LUWRestoreCommand restoreCommand = (LUWRestoreCommand)notifier;
			int featureID = notification.getFeatureID(LUWRestoreCommand.class);
			LUWRestoreObjectTypeEnum objectType = restoreCommand.getObjectType();
			// Feature IDs are the restore command's EMF feature ordinals as used by this class: 20
			// show rollforward options, 4 object type, 6 table spaces, 7 backup images, 12 restore
			// online, 15 restore target database, 16 target database. If the restore model is
			// regenerated with a different feature order, every one of these literals must be
			// updated together.
			if(featureID == 20) // show rollforward options
			{
				boolean showRollforwardOptions = notification.getNewBooleanValue();
				// A rollforward step is attached only for entire database or selected table
				// spaces; any other object type, or hiding the options, detaches it instead.
				if(showRollforwardOptions &&
				   (objectType == LUWRestoreObjectTypeEnum.ENTIRE_DATABASE || objectType == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES))
				{
					addRollForwardSubsequentCommand(restoreCommand);
				}
				else
				{
					removeRollForwardSubsequentCommand(restoreCommand);
				}
			}
		}
	}

	/*
	 * Add a LUW roll forward command to the subsequent commands of this restore command object
	 * when rollforward options of this restore command is shown. If there is no 
	 * subsequent command, then add a LUW roll forward expert assistant command to 
	 * be the subsequent commands of this restore command.
	 * 
	 * The roll forward subsequent command is also appropriately added/removed when restore object type 
	 * is changed.
	 */
	private void addRollForwardSubsequentCommand(LUWRestoreCommand restoreCommand) 
	{
		ExpertAssistantCommand restoreExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(restoreCommand);
		if(restoreExpertAssistantCommand != null)
		{
			EList<ExpertAssistantCommand> subsequentCommands = restoreExpertAssistantCommand.getSubsequentCommands();
			// The rollforward command is attached only when the restore command has no subsequent
			// commands yet. If some other subsequent command is already present, nothing is added.
			if(subsequentCommands.size() == 0)
			{
				if(rollforwardExpertAssistantCommand == null)
				{
					// If a LUW Rollforward subsequent command is not yet created, create it.
					
					Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(restoreCommand);
					IStructuredSelection structuredSelection = new StructuredSelection(referencedObject);
					LUWRollForwardCommand rollforwardCommand = (LUWRollForwardCommand) 
					    VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.RollForward", structuredSelection);
					
					// If for some unexpected reason, we cannot create an instance for the roll forward command
					if(rollforwardCommand == null)
					{
						// log an error
						Activator.getDefault().log(IStatus.ERROR, 0, "An error occurred when creating rollforward subsequent command.", null);
						
						// Leaving without setting rollforwardExpertAssistantCommand means the next
						// show request will try to create the command again.
						return; // nothing we can do, return
					}
					
					AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(rollforwardCommand);
					// The new rollforward command must have its file system service initialised
					// before it is used. Creation through the factory alone does not do this here.
					modelHelper.initializeFileSystemService();
					
                    rollforwardExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(rollforwardCommand);
                    
					// synchronize object type between restore command and roll forward command
					synchronizeObjectType(restoreCommand, rollforwardCommand);
					
					// roll forward target database is set when restoring a backup with restore to new database option.
					AbstractCommandModelHelper.setModelSingleFeatureValue(rollforwardCommand, 
							LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTargetDatabase(),
							restoreCommand.isRestoreTargetDatabase());
					
					LUWRestoreTargetDatabase targetDatabase = restoreCommand.getTargetDatabase();
					if(targetDatabase != null)
					{
						AbstractCommandModelHelper.setModelSingleFeatureValue(rollforwardCommand, 
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_TargetDatabase(),
								targetDatabase.getName());
					}					
				}
				else
				{
				    // Otherwise, simply get a reference to it
				    LUWRollForwardCommand rollforwardCommand = (LUWRollForwardCommand) rollforwardExpertAssistantCommand.getMainCommand();
					
					// The reused command may be out of date, since object type or table spaces may
					// have changed while it was detached, so it is resynchronised before being
					// attached again.
					synchronizeObjectType(restoreCommand, rollforwardCommand);
				}
				
				// set the subsequent command
				AbstractCommandModelHelper.addModelMultiplicityFeatureValue(restoreExpertAssistantCommand,
						ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_SubsequentCommands(),
				   		rollforwardExpertAssistantCommand);  
			}
		}
	}

	/*
	 * Synchronize object type between the given restore command and roll forward command when either
	 * the restore command's object type is created, or its object type is changed.
	 * 
	 * Also adds database partition to roll forward command when it is a database partitioned environment.
	 */
	private void synchronizeObjectType(LUWRestoreCommand restoreCommand, LUWRollForwardCommand rollForwardCommand) 
	{
		if(restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.ENTIRE_DATABASE)
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand, 
					LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTargetObject(),
					LUWRollForwardTargetObjectEnum.DATABASE);
			
			// rollforward target tablespaces and online do not have values
			AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand,
					LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_Online(),false);
		}
		else if(restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES)
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand, 
					LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTargetObject(),
					LUWRollForwardTargetObjectEnum.TABLESPACE);
			
			// The table space list is replaced rather than merged. Clearing it first stops table
			// spaces left over from an earlier selection from remaining in the rollforward
			// command.
			AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(rollForwardCommand, 
					LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(),
					rollForwardCommand.getRollForwardTableSpaces());

			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(rollForwardCommand, 
					LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(),
					restoreCommand.getTableSpaces());

			AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand,
					LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_Online(), 
					restoreCommand.isRestoreOnline());
		}
		
		// In a database partitioned environment, we need to determine which database partition to run 
		// rollforward on.
		if(isDatabasePartitioned)
		{
		    // Remove all existing LUW database partitions from the rollforward command
		    LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(rollForwardCommand, rollForwardCommand.getPartitions());
		    
		    // Add the partitions from backup images information
            EList<LUWBackupImage> backupImages = restoreCommand.getBackupImages();
		    if(backupImages != null && backupImages.size() > 0)
		    {
		        ArrayList<LUWDatabasePartition> partitionsToBeAdded = new ArrayList<LUWDatabasePartition>();
		        for(LUWBackupImage backupImage : backupImages)
		        {
		            LUWDatabasePartition databasePartition = databasePartitionsMap.get(Integer.toString(backupImage.getPartitionNumber()));
		            // Several backup images can come from the same partition. For example, two
		            // images of partition 3 and one of partition 5 add only partitions 3 and 5. A
		            // partition missing from the map adds a single null entry.
		            if(!partitionsToBeAdded.contains(databasePartition))
		            {
		                partitionsToBeAdded.add(databasePartition);
		            }
		        }
		        
		        LUWGenericCommandModelHelper.addDatabasePartitionsToModel(rollForwardCommand, partitionsToBeAdded);
		    }
		}
	}

	/*
	 * Remove the current LUW roll forward command from the list of subsequent commands of the
	 * given restore command when rollforward options of the given restore command is hidden.
	 */
	private void removeRollForwardSubsequentCommand(LUWRestoreCommand restoreCommand) 
	{
		ExpertAssistantCommand restoreExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(restoreCommand);
		if(restoreExpertAssistantCommand != null)
		{
			EList<ExpertAssistantCommand> subsequentCommands = restoreExpertAssistantCommand.getSubsequentCommands();
			// Removal only happens when exactly one subsequent command exists, which is assumed to
			// be the rollforward command. With any other count the list is left unchanged.
			if(subsequentCommands.size() == 1)
			{
				AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(restoreExpertAssistantCommand,
						ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_SubsequentCommands(),
				   		rollforwardExpertAssistantCommand);  
			}
		}
	}

	/*
	 * Appropriately adds and removes rollforward tablespace when restore object type is changed.
	 */
	private void handleObjectTypeChange(Notification notification) 
	{
		if(rollforwardExpertAssistantCommand != null)
		{
			LUWRollForwardCommand rollForwardCommand = (LUWRollForwardCommand) rollforwardExpertAssistantCommand.getMainCommand();
			
			Object notifier = notification.getNotifier();
			if(notifier instanceof LUWRestoreCommand)
			{
				LUWRestoreCommand restoreCommand = (LUWRestoreCommand)notifier;
				int featureID = notification.getFeatureID(LUWRestoreCommand.class);
				
				if(featureID == 4) // object type
				{
			  		LUWRestoreObjectTypeEnum restoreObjectType = (LUWRestoreObjectTypeEnum)notification.getNewValue();
	
			  		if(restoreObjectType == LUWRestoreObjectTypeEnum.ENTIRE_DATABASE)
			  		{
						AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand, 
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTargetObject(),
								LUWRollForwardTargetObjectEnum.DATABASE);
			  		}
			  		else if(restoreObjectType == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES)
			  		{
						AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand, 
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTargetObject(),
								LUWRollForwardTargetObjectEnum.TABLESPACE); 
			  			
						AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(rollForwardCommand, 
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(),
					   			rollForwardCommand.getRollForwardTableSpaces());  
	
						AbstractCommandModelHelper.addModelMultiplicityFeatureValue(rollForwardCommand, 
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(),
				   				restoreCommand.getTableSpaces());
			  		}
			  		else
			  		{
			  			// Any other object type cannot be rolled forward. Hiding the options fires
			  			// another notification, and on that one
			  			// handleAddRemoveRollForwardSubsequentCommand detaches the rollforward
			  			// command.
			  			if(restoreCommand.isShowRollforwardOptions())
			  			{
			  				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, 
			  						LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ShowRollforwardOptions(), 
			  						false); // hide roll forward options
			  			}
			  		}
				}
				else if(featureID == 6) // table spaces
				{
					int eventType = notification.getEventType();
					// Additions and removals are forwarded as deltas. SET or other event types on
					// the table space list are not mirrored.
					if(eventType == Notification.ADD || eventType == Notification.ADD_MANY)
					{
						Object addedTableSpaces = notification.getNewValue();
						AbstractCommandModelHelper.addModelMultiplicityFeatureValue(rollForwardCommand, 
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(),
				   			addedTableSpaces);
					}
					else if(eventType == Notification.REMOVE || eventType == Notification.REMOVE_MANY)
					{
						Object removedTableSpaces = notification.getOldValue();
						AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(rollForwardCommand, 
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(),
				   			removedTableSpaces);					
		  			}
				}
			}
		}
	}
	
	/*
	 * Appropriately sets online option of the rollforward command to match the restore
	 * command's online option.
	 */
	private void handleOnlineOption(Notification notification) 
	{
		if(rollforwardExpertAssistantCommand != null)
		{
			LUWRollForwardCommand rollForwardCommand = (LUWRollForwardCommand) rollforwardExpertAssistantCommand.getMainCommand();
			
			Object notifier = notification.getNotifier();
			if(notifier instanceof LUWRestoreCommand)
			{
				LUWRestoreCommand restoreCommand = (LUWRestoreCommand)notifier;
				int featureID = notification.getFeatureID(LUWRestoreCommand.class);

				if(featureID == 12) // restore online
				{
					// online option only applies to object type selected tablespaces
					if(restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES)
					{
						AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand,
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_Online(),
								restoreCommand.isRestoreOnline());					
					}
				}
				else if(featureID == 4) // object type
				{
					LUWRestoreObjectTypeEnum oldObjectType = (LUWRestoreObjectTypeEnum) notification.getOldValue();
					LUWRestoreObjectTypeEnum newObjectType = (LUWRestoreObjectTypeEnum) notification.getNewValue();
					
					if(newObjectType == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES)
					{
						AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand,
								LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_Online(),
								restoreCommand.isRestoreOnline());
					}
					else
					{
						// Online is reset only when leaving selected table spaces, because it is
						// already false for the other types.
						if(oldObjectType == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES)
						{
							AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand,
									LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_Online(), false);					
						}
					}
				}
			}
		}
	}
	
	/*
	 * Appropriately sets roll forward target database and target database of the rollforward command to match the restore
	 * command's target database when either one is changed.
	 */
	private void handleTargetDatabaseChange(Notification notification) 
	{
		if(rollforwardExpertAssistantCommand != null)
		{
			LUWRollForwardCommand rollForwardCommand = (LUWRollForwardCommand) rollforwardExpertAssistantCommand.getMainCommand();
			
			Object notifier = notification.getNotifier();
			if(notifier instanceof LUWRestoreCommand)
			{
				LUWRestoreCommand restoreCommand = (LUWRestoreCommand)notifier;
				int featureID = notification.getFeatureID(LUWRestoreCommand.class);
				
				if(featureID == 15) // restore target database
				{
					AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand, 
							LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTargetDatabase(),
							restoreCommand.isRestoreTargetDatabase());
				}
				else if(featureID == 16) // target database
				{
					AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand, 
							LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_TargetDatabase(), 
							restoreCommand.getTargetDatabase().getName());
				}
			}
			else if(notifier instanceof LUWRestoreTargetDatabase)
			{
				LUWRestoreTargetDatabase targetDatabase = (LUWRestoreTargetDatabase)notifier;
				int featureID = notification.getFeatureID(LUWRestoreTargetDatabase.class);
				
				// Feature 1 of LUWRestoreTargetDatabase is its name. This path also covers renames
				// made after the target database object was set.
				if(featureID == 1) // target database name
				{
					AbstractCommandModelHelper.setModelSingleFeatureValue(rollForwardCommand, 
							LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_TargetDatabase(), 
							targetDatabase.getName());
				}				
			}
		}

	}
	
	/*
	 * Keeps rollforward partition list in sync with restore backup images list for
	 * database partitioned environments.
	 */
	private void handleDatabasePartitionListChange(Notification notification) 
	{
	    if(isDatabasePartitioned)
        {
    		if(rollforwardExpertAssistantCommand != null)
    		{
    			LUWRollForwardCommand rollForwardCommand = (LUWRollForwardCommand) rollforwardExpertAssistantCommand.getMainCommand();
    			
    			Object notifier = notification.getNotifier();
    			if(notifier instanceof LUWRestoreCommand)
    			{
    				LUWRestoreCommand restoreCommand = (LUWRestoreCommand)notifier;
    				int featureID = notification.getFeatureID(LUWRestoreCommand.class);
    				
    				if(featureID == 7) // backup images
    				{
                        int eventType = notification.getEventType();
                        // Only single ADD and REMOVE events are handled here. ADD_MANY and
                        // REMOVE_MANY on backup images do not update the rollforward partitions.
                        if(eventType == Notification.ADD)
                        {
                            LUWBackupImage addedBackupImage = (LUWBackupImage) notification.getNewValue();
                            LUWGenericCommandModelHelper.addDatabasePartitionsToModel(rollForwardCommand, 
                                databasePartitionsMap.get(Integer.toString(addedBackupImage.getPartitionNumber())));
                        }
                        else if(eventType == Notification.REMOVE)
                        {
                            LUWBackupImage removedBackupImage = (LUWBackupImage) notification.getOldValue();
                            int partitionNumber = removedBackupImage.getPartitionNumber();
                           
                            // We can only remove the corresponding database partition from the rollforward command
                            // when there are no more backup images with the same partition number.
                            boolean removePartitionFromRollForwardCommand = true; // by default, we assume there are no more backup images from that partition
                            // The image has already been removed from the list when this runs, so
                            // any match found is another image from the same partition.
                            for(LUWBackupImage backupImage : restoreCommand.getBackupImages())
                            {
                                if(backupImage.getPartitionNumber() == partitionNumber)
                                {
                                    removePartitionFromRollForwardCommand = false;
                                    break;
                                }
                            }
                            
                            if(removePartitionFromRollForwardCommand)
                            {
                                LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(rollForwardCommand,
                                    databasePartitionsMap.get(Integer.toString(partitionNumber)));
                            }
                        }
    				}
    			}
    		}
        }
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29" //$NON-NLS-1$
			+ " \ufffd Copyright IBM Corp. 2005, 2013." //$NON-NLS-1$
			+ " All Rights Reserved."   //$NON-NLS-1$
			+ " US Government Users Restricted Rights -"  //$NON-NLS-1$ 
			+ " Use, duplication or disclosure restricted" //$NON-NLS-1$
			+ " by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
}
