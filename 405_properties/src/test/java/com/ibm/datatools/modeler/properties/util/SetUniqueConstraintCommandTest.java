/*
 * Runs the command made by CommandFactory.createSetUniqueConstraintCommand on a free-standing
 * foreign key and unique constraint, with no tables and no resource. Execution must report an OK
 * status, bind the key to the constraint, and list the key among the constraint's foreign keys.
 * Undo must then clear the key's unique constraint again.
 */
package com.ibm.datatools.modeler.properties.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.TestPlatform;

/**
 * The command the relationship dialog runs to point a foreign key at another unique constraint: the key joins the
 * constraint's foreign keys, and undo takes it back.
 */
class SetUniqueConstraintCommandTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void theForeignKeyJoinsTheConstraintAndUndoes() throws Exception {
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		UniqueConstraint code = SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();

		IDataToolsCommand set = CommandFactory.INSTANCE.createSetUniqueConstraintCommand("Set", fk, code); //$NON-NLS-1$
		assertTrue(set.execute(new NullProgressMonitor(), null).isOK());
		assertEquals(code, fk.getUniqueConstraint());
		assertTrue(code.getForeignKey().contains(fk));

		// Undo starts from the state execute left behind, and resets the key's unique constraint
		// to null, its value before the command ran.
		set.undo(new NullProgressMonitor(), null);
		assertNull(fk.getUniqueConstraint());
	}
}
