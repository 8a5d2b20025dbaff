/*
 * Builds and edits the model for a wizard that sets up HADR between one primary database and
 * several standby databases. createAdminCommand first screens the selected profile. The override
 * initializeModelWithInstanceAndDatabaseProperties then fills the primary from its live
 * connection, finds standbys from HADR pair rows, the target list or the remote host settings, and
 * reads external routine libraries to copy. Public methods let the UI add, remove, reorder and
 * connect standbys, manage copy objects and validate remote paths. The standby profile list,
 * hadrInformations and fileSystemServices must stay aligned with the standby list: profile i pairs
 * with slot i+1.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRConfiguration;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRPairInformation;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWHADRUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.expertassistant.util.ValueConverter;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.DMToolsPlugin;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class LUWSetupMultipleHADRCommandModelHelper extends LUWGenericCommandModelHelper
{
	/**
	 * The position lists below start with capacity 4, which is the primary plus this many
	 * standbys.
	 */
	public static final int MAX_STANDBYS = 3;
	/**
	 * Maps an index-recreation setting to true only for RESTART, compared without case, so
	 * "restart" also gives true while any other text or null gives false; a value that is not a
	 * String fails the cast with ClassCastException.
	 */
	static class IndexRecConverter implements ValueConverter<Boolean>
	{
		@Override
		public Boolean convert(Object value)
		{
			String strValue = (String)value;
			if ("RESTART".equalsIgnoreCase(strValue)) { return true; } //$NON-NLS-1$
			return false;
		}
	}
	/**
	 * Maps a secondary-log setting to true only when its text, trimmed, is "-1": " -1 " gives
	 * true, while "-2", "" or null give false. Any object is accepted because its toString is
	 * used.
	 */
	static class InfiniteLoggingConverter implements ValueConverter<Boolean>
	{
		@Override
		public Boolean convert(Object value)
		{			
			String strValue = value == null ? null : value.toString();
			if (value != null && "-1".equals(strValue.trim())) { return true; } //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * HADR configuration read for each database: position 0 is the primary and position i+1 is
	 * standby i. Entries may be null when nothing was read, but every database needs a slot so
	 * that removals and moves by index stay aligned.
	 */
	protected List<LUWHADRConfiguration> hadrInformations = new ArrayList<LUWHADRConfiguration>(4);
	/**
	 * Remote file access per database, at the same positions as hadrInformations. Synchronized
	 * because initializeFileSystemService fills slots from a background thread while
	 * getFileSystemService polls them from the caller's thread.
	 */
	protected List<FileSystemService> fileSystemServices = Collections.synchronizedList(new ArrayList<FileSystemService>(4));
	/**
	 * Restore commands created lazily by setStandbyCreateNewDatabase, one per standby that was
	 * ever marked to create a new database. An entry stays when the flag is cleared, so turning
	 * the flag back on reuses the same command.
	 */
	protected Map<LUWSetupMultipleHADRStandbyDatabase, LUWRestoreCommand> standbyRestoreCommands = 
		new HashMap<LUWSetupMultipleHADRStandbyDatabase, LUWRestoreCommand>();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected LUWSetupMultipleHADRCommand getAdminCommand()
	{
		return LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRCommand();
	}
	
	protected AdminCommandAttributes getAdminCommandAttributes()
	{
		return LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRCommandAttributes();
	}
	
	/**
	 * Records the primary connection profile from the selection. Each element overwrites the
	 * previous value, so with several selected elements the last one wins. An element that is not
	 * a ConnectionProfile falls back to the profile held by connectionProfileUtilities.
	 */
	protected void addSelectedObjectsToAdminCommand()
	{
		LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes;
		
		for (Iterator iterator = selection.iterator(); iterator.hasNext();) 
		{
			Object selectedObject = iterator.next();
			
			if (selectedObject instanceof ConnectionProfile)
			{
				setupHADRCommandAttributes.setPrimaryConnectionProfile(selectedObject);
			}
			else
			{
				ConnectionProfile connectionProfile = connectionProfileUtilities.getConnectionProfile();
				setupHADRCommandAttributes.setPrimaryConnectionProfile(connectionProfile);	
			}	
		}
	} 
	
	protected String getAdminCommandDescription()
	{	 
		return IAManager.SETUP_HADR_GENERAL_DESCRIPTION;
	}
	
	/**
	 * Name and title are built the same way, from the same message with the referenced object's
	 * name bound into its placeholder.
	 */
	protected String getAdminCommandName()
	{	
		return NLS.bind(IAManager.SETUP_HADR_TITLE, getReferencedObjectName());
	}
	
	protected String getAdminCommandTitle()
	{	
		return NLS.bind(IAManager.SETUP_HADR_TITLE, getReferencedObjectName());
	}
	
	/**
	 * Initializes the primary database from the connection profile and the HADR configuration,
	 * loads the standby databases and the external objects to copy.
	 */
	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties()
	{
		LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes = 
			(LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes;
		ConnectionProfile connectionProfile = 
			(ConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile();
		
		// Must run first. It creates the primary database and puts the primary's configuration,
		// null without a connection, at position 0 of hadrInformations, which is read a few lines
		// below.
		initializeModelWithDefaultValuesForSetupHADR();		

		// Host comes from the profile's canonical host name; instance, database name and both
		// archive methods come from inherited database properties.
		String primaryHostName = ConnectionService.getCanonicalHostName(connectionProfile);
		String primaryInstanceName = getDatabaseProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
		String primaryDatabaseName = getDatabaseProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$
		String primaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1"); //$NON-NLS-1$
		String secondaryLogArchiveMethod = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2"); //$NON-NLS-1$

		//if both log archive methods are unavailable the logging type is unknown,
		//if both are OFF the database uses circular logging, otherwise archive logging
		if (primaryLogArchiveMethod.equals(noInformationAvailable) &&
		    secondaryLogArchiveMethod.equals(noInformationAvailable)) 
		{
			setModelSingleFeatureValue(adminCommandAttributes,
				LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommandAttributes_DatabaseLoggingType(),
				LUWDatabaseLoggingType.UNKNOWN);
		} 
		else if (primaryLogArchiveMethod.equals("OFF") && secondaryLogArchiveMethod.equals("OFF")) 
		{
			setModelSingleFeatureValue(adminCommandAttributes,
				LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommandAttributes_DatabaseLoggingType(),
				LUWDatabaseLoggingType.CIRCULAR);
		}
		else 
		{
			// Reached by every other pair, for example first method OFF and second unavailable:
			// only both unavailable gives UNKNOWN and only both OFF gives CIRCULAR.
			setModelSingleFeatureValue(adminCommandAttributes,
				LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommandAttributes_DatabaseLoggingType(),
				LUWDatabaseLoggingType.ARCHIVE);			
		}
		
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = 
			((LUWSetupMultipleHADRCommand)adminCommand).getPrimaryDatabase();

		// These overwrite the host that setDatabaseModelFromHADRInformation took from the local
		// host setting during the defaults step.
		setModelSingleFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_HostName(),primaryHostName);
		setModelSingleFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRPrimaryDatabase_DatabaseName(), primaryDatabaseName);
		setModelSingleFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_InstanceName(), primaryInstanceName);

		// Null when the defaults step found no connection.
		LUWHADRConfiguration hadrInfo = hadrInformations.get(0);		

		// determine the standby nodes from the HADR pairs first,
		// otherwise from the target list or the remote host settings
		if (!loadStandbyByHADRPairs() && hadrInfo != null)
			loadStandbyByTargetList(hadrInfo);

		// For the primary this reorders the standby list to follow the primary's target list. With
		// a null target list, as when no configuration was read, buildTargetList returns before
		// changing anything.
		buildTargetList(primaryDatabase, hadrInfo == null ? null : hadrInfo.targetList);

		// Runs after the standbys exist, because each copy object gets one load object per standby
		// present at that moment.
		loadCopyObjects(adminCommand);
	}
	/**
	 * Treats null like the empty string; whitespace is not trimmed, so " " counts as non-empty.
	 */
	private boolean isEmpty(String str)
	{
		return str == null ? true : str.isEmpty();
	}
	/**
	 * Used when no HADR pair rows gave standbys. A non-empty target list wins. Only without one
	 * does a fully specified remote host, instance and service add a single standby.
	 */
	private void loadStandbyByTargetList(LUWHADRConfiguration hadrInfo)
	{
		if (hadrInfo.targetList != null && !hadrInfo.targetList.isEmpty()) {
			String[] targetLists = LUWHADRUtilities.parseTargetList(hadrInfo.targetList);
			if (targetLists == null) return;
			// The loop reads the parsed array as alternating host and service entries, so a
			// four-element result gives two standbys whose instance names stay null.
			for (int i = 0; i < targetLists.length; i+=2) 
			{
				addNewStandby(targetLists[i], null, targetLists[i+1]);				
			}
		}
		else if (!isEmpty(hadrInfo.remoteHost) && !isEmpty(hadrInfo.remoteInst) && !isEmpty(hadrInfo.remoteSvc)) 
		{
			addNewStandby(hadrInfo.remoteHost, hadrInfo.remoteInst, hadrInfo.remoteSvc);
		}
	}

	/**
	 * Appends a standby with host, instance and HADR service, and grows every parallel structure
	 * by one null slot, so standby i keeps its profile at i and its configuration and file service
	 * at i+1. Unlike addStandbyDatabase it creates no load objects and sets no id or timeout.
	 * During initialization loadCopyObjects runs afterwards and creates the load objects.
	 */
	private void addNewStandby(String host, String instance, String port)
	{
		LUWSetupMultipleHADRStandbyDatabase standbyDatabase = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRStandbyDatabase();
		addModelMultiplicityFeatureValue(adminCommand,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommand_StandbyDatabases(),standbyDatabase);
		setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_HostName(), host);
		setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_InstanceName(), instance);
		setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_HadrService(), port);
		
		//to maintain consistency between standbyConnectionProfiles and standbyDatabases
		//it is necessary to add a null value here
		addModelMultiplicityFeatureValue(adminCommandAttributes,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommandAttributes_StandbyConnectionProfiles(), null);

		// Null slots: a standby found this way has no configuration or file service until a
		// profile is set for it.
		this.hadrInformations.add(null);
		this.fileSystemServices.add(null);
		
		// Each standby gets its own new copy options object.
		LUWLoadCopyOptions copyOptions = LUWGenericCommandFactory.eINSTANCE.createLUWLoadCopyOptions();
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_CopyOptions(), copyOptions);				
	}
	
	/**
	 * Asks the primary's connection for HADR pair rows and adds one standby per row, with host and
	 * instance but no service. Returns true only if the list is non-empty and every row is
	 * non-null with role PRIMARY. At the first other row it stops and returns false, though
	 * standbys added for earlier rows remain. Example: two PRIMARY rows give two standbys and
	 * true; an empty or null list gives false and the caller falls back to the target list.
	 */
	@SuppressWarnings("restriction")
	private boolean loadStandbyByHADRPairs()
	{
	    Connection connection = (Connection)connectionProfileUtilities.getConnection();
	    List<LUWHADRPairInformation> pairs = LUWHADRUtilities.loadHADRPairInformationFromJDBC(connection);
	    boolean result = true;
	    if (pairs != null && pairs.size() > 0) 
	    {
	    	result = true;
	    	for (LUWHADRPairInformation pair : pairs) 
	    	{
				if (pair == null || !"PRIMARY".equalsIgnoreCase(pair.role))
				{
					result = false;
					break;
				}
				
				addNewStandby(pair.standbyMemberHost, pair.standbyInstance, null);
			}	    	
	    }
	    else
	    {	
	    	result = false;
	    }
	    
	    return result;
	}

	/**
	 * Creates a standby for the UI. The id is the current time in milliseconds and the timeout is
	 * copied from the primary. For each existing copy object a load object is linked both ways, so
	 * the standby's load objects line up by index with the primary's copy objects, which
	 * removeStandbyDatabase relies on.
	 */
	public LUWSetupMultipleHADRStandbyDatabase addStandbyDatabase() 
	{
		LUWSetupMultipleHADRStandbyDatabase standbyDatabase = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRStandbyDatabase();
		standbyDatabase.setId(System.currentTimeMillis());
		
		LUWLoadCopyOptions copyOptions = LUWGenericCommandFactory.eINSTANCE.createLUWLoadCopyOptions();
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_CopyOptions(), copyOptions);
		
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = ((LUWSetupMultipleHADRCommand)adminCommand).getPrimaryDatabase();
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_Timeout(),primaryDatabase.getTimeout());
		// Slots for the new standby at the end of both position lists.
		this.hadrInformations.add(null);
		this.fileSystemServices.add(null);
		
		for (LUWSetupMultipleHADRCopyObject copyObject : primaryDatabase.getCopyObjects()) 
		{			
			LUWSetupMultipleHADRLoadObject loadObject = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRLoadObject();  
			
			AbstractCommandModelHelper.setModelSingleFeatureValue(loadObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_StandbyDatabase(), standbyDatabase);
			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_LoadObjects(), loadObject);
			AbstractCommandModelHelper.setModelSingleFeatureValue(loadObject, 
				LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_PrimaryObject(), copyObject);
			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_StandbyObjects(), loadObject);
		}		
		
		//to maintain consistency between standbyConnectionProfiles and standbyDatabases
		//it is necessary to add a null value here
		addModelMultiplicityFeatureValue(adminCommandAttributes,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommandAttributes_StandbyConnectionProfiles(), null);

		// Adds the new standby to the target list of each existing standby that already has a
		// connection profile. The profile list has already grown by one but the standby list has
		// not, so the loop covers only the earlier standbys and never the new one.
		EList<LUWSetupMultipleHADRStandbyDatabase> standbyDatabases = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases();
		for (int i = 0; i < standbyDatabases.size(); i++) 
		{
			IConnectionProfile connectionProfile = (IConnectionProfile)((LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes).getStandbyConnectionProfiles().get(i);
			if (connectionProfile == null) continue;
			LUWSetupMultipleHADRStandbyDatabase database = (LUWSetupMultipleHADRStandbyDatabase)standbyDatabases.get(i);
			addModelMultiplicityFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_TargetList(), standbyDatabase);			
		}
		
		// Appended last, after the other structures have grown, so they all agree on the new
		// standby's index.
		addModelMultiplicityFeatureValue(adminCommand,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommand_StandbyDatabases(), standbyDatabase);
		return standbyDatabase;
	}
	
	/**
	 * Undoes everything tied to one standby: its place in the standby list and in every other
	 * standby's target list, its load objects in each copy object, its profile slot, its
	 * configuration and file service slots, and its restore command among the preceding commands.
	 * A standby not in the list is ignored.
	 */
	public void removeStandbyDatabase(LUWSetupMultipleHADRStandbyDatabase standbyDatabase) 
	{
		// The index must be read before removal: it locates the profile at index and the
		// configuration and file service at index+1.
		int index = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().indexOf(standbyDatabase);
		if (index < 0) return;
		
		removeModelMultiplicityFeatureValue(adminCommand,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommand_StandbyDatabases(), standbyDatabase);
		for (LUWSetupMultipleHADRStandbyDatabase database : ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases()) 
		{
			removeModelMultiplicityFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_TargetList(), standbyDatabase);
		}	
		
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = ((LUWSetupMultipleHADRCommand)adminCommand).getPrimaryDatabase();
		for (int i = 0; i < primaryDatabase.getCopyObjects().size(); i++) 
		{
			LUWSetupMultipleHADRCopyObject copyObject = (LUWSetupMultipleHADRCopyObject)primaryDatabase.getCopyObjects().get(i);
			// Pairs copy object i with the standby's load object i. This holds when the load
			// objects were created in copy-object order, as addStandbyDatabase, addCopyObject and
			// loadCopyObjects create them.
			LUWSetupMultipleHADRLoadObject loadObject = (LUWSetupMultipleHADRLoadObject)standbyDatabase.getLoadObjects().get(i);
			AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_StandbyObjects(), loadObject);	
		}

		// Remove the standby connection profile
		((LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes).getStandbyConnectionProfiles().remove(index);
	
		// Remove the hadr information stored for the removed standby database
		this.hadrInformations.remove(index+1); //skip the primary information
		// Remove cached remote restore command instance for the standby database
		LUWRestoreCommand restoreCommand = standbyRestoreCommands.remove(standbyDatabase);		
		// Only a restore command that was created is unlinked from the setup command's preceding
		// commands.
		if (restoreCommand != null) 
		{
			ExpertAssistantCommand setupHADRExpertAssistantCommand = 
				ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(adminCommand);
			EList<ExpertAssistantCommand> precedingCommands = setupHADRExpertAssistantCommand.getPrecedingCommands();
			ExpertAssistantCommand restoreExpertAssistantCommand = 
				ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(restoreCommand);
			if (precedingCommands.contains(restoreExpertAssistantCommand))
			{
				precedingCommands.remove(restoreExpertAssistantCommand);		
			}
		}

		// The removed file service is closed before it is dropped; a slot that was never filled is
		// null and skipped.
		FileSystemService fileSystemService = this.fileSystemServices.remove(index+1);
		if (fileSystemService != null)
		{
			fileSystemService.close(new NullProgressMonitor());
		}
	}

	/**
	 * Removes one database from a single standby's target list; other standbys' lists are
	 * untouched.
	 */
	public void removeDatabaseFromTargetList(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, LUWSetupMultipleHADRDatabase databaseReferenceToRemove)
	{
		this.removeModelMultiplicityFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_TargetList(),databaseReferenceToRemove);
	}

	public LUWSetupMultipleHADRDatabase getSelectedDatabase()
	{
		return ((LUWSetupMultipleHADRCommandAttributes)this.adminCommandAttributes).getSelectedDatabase();
	}
	
	/**
	 * Null when nothing is selected, or when the selected standby is not in the list or has no
	 * profile yet.
	 */
	public IConnectionProfile getConnectionProfileForSelectedDatabase()
	{
		return getConnectionProfile(getSelectedDatabase());
	}
	
	/**
	 * Swaps a standby with its neighbour above or below in every structure indexed by standby
	 * position. Example with standbys A, B, C and B moved up: index is 1 and the model becomes B,
	 * A, C. In hadrInformations, P, A, B, C has B removed from 2 and inserted at 1, giving P, B,
	 * A, C. The arithmetic assumes a neighbour exists in the chosen direction.
	 */
	public void moveStandbyDatabase(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, boolean moveUp)
	{
		int index = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().indexOf(standbyDatabase);
		if (index < 0) return;
		
		// hadrInformations and fileSystemServices keep the primary at position 0
		EList<Object> connectionProfiles = ((LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes).getStandbyConnectionProfiles();
		if (moveUp)
		{ 
			moveUpModelFeatureValue(adminCommand,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommand_StandbyDatabases(), index);
			// EList.move takes the new position first and the old one second; for neighbouring
			// positions the two profiles are swapped either way.
			connectionProfiles.move(index, index-1);
			this.hadrInformations.add(index, this.hadrInformations.remove(index+1));
			this.fileSystemServices.add(index, this.fileSystemServices.remove(index+1));
		}
		else
		{
			moveDownModelFeatureValue(adminCommand,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommand_StandbyDatabases(), index);
			connectionProfiles.move(index, index+1);
			this.hadrInformations.add(index+1, this.hadrInformations.remove(index+2));
			this.fileSystemServices.add(index+1, this.fileSystemServices.remove(index+2));
		}
		LUWSetupMultipleHADRCommand setupHADRCommand = (LUWSetupMultipleHADRCommand)adminCommand;
		
		// Each copy object's load objects follow the standby order, so they are moved at the same
		// index.
		for (LUWSetupMultipleHADRCopyObject copyObject : setupHADRCommand.getPrimaryDatabase().getCopyObjects()) 
		{
			if (moveUp)
			{ 
				moveUpModelFeatureValue(copyObject,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_StandbyObjects(), index);
			}
			else
			{
				moveDownModelFeatureValue(copyObject,LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_StandbyObjects(), index);
			}
		}
	}
	
	/**
	 * Shared stateless converters used by setDatabaseModelFromHADRInformation.
	 */
	static final IndexRecConverter INDEXREC_CONVERTER = new IndexRecConverter();
	static final InfiniteLoggingConverter INFLOGGING_CONVERTER = new InfiniteLoggingConverter();
	
	/**
	 * Makes sure the primary database and its copy options exist and gives the primary a
	 * time-based id. When a connection exists it reads the primary's database and registry HADR
	 * settings into a new configuration stored at position 0.
	 */
	private void initializeModelWithDefaultValuesForSetupHADR()
	{
		LUWSetupMultipleHADRCommand setupMultipleHADRCommand = (LUWSetupMultipleHADRCommand)adminCommand;

		if (setupMultipleHADRCommand.getPrimaryDatabase() == null) 
		{
			setModelSingleFeatureValue(adminCommand, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommand_PrimaryDatabase(),
										LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRPrimaryDatabase());
		}
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = setupMultipleHADRCommand.getPrimaryDatabase();
		// The id is reset on every call, including when the primary already existed.
		primaryDatabase.setId(System.currentTimeMillis());
		if (primaryDatabase.getCopyOptions() == null)
		{
			LUWLoadCopyOptions copyOptions = LUWGenericCommandFactory.eINSTANCE.createLUWLoadCopyOptions();
			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_CopyOptions(), copyOptions);		
		}
		
	    Connection connection = (Connection)connectionProfileUtilities.getConnection();
	    if (connection == null)
	    {
	    	// The primary keeps its slots, without a configuration, so standby i stays at i+1.
	    	this.hadrInformations.add(null);
	    	this.fileSystemServices.add(null);
	    	return;
	    }
		// Database and registry settings are read from the same connection into one configuration
		// object.
		LUWHADRConfiguration hadrInfo = new LUWHADRConfiguration();
		LUWHADRUtilities.loadHADRDatabaseConfigurationFromJDBC(hadrInfo, connection);
		LUWHADRUtilities.loadHADRRegistryConfigurationFromJDBC(hadrInfo, connection);

		//add all instances to the list even if they are null, it is useful for implementing the remove action
		//in multiple standbys scenarios
		this.hadrInformations.add(hadrInfo);
		this.fileSystemServices.add(null);
		
		//Pass the host, port information to the wizard
		setDatabaseModelFromHADRInformation(primaryDatabase, hadrInfo);
		
		// Overrides the replay delay just copied from the configuration, so on this path the
		// primary starts with 0 whatever the configuration says.
		AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_ReplayDelay(), 0L);
			
		// Any bit size other than 32 is recorded as 64-bit.
		int instanceBitSize = LUWHADRUtilities.getInstanceBitSize(connection);
		setModelSingleFeatureValue(adminCommandAttributes, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCommandAttributes_PrimaryInstanceBitSize(), 
												instanceBitSize == 32 ? LUWSetupHADRInstanceBitSize.BIT32 : LUWSetupHADRInstanceBitSize.BIT64);
	}
	
	/**
	 * Copies HADR settings from a configuration into a database model; a null configuration
	 * changes nothing. Values that need translation go through the parse helpers or the converters
	 * above.
	 */
	private void setDatabaseModelFromHADRInformation(LUWSetupMultipleHADRDatabase database, LUWHADRConfiguration hadrInfo)
	{
		if (hadrInfo == null) return;
			
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_HostName(), hadrInfo.localHost);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_HadrService(), hadrInfo.localSvc);
		
		// An unrecognised synchronization mode falls back to NEARSYNC instead of storing UNKNOWN.
		LUWHADRSynchronizationMode syncMode = LUWHADRUtilities.parseSynchronizationMode(hadrInfo.syncMode);
		if (LUWHADRSynchronizationMode.UNKNOWN.equals(syncMode))
		{
			syncMode = LUWHADRSynchronizationMode.NEARSYNC;
		}
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_SynchronizationMode(), syncMode);
		
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_Timeout(), hadrInfo.timeout);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_PeerWindowSize(), hadrInfo.peerWindow);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_ReplayDelay(), hadrInfo.replayDelay);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_SpoolLimit(), hadrInfo.spoolLimit);
		
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_InfiniteLogging(), INFLOGGING_CONVERTER.convert(hadrInfo.logSecond));			
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_DatabaseRole(), LUWHADRUtilities.parseDatabaseRole(hadrInfo.dbRole));
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_IndexRec(), INDEXREC_CONVERTER.convert(hadrInfo.indexRec));			
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_LogIndexBuild(), LUWHADRUtilities.parseLogIndexBuild(hadrInfo.logIndexBuild));
		
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_NoIpCheck(), hadrInfo.noIpCheck);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_NoIpCheckValue(), hadrInfo.noIpCheckValue);
		
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_ReadsOnStandby(), hadrInfo.readsOnStandby);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_ReadsOnStandbyValue(), hadrInfo.readsOnStandbyValue);
		
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_PeerWaitLimit(), hadrInfo.peerWaitLimit);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_PeerWaitLimitValue(), hadrInfo.peerWaitLimitValue);

		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_StandbyIso(), hadrInfo.standbyIsolation);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_StandbyIsoValue(), LUWHADRUtilities.parseStandbyIsolationValue(hadrInfo.standbyIsolationValue));

		// Copy options are created when missing, so parseLoadCopyOptions always has an object to
		// fill.
		LUWLoadCopyOptions copyOptions = database.getCopyOptions();
		if (copyOptions == null)
		{
			copyOptions = LUWGenericCommandFactory.eINSTANCE.createLUWLoadCopyOptions();
			setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_CopyOptions(), copyOptions);
		}
		// When the no-override flag is off, an empty string is parsed instead of the stored value,
		// so that value has no effect.
		String loadCopyNoOverrideValue = "";
		if (hadrInfo.loadCopyNoOverride) 
		{
			loadCopyNoOverrideValue = hadrInfo.loadCopyNoOverrideValue;
		}
		LUWHADRUtilities.parseLoadCopyOptions(copyOptions, loadCopyNoOverrideValue);
		
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_BlockNonLogged(), hadrInfo.blockNonLogged);

		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_TcpRecvBuf(), hadrInfo.tcpRecvBuf);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_TcpRecvBufSize(), hadrInfo.tcpRecvBufSize);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_TcpSendBuf(), hadrInfo.tcpSendBuf);
		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_TcpSendBufSize(), hadrInfo.tcpSendBufSize);
	}

	/**
	 * Decides from the profile's stored properties without querying the server. Returns true when
	 * either archive method property is missing or both are OFF. Example: OFF with a missing value
	 * gives true, while OFF with any other present value gives false.
	 */
	private boolean isCircularLoggingDatabase(IConnectionProfile connectionProfile)
	{
		String primaryLogArchiveMethod = connectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.LogArchMeth1"); //$NON-NLS-1$
		String secondaryLogArchiveMethod = connectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.LogArchMeth2"); //$NON-NLS-1$
		if (primaryLogArchiveMethod == null || secondaryLogArchiveMethod == null) return true;
		if (primaryLogArchiveMethod.equals("OFF") && 					//$NON-NLS-1$
		    secondaryLogArchiveMethod.equals("OFF")) 					//$NON-NLS-1$
		{ 
			return true;
		}
		return false;
	}
	
	/**
	 * Warns that the database uses circular logging and offers the configure-logging assistant
	 * instead. The first button, index 0, creates that command for the same selection; any other
	 * result returns null.
	 */
	private AdminCommand getLUWConfigureLoggingCommand(IStructuredSelection selection)
	{
		MessageDialog messageDialog = 
			new MessageDialog(Display.getDefault().getActiveShell(), 
							  IAManager.SETUP_HADR_CIRCULAR_LOGGING_MESSAGE_TITLE, 															
							  null,
							  IAManager.SETUP_HADR_CIRCULAR_LOGGING_WARNING,
							  MessageDialog.WARNING, 
							  new String[]{IAManager.SETUP_HADR_LAUNCH_CONFIGURE_LOGGING_TA, IDialogConstants.CANCEL_LABEL}, 0);
		
		int result = messageDialog.open();
		
		if (result == 0) 
		{
			return VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureLogging", selection); //$NON-NLS-1$
		} 
		else return null;
	}
	
	/**
	 * Reads only the database HADR settings over the profile's shared connection. Returns true
	 * when remote host, instance and service and local host and service are all non-empty; no
	 * shared connection gives false.
	 */
	protected boolean isHADRAlreadySetup(IConnectionProfile connectionProfile) 
	{
		ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
		Connection connection = (Connection)connectionInfo.getSharedConnection();
		if (connection == null) return false;
		
		LUWHADRConfiguration hadrInfo = new LUWHADRConfiguration();
		LUWHADRUtilities.loadHADRDatabaseConfigurationFromJDBC(hadrInfo, connection);

		if (hadrInfo.remoteHost != null && !hadrInfo.remoteHost.isEmpty() && 
				hadrInfo.remoteInst != null && !hadrInfo.remoteInst.isEmpty() && 
				hadrInfo.remoteSvc != null && !hadrInfo.remoteSvc.isEmpty() &&
				hadrInfo.localHost != null && !hadrInfo.localHost.isEmpty() &&
				hadrInfo.localSvc != null && !hadrInfo.localSvc.isEmpty())
		{
			return true;
		}
		return false;	
	}

	
	/**
	 * Creates the file service for a database on a new thread and stores it at the database's
	 * position, 0 for the primary or standby index plus one. A standby not in the list, or one
	 * with no profile, starts nothing. The slot must already exist because List.set does not grow
	 * the list; any failure, including that, is logged and the slot stays null.
	 */
	public void initializeFileSystemService(LUWSetupMultipleHADRDatabase database)
	{
		LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes;
		int fileSystemServiceIndex = 0;
		
		IConnectionProfile connectionProfile = null;
		if (database instanceof LUWSetupMultipleHADRPrimaryDatabase)
		{
			connectionProfile = (IConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile();		
		}
		else
		{
			int index = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().indexOf(database);
			if (index >= 0)
			{
				connectionProfile = (IConnectionProfile)setupHADRCommandAttributes.getStandbyConnectionProfiles().get(index);	
				fileSystemServiceIndex = index+1; //0 is primary	
			}
		}

		if (connectionProfile != null)
		{
			// The descriptor is looked up on the calling thread; only the service construction
			// runs in the background.
			final IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);			
			final int fileSystemServiceFinalIndex = fileSystemServiceIndex;
			new Thread()
			{
				@Override
				public void run() 
				{
					try 
					{
						fileSystemServices.set(fileSystemServiceFinalIndex, new FileSystemService(standbyConnectionDescriptor));
					} 
					catch (Exception e) 
					{
						Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);
						//Do nothing we will try again later
					}
				}
			}.start();			
		}		
	}
	
	private int getInformationIndex(LUWSetupMultipleHADRDatabase database)
	{
		//the hadrInformations and fileSystemServices list match position with 
		//a database/connection profile
		//the primary database is always at position 0
		//standby database information begins at position 1 up to MAX_STANDBYS
		
		if (database instanceof LUWSetupMultipleHADRPrimaryDatabase)
		{
			return 0;
		}
		else //standby database
		{
			int index = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().indexOf(database);
			if (index >= 0)
			{
				return index+1; //0 is primary
			}
		}
		// -1 for a standby that is not in the standby list.
		return -1;
	}

	/**
	 * Looks up a database's profile: the primary's from the attributes, a standby's by its index
	 * in the standby profile list. Null for a null database, a standby not in the list, or a
	 * standby whose slot is empty.
	 */
	public IConnectionProfile getConnectionProfile(LUWSetupMultipleHADRDatabase database)
	{
		if (database == null) return null;
		
		IConnectionProfile connectionProfile = null;
		if (database instanceof LUWSetupMultipleHADRPrimaryDatabase)
		{
			connectionProfile = (IConnectionProfile)((LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes).getPrimaryConnectionProfile();		
		}
		else
		{
			int index = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().indexOf(database);
			if (index >= 0)
			{
				connectionProfile = (IConnectionProfile)((LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes).getStandbyConnectionProfiles().get(index);	
			}
		}
		return connectionProfile;
	}

	/**
	 * Returns the configuration stored when the database was loaded or connected; null when the
	 * index is unknown, past the end, or the slot holds no configuration.
	 */
	public LUWHADRConfiguration getInitialConfiguration(LUWSetupMultipleHADRDatabase database)
	{
		int index = getInformationIndex(database);
		if (index < 0 || index >= this.hadrInformations.size()) return null;
		return this.hadrInformations.get(index);
	}
	
	/**
	 * Returns the database's file service, starting its creation when the slot is empty and then
	 * polling the slot once per second for up to 120000 ms, about 120 checks. On the UI thread it
	 * drains pending UI events between checks so the display keeps responding. Returns null for an
	 * unknown database, on timeout, or after an interrupt.
	 */
	public FileSystemService getFileSystemService(LUWSetupMultipleHADRDatabase database)
	{
		FileSystemService fileSystemService = null;
		
		int index = getInformationIndex(database);
		if (index >= 0)
		{
			fileSystemService = this.fileSystemServices.get(index);
			if (fileSystemService == null) 
			{
				initializeFileSystemService(database);
			}
			long startTime = System.currentTimeMillis();
			Display display = PlatformUI.getWorkbench().getDisplay();
			while (System.currentTimeMillis() - startTime < 120000) //wait at most 2 minutes
			{
				fileSystemService = this.fileSystemServices.get(index);
				if (fileSystemService != null)
				{
					return fileSystemService;
				}
				
				// Only the display's own thread may dispatch its events; other threads just sleep
				// between checks.
				if (display != null && display.getThread() == Thread.currentThread())
				{
					while (!display.isDisposed() && display.readAndDispatch())
					{
					}
				}
				
				try 
				{
					Thread.sleep(1000);
				} 
				catch (InterruptedException e) 
				{
					// Restores the interrupt flag before giving up, so callers further up can
					// still see it.
					Thread.currentThread().interrupt();
					break;
				}				
			}			
		}
		return fileSystemService;
	}
	
	/**
	 * Screens the selected profile before building the command: a circular-logging database is
	 * sent to the configure-logging assistant instead, and a database whose HADR settings look
	 * complete needs the user to confirm with OK. After creation one change notifier is attached
	 * to the command, the primary and each standby present at that time.
	 */
	@Override
	public AdminCommand createAdminCommand(IStructuredSelection selection)
	{
		IConnectionProfile connectionProfile = ConnectionProfileUtilities.getConnectionProfile(selection.getFirstElement());
		
		if (isCircularLoggingDatabase(connectionProfile))
		{	
			return getLUWConfigureLoggingCommand(selection);
		}		
		else if (isHADRAlreadySetup(connectionProfile))
		{
			MessageDialog messageDialog = 
				new MessageDialog(Display.getDefault().getActiveShell(), 
						  		  IAManager.SETUP_HADR_ALREADY_CONFIGURED_MESSAGE_DIALOG_TITLE, 															
						  		  null,
						  		  IAManager.SETUP_HADR_ALREADY_CONFIGURED_WARNING,
						  		  MessageDialog.WARNING, 
						  		  new String[]{IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL}, 0);
			int result = messageDialog.open();
			// Button index 1 is Cancel, which aborts with no command; OK continues.
			if (result == 1) return null;				
		}
		
		LUWSetupMultipleHADRCommand setupHADRCommand = (LUWSetupMultipleHADRCommand)super.createAdminCommand(selection);	
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		setupHADRCommand.setModelChangeNotifier(modelChangeNotifier);
		if (setupHADRCommand.getPrimaryDatabase() != null)
			setupHADRCommand.getPrimaryDatabase().eAdapters().add(modelChangeNotifier);
		
		// Standbys added later receive the command's adapters in setStandbyConnectionProfile.
		for (LUWSetupMultipleHADRDatabase standbyDatabase : setupHADRCommand.getStandbyDatabases()) 
		{
			standbyDatabase.eAdapters().add(modelChangeNotifier);
		}
		
		return setupHADRCommand;
	}
	
	//creates a copy object and a load object for each standby database
	public LUWSetupMultipleHADRCopyObject addCopyObject()
	{
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase;

		LUWSetupMultipleHADRCopyObject copyObject;
		
		copyObject = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRCopyObject();
		primaryDatabase = ((LUWSetupMultipleHADRCommand)adminCommand).getPrimaryDatabase();

		EList<LUWSetupMultipleHADRStandbyDatabase> standbyDatabases = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases();
		int nStandbyDatabases = standbyDatabases.size();
		for (int i = 0; i < nStandbyDatabases; i++) 
		{			
			LUWSetupMultipleHADRStandbyDatabase standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase)standbyDatabases.get(i);
			LUWSetupMultipleHADRLoadObject loadObject = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRLoadObject();  

			AbstractCommandModelHelper.setModelSingleFeatureValue(loadObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_StandbyDatabase(), standbyDatabase);
			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_LoadObjects(), loadObject);            
			AbstractCommandModelHelper.setModelSingleFeatureValue(loadObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_PrimaryObject(), copyObject);
			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_StandbyObjects(), loadObject);             
		}

		// File and function names start empty for the user to fill in; the copy object joins the
		// primary's list last.
		AbstractCommandModelHelper.setModelSingleFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_PrimaryFileName(), "");
		AbstractCommandModelHelper.setModelSingleFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_FunctionName(), "");
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRPrimaryDatabase_CopyObjects(), copyObject);
		
		return copyObject;		
	}

	/**
	 * Detaches each of the copy object's load objects from its standby, then removes the copy
	 * object from the primary. Each standby's load objects thus stay aligned by index with the
	 * primary's copy objects.
	 */
	public void removeCopyObject(LUWSetupMultipleHADRCopyObject copyObject)
	{
		EList<LUWSetupMultipleHADRLoadObject> loadObjects = copyObject.getStandbyObjects();
		LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = ((LUWSetupMultipleHADRCommand)adminCommand).getPrimaryDatabase();

		for (LUWSetupMultipleHADRLoadObject loadObject : loadObjects) 
		{
			LUWSetupMultipleHADRStandbyDatabase standbyDatabase = loadObject.getStandbyDatabase();    
			AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_LoadObjects(), loadObject);                        
		}
				
		AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRPrimaryDatabase_CopyObjects(), copyObject);		
	}
	
	/**
	 * Reads user-defined external routines from SYSCAT.ROUTINES and groups them into one copy
	 * object per library, with a load object for each standby. CLR routines are grouped by JAR_ID
	 * and Java routines by CLASS; other languages are skipped. Without a connection nothing is
	 * read; an SQL error is logged and the objects built so far stay.
	 */
	private void loadCopyObjects(AdminCommand command)
	{
		Connection connection = connectionProfileUtilities.getConnection();
	    if (connection == null)
	    {
	    	return;
	    }
	    
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try
		{
			// Ordering by JAR_ID then CLASS puts the rows of one library next to each other, which
			// the grouping depends on because each row is compared only with the previous library
			// name.
			String sqlQuery = "SELECT  LANGUAGE, CLASS, JAR_ID, ROUTINENAME FROM SYSCAT.ROUTINES WHERE " +
							  "(ORIGIN = 'E'  OR ORIGIN = 'U') AND " +
							  "DEFINER NOT IN ('SYSIBM') ORDER BY JAR_ID , CLASS";

			preparedStatement = connection.prepareStatement(sqlQuery);
			resultSet = preparedStatement.executeQuery();
			// Name of the library currently being grouped, shared by the CLR and Java branches and
			// compared with each row's JAR_ID or CLASS.
			String libraryName = "";
			String language = null;
			LUWSetupMultipleHADRCopyObject copyObject = null;
			StringBuffer functionNamesBuffer = null;
			LUWSetupMultipleHADRPrimaryDatabase primaryDatabase = ((LUWSetupMultipleHADRCommand)adminCommand).getPrimaryDatabase();
			EList<LUWSetupMultipleHADRStandbyDatabase> standbyDatabases = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases();
			int nStandbyDatabases = standbyDatabases.size();
			while (resultSet.next()) 
			{   // There may be multiple results from the query for one library.				
				// Therefore a quick check is done for checking if we already have the result 
				// library and concatenate the functions within the library.
				language = resultSet.getString(1);		
				// Trimmed so that padded language values still match.
				if (language.trim().equalsIgnoreCase("CLR"))
				{
					String jar_id = resultSet.getString(3);				   
					if (!(libraryName.equals(jar_id)))
					{
						libraryName = jar_id;
						functionNamesBuffer = new StringBuffer(resultSet.getString(4));					
						copyObject = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRCopyObject();
						
						for (int i = 0; i < nStandbyDatabases; ++i) 
						{							
							LUWSetupMultipleHADRStandbyDatabase standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase)standbyDatabases.get(i);
							LUWSetupMultipleHADRLoadObject loadObject = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRLoadObject();  

							AbstractCommandModelHelper.setModelSingleFeatureValue(loadObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_StandbyDatabase(), standbyDatabase);
							AbstractCommandModelHelper.addModelMultiplicityFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_LoadObjects(), loadObject);            
							AbstractCommandModelHelper.setModelSingleFeatureValue(loadObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_PrimaryObject(), copyObject);
							AbstractCommandModelHelper.addModelMultiplicityFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_StandbyObjects(), loadObject);             
						}	
						
						AbstractCommandModelHelper.setModelSingleFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_PrimaryFileName(), libraryName);						
						AbstractCommandModelHelper.setModelSingleFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_FunctionName(), functionNamesBuffer.toString());						
						AbstractCommandModelHelper.addModelMultiplicityFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRPrimaryDatabase_CopyObjects(), copyObject); 
					}
					else 
					{
						// A further routine of the same library extends the comma-separated
						// function list and writes the whole list back to the copy object.
						functionNamesBuffer.append(", " + resultSet.getString(4));
						AbstractCommandModelHelper.setModelSingleFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_FunctionName(), functionNamesBuffer.toString());						
					}
				}
				else if (language.trim().equalsIgnoreCase("JAVA"))
				{
					String class_name = resultSet.getString(2);
					String jar_id = resultSet.getString(3);
					
					// Example: rows with CLASS a.B, a null JAR_ID and routines f1 then f2 give one
					// copy object named a.B.class with function text "f1, f2"; a non-null JAR_ID
					// gives a.B.jar instead. The comparison uses the raw class name, before the
					// suffix is added.
					if (!(libraryName.equals(class_name)))
					{
						libraryName = class_name;
						if(jar_id == null)
						{
							//class library
							class_name = class_name + '.' + "class";
						}
						else
						{
							//jar file
							class_name = class_name + '.' + "jar";
						}
						functionNamesBuffer = new StringBuffer(resultSet.getString(4));		

						copyObject = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRCopyObject();
						
						for (int i = 0; i < nStandbyDatabases; ++i) 
						{							
							LUWSetupMultipleHADRStandbyDatabase standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase)standbyDatabases.get(i);
							LUWSetupMultipleHADRLoadObject loadObject = LUWSetupMultipleHADRCommandFactory.eINSTANCE.createLUWSetupMultipleHADRLoadObject();  

							AbstractCommandModelHelper.setModelSingleFeatureValue(loadObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_StandbyDatabase(), standbyDatabase);
							AbstractCommandModelHelper.addModelMultiplicityFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_LoadObjects(), loadObject);            
							AbstractCommandModelHelper.setModelSingleFeatureValue(loadObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRLoadObject_PrimaryObject(), copyObject);
							AbstractCommandModelHelper.addModelMultiplicityFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_StandbyObjects(), loadObject);             
						}														
							
						AbstractCommandModelHelper.setModelSingleFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_PrimaryFileName(), class_name);						
						AbstractCommandModelHelper.setModelSingleFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_FunctionName(), functionNamesBuffer.toString());						
						AbstractCommandModelHelper.addModelMultiplicityFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRPrimaryDatabase_CopyObjects(), copyObject); 

					}
					else 
					{
						functionNamesBuffer.append(", " + resultSet.getString(4));
						AbstractCommandModelHelper.setModelSingleFeatureValue(copyObject, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRCopyObject_FunctionName(), functionNamesBuffer.toString());						
					}
				}
			}
		}
		catch (SQLException e)
		{
			DMToolsPlugin.log(e);
		}
		finally
		{
			// Closed in finally so the result set and statement are released even when reading
			// fails; close errors are only logged.
			if (resultSet != null)
			{
				try 
				{
					resultSet.close();
				} 
				catch (SQLException e) 
				{
					com.ibm.dbtools.common.DMToolsPlugin.log (IStatus.ERROR, 0, "Failed to populate database external objects due to: " + e.getMessage(), e); //$NON-NLS-1$
				}				
			}
			if (preparedStatement != null)
			{
				try 
				{
					preparedStatement.close();
				} 
				catch (SQLException e) 
				{
					com.ibm.dbtools.common.DMToolsPlugin.log (IStatus.ERROR, 0, "Failed to populate setup HADR external objects information due to: " + e.getMessage(), e); //$NON-NLS-1$
				}				
			}		
		}
	}
	
	/**
	 * Decides from the primary's connection profile.
	 */
	public boolean isWindowsSystem()
	{
		LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes;
		return LUWExpertAssistantUtilities.isWindows((IConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile());
	}

	/**
	 * Null until setStandbyCreateNewDatabase has created a restore command for this standby.
	 */
	public LUWRestoreCommand getRestoreCommand(LUWSetupMultipleHADRStandbyDatabase standbyDatabase)
	{
		return standbyRestoreCommands.get(standbyDatabase);
	}
	
	/**
	 * Turning the flag on creates, once per standby, a restore command for the setup command's
	 * referenced object. It replaces the history file, restores into a target named like the
	 * primary's database and does not deactivate first. It joins the setup command's preceding
	 * commands if absent. Turning the flag off only removes it from the preceding commands. The
	 * standby's flag is set last.
	 */
	public void setStandbyCreateNewDatabase(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, boolean createNewDatabase)
	{
		LUWRestoreCommand restoreCommand = standbyRestoreCommands.get(standbyDatabase);
		
		ExpertAssistantCommand setupHADRExpertAssistantCommand = 
			ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(adminCommand);
		EList<ExpertAssistantCommand> precedingCommands = setupHADRExpertAssistantCommand.getPrecedingCommands();
		
		if (createNewDatabase)
		{
			if (restoreCommand == null) 
			{
				Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
				
				restoreCommand = (LUWRestoreCommand)VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.Restore", new StructuredSelection(referencedObject)); //$NON-NLS-1$
				// When the command cannot be created, the failure is logged and the standby's flag
				// is left unchanged.
				if (restoreCommand == null)
				{
					Activator.getDefault().log(IStatus.ERROR, 0, "An error occurred when creating restore preceding command.", null);//$NON-NLS-1$
					return;
				}
				
				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ReplaceHistoryFile(), true);		
				LUWRestoreTargetDatabase targetDatabase = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreTargetDatabase();
				AbstractCommandModelHelper.setModelSingleFeatureValue(targetDatabase, EcorePackage.eINSTANCE.getENamedElement_Name(), 
																	  ((LUWSetupMultipleHADRCommand)adminCommand).getPrimaryDatabase().getDatabaseName());
				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TargetDatabase(), targetDatabase);				
				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreTargetDatabase(), true);
				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_DeactivateBeforeRestore(), false);
				
				standbyRestoreCommands.put(standbyDatabase, restoreCommand);				
			}
			
			ExpertAssistantCommand restoreExpertAssistantCommand = 
				ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(restoreCommand);
			
			// The contains check keeps repeated calls with true from adding the same command
			// twice.
			if (!precedingCommands.contains(restoreExpertAssistantCommand))
			{
				precedingCommands.add(restoreExpertAssistantCommand);
			}
		}
		else
		{
			if (restoreCommand != null)
			{	
				ExpertAssistantCommand restoreExpertAssistantCommand = 
					ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(restoreCommand);
				precedingCommands.remove(restoreExpertAssistantCommand);				
			}
		}
		
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_CreateNewDatabase(), createNewDatabase);
	}

	public void setStandbyConnectionProfile(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, IConnectionProfile connectionProfile)
	{
		this.setStandbyConnectionProfile(standbyDatabase, connectionProfile,true);
	}

	/**
	 * Binds a profile to a standby and reloads its settings. A fresh configuration replaces the
	 * standby's slot even when initializeDatabase is false. Otherwise settings come from the live
	 * connection when connected, or from the profile-based loaders when not. They then feed the
	 * model, the target list, host, instance and timeout. The standby must already be in the list,
	 * because its index addresses existing slots.
	 */
	public void setStandbyConnectionProfile(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, IConnectionProfile connectionProfile, boolean initializeDatabase)
	{
		LUWSetupMultipleHADRCommand setupHADRCommand = (LUWSetupMultipleHADRCommand)adminCommand;
		int index = setupHADRCommand.getStandbyDatabases().indexOf(standbyDatabase);
		((LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes).getStandbyConnectionProfiles().set(index, connectionProfile);
	
		LUWHADRConfiguration hadrInfo = new LUWHADRConfiguration();
		this.hadrInformations.set(index + 1, hadrInfo);
		// Without initialization only the profile and an empty configuration are stored; the model
		// fields keep their values.
		if (!initializeDatabase) return;
		
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) 
		{
			ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
			Connection connection = (Connection)connectionInfo.getSharedConnection();			

		    LUWHADRUtilities.loadHADRDatabaseConfigurationFromJDBC(hadrInfo, connection);
		    LUWHADRUtilities.loadHADRRegistryConfigurationFromJDBC(hadrInfo, connection);
		}
		else 
		{
			LUWHADRUtilities.loadHADRDatabaseConfigurationFromDB2CFG(hadrInfo, connectionProfile);
			LUWHADRUtilities.loadHADRRegistryConfigurationFromDB2SET(hadrInfo, connectionProfile);
		}
		
		final String instanceName = connectionProfile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
		final String hostName = ConnectionService.getCanonicalHostName(connectionProfile);
		setDatabaseModelFromHADRInformation(standbyDatabase, hadrInfo);
		
		// An empty string, unlike null, makes buildTargetList run: "" splits into one entry
		// without a colon, nothing matches, and the target list is filled with every other
		// database.
		buildTargetList(standbyDatabase, hadrInfo.targetList == null ? "" : hadrInfo.targetList);

		// The timeout is kept equal to the primary's, overriding the value read from this
		// standby's configuration.
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_Timeout(),setupHADRCommand.getPrimaryDatabase().getTimeout());
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_ValidConnectionProfile(),true);
		
		// These overwrite the host that setDatabaseModelFromHADRInformation took from the local
		// host setting, using the profile's canonical host name and instance property instead.
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_HostName(), hostName);
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_InstanceName(), instanceName);
		
		// Copies every adapter on the command to the standby, skipping ones already present, so
		// listeners on the command also get this standby's notifications.
		for (Adapter adapter : setupHADRCommand.eAdapters()) 
		{
			if (!standbyDatabase.eAdapters().contains(adapter))
			{
				standbyDatabase.eAdapters().add(adapter);
			}
		}		
	}

	/**
	 * Clears the standby's profile slot but keeps the slot, so positions stay aligned; its
	 * configuration and file service slots are left as they were.
	 */
	public void removeStandbyConnectionProfile(LUWSetupMultipleHADRStandbyDatabase standbyDatabase, IConnectionProfile standbyConnectionProfile) 
	{
		int index = ((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().indexOf(standbyDatabase);
		((LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes).getStandbyConnectionProfiles().set(index, null);			
	}

	/**
	 * Resolves a target list string of host:service entries separated by | into database
	 * references. For a standby, its own target list is rebuilt from the matches; for the primary,
	 * the standby list itself is rebuilt in target-list order. Candidates are the primary and all
	 * standbys except the database itself, and each candidate matches at most once.
	 */
	private void buildTargetList(LUWSetupMultipleHADRDatabase hadrDatabase, String targetList)
	{
		List<LUWSetupMultipleHADRDatabase> databases = new ArrayList<LUWSetupMultipleHADRDatabase>();
		databases.add(((LUWSetupMultipleHADRCommand)adminCommand).getPrimaryDatabase());
		databases.addAll(((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases());
		// Collected before the early return and before clearing, since for the primary the clear
		// below empties the list the candidates come from.
		databases.remove(hadrDatabase);
		
		if (targetList == null) return;		
		
		// Split on a literal |, escaped because split takes a regular expression.
		String[] targets = targetList.split("\\|"); //$NON-NLS-1$
		
		if (hadrDatabase instanceof LUWSetupMultipleHADRStandbyDatabase)
			((LUWSetupMultipleHADRStandbyDatabase)hadrDatabase).getTargetList().clear();
		else
			((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().clear();
		
		for (String target : targets) 
		{
			// An entry with no colon or more than one is skipped. Example: "hostB:4001|hostP:4000"
			// for standby A with candidates P, B and C adds B, then P, and leaves C out.
			String[] targetInfo = target.split(":"); //$NON-NLS-1$
			if (targetInfo != null && targetInfo.length == 2) 
			{
				String targetHost = targetInfo[0];
				String targetService = targetInfo[1];
				for (int i = 0; i < databases.size(); i++) 
				{
					LUWSetupMultipleHADRDatabase database = databases.get(i);
					if (targetHost.equals(database.getHostName()) && targetService.equals(database.getHadrService()))
					{
						if (hadrDatabase instanceof LUWSetupMultipleHADRStandbyDatabase)
							((LUWSetupMultipleHADRStandbyDatabase)hadrDatabase).getTargetList().add(database);
						else
							((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().add((LUWSetupMultipleHADRStandbyDatabase)database);
						databases.remove(i);
						break;
					}
					else if (isEmpty(database.getHadrService()) && targetHost.equals(database.getHostName()))
					{
						if (hadrDatabase instanceof LUWSetupMultipleHADRStandbyDatabase)
							((LUWSetupMultipleHADRStandbyDatabase)hadrDatabase).getTargetList().add(database);
						else
							((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().add((LUWSetupMultipleHADRStandbyDatabase)database);
						databases.remove(i);
						AbstractCommandModelHelper.setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_HadrService(), targetService);						
						break;					
					}
				}
			}
		}			
		
		// When nothing matched, all remaining candidates are added in their original order. When
		// at least one matched, unmatched candidates stay out; for the primary that means they are
		// no longer in the standby list.
		if (hadrDatabase instanceof LUWSetupMultipleHADRStandbyDatabase)
		{
			if (((LUWSetupMultipleHADRStandbyDatabase)hadrDatabase).getTargetList().size() == 0)
				((LUWSetupMultipleHADRStandbyDatabase)hadrDatabase).getTargetList().addAll(databases);
		}
		else
		{
			if (((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().size() == 0)
			{
				for (LUWSetupMultipleHADRDatabase database : databases) 
					((LUWSetupMultipleHADRCommand)adminCommand).getStandbyDatabases().add((LUWSetupMultipleHADRStandbyDatabase)database);				
				return;
			}
		}
	}

	/**
	 * Checks a file on the database's host through its file service. A null or blank name is
	 * invalid. When no file service is obtained, access is denied, or any exception occurs, the
	 * check is skipped and true is returned; otherwise the name must exist and be a file.
	 */
	public boolean validateFile(LUWSetupMultipleHADRDatabase database, String fileName)
	{
		if (fileName != null && !fileName.trim().isEmpty())
		{				
			IConnectionProfile connectionProfile = getConnectionProfile(database);
			IConnectionDescriptor primaryConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);			
			try 
			{
				FileSystemService fileSystemService = getFileSystemService(database);
				NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
				
				if (fileSystemService == null || !fileSystemService.checkAccess(primaryConnectionDescriptor, nullProgressMonitor))
				{
					return true;
				}
				
				if (!fileSystemService.exists(primaryConnectionDescriptor, fileName, nullProgressMonitor))
				{
					return false;
				}
				
				return fileSystemService.isFile(primaryConnectionDescriptor, fileName, nullProgressMonitor);
			}
			catch (Exception e) 
			{
				Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + e.getMessage(), e); //$NON-NLS-1$
				//At this point return true to bypass the validation
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks a directory like validateFile does, and also returns true when the database has no
	 * connection profile. A null or blank name is invalid.
	 */
	public boolean validateDirectory(LUWSetupMultipleHADRDatabase database, String directoryName) 
	{
		if (directoryName != null && !directoryName.trim().isEmpty())
		{				
			IConnectionProfile standbyConnectionProfile = getConnectionProfile(database);
			if (standbyConnectionProfile != null) 
			{
				try 
				{	
					IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(standbyConnectionProfile);
					FileSystemService standbyfileSystemService = getFileSystemService(database);			
					NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
					
					if (standbyfileSystemService == null || !standbyfileSystemService.checkAccess(standbyConnectionDescriptor, nullProgressMonitor))
					{
						return true;
					}
					
					if (!standbyfileSystemService.exists(standbyConnectionDescriptor, directoryName, nullProgressMonitor))
					{
						return false;
					}					
					return standbyfileSystemService.isDirectory(standbyConnectionDescriptor, directoryName, nullProgressMonitor);
				} 
				catch (Exception e) 
				{
					Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + e.getMessage(), e); //$NON-NLS-1$
					//At this point return true to bypass the validation
					return true;
				}		
			}
			return true;
		}
		else
		{			
			return false;
		}
	}

	/**
	 * Applies one timeout to the primary and every standby, keeping them equal as
	 * addStandbyDatabase and setStandbyConnectionProfile also do.
	 */
	public void setTimeout(long timeout) 
	{
		LUWSetupMultipleHADRCommand setupHADRCommand = (LUWSetupMultipleHADRCommand)adminCommand;
		LUWSetupMultipleHADRDatabase primaryDatabase = setupHADRCommand.getPrimaryDatabase();
		AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_Timeout(), timeout);		
		for (LUWSetupMultipleHADRDatabase standbyDatabase : setupHADRCommand.getStandbyDatabases()) 
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_Timeout(), timeout);				
		}
	}

	/**
	 * Re-reads only the database role and stores it. Uses the shared connection when the profile
	 * is connected and one exists, otherwise the profile-based database configuration loader. The
	 * database must have a connection profile.
	 */
	public void updateHADRRole(LUWSetupMultipleHADRDatabase database)
	{
		IConnectionProfile connectionProfile = getConnectionProfile(database);
		LUWHADRConfiguration hadrInfo = new LUWHADRConfiguration();
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) 
		{
			ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
			Connection connection = (Connection)connectionInfo.getSharedConnection();			

			if (connection != null)
			{
				LUWHADRUtilities.loadHADRDatabaseConfigurationFromJDBC(hadrInfo, connection);
			}
			else
			{
				LUWHADRUtilities.loadHADRDatabaseConfigurationFromDB2CFG(hadrInfo, connectionProfile);
			}
		}
		else 
		{
			LUWHADRUtilities.loadHADRDatabaseConfigurationFromDB2CFG(hadrInfo, connectionProfile);
		}

		setModelSingleFeatureValue(database, LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_DatabaseRole(), LUWHADRUtilities.parseDatabaseRole(hadrInfo.dbRole));
	}

	/**
	 * Returns the connection port of the first profile whose host matches, ignoring case, checking
	 * the primary before the standbys in their order. This is the profile's connection port, not
	 * the HADR service. Null for a null host, no match, or only empty profile slots.
	 */
	public String getPortNumber(String hostName)
	{
		if (hostName == null) return null;

		List<IConnectionProfile> connectionProfiles = new ArrayList<IConnectionProfile>();
		LUWSetupMultipleHADRCommandAttributes setupHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes)adminCommandAttributes;
		//PRIMARY
		connectionProfiles.add((IConnectionProfile)setupHADRCommandAttributes.getPrimaryConnectionProfile());
		//STANDBYS
		for (Object connectionProfileObject : setupHADRCommandAttributes.getStandbyConnectionProfiles()) 
		{
			connectionProfiles.add((IConnectionProfile)connectionProfileObject);
		}

		for (IConnectionProfile connectionProfile : connectionProfiles) 
		{
			if (connectionProfile != null)
			{
				IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
				if (hostName != null && hostName.equalsIgnoreCase(connectionDescriptor.getHostName()))
				{
					return connectionDescriptor.getPortNumber();
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns a fixed notice text.
	 */
	public static String copyright() 
	{ 
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
