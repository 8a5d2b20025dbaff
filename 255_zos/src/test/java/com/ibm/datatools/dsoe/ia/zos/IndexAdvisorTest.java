package com.ibm.datatools.dsoe.ia.zos;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;

/**
 * The query index advisor (which runs the workload index advisor of wia on its one statement) checks
 * its connection before any work: a lost connection fails, in the synchronous and the asynchronous run.
 */
public class IndexAdvisorTest
{
	@Test
	void aLostConnectionFailsBeforeTheAnalysis() throws Exception
	{
		IndexAdvisor advisor = new IndexAdvisor();
		assertTrue(advisor.initialize(null));
		Connection con = DriverManager.getConnection("jdbc:h2:mem:ia");
		con.close();
		assertThrows(ConnectionFailException.class, () -> advisor.process(con, null, null));
		assertThrows(ConnectionFailException.class, () -> advisor.asyncProcess(null, null, null, null));
	}
}
