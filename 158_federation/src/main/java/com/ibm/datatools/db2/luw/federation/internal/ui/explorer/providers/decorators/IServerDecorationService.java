package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.decorators;

/**
 * This interface is to decorate server nodes
 *
 */
public interface IServerDecorationService extends IDecorationService {

}
