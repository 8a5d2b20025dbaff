// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.shared.jdbc_ext;

/** The application's administration connections: the handler that gives them. */
public class AdminConnection_App {

	private static AttachHandlerInterface handler = null;

	public static void setAttachHandler(AttachHandlerInterface attachHandler) {
		handler = attachHandler;
	}
}
