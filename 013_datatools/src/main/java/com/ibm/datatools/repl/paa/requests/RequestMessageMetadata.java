/*
 * Holds the connection details an agent request needs: host, agent port, user, password, TLS flag,
 * and the source server and its version. One of the initialize methods fills them, either from a
 * CACServer, from a server plus the logged-on operator, or from fixed local values.
 */
package com.ibm.datatools.repl.paa.requests;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;

public class RequestMessageMetadata {
	private String version = null;
	private int agentPort;
	private String hostName;
	private String userName;
	private String password;
	/**
	 * useXML, showRequest and showResponse have no setters and are always true.
	 */
	private boolean useXML;
	private boolean showRequest = true;
	private boolean showResponse = true;
	private boolean enableTLS = false;
	
	private CACServer server;
	
	public RequestMessageMetadata() {
		useXML = true;
	}
	
	public void initialize(CACServer server) {
		this.server = server;
		
		hostName = server.getPaa_ip();
		
		userName = server.getUserID();
		// A null user name or password becomes an empty string, so the getters return non-null
		// text.
		if (userName == null)
			userName = ""; //$NON-NLS-1$
		
		password = server.getUserPassword();
		if (password == null)
			password = ""; //$NON-NLS-1$
		
		// The port text is parsed as a decimal int, so non-numeric text throws
		// NumberFormatException; a missing port gives 0.
		if (server.getPaa_port() != null)
			agentPort = Integer.parseInt(server.getPaa_port());
		else
			agentPort = 0;
		
		useXML = true;
	}
	
	/**
	 * The server's agent address and port, with the user, password and secure connection of the
	 * operator logged on to the server.
	 */
	public void initialize(CACServer server, OperatorInfo operator) {
		initialize(server);
		// Operator values replace the server's values only when they are non-null; with no
		// operator, enableTLS keeps its earlier value.
		if (operator != null) {
			if (operator.getUser() != null)
				userName = operator.getUser();
			if (operator.getPassword() != null)
				password = operator.getPassword();
			enableTLS = operator.isSecureConnect();
		}
	}

	public boolean isEnableTLS() {
		return enableTLS;
	}

	/**
	 * Leaves server unset, so getServerName throws NullPointerException unless a server was set by
	 * another initialize.
	 */
	public void initialize() {
		hostName = "localhost";  //$NON-NLS-1$
		userName = "USRT001"; //$NON-NLS-1$
		password = ""; //$NON-NLS-1$
		agentPort = 7126;
		
		useXML = true;
	}
	
	public int getAgentPort() {
		return agentPort;
	}
	
	public String getHostName() {
		return hostName;
	}
	
	public String getPassword() {
		return password;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public boolean useXML() {
		return useXML;
	}
	
	public boolean showRequest() {
		return showRequest;
	}
	
	public boolean showResponse() {
		return showResponse;
	}
	
	public CACServer getServer()
	{
		return server;
	}
	
	public String getServerName()
	{
		return server.getName();
	}
	
	public String getServerVersion()
	{
		return version;
	}
	
	public void setServerVersion(String version)
	{
		this.version = version;
	}
}
