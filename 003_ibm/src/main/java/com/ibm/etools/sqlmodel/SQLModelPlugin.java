package com.ibm.etools.sqlmodel;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rlogic.RLogicPackage;
import com.ibm.etools.sqlquery.SQLQueryPackage;

/**
 * The older SQL models' shared resource set: an older project's model files (databases, schemas,
 * tables, connections, routines, statements, each under its own extension) are read into it as XMI
 * of the older schema, routine and query models.
 */
public class SQLModelPlugin {

	private static ResourceSet resourceSet;

	public static synchronized ResourceSet getResourceSet() {
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
			resourceSet.getPackageRegistry().put(RDBSchemaPackage.eNS_URI, RDBSchemaPackage.eINSTANCE);
			resourceSet.getPackageRegistry().put(RLogicPackage.eNS_URI, RLogicPackage.eINSTANCE);
			resourceSet.getPackageRegistry().put(SQLQueryPackage.eNS_URI, SQLQueryPackage.eINSTANCE);
		}
		return resourceSet;
	}

	public static RDBSchemaPackage getRDBSchemaPackage() {
		return RDBSchemaPackage.eINSTANCE;
	}
}
