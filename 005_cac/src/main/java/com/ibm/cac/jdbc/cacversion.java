/*
 * Prints the stored identification string to standard output when run directly.
 */
package com.ibm.cac.jdbc;

public class cacversion
{
    static String sVersion = "jdbc21/com/ibm/cac/jdbc/cacversion.java, JDBCDRIVER, development, L040108,4/1/08,10:41:44";

    public static void main ( String[] args)
    {
        System.out.println( sVersion);
    }
}
