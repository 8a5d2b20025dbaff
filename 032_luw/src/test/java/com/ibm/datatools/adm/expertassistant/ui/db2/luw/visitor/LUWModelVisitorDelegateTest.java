/*
 * Walks a new unquiesce command with ModelWalker through the LUW delegate and expects exactly one
 * validation entry under the command's DBA Watch entry. The entry's severity is INFO when an
 * instance name is set. It is ERROR, with a name that mentions fieldsHaveRequiredValues, when the
 * name is empty. Each call builds its own command and entry, so children from one call never count
 * in the next.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.visitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.model.util.ModelWalker;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntry;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntryFactory;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchValidationEntry;

/**
 * Validate walks the command with the DB2 LUW visitor delegate: the model's checks are told under
 * the command's DBA Watch entry.
 */
public class LUWModelVisitorDelegateTest {

	private static DBAWatchValidationEntry validate(String instanceName) {
		LUWUnQuiesceCommand command = LUWUnquiesceCommandFactory.eINSTANCE.createLUWUnQuiesceCommand();
		command.setInstanceName(instanceName);
		// A root entry with no parent, named Unquiesce; the delegate adds its results under it.
		DBAWatchEntry commandEntry = new DBAWatchEntry(new DBAWatchEntryFactory(), null, "Unquiesce");
		LUWModelVisitorDelegate delegate = new LUWModelVisitorDelegate();
		delegate.setParentDBAWatchEntry(commandEntry);
		ModelWalker walker = new ModelWalker();
		walker.setVisitorDelegate(delegate);
		walker.walk(command);
		assertEquals(1, commandEntry.getChildren().size());
		// The cast holds only if the single child is a validation entry; any other kind fails the
		// test here.
		return (DBAWatchValidationEntry) commandEntry.getChildren().get(0);
	}

	@Test
	public void validateTellsTheModelChecksUnderTheCommand() {
		assertEquals(IStatus.INFO, validate("db2inst1").getSeverity());
		DBAWatchValidationEntry refused = validate("");
		assertEquals(IStatus.ERROR, refused.getSeverity());
		// The entry's name is the assertion message, so a failure shows the text that was
		// produced.
		assertTrue(refused.getName().contains("fieldsHaveRequiredValues"), refused.getName());
	}
}
