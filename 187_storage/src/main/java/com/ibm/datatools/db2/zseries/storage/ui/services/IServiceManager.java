package com.ibm.datatools.db2.zseries.storage.ui.services;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.INodeServiceFactory;

/**
 * Accessor to services used by the G/UI layer.
 * 
 *
 */
public interface IServiceManager {

  /**
   * A single shared ServiceManager is created when the interface is first used, and every caller
   * goes through this one instance.
   */
  IServiceManager INSTANCE = new ServiceManager();

  /**
   * @return the factory responsible for creating external node services.
   */
  INodeServiceFactory getNodeServiceFactory();
}
