package com.ibm.datatools.dsws.tooling.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.ServerCore;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;

/**
 * The server steps of a deploy or delete job on Tomcat: the job's server, found by its name, is stopped before its
 * modules change and started again after; a job naming no known server goes on.
 */
class WebServerCommandsTest {

	private static DSWSDataModel model(String serverName) {
		DSWSDataModel model = new DSWSDataModel();
		model.put(DSWSDataModel.WEB_SERVER_NAME, serverName);
		model.put(DSWSDataModel.WEB_SERVICE_NAME, "Orders"); //$NON-NLS-1$
		return model;
	}

	private static void run(DSWSCommand command, DSWSDataModel model) {
		command.setModel(model);
		assertTrue(command.execute(new NullProgressMonitor()).isOK());
	}

	@Test
	void serverStoppedAndStartedAroundTheChange() throws Exception {
		IServer server = ServerCore.createServer("Tomcat v6 at localhost", null).save(true, null); //$NON-NLS-1$
		DSWSDataModel model = model("Tomcat v6 at localhost"); //$NON-NLS-1$

		run(new StartWebServerCommand(), model);
		assertTrue(DSWSServerUtil.isStarted(server));
		run(new StopWebServerCommand(), model);
		assertEquals(IServer.STATE_STOPPED, server.getServerState());
		run(new PublishWebServiceCommand(), model);
		run(new StartWebServerCommand(), model);
		assertTrue(DSWSServerUtil.isStarted(server));

		run(new StopWebServerCommand(), model("no such server")); //$NON-NLS-1$
		assertTrue(DSWSServerUtil.isStarted(server));
	}
}
