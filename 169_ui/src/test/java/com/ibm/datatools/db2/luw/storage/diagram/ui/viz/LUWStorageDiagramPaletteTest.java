package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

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

import com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPlugin;

/**
 * The storage diagram editor has a palette: a palette provider for it names the palette factory, with a tool for each
 * item type the factory makes a tool of (the factory knows a tool by its type's name).
 */
class LUWStorageDiagramPaletteTest {

	@Test
	void theStorageDiagramEditorHasATableSpaceBufferPoolAndTablePalette() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		String gmf = "<plugin><extension-point id=\"paletteProviders\" name=\"palette\"/></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(gmf.getBytes("UTF-8")), //$NON-NLS-1$
				new RegistryContributor("org.eclipse.gmf.runtime", "org.eclipse.gmf.runtime", null, null), //$NON-NLS-1$ //$NON-NLS-2$
				false, null, null, token);
		try (InputStream in = LUWStorageDiagramPaletteFactory.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, new RegistryContributor("com.ibm.datatools.db2.luw.storage.diagram.ui", //$NON-NLS-1$
					"com.ibm.datatools.db2.luw.storage.diagram.ui", null, null), false, null, null, token); //$NON-NLS-1$
		}
		List<String> tools = new ArrayList<String>();
		for (IConfigurationElement provider : registry.getConfigurationElementsFor("org.eclipse.gmf.runtime.paletteProviders")) { //$NON-NLS-1$
			if ("LUWStorageDiagramEditor".equals(provider.getChildren("editor")[0].getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				IConfigurationElement contribution = provider.getChildren("contribution")[0]; //$NON-NLS-1$
				assertEquals(LUWStorageDiagramPaletteFactory.class.getName(), contribution.getAttribute("factoryClass")); //$NON-NLS-1$
				for (IConfigurationElement entry : contribution.getChildren("entry")) { //$NON-NLS-1$
					if ("tool".equals(entry.getAttribute("kind"))) { //$NON-NLS-1$ //$NON-NLS-2$
						tools.add(entry.getAttribute("id")); //$NON-NLS-1$
					}
				}
			}
		}
		registry.stop(token);
		List<String> types = new ArrayList<String>();
		for (String type : new String[] { "LUW_REGULAR_TABLESPACE_TYPE_INFO", "LUW_LOB_TABLESPACE_TYPE_INFO", "LUW_BUFFERPOOL_TYPE_INFO", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"LUW_TABLE_REALIZATION_TYPE_INFO", "LUW_INDEX_TABLE_REALIZATION_TYPE_INFO" }) { //$NON-NLS-1$ //$NON-NLS-2$
			types.add(LUWStorageDiagramUIPlugin.getResourceString("viz.LUWItemTypeInfo." + type)); //$NON-NLS-1$
		}
		assertEquals(types, tools);
	}
}
