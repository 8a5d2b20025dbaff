/*
 * Declares OutputViewSelect, a public class with no fields or methods.
 */
package com.ibm.datatools.routines.core.util;

public class OutputViewSelect
{
}
