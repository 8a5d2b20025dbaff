package com.ibm.datatools.deployment.manager.core;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.osgi.util.NLS;

/**
 * API class to export deployment definitions and results to standard EMF XMI format. Uses the EMF
 * model file - which is used to persist the model.
 * 
 */
public class DeploymentManagerPersistence {

	/**
	 * suffix of the folder holding the deployment results of a group
	 */
	private static final String _RESULTS = "_results"; //$NON-NLS-1$

	/**
	 * Import a deployment definition from a file and return a {@link IDeploymentGroup}
	 * representing the group definition.
	 * 
	 * @param file
	 *            A {@link File} instance pointing to location of the file to import from
	 * @return A {@link IDeploymentGroup} or null if the file does not exist
	 */
	public static IDeploymentGroup loadDeploymentGroupFromFile(File file) {
		IDeploymentGroup group = null;

		// A missing file gives null rather than an exception. An existing file is parsed
		// immediately, because getResource is called with load set to true.
		if (file.exists()) {
			ResourceSet rset = createResourceSet();
			URI uri = URI.createFileURI(file.getAbsolutePath());
			Resource res = rset.getResource(uri, true);
			// Only the first root object is read. A file whose first root is not a group fails the
			// cast.
			group = (IDeploymentGroup) res.getContents().get(0);
		}

		return group;
	}

	/**
	 * exports a {@link IDeploymentGroup} only, to the file specified.
	 * 
	 * If a file with the same name exists, an error is logged and the file is not overwritten.
	 * 
	 * @param group
	 *            {@link IDeploymentGroup} object to save
	 * @param filename
	 *            A {@link String} representing the full path and name of file to export group to
	 */
	public static void saveDeploymentGroupToFile(IDeploymentGroup group, String filename) {
		// save with no overwrite
		saveDeploymentGroupToFile(group, filename, false);
	}

	/**
	 * exports a {@link IDeploymentGroup} only, to the file specified.
	 * 
	 * If a file with the same name exists, it is overwritten only when overwrite is true; otherwise
	 * an error is logged.
	 * 
	 * @param group
	 *            {@link IDeploymentGroup} object to save
	 * @param filename
	 *            A {@link String} representing the full path and name of file to export group to
	 * @param overwrite
	 *            A {@link boolean} true to overwrite an existing file
	 */
	public static void saveDeploymentGroupToFile(IDeploymentGroup group, String filename, boolean overwrite) {
		File newFile = new File(filename);
		// An existing file with overwrite false is only logged. Nothing is written and the caller
		// gets no signal.
		if (newFile.exists() && overwrite == false) {
			DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, NLS.bind(
 
					DeploymentResourceLoader.DEPLOYMENT_FILE_ALREADY_EXISTS,

					newFile.getAbsolutePath()), null);
		} else {

			ResourceSet rset = createResourceSet();

			// Create a resource for this file.
			URI uri = URI.createFileURI(newFile.getAbsolutePath());
			// Adding the group to this resource's contents moves it out of any resource it
			// belonged to. From then on it saves to this file.
			Resource res = rset.createResource(uri);

			// Add the objects
			res.getContents().add(group);

			// Save the contents.

			try {
				// A failed save is logged with the group name and not rethrown.
				res.save(null);
			} catch (IOException e) {
				DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, NLS.bind(

						DeploymentResourceLoader.DEPLOYMENT_FAILED_TO_SAVE_DEPLOYMENT_GROUP, group
								.getName()), e);
			}
		}

	}

	/**
	 * create a new resource set with required settings
	 * 
	 * @return rset
	 */
	protected static ResourceSet createResourceSet() {
		// Create a resource set.
		ResourceSet rset = new ResourceSetImpl();

		// XMI is registered for the default "*" extension, so ".deploygroup" and ".deployresult"
		// files both parse as XMI.
		rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl());
		// The package is registered under its namespace URI in this resource set, so loading
		// resolves it without the global registry.
		rset.getPackageRegistry().put("http:///com/ibm/datatools/deployment/manager/core/model.ecore",//$NON-NLS-1$ 
				ModelPackage.eINSTANCE);
		return rset;
	}

	/**
	 * Save a deployment result to a file in the results folder of its group
	 * 
	 * @param result
	 *            A {@link IDeploymentResult} representing the deployment result to save to disk
	 */
	public static void saveGroupDeploymentResultToDisk(IDeploymentResult result) {

		// The results go to the folder "<workingFolder>/<groupName>_results", the same path
		// getGroupResultsFolderPath builds.
		String groupName = result.getGroupName();

		// get the base working folder
		File baseFolder = DeploymentGroupManager.getInstance().getWorkingFolder();

		// validate if there is a sister folder with same name as group
		// exists
		File groupResultsFolder = new File(baseFolder.getAbsolutePath() + File.separator + groupName
						+ _RESULTS);
		// mkdir creates a single level and its result is ignored. If it fails, the save below
		// fails and is logged.
		if (groupResultsFolder.exists() == false) {
			// create it
			groupResultsFolder.mkdir();
		}

		// date format filename
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		// The name has second precision in the default time zone. Two results in the same second
		// get the same file, and the later save overwrites the earlier one.
		String filename = sdf.format(result.getTimestamp());

		// create the file
		File outputFile = new File(groupResultsFolder.getAbsolutePath() + File.separator + filename
				+ ".deployresult"); //$NON-NLS-1$

		// Create a resource set.
		ResourceSet rset = new ResourceSetImpl();
		// These are the same settings as createResourceSet, so result files load with the same
		// factory and package.
		rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl());
		rset.getPackageRegistry().put("http:///com/ibm/datatools/deployment/manager/core/model.ecore",//$NON-NLS-1$ 
				ModelPackage.eINSTANCE);
		// Create a resource for this file.
		URI uri = URI.createFileURI(outputFile.getAbsolutePath());
		Resource res = rset.createResource(uri);

		// Add the objects
		res.getContents().add(result);

		// Save the contents.

		try {
			res.save(null);
		} catch (IOException e) {
			DeploymentManagerActivator.writeLog(IStatus.ERROR, 0, NLS.bind(

			DeploymentResourceLoader.DeploymentManagerPersistence_ERROR_SAVING_DEPLOYMENT_RESULTS,

					groupName), e);
		}
	}

	/**
	 * Method to load up deployment result from disk
	 * 
	 * @param file
	 *            File a {@link File} pointing to the deployment result object to load
	 * @return A {@link IDeploymentResult} object representing the deployment results found in the disk object
	 */
	public static IDeploymentResult loadDeploymentResultFromFile(File file) {

		IDeploymentResult result = null;

		if (file.exists()) {
			ResourceSet rset = new ResourceSetImpl();
			rset.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
					Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
			rset.getPackageRegistry().put("http:///com/ibm/datatools/deployment/manager/core/model.ecore",//$NON-NLS-1$ 
					ModelPackage.eINSTANCE);
			URI uri = URI.createFileURI(file.getAbsolutePath());
			// The file is loaded immediately, and a parse failure propagates from this call.
			Resource res = rset.getResource(uri, true);

			// assumption is that there is only one node in the resource
			result = (IDeploymentResult) res.getContents().get(0);
		}

		return result;

	}

	/**
	 * Method to get the absolute path of the _result folder for a given group.
	 * @param group IDeploymentGroup
	 * @return the path of the folder
	 */
	public static String getGroupResultsFolderPath(IDeploymentGroup group) {
		// get the base working folder
		File baseFolder = DeploymentGroupManager.getInstance().getWorkingFolder();
		// The folder is created as a side effect when it is missing, so the returned path names a
		// folder whenever mkdir succeeds.
		File groupResultsFolder = new File(baseFolder.getAbsolutePath() + File.separator + group.getName() + _RESULTS);
		if (! groupResultsFolder.exists()) {
			groupResultsFolder.mkdir();
		}
		return groupResultsFolder.getAbsolutePath();

	}
}
