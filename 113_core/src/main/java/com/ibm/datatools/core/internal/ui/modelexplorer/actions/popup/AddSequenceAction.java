/*
 * Popup action that adds a sequence to a schema. On each selection change, isSequenceFriendly
 * looks at the first selected element and its database definition to set enablement. The run
 * method builds the add-sequence command for the unique schema selection and executes it. It then
 * passes the first created sequence to the inherited post action, and logs any exception instead
 * of throwing it.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddSequenceAction extends AbstractAction {
	/**
	 * Protected, so subclasses and classes in this package can reuse the same command label.
	 */
	protected static final String COMMAND = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_SEQUENCE;
	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_SEQUENCE;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getSequenceDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// The inherited handler runs first. Enablement is then computed from the event's own
		// selection rather than from inherited state.
		super.selectionChanged(event);
		// There is no catch here, so anything thrown by the check propagates to whoever fires the
		// event.
		setEnabled(isSequenceFriendly(event.getSelection()));		
	}

	public void run() {
		try {
			Schema schema = (Schema)getUniqueSelection(Schema.class);
			IDataToolsCommand cmd = commandFactory.createAddSequenceCommand(COMMAND, schema);
			execute(cmd);			
			// If the command created nothing, no post action runs.
			if (cmd.getAffectedObjects().size()>0){
				Sequence sequence = (Sequence)cmd.getAffectedObjects().iterator().next();
				super.executePostAction(sequence);
			}
		}
		catch (Exception e){
			Logger.log(this,e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
	/**
	 * True only when the first selected element is a schema whose database definition supports
	 * sequences. Any other selection, including an empty one or a schema of a database without
	 * definition, gives false.
	 */
	private boolean isSequenceFriendly(ISelection selection){
		if (selection instanceof IStructuredSelection){
			Object o = ((IStructuredSelection) selection).getFirstElement();
			if (o instanceof Schema){
				Database database = ModelHelper.getDatabase((Schema)o);
				DatabaseDefinition definition = plugin.getDatabaseDefinitionRegistry().getDefinition(database);
				// The null test lets a database with no registered definition disable the action
				// instead of throwing out of selectionChanged, which has no catch.
				return definition != null && definition.supportsSequence();
			}
		}
		return false;
	}
}
