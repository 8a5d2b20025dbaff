package com.ibm.datatools.cac.monitoring;

import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.cac.utils.Tracing;

import java.net.Socket;

import org.eclipse.swt.widgets.Display;

public class MonitoringThread extends Thread {
	// flag to control the shutdown of the thread
	volatile boolean shutdown = false;

	// host, port and message handler
	private String port;
	private String host;
	private MAAAsyncMessageHandler msgHandler;
	private CacCmd cmd = null;
	private Socket socket;
	OperServer operServer;

	public static final int DEFAULT_TIMEOUT = 500;
	private int timeout;
	Thread t;

	public MonitoringThread(MAAAsyncMessageHandler handler, OperServer operServer) {
		this.operServer = operServer;
		cmd = operServer.getOperInfo().getMaaAsyncCommand();
		port = cmd.getPort();
		host = cmd.getHost();
		msgHandler = handler;
		// Reuses the socket of the existing async command connection, so settings made here also
		// apply to that command.
		socket = cmd.getVciSocket().getSocket();
	}

	public String getPort() {
		return port;
	}

	public String getHost() {
		return host;
	}

	/**
	 * The interrupt cuts short the 5-second back-off sleep, so the loop notices the shutdown flag
	 * quickly.
	 */
	public void shutdown() {
		shutdown = true;
		interrupt();
	}

	@Override
	public void run() {
		timeout = DEFAULT_TIMEOUT;
		while (true && !shutdown) {

			// read from the existing socket

			try {
				socket.setTcpNoDelay(true);
				// The short 500 ms timeout makes reads fail often. Each failure leads to a
				// 5-second sleep, so the shutdown flag is checked regularly.
				socket.setSoTimeout(timeout);
				if (!socket.isClosed()) {
					// Reading happens on this thread. Only the UI update is handed to the display
					// thread, so that thread never blocks on the socket.
					final String output = cmd.receiveMaaData();
					Tracing.getInstance().traceMaa("", output);
					//open an asynchronous call to the display. 
					//This will not block this thread - the display thread will perform the update.
					Display.getDefault().asyncExec(
							new Runnable() {
								public void run() {
									// only comma-separated status output is handled
									if (output.indexOf(',') != -1) {
										msgHandler.handleStatusUpdate(output, operServer);
									}
								}
								});
				}
			} catch (Exception e) {
				// Every error, timeouts included, is followed by a 5-second wait before retrying.
				// After the socket closes, the loop just idles until shutdown.
				try {
					sleep(5 * 1000);
				} catch (InterruptedException e1) {
					LogUtils.getInstance().writeTrace("Monitoring thread interrupted.", e1);
				}
			}
		}
	}

}
