/*
 * Tests the application settings providers. The factory picks a provider from a product name and a
 * version string, and a provider turns the properties of the profile's connection nature into SQL
 * statements and runs them on a JDBC connection. Updating a profile whose connection profile is
 * not known resets the schema. In-memory Derby databases serve as the live connection, and a
 * dynamic proxy over a connection records every statement a provider creates, so the test can
 * check that each one is closed.
 */
package com.ibm.datatools.server.profile.framework.core.appsettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Luw82ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Luw91ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Luw95ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Luw97ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Z81ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.db2.Z91ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.derby.DerbyApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.ids.IDSApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.oracle.OracleApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.Zv9ApplicationSettingsProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;

import java.sql.Connection;
import java.sql.DriverManager;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.Test;

class ApplicationSettingsTest {

	/**
	 * Common prefix of the setting keys the providers read; a full key is this plus the setting
	 * name, such as currentSchema.
	 */
	private static final String KEY = "com.ibm.datatools.server.profile.framework.core.appsettings.";

	/**
	 * Builds a profile with the given product and version and a single nature carrying the
	 * connection nature id, which is the nature the providers and props read from; it starts with
	 * no properties.
	 */
	private static IServerProfile profile(String product, String version) {
		IServerProfile profile = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfile();
		profile.setName("p");
		profile.setProduct(product);
		profile.setVersion(version);
		IServerProfileNature nature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
		nature.setNatureId("com.ibm.datatools.server.profile.framework.core.dbconnection.nature");
		profile.getNatures().add(nature);
		return profile;
	}

	/**
	 * Returns the map view of the nature's EMap, so puts made through it land in the profile the
	 * provider is later given.
	 */
	private static Map<String, String> props(IServerProfile profile) {
		return profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
	}

	@Test
	void derbySettingsAreAppliedToTheConnection() throws Exception {
		IServerProfile profile = profile("Derby", "10.0");
		Map<String, String> props = props(profile);
		props.put(KEY + "currentSchema", "SYSIBM");
		props.put(KEY + "isolationLevel", "RS");
		// The text holds two statements, each ended by @; because freeFormSQLTerminator is @, the
		// provider splits it into the last two statements of the expected list.
		props.put(KEY + "freeFormSQL", "CREATE TABLE APP.T1(A INT)@INSERT INTO APP.T1 VALUES (7)@");
		props.put(KEY + "freeFormSQLTerminator", "@");
		ApplicationSettingsProvider provider = ApplicationSettingsFactory.getApplicationSettingsProvider("Derby", "10.0");
		assertTrue(provider instanceof DerbyApplicationSettingsProvider);
		// The expected order is the schema, then the isolation, then the free-form statements in
		// the order they appear in the text.
		assertEquals(Arrays.asList("SET CURRENT SCHEMA SYSIBM", "SET CURRENT ISOLATION = RS",
				"CREATE TABLE APP.T1(A INT)", "INSERT INTO APP.T1 VALUES (7)"), provider.getApplicationSettingsAsSQL(profile));

		// The in-memory database is created on first connect, so the settings run without a
		// server.
		try (Connection con = DriverManager.getConnection("jdbc:derby:memory:appsettings;create=true")) {
			provider.applyApplicationSettings(profile, con);
			ResultSet rs = con.createStatement().executeQuery("VALUES (CURRENT SCHEMA, CURRENT ISOLATION)");
			rs.next();
			assertEquals("SYSIBM", rs.getString(1));
			// trim removes any padding the returned column may carry before comparing with RS.
			assertEquals("RS", rs.getString(2).trim());
			rs = con.createStatement().executeQuery("SELECT A FROM APP.T1");
			assertTrue(rs.next());
			assertEquals(7, rs.getInt(1));
		}
	}

	@Test
	void unsetSettingsSendNothingAndTextWithoutTerminatorIsOneStatement() {
		IServerProfile profile = profile("Derby", "10.0");
		// A schema that is only a blank produces no SET statement, and with no terminator property
		// the free-form text, semicolon included, is sent as a single statement.
		props(profile).put(KEY + "currentSchema", " ");
		props(profile).put(KEY + "freeFormSQL", "SET CURRENT PATH A; B");
		assertEquals(Arrays.asList("SET CURRENT PATH A; B"),
				new DerbyApplicationSettingsProvider().getApplicationSettingsAsSQL(profile));
	}

	@Test
	void providerFollowsProductAndVersion() {
		// A DB2 LUW version newer than any provider, V10.5, gets the V9.7 provider, and zSeries
		// V10 gets the Z91 provider.
		assertTrue(ApplicationSettingsFactory.getApplicationSettingsProvider("DB2 UDB", "V10.5") instanceof Luw97ApplicationSettingsProvider);
		assertTrue(ApplicationSettingsFactory.getApplicationSettingsProvider("DB2 UDB zSeries", "V10 (New-Function Mode)") instanceof Z91ApplicationSettingsProvider);
		// The third product still gets a provider, and that provider returns an empty statement
		// list for a profile of that product.
		assertTrue(ApplicationSettingsFactory.getApplicationSettingsProvider("Sybase", "15.x").getApplicationSettingsAsSQL(profile("Sybase", "15.x")).isEmpty());
	}

	@Test
	void resetClearsTheSchemaWhenTheConnectionProfileIsGone() throws Exception {
		// Emptying the known connection profiles, as in the manager test, makes the name GONE
		// refer to no connection profile.
		java.lang.reflect.Field known = InternalProfileManager.class.getDeclaredField("mProfiles");
		known.setAccessible(true);
		known.set(InternalProfileManager.getInstance(), new IConnectionProfile[0]);
		IServerProfile luw = profile("DB2 UDB", "V9.7");
		luw.setConnectionProfileName("GONE");
		props(luw).put(KEY + "currentSchema", "OLD");
		ApplicationSettingsFactory.getApplicationSettingsProvider("DB2 UDB", "V9.7").updateServerProfileWithApplicationSettings(luw);
		// The schema is reset to the empty string, not removed and not left at OLD.
		assertEquals("", props(luw).get(KEY + "currentSchema"));
	}

	@Test
	void applyingSettingsClosesTheStatementItMakes() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:derby:memory:closing;create=true")) {
			List<Statement> made = new ArrayList<Statement>();
			// The proxy forwards every call to the real connection and records each Statement a
			// call returns, so the test sees exactly the statements the providers create.
			Connection watched = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
					(proxy, method, args) -> {
						Object result = method.invoke(con, args);
						if (result instanceof Statement) {
							made.add((Statement) result);
						}
						return result;
					});
			ApplicationSettingsProvider[] providers = { new Luw82ApplicationSettingsProvider(), new Luw91ApplicationSettingsProvider(),
					new Luw95ApplicationSettingsProvider(), new Luw97ApplicationSettingsProvider(), new Z81ApplicationSettingsProvider(),
					new Z91ApplicationSettingsProvider(), new DerbyApplicationSettingsProvider(), new IDSApplicationSettingsProvider(),
					new OracleApplicationSettingsProvider(), new Zv9ApplicationSettingsProvider() };
			for (ApplicationSettingsProvider provider : providers) {
				// Each provider runs with a profile whose nature has no properties set.
				provider.applyApplicationSettings(profile("Derby", "10.0"), watched);
			}
			// Each provider must create exactly one statement even when there is nothing to apply,
			// and each of those statements must be closed afterwards.
			assertEquals(providers.length, made.size());
			for (Statement stmt : made) {
				assertTrue(stmt.isClosed());
			}
		}
	}
}
