/*
 * Checks how DeployStatesFilesystemLUW and DeployStatesFilesystemCloudscape turn a DB2 procedure
 * into routine services once a target connection info is set. For the LUW states, a JAVA procedure
 * must get ServicesForLUWJavaSPDeploy and a SQL procedure ServicesForLUWSQLSP, and both must be
 * bound to the target. For the Cloudscape states, only the Java procedure gets services. One H2
 * in-memory connection serves as the target's shared connection for the whole test.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.routines.deploy.filesystem.ConnectionInfoDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.DatabaseDefinitionDeploy;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.ServicesForLUWSQLSP;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ModelFactory;

class DeployStatesFilesystemTest {

  /** Services for a routine deployed from the file system: chosen by language, set up on the deploy target. */
  @Test
  void servicesFollowTheLanguageAndTakeTheTargetConnection() throws Exception {
    // The target is built directly from a product and version definition, not taken from a
    // connection profile.
    ConnectionInfoDeploy target = new ConnectionInfoDeploy(new DatabaseDefinitionDeploy("DB2 UDB", "V9.1", ""), "deploy");
    try (Connection con = DriverManager.getConnection("jdbc:h2:mem:deployjava")) {
      // Must be set before getServices is called, because the assertSame on getMyConnection below
      // expects this exact Connection object back.
      target.setSharedConnection(con);
      DeployStatesFilesystemLUW states = new DeployStatesFilesystemLUW();
      states.setConInfoTarget(target);

      DB2Procedure java = DB2ModelFactory.eINSTANCE.createDB2Procedure();
      java.setName("P1");
      java.setLanguage("JAVA");
      // The test expects the result to carry the routine, the target info and the target's
      // connection.
      Services services = (Services) states.getServices(java);
      assertTrue(services instanceof ServicesForLUWJavaSPDeploy);
      assertSame(java, services.getRoutine());
      assertSame(target, services.getMyConnectionInfo());
      assertSame(con, services.getMyConnection());

      DB2Procedure sql = DB2ModelFactory.eINSTANCE.createDB2Procedure();
      sql.setName("P2");
      sql.setLanguage("SQL");
      Services sqlServices = (Services) states.getServices(sql);
      assertTrue(sqlServices instanceof ServicesForLUWSQLSP);
      // the SQL services are set up on the target too, not on a connection looked up for the routine
      assertSame(target, sqlServices.getMyConnectionInfo());

      // Cloudscape serves Java procedures only
      DeployStatesFilesystemCloudscape cloudscape = new DeployStatesFilesystemCloudscape();
      cloudscape.setConInfoTarget(target);
      assertTrue(cloudscape.getServices(java) instanceof ServicesForIBMCloudscapeJavaSPDeploy);
      // A SQL procedure yields null here, where the LUW states returned SQL services.
      assertNull(cloudscape.getServices(sql));
      // Cleared while still inside the try, so the target no longer holds the connection that
      // try-with-resources closes next.
      target.setSharedConnection(null);
    }
  }
}
