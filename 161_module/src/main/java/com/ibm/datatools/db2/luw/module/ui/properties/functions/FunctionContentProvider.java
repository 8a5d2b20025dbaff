/*
 * Walks a module's contained objects and keeps only its functions, so the table built on this
 * provider lists functions while conditions, variables and other module objects are skipped.
 * Nothing is cached, so each call rebuilds the array from the current model.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.functions;

import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies only the LUWModuleFunction entries from a module's objects, in module order.
 */
public class FunctionContentProvider implements IStructuredContentProvider {

	public FunctionContentProvider() {
		super();
	}

	public Object[] getElements(Object inModule) {

		List functions = new ArrayList();

		// Any input that is not a module, null included, yields an empty array rather than an
		// error.
		if ((inModule instanceof LUWModule)) {
			LUWModule module = (LUWModule) inModule;

			Iterator funcItor = module.getModuleObjects().iterator();
			while(funcItor.hasNext()){
				Object moduleObj = funcItor.next();
				if (moduleObj instanceof LUWModuleFunction ){
					LUWModuleFunction funcProperty = (LUWModuleFunction)moduleObj;
					functions.add(funcProperty);
				}
			}
		}
		return functions.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer inViewer, Object oldInput, Object newInput) {
	}

}
