package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A change recorder for Data tools change recording.
 * 
 * 
 */
public class DataToolsChangeRecorder extends ChangeRecorder {
        
	private EObject rootObject;

	private static final ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();

	/** <code>List</code> of objects to be detached, as checked out from ChangeDescription */
	protected EList cachedObjectsToDetach = null;

	/**
	 * Constructor
	 * @param object
	 */
	public DataToolsChangeRecorder(EObject object) {
		super();
		setRootObject(object);
	}

	/**
	 * @return <code>Resource</code> containing the root object
	 */
	protected Resource getRootResource() {
		return rootObject.eResource();
	}

	/**
	 * Create and return a new <code>Resource</code> to "contain" the root object
	 * @return <code>Resource</code>
	 */
	protected Resource createRootResource() {
		
		// Each call creates a fresh resource named root.xml in the shared resource set, so that a
		// root with no resource can be contained and recorded.
		Resource result = resourceSet.createResource(URI.createURI("root.xml")); //$NON-NLS-1$
		result.getContents().clear();
		return result;
	}

	/**
	 * Set the root object 
	 * @param object
	 */
	protected void setRootObject(EObject object) {
		rootObject = object;
		Resource rootResource = rootObject.eResource();
		// A root that already has a resource keeps it. Otherwise it is placed in a new root
		// resource so that beginRecording has something to observe.
		if(rootResource == null)
			createRootResource().getContents().add(rootObject);
	}

	
	/**
	 * Begin recording changes to the resource containing the root object
	 */
	public void beginRecording() {
		// Records the resource that holds the root, and the elements under the root that are in no
		// resource: a catalog's tables and the like, which its schema holds by no containment.
		// Objects in other resources are not tracked.
		List roots = new ArrayList();
		roots.add(getRootResource());
		for (Iterator it = ContainmentServiceImpl.INSTANCE.getAllContainedElements(rootObject).iterator(); it.hasNext();) {
			EObject element = (EObject) it.next();
			if (element.eContainer() == null && element.eResource() == null)
				roots.add(element);
		}
		super.beginRecording(roots);
	}

	/**
	 * An object still under its container in the containment service (as a catalog table under
	 * its schema) is no orphan, though no containment holds it.
	 */
	protected boolean isOrphan(EObject eObject) {
		return super.isOrphan(eObject) && ContainmentServiceImpl.INSTANCE.getContainer(eObject) == null;
	}
	
	
	/**
	 * Get the <code>ChangeDescription</code> of this recorder
	 */
	public ChangeDescription getDataToolsChangeDescription() {
		return getChangeDescription();
	}
	
	/**
	 * Get the <code>List</code> of objects to be detached, cached on first access
	 * @return <code>List</code>
	 */
	public EList getObjectsToDetach() {
		// The detach list is taken once and reused, so that clearing it in ChangeUtilities also
		// affects what isChangesEmpty sees here.
		if(cachedObjectsToDetach == null) {
			ChangeDescription d = getChangeDescription();
			cachedObjectsToDetach = d.getObjectsToDetach();
		}
		
		return cachedObjectsToDetach;
	}

	/**
	 * Returns true if there are no reportable changes recorded in the
	 * underlying ChangeDescription
	 *
	 * @return boolean false if any changes exist in ({@link ChangeDescription#getObjectChanges()}, {@link ChangeDescription#getObjectsToAttach()}, {@link ChangeDescription#getObjectsToDetach()} or {@link ChangeDescription#getResourceChanges()}.
	 */
	public boolean isChangesEmpty() {

		boolean isEmpty = true;
		EMap map;
		EList list;

		ChangeDescription d = getChangeDescription();
		if(d == null)
			return isEmpty;

		map = d.getObjectChanges();
		if(map != null && !map.isEmpty())
			isEmpty = false;

		list = d.getObjectsToAttach();
		if(list != null && !list.isEmpty())
			isEmpty = false;

		list = getObjectsToDetach();
		if(list != null && !list.isEmpty())
			isEmpty = false;

		list = d.getResourceChanges();
		if(list != null && !list.isEmpty())
			isEmpty = false;

		return isEmpty;
	}

}
