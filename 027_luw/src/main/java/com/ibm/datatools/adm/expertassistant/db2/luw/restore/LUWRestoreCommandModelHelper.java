/*
 * Builds the DB2 LUW restore command model from the object the user selected in the view.
 * initializeModel resets the command and its attributes to restore defaults, then picks the target
 * database from the selection or the connection profile. It offers that database's tablespaces as
 * command objects and adds the partitions of IBMDEFAULTGROUP. It also derives archive logging and
 * the last backup time from database properties, and loads the available backup images from the
 * DB2 history view when a connection exists. The static helpers then edit the command's separate
 * list of backup images chosen for restore.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWTargetObjectType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollforwardCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class LUWRestoreCommandModelHelper extends LUWGenericCommandModelHelper 
{
	// some class variables referencing objects mainly for convenience
    LUWRestoreCommand m_restoreCommand = null;
    /**
     * Typed view of the inherited attributes object, assigned in initializeModel; it stays null
     * until that method runs.
     */
    LUWRestoreCommandAttributes m_restoreCommandAttributes = null;
    /**
     * Replaced in initializeModel by the partitions read from the IBMDEFAULTGROUP partition group.
     */
    List<LUWDatabasePartition> m_databasePartitions = null;

    /**
     * Used by each subclass to initialize its model.
     * 
     */
    @Override
    public void initializeModel() 
    {
       // The base initialization runs before the casts below, which read the inherited
       // adminCommand and adminCommandAttributes.
       super.initializeModel();
       
       // get the object referenced by the command
       Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
       
       //get the connection profile
       ConnectionProfile profile = connectionProfileUtilities.getConnectionProfile();
       
       //-----------------------------------------------------------------------------------------------------
       
       //Setup initial parameters     
       m_restoreCommand = (LUWRestoreCommand) adminCommand;
       // These casts hold because getAdminCommand and getAdminCommandAttributes below create
       // restore-specific objects; any other command type would throw ClassCastException here.
       m_restoreCommandAttributes = (LUWRestoreCommandAttributes) adminCommandAttributes;
       m_databasePartitions = new BasicEList();
       
       //---------------------------------------------------------------------------------------------------------------
       //Initialiaze with default values
       this.initializeModelWithDefaultValuesForRestore();
       // Defaults are applied before the selection-driven logic, so the later setters (database,
       // archive logging, last backup time, backup images) override them.
       this.initializeModelAttributesWithDefaultValuesForRestore();
       //---------------------------------------------------------------------------------------------------------------
       //Determine referenced object for the command
       
       //Determine which database is the restore target (selected object is not a tablespace) 
       LUWDatabase selDatabase = null;
       	if ( !( selectedObject instanceof LUWTableSpace ) )
       	{
       		// The database is resolved in order: a selected LUWDatabase, then the database of a
       		// selected profile only if it is connected, then a name-only fallback.
       		if ( selectedObject instanceof LUWDatabase )
       			selDatabase = (LUWDatabase)selectedObject;
       		else if ( ( selectedObject instanceof ConnectionProfile ) && ( ( (ConnectionProfile) selectedObject ).isConnected() ) )
       			selDatabase = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile( (ConnectionProfile) selectedObject);
       		else
       		{
       			// Fallback for an unconnected profile or any other object: a bare LUWDatabase is
       			// built carrying only the profile's databaseName property. If that property is not
       			// a String, selDatabase stays null, and neither the target nor the tablespace
       			// choices are set.
       			Properties props = connectionProfileUtilities.getConnectionProfile().getProperties(connectionProfileUtilities.getConnectionProfile().getProviderId());
       			Object propertyObject = props.get("org.eclipse.datatools.connectivity.db.databaseName");
       			if (propertyObject instanceof String)
       			{
       				String dbname = (String)propertyObject;
       				selDatabase=LUWFactory.eINSTANCE.createLUWDatabase();
       				selDatabase.setName(dbname);
       			}
       		} 
       	}
       	else if( selectedObject instanceof LUWTableSpace )
       	{
       		// For a tablespace selection the target is the profile's database. The tablespaces to
       		// restore are rebuilt from the current command objects, and entries that are null or
       		// hold no tablespace are skipped.
       		selDatabase = (LUWDatabase) connectionProfileUtilities.getDatabaseFromProfile();
       		// assign the tablespaces the user selected to restore and add them to the command object
       		m_restoreCommand.getTableSpacesRestoring().clear();
       		EList<CommandObject> objectList = m_restoreCommand.getCommandObjects();
       		for(CommandObject object: objectList)
       		{
       			if( object == null || !( object.getSqlObject() instanceof LUWTableSpace ) )
       				continue;
       			
       			m_restoreCommand.getTableSpacesRestoring().add( (LUWTableSpace) object.getSqlObject() );
       		}
       	}
       	
       	//assign the selected database to the restore command
	    if( selDatabase != null )
	    {
	    	// The tablespaces restoring were copied from the command objects before this point, so
	    	// they keep the user's selection while the command objects are then set to every
	    	// tablespace of the database.
	    	m_restoreCommand.setDatabaseRestoring( selDatabase );
	    
	    	//add all the tablespaces as avaliable command object so the user can choose which ones to restore
		   	setModelMultiplicityCommandObjectToValue( m_restoreCommand, 
		    														 AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects(), 
		    														 selDatabase.getTablespaces() );
	    }
       
       	//get the database partitions
       	m_databasePartitions = getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
       	
       	//add the list of database partitions to the property
       	LUWGenericCommandModelHelper.addDatabasePartitionsToModel(m_restoreCommand, m_databasePartitions);
       
       	//-----------------------------------------------------------------------------------------------------
       	
       	//get the db2 log archive settings
        String logArchMeth1 = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1");
        // Archive logging is false only when both methods are noInformationAvailable or both are
        // "OFF". Any mix counts as archiving: for example "OFF" plus noInformationAvailable, or a
        // non-OFF value in either one, sets it to true.
        String logArchMeth2 = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2");
        
        //get the last backup time
        String lastBackupTimeStr = getDatabaseProperty("com.ibm.dbtools.cme.db.LastBackupTime");
        
        //database archive logging is true if either value for the archive methods is not empty or OFF
        if ( ( logArchMeth1.equals(noInformationAvailable) ) && ( logArchMeth2.equals(noInformationAvailable) ) )
        	m_restoreCommandAttributes.setDatabaseArchiveLogging(false);
        else if ( ( logArchMeth1.equals("OFF") ) && ( logArchMeth2.equals("OFF") ) )
        	m_restoreCommandAttributes.setDatabaseArchiveLogging(false);
        else
        	m_restoreCommandAttributes.setDatabaseArchiveLogging(true);
        
        //Parse and set the LastBackupTime from the database
        Date backupDate = new Date();
        // Replaced below either by the formatted time or, on any parse failure, by
        // noInformationAvailable.
        String lastBackupTime = "";
        
        try
        {
        	// The property is read with the 14-digit yyyyMMddHHmmss pattern and re-rendered with
        	// the display formatter. Any exception, including a missing or malformed value, falls
        	// to the catch and is logged.
        	backupDate = ( Date ) ExpertAssistantUtilities.sdf_yyyyMMddHHmmss.parse( lastBackupTimeStr );
        	lastBackupTime = ExpertAssistantUtilities.sdf_MM_dd_yyyyc_HH_mm_ss.format( backupDate );
        	
        }
        catch ( Exception e )
        {
        	lastBackupTime = noInformationAvailable;
        	Activator.getDefault().log(IStatus.ERROR, IStatus.OK, "Failed to retrieve lastBackupTimeString: " + e.getMessage(), e );
        }
        
        m_restoreCommandAttributes.setLastBackupTime( lastBackupTime );
        
        // Backup images are queried only when a profile exists and a connection is available.
        if (profile != null)
        {
           	 	List<LUWRestoreBackupImage> images = null;

           	 	//query the db2 system tables to populate the list of backup images
           		Connection conn = connectionProfileUtilities.getConnection();
           	 	if (conn != null)
           	 	{
           	 		// use the sql query to retrieve the backup image information from the db2 database
           	 		images = queryDB2BackupImages(conn);
 		       		// queryDB2BackupImages never returns null; on query failure it returns the
 		       		// images read so far, possibly none. These fill the attributes' list of
 		       		// available images, not the command's list of images to restore.
 		       		m_restoreCommandAttributes.getBackupImages().addAll(images);
           	 	}
       		   	else
       		   	{
       		   		// Without a connection, no images can be listed, and the manual backup
       		   		// location starts empty.
       		   		m_restoreCommand.getManualBackupImageInfo().setBackupLocation("");
       		   	}
        }
    }
    
    /**
     * Initialize the command object with default values
     */
    private void initializeModelWithDefaultValuesForRestore()
    {
    	 // A fresh manual image and roll-forward command are created each time, so values from an
    	 // earlier initialization are discarded.
    	 m_restoreCommand.setManualBackupImageInfo(LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreBackupImage());
    	 m_restoreCommand.setRollForwardCommand(LUWRollforwardCommandFactory.eINSTANCE.createLUWRollForwardCommand());
    	 
    	 m_restoreCommand.setLogTargetDirectory(null);
    	 m_restoreCommand.setNewLogLocation("");
    	 
    	 // The restore defaults to offline, not redirected, keeping the history file, into an
    	 // existing database, without roll-forward.
    	 m_restoreCommand.setOnline(false);
    	 m_restoreCommand.setRedirected(false);
    	 m_restoreCommand.setReplaceHistoryFile(false);
    	 m_restoreCommand.setRestoreType(LUWRestoreType.EXISTING_DATABASE);
    	 m_restoreCommand.setRollForward(false);
    	 
    	 m_restoreCommand.setTargetDatabaseDirectory("");
    }
    
    /**
     * Initialize the command attributes object with default values
     */
    private void initializeModelAttributesWithDefaultValuesForRestore()
    {
    	// Attribute defaults: the whole database is restored with a quiesce. Archive logging and
    	// the last backup time set here are placeholders that initializeModel overwrites.
    	m_restoreCommandAttributes.setAllowNewContainerCreation(false);
    	m_restoreCommandAttributes.setDatabaseArchiveLogging(false);
    	m_restoreCommandAttributes.setFromAnotherDatabaseName(null);
    	m_restoreCommandAttributes.setLastBackupTime("");
    	m_restoreCommandAttributes.setManualBackupImageInfo(false);
    	m_restoreCommandAttributes.setQuiesceDatabase(true);
    	m_restoreCommandAttributes.setRestoreEntireDatabase(true);
    }

    
    /**
     * Used by each subclass to add objects selected within the view that initiated the 
     * command execution.  Each object is added as a command object to the model.
     */
    protected void addSelectedObjectsToAdminCommand() 
    {
       // Only LUWDatabase and LUWTableSpace elements of the selection become command objects;
       // everything else is skipped.
       for ( Iterator<?> iterator = selection.iterator(); iterator.hasNext(); ) 
       {
          Object obj = iterator.next();
          if ( !( obj instanceof LUWDatabase ) &&
        	   !( obj instanceof LUWTableSpace ) )
             continue;
          
          // make a new command object to hold the object of interest
          CommandObject newCommandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();

          // point back to the database element we want to reference
          SQLObject referencedSQLObject = (SQLObject)obj;

          // set the sql object for the new command object
          newCommandObject.setSqlObject( referencedSQLObject );

          // add the command object to the admin command
          EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
          // The add is done as a command run by the plugin's command manager, not by a direct edit
          // of the list.
          ICommand command = CommandFactory.INSTANCE.createAddCommand( "add CommandObject", 
                                                                       adminCommand, 
                                                                       feature, 
                                                                       newCommandObject );
          DataToolsPlugin.getDefault().getCommandManager().execute( command );
          
       }
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommand()
     */
    protected AdminCommand getAdminCommand ()
    {    
    	// Factory for the concrete command type that initializeModel casts adminCommand to.
    	return LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommand();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommandAttributes()
     */
    protected AdminCommandAttributes getAdminCommandAttributes ()
    {
    	// Factory for the concrete attributes type that initializeModel casts
    	// adminCommandAttributes to.
    	return LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreCommandAttributes();
    }

    //method to query the DB2 backupImage info 
    private List<LUWRestoreBackupImage> queryDB2BackupImages(Connection conn)
    {
    	List<LUWRestoreBackupImage> imageList = new ArrayList<LUWRestoreBackupImage>();
    	
   	 	// The first column rebuilds the 14-character START_TIME as "MM/DD/YYYY hh:mm:ss". SQL
   	 	// SUBSTR is 1-based: positions 5–6 give the month, 7–8 the day, 1–4 the year, and 9–14 the
   	 	// time. Only history rows with operation B or M are read, newest first, then by partition
   	 	// number.
   	 	StringBuffer sb = new StringBuffer("SELECT ");
   	 	sb.append("SUBSTR(START_TIME,5,2)||'/'||SUBSTR(START_TIME,7,2)||'/'");
   	 	sb.append("||SUBSTR(START_TIME,1,4)||' '||SUBSTR(START_TIME,9,2)||':'");
   	 	sb.append("||SUBSTR(START_TIME,11,2)||':'||SUBSTR(START_TIME,13,2), ");
	 	sb.append("EID, LOCATION, DBPARTITIONNUM, OBJECTTYPE, NUM_TBSPS, DEVICETYPE, ");
   	 	sb.append("COMMENT, START_TIME, OPERATIONTYPE FROM SYSIBMADM.DB_HISTORY ");
   	 	sb.append("WHERE OPERATION IN ('B', 'M') ORDER BY START_TIME DESC, DBPARTITIONNUM");
   	 	ResultSet results = null;
   	 	try
   	 	{
   	 		// The statement behind this result set stays open; it is reached through
   	 		// results.getStatement() and closed in the finally block.
   	 		results = executeQuery(conn, sb.toString());
   	 		String rawTimeStampString = null;
   	 		int mind=0;
   	 		int hour=0;
   	 		int month=0;
   	 		int day=0;
   	 		int secs=0;
   	 		int year=0;
   	 		while (results.next())
   	 		{
   	 			LUWRestoreBackupImage image = LUWRestoreCommandFactory.eINSTANCE.createLUWRestoreBackupImage();
   	 			// build the timestamp so that we can set the image time
   	 			rawTimeStampString = results.getString(1);
   	 	 		//parse the time stamp
   	 			month = Integer.parseInt(rawTimeStampString.substring(0, 2));
   	 			day = Integer.parseInt(rawTimeStampString.substring(3,5));
   	 			year = Integer.parseInt(rawTimeStampString.substring(6, 10));
   	 			hour = Integer.parseInt(rawTimeStampString.substring(11,13));
   	 			mind = Integer.parseInt(rawTimeStampString.substring(14,16));
   	 			secs = Integer.parseInt(rawTimeStampString.substring(17,19));
   	 			Calendar cal = Calendar.getInstance();
   	 			cal.set(Calendar.YEAR, year);
   	 			// Calendar months are zero-based, so a history month of 1 becomes 0 here.
   	 			cal.set(Calendar.MONTH, month - 1);
   	 			cal.set(Calendar.DATE, day);
   	 			cal.set(Calendar.HOUR_OF_DAY, hour);
   	 			cal.set(Calendar.MINUTE, mind);
   	 			cal.set(Calendar.SECOND, secs);
   	 			// now set the properties from the database 
   	 			image.setBackupTime(cal.getTime());
   	 			// Columns 2 to 8 are read by position and must stay in the same order as the
   	 			// SELECT list.
   	 			image.setId(results.getInt(2));
   	 			image.setBackupLocation(results.getString(3));
   	 			image.setPartitionNumber(results.getInt(4));
   	 			image.setTargetObjectType(LUWTargetObjectType.get(results.getString(5)));
   	 			image.setNumTableSpaces(results.getInt(6));
   	 			image.setMediaType(LUWBackupMediaType.get(results.getString(7)));
   	 			image.setComment(results.getString(8));
   	     		imageList.add(image);
   	 		}
   	 	} catch (Exception e)
   	 	{
   	 		// Any failure, whether SQL, substring or number parsing, is logged rather than thrown.
   	 		// Rows already added stay in the returned list.
   	 		Activator.getDefault().log(IStatus.ERROR, IStatus.OK, "Failed to retrieve BackupImage info: " + e.getMessage(), e);
   	 	}
   	 	finally
   	 	{
   	 		if (results != null)
   	 		{
   	 			// The statement is fetched before the result set is closed, because getStatement
   	 			// on a closed result set can throw. Each close is tried on its own, and close
   	 			// errors are ignored.
   	 			Statement stmt = null;
   	 			try { stmt = results.getStatement(); } catch (SQLException e) { }
   	 			try { results.close(); } catch (SQLException e) { }
   	 			try { if (stmt != null) stmt.close(); } catch (SQLException e) { }
   	 		}
   	 	}
   	 	return imageList;
    }
    
    private ResultSet executeQuery(Connection conn, String query) throws SQLException {
	    // On success the caller owns both the statement and the result set. On failure the
	    // statement is closed here before the exception is rethrown, so it does not stay open.
	    Statement stmt = conn.createStatement();
	    try {
	        ResultSet rs = stmt.executeQuery(query);
	        return rs;
	    } catch (SQLException e) {
	        stmt.close();
	        throw e;
	    }
    }
   
    protected String getAdminCommandDescription ()
    {    
    	// Fixed description text from the message bundle, the same for database and tablespace
    	// restores.
    	return IAManager.RESTORE_DATABASE_GENERAL_DESCRIPTION;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommandName()
     */
    protected String getAdminCommandName()
    {
    	String adminCommandName = null;
    	// Both branches build the name from the restore-database title and the whole selection
    	// list.
    	if( selection.getFirstElement() instanceof LUWDatabase )
    		adminCommandName = new LUWNameTitleFormatProvider(IAManager.RESTORE_DATABASE_TITLE, selection.toList() ).getName();
    	else
    		adminCommandName = new LUWNameTitleFormatProvider(IAManager.RESTORE_DATABASE_TITLE, selection.toList() ).getName();

    	return adminCommandName;
    }
    
    /* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommandTitle()
	 */
    protected String getAdminCommandTitle()
    {
    	String adminCommandTitle = null;
    	// The title depends only on the first selected element: a database gives the database
    	// title, and anything else gives the tablespace title. The referenced object's name is
    	// appended after a space.
    	if( selection.getFirstElement() instanceof LUWDatabase )
    		adminCommandTitle = IAManager.RESTORE_DATABASE_TITLE + " " + getReferencedObjectName();
    	else
    		adminCommandTitle = IAManager.RESTORE_TABLESPACE_TITLE + " " + getReferencedObjectName();

    	return adminCommandTitle;
    }
    
    /**
	 * Used to add backup images to the model.
	 * 
	 * @param command
	 * @param backupImage
	 */
	public static void addBackupImageToModel( LUWRestoreCommand command, LUWRestoreBackupImage backupImage )
	{
		// Appends to the command's BackupImagesRestoring feature, the images chosen for restore,
		// through the generic multiplicity helper. It does not touch the attributes' list of
		// available images.
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue( command, 
																	 LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImagesRestoring(), 
																	 backupImage );
	}
	
	/**
	 * Used to add backup images to the model at a particular index in the list.
	 * 
	 * @param command
	 * @param backupImage
	 * @param index
	 */
	public static void addBackupImageToModelAtIndex( LUWRestoreCommand command, LUWRestoreBackupImage backupImage, int index )
	{
		// Same feature as above, but inserts at the given index, so the order of the images to
		// restore can be controlled.
		AbstractCommandModelHelper.addModelMultiplicityFeatureValueAtIndex( command, 
																	 LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImagesRestoring(), 
																	 backupImage,  index );
	}
	
	/**
	 * Used to remove backup images from the model.
	 * 
	 * @param command
	 * @param backupImage
	 */
	public static void removeBackupImageFromModel( LUWRestoreCommand command, LUWRestoreBackupImage backupImage )
	{
		// Removes the given image from the command's BackupImagesRestoring feature through the
		// generic multiplicity helper.
		AbstractCommandModelHelper.removeModelMultiplicityFeatureValue( command, 
																	 LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImagesRestoring(), 
																	 backupImage );
	}

}
