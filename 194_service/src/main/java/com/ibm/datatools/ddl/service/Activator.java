/*
 * Bundle activator that reuses DDLServicePlugin's startup, logging and tracing unchanged.
 */
package com.ibm.datatools.ddl.service;

public class Activator extends com.ibm.datatools.ddl.service.DDLServicePlugin {

}
