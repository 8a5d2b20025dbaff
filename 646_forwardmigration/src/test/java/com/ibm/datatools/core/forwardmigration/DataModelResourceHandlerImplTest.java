/*
 * Builds a small Ecore model in memory: tables contain columns and keys, keys and columns name
 * each other two ways, and columns name each other one way. The mapper swaps columns A and B for
 * new vendor columns and leaves C alone. The checks cover place, name, id and both kinds of
 * references after postLoad.
 */
package com.ibm.datatools.core.forwardmigration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;

/** The replacing of old objects by new ones: values, place, id and the references to them. */
class DataModelResourceHandlerImplTest {

	private final EcoreFactory f = EcoreFactory.eINSTANCE;
	private final EPackage pkg = f.createEPackage();
	private final EClass table = f.createEClass(), column = f.createEClass(), vendorColumn = f.createEClass(),
			key = f.createEClass();
	private final EAttribute name = f.createEAttribute();
	private final EReference columns = f.createEReference(), keyColumns = f.createEReference(),
			columnKeys = f.createEReference(), keys = f.createEReference(), sameAs = f.createEReference();

	DataModelResourceHandlerImplTest() {
		pkg.setName("m");
		pkg.setNsURI("urn:m");
		table.setName("Table");
		column.setName("Column");
		vendorColumn.setName("VendorColumn");
		// Being a subtype, the vendor column has every feature of the column, so the handler
		// copies name, keys and sameAs instead of skipping them.
		vendorColumn.getESuperTypes().add(column);
		key.setName("Key");
		name.setName("name");
		name.setEType(EcorePackage.Literals.ESTRING);
		column.getEStructuralFeatures().add(name);
		columns.setName("columns");
		columns.setEType(column);
		columns.setContainment(true);
		// An upper bound of -1 makes the reference many-valued.
		columns.setUpperBound(-1);
		keys.setName("keys");
		keys.setEType(key);
		keys.setContainment(true);
		keys.setUpperBound(-1);
		table.getEStructuralFeatures().add(columns);
		table.getEStructuralFeatures().add(keys);
		// a key's columns and a column's keys are two sides of one reference
		keyColumns.setName("columns");
		keyColumns.setEType(column);
		keyColumns.setUpperBound(-1);
		columnKeys.setName("keys");
		columnKeys.setEType(key);
		columnKeys.setUpperBound(-1);
		// Each side names the other as opposite, so adding to one list updates the other.
		keyColumns.setEOpposite(columnKeys);
		columnKeys.setEOpposite(keyColumns);
		key.getEStructuralFeatures().add(keyColumns);
		column.getEStructuralFeatures().add(columnKeys);
		// a one-way reference between columns
		sameAs.setName("sameAs");
		sameAs.setEType(column);
		column.getEStructuralFeatures().add(sameAs);
		pkg.getEClassifiers().addAll(List.of(table, column, vendorColumn, key));
	}

	@SuppressWarnings("unchecked")
	private List<EObject> list(EObject o, EReference r) {
		return (List<EObject>) o.eGet(r);
	}

	/**
	 * Appends a named column to the table, so columns stand in creation order.
	 */
	private EObject column(EObject t, String n) {
		EObject c = EcoreUtil.create(column);
		c.eSet(name, n);
		list(t, columns).add(c);
		return c;
	}

	@Test
	void oldObjectsGiveWayToNewOnesInPlaceWithTheirValuesIdsAndReferences() {
		// With UUIDs on, objects added to the resource get generated ids, which lets the test read
		// b's id.
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("file:/t.dbm")) {
			protected boolean useUUIDs() {
				return true;
			}
		};
		EObject t = EcoreUtil.create(table);
		resource.getContents().add(t);
		EObject a = column(t, "A"), b = column(t, "B"), c = column(t, "C");
		EObject k = EcoreUtil.create(key);
		list(t, keys).add(k);
		// The key lists b before a; after both are replaced it must still list each new column
		// once.
		list(k, keyColumns).addAll(List.of(b, a));
		a.eSet(sameAs, b); // held by an object replaced before the one it names
		c.eSet(sameAs, a);
		// Read before the handler runs, as b loses its id to its replacement.
		String idOfB = resource.getID(b);

		DataModelResourceHandlerImpl handler = new DataModelResourceHandlerImpl() {
			protected EObjectMapper getEObjectMapper() {
				return new EObjectMapper() {
					public void process(EObject o) {
						// Pairs a and b, in tree order, each with an empty vendor column; C is
						// left out.
						if (o.eClass() == column && !"C".equals(o.eGet(name))) {
							oldEObjects.add(o);
							newEObjects.add(EcoreUtil.create(vendorColumn));
						}
					}
				};
			}
		};
		handler.postLoad((XMLResource) resource);

		List<EObject> cols = list(t, columns);
		assertEquals(3, cols.size());
		assertSame(vendorColumn, cols.get(0).eClass());
		assertSame(vendorColumn, cols.get(1).eClass());
		assertSame(c, cols.get(2), "an object the mapper passes over stays");
		assertEquals("A", cols.get(0).eGet(name));
		assertEquals("B", cols.get(1).eGet(name));
		assertSame(cols.get(1), resource.getEObject(idOfB), "the new object answers to the old one's id");
		// The old column no longer sits in the table.
		assertNull(a.eContainer());
		// the key now names the new columns, each once, and they name the key
		List<EObject> keyCols = list(k, keyColumns);
		assertEquals(2, keyCols.size());
		assertTrue(keyCols.containsAll(List.of(cols.get(0), cols.get(1))));
		assertEquals(List.of(k), list(cols.get(1), columnKeys));
		assertTrue(list(a, columnKeys).isEmpty());
		// a's one-way reference to b was copied to the new A, then pointed at the new B when b was
		// replaced.
		assertSame(cols.get(1), cols.get(0).eGet(sameAs));
		// c was not replaced, so its reference to a now names the new A.
		assertSame(cols.get(0), c.eGet(sameAs));
	}
}
