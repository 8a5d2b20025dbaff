/*
 * Creates a view in the schema that contains the diagram element's context, reached through the
 * context's EAnnotation container. Execution records the new view as the domain element and
 * reports an error when no view was made. Undo and redo only report success.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * This class creates a new View object.
 */

public class CreateViewCommand extends CreateSQLModelElementCommand {
	
	private static final String VIEW = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.VIEW");
	private ViewTable view;
	private EObject elementContext;
	
	private ViewTable createNewView(Schema schema) {
	    IDataToolsCommand command = CommandFactory.INSTANCE.createAddViewCommand(VIEW, schema);
	    try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// Unlike table creation, a failed add-view execution returns null here instead of
			// reading the affected objects.
			return null;
		}
	    
	    Object addedObjectEObj = command.getAffectedObjects().iterator().next();
	    return (ViewTable) addedObjectEObj;		
	}

	private ViewTable createView() {
		
		ViewTable view = null;
		Schema temp = null;
		EObject obj = null;
		
		try {
			obj = elementContext.eContainer();
			// The context's container must be an EAnnotation; a null or other container throws,
			// and the catch below turns that into a null view.
			obj = ((EAnnotation)obj).eContainer();
			
			if (!(obj instanceof Schema)) {
				// the context is not inside a schema
				return null;
			}
			
			temp = (Schema)obj;			
			// Exceptions from createNewView are also caught below and give null.
			view = createNewView(temp);
		} catch (Exception ex) {
			view = null;
		}
		return view;		
	}
	
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		view = createView();
		// A null view is recorded and an error result is returned; undo and redo change nothing.
		getDomainElementInfo().setDomainElement(view);
		if (view == null) {
			return CommandResult.newErrorCommandResult("View was not created");
		}
		
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		
		return CommandResult.newOKCommandResult();
	}

	public CreateViewCommand(SQLElementInfo elementInfo)
	{
		super(VIEW, elementInfo);
		// The context is read once at construction, and createView later walks up from it.
		elementContext = elementInfo.getContext();
	}
}
