/*
 * Writes small XMI model texts to files under target/models and parses each one with the
 * validator's own parser and a physical (PDM) or logical (LDM) handler. The test then checks the
 * ValidationInfo that the handler filled while parsing. setUp runs once before every test and must
 * come first: it installs the definition registry, makes the data tools plug-in if none exists,
 * and initializes both model packages. One validator is shared by all tests, while each validate
 * call builds a fresh resource, info and handler.
 */
package com.ibm.datatools.wst.validation.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.wst.xml.core.internal.validation.core.ValidationInfo;
import org.eclipse.wst.xml.core.internal.validation.core.ValidationMessage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/**
 * Data model files read by the validator's handlers as the validator parses them: the first object, the number of
 * databases and their vendor and version (from the data tools' database definitions) of physical models, the
 * first object of logical models.
 */
class DatatoolsValidatorTest {

	/**
	 * The SQLSchema prefix is bound to the package's own namespace URI, so elements in the test
	 * texts resolve to that package.
	 */
	private static final String SCHEMA_NS = "xmlns:SQLSchema=\"" + SQLSchemaPackage.eNS_URI + "\""; //$NON-NLS-1$ //$NON-NLS-2$

	private static DatatoolsValidator validator;

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		// The name is discarded; the call only forces eINSTANCE to initialize, which in EMF
		// registers the package under its namespace URI before any parsing.
		SQLSchemaPackage.eINSTANCE.getName();
		LogicalDataModelPackage.eINSTANCE.getName();
		validator = new DatatoolsValidator();
	}

	/**
	 * Writes the text to its file, names an XMI resource and an empty ValidationInfo with the
	 * file's URI, and parses the file through the chosen handler. The handler reports into info,
	 * so the returned info holds every message of the parse.
	 */
	private static ValidationInfo validate(String name, String text, boolean physical) throws Exception {
		Path dir = Paths.get("target", "models"); //$NON-NLS-1$ //$NON-NLS-2$
		// createDirectories does nothing when the folder already exists, and Files.write replaces
		// a file left by an earlier run.
		Files.createDirectories(dir);
		Path file = dir.resolve(name);
		// The bytes are UTF-8 to match the encoding named in each text's XML declaration.
		Files.write(file, text.getBytes("UTF-8")); //$NON-NLS-1$
		String uri = file.toUri().toString();
		XMLResource resource = new XMIResourceImpl(URI.createURI(uri));
		ValidationInfo info = new ValidationInfo(uri);
		Map<Object, Object> options = new HashMap<Object, Object>();
		// true selects the PDM handler and false the LDM handler; both get a new XML helper and an
		// empty options map.
		DatatoolsValidationHandler handler = physical
				? validator.makePDMHandler(resource, uri, validator.createXMLHelper(), info, options)
				: validator.makeLDMHandler(resource, uri, validator.createXMLHelper(), info, options);
		// The parser reads the written file through its URI, not the string, so the file must be
		// written before this call.
		validator.makeParser().parse(new InputSource(uri), handler);
		return info;
	}

	@Test
	void physicalModelOfASupportedDatabaseIsValid() throws Exception {
		// A lone Database root with vendor Derby and version 10.1 is expected to give no message,
		// not even a warning.
		ValidationInfo info = validate("shop.dbm", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<SQLSchema:Database xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" " + SCHEMA_NS //$NON-NLS-1$
				+ " xmi:id=\"d1\" name=\"SHOP\" vendor=\"Derby\" version=\"10.1\"/>\n", true); //$NON-NLS-1$
		assertTrue(info.isValid());
		assertEquals(0, info.getValidationMessages().length);
	}

	@Test
	void physicalModelStartingWithASchemaAndAnUnknownDatabase() throws Exception {
		// An xmi:XMI wrapper whose first child is a Schema, followed by a Database with a vendor
		// and version that have no definition.
		ValidationInfo info = validate("bad.dbm", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" " + SCHEMA_NS + ">\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "  <SQLSchema:Schema xmi:id=\"s1\" name=\"SALES\"/>\n" //$NON-NLS-1$
				+ "  <SQLSchema:Database xmi:id=\"d1\" name=\"SHOP\" vendor=\"Nobody\" version=\"1\"/>\n</xmi:XMI>\n", true); //$NON-NLS-1$
		assertFalse(info.isValid());
		ValidationMessage[] messages = info.getValidationMessages();
		// Expected in this order: the high-severity first-object error, the invalid vendor/version
		// message, then a normal-severity first-object warning.
		assertEquals(3, messages.length);
		assertEquals(Messages.com_ibm_datatools_wst_validation_db_as_the_first_object_error, messages[0].getMessage());
		assertEquals(ValidationMessage.SEV_HIGH, messages[0].getSeverity());
		assertEquals(Messages.com_ibm_datatools_wst_validation_invalid_db_vender_version, messages[1].getMessage());
		assertEquals(Messages.com_ibm_datatools_wst_validation_db_as_the_first_object_warning, messages[2].getMessage());
		assertEquals(ValidationMessage.SEV_NORMAL, messages[2].getSeverity());
		assertEquals(4, messages[2].getLineNumber());
	}

	@Test
	void logicalModelMustStartWithAPackage() throws Exception {
		// An Entity as the root of a logical model; only the first message is checked.
		ValidationInfo info = validate("bad.ldm", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<LogicalDataModel:Entity xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:LogicalDataModel=\"" //$NON-NLS-1$
				+ LogicalDataModelPackage.eNS_URI + "\" xmi:id=\"e1\" name=\"Customer\"/>\n", false); //$NON-NLS-1$
		assertFalse(info.isValid());
		assertEquals(Messages.com_ibm_datatools_wst_validation_pkg_as_the_first_object_error, info.getValidationMessages()[0].getMessage());
	}
}
