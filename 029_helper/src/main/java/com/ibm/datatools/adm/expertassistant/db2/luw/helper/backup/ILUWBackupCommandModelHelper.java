package com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup;

/**
 * Command model helper for LUW BACKUP commands
 */
public interface ILUWBackupCommandModelHelper {

}
