package com.ibm.datatools.routines.dbservices.makers;

import java.sql.Connection;

/**
 * Gets a routine's source from the server, in a thread of its own or in the caller's.
 */
public interface Getter extends Maker {

    public void setDoInThread(boolean value);

    public void setJDBCConnection(Connection con);

    public void getIt();
}
