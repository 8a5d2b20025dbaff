package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

/**
 * The deploy states of DB2 for i V5R4 and later: configured as for V5R3.
 */
public class I54DeployStatesConfigurator extends I53DeployStatesConfigurator {
}
