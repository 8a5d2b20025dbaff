/*
 * Checks InformixCatalogDatabase against catalog tables built in an in-memory H2 database. The
 * first test covers schemas, authorization ids and database privileges. The second checks that
 * function and procedure languages come from sysprocedures and sysroutinelangs. Each test creates
 * only the informix catalog tables it needs, under its own database name.
 */
package com.ibm.datatools.core.informix.load.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

/**
 * The catalog views the database reads, in an in-memory H2 database.
 */
class InformixCatalogDatabaseTest {

    @Test
    void schemasAreTheTableOwnersAuthorizationIdsTheUsersAndRolesAndDatabasePrivilegesTheirGrants() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after a connection closes.
        // Each test uses a different name, so their catalogs stay separate.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:informix;DB_CLOSE_DELAY=-1", "ifx", "")) {
            try (Statement s = connection.createStatement()) {
                s.execute("CREATE SCHEMA informix");
                s.execute("CREATE TABLE informix.systables (tabid INT, tabname CHAR(128), owner CHAR(32))");
                // The owner 'sales  ' with trailing blanks is expected to merge with 'sales', and
                // informix owns systables, so three schemas result.
                s.execute("INSERT INTO informix.systables VALUES (1, 'systables', 'informix'), (100, 'orders', 'sales  '), (101, 'items', 'sales'), (102, 'staff', 'hr')");
                s.execute("CREATE TABLE informix.sysusers (username CHAR(32), usertype CHAR(1))");
                // The asserts below expect usertype D to become a DBA grant, C a CONNECT grant,
                // and G a role with no database privilege.
                s.execute("INSERT INTO informix.sysusers VALUES ('ann', 'D'), ('bob', 'C'), ('clerks', 'G')");
            }
            InformixCatalogDatabase database = new InformixCatalogDatabase(connection);

            List<String> schemas = new ArrayList<String>();
            for (Object schema : database.getSchemas())
                schemas.add(((Schema) schema).getName());
            // Sorted so the comparison does not depend on the order getSchemas returns.
            schemas.sort(null);
            assertEquals(List.of("hr", "informix", "sales"), schemas);
            // A schema looked up by name must point back to this same database object.
            assertSame(database, database.getSchema("sales").getDatabase());

            // Only the three sysusers rows count; the table owners add no ids.
            assertEquals(3, database.getAuthorizationIds().size());
            assertInstanceOf(InformixCatalogRole.class, database.getAuthorizationId("clerks"));
            assertInstanceOf(InformixCatalogUser.class, database.getAuthorizationId("ann"));
            // A name missing from sysusers still yields an id, and asking again must return the
            // same object.
            AuthorizationIdentifier unlisted = database.getAuthorizationId("public");
            assertNotNull(unlisted);
            assertSame(unlisted, database.getAuthorizationId("public"));

            List<String> grants = new ArrayList<String>();
            for (Object privilege : database.getPrivileges())
                grants.add(((Privilege) privilege).getGrantee().getName() + ":" + ((Privilege) privilege).getAction());
            grants.sort(null);
            // The role clerks has no database grant, so only two entries appear.
            assertEquals(List.of("ann:DBA", "bob:CONNECT"), grants);
        }
    }

    @Test
    void aRoutinesLanguageIsReadFromTheCatalogWhenFirstAskedFor() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:routines;DB_CLOSE_DELAY=-1", "ifx", "")) {
            try (Statement s = connection.createStatement()) {
                s.execute("CREATE SCHEMA informix");
                s.execute("CREATE TABLE informix.systables (tabid INT, tabname CHAR(128), owner CHAR(32))");
                s.execute("INSERT INTO informix.systables VALUES (100, 'orders', 'sales')");
                s.execute("CREATE TABLE informix.sysprocedures (procid INT, langid INT)");
                // Via langid, routine 7 is in C and routine 8 in SPL.
                s.execute("INSERT INTO informix.sysprocedures VALUES (7, 2), (8, 1)");
                s.execute("CREATE TABLE informix.sysroutinelangs (langid INT, langname CHAR(18))");
                s.execute("INSERT INTO informix.sysroutinelangs VALUES (1, 'SPL'), (2, 'C')");
            }
            Schema sales = new InformixCatalogDatabase(connection).getSchema("sales");
            InformixCatalogFunction function = new InformixCatalogFunction();
            // Each routine is matched to its catalog row by procid alone. No language is set on
            // it, so getLanguage has to query the catalog.
            function.setProcid(7);
            function.setSchema(sales);
            InformixCatalogProcedure procedure = new InformixCatalogProcedure();
            procedure.setProcid(8);
            procedure.setSchema(sales);

            assertEquals("C", function.getLanguage());
            assertEquals("SPL", procedure.getLanguage());
        }
    }
}
