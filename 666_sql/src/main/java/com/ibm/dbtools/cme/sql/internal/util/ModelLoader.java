package com.ibm.dbtools.cme.sql.internal.util;

import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Loads a model object fully: every feature of the object and of all objects it holds is read
 * through its getter, so that a catalog model (which reads the database on first use) holds
 * all of it afterwards.
 */
public class ModelLoader {

	/**
	 * @param object the object to load with all it holds
	 * @param monitor may be null; a canceled monitor stops the load
	 */
	public void load(EObject object, IProgressMonitor monitor) {
		if (object == null || monitor != null && monitor.isCanceled()) {
			return;
		}
		for (EStructuralFeature feature : object.eClass().getEAllStructuralFeatures()) {
			if (feature.isTransient() && !(feature instanceof EReference && ((EReference) feature).isContainment())) {
				continue;
			}
			Object value = object.eGet(feature);
			if (feature instanceof EReference && ((EReference) feature).isContainment()) {
				if (value instanceof Collection) {
					for (Object o : ((Collection<?>) value).toArray()) {
						load((EObject) o, monitor);
					}
				} else if (value instanceof EObject) {
					load((EObject) value, monitor);
				}
			}
		}
	}
}
