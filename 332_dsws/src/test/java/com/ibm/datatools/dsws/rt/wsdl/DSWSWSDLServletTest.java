/*
 * Serves the WSDL of a service whose context sits at the root of a Jetty server, and checks the
 * endpoint address it hands out. The WSDL file names a localhost:8080 address under /RootService,
 * and the served copy must carry the server's real host, port and root path instead.
 */
package com.ibm.datatools.dsws.rt.wsdl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsws.rt.rest.DSWSRestServletTestSupport;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The WSDL of a service deployed at the root of a Jetty server on 127.0.0.1, served with its endpoint addresses. */
class DSWSWSDLServletTest {
  @Test
  void wsdlOfServiceAtRootContextNamesItsEndpoint(@TempDir Path webapp) throws Exception {
    JdbcDataSource ds = new JdbcDataSource();
    ds.setURL("jdbc:h2:mem:rootsvc;DB_CLOSE_DELAY=-1");
    // Makes the service's data source available as java:comp/env/jdbc/RootService.
    DSWSRestServletTestSupport.bind("RootService", ds);
    Files.createDirectories(webapp.resolve("WEB-INF/wsdl"));
    Files.writeString(webapp.resolve("WEB-INF/config.xml"),
        "<config xmlns='http://ibm.com/datatools/dsws/config' targetNamespace='urn:root' serviceName='RootService'>"
            + "<operations/></config>");
    Files.writeString(webapp.resolve("WEB-INF/wsdl/RootService.wsdl"),
        "<wsdl:definitions xmlns:wsdl='http://schemas.xmlsoap.org/wsdl/' xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'>"
            + "<wsdl:service name='RootService'><wsdl:port name='RootServiceSOAP' binding='b'>"
            + "<soap:address location='http://localhost:8080/RootService/services/RootService'/>"
            + "</wsdl:port></wsdl:service></wsdl:definitions>");
    Server server = new Server();
    ServerConnector connector = new ServerConnector(server);
    connector.setHost("127.0.0.1");
    // Port 0 lets the system pick a free port, which getLocalPort reads after start.
    connector.setPort(0);
    server.addConnector(connector);
    ServletContextHandler context = new ServletContextHandler();
    context.setContextPath("/");
    context.setDisplayName("RootService");
    // The resource base is the temporary web application, so WEB-INF/config.xml and
    // WEB-INF/wsdl/RootService.wsdl resolve from it.
    context.setResourceBase(webapp.toString());
    context.addServlet(DSWSWSDLServlet.class, "/wsdl");
    server.setHandler(context);
    server.start();
    try {
      String root = "http://127.0.0.1:" + connector.getLocalPort() + "/";
      String wsdl = DSWSRestServletTestSupport.callUrl(root + "wsdl", "GET", null, null, 200);
      assertTrue(wsdl.contains("location=\"" + root + "services/RootService\""), wsdl);
    } finally {
      // Stopped in finally, so a failed assertion still releases the port.
      server.stop();
    }
  }
}
