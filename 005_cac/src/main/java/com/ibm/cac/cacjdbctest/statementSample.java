package com.ibm.cac.cacjdbctest;

/**
 * The status of a sample's statement; the samples declare one but set nothing on it.
 */
public class statementSample
{
}
