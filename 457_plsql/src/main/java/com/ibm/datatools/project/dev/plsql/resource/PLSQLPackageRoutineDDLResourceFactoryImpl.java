/*
 * Builds, for any URI, a Package2Resouce that reads and writes a PL/SQL package's specification
 * and body.
 */
package com.ibm.datatools.project.dev.plsql.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class PLSQLPackageRoutineDDLResourceFactoryImpl implements Resource.Factory {
	public Resource createResource(URI uri) {
		return new Package2Resouce(uri);
	}
}
