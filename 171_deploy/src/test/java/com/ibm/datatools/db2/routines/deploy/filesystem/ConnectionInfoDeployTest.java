/*
 * Tests a deployment target's connection info: its definition keeps the product and version it was
 * built with, it reports no XML support, and its shared connection can be set once and then
 * cleared. Two listeners record what they are told, and the one that throws on the add event
 * receives no removal event.
 */
package com.ibm.datatools.db2.routines.deploy.filesystem;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionSharingListener;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.junit.jupiter.api.Test;

class ConnectionInfoDeployTest {

  /**
   * Records "added" and "removed" in call order; with fail set, it throws only after recording the
   * add, so its list still shows that event.
   */
  static class Recorder implements ConnectionSharingListener {
    final List<String> events = new ArrayList<>();
    final boolean fail;
    Recorder(boolean fail) { this.fail = fail; }
    public void sharedConnectionAdded(ConnectionInfo info, Connection c) { events.add("added"); if (fail) throw new RuntimeException(); }
    public void sharedConnectionRemove(ConnectionInfo info, Connection c) { events.add("removed"); }
    public void sharedDatabaseAdded(ConnectionInfo info, Database d) { }
    public void sharedDatabaseRemove(ConnectionInfo info, Database d) { }
    public void onSQLException(ConnectionInfo info, Connection c, SQLException e) { }
  }

  /** A deployment target as the deploy task restores it: definition by product and version, then its shared connection. */
  @Test
  void targetSharesItsConnectionAndDropsAFailingListener() throws Exception {
    ConnectionInfoDeploy target = new ConnectionInfoDeploy(new DatabaseDefinitionDeploy("DB2 UDB", "V9.1", ""), "deploy");
    assertEquals("DB2 UDB", target.getDatabaseDefinition().getProduct());
    assertEquals("V9.1", target.getDatabaseDefinition().getVersion());
    // no definition is registered outside the workbench: the target answers as one without XML
    assertFalse(target.supportsXMLFunction());

    // Both listeners are registered before any connection is shared, so each should see the add.
    Recorder good = new Recorder(false), bad = new Recorder(true);
    target.addConnectionSharingListener(good);
    target.addConnectionSharingListener(bad);
    try (Connection con = DriverManager.getConnection("jdbc:h2:mem:deploy")) {
      target.setSharedConnection(con);
      assertSame(con, target.getSharedConnection());
      // Sharing a connection while one is already shared throws, even when it is the same
      // connection; passing null afterwards clears it and sends the removal.
      assertThrows(IllegalStateException.class, () -> target.setSharedConnection(con));
      target.setSharedConnection(null);
      assertNull(target.getSharedConnection());
    }
    // Checked after the H2 connection has closed: good saw both events, bad only the add.
    assertEquals(List.of("added", "removed"), good.events);
    assertEquals(List.of("added"), bad.events);
  }
}
