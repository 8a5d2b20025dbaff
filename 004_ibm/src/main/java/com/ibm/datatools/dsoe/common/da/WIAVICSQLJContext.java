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

/**
 * This is a connection context class.
 */
class WIAVICSQLJContext extends ConnectionContextImpl implements ConnectionContext {
    /**
     * Initialize the global Type Map for this connection context.
     */
    private static Map m_typeMap = null;

    /**
     * Create a new static profiles group.
     */
    private final static ProfileGroup profiles = new ProfileGroup();

    /**
     * Process-wide default context. It is created lazily from the runtime's default connection and
     * can be replaced through setDefaultContext.
     */
    private static WIAVICSQLJContext defaultContext = null;

    /**
     * Constructor for using a connection.
     * 
     * @param conn
     *            a java.sql.Connection to be used.
     * 
     * @exception SQLException
     *                Thrown if error occurred while pre-loading profile.
     */
    public WIAVICSQLJContext(Connection conn) throws SQLException {
        // All constructors register with the same static profile group, so every context of this
        // class shares one set of loaded profiles.
        super(profiles, conn);
    }

    /**
     * Constructor for getting a connection.
     * 
     * @param url
     *            the URL to use.
     * @param user
     *            the user id to use.
     * @param password
     *            the password to use.
     * @param autoCommit
     *            autocommit
     * @exception SQLException
     *                Thrown if error occurred while making connection or pre-loading profile.
     */
    public WIAVICSQLJContext(String url, String user, String password, boolean autoCommit)
            throws SQLException {
        super(profiles, url, user, password, autoCommit);
    }

    /**
     * Constructor for getting a connection.
     * 
     * @param url
     *            the URL to use.
     * @param info
     *            the user id to use and other properties.
     * @param autoCommit
     *            autocommit
     * @exception SQLException
     *                Thrown if error occurred while making connection or pre-loading profile.
     */
    public WIAVICSQLJContext(String url, Properties info, boolean autoCommit) throws SQLException {
        super(profiles, url, info, autoCommit);
    }

    /**
     * Constructor for getting a connection using default user ID and password.
     * 
     * @param url
     *            the URL to use.
     * @param autoCommit
     *            autocommit
     * @exception SQLException
     *                Thrown if error occurred while making connection or pre-loading profile.
     */
    public WIAVICSQLJContext(String url, boolean autoCommit) throws SQLException {
        super(profiles, url, autoCommit);
    }

    /**
     * Constructor for copying another connection context.
     * 
     * @param other
     *            already constructed ConnectionContext instance.
     * @exception SQLException
     *                Thrown if error occurred while originating from a different profile group or
     *                pre-loading profile.
     */
    public WIAVICSQLJContext(ConnectionContext other) throws SQLException {
        // The other context must come from the same profile group, or an SQLException is thrown.
        super(profiles, other);
    }

    /**
     * Returns null when the runtime has no default connection or when building the context fails.
     */
    public static WIAVICSQLJContext getDefaultContext() {
        if (defaultContext == null) {
            Connection conn = RuntimeContext.getRuntime().getDefaultConnection();

            if (conn != null) {
                try {
                    defaultContext = new WIAVICSQLJContext(conn);
                } catch (SQLException exc) {
                    // The failure is swallowed and defaultContext stays null, so the next call
                    // tries again.
                    ;// ignore
                }
            }
        }
        return defaultContext;
    }

    /**
     * Passing null makes the next getDefaultContext call rebuild the context from the runtime's
     * default connection.
     */
    public static void setDefaultContext(WIAVICSQLJContext ctx) {
        defaultContext = ctx;
    }

    public static Object getProfileKey(Loader loader, String profileName) throws SQLException {
        return profiles.getProfileKey(loader, profileName);
    }

    public static Profile getProfile(Object profileKey) {
        return profiles.getProfile(profileKey);
    }

    /**
     * m_typeMap is never assigned, so this always returns null.
     */
    public Map getTypeMap() {
        return m_typeMap;
    }
}
