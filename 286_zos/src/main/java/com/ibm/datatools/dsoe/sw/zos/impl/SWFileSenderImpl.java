package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sw.zos.SWFileSender;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;
import com.ibm.datatools.aqt.ftp.FTPClient;
import com.ibm.datatools.aqt.ftp.FTPConnectMode;
import com.ibm.datatools.aqt.ftp.FTPTransferType;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

/**
 * Send generated files to an FTP server
 */
public class SWFileSenderImpl implements SWFileSender {

	private String ftpServer;

	private String ftpServerPort;

	private String ftpUploadDir;

	private String ftpLoginId;

	private String ftpLoginPwd;

	private String socksProxyAddress;

	private String socksProxyPort;

	// Login user id and password for proxy. Optional.
	private String socksProxyUser;

	private String socksProxyPwd;

	private FTPClient ftp;

	private String className = this.getClass().getName();

	/**
	 * Upload all files in 'fileNameList' to FTP server. Login info, proxy info, file upload
	 * directory are specified in parameters. Here, ftpUploadDir is the directory where the services
	 * zip file will be uploaded to at FTP server.
	 */
	@Override
	public boolean uploadFiles(String[] fileNameList, Properties parameters) throws DSOEException {

		String methodName = "uploadFiles(String[] fileNameList, java.util.Properties parameters)";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName);

		if (fileNameList == null || fileNameList.length == 0) {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.errorLogTrace(className, methodName,
						"Illegal input of parameter (String[] fileNameList).");
			String[] token = { "String[] fileNameList" };
			OSCMessage mess = new OSCMessage("26000002", token);
			throw new InvalidConfigurationException(null, mess);
		}
		if (parameters == null) {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.errorLogTrace(className, methodName,
						"Illegal input of parameter (Properties object).");
			String[] token = { "Properties object" };
			OSCMessage mess = new OSCMessage("26000002", token);
			throw new InvalidConfigurationException(null, mess);
		}

		// Reset socks proxy settings in system property
		resetSocksProxy();

		if (parameters.getProperty("FTP_SERVER") == null
				|| parameters.getProperty("FTP_SERVER").trim().equals("")) {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.errorLogTrace(className, methodName,
						"Illegal input for option FTP_SERVER");
			String[] token = { "FTP_SERVER" };
			OSCMessage mess = new OSCMessage("26000002", token);
			throw new InvalidConfigurationException(null, mess);
		}
		ftpServer = parameters.getProperty("FTP_SERVER").trim();

		if (parameters.getProperty("FTP_SERVER_PORT") == null
				|| parameters.getProperty("FTP_SERVER_PORT").trim().equals("")) {
			SWRoutine.errorLogTrace(className, methodName,
					"Illegal input for option FTP_SERVER_PORT");
			String[] token = { "FTP_SERVER_PORT" };
			OSCMessage mess = new OSCMessage("26000002", token);
			throw new InvalidConfigurationException(null, mess);
		}
		ftpServerPort = parameters.getProperty("FTP_SERVER_PORT").trim();

		if (parameters.getProperty("FTP_UPLOAD_DIR") == null) {
			ftpUploadDir = "";
		} else
			ftpUploadDir = parameters.getProperty("FTP_UPLOAD_DIR").trim();

		if (SWRoutine.isTraceEnabled())
			SWRoutine.infoLogTrace(className, methodName, "The ftp server is " + ftpServer + ":"
					+ ftpServerPort);

		// FTP_SERVER_PORT is only checked for being non-blank above, so a value like "21x" is
		// reported here as an InvalidConfigurationException.
		int ftpServerPortInt;
		try {
			ftpServerPortInt = Integer.valueOf(ftpServerPort).intValue();
		} catch (NumberFormatException e) {
			String[] token = { "FTP_SERVER_PORT" };
			OSCMessage mess = new OSCMessage("26000002", token);
			throw new InvalidConfigurationException(e, mess);
		}

		// Create a FTPClient object
		try {
			ftp = new FTPClient(ftpServer, ftpServerPortInt);
		} catch (Throwable e) {
			SWRoutine.errorLogTrace(className, methodName, "Failed to create the FTP client.");
			OSCMessage mess = new OSCMessage("26000010");
			throw new ServiceWorkoadException(e, mess);
		}

		// Check if proxy is enabled
		if (parameters.getProperty("FTP_PROXY_ENABLE") != null
				&& !parameters.getProperty("FTP_PROXY_ENABLE").trim().equals("")) {
			// Only YES or NO, in any case, is accepted; any other non-blank value is rejected,
			// while an unset or blank FTP_PROXY_ENABLE means no proxy.
			if (parameters.getProperty("FTP_PROXY_ENABLE").trim().equalsIgnoreCase("YES")) { // Proxy
																						// is
																						// enabled
				// Get socks proxy address and port
				socksProxyAddress = null;
				try {
					// A missing FTP_PROXY_ADDRESS or FTP_PROXY_PORT makes trim() throw
					// NullPointerException; the catch then turns it into a configuration error
					// naming the missing key.
					socksProxyAddress = parameters.getProperty("FTP_PROXY_ADDRESS").trim();
					socksProxyPort = parameters.getProperty("FTP_PROXY_PORT").trim();
				} catch (RuntimeException e1) {
					String errMsg = null;
					// Telling the two keys apart depends on socksProxyAddress being null only when
					// the address read failed, so it is cleared before the read.
					if (socksProxyAddress == null)
						errMsg = "FTP_PROXY_ADDRESS";
					else
						errMsg = "FTP_PROXY_PORT";

					if (SWRoutine.isTraceEnabled())
						SWRoutine.errorLogTrace(className, methodName, "Illegal input for option "
								+ errMsg);
					String[] token = { errMsg };
					OSCMessage mess = new OSCMessage("26000002", token);
					throw new InvalidConfigurationException(e1, mess);
				}
				// o Login user id and password for proxy. optional
				if (parameters.getProperty("FTP_PROXY_USER") != null
						&& !parameters.getProperty("FTP_PROXY_USER").trim().equals("")) {
					socksProxyUser = parameters.getProperty("FTP_PROXY_USER").trim();
				} else
					socksProxyUser = "";

				// The proxy password is not trimmed, unlike the user id, so leading or trailing
				// spaces are kept.
				if (parameters.getProperty("FTP_PROXY_PWD") == null)
					socksProxyPwd = "";
				else
					socksProxyPwd = parameters.getProperty("FTP_PROXY_PWD");

				// Enable proxy
				ftp.enableSocksProxy(socksProxyAddress, socksProxyPort, socksProxyUser,
						socksProxyPwd);
			} else if (parameters.getProperty("FTP_PROXY_ENABLE").trim().equalsIgnoreCase("NO")) { // Proxy
																							// is
																							// disabled
				// Do nothing.
			} else {
				if (SWRoutine.isTraceEnabled())
					SWRoutine.errorLogTrace(className, methodName,
							"Illegal input for option FTP_PROXY_ENABLE");
				String[] token = { "FTP_PROXY_ENABLE" };
				OSCMessage mess = new OSCMessage("26000002", token);
				throw new InvalidConfigurationException(null, mess);
			}
		}
		// Always to login specified ftp server.
		// o Login user id and password for ftp server. optional
		if (parameters.getProperty("FTP_LOGIN_ID") != null
				&& !parameters.getProperty("FTP_LOGIN_ID").trim().equals("")) {
			ftpLoginId = parameters.getProperty("FTP_LOGIN_ID").trim();
		} else
			ftpLoginId = "";

		// The login password is kept as given, with spaces; an empty id and password are still
		// sent, since login always happens.
		if (parameters.getProperty("FTP_LOGIN_PWD") == null)
			ftpLoginPwd = "";
		else
			ftpLoginPwd = parameters.getProperty("FTP_LOGIN_PWD");

		// Login
		try {
			ftp.login(ftpLoginId, ftpLoginPwd);
		} catch (Throwable e) {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to login the FTP server because :" + e.getMessage());
			quitFtp(methodName);
			OSCMessage mess = new OSCMessage("26000020");
			throw new ServiceWorkoadException(e, mess);
		}

		// Set type and passive mode
		try {
			// BINARY keeps zip contents byte-exact; PASV is set after login and before any
			// transfer.
			ftp.setType(FTPTransferType.BINARY);
			ftp.setConnectMode(FTPConnectMode.PASV);
		} catch (Throwable e) {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(e, className, methodName,
						"FAILED to set type for ftp because" + e.getMessage());

			try {
				ftp.quit();
			} catch (Exception ex) {
				if (SWRoutine.isTraceEnabled())
					SWRoutine.exceptionLogTrace(ex, className, methodName,
							"FAILED to quit ftp because" + ex.getMessage());
			}

			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to login the FTP server because :" + e.getMessage());
			OSCMessage mess = new OSCMessage("26000021");
			throw new ServiceWorkoadException(e, mess);
		}

		// Change to upload directory
		try {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.infoTrace(className, methodName, "FTP_UPLOAD_DIR is:" + ftpUploadDir);
			// A blank FTP_UPLOAD_DIR leaves the server's default login directory in place.
			if (ftpUploadDir.trim().length() != 0)
				ftp.chdir(ftpUploadDir.trim());
		} catch (Throwable e) {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(e, className, methodName,
						"FAILED to change dir for ftp because" + e.getMessage());
			try {
				ftp.quit();
			} catch (Exception ex) {
				if (SWRoutine.isTraceEnabled())
					SWRoutine.exceptionLogTrace(ex, className, methodName,
							"FAILED to quit ftp because" + ex.getMessage());
			}

			OSCMessage mess = new OSCMessage("26000022");
			throw new ServiceWorkoadException(e, mess);
		}

		// Begin to upload files
		// List failed files and exceptions.
		String remoteFileName;
		Vector failedVector = new Vector();
		String localFile;

		int filesAmount = 0;
		// fileNameList was already rejected above when null or empty, so this check never changes
		// filesAmount.
		if (fileNameList != null)
			filesAmount = fileNameList.length;

		for (int i = 0; i < filesAmount; i++) {
			// Extract the file name only
			localFile = fileNameList[i];
			// Only the part after the last platform separator is used as the remote name, e.g.
			// "C:\out\svc.zip" on Windows becomes "svc.zip". A name ending in a separator gives an
			// empty name and that entry is skipped.
			remoteFileName = localFile.substring(localFile.lastIndexOf(File.separatorChar) + 1);
			if (remoteFileName.trim().equals(""))
				continue;
			try {
				if (SWRoutine.isTraceEnabled())
					SWRoutine.infoLogTrace(className, methodName, "Now it's sending the file:"
							+ remoteFileName + "......\n");
				ftp.put(localFile, remoteFileName, false);
				if (SWRoutine.isTraceEnabled())
					SWRoutine.infoLogTrace(className, methodName, "Now the file:" + remoteFileName
							+ "has been to send to the ftp.\n");
			} catch (Throwable e) {
				if (SWRoutine.isTraceEnabled())
					SWRoutine.exceptionLogTrace(e, className, methodName,
							"Failed to upload the file:" + remoteFileName + "because "
									+ e.getMessage());
				// Record failed files and exceptions
				failedVector.add(remoteFileName + " : " + e.getMessage());
				OSCMessage mess = new OSCMessage("26000023");
				// The first failed put throws straight away, so later files are not sent.
				quitFtp(methodName);
				throw new ServiceWorkoadException(e, mess);
			}
		}

		// Disconnect the FTP sever
		try {
			ftp.quit();
			if (SWRoutine.isTraceEnabled())
				SWRoutine.infoTrace(className, methodName, "ftp quit");
		} catch (Exception ex) {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(ex, className, methodName, "ftp quit error:" + ex);
			OSCMessage mess = new OSCMessage("26000024");
			throw new ServiceWorkoadException(ex, mess);
		}

		// Because a failed put always throws, failedVector stays empty here, so in practice this
		// method either returns true or throws.
		if (failedVector.size() > 0) {
			// Some files failed to be upload
			String failedMsg = new String();
			for (int i = 0; i < failedVector.size(); i++) {
				failedMsg += ((String) failedVector.get(i)).trim() + "\n";
			}
			if (SWRoutine.isTraceEnabled()) {
				SWRoutine.errorLogTrace(className, methodName,
						"FTP_FINISHED_WITH_THE_FOLLOWING_ERROR:\n" + failedMsg);
				SWRoutine.exitTrace(className, methodName);
			}
			return false;
		}

		// If it goes here, it means it has been successful
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.infoLogTrace(className, methodName, "FTP FINISHED SUCCESSFULLY\n");
			SWRoutine.exitTrace(className, methodName);
		}
		return true;
	}

	private void quitFtp(String methodName) {
		try {
			ftp.quit();
		} catch (Exception ex) {
			if (SWRoutine.isTraceEnabled())
				SWRoutine.exceptionLogTrace(ex, className, methodName,
						"FAILED to quit ftp because" + ex.getMessage());
		}
	}

	/**
	 * Reset socks proxy settings
	 */
	private void resetSocksProxy() {
		// These are system properties, so clearing them affects every socket in the JVM, not only
		// this FTP client.
		Properties props = System.getProperties();

		props.put("socksProxyHost", "");
		props.put("socksProxyPort", "");
		System.setProperties(props);
	}
}
