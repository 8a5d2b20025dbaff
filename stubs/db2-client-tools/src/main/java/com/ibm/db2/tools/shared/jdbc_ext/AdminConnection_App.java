// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.shared.jdbc_ext;

/** The application's administration connections: the handler that gives them (the stand-in asks it for none). */
public class AdminConnection_App {

	public static void setAttachHandler(AttachHandlerInterface attachHandler) {
	}
}
