/*
 * Removes the glossaries given at construction when the input object is a naming standard or a
 * glossary. It builds a composite remove command through the command factory and runs it with
 * execute, while isEnabled checks the same input types.
 */
package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * RemoveGlossaryAction
 * 
 * 
 */
public class RemoveGlossaryAction extends AbstractAction {
	private Glossary[] glossaries;
	/**
	 * Constructor
	 */
	public RemoveGlossaryAction(SQLObject input, Glossary[] glossaries) {
		super(input);
		this.glossaries = glossaries;
		
	}
	/**
	 * @see Action#run()
	 */
	public void run() {
		SQLObject object = getInputObject();
		// A null input, a null array or an empty array makes run do nothing.
		if ((object == null) || (glossaries == null) || glossaries.length < 1)
			return;

		if ((object instanceof NamingStandard) || (object instanceof Glossary)) {

			DataToolsCompositeCommand command = getCommandFactory().createRemoveGlossariesCommand(glossaries);
			// A null command from the factory means there is nothing to execute.
			if (command == null) return;
			
			execute(command);
		}
	}
	

	/**
	 * @see Action#isEnabled()
	 */
	public boolean isEnabled() {
		SQLObject object = getInputObject();
		if ((object != null) && (glossaries != null)) {
			if ((object instanceof NamingStandard) || (object instanceof Glossary)) {
				return true;
			}
		}
		
		return false;
	}
}
