package com.ibm.datatools.dsoe.parse.zos;

/**
 * unsupported statement or subquery.
 * 
 */
public interface UnsupportedStatement extends Statement, Subquery{

}
