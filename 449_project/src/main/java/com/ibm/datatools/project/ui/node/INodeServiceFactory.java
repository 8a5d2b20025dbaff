package com.ibm.datatools.project.ui.node;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * Makes the nodes of the Data Project Explorer tree.
 */
public interface INodeServiceFactory {

	IDatabaseDesignProject makeDatabaseDesignProjectNode(IProject dataProject);

	/**
	 * The model node of a model file, or null when no model is registered for its extension.
	 */
	IModel makeModel(IResource resource, IFolderNode parent);

	IModelFolder makeModelFolder(String name, String displayName, Object parent);

	IScriptFolder makeScriptFolder(String name, String displayName, Object parent);

	IScript makeScript(IResource resource, IScriptFolder parent);

	IMiscFile makeMiscFile(IResource resource, IMiscFolder parent);

	IMiscFolder makeMiscFolder(String name, String displayName, Object parent);
}
