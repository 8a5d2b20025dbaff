/*
 * Holds the backup media and image choice for a HADR restore, along with the date, time and
 * restore-path options. The location is stored in a different field for each media: the image file
 * for the file system, a directory for tape, or a library for the vendor DLL. So setBackupMedia
 * must run before setLocation or getLocation. An image chosen from backup history is given a
 * timestamp right away, while its file is found on the remote system only when getBackupImageFile
 * is first called. The separate year-month-day and hour-minute-second parts are joined into a
 * 14-digit timestamp that also becomes the image date-time.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.datatools.changecmd.db2.luw.Activator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class is used for storing Backup and Restore HADR parameter options 
 *
 */
public class BackupAndRestoreOptions {
	
	public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$
	/**
	 * These formatters are static and shared by all instances; SimpleDateFormat is not
	 * synchronized, so they are safe only from one thread at a time.
	 */
	public static SimpleDateFormat fullf = new SimpleDateFormat("yyyyMMddHHmmss");
	public static SimpleDateFormat ymdf = new SimpleDateFormat("yyyyMMdd");
	public static SimpleDateFormat hmsf = new SimpleDateFormat("hhmmss"); 

	private boolean isHistoryList;

	private String backupMedia = IAManager.HADR_BACKUPDB_FILESYSTEM;

	private String restoreDbPath = ""; //$NON-NLS-1$
	
	private boolean isImageOnStandbySystem;
	private int numberOfSessions = 1;
	private boolean isNumberOfSessionsEnabled;

	private boolean useExistingDb = false;

	private boolean locationSelected;

	private boolean isBackupImageFromHistory = false;
	/**
	 * The defaults keep ymd plus hms at 14 digits, the length of the fullf pattern, before a date
	 * or time has been set.
	 */
	private String hms = "000000"; //$NON-NLS-1$
	private String backupDateFormatted = ""; //$NON-NLS-1$
	private String ymd = "00000101"; //$NON-NLS-1$
	private Date backupDate = null;
	private String backupTime = ""; //$NON-NLS-1$
	private String sharedLibrary = ""; //$NON-NLS-1$
	private String backupImageFile = ""; //$NON-NLS-1$
	private String savedBackupImageFile = ""; //$NON-NLS-1$
	private String backupImageDateTime = ""; //$NON-NLS-1$
	private String tapeDirectoryLocation = ""; //$NON-NLS-1$
	private String Location = ""; //$NON-NLS-1$
	
	/**
	 * For names ending in ".001", takes the 14 characters just before the suffix; for example,
	 * "SAMPLE.0.inst.DBPART000.20100315120000.001" gives "20100315120000". A name shorter than 18
	 * characters throws inside the try and yields "", and so does any other suffix.
	 */
	private String computeTakenAt(String fileName) {
	    fileName = fileName.trim();
	    String ts = ""; //$NON-NLS-1$
	    try {
		    if(fileName.endsWith(".001")) { //$NON-NLS-1$
		    	ts = fileName.substring(
		        fileName.length() -18,
		        fileName.length() - 4);
		    }
	    } catch(Exception e) {}
	    return ts;
	}
	
	/**
	 * The location is routed by the current media; for TSM or XBSA nothing is stored. A
	 * file-system location is kept untrimmed, while tape and vendor values are trimmed, and
	 * clearing a file-system location leaves backupImageDateTime as it was.
	 */
	public void setLocation(String location) {
		if(backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_FILESYSTEM)) {
			if (location != null && !location.trim().isEmpty()) {
				backupImageFile = location;
				backupImageDateTime = computeTakenAt(location);
				locationSelected = true;
			}
			else  {
				backupImageFile = ""; //$NON-NLS-1$
				locationSelected = false;
			}			
		}
		else if(backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_TAPE)) {
			if (location != null && !location.trim().isEmpty()) {
				tapeDirectoryLocation = location.trim();
				locationSelected=true;
			}
			else {
				tapeDirectoryLocation = ""; //$NON-NLS-1$
				locationSelected=false;				
			}
		}
		else if(backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_VENDORDLL)) {
			if (location != null && !location.trim().isEmpty()) {
				sharedLibrary = location.trim();
				locationSelected = true;
			}
			else {
				 locationSelected = false;
				 sharedLibrary = ""; //$NON-NLS-1$
			}
		}
	}
	
	public String getLocation() {
		if(backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_FILESYSTEM)) {
		// If the file is blank but a name was saved by setBackupImage, that name is restored once
		// and the saved copy cleared, so a repeated call does not restore it again.
		if (backupImageFile != null && backupImageFile.trim().isEmpty() && savedBackupImageFile != null &&
				!savedBackupImageFile.trim().isEmpty()) {
			backupImageFile = savedBackupImageFile;
			savedBackupImageFile = ""; //$NON-NLS-1$
		}
			return backupImageFile;
		}
		else if(backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_TAPE)) 
			return tapeDirectoryLocation;
		else if(backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_VENDORDLL)) 
			return sharedLibrary;
		else
			return Location;
	}
	
	private DbBackup backupImage;
	private IConnectionProfile profile;
	private String dbName;

	public void setBackupImageDateTime(String ImageDateTime) {
		this.backupImageDateTime = ImageDateTime;
	}
	public String getBackupImageDateTime() {
		return backupImageDateTime;
	}
	public String getBackupImagePath() {
		// The path is returned only in history-list mode; otherwise the result is null.
		return (isHistoryList ? backupImageFile : null);
	}

	public DbBackup getBackupImage() {
		return backupImage;
	}

	public void setBackupImage(DbBackup backupImage, String dbName, IConnectionProfile profile) {
		this.backupImage = backupImage;
		this.dbName = dbName;
		this.profile = profile;
		locationSelected = true;
		isBackupImageFromHistory = true;
		// The timestamp comes from the image's end time in yyyyMMddHHmmss form, so no file access
		// is needed to show it.
		backupImageDateTime = calTakenAt(backupImage);
		// the image file is resolved lazily from the history location
		savedBackupImageFile = backupImageFile;
		backupImageFile = ""; //$NON-NLS-1$
	}
	/**
	 * Lists remote files named dbName plus ".*.001" at the image's history location, and retries
	 * with the name in upper case if the first list is non-null but empty. It keeps a file whose
	 * name contains the image's full end-time string; later matches overwrite earlier ones in
	 * images[0], so the last match wins. Errors are logged at level 2 and leave the result empty,
	 * and an empty result is logged at level 4 and returned as "".
	 */
	private String selectImageFileFromHistory() {
		
		if (!isBackupImageFromHistory) return backupImageFile;
		String imageFilePath = ""; //$NON-NLS-1$
		String [] images = {};
		try {
		FileSystemService fss = new FileSystemService(profile);
		List<String> imgFiles = fss.getRemoteFiles(profile,backupImage.loc, 
				dbName+".*.001", 64,new NullProgressMonitor()); //$NON-NLS-1$
		if (imgFiles != null && imgFiles.size()==0) {
			imgFiles = fss.getRemoteFiles(profile,backupImage.loc, 
					dbName.toUpperCase()+".*.001", 64,new NullProgressMonitor()); //$NON-NLS-1$
		}
		if (imgFiles != null && imgFiles.size() > 0) {
			images = new String[imgFiles.size()];
			for (int i=0; i < imgFiles.size(); i++) {
				if (imgFiles.get(i).contains(backupImage.getEndTimeFullFormatted())) images[0] = imgFiles.get(i);
			}
		}
		imageFilePath = (images.length != 0 && images[0] != null ? images[0] : ""); //$NON-NLS-1$
		}
		catch(Exception e) {
		    Activator.getDefault().writeLog(2,0,e.getMessage(),e);
		}
		if (imageFilePath.length() == 0) Activator.getDefault().writeLog(4, 0, 
				"Cannot access backup image file with timestamp : "+backupImage.getEndTimeFullFormatted() + " from backup history location :"+backupImage.loc+" for connection profile "+ profile.getName(), null);

		return imageFilePath; 			
	}
	private String calTakenAt(DbBackup backupImage) {
		return fullf.format(backupImage.endTime);
	}

	/**
	 * getMedias hands back this same array, so a caller that changes an element changes this
	 * object's media list.
	 */
	private final String[] medias = { IAManager.HADR_BACKUPDB_FILESYSTEM,
			IAManager.HADR_BACKUPDB_TAPE,
			IAManager.HADR_BACKUPDB_TSM,
			IAManager.HADR_BACKUPDB_XBSA,
			IAManager.HADR_BACKUPDB_VENDORDLL };
	
	public String[] getMedias() {
		return medias;
	} 

	public boolean isHistoryList() {
		return this.isHistoryList;
	}
	/**
	 * Turning history mode on or off always resets the media to file system; turning it off also
	 * clears the selection flag.
	 */
	public void setImageFromHistory(boolean isHistoryList) {
		this.isHistoryList = isHistoryList;
		setBackupMedia(IAManager.HADR_BACKUPDB_FILESYSTEM);
		if (!isHistoryList) locationSelected = false;
		
	}
	public String getBackupMedia() {
		return backupMedia;
	}
	public void setBackupMedia(String backupMedia) {
		this.backupMedia = backupMedia;
	}
	
	public String getTakenAt() {
		return backupImageDateTime;
	}
	public String getRestoreDbPath() {
		// When the image is on the standby and the media is not tape, the restore path is the
		// image's directory. A leading "/" selects Unix separators; otherwise the code splits on a
		// backslash, or on a forward slash if there is none.
		if ((isImageOnStandbySystem) && (backupImageFile != null) && backupImageFile.length() > 1 && 
				!backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_TAPE)){
			String imageDirPath = backupImageFile;
			
			if (backupImageFile.startsWith("/")) { //$NON-NLS-1$
				// For example, "/db2/bk/SAMPLE.0.001" gives "/db2/bk"; a Windows path such as
				// "C:\bk\SAMPLE.0.001" is split at its last backslash and gives "C:\bk".
				return (imageDirPath.substring(0, imageDirPath.lastIndexOf("/"))); //$NON-NLS-1$
			}
			int sepIndex = imageDirPath.lastIndexOf("\\"); //$NON-NLS-1$
			if (sepIndex == -1) sepIndex = imageDirPath.lastIndexOf("/"); //$NON-NLS-1$
			if (sepIndex == -1) return restoreDbPath;
			return (imageDirPath.substring(0, sepIndex));

		}
		return restoreDbPath;
	}
	/**
	 * Joins restorePath with the file name taken from sourceImagePath, using a backslash if
	 * restorePath contains one and a slash otherwise. For example, "D:\restore" with
	 * "/home/bk/IMG.001" gives "D:\restore\IMG.001". A null or empty source returns restorePath
	 * unchanged, and a null restorePath throws.
	 */
	public String getRestoreDbPathForFileTransfer(String restorePath, String sourceImagePath) 
	{
		String srcFileName = ""; //$NON-NLS-1$
		String tarFilename = restorePath;
		if (sourceImagePath == null || sourceImagePath.length() == 0) return tarFilename;
		if (sourceImagePath.indexOf("\\") != -1) //$NON-NLS-1$
			srcFileName = sourceImagePath.substring(sourceImagePath.lastIndexOf("\\") + 1); //$NON-NLS-1$
		else
			srcFileName = sourceImagePath.substring(sourceImagePath.lastIndexOf("/") + 1); //$NON-NLS-1$
		if (restorePath.indexOf("\\") != -1) //$NON-NLS-1$
			tarFilename = restorePath + "\\" + srcFileName; //$NON-NLS-1$
		else tarFilename = restorePath + "/" + srcFileName; //$NON-NLS-1$
		return tarFilename;
	}

	public void setRestoreDbPath(String restoreDbPath) {
		// The value is ignored for tape, TSM or XBSA media, or when the image is on the standby,
		// where getRestoreDbPath normally derives the path from the image's directory instead.
		if ((backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_TAPE)) 
				|| (backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_TSM))
				|| (backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_XBSA))
				|| (isImageOnStandbySystem)) return;
		this.restoreDbPath = restoreDbPath;
	}

    public boolean isImageOnStandbySystem() {
		return isImageOnStandbySystem;
	}
	public void setImageOnStandbySystem(boolean isImageOnStandbySystem) {
		this.isImageOnStandbySystem = isImageOnStandbySystem;
	}
	
	public int getNumberOfSessions() {
		return numberOfSessions;
	}
	public void setNumberOfSessions(int numberOfSessions) {
		this.numberOfSessions = numberOfSessions;
	}
	
	public boolean isNumberOfSessionsEnabled() {
		return isNumberOfSessionsEnabled;
	}
	
	public void setNumberOfSessionsEnabled(boolean isNumberOfSessionsEnabled) {
		this.isNumberOfSessionsEnabled = isNumberOfSessionsEnabled;
	}
	
	public String getSharedLibrary() {
		return sharedLibrary;
	}
	
	public void setSharedLibrary(String sharedLibrary) {
		this.sharedLibrary = sharedLibrary;
	}
		
	public boolean isUseExistingDb() {
		return useExistingDb;
	}
	
	public void setUseExistingDb(boolean useExistingDb) {
		this.useExistingDb = useExistingDb;
	}
	
	public boolean isLocationSelected() {
		return locationSelected;
	}
	public void setLocationSelected(boolean locationSelected) {
		this.locationSelected = locationSelected;
	}
	public String getBackupImageFile() {
		// On the first call after a history image is picked, the remote lookup runs and its result
		// is stored, so later calls reuse it unless the lookup returned "".
		if (backupImageFile.trim().length() == 0 && isBackupImageFromHistory) {
			backupImageFile = selectImageFileFromHistory();
		}
		return (backupImageFile == null ? "" : backupImageFile); //$NON-NLS-1$
	}

	/**
	 * A restore directory is needed only when the image is not on the standby and the media is
	 * none of tape, TSM, XBSA or vendor DLL.
	 */
	public boolean restoreDirRequired() {
		if (!isImageOnStandbySystem()  && !backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_TAPE)
				&& !backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_TSM)
				&& !backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_XBSA)
				&& !backupMedia.equalsIgnoreCase(IAManager.HADR_BACKUPDB_VENDORDLL)) return true;
		else return false;
	}
	
	public String getYmd() {
		return ymd;
	}
	
	public String getHms() {
		return hms;
	}
	
	/**
	 * Each part is zero-padded to two digits, so 9, 5 and 30 give "090530"; a value above 99 would
	 * make hms longer than six characters and break the 14-digit layout.
	 */
	public void setBackupTime(int hours, int minutes, int seconds) {
		String tempHMS = ""; //$NON-NLS-1$
		if(hours<10) tempHMS += "0" + hours; //$NON-NLS-1$
		else tempHMS += hours;
		if(minutes<10) tempHMS += "0" + minutes; //$NON-NLS-1$
		else tempHMS += minutes;
		if(seconds<10) tempHMS += "0" + seconds; //$NON-NLS-1$
		else tempHMS += seconds;
		
		hms = tempHMS;
		formatBackupDate();
	}

	public String getBackupTime() {
		return this.backupTime;
	}
	
	public void setBackupDate(Date backupDate) {
		this.backupDate = backupDate;
		// A null date throws NullPointerException from format before anything else changes.
		ymd = ymdf.format(backupDate);
		formatBackupDate();
	}
	public Date getBackupDate() {
		return backupDate;
	}

	/**
	 * For example, ymd "20100315" and hms "090530" give "20100315090530", which is parsed back
	 * into backupDate, replacing the Date passed to setBackupDate with one that includes the time.
	 * A parse failure is only printed and leaves backupDate as it was.
	 */
	private void formatBackupDate() {
		backupDateFormatted = ymd + hms;
		try {
			backupDate = fullf.parse(backupDateFormatted);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// This always overwrites the image timestamp set by setLocation or setBackupImage with the
		// date and time entered here.
		backupImageDateTime = ymd + hms;
		
	}


	public boolean isBackupImageFromHistory() {
		return isBackupImageFromHistory;
	}
}
