/*
 * Builds, once for all tests, a domain model file in a temporary directory and an in-memory
 * physical model whose columns point at its domains through an annotation, then checks
 * ModelUtility's privacy lookups against them. The setup installs a fresh extension registry that
 * carries the plugin.xml of the bundle holding StringsProviderFactory, so that stored privacy IDs
 * can resolve to labels. It also makes DataToolsPlugin's resource set read files of any extension
 * as XMI. Of the three columns, SSN points at a domain with privacy data, CODE at a domain without
 * it, and NAME at no domain.
 */
package com.ibm.datatools.server.pdm.extensions.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.optim.integration.util.StringsProviderFactory;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrivacyData;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The privacy of a physical model's column, as the data access tools read it: through the
 * column's domain annotation to the atomic domain of a domain model file.
 */
class PrivacyLookupTest {

	@TempDir
	static Path dir;

	/**
	 * Built once in models(); the tests only read it.
	 */
	static Database db;

	@BeforeAll
	static void models() throws Exception {
		// The same object serves as master and user token, and addContribution below must be given
		// a token the registry was created with.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The location of the jar or class folder that holds StringsProviderFactory.
		URL at = StringsProviderFactory.class.getProtectionDomain().getCodeSource().getLocation();
		// A jar needs a jar: URL naming the entry inside it; for a folder the descriptor is
		// resolved next to the location, e.g. a location ending in /classes/ gives
		// /classes/plugin.xml.
		URL own = at.getPath().endsWith(".jar") ? new URL("jar:" + at + "!/plugin.xml") : new URL(at, "plugin.xml");
		try (InputStream in = own.openStream()) {
			// The contribution is named after the bundle, so its extensions count as that
			// bundle's. The false keeps it out of any persisted registry state.
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.optim.integration"), false, null, null, token);
		}
		// From here on RegistryFactory.getRegistry() returns this registry, where the lookup of
		// privacy labels finds the contributed strings.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Constructed here before the next line calls getDefault, which this setup expects to
		// return this instance.
		new DataToolsPlugin();
		// The "*" key covers every file extension, so domains.ddm is read as XMI when a column's
		// domain reference is resolved.
		DataToolsPlugin.getDefault().getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$

		// Domain model: package Model > package Privacy > atomic domain SSN, with privacy data; all
		// objects stand at the resource's top, the packages only refer to them.
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package root = f.createPackage();
		root.setName("Model");
		Package inner = f.createPackage();
		inner.setName("Privacy");
		root.getChildren().add(inner);
		AtomicDomain ssn = f.createAtomicDomain();
		ssn.setName("SSN");
		PrivacyData pd = f.createPrivacyData();
		pd.setClassification("http://www.ibm.com/nex/classification/pii");
		pd.setPolicyId("http://www.ibm.com/nex/policy/sequence13");
		ssn.setPrivacyData(pd);
		inner.getContents().add(ssn);
		AtomicDomain plain = f.createAtomicDomain();
		plain.setName("CODE");
		inner.getContents().add(plain);
		// An absolute file URI keeps the domain references below valid whatever the working
		// directory is.
		URI domains = URI.createFileURI(new File(dir.toFile(), "domains.ddm").getAbsolutePath());
		// The resource comes straight from a factory and not from the plugin's resource set, so
		// the lookup has to load the saved file itself.
		Resource r = new XMIResourceFactoryImpl().createResource(domains);
		r.getContents().add(root);
		r.getContents().add(inner);
		r.getContents().add(ssn);
		r.getContents().add(plain);
		// The file must be on disk before any test runs, because the lookups read it rather than
		// this in-memory resource.
		r.save(null);

		db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("HR");
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("EMP");
		table.setSchema(schema);
		// The reference is the file URI, then "?", then the path by package and domain names, e.g.
		// domains.ddm?/Model/Privacy/SSN.
		column(table, "SSN", domains + "?/Model/Privacy/SSN");
		column(table, "CODE", domains + "?/Model/Privacy/CODE");
		// A null domain gives the column no annotation at all.
		column(table, "NAME", null);
	}

	/**
	 * Adds a column whose domain, when given, is stored under the detail DomainName of an
	 * annotation with source ColumnDomain.
	 */
	static void column(PersistentTable table, String name, String domain) {
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(name);
		if (domain != null) {
			EAnnotation a = EcoreFactory.eINSTANCE.createEAnnotation();
			a.setSource("ColumnDomain");
			a.getDetails().put("DomainName", domain);
			c.getEAnnotations().add(a);
		}
		table.getColumns().add(c);
	}

	/**
	 * The SSN domain has a classification and a policy but no enforcement.
	 */
	@Test
	void privacyOfAColumnComesFromItsDomain() {
		PrivacyDescriptor pd = ModelUtility.getInstance().getPrivacyDescriptor(db, "HR", "EMP", "SSN");
		// The label comes from the strings contributed through the registered plugin.xml, not from
		// the stored ID.
		assertEquals("Personally identifiable information", pd.getClassificationText());
		// An unset enforcement shows as an empty string, as PrivacyDescriptor.getText returns.
		assertEquals("", pd.getEnforcementText());
		assertTrue(ModelUtility.getInstance().isColumnPrivacyApplied(db, "HR", "EMP", "SSN"));
	}

	@Test
	void columnsWithoutPrivacy() {
		// CODE resolves to a domain that has no privacy data, which yields no descriptor and
		// counts as not applied.
		assertNull(ModelUtility.getInstance().getPrivacyDescriptor(db, "HR", "EMP", "CODE"));
		assertFalse(ModelUtility.getInstance().isColumnPrivacyApplied(db, "HR", "EMP", "CODE"));
		// NAME has no domain annotation at all.
		assertNull(ModelUtility.getInstance().getPrivacyDescriptor(db, "HR", "EMP", "NAME"));
		// A table that is not in the schema gives null rather than an exception.
		assertNull(ModelUtility.getInstance().getPrivacyDescriptor(db, "HR", "DEPT", "SSN"));
	}
}
