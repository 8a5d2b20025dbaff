package com.ibm.datatools.dsoe.sw.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.util.Properties;

/**
 * Implementations report partial failure by returning false and total failure by throwing, so
 * callers must check both.
 */
public interface SWFileSender
{
	/**
	 * upload the specified service files to zos,  if success return true, failure will throw the DSOE exception, if some files can't be uploaded will return false
	 * @param filePaths
	 * @param connectProp
	 * @return
	 * @throws DSOEException
	 */
	public boolean uploadFiles(String[] filePaths, Properties connectProp) throws DSOEException;
}
