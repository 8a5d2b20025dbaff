package com.ibm.pdq.cmx.internal.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.pdq.cmx.internal.core.Processor;
import com.ibm.pdq.cmx.internal.core.ServerImpl;
import com.ibm.pdq.cmx.internal.metadata.DataBeanStatementExecution;
import com.ibm.pdq.cmx.internal.metadata.DataBeanTransactionExecution;
import com.ibm.pdq.cmx.server.ServerFactory;
import com.ibm.pdq.runtime.exception.LicenseException;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcDataSource;

/**
 * A monitor agent sends the transactions and statements of its data source, aggregated over an interval, to the
 * monitor's processor, which hands them to the event handler.
 */
class MonitorAgentTest {

	private ServerImpl server;
	private MonitorAgentImpl agent;

	@AfterEach
	void stop() {
		if (agent != null)
			agent.close();
		if (server != null)
			server.shutdown();
	}

	private static DataBeanTransactionExecution transaction(MonitorAgentImpl agent, String sql, int rows) {
		DataBeanTransactionExecution transaction = new DataBeanTransactionExecution();
		transaction.authid_ = "APP"; //$NON-NLS-1$
		transaction.clientInfoFields = new String[] { "joe", "ws1", "billing", null }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		agent.maskClientInfo(transaction.clientInfoFields);
		DataBeanStatementExecution statement = new DataBeanStatementExecution(agent, 1000);
		statement.setDriverData(new Object[] { sql, new long[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 } });
		statement.numRowsReturned_ = rows;
		transaction.statementExecutions_.add(statement);
		transaction.numRowsReturned_ = rows;
		return transaction;
	}

	@Test
	void theIntervalsTransactionsAndStatementsReachTheEventHandler() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		BlockingQueue<Object[]> events = new ArrayBlockingQueue<Object[]>(4);
		MonitorProcessorAS processor = new MonitorProcessorAS(1, Constants.PROCESSOR_VERSION, null);
		processor.register((procId, url, clientProtocol, data) -> events.add(data));
		server = new ServerImpl(port, true, "MonitorAgentTest"); //$NON-NLS-1$
		server.setProcessors(new Processor[] { processor });
		server.start();

		ProxiedJdbcDataSource dataSource = new ProxiedJdbcDataSource();
		// no interval of its own (no timer): the test sends the interval's data itself; the workstation is masked
		agent = new MonitorAgentImpl(Constants.PROCESSOR_VERSION, "127.0.0.1", port, 0, dataSource, null, null, "*", null, null); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(agent.isConnectionActive());
		agent.reportPostTransaction(transaction(agent, "select * from EMP", 3)); //$NON-NLS-1$
		agent.reportPostTransaction(transaction(agent, "select * from EMP", 4)); //$NON-NLS-1$
		agent.reportPostTransaction(transaction(agent, "select * from DEPT", 1)); //$NON-NLS-1$
		new PeriodicTask(agent).sendIntervalData(agent);

		Object[] data = events.poll(10, TimeUnit.SECONDS);
		assertEquals(dataSource.getDatasourceId(), ((Number) data[0]).intValue());
		// version 3: client information, end of unit of work client information and settings, connection, statements, transactions
		Object[] clientInfos = (Object[]) data[4];
		assertEquals(1, clientInfos.length);
		assertEquals("*", ((Object[]) clientInfos[0])[1]); //$NON-NLS-1$
		Object[] statements = (Object[]) data[8];
		assertEquals(2, statements.length);
		Object[] transactions = (Object[]) data[9];
		assertEquals(1, transactions.length);
		Object[] transaction = (Object[]) transactions[0];
		assertEquals("APP", transaction[0]); //$NON-NLS-1$
		// rows and executions of the three transactions of one key
		assertEquals(8, ((Number) transaction[13]).intValue());
		assertEquals(3, ((Number) transaction[14]).intValue());
	}

	@Test
	void monitoringReenabledWithTheSameIntervalSendsAgain() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		BlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();
		MonitorProcessorAS processor = new MonitorProcessorAS(1, Constants.PROCESSOR_VERSION, null);
		processor.register((procId, url, clientProtocol, data) -> events.add(data));
		server = new ServerImpl(port, true, "MonitorAgentTest"); //$NON-NLS-1$
		server.setProcessors(new Processor[] { processor });
		server.start();

		// an interval of one second, turned off and then on again with the same interval
		agent = new MonitorAgentImpl(Constants.PROCESSOR_VERSION, "127.0.0.1", port, 1, new ProxiedJdbcDataSource(), null, null, null, null, null); //$NON-NLS-1$
		agent.update(Constants.PROCESSOR_VERSION, 0, "127.0.0.1", port, 0, 1, null, null, null, null, null); //$NON-NLS-1$
		Thread.sleep(200);
		events.clear();
		agent.update(Constants.PROCESSOR_VERSION, 1, "127.0.0.1", port, 0, 1, null, null, null, null, null); //$NON-NLS-1$
		assertNotNull(events.poll(10, TimeUnit.SECONDS));
	}

	@Test
	void theMonitorServerNeedsItsLicence() {
		assertThrows(LicenseException.class, () -> ServerFactory.createMonitorServer(0, true, 1, 3));
	}
}
