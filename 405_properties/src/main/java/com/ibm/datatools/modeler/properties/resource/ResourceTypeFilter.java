/*
 * Accepts an object only when it adapts to an IResource that currently exists; the class matched
 * by its fully qualified name and objects that are not adaptable are rejected.
 */
package com.ibm.datatools.modeler.properties.resource;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

public class ResourceTypeFilter extends DataToolsFilter {

	public boolean select(Object toTest) {		
		// stored procedure nodes are filtered out here
		if (toTest.getClass().getName().equals("com.ibm.datatools.project.dev.routines.nodes.SPNode")){
			return false;
		}
		
		if(toTest instanceof IAdaptable)
		{
			// A null adapter falls through to the final false instead of being cast.
			if (((IAdaptable) toTest).getAdapter(IResource.class) != null){
			return ((IResource)((IAdaptable) toTest).getAdapter(IResource.class)).exists();
			}
		}
		return false;
	}

}
