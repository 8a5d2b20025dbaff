package com.ibm.datatools.cac.console.ui.services;

/**
 * The console explorer's status decorator (address and port of connections, servers without
 * operator rights, stopped services), told to decorate elements again.
 */
public interface IConsoleStatusDecorationService extends IDecorationService {

}
