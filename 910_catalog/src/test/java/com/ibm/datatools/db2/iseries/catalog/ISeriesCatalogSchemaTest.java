/*
 * Tests ISeriesCatalogSchema against an in-memory H2 database that holds a QSYS2.SYSROUTINES table
 * with the columns the schema queries. CatalogDatabase hands the schema its connection: the schema
 * is added to the database's schemas, and getConnection reaches the connection through
 * getCatalogDatabase. The first test checks how rows become model routines and that a deleted row
 * disappears only after refresh. The second checks that a query failing on a missing table leaves
 * nothing cached.
 */
package com.ibm.datatools.db2.iseries.catalog;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.impl.DB2DatabaseImpl;

class ISeriesCatalogSchemaTest {

  /**
   * The smallest ICatalogObject database: getConnection returns the H2 connection given to it, and
   * getCatalogDatabase returns itself.
   */
  static class CatalogDatabase extends DB2DatabaseImpl implements ICatalogObject {
    final Connection con;
    CatalogDatabase(Connection con) { this.con = con; }
    public Connection getConnection() { return con; }
    public Database getCatalogDatabase() { return this; }
    public void refresh() { }
    public boolean isSystemObject() { return false; }
  }

  /** The routines of a schema, as DB2 for i lists them in QSYS2.SYSROUTINES. */
  @Test
  void routinesOfTheSchemaAreReadFromTheCatalog() throws Exception {
    try (Connection con = DriverManager.getConnection("jdbc:h2:mem:iseriescat")) {
      try (Statement s = con.createStatement()) {
        s.execute("CREATE SCHEMA QSYS2");
        s.execute("CREATE TABLE QSYS2.SYSROUTINES (ROUTINE_SCHEMA VARCHAR(128), ROUTINE_NAME VARCHAR(128), ROUTINE_TYPE VARCHAR(10),"
            + " SPECIFIC_NAME VARCHAR(128), EXTERNAL_LANGUAGE VARCHAR(10), PARAMETER_STYLE VARCHAR(20), EXTERNAL_NAME VARCHAR(256), LONG_COMMENT VARCHAR(2000))");
        // Two rows for LIB1, a JAVA procedure and an SQL function with a null language, and one
        // row for LIB2, which the ROUTINE_SCHEMA filter must leave out.
        s.execute("INSERT INTO QSYS2.SYSROUTINES VALUES ('LIB1', 'GETPAY', 'PROCEDURE', 'GETPAY1', 'JAVA', 'JAVA', 'pay.Pay.get', 'pay'),"
            + " ('LIB1', 'TAX', 'FUNCTION', 'TAX1', NULL, 'SQL', NULL, NULL),"
            + " ('LIB2', 'OTHER', 'PROCEDURE', 'OTHER1', NULL, 'SQL', NULL, NULL)");
      }
      CatalogDatabase db = new CatalogDatabase(con);
      ISeriesCatalogSchema schema = new ISeriesCatalogSchema();
      schema.setName("LIB1");
      // Adding the schema sets its database, without which the schema's getConnection has no
      // database to cast.
      db.getSchemas().add(schema);

      List<?> routines = schema.getRoutines();
      // Two, not three: the LIB2 row is filtered out, and rows come back in insertion order here.
      assertEquals(2, routines.size());
      Routine proc = (Routine) routines.get(0);
      assertTrue(proc instanceof DB2Procedure);
      assertEquals("GETPAY", proc.getName());
      assertEquals("GETPAY1", proc.getSpecificName());
      assertEquals("JAVA", proc.getLanguage());
      assertEquals("pay.Pay.get", proc.getExternalName());
      Routine udf = (Routine) routines.get(1);
      assertTrue(udf instanceof DB2UserDefinedFunction);
      // TAX has a null EXTERNAL_LANGUAGE, which the schema turns into SQL.
      assertEquals("SQL", udf.getLanguage());

      // read again only after a refresh
      try (Statement s = con.createStatement()) { s.execute("DELETE FROM QSYS2.SYSROUTINES WHERE ROUTINE_NAME = 'TAX'"); }
      // Still 2 although TAX was deleted, because routinesLoaded stays true until refresh.
      assertEquals(2, schema.getRoutines().size());
      schema.refresh();
      // refresh cleared the list and the flag, so the query runs again and finds only GETPAY.
      assertEquals(1, schema.getRoutines().size());
    }
  }

  /** A failed read of the routines is not kept: they are read again when next asked for. */
  @Test
  void routinesAreReadAgainAfterAFailedRead() throws Exception {
    try (Connection con = DriverManager.getConnection("jdbc:h2:mem:iseriescatretry")) {
      CatalogDatabase db = new CatalogDatabase(con);
      ISeriesCatalogSchema schema = new ISeriesCatalogSchema();
      schema.setName("LIB1");
      db.getSchemas().add(schema);

      // QSYS2 does not exist yet, so the query throws an SQLException that is caught and printed;
      // the list stays empty and the flag is reset.
      assertEquals(0, schema.getRoutines().size());
      try (Statement s = con.createStatement()) {
        s.execute("CREATE SCHEMA QSYS2");
        s.execute("CREATE TABLE QSYS2.SYSROUTINES (ROUTINE_SCHEMA VARCHAR(128), ROUTINE_NAME VARCHAR(128), ROUTINE_TYPE VARCHAR(10),"
            + " SPECIFIC_NAME VARCHAR(128), EXTERNAL_LANGUAGE VARCHAR(10), PARAMETER_STYLE VARCHAR(20), EXTERNAL_NAME VARCHAR(256), LONG_COMMENT VARCHAR(2000))");
        s.execute("INSERT INTO QSYS2.SYSROUTINES VALUES ('LIB1', 'TAX', 'FUNCTION', 'TAX1', NULL, 'SQL', NULL, NULL)");
      }
      // The second call queries again and now finds the TAX row created in between.
      assertEquals(1, schema.getRoutines().size());
    }
  }
}
