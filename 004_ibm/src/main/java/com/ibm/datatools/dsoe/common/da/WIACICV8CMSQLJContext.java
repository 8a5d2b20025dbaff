/*
 * Supplies connection contexts that all share one static ProfileGroup, so every instance resolves
 * its SQL profiles from the same group, whatever connection it wraps. A process-wide default
 * context is built lazily from the runtime's default connection and can be replaced through
 * setDefaultContext. The static profile lookups delegate to the shared group.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;

class WIACICV8CMSQLJContext
extends ConnectionContextImpl
implements ConnectionContext {
    private static Map m_typeMap = null;
    private static final ProfileGroup profiles = new ProfileGroup();
    private static WIACICV8CMSQLJContext defaultContext = null;

    public WIACICV8CMSQLJContext(Connection connection) throws SQLException {
        super(profiles, connection);
    }

    public WIACICV8CMSQLJContext(String url, String user, String password, boolean autoCommit) throws SQLException {
        super(profiles, url, user, password, autoCommit);
    }

    public WIACICV8CMSQLJContext(String url, Properties info, boolean autoCommit) throws SQLException {
        super(profiles, url, info, autoCommit);
    }

    public WIACICV8CMSQLJContext(String url, boolean autoCommit) throws SQLException {
        super(profiles, url, autoCommit);
    }

    public WIACICV8CMSQLJContext(ConnectionContext otherContext) throws SQLException {
        super(profiles, otherContext);
    }

    /**
     * Returns null when the runtime has no default connection or the context cannot be built. The
     * SQLException is dropped and the field stays null, so the next call tries again.
     */
    public static WIACICV8CMSQLJContext getDefaultContext() {
        if (defaultContext == null) {
            Connection con = RuntimeContext.getRuntime().getDefaultConnection();
            if (con != null) {
                try {
                    defaultContext = new WIACICV8CMSQLJContext(con);
                }
                catch (SQLException e) {
                }
            }
        }
        return defaultContext;
    }

    /**
     * Passing null makes the next getDefaultContext call rebuild the context from the runtime's
     * default connection.
     */
    public static void setDefaultContext(WIACICV8CMSQLJContext ctx) {
        defaultContext = ctx;
    }

    public static Object getProfileKey(Loader loader, String profileName) throws SQLException {
        return profiles.getProfileKey(loader, profileName);
    }

    /**
     * Expects a key obtained from getProfileKey.
     */
    public static Profile getProfile(Object key) {
        return profiles.getProfile(key);
    }

    /**
     * m_typeMap is private and is never assigned in this class, so this returns null.
     */
    public Map getTypeMap() {
        return m_typeMap;
    }
}
