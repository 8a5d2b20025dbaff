/*
 * Builds a two-procedure cycle in an SQLObjectTree, where A has child B and B has child A, and
 * checks that getDescendantsOf(A) still returns a finite list with each procedure once.
 */
package com.ibm.datatools.om.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.Test;

class SQLObjectTreeTest {

    @Test
    void twoProceduresThatCallEachOtherAreEachOthersDescendants() {
        Procedure a = SQLRoutinesFactory.eINSTANCE.createProcedure();
        a.setName("A");
        Procedure b = SQLRoutinesFactory.eINSTANCE.createProcedure();
        b.setName("B");
        SQLObjectTree tree = new SQLObjectTree();
        // Each procedure is added as a parent before it is given a child, so both are nodes of the
        // tree when the edges are made.
        tree.addParent(a);
        tree.addChild(a, b);
        tree.addParent(b);
        tree.addChild(b, a);
        // A comes first, then B; following B back to A adds no second A.
        assertArrayEquals(new SQLObject[] { a, b }, tree.getDescendantsOf(a));
    }
}
