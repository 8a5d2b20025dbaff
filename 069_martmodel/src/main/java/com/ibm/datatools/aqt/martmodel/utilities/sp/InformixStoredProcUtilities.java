/*
 * Runs the accelerator stored procedures and functions on an Informix server through JDBC, and
 * turns their CLOB outputs into EMF mart model objects. Most call methods wrap the message-control
 * input (a default from createDefaultMsgIn when none is given) in a DocumentRoot. Many serialize
 * it with convertModelToXmlString and bind it as an in/out CLOB built by clobFromString. After
 * execution, the message report is parsed with createMsgOut, other XML outputs with
 * convertXmlToModel, and any trace result set is copied into the plugin state location by
 * saveIfxSpTrace through getRemoteFile. All callAccel methods are synchronized, so calls on one
 * instance run one at a time, and each closes its statement in a finally block.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import com.ibm.datatools.aqt.martmodel.Activator;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.LMartList;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.martmodel.util.MartResourceImpl;
import com.ibm.datatools.aqt.martmodel.util.MartXMLProcessor;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The annotation silences discouraged-access warnings for the internal Eclipse ConnectionAdapter
 * type, which clobFromString unwraps by reflection.
 */
@SuppressWarnings("restriction")
public class InformixStoredProcUtilities extends AbstractStoredProcUtilities {

    /**
     * Calls accel_remove_dwa with only the accelerator name and returns the parsed message report
     * from CLOB out parameter 2, or null when the procedure returns no report and raised no
     * warning.
     */
    public final synchronized MMessageOutput callAccelRemoveDWA(Connection connection, String user, String accelerator,
            MMessageControl msgIn) throws IOException, SQLException {
        MMessageOutput out = null;
        CallableStatement stmt = null;
        try {
            if (msgIn == null) {
                msgIn = createDefaultMsgIn(user, accelerator);
            }
            DocumentRoot model = MartFactory.eINSTANCE.createDocumentRoot();
            model.setMessageControl(msgIn);
            stmt = connection.prepareCall("call accel_remove_dwa(?," + "?" + ")");
            stmt.setString(1, accelerator);
            stmt.registerOutParameter(2, Types.CLOB);
            stmt.execute();
            Clob otherClob2 = stmt.getClob(2);
            if (otherClob2 != null) {
                Reader removeDWA_report = otherClob2.getCharacterStream();
                out = createMsgOut(removeDWA_report);
            }
            // The trace is saved before the warning check below, so it is kept even when a warning
            // ends up being thrown.
            saveIfxSpTrace(stmt.getResultSet(), connection, user, accelerator);
            // A warning is thrown only when no report came back; with a report, warnings are
            // dropped and the report is returned. SQLWarning extends SQLException, so it fits the
            // throws clause.
            if (out == null) {
                SQLWarning w = stmt.getWarnings();
                if (w != null) {
                    throw w;
                }
            }
        } finally {
            closeStmtSecure(stmt);
        }
        return out;
    }

    /**
     * Returns the text of CLOB out parameter 2 as a display report, or null when that CLOB is
     * null. Parameter 3 is bound as a NULL CLOB, and its message report is read back only for a
     * caller that passes a one-element msgOut array.
     */
    public synchronized String callAccelDisplaySP(Connection conn, String user, String accelName, MMessageControl msgIn,
            MMessageOutput[] msgOut) throws IOException, SQLException {
        StringBuilder dwaDisplay = null;
        CallableStatement stmt = null;
        try {
            if (msgIn == null) {
                msgIn = createDefaultMsgIn(user, accelName);
            }
            DocumentRoot content = MartFactory.eINSTANCE.createDocumentRoot();
            content.setMessageControl(msgIn);
            // Checking before prepareCall makes a closed connection fail with a RuntimeException
            // carrying a localized message instead of a driver SQLException.
            if (conn.isClosed()) {
                throw new RuntimeException(
                        com.ibm.datatools.aqt.utilities.Messages.InformixStoredProcUtilities_ConnectionClosed);
            }
            stmt = conn.prepareCall("call display_accel(?,?,?)");
            stmt.setString(1, accelName);
            stmt.registerOutParameter(2, Types.CLOB);
            stmt.setNull(3, Types.CLOB);
            stmt.execute();
            Clob otherClob = stmt.getClob(2);
            if (otherClob != null) {
                // readLine strips line terminators, so each line is re-appended with "\n":
                // "a\r\nb" becomes "a\nb\n". An empty CLOB yields an empty string, not null.
                BufferedReader dwaReportReader = new BufferedReader(otherClob.getCharacterStream());
                String line = dwaReportReader.readLine();
                dwaDisplay = new StringBuilder();
                while (line != null) {
                    dwaDisplay.append(line).append("\n");
                    line = dwaReportReader.readLine();
                }
                dwaReportReader.close();
            }
            // msgOut serves as a one-element output slot; a null array or any other length skips
            // reading parameter 3.
            if (msgOut != null && msgOut.length == 1) {
                Clob messageOut = stmt.getClob(3);
                if (messageOut != null) {
                    msgOut[0] = createMsgOut(messageOut.getCharacterStream());
                }
            }
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelName);
        } finally {
            closeStmtSecure(stmt);
        }
        return dwaDisplay == null ? null : dwaDisplay.toString();
    }

    /**
     * Lists the marts within an accelerator.
     */
    @Override
    public synchronized LMartList callAccelListMartsSP(Connection conn, String user, String accelerator,
            MMessageControl msgIn, MMessageOutput[] msgOut) throws IOException, SQLException {
        // Parameter 2 returns the mart list XML, and parameter 3 carries the message control in
        // and the message report back out.
        CallableStatement stmt = null;
        LMartList martList = null;
        try {
            if (msgIn == null) {
                msgIn = createDefaultMsgIn(user, accelerator);
            }
            DocumentRoot document = MartFactory.eINSTANCE.createDocumentRoot();
            document.setMessageControl(msgIn);
            if (conn.isClosed()) {
                throw new RuntimeException(
                        com.ibm.datatools.aqt.utilities.Messages.InformixStoredProcUtilities_ConnectionClosed);
            }
            // The string concatenation still yields exactly three placeholders: accelerator, mart
            // list output, and message in/out.
            stmt = conn.prepareCall("call accel_list_marts(?,?," + "?" + ")");
            stmt.setString(1, accelerator);
            stmt.registerOutParameter(2, Types.CLOB);
            // The in value is bound before registerOutParameter so the same index works as an
            // INOUT parameter.
            stmt.setClob(3, clobFromString(conn, convertModelToXmlString(document)));
            stmt.registerOutParameter(3, Types.CLOB);
            stmt.execute();
            // throwEx stays true unless a message report was requested and found to contain
            // errors. In that case a parse failure of the mart list is swallowed because the
            // report already explains the failure: a server error with malformed list XML gives a
            // null result and the errors in msgOut[0].
            boolean throwEx = true;
            Clob xmlIn = stmt.getClob(3);
            if (xmlIn != null && msgOut != null && msgOut.length == 1) {
                msgOut[0] = createMsgOut(xmlIn.getCharacterStream());
                throwEx = !containsErrors(msgOut[0]);
            }
            Clob otherClob = stmt.getClob(2);
            if (otherClob != null) {
                try {
                    Reader reader = otherClob.getCharacterStream();
                    DocumentRoot root = convertXmlToModel(reader);
                    martList = root.getMartList();
                } catch (IOException ex) {
                    if (throwEx) {
                        throw ex;
                    }
                }
            }
            // The trace is fetched only after both output CLOBs have been read, and before the
            // statement is closed in the finally block.
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelerator);
        } finally {
            closeStmtSecure(stmt);
        }
        return martList;
    }

    /**
     * Creates an Informix smart large object holding the UTF-8 bytes of str and wraps it as a
     * Clob. Every driver class is reached by reflection, so this code compiles without the
     * Informix driver, and the classes are loaded through the loader of the driver's own
     * connection. Any failure prints its stack trace and yields null, which callers bind directly
     * with setClob.
     */
    public Clob clobFromString(Connection conn, String str) {
        ClassLoader cl = conn.getClass().getClassLoader();
        // The DTP adapter wraps the physical connection. Its private "connection" field is read so
        // the Informix classes receive the driver connection and its class loader. If that read
        // fails, the trace is printed and the wrapper is kept.
        if (conn instanceof ConnectionAdapter) {
            try {
                Field f = ConnectionAdapter.class.getDeclaredField("connection");
                f.setAccessible(true);
                conn = (Connection) f.get(conn);
                cl = conn.getClass().getClassLoader();
                // The accessibility flag is reset after the read, so the field is only opened for
                // the duration of this lookup.
                f.setAccessible(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            // The descriptor and the smart blob are built with each class's first public
            // constructor, called with the connection as the sole argument.
            Class ifxLobDescriptorClass = cl.loadClass("com.informix.jdbc.IfxLobDescriptor");
            Object lobDesc = ifxLobDescriptorClass.getConstructors()[0].newInstance((Object) conn);
            Class ifxLocatorClass = cl.loadClass("com.informix.jdbc.IfxLocator");
            Object locator = ifxLocatorClass.newInstance();
            Class ifxSmartBlobClass = cl.loadClass("com.informix.jdbc.IfxSmartBlob");
            Object ifxSmartBlob = ifxSmartBlobClass.getConstructors()[0].newInstance((Object) conn);
            // The declared type of the LO_RDWR field serves as the parameter class for the integer
            // arguments in the reflective lookups of IfxLoCreate, IfxLoWrite and IfxLoClose.
            Class ifxLoInfoClass = ifxSmartBlob.getClass().getField("LO_RDWR").getType();
            Method m1 = ifxSmartBlob.getClass().getMethod("IfxLoCreate",
                    new Class<?>[] { lobDesc.getClass(), ifxLoInfoClass, locator.getClass() });
            // IfxLoCreate opens a new object in the LO_RDWR mode read from the smart blob and
            // fills the locator. The returned id is the handle used by the write and close calls
            // below.
            Integer loId = (Integer) m1.invoke(ifxSmartBlob, lobDesc,
                    new Integer(ifxSmartBlob.getClass().getField("LO_RDWR").getInt(ifxSmartBlob)), locator);
            // Now write the data.
            InputStream dataInputStream = new ByteArrayInputStream(str.getBytes("UTF-8"));
            Method m2 = ifxSmartBlob.getClass().getMethod("IfxLoWrite",
                    new Class<?>[] { ifxLoInfoClass, InputStream.class, ifxLoInfoClass });
            // The length passed is the UTF-8 byte count, not the character count: "é" is one char
            // but two bytes, so writing it sends length 2.
            m2.invoke(ifxSmartBlob, loId, dataInputStream, new Integer(str.getBytes("UTF-8").length));
            Method m3 = ifxSmartBlob.getClass().getMethod("IfxLoClose", new Class<?>[] { ifxLoInfoClass });
            // The object is closed through its id before the locator, which now refers to the
            // written data, is wrapped in an IfxCblob.
            m3.invoke(ifxSmartBlob, loId);
            Class ifxCblobClass = cl.loadClass("com.informix.jdbc.IfxCblob");
            Object cblob = ifxCblobClass.getConstructor(new Class<?>[] { locator.getClass() }).newInstance(locator);
            dataInputStream.close();
            return (Clob) cblob;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes a DocumentRoot to an XML string through an EMF resource created without a URI. On
     * a MartResourceImpl, UUIDs are turned off and UTF-8 is declared as the encoding, matching the
     * bytes that clobFromString later writes.
     */
    public final synchronized String convertModelToXmlString(DocumentRoot document) throws IOException {
        Resource.Factory esf = new MartResourceFactoryImpl();
        Resource resource = esf.createResource(null);
        if (resource instanceof MartResourceImpl) {
            MartResourceImpl martResource = (MartResourceImpl) resource;
            martResource.setUseUUIDs(false);
            martResource.setEncoding("UTF-8");
        }
        // Adding the root to the resource contents is what makes it the document that saveToString
        // writes.
        resource.getContents().add(document);
        XMLProcessor ebp = new MartXMLProcessor();
        return ebp.saveToString(resource, Collections.EMPTY_MAP);
    }

    /**
     * Builds a control command whose getInfo element is an empty AnyType. It delegates with no
     * trace directory or trace array, so no accelerator trace is downloaded.
     */
    @Override
    public synchronized CControlResult callAccelControlAcceleratorSPGetInfo(Connection conn, String user,
            String accelerator, MMessageControl msgIn, MMessageOutput[] msgOut) throws IOException, SQLException {
        MartFactory factory = MartFactory.eINSTANCE;
        CControlCommand command = factory.createCControlCommand();
        command.setGetInfo(XMLTypeFactory.eINSTANCE.createAnyType());
        return callAccelControlAcceleratorSP(conn, user, accelerator, command, msgIn, msgOut, null, null);
    }

    /**
     * Deploys a mart by sending contentStr as CLOB parameter 2, with the message control in and
     * out through parameter 3. It returns an OK status on success, reports progress as 10 then 70
     * work units, and turns SQL and I/O failures into a CoreException carrying the matching error
     * code.
     */
    @Override
    public synchronized IStatus callAccelCreateMartSP(String martName, String contentStr, Connection conn, String user,
            String accelName, IProgressMonitor monitor) throws CoreException {
        CallableStatement stmt = null;
        try {
            monitor.setTaskName(com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_3);

            monitor.worked(10);
            monitor.setTaskName(com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_4);
            MMessageControl msgIn = createDefaultMsgIn(user, accelName);
            // Note: this might be not the best format to log contentStr if
            // contentStr is an xmi file.
            final String SPNAME = "call accel_create_mart(?,?," + "?" + ")";
            // The mart name, the user and the call text are logged before execution, followed by
            // the full content string.
            ErrorHandler.logInfo(NLS.bind(AqtErrorMessages.AQT00008I, new Object[] { martName, user, SPNAME }));
            ErrorHandler.logInfo(contentStr);
            stmt = conn.prepareCall(SPNAME);
            stmt.setString(1, accelName);
            stmt.setClob(2, clobFromString(conn, contentStr));
            DocumentRoot content = MartFactory.eINSTANCE.createDocumentRoot();
            content.setMessageControl(msgIn);
            Clob msgClob = clobFromString(conn, convertModelToXmlString(content));
            stmt.setClob(3, msgClob);
            stmt.registerOutParameter(3, Types.CLOB);
            stmt.execute();
            // The trace is saved before the status check, so it is kept even when the call ends in
            // a CoreException.
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelName);
            // A missing message report leaves no message output, which createStatus reports as
            // an error.
            Clob msgRpt = stmt.getClob(3);
            IStatus spStatus = createStatus(msgRpt == null ? null : createMsgOut(msgRpt.getCharacterStream()),
                    "com.ibm.datatools.aqt.martmodel");
            // IStatus severities are bit flags: WARNING (2) | ERROR (4) = 6. A WARNING status
            // gives 2 & 6 = 2 > 0 and is thrown, while INFO (1) & 6 = 0 passes.
            if (spStatus != null && (spStatus.getSeverity() & (IStatus.WARNING | IStatus.ERROR)) > 0) {
                throw new CoreException(spStatus);
            }
            monitor.worked(70);
            String results = NLS.bind(AqtErrorMessages.DeployMartUtility_OKDialogMessage, martName, user);
            ErrorHandler.logInfo(results);
            return ErrorHandler.createStatus(IStatus.OK, IStatus.OK, results, null);
        } catch (SQLException sqle) {
            throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00006E, sqle));
        } catch (IOException e) {
            throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00001E, e));
        } finally {
            // Close failures are swallowed so they cannot replace the returned status or the
            // CoreException already in flight.
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Runs accel_load_mart for one mart, always with a default message control. The parsed report
     * comes back from in/out parameter 4.
     */
    @Override
    public final synchronized MMessageOutput callAccelLoadMart(Connection conn, String user, String accelerator,
            String martName, String loadParm) throws IOException, SQLException {
        MMessageOutput out = null;
        CallableStatement stmt = null;
        try {
            MMessageControl msgIn = createDefaultMsgIn(user, accelerator);
            // The suffix is appended only to a non-empty trace: a trace of "X" is sent as "X
            // maxSize=10", and a null or empty trace stays unchanged.
            String trace = msgIn.getTrace();
            if (trace != null && trace.length() > 0) {
                msgIn.setTrace(trace + " maxSize=10");
            }
            DocumentRoot document = MartFactory.eINSTANCE.createDocumentRoot();
            document.setMessageControl(msgIn);
            stmt = conn.prepareCall("call accel_load_mart(?,?,?,?)");
            stmt.setString(1, accelerator);
            stmt.setString(2, martName);
            // A null load parameter is sent as "MART".
            if (loadParm == null) {
                loadParm = "MART";
            }
            stmt.setString(3, loadParm);
            stmt.setClob(4, clobFromString(conn, convertModelToXmlString(document)));
            stmt.registerOutParameter(4, Types.CLOB);
            stmt.execute();
            Clob spReportClob = stmt.getClob(4);
            if (spReportClob != null) {
                out = createMsgOut(spReportClob.getCharacterStream());
            }
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelerator);
            // As in the other report-returning calls, a warning is raised only when no report
            // could be read.
            if (out == null) {
                SQLWarning w = stmt.getWarnings();
                if (w != null) {
                    throw w;
                }
            }
        } finally {
            closeStmtSecure(stmt);
        }
        return out;
    }

    /**
     * Parameter 3 returns a plain-text info report, parameter 4 the mart status XML, and parameter
     * 5 the message control in and out. All three results go into GetMartInfoResult, and any of
     * them may be null.
     */
    @Override
    public final synchronized GetMartInfoResult callAccelGetMartInfoSP(Connection conn, String user, String accelerator,
            String martName, MMessageControl msgIn) throws IOException, SQLException {
        String infoReport = null;
        FMartStatus1 mediaReport = null;
        MMessageOutput mediaOutput = null;
        CallableStatement stmt = null;
        try {
            if (msgIn == null) {
                msgIn = createDefaultMsgIn(user, accelerator);
            }
            DocumentRoot content = MartFactory.eINSTANCE.createDocumentRoot();
            content.setMessageControl(msgIn);
            stmt = conn.prepareCall("call accel_get_mart_info(?,?,?,?," + "?" + ")");
            stmt.setString(1, accelerator);
            stmt.setString(2, martName);
            stmt.registerOutParameter(3, Types.CLOB);
            stmt.registerOutParameter(4, Types.CLOB);
            stmt.setClob(5, clobFromString(conn, convertModelToXmlString(content)));
            stmt.registerOutParameter(5, Types.CLOB);
            stmt.execute();
            // Parsing the message report first sets throwEx, which decides below whether a failure
            // to parse the status XML is rethrown or ignored.
            boolean throwEx = true;
            Clob martXML = stmt.getClob(5);
            if (martXML != null) {
                mediaOutput = createMsgOut(martXML.getCharacterStream());
                throwEx = !containsErrors(mediaOutput);
            }
            Clob infoRpt = stmt.getClob(3);
            if (infoRpt != null) {
                Reader infoRptReader = infoRpt.getCharacterStream();
                if (infoRptReader != null) {
                    // The info report is copied into text by the base-class helper
                    // getStringBuilder, and null is kept when that helper returns none.
                    StringBuilder infoRptBuff = getStringBuilder(infoRptReader);
                    if (infoRptBuff != null) {
                        infoReport = infoRptBuff.toString();
                    }
                }
            }
            Clob mediaRpt = stmt.getClob(4);
            if (mediaRpt != null) {
                Reader mediaRptReader = mediaRpt.getCharacterStream();
                if (mediaRptReader != null) {
                    try {
                        DocumentRoot root = convertXmlToModel(mediaRptReader);
                        if (root != null) {
                            // Only the mart element of the mart status is kept as the media
                            // report.
                            mediaReport = root.getMartStatus().getMart();
                        }
                    } catch (IOException ex) {
                        if (throwEx) {
                            throw ex;
                        }
                    }
                }
            }
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelerator);
        } finally {
            closeStmtSecure(stmt);
        }
        return new GetMartInfoResult(infoReport, mediaReport, mediaOutput);
    }

    /**
     * Drops the named mart and returns the parsed report from in/out parameter 3, raising the
     * first warning only when no report came back.
     */
    @Override
    public final synchronized MMessageOutput callAccelDropMartSP(Connection conn, String user, String accelerator,
            String martName, MMessageControl msgIn) throws IOException, SQLException {
        MMessageOutput out = null;
        CallableStatement stmt = null;
        try {
            if (msgIn == null) {
                msgIn = createDefaultMsgIn(user, accelerator);
            }
            DocumentRoot content = MartFactory.eINSTANCE.createDocumentRoot();
            content.setMessageControl(msgIn);
            stmt = conn.prepareCall("call accel_drop_mart(?,?," + "?" + ")");
            stmt.setString(1, accelerator);
            stmt.setString(2, martName);
            stmt.setClob(3, clobFromString(conn, convertModelToXmlString(content)));
            stmt.registerOutParameter(3, Types.CLOB);
            stmt.execute();
            Clob spReportClob = stmt.getClob(3);
            if (spReportClob != null) {
                out = createMsgOut(spReportClob.getCharacterStream());
            }
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelerator);
            if (out == null) {
                SQLWarning w = stmt.getWarnings();
                if (w != null) {
                    throw w;
                }
            }
        } finally {
            closeStmtSecure(stmt);
        }
        return out;
    }

    /**
     * Turns acceleration for the named mart on or off and returns the parsed report from in/out
     * parameter 4.
     */
    @Override
    public final synchronized MMessageOutput callAccelSetMartAccelerationSP(Connection conn, String user,
            String accelerator, String martName, boolean enable, MMessageControl msgIn)
            throws IOException, SQLException {
        MMessageOutput out = null;
        CallableStatement stmt = null;
        try {
            if (msgIn == null) {
                msgIn = createDefaultMsgIn(user, accelerator);
            }
            DocumentRoot content = MartFactory.eINSTANCE.createDocumentRoot();
            content.setMessageControl(msgIn);
            stmt = conn.prepareCall("call accel_set_mart(?,?,?," + "?" + ")");
            stmt.setString(1, accelerator);
            stmt.setString(2, martName);
            // The boolean is sent as the literal string "ON" or "OFF".
            stmt.setString(3, enable ? "ON" : "OFF");
            stmt.setClob(4, clobFromString(conn, convertModelToXmlString(content)));
            stmt.registerOutParameter(4, Types.CLOB);
            stmt.execute();
            Clob spReportClob = stmt.getClob(4);
            if (spReportClob != null) {
                out = createMsgOut(spReportClob.getCharacterStream());
            }
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelerator);
            if (out == null) {
                SQLWarning w = stmt.getWarnings();
                if (w != null) {
                    throw w;
                }
            }
        } finally {
            closeStmtSecure(stmt);
        }
        return out;
    }

    /**
     * Configures the accelerator connection with the given credentials and status, always with a
     * default message control, and returns the report from in/out parameter 5.
     */
    @Override
    public final synchronized MMessageOutput callAccelSetupConnection(Connection conn, String user, String accelerator,
            String status, String username, String password) throws IOException, SQLException {
        MMessageOutput out = null;
        CallableStatement stmt = null;
        try {
            MMessageControl msgIn = createDefaultMsgIn(user, accelerator);
            DocumentRoot content = MartFactory.eINSTANCE.createDocumentRoot();
            content.setMessageControl(msgIn);
            stmt = conn.prepareCall("call accel_setup_dwa(?,?,?,?," + "?" + ")");
            stmt.setString(1, accelerator);
            // The procedure's positional order is username, password, then status, which differs
            // from the order of this method's parameters.
            stmt.setString(2, username);
            stmt.setString(3, password);
            stmt.setString(4, status);
            stmt.setClob(5, clobFromString(conn, convertModelToXmlString(content)));
            stmt.registerOutParameter(5, Types.CLOB);
            stmt.execute();
            Clob otherClob2 = stmt.getClob(5);
            if (otherClob2 != null) {
                Reader reader2 = otherClob2.getCharacterStream();
                out = createMsgOut(reader2);
            }
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelerator);
            if (out == null) {
                SQLWarning w = stmt.getWarnings();
                if (w != null) {
                    throw w;
                }
            }
        } finally {
            closeStmtSecure(stmt);
        }
        return out;
    }

    /**
     * Sends a software maintenance command and returns the parsed report from in/out parameter 3.
     * A missing msgIn is defaulted before the try, so any failure there occurs before a statement
     * exists.
     */
    @Override
    public final synchronized MMessageOutput callAccelUpdateSoftware(Connection conn, String user, String accelerator,
            SSoftwareMaintenanceCommand sw, MMessageControl msgIn) throws IOException, SQLException {
        MMessageOutput out = null;
        CallableStatement stmt = null;
        if (msgIn == null) {
            msgIn = createDefaultMsgIn(user, accelerator);
        }
        try {
            MartFactory mf = MartFactory.eINSTANCE;
            DocumentRoot msgInRoot = mf.createDocumentRoot();
            msgInRoot.setMessageControl(msgIn);
            // The command and the message control are wrapped in separate DocumentRoots because
            // each is serialized into its own CLOB parameter.
            DocumentRoot swRoot = mf.createDocumentRoot();
            swRoot.setSoftwareMaintenanceCommand(sw);
            stmt = conn.prepareCall("call accel_sw_update(?,?," + "?" + ")");
            stmt.setString(1, accelerator);
            stmt.setClob(2, clobFromString(conn, convertModelToXmlString(swRoot)));
            stmt.setClob(3, clobFromString(conn, convertModelToXmlString(msgInRoot)));
            stmt.registerOutParameter(3, Types.CLOB);
            stmt.execute();
            Clob otherClob2 = stmt.getClob(3);
            if (otherClob2 != null) {
                Reader reader2 = otherClob2.getCharacterStream();
                out = createMsgOut(reader2);
            }
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelerator);
            if (out == null) {
                SQLWarning w = stmt.getWarnings();
                if (w != null) {
                    throw w;
                }
            }
        } finally {
            closeStmtSecure(stmt);
        }
        return out;
    }

    /**
     * Sends a control command as CLOB parameter 2 and returns the parsed control result from CLOB
     * out parameter 3. Parameter 4 returns a remote trace path as VARCHAR, and parameter 5 carries
     * the message control in and out. The message report goes to msgOut[0] only for a one-element
     * array.
     */
    @Override
    public final synchronized CControlResult callAccelControlAcceleratorSP(Connection conn, String user,
            String accelerator, CControlCommand controlCommand, MMessageControl msgIn, MMessageOutput[] msgOut,
            String tmpDirectory, File[] trace) throws IOException, SQLException {
        CControlResult controlResult = null;
        CallableStatement stmt = null;
        try {
            MartFactory mf = MartFactory.eINSTANCE;
            if (msgIn == null) {
                msgIn = createDefaultMsgIn(user, accelerator);
            }
            DocumentRoot msgInRoot = mf.createDocumentRoot();
            msgInRoot.setMessageControl(msgIn);
            DocumentRoot controlRoot = mf.createDocumentRoot();
            controlRoot.setControlCommand(controlCommand);
            stmt = conn.prepareCall("call accel_control_dwa(?,?,?,?," + "?" + ")");
            stmt.setString(1, accelerator);
            stmt.setClob(2, clobFromString(conn, convertModelToXmlString(controlRoot)));
            stmt.registerOutParameter(3, Types.CLOB);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.setClob(5, clobFromString(conn, convertModelToXmlString(msgInRoot)));
            stmt.registerOutParameter(5, Types.CLOB);
            stmt.execute();
            // throwEx stays true when no message report is returned, and turns false only when the
            // report contains errors. It governs both whether a control-result parse failure is
            // rethrown and whether the trace is downloaded.
            boolean throwEx = true;
            Clob otherClob2 = stmt.getClob(5);
            if (otherClob2 != null) {
                Reader reader2 = otherClob2.getCharacterStream();
                MMessageOutput out = createMsgOut(reader2);
                throwEx = !containsErrors(out);
                if (msgOut != null && msgOut.length == 1) {
                    msgOut[0] = out;
                }
            }
            Clob otherClob2_2 = stmt.getClob(3);
            if (otherClob2_2 != null) {
                Reader reader2_2 = otherClob2_2.getCharacterStream();
                if (reader2_2 != null) {
                    try {
                        DocumentRoot root = convertXmlToModel(reader2_2);
                        if (root != null) {
                            controlResult = root.getControlResult();
                        }
                    } catch (IOException ex) {
                        if (throwEx) {
                            throw ex;
                        }
                    }
                }
            }
            // The accelerator trace is fetched only when a directory and a non-empty trace array
            // are both given and no errors were reported. trace[0] receives null when the remote
            // path is empty or the copy did not report success.
            if (tmpDirectory != null && trace != null && trace.length > 0) {
                if (throwEx) {
                    // saveIfxAccelTrace throws IllegalArgumentException when tmpDirectory is not
                    // an existing directory.
                    trace[0] = saveIfxAccelTrace(conn, stmt.getString(4), tmpDirectory);
                }
            }
            saveIfxSpTrace(stmt.getResultSet(), conn, user, accelerator);
        } finally {
            closeStmtSecure(stmt);
        }
        return controlResult;
    }

    /**
     * Overload without trace retrieval: it passes null for both the temporary directory and the
     * trace array.
     */
    @Override
    public synchronized CControlResult callAccelControlAcceleratorSP(Connection conn, String user,
            String accelerator, CControlCommand controlCommand, MMessageControl msgIn, MMessageOutput[] msgOut)
            throws IOException, SQLException {
        return callAccelControlAcceleratorSP(conn, user, accelerator, controlCommand, msgIn, msgOut, null, null);
    }

    /**
     * Reads every software package manifest from the accel_list_software table function and
     * returns the packages keyed by their version string.
     */
    @Override
    public synchronized Map<String, SPackage> callAccelListSoftwareUDF(Connection conn) throws IOException, SQLException {
        HashMap<String, SPackage> softwarePackages = new HashMap<String, SPackage>();
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            stmt.execute("select c.file_name, c.manifest_content from table(accel_list_software(NULL)) (c)");
            // Of all the statement warnings, only SQLSTATE 01H08 is turned into an SQLException;
            // every other warning is ignored.
            for (SQLWarning w = stmt.getWarnings(); w != null; w = w.getNextWarning()) {
                String sqlState = w.getSQLState();
                if (sqlState != null && sqlState.equals("01H08")) {
                    throw new SQLException(w.getMessage());
                }
            }
            ResultSet rs = stmt.getResultSet();
            while (rs.next()) {
                // retrieve the file name data from ResultSet
                String filename = rs.getString(1);
                // retrieve the manifest content data from ResultSet
                String manifestContent = rs.getString(2);
                // Each manifest column is parsed as mart model XML, and its package element is
                // taken from the root.
                DocumentRoot root = convertXmlToModel(new StringReader(manifestContent));
                SPackage sl = root.getPackage();
                // The file name from the same row is recorded as the package path.
                sl.setPackagePath(filename);
                String version = sl.getInformation().getVersion();
                // A duplicate version is logged, and put then replaces the earlier entry: two
                // files with version "1.0" leave only the later row in the map.
                if (softwarePackages.containsKey(version)) {
                    ErrorHandler
                            .logWithStatusManager(NLS.bind(AqtErrorMessages.StoredProcUtilities_DuplicateVersion, version));
                }
                softwarePackages.put(version, sl);
            }
        } finally {
            closeStmtSecure(stmt);
        }
        return softwarePackages;
    }

    /**
     * Retrieve the report returned from stored procedure, and store it in the
     * plugin state location for further review. Only the first row of the
     * result set is read, so only one SP report is retrieved.
     * 
     * @param spLogResultSet
     *            the ResultSet which contains information related to the log
     *            file
     * @param conn
     *            SQL connection
     * @throws IOException
     * @throws SQLException
     */
    public void saveIfxSpTrace(ResultSet spLogResultSet, Connection conn, String user, String accelerator)
            throws IOException, SQLException {
        // A null result set, an empty one, or a null or empty path in the first column leaves
        // nothing saved.
        if (spLogResultSet != null && spLogResultSet.next()) {
            String remoteFilePath = spLogResultSet.getString(1);
            if (remoteFilePath != null && !remoteFilePath.isEmpty()) {
                // The local name comes from the base-class pattern filled with the user, the
                // accelerator and the current date, and the file is placed under the plugin state
                // location.
                String fileName = MessageFormat.format(SP_TRACE_FILE_NAME_PATTERN, new Object[] { user, accelerator,
                        new Date() });
                File spReport = Activator.getDefault().getStateLocation().append(fileName).toFile();
                // The info status is reported through the status manager only when getRemoteFile
                // reports success.
                boolean result = getRemoteFile(conn, remoteFilePath, spReport.getAbsolutePath());
                if (result) {
                    IStatus status = new Status(IStatus.INFO, "com.ibm.datatools.aqt.martmodel", NLS.bind(
                            com.ibm.datatools.aqt.utilities.Messages.InformixStoredProcUtilities_WroteTraceFileTo,
                            new Object[] { spReport.getAbsolutePath() }));
                    StatusManager.getManager().handle(status);
                }
            }
        }
    }

    /**
     * Copies a remote accelerator trace into tmpDirectory under a date-stamped name and returns
     * that local file. It returns null for a null or empty remote path and throws
     * IllegalArgumentException when tmpDirectory is not an existing directory.
     */
    public File saveIfxAccelTrace(Connection conn, String remoteFilePath, String tmpDirectory) throws IOException,
            SQLException {
        File outputFile = null;
        File tmpDir = new File(tmpDirectory);
        // The directory check comes first, so an invalid directory throws even when there is no
        // remote path.
        if (tmpDir.isDirectory()) {
            if (remoteFilePath != null && !remoteFilePath.isEmpty()) {
                File destinationFile = new File(tmpDir, MessageFormat.format(ACCEL_TRACE_FILE_NAME_PATTERN,
                        new Object[] { new Date() }));
                boolean result = getRemoteFile(conn, remoteFilePath, destinationFile.getAbsolutePath());
                if (result) {
                    outputFile = destinationFile;
                }
            }
        } else {
            throw new IllegalArgumentException(NLS.bind(
                    com.ibm.datatools.aqt.utilities.Messages.InformixStoredProcUtilities_InvalidDirectory,
                    tmpDirectory));
        }
        return outputFile;
    }

    /**
     * Call the server function ifx_file_to_file to retrieve a remote file, and
     * save it to a local file on client side
     * 
     * @param conn
     *            database connection
     * @param remoteFile
     *            the full qualified file path on the remote side
     * @param localFile
     *            the full qualified file path on the client side
     * @throws SQLException
     */
    public boolean getRemoteFile(Connection conn, String remoteFile, String localFile) throws SQLException {
        // Copies remoteFile to localFile with the server function ifx_file_to_file and returns
        // true once the call completes, or false without contacting the server when either path is
        // null.
        boolean result = false;
        if (remoteFile != null && localFile != null) {
            CallableStatement stmt = conn.prepareCall("{? = call ifx_file_to_file(?,?,?,?)}");
            try {
                // Parameter 1 receives the function's VARCHAR return value, and the remaining four
                // alternate path, flag, path, flag.
                stmt.registerOutParameter(1, Types.VARCHAR);
                stmt.setString(2, remoteFile);
                // The two integer flag values are passed to the function exactly as written, after
                // the source path and after the target path respectively.
                stmt.setInt(3, 0x10000010);
                stmt.setString(4, localFile);
                stmt.setInt(5, 0x20000024);
                stmt.executeQuery();
            } finally {
                closeStmtSecure(stmt);
            }
            // This line is reached only when executeQuery returned without throwing, so true
            // reflects a completed call rather than a check of the function's returned value.
            result = true;
        }
        return result;
    }
}
