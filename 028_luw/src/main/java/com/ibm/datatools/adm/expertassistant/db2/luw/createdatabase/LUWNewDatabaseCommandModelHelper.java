/*
 * Builds and fills the model for a create-database command. getAdminCommand and
 * getAdminCommandAttributes supply new, empty model objects.
 * initializeModelWithInstanceAndDatabaseProperties first sets defaults: the operating system name
 * from the selected instance or the connection profile, three table space definitions each holding
 * automatic-storage, DMS and SMS variants, and a locale. It then registers catalog queries and
 * reads the create-on-path flag and the storage path into the model. Property lookups from the
 * connection profile fall back to the selected instance's properties when the profile has no
 * value.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.createdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocale;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.Properties;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;

/**
 * LUWNewDatabaseCommandModelHelper initializes the LUWNewDatabaseCommand model
 * with default values and the instance and database properties.
 */
@SuppressWarnings("restriction") 
public class LUWNewDatabaseCommandModelHelper extends LUWGenericCommandModelHelper
{
    
    /**
     * Key in the database property query map, paired below with a query on the
     * DB2_CREATE_DB_ON_PATH registry variable.
     */
    String CREATE_DB_ON_PATH_PROPERTY = "com.ibm.dbtools.cme.db.createDBOnPath"; //$NON-NLS-1$
    /**
     * Key paired below with the query for the database storage path, and also used to read that
     * value back.
     */
    String DATABASE_STORAGE_PATH_PROPERTY = "com.ibm.dbtools.cme.db.databaseStoragePath";
	    
    /**
     * Order matters here: defaults are set first, so the property values read afterwards overwrite
     * them and are not lost to the defaults.
     */
    @Override
    protected void initializeModelWithInstanceAndDatabaseProperties(){                                                            
    	
    	// The profile may be null. The defaults step then relies on the selected instance, or else
    	// finds no properties at all.
    	ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
    	        
        // Populate the model with default values
    	initializeModelWithDefaultValuesForCreateDatabase(connectionProfile);
        
        // Query map entries are added after the defaults and before the property lookups that
        // follow in this method.
        databasePropertyQueryMap.put(CREATE_DB_ON_PATH_PROPERTY, "SELECT REG_VAR_VALUE FROM SYSIBMADM.REG_VARIABLES WHERE REG_VAR_NAME = 'DB2_CREATE_DB_ON_PATH'");//$NON-NLS-1$
        
        databasePropertyQueryMap.put(DATABASE_STORAGE_PATH_PROPERTY, "SELECT PATH FROM SYSIBMADM.DBPATHS WHERE TYPE='DB_STORAGE_PATH'");
        
		// initialize the "create database on path" feature
	    String createDatabaseOnPath = getDatabaseProperty("com.ibm.dbtools.common.createDbOnPath"); //$NON-NLS-1$
	    // The model is updated only when the returned reference differs from the no-information
	    // marker constant. Otherwise the attribute keeps its default.
	    if (createDatabaseOnPath != IAManager.NO_INFORMATION_AVAILABLE){
	    	// Example: YES or yes sets the flag to true, while NO or any other text sets it to
	    	// false.
	    	AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommandAttributes, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommandAttributes_CreateDBOnPath(), createDatabaseOnPath.equalsIgnoreCase("YES")); //$NON-NLS-1$        
        }
	    
	    // initialize the database storage path value
	    String databaseStoragePath = getDatabaseProperty(DATABASE_STORAGE_PATH_PROPERTY);
	    // Same marker check as above, so a missing storage path leaves the database path unset.
	    if (databaseStoragePath != IAManager.NO_INFORMATION_AVAILABLE){
	    	// Unlike the other values, the storage path is written to the command's database path,
	    	// not to the attributes object.
	    	AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommand_DatabasePath(), databaseStoragePath);        
        }
        
    }



	/**
	 * Gives the command new user, catalog and temporary table space definitions each time it runs,
	 * replacing any earlier ones. Each definition gets all three storage variants, and its DMS
	 * variant has auto-resize off. A locale is created only if none is set.
	 */
	protected void initializeModelWithDefaultValuesForCreateDatabase(ConnectionProfile connectionProfile) {
		
		// Casts the shared admin command, so it must be the LUWNewDatabaseCommand that
		// getAdminCommand builds.
		LUWNewDatabaseCommand createDatabaseCommand = (LUWNewDatabaseCommand) adminCommand;  // local reference
		
		Instance instance = null;
		Properties props = null;

		// A selected Instance takes priority. The profile's base properties are used only when the
		// first selection is not an Instance.
		if (selection.getFirstElement() instanceof Instance)
		{
			instance = (Instance) selection.getFirstElement();
			props = instance.getProperties();
		}
		else
		{
			if (connectionProfile != null)
			{
				props = connectionProfile.getBaseProperties();
			}
		}

		// Stays UNKNOWN only when no properties object was found. If properties exist but lack the
		// key, getProperty yields null, and the empty string is stored below.
		String operatingSystemName = "UNKNOWN"; 
	
		if (props != null)
		{
			// Example: an instance whose properties lack the OS key makes this null, so the
			// attribute becomes "".
			operatingSystemName = props.getProperty("com.ibm.dbtools.cme.db.dataServerOS"); //$NON-NLS-1$
		}
		if (operatingSystemName != null)
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommandAttributes, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommandAttributes_OperatingSystemName(), operatingSystemName);
		}
		else
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommandAttributes, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommandAttributes_OperatingSystemName(), ""); //$NON-NLS-1$			
		}
		
		// Default the user table space attribute
		//-------------------------------------------------------------------------------------------------
		LUWNewDatabaseTableSpaceDefinition userTableSpaceDefinition = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseTableSpaceDefinition();
		// Each definition is attached to the command before its variants are created and attached
		// to it.
		AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommand_UserTableSpace(), userTableSpaceDefinition);
				
		LUWNewDatabaseAutomaticStorageTableSpace userAutoStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseAutomaticStorageTableSpace();
		AbstractCommandModelHelper.setModelSingleFeatureValue(userTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_AutomaticStorageTableSpace(), userAutoStorageTableSpace);
		
		// Auto-resize is turned off on the DMS variant before that variant is attached to its
		// definition.
		LUWNewDatabaseDMSTableSpace userDatabaseStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseDMSTableSpace();						
		AbstractCommandModelHelper.setModelSingleFeatureValue(userDatabaseStorageTableSpace, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseAutoResizableTableSpace_AutoResize(), false);																								
		AbstractCommandModelHelper.setModelSingleFeatureValue(userTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_DatabaseManagedTableSpace(), userDatabaseStorageTableSpace);
				
		LUWNewDatabaseSMSTableSpace userSystemStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseSMSTableSpace();						
		// The SMS variant is attached with no values set on it.
		AbstractCommandModelHelper.setModelSingleFeatureValue(userTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_SystemManagedTableSpace(), userSystemStorageTableSpace);								
		
		//-------------------------------------------------------------------------------------------------

		// Default the catalog table space attribute												
		//-------------------------------------------------------------------------------------------------
		LUWNewDatabaseTableSpaceDefinition catalogTableSpaceDefinition = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseTableSpaceDefinition();
		// The catalog table space follows the same pattern as the user one: definition, automatic
		// storage, DMS with auto-resize off, then SMS.
		AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommand_CatalogTableSpace(), catalogTableSpaceDefinition);
		
		LUWNewDatabaseAutomaticStorageTableSpace catalogAutoStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseAutomaticStorageTableSpace();
		AbstractCommandModelHelper.setModelSingleFeatureValue(catalogTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_AutomaticStorageTableSpace(), catalogAutoStorageTableSpace);
		
		LUWNewDatabaseDMSTableSpace catalogDatabaseStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseDMSTableSpace();
		AbstractCommandModelHelper.setModelSingleFeatureValue(catalogDatabaseStorageTableSpace, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseAutoResizableTableSpace_AutoResize(), false);																								
		AbstractCommandModelHelper.setModelSingleFeatureValue(catalogTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_DatabaseManagedTableSpace(), catalogDatabaseStorageTableSpace);
		
		LUWNewDatabaseSMSTableSpace catalogSystemStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseSMSTableSpace();
		AbstractCommandModelHelper.setModelSingleFeatureValue(catalogTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_SystemManagedTableSpace(), catalogSystemStorageTableSpace);												
		//-------------------------------------------------------------------------------------------------
	
		// Default the temporary table space attribute												
		//-------------------------------------------------------------------------------------------------
		LUWNewDatabaseTableSpaceDefinition temporaryTableSpaceDefinition = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseTableSpaceDefinition();	
		// The temporary table space repeats the same sequence with its own new objects. No variant
		// object is shared between the three definitions.
		AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommand_TemporaryTableSpace(), temporaryTableSpaceDefinition);
			
		LUWNewDatabaseAutomaticStorageTableSpace tempAutoStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseAutomaticStorageTableSpace();
		AbstractCommandModelHelper.setModelSingleFeatureValue(temporaryTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_AutomaticStorageTableSpace(), tempAutoStorageTableSpace);
						
		LUWNewDatabaseDMSTableSpace tempDatabaseStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseDMSTableSpace();
		AbstractCommandModelHelper.setModelSingleFeatureValue(tempDatabaseStorageTableSpace, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseAutoResizableTableSpace_AutoResize(), false);																																		
		AbstractCommandModelHelper.setModelSingleFeatureValue(temporaryTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_DatabaseManagedTableSpace(), tempDatabaseStorageTableSpace);
	
		LUWNewDatabaseSMSTableSpace tempSystemStorageTableSpace = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseSMSTableSpace();
		AbstractCommandModelHelper.setModelSingleFeatureValue(temporaryTableSpaceDefinition, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseTableSpaceDefinition_SystemManagedTableSpace(), tempSystemStorageTableSpace);																
		//-------------------------------------------------------------------------------------------------
		
		// Default the database locale attributes
		//-------------------------------------------------------------------------------------------------				
		if (createDatabaseCommand.getDatabaseLocale() == null){
			// The locale is created only when none exists, so a locale already on the command
			// keeps its values, unlike the table spaces, which are replaced.
			LUWNewDatabaseLocale databaseLocale = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseLocale();			
	        AbstractCommandModelHelper.setModelSingleFeatureValue(createDatabaseCommand, LUWNewDatabaseCommandPackage.eINSTANCE.getLUWNewDatabaseCommand_DatabaseLocale(), databaseLocale);
		}
		//-------------------------------------------------------------------------------------------------		
	}    
    
    protected void addSelectedObjectsToAdminCommand()
    {
        // LUWNewDatabaseCommand does not require any selected objects
    }

    /**
     * Each call returns a new command that has its own new change notifier.
     */
    @Override
    protected AdminCommand getAdminCommand(){
        LUWNewDatabaseCommand newDatabaseCommand = LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseCommand();
        AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
        newDatabaseCommand.setModelChangeNotifier(modelChangeNotifier);
        return newDatabaseCommand;
    }

    /**
     * A new, empty attributes object is returned on each call.
     */
    protected AdminCommandAttributes getAdminCommandAttributes(){
        return LUWNewDatabaseCommandFactory.eINSTANCE.createLUWNewDatabaseCommandAttributes();
    }

    protected String getAdminCommandDescription() {
        return IAManager.DB_CREATE_GENERAL_DESCRIPTION;
    }

    /**
     * The name and the title return the same constant, IAManager.DB_CREATE_TITLE.
     */
    protected String getAdminCommandName() {        
        return IAManager.DB_CREATE_TITLE;
    }

    protected String getAdminCommandTitle() {
        return IAManager.DB_CREATE_TITLE;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getDatabasePropertyFromConnectionProfile(java.lang.String)
     */
    @Override
    protected String getDatabasePropertyFromConnectionProfile(String propertyName) {        								
    	// The fallback below runs only when the profile returns null. An empty string from the
    	// profile is returned as it is.
    	String property = super.getDatabasePropertyFromConnectionProfile(propertyName);
        if (property == null)
        {
        	// Fall back to the properties of the selected instance
        	Instance instance = null;
        	// Only an Instance selection can supply the value. For any other selection the
        	// property stays null.
        	Object theFirstSelection = selection.getFirstElement();
            if (theFirstSelection instanceof Instance)
            {
                instance = (Instance) theFirstSelection;
            }
        	// Example: when the profile lacks the property but the selected instance's properties
        	// contain it, the instance's value is returned.
        	if (instance != null) property = instance.getProperties().getProperty(propertyName);
        }
    	// May still be null when neither the profile nor an instance has the property.
    	return property;
    }
}
