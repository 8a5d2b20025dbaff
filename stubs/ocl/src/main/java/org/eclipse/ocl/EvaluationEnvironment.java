// Stand-in for org.eclipse.ocl.EvaluationEnvironment of Eclipse OCL (not served): the values of the
// variables during an evaluation, and the extents (instances by type) of allInstances().
package org.eclipse.ocl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EvaluationEnvironment {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public void replace(String name, Object value) {
		values.put(name, value);
	}

	public void add(String name, Object value) {
		values.put(name, value);
	}

	public void clear() {
		values.clear();
	}

	public Map<String, Object> getValues() {
		return values;
	}

	/** The instances of each class in the contents of the object's resource (or of its root). */
	public Map<Object, List<EObject>> createExtentMap(Object object) {
		Map<Object, List<EObject>> extents = new HashMap<Object, List<EObject>>();
		if (object instanceof EObject) {
			EObject root = EcoreUtil.getRootContainer((EObject) object);
			Iterator<?> it = root.eResource() != null ? root.eResource().getAllContents() : root.eAllContents();
			List<EObject> all = new ArrayList<EObject>();
			if (root.eResource() == null) {
				all.add(root);
			}
			while (it.hasNext()) {
				all.add((EObject) it.next());
			}
			for (EObject eObject : all) {
				List<EObject> extent = extents.get(eObject.eClass());
				if (extent == null) {
					extent = new ArrayList<EObject>();
					extents.put(eObject.eClass(), extent);
				}
				extent.add(eObject);
			}
		}
		return extents;
	}
}
