package com.ibm.datatools.core.services;

/**
 * The naming service of the data tools: hands on to the glossary service registered under
 * com.ibm.datatools.naming.namingServiceExtension.
 */
public interface INamingService extends IGlossaryService {

	INamingService INSTANCE = new NamingService();
}
