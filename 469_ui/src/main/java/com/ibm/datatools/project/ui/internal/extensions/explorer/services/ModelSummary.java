/*
 * Builds counts for one model resource: the constructors load the resource, flatten each root
 * element and everything the containment service reports under it into the contents list, and the
 * count methods then scan that list by type. The IModel and IFile constructors both end up in the
 * Resource constructor, so contents is always filled at construction. The diagram count instead
 * asks the shared IServiceManager to find diagrams in the same resource. The class is abstract and
 * does not implement the foreign and primary key counts, so concrete subclasses must supply them.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.services;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.ui.extensions.services.IModelSummary;
import com.ibm.datatools.project.ui.extensions.services.IServiceManager;
import com.ibm.datatools.project.ui.node.IModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;

/**
 * ModelSummary provides information about a given model (ie. number of diagrams present).
 * 
 *
 */
public abstract class ModelSummary implements IModelSummary {

	protected Resource resource;

	/**
	 * Filled once by the Resource constructor and only read afterwards; each root element is
	 * followed by its contained elements.
	 */
	protected List contents = new LinkedList();
	
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Returns the number of diagrams for this model.
	 * 
	 * @return The number of diagrams present
	 */
	public int getDiagramNumber() {
		return IServiceManager.INSTANCE.getDiagrams(resource).length;
	}
	
	/**
	 * Counts elements whose runtime class is the given type or a subtype, by a linear scan of
	 * contents; for example, three Dependency objects among fifty elements gives 3.
	 */
	public int getCount(Class type) {
		int count = 0;
		Iterator it = contents.iterator();
		while (it.hasNext()) {
			Object element = it.next();
			if (type.isAssignableFrom(element.getClass()))
				count++;
		}
		return count;
	}
	
	static Class dependencyClass;

	/**
	 * Returns the number of dependencies for this model.
	 * 
	 * @return The number of dependencies present
	 */
	public int getDependencyNumber() {
		// The Dependency class is looked up by name on the first call and kept in a static field
		// shared by all summaries; concurrent first calls simply store the same class.
		Class eClass = dependencyClass;
		if(eClass == null) {
			try {
				eClass = Class.forName("org.eclipse.datatools.modelbase.sql.schema.Dependency"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			dependencyClass = eClass;
		}
		return getCount(eClass);
	}
	
	static Class fileClass;

	/** Base constructor for lightweight information extraction.
	 * @param model
	 * @throws ClassNotFoundException 
	 */
	protected ModelSummary(IModel model) {
		// The model is adapted to an IFile, then passed on to the file constructor, which loads
		// the EMF resource and fills contents.
		this((IFile)model.getAdapter(getFileClass()));
	}
	
	private static Class getFileClass() {
		Class eClass = fileClass;
		if(eClass == null) {
			try {
				eClass = Class.forName("org.eclipse.core.resources.IFile"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			fileClass = eClass;
		}
		return eClass;
	}
	
	protected ModelSummary(Resource toSummarize) {
		resource = toSummarize;
		// Root elements are added in resource order, each directly before its own contained
		// elements.
		EObject[] rootElements = ResourceUtil.getRootElements(resource);
		for (int i = 0, lim = rootElements.length; i < lim; ++i) {
			contents.add(rootElements[i]);
			contents.addAll(containment.getAllContainedElements(rootElements[i]));
		}
	}
	
	protected ModelSummary(IFile file) {
		this(EMFUtilities.getEMFResource(file));
	}
}
