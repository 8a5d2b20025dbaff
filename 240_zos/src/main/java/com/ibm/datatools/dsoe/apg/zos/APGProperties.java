/*
 * Holds the settings and resources that the access path graph component uses for one session, and
 * hands them out lazily: each getter creates its object on first call, stores it in a field and
 * returns that same instance afterwards. The node configuration manager is built by reading a
 * bundled XML resource and passing it to the cached XML parser. GUI settings start from a bundled
 * settings.ini defaults file, go through APGUtil, and are written back only by saveGUISettings.
 * The error and message bundles are looked up for the locale fixed at construction. processError
 * turns an error code plus a semicolon-separated token string into a localized message wrapped
 * into lines, loading the error bundle before it delegates to processError1, which reads that
 * bundle directly.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.apg.zos.ui.model.NodeConfigurationManager;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The getters marked synchronized lock on this instance, so two threads calling one of them on the
 * same object build its cached value only once.
 */
public class APGProperties
{
  /**
   * Fully qualified class name, passed as the source name to every trace and log call in this
   * class.
   */
  private static String className = APGProperties.class.getName();

  /**
   * Stays null until the first getNodeProperty call creates it.
   */
  APGNodeProperty nodeProperty;

  /**
   * Cached result of getGUISettings; saveGUISettings does nothing while it is still null.
   */
  Properties guiSettings;

  /**
   * Cached result of getNodeConfigurationManager; it stays null when the bundled XML resource is
   * missing, so later calls repeat the lookup.
   */
  NodeConfigurationManager nodeConfigurationMgr = null;

  /**
   * Never null after construction, because both constructors fall back to Locale.getDefault();
   * used for both resource bundle lookups.
   */
  private Locale locale;

  /**
   * Single parser per instance, created by getXMLParser and reused when the node configuration XML
   * is parsed.
   */
  private APGXMLParser parser;

  public static String V7_DB = "v7";

  public static String V8_DB = "v8";

  public static String UNKNOW_VERSION = "";

  /**
   * Distinct int codes 1 to 5 for print options; going by their names, the first three choose how
   * much of the graph to print and the last two choose the scaling.
   */
  public static final int PRINT_SELECTED_APG = 1;
  public static final int PRINT_WHOLE_APG = 2;
  public static final int PRINT_SELECTED_AREA_OF_APG = 3;
  public static final int AS_IN_DIAGRAM_FOR_PRINT = 4;
  public static final int FIT_TO_PAGE_PRINT = 5;

  /**
   * Bundle named APGMessage, loaded on the first getSTStrings call.
   */
  private APGResourceBundle messageStrings;

  /**
   * Bundle named ErrorMessage; processError1 reads this field without a null check, so
   * getErrorStrings must have loaded it first, which processError does.
   */
  private APGResourceBundle errorStrings;

  /**
   * False until setColorfulPrint is called.
   */
  private boolean isColorfulPrint = false;

  /**
   * Initial APGProperties with Default Locale
   */
  public APGProperties()
  {
    this.locale = Locale.getDefault();
  }

  /**
   * Initial APGProperties with a new Locale; falls back to the default
   * Locale when null
   */
  public APGProperties(Locale aLocale)
  {
    this.locale = aLocale;

    // A null argument is replaced here so getLocale and the bundle lookups never receive a null
    // locale.
    if (locale == null)
    {
      locale = Locale.getDefault();
    }

  }

  /**
   * get the locale
   * 
   * @return locale
   */
  public Locale getLocale()
  {
    return this.locale;
  }

  /**
   * get/create a NodeConfigurationManager
   */
  public synchronized NodeConfigurationManager getNodeConfigurationManager() throws DSOEException
  {
    String methodName = "public NodeConfigurationManager getNodeConfigurationManager()";
    if (InputConst.isTraceEnabled())
    {
      InputConst.entryTraceOnly(className, methodName, "Began to get NodeConfigurationManager.");
    }

    try
    {
      // The build runs at most once per instance once it succeeds, and the synchronized method
      // keeps two threads from parsing the XML at the same time.
      if (this.nodeConfigurationMgr == null)
      {

        // A relative resource name is resolved against this class's package, so the file must sit
        // in a configure folder beside the class on the classpath.
        InputStream nodeConfigurationXMLFS = APGProperties.class
            .getResourceAsStream("configure/NodeConfigurationInfo.xml");
        // A missing resource returns null without caching anything, so every later call repeats
        // the lookup and callers must handle a null manager.
        if (nodeConfigurationXMLFS == null)
        {
          return null;
        }

        // The bundled resource is read in chunks until end of stream, so the whole XML is
        // collected.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = nodeConfigurationXMLFS.read(buf)) != -1)
        {
          bytes.write(buf, 0, n);
        }
        // new String(byte[]) decodes with the platform default charset, so the text handed to the
        // parser depends on the running JVM's encoding.
        String xml = new String(bytes.toByteArray());
        nodeConfigurationXMLFS.close();
        // The parser comes from getXMLParser; both methods lock on this instance and Java locks
        // are reentrant, so this nested call does not block.
        this.nodeConfigurationMgr = NodeConfigurationManager
            .newNodeConfigurationManagerFromXML(this.getXMLParser(), xml);
      }
      return this.nodeConfigurationMgr;
    }
    catch (DSOEException e)
    {
      // A DSOEException from the parse is logged and rethrown unchanged so its own details reach
      // the caller.
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
      throw e;
    }
    catch (Throwable e)
    {
      // Any other failure, including IO errors while reading the stream, is logged and wrapped in
      // a new DSOEException.
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
      throw new DSOEException(e);
    }
  }

  /**
   * get/create GUI user settings
   * 
   * @throws DSOEException
   */
  public synchronized Properties getGUISettings() throws DSOEException
  {
    String methodName = "public Properties getGUISettings()";
    if (InputConst.isTraceEnabled())
    {
      InputConst.entryTraceOnly(className, methodName, "Began to get properties for GUI.");
    }

    try
    {
      // Defaults are loaded only on the first successful call; later calls return the same
      // Properties object, so changes callers make to it are what saveGUISettings later writes.
      if (this.guiSettings == null)
      {
        Properties guiSettingDefault = new Properties();
        // A missing settings.ini resource makes load fail, and that failure reaches the caller as
        // a DSOEException from the catch below.
        InputStream guiSettingDefaultFS = APGProperties.class
            .getResourceAsStream("configure/settings.ini");
        guiSettingDefault.load(guiSettingDefaultFS);
        guiSettingDefaultFS.close();
        // loadPropertiesFromConfiguration receives the bundled defaults and the name settings.ini;
        // its result, not the defaults object, is what gets cached.
        this.guiSettings = APGUtil.loadPropertiesFromConfiguration(guiSettingDefault,
            "settings.ini");
      }

      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName, "Returned the property object");
      }
      return this.guiSettings;
    }
    catch (Throwable e)
    {
      if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
      throw new DSOEException(e);
    }
  }

  /**
   * save the UserGUI settings
   * 
   * @throws DSOEException
   */
  public synchronized void saveGUISettings() throws DSOEException
  {
    // When getGUISettings has never succeeded on this instance there is nothing to save, so no
    // file is written.
    if (this.guiSettings == null)
    {
      return;
    }

    // Writes the cached object under the same settings.ini name that getGUISettings passes when
    // loading.
    APGUtil.savePropertiesToConfiguration(this.guiSettings, "settings.ini");
  }

  /**
   * Get the APGNodeProperty
   * 
   * @return APGNodeProperty
   */
  public synchronized APGNodeProperty getNodeProperty()
  {
    String methodName = "public APGNodeProperty getNodeProperty()";
    if (InputConst.isTraceEnabled())
    {
      InputConst.entryTraceOnly(className, methodName, "Began to get APGNodeProperty.");
    }

    // Created with the no-argument constructor on first use and reused afterwards.
    if (this.nodeProperty == null)
    {
      if (InputConst.isTraceEnabled())
      {
        InputConst.infoTraceOnly(className, methodName, "nodeProperty is null and create one.");
      }
      this.nodeProperty = new APGNodeProperty();
    }

    if (InputConst.isTraceEnabled())
    {
      InputConst.exitTraceOnly(className, methodName, "Returned the property object");
    }
    return this.nodeProperty;
  }

  /**
   * Get APG message resource bundle object
   *
   * @return APGResourceBundle APG message resource bundle object
   */
  public APGResourceBundle getSTStrings()
  {
    String methodName = "public APGResourceBundle getAPGMessageStrings()";
    if (InputConst.isTraceEnabled())
    {
      InputConst.entryTraceOnly(className, methodName,
          "Began to get the APG message resource bundle.");
    }

    // Looked up once with the construction locale; the locale has no setter, so the cached bundle
    // stays valid for the life of the instance.
    if (this.messageStrings == null)
    {
      messageStrings = APGResourceBundle.getBundle("APGMessage", this.locale);
      if (InputConst.isTraceEnabled())
      {
        InputConst.infoTraceOnly(className, methodName, "stStrings is null and create one.");
      }
    }

    if (InputConst.isTraceEnabled())
    {
      InputConst.exitTraceOnly(className, methodName, "Got the APG message resource bundle successfully.");
    }
    return messageStrings;
  }

  /**
   * Get the error message reolver object
   * 
   * @return APGResourceBundle error message resource bundle object
   */
  public APGResourceBundle getErrorStrings()
  {
    String methodName = "public APGResourceBundle getErrorStrings()";
    if (InputConst.isTraceEnabled())
    {
      InputConst.entryTraceOnly(className, methodName, "Began to get  the error message resource bundle object.");
    }

    // Loaded once per instance; processError calls this before processError1 because that method
    // reads errorStrings directly.
    if (errorStrings == null)
    {
      errorStrings = APGResourceBundle.getBundle("ErrorMessage", this.locale);
      if (InputConst.isTraceEnabled())
      {
        InputConst.infoTraceOnly(className, methodName, "errorStrings is null and create one.");
      }
    }

    if (InputConst.isTraceEnabled())
    {
      InputConst.exitTraceOnly(className, methodName, "Got the error message resource bundle object successfully.");
    }
    return this.errorStrings;
  }

  /**
   * Get APGXMLParser
   * 
   * @return parser if null, create new APGXMLParser else return it.
   */
  public synchronized APGXMLParser getXMLParser()
  {
    String methodName = "public APGXMLParser getXMLParser()";
    if (InputConst.isTraceEnabled())
    {
      InputConst.entryTraceOnly(className, methodName, "Began to get the XML parser.");
    }

    // One parser per instance, shared with getNodeConfigurationManager.
    if (this.parser == null)
    {
      this.parser = new APGXMLParser();
      if (InputConst.isTraceEnabled())
      {
        InputConst.infoTraceOnly(className, methodName, "parser is null and create one.");
      }
    }
    if (InputConst.isTraceEnabled())
    {
      InputConst.exitTraceOnly(className, methodName, "Got the the XML parser successfully.");
    }
    return this.parser;
  }

  /**
   * Builds the final display text for an error: the error bundle is loaded, processError1 composes
   * the sentence, and the result is re-flowed into lines ending in newlines.
   */
  public String processError(int error_code, String error_token)
  {
    // This call must come first, since processError1 dereferences the errorStrings field and needs
    // the bundle already loaded.
    getErrorStrings();
    String methodName = "public String processError(int error_code, String error_token)";
    if (InputConst.isTraceEnabled())
    {
      InputConst.entryTraceOnly(className, methodName, "Began to get error message.");
    }
    if (InputConst.isTraceEnabled())
      InputConst.infoTraceOnly(className, methodName,
          "Error code: " + error_code + " Error token:" + error_token);
    String s = this.processError1(error_code, error_token);
    if (InputConst.isTraceEnabled())
    {
      InputConst.infoTraceOnly(className, methodName,
          "The String returned by processError1 method:" + s);
    }

    // wrap the message into lines of a little more than 50 characters
    StringTokenizer st = new StringTokenizer(s);
    ArrayList lines = new ArrayList();
    String tempStr = "";
    // Tokens are split on whitespace, so runs of spaces, tabs or newlines collapse to one space.
    // The buffer is emitted as soon as its length passes 50, so each emitted line except the last
    // has at least 51 characters, and a single word longer than 50 stays unbroken on its own line.
    while (st.hasMoreTokens())
    {
      tempStr += st.nextToken() + " ";
      // Example: ten five-letter words add 6 characters each; after nine words the buffer holds 54
      // characters, which passes 50 and becomes the first line, and the tenth word is left for the
      // remainder.
      if (tempStr.length() > 50)
      {
        lines.add(tempStr);
        tempStr = "";
      }
    }
    // Flushes the remainder; when the message has no words nothing is added and the method returns
    // an empty string.
    if (tempStr.length() != 0)
    {
      lines.add(tempStr);
    }
    String resultStr = "";
    // Every line, the last included, keeps its trailing space and gets a newline, so a non-empty
    // result ends in a space followed by a newline.
    for (int i = 0; i < lines.size(); i++)
    {
      resultStr += (String) (lines.get(i)) + "\n";
    }
    if (InputConst.isTraceEnabled())
    {
      InputConst.exitTraceOnly(className, methodName,
          "The returned error message:" + resultStr);
    }
    return resultStr;
  }

  /**
   * Maps each known error code to a localized sentence built from errorStrings keys plus the
   * pieces of error_token, read left to right; a missing piece simply drops its part of the text.
   * errorStrings must already be loaded when this runs.
   */
  private String processError1(int error_code, String error_token)
  {
    String methodName = "private String processError1(int error_code, String error_token)";
    if (InputConst.isTraceEnabled())
      InputConst.infoTraceOnly(className, methodName,
          "Error code: " + error_code + " Error token:" + error_token);
    String token = error_token;
    // error_token must not be null, because the tokenizer is built from it before any branch runs.
    // StringTokenizer skips empty pieces between adjacent semicolons, so later pieces shift left.
    StringTokenizer st = new StringTokenizer(token, ";");
    if (error_code == 101001)
    { // input connection is invalid
      // Only the first piece is used; anything after a second semicolon is ignored.
      String s = errorStrings.getString("PLEASE_ENTER");
      if (st.hasMoreTokens())
      {
        s += (" " + st.nextToken());
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101002)
    { // jdbc driver cann't be loaded
      // The trailing space is added even when no piece follows.
      String s = errorStrings.getString("FAIL_TO_LOAD_JDBC_DRIVER") + " ";
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101003)
    { // connection can't be established
      // Four fixed phrases joined by commas and a period, ending with a colon; the first piece, if
      // present, is appended after one more space.
      String s = errorStrings.getString("FAIL_TO_GET_CONNECTION_TO_DATABASE") + ", " +
          errorStrings.getString("MAKE_SURE_THE_DATABASE_YOU_ARE_CONNECTING_TO_IS_RUNNING") +
          ", " +
          errorStrings.getString("ALSO_CHECK_IF_YOU_PROVIDED_THE_CORRECT_USER_ID_AND_PASSWORD") +
          ". " +
          errorStrings.getString("FOLLOWING_IS_THE_ERROR_MESSAGE_RETURNED_FROM_IBM_DB2_CONNECT") +
          ": ";

      if (st.hasMoreTokens())
      {
        if (InputConst.isTraceEnabled())
        {
          InputConst.exitTraceOnly(className, methodName,
              "The returned error String:" + s);
        }
        return s + " " + st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 10104)
    { // connection is null or invalid
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + errorStrings.getString("NO_CONNECTION_TO_THE_DATABASE"));
      }
      // No piece of the token is used in this branch.
      return errorStrings.getString("NO_CONNECTION_TO_THE_DATABASE");
    }
    else if (error_code == 101005)
    { // database access error occurs
      String s = errorStrings.getString("DATABASE_ACCESS_ERROR_OCCURS");
      if (st.hasMoreTokens())
      {
        String nextToken = st.nextToken();
        if (InputConst.isTraceEnabled())
        {
          InputConst.exitTraceOnly(className, methodName,
              "The returned error String:" + s + " " + nextToken);
        }
        return s + " " + nextToken;
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101006)
    { // IOException occurs when load statement from the input stream
      String s = errorStrings.getString("IO_ERROR_OCCURS_WHEN_LOADING");
      if (st.hasMoreTokens())
      {
        String nextToken = st.nextToken();
        if (InputConst.isTraceEnabled())
        {
          InputConst.exitTraceOnly(className, methodName,
              "The returned error String:" + s + " " + nextToken);
        }
        return s + " " + nextToken;
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101007)
    { // user input sql statement can't be executed
      String s = errorStrings.getString("THE_INPUT_SQL_STATEMENT_CAN_NOT_BE_EXECUTED");
      if (st.hasMoreTokens())
      {
        String nextToken = st.nextToken();
        if (InputConst.isTraceEnabled())
        {
          InputConst.exitTraceOnly(className, methodName,
              "The returned error String:" + s + ": " + nextToken);
        }
        return s + ": " + nextToken;
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101008)
    { // Explain tables are mission
      // Lists every remaining piece, each followed by a comma, so the text ends with a comma.
      // Example: pieces T1;T2 give the heading, a colon, then T1,T2,.
      String s = errorStrings.getString("THE_FOLLOWING_EXPLAIN_TABLES_ARE_MISSING") + ":";
      while (st.hasMoreElements())
      {
        s += (st.nextToken() + ",");
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101010)
    { // The input Explain table already exists and dose not need to be
      // re-created.
      String s = errorStrings.getString("THE_INPUT_EXPLAIN_TABLE") + " " +
          errorStrings.getString("ALREADY_EXISTS_AND_DOES_NOT_NEED_TO_BE_RECREATED") + ":";
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101011)
    { // Enable VE failed. The database does not exist
      // The first piece is the database name; without it the sentence goes on with no name. The
      // closing advice sentence is added in both cases.
      String s = errorStrings.getString("ENABLE_VE_FAILED_BECAUSE") + " ";
      if (st.hasMoreTokens())
      {
        s += (errorStrings.getString("DATABASE") + " " +
            st.nextToken() + " " +
            errorStrings.getString("DOES_NOT_EXIST"));
      }
      else
      {
        s += (errorStrings.getString("DATABASE") + " " +
            errorStrings.getString("DOES_NOT_EXIST"));
      }
      s += ". " +
          errorStrings.getString("YOU_CAN_CHOOSE_A_DIFFERENT_DATABASE_NAME_AND_RUN_ENABLE_VE_AGAIN") +
          ".";
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101012)
    { // Enable VE failed. The table space does not exist in the database
      // Pieces are read in order as table space name, then database name; each brings its own
      // following phrase, so a missing second piece also drops the DOES_NOT_EXIST phrase.
      String s = errorStrings.getString("ENABLE_VE_FAILED_BECAUSE") + " ";
      s += errorStrings.getString("TABLESPACE") + " ";
      if (st.hasMoreTokens())
      {
        s += st.nextToken() + " " +
            errorStrings.getString("IN_DATABASE") + " ";
      }
      if (st.hasMoreTokens())
      {
        s += st.nextToken() + " " +
            errorStrings.getString("DOES_NOT_EXIST") + " ";
      }
      s += errorStrings.getString("YOU_CAN_CHOOSE_A_DIFFERENT_TABLE_SPACE_NAME_AND_RUN_ENABLE_VE_AGAIN") +
          ".";
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101013)
    { // column has wrong format
      // Up to four pieces are read in order: the first follows COLUMN, the second follows
      // IN_TABLE, the third follows HAS_WRONG_FORMAT, and the fourth follows
      // EXPECTED_DATA_FORMAT_IS. Example: C1;T1;X;Y gives COLUMN C1 IN_TABLE T1 HAS_WRONG_FORMAT
      // X.EXPECTED_DATA_FORMAT_IS Y, with the bundle texts in place of the keys.
      String s = errorStrings.getString("COLUMN") + " ";
      if (st.hasMoreTokens())
      {
        s += st.nextToken() + " " +
            errorStrings.getString("IN_TABLE") + " ";
      }
      if (st.hasMoreTokens())
      {
        s += st.nextToken() + " " +
            errorStrings.getString("HAS_WRONG_FORMAT") + " ";
      }
      if (st.hasMoreTokens())
      {
        s += st.nextToken() + "." +
            errorStrings.getString("EXPECTED_DATA_FORMAT_IS") + " ";
      }
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101014)
    { // column has wrong value
      // Same four-piece pattern as the wrong-format case, with value phrases; here no space
      // follows EXPECTED_VALUE_IS, so the fourth piece is appended directly after it.
      String s = errorStrings.getString("COLUMN") + " ";
      if (st.hasMoreTokens())
      {
        s += st.nextToken() + " " +
            errorStrings.getString("IN_TABLE") + " ";
      }
      if (st.hasMoreTokens())
      {
        s += st.nextToken() + " " +
            errorStrings.getString("HAS_WRONG_VALUE") + " ";
      }
      if (st.hasMoreTokens())
      {
        s += st.nextToken() + "." +
            errorStrings.getString("EXPECTED_VALUE_IS");
      }
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101015)
    { // no data found for the column
      // Only the first piece, the column, is used.
      String s = errorStrings.getString("MISSING_DATA_FOR_COLUMN") + " ";
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      return s;
    }
    else if (error_code == 101016)
    { // V7 plan tables are input
      // Same comma-terminated list as the missing-tables case; hasMoreTokens and hasMoreElements
      // behave the same on a StringTokenizer.
      String s = errorStrings.getString("THE_FOLLOWING_EXPLAIN_TABLES_HAVE_VERSION_7_FORMAT") + ":";

      while (st.hasMoreTokens())
      {
        s += st.nextToken() + ",";
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101017)
    { // user input sql statement can't be explained
      String s = errorStrings.getString("THE_INPUT_SQL_STATEMENT_CAN_NOT_BE_EXPLAINED");
      if (st.hasMoreTokens())
      {
        return s + ": " + st.nextToken();
      }
      return s;
    }
    else if (error_code == 101018)
    { // no corresponding record in plan_table for the input queryno and bindtime
      // Example: pieces 12;ABC give the record text, =12, then a space, AND_BIND_TIME and =ABC; a
      // single piece leaves out the bind time part.
      String s = errorStrings.getString("NO_CORRESPONDING_RECORD_IN_PLAN_TABLE_FOR_QUERYNO");
      if (st.hasMoreTokens())
      {
        s += ("=" + st.nextToken());
      }
      if (st.hasMoreTokens())
      {
        s += (" " + errorStrings.getString("AND_BIND_TIME") + "=" + st.nextToken());
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101019)
    { // unsupported DB2 version is found
      // The support sentence is appended right after the version and its period, with no space
      // between them.
      String s = errorStrings.getString("UNSUPPORTED_DB2_VERSION");
      if (st.hasMoreTokens())
      {
        s += (" " + st.nextToken() + ".");
      }
      s += (errorStrings.getString("VE_IS_SUPPORTING_DB2_V7_V8") + ".");
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101501)
    { // Could not find the dsc_selectqbn dsc_basicqbn relationship
      String s = errorStrings.getString("ACCESS_PATH_GRAPH_FOR_THE_WHOLE_QUERY_IS_MISSING_IF_QUERY_HAS_MULTIPLE_QUERY_BLOCKES_SINCE_NO_RECORD_IS_SELECTED_FROM");
      if (st.hasMoreTokens())
      {
        s += (" " + st.nextToken());
      }
      s += (" " + errorStrings.getString("ONLY_SEPARATED_ACCESS_PATH_GRAPH_FOR_EACH_QUERY_BLOCK_IS_AVAILABLE"));
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101502)
    { // DSC_SELECTQBN table is empty or error happens when access this table
      String s = errorStrings.getString("DESCRIPTOR_MAY_BE_INCOMPLETE_SINCE_NO_RECORD_IS_SELECTED_FROM");
      if (st.hasMoreTokens())
      {
        s += (" " + st.nextToken());
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101503)
    { // Could not find the dsc_join dsc_basicqbn relationship
      // The first piece follows the opening text and the second follows AND_QB, each with no space
      // in front; the sentence always ends with a period.
      String s = errorStrings.getString("ACCESS_PATH_GRAPH_FOR_THE_WHOLE_QUERY_IS_MISSING_SINCE_NO_RELATIONSHIP_INFORMATION_CAN_BE_FOUND_TO_LINK_QB");
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      s += (" " + errorStrings.getString("AND_QB"));
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      s += ".";
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101504)
    { // invalid value for COLGROUPNO is found in SYSCOLDIST table
      // COLGROUPNO and SYSCOLDIST are fixed literals, not bundle text; the first piece follows
      // TABLE_FOR and the second follows the COLUMN_DISTRIBUTED_STATISTICS label and its colon.
      String s = errorStrings.getString("INVALID_COLUMN") + " " + "COLGROUPNO" + " " +
          errorStrings.getString("VALUE_IN");
      s += (" SYSCOLDIST" + errorStrings.getString("TABLE_FOR") + " ");
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      s += ("-" + errorStrings.getString("COLUMN_DISTRIBUTED_STATISTICS") + ":");
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101505)
    { // no records can matching colno for the input COLGROUPNO value
      // SYSCOLUMNS and COLGROUPNO are fixed literals, and the FOR text is appended with no space
      // after SYSCOLUMNS.
      String s = errorStrings.getString("NO_MATCHING_COLNO_CAN_BE_FOUND_IN") + " SYSCOLUMNS";
      s += (errorStrings.getString("FOR") + " COLGROUPNO:");
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101506)
    { // invalid value for COLGROUPVALUE is found in SYSCOLDIST table
      // Same layout as the COLGROUPNO case, with COLGROUPVALUE as the fixed column name.
      String s = errorStrings.getString("INVALID_COLUMN") + " " + "COLGROUPVALUE" + " " +
          errorStrings.getString("VALUE_IN");
      s += (" SYSCOLDIST" + errorStrings.getString("TABLE_FOR") + " ");
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      s += ("-" + errorStrings.getString("COLUMN_DISTRIBUTED_STATISTICS") + ":");
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101507)
    { // Could not find stat information for the table
      // Only the first piece is used, placed after the colon.
      String s = errorStrings.getString("NO_STATISTICS_CAN_BE_FOUND_IN") + " SYSTABLES ";
      s += (errorStrings.getString("FOR_TABLE_AS_FOLLOWING") + ":");
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101508)
    { // missing group in statistics For descriptor ExecutionTimeEstimate
      // The first piece names the group and sits between the two bundle phrases.
      String s = errorStrings.getString("DESCRIPTOR_GROUP") + " ";
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      s += (" " + errorStrings.getString("IS_MISSING_SINCE_NO_CORRESPONDING_STATISTICS_CAN_BE_FOUND_IN_CATALOG_TABLES") +
          ".");
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101509)
    { // Enable VE failed because Explain tables already exist under the
      // database
      String s = errorStrings.getString("THE_FOLLOWING_EXPLAIN_TABLES_ALREADY_EXIST_AND_ENABLE_VISUAL_EXPLAIN") +
          " " + errorStrings.getString("WILL_NOT_RECREATE_THEM_UNDER_DATABASE") + " ";
      // The first piece is the database name and the rest are table names, joined by comma and
      // space and closed by a period. Example: DB1;T1;T2 ends with DB1:T1, T2. while DB1 alone
      // ends with DB1: and no period.
      if (st.hasMoreTokens())
      {
        s += st.nextToken();
      }
      s += ":";
      while (st.hasMoreTokens())
      {
        s += st.nextToken();
        if (st.hasMoreTokens())
        {
          s += ", ";
        }
        else
        {
          s += ".";
        }
      }
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
    else if (error_code == 101999)
    { // customer should send a bug report to developer since something wrong
      // happen with the code
      String s = errorStrings.getString("REPORT_BUG_TO_DEVELOPER");
      // Fixed text only; the token is ignored.
      return s;
    }
    else
    {
      // Fallback for any other code shows the raw code and the whole unsplit token. Example: code
      // 5 with token a;b gives ERROR_CODE_IS 5.ERROR_TOKEN_IS a;b. with the bundle texts in place
      // of the keys.
      String s = errorStrings.getString("ERROR_CODE_IS") + " " + error_code + ".";
      s = s + errorStrings.getString("ERROR_TOKEN_IS") + " " + token + ".";
      if (InputConst.isTraceEnabled())
      {
        InputConst.exitTraceOnly(className, methodName,
            "The returned error String:" + s);
      }
      return s;
    }
  }

  /**
   * Get if the print is colorful
   */
  public boolean isColorfulPrint()
  {
    return isColorfulPrint;
  }

  /**
   * Set if the print is colorful
   */
  public void setColorfulPrint(boolean isColorfulPrint)
  {
    // Plain setter with no side effects; within this class the flag is read back only by
    // isColorfulPrint.
    this.isColorfulPrint = isColorfulPrint;
  }
}
