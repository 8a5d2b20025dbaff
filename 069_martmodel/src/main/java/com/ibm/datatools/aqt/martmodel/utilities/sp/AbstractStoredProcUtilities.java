/*
 * Turns mart models to and from XML through EMF resources and builds the message-control input for
 * the stored procedures. It also reads the message-output XML that comes back and maps those
 * messages to Eclipse status objects for logs and dialogs. Returned text goes through
 * convertReaderToString and convertXmlToModel inside createMsgOut, which falls back to a SEVERE
 * message when parsing fails. createStatus and handleMsgOut then turn the messages into one Status
 * or a MultiStatus. Trace result sets are written byte for byte into files named by the static
 * patterns, and the class keeps no instance fields.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import com.ibm.datatools.aqt.martmodel.Activator;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.LMartList;
import com.ibm.datatools.aqt.martmodel.MMessage;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageControlVersion;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MMessageOutputVersion;
import com.ibm.datatools.aqt.martmodel.MSeverity;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.martmodel.trace.SpTraceMgr;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.martmodel.util.MartResourceImpl;
import com.ibm.datatools.aqt.martmodel.util.MartXMLProcessor;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;
import org.xml.sax.InputSource;

/**
 * Superclass for utilities that access stored procedures.
 * This class contains the method calls and the help methods, but
 * does not have the dependencies to any database features.
 * It is intended to be subclassed for every database vendor
 * such that the proper database libs can be supplied on the
 * classpath and the SPs can be called using vendor-specific code.
 *
 */
public abstract class AbstractStoredProcUtilities {
	/**
	 * MessageFormat fills {0} with the accelerator name, {1} with the mart name and {2} with the
	 * current time, so accelerator A1 and mart M1 give sp-trace-A1-M1-yyyyMMdd-HHmmss-SSS.bin with
	 * the digits of that moment; these fields are not final, so any code can reassign them.
	 */
	public static String SP_TRACE_FILE_NAME_PATTERN = "sp-trace-{0}-{1}-{2,date,yyyyMMdd-HHmmss-SSS}.bin"; //$NON-NLS-1$
	/**
	 * Prefix and suffix match the start and end of names built from the pattern above.
	 */
	public static String SP_TRACE_FILE_NAME_PREFIX = "sp-trace-"; //$NON-NLS-1$
	public static String SP_TRACE_FILE_NAME_SUFFIX = ".bin"; //$NON-NLS-1$
	/**
	 * Only {0} is used, and saveAccelTrace fills it with the current time.
	 */
	public static String ACCEL_TRACE_FILE_NAME_PATTERN = "accel-trace-{0,date,yyyyMMdd-HHmmss-SSS}.zip"; //$NON-NLS-1$

    /**
     * Serializes the given mart model to XML.
     *
     * @param root the mart model
     * @return the XML representation of the mart model
     * @throws IOException
     */
    public String convertModelToXml(final DocumentRoot root) throws IOException {
            XMLProcessor processor = new MartXMLProcessor();
            Resource.Factory ri = new MartResourceFactoryImpl();
			// do NOT use a random resource ID to encode information like FMart#queryProforma
            // or SMidTableContent#data
            final Resource resource = ri.createResource(null);
            // Only MartResourceImpl offers the UUID and encoding switches; any other resource type
            // is saved with its own defaults.
            if (resource instanceof MartResourceImpl) {
                    MartResourceImpl mre = (MartResourceImpl) resource;
                    mre.setUseUUIDs(false);
                    mre.setEncoding("UTF-8"); //$NON-NLS-1$
            }
            // Adding root to the new resource's contents takes it out of any resource or container
            // that held it before, as EMF containment lists do.
            resource.getContents().add(root);
            // EMPTY_MAP means no save options beyond those already set on the resource.
            String xml = processor.saveToString(resource, Collections.EMPTY_MAP);

            // FIXME: remove this logging stuff
        	final Thread t = Thread.currentThread();
        	// Index 3 counts up from getStackTrace itself, so on common JVMs it names the method
        	// that called this method's caller; a shorter stack would throw
        	// ArrayIndexOutOfBoundsException.
        	final StackTraceElement e = t.getStackTrace()[3];
        	String text = e.getMethodName() + ", Thread: " + t.getId() + "\n"; //$NON-NLS-1$//$NON-NLS-2$
            text += xml;
	        // The whole XML goes to the status manager as one INFO entry, so large models produce
	        // large log records.
	        StatusManager.getManager().handle
			    (new Status(IStatus.INFO, "com.ibm.datatools.aqt.martmodel", text)); //$NON-NLS-1$

    		return xml;
    }

    /**
     * Deserializes a model from a given XML stream
     * @param xmlInput
     * @return the deserialized model
     * @throws IOException
     */
    public static DocumentRoot convertXmlToModel_OLD(Reader xmlInput) throws IOException {
            @SuppressWarnings("deprecation")
			XMLProcessor processor = new MartXMLProcessor();
            // Loads with a null options map and returns the first root object, or null when the
            // resource is null or empty; a first object that is not a DocumentRoot throws
            // ClassCastException.
            Resource resource = processor.load(new InputSource(xmlInput), null);
            DocumentRoot root = null;
            if (resource != null && resource.getContents() != null && resource.getContents().size() > 0) {
                    root = (DocumentRoot) resource.getContents().get(0);
            }
            return root;
    }

    /**
     * Reads the reader fully first, so the String overload sees the whole text and can log it in
     * one piece.
     */
    public static DocumentRoot convertXmlToModel(Reader xmlInput) throws IOException {
        // Convert the reader input to a String and use convertXmlToModel(String)
        return convertXmlToModel(convertReaderToString(xmlInput));
    }

    /**
     * Copies the reader into a String in 16-character chunks until read returns -1; the reader is
     * left open, and an empty reader gives an empty string.
     */
    public static String convertReaderToString(Reader r) throws IOException {
    	StringBuilder rv = new StringBuilder(64);
    	final char[] cbuf = new char[16];
    	while (true) {
    		int count = r.read(cbuf);
    		if (count == -1) {
    			break;
    		} else {
            	rv.append(cbuf, 0, count);
    		}
    	}
    	return rv.toString();
    }

    public static DocumentRoot convertXmlToModel(String xmlInput) throws IOException {
    	// FIXME: remove this logging stuff
    	final Thread t = Thread.currentThread();
    	// The input is logged as INFO with the thread id before parsing, so the raw text is on
    	// record even if loading fails.
    	String text = "Thread: " + t.getId() + " \n"; //$NON-NLS-1$ //$NON-NLS-2$
        text += xmlInput;
        StatusManager.getManager().handle(new Status(IStatus.INFO, "com.ibm.datatools.aqt.martmodel", text)); //$NON-NLS-1$

        DocumentRoot root = null;
        StringReader reader = new StringReader(xmlInput);
        @SuppressWarnings("deprecation")
		final XMLProcessor processor = new MartXMLProcessor();
        // Same loading as convertXmlToModel_OLD, but from a StringReader over text already in
        // memory; returns null when nothing was loaded.
        final Resource resource = processor.load(new InputSource(reader), null);
        if (resource != null && resource.getContents() != null && 
        		resource.getContents().size() > 0) {
        	root = (DocumentRoot) resource.getContents().get(0);
        }
        return root;
    }


    /**
     * Builds the control input for a call: control version _10, language from the default locale
     * (for example en_US), and a trace profile only when useTrace is set, both names are given and
     * SpTraceMgr has a profile for that accelerator and mart.
     */
    public MMessageControl createDefaultMsgIn(String acceleratorName, String martName, boolean useTrace)  throws IOException {
            MMessageControl msgIn = MartFactory.eINSTANCE.createMMessageControl();
            msgIn.setVersion(MMessageControlVersion._10);
            msgIn.setLanguage(Locale.getDefault().toString());

            if (useTrace && acceleratorName != null && martName != null) {
            	final String traceOptions =
            		SpTraceMgr.getMgr().getProfile(acceleratorName,martName);
            	if (traceOptions != null) {
                    msgIn.setTrace(traceOptions);
            	}
            }

            // TODO Handle debug message control (DM:INIT)
            return msgIn;
    }

    /**
     * Same as the three-argument form with tracing turned on.
     */
    public MMessageControl createDefaultMsgIn(String acceleratorName, String martName)  throws IOException {
		return createDefaultMsgIn(acceleratorName, martName, true);
    }

    /**
     * Parse failures become a SEVERE message holding the raw text, so callers always get an output
     * object on IOException. A document without contents is handled the same way.
     */
    public MMessageOutput createMsgOut(Reader sr) throws IOException {
        MMessageOutput messageOutput = null;
        // The whole text is read before parsing so it is still there for the error log and the
        // fallback message.
        final String msg = convertReaderToString(sr);
        try {
            final DocumentRoot root = convertXmlToModel(msg);
            // A null root becomes an IOException so it takes the same fallback path as a parse
            // error.
            if (root == null) {
                throw new IOException("The message output has no contents."); //$NON-NLS-1$
            }
            messageOutput = root.getMessageOutput();
        } catch (IOException e) {
                final StringBuilder sb = new StringBuilder(128);
                sb.append("Invalid msg out: "); //$NON-NLS-1$
                // Each character is followed by its hex code and a space, so 'a' becomes "a61 "
                // and control or invalid characters show up in the log.
                for (int i = 0; i < msg.length(); ++i) {
                    sb.append(msg.charAt(i));
                    sb.append(Integer.toHexString(msg.charAt(i)));
                    sb.append(" "); //$NON-NLS-1$
                }
                StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.datatools.aqt.martmodel", sb.toString(), null)); //$NON-NLS-1$

                final MartFactory f = MartFactory.eINSTANCE;
                final MMessage mm = f.createMMessage();
                mm.setSeverity(MSeverity.SEVERE);
                // The raw text is bound into AQT00052I so the user sees what came back.
                mm.setText(NLS.bind(AqtErrorMessages.AQT00052I, msg));
                messageOutput = f.createMMessageOutput();
                messageOutput.setVersion(MMessageOutputVersion._10);
                messageOutput.getMessage().add(mm);
        }
        return messageOutput;
    }

    /**
     * Closes the statement if there is one and drops any SQLException from close, so it can be
     * called from finally blocks without hiding an earlier exception.
     */
    public void closeStmtSecure(Statement stmt)
    {
            try {
                    if (stmt != null) {
                            stmt.close();
                    }
            } catch (SQLException e) {
                    /* Nothing to do */
            }
    }

    /**
     * No severity filter, so every message becomes a child status.
     */
    public static IStatus createStatus(MMessageOutput msgOut, String bundleId) {
        return createStatus(msgOut, bundleId, null);
    }

    /**
     * Maps each message with severity at or above minSeverity (by enum order; null keeps all) to a
     * Status and appends a non-empty reason code in parentheses. One child is returned as is,
     * several are wrapped in a MultiStatus, and none gives null, while a null msgOut gives an
     * ERROR status.
     */
    public static IStatus createStatus(MMessageOutput msgOut, String bundleId, MSeverity minSeverity) {
    	IStatus rv;
    	if (msgOut == null) {
    		rv = new Status(IStatus.ERROR, bundleId, Messages.AbstractStoredProcUtilities_NoOutput);
    	} else {
    		final EList<MMessage> msgList = msgOut.getMessage();
    		final int msgCount = msgList.size();
    		final List<IStatus> children = new LinkedList<IStatus>();
			for (int i = 0; i < msgCount; i++) {
				MMessage msg = msgList.get(i);
				if (minSeverity == null || msg.getSeverity().compareTo(minSeverity) >= 0) {
					String msgText = msg.getText();
					final String reasonCode = msg.getReasonCode();
					if (reasonCode != null && reasonCode.length() > 0) {
						msgText += " (" + reasonCode + ")"; //$NON-NLS-1$//$NON-NLS-2$
					}
					// Truncate the message at MAX_MSG_LENGTH
					final int MAX_MSG_LENGTH = 1000;
					// Example: a 1500-character text is logged in full, cut to its first 999
					// characters, and then gets "..." and the truncation notice on a new line.
					if(msgText.length() > MAX_MSG_LENGTH){
						ErrorHandler.logInfo(msgText);
						msgText = msgText.substring(0, MAX_MSG_LENGTH-1);
						msgText+= "...\n" + Messages.AbstractStoredProcUtilities_TruncatedMessage;  //$NON-NLS-1$
					}
					children.add(
						new Status(
							msg.getSeverity().getStatusSeverity(),
							bundleId,
							msgText));
				}
			}

			// MultiStatus starts at OK (0) and takes the highest severity of the children passed
			// to it, so the combined status is as severe as its worst message.
			final int severity0 = 0;
			IStatus sts = null;
			final int childCount = children.size();
			if (1 == childCount) {
				sts = children.get(0);
			} else if (childCount > 1) {
				sts =
					new MultiStatus(
						bundleId,
						severity0,
						children.toArray(new IStatus[children.size()]),
						Messages.AbstractStoredProcUtilities_MultiMessage,
						null);
			}
			rv = sts;
    	}
		return rv;
    }

    /**
	 * Opens a popup dialog to inform the user of the status. If the
	 * status has a severity of error, it will return false, otherwise it
	 * will return true.
	 *
	 * @param msg The message to be displayed.
	 * @param bundleId The bundle from which the error was generated.
	 * @return false iff the message showed an error.
	 */
    public static boolean handleMsgOut(MMessageOutput msg, String bundleId) {
		final IStatus status = createStatus(msg, bundleId);
		// A null status from createStatus means there is nothing to show.
		if (status == null) {
			return true;
		}
		// ERROR and WARNING are bit flags, so this is true for either.
		if ( (status.getSeverity() & (IStatus.ERROR |IStatus.WARNING)) > 0) {
			StatusManager.getManager().handle(status, StatusManager.SHOW|StatusManager.BLOCK);
		}
		// Only an ERROR status returns false; warning, info and cancel all return true, even after
		// a warning dialog was shown.
		return status.getSeverity() != IStatus.ERROR;
    }

    public void saveSpTrace(ResultSet traceResult, String acceleratorName,
    		                String martName) throws IOException, SQLException
    {
		// Calling next first means no file is created when there are no rows; the do-while then
		// writes the first row before moving on.
		if (traceResult != null && traceResult.next()) {
			final String filename = MessageFormat.format(SP_TRACE_FILE_NAME_PATTERN, acceleratorName, martName, new Date());
            // The trace file goes into the plug-in's state location.
            java.io.File file = Activator.getDefault().getStateLocation().append(filename).toFile();
			final FileOutputStream fos = new FileOutputStream(file);
			try {
				do {
					// Column 2 of each row holds one chunk of the trace, and the chunks are
					// written in row order into one file.
					final byte[] buffer = traceResult.getBytes(2);
					fos.write(buffer);
				} while (traceResult.next());
			} finally {
				// The stream is closed even when a read or write fails; the INFO notice is reached
				// only on success.
				fos.close();
			}
			StatusManager.getManager().handle
			    (new Status(IStatus.INFO, "com.ibm.datatools.aqt.martmodel", //$NON-NLS-1$
			    		    NLS.bind(Messages.AbstractStoredProcUtilities_WroteTrace, file.getAbsolutePath())));
		}
	}

    /**
     * Checks outputDir before touching the result set and throws IllegalArgumentException if it is
     * not an existing directory; returns the written file, or null when there are no rows.
     */
    public File saveAccelTrace (ResultSet traceResult, String outputDir) throws IOException, SQLException {

    	File rv = null;
    	final File tempDir = new File(outputDir);
    	if (!tempDir.isDirectory()) {
    		throw new IllegalArgumentException (NLS.bind(Messages.AbstractStoredProcUtilities_InvalidDirectory, outputDir));
    	}
		if (traceResult != null && traceResult.next()) {
			final File file = new File(tempDir, MessageFormat.format(ACCEL_TRACE_FILE_NAME_PATTERN, new Date()));
			// With append set to false, a file of the same name is overwritten.
			final FileOutputStream fos = new FileOutputStream(file, false);
			try {
				do {
					final byte[] buffer = traceResult.getBytes(2);
					fos.write(buffer);
				} while (traceResult.next());
			} finally {
				fos.close();
			}
			rv = file;
		}
		return rv;
	}

    /**
     * Reads one char at a time, drops every NEL (code 133) and returns the rest in a new
     * StringBuilder; the reader is not closed.
     */
    protected static StringBuilder getStringBuilder(Reader reader) throws IOException {
    	final StringWriter sw = new StringWriter();
    	// skip NEL (0x85) characters
    	for (int c = reader.read(); c >= 0; c = reader.read()) {
    		if (c != 133) {
    			sw.write(c);
    		}
    	}
    	return new StringBuilder(sw.toString());
    }

    /**
     * Immutable holder for the three values that callAccelGetMartInfoSP returns together: the mart
     * XML, its status and the message output.
     */
    public static class GetMartInfoResult {
            public final String martXml;
            public final FMartStatus1 martStatus;
            public final MMessageOutput msgOut;
            public GetMartInfoResult(String martXml,
                            FMartStatus1 martStatus,
                            MMessageOutput msgOut) {
                    this.martXml = martXml;
                    this.martStatus = martStatus;
                    this.msgOut = msgOut;
            }
    }

    public abstract LMartList callAccelListMartsSP(Connection con, String ivAcceleratorName,
    		String qualifiedMartName, MMessageControl msgIn, MMessageOutput[] msgOut) throws IOException, SQLException;
    public abstract MMessageOutput callAccelDropMartSP(Connection con, String ivAcceleratorName,
    		String qualifiedMartName, String martTableName, MMessageControl msgIn) throws IOException, SQLException;
    public abstract MMessageOutput callAccelSetMartAccelerationSP(Connection con, String ivAcceleratorName,
    		String qualifiedMartName, String martTableName,
    		boolean targeted, MMessageControl msgIn) throws IOException, SQLException;
    public abstract CControlResult callAccelControlAcceleratorSPGetInfo(Connection con,
    		String ivAcceleratorName, String qualifiedMartName,
    		MMessageControl msgIn, MMessageOutput[] msgOut) throws IOException, SQLException;
    public abstract CControlResult callAccelControlAcceleratorSP(Connection con,
    		String ivAcceleratorName, String qualifiedMartName,
    		CControlCommand cmd, MMessageControl msgIn, MMessageOutput[] msgOut)
    		throws IOException, SQLException;
    public abstract CControlResult callAccelControlAcceleratorSP(Connection con,
    		String ivAcceleratorName, String qualifiedMartName,
    		CControlCommand cmd, MMessageControl msgIn,
    		MMessageOutput[] msgOut, String outputDir, File[] fileRef)
    				throws IOException, SQLException;
    public abstract MMessageOutput callAccelUpdateSoftware(Connection con, String ivAcceleratorName,
    		String qualifiedMartName, SSoftwareMaintenanceCommand cmd, MMessageControl msgIn)
    				throws IOException, SQLException;
    public abstract Map<String, SPackage> callAccelListSoftwareUDF(Connection con)
    		throws IOException, SQLException;
    public abstract GetMartInfoResult callAccelGetMartInfoSP(Connection con, String ivAcceleratorName,
    		String qualifiedMartName, String martTableName, MMessageControl msgIn)
    				throws IOException, SQLException;
    public abstract MMessageOutput callAccelSetupConnection(Connection con, String ivAcceleratorName,
    		String host, String port, String userid, String password)
    				throws IOException, SQLException;
    public abstract MMessageOutput callAccelLoadMart(Connection con, String ivAcceleratorName,
    		String qualifiedMartName, String martTableName, String loadLockMode)
    				throws IOException, SQLException;
    
    public abstract IStatus callAccelCreateMartSP(String test_accel1,
            String mart1, Connection con, String test_accel_sp1,
            String martXMLText, IProgressMonitor monitor) throws CoreException ;
    
    
	/**
	 * Returns the Database Name and Version as a formatted string.
	 *
	 * @param con The connection used to query the data from the Database.
	 * @return The Version String.
	 * @throws SQLException
	 */
	public String getDatabaseVersionString(Connection con) throws SQLException {
		// Joins the driver-reported product name and version with one space; the metadata is
		// fetched twice.
		return
			  con.getMetaData().getDatabaseProductName()
			+ " "  //$NON-NLS-1$
			+ con.getMetaData().getDatabaseProductVersion();
	}    

	 /**
	  * Scans the messages in order and stops at the first ERROR or SEVERE one; a null output, or
	  * one without such messages, gives false.
	  */
	 public static boolean containsErrors(MMessageOutput msgOut) {
	        boolean rv = false;
	        if (msgOut != null) {
			    EList<MMessage> list = msgOut.getMessage();
			    Iterator<MMessage> ite = list.iterator();
			    while (ite.hasNext()) {
			        MMessage msg = ite.next();
			        switch (msg.getSeverity()) {
			           case ERROR: rv = true;  break;
			           case SEVERE: rv = true;  break;
			           default: // no change
			        }
			        if (rv) {
			        	break;
			        }
			    }
	        }
		    return rv;
	    }    
    
}
