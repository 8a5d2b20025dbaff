package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.jupiter.api.Test;

/**
 * The SQL Statements folder of a database lists its statements also where the data diagram core's classes cannot be
 * loaded (its start refused at its licence check).
 */
class SQLStatementContentProviderTest {

	/** Loads this plug-in's classes itself and refuses the diagram core's, as the platform does once it refused it. */
	private static final class WithoutDiagramCore extends ClassLoader {
		WithoutDiagramCore(ClassLoader parent) {
			super(parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (name.startsWith("com.ibm.datatools.diagram.")) //$NON-NLS-1$
				throw new ClassNotFoundException(name);
			if (!name.startsWith("com.ibm.datatools.project.ui.pdm.")) //$NON-NLS-1$
				return super.loadClass(name, resolve);
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) { //$NON-NLS-1$
						byte[] bytes = in.readAllBytes();
						loaded = defineClass(name, bytes, 0, bytes.length);
					} catch (java.io.IOException e) {
						throw new ClassNotFoundException(name, e);
					}
				}
				return loaded;
			}
		}
	}

	@Test
	void statementFolderListsTheDatabaseStatementsWithoutTheDiagramCore() throws Exception {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		EAnnotation statement = EcoreFactory.eINSTANCE.createEAnnotation();
		statement.setSource("SQL_Statement_URI"); //$NON-NLS-1$
		statement.getDetails().put("SQL_Statement_NAME", "Orders of a customer"); //$NON-NLS-1$ //$NON-NLS-2$
		database.getEAnnotations().add(statement);

		ClassLoader loader = new WithoutDiagramCore(getClass().getClassLoader());
		Class<?> factoryType = loader.loadClass("com.ibm.datatools.project.ui.pdm.extensions.node.IVirtualNodeServiceFactory"); //$NON-NLS-1$
		Object folder = factoryType.getMethod("makeSQLStatementFolder", String.class, String.class, Object.class) //$NON-NLS-1$
				.invoke(factoryType.getField("INSTANCE").get(null), "SQL Statements", "SQL Statements", database); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Object provider = loader.loadClass(SQLStatementContentProvider.class.getName()).getConstructor().newInstance();
		Object[] statements = (Object[]) provider.getClass().getMethod("getChildren", Object.class).invoke(provider, folder); //$NON-NLS-1$

		assertEquals(1, statements.length);
		assertEquals("Orders of a customer", statements[0].getClass().getMethod("getDisplayName").invoke(statements[0])); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
