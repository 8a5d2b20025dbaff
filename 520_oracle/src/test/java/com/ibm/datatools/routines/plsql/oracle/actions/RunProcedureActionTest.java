/*
 * Checks the enabling of Run... on PL/SQL procedures: a built procedure enables it, a selection
 * holding one procedure that is not built disables it, and so does an element that is not a
 * procedure node.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLProcedureNode;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/** Run... on PL/SQL procedures of a project: offered only when every selected procedure is built (deployed). */
class RunProcedureActionTest {

	private static IPLSQLProcedureNode node(boolean built) {
		DB2Procedure procedure = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		procedure.setName("RAISE_SALARY"); //$NON-NLS-1$
		procedure.setLanguage("PL/SQL"); //$NON-NLS-1$
		DB2ExtendedOptions options = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
		options.setBuilt(built);
		procedure.getExtendedOptions().add(options);
		// Only getPLSQLProcedure, equals and hashCode are answered; other methods give null.
		return (IPLSQLProcedureNode) Proxy.newProxyInstance(RunProcedureActionTest.class.getClassLoader(),
				new Class<?>[] { IPLSQLProcedureNode.class }, (p, m, a) -> "getPLSQLProcedure".equals(m.getName()) ? procedure //$NON-NLS-1$
						: "equals".equals(m.getName()) ? (Object) (p == a[0]) : "hashCode".equals(m.getName()) ? (Object) System.identityHashCode(p) : null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void runIsOfferedForBuiltProceduresOnly() {
		RunProcedureAction action = new RunProcedureAction("Run..."); //$NON-NLS-1$

		action.selectionChanged(new StructuredSelection(node(true)));
		assertTrue(action.isEnabled());

		// One unbuilt procedure disables the action even beside a built one.
		action.selectionChanged(new StructuredSelection(new Object[] { node(true), node(false) }));
		assertFalse(action.isEnabled());

		// A plain string in the selection is enough to disable the action.
		action.selectionChanged(new StructuredSelection("not a procedure")); //$NON-NLS-1$
		assertFalse(action.isEnabled());
	}
}
