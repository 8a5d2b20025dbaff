/*
 * Makes sure the data tools plug-in exists, installs the definition registry, and adds the
 * logicalContainment extension point only when the registry lacks it; being synchronized and
 * checked, it can be called by each test class in turn.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import java.io.ByteArrayInputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/** The data tools plug-in and an extension registry with the served definitions and the containment point. */
public final class ClassicRegistry {

	private ClassicRegistry() {
	}

	public static synchronized void install() throws Exception {
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		DefinitionRegistryStandIn.install();
		// Contributed under the connectivity core's id so that the point's full id matches the one
		// looked up here.
		if (RegistryFactory.getRegistry().getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core.logicalContainment") == null) {
			String plugin = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>";
			RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null,
					DefinitionRegistryStandIn.TOKEN);
		}
	}
}
