/*
 * Adapts the parent name and verb phrase section for the relationship update dialog. Each command
 * runs at once with the dialog's progress monitor and is appended to the caller's list. Key
 * changes also refresh the dialog. Key migration commands take the child entity's original
 * attributes from the last setOriginalChildEntityAttributes call; until that call the value passed
 * is null.
 */
package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.relationship.ParentNameAndVerbPhrase;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A dialog specific implementation of the parent name and verb phrase properties view.
 */
public class ParentNameAndVerbPhraseForDialog extends ParentNameAndVerbPhrase {
	private UpdateLogicalRelationshipDialog updateLogicalRelationshipDialog;
	private List commands;
	private IProgressMonitor monitor;
	/**
	 * Attributes the child entity had before editing, given to every key migration command.
	 */
	private HashSet<Attribute> originalChildEntityAttributes;

	public ParentNameAndVerbPhraseForDialog( Composite parent , TabbedPropertySheetWidgetFactory factory , Control control,  
			UpdateLogicalRelationshipDialog updateLogicalRelationshipDialog, 
			List commands, IProgressMonitor monitor) {
		super(parent, factory, control);
		
		this.updateLogicalRelationshipDialog = updateLogicalRelationshipDialog;
		this.commands = commands;
		this.monitor = monitor;
	}

	@Override
	protected int getComboRightOffset() {
		return 5 ;
	}
	
	protected void onKeyChanged(Event event) {
		super.onKeyChanged(event);

		// The dialog may be null, in which case only the base handling runs.
		if (updateLogicalRelationshipDialog != null) {
			updateLogicalRelationshipDialog.updateUI();
		}
	}
		
	@Override
	protected ICommand getChangeKeyMigrationCommand(Key key, String label, Key childKey) {
		// key must be an AlternateKey and childKey a ForeignKey, or these casts throw. Each call
		// passes a new empty list.
		return LogicalCommandFactory.INSTANCE.createChangeKeyMigrationCommandForDialog(label, (AlternateKey) key,
				(ForeignKey) childKey, relationship.isIdentifying(), new ArrayList(), originalChildEntityAttributes);
	}
	
	/**
	 * Runs the command at once with the dialog's monitor and adds it to the caller's list, unless
	 * execution fails.
	 */
	protected void executeCommand(ICommand cmd) {
		try {
			cmd.execute(monitor, null);
		} catch (ExecutionException e) {
			// A failed command is not recorded.
			return;
		}
		commands.add(cmd);
	}
	
	public void setOriginalChildEntityAttributes(
			HashSet<Attribute> originalChildEntityAttributes) {
		this.originalChildEntityAttributes = originalChildEntityAttributes;
	}
}
