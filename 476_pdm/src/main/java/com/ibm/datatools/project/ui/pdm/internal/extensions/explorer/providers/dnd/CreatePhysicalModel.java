/*
 * Creates a new physical data model for SQL objects dropped in the explorer, using the definition
 * and name of the first source's database. execute resolves the project from the stored drop
 * target. Then, synchronously on the UI thread, it runs a command that has the physical data model
 * service create the model, sets the name of its root Database and saves it through the editor
 * service. The Database is kept in a field so the nested runnables can return it to execute's
 * caller, and it is null after a caught exception.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IPhysicalDataModelService;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;

public class CreatePhysicalModel {
	private SQLObject[] sources;
	private Object target;
	private Database database;
	private static IPhysicalDataModelService dataModelService = IDataToolsUIServiceManager.INSTANCE.getPhysicalDataModelService();
	
	/**
	 * Reads sources[0], so sources must hold at least one element; both the definition and the
	 * name helpers go through here.
	 */
	private Database getDatabase() {
		return	SQLObjectUtilities.getDatabase(sources[0]);
	}
	
	private DatabaseDefinition getDatabaseDefinition() {
		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getDatabase());
	}

	private String getDatabaseName() {
		return getDatabase().getName();
	}

	
	public SQLObject execute() {
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				// Project resolution: a design project gives its own project, and a model folder
				// gives its parent's project whether that parent is a design project or a plain
				// IProject. Any other target leaves project null, and null is then passed to the
				// service.
				IProject project = null;
				if (target instanceof IDatabaseDesignProject) {
					project = ((IDatabaseDesignProject) target).getProject();
				} else if (target instanceof IModelFolder) {
					Object prj = ((IModelFolder) target).getParent();
					if (prj instanceof IDatabaseDesignProject) {
						project = ((IDatabaseDesignProject) prj).getProject();
					} else if (prj instanceof IProject) {
						project = (IProject) prj;
					}
				}
				final IProject theProject = project;
				DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new Runnable(){

						public void run() {
							try {
								Resource resource = dataModelService
										.createPhysicalDataModel(theProject,
												getDatabaseDefinition(),
												getDatabaseName(),
												new NullProgressMonitor(),
												false);
								database = (Database) resource.getContents()
										.get(0);
								database.setName(getDatabaseName());
								IDataToolsUIServiceManager.INSTANCE
										.getEditorService().saveEditor(
												resource);
							} catch (Exception e) {
								database = null;
								e.printStackTrace();
							}							
						}}
				);
			}
		});
		return database;
	}

	public CreatePhysicalModel(SQLObject[] sources, Object target) {
		super();
		this.sources = sources;
		this.target = target;
	}

}
