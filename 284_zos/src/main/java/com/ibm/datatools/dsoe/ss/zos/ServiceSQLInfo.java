package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.util.List;

/**
 * Result information of Service SQL.
 */
public interface ServiceSQLInfo extends SQLInfo {

    /**
     * <pre>
     * Gets the files created by Service SQL.
     * 
     * @return the file names on local
     */
    public String[] getServiceSQLFiles();

    /**
     * Indicate if the VP size is valid.
     * 
     * @return
     */
    public boolean isValidVPSize();

    /**
     * To get the warning messages.
     * 
     * @return length 0 if none
     */
    public List getWarningMessages();

}
