/*
 * Supplies a JFace tree of model objects for a given Dependency. The top level comes from the root
 * elements of every resource in the plugin's resource set, keeping only roots that are SQLObjects,
 * and only when the input is a Dependency. Children and parents come from the shared containment
 * service. The dependency the provider was built for is removed from child lists, so it is not
 * offered among the objects it could depend on.
 */
package com.ibm.datatools.modeler.properties.dependency;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ObjectTreeContentProvider implements ITreeContentProvider
{
	/**
	 * Static, so it is fetched once when the class loads and shared by every instance.
	 */
	private static ContainmentService containmentService = DataToolsPlugin.getDefault()
	.getContainmentService();

	private Dependency m_dependency;

	public ObjectTreeContentProvider(Dependency dependency)
	{
		m_dependency = dependency;
	}
	public Object[] getChildren(Object parentElement)
	{
		ArrayList returnObjs = new ArrayList();
		Collection c = containmentService.getContainedDisplayableElements((EObject)parentElement);
		// Removes the dependency itself so it is never listed as a child of its container.
		c.remove(m_dependency);
		return c.toArray();
	}

	public void dispose()
	{

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{

	}

	public Object getParent(Object element)
	{
		return containmentService.getContainer((EObject)element);
	}

	public boolean hasChildren(Object element)
	{
		// Consults the same displayable elements as getChildren, without removing the dependency.
		Collection children = containmentService.getContainedDisplayableElements((EObject)element);
		if(children == null){
			return false;
		}else{ 
			return !children.isEmpty();
		}
	}

	public Object[] getElements(Object inputElement)
	{
		ArrayList returnObjs = new ArrayList();
		
		// Any input other than a Dependency yields an empty array.
		if(inputElement instanceof Dependency)
		{
			ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
			Iterator resourceItor = rs.getResources().iterator();	
			while(resourceItor.hasNext())
			{
				Resource rc = (Resource)resourceItor.next();
				// A resource whose roots are one database and one non-SQL object contributes a
				// single entry.
				EObject[] roots = ResourceUtil.getRootElements(rc);		
				for (int i = 0;i < roots.length; i++)
				{
					if(roots[i] instanceof SQLObject){
						returnObjs.add(roots[i]);
					}
				}
			}
		}
		return returnObjs.toArray();
	}

}
