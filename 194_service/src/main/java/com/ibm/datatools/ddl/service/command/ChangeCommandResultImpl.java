/*
 * Empty class with no fields or methods, so it holds no result data.
 */
package com.ibm.datatools.ddl.service.command;

public class ChangeCommandResultImpl 
{
}
