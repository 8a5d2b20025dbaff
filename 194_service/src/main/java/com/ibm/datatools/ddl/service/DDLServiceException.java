package com.ibm.datatools.ddl.service;

/**
 * @see DDLServiceError
 */
public class DDLServiceException {

}
