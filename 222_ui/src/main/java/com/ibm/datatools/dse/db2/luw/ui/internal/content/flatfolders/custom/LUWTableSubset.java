/*
 * Defines an empty public class; instances can be created but carry no state.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

public class LUWTableSubset
{

}
