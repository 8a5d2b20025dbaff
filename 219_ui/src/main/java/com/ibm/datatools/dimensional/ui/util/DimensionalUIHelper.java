package com.ibm.datatools.dimensional.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.dimensional.ui.testers.DimensionalPropertyTester;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Helper functions for dimensional modeling in the UI
 *
 */
public class DimensionalUIHelper {

	/**
	 * Caches the enabled flag on a model root; the workspace file property wins whenever the root
	 * is in a resource, and the cached field is used only for objects with no resource.
	 */
	private static class DimensionalModelAdapter extends AdapterImpl {
		private boolean enabled = false;

		@Override
		public boolean isAdapterForType(Object type) {
			if (type == DimensionalModelAdapter.class)
				return true;
			return false;
		}

		/**
		 * @return the enabled
		 */
		public boolean isEnabled() {
			// Re-reads the file property on every call so a change made through the resource is
			// seen here. A resource with no workspace file gives false.
			EObject eObject = (EObject)getTarget();
			Resource emfResource = eObject.eResource();
			if (emfResource != null) {
				IResource workspaceResource = WorkspaceSynchronizer.getFile(emfResource);
				enabled = isEnabledFor(workspaceResource);
			}
			return enabled;
		}

		/**
		 * @param newEnabled the enabled to set
		 */
		public void setEnabled(boolean newEnabled) {
			this.enabled = newEnabled;
			EObject eObject = (EObject)getTarget();
			Resource emfResource = eObject.eResource();
			if (emfResource != null) {
				IResource workspaceResource = WorkspaceSynchronizer.getFile(emfResource);
				setEnabledFor(workspaceResource, newEnabled);
			}
		}
	}

	/**
	 * Checks if the given object is enabled for dimensional modeling.
	 * It uses an adapter cached on the model root.
	 * 
	 * @param obj object to check
	 * @return <code>true</code> when enabled. Otherwise <code>false</code>.
	 */
	public static boolean isEnabledFor(EObject obj) {
		ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
		EObject root = containmentService.getRootElement(obj);
		// A model in a resource keeps the flag on its file, read here without the root's adapters:
		// the decorator asks from its background job while commands add adapters to the model.
		if (root.eResource() != null) {
			return isEnabledFor(WorkspaceSynchronizer.getFile(root.eResource()));
		}
		// Lookup relies on isAdapterForType matching exactly DimensionalModelAdapter.class, so at
		// most one such adapter is added per root.
		DimensionalModelAdapter adapter = (DimensionalModelAdapter)EcoreUtil.getAdapter(root.eAdapters(), DimensionalModelAdapter.class);
		if (adapter == null) {
			adapter = new DimensionalModelAdapter();
			root.eAdapters().add(adapter);
			// The target is set by hand as well as by adding to eAdapters, so getTarget is never
			// null in isEnabled.
			adapter.setTarget(root);
		}
		return adapter.isEnabled();
	}

	/**
	 * Sets whether this model can be edited for Dimensional.
	 * 
	 * This actually just stores a persistent property on the
	 * file handle in the workspace.  If there is no handle to the
	 * object's file on the workspace, then it stores a property
	 * on the object itself in a cached adapter on the root.
	 * 
	 * @param obj object to add property
	 * @param newEnabled indicates whether the object is enabled or not
	 */
	public static void setEnabledFor(EObject obj, boolean newEnabled) {
		ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
		EObject root = containmentService.getRootElement(obj);
		DimensionalModelAdapter adapter = (DimensionalModelAdapter)EcoreUtil.getAdapter(root.eAdapters(), DimensionalModelAdapter.class);
		if (adapter == null) {
			adapter = new DimensionalModelAdapter();
			root.eAdapters().add(adapter);
			adapter.setTarget(root);
		}
		adapter.setEnabled(newEnabled);
	}

	public static boolean isEnabledFor(IResource resource) {
		boolean enabled = false;
		if (resource != null && resource.exists()) {
			try {
				// A missing property reads as null, which parses to false.
				enabled = Boolean.parseBoolean(resource.getPersistentProperty(DimensionalPropertyTester.ENABLE_DIMENSIONAL_MODELING));
			} catch (CoreException e) {
				// do nothing since we are returning enabled = false by default
			}
		}
		return enabled;
	}

	public static void setEnabledFor(IResource resource, boolean enabled) {
		if (resource != null && resource.exists()) {
			try {
				// Failures are ignored, so the flag may silently not persist; the adapter field
				// still holds the new value.
				resource.setPersistentProperty(DimensionalPropertyTester.ENABLE_DIMENSIONAL_MODELING, String.valueOf(enabled));
			} catch (CoreException e) {
				// do nothing
			}
		}
	}

	/**
	 * Find the objects by name with a traversal of containment relationship to
	 * the complete depth. A filter class type can be specified to restrict the
	 * results only to objects of a certain type.
	 * 
	 * @param name name to look for
	 * @param root object to start the traversal from
	 * @param filter type the matches must have, or <code>null</code> for any type
	 * @return set of objects with the given name
	 */
	public static Collection<EObject> findByName(String name, EObject root, Class<?> filter) {
		// The null result of an empty search is replaced here so callers always get a collection.
		Collection<EObject> matches = findByName(name, root, null, filter);
		if (matches == null) {
			matches = Collections.emptySet();
		}
		return matches;
	}
	
	/**
	 * Recursive helper that creates the match set lazily; returns null if nothing matched.
	 */
	private static Collection<EObject> findByName(String name, EObject root, Collection<EObject> matches, Class<?> filter) {
		if (root == null) {
			return matches;
		}
		EStructuralFeature nameRef = root.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		// Both sides go through String.valueOf, so a null name matches an object whose name is
		// null, as both become "null". Multi-valued name features are ignored.
		if (nameRef != null && !nameRef.isMany()
				&& String.valueOf(name).equals(String.valueOf(root.eGet(nameRef)))
				&& (filter == null || filter.isInstance(root))) {
			
			if (matches == null) {
				matches = new HashSet<EObject>();
			}
			matches.add(root);
		}
		Collection<?> children = DataToolsPlugin.getDefault().getContainmentService().getAllContainedElements(root);
		for (Object child : children) {
			if (child instanceof EObject) {
				EObject eObj = (EObject)child;
				matches = findByName(name, eObj, matches, filter);
			}
		}
		return matches;
	}

}
