package com.ibm.datatools.deployment.manager.core.util;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DeployArtifactManager is responsible for keeping track of deploy artifact 
 * and their associated file references
 * 
 * A single file can be associated with many artifacts, so each file path maps to a list of them
 */
public class DeployArtifactManager {
	private static DeployArtifactManager INSTANCE = new DeployArtifactManager();
	protected HashMap<String, List<Object>> fileNameToDeployArtifactMap; 
	
	private DeployArtifactManager() {
		fileNameToDeployArtifactMap = new HashMap<String, List<Object>>();
	}

	public static DeployArtifactManager getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Return the List bucket containing the deploy artifacts associated to
	 * the fileName (that is represented as a String filePath)
	 */
	public List<Object> getDeployArtifacts(String filePath) {
		// Null, not an empty list, when the path was never added; otherwise the map's own list.
		List<Object> result = null;
		if(fileNameToDeployArtifactMap.containsKey(filePath)){
			result = fileNameToDeployArtifactMap.get(filePath);
		}
		return result;
	}
	
	public boolean remove(IDeployArtifact artifact) {
		// Keyed by the path as it is now; a changed path misses the entry.
		return remove(artifact.getFilePath(), artifact);
	}
	
	public void clear() {
		fileNameToDeployArtifactMap.clear();
	}
	
	public boolean add(IDeployArtifact artifact) {
		return add(artifact.getFilePath(), artifact);
	}
	
	protected boolean add(String key, Object node) {
		boolean result = false;
		if(fileNameToDeployArtifactMap.containsKey(key)){
			List<Object> bucket = fileNameToDeployArtifactMap.get(key);
			// Duplicates are kept: the same artifact added twice is listed twice.
			result = bucket.add(node);
		}
		else {
			List<Object> bucket = new ArrayList<Object>();
			fileNameToDeployArtifactMap.put(key, bucket);
			result = bucket.add(node);
		}
		return result;
	}
	
	protected boolean remove(String key, Object node) {
		boolean result = false;
		if(fileNameToDeployArtifactMap.containsKey(key)){
			List<Object> bucket = fileNameToDeployArtifactMap.get(key);
			if(bucket != null) {
				// Drops only the first equal entry; an emptied list stays mapped, so a later
				// lookup returns it empty.
				result = bucket.remove(node);
			}
		}
		return result;
	}
}
