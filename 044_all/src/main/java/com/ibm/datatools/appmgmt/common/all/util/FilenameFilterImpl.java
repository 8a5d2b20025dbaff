package com.ibm.datatools.appmgmt.common.all.util;

import java.io.File;
import java.io.FilenameFilter;

/** FileNameFilter class. matches file names that start with a given prefix and/or end with a given suffix.
 * 
 *
 */
public class FilenameFilterImpl implements FilenameFilter 
{
	private String fileNamePrefix = null;
	private String fileNameSuffix = null;
	
	public FilenameFilterImpl(String fileNamePrefix, String fileNameSuffix)
	{
		this.fileNamePrefix = fileNamePrefix;
		this.fileNameSuffix = fileNameSuffix;
	}
	
	public boolean accept(File dir, String name)
	{
		boolean acceptFile = false;
		
		// Empty names are never accepted; a null prefix or suffix means no constraint on that end.
		if (    name != null 
				&& name.length() > 0
				&& (fileNamePrefix == null || name.startsWith(fileNamePrefix))
				&& (fileNameSuffix == null || name.endsWith(fileNameSuffix))
		   )
		{
			acceptFile = true;
		}
		
		return acceptFile;
	}
}
