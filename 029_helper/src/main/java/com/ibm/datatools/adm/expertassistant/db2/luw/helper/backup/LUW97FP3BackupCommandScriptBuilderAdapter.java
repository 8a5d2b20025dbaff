/*
 * Emits the DEDUP_DEVICE option of a BACKUP command. It overrides the hook inherited from the
 * parent backup script builder so that command types carrying a dedup-device flag can add it, and
 * leaves all other script generation to the parent.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

/**
 * This class implements a LUW BACKUP command specific script builder
 */
public class LUW97FP3BackupCommandScriptBuilderAdapter extends LUW95BackupCommandScriptBuilderAdapter {

    /**
     * Constructor
     * @param command
     * @param scriptBuilder
     */
    public LUW97FP3BackupCommandScriptBuilderAdapter(AdminCommand command, AbstractCommandScriptBuilder scriptBuilder) {
        super(command, scriptBuilder);
    }
    
    /**
     * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUW95BackupCommandScriptBuilderAdapter#generateDedupDeviceOption(com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand, java.lang.StringBuffer)
     */
    @Override
    public void generateDedupDeviceOption(LUWBackupCommand backupCommand, StringBuffer command) {
        // The caller must pass an LUW97FP3BackupCommand; any other command type makes this cast
        // throw ClassCastException.
        LUW97FP3BackupCommand genericBackupCommand = (LUW97FP3BackupCommand) backupCommand;

        if(genericBackupCommand.isDedupDevice()) {
            // Nothing is written when the flag is false; when it is true, the keyword is followed
            // by a trailing space so the next option appended to the buffer stays separated.
            command.append("DEDUP_DEVICE");
            command.append(" ");
        }        
    }
}
