package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.Collections;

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
		// Records only the resource that holds the root. Objects in other resources are not
		// tracked.
		super.beginRecording(Collections.singleton(getRootResource()));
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
