/*
 * Checks that giving a descriptor another input model location clears the stored element URI once
 * the descriptor is written back and read again. The launch configuration is a proxy over a plain
 * map, so applyTo's writes and createDescriptor's reads go through the same map. The test starts
 * from a location and an element URI under the sales model, moves the location to the hr model,
 * and rereads.
 */
package com.ibm.datatools.publish.ui.launch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The settings of an XSLT report launch configuration as its main tab stores and reads them. */
class XSLTReportConfigurationDescriptorTest {

	/**
	 * Runs once: it declares the logicalContainment extension point and makes sure a
	 * DataToolsPlugin exists before any descriptor is created.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		String point = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" //$NON-NLS-1$
				+ "org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"containment\"/></plugin>"; //$NON-NLS-1$
		// The contribution goes in under its own contributor, with the key token of
		// DefinitionRegistryStandIn installed just above.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("descriptor.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// Made only when no default exists, so an instance left by another test is kept.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
	}

	/** A launch configuration that keeps its attributes in the given map. */
	private static ILaunchConfigurationWorkingCopy configuration(Map<String, Object> attributes) {
		// Each call is routed by method name only, so every overload of setAttribute and of
		// getAttribute takes the same branch.
		return (ILaunchConfigurationWorkingCopy) Proxy.newProxyInstance(
				ILaunchConfigurationWorkingCopy.class.getClassLoader(), new Class<?>[] { ILaunchConfigurationWorkingCopy.class },
				(proxy, method, args) -> {
					// Stores the value under the name; the map's previous value is returned, which
					// the void setAttribute of the interface ignores.
					if ("setAttribute".equals(method.getName())) //$NON-NLS-1$
						return attributes.put((String) args[0], args[1]);
					// Returns the stored value, or else the caller's default given as the second
					// argument, as a launch configuration does for a missing attribute.
					if ("getAttribute".equals(method.getName())) //$NON-NLS-1$
						return attributes.containsKey(args[0]) ? attributes.get(args[0]) : args[1];
					// Every other method does nothing and answers null.
					return null;
				});
	}

	@Test
	void anotherInputModelDropsTheStoredElement() throws Exception {
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("inputModelLocation", "/sales/sales.dbm"); //$NON-NLS-1$ //$NON-NLS-2$
		attributes.put("inputModelElementURI", "platform:/resource/sales/sales.dbm#SALESDB"); //$NON-NLS-1$ //$NON-NLS-2$
		ILaunchConfigurationWorkingCopy stored = configuration(attributes);

		// The first descriptor reads "/sales/sales.dbm" and its element URI from the map.
		XSLTReportConfigurationDescriptor descriptor = XSLTReportConfigurationDescriptor.createDescriptor(stored);
		descriptor.setInputModelLocation("/hr/hr.dbm"); //$NON-NLS-1$
		// Writes the changed location back into the same map.
		descriptor.applyTo(stored);

		XSLTReportConfigurationDescriptor reloaded = XSLTReportConfigurationDescriptor.createDescriptor(stored);
		assertEquals("/hr/hr.dbm", reloaded.getInputModelLocation()); //$NON-NLS-1$
		// The element URI now reads as the empty string, while the location is the new one.
		assertEquals("", reloaded.getInputModelElementURI()); //$NON-NLS-1$
	}
}
