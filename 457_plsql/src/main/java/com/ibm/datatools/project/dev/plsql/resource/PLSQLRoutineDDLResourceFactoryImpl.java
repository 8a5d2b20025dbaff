/*
 * Builds, for any URI, a PLSQLRoutine2Resource that turns a stored PL/SQL procedure or function
 * script into a routine model.
 */
package com.ibm.datatools.project.dev.plsql.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class PLSQLRoutineDDLResourceFactoryImpl implements Resource.Factory {
	public Resource createResource(URI uri) {
		return new PLSQLRoutine2Resource(uri);
	}
}
