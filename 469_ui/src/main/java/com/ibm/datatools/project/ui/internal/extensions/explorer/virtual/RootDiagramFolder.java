package com.ibm.datatools.project.ui.internal.extensions.explorer.virtual;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IDiagramModel;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IRootDiagramFolder;
import com.ibm.datatools.project.ui.node.INode;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;

public class RootDiagramFolder extends VirtualFolderNode implements IRootDiagramFolder
{
	private Object parent = null;
	
	public RootDiagramFolder(String name, String displayName, Object parent) 
	{
		super(name,displayName,parent);
	}

	public String getGroupID()
	{
		return "com.ibm.datatools.diagram.core.explorer.virtual.IRootDiagramFolder"; //$NON-NLS-1$
	}

	/**
	 * Matches children by name against the file's name only, so two files with the same name in
	 * different folders would resolve to the same model. Children that are not diagram models are
	 * skipped.
	 */
	public IDiagramModel getDiagramModel(IFile resource) 
	{
		@SuppressWarnings("rawtypes")
        Iterator children = getChildren().iterator();
		while(children.hasNext()){
			Object child = children.next();
			if(child instanceof IDiagramModel){
				IDiagramModel diagramModel = (IDiagramModel) child;
				if (diagramModel.getName().equals(resource.getName()))
					return diagramModel;	
			}
			
		}
		return null;
	}

	@Override
	public Object getParent() 
	{
		// A parent set through setParent overrides the one passed to the constructor.
		return parent == null ? super.getParent() : parent;
	}

	/**
	 * Moves this folder from its old parent's children to the new parent's children. The argument
	 * must not be null, because equals is called on it. The old parent is the current one, as
	 * returned by getParent.
	 */
	@Override
	public void setParent(Object aNewParent) 
	{
		Object oldParent = getParent();
		if(!aNewParent.equals(oldParent))
		{
			parent = aNewParent;
			
			if(oldParent != null && oldParent instanceof INode)
			{
				((INode)oldParent).removeChildren(this);
			}
			
			if(parent != null && parent instanceof INode)
			{
				((INode)parent).getChildren().add(this);
			}
		}
	}
	
	
}
