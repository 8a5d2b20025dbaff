/*
 * Checks the privacy string helpers and factories when no providers or runners are contributed, so
 * only the built-in defaults answer. Before any test, a private extension registry holding this
 * plug-in's own plugin.xml is made the default, which lets the factories read their extension
 * points outside the workbench.
 */
package com.ibm.datatools.optim.integration.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PrivacyStringHelperTest {

	/** Outside the workbench: a registry holding this plug-in's plugin.xml and no contributions. */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		// The same token serves as master and user token, so the contribution below can be added
		// with it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// plugin.xml is looked up at the root of the code location of the plug-in under test.
		URL own = new URL(StringsProviderFactory.class.getProtectionDomain().getCodeSource().getLocation(), "plugin.xml");
		try (InputStream in = own.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.optim.integration"), false, null, null, token);
		}
		// It is made the default provider so that lookups of the default registry see this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void withoutAProviderTheDefaultStringsServe() {
		assertEquals("Personally identifiable information", PrivacyStringHelper.getLabel("http://www.ibm.com/nex/classification/pii"));
		assertEquals("unknown.id", PrivacyStringHelper.getLabel("unknown.id"));
		assertEquals("SEQ(1,3)", PrivacyStringHelper.getPrivacyFunction(null, "http://www.ibm.com/nex/policy/sequence13"));
		assertEquals("http://www.ibm.com/nex/policy/none", PrivacyStringHelper.getPrivacyFunction(null, "http://www.ibm.com/nex/policy/none"));
	}

	@Test
	void maskingMethodsLeadBackToTheirPolicy() {
		IStringsProvider provider = StringsProviderFactory.getStringProvider();
		// Blanks around the method are ignored, while an unknown method gives null.
		assertEquals("http://www.ibm.com/nex/policy/sequence13", provider.getSuggestedPolicyId(" SEQ(1,3) "));
		assertNull(provider.getSuggestedPolicyId("SEQ(2,2)"));
		assertEquals(32, ((DefaultStringsProvider) provider).getAllPolicies().size());
		assertTrue(provider.getPolicyTypeIds(null, null, null, null).get(0).endsWith("/age"));
	}

	@Test
	void noRunnerWithoutAContribution() {
		assertFalse(OptimRunnerFactory.isRunnerAvailable());
		assertNull(OptimRunnerFactory.getRunner());
	}
}
