/*
 * Runs the three model transform programs as the command line would, on model files that each test
 * writes to a fresh temporary directory. A test builds logical or naming model objects, and save
 * writes them as roots of one file using the data model resource factory. The program is called
 * with -in and -out and possibly more options, and load reads the output back with the same
 * factory. The checks compare names in order: the names of the output's roots, glossaries, words,
 * entities, attributes and domains. Other cases cover a missing input file, roots without a
 * package, synonym groups, flattened glossaries and a save that fails.
 */
package com.ibm.datatools.mdsi.modeltransform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

/**
 * The three main programs, run as from the command line on model files the test writes.
 */
class MainProgramsTest {

	/**
	 * JUnit injects a new directory for each test, and the helpers resolve every file name against
	 * it.
	 */
	@TempDir
	Path dir;

	private final LogicalDataModelFactory lf = LogicalDataModelFactory.eINSTANCE;
	private final NamingModelFactory nf = NamingModelFactory.eINSTANCE;

	/**
	 * Customer's primary key and Order's foreign key both use CustomerId. They are linked by a
	 * relationship whose parent end is Customer and whose child end is Order.
	 */
	@Test
	void logicalModelBecomesNamingModel() throws IOException {
		com.ibm.db.models.logical.Package pkg = lf.createPackage();
		pkg.setName("Sales");
		Entity customer = entity("Customer", "CustomerId", "Name");
		Entity order = entity("Order", "OrderId", "CustomerId");
		PrimaryKey pk = lf.createPrimaryKey();
		customer.getKeys().add(pk);
		pk.getAttributes().add(customer.findAttribute("CustomerId"));
		ForeignKey fk = lf.createForeignKey();
		order.getKeys().add(fk);
		fk.getAttributes().add(order.findAttribute("CustomerId"));
		Relationship rel = lf.createRelationship();
		RelationshipEnd parent = lf.createRelationshipEnd();
		parent.setEntity(customer);
		parent.setKey(pk);
		RelationshipEnd child = lf.createRelationshipEnd();
		child.setEntity(order);
		child.setKey(fk);
		rel.getRelationshipEnds().add(parent);
		rel.getRelationshipEnds().add(child);
		pkg.getContents().add(customer);
		pkg.getContents().add(order);
		// The package, both entities and the relationship are saved as separate roots of a single
		// file.
		String in = save("sales.ldm", pkg, customer, order, rel);
		String out = dir.resolve("sales.ndm").toString();

		LDMtoNDM.main(new String[] { "-in", in, "-out", out });

		List contents = load(out);
		NamingStandard standard = (NamingStandard) contents.get(0);
		// The naming standard takes its name from the package, as does its one glossary. Each
		// entity becomes a sub-glossary, in the order of the package contents.
		assertEquals("Sales", standard.getName());
		assertEquals(List.of("Sales"), names(standard.getGlossaries()));
		Glossary sales = (Glossary) standard.getGlossaries().get(0);
		assertEquals(List.of("Customer", "Order"), names(sales.getSubGlossaries()));
		// the foreign key attribute of the relationship shares the word of the primary key attribute
		assertEquals(List.of("CustomerId", "Name"), names(((Glossary) sales.getSubGlossaries().get(0)).getWords()));
		assertEquals(List.of("OrderId"), names(((Glossary) sales.getSubGlossaries().get(1)).getWords()));
	}

	@Test
	void glossaryBecomesLogicalModelWithDomains() throws IOException {
		// Customer has the words CustomerId, Name and City. Order refers to CustomerId and owns
		// only OrderId.
		Glossary customer = glossary("Customer", "CustomerId", "Name", "City");
		Glossary order = glossary("Order", "OrderId");
		order.getReferencedWords().add(customer.getWords().get(0));
		String in = save("terms.ndm", customer, order);
		String out = dir.resolve("terms.ldm").toString();

		// "-domain" must survive the options' field initialisers to give the referenced word a domain
		NDMtoLDM.main(new String[] { "-in", in, "-out", out, "-domain" });

		com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) load(out).get(0);
		List entities = pkg.getEntitiesRecursively();
		// The two glossaries become two entities, and Customer's words become its attributes in
		// the same order.
		assertEquals(List.of("Customer", "Order"), names(entities));
		assertEquals(List.of("CustomerId", "Name", "City"), names(((Entity) entities.get(0)).getAttributes()));
		AtomicDomain domain = (AtomicDomain) pkg.getDomainsRecursively().get(0);
		// The name of the domain for the referenced word is that word with "_Domain" appended.
		assertEquals("CustomerId_Domain", domain.getName());
		Attribute reference = ((Entity) entities.get(1)).findAttribute("CustomerId");
		// Order gets a CustomerId attribute from the word it refers to, and that attribute's data
		// type names the domain.
		assertEquals("CustomerId_Domain", reference.getDataType());
	}

	@Test
	void namingModelIsNormalisedWithSplitTerms() throws IOException {
		// Two of the three words are made of two terms.
		Glossary glossary = glossary("Terms", "Customer Name", "Order Number", "Name");
		String in = save("raw.ndm", glossary);
		String out = dir.resolve("std.ndm").toString();

		NDMtoNDM.main(new String[] { "-in", in, "-out", out, "-split", "-excluded", "Number" });

		NamingStandard standard = (NamingStandard) load(out).get(0);
		// The standard is named after the output file without its extension.
		assertEquals("std", standard.getName());
		Glossary result = (Glossary) standard.getGlossaries().get(0);
		// The original words come first, followed by the new terms Customer and Order. Number is
		// not added because it is excluded, and Name is not repeated because it already exists.
		assertEquals(List.of("Customer Name", "Order Number", "Name", "Customer", "Order"), names(result.getWords()));
	}

	@Test
	void platformApplicationTakesItsOptionsFromTheArguments() throws Exception {
		// The -domain option is left out, so only the plain entity is expected.
		String in = save("terms.ndm", glossary("Customer", "CustomerId"));
		String out = dir.resolve("terms.ldm").toString();

		// as the platform starts it: made with no options, then run with the command line
		new NDMtoLDM().run(new String[] { "-in", in, "-out", out });

		com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) load(out).get(0);
		assertEquals(List.of("Customer"), names(pkg.getEntitiesRecursively()));
	}

	@Test
	void missingInputFileIsReportedAndOutputStillWritten() throws IOException {
		// The input file is never created.
		String out = dir.resolve("empty.ndm").toString();

		NDMtoNDM.main(new String[] { "-in", dir.resolve("none.ndm").toString(), "-out", out });

		assertTrue(Files.exists(Path.of(out)));
		NamingStandard standard = (NamingStandard) load(out).get(0);
		// The output is still written: a standard named after the output file, holding no
		// glossaries.
		assertEquals("empty", standard.getName());
		assertTrue(standard.getGlossaries().isEmpty());
	}

	@Test
	void entitiesWithoutAPackageBecomeGlossaries() throws IOException {
		// The file's only root is an entity with no package.
		String in = save("loose.ldm", entity("Customer", "CustomerId"));
		String out = dir.resolve("loose.ndm").toString();

		LDMtoNDM.main(new String[] { "-in", in, "-out", out });

		// The single root of the output is a glossary named after the entity.
		assertEquals(List.of("Customer"), names(load(out)));
	}

	@Test
	void synonymOfAWordReadLaterIsSkipped() throws IOException {
		Glossary customer = glossary("Customer", "CustomerId");
		Glossary order = glossary("Order", "CustNo");
		// The synonym group links CustomerId in Customer with CustNo in Order. It is saved between
		// the two glossaries, so CustNo is read after the group.
		SynonymGroup synonyms = nf.createSynonymGroup();
		synonyms.getWords().add(customer.getWords().get(0));
		synonyms.getWords().add(order.getWords().get(0));
		String in = save("synonyms.ndm", customer, synonyms, order);
		String out = dir.resolve("synonyms.ldm").toString();

		NDMtoLDM.main(new String[] { "-in", in, "-out", out });

		com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) load(out).get(0);
		// Both glossaries still become entities; only their names are checked.
		assertEquals(List.of("Customer", "Order"), names(pkg.getEntitiesRecursively()));
	}

	@Test
	void entityBesideTheOnlyPackageGoesIntoThatPackage() throws IOException {
		// Sales holds Customer as a sub-glossary, while Order is saved as a separate root beside
		// it.
		Glossary sales = nf.createGlossary();
		sales.setName("Sales");
		sales.getSubGlossaries().add(glossary("Customer", "CustomerId"));
		String in = save("two.ndm", sales, glossary("Order", "OrderId"));
		String out = dir.resolve("two.ldm").toString();

		NDMtoLDM.main(new String[] { "-in", in, "-out", out });

		// The only package is Sales, and it receives the entity from the loose Order glossary as
		// well.
		com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) load(out).get(0);
		assertEquals("Sales", pkg.getName());
		assertEquals(List.of("Customer", "Order"), names(pkg.getEntitiesRecursively()));
	}

	@Test
	void flattenedWordsWithoutAGlossaryStayAtTheRoot() throws IOException {
		// The word is a root of its own, with no glossary around it.
		Word word = nf.createWord();
		word.setName("Name");
		String in = save("words.ndm", word);
		String out = dir.resolve("flat.ndm").toString();

		NDMtoNDM.main(new String[] { "-in", in, "-out", out, "-flattenGlossaries" });

		// The output roots are the standard, named after the file, followed by the word, which
		// stays unparented.
		assertEquals(List.of("flat", "Name"), names(load(out)));
	}

	@Test
	void failedSaveEndsTheRun() throws IOException {
		String in = save("terms.ndm", glossary("Customer", "CustomerId"));
		// A plain file takes the place of the directory the output path needs, so saving there
		// fails.
		Files.createFile(dir.resolve("file"));
		String out = dir.resolve("file").resolve("terms.ldm").toString();

		assertThrows(RuntimeException.class, () -> NDMtoLDM.main(new String[] { "-in", in, "-out", out }));
	}

	private Entity entity(String name, String... attributes) {
		Entity entity = lf.createEntity();
		entity.setName(name);
		for (String a : attributes) {
			Attribute attribute = lf.createAttribute();
			attribute.setName(a);
			// Each attribute gets the INTEGER data type.
			attribute.setDataType("INTEGER");
			entity.getAttributes().add(attribute);
		}
		return entity;
	}

	private Glossary glossary(String name, String... words) {
		Glossary glossary = nf.createGlossary();
		glossary.setName(name);
		for (String w : words) {
			Word word = nf.createWord();
			word.setName(w);
			glossary.getWords().add(word);
		}
		return glossary;
	}

	private String save(String file, EObject... roots) throws IOException {
		// The resource is made directly by the data model resource factory, so the file's
		// extension does not select the format.
		Resource resource = new DataModelResourceFactory().createResource(URI.createFileURI(dir.resolve(file).toString()));
		resource.getContents().addAll(List.of(roots));
		resource.save(null);
		return dir.resolve(file).toString();
	}

	private List load(String file) {
		ResourceSet rs = new ResourceSetImpl();
		// The "*" key maps every file extension to the data model resource factory, whatever the
		// output file is called.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new DataModelResourceFactory());
		Resource resource = rs.getResource(URI.createFileURI(file), true);
		assertNotNull(resource);
		return resource.getContents();
	}

	/**
	 * Each object is cast to SQLObject, so a list holding any other type fails with
	 * ClassCastException.
	 */
	private static List<String> names(List objects) {
		List<String> names = new ArrayList<>();
		for (Iterator it = objects.iterator(); it.hasNext();) {
			names.add(((org.eclipse.datatools.modelbase.sql.schema.SQLObject) it.next()).getName());
		}
		return names;
	}
}
