package com.ibm.datatools.routines.dbservices.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PSMUtilTest {

	/** A colon that no BEGIN follows, and no later colon, leaves the DDL as it is. */
	@Test
	void ddlWithoutALabelIsNotTruncated() {
		String ddl = "CREATE PROCEDURE P1 () LANGUAGE SQL SET V = :H; BEGIN END"; //$NON-NLS-1$
		assertEquals(ddl, PSMUtil.truncateDDL(ddl));
	}
}
