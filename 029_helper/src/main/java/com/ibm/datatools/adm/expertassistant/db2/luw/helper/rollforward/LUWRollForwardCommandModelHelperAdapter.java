package com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWBackupRestoreCommandConstants;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.osgi.util.NLS;

/**
 * This class is the model helper class that is responsible for initializing and updating the underlying LUWRollForwardCommand model.
 */
public class LUWRollForwardCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {

	/**
	 * Creates the model helper adapter for the given admin command.
	 * 
	 * @param	adminCommand The admin command to initialize the model helper with.
	 * @param	modelHelper The model helper from which the user's selections will be retrieved.
	 */
	public LUWRollForwardCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
		super(adminCommand, modelHelper);
	}
	
	/**
	 * This method ensures the command model is initialized properly.
	 */
	public void initializeModel() {
		  // The property may be absent. A null value reaches parse and is caught as
		  // NullPointerException below.
		  String lastBackupTime = getDatabaseProperty("com.ibm.dbtools.cme.db.LastBackupTime");
		  // Convert the last backup time to a date object; null if it is missing or cannot be parsed.
		  Date lastBackupDate = new Date();
		  try {
		    // On success, the parsed timestamp replaces the initial date. A missing or malformed
		    // value leaves null instead.
		    lastBackupDate = (new SimpleDateFormat(LUWBackupRestoreCommandConstants.BACKUP_IMAGE_TIMESTAMP_FORMAT.getLiteral())).parse(lastBackupTime);
		  } catch (ParseException | NullPointerException e) {
		    // A null date is stored into both LastBackupDate and the default PointInTime.
		    lastBackupDate = null;
		  }
		  
		  // Record the last backup time from the database.
		  setModelSingleFeatureValue(adminCommandAttributes,
				  					 LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommandAttributes_LastBackupDate(),
				  					 lastBackupDate);
		  
		  // Default point in time to the last backup.
		  setModelSingleFeatureValue(adminCommand,
				  					 LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_PointInTime(),
				  					 lastBackupDate);
		  
		  // Default the overflow log path to empty.
		  setModelSingleFeatureValue(adminCommand,
				  					 LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_OverFlowLogPath(),
				  					 "");
		  
		  // Set the default values for the Dropped Table Recovery option....
		  setModelSingleFeatureValue(adminCommand,
				  					 LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_DroppedTableId(),
				  					 "");
		  
		  // Default the export directory location to empty.
		  setModelSingleFeatureValue(adminCommand,
				  					 LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_ExportDirectoryLocation(),
				  					 "");

	}
	
	/**
	 * This method will initialize the underlying edit model form fields.
	 */
	public void initializeModelWithInstanceAndDatabaseProperties() {
	  EAttribute databaseLoggingTypeFeature = LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommandAttributes_DatabaseLoggingType();
	  
	  // Set the database logging type.
	  String primaryLogArchiveMethod   = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1");
	  // Both values must be non-null, since equals is called on them directly.
	  String secondaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2");
	  
	  // No information, circular logging (both OFF) or archive logging.
	  if (primaryLogArchiveMethod.equals(noInformationAvailable) && secondaryLogArchiveMethod.equals(noInformationAvailable)) {
	    // The no-information value is stored as-is only when both methods lack information. Both
	    // OFF means circular logging. Any other combination, including only one OFF, is reported
	    // as archive logging.
	    setModelSingleFeatureValue(adminCommandAttributes, databaseLoggingTypeFeature, noInformationAvailable);
	  } else if (primaryLogArchiveMethod.equals("OFF") && secondaryLogArchiveMethod.equals("OFF")) {
	    setModelSingleFeatureValue(adminCommandAttributes, databaseLoggingTypeFeature, modelHelper.getLocalizedMessage("DB_LOGGING_TYPE_CIRCULAR"));
	  } else {
	    setModelSingleFeatureValue(adminCommandAttributes, databaseLoggingTypeFeature, modelHelper.getLocalizedMessage("DB_LOGGING_TYPE_ARCHIVE"));
	  }
	  
	  // Partition properties are loaded only for a partitioned database. Online processing is
	  // switched on afterwards in every case.
	  if (isDatabasePartitioned()) {
	    // Initialize database properties for partitioned database
          initializeModelWithPartitionProperties();
	  }
	  
	  // Turn on online processing.
    	  AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand, 
    			   										        LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_Online(),
    			   											    true);  
    
    
	}

	/**
	 * This method will add each of the user's selected objects from the wizard selection to the associated feature in the command/attributes model object.
	 */
	public void addSelectedObjectsToAdminCommand() {
		for (Iterator<?> iterator = modelHelper.getSelection().iterator(); iterator.hasNext();) {
			Object selectedObject = iterator.next();
			// Only tablespace selections are added. Any other selected object is ignored.
			if (selectedObject instanceof LUWTableSpace) {
			  AbstractCommandModelHelper.addModelMultiplicityFeatureValue(adminCommand,
			  							   								  LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces(),	
					  													 selectedObject);
			}
		}
		
		// Mark the command for single tablespace/multiple tablespace recovery if the user selected at least one tablespace
		if (((LUWRollForwardCommand)adminCommand).getRollForwardTableSpaces().size() > 0) {
		   // The target becomes TABLESPACE only when the list is non-empty, which also counts
		   // tablespaces added before this call. Otherwise the target object is left unchanged.
		   AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
								   							 LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardTargetObject(),
								   				   			 LUWRollForwardTargetObjectEnum.TABLESPACE);
		}
	}
	
	/**
	 * This method returns the general description for the LUWRollForwardCommand.
	 * 
	 * @return	The general description panel text.
	 */
	public String getAdminCommandDescription() {
	  return modelHelper.getLocalizedMessage("ROLL_FORWARD_GENERAL_DESCRIPTION");
	}
	
	/**
	 * This method returns the command name for the LUWRollForwardCommand, which is the same as the command details which includes the object name in the title.
	 * 
	 */
	public String getAdminCommandName() {
	  // Name, title and details all return the same text, so changing ROLL_FORWARD_TITLE changes
	  // all three.
	  return getAdminCommandDetails();
	}
	
	/**
	 * This method returns the command title for the LUWRollForwardCommand, which is the same as the command details which includes the object name in the title.
	 * 
	 */
	public String getAdminCommandTitle() {
	  return getAdminCommandDetails();
	}
	
	/**
	 * This method returns the command details for the LUWRollForwardCommand.
	 * 
	 * @return	The command details text.
	 */
	public String getAdminCommandDetails() {
	  // The referenced object name fills the first placeholder of the ROLL_FORWARD_TITLE message.
	  String[] messageBindings = {modelHelper.getReferencedObjectName()};
	  return NLS.bind(modelHelper.getLocalizedMessage("ROLL_FORWARD_TITLE"), messageBindings);
	}

	public static String copyright(){return 
	        "Licensed Materials - Property of IBM "+
	        "5724-L29 "+
	        "\ufffd Copyright IBM Corp. 2005, 2013"+
	        ". All Rights Reserved. "+
	        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "+
	        "GSA ADP Schedule Contract with IBM Corp."; }

}
