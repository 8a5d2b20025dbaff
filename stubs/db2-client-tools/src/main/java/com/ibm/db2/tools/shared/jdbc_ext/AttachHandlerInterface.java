// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.shared.jdbc_ext;

import com.ibm.db2.tools.conn.Context;
import com.ibm.db2.tools.conn.UserInfo;

import java.sql.Connection;

/** Gives the tools their connections (attachments) to a database. */
public interface AttachHandlerInterface {

	Connection getAttach(Context context, int readOnly);

	Connection getAttach(Context context, UserInfo userInfo);

	boolean freeAttach(Connection connection);

	String getFullName();

	String getCurrentUserId();

	String getCurrentPassword();

	boolean isSignedIn() throws RuntimeException;
}
