/*
 * Checks that linked model objects stay in step: a storage space is found by name once added to a
 * database, a link set from one end shows up on the other, removing a fragment clears its back
 * link, and a value set by feature literal reads back through its getter.
 */
package com.ibm.db.models.informix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.informix.constraints.ConstraintsFactory;
import com.ibm.db.models.informix.constraints.ConstraintsPackage;
import com.ibm.db.models.informix.constraints.InformixPrimaryKey;
import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.schema.SchemaFactory;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.storage.StorageFactory;
import com.ibm.db.models.informix.tables.InformixExpressionFragment;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesFactory;

class InformixModelTest {

	@Test
	void storageSpacesTablesAndFragmentsStayInStep() {
		InformixDatabase db = SchemaFactory.eINSTANCE.createInformixDatabase();
		InformixStorageSpace space = StorageFactory.eINSTANCE.createInformixStorageSpace();
		space.setName("datadbs");
		db.getDbspaces().add(space);
		// Lookup by name returns the added space itself, and null for a name never added.
		assertSame(space, db.getDbspace("datadbs"));
		assertNull(db.getDbspace("rootdbs"));

		InformixTable table = TablesFactory.eINSTANCE.createInformixTable();
		// Only the table's side is set here; the storage space's tables list is filled in as the
		// opposite end.
		table.setStorageSpace(space);
		assertTrue(space.getTables().contains(table));
		InformixExpressionFragment fragment = TablesFactory.eINSTANCE.createInformixExpressionFragment();
		fragment.setTable(table);
		assertTrue(table.getFragments().contains(fragment));
		// Fragments is a containment list, so removing the fragment also resets its table
		// reference to null.
		table.getFragments().remove(fragment);
		assertNull(fragment.getTable());

		InformixPrimaryKey pk = ConstraintsFactory.eINSTANCE.createInformixPrimaryKey();
		pk.eSet(ConstraintsPackage.Literals.INFORMIX_TABLE_CONSTRAINT__CONSTRAINT_MODE, 2);
		assertEquals(2, pk.getConstraintMode());
	}
}
