package com.ibm.datatools.dsoe.waqtbe;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.waqt.WAQTConfiguration;
import com.ibm.datatools.dsoe.waqt.impl.WorkloadAQTAnalysisInfoImpl;
import com.ibm.datatools.dsoe.waqtbe.impl.WorkloadAQTAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workload accelerator advisor's run as its thread runs it (the analysis info generator), on an
 * in-memory database that is no DB2 for z/OS: the run fails in the index advisor's setup (its special
 * registers), and the caller is told.
 */
class WorkloadAQTAdvisorTest {

	private Connection conn;

	@BeforeEach
	void setUp() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:waqtadv;MODE=DB2");
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.close();
	}

	private static Workload workload() {
		return (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(proxy, method, args) -> method.getName().equals("getName") ? "W1" : null);
	}

	/** a run that fails ends ABEND, the caller told with the error, the analysis info ABEND too */
	@Test
	void aFailedRunTellsTheCallerWithItsError() throws Exception {
		WorkloadAQTAnalysisInfoGenerator generator = new WorkloadAQTAnalysisInfoGenerator(conn, new Properties());
		WorkloadAQTAnalysisInfoImpl info = generator.generate();
		assertEquals(EventStatusType.RUNNING, info.getStatus());
		assertNotNull(info.getBeginTS());

		List<Notification> notes = new ArrayList<Notification>();
		generator.generate(conn, workload(), new WAQTConfiguration(), n -> notes.add(n));
		assertEquals(1, notes.size());
		assertEquals(EventStatusType.ABEND, notes.get(0).message);
		assertTrue(notes.get(0).data instanceof DSOEException, String.valueOf(notes.get(0).data));
		assertEquals(EventStatusType.ABEND, info.getStatus());
		assertNotNull(info.getEndTS());
	}

	/** a workload without a name is not analyzed */
	@Test
	void aWorkloadWithoutANameIsRefused() {
		Workload unnamed = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(proxy, method, args) -> null);
		assertThrows(IllegalArgumentException.class, () -> new WorkloadAQTAdvisor().asyncProcess(conn, unnamed, new Properties(), n -> {
		}));
	}
}
