/*
 * Creates a physical data model resource for a database definition, either in a project under a
 * model name or in a resource set at a runtime path. Each overload declares that it may throw any
 * exception.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public interface IPhysicalDataModelService {
	Resource createPhysicalDataModel(IProject container, DatabaseDefinition dbDef, String modelName, IProgressMonitor monitor) throws Exception;
	/**
	 * Adds a holdConnection flag to the project-based variant.
	 */
	Resource createPhysicalDataModel(IProject container, DatabaseDefinition dbDef, String modelName, IProgressMonitor monitor, boolean holdConnection) throws Exception;
	Resource createPhysicalDataModel(ResourceSet resourceSet, IPath iRuntimePath, DatabaseDefinition dbDef, IProgressMonitor monitor) throws Exception;
}
