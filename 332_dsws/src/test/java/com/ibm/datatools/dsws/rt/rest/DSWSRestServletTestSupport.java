package com.ibm.datatools.dsws.rt.rest;

import java.nio.file.Path;

import javax.naming.Context;

import org.eclipse.jetty.server.Server;

/** Deploys a service and calls it, for the tests of other packages. */
public class DSWSRestServletTestSupport {
  public static Server deploy(String name, Object dataSource, Path webapp) throws Exception {
    return DSWSRestServletTest.deploy(name, dataSource, webapp);
  }

  /** the data source jdbc/NAME of a service that the test deploys itself */
  public static void bind(String name, Object dataSource) {
    DSWSRestServletTest.Naming.NAMES.put("java:comp/env/jdbc/" + name, dataSource);
    System.setProperty(Context.INITIAL_CONTEXT_FACTORY, DSWSRestServletTest.Naming.class.getName());
  }

  public static String callUrl(String url, String method, String contentType, String body, int expected) throws Exception {
    return DSWSRestServletTest.callUrl(url, method, contentType, body, expected);
  }
}
