/*
 * Accepts file names that start with an optional prefix and end with an optional suffix; a null
 * prefix or suffix skips that check.
 */
package com.ibm.datatools.appmgmt.profiler.client.config;

import java.io.File;
import java.io.FilenameFilter;

public class FilenameFilterImpl implements FilenameFilter
{
    private String fileNamePrefix = null;
    private String fileNameSuffix = null;

    public FilenameFilterImpl(String fileNamePrefix, String fileNameSuffix)
    {
        this.fileNamePrefix = fileNamePrefix;
        this.fileNameSuffix = fileNameSuffix;
    }
    
    /**
     * Null or empty names are rejected; e.g. with prefix null and suffix "_pdq.xml", "a_pdq.xml"
     * passes and "a.xml" fails. The dir argument is ignored.
     */
    public boolean accept(File dir, String name)
    {
        boolean acceptFile = false;
        
        if ((name != null) && name.length() > 0)
        {
            acceptFile = true;

            if ((fileNamePrefix != null) && (name.startsWith(fileNamePrefix) == false))
            {
                acceptFile = false;
            }

            if ((fileNameSuffix != null) && (name.endsWith(fileNameSuffix) == false))
            {
                acceptFile = false;
            }
        }
        
        return acceptFile;
    }

}
