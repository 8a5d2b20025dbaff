/*
 * Checks that services are looked up by the kind of database. A provider registered with its
 * identifier answers lookups for the databases that identifier recognises. A service no provider
 * gives comes back as null unless it is mandatory, and a database no identifier recognises makes
 * the lookup fail. Registration goes through static methods, so what one test registers may still
 * be in place during the other; each test therefore uses a vendor of its own.
 */
package com.ibm.datatools.aqt;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifierRegistry;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

class DatabaseLookupServiceTest {

	/** Recognises databases of the vendor "TESTDB". */
	public static class TestIdentifier implements DatabaseIdentifier {
		/**
		 * Never matches a connection profile, so these tests reach providers only through a
		 * Database and its vendor.
		 */
		public boolean belongsTo(IConnectionProfile cP) {
			return false;
		}

		public boolean belongsTo(Database dBase) {
			return "TESTDB".equals(dBase.getVendor());
		}
	}

	/** A mandatory service no provider gives. */
	interface Required extends MandatoryService {
	}

	private static Database database(String vendor) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor(vendor);
		return db;
	}

	@Test
	void servicesOfTheProviderRegisteredForTheDatabasesKind() {
		DatabaseServiceProvider provider = new DatabaseServiceProvider() {
			public DatabaseIdentifier getDatabaseIdentifier() {
				return new TestIdentifier();
			}

			@SuppressWarnings("unchecked")
			public <T> T getInstance(Class<T> serviceClass, Object[] args) {
				// Gives only StringBuilder, built from the first lookup argument:
				// withArgument("SAMPLE") turns into "for SAMPLE". Every other service class gets
				// null.
				return serviceClass == StringBuilder.class ? (T) new StringBuilder("for " + args[0]) : null;
			}
		};
		// The identifier and the provider are registered separately; the provider's identifier is
		// what ties it to the TESTDB kind.
		DatabaseIdentifierRegistry.register(provider.getDatabaseIdentifier());
		DatabaseLookupService.register(provider);

		Database testdb = database("TESTDB");
		assertTrue(DatabaseIdentifierRegistry.identify(testdb) instanceof TestIdentifier);
		assertEquals("for SAMPLE",
				DatabaseLookupService.lookup(StringBuilder.class).withArgument("SAMPLE").forDatabase(testdb).toString());
		// A service nobody gives: null, unless it is mandatory.
		assertNull(DatabaseLookupService.lookup(Integer.class).forDatabase(testdb));
		// Required has no provider either, but because it extends MandatoryService the null turns
		// into a RuntimeException.
		assertThrows(RuntimeException.class, () -> DatabaseLookupService.lookup(Required.class).forDatabase(testdb));
		// A database of another kind has no providers.
		assertThrows(RuntimeException.class, () -> DatabaseLookupService.lookup(StringBuilder.class).forDatabase(database("OTHER")));
	}

	/** Recognises databases of the vendor "SECONDDB". */
	public static class SecondIdentifier extends TestIdentifier {
		/**
		 * Only the Database check is overridden; the profile check is inherited and still answers
		 * false.
		 */
		public boolean belongsTo(Database dBase) {
			return "SECONDDB".equals(dBase.getVendor());
		}
	}

	/**
	 * Each call makes a new provider and a new SecondIdentifier, so "first" and "second" are
	 * distinct objects of the same kind, told apart by the text they give.
	 */
	private static DatabaseServiceProvider provider(String name) {
		return new DatabaseServiceProvider() {
			public DatabaseIdentifier getDatabaseIdentifier() {
				return new SecondIdentifier();
			}

			@SuppressWarnings("unchecked")
			public <T> T getInstance(Class<T> serviceClass, Object[] args) {
				return serviceClass == StringBuilder.class ? (T) new StringBuilder(name) : null;
			}
		};
	}

	@Test
	void unregisteringOneProviderKeepsTheOtherOfTheSameKind() {
		DatabaseIdentifierRegistry.register(new SecondIdentifier());
		DatabaseServiceProvider first = provider("first");
		DatabaseLookupService.register(first);
		DatabaseLookupService.register(provider("second"));
		// Only the first provider's own registration is removed. The lookup must still find
		// "second" rather than failing as if the kind had no providers.
		DatabaseLookupService.unregister(first);
		assertEquals("second", DatabaseLookupService.lookup(StringBuilder.class).forDatabase(database("SECONDDB")).toString());
	}
}
