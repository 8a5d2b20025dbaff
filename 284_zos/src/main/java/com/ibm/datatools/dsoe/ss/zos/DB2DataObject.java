/*
 * Marker interface with no methods; it lets generators accept several object types through one
 * parameter, which they then cast.
 */
package com.ibm.datatools.dsoe.ss.zos;

interface DB2DataObject
{
}
