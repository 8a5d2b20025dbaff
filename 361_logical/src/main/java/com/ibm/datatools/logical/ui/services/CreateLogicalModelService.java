package com.ibm.datatools.logical.ui.services;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Service to create and save a new empty logical data model
 *
 */
public class CreateLogicalModelService {
	
	
	private static final char SLASH = '/';
	/**
	 * Set by the public entry points before the private create runs. This is instance state, so
	 * calls on one instance must not overlap.
	 */
	private String modelExtension;

	/**
	 * Returns a model name that is unique within the project
	 * @param project
	 * @param modelName
	 * @return 
	 */
	private String getUniqueModelName(IProject project, String modelName) {
		// Get a complete list of files and folders in the current project
		String newModelName = modelName;
		// The suffix starts at 2. If "Model.ldm" exists, the name becomes "Model2", then "Model3",
		// and so on.
		int currentItem = 1;
		{
		// Check for uniqueness of user defined model name
		IResource[] members = null;
		try {
			members = project.members();
		} catch (CoreException e) {
			members = new IResource[0];
		}
		int size = members.length;
		for (int i = 0; i < size; i++) {
			// check to see if the name is unique
			String newModelWithExtension = newModelName + modelExtension;
			// Case-insensitive match of name plus extension against every file and folder in the
			// project. After a rename, the scan restarts so the new name is checked against all
			// members.
			if (newModelWithExtension.toLowerCase().equals(members[i].getName().toLowerCase())) {
				newModelName = modelName + (++currentItem);
				// restart the scan from the first member
				i = -1;
			}
		}
		}
		return newModelName;
	}
	
	public Resource createLogicalOrDomainDataModel(String modelTypeString, String defaultName, Package pkge, IProject project, String modelName,
            String fileExtension, IProgressMonitor monitor, boolean block) throws Exception {
		// Both "ldm" and ".ldm" become ".ldm".
		if (!fileExtension.startsWith(".")) {
			modelExtension = "." + fileExtension; //$NON-NLS-1$
		}
		else {
			modelExtension = fileExtension;
		}
		return createLogicalOrDomainDataModel(modelTypeString, defaultName, pkge, project, modelName, monitor, block);
	}

	/**
	 * Will create a default logical data model
	 * @param project
	 * @param modelName
	 * @return Resource the newly created resource
	 * @throws Exception 
	 */
	public Resource createLogicalDataModel(String modelTypeString, String defaultName, Package pkge, IProject project, String modelName,
			IProgressMonitor monitor, boolean block) throws Exception {
		modelExtension = ".ldm"; //$NON-NLS-1$
		return createLogicalOrDomainDataModel(modelTypeString, defaultName, pkge, project, modelName, monitor, block);
	}
	
	/**
	 * Will create a default logical or domain data model using the current model extension
	 * @param project
	 * @param modelName
	 * @return Resource the newly created resource
	 * @throws Exception 
	 */
	private Resource createLogicalOrDomainDataModel(String modelTypeString, String defaultName, Package pkge, IProject project, String modelName,
			IProgressMonitor monitor, boolean block) throws Exception {
		// modelTypeString is a MessageFormat pattern in which {0} is the requested model name, not
		// the deduplicated one. The task has 2 units and 1 is reported.
		monitor.beginTask(MessageFormat.format(modelTypeString, new Object[]{modelName}), 2);
		try {
			ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
			// Path is project/uniqueName + extension. Only the file name is deduplicated.
			Resource resource = resourceSet.createResource(URI.createPlatformResourceURI(project.getName() + SLASH + getUniqueModelName(project, modelName) + modelExtension));
			// With no package given, a new root package named defaultName is created.
			if (pkge == null) {
				pkge = LogicalDataModelFactory.eINSTANCE.createPackage();
				pkge.setName(defaultName);
			}
			resource.getContents().add(pkge);
			// When block is false, the resource is only created and filled in the shared resource
			// set. Saving is then left to the caller.
			if (block) {
				Map saveopts = new HashMap();
				saveopts.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
				saveopts.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
				try {
					resource.save(saveopts);
				} catch (java.io.IOException e) {
					resourceSet.getResources().remove(resource);
					throw e;
				}
			}
			monitor.worked(1);
			return resource;
		} catch(Exception e) {
			// catch all exceptions,throw all to top to catch and report
			e.printStackTrace();
			// Any failure is replaced by this generic exception. The original exception is kept
			// as its cause.
			throw new Exception("Model not created", e); //$NON-NLS-1$
		}
		
	}

}
