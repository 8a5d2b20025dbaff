/*
 * Connects the tool to the accelerator's stored procedures: requests are built as EMF model
 * objects, serialized to XML by convertModelToXml2, and replies are parsed back by
 * convertXmlToModel2 and createMsgOut2. The parsed messages are turned into Eclipse statuses by
 * the createStatus2 overloads and handleMsgOut2. Concrete subclasses implement the abstract
 * procedure calls. The final wrappers here build one CControlCommand per task and pass it to the
 * abstract callAccelControlAcceleratorSP, reading the message result back from a one-slot array.
 * Shared static state is the set that suppresses repeated AQT10076I messages, plus the shadow
 * trace files that log writes for large XML. Trace data and job output arriving as result sets are
 * saved to files.
 */
package com.ibm.datatools.aqt.dbsupport.utilities.sp;

import com.ibm.datatools.aqt.MandatoryService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.dbsupport.trace.GuiShadowTraceZipper;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceMgr;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorTasks;
import com.ibm.datatools.aqt.isaomodel2.CCancelTasks;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivateDeployedPackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveSinglePackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.CSetAAConfig;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfigurations;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResult;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdate;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInput;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchema;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackageName;
import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptions;
import com.ibm.datatools.aqt.isaomodel2.CGetInfoTasks;
import com.ibm.datatools.aqt.isaomodel2.CControlResult;
import com.ibm.datatools.aqt.isaomodel2.CGetDeployedPackagesScope;
import com.ibm.datatools.aqt.isaomodel2.CGetReplicationEvents;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceData;
import com.ibm.datatools.aqt.isaomodel2.CInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationSeverity;
import com.ibm.datatools.aqt.isaomodel2.CReplicationStatusMessages;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticsElement;
import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessage;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.MMessageControlVersion;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutputVersion;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceLevel;
import com.ibm.datatools.aqt.isaomodel2.QQueryList;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelection;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListType;
import com.ibm.datatools.aqt.isaomodel2.SGetDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceResult;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadLockMode;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSetDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplication;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.isaomodel2.util.IsaoModelResourceFactoryImpl;
import com.ibm.datatools.aqt.isaomodel2.util.IsaoModelResourceImpl;
import com.ibm.datatools.aqt.isaomodel2.util.IsaoModelXMLProcessor;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.MessageFormat;
import com.ibm.icu.text.SimpleDateFormat;

import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.channels.FileLock;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.statushandlers.StatusManager;
import org.xml.sax.InputSource;

/**
 * The static members (conversion, status building, logging) need no instance. The instance methods
 * need a subclass that implements the abstract procedure calls. Because the command wrappers are
 * final, every control-command task they offer passes through the one abstract
 * callAccelControlAcceleratorSP.
 */
public abstract class StoredProcUtilities implements MandatoryService
{	
	private static final String COPYRIGHT = 
		"*************************************************************\n" +
		"Licensed Materials - Property of Acme Systems\n" +
		"5697-DAB\n" +
		"(C) Copyright Acme Systems 2010, 2014.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
		"Contract with Acme Systems\n" +
		"*************************************************************";
	
	public static final String TEST_ONLY = "testOnly";
	/**
	 * saveSpTrace fills this with the sanitized location, the sanitized accelerator name, the
	 * current time in yyyyMMdd-HHmmss-SSS form and the caller's tag. For example, location DB1,
	 * accelerator A1 and tag load give sp-trace-DB1-A1-<time>-load.bin. The prefix and suffix
	 * constants below are the pattern's fixed start and end.
	 */
	public static final String SP_TRACE_FILE_NAME_PATTERN = "sp-trace-{0}-{1}-{2,date,yyyyMMdd-HHmmss-SSS}-{3}.bin";
	public static final String SP_TRACE_FILE_NAME_PREFIX = "sp-trace-";
	public static final String SP_TRACE_FILE_NAME_SUFFIX = ".bin";
	/**
	 * Both accelerator trace patterns take only the current time. saveAccelTrace uses the .tgz one
	 * when the data starts with the gzip signature, and the .zip one otherwise.
	 */
	public static final String ACCEL_TRACE_FILE_NAME_PATTERN = "accel-trace-{0,date,yyyyMMdd-HHmmss-SSS}.zip";
	public static final String ACCEL_TRACE_FILE_NAME_PATTERN_TARGZ = "accel-trace-{0,date,yyyyMMdd-HHmmss-SSS}.tgz";
	/**
	 * {0,number,00} pads the dataset number to at least two digits, so dataset 3 gives
	 * job-output-03-<time>.txt. All files written by one saveCdcJobOutput call share the same
	 * time.
	 */
	public static final String JOB_OUTPUT_FILE_NAME_PATTERN = "job-output-{0,number,00}-{1,date,yyyyMMdd-HHmmss-SSS}.txt";
	/**
	 * \Q...\E quotes everything inside the character class. The class therefore matches any single
	 * backslash, slash, colon, asterisk, question mark, double quote, less-than, greater-than or
	 * vertical bar, which are the characters Windows file names reject.
	 */
	public static final String INVALID_CHARS_REGEX = "[\\Q\\/:*?\"<>|\\E]";
	/**
	 * Compiled once and shared. A Pattern is immutable, and each use below creates its own
	 * Matcher.
	 */
	private final static Pattern cInvalidCharsPattern = 
		Pattern.compile(INVALID_CHARS_REGEX);
	
	// the shadow trace is on unless the system property com.ibm.datatools.aqt.shadowTraceOff is set
	private static final boolean SHADOW_TRACE = !Boolean.getBoolean("com.ibm.datatools.aqt.shadowTraceOff"); 
	/**
	 * The quoted parts are literal text, so a name reads gui-shadow-trace- followed by the time
	 * fields and .txt. Millisecond resolution is what log relies on to find an unused name. Date
	 * formats are not thread-safe, which is why log formats inside a synchronized block on this
	 * object.
	 */
	private final static DateFormat cGuiShadowTrace = new SimpleDateFormat("'gui-shadow-trace-'yyyy-MMdd-HHmm-ss-SSS'.txt'");
	
	/**
	 * Empties the set that createStatus2(MessageResult, ...) uses to report each distinct
	 * AQT10076I text once, so those messages are counted and shown again afterwards. Locks the
	 * same set object that createStatus2 locks.
	 */
	public static void clearWarningsAlreadyReported()
	{
		synchronized (warningsAlreadyReported)
		{
			warningsAlreadyReported.clear();
		}
	}
	
	/**
	 * Holds the texts of AQT10076I messages already counted, with the reason code appended. It is
	 * shared by all threads and instances and guarded by synchronizing on the set itself. It only
	 * grows until clearWarningsAlreadyReported empties it.
	 */
	private static Set<String> warningsAlreadyReported = new HashSet<String>(); 
	
	/**
	 * Converts a DocumentRoot to XML string
	 * @param root
	 * @param currentLocation - used for tracing
	 * @return An XML document as a string
	 * @throws IOException
	 */
	public static String convertModelToXml2(final DocumentRoot aRoot,
		final String aCurrentLocation) throws IOException
	{
	  // A resource created with a null URI lives only in memory. It gives the XML processor the
	  // container it saves from.
	  final Resource aResource = new IsaoModelResourceFactoryImpl()
	    .createResource(null);
    // The UTF-8 encoding is set only when the factory returns the model's own resource type; any
    // other resource keeps its default.
    if (aResource instanceof IsaoModelResourceImpl)
    {
      ((IsaoModelResourceImpl)aResource).setEncoding("UTF-8");
    }
    final EList<EObject> aList = aResource.getContents();
    aList.add(aRoot);
    
    final XMLProcessor processor = new IsaoModelXMLProcessor();
    final CharArrayWriter caw = new CharArrayWriter();
    
    // Serializes into memory with no save options. The resulting characters become the returned
    // string.
    processor.save(caw, aResource, Collections.EMPTY_MAP);
    final String xml = caw.toString();
    
    // The log entry is prefixed with the caller's location and the thread id, so concurrent calls
    // can be told apart. Example: "GetQueryExplain, Thread: 17, " then a newline and the XML.
    // String.valueOf turns a null location into the text null.
    final Thread current = Thread.currentThread();    
    final StringBuilder builder = new StringBuilder(String.valueOf(aCurrentLocation));
    builder.append(", Thread: ");
    builder.append(current.getId());
    builder.append(", \n");
    // Messages over 2500 characters are moved into a shadow trace file by log. The returned XML is
    // not affected by logging.
    log(IStatus.INFO, "com.ibm.datatools.aqt.dbsupport", 
    	builder.toString() + xml);
    return xml;
	}
	
	/**
	 * Reads the whole reader first, so the parser gets the complete text. Returns null for a
	 * document without contents.
	 */
	public static DocumentRoot convertXmlToModel2(final Reader aReader) throws IOException
	{		
		final String xml = convertReaderToString(aReader);
		return convertXmlToModel2(xml);	  
	}
	
	/**
	 * Reads in 16-character chunks until the reader reports end of stream, appending only as many
	 * characters as each read returned. An empty reader yields an empty string. The reader is not
	 * closed here.
	 */
	public static String convertReaderToString(final Reader reader) throws IOException
	{
	  int count = 0;
	  final char[] buffer = new char[16];
	  final StringBuilder builder = new StringBuilder(64);
	  while ((count = reader.read(buffer)) != -1)
	  {
	    builder.append(buffer, 0, count);
	  }
	  return builder.toString();
	}
		
	/**
	 * Converts an XML document to a DocumentRoot
	 * 
	 * @param anXmlString A String containing an XML document
	 * @return The DocumentRoot, or null if the document has no contents
	 * @throws IOException 
	 */	
	public static DocumentRoot convertXmlToModel2(final String anXmlString) throws IOException
	{
	  // The incoming XML is logged with the thread id before parsing, so a document that then
	  // fails to parse still appears in the log.
	  final Thread current = Thread.currentThread();      
    final StringBuilder builder = new StringBuilder();
    builder.append("Thread: ");
    builder.append(current.getId());
    builder.append(" \n");
    log(IStatus.INFO, "com.ibm.datatools.aqt.dbsupport",
      builder.toString() + anXmlString);

    DocumentRoot result = null;	  
	  final StringReader reader = new StringReader(anXmlString);
	  final XMLProcessor processor = new IsaoModelXMLProcessor();
	  final InputSource source = new InputSource(reader);
	  // Loads with null options. Anything load throws passes straight to the caller.
	  final Resource aResource = processor.load(source, null);
	  // Only the first root object is used. A null or empty resource makes the method return null
	  // instead of throwing.
	  if ((aResource != null) && (aResource.getContents() != null) &&
	      (aResource.getContents().size() > 0))
    {
      result = (DocumentRoot) aResource.getContents().get(0);
    }
	  return result;
  }	
	

	/**
	 * Creates default input message control structure of given version with language set and compatibility level set, if given.
	 * If tracing is enabled, the trace profile for schema and pin is set as well.
	 * 
	 * @param aVersion
	 * @return MMessageControl object
	 * @throws IOException
	 */
	
	public static MMessageControl createDefaultMsgIn2(final StoredProcVersion aVersion, 
	  final String schema, final String pin, final boolean traceEnabled) throws IOException
	{
	  MMessageControl msgIn = IsaoModelFactory.eINSTANCE.createMMessageControl();
	  
	  // The control-message version comes from the given procedure version's constant, so the
	  // message matches the level the caller chose.
	  final MMessageControlVersion msgCtrlVersion =aVersion.MSG_CTRL_VER;
	  msgIn.setVersion(msgCtrlVersion);
    // The language is the JVM default locale in Locale.toString form, for example en_US.
    msgIn.setLanguage(Locale.getDefault().toString());
    final String compatibilityLevel = aVersion.getCompatibilityLevel();

    // The compatibility level is optional. When the version has none, the element is left unset
    // rather than written empty.
    if (compatibilityLevel != null) 
    {
      msgIn.setCompatibilityLevel(compatibilityLevel);
    }

	  // A trace profile is attached only when all of these hold: tracing is requested, schema and
	  // pin are both non-null, and SpTraceMgr has a profile for that pair. Any missing piece
	  // leaves the message with no trace configuration.
	  if (traceEnabled)
	  {
  		if ((schema != null) && (pin != null))
  		{
  		  final MSpTraceConfig spTraceConfig = SpTraceMgr.getMgr().getProfile(schema, pin);
  		  if (spTraceConfig != null)
  		  {
  		    msgIn.setTraceConfig(spTraceConfig);
  		  }
  		}
	  }
	  return msgIn;
	}
	
	/**
	 * Convenience form with tracing requested. The profile is still applied only if one exists for
	 * schema and pin.
	 */
	public static MMessageControl createDefaultMsgIn2(final StoredProcVersion aVersion,
    final String schema, final String pin) throws IOException
  {
	  return createDefaultMsgIn2(aVersion, schema, pin, true);
  }	

	/**
	 * Creates a MMessageOutput from an SQLException object.
	 * 
	 * @param aSqlEx The SQLException to convert
	 */
	public static MMessageOutput createMsgFromSQLException(final SQLException aSqlEx)
	{		
		final IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		final MMessageOutput out = factory.createMMessageOutput();
		final MMessage message = factory.createMMessage();
		// The SQLSTATE is bound into a localized reason-code text. The short text holds the
		// localized exception message, and the full stack trace goes into the description so no
		// detail is lost.
		message.setReasonCode(NLS.bind(Messages.StoredProcUtilities_2, aSqlEx.getSQLState()));		
		message.setSeverity(MSeverity.ERROR);
		message.setText(aSqlEx.getLocalizedMessage());
		final StringWriter sw = new StringWriter();
		aSqlEx.printStackTrace(new PrintWriter(sw));
		message.setDescription(sw.toString());
		out.getMessage().add(message);
		return out;
	}	
	
	
  public static MMessageOutput createMsgOut2(final Reader aReader) throws IOException
  {
    MMessageOutput msgOut2 = null;
    
    // The whole output is read into a string first. The same text can then be parsed and, on
    // failure, both dumped to the log and quoted in the fallback message.
    final String xml = convertReaderToString(aReader);
    
    try
    {
      // A document without contents makes convertXmlToModel2 return null, which is handled
      // below like a document that cannot be read.
      final DocumentRoot root = convertXmlToModel2(xml);
      if (root == null)
      {
        throw new IOException("The message output has no contents.");
      }
      msgOut2 = root.getMessageOutput();
    }
    catch (IOException ioex)
    {
      // log every character of the output together with its hex code
      StringBuilder builder = new StringBuilder(128);
      builder.append(Messages.AbstractStoredProcUtilities_InvalidMsgOut);
      // Each character is followed by its hex code and a space. For example, "<?" becomes "<3c ?3f
      // ", which exposes invisible or unexpected characters in output that would not parse.
      for (int pos = 0; pos < xml.length(); pos++) {
        builder.append(xml.charAt(pos));
        builder.append(Integer.toHexString(xml.charAt(pos)));
        builder.append(" ");
        }
      StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR,
        "com.ibm.datatools.aqt.dbsupport", builder.toString(), null));

    	// create error message
      IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
      MMessage msg = factory.createMMessage();
      msg.setSeverity(MSeverity.SEVERE);
      // The fallback message is SEVERE and quotes the raw output. containsErrors2 and both
      // createStatus2 overloads therefore treat the call as failed.
      String text = NLS.bind(AqtErrorMessages.AQT00052I, xml);
      msg.setText(text);
      msgOut2 = factory.createMMessageOutput();
      // The fallback is stamped with output version 10, whatever version the request used.
      msgOut2.setVersion(MMessageOutputVersion._10);
      msgOut2.getMessage().add(msg);
      }
    
    // Only IOException is turned into the fallback; any other exception from parsing still reaches
    // the caller. A parsed document whose message output is absent returns null here.
    return msgOut2;
  }
	
	/**
	 * A close that accepts null and swallows SQLException, so a failing close inside a finally
	 * block cannot replace the outcome the caller already has.
	 */
	public void closeStmtSecure(Statement st) {
		try {
			if (null != st)
				st.close();
		} catch (SQLException e) {
			// ignore
		}
	}

	/**
	 * Returns status object from a given MMessageOutput
	 * 
	 * @param msgOut2
	 * @param id
	 * @return The status
	 */
	public static IStatus createStatus2(final MMessageOutput msgOut2, final String id)
	{
	  // A null severity filter keeps every message.
	  return createStatus2(msgOut2, id, null);
	}
	/**
	 * Returns status object from a given MMessageOutput and severity
	 * 
	 * @param aMsgOut
	 * @param anId
	 * @param aSeverity
	 * @return The status
	 */
	public static IStatus createStatus2(final MMessageOutput aMsgOut, final String anId,
			final MSeverity aSeverity)
	{		
	  // A missing output becomes one ERROR status rather than null, so callers always get
	  // something to show in this case.
	  if (aMsgOut == null)
	  {
	    return new Status(IStatus.ERROR, anId, Messages.AbstractStoredProcUtilities_NoOutput);
	  }
	  
	  // iterate over the messages in MMessageOutput
    EList<MMessage> messages = aMsgOut.getMessage();
    
    IStatus status = null;
    int count = messages.size();
    List<IStatus> statusList = new LinkedList<IStatus>();
    for (int i = 0; i < count; i++)
    {
    	final MMessage message = messages.get(i);
      // MSeverity is a Java enum, so compareTo follows declaration order. With a filter set, only
      // messages declared at or after aSeverity in that enum are kept.
      if (aSeverity == null || message.getSeverity().compareTo(aSeverity) >= 0)
      {
        // use the text as the message in each status if message.reasonCode is not provided   
		String msgInfo = message.getText();
		final String reasonCode = message.getReasonCode();
        if (reasonCode != null && reasonCode.length() > 0)
        {
          // append reasonCode to the message in status
          msgInfo += " (" + reasonCode + ")";  //$NON-NLS-1$//$NON-NLS-2$
        }
        
        final MSeverity severity = message.getSeverity();
        // Texts over 1000 characters are logged in full, then cut to their first 999 characters
        // plus "...", a newline and a truncation note. For example, a 1500-character text shows
        // 999 characters followed by the note.
        if (msgInfo.length() > 1000) {
        	// log the full message
        	ErrorHandler.logInfo(msgInfo);
        	// show only the beginning of the message in status
        	String truncated = msgInfo.substring(0, 999);
        	msgInfo = truncated + "...\n";  //$NON-NLS-1$
        	msgInfo +=  Messages.AbstractStoredProcUtilities_TruncatedMessage;
        }
        // SEVERE and ERROR both map to IStatus.ERROR. Any severity not listed is shown as INFO.
        switch (severity)
        {
          case INFORMATIONAL:
            status = new Status(IStatus.INFO, anId, msgInfo);
            statusList.add(status);
            break;
          case WARNING:
            status = new Status(IStatus.WARNING, anId, msgInfo);
            statusList.add(status);
            break;
          case SEVERE:
          case ERROR:
            status = new Status(IStatus.ERROR, anId, msgInfo);
            statusList.add(status);          
            break;
          default:
            status = new Status(IStatus.INFO, anId, msgInfo);
            statusList.add(status);
        }
      }
    }    
    // A single status is returned as it is. Several are wrapped in a MultiStatus whose children
    // keep their own severities. Zero, because all were filtered out or there were no messages,
    // yields null, so callers must allow for a null result.
    switch (statusList.size())
    {
      case 1:
        status = statusList.get(0);
        break;
      default:
        if (statusList.size() > 1)
        {
          status = new MultiStatus(anId, 0, statusList.toArray(new IStatus[statusList.size()]),
            Messages.AbstractStoredProcUtilities_MultiMessage, null);
        }
        else
        {
        	status = null;
        }
    }
    return status;
	}
	
		
	/**
	 * Summarizes a MessageResult as one ErrorStatus with counts instead of one status per message.
	 * Severity is ERROR if any kept message is SEVERE or ERROR, else WARNING if any is a warning,
	 * else INFO, which includes the case of no messages at all.
	 */
	public static ErrorStatus createStatus2(final MessageResult aMsgRes, 
		final String anId, final MSeverity aSeverity)
	{
    int errCount = 0;
    int warningCount = 0;
    MSeverity severity = null;
    	
	  // A null result still yields a displayable ERROR status, with no message result attached and
	  // both counts 0.
	  if (aMsgRes == null)
    {
      return new ErrorStatus(IStatus.ERROR, anId, 
        Messages.AbstractStoredProcUtilities_NoMessageResult, null, 0, errCount);	    
    }
    
	  final MMessageOutput aMsgOut = aMsgRes.getMsgOut();
    if (aMsgOut == null)
    {
      return new ErrorStatus(IStatus.ERROR, anId, Messages.AbstractStoredProcUtilities_NoOutput, aMsgRes, 0, 0);
    }

    // iterate over the messages in MMessageOutput
    EList<MMessage> messages = aMsgOut.getMessage();
    
    int msgCount = messages.size();
    int statusCode = IStatus.OK;
    
    for (int i = 0; i < msgCount; i++)
    {
    	final MMessage message = messages.get(i);
      if (aSeverity == null || message.getSeverity().compareTo(aSeverity) >= 0)
      {
        // use the text as the message in each status if message.reasonCode is not provided   
      String msgInfo = message.getText();
      String reasonCode = message.getReasonCode();
        if (reasonCode != null && reasonCode.length() > 0)
        {
          // append reasonCode to the message in status
          msgInfo += " (" + reasonCode + ")";  //$NON-NLS-1$//$NON-NLS-2$
        }
        // AQT10076I messages are de-duplicated across calls. The first occurrence of a given text
        // is recorded in the shared set and counted. A later identical text is skipped entirely
        // and adds to no count. The check and the add run under one lock, so two threads cannot
        // both count the same text.
        if (reasonCode != null && reasonCode.equals("AQT10076I")) //$NON-NLS-1$
        {
	        synchronized (warningsAlreadyReported)
	        {
		        if (warningsAlreadyReported.contains(msgInfo))
		        {
		        	continue;
		        }
		        warningsAlreadyReported.add(msgInfo);
	        }
        }
        // Long texts are written to the log in full, but nothing is truncated, because the
        // messages themselves stay inside the MessageResult attached to the status.
        if (msgInfo.length() > 500) {
        	// write large message to the log
        	ErrorHandler.logInfo(msgInfo);
        }
        severity = message.getSeverity();
        switch (severity)
        {
          case INFORMATIONAL:
            break;
          case WARNING:
            warningCount++;
            break;
          case SEVERE:
          case ERROR:
            errCount++;
            break;
          default:
        }
      }
    }    
    
    // Worked case: one WARNING and one ERROR give errCount 1, warningCount 1 and status ERROR. Two
    // INFORMATIONAL messages give INFO with both counts 0.
    if (errCount > 0)
    {
    	statusCode = IStatus.ERROR;
    }
    else if (warningCount > 0)
    {
    	statusCode = IStatus.WARNING;
    }    
    else
    {
    	statusCode = IStatus.INFO;
    }
    
    // use the caller name as the status message, if one is set
    
    ErrorStatus errorStatus=null;
    
    // The status message is the CALLER_NAME parameter when it is set and non-empty, otherwise an
    // empty string. getProperty and mParamProperties.get read the same Properties object.
    if(aMsgRes.getProperties().getProperty(MessageResult.CALLER_NAME)!=null &&
				(!aMsgRes.getProperties().getProperty(MessageResult.CALLER_NAME).isEmpty())){
				
				//Getting the text from the caller
				String storedProcCaller=aMsgRes.mParamProperties.get(MessageResult.CALLER_NAME).toString();
				
				//Returning the error status
				errorStatus =  new ErrorStatus(statusCode, anId, storedProcCaller, aMsgRes, errCount, warningCount);
		}else
			{
			
			errorStatus = new ErrorStatus(statusCode, anId, "", aMsgRes, errCount, warningCount); //$NON-NLS-1$
		}
    
	  return errorStatus;
	}

  /**
   * Shows the summary through the StatusManager with the given style only when its severity is
   * WARNING or ERROR; the bitwise test works because IStatus severities are distinct bits. Returns
   * false only for ERROR, so warnings still count as success.
   */
  public static boolean handleMsgOut2(final MessageResult aMsgRes, 
    final int aStyle, final String anId)
  {
    ErrorStatus status = createStatus2(aMsgRes, anId, null);         
    if ((status.getSeverity() & (IStatus.WARNING | IStatus.ERROR)) > 0)
    {
      StatusManager.getManager().handle(status, aStyle);
    }
    
    boolean ok = true;
    if (status.getSeverity() == IStatus.ERROR)
    {
    	ok = false;
    }
    return ok;
  }
	

  /**
   * Same handling, using StatusManager.SHOW as the style.
   */
  public static boolean handleMsgOut2(MessageResult anMsgResult, final String anId)
  {
    return handleMsgOut2(anMsgResult, StatusManager.SHOW, anId);
  }
  
	
	/**
	 * Checks whether the xml document generated for the TableSet exceeds the size limit
	 * and warns the user if it does.
	 * 
	 * @return boolean true if the size of xml document exceeds the MAX_TABLESET_SIZE
	 */
	public static boolean isTableSetSizeExceeded(final TTableSet aTableSet) {
		/**
		 * The maximum size of the Xml is 256K = 262144 characters.
		 */ 
		final int MAX_TABLESET_SIZE = 262144;
		// The table set is wrapped in a fresh DocumentRoot and serialized the way a request would
		// be, so the measured length is that of the XML sent. The limit of 262144 characters is
		// 256 times 1024.
		final DocumentRoot root = 
			IsaoModelFactory.eINSTANCE.createDocumentRoot();
		
		root.setTableSet(aTableSet);
		try
		{	
			// Serializing also logs the XML under the location LOAD_TABLES_DIALOG, so an oversized
			// set ends up in a shadow trace file as well.
			final String xml = convertModelToXml2(root, "LOAD_TABLES_DIALOG");
			final int xmlLength = xml.length();
			
			if (xmlLength > MAX_TABLESET_SIZE)
			{	
				//open warning message window		
			  Display.getDefault().syncExec(new Runnable()
			  {
			    @Override
          public void run()
			    {
			     	MessageDialog.openWarning(
			     		Display.getDefault().getActiveShell(),
			     		Messages.AbstractStoredProcUtilities_MaxTablesTitle,
						NLS.bind(Messages.AbstractStoredProcUtilities_MaxTablesWarning,
						xml.length(),MAX_TABLESET_SIZE));
			    }
			  });
				return true;
			} 
		}
		catch (IOException aIoEx)
		{
			// A serialization failure is reported as not exceeded, so the caller carries on
			// without a warning.
			return false;
		}
		
		return false;
	}
	
	/**
	 * Writes the bytes of column 2 from every row, in result-set order, into one file in the
	 * plug-in state location. Nothing is written, and no file is created, when the result set is
	 * null or has no rows.
	 */
	public void saveSpTrace(final ResultSet aResultSet, String aLocation,
		String anAccelerator, final String aTag) throws IOException, SQLException
	{
		if (aResultSet != null && aResultSet.next())
		{
			// make the name parts usable in a file name
			if (aLocation != null)
			{
				// Characters that file names reject become underscores; for example, location
				// DB2:A/B becomes DB2_A_B. A null part stays null and appears as the text null in
				// the formatted name.
				aLocation = cInvalidCharsPattern.matcher(aLocation).replaceAll("_");
			}
			if (anAccelerator != null)
			{
				anAccelerator = cInvalidCharsPattern.matcher(anAccelerator).replaceAll("_");
			}
			final String fn = MessageFormat.format(SP_TRACE_FILE_NAME_PATTERN,
				new Object[] { aLocation, anAccelerator, new Date(), aTag });
			final File f = Activator.getDefault().getStateLocation().append(fn).toFile();
			// The first row was already reached by next() in the check above, so the do-while
			// writes it before advancing; a plain while loop would skip it. The stream is closed
			// in finally even when a read fails, which can leave a partial file.
			final FileOutputStream fos = new FileOutputStream(f);
			try
			{
			do
			{
				fos.write(aResultSet.getBytes(2));
			}
			while (aResultSet.next());
			}
			finally
			{
				fos.close();
			}
			// The file path is reported as an INFO status so the user can find the trace.
			StatusManager.getManager().handle(new DwaStatus(IStatus.INFO, "com.ibm.datatools.aqt.dbsupport",
				NLS.bind(Messages.AbstractStoredProcUtilities_WroteTrace, f.getAbsolutePath())));
		}
	}
	
	/**
	 * Unlike saveSpTrace, this writes into a directory the caller chooses and returns the file, or
	 * null when there are no rows. A path that is not an existing directory is rejected before any
	 * data is read.
	 */
	public File saveAccelTrace(final ResultSet aResultSet, final String aDirectory)
		throws IOException, SQLException
	{
		File traceFile = null;
		final File dir = new File(aDirectory);
		if (!dir.isDirectory())
		{
			throw new IllegalArgumentException(NLS.bind(Messages.AbstractStoredProcUtilities_InvalidDirectory, aDirectory));
		}
		if (aResultSet != null && aResultSet.next())
		{
			// This first read only decides the file extension. The loop below reads column 2 of
			// the same row again and writes it.
			final byte[] bytes = aResultSet.getBytes(2);
			String fn = MessageFormat.format(ACCEL_TRACE_FILE_NAME_PATTERN, new Object[] { new Date() });
			// gzip magic number: the trace is a tar.gz archive
			if (bytes.length >= 2 && bytes[0] == 0x1f && bytes[1] == (byte) 0x8b)
			{
				fn = MessageFormat.format(ACCEL_TRACE_FILE_NAME_PATTERN_TARGZ, new Object[] { new Date() });
			}
			final File f = new File(dir, fn);
			// append false replaces any existing file of the same name.
			final FileOutputStream fos = new FileOutputStream(f, false);
			try
			{
			do
			{
				fos.write(aResultSet.getBytes(2));
			}
			while (aResultSet.next());
			}
			finally
			{
				fos.close();
			}
			traceFile = f;
		}
		return traceFile;
	}
	
	public ZosJobOutDataset[] saveCdcJobOutput(final ResultSet aResultSet, final File aDirectory)
		throws SQLException, IOException
	{
		if (!aDirectory.isDirectory())
		{
			throw new IllegalArgumentException(aDirectory + " is not a directory");
		}
		final List<ZosJobOutDataset> datasets = new LinkedList<ZosJobOutDataset>();
		PrintWriter writer = null;
		String ddName = null;
		String dsName = null;
		String recordFormat = null;
		// Header values carry over from one dataset to the next if a dataset lacks a header line.
		// The record length stays -1 until a numeric fourth line has been read.
		int logicalRecordLength = -1;
		final Date now = new Date();
		final MessageFormat format = new MessageFormat(JOB_OUTPUT_FILE_NAME_PATTERN);
		try
		{
			while (aResultSet.next())
			{
				final short datasetNo = aResultSet.getShort(1);
				final int lineNo = aResultSet.getInt(2);
				final String line = aResultSet.getString(3);
				// the first lines of each dataset describe it, the following ones are its content
				if (lineNo <= 4)
				{
					if (lineNo == 1)
					{
						ddName = line;
					}
					else if (lineNo == 2)
					{
						dsName = line;
					}
					else if (lineNo == 3)
					{
						recordFormat = line;
					}
					else
					{
						try
						{
							logicalRecordLength = Integer.parseInt(line);
						}
						catch (RuntimeException e)
						{
							// not a number: keep the previous length
						}
						final File f = new File(aDirectory, format.format(new Object[] { Short.valueOf(datasetNo), now }));
						datasets.add(new ZosJobOutDataset(ddName, dsName, recordFormat, logicalRecordLength, f));
						if (writer != null)
						{
							writer.close();
						}
						writer = createPrintWriter(f);
						writer.println(ddName);
						writer.println(dsName);
						writer.println(recordFormat);
						writer.println(logicalRecordLength);
					}
				}
				else
				{
					// Content lines go to the most recently opened file. This depends on each
					// dataset's content rows coming after its line-4 row in result-set order.
					writer.println(line);
				}
			}
			// Closing here and again in finally does no harm, because a second PrintWriter close
			// does nothing. The finally block covers exceptions thrown inside the loop.
			if (writer != null)
			{
				writer.close();
			}
		}
		finally
		{
			if (writer != null)
			{
				writer.close();
			}
		}
		return datasets.toArray(new ZosJobOutDataset[datasets.size()]);
	}
	
	/**
	 * Writes UTF-8 through a buffer. PrintWriter does not throw on write errors; they show only
	 * through checkError.
	 */
	public static PrintWriter createPrintWriter(final File aFile) throws IOException
	{
		return new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(aFile)), "UTF-8"));
	}
	
	/**
	 * Reads one character at a time until end of stream and returns a builder the caller can edit
	 * further. The reader is not closed.
	 */
	protected static StringBuilder getStringBuilder(final Reader aReader) throws IOException
	{
		final StringWriter sw = new StringWriter();
		// drop NEL (0x85) characters
		for (int c = aReader.read(); c >= 0; c = aReader.read())
		{
			if (c != 0x85)
			{
				sw.write(c);
			}
		}
		return new StringBuilder(sw.toString());
	}
	
	/**
	 * The single point where control commands reach the accelerator; the final wrappers below
	 * build a command and delegate here. Result data comes back as the return value, and the
	 * wrappers check it for null before reading it. aMessageResultArray is the out slot for the
	 * message result. aCurrentLocation and aFileNameArray are passed only by the wrappers that
	 * fetch files.
	 */
	protected abstract CControlResult callAccelControlAcceleratorSP(final StoredProcVersion aVersion,
	    final Connection aConnection, final String aSchema, final String aPin,
	    final CControlCommand aCmd, final MMessageControl aMsgIn,
	    final MessageResult[] aMessageResultArray,
	    final String aCurrentLocation, final File[] aFileNameArray)
	    throws IOException, SQLException;
	
	/**
	 * Requests the trace configuration. An empty any-type element under the command selects the
	 * task. Returns null when the call gives back no result.
	 */
	public final CTraceConfig callAccelCtrlAccelSPGetTraceCfg(
	  final StoredProcVersion aVersion,
		final Connection aConnection, final String aSchema,
		final String aPin,
		final MMessageControl aMsgIn,
		final MessageResult[] aMsgRes) throws IOException, SQLException
	{
		// prepare cmd
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE
		.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		cmd
		.setGetTraceConfig(XMLTypeFactory.eINSTANCE.createAnyType());
			
		// call
		final CControlResult result =
			callAccelControlAcceleratorSP(aVersion, aConnection,
			aSchema, aPin, cmd, aMsgIn, aMsgRes,
			null, null);
		CTraceConfig data = null;
		if (result != null) {
			data = result.getTraceConfig(); 
		}
		return data;			
	}

	/**
	 * Same pattern, with an empty info-tasks element selecting the task. aMsgRes is passed through
	 * unchanged as the out slot.
	 */
	public final CInfo callAccelCtrlAccelSPGetAccelInfo(
	  final StoredProcVersion aVersion,
		final Connection aConnection, final String aSchema,
		final String aPin,
		final MMessageControl aMsgIn,
		final MessageResult[] aMsgRes) throws IOException, SQLException
	{
		// prepare cmd
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE
		.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		cmd
		.setGetAcceleratorInfo(IsaoModelFactory.eINSTANCE.createCGetInfoTasks());
			
		// call
		final CControlResult result =
			callAccelControlAcceleratorSP(aVersion, aConnection,
			aSchema, aPin, cmd, aMsgIn, aMsgRes,
			null, null);
		CInfo data = null;
		if (result != null) {
			data = result.getAcceleratorInfo(); 
		}
		return data;			
	}

	/**
	 * The accelerator's information, with its encryption details where withEncryptionDetails.
	 */
	public final CInfo callAccelCtrlAccelSPGetAccelInfo(
	  final StoredProcVersion aVersion,
		final Connection aConnection, final String aSchema,
		final String aPin,
		final MMessageControl aMsgIn,
		final MessageResult[] aMsgRes,
		final boolean withEncryptionDetails) throws IOException, SQLException
	{
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		final CGetInfoTasks infoTasks = IsaoModelFactory.eINSTANCE.createCGetInfoTasks();
		// The encryption flag is set only when requested. With false, the request matches what the
		// shorter overload sends.
		if (withEncryptionDetails) {
			infoTasks.setIncludeEncryptionInfo(true);
		}
		cmd.setGetAcceleratorInfo(infoTasks);
		final CControlResult result = callAccelControlAcceleratorSP(aVersion, aConnection,
			aSchema, aPin, cmd, aMsgIn, aMsgRes, null, null);
		return result != null ? result.getAcceleratorInfo() : null;
	}

	/**
	 * Selects the task list with an empty any-type marker element.
	 */
	public final CAcceleratorTasks callAccelCtrlAccelSPGetAccelTasks(
	  final StoredProcVersion aVersion,
		final Connection aConnection, final String aSchema,
		final String aPin,
		final MMessageControl aMsgIn,
		final MessageResult[] aMsgRes) throws IOException, SQLException
	{
		// prepare cmd
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE
		.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		cmd
		.setGetAcceleratorTasks(XMLTypeFactory.eINSTANCE.createAnyType());
			
		// call
		final CControlResult result =
			callAccelControlAcceleratorSP(aVersion, aConnection,
			aSchema, aPin, cmd, aMsgIn, aMsgRes,
			null, null);
		CAcceleratorTasks data = null;
		if (result != null) {
			data = result.getAcceleratorTasks(); 
		}
		return data;			
	}

	/**
	 * Enables or disables a procedure package of the accelerator (ACCEL_CONTROL_ACCELERATOR).
	 */
	public final MessageResult callAccelCtrlAccelSPSetProcedurePackage(
	  final StoredProcVersion aVersion,
		final Connection aConnection,
		final String aSchema,
		final String aPin,
		final String aPackageName,
		final boolean anEnable,
		final MMessageControl aMsgIn) throws IOException, SQLException
	{
		// A one-slot out array handed to the abstract call; its element 0 is what this method
		// returns.
		final MessageResult[] msgRes = new MessageResult[1];
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		final CProcedurePackageName name = IsaoModelFactory.eINSTANCE.createCProcedurePackageName();
		name.setName(aPackageName);
		// The same name element goes into either the enable field or the disable field, never
		// both.
		if (anEnable) {
			cmd.setEnableProcedurePackage(name);
		} else {
			cmd.setDisableProcedurePackage(name);
		}
		callAccelControlAcceleratorSP(aVersion, aConnection, aSchema, aPin, cmd, aMsgIn, msgRes, null, null);
		return msgRes[0];
	}

	/**
	 * Fetches the accelerator's software activation log into the local directory (the file is
	 * handed back in aFileNameArray[0]).
	 */
	public final MessageResult callAccelControlAcceleratorSPGetActivationLog(
	  final StoredProcVersion aVersion,
		final Connection aConnection,
		final String aSchema, final String aPin,
		final MMessageControl aMsgIn,
		final String aLocalDirectory,
		final File[] aFileNameArray) throws IOException, SQLException
	{
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		cmd.setGetActivationLog(XMLTypeFactory.eINSTANCE.createAnyType());
		final MessageResult[] msgRes = new MessageResult[1];
		callAccelControlAcceleratorSP(aVersion, aConnection, aSchema, aPin, cmd, aMsgIn, msgRes, aLocalDirectory, aFileNameArray);
		return msgRes[0];
	}

	/**
	 * The accelerator's advanced analytics configurations.
	 */
	public final CAdvancedAnalyticsConfigurations callgetAdvancedAnalyticsConfig(
	  final StoredProcVersion aVersion,
		final Connection aConnection,
		final String aSchema, final String aPin,
		final MMessageControl aMsgIn,
		final MessageResult[] aMsgRes) throws IOException, SQLException
	{
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		// Selects the task with an empty any-type marker element. Returns null when there is no
		// result.
		cmd.setGetAdvancedAnalyticsConfiguration(XMLTypeFactory.eINSTANCE.createAnyType());
		final CControlResult result = callAccelControlAcceleratorSP(aVersion, aConnection, aSchema, aPin, cmd, aMsgIn, aMsgRes, null, null);
		return result != null ? result.getAdvancedAnalyticsConfiguration() : null;
	}

	/**
	 * Sets the accelerator's advanced analytics configuration.
	 */
	public final void callsetAdvancedAnalyticsConfig(
	  final StoredProcVersion aVersion,
		final Connection aConnection,
		final String aSchema, final String aPin,
		final CSetAAConfig aConfig,
		final MMessageControl aMsgIn,
		final MessageResult[] aMsgRes) throws IOException, SQLException
	{
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		cmd.setSetAdvancedAnalyticsConfiguration(aConfig);
		callAccelControlAcceleratorSP(aVersion, aConnection, aSchema, aPin, cmd, aMsgIn, aMsgRes, null, null);
	}

	/** The software packages deployed on the accelerator (second software update interface). */
	public UpdateSoftwareResult2 callAccelUpdateSoftware2ListDeployedPackages(final StoredProcVersion spv, final Connection connection,
			final String connectionProfile, final String clusterName, final MMessageControl msgIn) throws IOException, SQLException
	{
		// Builds an update request stamped with the software-update version, containing a single
		// list element. It is sent through the abstract second-interface call, and the whole
		// result is returned, including its message result.
		final SSoftwareUpdate update = IsaoModelFactory.eINSTANCE.createSSoftwareUpdate();
		update.setVersion(spv.SOFTWARE_UPDATE_VER);
		update.setListDeployedPackages(IsaoModelFactory.eINSTANCE.createSSoftwareUpdateListDeployedPackagesType());
		return callAccelUpdateSoftware2(spv, connection, connectionProfile, clusterName, update, msgIn);
	}

	/** The software packages in the z/OS package directory of the accelerator's host. */
	public UpdateSoftwareResult2 callAccelUpdateSoftwareListZPackageDirectory(final StoredProcVersion spv, final Connection connection,
			final String connectionProfile, final String clusterName) throws IOException, SQLException
	{
		final SSoftwareUpdate update = IsaoModelFactory.eINSTANCE.createSSoftwareUpdate();
		update.setVersion(spv.SOFTWARE_UPDATE_VER);
		update.setListZPackageDirectory(IsaoModelFactory.eINSTANCE.createSSoftwareUpdateListZPackageDirectoryType());
		// No message control is passed here, unlike the other second-interface calls in this
		// class.
		return callAccelUpdateSoftware2(spv, connection, connectionProfile, clusterName, update, null);
	}

	/** Removes deployed software packages (by file name) from the accelerator. */
	public MessageResult callAccelUpdateSoftware2RemoveDeployedPackages(final StoredProcVersion spv, final Connection connection,
			final String connectionProfile, final String clusterName, final MMessageControl msgIn, final String[] fileNames) throws IOException, SQLException
	{
		final SSoftwareUpdate update = IsaoModelFactory.eINSTANCE.createSSoftwareUpdate();
		update.setVersion(spv.SOFTWARE_UPDATE_VER);
		final SSoftwareUpdateRemoveDeployedPackagesType remove = IsaoModelFactory.eINSTANCE.createSSoftwareUpdateRemoveDeployedPackagesType();
		// One removal entry per file name, in array order. An empty array sends an empty removal
		// list.
		for (final String fileName : fileNames) {
			final SSoftwareUpdateRemoveSinglePackageType single = IsaoModelFactory.eINSTANCE.createSSoftwareUpdateRemoveSinglePackageType();
			single.setFileName(fileName);
			remove.getPackage().add(single);
		}
		update.setRemoveDeployedPackages(remove);
		// Only the message result is handed back; the update result itself is dropped.
		return callAccelUpdateSoftware2(spv, connection, connectionProfile, clusterName, update, msgIn).mMsgRes;
	}

	/** Activates a deployed software package (by file name) on the accelerator. */
	public MessageResult callAccelUpdateSoftware2ActivateDeployedPackage(final StoredProcVersion spv, final Connection connection,
			final String connectionProfile, final String clusterName, final MMessageControl msgIn, final String fileName) throws IOException, SQLException
	{
		final SSoftwareUpdate update = IsaoModelFactory.eINSTANCE.createSSoftwareUpdate();
		update.setVersion(spv.SOFTWARE_UPDATE_VER);
		final SSoftwareUpdateActivateDeployedPackageType activate = IsaoModelFactory.eINSTANCE.createSSoftwareUpdateActivateDeployedPackageType();
		activate.setFileName(fileName);
		update.setActivateDeployedPackage(activate);
		return callAccelUpdateSoftware2(spv, connection, connectionProfile, clusterName, update, msgIn).mMsgRes;
	}

	/**
	 * The caller's cancel-tasks element is attached as it is, and only the message result is
	 * returned.
	 */
	public final MessageResult callAccelCtrlAccelSPCancelTasks(
	  final StoredProcVersion aVersion,
		final Connection aConnection,
		final String aSchema, 
		final String aPin,
		final CCancelTasks aCancelTasks,
		final MMessageControl aMsgIn) throws IOException, SQLException
	{
		// prepare cmd
		final MessageResult[] msgRes = new MessageResult[1];
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE
		.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		cmd.setCancelTasks(aCancelTasks);
			
		// call
		callAccelControlAcceleratorSP(aVersion, aConnection,
			aSchema, aPin, cmd, aMsgIn, msgRes,
			null, null);

		return msgRes[0];			
	}	

	public final CReplicationStatusMessages callAccelCtrlAccelSPGetReplicationEvents(
	  final StoredProcVersion aVersion,
		final Connection aConnection,
		final String aSchema, final String aPin,
		final CReplicationSeverity anMinSeverity,
		final XMLGregorianCalendar aFromTime,
		final XMLGregorianCalendar aToTime,
		final MMessageControl aMsgIn,
		final MessageResult[] aMsgRes) throws IOException, SQLException
	{
		// prepare cmd
		final IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		// The severity and time filters go into the request as given. Returns null when the call
		// gives back no result.
		final CGetReplicationEvents getReplEvt = factory.createCGetReplicationEvents();
		getReplEvt.setMinSeverity(anMinSeverity);		
		getReplEvt.setFromTimestamp(aFromTime);
		getReplEvt.setToTimestamp(aToTime);
		final CControlCommand cmd = factory.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		cmd.setGetReplicationEvents(getReplEvt);

		CReplicationStatusMessages replicationEvents = null;
		// call
		final CControlResult result =
			callAccelControlAcceleratorSP(aVersion,
			aConnection, aSchema, aPin,
			cmd, aMsgIn, aMsgRes, null, null);
		if (result != null) {
			replicationEvents = result.getReplicationEvents(); 
		}		

		return replicationEvents;
	}

	/**
	 * Overload for fetching trace data. The caller's trace-data request and location pass through,
	 * and aFileNameArray carries the files back.
	 */
	public final MessageResult callAccelControlAcceleratorSP(
	  final StoredProcVersion aVersion,
		final Connection aConnection,		
		final String aSchema, final String aPin,
		final CGetTraceData aGetTraceData,
		final MMessageControl aMsgIn, 
		final String aCurrentLocation,
		final File[] aFileNameArray) throws IOException, SQLException
	{
		// prepare cmd
		final CControlCommand cmd = IsaoModelFactory.eINSTANCE
		.createCControlCommand();
		cmd.setVersion(aVersion.CTRL_CMD_VER);
		cmd.setGetTraceData(aGetTraceData);
			
		MessageResult msgRes;
		final MessageResult[] msgResArray = new MessageResult[1];
		// call
		callAccelControlAcceleratorSP(aVersion, aConnection,
		aSchema, aPin, cmd, aMsgIn, msgResArray,
		aCurrentLocation, aFileNameArray);
		msgRes = msgResArray[0];
		return msgRes;	
	}
	
	/**
	 * Sends a command the caller has already built, so its version and content are the caller's
	 * responsibility.
	 */
	public final MessageResult callAccelControlAcceleratorSP(
	  final StoredProcVersion aVersion,
	  final Connection aConnection,
	  final String aSchema, final String aPin,
	  final CControlCommand aControlCommand,
		final MMessageControl aMsgIn) throws IOException, SQLException
	{
		final MessageResult[] msgRes = new MessageResult[1];		
		callAccelControlAcceleratorSP(aVersion, aConnection, aSchema, aPin,
		aControlCommand, aMsgIn, msgRes, null, null);
		return msgRes[0];	
	}
	
	/**
	 * Maintenance commands use their own version constant, SOFTWARE_MAINT_CMD_VER, not the
	 * control-command one. No message control is sent.
	 */
	public UpdateSoftwareResult callAccelUpdateSoftwareListAvailablePackages(
	  final StoredProcVersion aVersion,
				final Connection aConnection, final String aSchema,
				final String aPin) throws IOException, SQLException {
			
			// prepare cmd
			final SSoftwareMaintenanceCommand cmd = IsaoModelFactory.eINSTANCE.createSSoftwareMaintenanceCommand();
			cmd.setVersion(aVersion.SOFTWARE_MAINT_CMD_VER);
			cmd.setListAvailablePackages(IsaoModelFactory.eINSTANCE.createSListPackagesType());
			final MMessageControl msgIn = null;
			return callAccelUpdateSoftware(aVersion, aConnection, aSchema, aPin, cmd, msgIn);

		}
	
	public UpdateSoftwareResult callAccelUpdateSoftwareRemoveDeployedPackages(
	  final StoredProcVersion aVersion,
				final Connection aConnection, final String aSchema,
				final String aPin, final SDeployedPackagesListType aDeployedPackagesListType) throws IOException, SQLException {
			
			// prepare cmd
			final SSoftwareMaintenanceCommand cmd = IsaoModelFactory.eINSTANCE.createSSoftwareMaintenanceCommand();
			cmd.setVersion(aVersion.SOFTWARE_MAINT_CMD_VER);
			cmd.setRemoveDeployedPackages(aDeployedPackagesListType);
			final MMessageControl msgIn = null;
			return callAccelUpdateSoftware(aVersion, aConnection, aSchema, aPin, cmd, msgIn);

		}

	public UpdateSoftwareResult callAccelUpdateSoftwareGetDeployedPackages(
	  final StoredProcVersion aVersion,
	  final Connection aConnection,
	  final String aSchema, final String aPin,
	  final CGetDeployedPackagesScope aScope) throws IOException, SQLException
	{
		// prepare cmd
		final SSoftwareMaintenanceCommand cmd = IsaoModelFactory.eINSTANCE.createSSoftwareMaintenanceCommand();
		cmd.setVersion(aVersion.SOFTWARE_MAINT_CMD_VER);
		// At maintenance version 0, the scope is left out of the request even when one is given.
		final SGetDeployedPackagesType getDeployedPackagesType = IsaoModelFactory.eINSTANCE.createSGetDeployedPackagesType();

		if (aVersion.SOFTWARE_MAINT_CMD_VER.getValue() >= 1) {  // Scope introduced in Version 1
			getDeployedPackagesType.setScope(aScope);
		}

		cmd.setGetDeployedPackageInformation(getDeployedPackagesType);
		final MMessageControl msgIn = null;
		return callAccelUpdateSoftware(aVersion, aConnection, aSchema, aPin, cmd, msgIn);

	}
	
	/**
	 * Common exit for the maintenance-command wrappers above; each passes a null message control.
	 */
	public abstract UpdateSoftwareResult callAccelUpdateSoftware(final StoredProcVersion aVersion,
    final Connection aConnection, final String aSchema, final String aPin,
    final SSoftwareMaintenanceCommand aCmd,
    final MMessageControl aMsgIn) throws IOException, SQLException;

	/**
	 * The older form of adding an accelerator: as in the other calls, the schema is the connection
	 * profile's name and the pin the accelerator's name; the profile name here is the location, the
	 * password the pairing code and the description the port. Hands on to the newer form.
	 */
	public MessageResult callAccelAddAccelerator(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin, final String aConnectionProfileName,
			final String aPwd, final String aDescription,
			final String anIpAddress, final MMessageControl aMsgIn) throws IOException, SQLException {
		return callAccelAddAccelerator(aVersion, aConnection, aSchema, aPin, aConnectionProfileName, aPwd, anIpAddress, aDescription,
				(AAcceleratorOptions) null, aMsgIn);
	}

	public MessageResult callAccelAddAccelerator(final StoredProcVersion aVersion,
    final Connection aConnection, final String aSchema, final String aPin, final String aConnectionProfileName,
    final String aPwd, final String aDescription, final String anIpAddress) throws IOException, SQLException
  {
	  return callAccelAddAccelerator(aVersion, aConnection, aSchema, aPin, aConnectionProfileName, aPwd, aDescription, anIpAddress, (MMessageControl) null);
  }

	/**
	 * Adds an accelerator at the address (its pairing code as pin) to the location, with its
	 * options where the procedure level takes them.
	 */
	public abstract MessageResult callAccelAddAccelerator(StoredProcVersion spv, Connection connection,
			String connectionProfile, String acceleratorName, String location, String pin, String ipAddress, String port,
			AAcceleratorOptions options, MMessageControl msgIn) throws IOException, SQLException;

	public MessageResult callAccelAddAccelerator(StoredProcVersion spv, Connection connection,
			String connectionProfile, String acceleratorName, String location, String pin, String ipAddress, String port,
			AAcceleratorOptions options) throws IOException, SQLException {
		return callAccelAddAccelerator(spv, connection, connectionProfile, acceleratorName, location, pin, ipAddress, port, options, null);
	}

	/** Synchronizes the schemas of the accelerator's tables with the database's (ACCEL_SYNCHRONIZE_SCHEMA). */
	public abstract MessageResult callAccelSynchronizeSchema(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, TTableSetForSynchronizeSchema setForSynchronizeSchema, MMessageControl msgIn) throws SQLException, IOException;

	/** Creates reference tables of federated tables for the grantee. */
	public abstract MessageResult callAccelCreateReferenceTables(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, String grantee, TFederatedTableSetInput tableSet, MMessageControl msgIn) throws SQLException, IOException;

	/** Grants the grantee references to the tables. */
	public abstract MessageResult callAccelGrantTablesReference(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, String grantee, TTableSet tableSet, MMessageControl msgIn) throws SQLException, IOException;

	/** Removes the grantee's reference tables. */
	public abstract MessageResult callAccelRemvoveReferenceTables(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, String grantee, TTableSet tableSet, MMessageControl msgIn) throws SQLException, IOException;

	/** Revokes the grantee's references to the tables. */
	public abstract MessageResult callAccelRevokeTablesReference(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, String grantee, TTableSet tableSet, MMessageControl msgIn) throws SQLException, IOException;

	/** Transfers a software package to the accelerator's cluster (second software update interface). */
	public abstract MessageResult callAccelUpdateSoftwareDeployPackage2(StoredProcVersion spv, Connection connection, String connectionProfile,
			String clusterName, SDeployablePackageType deployPackage, MMessageControl messageControl) throws IOException;

	/** Lists, applies or removes software of the accelerator's cluster (second software update interface). */
	public abstract UpdateSoftwareResult2 callAccelUpdateSoftware2(StoredProcVersion spv, Connection connection, String connectionProfile,
			String clusterName, SSoftwareUpdate sSoftwareUpdate, MMessageControl msgIn) throws IOException, SQLException;

	public abstract MessageResult callAccelMigrate(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin, final MMessageControl aMsgIn)
			throws IOException, SQLException;

	public abstract MessageResult callAccelUpdateCredentials(final StoredProcVersion aVersion,
			final Connection aConnection, final String aSchema,
			final String aPin, final MMessageControl aMsgIn) throws IOException,
			SQLException;

	/**
	 * Takes no pin, unlike the other calls. Diagnostics and messages return together in a
	 * TestConnectionResult.
	 */
	public abstract TestConnectionResult callAccelTestConnection(final StoredProcVersion aVersion,
	    final Connection aConnection, final String aSchema,
	    final DDiagnosticInput aDiagnosticInput, final MMessageControl aMsgIn) throws IOException, SQLException;


	/**
	 * The table operations share one shape. Version, connection, schema and pin pass through, the
	 * table data travels in its model type, and the outcome returns as a MessageResult.
	 */
	public abstract MessageResult callAccelAddTables(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin,
			final TTableSpecifications aTTableSpecifications,
			final MMessageControl aMsgIn) throws SQLException, IOException;	
	
	public abstract MessageResult callAccelAlterTables(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin,
			final TTableSpecifications aTableSpecs,
			final MMessageControl aMsgIn) throws SQLException, IOException;
	
	/**
	 * Joins the product name and version with a single space, fetching the metadata once for each
	 * part.
	 */
	public String getDatabaseVersionString(final Connection conn) throws SQLException {
		final StringBuilder sb = new StringBuilder();
		sb.append(conn.getMetaData().getDatabaseProductName()).append(" ");
		sb.append(conn.getMetaData().getDatabaseProductVersion());
		return sb.toString();
	}
	
	/**
	 * These two return their data together with the messages, in the result holders defined below.
	 */
	public abstract GetTablesInfoResult callAccelGetTablesInfo(final StoredProcVersion aVersion,
			final Connection aConnection, final String aSchema,
			final String aPin, final TTableSet aTableSet,
			final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract GetTablesChangesResult callAccelGetTablesChanges(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin, final TTableSet aTableSet,
			final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract MessageResult callAccelSetTablesReplication(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin, final boolean mode,
			final TTableSet aTableSet,
			final TTableSetForSetTablesReplication aTableSetForSetTablesReplication, 
			final MMessageControl aMsgIn) throws SQLException, IOException;
								
	public abstract MessageResult callAccelRemoveTables(final StoredProcVersion aVersion,
			final Connection aConnection, final String aSchema,
			final String aPin, final List<TTableReference> aTableReferenceList, 
			final boolean aForce, final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract MessageResult callAccelLoadTables(final StoredProcVersion aVersion,
			final Connection aConnection, final String aSchema,
			final String aPin,
			final TTableLoadLockMode aTTableLoadLockMode,
			final TTableLoadSpecifications aTTableLoadSpecifications,
			final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract MessageResult callAccelArchiveTables(final StoredProcVersion aVersion,
			final Connection aConnection, final String aSchema,
			final String aPin,
			final TTableArchivingSpecifications aTTableArchivingSpecifications,
			final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract MessageResult callAccelArchiveRestoreTables(final StoredProcVersion aVersion,
			final Connection aConnection, final String aSchema,
			final String aPin,
			final TTableRestoreSpecifications aTTableRestoreSpecifications,
			final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract MessageResult callAccelSetTablesAcceleration(final StoredProcVersion aVersion,
	    final Connection aConnection,
	    final String aSchema, final String aPin, final boolean mode,
	    final TTableSet aTableSet,
	    final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract MessageResult callAccelRemoveAccelerator(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin,
			final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract AccelGetQueriesResult callAccelGetQueries(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin, final QQuerySelection aQuerySelection,
			final MMessageControl aMsgIn) throws SQLException, IOException;

	public abstract AccelGetQueryDetailsResult callAccelGetQueryDetails(final StoredProcVersion aVersion,
			final Connection aConnection, final String aSchema,
			final String aPin, final int queryId,
			final MMessageControl aMsgIn) throws SQLException, IOException;

	/**
	 * Unlike the other calls, this one is static and runs the procedure itself over JDBC.
	 * Parameter 5 is in-out: it carries the request's message control in as XML and brings the
	 * message output back as a CLOB.
	 */
	public static final GetQueryExplainResult callAccelGetQueryExplain(final StoredProcVersion aVersion,
	    final Connection aConnection,
	    final int queryId, final int planId,
	    final Timestamp eventTs, final String aSchema,
	    final MMessageControl aMsgIn) throws SQLException, IOException
  {
	  final CallableStatement sp = aConnection
      .prepareCall("CALL SYSPROC.ACCEL_GET_QUERY_EXPLAIN ( ?, ?, ?, ?, ? )");
    try {
    sp.setInt(1, queryId);
    sp.setInt(2, planId);
    sp.setTimestamp(3, eventTs);
    sp.setString(4, aSchema);        
    MMessageControl msgIn = aMsgIn;
    // Without a message control from the caller, a default one is built. It has no trace profile,
    // because schema and pin are null.
    if (msgIn == null) 
    {            
      msgIn = createDefaultMsgIn2(aVersion, null, null);
    }
    final DocumentRoot root = IsaoModelFactory.eINSTANCE.createDocumentRoot();
    root.setMessageControl(msgIn);
    String currentLocation = "GetQueryExplain"; 
    sp.setString(5, convertModelToXml2(root, currentLocation));
    // The out type must be registered before execute so the driver returns parameter 5 as a CLOB.
    sp.registerOutParameter(5, Types.CLOB);
    boolean theresResultSet = sp.execute();
    
    MMessageOutput msgOut2 = null;    
    boolean seenErrorMessage = false;
    final Clob clob = sp.getClob(5);
    GetQueryExplainResult getQueriesResult = null; 
    String explain = null;
    // A null CLOB leaves the message output null and counts as no error.
    if (clob != null) {
      // check msgOut
      msgOut2 = createMsgOut2(clob.getCharacterStream());
      seenErrorMessage = containsErrors2(msgOut2);
    }

    try {
      if (theresResultSet) {
        // construct explain output 
        final StringBuilder explainText = new StringBuilder();

        // read the explain text lines
        int explainTextLines = Integer.MIN_VALUE;
        // Column 1 holds a line number and column 2 a text piece. Pieces are joined in the order
        // received, with no separators. A line number lower than the previous one only produces a
        // note on standard error and does not reorder anything.
        final ResultSet rs = sp.getResultSet();
        
        while (rs.next()) {
          int ln = rs.getInt(1);
          if (ln < explainTextLines) {
            System.err.println("Error");
          }
          explainText.append(rs.getString(2));
          explainTextLines = ln;
        }
        
        explain = explainText.toString();
      }
    }
    catch (SQLException ex) {
      // A failure while reading the explain rows is dropped when the message output already
      // reports an error, so the caller gets that message instead. Otherwise the failure
      // propagates. The statement is closed in finally either way.
      if (! seenErrorMessage) throw ex;
    }
    // The explain text stays null when the call returned no result set.
    getQueriesResult = new GetQueryExplainResult(explain, msgOut2);
    
    return getQueriesResult; 
    }
    finally {
      sp.close();
    }
  }
	  

	/**
	 * Every message ends up as a status. When the shadow trace is on and the message exceeds 2500
	 * characters, the full text is first written to its own file in the state location. The posted
	 * status then keeps the first 2000 characters, " ... " and the file name.
	 */
	protected static void log(final int severity, final String id, String message)
	{
		if (SHADOW_TRACE && message.length() > 2500)
		{
			FileLock lock = null;		
			FileOutputStream fos = null;
			final File dir = Activator.getDefault().getStateLocation().toFile();
			final long now = System.currentTimeMillis();
			Date dat = new Date(now);
			try
			{
				// createNewFile is atomic, so only one of several threads formatting the same
				// millisecond gets that name. The others add one millisecond and retry: a taken
				// name ending in -123 leads to a try with -124.
				while (true)
				{
					final String fn;
					synchronized (cGuiShadowTrace)
					{
						fn = cGuiShadowTrace.format(dat);
					}
					final File f = new File(dir, fn);
					if (f.createNewFile())
					{					
						fos = new FileOutputStream(f, false);
						// Holds an exclusive channel lock on the new file while the text is
						// written.
						lock = fos.getChannel().lock();
						final OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
						osw.write(message);
						lock.release();
						osw.close();
						message = message.substring(0, 2000) + " ... " + fn;
						// The zipper is handed the file only after it has been written and closed.
						GuiShadowTraceZipper.wakeUp(f);
						break;
					}
					dat.setTime(dat.getTime() + 1);
				}
			}
			catch (Exception ex)
			{
				// Any failure is logged, and the original, unshortened message is still posted
				// below.
				ErrorHandler.logInfo("Error writing stored procedures trace:", ex);
			}
		}
		StatusManager.getManager().handle(new DwaStatus(severity, id, message));
	}
	
	/**
	 * Replaces any trace configuration already on the message with one that sets the DRDA and
	 * PROCEDURE components to DEBUG, without consulting stored profiles.
	 */
	public static void activateSPTrace(final MMessageControl msgIn)
	{
		final IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		final MSpTraceComponent drda = factory.createMSpTraceComponent();
		drda.setLevel(MSpTraceLevel.DEBUG);
		drda.setName("DRDA");
		final MSpTraceComponent proc = factory.createMSpTraceComponent();
		proc.setLevel(MSpTraceLevel.DEBUG);
		proc.setName("PROCEDURE");
	
		final MSpTraceConfig spTraceConfig = factory.createMSpTraceConfig();
		spTraceConfig.getComponent().add(drda);
		spTraceConfig.getComponent().add(proc);
	
		msgIn.setTraceConfig(spTraceConfig);
	}
	
	/**
	 * Returns true at the first SEVERE or ERROR message. A null output, or one without such a
	 * message, gives false; warnings do not count.
	 */
	public static boolean containsErrors2(final MMessageOutput aMsgOut) {		
		if (aMsgOut != null)
		{
		  final EList<MMessage> mmessages = aMsgOut.getMessage();
		  final Iterator<MMessage> iter = mmessages.iterator();
		  for (; iter.hasNext(); )
		  {
		    MMessage msg = iter.next();
		    MSeverity aSeverity = msg.getSeverity();
		    switch (aSeverity)
		    {
		      case SEVERE:
		      case ERROR:
		        return true;
		    }
		  }
		}
		return false;
	}

  /**
   * Like containsErrors2, but WARNING also counts.
   */
  public static boolean containsErrorsOrWarnings2(final MMessageOutput aMsgOut)
  {    
    if (aMsgOut != null)
    {
      final EList<MMessage> mmessages = aMsgOut.getMessage();
      final Iterator<MMessage> iter = mmessages.iterator();
      for (; iter.hasNext();)
      {
        final MMessage msg = iter.next();
        MSeverity aSeverity = msg.getSeverity();
        switch (aSeverity)
        {
          case ERROR:
          case SEVERE:
          case WARNING:
            return true;
          default:
        }
      }
    }
    return false;    
  }

	
	public abstract int selectAccelGetVersion(final Connection aConnection) throws SQLException;
	
	/**
	 * Returns the procedure version. SQLSTATE 42884 (routine not found) becomes
	 * StoredProcsNotInstalledException. Any other SQL error is logged and the default of 2 is kept
	 * so work can continue. Version 1 fails with a CoreException that asks for an update.
	 */
	public int checkVersion(final Connection connection) throws CoreException, StoredProcsNotInstalledException {		 	

		// check stored procs vs. eclipse plugin
		int spVersion = 2;
		try {
			spVersion = selectAccelGetVersion(connection);
			} 
		catch (SQLException exc) {			
			final String sqlState = exc.getSQLState();
			if ("42884".equals(sqlState))
			{
				// STORED PROC NOT INSTALLED!!!	
				throw new StoredProcsNotInstalledException(exc.getLocalizedMessage());
			}
			else
			{
				ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00072I, exc.getLocalizedMessage()), exc);
			}
		}						

		if (spVersion == 1)
		{
			// STORED PROC UPDATE REQUIRED FOR THIS PLUGIN VERSION!!!				
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00073I));
		}
		return spVersion;
	}
	
  public abstract GetJobsResult callAccelGetJobs(final StoredProcVersion aVersion,
		    final Connection aConnection,
				final String aSchema, 
				final String aPin) throws SQLException;


	/**
	 * Pairs a message text with the jobs found. The array is returned as given, not copied.
	 */
	public static class GetJobsResult
	{
		private final String mMessage;
		private final ZosJob[] mJobs;
		
		public GetJobsResult(final String aMessage, final ZosJob[] aJobs)
		{
			mMessage = aMessage;
			mJobs = aJobs;
		}
		
		public String getMessage()
		{
			return mMessage;
		}
		
		public ZosJob[] getJobs()
		{
			return mJobs;
		}
	}
	
	public abstract GetJobOutputResult callAccelGetJobOutput(final StoredProcVersion aVersion,
			final Connection aConnection,
			final String aSchema, final String aPin,
			final String jobName, 
			final File jobOutputDir, final String jobId) throws SQLException, IOException;
	
	public abstract boolean isAccelGetJobsAvailable(final StoredProcVersion aVersion,
			final Connection aConnection, final String aSchema) throws SQLException;
	
	public static class GetJobOutputResult
	{
		private final String mMessage;
		private final ZosJobOutDataset[] mDatasets;
		
		public GetJobOutputResult(final String aMessage, final ZosJobOutDataset[] aDatasets)
		{
			mMessage = aMessage;
			mDatasets = aDatasets;
		}
		
		public String getMessage()
		{
			return mMessage;
		}
		
		public ZosJobOutDataset[] getDatasets()
		{
			return mDatasets;
		}
	}
	
	/**
	 * Header data of one job-output dataset as read by saveCdcJobOutput, plus the file its content
	 * was written to. The record length is -1 if no numeric one was read.
	 */
	public static class ZosJobOutDataset
	{
		private final String mDDName;
		private final String mDSName;
		private final String mRecordFormat;
		private final int mLogicalRecordLength;
		private final File mFile;
		public ZosJobOutDataset(final String ddName, final String dsName,
				final String recordFormat, final int logicalRecordLength, final File file)
		{
			mDDName = ddName;
			mDSName = dsName;
			mRecordFormat = recordFormat;
			mLogicalRecordLength = logicalRecordLength;
			mFile = file;
		}
		public String getDDName()
		{
			return mDDName;
		}
		public String getDSName()
		{
			return mDSName;
		}
		public String getRecordFormat()
		{
			return mRecordFormat;
		}
		public int getLogicalRecordLength()
		{
			return mLogicalRecordLength;
		}
		public File getFile()
		{
			return mFile;
		}
	}
	
	public static class ZosJob
	{
		private final String mJobName;
		private final String mJobId;
		private final String mOwnerId;
		private final String mQueue;
		private final String mPhaseName;
		private final String mJobType;
		public ZosJob(final String jobName, final String jobId,
				final String ownerId, final String queue, final String phaseName,
				final String jobType)
		{
			mJobName = jobName;
			mJobId = jobId;
			mOwnerId = ownerId;
			mQueue = queue;
			mPhaseName = phaseName;
			mJobType = jobType;
		}
		public String getJobName()
		{
			return mJobName;
		}
		public String getJobId()
		{
			return mJobId;
		}
		public String getOwnerId()
		{
			return mOwnerId;
		}
		public String getQueue()
		{
			return mQueue;
		}
		public String getPhaseName()
		{
			return mPhaseName;
		}
		public String getJobType()
		{
			return mJobType;
		}
	}

	/**
	 * Carries a procedure's message output plus named call parameters for display. The key names
	 * are localized message texts, except HELP_CHAPTER and CALLER_NAME, which are fixed strings.
	 */
	public static class MessageResult
	{
		public final MMessageOutput mMsgOut;
		public final Properties mParamProperties;

		public static final String ACCELERATOR = Messages.StoredProcUtilities_SP_PARM_ACCEL_NAME;
		public static final String CONNECTION_PROFILE = Messages.StoredProcUtilities_Connection_profile;
		public static final String STORED_PROCEDURE = Messages.StoredProcUtilities_SP_PARM_SP;
		public static final String LOCATION = Messages.StoredProcUtilities_SP_PARM_LOCATION;
		public static final String IP = Messages.StoredProcUtilities_SP_PARM_IP;
		public static final String PORT = Messages.StoredProcUtilities_SP_PARM_PORT;
		public static final String PIN = Messages.StoredProcUtilities_SP_PARM_Pin;
		public static final String HELP_CHAPTER = "Sp_Help";
		/**
		 * createStatus2 uses this parameter, when set, as the status message.
		 */
		public static final String CALLER_NAME = "CallerName";
		public static final String PLAN_ID = Messages.StoredProcUtilities_SP_PARM_PLAN;
		public static final String ON_OFF = Messages.StoredProcUtilities_SP_PARM_ONOFF;
		public static final String LOCK_MODE = Messages.StoredProcUtilities_SP_PARM_LOCKMODE;
		
		public MessageResult(final MMessageOutput msgOut)
		{
			mMsgOut = msgOut;
			mParamProperties = new Properties();
		}
		
		/**
		 * Stored procedure values are reduced to the bare procedure name before storage; other
		 * values are stored as given. Properties rejects null, so value must not be null.
		 */
		public void setParam(final String name, final String value)
		{
			String avalue;
			if (name.equals(StoredProcUtilities.MessageResult.STORED_PROCEDURE))
			{
				avalue = createStoredProcOutputName(value);
			}
			else
			{
				avalue = value;
			}
			mParamProperties.setProperty(name, avalue);
		}
		public MMessageOutput getMsgOut()
		{
			return mMsgOut;
		}
		
		public Properties getProperties()
		{
			return mParamProperties;
		}
		
		/**
		 * Strips the "CALL SYSPROC." prefix and the parameter list from a stored procedure call.
		 */
		private String createStoredProcOutputName(final String aStoredProcedure)
		{
	    String storedProchName = ""; //$NON-NLS-1$
			try
			{
			  // The dot in the pattern is a regex wildcard, so any character after SYSPROC
			  // matches, and only the first occurrence is removed. Example: "CALL
			  // SYSPROC.ACCEL_GET_QUERY_EXPLAIN ( ?, ? )" becomes "ACCEL_GET_QUERY_EXPLAIN ( ?, ?
			  // )".
			  Matcher m1 = Pattern.compile("CALL SYSPROC.").matcher(aStoredProcedure); //$NON-NLS-1$
	      storedProchName = m1.replaceFirst(""); //$NON-NLS-1$
	      if (storedProchName.indexOf("(") != -1) //$NON-NLS-1$
	      {
	        // Cuts one character before the parenthesis, which drops the space in that example and
	        // leaves ACCEL_GET_QUERY_EXPLAIN. A parenthesis at position 0 makes substring throw,
	        // and the catch turns that into an empty name, as it does for null input.
	        storedProchName = storedProchName.substring(0, storedProchName.indexOf("(") - 1); //$NON-NLS-1$
	      }
			}
			catch (RuntimeException e)
			{
			  storedProchName = "";
			}
      return storedProchName;
    }
	}

	/**
	 * Interprets the connection test's diagnostics once, at construction. aMsgResult must not be
	 * null, because its output is read immediately.
	 */
	public static class TestConnectionResult {
		private DDiagnosticsElement pingElement;
		private DDiagnosticsElement mtuPathElement;
		public final MMessageOutput mMsgOut;
		public final DDiagnosticOutput mDiagnosticOutput;
		public final MessageResult mMsgResult;
		boolean isOK;
		
		public TestConnectionResult(final DDiagnosticOutput aDiagnosticOutput, final MessageResult aMsgResult)
		{
			mDiagnosticOutput = aDiagnosticOutput;
			mMsgResult = aMsgResult;
			mMsgOut = aMsgResult.mMsgOut;
			// OK requires diagnostics that exist and are non-empty, with no element reporting
			// success explicitly as false; elements without a success value do not affect it. If
			// several elements share the ping or mtupath action, the last one is kept.
			if (mDiagnosticOutput == null)
			{
				isOK = false;
			}
			else
			{
				isOK = true;
				EList<DDiagnosticsElement> diagnoses = mDiagnosticOutput.getDiagnostics();
				if (!diagnoses.isEmpty())
				{
					for (Iterator<DDiagnosticsElement> it= diagnoses.iterator(); it.hasNext();)
					{						
					  DDiagnosticsElement element = it.next();
					  if (element.getAction().equals("ping"))
					  {
					    pingElement = element;
					  }
					  if (element.getAction().equals("mtupath"))
					  {
					    mtuPathElement = element;
					  }
					  if (element.isSetSuccess() && (element.isSuccess() == false))
					  {					    
					    isOK = false;
					  }
					}
				}				
				else
				{
					isOK = false;
				}
			}		
		}
		
		public boolean isOK() {
			return isOK;
		}
		/**
		 * @return the interface level both the accelerator and its procedures speak (the lower
		 *         of their highest compatibility levels), or null where the test tells none
		 */
		public StoredProcVersion getAccelSPVersion() {
			// The first element naming both sides decides. For example, accelerator level 7 and
			// procedures level 5 give getByVerNo(5). An element whose levels do not parse is
			// skipped in favor of the next one.
			if (mDiagnosticOutput == null) {
				return null;
			}
			for (DDiagnosticsElement element : mDiagnosticOutput.getDiagnostics()) {
				if (element.getAccelerator() != null && element.getStoredProcedure() != null) {
					try {
						int accel = Integer.parseInt(element.getAccelerator().getHighestSupportedCompatibilityLevel());
						int procs = Integer.parseInt(element.getStoredProcedure().getHighestSupportedCompatibilityLevel());
						return StoredProcVersion.getByVerNo(Math.min(accel, procs));
					} catch (NumberFormatException e) {
						// a level that does not read
					}
				}
			}
			return null;
		}
		
    /**
     * True only when a ping element exists and explicitly reported success. An unset success value
     * counts as not OK.
     */
    public boolean isPingOK() {
    	if ((pingElement != null) && pingElement.isSetSuccess() && pingElement.isSuccess()) {
    	  return true;
    	  }
      return false;
      }

    public boolean isMtuPathOK() {
      if ((mtuPathElement != null) && mtuPathElement.isSetSuccess() && mtuPathElement.isSuccess()) {
        return true;
        }
      return false;
      }
    
    /**
     * The value is wrapped in <([ and ])> markers. Without an mtupath element the text is empty.
     */
    public String getMtuPathText() {
    	if (mtuPathElement == null) 
        return ""; //$NON-NLS-1$
      else
      return "<([" + mtuPathElement.getValue() + "])>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$  //$NON-NLS-4$
      }
						
		/**
		 * Lists each diagnostic element's toString followed by a blank line. Empty when there is
		 * no diagnostic output.
		 */
		public String toString()
		{
			final StringBuilder sb = new StringBuilder();
			
			if (mDiagnosticOutput != null) {
				EList<DDiagnosticsElement> diagnoses = mDiagnosticOutput.getDiagnostics();
			
				for (Iterator<DDiagnosticsElement> it= diagnoses.iterator(); it.hasNext();) {
					DDiagnosticsElement dde = it.next(); 
                    sb.append(dde.toString());
                    sb.append('\n');
                    sb.append('\n');
				}
			}
			
			return sb.toString();
		}
	}	
		
	/**
	 * Thrown by checkVersion when the procedure lookup fails with SQLSTATE 42884.
	 */
	public static class StoredProcsNotInstalledException extends Exception
	{
		private static final long serialVersionUID = -3542253236814185028L;

		public StoredProcsNotInstalledException(final String aLocalizedMessage) {
			super(aLocalizedMessage);
		}
		/**
		 * Returning this without filling in skips capturing a stack trace, so the exception
		 * carries only its message.
		 */
		public Throwable fillInStackTrace() {
		    return this;
		  }
	}

	public static class GetTablesInfoResult {
		public final TTableSpecifications mTableSpecs;
		public final TTableInformations mTableInfos;
    public final MessageResult mMsgResult;
		
		public GetTablesInfoResult(final TTableSpecifications aTableSpecs,
				final TTableInformations aTableInfos, final MessageResult aMsgResult)
		{
			mTableSpecs = aTableSpecs;
			mTableInfos = aTableInfos;
			mMsgResult = aMsgResult;			
		}
	}
		
	public static class GetTablesChangesResult
	{
		public final TTableSetDetails mTableChanges;
		public final MessageResult mMsgResult;
		
		public GetTablesChangesResult(final TTableSetDetails aTableChanges, final MessageResult aMsgResult)
		{
			mTableChanges = aTableChanges;
			mMsgResult = aMsgResult;
		}
	}
	
	public static class GetQueryExplainResult {
	  public final MMessageOutput msgOut;
		
		  public final String explainOutput;
	
		  
		  public GetQueryExplainResult(final String anExplainOutput, final MMessageOutput aMsgOut)
		{
		  explainOutput = anExplainOutput;
		  msgOut = aMsgOut;		  
		}
	}

	public static class AccelGetQueryDetailsResult
	{
		public final String mStatement;
		public final String mPlan;
		public final MessageResult mMsgRes;
	
		public AccelGetQueryDetailsResult(final String aStatement, final String aPlan, final MessageResult aMsgRes)
		{
			mStatement = aStatement;
			mPlan = aPlan;
			mMsgRes = aMsgRes;
		}

		/**
		 * @param aNzaVersion the accelerator's version that made the plan
		 * @param aPlanText the plan's text form
		 */
		public AccelGetQueryDetailsResult(final String aStatement, final String aNzaVersion, final String aPlan, final String aPlanText, final MessageResult aMsgRes)
		{
			this(aStatement, aPlan, aMsgRes);
			mNzaVersion = aNzaVersion;
			mPlanText = aPlanText;
		}

		/**
		 * Public and mutable, unlike the other fields. Both stay null when the three-argument
		 * constructor is used.
		 */
		public String mNzaVersion;
		public String mPlanText;
	}

	/**
	 * Result of a maintenance-command call, holding the maintenance result and the message result.
	 */
	public static class UpdateSoftwareResult
	{
		public final SSoftwareMaintenanceResult mSWUpdateresult;
		public final MessageResult mMsgRes;
	
		public UpdateSoftwareResult(final SSoftwareMaintenanceResult aUpdateSoftwarE, final MessageResult aMsgRes)
		{
			mSWUpdateresult = aUpdateSoftwarE;
			mMsgRes = aMsgRes;
		}
	}

	/**
	 * Second-interface counterpart, holding the software-update result and its message result.
	 */
	public static class UpdateSoftwareResult2
	{
		public final SSoftwareUpdateResult mSWUpdateresult;
		public final MessageResult mMsgRes;

		public UpdateSoftwareResult2(final SSoftwareUpdateResult aSoftwareUpdateResult, final MessageResult aMsgRes)
		{
			mSWUpdateresult = aSoftwareUpdateResult;
			mMsgRes = aMsgRes;
		}
	}

	public static class AccelGetQueriesResult
	{
		public final QQueryList mQueryList;
		public final MessageResult mMsgRes;

		public AccelGetQueriesResult(final QQueryList aQueryList, final MessageResult aMsgRes)
		{
			mQueryList = aQueryList;
			mMsgRes = aMsgRes;
		}
	}
}
