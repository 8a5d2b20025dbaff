package com.ibm.datatools.adm.expertassistant.db2.luw.load;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util.LUWLoadCommandRepairer;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWTable;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * This class contains special logic to handle LOAD admin command models.
 */
public class LUWLoadCommandModelHelper extends LUWGenericCommandModelHelper {
	/**
	 * Returns the runners that can execute the LOAD administration command.
	 */
	@Override
	public AdminCommandExecutionRunner[] getSupportedRunners() {
		// All three runners are offered: JDBC, CLP and the DB2 client CLP.
		return new AdminCommandExecutionRunner[] {
				AdminCommandExecutionRunner.JDBC,
				AdminCommandExecutionRunner.CLP,
				AdminCommandExecutionRunner.DB2_CLIENT_CLP};
	}
	
	/**
	 * This method initializes the LOAD command model.
	 */
	@Override
	public void initializeModel() {
		// The parent must run first because it creates adminCommand, adminCommandAttributes and
		// the connection used by the steps below.
		super.initializeModel();
		
		// Initialize load command model elements
		initalizeLoadCommandValues();
		
		// Look for XML schema data
		initializeXMLSchemaData();
		
		// Inspect whether the database is recoverable
		setDatabaseRecoverability();
		
		// Initialize model values with data collected from partitioning keys
		if (isDatabasePartitioned()) {
			// The partition list must be filled before the total count and distribution partitions
			// are copied from it.
			initializeModelWithPartitionProperties();
			
			// Synchronize total partitions
			((LUWLoadCommandAttributes) adminCommandAttributes).setTotalPartitions(
					((LUWLoadCommand) adminCommand).getPartitions().size());
			
			// Use all partitions as distribution partitions by default
			((LUWLoadCommand) adminCommand).getPartitionOptions().getDistributionPartitions(
					).addAll(((LUWLoadCommand) adminCommand).getPartitions());
		}
	}
	
	/**
	 * This method instantiates and adds desired command model elements in addition to the default model
	 * element that is instantiated when the model is created.
	 */
	private void initalizeLoadCommandValues() {
		// Create and add options object
		LUWImportLoadCommonFeatures commonFeatures = 
			LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadCommonFeatures();
		// The common-features object has to be attached first, because the table and method
		// details below hang off it.
		setModelSingleFeatureValue(adminCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_ImportLoadCommanFeatures(), 
			commonFeatures);
		// The first selected element becomes the target table; it may be a table or an alias.
		setModelSingleFeatureValue(commonFeatures, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_Table(),
				selection.getFirstElement());
		
		// Create and set method details object
		LUWLoadMethodDetails tempMethodDetails = LUWLoadCommandFactory.eINSTANCE.createLUWLoadMethodDetails();
		// The method details are created here so the per-format column detail objects below have a
		// parent.
		setModelSingleFeatureValue(commonFeatures, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_Method(), 
				tempMethodDetails);
		
		// Instantiate all descriptor objects
		setModelSingleFeatureValue(tempMethodDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadMethodDetails_AscColumnDetails(),
				LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadAscMethodColumnDetails());
		// Every format's column details are created up front so the UI can bind to them whichever
		// format is chosen.
		setModelSingleFeatureValue(tempMethodDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadMethodDetails_DelColumnDetails(),
				LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadDelMethodColumnDetails());
		setModelSingleFeatureValue(tempMethodDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadMethodDetails_IxfColumnDetails(),
				LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadIxfMethodColumnDetails());
		// Cursor column details exist only for LOAD, so they come from the load package and not
		// the generic one.
		setModelSingleFeatureValue(tempMethodDetails, LUWLoadCommandPackage.eINSTANCE.getLUWLoadMethodDetails_CursorColumnDetails(),
				LUWLoadCommandFactory.eINSTANCE.createLUWLoadCursorMethodColumnDetails());
		
		// Create recovery details object
		setModelSingleFeatureValue(adminCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_RecoveryDetails(), 
			LUWLoadCommandFactory.eINSTANCE.createLUWLoadRecoveryDetails());
		
		// Create partitioning details options object
		setModelSingleFeatureValue(adminCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_PartitionOptions(), 
				LUWLoadCommandFactory.eINSTANCE.createLUWLoadPartitionOptions());
	}
	
	/**
	 * This method looks into database configuration to help set necessary recoverability 
	 * attributes to the admin command.
	 */
	private void setDatabaseRecoverability() {
		// With no connection the recoverability flag keeps its model default.
		Connection connection = connectionProfileUtilities.getConnection(); 
		
		if (connection == null) {
			return;
		}
		
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.createStatement();
			// Any of these archive or retain parameters being on marks the database as
			// recoverable.
			resultSet = statement.executeQuery(
					"SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1' OR NAME='logarchmeth2' OR NAME='logretain' OR NAME='userexit'"); //$NON-NLS-1$

			// Look for database configuration variables indicating that the
			// database is (or is not) recoverable
			while (resultSet.next()) {
				String databaseIsRecoverableString = resultSet.getString(1);
				// Any value other than OFF or NO counts as enabled. For example
				// logarchmeth1=DISK:/path sets the flag, while OFF leaves it unset.
				if (!(databaseIsRecoverableString.equalsIgnoreCase("OFF") || //$NON-NLS-1$
						databaseIsRecoverableString.equalsIgnoreCase("NO"))) { //$NON-NLS-1$
					setModelSingleFeatureValue(adminCommandAttributes, 
							LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommandAttributes_DatabaseIsRecoverable(), true);
					// One enabled parameter is enough, so the loop stops at the first match.
					break;
				}
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e) {
			// If SQL exception occurs, log error for the internal activator
			Activator.getDefault().log(IStatus.ERROR, 0, "Unable to query recovery information " + e.getMessage(), e); //$NON-NLS-1$
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					// Do nothing
				}
			}
			if (resultSet != null) {
				try {
					resultSet.close();		
				} catch (SQLException e) {
					// Do nothing
				}
			}	
		}
	}

	/**
	 * This method adds XML schema data, as appropriate, to the model.
	 */
	private void initializeXMLSchemaData() {
		// With no connection no XML schema entries are added.
		Connection connection = connectionProfileUtilities.getConnection(); 
		
		if (connection == null) {
			return;
		}
		
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			// Query catalog view for XML schema data
			statement = connection.createStatement();
			// Only rows with object type 'S' are read, and the five columns map in order to the
			// fields set below.
			resultSet =  statement.executeQuery(
					"SELECT objectschema, objectname, targetnamespace, schemalocation, remarks FROM SYSCAT.XSROBJECTS WHERE objecttype in ( 'S' )"); //$NON-NLS-1$

			// Parse results and add data to the admin command model
			while (resultSet.next()) {
				// Five slots match the five selected columns; JDBC columns start at 1, hence i +
				// 1.
				String[] row = new String[5];
				for (int i = 0; i < row.length; i++) {
					row[i] = resultSet.getString(i + 1);
				}
				
				LUWImportLoadXMLSchemaInformation xmlSchemaData = 
					LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadXMLSchemaInformation();
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Schema(), 
						row[0]);
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Name(), 
						row[1]);
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Namespace(), 
						row[2]);
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Location(), 
						row[3]);
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Comments(), 
						row[4]);
				
				// Each schema row becomes one entry in the attributes' multi-valued XML schema
				// list.
				addModelMultiplicityFeatureValue(adminCommandAttributes, 
						LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommandAttributes_XmlSchemaInformation(), 
						xmlSchemaData);			
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e) {
			// If SQL exception occurs, log error for the internal activator
			Activator.getDefault().log(IStatus.ERROR, 0, "Unable to query XML schema information " + e.getMessage(), e); //$NON-NLS-1$
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					// Do nothing
				}
			}
			if (resultSet != null) {
				try {
					resultSet.close();		
				} catch (SQLException e) {
					// Do nothing
				}
			}	
		}	
	}

	/**
	 * This operation has no implementation.
	 */
	protected void addSelectedObjectsToAdminCommand() {
		// Intentionally left blank
	}

	/**
	 * This method creates a new admin command model for use with the LOAD command.
	 * @return the admin command
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		// Create admin command
		LUWLoadCommand loadCommand = LUWLoadCommandFactory.eINSTANCE.createLUWLoadCommand();
		
		// Initialize LUW-specific model change notifier and observer
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		modelChangeNotifier.addModelChangeObserver(new LUWLoadCommandRepairer());		
		loadCommand.setModelChangeNotifier(modelChangeNotifier);
		
		return loadCommand;
	}
	
	/**
	 * This method creates a new admin command attributes model for use with the LOAD command.
	 * @return the admin command attributes
	 */
	protected AdminCommandAttributes getAdminCommandAttributes() {
		// LOAD-specific attributes are needed because initializeModel casts to
		// LUWLoadCommandAttributes.
		return LUWLoadCommandFactory.eINSTANCE.createLUWLoadCommandAttributes();
	}
	
	protected String getAdminCommandDescription() {
		return IAManager.LOAD_GENERAL_DESCRIPTION;
	}
	
	protected String getAdminCommandName() {
		// The title template is filled with the referenced object's name; an empty template yields
		// an empty name.
		return NLS.bind(getTitle(), getReferencedObjectName());
	}

	protected String getAdminCommandTitle() {
		// This is built the same way as the name, so both always match.
		return NLS.bind(getTitle(), getReferencedObjectName());
	}
	
	/**
	 * This method computes the command's title and returns it.
	 * @return 
	 * 		the command's title
	 */
	private String getTitle() {
		// Return the appropriate title based on selected object type
		Object selectedObject = selection.getFirstElement();
		// Stays empty when the selection is neither a table nor an alias.
		String title = ""; //$NON-NLS-1$
		if (selectedObject instanceof LUWTable) {
			title = IAManager.LOAD_TABLE_TITLE;
		} else if (selectedObject instanceof DB2Alias) {
			title = IAManager.LOAD_ALIAS_TITLE;
		}
		
		return title;
	}

	/**
	 * Returns a fixed legal notice; it does not affect how the command is built.
	 */
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
