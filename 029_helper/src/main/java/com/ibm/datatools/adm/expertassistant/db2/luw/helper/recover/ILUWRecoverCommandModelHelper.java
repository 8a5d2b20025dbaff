package com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover;

/**
 * This class provides methods that help retrieve useful information specific to the LUW DB2 RECOVER DATABASE command
 */
public interface ILUWRecoverCommandModelHelper
{
    /**
     * The getDatabaseName method returns the name of the database for which there is
     * related database recover information.
     */
    public String getDatabaseName();
}
