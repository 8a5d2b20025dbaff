/*
 * Declares an empty class with no fields or methods.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

public class ObjectListPropertiesManager
{
}
