package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.junit.jupiter.api.Test;

/**
 * The z/OS storage diagram editor has a palette: a palette provider for it names the palette factory, with the table
 * space and table tools the factory knows by their ids.
 */
class ZSeriesStorageDiagramPaletteTest {

	@Test
	void theStorageDiagramEditorHasATableSpaceAndTablePalette() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String gmf = "<plugin><extension-point id=\"paletteProviders\" name=\"palette\"/></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(gmf.getBytes("UTF-8")), //$NON-NLS-1$
				new RegistryContributor("org.eclipse.gmf.runtime", "org.eclipse.gmf.runtime", null, null), false, null, null, token); //$NON-NLS-1$ //$NON-NLS-2$
		try (InputStream in = ZSeriesStorageDiagramPaletteFactory.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, new RegistryContributor("com.ibm.datatools.db2.zseries.storage.diagram.ui", //$NON-NLS-1$
					"com.ibm.datatools.db2.zseries.storage.diagram.ui", null, null), false, null, null, token); //$NON-NLS-1$
		}
		List<String> tools = new ArrayList<String>();
		for (IConfigurationElement provider : registry.getConfigurationElementsFor("org.eclipse.gmf.runtime.paletteProviders")) { //$NON-NLS-1$
			if ("ZSeriesStorageDiagramEditor".equals(provider.getChildren("editor")[0].getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				IConfigurationElement contribution = provider.getChildren("contribution")[0]; //$NON-NLS-1$
				assertEquals(ZSeriesStorageDiagramPaletteFactory.class.getName(), contribution.getAttribute("factoryClass")); //$NON-NLS-1$
				for (IConfigurationElement entry : contribution.getChildren("entry")) { //$NON-NLS-1$
					if ("tool".equals(entry.getAttribute("kind"))) { //$NON-NLS-1$ //$NON-NLS-2$
						tools.add(entry.getAttribute("id")); //$NON-NLS-1$
					}
				}
			}
		}
		registry.stop(token);
		assertEquals(List.of("ZSeriesTableSpaceItem", "ZSeriesTableRealizationItem"), tools); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
