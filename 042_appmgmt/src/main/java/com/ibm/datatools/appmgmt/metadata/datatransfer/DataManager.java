package com.ibm.datatools.appmgmt.metadata.datatransfer;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.util.FileUtils;
import com.ibm.datatools.appmgmt.util.MessageUtils;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IProject;
import org.eclipse.osgi.util.NLS;

/**
 * Implements the data persistence mechanism of pureQuery
 * performance data.  It allows users to save their current
 * perf data under a given name, list the saved data sets,
 * delete perf data that has been saved, export and import
 * perf data sets.  This class uses DataInfo objects as a
 * handle to find the files that correspond to the given
 * perf data set.
 */
public class DataManager {

	// The singleton for this class
	private static DataManager mgr = null;
	//The impl for the DataInfo interface which represents the
	//current data.
	private static CurrentDataInfoImpl currentData = null;
	/**
	 * Stays null until initialize is called; listData, saveCurrentData, removeSavedData and
	 * importData all build paths from it and need initialize to run first.
	 */
	private File baseDirectory = null;
	
	/**
	 * Retrieves the instance of this singleton class.
	 * @return the instance of this singleton class.
	 */
	public static DataManager getInstance () {
		// Lazily created on first call with no synchronization, so this check and assignment
		// assume calls come from one thread.
		if (mgr == null) {
			mgr = new DataManager();
		}
		return mgr;
	}
	
	/*
	 * Gets the object which represents the current performance data.
	 */
	public static DataInfo getCurrentDataInfo() {
		// Lazily created and shared by every caller; it is static, so it lives apart from the
		// DataManager singleton and needs no initialize call.
		if (currentData == null) {
			currentData = new CurrentDataInfoImpl();
		}
		return currentData;
	}
	
	//Disallow instantiation
	private DataManager() {
		//Do nothing
	}
	
	/*
	 * Caches the base data directory and creates the
	 * base data directory if it doesn't exist.
	 */
	public void initialize(File baseDirectory) throws MetadataException {
		this.baseDirectory = baseDirectory;
		// mkdir creates only the last path element, so the parent of the base directory must
		// already exist or initialize throws.
		if (!this.baseDirectory.exists()) {
			mkdir(this.baseDirectory);
		}
	}
	
	/**
	 * Lists all the data in the data persistence location. Each returned DataInfo
	 * object represents a different data set.  Hence, calling this function
	 * with includeCurrentData set will return N+1 data sets, where N is the number
	 * of data sets which have been saved.  1 data set is added because of the data
	 * set representing the current performance data.
	 * @return the locations of current and saved performance data.  
	 */
	public List<DataInfo> listData(boolean includeCurrentData) {
		ArrayList<DataInfo> locations = new ArrayList<DataInfo>();
		if (includeCurrentData)
			locations.add(getCurrentDataInfo());
		
		// Every subdirectory counts as one saved data set, named after the directory; plain files
		// at this level are skipped.
		File[] dirs = baseDirectory.listFiles();
		for (File dir : dirs) {
			if (dir.isDirectory()) {
				// A set's time is the newest file time inside its directory, not the directory's
				// own time, so copying files in changes the reported time.
				long lastModifiedTime = FileUtils.getLatestFileModifiedTimeIn(dir);
				locations.add(new DataInfoImpl(dir.getName(), lastModifiedTime, dir.getAbsolutePath()));
			}
		}
		
		return locations;
	}
	
	/**
	 * Saves the current performance data set with the given name.  The saved data
	 * can later be obtained by requerying this object.
	 * @param name The name of the data set to save.
	 * @param projects The pureQuery projects whose performance data should be saved
	 * with this name.
	 * @throws MetadataException If an error occurs while saving the data.
	 */
	public void saveCurrentData(String name, List<IProject> projects) throws MetadataException {
		// The reserved name for current data can't be used for a saved set, because listing would
		// then show two sets with that name.
		if (ResourceLoader.CURRENT_PERFORMANCE_DATA_NAME.equals(name)) {
			String msg = NLS.bind(ResourceLoader.INVALID_NAME, name);
			MetadataException me = new MetadataException(msg, null);
			throw me;
		}
		//Find the directory for the destination of the file copy operation
		File directory = new File(baseDirectory, name);
		//If the directory already exists, then the name is being re-used.
		if (directory.exists()) {
			//This is ok - overwrite the existing data.  However, delete all of the
			//files before writing.
			List<String> filesNotDeleted = FileUtils.removeDirectory(directory);
			// When any old file can't be removed, the method stops before writing anything, so old
			// and new files are never mixed in one set; the files that were removed stay removed.
			if (filesNotDeleted.size() > 0) {
				String names = MessageUtils.formatIntoString(filesNotDeleted);
				String msg = NLS.bind(ResourceLoader.CANNOT_DELETE_FILE, names);
				MetadataException me = new MetadataException(msg, null);
				throw me;
			}
		}
		// Directory creation comes after the delete, because mkdir fails if the directory is still
		// there.
		mkdir(directory);
		for (IProject project : projects) {
			// Closed projects are skipped without notice, so a saved set can hold fewer projects
			// than were passed in.
			if (project.isOpen()) {
				// Each project gets a subdirectory named after the project, so two projects with
				// the same name would share one folder.
				File projDir = new File(directory, project.getName());
				mkdir(projDir);
				String strPureQueryDir = Utility.getPureQueryFolderFor(project);
				File fPureQueryDir = new File(strPureQueryDir);
				//Copy all of the current data files from the project's pureQueryToolData to
				//the specific location of this saved data location.
				FileUtils.copyDirectory(fPureQueryDir, projDir, false);
			}
		}
	}
	
	/**
	 * Removes the saved data set given by sdi.  This operation will
	 * not remove current data.  That data can be overwritten via the
	 * saveCurrentData method call.
	 * @param sdi
	 * @return A list of full path names which could not be deleted.
	 */
	public List<String> removeSavedData(DataInfo sdi) {
		List<String> filesNotDeleted = null;
		// Current data is never deleted here; the method then returns null, not an empty list, so
		// callers must check for null.
		if (!sdi.isCurrentData()) {
			File f = new File(baseDirectory, sdi.getName());
			filesNotDeleted = FileUtils.removeDirectory(f);
		}
		return filesNotDeleted;
	}
	
	/**
	 * Writes the given data set to a zip file for subsequent importation.  This data
	 * set can either be save performance data or current performance data.
	 * @param dataInfo The data set to export.
	 * @param os The OutputStream to write the ZIP data to.
	 */
	public void exportData(DataInfo dataInfo, ZipOutputStream os) throws IOException, MetadataException {
		List<String> projectNames = dataInfo.getProjects();
		// An empty project list is an error rather than an empty zip; the message depends on
		// whether the set is current or saved data.
		if (projectNames.size() > 0) {
			for (String projectName : projectNames) {
				String projectData = dataInfo.getPathForProject(projectName);
				// A project with no path, or a path that no longer exists, is skipped, so the zip
				// can end up with fewer projects than getProjects lists.
				if (projectData != null) {
					File projectDataDir = new File(projectData);
					if (projectDataDir.exists()) {
						// Each project's files go under an entry prefix equal to the project name,
						// which matches the layout saveCurrentData writes.
						FileUtils.zipDirectory(projectDataDir, os, projectName);
					}
				}
			}
		}
		else {
			String msg = null;
			if (dataInfo.isCurrentData())
				msg = ResourceLoader.NO_PROJECTS_FOUND;
			else
				msg = NLS.bind(ResourceLoader.DIRECTORY_DOES_NOT_EXIST, dataInfo.getPath());
			MetadataException me = new MetadataException(msg, null);
			throw me; 
		}
	}
	
	/**
	 * Imports the saved performance data set in the given ZipInputStream.
	 * @param name The name to save the data set as.
	 * @param is The ZipInputStream with the saved data set.
	 * @throws IOException
	 * @throws MetadataException
	 */
	public void importData(String name, ZipInputStream is) throws IOException, MetadataException {
		// Same reserved-name rule and delete-then-create order as saveCurrentData.
		if (ResourceLoader.CURRENT_PERFORMANCE_DATA_NAME.equals(name)) {
			String msg = NLS.bind(ResourceLoader.INVALID_NAME, name);
			MetadataException me = new MetadataException(msg, null);
			throw me;
		}
		
		//Find the directory for the destination of the file copy operation
		File directory = new File(baseDirectory, name);
		//If the directory already exists, then the name is being re-used.
		if (directory.exists()) {
			//This is ok - overwrite the existing data.  However, delete all of the
			//files before writing.
			List<String> filesNotDeleted = FileUtils.removeDirectory(directory);
			if (filesNotDeleted.size() > 0) {
				
				String names = MessageUtils.formatIntoString(filesNotDeleted);
				String msg = NLS.bind(ResourceLoader.CANNOT_DELETE_FILE, names);
				MetadataException me = new MetadataException(msg, null);
				throw me;
			}
		}
		mkdir(directory);
		// Entries are unpacked beneath the new set directory, so the zip is expected to have
		// project-named top folders like the ones exportData writes.
		FileUtils.unzip(directory, is);
	}
	
	//Creates the given directory and throws a MetadataException
	//if it fails.
	private static void mkdir(File dir) throws MetadataException {
		// File.mkdir returns false both when the directory already exists and when its parent is
		// missing; both cases throw here.
		boolean success = dir.mkdir();
		if (!success) {
			String msg = NLS.bind(ResourceLoader.CANNOT_CREATE_DIRECTORY, dir.getAbsolutePath());
			MetadataException me = new MetadataException(msg, null);
			throw me;
		}
	}
}
