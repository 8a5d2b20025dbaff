/*
 * Checks that the name parser edits a table through the diagram element of a mapped table.
 * vizElement wraps the table so that getAdapter(EObject) yields a proxy ITarget, and that target's
 * getTargetSynchronizer returns a synchronizer that gives back the table. The test reads the edit
 * string, then runs a parse command that renames the table.
 */
package com.ibm.datatools.viz.sqlmodel.internal.parsers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.viz.sqlmodel.internal.TestPlatform;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

class SQLModelParserTest {

	/**
	 * Runs once, before any test of the class, so the platform the parser works in is up first.
	 */
	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	/**
	 * Joins the target synchronizer and the SQL object adapter, with no-op defaults for the two
	 * synchronizer methods, so that only one no-argument method stays abstract and a lambda can
	 * implement the whole type.
	 */
	interface SQLSynchronizer extends ITargetSynchronizer, ISQLObjectAdapter {
		default boolean synchronizeFeature(org.eclipse.emf.ecore.EObject target, org.eclipse.emf.ecore.EStructuralFeature feature, Object hint) {
			return false;
		}

		default void verifyFeatureContents(org.eclipse.emf.ecore.EObject target, org.eclipse.emf.ecore.EStructuralFeature feature, Object hint) {
		}
	}

	/** The diagram element (a UML class) of a table, as the mapping makes it: its synchronizer holds the table. */
	private static IAdaptable vizElement(SQLObject object) {
		SQLSynchronizer synchronizer = () -> object;
		// The proxy answers getTargetSynchronizer with the synchronizer and every other call with
		// null.
		ITarget target = (ITarget) Proxy.newProxyInstance(ITarget.class.getClassLoader(), new Class[] { ITarget.class },
				(p, m, a) -> m.getName().equals("getTargetSynchronizer") ? synchronizer : null); //$NON-NLS-1$
		return new IAdaptable() {
			@SuppressWarnings("unchecked")
			public <T> T getAdapter(Class<T> type) {
				// Only an EObject request is answered; any other type gives null.
				return type == EObject.class ? (T) target : null;
			}
		};
	}

	/** Editing the name of a table's class in a UML diagram renames the table. */
	@Test
	void editingTheNameRenamesTheTable() throws Exception {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER"); //$NON-NLS-1$
		IAdaptable element = vizElement(table);

		assertEquals("CUSTOMER", SQLModelParser.INSTANCE.getEditString(element, 0)); //$NON-NLS-1$
		// The command runs at once, outside any command stack, so the name has changed before the
		// next assertion.
		SQLModelParser.INSTANCE.getParseCommand(element, "CLIENT", 0).execute(null, null); //$NON-NLS-1$
		assertEquals("CLIENT", table.getName()); //$NON-NLS-1$
	}
}
