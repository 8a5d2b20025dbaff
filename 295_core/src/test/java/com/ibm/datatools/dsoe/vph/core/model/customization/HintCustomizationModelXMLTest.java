/*
 * Checks that a plan hint customization survives a round trip through XML. The first test builds a
 * z/OS V10 model with one statement and two rules. One rule sets the access type of T1 to I. The
 * other gives query block 1 a join sequence: an NLJOIN operator with T1 on the left and T2 on the
 * right. The test writes the model with toXML, reads it back through the factory, and compares
 * platform, version, statement text, rule settings and tree shape. The second test checks how
 * platform and version codes map to their types.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;

import org.junit.jupiter.api.Test;

/** A plan hint customization saved as XML reads back with its statement, rules and join sequence tree. */
class HintCustomizationModelXMLTest {

	/**
	 * Builds a new identifier on each call, so the isSame checks below only pass if identifiers
	 * are compared by their TABLE_NAME and QBLOCKNO properties rather than by identity.
	 */
	private static ITableReferenceIdentifier table(String name) {
		ITableReferenceIdentifier id = VPHModelFactory.newTableReferenceIdentifierInstance();
		id.getTableIdentiferPropertyContainer().addProperty("TABLE_NAME", name);
		id.getTableIdentiferPropertyContainer().addProperty("QBLOCKNO", "1");
		return id;
	}

	@Test
	void aSavedCustomizationReadsBack() throws Exception {
		IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance();
		model.setPlatform(DBPlatform.ZOS);
		model.setVersion(DBVersion.V10);
		IStatementHintCustomization stmt = HintCustomizationModelFactory
				.newStatementHintCustomizationInstance("SELECT * FROM T1, T2 WHERE T1.A = T2.A");
		model.getStatementList().add(stmt);

		ITableAccessRelatedCustomizationRule access = HintCustomizationModelFactory.newTableAccessRelatedCustomizationRule();
		access.setId("1");
		access.setTableReference(table("T1"));
		access.getSettings().addProperty("ACCESSTYPE", "I");
		stmt.getPlanLevelRules().add(access);

		IJoinSequenceRelatedCustomizationRule join = HintCustomizationModelFactory.newJoinSequenceRelatedCustomizationRuleInstance();
		join.setId("2");
		join.setQbno("1");
		IOperatorNode nl = HintCustomizationModelFactory.newOperatorNodeInstance();
		nl.getSettings().addProperty("METHOD", "NLJOIN");
		ITableReferenceNode t1 = HintCustomizationModelFactory.newTableReferenceNodeInstance();
		t1.setTableReferenceIdentifier(table("T1"));
		ITableReferenceNode t2 = HintCustomizationModelFactory.newTableReferenceNodeInstance();
		t2.setTableReferenceIdentifier(table("T2"));
		nl.setLeft(t1);
		nl.setRight(t2);
		join.getRoots().add(nl);
		stmt.getPlanLevelRules().add(join);

		// The model read back is built only from the XML text, so every assertion below checks
		// what was written and parsed.
		IHintCustomizationModel read = HintCustomizationModelFactory.newHintCustomizationModelInstance(model.toXML());

		assertEquals(DBPlatform.ZOS, read.getPlatform());
		assertEquals(DBVersion.V10, read.getVersion());
		IStatementHintCustomization s = read.getStatementList().get(0);
		assertEquals("SELECT * FROM T1, T2 WHERE T1.A = T2.A", s.getStatementText());
		// The casts at index 0 and 1 rely on the plan level rules reading back in the order they
		// were added: access rule first, join rule second.
		ITableAccessRelatedCustomizationRule a = (ITableAccessRelatedCustomizationRule) s.getPlanLevelRules().get(0);
		assertTrue(a.getTableReference().isSame(table("T1")));
		assertEquals("I", a.getSettings().findPropertyByName("ACCESSTYPE").getValue());
		IJoinSequenceRelatedCustomizationRule j = (IJoinSequenceRelatedCustomizationRule) s.getPlanLevelRules().get(1);
		assertEquals("1", j.getQbno());
		IOperatorNode root = (IOperatorNode) j.getRoots().get(0);
		assertEquals("NLJOIN", root.getSettings().findPropertyByName("METHOD").getValue());
		// Left and right must come back on the same sides, with T1 on the left and T2 on the
		// right.
		assertTrue(((ITableReferenceNode) root.getLeft()).getTableReferenceIdentifier().isSame(table("T1")));
		assertTrue(((ITableReferenceNode) root.getRight()).getTableReferenceIdentifier().isSame(table("T2")));
	}

	@Test
	void unknownSavedTypesReadAsUnknown() {
		// The test expects the code "7" and a null version code both to map to the UNKNOWN type
		// instead of throwing.
		assertEquals(DBPlatform.UNKNOWN_PLATFORM, DBPlatform.toType("7"));
		assertEquals(DBVersion.UNKNOWN_VERSION, DBVersion.toType(null));
		// For V9, getType followed by toType gives back the same version.
		assertEquals(DBVersion.V9, DBVersion.toType(DBVersion.V9.getType()));
	}
}
