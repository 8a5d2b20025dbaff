// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.conn;

/** What a connection is for (the database the tools attach to); callers only pass it on, and the pool makes no connection. */
public class Context {
}
