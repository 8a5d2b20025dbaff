/*
 * Builds the restore command model from the current selection and from the database's properties,
 * and loads the restorable backup images from the database's backup history.
 * addSelectedObjectsToAdminCommand sets the target database, the table spaces and the object type.
 * initializeModelWithInstanceAndDatabaseProperties derives the logging type, last backup time,
 * catalog partition and create-on-path setting, chooses manual or history-based image selection,
 * and ends by calling loadBackupImages, which reads the selection type it has just set.
 * loadBackupImages queries the backup history view and groups rows by start time and partition;
 * createBackupImage and its private setters then turn each group into one backup image. Titles and
 * descriptions come from localized messages bound to the database name.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWBackupRestoreCommandConstants;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.common.query.CommonQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Adapts the generic command helper to the restore command. All model changes go through the
 * inherited setModelSingleFeatureValue, addModelMultiplicityFeatureValue and
 * removeModelMultiplicityFeatureValue helpers. The casts to LUWRestoreCommand and
 * LUWRestoreCommandAttributes assume the wrapped command is a restore command.
 */
public class LUWRestoreCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {
	
	//Constants for device types
	public static final String DISK_DEVICE = "D";
	/**
	 * These codes are compared with the trimmed DEVICETYPE column in setBackupImageMedia. Only the
	 * disk and tape codes carry a backup location, and the vendor code uses the location as the
	 * library. A code not listed here leaves the media type unset.
	 */
	public static final String TAPE_DEVICE = "T";
	public static final String TSM_DEVICE = "A";
	public static final String XBSA_DEVICE = "X";
	public static final String VENDOR_DEVICE = "O";
	public static final String SNAPSHOT_DEVICE = "F";
	
	//Constants for object type
	public static final String DATABASE_OBJECT_TYPE = "D";
	/**
	 * Compared with OBJECTTYPE. The database code marks an image as an entire-database backup and
	 * the table space code as a partial one. DATABASE_OBJECT_TYPE shares its value with
	 * DISK_DEVICE and DELTA_OFFLINE_BACKUP. This works because each set is compared with a
	 * different column, so the constants must not be mixed between checks.
	 */
	public static final String TABLE_SPACE_OBJECT_TYPE = "P";
	
	//Constants for operation type
	public static final String FULL_OFFLINE_BACKUP = "F";

	/**
	 * Each operation type code encodes both the backup type (full, incremental or delta) and
	 * whether the database was online. setBackupImageOperation splits them; for example "O" gives
	 * INCREMENTAL and ONLINE.
	 */
	public static final String FULL_ONLINE_BACKUP = "N";

	public static final String INCREMENTAL_OFFLINE_BACKUP = "I";

	public static final String INCREMENTAL_ONLINE_BACKUP = "O";
	
	public static final String DELTA_OFFLINE_BACKUP = "D";

	public static final String DELTA_ONLINE_BACKUP = "E";

	
	//Constants for operation 
	public static final String BACKUP_CREATED_BY_BACKUP_COMMAND = "B";

	/**
	 * These are the same literals the history query filters on with OPERATION IN ('B', 'M'), so
	 * rows with any other operation never reach setBackupImageOperation. Changing one means
	 * changing the other.
	 */
	public static final String BACKUP_CREATED_BY_MERGE_BACKUP_TOOL = "M";
	
	/**
	 * Passes both arguments to the generic adapter. The instance methods below reach the command
	 * and helper through the inherited adminCommand and modelHelper fields.
	 */
	public LUWRestoreCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
		super(adminCommand, modelHelper);
	}

	/**
	 * This method populates the logging type, last backup time, create on databse path, and
	 * backup image information for the LUW Restore Command into the model.
	 * 
	 */
	@Override
	public void initializeModelWithInstanceAndDatabaseProperties() {

		// Both archive-method values are compared with equals directly, so getDatabaseProperty
		// must return non-null strings for these two keys.
		String logArchMeth1 = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth1");
		String logArchMeth2 = getDatabaseProperty("com.ibm.dbtools.cme.db.LogArchMeth2");

		//Set the logging type.
		if (  logArchMeth1.equals(noInformationAvailable) && logArchMeth2.equals(noInformationAvailable)) {
			// Both unknown gives UNKNOWN, and both exactly "OFF" gives CIRCULAR. Every other mix
			// gives ARCHIVE; for example, a first method of "OFF" with an unknown second method
			// still yields ARCHIVE.
			setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_DatabaseLoggingType(), LUWDatabaseLoggingType.UNKNOWN);
		} else if( logArchMeth1.equals("OFF") && logArchMeth2.equals("OFF")){
			setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_DatabaseLoggingType(), LUWDatabaseLoggingType.CIRCULAR);
		} else {
			setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_DatabaseLoggingType(), LUWDatabaseLoggingType.ARCHIVE);
		}
		
		// Parsed with the same timestamp format used for history rows. A null, blank or unparsable
		// value stores null, so an earlier value in the model is cleared rather than kept.
		String backupTimeStamp = getDatabaseProperty("com.ibm.dbtools.cme.db.LastBackupTime");
		Date backupDate = null;
		if( backupTimeStamp != null && !backupTimeStamp.trim().isEmpty()) {
			backupTimeStamp = backupTimeStamp.trim();
			try {
				SimpleDateFormat formatter = new SimpleDateFormat(LUWBackupRestoreCommandConstants.BACKUP_IMAGE_TIMESTAMP_FORMAT.getLiteral());
				backupDate = formatter.parse(backupTimeStamp);			
			} 
			catch (ParseException e) {
				backupDate = null;
			}
		}
		setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_LastBackupTime(), backupDate);
		
		//Coordinate the object type to restore and the table spaces passed in when running for
		//two  different logging types
		if( ((LUWRestoreCommandAttributes)adminCommandAttributes).getDatabaseLoggingType() != LUWDatabaseLoggingType.ARCHIVE) {
			// Outside archive logging (circular or unknown), any table spaces are removed and the
			// restore is switched to the entire database, so a table-space selection made earlier
			// does not survive. With no table spaces, the object type is left as it was.
			EList<LUWTableSpace> tableSpaces = ((LUWRestoreCommand)adminCommand).getTableSpaces();
			if( tableSpaces.size() > 0 ) {
				removeModelMultiplicityFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TableSpaces(), tableSpaces);
				setModelSingleFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType(), LUWRestoreObjectTypeEnum.ENTIRE_DATABASE);
			}
		}
		
		//Set manually specified backup image
		LUWBackupImage manuallySpecifiedBackupImage = LUWRestoreCommandFactory.eINSTANCE.createLUWBackupImage();
		// A fresh manual image with an empty media object is always stored in the attributes, so
		// manual entry has a media object to fill with a device type and locations.
		setModelSingleFeatureValue(manuallySpecifiedBackupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_Media(), LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia());
		setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage(), manuallySpecifiedBackupImage);
		
		//Set default backup image select type and add a manual backup image
		if( ((LUWRestoreCommand)adminCommand).getDatabase() == null) {
			// With no database there is no history to read, so the manual image also goes into the
			// command's image list and MANUAL is chosen. With a database, FROM_TABLE is chosen,
			// which makes loadBackupImages clear the command's list and fill the attributes from
			// history.
			addModelMultiplicityFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(), manuallySpecifiedBackupImage);
			setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImageSelectionType(), LUWBackupImageSelectionType.MANUAL);
		} else {
			setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImageSelectionType(), LUWBackupImageSelectionType.FROM_TABLE);
		}
		
		//If we find the default IBM node group and find more than one partition, then we assume that we are running
		//against an MPP environment.  If we are running against an MPP environment, then we take the 
		//catalog partition from the partitions of that group.
		LUWDatabase database = ((LUWRestoreCommand)adminCommand).getDatabase();
		if( database != null ) {
			// The catalog partition is recorded only when the default partition group has more
			// than one partition. The first partition flagged as catalog wins. On a
			// single-partition database, or when no partition is flagged, the attribute is left
			// untouched.
			EList<LUWDatabasePartition> dbPartitions = 	getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP");
			if( dbPartitions != null && dbPartitions.size() > 1) {
                for (LUWDatabasePartition databasePartition : dbPartitions) {
                    if (databasePartition.isCatalogPartition()) {
                        setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_CatalogPartitionNumber(), databasePartition.getNumber());
                        break;
                    }
                }
			}
		}
		
		// Only the YES value and the NO or not-set values are mapped. A null property skips the
		// step, and any other string leaves the attribute unchanged.
		String createDbOnPath = getDatabaseProperty("com.ibm.dbtools.common.createDbOnPath");
		if( createDbOnPath != null ) {
			if  (createDbOnPath.equals(CommonQuery.REGISTRY_VARIABLE_BOOLEAN_YES) ) {
				setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_CreateDbOnPath(), LUWCreateDatabaseOnPathEnum.YES);
			} else if( createDbOnPath.equals(CommonQuery.REGISTRY_VARIABLE_BOOLEAN_NO) || createDbOnPath.equals(CommonQuery.REGISTRY_VARIABLE_NOT_SET)) {
				setModelSingleFeatureValue(adminCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_CreateDbOnPath(), LUWCreateDatabaseOnPathEnum.NO); 
			}
		}

		// Must run last, because it reads the BackupImageSelectionType set above to decide whether
		// to clear the command's image list.
		loadBackupImages((LUWRestoreCommand)adminCommand);
	}
	
	/**
	 * Rebuilds the restorable backup images for the command's database. It clears the command's
	 * images when the selection type is FROM_TABLE and always clears the attributes' images. Then,
	 * if the database is a catalog object with a connection, it reads the backup history and adds
	 * one group of images per backup start time. With no database or no connection, the attribute
	 * list is left empty.
	 */
	public static void loadBackupImages( LUWRestoreCommand restoreCommand ) {
		LUWDatabase database = restoreCommand.getDatabase();
		LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
		if( restoreCommandAttributes.getBackupImageSelectionType() == LUWBackupImageSelectionType.FROM_TABLE) {
			List<LUWBackupImage> backupImages = restoreCommand.getBackupImages();
			removeModelMultiplicityFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(), backupImages);
		}
		
		EList<LUWBackupImage> backupImages = restoreCommandAttributes.getBackupImages();
		if( backupImages.size() > 0 ) {
			removeModelMultiplicityFeatureValue(restoreCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImages(), backupImages);
		}
		
		if (database != null && database instanceof ICatalogObject ) {
			// The connection is obtained from the catalog object and is not closed here; only the
			// statement and result set opened below are closed in the finally block.
			Connection connection = ((ICatalogObject) database).getConnection();
							
			if (connection != null ) {
				PreparedStatement preparedStatement = null;
				ResultSet resultSet = null;
			
				try {
		            //Only backups and merged backups that have a device type
					preparedStatement = connection.prepareStatement(
		            		"SELECT START_TIME, DEVICETYPE, LOCATION, OBJECTTYPE, NUM_TBSPS, TBSPNAMES, OPERATION, OPERATIONTYPE, DBPARTITIONNUM " +
		            		"FROM SYSIBMADM.DB_HISTORY " +
		            		"WHERE OPERATION IN ('B', 'M')  AND " +
		            		"DEVICETYPE IS NOT NULL ");
		                // Fixed SQL with no parameters that keeps only history rows for backups
		                // and merged backups that name a device.
		                resultSet = preparedStatement.executeQuery();

		                // Groups rows by trimmed start time, then by partition number. A backup
		                // taken across several partitions shares a start time and yields one image
		                // per partition. A repeated (time, partition) pair means the same image
		                // was written to several locations.
		                HashMap<String, HashMap<Integer, LUWBackupImage>> backupImagesMap = new HashMap<String, HashMap<Integer, LUWBackupImage>>();
		            	while (resultSet.next()) {
		            		// START_TIME, OBJECTTYPE, OPERATION and OPERATIONTYPE are trimmed
		            		// without a null check, so the code relies on the history view filling
		            		// them. DEVICETYPE, LOCATION and TBSPNAMES are null-checked.
		            		String timestamp = resultSet.getString("START_TIME").trim();
		            		String mediaDeviceType = resultSet.getString("DEVICETYPE");
		            		if( mediaDeviceType != null) {
		            			mediaDeviceType = mediaDeviceType.trim();
		            		}
		            		String mediaLocation = resultSet.getString("LOCATION");
		            		if( mediaLocation != null ) {
		            			mediaLocation = mediaLocation.trim();
		            		}
		            		String objecType = resultSet.getString("OBJECTTYPE").trim();
		            		// getInt returns 0 for SQL NULL, so a null table-space count is
		            		// treated like zero and the row is skipped by the check below.
		            		int numTbsps = resultSet.getInt("NUM_TBSPS");
		            		String tbspNames = resultSet.getString("TBSPNAMES");
		            		if( tbspNames != null ) {
		            			tbspNames = tbspNames.trim();
		            		}
			            	String operation = resultSet.getString("OPERATION").trim();
		            		String operationType = resultSet.getString("OPERATIONTYPE").trim();
		            		int partitionNumber = resultSet.getInt("DBPARTITIONNUM");
		            		LUWBackupImage backupImage;
		            		// Rows with no table spaces are ignored. Example: rows (T1, partition
		            		// 0, /a), (T1, partition 0, /b) and (T1, partition 1, /a) give two
		            		// images for T1, and the partition 0 image carries both /a and /b.
		            		if( numTbsps > 0  && mediaDeviceType != null) {
		            			if( backupImagesMap.containsKey(timestamp)) {
		            				HashMap<Integer, LUWBackupImage> partitionBackupsMap = backupImagesMap.get(timestamp);
		            				if( partitionBackupsMap.containsKey(partitionNumber)) {
		            					//We have a backup sequence  so add location
		            					backupImage = partitionBackupsMap.get(partitionNumber);
		            					// A repeat keeps the first row's media type, timestamp and
		            					// operation, and only appends this row's location, marked
		            					// valid like the first one.
		            					LUWBackupLocation backupImageLocation = LUWBackupCommandFactory.eINSTANCE.createLUWBackupLocation();
		            					setModelSingleFeatureValue(backupImageLocation, LUWBackupCommandPackage.eINSTANCE.getLUWBackupLocation_BackupLocation(), mediaLocation);
		            					setModelSingleFeatureValue(backupImageLocation, LUWBackupCommandPackage.eINSTANCE.getLUWBackupLocation_LocationValid(), true);
		            					addModelMultiplicityFeatureValue(backupImage.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_BackupLocations(), backupImageLocation);		            					
		            				} else {
		            					// First row for this partition under a start time already
		            					// seen, so a complete image is built from it.
		            					backupImage = createBackupImage(timestamp, mediaDeviceType, mediaLocation, objecType, numTbsps, tbspNames, operation, operationType, partitionNumber);
		            					partitionBackupsMap.put(partitionNumber, backupImage);
		            				}		
		            			}else {
		            				// First row for a new start time: builds the image and starts
		            				// that time's partition map.
		            				backupImage = createBackupImage(timestamp, mediaDeviceType, mediaLocation, objecType, numTbsps, tbspNames, operation, operationType, partitionNumber);
		            				HashMap<Integer, LUWBackupImage> partitionBackupsMap = new HashMap<Integer, LUWBackupImage>();
		            				partitionBackupsMap.put(partitionNumber, backupImage);
		            				backupImagesMap.put(timestamp, partitionBackupsMap);
		            			}
		            		}
		            	}
		            	
		            	//Add the created model objects to the backup images selected 
		            	Collection<HashMap<Integer, LUWBackupImage>> partitionBackupsMapCollection = backupImagesMap.values() ;
		            	// Each start time's images are added to the attributes as one list, so all
		            	// partitions of one backup go in together. HashMap iteration has no
		            	// defined order, so the groups are not added in time order.
		            	Iterator<HashMap<Integer, LUWBackupImage>> partitionBackupsMapIterator = partitionBackupsMapCollection.iterator();
		            	while(partitionBackupsMapIterator.hasNext()) {
		            		HashMap<Integer, LUWBackupImage> partitionBackupsMap = partitionBackupsMapIterator.next();
		            		ArrayList<LUWBackupImage> listOfBackups = new ArrayList<LUWBackupImage>(partitionBackupsMap.values());
		            		addModelMultiplicityFeatureValue(restoreCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImages(), listOfBackups);
		            	}
		            	
		            } catch (SQLException sqlException) {
		            	// A failed query or read is logged and not rethrown. Images are only added
		            	// after the loop, so a failure while reading rows leaves the attributes'
		            	// list empty.
		            	Activator.getDefault().writeLog(IStatus.ERROR, 0, "Unable to query backup image information " + sqlException.getMessage(), null);
	            	} finally {
	            		// Closes the result set before its statement. A failure while closing is
	            		// only logged, so closing never throws out of this method.
	            		try {
	            		    if (resultSet != null) {
	            		    	resultSet.close();
	            		    }
	            		    if (preparedStatement != null) {
	            		    	preparedStatement.close();
	            		    }
	            		} catch (SQLException sqlException) {
	            			Activator.getDefault().writeLog(IStatus.ERROR, 0, "Unable to close the " +
	            					"PreparedStatement and/or ResultSet used for querying backup image information " + sqlException.getMessage(), null);
	            		}
	            	}
			}
		}
	}
		
	/**
	 * Builds one backup image from one history row, with each setter filling its own features. An
	 * unrecognized code, or a timestamp that fails to parse, leaves the matching features unset
	 * instead of failing, so an image is always returned.
	 */
	public static LUWBackupImage createBackupImage(String timestamp, String mediaDeviceType, String mediaLocation,
			String objectType, int numTbsps, String tbspNames, String operation, String operationType, int partitionNumber)  {
		LUWBackupImage backupImage = LUWRestoreCommandFactory.eINSTANCE.createLUWBackupImage();
        setBackupImageMedia(backupImage, mediaDeviceType, mediaLocation);
        setBackupImageTimeStamp(backupImage, timestamp);
        setBackupImageObjectType(backupImage, objectType);
        setBackupImageTableSpaces(backupImage, numTbsps, tbspNames);
        setBackupImageOperation(backupImage, operation, operationType);
        setPartitionNumber(backupImage, partitionNumber);
		return backupImage;
	}
	
	/**
	 * Maps the device code to a media type. Example: "D" with "/bkp" gives FILE_SYSTEM with one
	 * valid location "/bkp", and "O" with a path gives VENDOR_DLL with that path as the library.
	 * "A", "X" and "F" set only the type. A null or unknown code still attaches an empty media
	 * object, so the image always has media after this.
	 */
	private static void	setBackupImageMedia(LUWBackupImage backupImage, String mediaDeviceType, String mediaLocation) {
		LUWBackupMedia backupImageMedia = LUWBackupCommandFactory.eINSTANCE.createLUWBackupMedia();
		if( mediaDeviceType != null ) {
			if( mediaDeviceType.equals(DISK_DEVICE) || mediaDeviceType.equals(TAPE_DEVICE)) {
				LUWBackupMediaType mediaType = (mediaDeviceType.equals(DISK_DEVICE)) ? LUWBackupMediaType.FILE_SYSTEM : LUWBackupMediaType.TAPE;
				setModelSingleFeatureValue(backupImageMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType(), mediaType);
		    	LUWBackupLocation backupImageLocation = LUWBackupCommandFactory.eINSTANCE.createLUWBackupLocation();
		    	setModelSingleFeatureValue(backupImageLocation, LUWBackupCommandPackage.eINSTANCE.getLUWBackupLocation_BackupLocation(), mediaLocation);
		    	setModelSingleFeatureValue(backupImageLocation, LUWBackupCommandPackage.eINSTANCE.getLUWBackupLocation_LocationValid(), true);
		    	addModelMultiplicityFeatureValue(backupImageMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_BackupLocations(), backupImageLocation);             	
			} else if( mediaDeviceType.equals(TSM_DEVICE)) {
				setModelSingleFeatureValue(backupImageMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType(), LUWBackupMediaType.TSM);
			} else if( mediaDeviceType.equals(XBSA_DEVICE)) {
				setModelSingleFeatureValue(backupImageMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType(), LUWBackupMediaType.XBSA);
			} else if( mediaDeviceType.equals(VENDOR_DEVICE)) {
				setModelSingleFeatureValue(backupImageMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType(), LUWBackupMediaType.VENDOR_DLL);
				setModelSingleFeatureValue(backupImageMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Library(), mediaLocation);			
			}  else if( mediaDeviceType.equals(SNAPSHOT_DEVICE)) {
				setModelSingleFeatureValue(backupImageMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType(), LUWBackupMediaType.SNAPSHOT);
			} 
		}
		setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_Media(), backupImageMedia);     
	}

	/**
	 * A new formatter is built on each call. A parse failure is logged and the image gets no
	 * timestamp, whereas a bad last-backup property stores null.
	 */
	private static void	setBackupImageTimeStamp(LUWBackupImage backupImage, String timestamp) {
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(LUWBackupRestoreCommandConstants.BACKUP_IMAGE_TIMESTAMP_FORMAT.getLiteral());
			Date imageTimeStamp = formatter.parse(timestamp);
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_TimeStamp(), imageTimeStamp);
		} catch (ParseException parseException) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, "Unable to parse the backup image time stamp " + parseException.getMessage(), null);
		}		
	}
	
	/**
	 * Codes other than the two known ones leave the entire-database flag unset.
	 */
	private static void setBackupImageObjectType(LUWBackupImage backupImage, String objectType) {
		if (objectType.equals(DATABASE_OBJECT_TYPE)) {
			setModelSingleFeatureValue(backupImage,LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_EntireDatabaseBackup(), true);
		} else if (objectType.equals(TABLE_SPACE_OBJECT_TYPE)) {
			setModelSingleFeatureValue(backupImage,LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_EntireDatabaseBackup(), false);			
		}
	}
	
	/**
	 * Stores the count and the raw TBSPNAMES text as read, without splitting it; the names may be
	 * null.
	 */
	private static void setBackupImageTableSpaces(LUWBackupImage backupImage, int numberOfTableSpaces, String tableSpaceNames) {
		setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_NumberOfTableSpaces(), numberOfTableSpaces);
		setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_TableSpaceNames(), tableSpaceNames);
	}
	
	/**
	 * The two checks are independent: OPERATION sets the merge flag, and OPERATIONTYPE sets the
	 * backup type and availability. Example: "M" with "D" gives a merged DELTA OFFLINE image. An
	 * unknown type code leaves both type features unset.
	 */
	private static void setBackupImageOperation(LUWBackupImage backupImage, String operation, String operationType) {
		if( operation.equals(BACKUP_CREATED_BY_BACKUP_COMMAND)) {
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_CreatedByMergeBackup(),	false);
		} else if( operation.equals(BACKUP_CREATED_BY_MERGE_BACKUP_TOOL)) {
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_CreatedByMergeBackup(), true);
		}
		if (operationType.equals(DELTA_OFFLINE_BACKUP)) {
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_BackupType(), LUWBackupType.DELTA);
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType.OFFLINE);
		} else if (operationType.equals(DELTA_ONLINE_BACKUP)) {
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_BackupType(), LUWBackupType.DELTA);
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType.ONLINE);
		} else if (operationType.equals(FULL_OFFLINE_BACKUP)) {
			setModelSingleFeatureValue(backupImage,LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_BackupType(), LUWBackupType.FULL);
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType.OFFLINE);
		} else if (operationType.equals(FULL_ONLINE_BACKUP)) {
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_BackupType(), LUWBackupType.FULL);
			setModelSingleFeatureValue(backupImage,LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType.ONLINE);
		} else if (operationType.equals(INCREMENTAL_OFFLINE_BACKUP)) {
			setModelSingleFeatureValue(backupImage,LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_BackupType(), LUWBackupType.INCREMENTAL);
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType.OFFLINE);
		} else if (operationType.equals(INCREMENTAL_ONLINE_BACKUP)) {
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_BackupType(), LUWBackupType.INCREMENTAL);
			setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_DatabaseAvailabilityType(),
					LUWBackupDatabaseAvailabilityType.ONLINE);
		}
	}
	
	private static void setPartitionNumber(LUWBackupImage backupImage, int partitionNumber) {
		setModelSingleFeatureValue(backupImage, LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_PartitionNumber(), partitionNumber);
	}
		
	/**
	 * Adds selected objects to this restore command.
	 */
	public void addSelectedObjectsToAdminCommand() {
		// Handles the selection in order, and later items can override earlier ones. A profile or
		// database always sets ENTIRE_DATABASE, while a table space sets the database and
		// SELECTED_TABLE_SPACES only when no database is set yet. Example: a table space followed
		// by a database ends as ENTIRE_DATABASE, with the table space still listed.
		for (Iterator<?> selectionIter = modelHelper.getSelection().iterator(); selectionIter.hasNext();) {
        	Object selectedObject = selectionIter.next();
        	if (selectedObject instanceof IConnectionProfile) {
        		IConnectionProfile profile = (IConnectionProfile) selectedObject;
        		// The database is taken from the profile only when its connection state equals 1.
        		// The object type is set to the entire database either way, so an unconnected
        		// profile leaves the database unset.
        		if (profile.getConnectionState() == 1) {
        			LUWDatabase database = (LUWDatabase) ConnectionProfileUtilities.getDatabaseFromProfile(profile);
        			setModelSingleFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_Database(), database);
        		}
				setModelSingleFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType(), LUWRestoreObjectTypeEnum.ENTIRE_DATABASE);
        	} else if (selectedObject instanceof LUWDatabase) {
        		setModelSingleFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_Database(), selectedObject);
                setModelSingleFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType(), LUWRestoreObjectTypeEnum.ENTIRE_DATABASE);
        	} else if (selectedObject instanceof LUWTableSpace) {
        		// Every selected table space is added. Only the first one, and only when no
        		// database was set before, sets the database from its group and switches to
        		// selected table spaces, because the database is non-null after that.
        		addModelMultiplicityFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TableSpaces(), selectedObject);
        		if( ((LUWRestoreCommand)adminCommand).getDatabase() == null ) {
            		setModelSingleFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_Database(), ((LUWTableSpace)selectedObject).getGroup().getDatabase());
        			setModelSingleFeatureValue(adminCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType(), LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES);
        		}
        	}
        }	
	}

	/**
	 * @return The restore command descripton
	 */
	public String getAdminCommandDescription() {
		return modelHelper.getLocalizedMessage("RESTORE_DATABASE_GENERAL_DESCRIPTION"); //$NON-NLS-1$
	}

	/** 
	 * @return The restore command name
	 */
	public String getAdminCommandName() {
		// Uses the same message key as getAdminCommandTitle, so name and title are identical. The
		// placeholder is filled by getDatabaseName, which falls back to a profile-derived name
		// when no database is set.
		return NLS.bind(modelHelper.getLocalizedMessage("RESTORE_DATABASE_TITLE"), getDatabaseName());	 //$NON-NLS-1$
	}

	/** 
	 * @return The restore command title
	 */
	public String getAdminCommandTitle() {
		return NLS.bind(modelHelper.getLocalizedMessage("RESTORE_DATABASE_TITLE"), getDatabaseName());	 //$NON-NLS-1$
	}	

	/**
	 * @return The name of the database to be restored
	 */
	private String getDatabaseName() {
		// Prefers the command's database; otherwise it asks the inherited
		// connectionProfileUtilities for a name, so the title has a name even before a database is
		// bound.
		String databaseName = null;
		LUWDatabase database = ((LUWRestoreCommand)adminCommand).getDatabase();
		if (database != null) {
			databaseName = database.getName();
		} else {
	       databaseName = connectionProfileUtilities.getDatabaseNameFromProfile();
		}
		return databaseName;
	}

    /**
     * Returns a constant notice string and reads no state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
