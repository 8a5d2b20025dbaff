package com.ibm.datatools.changeplan.model;

import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.db.models.db2.luw.LUWServer;

/**
 * Carries a change plan's edits out on its target model as undoable operations, recording each
 * as a user change of the plan. The operations join the data tools' undo context, so the
 * workbench's undo and redo take plan edits back like any model edit.
 */
public abstract class CommandsDelegator {

	protected IUndoContext getUndoContext() {
		return DataToolsPlugin.getDefault().getCommandManager().getUndoContext();
	}

	/** Removes the object from its model without marking it dropped. */
	public abstract void dropObjectWithoutAnnotation(EObject droppedObject, IProgressMonitor monitor);

	/** Records an object already added to the target model as created. */
	public abstract SQLObject addNewObject(ChangePlan plan, SQLObject newObject, EClass databaseObjectClass, Database targetDatabase, IProgressMonitor monitor);

	/** Creates an object of the class under parent.get(0) and records it as created. */
	public abstract SQLObject createObject(ChangePlan plan, List<Object> parent, EClass newObjectTypeClass, Database targetDatabase, IProgressMonitor monitor);

	public abstract SQLObject createNicknameObject(ChangePlan plan, List<Object> parent, EClass newObjectTypeClass, Database targetDatabase, IProgressMonitor monitor, List<String> nicknameValue, LUWServer server);

	/** Takes the change mark of a removed user change off the source object. */
	public void clearAnnotation(SQLObject object, UserChangeAction action) {
		if (object != null && action != UserChangeAction.CREATE)
			ObjectConverterServices.clearObjectChangeAnnotation(object);
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
