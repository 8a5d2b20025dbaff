package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.ui.node.INode;
import com.ibm.datatools.project.ui.node.IScriptFolder;

/**
 * A IScriptFolder impementation
 */
public class ScriptFolder extends VirtualFolderNode implements IScriptFolder
{
	/**
	 * Create a IScriptFolder
	 * @param name
	 * @param displayName
	 * @param parent		parent object
	 */
	public ScriptFolder(String name, String displayName, Object parent)
	{
	    // The superclass stores the parent. The instanceof check already excludes null. Every
	    // construction appends again, so duplicates are possible.
	    super(name, displayName, parent);
	    // Add this folder to the parent's children list.
        if (parent!=null && parent instanceof INode) {
            ((INode)parent).getChildren().add(this);
        }
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.project.ui.node.INode#getGroupID()
	 */
	public String getGroupID()
	{
		// All script folders share one group id, the interface's fully qualified class name.
		return IScriptFolder.class.getName();
	}
	
}
