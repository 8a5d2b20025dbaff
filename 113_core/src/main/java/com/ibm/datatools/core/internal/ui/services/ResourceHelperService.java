package com.ibm.datatools.core.internal.ui.services;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IResourceHelperService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Finds model elements that are not contained in any resource.
 * 
 */
public class ResourceHelperService implements IResourceHelperService {

	/**
	 * Collects results for a single findDanglingReference call and is emptied before that call
	 * returns.
	 */
	private List danglingList = new ArrayList();

	/**
	 * Recursively visit children
	 * 
	 */
	private void traverseModel(Collection elmentList) {
		Iterator iterator = elmentList.iterator();
		while (iterator.hasNext()) {
			EObject eObject = (EObject) iterator.next();
			if (eObject.eResource() == null)
				danglingList.add(eObject);
			traverseModel(getContainmentService()
					.getContainedDisplayableElements(eObject));
		}
	}

	/**
	 * Finds an array of dangling references for the input resource.
	 * 
	 * @param resource -
	 *            the resource for which to find dangling references
	 * @return EObject []
	 */
	public EObject[] findDanglingReference(Resource resource) {
		// Only the first root of the resource is examined.
		Object obj = resource.getContents().isEmpty() ? null : resource.getContents().get(0);
		if (obj instanceof SQLObject) {

			SQLObject root = (SQLObject) resource.getContents().get(0);
			traverseModel(getContainmentService()
					.getContainedDisplayableElements(root));
			// The results are copied into the array before clear, so the returned array is not
			// affected by it.
			EObject[] danglingRef = (EObject[]) danglingList
					.toArray(new EObject[danglingList.size()]);
			// reset dangling list array
			danglingList.clear();
			return danglingRef;
		} else
			// only SQLObject roots are supported
			return new EObject[0];
	}


	/**
	 * Returns the shared ContainmentService instance
	 * 
	 * @return ContainmentService - the shared ContainmentService
	 */
	private static ContainmentService getContainmentService() {
		// Fetched lazily from the plugin and kept in a static field shared by all instances.
		if (containmentService == null) {
			containmentService = DataToolsPlugin.getDefault().getContainmentService();
		}
		return containmentService;
	}

	private static ContainmentService containmentService;

}
