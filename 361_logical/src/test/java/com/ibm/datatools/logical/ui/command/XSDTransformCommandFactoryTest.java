/*
 * Imports the simple types of a small schema file into a package of an in-memory logical model
 * through the XSD transform command factory and checks the domains made. The command runs through
 * the core command manager, with the core and logical user interface plug-ins constructed when not
 * running.
 */
package com.ibm.datatools.logical.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.junit.jupiter.api.Test;

/** Importing the simple types of a schema file as domains of a logical model. */
class XSDTransformCommandFactoryTest {

	@Test
	void decimalTypesAndAnAnonymousListItemImport() throws Exception {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		// Maps the xsd extension to the XSD resource factory, unless a factory is already mapped,
		// so the schema file loads as an XSD resource.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent("xsd", new XSDResourceFactoryImpl());
		Path xsd = Files.createTempDirectory("xsd").resolve("amounts.xsd");
		// Amount restricts decimal; Amounts is a list whose item type is an anonymous restriction
		// of decimal.
		Files.writeString(xsd, "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<xsd:simpleType name=\"Amount\"><xsd:restriction base=\"xsd:decimal\"/></xsd:simpleType>"
				+ "<xsd:simpleType name=\"Amounts\"><xsd:list><xsd:simpleType><xsd:restriction base=\"xsd:decimal\"/></xsd:simpleType></xsd:list></xsd:simpleType>"
				+ "</xsd:schema>");

		Resource resource = new XMIResourceImpl(URI.createURI("memory:/domains.ldm"));
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, pkg);
		DataToolsPlugin.getDefault().getCommandManager()
				.execute(XSDTransformCommandFactory.INSTANCE.createImportXSDTypesCommand(pkg, URI.createFileURI(xsd.toString())));

		// Two domains, in the schema's order: the anonymous item type adds no domain of its own.
		assertEquals(2, pkg.getContents().size());
		AtomicDomain amount = (AtomicDomain) pkg.getContents().get(0);
		assertEquals("Amount", amount.getName());
		// The base type is given in upper case: xsd:decimal becomes DECIMAL.
		assertEquals("DECIMAL", amount.getBaseType());
		// The list type becomes a list domain.
		assertEquals("Amounts", ((ListDomain) pkg.getContents().get(1)).getName());
	}
}
