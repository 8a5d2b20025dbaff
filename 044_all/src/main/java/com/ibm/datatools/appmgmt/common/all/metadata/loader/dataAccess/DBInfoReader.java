/*
 * Turns an IS_BINDABLE column value into a boolean: true only for a one-character "Y" or "y";
 * null, empty, longer strings and other letters give false.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

/**
 * Utility class for reading information related to database.
 *
 */
public class DBInfoReader 
{
    public static boolean convertIsBindableFromResultSetObject(String isBindable)
    {
        if ( isBindable != null && 
                isBindable.length() == 1 &&
                "Y".equalsIgnoreCase(isBindable.substring(0, 1)) )
        {
            return true;
        }
        return false;
    }
}
