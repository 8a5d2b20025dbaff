package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLRelationshipInfo;

import org.junit.jupiter.api.Test;

/** What a relationship tool's creation passes on: the two ends of the relationship, both required. */
class CreationInfoTest {

	@Test
	void aRelationshipToolKnowsItsEnds() {
		Object source = new Object();
		Object target = new Object();
		SQLRelationshipInfo info = new SQLRelationshipInfo(source, target);
		assertSame(source, info.getSourcePsmElement());
		assertSame(target, info.getTargetPsmElement());
		assertThrows(IllegalArgumentException.class, () -> new SQLRelationshipInfo(source, null));
	}
}
