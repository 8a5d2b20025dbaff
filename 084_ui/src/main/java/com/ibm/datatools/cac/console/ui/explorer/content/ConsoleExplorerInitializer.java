/*
 * Registers or reconnects operator servers in the console explorer tree. displayNewConnection
 * looks up an existing node by connection name. On a match it asks the content service to connect
 * that node and refreshes its status decoration. Otherwise it builds a new operator node under the
 * known-server root and adds it as a known server.
 */
package com.ibm.datatools.cac.console.ui.explorer.content;

import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.services.IConsoleStatusDecorationService;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.services.ServicesManager;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.console.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;

import java.io.IOException;

public class ConsoleExplorerInitializer {

	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	/**
	 * Fetched once when the class loads and shared by every instance.
	 */
	private static final INodeServiceFactory virtualNodeFactory = ServicesManager.INSTANCE.getNodeServiceFactory();
	private OperatorInfo info;

	/**
	 * Scans the root node's children in order and returns the first whose name equals the
	 * connection's name, or null if none match. Each child is cast to IOperatorNode, so a child of
	 * another type throws ClassCastException.
	 */
	public IOperatorNode getServerNode(OperatorInfo info) {
		IOperatorNode connection = null;
		IRootNode serverNode = IServicesManager.INSTANCE.getConsoleExplorerContentService().getRootNode();
		Object[] connections = serverNode.getChildrenArray();
		for (int i = 0, limit = connections.length; i < limit; i++) {
			connection = (IOperatorNode) connections[i];
			if (connection.getName().equals(info.getName())) return connection;
		}
		return null;
	}

	private void addNewNode(IOperatorNode serverNode) {
		IServicesManager.INSTANCE.getConsoleExplorerContentService().addNode(serverNode);	
	}

	private void saveNewConnection(OperatorInfo connectionInfo, IOperatorNode serverNode) {
		try {
			// An IOException is only printed and then swallowed, so callers get no sign that
			// saving failed.
			new ConsoleExplorerConfiguration().save(connectionInfo);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true on both paths.
	 */
	public boolean displayNewConnection(String serverName, OperatorInfo connectionInfo) {
		IOperatorNode node = getServerNode(connectionInfo);
		if (node == null) {
			return displayNewConnection(serverName, connectionInfo, true);
		} else {
			IServicesManager.INSTANCE.getConsoleExplorerContentService().connectServer(node);
			IConsoleStatusDecorationService service = IServicesManager.INSTANCE.getServerStatusDecorationService();
			// The decoration service may be absent, in which case no refresh happens.
			if(service != null){
				service.refreshDecoration(new Object[]{node});
			}
			return true;
		}
	}

	private boolean displayNewConnection(String serverName, OperatorInfo connectionInfo, boolean save) {
		// The new node is parented to the known-server root, with the connection name passed for
		// both name arguments.
		IOperatorNode server = virtualNodeFactory.makeOperatorNode(ConsoleExplorerManager.INSTANCE.getRootKnownServerNode(), connectionInfo.getName(), connectionInfo.getName(), connectionInfo);
		IServicesManager.INSTANCE.getConsoleExplorerContentService().addKnownServer(server);
		return true;
	}
}
