package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.logical.ui.services.CreateLogicalModelService;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.db.models.logical.Package;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;

/**
 * This class handles creation of a logical model and package.
 * 
 */
public class CreateLogicalModel {
	private SQLObject[] sources;

	/**
	 * 
	 * @return root Package of the first source object.
	 */
	private Package getPackage() {
		// Uses only the first source's root, so sources must be non-empty and the root must be a
		// Package.
		return (Package) SQLObjectUtilities.getRoot(sources[0]);
	}

	private String getPackageName() {
		return getPackage().getName();
	}

	private static final String START_MODEL_CREATION = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_DND_MODEL_CREATION;

	private static final String PACKAGE_NAME = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_DND_PACKAGE_NAME;

	private Package thePackage;

	/**
	 * @param sources
	 *            array of source objects, not yet in output
	 * @param target
	 *            which may be an IModelFolder or an IDatabaseDesignProject
	 */
	public CreateLogicalModel(SQLObject[] sources, Object target) {
		this.sources = sources;
		this.target = target;
	}

	/**
	 * if target is an IModelFolder, new model will be created in the same project if target is
	 * IDatabaseDesignProject, new model is create directly under the project
	 */
	private Object target;

	/**
	 * @return target SQLObject for actual migration of objects
	 */
	public SQLObject execute() {
		// Model creation runs on the UI thread and blocks until done, so thePackage is set before
		// execute returns.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				IProject project = null;
				if (target instanceof IDatabaseDesignProject) {
					project = ((IDatabaseDesignProject) target).getProject();
				} else if (target instanceof IModelFolder) {
					// Assumes a model folder's parent is always a design project; otherwise the
					// cast throws.
					project = ((IDatabaseDesignProject) ((IModelFolder) target)
							.getParent()).getProject();
				}

				final IProject theProject = project;
				DataToolsPlugin.getDefault().getCommandManager().runCommand(
						new Runnable() {
							public void run() {
								try {
									CreateLogicalModelService theService = new CreateLogicalModelService();
									Resource resource = theService
											.createLogicalDataModel(
													START_MODEL_CREATION,
													PACKAGE_NAME, null,
													theProject,
													getPackageName(),
													new NullProgressMonitor(),
													false);
									// The first root content of the new resource is taken as the
									// package to drop into.
									thePackage = (Package) resource
											.getContents().get(0);
								} catch (Exception e) {
									// Any failure is only printed, so execute returns null, or a
									// package left from an earlier call, instead of throwing.
									e.printStackTrace();
								}
							}
						});
			}
		});

		return thePackage;
	}
}
