/*
 * Exposes one shared manager, created eagerly as a ServiceManager, through which callers obtain
 * the virtual node service factory.
 */
package com.ibm.datatools.db2.luw.federation.ui.services;

import com.ibm.datatools.db2.luw.federation.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IVirtualNodeServiceFactory;

public interface IServiceManager
{
  public static IServiceManager INSTANCE = new ServiceManager();
  
  public IVirtualNodeServiceFactory getVirtualNodeServiceFactory();
}
