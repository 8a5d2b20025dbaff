/*
 * Represents a file's diagram container in the explorer: it is never a data model, offers no SQL
 * roots (getRoots returns null), and finds a diagram node by comparing each child's notation
 * diagram with the one asked for.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IDiagramModel;

import java.util.Iterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Internal implementation of a container for diagrams.
 *
 */
public class DiagramModel extends Model implements IDiagramModel
{

	public DiagramModel(Object parent, IResource file) 
	{
		super();
		setResource(file);
		setParent(parent);
		
	}

	public String getGroupID() 
	{
		return "com.ibm.datatools.diagram.core.explorer.virtual.IDiagramModel"; //$NON-NLS-1$
	}

	public boolean isDataModel() 
	{
		return false;
	}

	public SQLObject[] getRoots() 
	{
		return null;
	}

	public boolean hasDiagram(Diagram diagram) 
	{
		if(getDiagram(diagram) != null){
			return true;
		}
		return false;
	}

	/**
	 * Walks the children in order and returns the first whose diagram equals the argument,
	 * otherwise null; each child must be an IDiagram because it is cast, and the argument must not
	 * be null because equals is called on it.
	 */
	public IDiagram getDiagram(Diagram diagram) 
	{
		@SuppressWarnings("rawtypes")
        Iterator children = getChildren().iterator();
		while(children.hasNext()){
			IDiagram child = (IDiagram) children.next();
			if (diagram.equals(child.getDiagram()))
				return child;	
			
		}
		return null;
	}
}
