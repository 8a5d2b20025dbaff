package com.ibm.datatools.appmgmt.common.all.api;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;

import java.io.IOException;
import java.util.List;

/**
 * The RepositorySetupManager API is responsible for creating/dropping the repository and returning the
 * create script and drop script
 * 
 *
 */
public interface RepositorySetupManager
{
    /**
     * @return The "create" scripts used to create the repository
     * @throws RepositorySetupException Thrown if an exception occurs reading the repository setup files
     * @throws IOException Thrown if an IO exception occurs
     */
    List<String> getCreateScript() throws RepositorySetupException, IOException;
    
    /**
     * @return The "drop" scripts used to drop the repository
     * @throws RepositorySetupException Thrown if an exception occurs reading the repository setup files
     * @throws IOException Thrown if an IO exception occurs
     */
    List<String> getDropScript() throws RepositorySetupException, IOException;

    /**
     * Creates the repository in mdSchema; forceCreation is passed through to the implementation
     * unchanged.
     */
    public void createRepository(String mdSchema, boolean forceCreation) throws RepositorySetupException ;
    
    /**
     * Failures can come back in the returned list as well as being thrown, so callers should check
     * the list even when no exception is thrown.
     */
    public List<Exception> removeRepository(String mdSchema) throws RepositorySetupException ;
}
