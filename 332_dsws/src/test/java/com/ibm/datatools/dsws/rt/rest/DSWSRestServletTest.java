/*
 * Deploys DSWSRestServlet in an embedded Jetty server once for all tests, with a hand-written
 * config.xml of one query and one insert over a three-row H2 table, and drives it with
 * HttpURLConnection. A JNDI initial context factory, installed through a system property, serves
 * the H2 data source to the servlet as java:comp/env/jdbc/EmpService. The tests share one
 * database, so the insert tests use IDs and departments that the other tests' queries do not read,
 * and any test order gives the same results.
 */
package com.ibm.datatools.dsws.rt.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A data web service deployed in Jetty on 127.0.0.1 (its configuration in WEB-INF/config.xml, its
 * data source jdbc/EmpService from JNDI) over an in-memory H2 database, called through its REST
 * binding.
 */
class DSWSRestServletTest {
  /**
   * Shared by the servlet through JNDI and by the tests, which query it directly to confirm
   * inserts.
   */
  static final JdbcDataSource DS = new JdbcDataSource();
  static Server server;
  static String base;

  /** the naming context of the tests: java:comp/env/jdbc/NAME are their H2 databases */
  public static class Naming implements InitialContextFactory {
    /**
     * Static, so deploy can register names before Jetty starts. Concurrent, as lookups come from
     * Jetty's request threads.
     */
    static final Map<String, Object> NAMES = new ConcurrentHashMap<>();

    /**
     * Each context is a dynamic proxy. lookup of a registered name returns its object, lookup of
     * any other name throws NameNotFoundException, and every other Context method returns null.
     */
    public Context getInitialContext(Hashtable<?, ?> env) {
      return (Context) Proxy.newProxyInstance(Naming.class.getClassLoader(), new Class<?>[] {Context.class},
          (proxy, m, args) -> {
            // String.valueOf matches a Name argument by its text form as well as a String.
            if (m.getName().equals("lookup") && NAMES.containsKey(String.valueOf(args[0]))) {
              return NAMES.get(String.valueOf(args[0]));
            }
            if (m.getName().equals("lookup")) {
              throw new javax.naming.NameNotFoundException(String.valueOf(args[0]));
            }
            return null;
          });
    }
  }

  @BeforeAll
  static void deploy(@TempDir Path webapp) throws Exception {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections until the JVM ends.
    DS.setURL("jdbc:h2:mem:dsws;DB_CLOSE_DELAY=-1");
    try (Connection c = DS.getConnection(); Statement s = c.createStatement()) {
      s.execute("CREATE TABLE EMP (ID INT PRIMARY KEY, NAME VARCHAR(40), DEPT VARCHAR(10))");
      // Ann and Cy are in A01 and Bob in B02, so an A01 query must return two rows.
      s.execute("INSERT INTO EMP VALUES (1, 'Ann', 'A01'), (2, 'Bob', 'B02'), (3, 'Cy', 'A01')");
    }
    Files.createDirectories(webapp.resolve("WEB-INF"));
    // The statements use named parameters (:dept, :id, :name) that the request supplies by the
    // same names.
    Files.writeString(webapp.resolve("WEB-INF/config.xml"),
        "<config xmlns='http://ibm.com/datatools/dsws/config' targetNamespace='urn:emp' serviceName='EmpService'"
            + " restBinding='true'><operations>"
            + "<query operationName='getEmployees'><statement>SELECT ID, NAME FROM EMP WHERE DEPT = :dept ORDER BY ID</statement></query>"
            + "<update operationName='addEmployee'><statement>INSERT INTO EMP VALUES (:id, :name, :dept)</statement></update>"
            + "</operations></config>");
    server = deploy("EmpService", DS, webapp);
    base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/EmpService/rest/EmpService/";
  }

  /** the service of the web application folder deployed under /NAME with its REST servlet, its data source jdbc/NAME */
  static Server deploy(String name, Object dataSource, Path webapp) throws Exception {
    // Registers the data source under java:comp/env/jdbc/NAME.
    Naming.NAMES.put("java:comp/env/jdbc/" + name, dataSource);
    // A JVM-wide setting: every InitialContext created afterwards uses Naming.
    System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());
    Server server = new Server();
    ServerConnector connector = new ServerConnector(server);
    connector.setHost("127.0.0.1");
    // Port 0 binds a free port; callers read the real one from the connector after start.
    connector.setPort(0);
    server.addConnector(connector);
    ServletContextHandler context = new ServletContextHandler();
    context.setContextPath("/" + name);
    context.setDisplayName(name);
    // The resource base is the webapp folder, so WEB-INF/config.xml is found inside it.
    context.setResourceBase(webapp.toString());
    // Under context path /NAME, so operation URLs take the form /NAME/rest/NAME/operation, as base
    // shows.
    context.addServlet(DSWSRestServlet.class, "/rest/*");
    server.setHandler(context);
    server.start();
    return server;
  }

  @AfterAll
  static void undeploy() throws Exception {
    // The H2 database outlives the server because of DB_CLOSE_DELAY.
    server.stop();
  }

  /**
   * Prefixes base, so path is just the operation and its query string.
   */
  static String call(String method, String path, String contentType, String body, int expected) throws Exception {
    return callUrl(base + path, method, contentType, body, expected);
  }

  /**
   * Fails unless the status equals expected, then returns the body as UTF-8 text. For 400 and
   * above the body comes from the error stream, because getInputStream throws for those codes;
   * with no stream at all the result is empty.
   */
  static String callUrl(String url, String method, String contentType, String body, int expected) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
    http.setRequestMethod(method);
    // A body is sent only when given, with its content type; setDoOutput allows writing it.
    if (body != null) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", contentType);
      try (OutputStream out = http.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    assertEquals(expected, http.getResponseCode());
    InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    if (in != null) {
      in.transferTo(buf);
    }
    return buf.toString(StandardCharsets.UTF_8);
  }

  @Test
  void queryByGetAnswersTheRowsAsXml() throws Exception {
    String xml = call("GET", "getEmployees?dept=A01", null, null, 200);
    assertTrue(xml.contains("Ann") && xml.contains("Cy") && !xml.contains("Bob"), xml);
    // ORDER BY ID puts Ann, ID 1, before Cy, ID 3.
    assertTrue(xml.indexOf("Ann") < xml.indexOf("Cy"), xml);
  }

  @Test
  void updateByJsonPostInsertsTheRowAndAnswersItsCount() throws Exception {
    // The JSON body wraps the parameters in an object named after the operation.
    String json = call("POST", "addEmployee", "application/json",
        "{\"addEmployee\":{\"id\":4,\"name\":\"Di\",\"dept\":\"B02\"}}", 200);
    // One row inserted gives an update count of 1.
    assertTrue(json.contains("\"updateCount\":1"), json);
    try (Connection c = DS.getConnection(); Statement s = c.createStatement();
        ResultSet rs = s.executeQuery("SELECT NAME FROM EMP WHERE ID = 4")) {
      assertTrue(rs.next());
      assertEquals("Di", rs.getString(1));
    }
  }

  @Test
  void queryAnswersJsonWhenAskedFor() throws Exception {
    // _outputFormat=json switches the answer to JSON, whose root is the operation name plus
    // Response.
    String json = call("GET", "getEmployees?dept=A01&_outputFormat=json", null, null, 200);
    assertTrue(json.startsWith("{\"getEmployeesResponse\":") && json.contains("\"NAME\":\"Ann\""), json);
  }

  @Test
  void updateByXmlPostReadsTheRequestElementOfTheOperation() throws Exception {
    // The XML root element is the operation name in the service's namespace urn:emp.
    call("POST", "addEmployee", "text/xml",
        "<ns:addEmployee xmlns:ns='urn:emp'><id>5</id><name>Ed</name><dept>C03</dept></ns:addEmployee>", 200);
    assertTrue(call("GET", "getEmployees?dept=C03", null, null, 200).contains("<NAME>Ed</NAME>"));
    // a request element of another operation is refused
    call("POST", "addEmployee", "text/xml",
        "<ns:getEmployees xmlns:ns='urn:emp'><dept>C03</dept></ns:getEmployees>", 500);
  }

  @Test
  void unknownOperationIsNotFound() throws Exception {
    // An operation absent from config.xml answers 404.
    call("GET", "dropEverything", null, null, 404);
  }
}
