/*
 * Builds an extension registry by hand from this plug-in's plugin.xml plus a second contribution
 * that names FileLoader as a loader. It then checks what ExternalDB2LoadExtractRegistryReader
 * makes of that registry: a FileLoader instance for the loader and null for the extracter.
 */
package com.ibm.datatools.data.extensions.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.data.extensions.load.IExternalDB2LoadData;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.common.Output;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The external DB2 loader and extracter are read from this plug-in's extension points: the first loader contributed
 * is made from its class; with no extracter contributed there is none.
 */
class ExternalDB2LoadExtractRegistryReaderTest {

	/** A loader contributed by another plug-in. */
	public static class FileLoader implements IExternalDB2LoadData {

		/**
		 * The methods do nothing; the test checks only the type of the object the reader makes.
		 */
		public int doLoad(Output outputAdapter) {
			return 0;
		}

		public void setTable(Table aTable) {
		}

		public void setFilePath(String aFilePath) {
		}

		public void setDelimiters(String colDelim, String stDelim) {
		}

		public void setReplace(boolean aFlag) {
		}
	}

	@BeforeAll
	static void registry() throws Exception {
		// TOKEN is the key each addContribution call below needs in order to change the registry.
		DefinitionRegistryStandIn.install();
		Object token = DefinitionRegistryStandIn.TOKEN;
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		URL xml = ExternalDB2LoadExtractRegistryReader.class.getClassLoader().getResource("plugin.xml"); //$NON-NLS-1$
		try (InputStream in = xml.openStream()) {
			// The extension points are declared under this contributor's name, which lets the
			// loader contribution below extend them.
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.data.extensions"), false, null, null, token); //$NON-NLS-1$
		}
		String loader = "<plugin><extension point=\"com.ibm.datatools.data.extensions.externalDB2loader\"><loader class=\"" //$NON-NLS-1$
				+ FileLoader.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$
		// The loader comes from a separate contributor, as one from another plug-in would; its
		// class attribute is FileLoader's binary name, which the reader must instantiate.
		registry.addContribution(new ByteArrayInputStream(loader.getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("loader.test"), false, null, null, token); //$NON-NLS-1$
	}

	@Test
	void theContributedLoaderIsMadeAndNoExtracterIsFound() {
		IExternalDB2LoadData load = ExternalDB2LoadExtractRegistryReader.getInstance().getExternalDB2Load();
		assertTrue(load instanceof FileLoader);
		assertNull(ExternalDB2LoadExtractRegistryReader.getInstance().getExternalDB2Extract());
	}
}
