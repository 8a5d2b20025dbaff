package com.ibm.datatools.publish.ui.launch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.publish.ui.PublishUIPlugin;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.junit.jupiter.api.Test;

/** The classic XSLT reports contributed to the plug-in's extension point, by category. */
class ReportRegistryTest {

	/** The plug-in as the framework starts it: its bundle (by name) in its context. */
	private static void startPlugin() throws Exception {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? PublishUIPlugin.PLUGIN_ID : null); //$NON-NLS-1$
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> "getBundle".equals(method.getName()) ? bundle : null); //$NON-NLS-1$
		new PublishUIPlugin().start(context);
	}

	private static void contribute(String contributor, String xml) throws Exception {
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(contributor), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	@Test
	void reportsAreRegisteredUnderTheirCategoryAndFoundByTheirStyleSheet() throws Exception {
		DefinitionRegistryStandIn.install();
		contribute(PublishUIPlugin.PLUGIN_ID, "<plugin><extension-point id=\"classicXsltReports\" name=\"r\"/></plugin>"); //$NON-NLS-1$
		contribute("reports.test", "<plugin><extension point=\"com.ibm.datatools.publish.ui.classicXsltReports\">" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<category id=\"pdm\" displayName=\"Physical data model\"/>" //$NON-NLS-1$
				+ "<report category=\"pdm\" url=\"xsl/tables.xsl\" displayName=\"Tables\"/>" //$NON-NLS-1$
				+ "<report category=\"pdm\" url=\"xsl/keys.xsl\" displayName=\"Keys\"/>" //$NON-NLS-1$
				+ "<report category=\"ldm\" url=\"xsl/entities.xsl\" displayName=\"Entities\"/>" //$NON-NLS-1$
				+ "</extension></plugin>"); //$NON-NLS-1$
		startPlugin();

		ReportRegistry registry = ReportRegistry.getInstance();
		assertEquals("Physical data model", registry.getReportCategory("pdm").getDisplayName()); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(2, registry.getRegisteredReports("pdm").size()); //$NON-NLS-1$
		assertEquals("Keys", registry.getReportDescriptor("xsl/keys.xsl").getDisplayName()); //$NON-NLS-1$ //$NON-NLS-2$
		// a report of a category nobody declared is kept but not found by its style sheet
		assertEquals(1, registry.getRegisteredReports("ldm").size()); //$NON-NLS-1$
		assertNull(registry.getReportDescriptor("xsl/entities.xsl")); //$NON-NLS-1$
	}
}
