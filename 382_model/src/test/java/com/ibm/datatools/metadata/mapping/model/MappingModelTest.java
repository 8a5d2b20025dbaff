/*
 * Tests the mapping model from start to end, using Ecore packages built in memory as the mapped
 * models. Each package is attached to a mapping root as a named input or output resource. The
 * resource is given a small resolver that walks paths of the form "/package/Class/feature".
 * Mappings placed under the root are then checked for their resolved paths, variable bindings,
 * nested map objects and refinements, and the root is saved as XMI and loaded back. Further tests
 * cover path parsing, finding a resolver through supertypes, validation, copying, and the renaming
 * of variables when two models are composed.
 */
package com.ibm.datatools.metadata.mapping.model;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLCopyVisitor;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingValidatorVisitor;
import com.ibm.datatools.metadata.mapping.model.impl.MSLRenamingCopyVisitor;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLVariableCollectorVisitor;
import com.ibm.datatools.metadata.mapping.model.impl.MSLVariableUpdaterVisitor;
import com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.model.util.MSLResolverRegistry;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mapping model's jobs: a mapping model built, its paths resolved against the models it maps,
 * saved and loaded again; and the path rules they rest on.
 */
class MappingModelTest {

	/**
	 * Registers the XMI factory in the global registry for the "msl" extension once, before any
	 * test runs, so the helper's save and load can make a resource for the temporary .msl file.
	 */
	@BeforeAll
	static void registerFactory() {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("msl", new XMIResourceFactoryImpl());
	}

	/** A resolver over an Ecore model: "/pkg/Class/feature". */
	static class EcoreResolver implements MSLDomainResolver {
		/**
		 * Handles only EPackage resource objects.
		 */
		public boolean isResolverForType(Object object) { return object instanceof EPackage; }
		/**
		 * Walks at most three steps: the first must equal the package's name, the second names a
		 * classifier and the third a structural feature. For example, "/src/Customer/name" against
		 * package src gives the name attribute. "/other/Customer" gives null because the first
		 * step does not match. An empty path also gives null.
		 */
		public EObject computeObjectForPath(String path, EObject resourceObject) {
			IXPath xpath = new IXPath(path);
			EPackage pkg = (EPackage) resourceObject;
			if (xpath.getPathElementCount() == 0 || !pkg.getName().equals(xpath.getPathElm(0))) return null;
			if (xpath.getPathElementCount() == 1) return pkg;
			EClass eClass = (EClass) pkg.getEClassifier(xpath.getPathElm(1));
			if (eClass == null || xpath.getPathElementCount() == 2) return eClass;
			return eClass.getEStructuralFeature(xpath.getPathElm(2));
		}
		/**
		 * Only the direction from path to object is given; this method and resolve both return
		 * null.
		 */
		public String computePathForObject(String startingPoint, EObject resourceObject) { return null; }
		public EObject resolve(EObject mappingSpecification, String path) { return null; }
	}

	/**
	 * Builds a package holding one class with one EString attribute per given name, in the given
	 * order; with no names, the class has no features.
	 */
	static EPackage model(String name, String className, String... attributes) {
		EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
		pkg.setName(name);
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(className);
		for (String a : attributes) {
			var attribute = EcoreFactory.eINSTANCE.createEAttribute();
			attribute.setName(a);
			attribute.setEType(EcorePackage.Literals.ESTRING);
			eClass.getEStructuralFeatures().add(attribute);
		}
		pkg.getEClassifiers().add(eClass);
		return pkg;
	}

	/**
	 * Attaches a mapped model to the root in two places: as a resource specification among the
	 * root's inputs or outputs, and as the package itself among the inputs or outputs of the
	 * MSLMapping that getMSLMappingRoot returns. The specification carries the resolver, the
	 * package as its resource object and the package's name as its root.
	 */
	static MSLResourceSpecification resource(MSLMappingRootSpecification root, boolean input, String name, EPackage model) {
		MSLResourceSpecification spec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		((MSLResourceSpecificationImpl) spec).setDomainResolver(new EcoreResolver());
		spec.setResourceObject(model);
		spec.setRoot(model.getName());
		spec.setLocation(name + ".ecore");
		(input ? root.getInputs() : root.getOutputs()).add(spec);
		// The name, which is the variable that paths such as "$s/..." use, is set after the
		// specification is already in the root's list.
		spec.setName(name);
		(input ? MSLMappingModelHelper.getMSLMappingRoot(root).getInputs() : MSLMappingModelHelper.getMSLMappingRoot(root).getOutputs()).add(model);
		return spec;
	}

	/**
	 * A null name gives a path that binds no variable; a named path makes its name usable as
	 * "$name" in the mappings below it.
	 */
	static MSLPath path(String name, String value) {
		MSLPath path = MSLFactory.eINSTANCE.createMSLPath();
		path.setName(name);
		path.setValue(value);
		return path;
	}

	/**
	 * The source package src holds Customer(name, city) and the target package tgt holds
	 * Client(fullName); they are bound to s and t.
	 */
	@Test
	void mappingIsResolvedSavedAndLoaded(@TempDir Path dir) throws Exception {
		EPackage source = model("src", "Customer", "name", "city");
		EPackage target = model("tgt", "Client", "fullName");
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		root.setScenario("test.scenario");
		resource(root, true, "s", source);
		resource(root, false, "t", target);

		// a set mapping Customer -> Client with a value mapping name -> fullName below it
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		// The set mapping binds c to $s/Customer and k to $t/Client, and the value mapping below
		// it writes its paths relative to those variables.
		set.getInputs().add(path("c", "$s/Customer"));
		set.getOutputs().add(path("k", "$t/Client"));
		MSLMappingSpecification value = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		set.getChildren().add(value);
		value.getInputs().add(path(null, "$c/name"));
		value.getOutputs().add(path(null, "$k/fullName"));
		MSLFunction function = MSLFactory.eINSTANCE.createMSLFunction();
		function.setValue("upper($c/name)");
		value.getRefinements().add(function);

		// the paths resolved to the mapped models' objects, the mapping level follows the tree
		EClass customer = (EClass) source.getEClassifier("Customer");
		EStructuralFeature name = customer.getEStructuralFeature("name");
		MSLPath in = (MSLPath) value.getInputs().get(0);
		// $c/name resolves through c to $s/Customer and through s to package src, so the full path
		// is /src/Customer/name and the resource object is the attribute itself.
		assertSame(name, in.getResourceObject());
		assertEquals("/src/Customer/name", in.getFullXPath());
		assertSame(customer, ((MSLPath) set.getInputs().get(0)).getResourceObject());
		// The map objects follow the specification tree: the set's map object is the first nested
		// mapping of the root mapping, and the value's map object is nested within it, with the
		// resolved attribute as its only input.
		MSLMapping setMapping = set.getMapObject();
		assertSame(setMapping, MSLMappingModelHelper.getMSLMappingRoot(root).getNested().get(0));
		assertSame(value.getMapObject(), setMapping.getNested().get(0));
		assertEquals(List.of(name), value.getMapObject().getInputs());
		// In the resolved string of the function, the variable path inside the expression is
		// replaced by its full path: upper($c/name) becomes upper(/src/Customer/name).
		assertEquals("upper(/src/Customer/name)", function.toResolvedString());
		assertNotNull(set.getId(), "a mapping added to the tree gets an id");
		// A schema mapping is also a child of the root and reports the root as its parent; its id
		// is set by hand, unlike the generated id of the set.
		MSLSchemaMapping schemaMapping = MSLFactory.eINSTANCE.createMSLSchemaMapping();
		root.getChildren().add(schemaMapping);
		schemaMapping.setId("schemas");
		assertSame(root, schemaMapping.getParent());

		File file = dir.resolve("customers.msl").toFile();
		// The saved text keeps the paths as written, with their variables, and not their resolved
		// forms.
		MSLMappingModelHelper.INSTANCE.save(URI.createFileURI(file.getPath()), root);
		String xml = Files.readString(file.toPath());
		assertTrue(xml.contains("$s/Customer"), xml);

		// The loaded root must match the saved one: scenario, resource names, ids, path values,
		// the refinement's value and its subclass MSLFunction, and the schema mapping in second
		// place among the children.
		Resource loaded = MSLMappingModelHelper.INSTANCE.load(URI.createFileURI(file.getPath()), null, false);
		MSLMappingRootSpecification copy = (MSLMappingRootSpecification) loaded.getContents().get(0);
		assertEquals("test.scenario", copy.getScenario());
		assertEquals(List.of("s"), names(copy.getInputs()));
		assertEquals(List.of("t"), names(copy.getOutputs()));
		MSLMappingSpecification setCopy = (MSLMappingSpecification) copy.getChildren().get(0);
		assertEquals(set.getId(), setCopy.getId());
		MSLMappingSpecification valueCopy = (MSLMappingSpecification) setCopy.getChildren().get(0);
		assertEquals("$c/name", ((MSLPath) valueCopy.getInputs().get(0)).getValue());
		assertEquals("$k/fullName", ((MSLPath) valueCopy.getOutputs().get(0)).getValue());
		assertEquals("upper($c/name)", ((MSLRefinement) valueCopy.getRefinements().get(0)).getValue());
		assertTrue(valueCopy.getRefinements().get(0) instanceof MSLFunction);
		assertEquals("schemas", ((MSLSchemaMapping) copy.getChildren().get(1)).getId());
	}

	/**
	 * Casts each element to MSLContent to read its name, so a list holding anything else fails
	 * with a ClassCastException.
	 */
	static List<String> names(List<?> contents) {
		List<String> names = new ArrayList<>();
		for (Object o : contents) names.add(((MSLContent) o).getName());
		return names;
	}

	@Test
	void variablesResolveThroughTheBindingsAbove() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLResourceSpecification src = resource(root, true, "s", model("db", "T", "C"));
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("row", "$s/T"));
		MSLMappingSpecification value = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		set.getChildren().add(value);

		// With the set as context, s is found among the root's resources, giving /db/T and the
		// resource specification src itself.
		IXPath viaRoot = MSLMappingModelHelper.resolvePath("$s/T", set);
		assertEquals("/db/T", viaRoot.getXPath());
		assertSame(src, viaRoot.getResource());
		// a variable bound by a path of the mapping above, itself bound to the resource
		assertEquals("/db/T/C", MSLMappingModelHelper.resolvePath("$row/C", value).getXPath());
		// No mapping from value up to the root binds nobody, so the result is null and not an
		// error.
		assertNull(MSLMappingModelHelper.resolvePath("$nobody/C", value), "an unbound variable does not resolve");
		assertEquals("/db/T/C", MSLMappingModelHelper.resolvePath("/db/T/C", value).getXPath(), "an absolute path stays");
	}

	/**
	 * "/ns:db/ns:T/C" has three steps. The head of one step keeps the leading slash, while the
	 * suffix after one step is the relative two-step path "ns:T/C". Removing namespaces strips
	 * each prefix, giving /db/T/C. A variable step "$s" names the variable s, without the dollar
	 * sign. For "/a", the suffix after its only step has no steps.
	 */
	@Test
	void pathSteps() {
		IXPath xpath = new IXPath("/ns:db/ns:T/C");
		assertFalse(xpath.isRelative());
		assertEquals("/ns:db", xpath.getXPathHead(1));
		assertEquals("ns:T/C", xpath.getXPathSuffix(1));
		assertEquals(2, xpath.createFromSuffix(1).getPathElementCount());
		assertTrue(xpath.createFromSuffix(1).isRelative());
		assertEquals("/db/T/C", xpath.getPathWithoutNamespace());
		IXPath variable = new IXPath("$s/T");
		assertTrue(variable.hasVariable());
		assertEquals("s", IXPath.getVariableName(variable.getPathElm(0)));
		assertEquals(0, new IXPath("/a").createFromSuffix(1).getPathElementCount());
	}

	/**
	 * A file named in braces and followed by a colon is not counted as a step. The path after it
	 * is absolute, getPathWithoutNamespace drops the braced part, and getLocation gives the text
	 * inside the braces.
	 */
	@Test
	void aPathsFileNamespaceIsNoStep() {
		IXPath xpath = new IXPath("{/P1/SRC.dbm}:/SRCDB/SRC");
		assertFalse(xpath.isRelative());
		assertEquals("/SRCDB/SRC", xpath.getPathWithoutNamespace());
		assertEquals("/P1/SRC.dbm", xpath.getLocation(), "the file its namespace names");
	}

	/**
	 * transformNamespacePath removes the "ns:" prefix of the step but keeps the "{file}:" part on
	 * the path's value. createLocalPath gives the same path without that part and without its
	 * leading slash.
	 */
	@Test
	void aPathsFileStaysOnItsValueButNotInItsLocalForm() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", model("db", "T", "C")).setNamespaces("x");
		MSLMappingSpecification mapping = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(mapping);
		MSLPath path = path(null, "{/P1/SRC.dbm}:/ns:db/T");
		IXPath.transformNamespacePath(mapping, path, 1);
		assertEquals("{/P1/SRC.dbm}:/db/T", path.getValue());
		assertEquals("db/T", IXPath.createLocalPath(mapping, path));
	}

	/**
	 * Leaf extends Node, and Node extends Root; each class is in its own package.
	 */
	@Test
	void aResolverIsFoundThroughAnySuperType() {
		EPackage base = model("base", "Root");
		EPackage middle = model("middle", "Node");
		EPackage leaf = model("leaf", "Leaf");
		((EClass) middle.getEClassifier("Node")).getESuperTypes().add((EClass) base.getEClassifier("Root"));
		EClass leafClass = (EClass) leaf.getEClassifier("Leaf");
		leafClass.getESuperTypes().add((EClass) middle.getEClassifier("Node"));
		// The resolver is registered for package base only, yet it is returned for an instance of
		// Leaf, whose class reaches Root in base only through Node, two supertype steps away.
		MSLResolverRegistry registry = new MSLResolverRegistry();
		MSLDomainResolver resolver = new EcoreResolver();
		registry.addResolver(base, resolver);
		assertSame(resolver, registry.getResolver(org.eclipse.emf.ecore.util.EcoreUtil.create(leafClass)));
	}

	/**
	 * The input $s/T/C resolves, while the output $s/T/Missing does not exist in the model.
	 */
	@Test
	void validationReportsUnresolvedPathsAndCopyKeepsTheTree() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", model("db", "T", "C"));
		MSLMappingSpecification mapping = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(mapping);
		mapping.getInputs().add(path(null, "$s/T/C"));
		mapping.getOutputs().add(path(null, "$s/T/Missing"));

		List<String> errors = new ArrayList<>();
		MSLMappingValidatorVisitor validator = new MSLMappingValidatorVisitor();
		// Collects each reported message in a list, so the test can count the errors and read
		// their text.
		validator.setReportHandler(new IMSLReportHandler() {
			public void reportError(String message, MSLComponent component) { errors.add(message); }
			public MSLMappingRootSpecification getModel() { return root; }
			public void setModel(MSLMappingRootSpecification mslRoot) { }
			public void init() { }
		});
		// The visit from the root returns false, reports one error naming the path that does not
		// resolve, and marks the mapping as not valid.
		assertFalse(root.accept(validator, MSLMappingValidatorVisitor.NO_SIDE));
		assertEquals(1, errors.size(), errors.toString());
		assertTrue(errors.get(0).contains("$s/T/Missing"), errors.get(0));
		assertFalse(mapping.isValid());

		// The copy is made of a mapping that sits in a root, but its input path holds the full
		// path /db/T/C in place of $s/T/C.
		MSLMappingSpecification copy = (MSLMappingSpecification) new MSLCopyVisitor(mapping).copy();
		assertEquals(1, copy.getInputs().size());
		assertEquals("/db/T/C", ((MSLPath) copy.getInputs().get(0)).getValue(), "a copied path holds its full path");
	}

	/**
	 * The set holds a join carrying the annotation kind=user and one empty child mapping.
	 */
	@Test
	void aCopyIsTheStartsCopyAndKeepsItsJoinsAnnotations() {
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		MSLJoin join = MSLFactory.eINSTANCE.createMSLJoin();
		join.setValue("$a/ID = $b/ID");
		join.getAnnotations().put("kind", "user");
		set.getRefinements().add(join);
		set.getChildren().add(MSLFactory.eINSTANCE.createMSLMappingSpecification());

		// The copy starts at set, so it has the set's one child; its join keeps the annotation
		// entry.
		MSLMappingSpecification copy = (MSLMappingSpecification) new MSLCopyVisitor(set).copy();
		assertEquals(1, copy.getChildren().size(), "the copy of the start, not of its child");
		assertEquals("user", ((MSLJoin) copy.getRefinements().get(0)).getAnnotations().get("kind"));
	}

	/**
	 * Adding two mappings with one addAll gives the root mapping two nested map objects in the
	 * same order.
	 */
	@Test
	void mappingsAddedOrRemovedTogetherGetOrLoseTheirPeers() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification a = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		MSLMappingSpecification b = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().addAll(List.of(a, b));
		List<?> peers = MSLMappingModelHelper.getMSLMappingRoot(root).getNested();
		assertEquals(2, peers.size());
		assertSame(b.getMapObject(), peers.get(1));
		// peers was read once, before the removal, and is still the live list, so removing both
		// mappings in one call empties it.
		root.getChildren().removeAll(List.of(a, b));
		assertEquals(0, peers.size());
	}

	/**
	 * The function uses c and also mentions $sx, a name that only begins with s, so a renaming
	 * that matched prefixes would alter it.
	 */
	static MSLMappingSpecification modelWithOneMapping(MSLMappingRootSpecification root, String db) {
		resource(root, true, "s", model(db, "T", "C"));
		MSLMappingSpecification mapping = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(mapping);
		mapping.getInputs().add(path("c", "$s/T"));
		MSLFunction function = MSLFactory.eINSTANCE.createMSLFunction();
		function.setValue("trim($c/C) || $sx");
		mapping.getRefinements().add(function);
		return mapping;
	}

	/**
	 * Both models use the variable names s and c, so composing them needs b's names to be made
	 * distinct from a's.
	 */
	@Test
	void variablesOfComposedModelsAreMadeDistinct() {
		MSLMappingRootSpecification a = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		modelWithOneMapping(a, "db");
		MSLMappingRootSpecification b = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification mappingB = modelWithOneMapping(b, "db2");

		MSLVariableCollectorVisitor collectorA = new MSLVariableCollectorVisitor();
		a.accept(collectorA, null);
		MSLVariableCollectorVisitor collectorB = new MSLVariableCollectorVisitor();
		b.accept(collectorB, null);
		// The collector lists the resource's name before the mapping's variable: s, then c.
		assertEquals(List.of("s", "c"), new ArrayList<>(collectorA.getVariableNames()));
		// Given a's names and b's, the updater renames b's clashing names by adding 1, so s
		// becomes s1 and c becomes c1. It rewrites $s/T to $s1/T and $c/C to $c1/C, leaves $sx as
		// it is, and leaves model a unchanged.
		MSLVariableUpdaterVisitor updater = new MSLVariableUpdaterVisitor(collectorA.getVariableNames(), collectorB.getVariableNames());
		b.accept(updater, null);

		MSLPath pathB = (MSLPath) mappingB.getInputs().get(0);
		assertEquals("s1", ((MSLContent) b.getInputs().get(0)).getName());
		assertEquals("c1", pathB.getName());
		assertEquals("$s1/T", pathB.getValue());
		assertEquals("trim($c1/C) || $sx", ((MSLRefinement) mappingB.getRefinements().get(0)).getValue(), "only whole variable names change");
		assertEquals("s", ((MSLContent) a.getInputs().get(0)).getName(), "the other model keeps its names");

		// a copy into the composed model takes the names recorded for its model
		updater.getNewNameMappingByOldName(b, 1).put("c1", "c");
		// The map the updater returns for b and 1 is changed by hand so that c1 maps back to c;
		// the renaming copy of mappingB then names its path c, so the copy reads its names from
		// that map.
		MSLMappingSpecification copy = (MSLMappingSpecification) new MSLRenamingCopyVisitor(updater, mappingB).copy();
		assertEquals("c", ((MSLPath) copy.getInputs().get(0)).getName());
	}
}
