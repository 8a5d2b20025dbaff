package com.ibm.datatools.routines.dbservices.makers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

class ResultSetUtilityTest {

	/** A year-to-day datetime column of a result set, as the run shows it, gives the stored date. */
	@Test
	void yearToDayColumnShowsTheStoredDate() {
		Timestamp stored = Timestamp.valueOf("2001-02-03 00:00:00"); //$NON-NLS-1$
		ResultSetMetaData meta = (ResultSetMetaData) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ResultSetMetaData.class }, (p, m, a) -> "DATETIME YEAR TO DAY"); //$NON-NLS-1$
		ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ResultSet.class },
				(p, m, a) -> m.getName().equals("getMetaData") ? meta : stored); //$NON-NLS-1$
		assertEquals("2001-02-03", ResultSetUtility.getValueForTIMESTAMP(rs, 1, 100)); //$NON-NLS-1$
	}
}
