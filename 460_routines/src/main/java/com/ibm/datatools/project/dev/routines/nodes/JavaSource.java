/*
 * Tree node for a routine's Java or SQLJ source file: it always shows the fixed compilation-unit
 * icon and adapts to its underlying resource.
 */
package com.ibm.datatools.project.dev.routines.nodes;

import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Image;

public class JavaSource extends GenericNode{

	private static final RoutineResourceLoader resourceLoader = RoutineResourceLoader.INSTANCE;
	
	public JavaSource(){
		super();
	}
	
	public JavaSource(IGenericFolder parent, IResource res){
		super(parent,res);
	}
	public Image getImage(){
		StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/");
		result.append("jcu_obj.gif");
		return resourceLoader.queryImageFromRegistry(result.toString());
	}

	/**
	 * Requests for IResource or IFile return the node's own resource. Any other type is handed to
	 * the platform adapter manager for the resource, not for this node.
	 */
	public Object getAdapter(Class adapter) {
		if (adapter.equals(IResource.class) || adapter.equals(IFile.class)) {
			return getResource();
		}
		return Platform.getAdapterManager().getAdapter(getResource(), adapter);
	}

}
