/*
 * Checks RelationshipDiagramHelper's selection bookkeeping for foreign keys. Adding a foreign key
 * puts its referenced table into the selection list once, even when it is added twice. Removing it
 * takes the table out again. A foreign key with no referenced table adds nothing.
 */
package com.ibm.datatools.diagram.internal.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** Choosing a foreign key in the overview dialog chooses the table it refers to. */
class RelationshipDiagramHelperTest {

	@Test
	void foreignKeyBringsInItsReferencedTableOnce() {
		PersistentTable parent = SQLTablesFactory.eINSTANCE.createPersistentTable();
		PersistentTable child = SQLTablesFactory.eINSTANCE.createPersistentTable();
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		// The child table owns the key and the parent is the referenced table; only the parent is
		// expected in the selection.
		fk.setReferencedTable(parent);
		child.getConstraints().add(fk);
		RelationshipDiagramHelper helper = new RelationshipDiagramHelper();
		List selection = new ArrayList();

		helper.addRelationshipTarget(selection, fk);
		// A second add of the same key leaves a single entry.
		helper.addRelationshipTarget(selection, fk);
		assertEquals(List.of(parent), selection);

		helper.removedRelationshipTarget(selection, fk);
		assertTrue(selection.isEmpty());
	}

	@Test
	void unresolvedForeignKeyBringsInNothing() {
		// No referenced table is set, so the helper has no target to add.
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		List selection = new ArrayList();

		new RelationshipDiagramHelper().addRelationshipTarget(selection, fk);
		assertTrue(selection.isEmpty());
	}
}
