/*
 * Binds DB2 packages from either a generated Impl class or a pureQueryXML file, driven by command
 * line arguments through processAll or by tooling input through processArtifactForTooling. Each
 * artifact gets a fresh BindMetaDataInfo in processSingleArtifact. That method sends an interface
 * to runBind, and sends XML either to the ProfilerBinderHelper path or to the statement-set path
 * (runBindStatementDescriptors). Each path then either binds through processBindStatements, one
 * package per isolation level via DB2Binder, or generates DBRMs through DBRMGenerator. Bind option
 * text is turned into DB2Binder properties by setupBindOptions, and bind errors and warnings are
 * sorted and printed by printBindExceptionsAndWarnings_andCheckExceptionType. The fields
 * bindMetaDataInfo_ and showDetails_ are rewritten for every artifact, so artifacts are processed
 * one after another.
 */
package com.ibm.pdq.tools.internal.binder;

import com.ibm.db2.jcc.DB2Binder;
import com.ibm.db2.jcc.DB2Connection;
import com.ibm.db2.jcc.DB2Diagnosable;
import com.ibm.db2.jcc.DBBindDiagnostics;
import com.ibm.pdq.runtime.exception.DataRuntimeException;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.exception.WarningFactory;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.FileLoader;
import com.ibm.pdq.runtime.internal.metadata.StatementDescriptorImpl;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.xml.PDQXml;
import com.ibm.pdq.runtime.internal.xml.PDQXmlOrigin;
import com.ibm.pdq.runtime.internal.xml.PDQXmlPackage;
import com.ibm.pdq.runtime.internal.xml.PDQXmlReader;
import com.ibm.pdq.runtime.internal.xml.PDQXmlStatementSet;
import com.ibm.pdq.tools.DataVersion;
import com.ibm.pdq.tools.StaticBinder;
import com.ibm.pdq.tools.Tool;
import com.ibm.pdq.tools.internal.PureQueryUtility;
import com.ibm.pdq.tools.internal.ToolsLogger;
import com.ibm.pdq.tools.internal.binder.classloaders.ArchiveClassLoader;
import com.ibm.pdq.tools.internal.binder.classloaders.ClassLoaderHelper;
import com.ibm.pdq.tools.internal.optionsProcessing.ArtifactOptionsSet;
import com.ibm.pdq.tools.internal.optionsProcessing.Help;
import com.ibm.pdq.tools.internal.optionsProcessing.OptionsProcessor;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.logging.Level;

/**
 * This class carries out the actual work of binding a package (from an
 * interface or from a descriptor XML file) or a set of packages (from a
 * descriptor XML file).  The `processAll` method gets things started for
 * command line arguments; `processArtifactForTooling` does the same for
 * tooling.
 */
public class StaticBinderImpl extends PureQueryUtility {

  // values of the "bindPackageCreationControl" bind property
  public static final String BIND_NO_ERRORS_ALLOWED = "0";
  /**
   * Values stored under bindPackageCreationControl by the SQLERROR bind option: NOPACKAGE gives
   * "0", CHECK gives "1" and CONTINUE gives "2". With "1", processBindStatements rolls back each
   * package it binds, so the bind only checks the statements.
   */
  public static final String BIND_CHECK_ONLY = "1";
  /**
   * With "2", a bind exception that did not stop package creation only lowers the result to
   * warnings, and the package is still committed. setupBindProps also uses this value as the
   * SQLERROR default for DDL-only packages.
   */
  public static final String BIND_ERRORS_ALLOWED = "2";

  /**
   * Connection supplied by tooling. It is null when the binder runs from the command line, and in
   * that case the superclass is told the utility creates its own connection. It is handed to every
   * BindMetaDataInfo and is the connection whose log is attached and detached for tooling.
   */
  private final DB2Connection connectionFromODSTooling_;
  /**
   * Handed unchanged to each new BindMetaDataInfo created in processSingleArtifact.
   */
  private final boolean binderShouldCommitOrRollback_;

  /**
   * Set from the showDetails option of the artifact being processed. It widens the bind error
   * output and enables the per-package and per-file summaries.
   */
  private boolean showDetails_ = false;

  /**
   * Holds all bind state of the current artifact: package name, statements, counters, package
   * lists and result type. It is replaced at the start of each processSingleArtifact and read by
   * nearly every helper, so one instance handles one artifact at a time.
   */
  private BindMetaDataInfo bindMetaDataInfo_;

  /**
   * @param printWriter
   * @param connectionFromODSTooling
   * @param binderShouldCommitOrRollback
   */
  public StaticBinderImpl(PrintWriter printWriter,
                          DB2Connection connectionFromODSTooling,
                          boolean binderShouldCommitOrRollback) {
    // the utility creates its own database connection only when none is supplied
    super(Tool.BINDER, (null == connectionFromODSTooling), printWriter);
    // The tooling connection is kept in the form returned by getConnectionWithoutProxy, and that
    // form is what every later bind and log attachment uses.
    connectionFromODSTooling_ = BindMetaDataInfo.getConnectionWithoutProxy(connectionFromODSTooling);
    binderShouldCommitOrRollback_ = binderShouldCommitOrRollback;
  }

  /**
   * Constructor without a tooling connection.
   *
   * @param printWriter
   */
  public StaticBinderImpl(PrintWriter printWriter) {
    // No tooling connection is given, so the utility makes its own, and commits and rollbacks are
    // allowed.
    this(printWriter, (DB2Connection) null, true);
  }

  /**
   * Method to bind all the artifacts named on the `args` command line.
   */
  @Override
  public UtilityResults processAll(String[] args) {
    // Failures here are recorded as a general failure in the returned results rather than thrown,
    // and the finally block always prints those results and flushes the writer.
    UtilityResults utilityResults = new UtilityResults();
    ArtifactOptionsSet commandLineArtifactOptionsSet = null;
    ArtifactOptionsSet[] artifactOptionsSets = null;

    // Default to null: if not null later we will need to remove the FileLoader
    // classLoader and not do it if we never set it
    ClassLoader temporaryClassLoader = null;

    try {
      // The command line set decides help, validity and an optional archive before the
      // per-artifact sets are built from it.
      commandLineArtifactOptionsSet = OptionsProcessor.getArtifactOptionsSetAndConfigureLogger(tool_, args, OptionsProcessor.TypeOfOptions.COMMAND_LINE, null, utilityWillCreateADatabaseConnection_);
      // Help replaces binding entirely; the results stay empty and are still printed in finally.
      if (commandLineArtifactOptionsSet.isHelpRequested()) {
        Help.displayHelp(tool_, printWriter_);
      }
      else if (!commandLineArtifactOptionsSet.checkIfOptionsAreValidAndLogWarningsForOptionsThatWillBeIgnored()) {
        // With invalid options nothing is bound, and the failure is printed without an exception.
        utilityResults.generalFailure = true;
        printFailure((DataRuntimeException)null, (UtilityResult)null, commandLineArtifactOptionsSet);
      }
      else {
        String archiveName = commandLineArtifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.ARCHIVE);
        // With an archive, lookups go through an ArchiveClassLoader over the archive, parented to
        // the loader of StaticBinder. getResourceOrFileAsInputStream reads the holder set here, so
        // XML files inside the archive are found as well.
        if (null != archiveName) {
          temporaryClassLoader = new ArchiveClassLoader(archiveName, StaticBinder.class.getClassLoader());
          FileLoader.binderClassLoader.set(temporaryClassLoader);
          //Load the options file from the archive if no options file is specified
          setOptionsFileFromArchive(archiveName, commandLineArtifactOptionsSet);
        }

        // Builds one ArtifactOptionsSet per artifact from the command line set and its options
        // file, possibly the one chosen from the archive above. Each set is processed in turn and
        // its result added.
        artifactOptionsSets = OptionsProcessor.getAllArtifactOptionsSetsAndConfigureLogger(commandLineArtifactOptionsSet, utilityWillCreateADatabaseConnection_, (List<String[]>)null);
        for (ArtifactOptionsSet artifactOptionsSet : artifactOptionsSets) {
          UtilityResult utilityResult = processSingleArtifactAndPrintResult(artifactOptionsSet, false);
          utilityResults.addResult(utilityResult);
        }
      }
    } catch (DataRuntimeException dre) {
      utilityResults.generalFailure = true;
      printFailure(dre, (UtilityResult) null, artifactOptionsSets);
    } catch (Throwable t) {
      utilityResults.generalFailure = true;
      // Any other throwable is wrapped with the generic failure message. The message is built from
      // the artifact sets known so far, which are still null if option parsing failed.
      DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(getMessageForFailure(artifactOptionsSets), t, 10785);
      printFailure(dre, (UtilityResult) null, artifactOptionsSets);
    } finally {
      // Each cleanup step sits in its own try, so a failure in one still lets the later steps run
      // and processAll still returns its results.
      try {
        // The holder is cleared only when this call set it, so without an archive an existing
        // value is left untouched.
        if (null != temporaryClassLoader) {
          FileLoader.binderClassLoader.set(null);
        }
      }
      catch (Throwable t) {
        // Nothing we can do. Print from StaticBinder and go on.
        printMessageLineAndLog(getMessageForFailure(artifactOptionsSets));
        t.printStackTrace(printWriter_);
      }
      try
      {
        // Results are printed even after a general failure, so the output shows what was collected
        // before the failure.
        printResults(utilityResults, artifactOptionsSets);
      }
      catch (Throwable t) {
        // Nothing we can do. Print from StaticBinder and go on.
        printMessageLineAndLog(getMessageForFailure(artifactOptionsSets));
        t.printStackTrace(printWriter_);
      }

      try {
        printWriter_.flush();
      }
      catch (Throwable t) {
        // Nothing we can do. Print from StaticBinder and go on.
        printMessageLineAndLog(getMessageForFailure(artifactOptionsSets));
        t.printStackTrace(printWriter_);
      }

      try {
        // Logger cleanup runs here only when calledMainMethod_ is false.
        if (!calledMainMethod_) {
          ToolsLogger.cleanupLoggerAndDetachDriverManagerLogAndConnectionLog((Connection)null);
        }
      }
      catch (Throwable t) {
        // Nothing we can do. Print from StaticBinder and go on.
        t.printStackTrace(printWriter_);
      }
    }

    return utilityResults;
  }

  /**
   * Method to process the artifact concerning this instance of the binder.  The
   * artifact may be either an Impl class for an interface or a pureQueryXML
   * descriptor.
   */
  @Override
  protected UtilityResult processSingleArtifact(ArtifactOptionsSet artifactOptionsSet) throws Exception {
    // A fresh BindMetaDataInfo per artifact, so counters, package lists and the result type of a
    // previous artifact never carry over.
    bindMetaDataInfo_ = new BindMetaDataInfo(connectionFromODSTooling_, binderShouldCommitOrRollback_);

    showDetails_ = artifactOptionsSet.getOptionValueBoolean(PossibleArgs.SHOW_DETAILS);

    // get the actual name of the artifact
    String artifactName = artifactOptionsSet.getArtifactName();

    // get the type of the artifact
    PossibleArgs artifactType = artifactOptionsSet.getArtifactType();

    // Only INTERFACE and PUREQUERY_XML_FILE artifacts are bindable; any other type is reported as
    // illegal.
    if (PossibleArgs.INTERFACE == artifactType) {
      bindFromInterfaceImpl(artifactOptionsSet);
    }
    else if (PossibleArgs.PUREQUERY_XML_FILE == artifactType) {
      // With validateXml the file is schema-checked first. A FAILURE result is returned as is,
      // without opening the file for binding.
      if (artifactOptionsSet.getOptionValueBoolean(PossibleArgs.VALIDATE_XML)) {
        UtilityResult utilityResult = SchemaValidatorImpl.validatePureQueryXml(artifactName);
        if (utilityResult.utilityResultType == UtilityResultType.FAILURE) {
          return utilityResult;
        }
      }

      // The stream comes from the archive or context class loader, or else from the file system,
      // and parseXmlFromInputStream closes it.
      InputStream ins = getInputStreamFromXmlFileName(artifactName);
      PDQXmlReader xmlReader = parseXmlFromInputStream(ins, artifactName);
      bindFromBindXml(artifactOptionsSet, xmlReader);

    } else {
      throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_ARTIFACT_ILLEGAL_TYPE", artifactType, artifactName), null, 10346);
    }
    // The result type accumulated in bindMetaDataInfo_ by the bind helpers becomes the artifact's
    // result; bind failures propagate as exceptions instead.
    return bindMetaDataInfo_.getUtilityResult();
  }

  /**
   * Private helper method to bind an artifact defined by an interface.
   *
   * @param artifactOptionsSet
   */
  private void bindFromInterfaceImpl(ArtifactOptionsSet artifactOptionsSet) {
    // Marks the artifact as an Impl class; printShowDetails uses this to leave out the XML package
    // summary.
    bindMetaDataInfo_.setIsImpl(true);
    String interfaceName = artifactOptionsSet.getArtifactName();
    boolean generateDBRM = artifactOptionsSet.getOptionValueBoolean(PossibleArgs.GENERATE_DBRM);
    // Metadata is read from the generated class named after the interface, e.g. pkg.OrderData
    // gives pkg.OrderDataImpl.
    String interfaceImplName = interfaceName + "Impl";

    // generateDBRM support
    if (generateDBRM && !artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.GRANT_OPTIONS)) {
      DBRMGenerator dbrmGenerator = new DBRMGenerator(printWriter_);
      dbrmGenerator.generateDBRM(bindMetaDataInfo_, DataVersion.getProductVersion(), artifactOptionsSet, interfaceImplName);
    } else {
      runBind(bindMetaDataInfo_, DataVersion.getProductVersion(), artifactOptionsSet, interfaceImplName);
      // Packages skipped by bindDiffOnly because they already existed are listed after the bind.
      printSkippedPackages(bindMetaDataInfo_.getSkippedPackages());
    }
  }

  /**
   * Private helper method to bind an artifact defined by an XML.
   *
   * @param artifactOptionsSet
   * @param xmlReader
   */
  private void bindFromBindXml( ArtifactOptionsSet artifactOptionsSet
                               ,PDQXmlReader xmlReader
                               ) {
    boolean generateDBRM = artifactOptionsSet.getOptionValueBoolean(PossibleArgs.GENERATE_DBRM);
    PDQXml pdqXml = xmlReader.getPDQXml();
    if (null == pdqXml) {
      DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_PUREQUERYXML_INVALID_NONAME"), null, 10759);
      throw dre;
    }

    // Routing: a file whose origin is present and not DWS, and that either has version 4 or higher
    // or comes from one of the four capture origins, is bound through ProfilerBinderHelper.
    // Everything else, including a missing origin or a DWS origin, is bound statement set by
    // statement set. E.g. version "3" from pureQueryCapture takes the first path, and version "5"
    // from DWS takes the second.
    PDQXmlOrigin origin = pdqXml.getOrigin();

    // Recording the file name here also makes tryCommentOnPackage describe each package as coming
    // from an XML descriptor.
    bindMetaDataInfo_.setXmlFileName(artifactOptionsSet.getArtifactName());

    /* origin is not null and not DWS,
       and either version is >= 4
           or origin is ClientOptimizer, pureQueryCapture,
              pureQueryCaptureCLI or pureQueryCaptureDotNET
     */
    if (origin != null && !"DWS".equals(origin.getOriginType())
        &&
        ( parseVersion(pdqXml.getVersion()) >= 4
          ||
          "ClientOptimizer".equals(origin.getOriginType())
          ||
          "pureQueryCapture".equals(origin.getOriginType())
          ||
          "pureQueryCaptureCLI".equals(origin.getOriginType())
          ||
          "pureQueryCaptureDotNET".equals(origin.getOriginType())
        )
       )
    {
      // The profiler path loads its data through ProfilerBinderHelper and does not use the parsed
      // reader.
      xmlReader = null;
      runBindForProfilerXml(artifactOptionsSet, generateDBRM);
    }
    else
    { runBindStatementDescriptors(artifactOptionsSet, xmlReader, generateDBRM);
    }
    // always print skipped packages
    printSkippedPackages(bindMetaDataInfo_.getSkippedPackages());
  }

  // a missing version counts as 0
  private static int parseVersion(String v) {
    // A missing version counts as 0. A non-numeric version such as "4.1" makes Integer.parseInt
    // throw NumberFormatException.
    if (v == null) {
      return 0;
    }
    return Integer.parseInt(v);
  }


  /**
   * Performs the bind for the given Impl class.
   *
   * @param bindMetaDataInfo
   * @param toolsVersion
   * @param artifactOptionsSet
   * @param implClassName
   */
  public void runBind(BindMetaDataInfo bindMetaDataInfo, String toolsVersion, ArtifactOptionsSet artifactOptionsSet, String implClassName) {
    // One connection with auto-commit off serves the whole Impl class, and it is released in
    // finally whether the bind succeeds or fails.
    DB2Connection db2Connection = null;
    try {
      db2Connection = bindMetaDataInfo.getDB2ConnectionForBindAndUnsetAutoCommit(artifactOptionsSet);
      bindMetaDataInfo.setMetaData(implClassName, db2Connection, toolsVersion);
      // A class without statements to bind loads its metadata but binds, prints and commits
      // nothing.
      if (bindMetaDataInfo.packageContainsStatementsToBind()) {
        processBindStatements(artifactOptionsSet, db2Connection);
        printSummaryMessageForVerifyingPackageExistence();
        // This commit follows all isolation-level packages of the class; processBindStatements has
        // already committed each successful package.
        bindMetaDataInfo_.commitIfUserAllowsCommits(db2Connection);
      }
    } catch (Exception e) {
      DataRuntimeException dre = null;
      // DataRuntimeExceptions pass through unchanged, and other exceptions are wrapped with the
      // class name. The rollback runs first, and its own SQLException is dropped so that the
      // caller sees the original failure.
      if (e instanceof DataRuntimeException) {
        dre = (DataRuntimeException)e;

      } else {
        dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_BIND_FAIL", implClassName), e, 10243);
      }
      try {
        bindMetaDataInfo_.rollbackIfUserAllowsRollbacks(db2Connection);
      } catch (SQLException sqle) {
        ; // do nothing...we're already throwing an exception
      }
      throw dre;
    } finally {
      bindMetaDataInfo.cleanupDB2Connection(db2Connection);
    } // end of try/catch/finally.

  }

  /**
   * Binds the packages of a pureQueryXML file; the connection is only
   * created once the data was loaded.
   *
   * @param artifactOptionsSet
   * @param generateDBRM
   */
  public void runBindForProfilerXml(ArtifactOptionsSet artifactOptionsSet, boolean generateDBRM) {
    try {
      ProfilerBinderHelper profilerHelper = new ProfilerBinderHelper();
      // When loadData returns false nothing else happens: no connection is opened and nothing is
      // bound or committed.
      boolean dataLoadSucceeded = profilerHelper.loadData(artifactOptionsSet, bindMetaDataInfo_);
      if (dataLoadSucceeded) {
        DB2Connection db2Connection = null;
        try {
          db2Connection = bindMetaDataInfo_.getDB2ConnectionForBindAndUnsetAutoCommit(artifactOptionsSet);
          // The same connection is registered with bindMetaDataInfo_ and with the helper before
          // any package is loaded, and it is the one bound against and committed.
          bindMetaDataInfo_.setDatabaseMetaData(db2Connection);
          profilerHelper.setBindConnection(db2Connection);
          bindProfilerXml(artifactOptionsSet, db2Connection, profilerHelper, generateDBRM);
          bindMetaDataInfo_.commitIfUserAllowsCommits(db2Connection);
        } catch (Exception ex) {
          // The inner catch rolls back and wraps with the XML file name. The outer catch then sees
          // a DataRuntimeException and rethrows it unchanged, so only failures outside the
          // connection block, such as in loadData, get the outer wrap.
          DataRuntimeException dre = null;
          if (ex instanceof DataRuntimeException) {
            dre = (DataRuntimeException)ex;

          } else {
            dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_BIND_FAILX", bindMetaDataInfo_.getXmlFileName()), ex, 10341);
          }
          try {
            bindMetaDataInfo_.rollbackIfUserAllowsRollbacks(db2Connection);
          } catch (SQLException sqle) {
            ; // do nothing; we are already throwing an exception
          }
          throw dre;
        } finally {
          bindMetaDataInfo_.cleanupDB2Connection(db2Connection);
        } // end of try/catch/finally.
      }//if
    } catch (Exception ex) {
      // Reached by failures in creating the helper or in loadData, and by the already wrapped
      // rethrow of the inner block.
      DataRuntimeException dre = null;
      if (ex instanceof DataRuntimeException) {
        dre = (DataRuntimeException)ex;

      } else {
        dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_BIND_FAILX", bindMetaDataInfo_.getXmlFileName()), ex, 10958);
      }

      throw dre;
    }//catch
  }//runBindForProfilerXml


  /**
   * Binds (or generates DBRMs for) each bindable package of the loaded XML.
   *
   * @param artifactOptionsSet
   * @param db2Connection
   * @param profilerHelper
   * @param generateDBRM
   * @throws FileNotFoundException
   * @throws IOException
   * @throws SQLException
   */
  private void bindProfilerXml(ArtifactOptionsSet artifactOptionsSet, DB2Connection db2Connection, ProfilerBinderHelper profilerHelper, boolean generateDBRM) throws FileNotFoundException, IOException, SQLException {
    String xmlFileName = artifactOptionsSet.getArtifactName();

    // The list holds Integer indexes of bindable packages. Each index makes the helper load that
    // package's data into bindMetaDataInfo_ before it is bound or turned into DBRMs, so the
    // packages are handled strictly one after another.
    ArrayList pkgList = profilerHelper.getBindablePkgList();
    if (pkgList != null && !pkgList.isEmpty()) {
      Iterator pkgListItr = pkgList.iterator();
      int ind = 0;
      while (pkgListItr.hasNext()) {
        ind = ( (Integer) pkgListItr.next()).intValue();

        profilerHelper.loadDataForNextPackage(bindMetaDataInfo_, ind);
        // Same rule as the other paths: DBRMs only with generateDBRM and no grantOptions.
        if (generateDBRM && !artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.GRANT_OPTIONS)) {
          invokeDBRMGenerator(artifactOptionsSet);
        } else {
          processBindStatements(artifactOptionsSet, db2Connection);
        }
      } //end while

    } else {
      // Even with no bindable package, the verifyPackages option still turns on verification so
      // the summary below runs; with both counters at zero that summary prints nothing.
      PossibleArgs.PredefinedOptionValues verifyPkgOption = verifyOptionUsedToCheckPackage(artifactOptionsSet);
      if (verifyPkgOption != null) {
        bindMetaDataInfo_.setVerifyIfPackageExists(true);
      }
      ToolsLogger.getLogger().log(Level.FINER, Messages.getText("MSG_PROFILER_NO_BINDABLE_PKG", xmlFileName));
    }

    // One existence summary is printed after all packages of the file, not one per package.
    printSummaryMessageForVerifyingPackageExistence();
  }

  /**
   * Generates the DBRM for the set isolation level, or one per isolation
   * level if none is set.
   *
   * @param artifactOptionsSet
   * @throws FileNotFoundException
   * @throws IOException
   * @throws SQLException
   */
  private void invokeDBRMGenerator(ArtifactOptionsSet artifactOptionsSet) throws FileNotFoundException, IOException, SQLException {
    // Bind properties are built here only to read the isolation level, with ddlPkg false so the
    // DDL defaults are not applied. setupBindProps also sets the isolation flag tested below when
    // an isolation option was given, so this call must come first.
    Properties bindProps = setupBindProps(artifactOptionsSet, false);

    DBRMGenerator dbrmGenerator = new DBRMGenerator(printWriter_);

    if (bindMetaDataInfo_.isIsolationSet()) {
      Integer isolationLevel = Integer.parseInt(bindProps.getProperty("isolationLevel"));
      dbrmGenerator.generateDBRM(bindMetaDataInfo_, artifactOptionsSet, isolationLevel.intValue());
    } else {
      // Without an isolation level, one DBRM is generated for each level from 1 to 4, matching the
      // four isolation-suffixed packages of a bind.
      for (int isolationLevel = 1; isolationLevel <= 4; isolationLevel++) {
        bindProps.put("isolationLevel", "" + isolationLevel);
        dbrmGenerator.generateDBRM(bindMetaDataInfo_, artifactOptionsSet, isolationLevel);
      }
    }
  }

  /**
   * Binds the statement sets of a pureQueryXML file that is read statement
   * set by statement set.
   *
   * @param artifactOptionsSet
   * @param xmlReader
   * @param generateDBRM
   */
  public void runBindStatementDescriptors(ArtifactOptionsSet artifactOptionsSet, PDQXmlReader xmlReader, boolean generateDBRM) {
    List pdqXmlStatementSets = xmlReader.getPDQXml().getStatementSets();
    DB2Connection db2Connection = null;
    String xmlFileName = bindMetaDataInfo_.getXmlFileName();
    // Optional package filter: when set, only statement sets whose package name equals it exactly,
    // case included, are considered.
    String requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
    boolean foundRequestedBasePackageName = false;
    boolean foundBindablePackage = false;
    try {
      db2Connection = bindMetaDataInfo_.getDB2ConnectionForBindAndUnsetAutoCommit(artifactOptionsSet);
      // The input count includes every statement set in the file, also those the filter skips.
      bindMetaDataInfo_.setNumInputPackages(pdqXmlStatementSets.size());
      for (Iterator i = pdqXmlStatementSets.iterator(); i.hasNext(); ) {
        PDQXmlStatementSet pdqXmlStatementSet = (PDQXmlStatementSet) i.next();
        PDQXmlPackage pdqXmlPackage = pdqXmlStatementSet.getPackage();
        // Sets of other packages are skipped silently. Each match records that the requested
        // package was found; with no filter, every set counts as a match.
        if (null != requestedBasePackageName &&
            !(requestedBasePackageName.equals(pdqXmlPackage.getPackageName()))) {
          continue;
        } else {
          foundRequestedBasePackageName = true;
          bindMetaDataInfo_.foundRequestedBasePackageName(true);
        }
        // Each considered package lands in exactly one list: bindable with statements (bound or
        // sent to DBRM), bindable without statements to bind, or not bindable. printShowDetails
        // prints these lists.
        if (pdqXmlPackage.isBindable()) {
          foundBindablePackage = true;
          bindMetaDataInfo_.setMetaData(pdqXmlStatementSet, db2Connection);
          if (bindMetaDataInfo_.packageContainsStatementsToBind()) {
            bindMetaDataInfo_.addBindableRootPackageName(pdqXmlPackage.getPackageName());
            // The condition reduces to generateDBRM being on with no grantOptions, the same rule
            // as the other paths.
            if (generateDBRM && (!generateDBRM || !artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.GRANT_OPTIONS))) {
              invokeDBRMGenerator(artifactOptionsSet);
            } else {
              processBindStatements(artifactOptionsSet, db2Connection);
            }
          } else {
            bindMetaDataInfo_.addPackageWithNoBindableStatements(pdqXmlPackage.getPackageName());
          }
        } else {
          bindMetaDataInfo_.addNotBindablePackage(pdqXmlPackage.getPackageName());
        }
      } //end for

      // The filter outcome is turned into warnings or a failure only after the loop, once the
      // flags reflect every statement set.
      addErrorsAndWarningsFromBind(bindMetaDataInfo_, xmlFileName, requestedBasePackageName, foundBindablePackage, foundRequestedBasePackageName);
      printSummaryMessageForVerifyingPackageExistence();

      // The success path commits and releases the connection itself; the catch below releases it
      // after its rollback.
      bindMetaDataInfo_.commitIfUserAllowsCommits(db2Connection);
      bindMetaDataInfo_.cleanupDB2Connection(db2Connection);

    } catch (Exception e) {
      e.getMessage();
      // Every exception, DataRuntimeExceptions from option checks included, is wrapped here with
      // the XML file name.
      DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_BIND_FAILX", xmlFileName), e, 10306);
      try {
        bindMetaDataInfo_.rollbackIfUserAllowsRollbacks(db2Connection);
      } catch (SQLException sqle) {
        ; // do nothing...we're about to throw an exception anyway
      } finally {
        bindMetaDataInfo_.cleanupDB2Connection(db2Connection);
      } // end of try/catch/finally.
      throw dre;
    }
  } // end of runBindStatementDescriptors()


  /**
   * Outcome table: a requested package absent from the file gives FAILURE. A requested package
   * that is present but not bindable, or no bindable package at all when no filter is given, gives
   * COMPLETED_WITH_WARNINGS. In every other case the result type is left as the binds set it.
   */
  protected static void addErrorsAndWarningsFromBind(BindMetaDataInfo bindMetaDataInfo, String pureQueryXmlFileName, String requestedBasePackageName, boolean foundBindablePackage, boolean foundRequestedBasePackageName) {
    if (null != requestedBasePackageName) {
      if (!foundRequestedBasePackageName) {
        bindMetaDataInfo.setUtilityResultType(UtilityResultType.FAILURE, Messages.getText("ERR_PACKAGE_NOT_FOUND", pureQueryXmlFileName, "package", "name", requestedBasePackageName));
      } else if (!foundBindablePackage) {
        bindMetaDataInfo.setUtilityResultType(UtilityResultType.COMPLETED_WITH_WARNINGS, Messages.getText("ERR_PACKAGE_NOT_BINDABLE", requestedBasePackageName, pureQueryXmlFileName, "isBindable", "package", "true"));
      }
    } else if (!foundBindablePackage) {
      bindMetaDataInfo.setUtilityResultType(UtilityResultType.COMPLETED_WITH_WARNINGS, Messages.getText("ERR_NO_PACKAGES_BINDABLE", pureQueryXmlFileName, "isBindable", "package", "true"));
    }
  }


  /**
   * When true, a package that already exists with the same collection, name, consistency token and
   * version is skipped instead of rebound.
   */
  private boolean isSkipExistingPackage(ArtifactOptionsSet artifactOptionsSet) {
    return artifactOptionsSet.getOptionValueBoolean(PossibleArgs.BIND_DIFF_ONLY);
  }


  /**
   * Checks by issuing a query against the catalog whether the package exists.
   * The matching keywords to the packages are collection name, package name,
   * consistency token and package version (if it's provided).
   * @param con
   * @param collection
   * @param packageName
   * @param packageVersion
   * @param consistencyToken
   * @return boolean Either true (exists) or false (doesn't exist).
   * @throws SQLException
   */
  private boolean isExistingPackage(Connection con, String collection, String packageName, String packageVersion, byte[] consistencyToken) throws SQLException {
    // The catalog query is chosen by the prefix of the server's product version: DSN uses
    // SYSIBM.SYSPACKAGE, SQL uses SYSCAT.PACKAGES and QSQ uses QSYS2.SYSPACKAGE. Any other prefix
    // runs no query, and the package is reported as missing.
    String databaseVersion = con.getMetaData().getDatabaseProductVersion();

    String catalog = null;
    String sql = null;
    if (databaseVersion.startsWith("DSN")) {
      // A null package version matches only packages stored with an empty version.
      if (packageVersion != null) {
        sql = "select name, char(bindtime), isolation from sysibm.syspackage where collid=? and name=? and contoken=? and version=?";
      } else {
        sql = "select name, char(bindtime), isolation from sysibm.syspackage where collid=? and name=? and contoken=? and version=''";
      }
    } else if (databaseVersion.startsWith("SQL")) {
      if (packageVersion != null) {
        sql = "select PKGNAME, CHAR(LAST_BIND_TIME), ISOLATION from SYSCAT.PACKAGES WHERE PKGSCHEMA=? and PKGNAME=? and UNIQUE_ID=? and PKGVERSION=?";
      } else {
        sql = "select PKGNAME, CHAR(LAST_BIND_TIME), ISOLATION from SYSCAT.PACKAGES WHERE PKGSCHEMA=? and PKGNAME=? and UNIQUE_ID=? and PKGVERSION=''";
      }
    } else if (databaseVersion.startsWith("QSQ")) {
      sql = "select PACKAGE_NAME, CHAR(CREATION_TIMESTAMP), ISOLATION from QSYS2.SYSPACKAGE where PACKAGE_SCHEMA=? and PACKAGE_NAME=? and CONSISTENCY_TOKEN=?";
      // The QSQ query has no version parameter, so a fourth parameter, when present, is the
      // catalog. Clearing packageVersion keeps the version binding below from also targeting that
      // position.
      packageVersion = null; // the package version is not used for IBM i
      catalog = con.getCatalog();
      if (catalog != null)
      {
        sql += " and PACKAGE_CATALOG=?";
      }
    }

    if (sql != null) {
      PreparedStatement stmt = con.prepareStatement(sql);
      try {
        stmt.setString(1, collection);
        stmt.setString(2, packageName);
        stmt.setBytes(3, consistencyToken);

        // Parameters 1 to 3 are always collection, name and consistency token. A fourth is either
        // the version or, for QSQ only, the catalog, never both.
        if (packageVersion != null) {
          stmt.setString(4, packageVersion);
        }
        if (catalog != null)
        {
            stmt.setString(4, catalog);
        }
        ResultSet rs = stmt.executeQuery();
        try {
          // A found row records its bind time and isolation for the DETAIL output of
          // verifyPackages. A miss clears both, so values from an earlier package are not shown.
          if (rs.next()) {
            bindMetaDataInfo_.setPkgCreationTime(rs.getTimestamp(2));
            bindMetaDataInfo_.setIsolationFromPackage(rs.getString(3));
            return true;
          } else {
            bindMetaDataInfo_.setPkgCreationTime(null);
            bindMetaDataInfo_.setIsolationFromPackage(null);
            return false;
          }
        } finally {
          rs.close();
        }
      } finally {
        stmt.close();
      }
    }
    return false;
  }


  /**
   * Processes the statements meta data information such as package name,
   * section numbers, host variable information, statement to package name
   * mapping, statement to Locators mapping etc.
   * If an isolation level is set, the package is bound with that level only;
   * otherwise it is bound once for each of the four isolation levels.
   *
   * @param artifactOptionsSet      Container for all the command line options
   * @param bindConn                The connection used internally for binding, never exposed to the user.
   * @throws SQLException           If a database error occurs
   */
  private void processBindStatements(ArtifactOptionsSet artifactOptionsSet, DB2Connection bindConn)
      throws SQLException {
    // set consistency token
    byte[] consistencyToken = bindMetaDataInfo_.getConsistencyToken();
    String rootPkgName = bindMetaDataInfo_.getRootPkgName();

    // use rootPkgName
    if (null == rootPkgName || rootPkgName.length() == 0) {
      // Package names are built from this root, so a null or empty root stops the bind with
      // ERR_BIND_PACKAGENAME before anything is bound.
      throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_BIND_PACKAGENAME", rootPkgName), null, 10391);
    }

    int[] bindSectionNum = bindMetaDataInfo_.getBindSectionNum();
    String[] bindStatements = bindMetaDataInfo_.getBindStatements();

    // Bind properties are rebuilt from the bind options for each package. For a DDL-only package,
    // setupBindProps relaxes the object existence check.
    Properties bindProps = setupBindProps(artifactOptionsSet, bindMetaDataInfo_.getIsDDLPackage());
    String collectionName = bindMetaDataInfo_.getCollectionNameToUse();
    // Throws here when grantOptions and generateDBRM are combined. Otherwise it stores the grantee
    // list that createAndExecuteGrantStatements uses after each successful package.
    setUpGrantOptions(bindMetaDataInfo_, artifactOptionsSet);
    boolean skipExisting = isSkipExistingPackage(artifactOptionsSet);

    PossibleArgs.PredefinedOptionValues verifyPkgOption = verifyOptionUsedToCheckPackage(artifactOptionsSet);
    if (verifyPkgOption != null) {
      bindMetaDataInfo_.setVerifyIfPackageExists(true);
    }

    List<String> bindableTrueStatementsNotBound = bindMetaDataInfo_.getBindableTrueStatementsNotBound();
    // Statements marked isBindable true that will not be bound are listed once, numbered from 1,
    // before any package is bound.
    if (null != bindableTrueStatementsNotBound && 0 < bindableTrueStatementsNotBound.size()) {
      StringBuilder message =
        new StringBuilder(Messages.getText("WARN_ISBINDABLE_TRUE_NOT_BOUND_LIST_SQL", "isBindable", "true"));
      for (int ii = 0; ii < bindableTrueStatementsNotBound.size(); ii++) {
        message.append('\n').append('(').append(ii + 1).append(')').append(' ');
        message.append(bindableTrueStatementsNotBound.get(ii));
      }
      message.append('\n');
      printMessageLineAndLog(message.toString());
    }

    // Bind more than one package
    DB2Binder db2Binder = new DB2Binder();
    boolean continueCommitCommentAndGrant = true;
    int startIsolationLevel, endIsolationLevel;
    // check and bind with single isolation level
    if (bindMetaDataInfo_.isIsolationSet()) {
      startIsolationLevel = Integer.parseInt(bindProps.getProperty("isolationLevel"));
      endIsolationLevel = startIsolationLevel;
      // bind with all the four isolation levels otherwise
    } else {
      startIsolationLevel = 1;
      endIsolationLevel = 4;
    }
    //bind the packages with isolation level suffixes
    List<String> packageGroup = new ArrayList<String>();
    for (int isolationLevel = startIsolationLevel; isolationLevel <= endIsolationLevel; isolationLevel++) {
      // The level is written into bindProps before each bind, so DB2Binder binds this package at
      // that level.
      bindProps.put("isolationLevel", "" + isolationLevel);

      continueCommitCommentAndGrant = true;
      // Warnings are cleared per package, so getWarnings after the bind reports only this
      // package's warnings.
      bindConn.clearWarnings();
      // With single bind isolation the root name is used without a numeric suffix, so there is one
      // package name.
      if (bindMetaDataInfo_.isForceSingleBindIsolation()) {
        bindMetaDataInfo_.setPackageName(rootPkgName);
      } else {
        bindMetaDataInfo_.setPackageName(rootPkgName + isolationLevel);
      }

      SQLException excpSql = null;

      // Three exclusive modes. verifyPackages only checks existence and binds nothing.
      // bindDiffOnly skips packages that already exist. Otherwise the package is bound.
      if (bindMetaDataInfo_.isVerifyIfPackageExists()) {

        if (!isExistingPackage(bindConn,
                               collectionName, bindMetaDataInfo_.getPackageName(), bindMetaDataInfo_.getPackageVersion(), consistencyToken)) {
          bindMetaDataInfo_.incrementCountForPackagesThatDoNotExist();
          // A blank line precedes the first package of the group, separating this listing from
          // earlier output.
          if (isolationLevel == startIsolationLevel) { // first occurrence of non
            printMessageLineAndLog("");                // existing package
          }
          // The package name plus its version (if provided) does not exists
          printMessageLineAndLog(Messages.getText("MSG_VERIFY_PKG_PACKAGE_DOES_NOT_EXIST", collectionName + "." + bindMetaDataInfo_.getPackageName(), "0x" + StatementDescriptorImpl.timestampBytesToString(consistencyToken) + "L"));
        } else {
          // DETAIL prints name, consistency token, bind time and isolation; the last two were
          // recorded by isExistingPackage for this package.
          if (PossibleArgs.PredefinedOptionValues.DETAIL == verifyPkgOption) {
            if (isolationLevel == startIsolationLevel) { // first package of the group
              printMessageLineAndLog("");
            }
            // The package exists, check if we need to show more info
            printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_PACKAGENAME", collectionName + "." + bindMetaDataInfo_.getPackageName()));
            printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_CONSISTENCYTOKEN", StatementDescriptorImpl.timestampBytesToString(consistencyToken)));
            printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_BINDTIMESTAMP", bindMetaDataInfo_.getPkgCreationTime()));
            printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_ISOLATION", bindMetaDataInfo_.getIsolationFromPackage()));
            if (isolationLevel != endIsolationLevel) {
              printMessageLineAndLog("");              // prepare for another existing package
            }
          }
          bindMetaDataInfo_.incrementCountForPackagesThatExist();
        }

        // For bindDiff option
      } else if (skipExisting && isExistingPackage(bindConn,
                                                   collectionName, bindMetaDataInfo_.getPackageName(), bindMetaDataInfo_.getPackageVersion(), consistencyToken)) {

        // skip binding this package and give a warning that it has been skipped.
        WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_SKIPPED_PACKAGE", (collectionName + "." + bindMetaDataInfo_.getPackageName())), 10528, getClass(), "processBindStatements (ArtifactOptionsSet artifactOptionsSet, String implClassName, DB2Connection bindConn)");
        // The skipped name is collected and printed later by printSkippedPackages; the warning
        // itself goes only to the log.
        bindMetaDataInfo_.addSkippedPackages(collectionName + "." + bindMetaDataInfo_.getPackageName());
      } else {

        ToolsLogger.getLogger().log(Level.FINER, "binding: " + bindProps + " collectionName: " + collectionName + " pkgName: " + bindMetaDataInfo_.getPackageName() + " consistencyToken: " + StatementDescriptorImpl.timestampBytesToString(consistencyToken) + " packageVersion: " + bindMetaDataInfo_.getPackageVersion() + " sections: " + Arrays.toString(bindSectionNum) + " statements: " + Arrays.toString(bindStatements));
        try {
          // A bind SQLException is kept rather than thrown, so warnings can still be gathered and
          // the SQLERROR setting can decide whether this package is kept.
          db2Binder.bindPackage(collectionName, bindMetaDataInfo_.getPackageName(), consistencyToken, bindMetaDataInfo_.getPackageVersion(), bindProps, bindSectionNum, bindStatements, bindMetaDataInfo_.getHostVariableInfo(), bindConn);
        } catch (SQLException sqle) {
          excpSql = sqle;
        }

        // If there are warnings, print
        SQLWarning sqlw = bindConn.getWarnings();

        String sqlerror = bindProps.getProperty("bindPackageCreationControl");

        // SQLERROR CHECK never keeps a package, even a clean one; it is rolled back below.
        if (sqlerror != null && sqlerror.equalsIgnoreCase(BIND_CHECK_ONLY)) {
          continueCommitCommentAndGrant = false; // will rollback package
        }

        if (excpSql != null || sqlw != null) {
          // The helper prints everything. It returns true when the error certainly stopped package
          // creation: BGNBND, ENDBND, or an exception without bind diagnostics.
          boolean exceptionPreventedPackageCreation = printBindExceptionsAndWarnings_andCheckExceptionType(excpSql, sqlw);
          /* If we get an exception but we don't get a DB2Diagnosable
             we do not know for sure if the package was created.  In that
             case if -sqlerror continue is requested we fall back to the old
             behavior of keeping going and moving to the next package.
           */

          if (excpSql != null) {
            // With SQLERROR CONTINUE and only statement-level errors, the package counts as
            // created: the result becomes warnings and the package is committed below. Otherwise
            // the package is rolled back and the result becomes COMPLETED_WITH_ERRORS.
            if (!exceptionPreventedPackageCreation && BIND_ERRORS_ALLOWED.equalsIgnoreCase(sqlerror)) {
              bindMetaDataInfo_.setUtilityResultType(UtilityResultType.COMPLETED_WITH_WARNINGS, Messages.getText("MSG_NOT_BOUND_SQLERROR_CONTINUE_ARTIFACTLEVEL"));
            } else {
              continueCommitCommentAndGrant = false;
              bindMetaDataInfo_.setUtilityResultType(UtilityResultType.COMPLETED_WITH_ERRORS, null);
            }
          }
          // Warnings alone lower the result but never stop the commit.
          if (sqlw != null) {
            bindMetaDataInfo_.setUtilityResultType(UtilityResultType.COMPLETED_WITH_WARNINGS, null);
            WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_BIND_WARNING_PACKAGELEVEL", bindMetaDataInfo_.getPackageName()), 10527, getClass(), "processBindStatements (ArtifactOptionsSet, String,DB2Connection)");
          }
        }

        // On success the package is reported and committed. COMMENT ON and GRANT then run with
        // auto-commit turned on where commits are allowed, so each statement commits at once.
        // Auto-commit is turned off again in finally for the next package.
        if (continueCommitCommentAndGrant) {
          printMessageLineAndLog(Messages.getText("MSG_BIND_PCK", bindMetaDataInfo_.getPackageName(), bindMetaDataInfo_.checkNumericLevelAndReturnIsolation(isolationLevel)));
          if (showDetails_) {
            packageGroup.add(bindMetaDataInfo_.getPackageName());
            // The showDetails summary covers the whole group and is printed once, with the last
            // level.
            if (isolationLevel == endIsolationLevel) {
              printMessageLineAndLog(getShowDetailsPackageSummary(bindProps, artifactOptionsSet, packageGroup));
            }
          }
          //commit the bind of the package
          bindMetaDataInfo_.commitIfUserAllowsCommits(bindConn);
          // Issue a comment on package
          try {
            bindMetaDataInfo_.setAutoCommitIfUserAllowsCommits(bindConn, true);
            tryCommentOnPackage(bindConn, artifactOptionsSet.getArtifactName());
            createAndExecuteGrantStatements(bindConn);
          } finally {
            bindMetaDataInfo_.setAutoCommitIfUserAllowsCommits(bindConn, false);
          }
          ToolsLogger.getLogger().log(Level.FINER, "bind completed successfully for " + bindMetaDataInfo_.getPackageName());
        } //end if continueCommitCommentAndGrant
        else {
          //rollback the bind of a particular isolation suffixed package
          bindMetaDataInfo_.rollbackIfUserAllowsRollbacks(bindConn);
          // After the rollback, SQLERROR CHECK gets its own message because the package was only
          // checked. Other failures print package, isolation and bind options when showDetails is
          // on, and just the package name otherwise.
          if (BIND_CHECK_ONLY.equalsIgnoreCase(sqlerror)) {
            // the package is not bound with SQLERROR CHECK
            printMessageLineAndLog(Messages.getText("MSG_NOT_BOUND_SQLERROR_CHECK_PACKAGELEVEL", bindMetaDataInfo_.getPackageName()));
          } else {
            if (showDetails_) {
              if (artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.BIND_OPTIONS, true) != null) {
                printMessageLineAndLog(Messages.getText("ERR_BIND_FAIL3", bindMetaDataInfo_.getPackageName(), bindMetaDataInfo_.checkNumericLevelAndReturnIsolation(isolationLevel), artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.BIND_OPTIONS, true)));
              } else {
                printMessageLineAndLog(Messages.getText("ERR_BIND_FAIL4", bindMetaDataInfo_.getPackageName(), bindMetaDataInfo_.checkNumericLevelAndReturnIsolation(isolationLevel)));
              }
            } else {
              printMessageLineAndLog(Messages.getText("ERR_BIND_FAIL", bindMetaDataInfo_.getPackageName()));
            }
            // The full failure text, bind options included, is always logged at FINER.
            ToolsLogger.getLogger().log(Level.FINER, Messages.getText("ERR_BIND_FAIL3", bindMetaDataInfo_.getPackageName(), artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.BIND_OPTIONS, true)));
          }
        } //end else
      } // end of big else.
    } //end of for
  }

  /**
   * Builds the indented showDetails summary. A group line appears only when more than one package
   * was bound, e.g. four levels list four names. Statement counts follow, with extra parts only
   * for non-zero DDL, isBindable false and not-bound counts, for given bind options, and for the
   * special register grouping.
   */
  private String getShowDetailsPackageSummary(Properties bindProps, ArtifactOptionsSet artifactOptionsSet, List<String> packageGroup) {
    StringBuilder sb = new StringBuilder();
    if (packageGroup.size() > 1) {
      sb.append("   " + Messages.getText("MSG_PCKG_GROUP_BOUND", Integer.valueOf(packageGroup.size()), packageGroup) + "\n");
    }
    sb.append("   " + Messages.getText("MSG_INPUT_AND_BOUND", Integer.valueOf(bindMetaDataInfo_.getNumInputStatements()), Integer.valueOf(bindMetaDataInfo_.getNumBindStatements())));
    if (bindMetaDataInfo_.getNumDDLStatements() != 0) {
      sb.append(Messages.getText("MSG_NUM_DDL_STMTS", Integer.valueOf(bindMetaDataInfo_.getNumDDLStatements())));
    }
    if (bindMetaDataInfo_.getNumBindableFalseStatements() != 0) {
      sb.append(Messages.getText("MSG_BIND_FALSE_SMTS", Integer.valueOf(bindMetaDataInfo_.getNumBindableFalseStatements())));
    }
    if (0 < bindMetaDataInfo_.getNumBindableTrueStatementsNotBound()) {
      sb.append(Messages.getText("MSG_BIND_TRUE_STMTS_NOT_BOUND", "isBindable", "true", Integer.valueOf(bindMetaDataInfo_.getNumBindableTrueStatementsNotBound())));
    }
    if (artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.BIND_OPTIONS, true) != null) {
      sb.append(Messages.getText("MSG_BIND_OPTIONS", artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.BIND_OPTIONS, true)));
    }
    if (bindMetaDataInfo_.getGroupBySpecialRegister() != null) {
      String grpBySpecialReg = bindMetaDataInfo_.getGroupBySpecialRegister();
      // Two marker values select fixed messages; any other value is a single special register
      // setting, shown through getSpecialRegisterString.
      if (grpBySpecialReg.equals("NO_SRINFO")) {
        sb.append("\n   " + Messages.getText("MSG_SR_GROUPED_BY_EMPTY_SPECIAL_REGISTER"));
      } else if (grpBySpecialReg.equals("MULTI_SRINFO")) {
        sb.append("\n   " + Messages.getText("MSG_SR_GROUPED_BY_MULTIPLE_SPECIAL_REGISTER"));
      } else {
        sb.append("\n   " + Messages.getText("MSG_SR_GROUPED_BY_SINGLE_SPECIAL_REGISTER", bindMetaDataInfo_.getSpecialRegisterString()));
      }
    }
    return sb.toString();
  }

  /**
   * Prefixes SQL text with its locator, e.g. ("L1", "SELECT 1") gives "ID L1 : SELECT 1". A null
   * or empty id leaves the text unchanged. Used for the statement text attached to bind
   * diagnostics.
   */
  public static String appendSQLID(String sqlID, String sql) {
    String appendedSQL = sql;

    if (null != sqlID && sqlID.length() > 0) {
      appendedSQL = "ID " + sqlID + " : " + sql;
    }

    return appendedSQL;
  }

  /**
   * Sets the BindOptions, if available, else sets up the defaults for the bind.
   *
   * @param artifactOptionsSet      Container for all the command line options
   * @param ddlPkg                  Whether the package contains DDL statements only
   * @return Properties             Set of bind options
   */
  private Properties setupBindProps(ArtifactOptionsSet artifactOptionsSet, boolean ddlPkg) {
    // Bind properties
    Properties bindProps = null;

    String bindOptionString = bindMetaDataInfo_.getBindOptionsStringToUse(artifactOptionsSet);

    bindProps = setupBindOptions(bindOptionString);
    //Set the bindObjectExistenceRequired property to be false if the package contains DDL Statements only
    if (ddlPkg) {
      // DDL-only packages are bound with object existence not required. They default to SQLERROR
      // CONTINUE unless the bind options chose another SQLERROR.
      bindProps.put("bindObjectExistenceRequired", "false");
      if (!bindProps.containsKey("bindPackageCreationControl"))
        bindProps.put("bindPackageCreationControl", BIND_ERRORS_ALLOWED);
    }

    // If the isolation level was set in the bind options, need to get it before it gets over written
    String isolationLevelfromBindOptions = bindProps.getProperty("isolationLevel");
    // The ISOLATION bind option value is captured before the command line value overwrites the
    // same property, because both are needed to detect that the level was given twice.
    int isolationLevelfromCommandLine = -1;
    PossibleArgs.PredefinedOptionValues testCmdLineIsolationLevel = artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.ISOLATION_LEVEL);
    // A command line isolation is converted to its numeric level, stored as isolationLevel and
    // flagged as set, which makes processBindStatements bind a single package.
    if (testCmdLineIsolationLevel != null) {
      isolationLevelfromCommandLine = bindMetaDataInfo_.checkIsolationLevelOptionReturnNumericLevel(testCmdLineIsolationLevel);
      bindProps.put("isolationLevel", Integer.toString(isolationLevelfromCommandLine));
      bindMetaDataInfo_.setIsolation(true);
    }
    //Throw an error if the user specifies the isolation options in both the -isolation command line flag as well as a part of the
    //-bindOptions input. Not a supported combination
    if (isolationLevelfromBindOptions != null && isolationLevelfromCommandLine != -1) {
      // Giving the level both ways is rejected, even when the two values agree.
      throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_BIND_ISO", artifactOptionsSet.getArtifactName(), PossibleArgs.ISOLATION_LEVEL, PossibleArgs.BIND_OPTIONS), null, 10286);
    }
    // Single bind isolation needs an explicit level from one of the two sources, since its
    // unsuffixed package name cannot tell levels apart.
    if (bindMetaDataInfo_.isForceSingleBindIsolation() && isolationLevelfromBindOptions == null && isolationLevelfromCommandLine == -1) {
      throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_SINGLE_ISOLATION_NO_ISOLATION_LEVEL"), null, 10679);
    }
    return bindProps;
  }


  private void setUpGrantOptions(BindMetaDataInfo bindMetaDataInfo, ArtifactOptionsSet artifactOptionsSet) {
    // grantOptions cannot be combined with generateDBRM, since no package is created to grant on.
    if (artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.GRANT_OPTIONS) && artifactOptionsSet.getOptionValueBoolean(PossibleArgs.GENERATE_DBRM)) {
      throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_GRANT_OPTION_COMBINATION", "-generateDBRM"), null, 10511);
    } else {
      bindMetaDataInfo.setGrantOptionsList(artifactOptionsSet.getOptionValueGrantAndRevokeUsernames(PossibleArgs.GRANT_OPTIONS));
    }
  }

  /**
   * Runs only where bindMetaDataInfo_ reports COMMENT ON PACKAGE support. The comment names the
   * origin: the XML file when one is recorded, otherwise the given artifact name plus ".java". A
   * non-blank package version adds a VERSION clause, e.g. COMMENT ON PACKAGE "COLL"."PKG1" VERSION
   * "V1" IS '...'.
   */
  private void tryCommentOnPackage(DB2Connection bindConn, String implClassName) {
    if (bindMetaDataInfo_.supportsCommentOnPackage()) {
      String xmlFileName = bindMetaDataInfo_.getXmlFileName();

      Statement cmntStmt = null;
      try {
        if (xmlFileName != null) {

          cmntStmt = bindConn.createStatement();
          String packageVersion = bindMetaDataInfo_.getPackageVersion();
          if (packageVersion != null && packageVersion.trim().length() > 0) {
            String sql =
              "COMMENT ON PACKAGE \"" + bindMetaDataInfo_.getCollectionNameToUse() + "\".\"" + bindMetaDataInfo_.getPackageName() + "\" VERSION \"" + packageVersion + "\" IS 'Package Origin: XML descriptor " + xmlFileName + "'";
            ToolsLogger.getLogger().log(Level.FINER, "SQL: " + sql);
            cmntStmt.executeUpdate(sql);
          } else {
            String sql = "COMMENT ON PACKAGE \"" + bindMetaDataInfo_.getCollectionNameToUse() + "\".\"" + bindMetaDataInfo_.getPackageName() + "\" IS 'Package Origin: XML descriptor " +
                         xmlFileName + "'";
            ToolsLogger.getLogger().log(Level.FINER, "SQL: " + sql);
            cmntStmt.executeUpdate(sql);
          }
        } else {
          cmntStmt = bindConn.createStatement();
          String packageVersion = bindMetaDataInfo_.getPackageVersion();
          if (packageVersion != null && packageVersion.trim().length() > 0) {
            cmntStmt.executeUpdate("COMMENT ON PACKAGE \"" + bindMetaDataInfo_.getCollectionNameToUse() + "\".\"" + bindMetaDataInfo_.getPackageName() + "\" VERSION \"" + packageVersion + "\" IS 'Package Origin: Java Program " + implClassName + ".java'");
          } else {
            cmntStmt.executeUpdate("COMMENT ON PACKAGE \"" + bindMetaDataInfo_.getCollectionNameToUse() + "\".\"" + bindMetaDataInfo_.getPackageName() + "\" IS 'Package Origin: Java Program " + implClassName + ".java'");
          }
        }
      } catch (SQLException s) {
        // A failed comment only lowers the result to warnings and is printed and logged; the bind
        // of the package stands.
        bindMetaDataInfo_.setUtilityResultType(UtilityResultType.COMPLETED_WITH_WARNINGS, Messages.getText("MSG_COMMENT_ON_PACKAGE_EXCEPTION_STATEMENTSETLEVEL"));
        printMessageLineAndLog(Messages.getText("MSG_COMMENT_ON_PACKAGE_EXCEPTION_PACKAGELEVEL", bindMetaDataInfo_.getPackageName(), s.getMessage()));
        WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_COMMENT_ON_PACKAGE_EXCEPTION_PACKAGELEVEL", bindMetaDataInfo_.getPackageName(), s.getMessage()), 10293, getClass(), "tryCommentOnPackage (Connection, String)");
        ToolsLogger.getLogger().log(Level.WARNING, "For the package \"" + bindMetaDataInfo_.getPackageName() + "\", an exception or warning occurred while the StaticBinder " + "utility was attempting to perform a \"COMMENT ON PACKAGE\" operation.", s);
      } finally {
        try {
          if (null != cmntStmt) {
            cmntStmt.close();
          }
        } catch (SQLException sqle) {
          ; // do nothing
        }
      }
    } //end if
  }

  /**
   * Records each option key the first time it appears and throws ERR_REPEATED_BIND_OPTION on a
   * second, e.g. "QUALIFIER A QUALIFIER B" fails at the second QUALIFIER. Keys are compared
   * exactly as passed, and callers pass upper-case names.
   */
  private void checkIfBindOptionAlreadySpecified(Object bindOptionKey, Object keyValue, Map<Object, Object> userBindOptionMap) {
    if (bindOptionKey != null) {
      if (userBindOptionMap.containsKey(bindOptionKey)) {
        throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_REPEATED_BIND_OPTION", bindOptionKey), null, 11048);
      } else {
        userBindOptionMap.put(bindOptionKey, keyValue);
      }
    }
  }

  /**
   * Parses the bindoption parameter passed by the user and setups a Properties
   * object with the parsed values.
   *
   * @param bindOptionString        String containing the options the user wants to bind the package with
   * @return                        Properties object with the parsed bind options
   */
  public Properties setupBindOptions(String bindOptionString) {
    // Whitespace and parentheses both separate tokens, so "BLOCKING(ALL)" and "BLOCKING ALL" parse
    // alike. Each recognised option consumes its value tokens and is mapped to a DB2Binder
    // property. Unknown options are stored upper case under their own name. Flags on
    // bindMetaDataInfo_ (isolation, query block protocol, object existence, collection) are set as
    // a side effect.
    Properties bindOptions = new Properties();
    Map<Object, Object> userBindOptionMap = new HashMap<Object, Object>();

    // set default option
    bindOptions.put("bindObjectExistenceRequired", "true");
    bindOptions.put("packageAuthorizationRules", "1");
    bindOptions.put("dateFormat", "0");
    bindOptions.put("queryBlockProtocol", "1");
    bindOptions.put("timeFormat", "0");

    if (null != bindOptionString) {

      StringTokenizer options = new StringTokenizer(bindOptionString, "\t\n\r ()");

      // False only after ACTION REPLACE has read one token ahead that was not REPLVER; the next
      // iteration then reuses that token instead of reading a new one.
      boolean tokenUsed = true;

      String token = null;

      String genericValue = null;

      while (options.hasMoreElements()) {

        if (tokenUsed) {
          token = options.nextToken();
        } else {

          // the token was already read ahead after ACTION REPLACE
          tokenUsed = true;
        }

        // UNAMBIG, ALL and NO map to queryBlockProtocol values 0, 1 and 2. CURRENTDATA writes the
        // same property, so whichever of the two comes later wins.
        if (token.equalsIgnoreCase("BLOCKING")) {

          checkForMoreTokens(options);

          token = options.nextToken();

          if (token.equalsIgnoreCase("UNAMBIG")) {
            bindOptions.put("queryBlockProtocol", Integer.valueOf(0));
            bindMetaDataInfo_.setQueryBlockProtocolSet(true);
          } else if (token.equalsIgnoreCase("ALL")) {
            bindOptions.put("queryBlockProtocol", "1");
            bindMetaDataInfo_.setQueryBlockProtocolSet(true);
          } else if (token.equalsIgnoreCase("NO")) {
            bindOptions.put("queryBlockProtocol", "2");
            bindMetaDataInfo_.setQueryBlockProtocolSet(true);
          } else {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), null, 10065);
          }
          checkIfBindOptionAlreadySpecified("BLOCKING", token, userBindOptionMap);
        } // BLOCKING
        else if (token.equalsIgnoreCase("DEC")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          short dec = -1;

          try {
            // DEC must fit a short, e.g. "31"; "abc" or "40000" fails with ERR_UNREC_OPTVAL.
            dec = Short.parseShort(token);

          } catch (NumberFormatException ne) {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), ne, 10066);
          }

          bindOptions.put(
            "decimalPrecision",
            "" + dec);
          checkIfBindOptionAlreadySpecified("DEC", token, userBindOptionMap);
        } // DEC
        else if (token.equalsIgnoreCase("COLLECTION")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          // COLLECTION is not a bind property. It goes to bindMetaDataInfo_, whose
          // getCollectionNameToUse supplies the collection for binding, catalog checks, comments
          // and grants.
          bindMetaDataInfo_.setCollectionNameFromBindOptionsString(token);
          checkIfBindOptionAlreadySpecified("COLLECTION", token, userBindOptionMap);
        } // COLLECTION
        else if (token.equalsIgnoreCase("DEGREE")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          // ANY becomes -1. Otherwise an integer such as "4" is stored as given, and a non-integer
          // such as "x" fails.
          if (token.equalsIgnoreCase("ANY")) {
            bindOptions.put("degreeIOParallelism", "-1");
          }
          else {
            int degree = 1;
            try {
              degree = new Integer(token);

            }
            catch (NumberFormatException ex) {
              throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), ex, 10067);
            }

            bindOptions.put(
              "degreeIOParallelism",
              "" + degree
              );
          }
          checkIfBindOptionAlreadySpecified("DEGREE", token, userBindOptionMap);
        } // DEGREE
        else if (token.equalsIgnoreCase("EXPLAIN")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          // YES, ALL, REOPT and NO map to explainSQLStatements 0, 1, 2 and 3. ONLY is instead kept
          // under its own EXPLAIN key.
          if (token.equalsIgnoreCase("YES")) {
            bindOptions.put("explainSQLStatements", "0");
          }
          else if (token.equalsIgnoreCase("ALL")) {
            bindOptions.put("explainSQLStatements", "1");
          }
          else if (token.equalsIgnoreCase("NO")) {
            bindOptions.put("explainSQLStatements", "3");
          }
          else if (token.equalsIgnoreCase("REOPT")) {
            bindOptions.put("explainSQLStatements", "2");
          }
          else if (token.equalsIgnoreCase("ONLY")) {
            bindOptions.put("EXPLAIN", token.toUpperCase());
          }
          else {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), null, 10068);
          }
          checkIfBindOptionAlreadySpecified("EXPLAIN", token, userBindOptionMap);
        } // EXPLAIN
        else if (token.equalsIgnoreCase("EXPLSNAP")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        } // EXPLSNAP
        else if (token.equalsIgnoreCase("FEDERATED")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        } // FEDERATED
        else if (token.equalsIgnoreCase("FUNCPATH")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        } // FUNCPATH
        else if (token.equalsIgnoreCase("INSERT")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        } // INSERT
        else if (token.equalsIgnoreCase("ISOLATION")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          // The ISOLATION bind option is converted to a numeric level and flagged. The flag lets
          // setupBindProps detect a clash with -isolation and makes processBindStatements bind one
          // package.
          int isolationLevel = bindMetaDataInfo_.checkIsolationLevelOptionReturnNumericLevel(token);

          bindOptions.put("isolationLevel", Integer.toString(isolationLevel));
          bindMetaDataInfo_.setIsolation(true);
          checkIfBindOptionAlreadySpecified("ISOLATION", token, userBindOptionMap);
        } // ISOLATION
        else if (token.equalsIgnoreCase("OWNER")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          // OWNER and QUALIFIER values keep their case, unlike generic options.
          bindOptions.put("packageOwnerIdentifier", token);
          checkIfBindOptionAlreadySpecified("OWNER", token, userBindOptionMap);
        } // OWNER
        else if (token.equalsIgnoreCase("QUALIFIER")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          bindOptions.put("defaultQualifierName", token);
          checkIfBindOptionAlreadySpecified("QUALIFIER", token, userBindOptionMap);
        } // QUALIFIER
        else if (token.equalsIgnoreCase("QUERYOPT")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        } // QUERYOPT
        else if (token.equalsIgnoreCase("SQLERROR")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          // CHECK, CONTINUE and NOPACKAGE map to the three class constants, which
          // processBindStatements compares after each bind.
          if (token.equalsIgnoreCase("CHECK")) {
            bindOptions.put("bindPackageCreationControl", BIND_CHECK_ONLY);
          }
          else if (token.equalsIgnoreCase("CONTINUE")) {
            bindOptions.put("bindPackageCreationControl", BIND_ERRORS_ALLOWED);
          }
          else if (token.equalsIgnoreCase("NOPACKAGE")) {
            bindOptions.put("bindPackageCreationControl", BIND_NO_ERRORS_ALLOWED);
          }
          else {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), null, 10071);
          }
          checkIfBindOptionAlreadySpecified("SQLERROR", token, userBindOptionMap);
        } // SQLERROR
        else if (token.equalsIgnoreCase("CONCURRENTACCESSRESOLUTION")) {
          // Accepts the three-word forms WAIT FOR OUTCOME and USE CURRENTLY COMMITTED, stored with
          // single spaces, or the one-token spellings with or without underscores, stored upper
          // case. value gathers the words read so far for the error text, e.g. "WAIT FOR LATER"
          // reports " WAIT FOR LATER".
          String value = "";
          checkForMoreTokens(options);

          token = options.nextToken();

          if (token.equalsIgnoreCase("WAIT")) {
            value = value + " " + token;
            checkForMoreTokens(options);

            token = options.nextToken();
            if (token.equalsIgnoreCase("FOR")) {
              value = value + " " + token;
              checkForMoreTokens(options);

              token = options.nextToken();
              if (token.equalsIgnoreCase("OUTCOME")) {
                token = "WAIT FOR OUTCOME";
                bindOptions.put("CONCURRENTACCESSRESOLUTION", token);
              }
              else {
                throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", value + " " + token), null, 10715);
              }
            }
            else {
              throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", value + " " + token), null, 10716);
            }
          }
          else if (token.equalsIgnoreCase("USE")) {
            value = value + " " + token;
            checkForMoreTokens(options);

            token = options.nextToken();
            if (token.equalsIgnoreCase("CURRENTLY")) {
              value = value + " " + token;
              checkForMoreTokens(options);

              token = options.nextToken();
              if (token.equalsIgnoreCase("COMMITTED")) {
                token = "USE CURRENTLY COMMITTED";
                bindOptions.put("CONCURRENTACCESSRESOLUTION", token);
              }
              else {
                throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", value + " " + token), null, 10717);
              }
            }
            else {
              throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", value + " " + token), null, 10718);
            }
          }
          else if (token.equalsIgnoreCase("WAITFOROUTCOME") || token.equalsIgnoreCase("USECURRENTLYCOMMITTED") || token.equalsIgnoreCase("WAIT_FOR_OUTCOME") ||
                   token.equalsIgnoreCase("USE_CURRENTLY_COMMITTED")) {
            bindOptions.put("CONCURRENTACCESSRESOLUTION", token.toUpperCase());
          }
          else {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), null, 10719);
          }
          checkIfBindOptionAlreadySpecified("CONCURRENTACCESSRESOLUTION", token, userBindOptionMap);
        } // CONCURRENTACCESSRESOLUTION
        else if (token.equalsIgnoreCase("SQLWARN")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        } // SQLWARN
        else if (token.equalsIgnoreCase("CURRENTDATA")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          // CURRENTDATA shares queryBlockProtocol with BLOCKING: YES gives 0 and NO gives 1.
          if (token.equalsIgnoreCase("YES")) {
            bindOptions.put("queryBlockProtocol", "0");
          }
          else if (token.equalsIgnoreCase("NO")) {
            bindOptions.put("queryBlockProtocol", "1");
          }
          else {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), null, 10072);
          }
          checkIfBindOptionAlreadySpecified("CURRENTDATA", token, userBindOptionMap);
        } // CURRENTDATA
        else if (token.equalsIgnoreCase("VALIDATE")) {
          checkForMoreTokens(options);

          token = options.nextToken();

          // BIND requires objects to exist at bind time and RUN does not; either one marks the
          // existence option as given by the user.
          if (token.equalsIgnoreCase("BIND")) {
            bindOptions.put("bindObjectExistenceRequired", "true");

            bindMetaDataInfo_.setBindObjectExistence(true);
          }
          else if (token.equalsIgnoreCase("RUN")) {
            bindOptions.put("bindObjectExistenceRequired", "false");
            bindMetaDataInfo_.setBindObjectExistence(true);
          }
          else {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), null, 10073);
          }
          checkIfBindOptionAlreadySpecified("VALIDATE", token, userBindOptionMap);
        } // VALIDATE
        else if (token.equalsIgnoreCase("ACTION")) {
          // ADD forbids replacing an existing package and REPLACE allows it. REPLACE may be
          // followed by REPLVER and a version name, e.g. "ACTION REPLACE REPLVER V1" stores V1 as
          // replacedVersionName and also requires object existence.
          checkForMoreTokens(options);

          token = options.nextToken();

          if (token.equalsIgnoreCase("ADD")) {
            bindOptions.put("packageReplacementAllowed", "false");
          }
          else if (token.equalsIgnoreCase("REPLACE")) {
            bindOptions.put("packageReplacementAllowed", "true");

            if (options.hasMoreElements()) {
              token = options.nextToken();

              if (token.equalsIgnoreCase("REPLVER")) {
                bindOptions.put("bindObjectExistenceRequired", "true");
                checkForMoreTokens(options);
                token = options.nextToken();

                bindOptions.put("replacedVersionName", token);

              } // check for replace version
              else {

                // The token read ahead belongs to the next option, e.g. in "ACTION REPLACE
                // QUALIFIER Q", QUALIFIER is handled next.
                tokenUsed = false;
              }
            }
          }
          else {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTVAL", token), null, 10074);
          }
          checkIfBindOptionAlreadySpecified("ACTION", token, userBindOptionMap);
        } // ACTION
        else if (token.equalsIgnoreCase("VERSION")) {
          String versionToken = token;

          checkForMoreTokens(options);

          token = options.nextToken();

          // VERSION is always rejected, and the message points to the package version option. Its
          // value is consumed first, so a missing value reports ERR_UNREC_OPTSTR instead.
          throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNSUP_OPT_BIND", versionToken, PossibleArgs.PACKAGE_VERSION.externalOptionName()), null, 10307);
        } // Version
        else if (token.equalsIgnoreCase("DBPROTOCOL")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        }
        else if (token.equalsIgnoreCase("IMMEDWRITE")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        }
        else if (token.equalsIgnoreCase("OPTHINT")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        }
        else if (token.equalsIgnoreCase("OPTPROFILE")) {
          // The profile name may be a quoted identifier containing spaces, which the tokenizer
          // would split. So the value is cut from the raw option string by getDelimitedValue, and
          // the tokenizer restarts on the text after it. E.g. OPTPROFILE("MY SCHEMA"."P1") DEC 15
          // stores "MY SCHEMA"."P1" and continues with DEC 15.
          String[] retvals = getDelimitedValue("OPTPROFILE", bindOptionString);
          String value = retvals[0];
          String trimmedValue = trimParens(value);
          bindOptions.put(token, trimmedValue);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), trimmedValue.toUpperCase(), userBindOptionMap);
          String remainingOptionString = retvals[1];
          options = new StringTokenizer(remainingOptionString, "\t\n\r ()");
        }
        else if (token.equalsIgnoreCase("PATH")) {
          String key = token;
          checkForMoreTokens(options);
          token = options.nextToken();
          String path = token;

          // A comma-separated path is joined back together, e.g. "PATH SYSIBM, SYSFUN" stores
          // "SYSIBM,SYSFUN"; a path that ends in a comma with nothing after it fails.
          while (token.endsWith(",")) {
            checkForMoreTokens(options);
            token = options.nextToken();
            path += token;
          }
          bindOptions.put(key.toUpperCase(), path);
          checkIfBindOptionAlreadySpecified(key.toUpperCase(), path, userBindOptionMap);
        }
        else if (token.equalsIgnoreCase("RELEASE")) {
          checkForMoreTokens(options);
          token = options.nextToken();

          // COMMIT releases package resources at commit and DEALLOCATE does not. Any other value
          // sets nothing but is still recorded for the repeat check.
          if (token.equalsIgnoreCase("COMMIT")) {
            bindOptions.put("releasePackageResourcesAtCommit", "true");
          }
          else if (token.equalsIgnoreCase("DEALLOCATE")) {
            bindOptions.put("releasePackageResourcesAtCommit", "false");
          }
          checkIfBindOptionAlreadySpecified("RELEASE", token, userBindOptionMap);
        }
        else if (token.equalsIgnoreCase("REOPT")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        }
        else if (token.equalsIgnoreCase("NOREOPT")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        }
        else if (token.equalsIgnoreCase("STATICREADONLY")) {
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        } else {
          // Any other keyword, e.g. "KEEPDYNAMIC yes", passes through as KEEPDYNAMIC=YES. A
          // keyword with no value after it fails in checkForMoreTokens.
          genericValue = setGenericValues(token, options, bindOptions);
          checkIfBindOptionAlreadySpecified(token.toUpperCase(), genericValue, userBindOptionMap);
        }
      } // while
    } // bindOptionString

    String implicitBindOptionsOverridePossible = "";
    if (!bindMetaDataInfo_.isQueryBlockProtocolSet()) {
      implicitBindOptionsOverridePossible += "BLOCKING ALL ";
    }
    if (!bindMetaDataInfo_.isBindObjectExistenceSet()) {
      implicitBindOptionsOverridePossible += "VALIDATE BIND ";
    }

    return bindOptions;
  }

  /**
   * Guards each nextToken call, so an option missing its value, e.g. a trailing "QUALIFIER", fails
   * with ERR_UNREC_OPTSTR instead of NoSuchElementException.
   */
  private static void checkForMoreTokens(StringTokenizer tokens) {
    if (!tokens.hasMoreElements()) {
      throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_UNREC_OPTSTR"), null, 10076);
    }
  }

  /**
   * Stores the next token under the upper-cased key and upper-cases the value, except for
   * FUNCPATH. It returns the value in its original case, which is what the repeat check records.
   */
  private static String setGenericValues(String key, StringTokenizer options, Properties bindOptions) {

    checkForMoreTokens(options);

    String value = options.nextToken();

    key = key.trim();

    key = key.toUpperCase();

    // the FUNCPATH value keeps its case
    if (key.equals("FUNCPATH")) {
      bindOptions.put(key, value);
    } else {
      bindOptions.put(key, value.toUpperCase());
    }

    return value;
  } //setGenericValues()

  /**
   * Returns the value text of optionName cut from the raw string, and the text after it. Token
   * positions are counted over the whole string: an occurrence at an even position is taken as the
   * value of another option and skipped, and the first one at an odd position is the option
   * itself. E.g. in "QUALIFIER OPTPROFILE OPTPROFILE P" the second token is skipped and the value
   * starts after the third.
   */
  private static String[] getDelimitedValue(String optionName, String bindOptionString) {

    String[] retvals = { null, null };
    StringTokenizer st = new StringTokenizer(bindOptionString.toUpperCase(), "\t\n\r ()");
    int tokenCount = 0;
    int numValueOccurrences = 0;

    while (st.hasMoreTokens()) {
      tokenCount++;
      if (!st.nextToken().equals(optionName)) {
        continue;
      }
      if ( (tokenCount % 2) != 0) {
        break;
      }
      else {
        numValueOccurrences++;
      }
    }

    // skip the occurrences of the option name that are values.
    String value = bindOptionString;
    int valueIndex = 0;
    // Each pass drops the text up to and including one skipped occurrence, matched
    // case-insensitively.
    for (int i = 0; i < numValueOccurrences; i++) {
      valueIndex = value.toUpperCase().indexOf(optionName);
      value = value.substring(valueIndex + optionName.length()).trim();
    }

    // now at this point we have reached past all the value occurrences of the
    // option name. Now we can find the value of the option.
    valueIndex = value.toUpperCase().indexOf(optionName) + optionName.length();
    value = value.substring(valueIndex).trim();

    StringBuffer outputBuffer = new StringBuffer();
    StringBuffer inputBuffer = new StringBuffer(value);
    boolean inEscapedIdentifier = false;
    char curr = ' ';

    int bufferLength = inputBuffer.length();
    boolean done = false;
    // Copies characters until a space, newline, tab or closing parenthesis outside double quotes,
    // and copies that terminator too; trimParens later strips it along with whitespace. Inside
    // quotes those characters are kept, so "A B" stays one value.
    for (int i = 0; i < bufferLength; i++) {
      curr = inputBuffer.charAt(i);
      switch (curr) {
      case ' ':
      case '\n':
      case '\t':
      case ')':
      {
        if (!inEscapedIdentifier) {
          done = true;
        }
        outputBuffer.append(curr);
        break;
      }
      case '"':
      {
        if (inEscapedIdentifier) {
          inEscapedIdentifier = false;
        }
        else {
          inEscapedIdentifier = true;
        }
        outputBuffer.append(curr);
        break;
      }
      default:
      {
        outputBuffer.append(curr);
        break;
      }
      }
      if (done) {
        break;
      }
    }

    retvals[0] = outputBuffer.toString();
    // The remainder is what follows the first occurrence of the value text, and it becomes the
    // input of the restarted tokenizer.
    retvals[1] = value.substring(value.indexOf(retvals[0]) + retvals[0].length());
    return retvals;
  }


  /**
   * Strips surrounding whitespace and at most one leading "(" and one trailing ")", e.g. "(P1) "
   * becomes "P1"; quotes stay in place.
   */
  private static String trimParens(String value) {
    String trimmed = value.trim();
    if (trimmed.startsWith("(")) {
      trimmed = trimmed.substring(1, trimmed.length());
    }
    if (trimmed.endsWith(")")) {
      trimmed = trimmed.substring(0, trimmed.length() - 1);
    }
    return trimmed;
  }



  /**
   * Runs after each committed package when grantOptions gave grantees. It builds GRANT EXECUTE ON
   * PACKAGE "COLL"."PKG1" TO followed by the string form of the stored grantee list. A failure or
   * warning only lowers the result to warnings and is printed and logged, and the package stays
   * bound.
   */
  private void createAndExecuteGrantStatements(DB2Connection bindConn) {
    // Issue a grant
    if (bindMetaDataInfo_.getGrantOptionsList() != null) {
      String grantSQL =
        "GRANT EXECUTE ON PACKAGE \"" + bindMetaDataInfo_.getCollectionNameToUse() + "\".\"" + bindMetaDataInfo_.getPackageName() + "\" TO " + bindMetaDataInfo_.getGrantOptionsList();

      SQLWarning sqlw = null;
      Statement grntStmt = null;
      try {
        // Warnings are cleared first, so getWarnings afterwards reflects only the GRANT.
        bindConn.clearWarnings();
        grntStmt = bindConn.createStatement();
        ToolsLogger.getLogger().log(Level.FINER, "SQL: " + grantSQL);
        grntStmt.executeUpdate(grantSQL);
        printMessageLineAndLog(Messages.getText("MSG_GRANT_SUCCESS_PACKAGELEVEL", grantSQL));
        sqlw = bindConn.getWarnings();
      } catch (SQLException s) {
        bindMetaDataInfo_.setUtilityResultType(UtilityResultType.COMPLETED_WITH_WARNINGS, Messages.getText("MSG_GRANT_EXCEPTION_ARTIFACTLEVEL"));
        printMessageLineAndLog(Messages.getText("MSG_GRANT_EXCEPTION_PACKAGELEVEL", bindMetaDataInfo_.getPackageName(), grantSQL, s.getMessage()));
        ToolsLogger.getLogger().log(Level.SEVERE, "For the package \"" + bindMetaDataInfo_.getPackageName() + "\", an exception occurred while the StaticBinder utility was " + "attempting to perform a \"GRANT\" operation.  The " + "SQL statement for the \"GRANT\" was \"" + grantSQL +
                                    "\".", s);
      } finally {
        try {
          if (null != grntStmt) {
            grntStmt.close();
          }
        } catch (SQLException sqle) {
          ; // do nothing
        }
      }

      if (sqlw != null) {
        bindMetaDataInfo_.setUtilityResultType(UtilityResultType.COMPLETED_WITH_WARNINGS, Messages.getText("MSG_GRANT_WARNING_ARTIFACTLEVEL"));
        printMessageLineAndLog(Messages.getText("MSG_GRANT_WARNING_PACKAGELEVEL", bindMetaDataInfo_.getPackageName(), grantSQL, sqlw.getMessage()));
        WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_GRANT_WARNING_PACKAGELEVEL", bindMetaDataInfo_.getPackageName(), grantSQL, sqlw.getMessage()), 10523, getClass(), "createAndExecuteGrantStatements (Connection)");
        ToolsLogger.getLogger().log(Level.WARNING, "For the package \"" + bindMetaDataInfo_.getPackageName() + "\", an exception occurred while the StaticBinder utility was " + "attempting to perform a \"GRANT\" operation.  The " + "SQL statement for the \"GRANT\" was \"" + grantSQL +
                                    "\".", sqlw);
      }
    }
  }

  /**
   * Null when verifyPackages was not given. Any value turns binding into an existence check, and
   * DETAIL also prints details of each existing package.
   */
  private PossibleArgs.PredefinedOptionValues verifyOptionUsedToCheckPackage(ArtifactOptionsSet artifactOptionsSet) {
    return artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.VERIFY_PACKAGES);
  }

  /**
   * Prints the exist and not-exist counts only in verify mode and only those above zero, preceded
   * by a blank line.
   */
  private void printSummaryMessageForVerifyingPackageExistence() {
    if (bindMetaDataInfo_.isVerifyIfPackageExists()) {

      StringBuffer buffer = new StringBuffer();
      if (bindMetaDataInfo_.getCountForPackagesThatExist() > 0) {
        buffer.append(" " + Messages.getText("MSG_SUMMARY_OUT_EXIST_PACKAGE_COUNT", Integer.valueOf(bindMetaDataInfo_.getCountForPackagesThatExist())) + "\n");
      }

      if ( bindMetaDataInfo_.getCountForPackagesThatDoNotExist() > 0) {
        buffer.append(" " + Messages.getText("MSG_SUMMARY_OUT_NOT_EXIST_PACKAGE_COUNT", Integer.valueOf(bindMetaDataInfo_.getCountForPackagesThatDoNotExist()) ) + "\n");
      }

      if ( 0 < buffer.length() ){
        printMessageLineAndLog("");
        printMessageLineAndLog(buffer.toString());
      }
    }
  }

  /**
   * Parses the whole stream into a PDQXmlReader and closes the stream in every case. A read error
   * reports ERR_IO_XML, and any other parse failure reports ERR_BIND_FAILX; both name the file.
   */
  private PDQXmlReader parseXmlFromInputStream(InputStream ins, String fileName) {
    PDQXmlReader xmlReader = null;
    try {
      xmlReader = new PDQXmlReader();
      xmlReader.parse(ins);
    } catch (IOException ex) {
      DataRuntimeException dre2 = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_IO_XML", fileName), ex, 10489);
      throw dre2;
    } catch (Exception e) {
      // catch all other parse failures
      DataRuntimeException dre1 = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_BIND_FAILX", fileName), e, 10345);
      throw dre1;
    } finally {
      try {
        ins.close();
      } catch (IOException ex) {
        DataRuntimeException dre2 = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_IO_XML", fileName), ex, 10669);
        throw dre2;
      }
    }
    return xmlReader;
  }

  private InputStream getInputStreamFromXmlFileName(String xmlFileName) {
    InputStream ins = null;

    try {
      // Under a security manager the lookup runs inside AccessController.doPrivileged. Any
      // failure, including a name found neither as a resource nor on disk, is reported as
      // ERR_BIND_FAILX.
      if (DataProperties.runningUnderSecurityManager_) {
        ins = AccessController.doPrivileged(getResourceOrFileAsInputStreamPriv(xmlFileName));
      } else {
        ins = getResourceOrFileAsInputStream(xmlFileName);
      }
    } catch (Exception e) {
      DataRuntimeException dre2 = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_BIND_FAILX", xmlFileName), e, 10670);
      throw dre2;
    }
    return ins;

  }

  /**
   * Lists each package skipped by bindDiffOnly between blank lines, and prints nothing for a null
   * or empty list.
   */
  private void printSkippedPackages(List<String> skippedPackages) {
    if (skippedPackages != null && skippedPackages.size() > 0) {
      printMessageLineAndLog(""); //new line

      for (String s : skippedPackages) {
        printMessageLineAndLog(Messages.getText("MSG_SKIPPED_PACKAGE", s));
      }
      printMessageLineAndLog(""); //new line
    }
  }


  /**
   * The archive class loader set by processAll takes precedence over the thread's context class
   * loader. A name the loader cannot find is opened as a file path, which throws
   * FileNotFoundException when absent.
   */
  private static InputStream getResourceOrFileAsInputStream(String name) throws FileNotFoundException {
    InputStream stream;
    final ClassLoader cl;

    if (FileLoader.binderClassLoader.get() != null) {
      cl = FileLoader.binderClassLoader.get();
    }
    else {
      cl = Thread.currentThread().getContextClassLoader();
    }

    // returns null if not found, we won't throw an exception
    stream = cl.getResourceAsStream(name);

    if (null == stream) {
      stream = new FileInputStream(name);
    }
    return stream;
  }

  /**
   * Wraps the lookup in a PrivilegedExceptionAction for doPrivileged; the name is captured when
   * the action is made and read only when it runs.
   */
  private final static PrivilegedExceptionAction<InputStream> getResourceOrFileAsInputStreamPriv(final String name) {
    try {
      return new PrivilegedExceptionAction<InputStream>() {
          public InputStream run() throws FileNotFoundException {
            return getResourceOrFileAsInputStream(name);
          }
        };
    } catch (Throwable t) {
      rethrow(t);
    }

    return null;
  }
  /**
   * Looks for a bind props file in the archive, and if found tells the code
   * to use that.
   *
   * @param archiveName
   * @param artifactOptionsSet
   * @throws Exception
   */
  private void setOptionsFileFromArchive(String archiveName, ArtifactOptionsSet artifactOptionsSet) throws Exception {
    // An options file given on the command line wins. Otherwise the archive must contain exactly
    // one bind props file outside the pureQuery runtime packages, and that file becomes the
    // options file.
    ToolsLogger.getLogger().log(Level.INFO, "Binding from archive: " + archiveName);

    ArrayList<String> zipContents = ClassLoaderHelper.getEarEntryNamesBreadthFirst(archiveName);

    String bindPropsFile = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.OPTIONS_FILE);

    if (null != bindPropsFile) { // found it, no need to search
      ToolsLogger.getLogger().log(Level.INFO, "Using bindProps file from command line: "
                                  + bindPropsFile);
    }
    else {
      ArrayList<String> bindPropsFiles = ClassLoaderHelper.findBindPropsNamesInSet(zipContents);

      // ignore the files shipped inside pureQuery itself; exactly one file
      // must remain, otherwise we would not know which one to use
      removePureQueryInternals(bindPropsFiles);

      // Zero and several candidates both fail: several lists every name found, and none reports
      // MSG_NO_BINDPROPS.
      if(bindPropsFiles.size()!=1) {
        if (bindPropsFiles.size() > 1) {
          StringBuilder sb = new StringBuilder();
          for (String s : bindPropsFiles) {
            sb.append(s).append('\n');
          }
          DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_ARCHIVE_MANY_BINDPROPS", archiveName, sb.toString()), null, 10626);
          throw dre;
        }
        else {
          DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("MSG_NO_BINDPROPS", archiveName), null, 10531);
          throw dre;
        }
      }
      String firstBindPropsFile = bindPropsFiles.get(0);
      ToolsLogger.getLogger().log(Level.INFO, "Using bindProps file: " + firstBindPropsFile);
      // The chosen entry replaces the options file value in the command line set, so the
      // per-artifact sets built afterwards read it.
      OptionsProcessor.replaceOptionsFileValueInCommandLineArtifactOptionsSet(artifactOptionsSet, firstBindPropsFile);
    }
  }

  /**
   * Drops entries under com/ibm/pdq/runtime/internal/, the bind props files of the runtime itself,
   * so they never count as candidates.
   */
  private void removePureQueryInternals(ArrayList<String> fileList) {
    Iterator<String> iter = fileList.iterator();
    while (iter.hasNext()) {
      String file = iter.next();
      if (file.startsWith("com/ibm/pdq/runtime/internal/")) {
        iter.remove();
      }
    }
  }

  /**
   * Prints every bind exception and warning for the current package, with statement-related ones
   * sorted by statement number and shown with their SQL text and locator. It returns whether
   * package creation was certainly prevented.
   */
  protected boolean printBindExceptionsAndWarnings_andCheckExceptionType(SQLException sqle, SQLWarning sqlw) throws SQLException {
    boolean isBGNBNDError = false;
    boolean isENDBNDError = false;
    boolean isNonDB2BinderError = false;

    // Leads off every error with a line feed.
    printMessageLineAndLog("");

    /*
    ** Each statement-related exception or warning is printed once.
    ** The key is the statement number (0 for BGNBND and -1 for
    ** ENDBND errors) that caused the error and the value is an
    ** SQLException or an SQLWarning - they both have similar accessors.
    ** The sorted map lets us print the lowest statement numbers first.
     */
    TreeMap<Integer, SQLException> consolidatedMap = new TreeMap<Integer, SQLException> ();
    List<SQLWarning> warningList = new ArrayList<SQLWarning> ();
    List<SQLException> exceptionList = new ArrayList<SQLException> ();

    // Warnings are walked first: those with bind diagnostics go into the map by statement number,
    // and the rest go to warningList. Exceptions are added afterwards, so an exception for the
    // same statement number replaces that statement's warning.
    while (null != sqlw) {
      if(sqlw instanceof DB2Diagnosable) {
        DBBindDiagnostics bindDiagnostics = ((DB2Diagnosable)sqlw).getBindDiagnostics();
        if(null != bindDiagnostics) {
          Integer stmtNumber = Integer.valueOf(bindDiagnostics.getStatementNumber());
          // Numbers 0 and -1 stand for the bind start and end rather than a statement, so only
          // other numbers get their original SQL text, prefixed with the locator through
          // appendSQLID.
          if(stmtNumber != 0 && stmtNumber != -1) {
            bindDiagnostics.setStatementText(appendSQLID(bindMetaDataInfo_.getSQLIDInformation(stmtNumber), bindMetaDataInfo_.getOriginalSQLText(stmtNumber)));
          }
          consolidatedMap.put(stmtNumber, sqlw);
        }
        else {
          warningList.add(sqlw);
        }
      }
      else {
        warningList.add(sqlw);
      }

      sqlw = sqlw.getNextWarning();
    } // END while

    // The header is printed only when there is something to list.
    if (null != sqle || warningList.size() > 0 || consolidatedMap.size() > 0) {
      printMessageLineAndLog(Messages.getText("MSG_BIND_EXCEPTION_AND_WARNING", bindMetaDataInfo_.getPackageName()));
      printMessageLineAndLog("");
      ToolsLogger.getLogger().log(Level.WARNING, "The following exceptions and/or warnings occurred while the StaticBinder utility was attempting the bind the package \"" + bindMetaDataInfo_.getPackageName() + "\".");

    }

    while (null != sqle) {

      // Exceptions without bind diagnostics, or not DB2Diagnosable at all, are non-binder errors
      // and count as having prevented package creation, as do BGNBND (0) and ENDBND (-1).
      if (sqle instanceof DB2Diagnosable) {
        DBBindDiagnostics bindDiagnostics = ((DB2Diagnosable) sqle).getBindDiagnostics();

        if (null != bindDiagnostics) {

          Integer stmtNumber = Integer.valueOf(bindDiagnostics.getStatementNumber());

          if (stmtNumber != 0 && stmtNumber != -1) {

            bindDiagnostics.setStatementText(
              appendSQLID(
                bindMetaDataInfo_.getSQLIDInformation(stmtNumber),
                bindMetaDataInfo_.getOriginalSQLText(stmtNumber)));

            consolidatedMap.put(stmtNumber, sqle);
          }
          else if (stmtNumber == 0) {
            // BGNBND error
            isBGNBNDError = true;
            consolidatedMap.put(stmtNumber, sqle);
          }
          else if (stmtNumber == -1) {
            // ENDBND error
            isENDBNDError = true;
            consolidatedMap.put(stmtNumber, sqle);
          }
          else {
            // unknown statement number from the binder
            exceptionList.add(sqle);
          }
        }
        else {
          // a DB2Diagnosable without bind diagnostics
          // counts as a non binder error.
          isNonDB2BinderError = true;
          exceptionList.add(sqle);
        }
      }
      else {
        isNonDB2BinderError = true;
        exceptionList.add(sqle);
      }

      sqle = sqle.getNextException();
    } // END while

    // Without showDetails, messages are printed for the first ten entries; the eleventh prints a
    // notice instead, and later entries show only SQLCODE and SQLSTATE. Only the first entry is
    // logged, at SEVERE.
    if (exceptionList.size() > 0) {
      SQLException exception = null;
      for (int i = 0; i < exceptionList.size(); i++) {
        exception = exceptionList.get(i);
        printMessageLineAndLog(Messages.getText("MSG_BIND_SQLCODE_AND_SQLSTATE", Integer.valueOf(exception.getErrorCode()), exception.getSQLState()));
        if (showDetails_) {
          printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_MESSSAGE", exception.getMessage()));
        }
        else {
          if (i < 10) {
            printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_MESSSAGE", exception.getMessage()));
          }
          else if (i == 10) {
            printMessageLineAndLog(Messages.getText("MSG_BIND_ERR_TOP_10"));
          }
        }
        printMessageLineAndLog("");

        if (i == 0) {
          ToolsLogger.getLogger().log(Level.SEVERE, exception.getMessage() + "\n" + exception.toString());
        }
      }
    }

    // Entries come out in ascending statement number. -1 is skipped here and printed after the
    // rest, so the order is BGNBND, then statements, then ENDBND. count leaves out -1, so the
    // ten-message limit applies to the other entries.
    if (consolidatedMap.size() > 0) {

      Iterator<Integer> iter = consolidatedMap.keySet().iterator();

      SQLException exception = null;
      int stmtNumber = 0;
      String sqlLocator = null;
      boolean isNegativeIndex = false;

      Integer intValue = null;
      int count = 0;
      while (iter.hasNext()) {

        intValue = (Integer) iter.next();
        if (intValue.intValue() == -1) {
          // put the ENDBND error at the end of the list.
          isNegativeIndex = true;
          continue;
        }
        exception = (SQLException) consolidatedMap.get(intValue);
        printMessageLineAndLog(Messages.getText("MSG_BIND_SQLCODE_AND_SQLSTATE", Integer.valueOf(exception.getErrorCode()), exception.getSQLState()));

        if (showDetails_) {
          printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_MESSSAGE", exception.getMessage()));
        }
        else {
          if (count < 10) {
            printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_MESSSAGE", exception.getMessage()));
          }
          else if (count == 10) {
            printMessageLineAndLog(Messages.getText("MSG_BIND_ERR_TOP_10"));
          }
        }

        // Every map entry came from a DB2Diagnosable with bind diagnostics, so this cast holds.
        stmtNumber = ((DB2Diagnosable) exception).getBindDiagnostics().getStatementNumber();

        if (stmtNumber != 0) {
          printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_SQLSTATEMENT", bindMetaDataInfo_.getOriginalSQLText(stmtNumber)));
          sqlLocator = bindMetaDataInfo_.getSQLIDInformation(stmtNumber);
          //only print the locator section if the locator value is available
          if (sqlLocator != null && sqlLocator.length() > 0) {
            printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_LOCATOR", sqlLocator));
          }
        }
        printMessageLineAndLog("");

        // Only the first entry is logged, at SEVERE for an exception or at WARNING for a warning.
        if (count == 0) {
          // log the first one
          if (!(exception instanceof SQLWarning)) {
            ToolsLogger.getLogger().log(Level.SEVERE, exception.getMessage() + "\n" + exception.toString());
          }
          else {
            ToolsLogger.getLogger().log(Level.WARNING, exception.getMessage() + "\n" + exception.toString());
          }
        }

        count++;
      } // END while

      // the ENDBND error is always printed and logged, last
      if (isNegativeIndex) {
        // The ENDBND entry is always printed with its full message, whatever the ten-message
        // limit.
        exception = (SQLException) consolidatedMap.get(Integer.valueOf("-1"));
        printMessageLineAndLog(Messages.getText("MSG_BIND_SQLCODE_AND_SQLSTATE", Integer.valueOf(exception.getErrorCode()), exception.getSQLState()));
        printMessageLineAndLog(Messages.getText("MSG_BIND_PREFIX_MESSSAGE", exception.getMessage()));

        printMessageLineAndLog("");

        if (!(exception instanceof SQLWarning)) {
          ToolsLogger.getLogger().log(Level.SEVERE, exception.getMessage(), exception);
        }
        else {
          ToolsLogger.getLogger().log(Level.WARNING, exception.getMessage(), exception);
        }
      }
    }

    // finally print all warnings
    if (warningList.size() > 0) {
      // Warnings without bind diagnostics are printed last, each with its message, and each is
      // logged.
      SQLWarning warning = null;
      for (int i = 0; i < warningList.size(); i++) {
        warning = warningList.get(i);
        printMessageLineAndLog(Messages.getText("MSG_BIND_SQLCODE_AND_SQLSTATE_AND_MESSAGE", Integer.valueOf(warning.getErrorCode()), warning.getSQLState(), warning.getMessage()));
        printMessageLineAndLog("");
        ToolsLogger.getLogger().log(Level.WARNING, warning.getMessage(), warning);
      }
    }

    printMessageLineAndLog("");

    /*
    ** True for a BGNBND or an ENDBND exception or an exception that
    ** was not a DB2Diagnosable with bind diagnostics.
     */
    return (isBGNBNDError || isENDBNDError || isNonDB2BinderError);
  }

  /**
   * Method to process an artifact for tooling.
   *
   * @param optionsFileContents
   *          the contents of the options file
   * @param artifactName
   *          the name of the interface or pureQuery XML file
   * @param isArtifactTypePureQueryXml
   *          "true" if the artifact is a pureQuery XML file, else "false"
   * @param packageName
   *          package name
   * @param username
   *          user name
   * @param password
   *          password
   * @param url
   *          the connection URL
   * @return a UtilityResults object describing the success or failure of the
   *         operation
   */
  public UtilityResults processArtifactForTooling(List<String[]> optionsFileContents, String artifactName, boolean isArtifactTypePureQueryXml, String packageName, String username, String password, String url) {

    // A null artifact name or the name "defaultOptions" is thrown straight to the caller. Later
    // failures, including null options file contents, are recorded as a general failure in the
    // returned results.
    UtilityResults utilityResults = new UtilityResults();

    ArtifactOptionsSet[] artifactOptionsSets = null;

    if (null == artifactName) {
      DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_METHOD_NULL_ARG", "getArtifactOptionsSetAndConfigureLoggerForTooling", "artifactToProcessFromTools"), null, 10825);
      throw dre;
    }

    if ( "defaultOptions".equalsIgnoreCase(artifactName) ) {
      DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_TOOL_METHOD_INVOKED_FOR_DEFAULTOPTIONS", "defaultOptions"), null, 10786);
      throw dre;
    }

    try {
      if (null == optionsFileContents) {
        DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_METHOD_NULL_ARG", "getArtifactOptionsSetAndConfigureLoggerForTooling", "optionsFileAsProperties"), null, 10828);
        throw dre;
      }

      // Tooling says whether the artifact is XML; otherwise it is treated as an interface.
      PossibleArgs artifactType = isArtifactTypePureQueryXml ? PossibleArgs.PUREQUERY_XML_FILE : PossibleArgs.INTERFACE;

      // the tooling options (there are no command line args)
      ArtifactOptionsSet toolingArtifactOptionsSet = OptionsProcessor.getToolingArtifactOptionsSet(tool_, artifactType, artifactName, packageName, username, password, url, null, false);

      // get the artifactOptionsSet from the tooling options file.
      artifactOptionsSets = OptionsProcessor.getAllArtifactOptionsSetsAndConfigureLogger(toolingArtifactOptionsSet, utilityWillCreateADatabaseConnection_, optionsFileContents);

      // attach the connection log to the tooling connection
      ToolsLogger.attachConnectionLog(connectionFromODSTooling_);

      for (ArtifactOptionsSet artifactOptionsSet : artifactOptionsSets) {
        UtilityResult utilityResult = processSingleArtifactAndPrintResult(artifactOptionsSet, false);
        utilityResults.addResult(utilityResult);
      }
    } catch (DataRuntimeException dre) {
      utilityResults.generalFailure = true;
      printFailure(dre, (UtilityResult)null, artifactOptionsSets);
    } catch (Throwable t) {
      utilityResults.generalFailure = true;

      DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(getMessageForFailure(artifactOptionsSets), t, 10787);
      printFailure(dre, (UtilityResult)null, artifactOptionsSets);

    } finally {

      try
      {
        printResults(utilityResults, artifactOptionsSets);
      } catch (Throwable t) {
        // Nothing we can do. Print from StaticBinder and go on.
        printMessageLineAndLog(getMessageForFailure(artifactOptionsSets));
        t.printStackTrace(printWriter_);
      }

      try {
        printWriter_.flush();
      } catch (Throwable t) {
        // Nothing we can do; go on.
      }

      try {
        // Detaches the logs from the tooling connection whose connection log was attached before
        // the artifacts were processed; any failure here is ignored.
        ToolsLogger.cleanupLoggerAndDetachDriverManagerLogAndConnectionLog(connectionFromODSTooling_);
      } catch (Throwable t) {
        // Nothing we can do; go on.
      }
    }

    // return the results
    return utilityResults;
  }


  /**
   * For XML artifacts with a non-SKIP result, prints the three package lists filled during the
   * bind. When no package filter was given it also prints the input package count. With a filter
   * that matched nothing, the summary is left out. Any failure is rethrown as
   * ERR_SHOW_DETAILS_FAILED.
   */
  @Override
  protected void printShowDetails(ArtifactOptionsSet artifactOptionsSet, UtilityResult utilityResult) {
    String artifactName = null;
    String requestedBasePackageName = null;
    if (null != artifactOptionsSet) {
      artifactName = artifactOptionsSet.getArtifactName();
      requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
    }
    try {

      if (PureQueryUtility.UtilityResultType.SKIP != utilityResult.utilityResultType) {
        if (!bindMetaDataInfo_.isImpl() && (null == requestedBasePackageName || bindMetaDataInfo_.isRequestedBasePackageNameFound())) {
          /*
           ** print summary for the xml descriptor.
           */
          printMessageLineAndLog("");
          printMessageLineAndLog("    " + Messages.getText("MSG_SHOW_DETAILS_BINDABLE_INPUT_PACKAGES", Integer.valueOf(bindMetaDataInfo_.getBindableRootPackageList().size())) + (bindMetaDataInfo_.getBindableRootPackageList().size() == 0 ? "" : " : " + bindMetaDataInfo_.getBindableRootPackageList()));

          printMessageLineAndLog("    " + Messages.getText("MSG_SHOW_DETAILS_ISBINDABLE_FALSE_INPUT_PACKAGES", Integer.valueOf(bindMetaDataInfo_.getBindableFalseRootPackageList().size())) + (bindMetaDataInfo_.getBindableFalseRootPackageList().size() == 0 ? "" : " : " + bindMetaDataInfo_.getBindableFalseRootPackageList()));

          printMessageLineAndLog("    " + Messages.getText("MSG_SHOW_DETAILS_NO_BINDABLE_STMTS", Integer.valueOf(bindMetaDataInfo_.getRootPackagesWithNoBindableStatementsList().size())) + (bindMetaDataInfo_.getRootPackagesWithNoBindableStatementsList().size() == 0 ? "" : " : " + bindMetaDataInfo_.getRootPackagesWithNoBindableStatementsList()));

          if (null == requestedBasePackageName) {
            printMessageLineAndLog("    " + Messages.getText("MSG_SHOW_DETAILS_PACKAGE_INPUT1",
              Integer.valueOf(bindMetaDataInfo_.getNumInputRootPackages())
                                                                  )
                                   );
          }

        }
      }
    } catch (Throwable t) {
      // The summary information could not be printed; report it as an error.
      DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_SHOW_DETAILS_FAILED", artifactName), t, 10587);
      throw dre;
    }
  }

  /**
   * The type parameter is inferred as an unchecked type where rethrow is called, so any Throwable,
   * checked ones included, is thrown as is without being declared or wrapped. The declared
   * RuntimeException is never returned.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
