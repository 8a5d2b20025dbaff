/*
 * Tests of change lists and composite commands: a dump visitor writes each command's text with its
 * terminator in list order, a composite run stops at the first failing command, and an SQL command
 * visitor gets SQL commands through its SQL visit method and all other commands through the
 * generic one.
 */
package com.ibm.dbtools.changecmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.dbtools.changecmd.visitor.DumpChgListVisitor;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Change lists: their commands' text, visited in order, and composite commands run in order.
 */
class ChangeListTest {

	@Test
	void aDumpOfAChangeListWritesEachCommandInOrder() {
		ChangeList list = new ChangeList();
		list.add(new SQLTerminationCharacter('@'));
		list.add(new SQLChangeCommand("CREATE TABLE HR.EMP (ID INT)", SQLTablePKey.factory("HR", "EMP")));
		list.add(new CommitCommand());
		StringWriter out = new StringWriter();
		// accept hands back the data it was given, here the writer, so the dumped text can be read
		// from it afterwards.
		assertSame(out, list.accept(new DumpChgListVisitor('@'), out));
		// The expected text uses the platform line separator so it matches on any system; each
		// command's text ends with the visitor's '@' terminator.
		String nl = System.getProperty("line.separator");
		assertEquals("--#SET TERMINATOR @@" + nl + "CREATE TABLE HR.EMP (ID INT)@" + nl + "COMMIT@" + nl, out.toString());
	}

	@Test
	void aCompositeCommandStopsAtTheFirstFailingCommand() {
		CompositeChangeCommand composite = new CompositeChangeCommand();
		NoOpCommand comment = new NoOpCommand("-- drop and recreate");
		SQLChangeCommand drop = new SQLChangeCommand("DROP TABLE HR.EMP", SQLTablePKey.factory("HR", "EMP"));
		List<ChangeCommand> run = new ArrayList<ChangeCommand>();
		composite.addChangeCommand(comment);
		composite.addChangeCommand(drop);
		composite.addChangeCommand(new NoOpCommand("-- never reached") {
			@Override
			public ChangeCommandResult execute(org.eclipse.datatools.connectivity.IConnectionProfile profile) {
				run.add(this);
				return super.execute(profile);
			}
		});
		// no connection: the SQL statement fails, the command after it is not run
		ChangeCommandResult result = composite.execute(null);
		// A return code of 2 with a string result is what the failed drop yields; the list stays
		// empty because the third command is never executed.
		assertEquals(2, result.getReturnCode());
		assertEquals(ChangeCommandResult.RESULT_TYPE_STRING, result.getResultType());
		assertEquals(0, run.size());
		// The composite still gathers the keys of its commands; the drop's table key is expected
		// at index 1.
		assertEquals(SQLTablePKey.factory("HR", "EMP"), composite.pkeys().toArray()[1]);
	}

	@Test
	void sqlVisitorsSeeSqlCommandsAndOtherVisitorsAllCommands() {
		CompositeChangeCommand composite = new CompositeChangeCommand();
		composite.addChangeCommand(new GrantChangeCommand("GRANT SELECT ON HR.EMP TO U1", SQLTablePKey.factory("HR", "EMP")));
		composite.addChangeCommand(new CommitCommand());
		final List<String> seen = new ArrayList<String>();
		composite.accept(new SQLChangeCommandVisitor() {
			public void visit(SQLChangeCommand command, Object data) {
				seen.add(data + " sql " + command);
			}

			public void visit(ChangeCommand command, Object data) {
				seen.add(data + " other " + command);
			}
		}, "x");
		// The grant reaches the SQL visit method and the commit the generic one, each with the
		// data "x", in the order they were added.
		assertEquals("[x sql GRANT SELECT ON HR.EMP TO U1, x other COMMIT]", seen.toString());
	}
}
