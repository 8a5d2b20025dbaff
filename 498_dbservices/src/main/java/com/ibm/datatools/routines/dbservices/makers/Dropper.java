package com.ibm.datatools.routines.dbservices.makers;

import java.sql.Connection;

/**
 * Drops a routine from the server, in a thread of its own or in the caller's.
 */
public interface Dropper extends Maker {

    public void setDoInThread(boolean value);

    public void setJDBCConnection(Connection con);

    public void dropIt();

    public void dropIt(Connection con) throws Exception;
}
