/*
 * Manages a temp-folder cache of comparison results, one folder per profile, workload and session,
 * with the file result.zip in it. The first getInstance call builds the single instance and runs
 * init. init wipes any cache left behind, recreates the root folder and registers a listener that
 * deletes a profile's folder when that profile is deleted.
 */
package com.ibm.datatools.dsoe.wapc.common.service;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;

import java.io.File;
import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * internal use only, do not use it.
 */
public class ResultCache {
	
	public final static String CLASS_NAME = ResultCache.class.getName();
	
	private static ResultCache instance;
	
	//the path to store cached result
	private String path;
	
	private ResultCache(){
		
	}
	
	/**
	 * The instance is created and initialized only once, on the first call; later calls reuse it.
	 */
	public static ResultCache getInstance(){
		if(instance == null){
			instance = new ResultCache();
			instance.init();
		}
		return instance;
	}
	
	/**
	 * Deleting first means results from an earlier run never count as cached.
	 */
	private void init(){
		path = DSOEConstants.TEMP_PATH + "WAPC_Result" + File.separator;
		
		//first to delete the file
		File folder = new File(path);
		if(folder.exists()){
			CompUtil.deleteFolder(path);
		}
		
		folder.mkdirs();
		
		//add profile listener
		ProfileManager.getInstance().addProfileListener(new ProfileListener());
	}

	public void stop(){
		CompUtil.deleteFolder(path);
	}
	
	/**
	 * Builds the same path as getResultPath and creates any missing folders on it.
	 */
	public String getAndCreateResultPath(Connection conn, int workloadID, int sessionID){
		String resultPath = getResultPath(conn, workloadID, sessionID);
		File folder = new File(resultPath);
		if(!folder.exists())
			folder.mkdirs();
		return resultPath;
	}
	
	/**
	 * Only checks that result.zip exists; its contents are not checked.
	 */
	public boolean isResultInCache(Connection conn, int workloadID, int sessionID){
		String result = getResultFilePath(conn, workloadID, sessionID);
		File file = new File(result);
		if(file.exists()) return true;
		return false;
	}
	
	/**
	 * Path of the cached result.zip file.
	 */
	public String getResultFilePath(Connection conn, int workloadID, int sessionID){
		return getResultPath(conn, workloadID, sessionID) + "result.zip";
	}

	/**
	 * For example, workload 7 and session 3 give root + profileID/7/3/, with a trailing separator
	 * so that file names can be appended directly.
	 */
	public String getResultPath(Connection conn, int workloadID, int sessionID){
		String connID = CompUtil.getProfileID(conn);
		String resultPath = path + connID + File.separator + workloadID + File.separator + sessionID + File.separator;
		
		return resultPath;
	}

	private class ProfileListener implements IProfileListener {
		public void profileAdded(IConnectionProfile profile) {
		}

		public void profileChanged(IConnectionProfile profile) {
		}

		public void profileDeleted(IConnectionProfile profile) {
			clearCachedResult(profile.getInstanceID());
		}
		
		/**
		 * Deletes the folder named by the deleted profile's instance ID, the same level at which
		 * getResultPath places the profile ID.
		 */
		private void clearCachedResult(String profileInstID) {
			//clear cached results when the connection is deleted
			File toCheck = new File(path + profileInstID + File.separator);
			if(toCheck.exists()){
				CompUtil.deleteFolder(toCheck.getPath());
			}
			
		}
	}
	
}
