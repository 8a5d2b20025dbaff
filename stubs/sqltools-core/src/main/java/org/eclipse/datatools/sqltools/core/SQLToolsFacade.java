// Stand-in for org.eclipse.datatools.sqltools.core.SQLToolsFacade of the data tools platform's SQL tools core: the
// SQL tools configuration of a connection profile.
package org.eclipse.datatools.sqltools.core;

public final class SQLToolsFacade {

    private SQLToolsFacade() {
    }

    public static SQLDevToolsConfiguration getConfigurationByProfileName(String profileName) {
        return new SQLDevToolsConfiguration(profileName);
    }
}
