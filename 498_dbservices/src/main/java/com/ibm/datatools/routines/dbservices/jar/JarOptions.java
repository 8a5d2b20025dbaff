package com.ibm.datatools.routines.dbservices.jar;

import com.ibm.datatools.routines.dbservices.ServiceOptions;

/**
 * Options of a jar command (install, replace, remove, alter path) on the server.
 */
public class JarOptions extends ServiceOptions {
}
