package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

/**
 * The deploy states of DB2 for z/OS V9: configured as for V8 (its routine, package and z/OS
 * options from the profile's stored procedure nature); V10 adds its native SQL options to these.
 */
public class Z91DeployStatesConfigurator extends Z81DeployStatesConfigurator {
}
