/*
 * Declares one operation, uploadFiles, which takes an SQL input and Properties and returns a
 * boolean.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.Properties;

public abstract interface FileTransport
{
  public abstract boolean uploadFiles(SQL sql, Properties properties)
    throws DSOEException;
}
