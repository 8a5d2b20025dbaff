/*
 * Adapts the parent-type relationship control for use inside the relationship dialog. When the
 * user picks a unique constraint or unique index for a foreign key, it runs the set command at
 * once and then a key migration command. Each command that executes is appended to the commands
 * list supplied by the caller, using the caller's progress monitor. After both steps it calls the
 * dialog's updateUI, which refreshes the controls and re-checks the key's member count.
 */
package com.ibm.datatools.modeler.properties.util;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.relationship.ParentType;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ParentTypeForDialog extends ParentType {
	/**
	 * Shared list passed in by the dialog; executeCommand appends to it only commands that ran
	 * without ExecutionException.
	 */
	private List commands;
	private IProgressMonitor monitor;
	private UpdateRelationshipDialog updateRelationshipDialog;
	
	public ParentTypeForDialog(Composite composite, TabbedPropertySheetWidgetFactory factory,Control attachedControl, List commands, IProgressMonitor monitor, UpdateRelationshipDialog updateRelationshipDialog)
	{
	     super(composite,factory,attachedControl);
	     this.commands = commands;
	     this.monitor = monitor;
	     this.updateRelationshipDialog = updateRelationshipDialog;
	}

	protected void setForeignKeyUniqueConstraint(ForeignKey fk, UniqueConstraint uc)
	{
		String label = ResourceLoader.UNIQUECONSTRAINT_CHANGE;
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				label);

		cmd.compose(CommandFactory.INSTANCE.createSetUniqueConstraintCommand(label, fk, uc));
		
		// The set command runs only if it reports it can execute; the migration below is attempted
		// either way.
		if (cmd.canExecute())
		{
			executeCommand(cmd);
		}	
		
		
		// The migration step is skipped for a null key, although the set command above is still
		// built with it.
		if (fk != null) {
		 	// The identifying flag comes from the key's relationship annotation, and a fresh empty
		 	// ArrayList is passed on each call.
		 	IDataToolsCommand cmd2 = CommandFactory.INSTANCE.createChangeKeyMigrationCommand(label, uc, fk, isIdentifying(fk), new ArrayList());
			if (cmd2!= null)
				executeCommand(cmd2);
		}	
		// Refreshing after both commands lets the dialog's controls and length warning reflect the
		// final state of the key.
		updateRelationshipDialog.updateUI();		
	}
	
	protected void setForeignKeyUniqueIndex(ForeignKey fk, Index index)
	{
		String label = ResourceLoader.UNIQUECONSTRAINT_CHANGE;

		ICommand cmd = CommandFactory.INSTANCE.createSetUniqueIndexAsConstraintCommand(label, fk, index);
		if (cmd.canExecute())
		{
			executeCommand(cmd);
		}
		
		// No null check on this path, so fk must be non-null, because isIdentifying dereferences
		// it.
		IDataToolsCommand cmd2 = CommandFactory.INSTANCE.createChangeKeyMigrationCommand(label, index, fk, isIdentifying(fk), new ArrayList());
		if (cmd2!= null)
			executeCommand(cmd2);			
		updateRelationshipDialog.updateUI();
	}	
	
	/**
	 * Returns true only when the relationship annotation exists and its identifying detail equals
	 * "true" ignoring case; a missing annotation, a missing detail or any other text such as "yes"
	 * gives false.
	 */
	private boolean isIdentifying(ForeignKey fk) {
	     Boolean isIdentifyingBoolean = null;
	     boolean result = false;
	     EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
	     if (annotation != null) {
	    	  String isIdentifyingString = (String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
	    	  if (isIdentifyingString != null) {
	    		  isIdentifyingBoolean = new Boolean(isIdentifyingString);
	    		  result = isIdentifyingBoolean.booleanValue();
	    	  }
	     }
	     return result;
	}	
	
	/**
	 * The command is added to the list only when it executes, so undo and redo replay only
	 * commands that ran.
	 */
	protected void executeCommand(ICommand cmd) {
		try {
			// GMF's execute takes a progress monitor and an IAdaptable; no adaptable info is
			// passed here.
			cmd.execute(monitor,null);
		} catch (ExecutionException e) {
			return;
		}
		commands.add(cmd);
    }
		
}
