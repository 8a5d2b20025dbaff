package com.ibm.datatools.server.pdm.extensions.internal.ui.util;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;

import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The physical data model associated with a connection profile, as the user interface sets and
 * opens it: the workspace path of the model file and whether to open it on connection, kept in the
 * profile's workspace references (read by the pdm extensions' own ConnectionProfileHelper).
 */
public class ConnectionProfileHelper {

	static final String WORKSPACE_REFERENCES = "com.ibm.datatools.connectionProfile.PropertySet.workspaceReferences"; //$NON-NLS-1$
	static final String PDM_URI = "com.ibm.datatools.connectionProfile.PropertyId.pdmUri"; //$NON-NLS-1$
	static final String OPEN_PDM_ON_CONNECTION = "com.ibm.datatools.connectionProfile.PropertyId.openPdmOnConnection"; //$NON-NLS-1$

	private static ConnectionProfileHelper instance = null;

	private ConnectionProfileHelper() {
	}

	public static ConnectionProfileHelper getInstance() {
		if (instance == null) {
			instance = new ConnectionProfileHelper();
		}
		return instance;
	}

	public String getAssociatedModelPath(IConnectionProfile profile) {
		return com.ibm.datatools.server.pdm.internal.extensions.util.ConnectionProfileHelper.getInstance().getAssociatedModelPath(profile);
	}

	/**
	 * Associates the model at the path (none when blank) with the profile and returns the path
	 * associated before.
	 */
	public String setOrReplaceAssociatedModel(String modelPath, IConnectionProfile profile) throws ConnectionProfileException {
		String previous = getAssociatedModelPath(profile);
		Properties references = references(profile);
		if (modelPath == null || modelPath.trim().length() == 0) {
			references.remove(PDM_URI);
		} else {
			references.setProperty(PDM_URI, modelPath.trim());
		}
		// the profile's manager saves its profiles when their properties change
		profile.setProperties(WORKSPACE_REFERENCES, references);
		return previous;
	}

	public void setPropertyOpenAssociatedModelOnConnect(boolean open, IConnectionProfile profile) {
		Properties references = references(profile);
		references.setProperty(OPEN_PDM_ON_CONNECTION, String.valueOf(open));
		profile.setProperties(WORKSPACE_REFERENCES, references);
	}

	/** Opens the profile's associated model in its editor. */
	public void openAssociatedModel(IConnectionProfile profile) {
		String path = getAssociatedModelPath(profile);
		if (path != null && path.trim().length() > 0) {
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(path.trim()));
			new FileOpenAction(file).run();
		}
	}

	private static Properties references(IConnectionProfile profile) {
		Properties references = profile.getProperties(WORKSPACE_REFERENCES);
		Properties copy = new Properties();
		if (references != null) {
			copy.putAll(references);
		}
		return copy;
	}
}
