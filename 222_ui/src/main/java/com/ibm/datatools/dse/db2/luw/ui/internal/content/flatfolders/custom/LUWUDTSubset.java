/*
 * Declares an empty class that holds no state and defines no methods.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

public class LUWUDTSubset 
{
}
