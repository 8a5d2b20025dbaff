package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/** The schema filter of the explain table configuration. */
class ExplainTableManagerTest {

	/** LIKE with a prefix pattern keeps the schemas that start with the prefix, as SQL does. */
	@Test
	void aLikeFilterKeepsOnlyTheSchemasStartingWithThePrefix() {
		Properties filter = new Properties();
		filter.setProperty("OPERATOR", "LIKE"); //$NON-NLS-1$ //$NON-NLS-2$
		filter.setProperty("VALUE", "DB%"); //$NON-NLS-1$ //$NON-NLS-2$
		assertArrayEquals(new String[] { "DB2INST1", "DBA" }, //$NON-NLS-1$ //$NON-NLS-2$
				ExplainTableManager.applyFilterCondition(new String[] { "DB2INST1", "MYDB2", "DBA", "ADB" }, filter)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
