/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.ibm.datatools.teradata.internal.ui.connection.drivers;

public class TeradataJDBCDriverConnectionProvider
{
}
