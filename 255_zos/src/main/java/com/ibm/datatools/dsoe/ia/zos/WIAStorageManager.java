/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface WIAStorageManager
{

}
