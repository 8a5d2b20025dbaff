/*
 * Manages virtual accelerators and their marts on an Informix database, mostly by calling stored
 * procedures over the connection held in mConnection. Most write operations build a default
 * message-control document, serialize it to XML and pass it as an in/out CLOB parameter. They then
 * parse the returned CLOB into a message output, and handleMsgOut turns an ERROR severity into a
 * RuntimeException. Adding a mart first generates AQT definitions from the mart XML, then
 * registers the mart, then creates each AQT while advancing a progress monitor. Read operations
 * query accelvirtualmarts and systables directly, and every public method is synchronized on the
 * instance so calls sharing the connection do not interleave.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import com.ibm.datatools.aqt.aqtcreator.AQTCreator;
import com.ibm.datatools.aqt.aqtdefs.AqtType;
import com.ibm.datatools.aqt.aqtdefs.DocumentRoot;
import com.ibm.datatools.aqt.aqtdefs.util.AqtDefsXMLProcessor;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.utilities.AbstractListAcceleratorUtility;
import com.ibm.datatools.aqt.utilities.AbstractVirtualAcceleratorsManager;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ListAcceleratorUtilityInformix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;
import org.xml.sax.InputSource;

public class VirtualAcceleratorsManagerInformix extends AbstractVirtualAcceleratorsManager {

	/**
	 * Helper that builds message documents, turns strings into CLOBs on the connection, parses
	 * output CLOBs and closes statements; each constructor creates its own instance.
	 */
	protected final InformixStoredProcUtilities spUtils;

	/**
	 * Passes null to the superclass instead of a connection.
	 */
	public VirtualAcceleratorsManagerInformix() {
		super(null);
		spUtils = new InformixStoredProcUtilities();
	}
	
	public VirtualAcceleratorsManagerInformix(Connection aConnection) {
		super(aConnection);
		spUtils = new InformixStoredProcUtilities();
	}	

	// AbstractVirtualAcceleratorsManager
	
	public synchronized void addMartToVirtualAccelerator(String acceleratorName, String martName, String virtualMartDefinition, SubProgressMonitor subMonitor) throws CoreException {
		// The mart XML is turned into AQT definitions before anything is written to the database,
		// so a generation failure logs the input and reports AQT00038E with no mart registered.
		String modelContents = "";
		try{
			modelContents = AQTCreator.createVirtualAQTs(virtualMartDefinition);	    
		}catch (Exception ex){
			logSql("martXmlData: " + virtualMartDefinition);			
			throw new CoreException( ErrorHandler.createStatus(AqtErrorMessages.AQT00038E, ex) );
		}
		
		logSql(modelContents);

		// todo : increase worked amount to a better value
		subMonitor.worked(15);
		
		// The mart is registered through accel_create_virtual_mart before any AQT is created from
		// the generated definitions; the 15 and 5 units here plus the 80 below add up to 100
		// monitor units.
		doAddVirtualMart(acceleratorName, martName, virtualMartDefinition);

		// todo : increase worked amount to a better value
		subMonitor.worked(5);

		try {
			// Any failure while creating AQTs is rethrown as a RuntimeException carrying only the
			// message, so the original exception type and cause are lost.
			processAQTDefs(acceleratorName, martName, modelContents, new SubProgressMonitor(subMonitor, 80) );
		} catch (Exception e) {		
			throw new RuntimeException(e.getMessage()); 
		}
		subMonitor.done();		
	}
	
	/**
	 * Parses the generated AQT XML, takes the first root object and calls createAQT for each AQT
	 * of its mart in document order, giving one monitor unit per AQT.
	 */
	protected void processAQTDefs(String acceleratorName,
			String martName, String modelContents,
			IProgressMonitor progressMonitor) 
			throws Exception  {
		
	    AqtDefsXMLProcessor xmlProcessor = new AqtDefsXMLProcessor();
	    StringReader strReader = new StringReader(modelContents);
		Resource aqtsR = xmlProcessor.load(new InputSource(strReader), null);
	    
		// A resource with no contents means the generator produced nothing usable, which is
		// reported as AQT00046E with the accelerator and mart names.
		if ((aqtsR == null) || (aqtsR.getContents() == null) || (aqtsR.getContents().size() <= 0)) {
			String errorMsg = NLS.bind(AqtErrorMessages.AQT00046E, new Object[] {acceleratorName, martName});
			throw new Exception(errorMsg);
		}
		DocumentRoot aqtDefRoot = (DocumentRoot)aqtsR.getContents().get(0);
		// Assumes the root has a mart model with a mart; a missing level would throw before any
		// AQT is created.
		EList<AqtType> listOfAQTs = aqtDefRoot.getMartModel().getMart().getAqt();
		
		// For example, a mart with 4 AQTs starts the task with 4 units and each loop pass reports
		// 1, ending at 4.
		progressMonitor.beginTask("", listOfAQTs.size()); //$NON-NLS-1$
		progressMonitor.setTaskName(NLS.bind(AqtErrorMessages.VirtualAcceleratorsManagerDB2_ProgressMonitorStatus_0,
				martName)); 

		for (Iterator it = listOfAQTs.iterator(); it.hasNext();) {
			AqtType aqt = (AqtType) it.next();						
			createAQT(aqt.getId(), aqt.getSqlExpression(), acceleratorName, martName);
			progressMonitor.worked(1);
		}
		progressMonitor.done();
	}

	/**
	 * Creates one AQT from its SQL expression through accel_create_virtual_AQT.
	 */
	protected void createAQT(BigInteger aqtId, String sqlExpression,
			String acceleratorName, String martName) {
		
		MMessageOutput msgOut = null;
		CallableStatement stmt = null; 

		try {
			MMessageControl msgCtrl = spUtils.createDefaultMsgIn(Messages.VirtualAcceleratorsManagerInformix_VirualAccelerator,
					acceleratorName);
			com.ibm.datatools.aqt.martmodel.DocumentRoot docRoot = MartFactory.eINSTANCE.createDocumentRoot();
			docRoot.setMessageControl(msgCtrl);
			
			stmt = mConnection.prepareCall("call accel_create_virtual_AQT(?,?,?,?)");//$NON-NLS-1$
			stmt.setString(1, acceleratorName);
			stmt.setString(2, martName);
			stmt.setString(3, sqlExpression);
			// Parameter 4 is in/out: the message-control XML goes in, and the procedure's message
			// output comes back in the same slot.
			stmt.setClob(4, spUtils.clobFromString(mConnection, spUtils.convertModelToXmlString(docRoot)));

			stmt.registerOutParameter(4, Types.CLOB);
			stmt.execute();
			
			// A null output CLOB leaves msgOut null, which is then handed to handleMsgOut
			// unchanged.
			Clob msgOutXml = stmt.getClob(4);
			if (msgOutXml != null) {
				msgOut = spUtils.createMsgOut(msgOutXml.getCharacterStream());
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		} finally {
			spUtils.closeStmtSecure(stmt);
		}					
		
		// Runs after the statement is closed in finally, so an error reported by the procedure is
		// raised only after cleanup.
		handleMsgOut(msgOut, "com.ibm.datatools.aqt"); //$NON-NLS-1$
	}	
	
	/**
	 * Registers the mart by calling accel_create_virtual_mart, with the full mart definition sent
	 * as a CLOB in parameter 4 and the message XML in/out in parameter 5.
	 */
	protected void doAddVirtualMart(String acceleratorName, String martName, String virtualMartDefinition) {
		MMessageOutput msgOut = null;
		CallableStatement stmt = null; 

		try {
			MMessageControl msgCtrl = spUtils.createDefaultMsgIn(Messages.VirtualAcceleratorsManagerInformix_VirualAccelerator, acceleratorName);
			com.ibm.datatools.aqt.martmodel.DocumentRoot docRoot = MartFactory.eINSTANCE.createDocumentRoot();
			docRoot.setMessageControl(msgCtrl);			
		
			stmt = mConnection.prepareCall("call accel_create_virtual_mart(?,?,?,?,?)");//$NON-NLS-1$
			stmt.setString(1, acceleratorName);
			stmt.setString(2, martName);
			stmt.setString(3, "1"); //$NON-NLS-1$
			stmt.setClob(4, spUtils.clobFromString(mConnection,virtualMartDefinition));
			stmt.setClob(5, spUtils.clobFromString(mConnection,spUtils.convertModelToXmlString(docRoot)));
			
			stmt.registerOutParameter(5, Types.CLOB);
			stmt.execute();
			
			Clob msgOutXml = stmt.getClob(5);
			if (msgOutXml != null) {
				msgOut = spUtils.createMsgOut(msgOutXml.getCharacterStream());
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		} finally {
			spUtils.closeStmtSecure(stmt);
		}					
		
		handleMsgOut(msgOut, "com.ibm.datatools.aqt"); //$NON-NLS-1$
	}	
	
	/**
	 * Sets up the accelerator through accel_setup_virtual_dwa; unlike the other methods there is
	 * no catch, so SQL and parsing exceptions reach the caller with their own type.
	 */
	public synchronized void addVirtualAccelerator(String acceleratorName) throws Exception {		
		MMessageOutput msgOut = null;
		CallableStatement stmt = null;  
		try {
			MMessageControl msgCtrl = spUtils.createDefaultMsgIn(Messages.VirtualAcceleratorsManagerInformix_VirualAccelerator, acceleratorName);
			com.ibm.datatools.aqt.martmodel.DocumentRoot docRoot = MartFactory.eINSTANCE.createDocumentRoot();
			docRoot.setMessageControl(msgCtrl);			
	
			stmt = mConnection.prepareCall("call accel_setup_virtual_dwa(?,?)");
			stmt.setString(1, acceleratorName);
			
			stmt.setClob(2, spUtils.clobFromString(mConnection, spUtils.convertModelToXmlString(docRoot) ) );
			
			stmt.registerOutParameter(2, Types.CLOB);
			stmt.execute();
			
			Clob msgOutXml = stmt.getClob(2);
			if (msgOutXml != null) {
				msgOut = spUtils.createMsgOut(msgOutXml.getCharacterStream());
			}
	
		} finally {		
			spUtils.closeStmtSecure(stmt);
		}	
		
		handleMsgOut(msgOut, "com.ibm.datatools.aqt"); //$NON-NLS-1$
	}
	
	/**
	 * Only ERROR severity raises; warnings, informational results and a null status return
	 * normally.
	 */
	protected void handleMsgOut(MMessageOutput msgOut, String pluginId) throws RuntimeException {
		IStatus status = AbstractStoredProcUtilities.createStatus(msgOut, pluginId);
		if (status != null && status.getSeverity() == IStatus.ERROR) {
			throw new RuntimeException(status.getMessage());
		}
	}	
	
	/**
	 * Switches a mart on or off by passing the text ON or OFF to accel_set_virtual_mart.
	 */
	public synchronized void enableVirtualMart(String acceleratorName, String martName, boolean enable) throws CoreException {
		String onOff = enable ? "ON" : "OFF"; //$NON-NLS-1$ //$NON-NLS-2$
			
		MMessageOutput msgOut = null;
		CallableStatement stmt = null;  		
				
		try {			
			MMessageControl msgCtrl = spUtils.createDefaultMsgIn(Messages.VirtualAcceleratorsManagerInformix_VirualAccelerator, acceleratorName);
			com.ibm.datatools.aqt.martmodel.DocumentRoot docRoot = MartFactory.eINSTANCE.createDocumentRoot();
			docRoot.setMessageControl(msgCtrl);	
	
			stmt = mConnection.prepareCall("call accel_set_virtual_mart(?,?,?,?)");//$NON-NLS-1$
			stmt.setString(1, acceleratorName);
			stmt.setString(2, martName);
			stmt.setString(3, onOff);
			stmt.setClob(4, spUtils.clobFromString(mConnection,spUtils.convertModelToXmlString(docRoot)));
			
			stmt.registerOutParameter(4, Types.CLOB);
			stmt.execute();
			
			Clob msgOutXml = stmt.getClob(4);
			if (msgOutXml != null) {
				msgOut = spUtils.createMsgOut(msgOutXml.getCharacterStream());
			}		
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		} finally {		
			spUtils.closeStmtSecure(stmt);
		}
			
		handleMsgOut(msgOut, "com.ibm.datatools.aqt"); //$NON-NLS-1$
	}

	/**
	 * Returns the stored mart definition from the first matching row, or an empty string when no
	 * row matches the accelerator and mart names.
	 */
	public synchronized String getVirtualMartXmlData(String acceleratorName, String martName) throws CoreException {
		PreparedStatement stmt = null;
		try {		
			String sqlQuery = "select martdefinition from accelvirtualmarts where acceleratorname=? and martname=?";//$NON-NLS-1$
			stmt = mConnection.prepareStatement(sqlQuery);
			stmt.setString(1, acceleratorName);
			stmt.setString(2, martName);
			stmt.execute();
			
			ResultSet rs = stmt.getResultSet();			
			if (rs.next()) {
				Clob clob = rs.getClob(1);
				String modelAsString = clobToString(clob);
				return modelAsString;				 
			} 
			
			return "";
		} catch(Exception e) {
			throw new RuntimeException(e.getMessage());
		} finally {		
			spUtils.closeStmtSecure(stmt);			
		}	
	}
	
	/**
	 * True only when an accelerator with exactly this name, compared case-sensitively, is also
	 * flagged virtual; a non-virtual accelerator of the same name gives false.
	 */
	public synchronized  boolean isVirtualAcceleratorExisting(String acceleratorName) throws SQLException {
		try {
			ListAcceleratorUtilityInformix listAcceleratorUtility = new ListAcceleratorUtilityInformix();
	
			for (Iterator it = listAcceleratorUtility.getAccelerators(mConnection, mConnection.toString()).iterator(); it.hasNext();) {
				AbstractListAcceleratorUtility.ListAcceleratorItem elem = (AbstractListAcceleratorUtility.ListAcceleratorItem) it.next();
				if (elem.getName().equals(acceleratorName) && elem.isVirtual()){
					return true;
				}
			}
			
			return false;
		} catch(Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Returns an empty list without querying when the accelvirtualmarts table is absent, so
	 * callers such as removeAllMarts work on databases that lack it.
	 */
	public synchronized List <VirtualMart> listVirtualMartsOfVirtualAccelerator(String acceleratorName) throws Exception {
		List <VirtualMart> result = new ArrayList<VirtualMart>();
		if (!tableExistsInDB("accelvirtualmarts")) //$NON-NLS-1$
			return result;

		PreparedStatement stmt = null;			
		try {		
			String sqlQuery = "select martname, enable from accelvirtualmarts where acceleratorname=?";//$NON-NLS-1$
			stmt = mConnection.prepareStatement(sqlQuery);
			stmt.setString(1, acceleratorName);
			stmt.execute();
				
			ResultSet rs = stmt.getResultSet();			
			while (rs.next()) {			
				String martName = rs.getString(1);
				// The enable column maps to true only for the text 1, per parseEnable.
				boolean enable = parseEnable(rs.getString(2));
				VirtualMart virtualMart = new VirtualMart(martName, enable,Messages.VirtualAcceleratorsManagerInformix_Informix);			
				result.add(virtualMart);											 
			} 			
		} catch(Exception e) {
			// Rewrapped as a plain Exception that keeps only the message.
			throw new Exception(e.getMessage());
		} finally {		
			spUtils.closeStmtSecure(stmt);			
		}	
		
		return result;
	}
	
	/**
	 * Checks the system catalog for a row whose tabname equals the given name exactly; any query
	 * failure becomes a RuntimeException rather than false.
	 */
	protected boolean tableExistsInDB(String tableName) {
		PreparedStatement stmt = null;
		try {		
			String sqlQuery = "select tabname from systables where tabname=?";//$NON-NLS-1$
			stmt = mConnection.prepareStatement(sqlQuery);
			stmt.setString(1, tableName);
			stmt.execute();
			
			ResultSet rs = stmt.getResultSet();			
			if (rs.next()) {
				return true;
			} 
			
			return false;
		} catch(Exception e) {
			throw new RuntimeException(e.getMessage());
		} finally {		
			spUtils.closeStmtSecure(stmt);			
		}				
	}
	
	/**
	 * Reads the CLOB's character stream in 4096-character chunks until read returns -1, appending
	 * only the n characters actually read each time.
	 */
	protected String clobToString(Clob clob) throws SQLException, IOException {		
		String result = "";
		Reader reader = clob.getCharacterStream();
		BufferedReader br = new BufferedReader(reader);
		StringBuffer sb = new StringBuffer();
		char[] buf = new char[4096];
		int n;
		// The CLOB is copied character for character, so line terminators in multi-line text
		// content are kept as they are.
		while( -1 != (n = br.read(buf)) ) {
			   sb.append(buf, 0, n);
		}
		br.close();
		result = sb.toString();
		return result;
	}
	
	/**
	 * Any value other than 1, such as 0 or ON, gives false; a null value throws
	 * NullPointerException from equals.
	 */
	protected boolean parseEnable(String enableS) {
		if (! enableS.equals("1")) //$NON-NLS-1$
			return false;
		
		return true;
	}

	/**
	 * Drops one mart through accel_drop_virtual_mart, using parameter 3 as the in/out message
	 * CLOB.
	 */
	public synchronized void removeMartFromVirtualAccelerator(String acceleratorName, String martName, SubProgressMonitor subMonitor) throws CoreException {
		MMessageOutput msgOut = null;
		CallableStatement stmt = null;  
		
		try {
			MMessageControl msgCtrl = spUtils.createDefaultMsgIn(Messages.VirtualAcceleratorsManagerInformix_VirualAccelerator, acceleratorName);
			com.ibm.datatools.aqt.martmodel.DocumentRoot docRoot = MartFactory.eINSTANCE.createDocumentRoot();
			docRoot.setMessageControl(msgCtrl);	
	
			stmt = mConnection.prepareCall("call accel_drop_virtual_mart(?,?,?)");//$NON-NLS-1$
			stmt.setString(1, acceleratorName);
			stmt.setString(2, martName);
			stmt.setClob(3, spUtils.clobFromString(mConnection,spUtils.convertModelToXmlString(docRoot)));
			
			stmt.registerOutParameter(3, Types.CLOB);
			stmt.execute();
			
			Clob msgOutXml = stmt.getClob(3);
			if (msgOutXml != null) {
				msgOut = spUtils.createMsgOut(msgOutXml.getCharacterStream());
			}		
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		} finally {		
			spUtils.closeStmtSecure(stmt);
		}			
			
		handleMsgOut(msgOut, "com.ibm.datatools.aqt"); //$NON-NLS-1$
	}	
	
	/**
	 * Marts are dropped before the accelerator itself is removed; if any mart drop fails, the
	 * exception stops the method before callAccelRemoveDWA runs.
	 */
	public synchronized void removeVirtualAccelerator(String acceleratorName, SubProgressMonitor subMonitor) throws CoreException {
		try {
			removeAllMarts(acceleratorName, subMonitor);
		
			spUtils.callAccelRemoveDWA(mConnection, mConnection.toString(), acceleratorName, null);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}	
	}

	
	/**
	 * Lists the accelerator's marts and drops each by name in list order; a failure stops the
	 * loop, leaving later marts in place, and is wrapped again so only the message text survives.
	 */
	protected void removeAllMarts(String acceleratorName, SubProgressMonitor subMonitor) {
		try {
			List <VirtualMart> listOfVirtualMarts = listVirtualMartsOfVirtualAccelerator(acceleratorName);
			for (VirtualMart virtualMart : listOfVirtualMarts) {
				removeMartFromVirtualAccelerator(acceleratorName, virtualMart.getName(), subMonitor);
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}		
	}	
}
