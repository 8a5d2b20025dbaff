/*
 * Supplies the rows of the procedure table from a module. getElements walks the module's module
 * objects in order and keeps only LUWModuleProcedure instances; any input that is not an LUWModule
 * yields an empty array. The provider keeps no state, so dispose and inputChanged have nothing to
 * do.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.procedures;

import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ProcedureContentProvider implements IStructuredContentProvider {

	public ProcedureContentProvider() {
		super();
	}

	public Object[] getElements(Object inModule) {

		List procedures = new ArrayList();

		if ((inModule instanceof LUWModule)) {
			LUWModule module = (LUWModule) inModule;

			Iterator procItor = module.getModuleObjects().iterator();
			while(procItor.hasNext()){
				Object moduleObj = procItor.next();
				if (moduleObj instanceof LUWModuleProcedure ){
					LUWModuleProcedure procProperty = (LUWModuleProcedure)moduleObj;
					procedures.add(procProperty);
				}
			}
		}
		return procedures.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer inViewer, Object oldInput, Object newInput) {
	}

}
