/*
 * Reads a Cloudscape source database's schemas from an in-memory Derby catalog and checks that the
 * list is kept until a refresh reloads it.
 */
package com.ibm.datatools.db2.routines.deploy.filesystem;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

class CatalogDatabaseDeployTest {

  /** A deploy's Cloudscape source database: its schemas read from the Derby catalog on first access, again after a refresh. */
  @Test
  void cloudscapeSourceDatabaseListsTheSchemasOfTheCatalog() throws Exception {
    // A Derby 10.1 definition with an empty third argument, under the name "source".
    ConnectionInfoDeploy source = new ConnectionInfoDeploy(new DatabaseDefinitionDeploy("Derby", "10.1", ""), "source");
    try (Connection con = DriverManager.getConnection("jdbc:derby:memory:deploysource;create=true")) {
      CloudscapeCatalogDatabaseDeploy db = new CloudscapeCatalogDatabaseDeploy(con, source);
      List<String> names = new ArrayList<>();
      for (Object o : db.getSchemas()) names.add(((Schema) o).getName());
      assertTrue(names.contains("APP"));
      assertTrue(names.contains("SYS"));
      assertFalse(names.contains("PAY"));

      // The schema is created after the first read, so an unchanged size on the next line shows
      // the list was cached rather than read again.
      try (Statement s = con.createStatement()) { s.execute("CREATE SCHEMA PAY"); }
      assertEquals(names.size(), db.getSchemas().size());
      db.refresh();
      boolean found = false;
      for (Object o : db.getSchemas()) found |= "PAY".equals(((Schema) o).getName());
      assertTrue(found);
      // Each loaded schema points back to the database object that loaded it.
      assertSame(db, ((Schema) db.getSchemas().get(0)).getDatabase());
    }
  }

}
