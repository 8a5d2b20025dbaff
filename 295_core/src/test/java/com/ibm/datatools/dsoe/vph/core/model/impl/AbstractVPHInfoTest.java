/*
 * Checks that a statement's plan hint information saved to a directory reads back the same. The
 * context's general properties and its explain properties must come back in their own containers.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A statement's plan hint information saved to a file reads back as it was saved. */
class AbstractVPHInfoTest {

	@Test
	void aSavedInfoReadsBackWithItsExplainPropertiesKeptApart(@TempDir Path dir) throws Exception {
		// An empty anonymous subclass is enough to make an instance; the second instance starts
		// empty and is filled only by load.
		AbstractVPHInfo info = new AbstractVPHInfo() {
		};
		info.setStatus(SQLInfoStatus.COMPLETED);
		info.setSqlText("SELECT * FROM T1");
		info.getContextInfo().setSelectedQbclock("1");
		info.getContextInfo().setSelectedPresentationType(GraphPresentationType.JOIN_GRAPH);
		info.getContextInfo().getProperties().addProperty("SCHEMA", "ADM1");
		info.getContextInfo().getExplainProperties().addProperty("QUERYNO", "10");

		AbstractVPHInfo read = new AbstractVPHInfo() {
		};
		// load takes what save returns for the given directory, so both calls must use the same
		// instance of that result.
		read.load(info.save(dir.toString()));

		// A size of exactly 1 in each container shows that SCHEMA and QUERYNO did not land in both
		// containers.
		assertEquals(1, read.getContextInfo().getProperties().getAllProperties().size());
		assertEquals("ADM1", read.getContextInfo().getProperties().findPropertyByName("SCHEMA").getValue());
		assertEquals(1, read.getContextInfo().getExplainProperties().getAllProperties().size());
		assertEquals("10", read.getContextInfo().getExplainProperties().findPropertyByName("QUERYNO").getValue());
	}
}
