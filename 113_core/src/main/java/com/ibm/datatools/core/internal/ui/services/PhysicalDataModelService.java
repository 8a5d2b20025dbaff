package com.ibm.datatools.core.internal.ui.services;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.services.IPhysicalDataModelService;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class PhysicalDataModelService implements IPhysicalDataModelService {

	/**
	 * Database model file extension.
    */
	private static final String MODEL_EXTENSION = ".dbm";

	// Define forward slash
	private static final char SLASH = '/';

	// Full qualified messages
	private static final String START_MODEL_CREATION = ResourceLoader.DATATOOLS_CORE_UI_DND_CREATEMODEL;
	/**
	 * Used as the name of the Database root in every new model.
	 */
	private static final String DATABASE_NAME = ResourceLoader.DATATOOLS_CORE_UI_DND_DATABASE;

	/**
	 * Forms a unique model name.
	 * 
	 * @param project
	 *            the project
	 * @param modelName
	 *            the model name 
	 * @returns the unique model name
	 */
	private String getUniqueModelName(IProject project, String modelName) {
		IResource[] resources = null;
		String tempName = null;
		String uniqueName = modelName;
		try {
			resources = project.members();
		} catch (CoreException ce) {
			// Report the original error rather than continuing without the member list
			throw new RuntimeException(ce);
		}
		// Retries start at 2. For example, with "Model.dbm" and "model2.dbm" present, "Model"
		// becomes "Model3".
		int counter = 1;
		next: for (int i = 0; i < resources.length; i++) {
			IResource resource = resources[i];
			tempName = uniqueName + MODEL_EXTENSION;
			// Names are compared without regard to case, so "MODEL.DBM" also blocks "Model".
			if (tempName.toLowerCase().equals(resource.getName().toLowerCase())) {
				// The suffix is always added to the original name, so the next try after "Model2"
				// is "Model3", not "Model23". Setting i to -1 below makes the loop increment
				// restart at member 0, because a renamed candidate can match a member that was
				// already passed.
				uniqueName = modelName + (++counter);
				// restart the scan from the first member
				i = -1;
				continue next;
			}
		}
		return uniqueName;
	}

	/**
	 * Form unique resource path.
	 * 
	 * @param project
	 *            the project
	 * @param modelName
	 *            the model name
	 * @returns IPath
    */
	private IPath getFullPath(IProject project, String modelName) {
		StringBuilder sb = new StringBuilder();
		// Builds a workspace-relative path "<project>/<unique name>.dbm", for example
		// "P/Model2.dbm".
		sb.append(project.getName()).append(SLASH).append(getUniqueModelName(project, modelName)).append(MODEL_EXTENSION);
		return new Path(sb.toString());
	}

	/**
	 * Creates and saves a physical data model.
	 * 
	 * @param project
	 * @param databaseDefinition
	 * @param modelName
	 * @param monitor
	 * @return the created resource
	 * @throws Exception
	 */
	public Resource createPhysicalDataModel(final IProject project, final DatabaseDefinition databaseDefinition, final String modelName,
			final IProgressMonitor monitor) throws Exception {
		// Same as the five-argument form with save set to true.
		return createPhysicalDataModel(project, databaseDefinition, modelName, monitor, true);
	}

	public Resource createPhysicalDataModel(final ResourceSet rs, IPath path, final DatabaseDefinition databaseDefinition,
			final IProgressMonitor monitor) throws Exception {
		return createPhysicalDataModel(rs, path, databaseDefinition, monitor, true);
	}
	
	/**
	 * @param rs
	 * @param path
	 * @param databaseDefinition
	 * @param monitor
	 * @param save
	 * @return the created resource
	 * @throws Exception
	 */
	public Resource createPhysicalDataModel(final ResourceSet rs, IPath path, final DatabaseDefinition databaseDefinition,
			final IProgressMonitor monitor, final boolean save) throws Exception {
		monitor.beginTask(MessageFormat.format(START_MODEL_CREATION, path.toOSString()), 2);
		try {
			// The platform resource URI is built from the workspace path, so path must start with
			// the project name.
			Resource r = rs.createResource(URI.createPlatformResourceURI(path.toString()));
			EClass dbClass = SQLSchemaPackage.eINSTANCE.getDatabase();
			Database database = (Database) databaseDefinition.getDataModelElementFactory().create(dbClass);
			database.setVendor(databaseDefinition.getProduct());
			database.setVersion(databaseDefinition.getVersion());
			database.setName(DATABASE_NAME);
			r.getContents().add(database);
			// When save is false, the model exists only in the resource set and the caller must
			// save it.
			if (save) {
				// save the model
				// first, add an encoding directive to the model so the actual
				// encoding will be the same as what XML declaratively says
				Map options = new HashMap();
				// Writing the XML declaration with UTF-8 makes the declared encoding match the
				// bytes written.
				options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
				options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
				r.save(options);
			}
			monitor.worked(1);
			return r;
		} catch (Exception e) {
			// print the message
			e.printStackTrace();
	        // Callers see this message with the original cause attached.
	        throw new Exception("Model not created", e);
		}
	}

	/**
	 * Creates physical data model.
	 * 
	 * @param project
	 *            project
	 * @param databaseDefinition
	 *            databaseDefinition
	 * @param modelName
	 *            modelName
	 * @param monitor
	 *            monitor
	 * @param save
	 *            whether to save the model
	 * @returns Resource
	 * @throws Exception
	 */
	public Resource createPhysicalDataModel(final IProject project,final DatabaseDefinition databaseDefinition, final String modelName,
			final IProgressMonitor monitor, final boolean save) throws Exception {
		// The resource goes into the plugin's shared resource set. The name is made unique only
		// against the project's direct members, not its subfolders.
		return createPhysicalDataModel(DataToolsPlugin.getDefault().getResourceSet(), getFullPath(project, modelName), databaseDefinition, monitor, save);
	}
}
