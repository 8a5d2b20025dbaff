/*
 * Exercises DataModelResource against a small Ecore package built in memory: a Table with a name,
 * a kind that has a default, and contained parts. Each test writes XMI text to a temporary file
 * and loads it through a resource set that knows the package. The tests cover reading and ordering
 * the version mark, the current version written on save, a failed save leaving the file unchanged,
 * which values count as explicitly set, and when save listeners are called.
 */
package com.ibm.datatools.internal.core.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A data model file's version (read, compared, written) and the values the file gave. */
class DataModelResourceTest {

	/**
	 * JUnit supplies a new temporary directory for each test.
	 */
	@TempDir
	Path dir;

	/**
	 * JUnit makes a new instance for each test, so this metamodel, including the link the
	 * failing-save test adds, is never shared between tests.
	 */
	private final EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
	private final EClass table = EcoreFactory.eINSTANCE.createEClass();
	private final EAttribute name = EcoreFactory.eINSTANCE.createEAttribute();
	private final EAttribute kind = EcoreFactory.eINSTANCE.createEAttribute();
	private final EReference parts = EcoreFactory.eINSTANCE.createEReference();

	DataModelResourceTest() {
		pkg.setName("m");
		pkg.setNsPrefix("m");
		pkg.setNsURI("urn:m");
		table.setName("Table");
		name.setName("name");
		name.setEType(EcorePackage.Literals.ESTRING);
		kind.setName("kind");
		kind.setEType(EcorePackage.Literals.ESTRING);
		// With this default, a part that leaves kind out still reads "ALWAYS" but does not count
		// as explicitly set.
		kind.setDefaultValueLiteral("ALWAYS");
		parts.setName("parts");
		parts.setEType(table);
		parts.setContainment(true);
		// An upper bound of -1 makes parts many-valued, so eGet returns a list.
		parts.setUpperBound(-1);
		table.getEStructuralFeatures().addAll(List.of(name, kind, parts));
		pkg.getEClassifiers().add(table);
	}

	private DataModelResource load(String text) throws Exception {
		// The nanoTime suffix gives every load its own file, so the two loads in one test never
		// overwrite each other.
		File file = dir.resolve("m" + System.nanoTime() + ".dbm").toFile();
		Files.writeString(file.toPath(), text);
		return load(file);
	}

	private DataModelResource load(File file) throws Exception {
		ResourceSet set = new ResourceSetImpl();
		// Registering the package under "urn:m" lets the m: prefix in the test files resolve to
		// this metamodel.
		set.getPackageRegistry().put(pkg.getNsURI(), pkg);
		DataModelResource resource = new DataModelResource(URI.createFileURI(file.getPath()));
		set.getResources().add(resource);
		resource.load(Collections.emptyMap());
		return resource;
	}

	/**
	 * Builds a UTF-8 declaration, then the given mark (empty or a whole processing-instruction
	 * line), then table t1 with parts p1, which sets kind, and p2, which does not.
	 */
	private static String file(String versionMark) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + versionMark
				+ "<m:Table xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:m=\"urn:m\" xmi:id=\"t1\" name=\"T\">\n"
				+ "  <parts xmi:id=\"p1\" name=\"A\" kind=\"BY_DEFAULT\"/>\n"
				+ "  <parts xmi:id=\"p2\" name=\"B\"/>\n</m:Table>\n";
	}

	@Test
	void aFilesVersionIsReadAndComparedAsTheDataToolsPlatformOrdersVersions() throws Exception {
		DataModelResource old = load(file("<?dataModel version=\"" + ModelVersion.DTP_2010_10.getURIString() + "\"?>\n"));
		assertSame(ModelVersion.DTP_2010_10, old.getVersion());
		assertTrue(old.getVersion().compareTo(ModelVersion.DTP_2011_4Q) < 0);
		assertEquals("T", ((EObject) old.getContents().get(0)).eGet(name));

		// a version of the right form not known here is a newer one: no migration touches it
		DataModelResource newer = load(file("<?dataModel version=\"http://www.ibm.com/com.ibm.datatools.core/model/data/9.0.0.0\"?>\n"));
		// A version URI of the right form that is not among the known versions loads as
		// VALID_PATTERN, which orders after the current version.
		assertSame(ModelVersion.VALID_PATTERN, newer.getVersion());
		assertTrue(newer.getVersion().compareTo(ModelVersion.CURRENT_VERSION) > 0);

		// a file without a version is older than all
		DataModelResource none = load(file(""));
		// With no mark the version pattern matches nothing, so the version is UNKNOWN, which
		// orders before the oldest known version.
		assertSame(ModelVersion.UNKNOWN, none.getVersion());
		assertTrue(none.getVersion().compareTo(ModelVersion.DTP_752) < 0);
	}

	@Test
	void aSavedFileCarriesTheCurrentVersion() throws Exception {
		DataModelResource old = load(file("<?dataModel version=\"" + ModelVersion.DTP_752.getURIString() + "\"?>\n"));
		old.save(Collections.emptyMap());
		// doSave sets the version to current whatever the file held before.
		assertSame(ModelVersion.CURRENT_VERSION, old.getVersion());

		File saved = new File(old.getURI().toFileString());
		String text = Files.readString(saved.toPath());
		// The declaration must still come first, because doSave copies it up to "?>" before
		// inserting the mark.
		assertTrue(text.startsWith("<?xml"), text);
		assertTrue(text.contains(ModelVersion.CURRENT_VERSION.getURIString()), text);
		DataModelResource again = load(saved);
		assertSame(ModelVersion.CURRENT_VERSION, again.getVersion());
		// Both parts survive the round trip through save and load.
		assertEquals(2, ((List<?>) ((EObject) again.getContents().get(0)).eGet(parts)).size());
	}

	@Test
	void aSaveThatFailsLeavesTheFileAsItWas() throws Exception {
		EReference link = EcoreFactory.eINSTANCE.createEReference();
		link.setName("link");
		link.setEType(table);
		table.getEStructuralFeatures().add(link);
		DataModelResource resource = load(file(""));
		Path path = new File(resource.getURI().toFileString()).toPath();
		String before = Files.readString(path);
		// a reference to an object in no resource: the save fails
		((EObject) resource.getContents().get(0)).eSet(link, EcoreUtil.create(table));
		// The dangling reference makes serialization fail before anything is written, so the file
		// text is unchanged.
		assertThrows(java.io.IOException.class, () -> resource.save(Collections.emptyMap()));
		assertEquals(before, Files.readString(path));
	}

	@Test
	void onlyValuesTheFileGaveAreExplicitlySet() throws Exception {
		DataModelResource resource = load(file(""));
		EObject a = resource.getEObject("p1"), b = resource.getEObject("p2");
		// p1 gives kind, so it is set; p2 omits kind and gives name; an object never loaded has no
		// id here, so it is false.
		assertTrue(resource.isExplicitlySet(a, kind));
		assertFalse(resource.isExplicitlySet(b, kind));
		assertTrue(resource.isExplicitlySet(b, name));
		assertFalse(resource.isExplicitlySet(EcoreUtil.create(table), name));
	}

	@Test
	void theSaveListenersOfAResourceHearOfItsSaveBeforeAndAfterTheFileIsWritten() throws Exception {
		DataModelResource resource = load(file("<?dataModel version=\"" + ModelVersion.DTP_752.getURIString() + "\"?>\n"));
		// other has no listener, so saving it must add nothing to heard.
		DataModelResource other = load(file(""));
		Path path = new File(resource.getURI().toFileString()).toPath();
		List<String> heard = new java.util.ArrayList<String>();
		ISaveListener listener = new ISaveListener() {
			public void savingStart(org.eclipse.emf.ecore.resource.Resource r) {
				// At savingStart the file still holds the old mark; at savingEnd it has been
				// written with the current one.
				heard.add("start " + (r == resource) + " " + read(path).contains(ModelVersion.CURRENT_VERSION.getURIString()));
			}

			public void savingEnd(org.eclipse.emf.ecore.resource.Resource r) {
				heard.add("end " + (r == resource) + " " + read(path).contains(ModelVersion.CURRENT_VERSION.getURIString()));
			}
		};
		SaveListener.INSTANCE.registerSaveListener(resource, listener);
		try {
			other.save(Collections.emptyMap());
			resource.save(Collections.emptyMap());
		} finally {
			// The singleton outlives the test, so the listener is removed even when a save throws.
			SaveListener.INSTANCE.unregisterSaveListener(resource, listener);
		}
		assertEquals(List.of("start true false", "end true true"), heard);
	}

	/**
	 * Wraps the checked exception because the listener methods cannot throw it.
	 */
	private static String read(Path path) {
		try {
			return Files.readString(path);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
