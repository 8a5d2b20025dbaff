package com.ibm.datatools.compare.ui;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Loads the catalog objects (objects read from a live database on demand) under an object before
 * it is compared, so the comparison sees them all: it reads each reference of the object and of
 * the objects the containment service finds under it. With the type filter on, only the objects of
 * the types the filter map lists (qualified interface names) have their references read.
 */
public class CompareCatalogUtil {

	private boolean typeFilter = false;

	private Set types = new HashSet();

	public void setTypeFilter(boolean typeFilter) {
		this.typeFilter = typeFilter;
	}

	/** @param filterMap lists of type names (e.g. by vendor) */
	public void setFilterMap(Map filterMap) {
		types = new HashSet();
		if (filterMap != null) {
			for (Iterator it = filterMap.values().iterator(); it.hasNext();) {
				Object list = it.next();
				if (list instanceof List) {
					for (Iterator names = ((List) list).iterator(); names.hasNext();) {
						Object name = names.next();
						if (name instanceof String) {
							types.add(name);
						}
					}
				}
			}
		}
	}

	/**
	 * Loads the catalog objects under data.
	 * 
	 * @param work the monitor's work units this load may report, shared among data's children
	 */
	public void load(EObject data, IProgressMonitor monitor, int work) {
		if (data == null) {
			return;
		}
		touch(data);
		Object[] children = ContainmentServiceImpl.INSTANCE.getContainedElements(data).toArray();
		int step = children.length == 0 ? work : work / children.length;
		for (int i = 0; i < children.length; i++) {
			if (monitor != null && monitor.isCanceled()) {
				return;
			}
			loadAll((EObject) children[i], monitor);
			if (monitor != null) {
				monitor.worked(step + (i < work % children.length ? 1 : 0));
			}
		}
	}

	private void loadAll(EObject obj, IProgressMonitor monitor) {
		touch(obj);
		for (Iterator it = ContainmentServiceImpl.INSTANCE.getContainedElements(obj).iterator(); it.hasNext();) {
			if (monitor != null && monitor.isCanceled()) {
				return;
			}
			loadAll((EObject) it.next(), monitor);
		}
	}

	/** Reads each reference of a catalog object of a type the filter lets in, to have it loaded. */
	private void touch(EObject obj) {
		if (!(obj instanceof ICatalogObject) || (typeFilter && !isFilteredType(obj.eClass()))) {
			return;
		}
		for (Iterator it = obj.eClass().getEAllReferences().iterator(); it.hasNext();) {
			EReference ref = (EReference) it.next();
			if (!ref.isTransient() && !ref.isDerived() && !ref.isContainer()) {
				Object value = obj.eGet(ref);
				if (value instanceof List) {
					((List) value).size();
				}
			}
		}
	}

	private boolean isFilteredType(EClass eClass) {
		if (types.contains(eClass.getInstanceClassName())) {
			return true;
		}
		for (Iterator it = eClass.getEAllSuperTypes().iterator(); it.hasNext();) {
			if (types.contains(((EClass) it.next()).getInstanceClassName())) {
				return true;
			}
		}
		return false;
	}
}
