/*
 * Loads Oracle package models from workspace files ending in pkgxmi or pkgsql, using the EMF
 * resource helpers from RoutinePersistence and EMFUtilities2. loadPackage filters by extension and
 * delegates to loadPLPackage. loadPLPackage maps the file to a normalized workspace path and
 * reuses a loaded resource if one exists; otherwise it reads the file from disk and rebinds the
 * resource URI to a platform resource URI. getObjectByType finds the package root in a resource.
 */
package com.ibm.datatools.project.dev.plsql.util;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PLSQLRoutinePersistence extends RoutinePersistence {

	/**
	 * Returns null without touching the file for any other extension; the extension check ignores
	 * case.
	 */
	public static OraclePackage loadPackage(IFile aFile, boolean aCleanLoad) {
		OraclePackage pkg = null;
		String extension = aFile.getFileExtension();
		if ("pkgxmi".equalsIgnoreCase(extension) || "pkgsql".equalsIgnoreCase(extension))
			pkg = loadPLPackage(aFile, aCleanLoad);
		return pkg;
	}
	
	public static OraclePackage loadPackage(IFile aFile) {
		return loadPackage(aFile, false);
	}

	/**
	 * Static and synchronized, so every call shares one class-wide lock.
	 */
	public static synchronized OraclePackage loadPLPackage(IFile aFile, boolean aCleanLoad) {
		OraclePackage db2UDF = null;
		if (aFile != null) {
			// For /proj/dir/pkg.pkgxmi the prefix is /proj/dir/ and the base name is pkg, which is
			// normalized by equalizeForFileSystem before the extension is added back.
			String projectPath =  aFile.getFullPath().toOSString().substring(0, aFile.getFullPath().toOSString().lastIndexOf(aFile.getName()));
			String name = aFile.getName().substring(0, aFile.getName().lastIndexOf(aFile.getFileExtension())-1);
			name = projectPath+equalizeForFileSystem(name)+"."+aFile.getFileExtension();
			IFile newIFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(name));
			
			Resource res = null;
			// A clean load drops any cached resource and leaves res null, so the file is always
			// reread from disk.
			if(aCleanLoad) {
				EMFUtilities2.cleanUpAndRemoveFromResourceSet(newIFile);
			} else {
				res = EMFUtilities2.getEMFResource(newIFile);
			}
			if (res != null && res.isLoaded()) {
				db2UDF = (OraclePackage) getObjectByType(res, "OraclePackage");
			} else {
				String path = newIFile.getLocation().toString();
				path = URI.decode(path);
				db2UDF = loadPLPackage(path);
				IProject proj = newIFile.getProject();
				if (proj != null) {
					String[] segments = newIFile.getLocation().segments();
					// The URI uses the last location segment; the package name is used only when
					// the location has no segments.
					String fileName = segments.length > 0 ? segments[segments.length -1] : equalizeForFileSystem(db2UDF.getName()) + "." + aFile.getFileExtension();
					db2UDF.eResource().setURI(URI.createPlatformResourceURI(proj.getName()+'/'+fileName));
				}
			}
		}
		return db2UDF;
	}

	public static OraclePackage loadPLPackage(String aFileName) {
		OraclePackage db2UDF = null;
		if (aFileName != null) {
			Resource res = load(aFileName);
			db2UDF = (OraclePackage) getObjectByType(res, "OraclePackage");	
		}
		return db2UDF;
	}

	public static Object getObjectByType(Resource aRes, String aClassName) {
		Object obj = null;
		if (aRes != null && aClassName != null) {
			// Only this class name is resolved against the Oracle model package; every other name
			// goes to the base class lookup.
			if(aClassName.equals("OraclePackage")) {
				obj = EcoreUtil.getObjectByType(aRes.getContents(),
						OracleModelPackage.eINSTANCE.getEClassifier(aClassName));
			} else {
				obj = RoutinePersistence.getObjectByType(aRes, aClassName);
			}
		}
		return obj;
	}
}
