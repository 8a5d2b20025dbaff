/*
 * Checks that saving a design project's SQL statement in the SQL builder writes the builder's text
 * into the EAnnotation detail "SQL_Statement_KEY". The storage yields "select ID, TOTAL from
 * ORDERS" while the annotation still holds "SELECT ID FROM ORDERS". After init and doSave, the
 * detail reads "SELECT ID, TOTAL FROM ORDERS" once its whitespace is collapsed. platform must run
 * first, because the builder needs the containment extension point and a DataToolsPlugin.
 */
package com.ibm.datatools.querytools.integration.designproject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.ui.IEditorSite;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A SQL statement of a design project opened with the SQL builder: saving writes the builder's statement back into the design model. */
class SQLBuilderForDesignProjectTest {

	/**
	 * Runs once for the class, since a registry contribution can't be made twice.
	 */
	@BeforeAll
	static void platform() throws Exception {
		DefinitionRegistryStandIn.install();
		// the containment extension point of the data tools core, which the diagram registration manager reads
		if (RegistryFactory.getRegistry().getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core.containment") == null) { //$NON-NLS-1$
			// Used only when the containment point isn't registered yet: the plugin.xml is read
			// from the jar holding ContainmentServiceImpl, by a "jar:" URL ending in
			// "!/plugin.xml".
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				// The XML is contributed as that core bundle, under the key token of
				// DefinitionRegistryStandIn.
				RegistryFactory.getRegistry().addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
						false, null, null, DefinitionRegistryStandIn.TOKEN);
			}
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	/**
	 * Makes a proxy of any interface: boolean methods answer FALSE, because null can't be unboxed
	 * to a primitive; getContents answers the given value; everything else answers null.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Object value) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
						: "getContents".equals(method.getName()) ? value : null); //$NON-NLS-1$
	}

	@Test
	void savingWritesTheStatementBackToTheDesignModel() throws Exception {
		Schema sales = SQLSchemaFactory.eINSTANCE.createSchema();
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.getDetails().put("SQL_Statement_KEY", "SELECT ID FROM ORDERS"); //$NON-NLS-1$ //$NON-NLS-2$
		sales.getEAnnotations().add(annotation);
		// getContents of this storage is a stream of the builder's new statement.
		IStorage storage = proxy(IStorage.class, new ByteArrayInputStream("select ID, TOTAL from ORDERS".getBytes(StandardCharsets.UTF_8))); //$NON-NLS-1$
		SQLBuilderStorageEditorInputForDesignProject input = new SQLBuilderStorageEditorInputForDesignProject(storage, sales, annotation,
				proxy(ISQLStatement.class, null));
		SQLBuilderForDesignProject builder = new SQLBuilderForDesignProject();

		// The editor site is a bare proxy whose boolean methods answer false.
		builder.init(proxy(IEditorSite.class, null), input);
		// Saves with no progress monitor.
		builder.doSave(null);

		// Runs of whitespace become one space and the ends are trimmed, so only the words and
		// their case are compared.
		assertEquals("SELECT ID, TOTAL FROM ORDERS", annotation.getDetails().get("SQL_Statement_KEY").replaceAll("\\s+", " ").trim()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
