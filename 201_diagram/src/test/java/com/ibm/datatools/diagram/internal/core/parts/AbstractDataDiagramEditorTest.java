package com.ibm.datatools.diagram.internal.core.parts;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

/** The Properties view of a data diagram editor shows the tabs registered for the editor (its property contributor). */
class AbstractDataDiagramEditorTest {

	/** The tabbed properties plug-in names its extension points by its bundle; outside the platform its classes get this one. */
	public static class TabbedPropertiesBundle implements FrameworkUtilHelper {
		public Optional<Bundle> getBundle(Class<?> classFromBundle) {
			return !classFromBundle.getName().startsWith("org.eclipse.ui.internal.views.properties.tabbed") ? Optional.empty() //$NON-NLS-1$
					: Optional.of((Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
							(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "org.eclipse.ui.views.properties.tabbed" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** The tabbed properties plug-in and a property contributor, DataDiagramEditor. */
	@BeforeAll
	static void platform() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		URL jar = TabbedPropertySheetPage.class.getProtectionDomain().getCodeSource().getLocation();
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.ui.views.properties.tabbed"), //$NON-NLS-1$
					false, null, null, token);
		}
		String tabs = "<plugin><extension point=\"org.eclipse.ui.views.properties.tabbed.propertyContributor\">" //$NON-NLS-1$
				+ "<propertyContributor contributorId=\"DataDiagramEditor\"><propertyCategory category=\"diagram\"/>" //$NON-NLS-1$
				+ "</propertyContributor></extension></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(tabs.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("diagrams"), false, null, null, token); //$NON-NLS-1$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static AbstractDataDiagramEditor editor(String id) {
		IEditorSite site = (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? id : null); //$NON-NLS-1$
		return new AbstractDataDiagramEditor() {
			{
				setSite(site);
			}
		};
	}

	@Test
	void thePropertiesViewGetsTheEditorsTabbedPage() {
		assertTrue(editor("DataDiagramEditor").getAdapter(IPropertySheetPage.class) instanceof TabbedPropertySheetPage); //$NON-NLS-1$
	}

	/** No tabbed page (whose registry would log the contributor as missing): the request goes on to the platform's adapters, not running here. */
	@Test
	void anEditorWithNoTabsKeepsTheDefaultPage() {
		assertThrows(AssertionFailedException.class, () -> editor("OtherDiagramEditor").getAdapter(IPropertySheetPage.class)); //$NON-NLS-1$
	}
}
