package com.ibm.dbtools.cme.util;

import com.ibm.dbtools.cme.sql.internal.util.ModelLoader;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Loads an object of a catalog model fully: all it holds, and the objects of the same model it
 * refers to (a table's table space, an index's table ...), with all they hold.
 */
public class FullLoader {

	/**
	 * @param object the object to load
	 * @param monitor may be null
	 * @param loaded the objects loaded already, skipped (may be null)
	 */
	public void load(SQLObject object, IProgressMonitor monitor, Set<EObject> loaded) {
		Set<EObject> done = loaded != null ? loaded : new HashSet<EObject>();
		loadReferred(object, monitor, done, EcoreUtil.getRootContainer(object));
	}

	private void loadReferred(EObject object, IProgressMonitor monitor, Set<EObject> done, EObject root) {
		if (object == null || !done.add(object) || monitor != null && monitor.isCanceled()) {
			return;
		}
		new ModelLoader().load(object, monitor);
		for (EReference ref : object.eClass().getEAllReferences()) {
			if (ref.isContainment() || ref.isContainer() || ref.isDerived() || ref.isTransient() || ref.isMany()) {
				continue;
			}
			Object target = object.eGet(ref);
			if (target instanceof SQLObject && EcoreUtil.getRootContainer((EObject) target) == root) {
				loadReferred((EObject) target, monitor, done, root);
			}
		}
	}
}
