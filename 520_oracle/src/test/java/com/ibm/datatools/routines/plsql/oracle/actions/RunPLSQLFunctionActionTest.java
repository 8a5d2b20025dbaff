/*
 * Checks the enabling of Run... on PL/SQL functions of a project: one built function enables it,
 * and adding a function that is not built disables it.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLFunctionNode;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/** Run... on PL/SQL functions of a project: offered only when every selected function is deployed (built). */
class RunPLSQLFunctionActionTest {

	private static IPLSQLFunctionNode node(boolean built) {
		DB2UserDefinedFunction function = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		function.setName("NET_PAY"); //$NON-NLS-1$
		function.setLanguage("PL/SQL"); //$NON-NLS-1$
		DB2ExtendedOptions options = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
		options.setBuilt(built);
		function.getExtendedOptions().add(options);
		// The proxy answers getPLSQLFunction with the function, compares and hashes by identity,
		// and gives null for anything else.
		return (IPLSQLFunctionNode) Proxy.newProxyInstance(RunPLSQLFunctionActionTest.class.getClassLoader(),
				new Class<?>[] { IPLSQLFunctionNode.class }, (p, m, a) -> "getPLSQLFunction".equals(m.getName()) ? function //$NON-NLS-1$
						: "equals".equals(m.getName()) ? (Object) (p == a[0]) : "hashCode".equals(m.getName()) ? (Object) System.identityHashCode(p) : null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void runIsOfferedForDeployedFunctionsOnly() {
		RunPLSQLFunctionAction action = new RunPLSQLFunctionAction("Run...", null); //$NON-NLS-1$

		action.selectionChanged(new StructuredSelection(node(true)));
		assertTrue(action.isEnabled());

		// The first node passes every check; the second fails the built check, so updateSelection
		// returns false and the action is disabled.
		action.selectionChanged(new StructuredSelection(new Object[] { node(true), node(false) }));
		assertFalse(action.isEnabled());
	}
}
