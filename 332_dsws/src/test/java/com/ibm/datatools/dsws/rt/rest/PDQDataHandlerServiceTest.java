/*
 * Deploys a REST service whose configuration picks the pureQuery data handler, then calls its one
 * query operation, byDept, over HTTP. Setup fills an in-memory H2 table and writes the service
 * configuration and a matching statement file into a temporary web application. It deploys once
 * for the whole class and stops the server after the last test. The test checks that the
 * department parameter filters the rows.
 */
package com.ibm.datatools.dsws.rt.rest;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdq.runtime.internal.xml.PDQXml;
import com.ibm.pdq.runtime.internal.xml.PDQXmlPackage;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatement;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementAttributes;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementDescriptor;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementSet;
import com.ibm.pdq.runtime.internal.xml.PDQXmlWriter;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A service whose data handler is the data access runtime: its statements come from the statement file
 * WEB-INF/classes/PdqService.pdqxml (written by the statement file writer), read back by the
 * runtime and run through the statement descriptors' parameter handler.
 */
class PDQDataHandlerServiceTest {
  /**
   * Shared by the setup, the teardown and the test, because the server is deployed once for the
   * class.
   */
  static Server server;
  static String base;

  @BeforeAll
  static void deploy(@TempDir Path webapp) throws Exception {
    JdbcDataSource ds = new JdbcDataSource();
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes, so
    // the deployed service still sees the EMP rows.
    ds.setURL("jdbc:h2:mem:pdqsvc;DB_CLOSE_DELAY=-1");
    try (Connection c = ds.getConnection(); Statement s = c.createStatement()) {
      s.execute("CREATE TABLE EMP (ID INT PRIMARY KEY, NAME VARCHAR(40), DEPT VARCHAR(10))");
      s.execute("INSERT INTO EMP VALUES (1, 'Ann', 'A01'), (2, 'Bob', 'B02')");
    }
    // The statement file is written into WEB-INF/classes, which must exist before the output
    // stream can be opened.
    Files.createDirectories(webapp.resolve("WEB-INF/classes"));
    // The operation's statement uses the named parameter :dept, which the request's dept query
    // parameter fills.
    Files.writeString(webapp.resolve("WEB-INF/config.xml"),
        "<config xmlns='http://ibm.com/datatools/dsws/config' targetNamespace='urn:pdq' serviceName='PdqService'"
            + " restBinding='true'><operations>"
            + "<query operationName='byDept'><statement>SELECT NAME FROM EMP WHERE DEPT = :dept</statement></query>"
            + "</operations><properties><property name='service.dataHandler' value='pureQuery'/></properties></config>");
    PDQXmlStatementDescriptor d = new PDQXmlStatementDescriptor();
    // The same query as the configuration, with ? where the configuration has :dept.
    d.setSql("SELECT NAME FROM EMP WHERE DEPT = ?");
    d.setStatementType("QUERY");
    d.setStatementAttributes(new PDQXmlStatementAttributes());
    d.setParameterHandlerName("com.ibm.datatools.dsws.rt.common.pdq.PDQParameterHandler");
    d.setSectionNumber(1);
    PDQXmlStatement stmt = new PDQXmlStatement();
    // The id matches the operation name byDept in the configuration.
    stmt.setId("byDept");
    stmt.setPDQXmlStatementDescriptor(d);
    PDQXmlStatementSet set = new PDQXmlStatementSet();
    PDQXmlPackage pkg = new PDQXmlPackage();
    pkg.setPackageName("PdqServicePackage");
    pkg.setConsistencyToken(1234567L);
    set.setPackage(pkg);
    PDQXml pdqXml = new PDQXml();
    // The writer's calls are nested: the document opens first, then the statement set, then the
    // statement is added, and they close in reverse order.
    try (OutputStream out = Files.newOutputStream(webapp.resolve("WEB-INF/classes/PdqService.pdqxml"))) {
      PDQXmlWriter writer = new PDQXmlWriter(out);
      writer.startDocument(pdqXml);
      writer.startStatementSet(set);
      writer.addStatement(stmt);
      writer.endStatementSet(set);
      writer.endDocument(pdqXml);
    }
    server = DSWSRestServletTest.deploy("PdqService", ds, webapp);
    // The port is the one the first connector actually bound, and the path ends at the service's
    // REST root, so an operation name can be appended.
    base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/PdqService/rest/PdqService/";
  }

  @AfterAll
  static void undeploy() throws Exception {
    server.stop();
  }

  @Test
  void queryRunsTheStatementOfTheStatementFile() throws Exception {
    String xml = DSWSRestServletTest.callUrl(base + "byDept?dept=B02", "GET", null, null, 200);
    // Bob is the only employee in B02 and Ann is in A01, so the result must name Bob and not Ann.
    assertTrue(xml.contains("<NAME>Bob</NAME>") && !xml.contains("Ann"), xml);
  }
}
