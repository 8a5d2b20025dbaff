// Stand-in for org.eclipse.datatools.sqltools.core.DatabaseIdentifier of the data tools platform's SQL tools core:
// names a database by its connection profile and database name.
package org.eclipse.datatools.sqltools.core;

public class DatabaseIdentifier {

    private final String profileName;
    private final String dbName;

    public DatabaseIdentifier(String profileName, String dbName) {
        this.profileName = profileName;
        this.dbName = dbName;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getDBname() {
        return dbName;
    }

    public boolean equals(Object o) {
        if (!(o instanceof DatabaseIdentifier))
            return false;
        DatabaseIdentifier other = (DatabaseIdentifier) o;
        return java.util.Objects.equals(profileName, other.profileName) && java.util.Objects.equals(dbName, other.dbName);
    }

    public int hashCode() {
        return java.util.Objects.hash(profileName, dbName);
    }
}
