/*
 * Declares DB2ZSeriesResultVisitor, a class with no fields or methods.
 */
package com.ibm.datatools.routines.visitors.zseries;

public class DB2ZSeriesResultVisitor
{
}
