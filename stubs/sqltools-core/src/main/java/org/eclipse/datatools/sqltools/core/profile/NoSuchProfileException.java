// Stand-in for org.eclipse.datatools.sqltools.core.profile.NoSuchProfileException of the data tools platform's SQL
// tools core: no connection profile has the name asked for.
package org.eclipse.datatools.sqltools.core.profile;

public class NoSuchProfileException extends Exception {
    private static final long serialVersionUID = 1L;

    public NoSuchProfileException(String profileName) {
        super(profileName);
    }
}
