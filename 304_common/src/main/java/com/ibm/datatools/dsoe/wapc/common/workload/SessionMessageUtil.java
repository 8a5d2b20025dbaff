package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wapc.common.api.SessionMessage;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.Timestamp;

/**
 * Writes session messages to the database. If the insert fails, the message is saved to a
 * per-profile temp folder and resent after a later insert succeeds.
 */
public class SessionMessageUtil {
	private static final String CLASS_NAME = SessionMessageUtil.class.getName();
	private Connection conn;
	private String profileID;					// ID of Server Profile
	private int sessionID;                   // ID of current session
	private String path;						// path of temp folder
	private String insertMessageSQL;
	
			
	public SessionMessageUtil(String insertMessageSQL) {
		this.insertMessageSQL = insertMessageSQL;
	}

	/**
	 * Init method of a SessionMessageUtil
	 * @param conn
	 * @param sessionID ID of current session
	 */
	public void init(Connection conn, int sessionID){
		this.sessionID = sessionID;
		this.conn = conn;		
		profileID = CompUtil.getProfileID(conn);		
		
		// Files are saved under TEMP_PATH/sms/<profileID>/.
		this.path = DSOEConstants.TEMP_PATH+"sms"+File.separator;
		File tempFolder = new File(path + profileID + File.separator);
		if (!tempFolder.exists()) {
			tempFolder.mkdirs();
		}		
	}
	                      
	/**
	 * Add a new warning message
	 * @param msgID Message ID of OSC message
	 * @param token message tokens
	 */
	public void addWarningMessage(String msgID, String ... token){
		SessionMessageImpl sm = new SessionMessageImpl();
		sm.setSessionID(this.sessionID);
		sm.setMessageID(msgID);
		sm.setType(SessionMessage.Type.WARNING);
		String[] tokens = new String[4];
		if(token != null){
			for(int i = 0; i < token.length && i < tokens.length; i++){
				tokens[i] = token[i];
			}
		}
		sm.setTokens(tokens);
		CompTracer.traceOnly(CLASS_NAME,
				"addWarningMessage()", CompUtil.getOSCMessage(msgID, sm.getFiltetedTokens()));
		

		insertMessage(sm);
	
	}
	
	/**
	 * Add a new error message
	 * @param msgID Message ID of OSC message
	 * @param token message tokens
	 */
	public void addErrorMessage(String msgID, Throwable t, String ... token){
		SessionMessageImpl sm = new SessionMessageImpl();
		sm.setSessionID(this.sessionID);
		sm.setMessageID(msgID);
		sm.setType(SessionMessage.Type.ERROR);
		String[] tokens = new String[4];
		if(token != null){
			for(int i = 0; i < token.length && i < tokens.length; i++){
				tokens[i] = token[i];
			}
		}
		sm.setTokens(tokens);	
		CompTracer.exceptionTraceOnly(t, CLASS_NAME,
				"addErrorMessage()", CompUtil.getOSCMessage(msgID, sm.getFiltetedTokens()));

		insertMessage(sm);
	}
	

	
	/**
	 * Insert a message to database.
	 * @param sm message to insert
	 */
	private void insertMessage(SessionMessageImpl sm){
		
		Timestamp ts = null;
		try {
			ts = WCCConst.getCurrentTimestamp(conn);
		} catch (Throwable e1) {
			ts = new Timestamp(System.currentTimeMillis());
		}
		sm.setOccurTime(ts);

		try {
			SessionMessageManager.insertMessage(conn, this.insertMessageSQL, sm);
		} catch (ConnectionFailException e) {
			serializeMessage(sm);
			return;
		} catch (OSCSQLException e) {
			serializeMessage(sm);
			return;
		}

		tryToInsertLocalMessage();

	}
	
	/**
	 * Serialize a message
	 * @param sm
	 */
	private void serializeMessage(SessionMessageImpl sm) {
		// The file is named by the current time in milliseconds, so two failures within the same
		// millisecond share a name and the later one replaces the earlier.
		String filePath = path + profileID+File.separator +System.currentTimeMillis() + ".ser";
		
		File file = new File(filePath);
		if(file.exists()){
			file.delete();
			
		}
			
		FileOutputStream fs = null;
		try {
			fs = new FileOutputStream(filePath);
			ObjectOutputStream os = new ObjectOutputStream(fs);
			os.writeObject(sm);
			os.close();
		} catch (Exception ex) {

			CompTracer.exceptionTraceOnly(ex,
					CLASS_NAME, "serializeMessage(SessionMessageImpl sm)",
					"Fail to serialize meesage.");
			
		} finally {
			if (fs != null) {
				try { fs.close(); } catch (IOException e) { }
			}
		}
	}
	
	/**
	 * Get all serialized local messages and try to insert to database
	 */
	private void tryToInsertLocalMessage(){
		String folderPath = path + profileID+File.separator;
		File folder = new File(folderPath);
		if(!(folder.exists())){
			return;
		}
		// listFiles returns null on an I/O error, and the loop would then throw
		// NullPointerException.
		File[] flist = folder.listFiles();
		SessionMessageImpl sm ;
		
		for (File f : flist) {
			if(f.getName().endsWith(".ser")){
				sm = new SessionMessageImpl();
				// A file that cannot be read gives null and is skipped, so the rest are still
				// tried.
				sm = readMessageFromSer(f, sm);
				if(sm != null && insertLocalSM(sm))
					f.delete();
			}
		}
	}
	
	/**
	 * Insert a SessionMessage to database
	 * @param sm SessionMessage to insert to database
	 * @return whether the message was inserted
	 */
	private boolean insertLocalSM(SessionMessageImpl sm){
		try {
			SessionMessageManager.insertMessage(conn, this.insertMessageSQL, sm);
			return true;
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME,
					"insertLocalSM(SessionMessageImpl sm)", "Fail to insert local meesage.");
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME,
					"insertLocalSM(SessionMessageImpl sm)", "Fail to insert local meesage.");
		}		
		return false;
	}
	
	/**
	 * Read a serialized SessionMessageImpl object from file.
	 * @param f the file to read
	 * @param sm
	 * @return SessionMessageImpl object, or null if reading failed
	 */
	private SessionMessageImpl readMessageFromSer(File f, SessionMessageImpl sm){
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f.getPath());
			ObjectInputStream ois = new ObjectInputStream(fis);
			// The underlying stream is closed in finally.
			sm = (SessionMessageImpl) ois.readObject();			
		} catch (Exception ex) {
			CompTracer.exceptionTraceOnly(ex,
					CLASS_NAME, "readMessageFromSer(File f, SessionMessageImpl sm)", "Fail to read serialized meesage.");
			sm = null;
		} finally {
			if (fis != null) {
				try { fis.close(); } catch (IOException e) { }
			}
		}
		return sm;
	}
	

}
