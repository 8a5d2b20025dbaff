package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IMiscFile;
import com.ibm.datatools.project.ui.node.IMiscFolder;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.project.ui.node.IScriptFolder;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * Factory for creating the project explorer nodes
 */
public class NodeFactory implements INodeServiceFactory 
{
	/**
	 * Create a new database design project node for the given project
	 * @param dataProject
	 * @return IDatabaseDesignProject object
	 */
	public IDatabaseDesignProject makeDatabaseDesignProjectNode(IProject dataProject) 
	{
		// The node holds the project but has no parent and registers with nothing.
		return new DatabaseDesignProject(dataProject);
	}


	/**
	 * Create a new model for the given resource, or null if its file extension has no model
	 * @param resource
	 * @param parent
	 * @return IModel object
	 */
	public IModel makeModel(IResource resource, IFolderNode parent)
	{
		IModel model = null;
		// The model type is chosen by file extension alone. The extension can be null when the
		// resource name has none.
		model = (IModel)ResourceProjectExplorerHelper.INSTANCE.getModelObject(resource.getFileExtension());
		if (model != null) {
			// Resource and parent are set on the returned object before it is handed out.
			model.setResource(resource);
			model.setParent(parent);
			return model;
		}

		// An extension with no registered model yields null, so callers must check the result.
		return null;
	}

	/**
	 * Create a new model folder given its name, display name and parent
	 * @param parent
	 * @return IModelFolder object
	 */
	public IModelFolder makeModelFolder(String name, String displayName, Object parent) 
	{
		return new ModelFolder(name, displayName, parent);
	}

	/**
	 * Create a new script folder given its name, display name and parent
	 * @param name
	 * @param displayName
	 * @param parent
	 * @return IScriptFolder object
	 */
	public IScriptFolder makeScriptFolder(String name, String displayName, Object parent) 
	{
		// The ScriptFolder constructor adds the folder to an INode parent's children. Calling this
		// twice for the same parent adds two entries.
		return new ScriptFolder(name, displayName, parent);
	}

	/**
	 * Create a new script object
	 * @param resource
	 * @param parent
	 * @return IScript object
	 */
	public IScript makeScript(IResource resource, IScriptFolder parent)		
	{
		return new Script(resource, parent);
	}
	
	/**
	 * Create a new miscellaneous file object
	 * @param resource
	 * @param parent
	 * @return IMiscFile object
	 */
	public IMiscFile makeMiscFile(IResource resource, IMiscFolder parent)		
	{
		return new MiscFile(resource, parent);
	}
	
	
	/**
	 * Create a new miscellaneous folder given its name, display name and parent
	 * @param name
	 * @param parent
	 * @return IMiscFolder object
	 */
	public IMiscFolder makeMiscFolder(String name, String displayName, Object parent) 
	{
		return new MiscFolder(name, displayName, parent);
	}

}
