package com.ibm.datatools.cac.oper.command;

import com.ibm.datatools.cac.cacapi.CXErr;
import com.ibm.datatools.cac.cacapi.CXException;
import com.ibm.datatools.cac.cacapi.OperCmd;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;

/**
 * The family of CacCmdXXXXX classes implement the specific communication commands 
 * necessary to communicate with the Controller.
 */
public class CacCmd extends OperCmd {
	
	/** Indicates whether the client is currently connected to the Controller */
	private boolean connected = false;
	
	/** Controller hostname to which the client is attempting to connect */
	private String address = null;
	
	/** Controller port to which the client is attempting to connect */
	private String portnumber = null;
	
	/** User id to be used for authentication */
	private String uid = null;
	
	/** Password to be used for authentication*/
	private String password = null;
	
	/** Error message to be returned as a result of the connection to the 
	 * CDC Controller.
	 */
	private String errorMsg = "";

	/** Service indicator (i.e. REPL or OPER)*/
	private String service;
	
	/** Use MAA indicator*/
	private boolean asyncMaa = false;
	
	/** Use private token indicator */
	private String privateToken = null;
		
	/** Use TLS security protocol */
	private boolean enableTLS = false;
	
	/**
	 * Create a default CacCmd
	 *
	 */
	public CacCmd() {
		super();
	}
	
	/**
	 *  Create a CacCmd with supplied attributes
	 *	
	 * @param addr 		URL of the CDC Controller
	 * @param port 		Access port of the CDC Controller
	 * @param id 		User ID for authenticated access
	 * @param pwd 		Password for authenticated access
	 * @param serviceName
	 */
	public CacCmd(String addr, String port, String id, String pwd, String serviceName, boolean async, String token, boolean secureConnect){
		address=addr;
		portnumber=port;
		uid=id;
		password=pwd;
		service = serviceName;
		asyncMaa = async;
		privateToken = token;		
		enableTLS = secureConnect;		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.cac.cacapi.OperCmd
	 */
	@Override
	public void close(){
		connected = false;
		super.close();
	}
	
	/**
	 * Establish a connection to the Controller endpoint specified in member attributes of this instance
	 * @return	true	connection established properly
	 * 			false	when the connection could not be established with the remote side.
	 * @throws Exception
	 */
	public boolean Connect() throws Exception{
		
		try{
			errorMsg="";
			Connect(address, portnumber, uid, password, service, asyncMaa, privateToken, enableTLS);
			connected = true;
		}
		catch (CXException e)
		{
			connected = false;
			String error = null;
			// Error code 0 - generate a descriptive message naming host and port for the user
			if (e.getErrorCode() == 0) {
				error = Messages.CacCmd_0+" ("+getHost()+")/ "+Messages.CacCmd_3+"("+getPort()+")";
			} else {
				error = CXErr.getErrorString(e.getErrorCode());
				int i = error.indexOf("");
				if (i > -1){
					error = error.substring(i+7);
				}
				error = Messages.CacCmd_6+error+" <"+getHost()+"/"+getPort()+">";
			}
			System.out.println(error);
			errorMsg = error;
			LogUtils.getInstance().writeTrace(error, e);
			// re-throw exception after formatting error message
			throw new CXException(e.getErrorCode(), error);
			
		}
		catch (Exception ix) {
			connected = false;
			System.out.println(ix.toString());
			errorMsg = ix.getMessage();
			LogUtils.getInstance().writeTrace(ix.getMessage(),ix);        	
			throw ix;
		}

		return connected;		
	}
	
	/**
	 * 
	 * @return true if this instance is currently connected to a remote host
	 */
	public boolean isConnected() {
		return connected;
			
	}
	
	/**
	 * @return The name of the remote host
	 */
	public String getHost() {
		return address;
	}

	/**
	 * 
	 * @return The password currently being used for this instance
	 */
	protected String getPassword() {
		return password;
	}

	/**
	 * @return The port currently configured on this instance
	 */
	public String getPort() {
		return portnumber;
	}

	/**
	 * 
	 * @return The userid currently configured for this instance
	 */
	protected String getUserId() {
		return uid;
	}
	
    /**
     * Return the token which may be used for private Authentication
     * @return
     */
    protected String getToken() {
    	return this.privateToken;
    }
    
    /**
     * Return TLS status
     * @return enableTLS
     */
    protected boolean getSecureConnect() {
    	return this.enableTLS;
    }
    
	/**
	 * Set the hostname of the remote host to which the instance will connect
	 * @param h
	 */
	public void setHost(String h) {
		address = h;
	}

	/**
	 * Set the password to be used for the remote connection
	 * @param p
	 */
	public void setPassword(String p) {
		password = p;
	}

	/**
	 * Set the port number to be used for the remote connection
	 * @param p
	 */
	public void setPort(String p) {
		portnumber = p;
	}

	/**
	 * Sets the userid to be used for authentication on the remote connection
	 * @param id
	 */
	public void setUserId(String id) {
		uid = id;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}
	
	/**
	 * Set the token to be used for authenticating this user
	 * @param token
	 */
	public void setToken(String token) {
		this.privateToken = token;
	}
	
	/**
	 * Enable or disable TLS security protocol for this connection
	 * @param secureConnect
	 */
	public void setSecureConnect(boolean secureConnect) {
		this.enableTLS = secureConnect;
		
	}
}
