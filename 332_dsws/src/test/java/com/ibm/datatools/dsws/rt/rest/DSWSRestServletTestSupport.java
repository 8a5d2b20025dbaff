package com.ibm.datatools.dsws.rt.rest;

import java.nio.file.Path;

import org.eclipse.jetty.server.Server;

/** Deploys a service and calls it, for the tests of other packages. */
public class DSWSRestServletTestSupport {
  public static Server deploy(String name, Object dataSource, Path webapp) throws Exception {
    return DSWSRestServletTest.deploy(name, dataSource, webapp);
  }

  public static String callUrl(String url, String method, String contentType, String body, int expected) throws Exception {
    return DSWSRestServletTest.callUrl(url, method, contentType, body, expected);
  }
}
