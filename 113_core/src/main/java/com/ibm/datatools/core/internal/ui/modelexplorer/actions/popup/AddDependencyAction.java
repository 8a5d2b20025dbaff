/*
 * Popup action that adds a dependency to any selected SQL object and passes the created dependency
 * to the post action. It does not override selectionChanged, so enablement follows the base class.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Action class for adding a Dependency.
 */
public class AddDependencyAction extends AbstractAction {

	private static final String ADD_DEPENDENCY = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_DEPENDENCY;
	private static final String DEPENDENCY = ResourceLoader.DATATOOLS_CORE_UI_NEW_DEPENDENCY;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getDependencyDescriptor();
		initializeAction(descriptor, descriptor, DEPENDENCY, DEPENDENCY);
	}

	public void run() {
		try {
			SQLObject sqlObj = (SQLObject)getUniqueSelection(SQLObject.class);
			final IDataToolsCommand cmd;
			// The command is assigned inside execute's argument so it can be read after it runs.
			execute(cmd = commandFactory.createAddDependencyCommand(ADD_DEPENDENCY, sqlObj));
			// With no affected objects, nothing more happens. Otherwise the first object is cast
			// to Dependency, and a different type throws and is only logged.
			if (cmd.getAffectedObjects().size() > 0) {
				Dependency dep = (Dependency) cmd.getAffectedObjects().iterator().next();
				super.executePostAction(dep);
			}

		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
}
