/*
 * Extends the new-database command with native encryption options and a separate encrypted flag,
 * each with its own getter and setter.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;

public interface LUWNewDatabaseCommand105FP5 extends LUWNewDatabaseCommand {
    LUWNativeEncryptOptions getEncryptOpts();

    void setEncryptOpts(LUWNativeEncryptOptions value);

    boolean isEncrypted();

    void setEncrypted(boolean value);
}
