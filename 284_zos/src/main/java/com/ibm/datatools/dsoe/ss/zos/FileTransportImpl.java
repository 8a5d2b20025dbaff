/*
 * Uploads local files to an FTP server using settings read from a Properties object. uploadFiles
 * checks the settings, clears the process-wide SOCKS proxy properties and opens an FTPClient. It
 * then optionally enables a SOCKS proxy, logs in, switches to binary passive mode and changes to
 * the upload directory. Next it puts the semicolon-separated ADDITIONAL_FILES, followed by the
 * service SQL files attached to the SQL object. Every step that fails after the client exists
 * quits the session through quitFtp or an inline quit, then throws. The client and the file arrays
 * are instance fields that each call overwrites.
 */
package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import com.ibm.datatools.aqt.ftp.FTPClient;
import com.ibm.datatools.aqt.ftp.FTPConnectMode;
import com.ibm.datatools.aqt.ftp.FTPTransferType;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

public class FileTransportImpl implements FileTransport
{
	/**
	 * Local paths taken from the ServiceSQLInfoImpl attached to the SQL object; uploaded after the
	 * additional files.
	 */
	private String serviceSqlFiles[];
	/**
	 * Set only when ADDITIONAL_FILES is non-blank, by splitting it on ';'; otherwise it keeps the
	 * value from an earlier call.
	 */
	private String additionalFiles[];

	/**
	 * Connection settings parsed from the Properties at the start of each uploadFiles call.
	 */
	private String ftpServer;
	private String ftpServerPort;	
	private String ftpUploadDir;    
	private String ftpLoginId;
	private String ftpLoginPwd;
	private String ftpTransferType;
	
	
	/**
	 * Filled only when FTP_PROXY_ENABLE is YES; otherwise they keep whatever an earlier call
	 * stored.
	 */
	private String socksProxyAddress;
	private String socksProxyPort;
	private String socksProxyUser;
	private String socksProxyPwd;
	
	private FTPClient ftp;
	
	private String className = this.getClass().getName();
	
	/**
	 * Returns true after every file is sent and the session quits without error; any validation,
	 * connection, login, directory or transfer failure throws instead.
	 */
	@Override
	public boolean uploadFiles(SQL sql, Properties parameters)
	throws DSOEException
	{
		final String methodName = "uploadFiles";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);		
        
		// Every rejected setting below uses message 06000006, with the offending option name as
		// its single token.
		if(parameters == null)
		{
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.errorLogTrace(className, methodName, "Illegal input of parameter (Properties object).");
			String[] token = {"Properties object"};
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);
		}
		

		// Runs before the client is created, so SOCKS host and port values already in the system
		// properties cannot route this connection.
		resetSocksProxy();
		
		
		// parse paramters from parameters
		if (parameters.getProperty("FTP_SERVER") != null && !parameters.getProperty("FTP_SERVER").trim().equals("")) ftpServer = parameters.getProperty("FTP_SERVER").trim();
		else {
			// FTP_SERVER is required: a missing or whitespace-only value is rejected here, before
			// any connection is attempted.
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.errorLogTrace(className, methodName, "Illegal input for option FTP_SERVER");
			String[] token = {"FTP_SERVER"};
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);			
		}
		
		// The port must be non-blank; whether it is numeric is checked separately below.
		if (parameters.getProperty("FTP_SERVER_PORT") != null&&!parameters.getProperty("FTP_SERVER_PORT").trim().equals("")) ftpServerPort = parameters.getProperty("FTP_SERVER_PORT").trim();
		else {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.errorLogTrace(className, methodName, "Illegal input for option FTP_SERVER_PORT");
			String[] token = {"FTP_SERVER_PORT"};
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);			
		}
		
		if (parameters.getProperty("FTP_UPLOAD_DIR") == null) ftpUploadDir = "";
		else ftpUploadDir = parameters.getProperty("FTP_UPLOAD_DIR").trim();
		
		
	
		
		if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
			SSRoutine.infoLogTrace(className, methodName,"The ftp server is " + ftpServer+":"+ftpServerPort);
		// The port is checked only for being non-blank above, so a non-numeric value such as "21a"
		// is reported here as an InvalidConfigurationException.
		int ftpServerPortInt;
		try {
			ftpServerPortInt = Integer.valueOf(ftpServerPort).intValue();
		} catch (NumberFormatException e) {
			String[] token = {"FTP_SERVER_PORT"};
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(e, mess);
		}
		
		
			
		// No quit is needed if this fails, because no client exists yet; any Throwable becomes
		// ServiceSQLException 06000002.
		try {
			ftp = new FTPClient(ftpServer, ftpServerPortInt);
		} catch (Throwable clientException) {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.errorLogTrace(className, methodName, "Failed to create the FTP client.");
		    com.ibm.datatools.dsoe.common.resource.OSCMessage mess = new com.ibm.datatools.dsoe.common.resource.OSCMessage("06000002");
            throw new ServiceSQLException(clientException, mess);				 
		}
		
		// A missing or blank value means no proxy. YES (any case) enables it, NO leaves it off,
		// and any other value quits and throws.
		if(parameters.getProperty("FTP_PROXY_ENABLE") != null&&!parameters.getProperty("FTP_PROXY_ENABLE").trim().equals(""))
		{
			if(parameters.getProperty("FTP_PROXY_ENABLE").trim().equalsIgnoreCase("YES"))
			{
				try
				{
					// Reset to null so the catch can tell which lookup failed: getProperty returns
					// null for a missing key and the trim() call then throws. If the address is
					// present but the port is missing, the address is already set and the token is
					// FTP_PROXY_PORT.
					socksProxyAddress = null;
					socksProxyAddress = parameters.getProperty("FTP_PROXY_ADDRESS").trim();
		    		socksProxyPort = parameters.getProperty("FTP_PROXY_PORT").trim();
				}catch(RuntimeException proxyException)
				{
					String errMsg = null;
					if(socksProxyAddress == null)   errMsg = "FTP_PROXY_ADDRESS";
					else                            errMsg = "FTP_PROXY_PORT";
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
					 	SSRoutine.errorLogTrace(className, methodName, "Illegal input for option " + errMsg);
					// The client is already open here, so it is quit before throwing.
					quitFtp(methodName);
					String[] token = {errMsg};
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(proxyException, mess);			
				}
				
				// A blank proxy user becomes ""; the proxy password is not trimmed, so its
				// surrounding spaces are kept.
				if(parameters.getProperty("FTP_PROXY_USER") != null&&!parameters.getProperty("FTP_PROXY_USER").trim().equals(""))     
					socksProxyUser = parameters.getProperty("FTP_PROXY_USER").trim();
		    	else socksProxyUser = "";
		    	
		    	if(parameters.getProperty("FTP_PROXY_PWD") == null)  socksProxyPwd = "";
		    	else 	socksProxyPwd = parameters.getProperty("FTP_PROXY_PWD");
				
				ftp.enableSocksProxy(socksProxyAddress, socksProxyPort, socksProxyUser, socksProxyPwd);
				
			}else if(!parameters.getProperty("FTP_PROXY_ENABLE").trim().equalsIgnoreCase("NO"))
			{
				//The user intends to do some special socks authentication, therefore we do not handle this,
				//we simply block the action(to throw the exception)
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option FTP_PROXY_ENABLE");
				quitFtp(methodName);
				String[] token = {"FTP_PROXY_ENABLE"};
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);										
			}
							
		}
		
		// The login id is trimmed and a blank one becomes ""; the password is taken as given,
		// including spaces, or "" when missing.
		if (parameters.getProperty("FTP_LOGIN_ID") != null && !parameters.getProperty("FTP_LOGIN_ID").trim().equals("")) ftpLoginId = parameters.getProperty("FTP_LOGIN_ID").trim();
		else ftpLoginId = "";

		if (parameters.getProperty("FTP_LOGIN_PWD") == null) ftpLoginPwd = "";
		else ftpLoginPwd = parameters.getProperty("FTP_LOGIN_PWD");
		
		
		try
		{
			// Any login failure quits the session and throws ServiceSQLException 06000027.
			ftp.login(ftpLoginId, ftpLoginPwd);
		}catch(Throwable loginException)
		{
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.exceptionLogTrace(loginException, className, methodName, "Failed to login the FTP server because :"+ loginException.getMessage());
			
			quitFtp(methodName);
			 com.ibm.datatools.dsoe.common.resource.OSCMessage mess = new com.ibm.datatools.dsoe.common.resource.OSCMessage("06000027");
             throw new ServiceSQLException(loginException, mess);					 
			 
		}
		
			
		try
		{
			// Binary type sends file bytes unchanged. A failure here quits inline, with the same
			// effect as quitFtp, and throws 06000028.
			ftp.setType(FTPTransferType.BINARY);
			ftp.setConnectMode(FTPConnectMode.PASV);
		}catch(Throwable e)
		{
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.exceptionLogTrace(e, className, methodName, "FAILED to set type for ftp because" + e.getMessage());
			try
			{
			   ftp.quit();
			}catch(Exception ex)
		{
		    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
		    	SSRoutine.exceptionLogTrace(ex, className, methodName, "FAILED to quit ftp because" + ex.getMessage());
		    }

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.exceptionLogTrace(e, className, methodName, "Failed to login the FTP server because :"+ e.getMessage());			
			
			 com.ibm.datatools.dsoe.common.resource.OSCMessage mess = new com.ibm.datatools.dsoe.common.resource.OSCMessage("06000028");
             throw new ServiceSQLException(e, mess);			 
		}	
		
		
		
		
		try
		{
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, "FTP_UPLOAD_DIR is:" + ftpUploadDir);
			
			// Changes directory only for a non-blank upload dir; a failure quits and throws
			// 06000042.
			if(ftpUploadDir.trim().length() != 0)
			ftp.chdir(ftpUploadDir.trim());			
		}catch(Throwable e)
		{
			
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.exceptionLogTrace(e, className, methodName, "FAILED to change dir for ftp because" + e.getMessage());
			try
			{
			   ftp.quit();
			}catch(Exception ex)
		{
		    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
		    	SSRoutine.exceptionLogTrace(ex, className, methodName, "FAILED to quit ftp because" + ex.getMessage());
		    
		    }

			 
			 com.ibm.datatools.dsoe.common.resource.OSCMessage mess = new com.ibm.datatools.dsoe.common.resource.OSCMessage("06000042");
             throw new ServiceSQLException(e, mess);			 

		}	
		
		
		// upload to ftp server. all Files are flat in the same folder.
		String remoteFileName;
		String localFile;
		int filesAmount=0; //files ammount to be uploaded
		String failedMsg;//failure info
		Vector<String> failedVector = new Vector<String>(); //the element is create as the form as: FileName : failure info
		
		// upload the additionalFiles 
		if(parameters.getProperty("ADDITIONAL_FILES") != null&&!parameters.getProperty("ADDITIONAL_FILES").trim().equals("")){
			// Entries are neither trimmed nor filtered. For example "a.sql;;b.sql" yields an empty
			// middle entry, and its put is still attempted, unlike the blank-name skip in the
			// service SQL loop.
			additionalFiles = parameters.getProperty("ADDITIONAL_FILES").split(";");
			if (SSRoutine.isTraceEnabled()) 
				SSRoutine.infoTrace(className, methodName, "additionalFiles to be uploaded are:" + additionalFiles);
			
               filesAmount = additionalFiles.length;	

			for (int i = 0; i < filesAmount; i++) {
				
				localFile = additionalFiles[i];
				// The remote name is the text after the last local-platform separator, so
				// "C:\tmp\a.txt" on Windows becomes "a.txt". With no separator, lastIndexOf gives
				// -1, +1 gives 0, and the whole string is kept.
				remoteFileName = localFile.substring(localFile.lastIndexOf(File.separatorChar)+1);
				
				try {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
						SSRoutine.infoLogTrace(className, methodName, "Now it's sending the file:"+remoteFileName +"......\n");			
					
					ftp.put(localFile, remoteFileName, false);                   										
					
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
						SSRoutine.infoLogTrace(className, methodName,"Now the file:"+remoteFileName+"has been to send to the ftp.\n");
					
				}catch(Throwable e)
				{
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
						SSRoutine.exceptionLogTrace(e, className, methodName,"Failed to upload the file:"+remoteFileName+"because "+ e.getMessage());	
					
					// The first failed put throws 06000029 and ends the whole upload. Files
					// already sent stay on the server, and the session is quit before throwing.
					quitFtp(methodName);
					failedVector.add(remoteFileName + " : "+e.getMessage());
					com.ibm.datatools.dsoe.common.resource.OSCMessage mess = new com.ibm.datatools.dsoe.common.resource.OSCMessage("06000029");
                    throw new ServiceSQLException(e, mess);						
				 
				}
				
			} 
            }else {
                if (SSRoutine.isTraceEnabled()) 
                   SSRoutine.infoTrace(className,methodName,"There is no additionalFiles to be uploaded");
            }
		
		
		
		// upload the serviceSQLFiles 
		ServiceSQLInfoImpl ssInfo=null;
		// The SQL object may be null; the info is looked up by the ServiceSQLInfo interface name
		// and then cast to ServiceSQLInfoImpl.
		if(sql != null)		
		    ssInfo = (ServiceSQLInfoImpl) sql.getInfo(ServiceSQLInfo.class.getName());//SQL objet
		
		if (ssInfo != null && ssInfo.getServiceSQLFiles() != null) {
			if (ssInfo != null  && ssInfo.getServiceSQLFiles() != null) {
				serviceSqlFiles = ssInfo.getServiceSQLFiles();	
				
	                // Reset because filesAmount still holds the count from the additional-files
	                // loop.
	                filesAmount = 0;	
				if (serviceSqlFiles != null) {
					filesAmount = serviceSqlFiles.length;		
				} 
	
				for (int i = 0; i < filesAmount; i++) {
					
					localFile = serviceSqlFiles[i];
					
					
					remoteFileName = localFile.substring(localFile.lastIndexOf(File.separatorChar)+1);
					
					// Skips entries whose name is blank after the last separator, such as a path
					// ending in a separator.
					if(remoteFileName.trim().equals("")) continue;
								
                         
                    try {
						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
							SSRoutine.infoLogTrace(className, methodName,"Now it's sending the file:"+remoteFileName +"......\n");	
						
						ftp.put(localFile, remoteFileName, false);			
						
						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
							SSRoutine.infoLogTrace(className, methodName,"Now the file:"+remoteFileName+"has been to send to the ftp.\n");	
						
					}catch(Throwable e)
					{
						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
							SSRoutine.exceptionLogTrace(e, className, methodName,"Failed to upload the file:"+remoteFileName+"because "+ e.getMessage());												
						
						failedVector.add(remoteFileName + " : "+e.getMessage());		
						quitFtp(methodName);
						com.ibm.datatools.dsoe.common.resource.OSCMessage mess = new com.ibm.datatools.dsoe.common.resource.OSCMessage("06000029");
						throw new ServiceSQLException(e, mess);						
					 
					}
				
				} 
					
			}
		}else{
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.infoLogTrace(className, methodName,"--- There is no ServiceSQL files to upload.");
		}
		
			
		// Failing to quit throws 06000030 even though every file has already been sent.
		try{
			  ftp.quit();
			  if (SSRoutine.isTraceEnabled()) 
			    SSRoutine.infoTrace(className, methodName,"ftp quit");
		}catch(Exception ex){
			 
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
				SSRoutine.exceptionLogTrace(ex, className, methodName,"ftp quit error:"+ex);
			com.ibm.datatools.dsoe.common.resource.OSCMessage mess = new com.ibm.datatools.dsoe.common.resource.OSCMessage("06000030");
            throw new ServiceSQLException(ex, mess);	

		}	
				
		// Builds one "name : message" line per recorded failure for the error log, then returns
		// false.
		if(failedVector.size()>0)
		{//failure info occur, therefore insert an error record in the return.
			
			failedMsg = new String();
			for(int i=0;i<failedVector.size();i++)
				failedMsg += (((String) failedVector.get(i)).trim() +"\n");
			
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
			   SSRoutine.errorLogTrace(className, methodName,"FTP_FINISHED_WITH_THE_FOLLOWING_ERROR:\n" +failedMsg);
			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
	                  
			return false;
		}else{
			
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) 
			 SSRoutine.infoLogTrace(className, methodName,"FTP FINISHED SUCCESSFULLY\n");
			
			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
	                  
			return true;
						
		}
				
	} 
	
	/**
	 * Sets socksProxyHost and socksProxyPort to empty strings in the JVM-wide system properties,
	 * so it affects every other connection in the process that reads them.
	 */
	private void resetSocksProxy() {

		Properties props = System.getProperties();

		props.put("socksProxyHost", "");

		props.put("socksProxyPort", "");

		System.setProperties(props);

		return;
	}

	/**
	 * Best-effort quit: exceptions are logged and swallowed, so callers throw their own error
	 * rather than the quit failure.
	 */
	private void quitFtp(String methodName) {
		try {
			ftp.quit();
		} catch (Exception ex) {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.exceptionLogTrace(ex, className, methodName, "FAILED to quit ftp because" + ex.getMessage());
		}
	}
	
}
