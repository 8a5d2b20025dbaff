/*
 * Checks that ZSeriesCatalogDatabaseDeploy reads its schemas through the schema filter of the
 * connection info it was constructed with. An H2 in-memory database is given SYSIBM.SYSTABLES and
 * SYSIBM.SYSINDEXES tables, and SYSTABLES holds the creators PAY and HR. The filtered info answers
 * the schema filter key with the predicate = 'PAY', so of those two creators only one schema is
 * expected. A second database is then built on an unfiltered info, and the first database's
 * schemas must still follow its own filter.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.routines.deploy.filesystem.ConnectionInfoDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.DatabaseDefinitionDeploy;

class ZSeriesCatalogDatabaseDeployTest {

  /** A z/OS source database lists its schemas by the schema filter of its own connection info, not of a later database's. */
  @Test
  void schemasFollowTheFilterOfTheDatabasesOwnConnection() throws Exception {
    ConnectionInfoDeploy filtered = new ConnectionInfoDeploy(new DatabaseDefinitionDeploy("DB2 UDB zSeries", "V8 (New-Function Mode)", ""), "filtered") {
      public ConnectionFilter getFilter(String key) {
        // Only the schema filter key gets a predicate, and every other key gets null.
        return "DatatoolsSchemaFilterPredicate".equals(key) ? new ConnectionFilterImpl("= 'PAY'") : null;
      }
    };
    ConnectionInfoDeploy plain = new ConnectionInfoDeploy(new DatabaseDefinitionDeploy("DB2 UDB zSeries", "V8 (New-Function Mode)", ""), "plain");
    try (Connection con = DriverManager.getConnection("jdbc:h2:mem:zcatalog")) {
      try (Statement s = con.createStatement()) {
        s.execute("CREATE SCHEMA SYSIBM");
        s.execute("CREATE TABLE SYSIBM.SYSTABLES (CREATOR VARCHAR(128))");
        s.execute("CREATE TABLE SYSIBM.SYSINDEXES (CREATOR VARCHAR(128))");
        // SYSINDEXES stays empty, so the two SYSTABLES rows are the only creators: two go in and
        // one, PAY, is expected out.
        s.execute("INSERT INTO SYSIBM.SYSTABLES VALUES ('PAY'), ('HR')");
      }
      ZSeriesCatalogDatabaseDeploy db = new ZSeriesCatalogDatabaseDeploy(con, filtered);
      // Built only for the effect its construction might have on the first database; the object
      // itself is dropped.
      new ZSeriesCatalogDatabaseDeploy(con, plain);
      // getSchemas is called after both constructions, so the filter must have been taken from the
      // database's own info.
      assertEquals(1, db.getSchemas().size());
      assertEquals("PAY", ((Schema) db.getSchemas().get(0)).getName());
    }
  }
}
