package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.ServiceOptions;
import java.sql.Connection;
import com.ibm.datatools.routines.dbservices.Services;

/**
 * A routines service maker (builder, runner, dropper, getter): it reports to the services that
 * started it and works with the options given.
 */
public interface Maker {

    public void setServices(Services services);

    public void setOptions(ServiceOptions options);
    /** Whether the maker works in a thread of its own. */
    public void setDoInThread(boolean value);
    /** The connection the maker works on (else it asks for one). */
    public void setJDBCConnection(Connection con);
}
