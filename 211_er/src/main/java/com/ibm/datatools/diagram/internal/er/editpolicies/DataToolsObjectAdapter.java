/*
 * Wraps an EObject so that getID reports the TABLE string, whatever element is wrapped.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;

public class DataToolsObjectAdapter extends EObjectAdapter {

	private static final String TABLE = "table";

	public DataToolsObjectAdapter(EObject element) {
		super(element);
	}
	
	public String getID() {
		return TABLE;
	}
	
}
