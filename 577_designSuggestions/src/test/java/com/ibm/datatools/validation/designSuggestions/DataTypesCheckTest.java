package com.ibm.datatools.validation.designSuggestions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.logical.util.DataTypeRegistry;
import com.ibm.datatools.validation.designSuggestions.logical.AtomicDomainBaseTypeCheck;
import com.ibm.datatools.validation.designSuggestions.logical.DataTypesCheck;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;

/**
 * The data type design suggestions of logical models check against the logical data types that the logical model
 * plug-in (362) declares: a type of that list needs a length, precision or scale that fits it, a domain needs one of
 * them as its base type.
 */
class DataTypesCheckTest {

	/** Outside the workbench: the logical model plug-in's plugin.xml, its files under its platform:/plugin address. */
	@BeforeAll
	static void logicalPlugin() throws Exception {
		String at = DataTypeRegistry.class.getProtectionDomain().getCodeSource().getLocation().toString();
		String root = at.endsWith(".jar") ? "jar:" + at + "!/" : at.replaceFirst("/?$", "/"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		URIConverter.URI_MAP.put(URI.createURI("platform:/plugin/com.ibm.datatools.logical/"), URI.createURI(root)); //$NON-NLS-1$
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			try (InputStream in = new URL(root + "plugin.xml").openStream()) { //$NON-NLS-1$
				registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.logical"), false, null, null, token); //$NON-NLS-1$
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// the logical model package, which the file of the types is read with
		LogicalDataModelPackage.eINSTANCE.getName();
	}

	@Test
	void attributesAndDomainsTakeTheLogicalDataTypes() {
		Attribute name = LogicalDataModelFactory.eINSTANCE.createAttribute();
		name.setName("name"); //$NON-NLS-1$
		name.setDataType("VARCHAR(30)"); //$NON-NLS-1$
		assertTrue(new DataTypesCheck().validate(DesignSuggestionsTest.context(name)).isOK());
		name.setDataType("VARCHAR(0)"); //$NON-NLS-1$
		assertFalse(new DataTypesCheck().validate(DesignSuggestionsTest.context(name)).isOK());

		AtomicDomain money = LogicalDataModelFactory.eINSTANCE.createAtomicDomain();
		money.setName("Money"); //$NON-NLS-1$
		money.setBaseType("DECIMAL"); //$NON-NLS-1$
		assertTrue(new AtomicDomainBaseTypeCheck().validate(DesignSuggestionsTest.context(money)).isOK());
		money.setBaseType("Amount"); //$NON-NLS-1$
		assertFalse(new AtomicDomainBaseTypeCheck().validate(DesignSuggestionsTest.context(money)).isOK());
	}
}
