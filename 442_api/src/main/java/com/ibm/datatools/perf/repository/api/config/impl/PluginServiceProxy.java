/*
 * Exposes three plugin connection tests through one static IPluginService built at class load: a
 * PluginService wrapped in a java.lang.reflect.Proxy whose handler is an RSServicesProxy holding
 * this class's tracer. Each public method passes its arguments unchanged to that shared proxy, so
 * every call goes through the handler instead of straight to PluginService.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.IPluginService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.lang.reflect.Proxy;

public class PluginServiceProxy implements IPluginService {

	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp\n" + "5724-F89\n" + "5724-F90\n"
					+ "5655-J49\n" + "5655-J50\n" + "5697-H82\n\n"
					+ "(C) Copyright Example Corp. 1985, 2009.\n");

	private static final RsApiTracer tracer = RsApiTracer
			.getTracer(PluginServiceProxy.class);

	/**
	 * Static fields initialize in textual order, so tracer is already set when it is handed to the
	 * handler here; moving this field above tracer would give the handler a null tracer.
	 */
	private static final IPluginService pluginService = getTracingPluginServiceProxy(new PluginService());

	
	/**
	 * The proxy implements only IPluginService and uses the wrapped object's class loader, so the
	 * result can be cast to IPluginService but not to PluginService.
	 */
	private static IPluginService getTracingPluginServiceProxy(IPluginService s){
		return (IPluginService) Proxy.newProxyInstance(s.getClass().getClassLoader(), 
				new Class[]{IPluginService.class}, new RSServicesProxy(s,tracer));
	}
	
	public boolean testOMPEConnection(IManagedDatabase managedDatabase,
			IPluginFeatureConfiguration pluginFeatureConfiguration)
	throws IllegalArgumentException, ProfileBaseException {
		return pluginService.testOMPEConnection(managedDatabase, pluginFeatureConfiguration);
	}

	public boolean testOMPEConnection(String host, int port, String racfGrpId,
			String user, String password) throws IllegalArgumentException,
			ProfileBaseException {
		return pluginService.testOMPEConnection(host, port, racfGrpId, user, password);
	}

	public boolean testOMPEConnection(String dbHostName, String dbName,
			int dbPort, String ompeHost, int ompePort, String racfGrpId,
			String user, String password) throws IllegalArgumentException,
			ProfileBaseException {
		return pluginService.testOMPEConnection(dbHostName, dbName, dbPort, ompeHost, ompePort, racfGrpId, user, password);
	}
	
}
