package com.ibm.datatools.oslc.core.client.model;

/**
 * The client's settings: the server it publishes to, the user and password it signs in with, the
 * product it describes, and the server's status.
 */
public class Preferences {

	private static final Preferences INSTANCE = new Preferences();

	private String userId = "";
	private String password = "";
	private String baseURI = "";
	private boolean connected = true;
	private String productName = "";
	private String productUUID = "";
	private ServerStatus serverStatus = ServerStatus.INACTIVE_MISSING_REGISTRATION;

	public static Preferences getInstance() {
		return INSTANCE;
	}

	public String getUserId() {
		return userId;
	}

	/** A null user is kept as none (empty). */
	public void setUserId(String userId) {
		this.userId = userId == null ? "" : userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getBaseURI() {
		return baseURI;
	}

	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI == null ? "" : baseURI;
	}

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductUUID() {
		return productUUID;
	}

	public void setProductUUID(String productUUID) {
		this.productUUID = productUUID;
	}

	public ServerStatus getServerStatus() {
		return serverStatus;
	}

	public void setServerStatus(ServerStatus serverStatus) {
		this.serverStatus = serverStatus;
	}
}
