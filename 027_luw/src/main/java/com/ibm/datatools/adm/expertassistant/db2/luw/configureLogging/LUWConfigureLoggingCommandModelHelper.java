/*
 * Builds and fills the EMF command model behind the DB2 LUW logging-configuration assistant. The
 * methods override hooks of LUWGenericCommandModelHelper: getAdminCommand and
 * getAdminCommandAttributes supply new command and attributes objects, and initialization then
 * works on the inherited adminCommand and adminCommandAttributes fields. Initialization first
 * writes fixed defaults into the command. It then overwrites them with rows read from the
 * SYSIBMADM.DBCFG view over the profile's JDBC connection, copying a few of the values into the
 * attributes object, and finally records the profile's HADR flag and the partitions of
 * IBMDEFAULTGROUP. Selected databases or connection profiles become command objects through the
 * data tools command manager, and the name, title and description strings come from IAManager.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Relies on inherited state that it uses but does not declare: adminCommand,
 * adminCommandAttributes, selection and connectionProfileUtilities.
 */
public class LUWConfigureLoggingCommandModelHelper extends LUWGenericCommandModelHelper
{
	/**
	 * This method initializes the model based on the database configuration and the HADR setting
	 * of the connection profile.
	 * @param configureLoggingCommand
	 */
    @Override
	protected void initializeModelWithInstanceAndDatabaseProperties(AdminCommand configureLoggingCommand)
	{
		// Explicitly initialize some parameters
		initializeModelWithDefaultValuesForConfigureLogging();

		// Obtain the DB configuration information
		// Note: logarchmeth2 is not queried, so it is not included in the initialization.
		
		Connection connection = connectionProfileUtilities.getConnection();
		// With no connection the method returns right after the defaults are set, so the HADR flag
		// and the partition list are not initialized either.
		if (connection==null) return;
		PreparedStatement pStmt = null;
		try
		{
			// Only the listed parameters are requested; any of them missing from the result keeps
			// the default written just above.
			pStmt = connection.prepareStatement("SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME IN ('" + //$NON-NLS-1$
					"logarchmeth1', 'logprimary', 'logsecond', 'logfilsiz', 'failarchpath', 'logpath', 'mirrorlogpath', 'logindexbuild'" + //$NON-NLS-1$
					")"); //$NON-NLS-1$

			// The result set is not closed on its own; under JDBC rules, closing the statement in
			// the finally block also closes it.
			ResultSet rs = pStmt.executeQuery();
			while(rs.next())
			{
				// Names are trimmed and then compared without regard to case, so padded or
				// lower-case names from the view still match a branch below.
				String name = rs.getString("NAME").trim(); //$NON-NLS-1$
				String value = rs.getString("VALUE"); //$NON-NLS-1$

				// Each recognized name is handled only when its value is non-null; a null value
				// leaves the earlier default in place.
				if(name.equalsIgnoreCase("logarchmeth1") && value!=null) //$NON-NLS-1$
				{
					// The string contains logarchmeth1. The value should be LOGRETAIN, DISK:<path>, OFF, USEREXIT
					if(value.equalsIgnoreCase("OFF")) //$NON-NLS-1$
					{
						setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.OFF);
						// The same value also goes to the attributes' CurrentLogArchMeth1 feature,
						// so the method read from the database is recorded apart from the command
						// feature.
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.OFF);
					}
					else
					{
						// Any value containing DISK is taken as DISK:<path>, and substring(5)
						// drops the five characters of that prefix, so DISK:/db2/archive gives
						// /db2/archive.
						if(value.contains("DISK")) //$NON-NLS-1$
						{
							// Skip the "DISK:" prefix
							String filePath = value.substring(5);
							setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.DISK);
							setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(), filePath);
							setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.DISK);
						}
						else
						{
							if(value.equalsIgnoreCase("USEREXIT")) //$NON-NLS-1$
							{
								setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.USEREXIT);
								setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.USEREXIT);
							}
							else
							{
								// A value matching none of OFF, DISK, USEREXIT or LOGRETAIN sets
								// nothing, leaving both the command and the attributes feature as
								// they were.
								if(value.equalsIgnoreCase("LOGRETAIN")) //$NON-NLS-1$
								{
									setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.LOGRETAIN);
									setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1(), LUWLogArchMeth1.LOGRETAIN);
								}
							}
						}
					}
				}
				else
					if(name.equalsIgnoreCase("logarchmeth2") && value!=null) //$NON-NLS-1$
					{
						// The string contains logarchmeth2. The value should be LOGRETAIN, DISK:<path>, OFF, USEREXIT
						if(value.equalsIgnoreCase("OFF")) //$NON-NLS-1$
						{
							setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth2.OFF);
						}
						else
						{
							setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth2.OFF);
							if(value.contains("DISK")) //$NON-NLS-1$
							{
								// Skip the "DISK:" prefix
								String filePath = value.substring(5);
								setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.DISK);
								setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(), filePath);
							}
							else
							{
								if(value.equalsIgnoreCase("USEREXIT")) //$NON-NLS-1$
								{
									setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.USEREXIT);
								}
								else
								{
									if(value.equalsIgnoreCase("LOGRETAIN")) //$NON-NLS-1$
									{
										setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(), LUWLogArchMeth1.LOGRETAIN);
									}
								}
							}
						}
					}
				else
					if(name.equalsIgnoreCase("logprimary") && value!=null) //$NON-NLS-1$
					{
						// The string contains logprimary.
						int i = Integer.parseInt(value);
						// Integer.parseInt throws NumberFormatException on non-numeric text, and
						// only SQLException is caught below; a parsed number replaces the default
						// of 3 primary logs.
						setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogPrimary(), i);
					}
				else
					if(name.equalsIgnoreCase("logsecond") && value!=null) //$NON-NLS-1$
					{
						// The string contains logsecond.
						int numberOfSecondaryLogs = Integer.parseInt(value);
						// Counts above 254 are mapped to -1, so a stored 255 becomes -1 while 20
						// is kept as 20.
						if(numberOfSecondaryLogs > 254)
						{
							// -1: infinite logs
							numberOfSecondaryLogs = -1;
						}
						// Replaces the default of 2 secondary logs set in the defaults method.
						setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(), numberOfSecondaryLogs);
					}
				else
					if(name.toLowerCase().equals("logfilsiz") && value!=null) //$NON-NLS-1$
					{
						// The string contains "logfilsiz".
						int i = Integer.parseInt(value);
						// Replaces the default file size of 1000; the lower-cased comparison
						// matches the same names as equalsIgnoreCase would here.
						setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogFileSize(), i);
					}
				else
					if(name.toLowerCase().equals("failarchpath") && value!=null)//$NON-NLS-1$
					{
						// The failure archive path is stored exactly as read, with no prefix
						// handling.
						setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_FailureArchiveLogPath(), value);
					}
				else
					if(name.equalsIgnoreCase("logpath") && value!=null)//$NON-NLS-1$
					{
						// On a partitioned database everything from the first NODE onward is
						// dropped, so /db2/logs/NODE0000/ becomes /db2/logs/; unpartitioned paths
						// are kept whole.
						if(isDatabasePartitioned())
						{
							// The final value contains the node name, in a partitioned environment
							if(value.contains("NODE")) //$NON-NLS-1$
							{
								// Cut the path at the node name
								int indexOfNode = value.indexOf("NODE"); //$NON-NLS-1$
								value = value.substring(0, indexOfNode);
							}
						}
						setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_NewLogPath(), value);
						// The cut path also goes to the attributes' CurrentNewLogPath, keeping it
						// equal to the command's NewLogPath after initialization.
						setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath(), value);
					}
				else
					if(name.equalsIgnoreCase("mirrorlogpath") && value!=null)//$NON-NLS-1$
					{
						// The mirror log path is stored exactly as read.
						setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_MirrorLogPath(), value);
					}
					else
						if(name.equalsIgnoreCase("logindexbuild") && value!=null)//$NON-NLS-1$
						{
							// Only the text ON, in any case, gives true; OFF or any other text
							// gives false.
							boolean isLogIndexBuild = value.equalsIgnoreCase("ON") ? true : false; //$NON-NLS-1$
							setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild(), isLogIndexBuild);
						}
			}
		}
		catch(SQLException e)
		{
			// A query failure is only logged; the method still goes on to the HADR and partition
			// steps with whatever values were set so far.
			DMToolsPlugin.log(e);
		}
		finally
		{
			if(pStmt!=null)
			{
				try
				{
					// A failure while closing is logged with its message and not rethrown, so
					// initialization continues.
					pStmt.close();
				}
				catch(SQLException e)
				{
					DMToolsPlugin.log(IStatus.ERROR, 0, 
						"Failed to populate config logging params due to: " + e.getMessage()  //$NON-NLS-1$
						, e );
				}
			}
		}
		
		// Initialize HADR information
		IConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
		// The HADR setting is read from the profile's properties for its own provider id; the key
		// must be present and hold a Boolean, so a String such as "true" leaves the HADR attribute
		// untouched.
		Properties properties = connectionProfile.getProperties(connectionProfile.getProviderId());
		if(properties.containsKey("com.ibm.dbtools.cme.db.hadr_setup")) //$NON-NLS-1$
		{
			Object o = properties.get("com.ibm.dbtools.cme.db.hadr_setup"); //$NON-NLS-1$
			if(o instanceof Boolean)
			{
				setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_HADR(), ((Boolean)o).booleanValue());
			}
		}
		
		// TODO: Specific to LUW Partitioned, and could not be in generic
		// If the database is partitioned, we should identify the database partitions for each partition group and initialize the model accordingly 
		// For now, we assume that we have only the catalog partition, so we will call
		// getDatabasePartitionsFromPartitionGroup with the value of IBMDEFAULTGROUP and addDatabasePartitionsToModel
		EList<LUWDatabasePartition> partitions = getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP"); //$NON-NLS-1$
		// Only partitions of IBMDEFAULTGROUP are added; this step runs even after a failed query,
		// but not after the early return for a missing connection.
		LUWGenericCommandModelHelper.addDatabasePartitionsToModel((LUWGenericCommand)configureLoggingCommand, partitions);
	}

	/**
	 * Initialize the model with default values.
	 */
	private void initializeModelWithDefaultValuesForConfigureLogging()
	{
		// The cast requires adminCommand to be a LUWConfigureLoggingCommand; any other type throws
		// ClassCastException before a default is set.
		LUWConfigureLoggingCommand configureLoggingCommand = (LUWConfigureLoggingCommand)adminCommand;

		// These defaults remain for any parameter the query does not return or returns as null,
		// and for all of them when there is no connection.
		setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogPrimary(), 3);
		
		setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(), 2);
		
		setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogFileSize(), 1000);
		setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(), "");
		setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_NewLogPath(), "");
		setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_FailureArchiveLogPath(), "");
		// BackupImagePath is set only here; the query never reads it, so after initialization it
		// is empty.
		setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_BackupImagePath(), "");
		setModelSingleFeatureValue(configureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_MirrorLogPath(), "");
		// Only the log-path current value is reset in the attributes; CurrentLogArchMeth1 has no
		// default and is set only when the query reports a known method.
		setModelSingleFeatureValue(adminCommandAttributes, LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath(), "");
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper#getAdminCommand()
	 */
	@Override
	protected AdminCommand getAdminCommand()
	{
		// Each call returns a new command from the EMF factory, so two calls never share an
		// instance.
		LUWConfigureLoggingCommand configureLoggingCommand = LUWConfigureLoggingCommandFactory.eINSTANCE.createLUWConfigureLoggingCommand();
		return configureLoggingCommand;
	}
	
	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper#getAdminCommandAttributes()
	 */
	protected AdminCommandAttributes getAdminCommandAttributes()
	{
		// Creates the configure-logging attributes type, the type whose CurrentLogArchMeth1,
		// CurrentNewLogPath and HADR features the initialization code writes.
		AdminCommandAttributes attributes = LUWConfigureLoggingCommandFactory.eINSTANCE.createLUWConfigureLoggingCommandAttributes();
		return attributes;
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper#addSelectedObjectsToAdminCommand()
	 */
	protected void addSelectedObjectsToAdminCommand()
	{
		// Only LUWDatabase and ConnectionProfile elements are used and others are skipped; each
		// matching element adds its own CommandObject, so two selected databases give two.
		Iterator iterator = selection.iterator();
		while(iterator.hasNext())
		{
			Object selectedObject = iterator.next();
			if(selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile)
			{
				LUWDatabase database = null;
				if(selectedObject instanceof ConnectionProfile)
					// It seems that we received a connection profile
					// This can happen if we try to execute the wizard from this connection profile, but not from a database object
					database = (LUWDatabase)connectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile)selectedObject);
				else
					database = (LUWDatabase)selectedObject;
				
				// A connection profile is first resolved to its database, and that cast requires
				// an LUWDatabase; the database then becomes the SQL object of a new CommandObject.
				CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
				commandObject.setSqlObject(database);
					
				EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
				// The object is appended to the commandObjects feature by an add command run
				// through the data tools command manager, not by changing the list directly.
				ICommand cmd = CommandFactory.INSTANCE.createAddCommand(
						"add CommandObject",
						adminCommand,
						feature, commandObject); //$NON-NLS-1$
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper#getAdminCommandDescription()
	 */
	protected String getAdminCommandDescription()
	{
		// The description is a fixed IAManager string, the same for every selected object.
		return IAManager.CONFIG_LOGGING_GENERAL_DESCRIPTION;
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper#getAdminCommandName()
	 */
	protected String getAdminCommandName()
	{
		// Joins the title text, one space and the referenced object's name, so a title T and
		// object SAMPLE give "T SAMPLE".
		return IAManager.CONFIG_LOGGING_TITLE + " " + getReferencedObjectName(); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper#getAdminCommandTitle()
	 */
	protected String getAdminCommandTitle()
	{
		// Builds the same string as getAdminCommandName, so the name and title always match.
		return IAManager.CONFIG_LOGGING_TITLE + " " + getReferencedObjectName(); //$NON-NLS-1$
	}
}
