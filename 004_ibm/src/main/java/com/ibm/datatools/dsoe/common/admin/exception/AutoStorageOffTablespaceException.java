/*
 * Exception type that adds no behaviour of its own, passing a cause and an OSCMessage to
 * TableManagerException.
 */
package com.ibm.datatools.dsoe.common.admin.exception;

import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class AutoStorageOffTablespaceException extends TableManagerException
{
    public AutoStorageOffTablespaceException(Throwable actual, OSCMessage message)
    {
        super(actual, message);
    }
}
