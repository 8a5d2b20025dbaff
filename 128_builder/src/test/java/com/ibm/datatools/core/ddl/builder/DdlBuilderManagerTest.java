/*
 * Checks that DdlBuilderManager can find, by model class name, a builder class that only
 * implements IElementDdlBuilder, given through an ElementDdlBuilder extension. The test builds a
 * private extension registry holding the extension point and one extension, and makes it the
 * default. It then asks the manager's shared instance for the LUWTableSpace builder.
 */
package com.ibm.datatools.core.ddl.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.Test;

/** The DDL builders contributed for model classes, as the DDL generators look them up. */
class DdlBuilderManagerTest {

	/** A builder that implements the builder interface alone. */
	public static class TableSpaceBuilder implements IElementDdlBuilder {
		/**
		 * Only the create statement is built, and the drop and comment methods return null.
		 */
		public String buildCreateStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames) {
			return "CREATE TABLESPACE " + object.getName(); //$NON-NLS-1$
		}

		public String buildDropStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames) {
			return null;
		}

		public String buildCommentStatement(SQLObject object, boolean quoteIdentifiers, boolean qualifyNames) {
			return null;
		}
	}

	@Test
	void aBuilderOfTheInterfaceIsFound() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The extension point is declared with the short id ElementDdlBuilder. Because the
		// contributor below is named com.ibm.datatools.core.ddl, the point's full id is the one
		// the extension refers to.
		String plugin = "<plugin><extension-point id=\"ElementDdlBuilder\"/><extension point=\"com.ibm.datatools.core.ddl.ElementDdlBuilder\">" //$NON-NLS-1$
				+ "<builder eclass=\"LUWTableSpace\" provider=\"" + TableSpaceBuilder.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.core.ddl"), false, null, null, token); //$NON-NLS-1$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The object returned is of the provider class itself, so the manager instantiated the
		// class named in the provider attribute.
		assertEquals(TableSpaceBuilder.class, DdlBuilderManager.INSTANCE.getElementDdlBuilder("LUWTableSpace").getClass()); //$NON-NLS-1$
	}
}
