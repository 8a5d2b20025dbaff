/*
 * Runs Start Instance against an in-memory H2 database shaped like the administrative views
 * DB2_MEMBER and DB2_CF. Proxies chain a connection profile to a managed connection, its
 * IConnection, a ConnectionInfo and finally that shared JDBC connection. The cluster properties
 * are read through the profile, and a checkbox model of the members and CF is built from it. The
 * test then ticks member 0 and the CF, and expects one db2start command for each, in list order.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.startinstance;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListItemLabelProvider;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.query.CommonQuery;

/**
 * Start Instance on a pureScale database whose members and cluster caching facility the
 * connection read from its administrative views (an embedded database shaped like them).
 */
@SuppressWarnings("restriction")
public class StartInstancePureScaleTest {

	/** Member 0 and the CF ticked, member 1 not: each ticked one is started as what it is; the list shows each one's port. */
	@Test
	public void startsTheTickedMemberAsAMemberAndTheCfAsACf() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open,
		// so the tables made here stay visible to later queries.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:purescale;DB_CLOSE_DELAY=-1");
		try (Statement s = connection.createStatement()) {
			s.execute("CREATE SCHEMA IF NOT EXISTS SYSIBMADM");
			s.execute("CREATE TABLE SYSIBMADM.DB2_MEMBER(ID SMALLINT, HOME_HOST VARCHAR(255), CURRENT_HOST VARCHAR(255), STATE VARCHAR(32), ALERT VARCHAR(32),"
					+ " DB_PARTITION_NUM SMALLINT, LOGICAL_PORT SMALLINT, NETNAME VARCHAR(255))");
			// Both members have LOGICAL_PORT 0, so the port that the list shows for member 1 is 0,
			// as asserted below.
			s.execute("INSERT INTO SYSIBMADM.DB2_MEMBER VALUES (0, 'hosta', 'hosta', 'STARTED', 'NO', 0, 0, 'hosta'), (1, 'hostb', 'hostb', 'STARTED', 'NO', 1, 0, 'hostb')");
			s.execute("CREATE TABLE SYSIBMADM.DB2_CF(ID SMALLINT, CURRENT_HOST VARCHAR(255), STATE VARCHAR(32), ALERT VARCHAR(32))");
			s.execute("INSERT INTO SYSIBMADM.DB2_CF VALUES (128, 'hostcf', 'PRIMARY', 'NO')");
		}
		Properties properties = new Properties();
		properties.setProperty("com.ibm.dbtools.cme.db.instance", "db2inst1");
		ConnectionInfo info = proxy(ConnectionInfo.class, (name, args) -> "getSharedConnection".equals(name) ? connection : null);
		IConnection iconnection = proxy(IConnection.class, (name, args) -> "getRawConnection".equals(name) ? info : null);
		IManagedConnection managed = proxy(IManagedConnection.class, (name, args) -> "getConnection".equals(name) ? iconnection : null);
		// Both property getters return the same object, and setBaseProperties merges into it, so
		// anything stored through the profile is read back by the later getters. A managed
		// connection is given only for the CONNECTION_INFO_FACTORY key.
		IConnectionProfile profile = proxy(IConnectionProfile.class, (name, args) -> switch (name) {
			case "getProperties", "getBaseProperties" -> properties;
			case "setBaseProperties" -> { properties.putAll((Properties) args[0]); yield null; }
			case "getConnectionState" -> IConnectionProfile.CONNECTED_STATE;
			case "getManagedConnection" -> ConnectionService.CONNECTION_INFO_FACTORY.equals(args[0]) ? managed : null;
			default -> null;
		});
		// Runs before the model is built, so whatever it stores through setBaseProperties is
		// already in the shared properties.
		CommonQuery.getSDClusterProperties(profile);

		CheckBoxListSDClusterModel nodes = new CheckBoxListSDClusterModel(profile);
		nodes.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5);
		List<CheckBoxListItem> items = nodes.getCheckBoxList();
		assertEquals("0", new CheckBoxListItemLabelProvider(4).getText(items.get(1)));
		// Everything is deselected first, so only the two items ticked next are started and member
		// 1 stays out.
		nodes.selectAll(false);
		nodes.selectItem(items.get(0), true);
		nodes.selectItem(items.get(2), true);
		// The expected commands show that item 0 is member 0 and item 2 is the CF with ID 128.
		assertArrayEquals(new String[] { "db2start MEMBER 0", "db2start CF 128" }, new StartSDCommand(nodes).generateCommands());
	}

	/**
	 * Lets each proxy answer by method name alone; the arguments are there for setters.
	 */
	interface Answer { Object answer(String method, Object[] args); }

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Answer answer) {
		return (T) Proxy.newProxyInstance(StartInstancePureScaleTest.class.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> switch (method.getName()) {
					// hashCode and equals are answered by identity. A null return for these
					// primitive results would make the proxy throw a NullPointerException.
					case "hashCode" -> System.identityHashCode(p);
					case "equals" -> p == args[0];
					// Any method the answer does not know gets null, which would throw if that
					// method returns a primitive.
					default -> answer.answer(method.getName(), args);
				});
	}
}
