/*
 * Builds one relationship with a parent end and a child end, then reads each end label's print
 * string both with its diagram option set and with no flags.
 */
package com.ibm.datatools.diagram.logical.internal.ie.parsers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

/**
 * The labels of an IE relationship's ends: the child's cardinality and the parent's verb phrase,
 * shown only with their diagram options.
 */
class RelationshipEndParserTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void childCardinalityAndParentRole() {
		Relationship relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();
		RelationshipEnd parent = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		parent.setVerbPhrase("places"); //$NON-NLS-1$
		RelationshipEnd child = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		child.setCardinality(CardinalityType.ONE_LITERAL);
		// Added parent first, child second: the parent parser prints the first end's verb phrase
		// and the cardinality parser the second end's cardinality.
		relationship.getRelationshipEnds().add(parent);
		relationship.getRelationshipEnds().add(child);
		EObjectAdapter element = new EObjectAdapter(relationship);

		// ONE_LITERAL prints as "1" when cardinality is shown.
		assertEquals("1", RelationshipChildCardinalityParser.INSTANCE.getPrintString(element, DataParserOptions.SHOW_CARDINALITY.intValue())); //$NON-NLS-1$
		// With no flags the label is an empty string, not null.
		assertEquals("", RelationshipChildCardinalityParser.INSTANCE.getPrintString(element, 0)); //$NON-NLS-1$
		// a range kept on the end wins over its cardinality type
		child.setMinCardinality("2"); //$NON-NLS-1$
		child.setMaxCardinality("5"); //$NON-NLS-1$
		// Min 2 and max 5 print as "2..5".
		assertEquals("2..5", RelationshipChildCardinalityParser.INSTANCE.getPrintString(element, DataParserOptions.SHOW_CARDINALITY.intValue())); //$NON-NLS-1$

		assertEquals("places", RelationshipParentParser.INSTANCE.getPrintString(element, DataParserOptions.SHOW_ROLE_NAMES.intValue())); //$NON-NLS-1$
		assertEquals("", RelationshipParentParser.INSTANCE.getPrintString(element, 0)); //$NON-NLS-1$
	}
}
