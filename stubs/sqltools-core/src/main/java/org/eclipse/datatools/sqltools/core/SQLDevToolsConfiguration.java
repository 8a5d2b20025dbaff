// Stand-in for org.eclipse.datatools.sqltools.core.SQLDevToolsConfiguration of the data tools platform's SQL tools
// core: the SQL tools settings of a kind of database, named by the connection profile they were asked for.
package org.eclipse.datatools.sqltools.core;

public class SQLDevToolsConfiguration {

    private final String profileName;

    public SQLDevToolsConfiguration(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileName() {
        return profileName;
    }
}
