/*
 * Generates a data web service from a query and an update over an in-memory H2 table with
 * ServiceMetadataGenerator, and checks the WSDL it writes. The runtime configuration is then
 * copied into a web application folder that DSWSRestServletTestSupport deploys in Jetty.
 * Generation and runtime share one data source. The REST calls run the update before the query, so
 * the query's answer shows the update reached the database.
 */
package com.ibm.datatools.dsws.generator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsws.rt.rest.DSWSRestServletTestSupport;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.logging.Logger;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A service generated from two SQL statements on an in-memory H2 database (its WSDL, generator
 * configuration and runtime configuration written), then deployed in Jetty on 127.0.0.1 and
 * called through its REST binding.
 */
class GenerateAndDeployServiceTest {
  @Test
  void generatedServiceDescribesAndAnswersItsOperations(@TempDir Path module, @TempDir Path webapp) throws Exception {
    JdbcDataSource ds = new JdbcDataSource();
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
    // the table survives until the deployed servlet connects.
    ds.setURL("jdbc:h2:mem:generated;DB_CLOSE_DELAY=-1");
    try (Connection c = ds.getConnection(); Statement s = c.createStatement()) {
      s.execute("CREATE TABLE EMP (ID INT PRIMARY KEY, NAME VARCHAR(40), DEPT VARCHAR(10))");
      s.execute("INSERT INTO EMP VALUES (1, 'Ann', 'A01'), (2, 'Bob', 'B02')");
      // The generated files go under the module folder; getPathToMetadataDir and
      // getPathToConfigXml give their locations later.
      ServiceMetadataGenerator smg = new ServiceMetadataGenerator("urn:gen", "GenService", 1, module.toString(), Logger.getLogger("gen"));
      OperationMetadataGenerator query = new OperationMetadataGenerator("byDept", 0, smg);
      query.setStatementString("SELECT ID, NAME FROM EMP WHERE DEPT = :dept");
      smg.importOperation(query);
      OperationMetadataGenerator update = new OperationMetadataGenerator("rename", 1, smg);
      update.setStatementString("UPDATE EMP SET NAME = :name WHERE ID = :id");
      smg.importOperation(update);
      // generate reads the open connection, so it runs inside the try before c is closed.
      smg.generate(c);

      String wsdl = Files.readString(Path.of(smg.getPathToMetadataDir(), "GenService.wsdl"));
      assertTrue(wsdl.contains("<wsdl:operation name=\"byDept\">") && wsdl.contains("name=\"renameResponse\""), wsdl);
      // The ID column's INT type must appear in the WSDL as xsd:int.
      assertTrue(wsdl.contains("name=\"ID\" type=\"xsd:int\""), wsdl);
      Files.createDirectories(webapp.resolve("WEB-INF"));
      // Copied to WEB-INF/config.xml, where the deployed servlet's configuration is placed.
      Files.copy(Path.of(smg.getPathToConfigXml()), webapp.resolve("WEB-INF/config.xml"));
    }
    // The same H2 data source the generator used is given to the deployment.
    Server server = DSWSRestServletTestSupport.deploy("GenService", ds, webapp);
    try {
      // The connector's port is read after start, since deploy binds a free one.
      String base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/GenService/rest/GenService/";
      // A GET with its parameters in the query string runs the update. Bob, ID 2, becomes Bo, so
      // the B02 query below must return Bo.
      DSWSRestServletTestSupport.callUrl(base + "rename?id=2&name=Bo", "GET", null, null, 200);
      String xml = DSWSRestServletTestSupport.callUrl(base + "byDept?dept=B02", "GET", null, null, 200);
      assertTrue(xml.contains("<NAME>Bo</NAME>"), xml);
    } finally {
      server.stop();
    }
  }
}
