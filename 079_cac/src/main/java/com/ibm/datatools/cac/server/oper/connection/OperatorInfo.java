package com.ibm.datatools.cac.server.oper.connection;

import com.ibm.datatools.cac.cacapi.CXException;
import com.ibm.datatools.cac.common.Encryptor;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_Disconnect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Properties;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.core.runtime.IPath;

public class OperatorInfo {
	/**
	 * Suffix to be concatenated to passwords less than 8 bytes in length
	 */
	final static String eightBLANKS = "        ";
	/**
	 * Suffix to be concatenated to passwords of less than 32 bytes but more than 8 bytes in length
	 */
	final static String thirtyTwoNULLS = "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0";
	
	
	
	private String address = "";
	private String port = "";
	private String user = "";
	private String password = "";
	private String name = "";
	private String product = "";//the product of the connection
	private String version = "";//the product version of the connection
	private boolean savePassword = false;
	private boolean secureConnect = false;
	private CacCmd command;
	private CacCmd maaCommand;
	private CacCmd maaAsyncCommand;	

	private OperServer server = null;
	
	private int majorVersion = 9; // Default
	private int minorVersion = 1;
	
	private boolean isPassPhrase = false; // true if changed password is longer than 8 bytes, false otw
	private String token = "";
	

	/**
	 * Constructor.
	 * @param name
	 */
	OperatorInfo(String name) {
		this.name = name;
	}

	/**
	 * Constructor.
	 * @param name
	 * @param host
	 * @param port
	 * @param user
	 * @param password
	 * @param savePassword
	 * @param secureConnect
	 */
	OperatorInfo(String name, String host, String port, String user,
			String password, boolean savePassword,
			boolean secureConnect) {

		String paddedUID = user + OperatorInfo.eightBLANKS;
		paddedUID = paddedUID.substring(0,8); // Make it 8 bytes
		String paddedPwd = "";
		if (password.length() <= 8) {
			
			paddedPwd = password + OperatorInfo.eightBLANKS;
			paddedPwd = paddedPwd.substring(0,8);
		} else {
			paddedPwd = password + OperatorInfo.thirtyTwoNULLS;
			paddedPwd = paddedPwd.substring(0,32);
			isPassPhrase = true;
		}
		this.name = name;
		this.address = host;
		this.port = port;
		this.user = paddedUID;
		this.password = paddedPwd;
		this.savePassword = savePassword;
		this.secureConnect = secureConnect;
		
	}

	/**
	 * Returns the name.
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 * @param name - The name to set
	 */
	public void setName(String name) {
		if (this.name == null) {
			throw new IllegalStateException();
		}
		if (name == null) {
			throw new NullPointerException();
		}
		if (name.trim().equals("")) {
			throw new IllegalArgumentException();
		}
		OperatorManager mgr = CACOperPlugin.getDefault()
				.getOperatorManager();
		mgr.rename(this.name, name);
		this.name = name;
	}

	
	/**
	 * This method tries to connect the given connection info to the CACServer or the PAA.
	 * @return Boolean - true if the connection succeed. Otherwise, false.
	 */
	public boolean connect2Maa() throws Exception{
		boolean result = CACOperPlugin.getDefault().getOperatorManager().connect2Maa(this, false);
		return result;
	}
	
	/**
	 * This method tries to connect the given connection info to the CACServer or the PAA in async mode (multi-socket) 
	 * @return Boolean - true if the connection succeed. Otherwise, false.
	 */
	public boolean connect2MaaAsync() throws Exception {
		boolean result = CACOperPlugin.getDefault().getOperatorManager().connect2Maa(this, true);
		return result;
	}
	
	/**
	 * Saves the connection information.
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public void saveConnectionInfo() throws IOException,
			FileNotFoundException {
		IPath path = initConnectionDirectory();
		String filename = "connection.info"; //$NON-NLS-1$
		path = path.append(filename);

		File file = path.toFile();
		Properties p = new Properties();

		p.setProperty("Product", product); //$NON-NLS-1$
		p.setProperty("Version", version); //$NON-NLS-1$
		p.setProperty("User", user); //NON-NLS-1//$NON-NLS-1$
		p.setProperty("Port", port); //NON-NLS-1//$NON-NLS-1$
		p.setProperty("Address", address); //$NON-NLS-1$
		p.setProperty("Save Password", String.valueOf(savePassword)); //$NON-NLS-1$
		if (savePassword == true) {
			String encodedPassword = Encryptor.encryptAndEncode(password);
			p.setProperty("Password", encodedPassword); //$NON-NLS-1$
		} else {
			p.setProperty("Password", ""); //$NON-NLS-1$//$NON-NLS-1$
		}
		p.setProperty("Secure Connect", String.valueOf(secureConnect)); //$NON-NLS-1$

		OutputStream output = new FileOutputStream(file);
		try {
			p.store(output, null);
		} finally {
			output.close();
		}
	}
	

	/**
	 * Returns the user.
	 * @return String
	 */
	public String getUser() {
		return user;
	}

	/**
	 * Sets the user.
	 * @param id The user to set
	 */
	public void setUser(String id) {
		String paddedUID = id + OperatorInfo.eightBLANKS;
		paddedUID = paddedUID.substring(0,8); // Make it 8 bytes
		this.user = paddedUID;
	}

	/**
	 * Returns the password.
	 * @return String
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the password.
	 * @param password The password to set
	 */
	public void setPassword(String password) {
		String paddedPwd = "";
		if (password.length() <= 8) {
			isPassPhrase = false;
			paddedPwd = password + OperatorInfo.eightBLANKS;
			paddedPwd = paddedPwd.substring(0,8);
		} else {
			paddedPwd = password + OperatorInfo.thirtyTwoNULLS;
			paddedPwd = paddedPwd.substring(0,32);
			isPassPhrase = true;
		}
		this.password = paddedPwd;
	}

	/**
	 * @param savePassword
	 *            The savePassword to set.
	 */
	public void setSavePassword(boolean savePassword) {
		this.savePassword = savePassword;
	}

	/**
	 * Returns savePassword.
	 * @return boolean
	 */
	public boolean isSavePassword() {
		return savePassword;
	}
	
	/**
	 * Sets the secureConnect.
	 * @param secureConnect The secureConnect to set.
	 */
	public void setSecureConnect(boolean secureConnect) {
		this.secureConnect = secureConnect;
	}

	/**
	 * Returns secureConnect.
	 * @return Boolean - secureConnect.
	 */
	public boolean isSecureConnect() {
		return secureConnect;
	}

	/**
	 * Returns the port.
	 * @return String
	 */
	public String getPort() {
		return port;
	}
	
	/**
	 * Sets the port.
	 * @param port The port to set
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * Returns the name or IP address.
	 * @return String
	 */
	public String getAddress() {
		return address;
	}
	
	/**
	 * Sets the name or IP address.
	 * @param address The name or IP address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * Return the product version.
	 * @return The product version.
	 */
	public String getVersion() {
		return version;
	}
	
	/**
	 * Set the product version.
	 * @param version The productVersion to set.
	 * @param majorVersion The major version.
	 * @param minorVersion The minor version.
	 */
	public void setVersion(String version, int majorVersion, int minorVersion) {
		this.version = version;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
	}
	

	public void setVersion(String version) {
		this.version = version;
	}
		

	/**
	 * Creates a Path that points to the connection directory.
	 * @return Returns a Path - default directory
	 */
	private IPath initConnectionDirectory() {
		IPath path = CACOperPlugin.getDefault()
				.getStateLocation();
		path = path.append("connection/"); //$NON-NLS-1$
		if (name != null)
			path = path.append(name + "/"); //$NON-NLS-1$
		File dir = path.toFile();
		if (dir.exists() == false) {
			dir.mkdirs();
		}
		return path;
	}
	
	public CacCmd getCommand() {
		return command;
	}
	
	public void setCommand(CacCmd com) {
		this.command = com;
	}
	
	public boolean isConnected(){
		if((command!=null)&&(command.isConnected()==true)){
			return true;
		}else{
			return false;
		}
	}
	
	public CacCmd getMaaCommand() {
		return maaCommand;
	}
	
	public CacCmd getMaaAsyncCommand() {
		return maaAsyncCommand;
	}
	
	
	public void setMaaCommand(CacCmd cmd) {
		this.maaCommand = cmd;
	}

	public void setMaaAsyncCommand(CacCmd cmd) {
		this.maaAsyncCommand = cmd;
	}
	
	public boolean isMaaConnected(){
		if((maaCommand!=null)&&(maaCommand.isConnected()==true)) {
			return true;
		}else{
			return false;
		}
	}
	
	public boolean isMaaAsyncConnected(){
		if ((maaAsyncCommand!=null)&&(maaAsyncCommand.isConnected()==true)) {
			return true;
		}else{
			return false;
		}
	}
	
	public void disconnect(boolean immediate) {
		// Disconnect Oper
		if (command != null && command.isConnected())
			command.close();
		if (command != null && command.isConnected())
			command.close();

		if (maaCommand != null && maaCommand.isConnected()) {
			maaCommand.close();			
		}
		
		if ((maaCommand != null) && maaCommand.isConnected())
		{
			maaCommand.close();			
		}

		maaCommand = null;

		boolean success = false;
		
		/*************************
		 * In offline mode there is no server, so the PAA disconnect
		 * request and MAA thread shutdown are skipped.
		 */
		if( server != null ){
			PAARequest_Disconnect request = new PAARequest_Disconnect(server);
			success = request.disconnectFromPAA();

			if (success == false){
				server.clearPAAConnectInfo();
			}

			ModelRoot.INSTANCE.fireStatusChanged(this, "server_disconnected");
			server.killMAAThread();
		}

		if (maaAsyncCommand != null && maaAsyncCommand.isConnected()) {
			maaAsyncCommand.close();
		}

		if ((maaAsyncCommand != null) && maaAsyncCommand.isConnected())
		{
			maaAsyncCommand.close();
		}
			
		maaAsyncCommand = null;

	}
	
	
	public OperServer getServer() {
		return server;
	}

	/**
	 * Set the server info.
	 * @param server The server.
	 */
	public void setServer(OperServer server) {
		this.server = server;
	}
	
	public int getMajorVersion() {
		return majorVersion;
	}
	
	public int getMinorVersion() {
		return minorVersion;
	}

	public String getErrorMessage(CXException e) {
		if (e.getErrorCode() == 1245202) {
			return Messages.CONNECTION_ERROR_TIMEOUT;
		} else {			
			return System.getProperties().getProperty("line.separator") + 
			System.getProperties().getProperty("line.separator") + e.getMessage();
		}
	}
	
	/**
	 * @return the isPassPhrase
	 */
	public boolean getIsPassPhrase() {
		return isPassPhrase;
	}

	public void handlePassphraseReset(){
		if(this.isConnected() && this.isMaaAsyncConnected() && this.isMaaConnected()) {

			this.token = "";	
			
			if(this.getIsPassPhrase() || !this.isSavePassword()) { // then clear the password
				this.password = "";
				this.command.setPassword("");
				this.maaCommand.setPassword("");
				this.maaAsyncCommand.setPassword("");
			}
		}
	}

	public void setToken() { // set the token from 8 random bytes
		SecureRandom rand = new SecureRandom();
		long temp = rand.nextLong();
		byte btok[] = {(byte) (temp>>>56), (byte) (temp>>>48), (byte) (temp>>>40), (byte) (temp>>>32), (byte) (temp>>>24),
						(byte) (temp>>>16), (byte) (temp>>>8), (byte) temp};
		this.token = DatatypeConverter.printBase64Binary(btok).substring(0,8);
	}

	public String getToken() {
		return this.token;
	}
}
