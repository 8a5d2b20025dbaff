/*
 * Builds an EMF resource from an array of SQL objects, a resource set and a destination path, with
 * progress on a monitor. INSTANCE supplies the shared DatabaseResourceAPI implementation.
 */
package com.ibm.datatools.core.ui.services;

import com.ibm.datatools.core.internal.ui.services.DatabaseResourceAPI;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public interface IDatabaseResourceAPI {
	IDatabaseResourceAPI INSTANCE = new DatabaseResourceAPI();
	
	Resource makeDatabaseResource(SQLObject[] version, ResourceSet resources, IPath destination, IProgressMonitor monitor) throws Exception;
}
