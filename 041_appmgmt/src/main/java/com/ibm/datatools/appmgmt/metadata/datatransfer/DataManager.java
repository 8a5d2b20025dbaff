/*
 * Keeps saved sets of per-project data as subdirectories of one base directory, and keeps a
 * separate entry for the live workbench data under a reserved name. initialize must run before the
 * listing, save, remove and import methods, because they all resolve paths against baseDirectory.
 * Save and import follow the same steps: reject the reserved name, delete any existing directory
 * of that name, create it again, then fill it by copying open projects or by unzipping. Export
 * goes the other way and zips each project's data directory under the project's name.
 */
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
 * This class manages (creates, deletes, etc.) directories containing sets of performance data.
 *
 */
public class DataManager {

	/**
	 * Shared instance, created on the first getInstance call and reused after that.
	 */
	private static DataManager mgr = null;
	
	/**
	 * Created on first use; listData and getDataInfo both hand back this same object for the live
	 * data.
	 */
	private static CurrentDataInfoImpl currentData = null;
	
	/**
	 * Directory containing the saved data directories.
	 */
	protected File baseDirectory = null;


	public static DataManager getInstance() {
		if (mgr == null) {
			mgr = new DataManager();
		}
		return mgr;
	}
	
	public static DataInfo getCurrentDataInfo() {
		if (currentData == null) {
			currentData = new CurrentDataInfoImpl();
		}
		return currentData;
	}

	protected DataManager() {
	}

	/**
	 * Initialization method. Creates baseDirectory if it does not already exist.
	 * @throws MetadataException 
	 */
	public void initialize(File baseDirectory) throws MetadataException {
		this.baseDirectory = baseDirectory;
		// mkdir creates only the last path element, so the parent of baseDirectory must already
		// exist or a MetadataException is thrown.
		if (!this.baseDirectory.exists()) {
			mkdir(this.baseDirectory);
		}
	}

	/**
	 * Get info about all the saved data.
	 * 
	 * @param includeCurrentData Include the current data as well.
	 * @return Info about the saved data.
	 */
	public List<DataInfo> listData(boolean includeCurrentData) {
		ArrayList<DataInfo> locations = new ArrayList<DataInfo>();
		// When requested, the live-data entry comes first in the list, ahead of the saved sets.
		if (includeCurrentData) {
			locations.add(getCurrentDataInfo());
		}
		// Plain files in the base directory are skipped; only subdirectories count as saved sets.
		for (File dir: baseDirectory.listFiles()) {
			if (dir.isDirectory()) {
				// The time shown is the newest file time inside the directory, not the directory's
				// own timestamp.
				long lastModifiedTime = FileUtils.getLatestFileModifiedTimeIn(dir);
				locations.add(new DataInfoImpl(dir.getName(), lastModifiedTime, dir.getAbsolutePath()));
			}	
		}	
		return locations;
	}
	
	public DataInfo getDataInfo(String name) {
		// The reserved name never touches the disk, and save and import refuse it, so no saved
		// directory can shadow it.
		if (name.equals(ResourceLoader.CURRENT_PERFORMANCE_DATA_NAME)) {
			return getCurrentDataInfo();
		}

		for (File dir: baseDirectory.listFiles()) {
			if (dir.isDirectory() && dir.getName().equals(name)) {
				long lastModifiedTime = FileUtils.getLatestFileModifiedTimeIn(dir);
				return new DataInfoImpl(dir.getName(), lastModifiedTime, dir.getAbsolutePath());
			}
		}
		// No subdirectory matched the name.
		return null;
	}
	

	/**
	 * Save the current data in the workbench in a directory in baseDirectory.
	 * 
	 * @param name Name of the directory in which the data should be saved.
	 * @param projects Projects that are included in the saved data.
	 * @throws MetadataException Unable to save the selected data.
	 */
	public void saveCurrentData(String name, List<IProject> projects) throws MetadataException {
		if (ResourceLoader.CURRENT_PERFORMANCE_DATA_NAME.equals(name)) {
			String msg = NLS.bind(ResourceLoader.INVALID_NAME, name);
			MetadataException me = new MetadataException(msg, null);
			throw me;		
		}
		File directory = new File(baseDirectory, name);
		// An existing set with the same name is replaced; if any file in it can't be deleted, the
		// method throws with their names and creates nothing.
		if (directory.exists()) {
			List<String> filesNotDeleted = FileUtils.removeDirectory(directory);
			if (filesNotDeleted.size() > 0) {
				String names = MessageUtils.formatIntoString(filesNotDeleted);
				String msg = NLS.bind(ResourceLoader.CANNOT_DELETE_FILE, names);
				MetadataException me = new MetadataException(msg, null);
				throw me;		
			}
		}
		mkdir(directory);

		for (IProject project: projects) {
			// Closed projects are skipped; each open project gets a subdirectory named after it,
			// holding a copy of its data access folder.
			if (project.isOpen()) {
				File projDir = new File(directory, project.getName());
				mkdir(projDir);
				String strDataAccessDir = Utility.getDataAccessFolderFor(project);
				File fDataAccessDir = new File(strDataAccessDir);
			    FileUtils.copyDirectory(fDataAccessDir, projDir, false); // Copy directory
			}
		}
	}
	
	public List<String> removeSavedData(DataInfo sdi) {
		List<String> filesNotDeleted = null;
		// The live data is never deleted, and the result is then null rather than a list of failed
		// files.
		if (!sdi.isCurrentData()) {
			File f = new File(baseDirectory, sdi.getName());
			filesNotDeleted = FileUtils.removeDirectory(f);
		}
		return filesNotDeleted;
	}

	public void exportData(DataInfo dataInfo, ZipOutputStream os) throws IOException, MetadataException {
		List<String> projectNames = dataInfo.getProjects();
		if (projectNames.size() > 0) {
			for (String projectName: projectNames) {
				String projectData = dataInfo.getPathForProject(projectName);
				// Projects with no path, or whose directory is missing, are skipped without error.
				if (projectData != null) {
					File projectDataDir = new File(projectData);
					if (projectDataDir.exists()) {
						FileUtils.zipDirectory(projectDataDir, os, projectName);
					}
				}
			}
		}
		else {
			// With no projects at all, the message depends on the case: no projects for live data,
			// a missing directory for a saved set.
			String msg = null;
			if (dataInfo.isCurrentData()) {
				msg = ResourceLoader.NO_PROJECTS_FOUND;
			}
			else {
				msg = NLS.bind(ResourceLoader.DIRECTORY_DOES_NOT_EXIST, dataInfo.getPath());
			}
			MetadataException me = new MetadataException(msg, null);
			throw me;
		}
	}
	
	public void importData(String name, ZipInputStream is) throws IOException, MetadataException {
		if (ResourceLoader.CURRENT_PERFORMANCE_DATA_NAME.equals(name)) {
			String msg = NLS.bind(ResourceLoader.INVALID_NAME, name);
			MetadataException me = new MetadataException(msg, null);
			throw me;		
		}
		File directory = new File(baseDirectory, name);
		// Same replacement rule as saveCurrentData: old contents must delete fully before the
		// archive is unpacked.
		if (directory.exists()) {
			List<String> filesNotDeleted = FileUtils.removeDirectory(directory);
			if (filesNotDeleted.size() > 0) {
				String names = MessageUtils.formatIntoString(filesNotDeleted);
				String msg = NLS.bind(ResourceLoader.CANNOT_DELETE_FILE, names);
				MetadataException me = new MetadataException(msg, null);
				throw me;		
			}
		}
		mkdir(directory);

		FileUtils.unzip(directory, is);
	}

	protected static void mkdir(File dir) throws MetadataException {
		// File.mkdir returns false when the directory already exists or its parent is missing;
		// both cases become a MetadataException naming the path.
		boolean success = dir.mkdir();
		if (!success) {
			String msg = NLS.bind(ResourceLoader.CANNOT_CREATE_DIRECTORY, dir.getAbsolutePath());
			MetadataException me = new MetadataException(msg, null);
			throw me;
			
		}
	}

}
