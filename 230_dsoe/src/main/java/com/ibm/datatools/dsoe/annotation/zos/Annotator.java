/*
 * Annotates a parsed and explained SQL statement. It maps the statement's table references,
 * columns, query blocks and predicates against the explain data, has the parsed statement format
 * itself with those mappings, and stores the resulting maps on an AnnotateInfoImpl attached to the
 * SQL object. asyncProcess and process both validate five options (SORTFACTORS,
 * ALWAYS_OUTPUT_H2KEY_L2KEY, DECLENGTH, GENERATE_ANNOTATION, PROCESS_TRANSFORMED), fill in
 * defaults, and require a completed ParseInfo with a completed ExplainInfo on the SQL.
 * asyncProcess attaches the info first and runs the work in a ProcessorThread, which ends by
 * setting COMPLETED, FAILED or CANCELLED and notifying the caller. process does the same work on
 * the calling thread and attaches the info only after it succeeds.
 */
package com.ibm.datatools.dsoe.annotation.zos;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.AddAnnotateInfoFailureException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.ExplainInfoNotCompleteException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.ParseInfoNotCompleteException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.ParseInfoNotFoundException;
import com.ibm.datatools.dsoe.annotation.zos.common.impl.QBlockPredMapperImpl;
import com.ibm.datatools.dsoe.annotation.zos.common.impl.TableColumnMapperImpl;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.exception.AddFormatInfoFailureException;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.StatementImpl;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The static defaults below are shared by all instances and are used when a call omits an option.
 * The instance fields hold the values resolved by the most recent process call.
 */
public class Annotator implements Processor
{
  /**
   * This name is used in every trace and log call made by Annotator's own methods. ProcessorThread
   * declares its own.
   */
  private static String CLASS_NAME = Annotator.class.getName();

  //Default DSOE Configuration Values

  protected static String defaultSortFactors = "";

  /**
   * Used when ALWAYS_OUTPUT_H2KEY_L2KEY is omitted. A supplied value must be YES or NO, in any
   * letter case.
   */
  protected static String defaultALWAYS_OUTPUT_H2KEY_L2KEY = "NO";

  /**
   * Used when DECLENGTH is omitted. -1 is also the smallest value that either process method
   * accepts.
   */
  protected static int defaultDECLENGTH = -1;

  /**
   * Used when GENERATE_ANNOTATION is omitted. With YES, setAnnotation receives true and the
   * annotation and column statistics maps are kept filled.
   */
  protected static String defaultGENERATE_ANNOTATION = "YES";

  //Local processing values
  protected String sortFactors;

  /**
   * Written by process from the parameters or from the defaults above. asyncProcess resolves into
   * local variables and never touches these fields.
   */
  protected String aLWAYS_OUTPUT_H2KEY_L2KEY;

  /**
   * Holds the parsed DECLENGTH. process passes it on to formatModel as text through newParm.
   */
  protected int dECLENGTH;

  /**
   * process reads this to choose the flag for setAnnotation and to decide whether to empty the
   * annotation and column statistics maps.
   */
  protected String gENERATE_ANNOTATION;

  /**
   * Unlike the other option fields, this one has an initial value. process overwrites it only when
   * PROCESS_TRANSFORMED is supplied, so a value given once stays in force for later calls on this
   * instance that omit the key. asyncProcess also falls back to this field.
   */
  protected String pROCESS_TRANSFORMED = "YES";

  /**
   * Configuration comes from initialize and from the parameters of each call, so the constructor
   * sets nothing.
   */
  public Annotator()
  {
    //Put nothing here
  }

  /**
   * Runs the annotation work for asyncProcess on its own thread. It works on the AnnotateInfoImpl
   * that asyncProcess has already attached to the SQL, and reports the outcome to caller.
   */
  class ProcessorThread extends Thread
  {
    /**
     * This shadows the outer CLASS_NAME, so log entries from the thread carry the nested class
     * name, Annotator$ProcessorThread.
     */
    private final String CLASS_NAME = ProcessorThread.class.getName();

    Connection connection;

    SQL sql;

    Notifiable caller;

    AnnotateInfoImpl annotateInfo = null;

    /**
     * asyncProcess builds this copy with all five options filled in, so the property lookups in
     * run always find a YES or NO value.
     */
    Properties clonedInitialProperties;

    public ProcessorThread(Connection connection, SQL sql, Properties clonedInitialProperties,
        Notifiable caller, AnnotateInfoImpl annotateInfo)
    {
      this.connection = connection;
      this.sql = sql;
      this.clonedInitialProperties = clonedInitialProperties;
      this.caller = caller;
      this.annotateInfo = annotateInfo;
    }

    /**
     * Polled between the steps of run. When annotateInfo reports a cancel request, it marks the
     * info CANCELLED, notifies caller if one is set, and returns true so run can return at once.
     * Otherwise it changes nothing and returns false. A request is noticed only at the next poll,
     * never inside a mapping or formatting call.
     */
    private boolean handleCancelingAction()
    {
      final String METHOD_NAME = "private boolean handleCancelingAction()";

      if (annotateInfo.isCanceling())
      {
        annotateInfo.setStatus(SQLInfoStatus.CANCELLED);

        Notification notification = new Notification();
        notification.message = SQLInfoStatus.CANCELLED;
        notification.sender = Annotator.this;

        // caller is optional; a null caller only skips the notification, and the status is still
        // set.
        if (caller != null)
            caller.notify(notification);

        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
          QATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "The process was canceled.");

        return true;
      }

      return false;
    }

    /**
     * Steps in order: before-transformation mapping, setAnnotation and formatModel on the parsed
     * statement, then storing the maps. If PROCESS_TRANSFORMED is YES, the same steps follow for
     * the transformed statement. The run then sets COMPLETED and notifies. A cancellation return
     * skips both the completion notification and the exit trace at the end.
     */
    public void run()
    {
      final String METHOD_NAME = "public void run()";
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger
            .traceEntry(
                CLASS_NAME,
                METHOD_NAME,
                "Began to processes the SQL object, and generates the formatInfo in a seperate thread.");

      try
      { 
        // Checked once before any work, so a request made right after the thread starts ends the
        // run with no mapping done.
        if (handleCancelingAction())
          return;
        
        // asyncProcess set both and checked that each exists and is COMPLETED before starting this
        // thread.
        ParseInfo parseInfo = annotateInfo.getParseInfo();
        ExplainInfo explainInfo = annotateInfo.getExplainInfo();
        
        //mapping table, column, qblock and predicate. 

        if (handleCancelingAction())
          return;

        //before mapping
        TableColumnMapperImpl mapper1_before = new TableColumnMapperImpl();
        int timeout = 0;
        // Matches table references and columns of the parsed statement against the explain data.
        // For this stage the same mapper also supplies the query block and predicate mappings read
        // below.
        mapper1_before.match(sql, connection, parseInfo, explainInfo, "BEFROE", timeout);

        if (handleCancelingAction())
          return;

        TableRefMapping tmap_before = mapper1_before.getTableRefMapping();
        ColumnMapping cmap_before = mapper1_before.getColumnMapping();

        if (handleCancelingAction())
          return;

        QueryBlockMapping qbmap_before = mapper1_before.getQueryBlockMapping();
        PredicateMapping predmap_before = mapper1_before.getPredicateMapping();

        //Set annotation for statement			
        Statement stmt = parseInfo.getStatement();
        // This local hides the field of the same name. Its value comes from the cloned properties,
        // where asyncProcess always stored YES or NO. The flag passed to setAnnotation is true
        // only for YES.
        String gENERATE_ANNOTATION = (String) clonedInitialProperties.get("GENERATE_ANNOTATION");
        if (gENERATE_ANNOTATION.equalsIgnoreCase("YES"))
        {
          ((StatementImpl) stmt).setAnnotation(tmap_before, cmap_before, qbmap_before,
              predmap_before, true, "BEFORE", this.clonedInitialProperties);
        }
        else
        {
          ((StatementImpl) stmt).setAnnotation(tmap_before, cmap_before, qbmap_before,
              predmap_before, false, "BEFORE", this.clonedInitialProperties);
        }

        if (handleCancelingAction())
          return;

        // Fresh, empty output maps for the pre-transformation pass of formatModel. They are
        // created per run, so one SQL's results never mix with another's.
        HashMap textHash_before = new HashMap();
        HashMap AnnotationHash_before = new HashMap();
        HashMap subqueryEndLineHash_before = new HashMap();
        HashMap clauseEndLineHash_before = new HashMap();
        HashMap typeHash_before = new HashMap();
        HashMap colStatsHash_before = new HashMap();
        HashMap nameHash_before = new HashMap();
        HashMap viewName_before = new HashMap();
        HashMap relevantRowHash_before = new HashMap();
        HashMap dataSkewedColumnsHash_before = new HashMap(); // filled in formatModel()
        HashMap defaultValueColumnsHash_before = new HashMap(); // filled in formatModel()
        
        // clear the relevant row information before formatting
        ((StatementImpl) stmt).clearTabRefRelevantRows();
        //set default model index to 0
        ((StatementImpl) stmt).formatModel(0, 0, textHash_before, AnnotationHash_before,
            subqueryEndLineHash_before, typeHash_before, nameHash_before, viewName_before, false,
            false, this.clonedInitialProperties, false, sql, connection, false, false, null,
            QueryStage.PRETRANS, false, false, false, relevantRowHash_before, 0,
            clauseEndLineHash_before, true, colStatsHash_before, dataSkewedColumnsHash_before,
            defaultValueColumnsHash_before);

        // Checked after formatting and before any map is stored, so a cancelled run leaves no
        // before maps on annotateInfo.
        if (handleCancelingAction())
          return;

        // The text, relevant row, type, column statistics and name maps are handed over before the
        // GENERATE_ANNOTATION check below.
        annotateInfo.setTextHash_before(textHash_before);

        annotateInfo.setRelevantRowHash_before(relevantRowHash_before);

        annotateInfo.setTypeHash_before(typeHash_before);

        annotateInfo.setColStatsHash_before(colStatsHash_before);

        annotateInfo.setNameHash_before(nameHash_before);

        // With NO, formatModel still runs and the text, type, name and relevant row maps are kept.
        // The annotation map is emptied before it is stored. The column statistics map is emptied
        // after it was passed to setColStatsHash_before.
        if (gENERATE_ANNOTATION.equalsIgnoreCase("NO"))
        {
          AnnotationHash_before.clear();
          colStatsHash_before.clear();
        }

        annotateInfo.setAnnotationHash_before(AnnotationHash_before);

        annotateInfo.setSubqueryEndLineHash_before(subqueryEndLineHash_before);

        annotateInfo.setClauseEndLineHash_before(clauseEndLineHash_before);

        annotateInfo.setDataSkewedColumnsHash_before(dataSkewedColumnsHash_before);

        annotateInfo.setDefaultValueColumnsHash_before(defaultValueColumnsHash_before);

        //after mapping
        if (((String) this.clonedInitialProperties.get("PROCESS_TRANSFORMED")).equalsIgnoreCase("YES"))
        {
          // A DSOEException from the transformed-statement pass is only logged. The run still ends
          // COMPLETED with GOOD health, keeping whatever after maps were stored before the
          // failure. Other exceptions reach the outer handlers and end the run FAILED.
          try
          {
            TableColumnMapperImpl mapper1_after = new TableColumnMapperImpl();
            mapper1_after.match(sql, connection, parseInfo, explainInfo, "AFTER",
                timeout);

            if (handleCancelingAction())
              return;

            TableRefMapping tmap_after = mapper1_after.getTableRefMapping();
            ColumnMapping cmap_after = mapper1_after.getColumnMapping();

            // Unlike the before stage, query block and predicate mappings for the transformed
            // statement come from a separate QBlockPredMapperImpl. Tables and columns still come
            // from TableColumnMapperImpl.
            QBlockPredMapperImpl mapper_after = new QBlockPredMapperImpl();
            mapper_after.match(sql, connection, parseInfo, explainInfo, "AFTER",
                timeout);

            if (handleCancelingAction())
              return;

            QueryBlockMapping qbmap_after = mapper_after.getQueryBlockMapping();
            PredicateMapping predmap_after = mapper_after.getPredicateMapping();

            //Set annotation for stmt_after			
            Statement stmt_after = parseInfo.getStatementAfter();
            // Same rule as for the original statement: the flag is true only for YES.
            if (gENERATE_ANNOTATION.equalsIgnoreCase("YES"))
            {
              ((StatementImpl) stmt_after).setAnnotation(tmap_after, cmap_after, qbmap_after,
                  predmap_after, true, "AFTER", this.clonedInitialProperties);
            }
            else
            {
              ((StatementImpl) stmt_after).setAnnotation(tmap_after, cmap_after, qbmap_after,
                  predmap_after, false, "AFTER", this.clonedInitialProperties);
            }

            if (handleCancelingAction())
              return;

            // A second set of output maps. formatModel fills them with QueryStage.AFTERTRANS for
            // the statement returned by getStatementAfter.
            HashMap textHash_after = new HashMap();
            HashMap AnnotationHash_after = new HashMap();
            HashMap subqueryEndLineHash_after = new HashMap();
            HashMap clauseEndLineHash_after = new HashMap();
            HashMap typeHash_after = new HashMap();
            HashMap colStatsHash_after = new HashMap();
            HashMap nameHash_after = new HashMap();
            HashMap viewName_after = new HashMap();
            HashMap relevantRowHash_after = new HashMap();
            HashMap dataSkewedColumnsHash_after = new HashMap(); // filled in formatModel()
            HashMap defaultValueColumnsHash_after = new HashMap(); // filled in formatModel()

            // clear the relevant row information before formatting
            ((StatementImpl) stmt_after).clearTabRefRelevantRows();
            //set default model index to 0
            ((StatementImpl) stmt_after).formatModel(0, 0, textHash_after, AnnotationHash_after,
                subqueryEndLineHash_after, typeHash_after, nameHash_after, viewName_after, false,
                false, this.clonedInitialProperties, false, sql, connection, false, false, null,
                QueryStage.AFTERTRANS, false, false, false, relevantRowHash_after, 0,
                clauseEndLineHash_after, true, colStatsHash_after, dataSkewedColumnsHash_after,
                defaultValueColumnsHash_after);

            if (handleCancelingAction())
              return;

            annotateInfo.setTextHash_after(textHash_after);

            annotateInfo.setRelevantRowHash_after(relevantRowHash_after);

            annotateInfo.setTypeHash_after(typeHash_after);

            annotateInfo.setColStatsHash_after(colStatsHash_after);

            annotateInfo.setNameHash_after(nameHash_after);

            // Same NO handling as in the before stage.
            if (gENERATE_ANNOTATION.equalsIgnoreCase("NO"))
            {
              AnnotationHash_after.clear();
              colStatsHash_after.clear();
            }

            annotateInfo.setAnnotationHash_after(AnnotationHash_after);

            annotateInfo.setSubqueryEndLineHash_after(subqueryEndLineHash_after);

            annotateInfo.setClauseEndLineHash_after(clauseEndLineHash_after);

            annotateInfo.setDataSkewedColumnsHash_after(dataSkewedColumnsHash_after);

            annotateInfo.setDefaultValueColumnsHash_after(defaultValueColumnsHash_after);
          }
          catch (DSOEException osce)
          {
            // The exception is not rethrown, so the caller never learns of it except through the
            // log.
            if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
              QATraceLogger.logException(osce, CLASS_NAME, METHOD_NAME, osce.getMessages());
          }
        }

        // Reached once the before pass has finished and the after pass has either finished, been
        // skipped, or logged a DSOEException. The parse begin time is copied again before the info
        // is marked COMPLETED.
        annotateInfo.setBeginTimeOfParseInfo(parseInfo.getBeginTime());
        annotateInfo.setStatus(SQLInfoStatus.COMPLETED);

        annotateInfo.setHealthStatus(HealthStatus.GOOD);
        annotateInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The formatInfo has been evaluated");

        // A success notification carries no data, only the COMPLETED status and this Annotator as
        // sender.
        Notification notification = new Notification();
        notification.message = SQLInfoStatus.COMPLETED;
        notification.sender = Annotator.this;

        if (caller != null)
            caller.notify(notification);
      }
      catch (DSOEException er)
      {
        // A DSOEException from the steps outside the inner try ends here. The info is marked
        // FAILED with BAD health, and the exception itself travels to caller as notification.data.
        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
          QATraceLogger.logException(er, CLASS_NAME, METHOD_NAME, "OSCException "
              + er.getMessage());
        
        annotateInfo.setStatus(SQLInfoStatus.FAILED);
        annotateInfo.setHealthStatus(HealthStatus.BAD);
        Notification notification = new Notification();
        notification.message = SQLInfoStatus.FAILED;
        notification.sender = Annotator.this;
        notification.data = er;

        if (caller != null)
            caller.notify(notification);
      }
      catch (Exception er)
      {
        // Any other exception, including a runtime error from the after pass, is printed and
        // wrapped in a DSOEException for notification.data. It is then reported as FAILED in the
        // same way.
        er.printStackTrace();

        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
          QATraceLogger.logException(er, CLASS_NAME, METHOD_NAME, "Exception " + er.getMessage());

        annotateInfo.setStatus(SQLInfoStatus.FAILED);
        annotateInfo.setHealthStatus(HealthStatus.BAD);
        Notification notification = new Notification();
        notification.message = SQLInfoStatus.FAILED;
        notification.sender = Annotator.this;
        notification.data = new DSOEException(er, null);
      
        if (caller != null)
            caller.notify(notification);
      }

      // Reached after success or either failure path, but not after a cancellation return.
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger
            .traceExit(
                CLASS_NAME,
                METHOD_NAME,
                "Finished to processes the SQL object, and generates the formatInfo in a seperate thread.");
    }
  }

  /**
   * Validates only SORTFACTORS. A value supplied here replaces the static default, so it is shared
   * by every Annotator instance and used when a later call omits SORTFACTORS. The default is
   * replaced only after the value is validated, so an invalid value is not stored. Any
   * RuntimeException here, including one from a null params, is reported as a
   * SORTFACTORS configuration error.
   */
  public boolean initialize(Properties params) throws DSOEException
  {
    final String METHOD_NAME = "initialize(Properties)";

    if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
      QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
          "Starts to initialize Annotator of Query Annotation");

    //SORTFACTORS (optional): if invalid, throw InvalidConfigurationException
    String sortFactors;

    // The read, check and store of the default all happen under this instance's lock.
    synchronized (this)
    {
      try
      {
        sortFactors = params.getProperty("SORTFACTORS");
        // An absent key leaves the current default unchanged. An empty string passes checkValid
        // and becomes the new default.
        if (sortFactors != null)
        {
          if (!checkValid(sortFactors))
          {
            String[] token = new String[] { "Annotator", "SORTFACTORS" };
            // trace log			
            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
            throw new InvalidConfigurationException(null,
                new OSCMessage("17010801", token));
          }
          defaultSortFactors = sortFactors;
        }
      }
      catch (RuntimeException e)
      {
        String[] token = new String[] { "Annotator", "SORTFACTORS" };
        // trace log			
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
        throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
      }
    }
    if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
      QATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Annotator is initialized successfully");
    // Returns true whenever it returns at all; every failure is thrown as an exception.
    return true;
  }

  /**
   * Accepts an empty string or a comma-separated list of integers, each from -6 to 6.
   * StringTokenizer skips empty tokens, so "1,,-3" passes as 1 and -3. "7" fails the range test,
   * and "a" or " 2" (with a space) fail parsing. keys must not be null; every caller checks this
   * first.
   */
  protected static boolean checkValid(String keys)
  {
    if (keys.equals(""))
      return true;

    StringTokenizer sToken;
    sToken = new StringTokenizer(keys, ",", false);
    String token;
    while (sToken.hasMoreTokens())
    {
      token = sToken.nextToken();
      try
      {
        int i = Integer.parseInt(token);
        // Math.abs makes the bound symmetric: -6 and 6 pass, while -7 and 7 fail.
        if (Math.abs(i) > 6)
          return false;
      }
      catch (Exception e)
      {
        // Any parse failure makes the whole list invalid; the first bad token ends the scan.
        return false;
      }
    }
    return true;
  }

  /**
   * Validates the input and options, attaches a STARTED AnnotateInfoImpl to sql, and returns once
   * a ProcessorThread is running. Results arrive later through annotateInfo and caller. All option
   * values are resolved into a clone, so neither the caller's parameters nor this instance's
   * fields change.
   */
  public void asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)
      throws DSOEException
  {
    final String METHOD_NAME = "public void asyncProcess(...)";
    if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
    {
      QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
          "Starts to asynchronously analyze SQL: " + (sql == null ? "" : sql.getText()));
    }
    Properties clonedInitialProperties;
    if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
      QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Annotator Properties: "
          + ((parameters == null) ? "null" : parameters.toString()));

    // A null sql is rejected before anything else. The message token names the missing input.
    if (sql == null)
    {
      if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
        QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Illegal input for Annotator.process()");

      String invalidInputPara = "";
      if (sql == null)
        invalidInputPara = " SQL";

      String[] token = new String[] { "Annotator", invalidInputPara };
      OSCMessage mess = new OSCMessage("17010801", token);
      throw new InvalidConfigurationException(null, mess);
    }
    // Cloning keeps the thread's view of the options apart from later changes to the caller's
    // Properties. A null parameters is treated as an empty set, so every option takes its default.
    if (parameters != null)
      clonedInitialProperties = (Properties) parameters.clone();
    else
      clonedInitialProperties = new Properties();
    // Each option below follows one pattern: a valid supplied value is kept, an absent value falls
    // back to a default, and an invalid value throws InvalidConfigurationException naming the key.
    String par1 = (String) clonedInitialProperties.get("SORTFACTORS");
    if (par1 == null)
    {
      par1 = defaultSortFactors;
    }
    else
    {
      // A supplied SORTFACTORS is checked here but, unlike in initialize, does not replace the
      // shared default.
      if (!this.checkValid(par1))
      {
        String[] token = new String[] { "Annotator", "SORTFACTORS" };
        // trace log
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
        throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
      }
    }
    // Only YES or NO is accepted, in any letter case; the value is kept exactly as written, for
    // example "yes".
    String par2 = (String) clonedInitialProperties.get("ALWAYS_OUTPUT_H2KEY_L2KEY");
    if (par2 == null)
    {
      par2 = defaultALWAYS_OUTPUT_H2KEY_L2KEY;
    }
    else if (par2.equalsIgnoreCase("YES") || par2.equalsIgnoreCase("NO"))
    {
      //do nothing 
    }
    else
    {
      String[] token = new String[] { "Annotator", "ALWAYS_OUTPUT_H2KEY_L2KEY" };
      // trace log			
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
      throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
    }
    String par3 = (String) clonedInitialProperties.get("DECLENGTH");
    if (par3 == null)
    {
      par3 = defaultDECLENGTH + "";
    }
    else
    {
      try
      {
        int parInt = Integer.parseInt(par3);
        // Any integer of -1 or more is accepted: "-1" and "0" pass, while "-2" and "abc" fail. The
        // value stays a string in the properties.
        if (parInt < -1)
          throw new Exception();
      }
      catch (Exception e)
      {
        String[] token = new String[] { "Annotator", "DECLENGTH" };
        // trace log			
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
        throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
      }
    }
    // Validated the same way as ALWAYS_OUTPUT_H2KEY_L2KEY. run later compares it ignoring case.
    String par4 = (String) clonedInitialProperties.get("GENERATE_ANNOTATION");
    if (par4 == null)
    {
      par4 = defaultGENERATE_ANNOTATION + "";
    }
    else if (par4.equalsIgnoreCase("YES") || par4.equalsIgnoreCase("NO"))
    {
      //do nothing 
    }
    else
    {
      String[] token = new String[] { "Annotator", "GENERATE_ANNOTATION" };
      // trace log			
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
      throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
    }
    String par5 = (String) clonedInitialProperties.get("PROCESS_TRANSFORMED");    
    if (par5 == null)
    {
      // The fallback is this instance's pROCESS_TRANSFORMED, which an earlier process call may
      // have changed from YES.
      par5 = pROCESS_TRANSFORMED;
    }
    else if (par5.equalsIgnoreCase("YES") || par5.equalsIgnoreCase("NO"))
    {
    }
    else
    {
      String[] token = new String[] { "Annotator", "PROCESS_TRANSFORMED" };
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
      throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
    }
    // Writing the resolved values back guarantees that run finds all five keys, defaults included.
    clonedInitialProperties.setProperty("SORTFACTORS", par1);
    clonedInitialProperties.setProperty("ALWAYS_OUTPUT_H2KEY_L2KEY", par2);
    clonedInitialProperties.setProperty("DECLENGTH", par3);
    clonedInitialProperties.setProperty("GENERATE_ANNOTATION", par4);
    clonedInitialProperties.setProperty("PROCESS_TRANSFORMED", par5);

    AnnotateInfoImpl annotateInfo = (AnnotateInfoImpl) FormatObjectFactory
        .generate("com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl");
    // The info is marked STARTED and timed before the checks below. Any failure there is thrown
    // before the info is attached to sql.
    annotateInfo.setStatus(SQLInfoStatus.STARTED);
    annotateInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
    String sqlInfoType = "com.ibm.datatools.dsoe.parse.zos.ParseInfo";
    // The ParseInfo is looked up by its interface's class name. A missing entry, or one of another
    // type, goes to the final else branch and is reported as ParseInfoNotFoundException.
    if ((sql != null) && sql.getInfo(sqlInfoType) != null
        && sql.getInfo(sqlInfoType) instanceof ParseInfo)
    {
      SQLInfo sqlInfo = sql.getInfo(sqlInfoType);
      ParseInfo pInfo = (ParseInfo) sqlInfo;

      // Annotation needs the finished parse, so any status other than COMPLETED is refused before
      // the explain data is even looked up.
      if (pInfo.getStatus() != SQLInfoStatus.COMPLETED)
      {
        // trace log
        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
          QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "ParseInfo is not complete");

        throw new ParseInfoNotCompleteException(null, new OSCMessage("17010401"));
      }

      // The ExplainInfo is obtained through the ParseInfo for this sql and must also be COMPLETED.
      // A missing one and an incomplete one raise different exceptions.
      ExplainInfo eInfo = pInfo.getCorrespondingExplainInfo(sql);

      if (eInfo == null)
      {
        // trace log
        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
          QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Null ExplainInfo");

        throw new ExplainInfoNotFoundException(null, new OSCMessage("17010301"));
      }
      else if (eInfo.getStatus() != SQLInfoStatus.COMPLETED)
      {
        // trace log
        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
          QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "ExplainInfo is not complete");

        throw new ExplainInfoNotCompleteException(null, new OSCMessage("17010201"));
      }

      annotateInfo.setBeginTimeOfParseInfo(pInfo.getBeginTime());
      annotateInfo.setParseInfo(pInfo);
      annotateInfo.setExplainInfo(pInfo.getCorrespondingExplainInfo(sql));
      // The info is attached before the thread starts, so it is reachable from sql while the work
      // is in progress. If sql refuses it, no thread is started.
      if (!sql.addInfo(annotateInfo))
      {
        // trace log
        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
          QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Failed to add formatInfo to sql");

        throw new AddFormatInfoFailureException(null, new OSCMessage("17010101"));
      }
      else
      {
        // trace log
        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
        {
          QATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "SQL: " + sql.getText()
              + "has been analyzed");
        }

        // The thread receives the clone, not parameters, together with the info that is already
        // attached.
        ProcessorThread thread = new ProcessorThread(connection, sql, clonedInitialProperties,
            caller, annotateInfo);
        // From here the method returns at once. Completion, failure or cancellation is reported
        // only through annotateInfo and caller.
        thread.start();

        if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
          QATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "The processor thread is started.");
      }
    }
    else
    {
      // trace log
      if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
        QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Null ParseInfo");

      throw new ParseInfoNotFoundException(null, new OSCMessage("17010501"));
    }
  }

  /**
   * Does the same work as ProcessorThread.run, but on the calling thread, and throws instead of
   * notifying. Resolved option values are stored in this instance's fields. The AnnotateInfoImpl
   * is attached to sql only after all formatting has finished, so a call that throws leaves sql
   * without it. Unlike asyncProcess, parameters must not be null, because it is read directly.
   */
  public void process(Connection connection, SQL sql, Properties parameters) throws DSOEException
  {
    final String METHOD_NAME = "public void process(Connection, sql, parameters) throws OSCException";

    if (AnnotateConst.isTraceEnabled())
      QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to synchronously analyze SQL: " + (sql == null ? "" : sql.getText()));

    if (AnnotateConst.isTraceEnabled())
      QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator Properties: "
          + ((parameters == null) ? "null" : parameters.toString()));

    if (sql == null)
    {
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Illegal input for Annotator.process()");

      String invalidInputPara = "";
      if (sql == null)
        invalidInputPara = " SQL";

      String[] token = new String[] { "Annotator", invalidInputPara };
      OSCMessage mess = new OSCMessage("17010801", token);
      throw new InvalidConfigurationException(null, mess);
    }

    String par;
    par = (String) parameters.get("SORTFACTORS");
    if (par == null)
    {
      sortFactors = defaultSortFactors;
    }
    else
    {
      // A valid supplied SORTFACTORS applies to this call only; the shared default is left
      // untouched.
      if (!this.checkValid(par))
      {
        String[] token = new String[] { "Annotator", "SORTFACTORS" };
        // trace log
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
        throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
      }
      else
        sortFactors = par;
    }
    // Same YES or NO rule as in asyncProcess, but the result goes into the instance field.
    par = (String) parameters.get("ALWAYS_OUTPUT_H2KEY_L2KEY");
    if (par == null)
    {
      aLWAYS_OUTPUT_H2KEY_L2KEY = defaultALWAYS_OUTPUT_H2KEY_L2KEY;
    }
    else if (par.equalsIgnoreCase("YES") || par.equalsIgnoreCase("NO"))
    {
      aLWAYS_OUTPUT_H2KEY_L2KEY = par;
    }
    else
    {
      String[] token = new String[] { "Annotator", "ALWAYS_OUTPUT_H2KEY_L2KEY" };
      // trace log			
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
      throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
    }
    par = (String) parameters.get("DECLENGTH");
    if (par == null)
    {
      dECLENGTH = defaultDECLENGTH;
    }
    else
    {
      try
      {
        // Same rule as in asyncProcess: "3" gives 3, while "-2" and "x" are rejected.
        dECLENGTH = Integer.parseInt(par);
        if (dECLENGTH < -1)
          throw new Exception();
      }
      catch (Exception e)
      {
        String[] token = new String[] { "Annotator", "DECLENGTH" };
        // trace log			
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
        throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
      }
    }
    par = (String) parameters.get("GENERATE_ANNOTATION");
    if (par == null)
    {
      gENERATE_ANNOTATION = defaultGENERATE_ANNOTATION;
    }
    else if (par.equalsIgnoreCase("YES") || par.equalsIgnoreCase("NO"))
    {
      gENERATE_ANNOTATION = par;
    }
    else
    {
      String[] token = new String[] { "Annotator", "GENERATE_ANNOTATION" };
      // trace log			
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
      throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
    }
    // Only a supplied value changes pROCESS_TRANSFORMED. When the key is absent, the field keeps
    // its current value, which is YES unless an earlier call set it.
    par = (String) parameters.get("PROCESS_TRANSFORMED");    
    if (par != null)
    {
      if (par.equalsIgnoreCase("YES") || par.equalsIgnoreCase("NO"))
      {
        pROCESS_TRANSFORMED = par;
      }
      else
      {
        String[] token = new String[] { "Annotator", "PROCESS_TRANSFORMED" };
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Annotator configuration error");
        throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
      }
    }
    // newParm carries the resolved SORTFACTORS, ALWAYS_OUTPUT_H2KEY_L2KEY, DECLENGTH and
    // GENERATE_ANNOTATION into formatModel. setAnnotation below receives the original parameters
    // instead.
    Properties newParm = (Properties) parameters.clone();
    newParm.setProperty("SORTFACTORS", sortFactors);
    newParm.setProperty("ALWAYS_OUTPUT_H2KEY_L2KEY", aLWAYS_OUTPUT_H2KEY_L2KEY);
    newParm.setProperty("DECLENGTH", dECLENGTH + "");
    newParm.setProperty("GENERATE_ANNOTATION", gENERATE_ANNOTATION + "");

    AnnotateInfoImpl annotateInfo = (AnnotateInfoImpl) FormatObjectFactory
        .generate("com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl");
    annotateInfo.setStatus(SQLInfoStatus.STARTED);
    annotateInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
    // The same prerequisite checks as in asyncProcess, but here nothing has been attached to sql
    // yet when they fail.
    String sqlInfoType = "com.ibm.datatools.dsoe.parse.zos.ParseInfo";
    if ((sql != null) && sql.getInfo(sqlInfoType) != null
        && sql.getInfo(sqlInfoType) instanceof ParseInfo)
    {
      SQLInfo sqlInfo = sql.getInfo(sqlInfoType);
      ParseInfo pInfo = (ParseInfo) sqlInfo;
      if (pInfo.getStatus() != SQLInfoStatus.COMPLETED)
      {
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "ParseInfo is not complete");
        throw new ParseInfoNotCompleteException(null, new OSCMessage("17010401"));
      }
      ExplainInfo eInfo = pInfo.getCorrespondingExplainInfo(sql);
      if (eInfo == null)
      {
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Null ExplainInfo");
        throw new ExplainInfoNotFoundException(null, new OSCMessage("17010301"));
      }
      else if (eInfo.getStatus() != SQLInfoStatus.COMPLETED)
      {
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "ExplainInfo is not complete");
        throw new ExplainInfoNotCompleteException(null, new OSCMessage("17010201"));
      }

      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Before transformation query mapping began");

      //mapping table, column, qblock and predicate. 
      //before mapping
      TableColumnMapperImpl mapper1_before = new TableColumnMapperImpl();
      int timeout = 0;
      // As in run, one TableColumnMapperImpl supplies all four mappings for the original
      // statement.
      mapper1_before.match(sql, connection, pInfo, eInfo, "BEFORE", timeout);
      TableRefMapping tmap_before = mapper1_before.getTableRefMapping();
      ColumnMapping cmap_before = mapper1_before.getColumnMapping();
      QueryBlockMapping qbmap_before = mapper1_before.getQueryBlockMapping();
      PredicateMapping predmap_before = mapper1_before.getPredicateMapping();

      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Before transformation table, column, qblock, and predicate mapping finished");

      //Set annotation for statement			
      Statement stmt = pInfo.getStatement();
      // The flag is true only for YES. The parameters passed here are the caller's, without the
      // resolved defaults.
      if (gENERATE_ANNOTATION.equalsIgnoreCase("YES"))
      {
        ((StatementImpl) stmt).setAnnotation(tmap_before, cmap_before, qbmap_before,
            predmap_before, true, "BEFORE", parameters);
      }
      else
      {
        ((StatementImpl) stmt).setAnnotation(tmap_before, cmap_before, qbmap_before,
            predmap_before, false, "BEFORE", parameters);
      }
      if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
        QATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Before transformation statement set annotation finished");

      // The same output maps as in run, filled by formatModel for QueryStage.PRETRANS.
      HashMap textHash_before = new HashMap();
      HashMap AnnotationHash_before = new HashMap();
      HashMap subqueryEndLineHash_before = new HashMap();
      HashMap clauseEndLineHash_before = new HashMap();
      HashMap typeHash_before = new HashMap();
      HashMap colStatsHash_before = new HashMap();
      HashMap nameHash_before = new HashMap();
      HashMap viewName_before = new HashMap();
      HashMap relevantRowHash_before = new HashMap();
      HashMap dataSkewedColumnsHash_before = new HashMap(); // filled in formatModel()
      HashMap defaultValueColumnsHash_before = new HashMap(); // filled in formatModel()

      // clear the relevant row information before formatting
      ((StatementImpl) stmt).clearTabRefRelevantRows();
      //set default model index to 0
      ((StatementImpl) stmt).formatModel(0, 0, textHash_before, AnnotationHash_before,
          subqueryEndLineHash_before, typeHash_before, nameHash_before, viewName_before, false,
          false, newParm, false, sql, connection, false, false, null,
          QueryStage.PRETRANS, false, false, false, relevantRowHash_before, 0,
          clauseEndLineHash_before, true, colStatsHash_before, dataSkewedColumnsHash_before,
          defaultValueColumnsHash_before);

      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Before transformation statement format finished");

      annotateInfo.setTextHash_before(textHash_before);

      annotateInfo.setRelevantRowHash_before(relevantRowHash_before);

      annotateInfo.setTypeHash_before(typeHash_before);

      annotateInfo.setColStatsHash_before(colStatsHash_before);

      annotateInfo.setNameHash_before(nameHash_before);

      // With NO, the annotation and column statistics maps are emptied, as in run.
      if (gENERATE_ANNOTATION.equalsIgnoreCase("NO"))
      {
        AnnotationHash_before.clear();
        colStatsHash_before.clear();
      }

      annotateInfo.setAnnotationHash_before(AnnotationHash_before);

      annotateInfo.setSubqueryEndLineHash_before(subqueryEndLineHash_before);

      annotateInfo.setClauseEndLineHash_before(clauseEndLineHash_before);

      annotateInfo.setDataSkewedColumnsHash_before(dataSkewedColumnsHash_before);

      annotateInfo.setDefaultValueColumnsHash_before(defaultValueColumnsHash_before);
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Before transformation query mapping finished");

      //after mapping
      if (pROCESS_TRANSFORMED.equalsIgnoreCase("YES"))
      {
        // As in run, a DSOEException from the transformed-statement pass is traced and swallowed,
        // so the call still completes and attaches the info. The finally block traces the exit
        // either way.
        try
        {
          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "After transformation query mapping began");

          TableColumnMapperImpl mapper1_after = new TableColumnMapperImpl();
          mapper1_after.match(sql, connection, pInfo, eInfo, "AFTER", timeout);
          TableRefMapping tmap_after = mapper1_after.getTableRefMapping();
          ColumnMapping cmap_after = mapper1_after.getColumnMapping();

          // A separate mapper supplies the query blocks and predicates of the transformed
          // statement.
          QBlockPredMapperImpl mapper_after = new QBlockPredMapperImpl();
          mapper_after.match(sql, connection, pInfo, eInfo, "AFTER", timeout);
          QueryBlockMapping qbmap_after = mapper_after.getQueryBlockMapping();
          PredicateMapping predmap_after = mapper_after.getPredicateMapping();

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "After transformation table, column, qblock, and predicate mapping finished");
          
          //Set annotation for stmt_after			
          Statement stmt_after = pInfo.getStatementAfter();
          if (gENERATE_ANNOTATION.equalsIgnoreCase("YES"))
          {
            ((StatementImpl) stmt_after).setAnnotation(tmap_after, cmap_after, qbmap_after,
                predmap_after, true, "AFTER", parameters);
          }
          else
          {
            ((StatementImpl) stmt_after).setAnnotation(tmap_after, cmap_after, qbmap_after,
                predmap_after, false, "AFTER", parameters);
          }

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "After transformation statement set annotation finished");
          
          // The after-stage output maps, filled by formatModel with QueryStage.AFTERTRANS.
          HashMap textHash_after = new HashMap();
          HashMap AnnotationHash_after = new HashMap();
          HashMap subqueryEndLineHash_after = new HashMap();
          HashMap clauseEndLineHash_after = new HashMap();
          HashMap typeHash_after = new HashMap();
          HashMap colStatsHash_after = new HashMap();
          HashMap nameHash_after = new HashMap();
          HashMap viewName_after = new HashMap();
          HashMap relevantRowHash_after = new HashMap();
          HashMap dataSkewedColumnsHash_after = new HashMap(); // filled in formatModel()
          HashMap defaultValueColumnsHash_after = new HashMap(); // filled in formatModel()
      
          // clear the relevant row information before formatting
          ((StatementImpl) stmt_after).clearTabRefRelevantRows();
          //set default model index to 0
          ((StatementImpl) stmt_after).formatModel(0, 0, textHash_after, AnnotationHash_after,
              subqueryEndLineHash_after, typeHash_after, nameHash_after, viewName_after, false,
              false, newParm, false, sql, connection, false, false, null,
              QueryStage.AFTERTRANS, false, false, false, relevantRowHash_after, 0,
              clauseEndLineHash_after, true, colStatsHash_after, dataSkewedColumnsHash_after,
              defaultValueColumnsHash_after);

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "After transformation statement format finished");
            
          annotateInfo.setTextHash_after(textHash_after);

          annotateInfo.setRelevantRowHash_after(relevantRowHash_after);

          annotateInfo.setTypeHash_after(typeHash_after);

          annotateInfo.setColStatsHash_after(colStatsHash_after);

          annotateInfo.setNameHash_after(nameHash_after);

          if (gENERATE_ANNOTATION.equalsIgnoreCase("NO"))
          {
            AnnotationHash_after.clear();
            colStatsHash_after.clear();
          }

          annotateInfo.setAnnotationHash_after(AnnotationHash_after);

          annotateInfo.setSubqueryEndLineHash_after(subqueryEndLineHash_after);

          annotateInfo.setClauseEndLineHash_after(clauseEndLineHash_after);

          annotateInfo.setDataSkewedColumnsHash_after(dataSkewedColumnsHash_after);

          annotateInfo.setDefaultValueColumnsHash_after(defaultValueColumnsHash_after);
        
          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "After transformation query mapping finished");
        }
        catch (DSOEException osce)
        {
          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceException(osce, CLASS_NAME, METHOD_NAME, osce.getMessages());
        }
        finally
        {
          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "SQL: " + sql.getText() + "has been analyzed");
        }
      }

      // Completion fields are set before the info is attached, so anyone who reads it from sql
      // sees it finished.
      annotateInfo.setBeginTimeOfParseInfo(pInfo.getBeginTime());
      annotateInfo.setStatus(SQLInfoStatus.COMPLETED);
      annotateInfo.setHealthStatus(HealthStatus.GOOD);
      annotateInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The annotateInfo has been evaluated");
      // Attaching is the last step. If sql refuses the info, AddAnnotateInfoFailureException is
      // thrown and the computed maps cannot be reached from sql.
      if (!sql.addInfo(annotateInfo))
      {
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Failed to add annotateInfo to sql");
        throw new AddAnnotateInfoFailureException(null, new OSCMessage("17010101"));
      }
      else
      {
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "SQL: " + sql.getText() + "has been analyzed");
      }
    }
    else
    {
      // Reached when sql holds no ParseInfo under that type name.
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Null ParseInfo");
      throw new ParseInfoNotFoundException(null, new OSCMessage("17010501"));
    }
  }
}
