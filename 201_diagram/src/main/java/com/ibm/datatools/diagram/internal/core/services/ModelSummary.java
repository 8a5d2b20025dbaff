/*
 * Gathers every element of an EMF model resource into one flat list and answers count queries over
 * that list by type. The constructor walks each root and adds the root followed by all elements
 * the containment service reports inside it. getCount then scans that list, and subclasses build
 * type-specific counts on top of it.
 */
package com.ibm.datatools.diagram.internal.core.services;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.diagram.core.services.IModelSummary;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;

public abstract class ModelSummary implements IModelSummary {
	protected Resource resource;
	
	protected List contents = new LinkedList();
	
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	
	static Class dependencyClass;
	
	/**
	 * Counts list entries whose runtime class is clazz or a subtype, so an element listed twice is
	 * counted twice, and an empty model yields 0.
	 */
	public int getCount (Class clazz) {
		int count = 0;
		for(Iterator it = contents.iterator(); it.hasNext();) {
			Object next = it.next();
			
			if(clazz.isAssignableFrom(next.getClass()))
				++count;
		}
		
		return count;
	} 
	
	protected ModelSummary(Resource resource) {
		this.resource = resource;
		

		EObject[] roots = ResourceUtil.getRootElements(resource);
		int numRoots = roots.length;
		for(int i = 0; i < numRoots; ++i) {
			contents.add(roots[i]);
			contents.addAll(containment.getAllContainedElements(roots[i]));
		}
	}
	
	protected ModelSummary(IFile file) {
		this(EMFUtilities.getEMFResource(file));
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.core.services.IModelSummary#getDiagramNumber()
	 */
	public int getDiagramNumber() {
	    // Counts the diagrams registered for the resource, not elements in the contents list.
	    return IRegistrationManager.INSTANCE.getDiagrams(resource).length;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.core.services.IModelSummary#getDependencyNumber()
	 */
	public int getDependencyNumber() {
	    // The Dependency class is looked up by name once and cached in a static field shared by
	    // all summaries; a failed lookup surfaces as NoClassDefFoundError.
	    Class clazz = dependencyClass;
	    if(clazz == null) {
	        try {
	            clazz = Class.forName("org.eclipse.datatools.modelbase.sql.schema.Dependency");
	        }
	        catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	        dependencyClass = clazz;
	    }
	    return getCount(clazz);
	}
}
