package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ConnectionProfileViewDAO;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.AuthenticationType;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.datatools.perf.repository.util.RSApiUtilities;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.base.plugin.DatabaseVersion;
import com.ibm.db2pm.server.config.PETimeZones;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
import java.util.TimeZone;

/**
 * This class represents the default implementation class for IManagedDatabase.
 */
public class RSManagedDatabase implements IManagedDatabase, Serializable {

    /** A version indication for serialization. */
    private static final long serialVersionUID = 1L;

    /** This database's connection ID. The default value MIN_VALUE indicates an uninitialized ID. */
    protected int uniqueID = Integer.MIN_VALUE;

    /** The database host name. */
    protected String hostName;

    /** The number of the port over which the database is accessible. */
    protected Integer portNumber = new Integer(0);

    /**
     * The name under which this database has been registered in DB2 administration clients (DB2
     * Control Center, DB2 Memories, DB2 Command Line Processor, Data Studio).
     */
    protected String databaseName;

    /**
     * For aliased DB2 LUW databases, this field contains the physical database name behind the
     * logical name under which this database has been registered in DB2 administration clients (DB2
     * Control Center, DB2 Memories, DB2 Command Line Processor, Data Studio). For non-aliased
     * databases, the physical database name and the database name are identical.
     * </p>
     * So we may also say: If a database is aliased, then its <tt>databaseName</tt> field is its the
     * logical database name while its physical database name is stored in this field
     * <tt>physicalDatabaseName</tt>.
     */
    protected String physicalDatabaseName;

    /**
     * For DB2 LUW databases, this is the "Remote Database Name"; the "Remote Node Name" is the
     * <tt>hostName</tt>. The database name / the remote database name is the name that the database
     * is known to the remote database manager.
     */
    protected String location;

    /** The database type. */
    protected DatabaseType databaseType;

    /** The database authentication type. */
    protected AuthenticationType authenticationType;

    /** The database version. */
    protected String databaseVersion;

    /** The timestamp telling the time of the most recent modification. */
    protected transient Timestamp modificationTimestamp = new Timestamp(0);

    /** The Kerberos principal used for KERBEROS authentication. */
    protected String kerberosPrincipal = null;

    /**
     * The timestamp telling the time of the most recent modification, even if done by another
     * client.
     */
    transient private Timestamp realModificationTimestamp = null;

    /**
     * This managed database's time zone ID.
     */
    private String timeZoneID = null;

    /** A name for the connection. */
    private String connectionName;

    /** A description for the connection. */
    private String connectionDescription;

    /** The user who made the most recent modification. */
    private String modificationUser;

    /**
     * This method returns the new connection name for the instance of the class managed database,
     * but validates the new name before.
     * 
     * @param cn The new connection name.
     * @return Returns the prepared new connection name.
     */
    private String prepareConnectionName(String cn) {
        // Only null is rejected; an empty or blank name passes unchanged. The constructor and
        // setConnectionName therefore throw IllegalArgumentException for null and nothing else.
        if (cn == null) {
            throw new IllegalArgumentException("connectionName of "
                    + RSManagedDatabase.class.getSimpleName() + " cannot be null");
        }
        return cn;
    }

    /**
     * This method returns the new database name for the instance of the class managed database, but
     * transforms the name to upper case and removes trailing and leading white spaces.
     * 
     * @param dn The new database name.
     * @return Returns the prepared database name.
     */
    private String prepareDatabaseName(String dn) {
        // Null becomes the empty string, so databaseName is never null after the constructor or
        // setDatabaseName. For example, " sample " is stored as "SAMPLE".
        if (dn == null) {
            return "";
        } else {
            dn = SqlCommons.nullAwareUpperCase(dn);
            return dn.trim();
        }
    }

    /**
     * Constructs a managed database.
     * 
     * @param databaseType The database type.
     * @param hostName The name of the database host to be monitored.
     * @param portNumber The number of the port over which the database is accessible.
     * @param databaseName The name under which the database has been registered in DB2
     *        administration clients (DB2 Control Center, DB2 Memories, DB2 Command Line Processor,
     *        Data Studio).
     * @param connectionName A name for the connection. This is a mandatory field. It cannot be
     *        null.
     */
    public RSManagedDatabase(DatabaseType databaseType, String hostName, int portNumber,
            String databaseName, String connectionName) {
        // The host is upper-cased first and then unwrapped, so "[fe80::1]" is stored as "FE80::1"
        // if RSApiUtilities.isIPv6 accepts the inner text. setHostName applies the same two steps
        // in the same order.
        this.hostName = getIPv6CleanedHostName(SqlCommons.nullAwareUpperCase(hostName));
        // The constructor and setPort only ever store boxed int values into this Integer field.
        this.portNumber = portNumber;
        this.databaseName = prepareDatabaseName(databaseName);
        this.databaseType = databaseType;
        this.connectionName = prepareConnectionName(connectionName);
        // This captures the default time zone of the JVM that creates the object. setTimeZoneID
        // can later overwrite it without any check.
        this.timeZoneID = TimeZone.getDefault().getID();

        // A deprecated platform ID is swapped for its PETimeZones replacement. Any other ID that
        // PETimeZones rejects leaves timeZoneID null, so getTimeZoneID may return null.
        if (PETimeZones.isDeprecatedTimezone(timeZoneID)) {
            // Replace wrong platform deprecated ID with the corresponding PExpert ID.
            timeZoneID = PETimeZones.getReplacement(timeZoneID);
        } else if (!PETimeZones.isCorrectTimezoneID(timeZoneID)) {
            // this should not occur (system timezone ID is wrong)
            this.timeZoneID = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getUniqueID() {
        return this.uniqueID;
    }

    /**
     * Sets the database connection ID to the given value.
     * 
     * @param newID the connection ID.
     */
    protected void setUniqueID(int newID) {
        this.uniqueID = newID;
    }

    /**
     * {@inheritDoc}
     */
    public String getDatabaseName() {
        return this.databaseName;
    }

    /**
     * {@inheritDoc}
     */
    public void setDatabaseName(String databaseName) {
        this.databaseName = prepareDatabaseName(databaseName);
    }

    /**
     * {@inheritDoc}
     */
    public String getPhysicalDatabaseName() {
        return this.physicalDatabaseName;
    }

    /**
     * {@inheritDoc}
     */
    public void setPhysicalDatabaseName(String databaseName) {
        // The name is upper-cased but, unlike databaseName, it is neither trimmed nor mapped from
        // null to an empty string.
        this.physicalDatabaseName = SqlCommons.nullAwareUpperCase(databaseName);
    }

    /**
     * {@inheritDoc}
     */
    public DatabaseType getDatabaseType() {
        return this.databaseType;
    }

    /**
     * {@inheritDoc}
     */
    public void setDatabaseType(DatabaseType databaseType) {
        this.databaseType = databaseType;
    }

    /**
     * {@inheritDoc}
     */
    public AuthenticationType getAuthenticationType() {
        return this.authenticationType;
    }

    /**
     * {@inheritDoc}
     */
    public void setAuthenticationType(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }

    /**
     * {@inheritDoc}
     */
    public String getDatabaseVersion() {
        return this.databaseVersion;
    }

    /**
     * {@inheritDoc}
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * {@inheritDoc}
     */
    public void setHostName(String hostName) {
        this.hostName = getIPv6CleanedHostName(SqlCommons.nullAwareUpperCase(hostName));
    }

    /**
     * Returns a cleaned IPv6 host name without enclosing square brackets. Other host names remain
     * unmodified.
     * 
     * @param hostName A host name in IPv4 or IPv6 format or a different host name.
     * @return the cleaned host name.
     */
    private static String getIPv6CleanedHostName(String hostName) {

        String result = hostName;

        if (hostName != null) {
            // Three characters is the minimum for brackets around at least one character. "[]" and
            // shorter strings are returned as given.
            if (hostName.length() > 2) {
                if (hostName.startsWith("[") && hostName.endsWith("]")) {
                    String tmp = hostName.substring(1, hostName.length() - 1);
                    // Brackets are stripped only when the inside is an IPv6 address, so a value
                    // such as "[HOST]" keeps its brackets.
                    if (RSApiUtilities.isIPv6(tmp)) {
                        result = tmp;
                    } /* Otherwise, we have something different from a pure IPv6 host name. */
                } /* We have something different from an IPv6 host name. */
            } /* Minimum size is three for an IPv6 host name enclosed in square brackets. */
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public Timestamp getModificationTimestamp() {
        return this.modificationTimestamp;
    }

    /**
     * Returns the most recent modification timestamp read from the repository server. If it is not
     * available, then the most recent local modification timestamp is returned.
     * 
     * @return the most recent modification timestamp.
     */
    protected Timestamp getRealModificationTimestamp() {
        // Don't mind if getModificationTimestamp would have returned null.
        Timestamp ts = this.realModificationTimestamp;
        // If we are unable to determine the real modification timestamp,
        // then the value can be older than it is
        // but at least equal to the modification TS when the object was instantiated.
        if (ts == null) {
            // With no repository value, the local timestamp is used instead. That may be epoch
            // zero from the field initializer, or null after deserialization found no matching
            // row.
            ts = this.getModificationTimestamp();
        }
        return ts;
    }

    /**
     * Sets the modification timestamp to the given value.
     * 
     * @param timestamp The timestamp.
     */
    protected void setModificationTimestamp(Timestamp timestamp) {
        this.modificationTimestamp = timestamp;
    }

    /**
     * Sets the real modification timestamp to the given value.
     * 
     * @param _modTimestamp the modification timestamp to set.
     */
    protected void setRealModificationTimestamp(Timestamp _modTimestamp) {
        this.realModificationTimestamp = _modTimestamp;

    }

    /**
     * {@inheritDoc}
     */
    public void setDatabaseVersion(String databaseVersion) {
        // Null is stored as is. Any other string is normalized through DatabaseVersion into its
        // legacy version string, so getDatabaseVersion need not return the exact value that was
        // set.
        if (databaseVersion == null) {
            this.databaseVersion = databaseVersion;
        } else {
            this.databaseVersion = new DatabaseVersion(databaseVersion).getLegacyPEVersionString();
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getPort() {
        return this.portNumber;
    }

    /**
     * {@inheritDoc}
     */
    public void setPort(int portNumber) {
        this.portNumber = portNumber;
    }

    /**
     * {@inheritDoc}
     */
    public String getTimeZoneID() {
        return timeZoneID;
    }

    /**
     * {@inheritDoc}
     */
    public void setTimeZoneID(String timeZoneID) {
        this.timeZoneID = timeZoneID;
    }

    /**
     * {@inheritDoc}
     */
    public void setConnectionName(String connectionName) {
        this.connectionName = prepareConnectionName(connectionName);
    }

    /**
     * {@inheritDoc}
     */
    public String getConnectionName() {
        return this.connectionName;
    }

    /**
     * {@inheritDoc}
     */
    public void setConnectionDescription(String connectionDescription) {
        this.connectionDescription = connectionDescription;
    }

    /**
     * {@inheritDoc}
     */
    public String getConnectionDescription() {
        return this.connectionDescription;
    }

    /**
     * {@inheritDoc}
     */
    public void setModificationUser(String modificationUser) {
        this.modificationUser = modificationUser;
    }

    /**
     * {@inheritDoc}
     */
    public String getModificationUser() {
        return this.modificationUser;
    }

    /**
     * {@inheritDoc}
     * 
     * @deprecated This method has moved to the profile service interface.
     */
    @Deprecated
    public void addFeatureConfiguration(IFeatureConfiguration featureConfiguration) {
        // All four feature-configuration methods always throw. Each message names the
        // RSProfileService method to call instead.
        throw new UnsupportedOperationException(
                "Use RSProfileService.saveFeatureConfiguration() instead.");
    }

    /**
     * {@inheritDoc}
     * 
     * @deprecated This method has moved to the profile service interface.
     */
    @Deprecated
    public void removeFeatureConfiguration(Feature feature) {
        throw new UnsupportedOperationException(
                "Use RSProfileService.deleteFeatureConfiguration() instead.");
    }

    /**
     * {@inheritDoc}
     * 
     * @deprecated This method has moved to the profile service interface.
     */
    @Deprecated
    public IFeatureConfiguration getFeatureConfiguration(Feature feature) throws ProfileBaseException {
        throw new UnsupportedOperationException(
                "Use RSProfileService.retrieveFeatureConfiguration() instead.");
    }

    /**
     * {@inheritDoc}
     * 
     * @deprecated This method has moved to the profile service interface.
     */
    @Deprecated
    public List<Feature> getContainedFeatures() {
        throw new UnsupportedOperationException(
                "Use RSProfileService.retrieveContainedFeatures() instead.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof RSManagedDatabase)) {
            return false;
        }

        RSManagedDatabase other = (RSManagedDatabase) obj;
        // let's say, the DB id is the identifier
        if (this.uniqueID == other.getUniqueID()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals even when setUniqueID changes the ID of an
        // object already held in a hash set. Every instance shares one bucket.
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass());
        sb.append(": ");
        sb.append("authenticationType=").append(this.authenticationType).append(", ");
        sb.append("uniqueID=").append(this.uniqueID).append(", ");
        sb.append("connectionDescription=").append(this.connectionDescription).append(", ");
        sb.append("connectionName=").append(this.connectionName).append(", ");
        sb.append("databaseName=").append(this.databaseName).append(", ");
        sb.append("databaseType=").append(this.databaseType).append(", ");
        sb.append("databaseVersion=").append(this.databaseVersion).append(", ");
        sb.append("hostName=").append(this.hostName).append(", ");
        sb.append("physicalDatabaseName=").append(this.physicalDatabaseName).append(", ");
        sb.append("portNumber=").append(this.portNumber).append(", ");
        sb.append("modificationTimestamp=").append(this.modificationTimestamp).append(", ");
        sb.append("modificationUser=").append(this.modificationUser);

        return sb.toString();
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Writes this object to the stream using the default serialization.
     * 
     * @param out The object output stream where to write to.
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    /**
     * Reads this object from an input stream. The modification timestamps are transient, so they
     * are read from the repository after deserialization.
     * 
     * @param in The object input stream where to read from.
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Transient fields are not restored and their initializers do not run on deserialization.
        // Both timestamps are therefore null here until the repository query below sets them.
        in.defaultReadObject();

        // Read the current modification timestamp of this profile from the repository.

        Connection conn = null;
        ConnectionProfileViewDAO dao = new ConnectionProfileViewDAO();
        try {
            // Deserializing needs a reachable performance repository. A failure there makes the
            // whole read fail.
            conn = SqlCommons.createNonexclusiveConnectionToPerfdb();
            String whereClause = "profile_id=?";
            int filterIndex = 1;
            // The uniqueID restored by defaultReadObject is the only value bound to the "?" in the
            // filter, so defaultReadObject must run first.
            Object[] filterValue = { uniqueID };
            int[] filterType = { filterIndex };
            dao.readViewWithFilter(conn, whereClause, filterValue, filterType);

            // Expect one record, assign timestamp.
            if (dao.nextEntry()) {
                // Only the first matching row is used. If no row matches, both timestamps remain
                // null.
                modificationTimestamp = (Timestamp) dao.getValue(
                        ConnectionProfileViewDAO.COLUMN_NAMES.MODIFICATIONTS.toString());
                // Both fields refer to the same Timestamp object read from the repository.
                realModificationTimestamp = modificationTimestamp;
            }
        } catch (RSConfigException ex) {
            // readObject may only throw IOException or ClassNotFoundException, so the checked
            // configuration exception is translated into an IOException.
            throw new IOException("Cannot update modification timestamp");
        } finally {
            // Release resources.
            try {
                // Errors while closing the DAO are swallowed so they cannot replace an exception
                // from the try block. The connection is still closed afterwards, after the DAO.
                dao.close();
            } catch (Exception e) {
                // Ignore this exception.
            }
            JDBCUtilities.closeSQLObjectSafely(conn);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IManagedDatabase clone() {
        /*
         * The new managed database must equal "this" database in all attributes. An interface does
         * not allow us to use Object.clone(). In extending sub-classes we would probably have to be
         * aware of the sub-class we are working in to give this sub-class a chance to clone more;
         * if not, we would loose some member data. Luckily, for RSManagedDatabase we know all
         * member data.
         */
        RSManagedDatabase clonedMDB = new RSManagedDatabase(databaseType, hostName, portNumber,
                databaseName, connectionName);
        // The constructor re-runs name and host normalization on values that are already
        // normalized, and resets timeZoneID to the current default. The assignments below
        // overwrite timeZoneID with this object's value. The constructor cannot throw here,
        // because connectionName is never null once set.
        clonedMDB.authenticationType = authenticationType;
        clonedMDB.connectionDescription = connectionDescription;
        clonedMDB.databaseVersion = databaseVersion;
        clonedMDB.location = location;
        clonedMDB.kerberosPrincipal = kerberosPrincipal;
        // Timestamp is mutable, so both timestamps are copied rather than shared. A null timestamp
        // stays null.
        clonedMDB.modificationTimestamp =
                (modificationTimestamp != null) ? (Timestamp) modificationTimestamp.clone()
                        : null;
        clonedMDB.modificationUser = modificationUser;
        clonedMDB.physicalDatabaseName = physicalDatabaseName;
        clonedMDB.realModificationTimestamp =
                (realModificationTimestamp != null) ? (Timestamp) realModificationTimestamp.clone()
                        : null;
        clonedMDB.timeZoneID = timeZoneID;
        // Copying uniqueID makes the clone equal to this object under equals.
        clonedMDB.uniqueID = uniqueID;
        return clonedMDB;
    }

    /**
     * {@inheritDoc}
     */
    public void setKerberosPrincipal(String principal) {
        this.kerberosPrincipal = principal;
    }

    /**
     * {@inheritDoc}
     */
    public String getKerberosPrincipal() {
        return this.kerberosPrincipal;
    }
}
