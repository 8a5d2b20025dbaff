/*
 * Reads a connection profile's workspace-reference properties to find its associated physical data
 * model path and whether that model should open on connect, and loads the model from that path.
 * Loading turns a workspace-relative path into a platform resource URI, loads or reuses the EMF
 * resource, and then tells ModelProvider that the path was opened.
 */
package com.ibm.datatools.server.pdm.internal.extensions.util;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.server.pdm.extensions.util.ModelProvider;

import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class ConnectionProfileHelper {

	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	private static ConnectionProfileHelper instance = null;

	private ConnectionProfileHelper() {
	}
	
	public static ConnectionProfileHelper getInstance() {
		if(instance==null) {
			instance = new ConnectionProfileHelper();
		}
		return instance;
	}
	
	/**
	 * Returns null when the profile, the property set or the model URI property is missing.
	 */
	public String getAssociatedModelPath(IConnectionProfile profile) {
		String modelPath = null;
		if (profile != null) {
			Properties propSet = profile.getProperties("com.ibm.datatools.connectionProfile.PropertySet.workspaceReferences");
			if(propSet!=null) {
				modelPath = propSet.getProperty("com.ibm.datatools.connectionProfile.PropertyId.pdmUri");
			}
		}
		return modelPath;
	}
	
	/**
	 * Boolean.valueOf yields true only for "true" in any letter case, so a missing or other value
	 * means false.
	 */
	protected boolean isOpenModelOnConnect(IConnectionProfile profile) {
		boolean isOpenModelOnConnect = false;		
		if (profile != null) {
			Properties propSet = profile.getProperties("com.ibm.datatools.connectionProfile.PropertySet.workspaceReferences");
			if(propSet!=null && propSet.getProperty("com.ibm.datatools.connectionProfile.PropertyId.openPdmOnConnection")!=null) {
				isOpenModelOnConnect = Boolean.valueOf(propSet.getProperty("com.ibm.datatools.connectionProfile.PropertyId.openPdmOnConnection"));
			}
		}
		return isOpenModelOnConnect; 
	}
	
	/**
	 * The path is trimmed before it is resolved against the workspace root, but the untrimmed
	 * string is the one reported to ModelProvider. URI encoding is off, so the OS path is used as
	 * it is. A null path returns null without any notification.
	 */
	public Resource openAssociatedModel(String path) {
		Resource modelResource = null;
		if(path!=null) {			
			IPath newPath = new Path(path.trim());
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(newPath);
			String fileOSPath = file.getFullPath().toOSString();
			URI resourceURI = URI.createPlatformResourceURI(fileOSPath, false);			
			if (resourceURI != null) {
				modelResource = EMFUtilities.getOrLoadEMFResource(resourceURI);
				ModelProvider.getInstance().notifyModelOpened(path);
			}
		}
		return modelResource;
	}
}
