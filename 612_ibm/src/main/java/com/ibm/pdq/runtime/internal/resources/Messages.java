/*
 * Turns message keys into display text and formats that text for console output. Two resource
 * bundles with the same base name, one for the default locale and one for Locale.US, are loaded
 * once when the class initializes and are shared by every call. getText looks a key up in the
 * first bundle and then in the second. It fills MessageFormat placeholders from its arguments and
 * falls back to the bare key when neither bundle has it. getMultiLine breaks a long text into
 * prefixed lines at spaces and '|' characters, using trimLeft to drop leading spaces from each
 * piece, and main walks the default bundle's keys in sorted order and prints each text through
 * getText.
 */
package com.ibm.pdq.runtime.internal.resources;

import java.util.Locale;
import java.util.ResourceBundle;
import com.ibm.pdq.runtime.internal.xml.XmlTags;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This class holds the lookup keys for the message bundles. Every constant's value is exactly its
 * own field name, so the key written in each properties file is the constant name. Changing a
 * value without changing the matching entry in every locale's file leaves that key with no text.
 * As compile-time constants, these values are copied into the classes that use them, which only
 * see a changed value after they are rebuilt.
 */
// String constants used as message and error keys for binding, repository, and reporting output.
/**
 * <p>
 * Message key constants, the text lookup and line-wrapping helpers, and a main
 * routine that prints every message for manual checking.
 * </p>
 */
public class Messages {

  /**
   * Base name in dotted form. ResourceBundle resolves it to a class or a messages.properties file
   * in the com/ibm/pdq/runtime/internal/resources folder of the class path, plus locale variants
   * such as messages_de.properties, so moving or renaming those files means changing this string.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdq.runtime.internal.resources.messages"; //$NON-NLS-1$

  // Bundles are loaded eagerly when the class is initialized
  static final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
  /**
   * If no bundle with this base name can be found, getBundle throws MissingResourceException
   * during class initialization. The first use of Messages then fails with
   * ExceptionInInitializerError, and every later use fails with NoClassDefFoundError.
   */
  static final ResourceBundle defaultBundle = ResourceBundle.getBundle(BUNDLE_NAME, Locale.US);


  // General Errors

  public static final String ERR_METHOD_NOT_SUP = "ERR_METHOD_NOT_SUP"; //$NON-NLS-1$

  /**
   * ResourceBundle.getString matches keys as exact, case-sensitive strings, so the properties
   * entry must be spelled character for character like this value, underscores and abbreviations
   * included.
   */
  public static final String ERR_UNABLE_CALL_NXT = "ERR_UNABLE_CALL_NXT"; //$NON-NLS-1$

  /**
   * When neither bundle holds a key, getText returns the key name itself, so a missing entry shows
   * up in output as the bare constant name rather than as an exception.
   */
  public static final String ERR_UNABLE_FETCH = "ERR_UNABLE_FETCH"; //$NON-NLS-1$

  /**
   * A class cannot declare two fields with the same name, and each value here equals its field
   * name, so no two constants in this class can share a key.
   */
  public static final String ERR_NO_NXT_EL = "ERR_NO_NXT_EL"; //$NON-NLS-1$

  public static final String ERR_SP_FAILED_OUTP = "ERR_SP_FAILED_OUTP"; //$NON-NLS-1$

  public static final String ERR_SP_OUTP = "ERR_SP_OUTP"; //$NON-NLS-1$

  public static final String ERR_STMT_CLOSE = "ERR_STMT_CLOSE"; //$NON-NLS-1$

  public static final String ERR_FIELD_NOT_FND = "ERR_FIELD_NOT_FND"; //$NON-NLS-1$

  public static final String ERR_SET_VAL = "ERR_SET_VAL"; //$NON-NLS-1$

  public static final String ERR_GET_VAL = "ERR_GET_VAL"; //$NON-NLS-1$

  public static final String ERR_NO_RS = "ERR_NO_RS"; //$NON-NLS-1$

  public static final String ERR_SP_CLOSED = "ERR_SP_CLOSED"; //$NON-NLS-1$

  public static final String ERR_GET_RS = "ERR_GET_RS"; //$NON-NLS-1$

  public static final String ERR_MORE_RES = "ERR_MORE_RES"; //$NON-NLS-1$

  // Bean errors

  public static final String ERR_BEANINFORMATION_INST = "ERR_BEANINFORMATION_INST"; //$NON-NLS-1$

  public static final String ERR_UPD_BEAN_FIELD = "ERR_UPD_BEAN_FIELD"; //$NON-NLS-1$

  public static final String ERR_ACC_DEFCONST = "ERR_ACC_DEFCONST"; //$NON-NLS-1$

  public static final String ERR_DEFCONST_MISS = "ERR_DEFCONST_MISS"; //$NON-NLS-1$

  public static final String ERR_CLASS_NOT_FOUND = "ERR_CLASS_NOT_FOUND"; //$NON-NLS-1$

  public static final String ERR_CLASS_NOT_FOUND_NAME = "ERR_CLASS_NOT_FOUND_NAME"; //$NON-NLS-1$

  public static final String ERR_INSTANTIATE = "ERR_INSTANTIATE"; //$NON-NLS-1$

  public static final String ERR_UNREC_TYPE = "ERR_UNREC_TYPE"; //$NON-NLS-1$

  public static final String ERR_BEAN_INFO_NOT_FND = "ERR_BEAN_INFO_NOT_FND"; //$NON-NLS-1$

  public static final String ERR_JSON_STR = "ERR_JSON_STR"; //$NON-NLS-1$

  public static final String ERR_HAND_ROW = "ERR_HAND_ROW"; //$NON-NLS-1$

  public static final String ERR_RS_TYPE = "ERR_RS_TYPE"; //$NON-NLS-1$

  public static final String ERR_SET_ROW = "ERR_SET_ROW"; //$NON-NLS-1$

  public static final String ERR_WRONG_CALL = "ERR_WRONG_CALL"; //$NON-NLS-1$

  public static final String ERR_UPDHAND_UPSERT = "ERR_UPDHAND_UPSERT"; //$NON-NLS-1$

  public static final String ERR_UPDHAND_EXEC = "ERR_UPDHAND_EXEC"; //$NON-NLS-1$

  /**
   * A trailing digit forms a separate key: this entry and ERR_UPDHAND_EXEC are looked up
   * independently, and each text can take its own number of MessageFormat arguments.
   */
  public static final String ERR_UPDHAND_EXEC2 = "ERR_UPDHAND_EXEC2"; //$NON-NLS-1$

  public static final String ERR_INV_OBJ_INST = "ERR_INV_OBJ_INST"; //$NON-NLS-1$

  public static final String ERR_SQL_NULL = "ERR_SQL_NULL"; //$NON-NLS-1$

  public static final String ERR_XML_RS = "ERR_XML_RS"; //$NON-NLS-1$

  public static final String ERR_INV_EXEC_MODE = "ERR_INV_EXEC_MODE"; //$NON-NLS-1$

  public static final String ERR_CONN = "ERR_CONN"; //$NON-NLS-1$

  public static final String ERR_UNABLE_GEN_VCHECK = "ERR_UNABLE_GEN_VCHECK"; //$NON-NLS-1$

  public static final String ERR_GEN_INCOMPAT_RUNTIME = "ERR_GEN_INCOMPAT_RUNTIME"; //$NON-NLS-1$

  public static final String ERR_STMT_DESC = "ERR_STMT_DESC"; //$NON-NLS-1$

  public static final String ERR_DB2_PDQ_CONN = "ERR_DB2_PDQ_CONN"; //$NON-NLS-1$

  public static final String ERR_UPD = "ERR_UPD"; //$NON-NLS-1$

  public static final String ERR_QUERY = "ERR_QUERY"; //$NON-NLS-1$

  public static final String ERR_SP_CALL = "ERR_SP_CALL"; //$NON-NLS-1$

  public static final String ERR_SQL_PARAM = "ERR_SQL_PARAM"; //$NON-NLS-1$

  public static final String ERR_DECLARED_PARAM = "ERR_DECLARED_PARAM"; //$NON-NLS-1$

  public static final String ERR_NO_SQL = "ERR_NO_SQL"; //$NON-NLS-1$

  public static final String ERR_SQL_INAVALD_PARAMETER_MAP = "ERR_SQL_INAVALD_PARAMETER_MAP"; //$NON-NLS-1$

  public static final String ERR_SQL_INAVALD_PARAMETER_BEAN = "ERR_SQL_INAVALD_PARAMETER_BEAN"; //$NON-NLS-1$

  public static final String ERR_QOC_COLL_TYPE = "ERR_QOC_COLL_TYPE"; //$NON-NLS-1$

  public static final String ERR_PARSE_SQL = "ERR_PARSE_SQL"; //$NON-NLS-1$

  public static final String ERR_QOC_NOT_SUP = "ERR_QOC_NOT_SUP"; //$NON-NLS-1$

  public static final String ERR_BEAN_INTRO = "ERR_BEAN_INTRO"; //$NON-NLS-1$

  public static final String ERR_BEAN_FIELD = "ERR_BEAN_FIELD"; //$NON-NLS-1$

  public static final String ERR_BEAN_ACC = "ERR_BEAN_ACC"; //$NON-NLS-1$

  public static final String ERR_PROP_CONF = "ERR_PROP_CONF"; //$NON-NLS-1$

  public static final String ERR_BEAN_ISGET = "ERR_BEAN_ISGET"; //$NON-NLS-1$

  public static final String ERR_BEAN_MULT_ACCES = "ERR_BEAN_MULT_ACCES"; //$NON-NLS-1$

  public static final String ERR_BEAN_GETSET = "ERR_BEAN_GETSET"; //$NON-NLS-1$

  //Column Override related errors
  public static final String ERR_COLOVER = "ERR_COLOVER"; //$NON-NLS-1$

  public static final String ERR_COLOVER2 = "ERR_COLOVER2"; //$NON-NLS-1$

  // Lexer errors and messages

  public static final String ERR_NO_NEXT_STR = "ERR_NO_NEXT_STR"; //$NON-NLS-1$

  public static final String ERR_LEX_TOKEN = "ERR_LEX_TOKEN"; //$NON-NLS-1$

  public static final String ERR_LEX_PARM_MIXED = "ERR_LEX_PARM_MIXED"; //$NON-NLS-1$

  public static final String ERR_LEX_INV_PARM = "ERR_LEX_INV_PARM"; //$NON-NLS-1$

  public static final String ERR_LEX_QMARK = "ERR_LEX_QMARK"; //$NON-NLS-1$

  public static final String ERR_UNSUP_COLL = "ERR_UNSUP_COLL"; //$NON-NLS-1$

  public static final String ERR_INIT_LOG = "ERR_INIT_LOG"; //$NON-NLS-1$

  public static final String ERR_INV_NUM = "ERR_INV_NUM"; //$NON-NLS-1$

  public static final String ERR_INV_SQL_TYPE = "ERR_INV_SQL_TYPE"; //$NON-NLS-1$

  public static final String ERR_OPT_ISO = "ERR_OPT_ISO"; //$NON-NLS-1$

  public static final String ERR_BIND_NOCONN = "ERR_BIND_NOCONN"; //$NON-NLS-1$

  // Binder

  public static final String MSG_DBRM_START = "MSG_DBRM_START"; //$NON-NLS-1$

  public static final String MSG_DBRM_END = "MSG_DBRM_END"; //$NON-NLS-1$

  public static final String ERR_DBRM_FAIL = "ERR_DBRM_FAIL"; //$NON-NLS-1$

  public static final String ERR_DBRM_BINDOPT = "ERR_DBRM_BINDOPT"; //$NON-NLS-1$

  public static final String ERR_DBRM_PCKNAME_LEN = "ERR_DBRM_PCKNAME_LEN"; //$NON-NLS-1$

  public static final String ERR_DBRM_PCKNAME = "ERR_DBRM_PCKNAME"; //$NON-NLS-1$

  public static final String MSG_DBRM_GEN = "MSG_DBRM_GEN"; //$NON-NLS-1$

  public static final String ERR_BIND_FAIL = "ERR_BIND_FAIL"; //$NON-NLS-1$

  public static final String ERR_BIND_FAIL2 = "ERR_BIND_FAIL2"; //$NON-NLS-1$

  public static final String MSG_BIND_COMPX = "MSG_BIND_COMPX"; //$NON-NLS-1$

  public static final String ERR_BIND_FAILX = "ERR_BIND_FAILX"; //$NON-NLS-1$

  public static final String ERR_BIND_ISO = "ERR_BIND_ISO"; //$NON-NLS-1$

  public static final String MSG_BIND_PCK = "MSG_BIND_PCK"; //$NON-NLS-1$

  public static final String ERR_UNSUP_OPT_BIND = "ERR_UNSUP_OPT_BIND"; //$NON-NLS-1$

  public static final String ERR_UNREC_OPTVAL = "ERR_UNREC_OPTVAL"; //$NON-NLS-1$

  public static final String ERR_UNREC_OPTSTR = "ERR_UNREC_OPTSTR"; //$NON-NLS-1$

  public static final String ERR_TYPE_NOTSUP = "ERR_TYPE_NOTSUP"; //$NON-NLS-1$

  public static final String ERR_PROB_BEAN_CHECK = "ERR_PROB_BEAN_CHECK"; //$NON-NLS-1$

  public static final String ERR_BATCH_UPDGEN_PARAM = "ERR_BATCH_UPDGEN_PARAM"; //$NON-NLS-1$

  public static final String ERR_INV_HOSTVAR = "ERR_INV_HOSTVAR"; //$NON-NLS-1$

  public static final String ERR_QOC_MULTBEAN = "ERR_QOC_MULTBEAN"; //$NON-NLS-1$

  public static final String ERR_RET_TYPE = "ERR_RET_TYPE"; //$NON-NLS-1$

  public static final String ERR_TABLE_MAP = "ERR_TABLE_MAP"; //$NON-NLS-1$

  public static final String ERR_METH_COLNAME = "ERR_METH_COLNAME"; //$NON-NLS-1$

  public static final String ERR_MAP_RS = "ERR_MAP_RS"; //$NON-NLS-1$

  public static final String ERR_SET_FIELD = "ERR_SET_FIELD"; //$NON-NLS-1$

  public static final String ERR_MAP_SUBCLASS_NOT_SUPPORTED_ON_RETURN = "ERR_MAP_SUBCLASS_NOT_SUPPORTED_ON_RETURN"; //$NON-NLS-1$
  public static final String ERR_LIST_SUBCLASS_NOT_SUPPORTED_ON_RETURN = "ERR_LIST_SUBCLASS_NOT_SUPPORTED_ON_RETURN"; //$NON-NLS-1$

  public static final String ERR_LD_PRJ = "ERR_LD_PRJ";
  public static final String ERR_CRT_PRJ = "ERR_CRT_PRJ";
  public static final String ERR_PRJ_SETDESC = "ERR_PRJ_SETDESC";
  public static final String ERR_BUILDPATH = "ERR_BUILDPATH";
  public static final String ERR_PRJ_CLEANUP = "ERR_PRJ_CLEANUP";
  public static final String MSG_OPTIONS_FILE_HOW_ARTIFACT_TYPE_DETERMINED = "MSG_OPTIONS_FILE_HOW_ARTIFACT_TYPE_DETERMINED";

  public static final String ERR_LD_INTERFACE = "ERR_LD_INTERFACE";

  public static final String ERR_LD_IMPL = "ERR_LD_IMPL";

  public static final String ERR_RESOLVE = "ERR_RESOLVE";

  public static final String ERR_PROCESS_CL = "ERR_PROCESS_CL";

  public static final String ERR_NOT_INTERFACE = "ERR_NOT_INTERFACE";

  public static final String ERR_RESOLVE_NODE = "ERR_RESOLVE_NODE";

  public static final String ERR_MIX_QOC = "ERR_MIX_QOC";

  public static final String ERR_ANNOT_DIFF = "ERR_ANNOT_DIFF";

  public static final String ERR_SETPTYPE = "ERR_SETPTYPE";

  public static final String ERR_GET_COLMETA = "ERR_GET_COLMETA";

  public static final String ERR_JDBC_PROP = "ERR_JDBC_PROP";

  public static final String ERR_DATABASE_CONNECTION_PROP = "ERR_DATABASE_CONNECTION_PROP";

  public static final String ERR_LD_JDBC_CL = "ERR_LD_JDBC_CL";

  public static final String ERR_INST_JDBC = "ERR_INST_JDBC";

  public static final String ERR_CONST_JDBC = "ERR_CONST_JDBC";

  public static final String ERR_JDBC_CONN = "ERR_JDBC_CONN";

  public static final String ERR_URL_FAILS_FOR_DRIVER = "ERR_URL_FAILS_FOR_DRIVER";

  public static final String ERR_PSTMT = "ERR_PSTMT";

  public static final String ERR_INV_CLPATH = "ERR_INV_CLPATH"; //$NON-NLS-1$

  public static final String ERR_CLASSPATH = "ERR_CLASSPATH"; //$NON-NLS-1$

  public static final String ERR_XML_FILE = "ERR_XML_FILE"; //$NON-NLS-1$

  public static final String ERR_WRITING_PUREQUERYXML_FILE = "ERR_WRITING_PUREQUERYXML_FILE"; //$NON-NLS-1$

  public static final String ERR_INVALID_ISBINDABLE = "ERR_INVALID_ISBINDABLE"; //$NON-NLS-1$

  public static final String ERR_INV_RSMD = "ERR_INV_RSMD"; //$NON-NLS-1$

  public static final String ERR_NULL_PMD = "ERR_NULL_PMD"; //$NON-NLS-1$

  public static final String ERR_INV_PMD = "ERR_INV_PMD"; //$NON-NLS-1$

  public static final String ERR_PATTERN = "ERR_PATTERN"; //$NON-NLS-1$

  public static final String ERR_RSM_PATTERN = "ERR_RSM_PATTERN"; //$NON-NLS-1$

  public static final String ERR_NOMETH = "ERR_NOMETH"; //$NON-NLS-1$

  public static final String ERR_NOANNOT = "ERR_NOANNOT"; //$NON-NLS-1$

  public static final String ERR_TKN_NXT = "ERR_TKN_NXT"; //$NON-NLS-1$

  public static final String ERR_UNSUP_QOC_TYPE = "ERR_UNSUP_QOC_TYPE"; //$NON-NLS-1$

  public static final String ERR_UNSUP_QOC_ARR_TYPE = "ERR_UNSUP_QOC_ARR_TYPE"; //$NON-NLS-1$

  public static final String ERR_NOENT = "ERR_NOENT"; //$NON-NLS-1$

  public static final String ERR_XML_METSIGN = "ERR_XML_METSIGN"; //$NON-NLS-1$

  public static final String ERR_XML_METSIGN2 = "ERR_XML_METSIGN2"; //$NON-NLS-1$

  public static final String ERR_XML_POUND = "ERR_XML_POUND"; //$NON-NLS-1$

  public static final String ERR_XML_INV_CL = "ERR_XML_INV_CL"; //$NON-NLS-1$

  public static final String ERR_OVERRIDE = "ERR_OVERRIDE"; //$NON-NLS-1$

  public static final String MSG_PRODUCTNAME_PRODUCTVERSION_BUILD = "MSG_PRODUCTNAME_PRODUCTVERSION_BUILD";

  // ////////////////// Consolidated Help messages - BEGIN //////////////////

  // Command line error messages

  public static final String MSG_BASEDATAOVERRIDE_ERROR_MESSAGE = "MSG_BASEDATAOVERRIDE_ERROR_MESSAGE"; //$NON-NLS-1$

  /**
   * Error-message keys and the *_HELP keys further down are separate bundle entries, so editing
   * one text leaves the other unchanged.
   */
  public static final String MSG_BINDOPT_ERROR_MESSAGE = "MSG_BINDOPT_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_COLLECTION_ERROR_MESSAGE = "MSG_COLLECTION_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_DATA_ERROR_MESSAGE = "MSG_DATA_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_DBRMPATH_ERROR_MESSAGE = "MSG_DBRMPATH_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_DEPRECATED_INTERFACEIMPL_ERROR_MESSAGE = "MSG_DEPRECATED_INTERFACEIMPL_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_DEPRECATED_PASSWORD_ERROR_MESSAGE = "MSG_DEPRECATED_PASSWORD_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_DEPRECATED_USERNAME_ERROR_MESSAGE = "MSG_DEPRECATED_USERNAME_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_DRIVERNAME_ERROR_MESSAGE = "MSG_DRIVERNAME_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_GENERATEDBRM_ERROR_MESSAGE = "MSG_GENERATEDBRM_ERROR_MESSAGE"; //$NON-NLS-1$

  public static final String MSG_INTERFACE_BINDER_ERROR_MESSAGE = "MSG_INTERFACE_BINDER_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_INTERFACE_GEN_ERROR_MESSAGE = "MSG_INTERFACE_GEN_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_INTERFACEIMPL_ERROR_MESSAGE = "MSG_INTERFACEIMPL_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_ISOLATIONLEVEL_ERROR_MESSAGE = "MSG_ISOLATIONLEVEL_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_NOCLEANUP_ERROR_MESSAGE = "MSG_NOCLEANUP_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_OFFLINE_ERROR_MESSAGE = "MSG_OFFLINE_ERROR_MESSAGE"; //$NON-NLS-1$

  public static final String MSG_OPTIONS_FILE_ERROR_MESSAGE = "MSG_OPTIONS_FILE_ERROR_MESSAGE"; //$NON-NLS-1$

  public static final String MSG_PACKAGEVERSION_ERROR_MESSAGE = "MSG_PACKAGEVERSION_ERROR_MESSAGE";//$NON-NLS-1$

  public static final String MSG_PASSWORD_ERROR_MESSAGE = "MSG_PASSWORD_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_PUREQUERYXML_BINDER_ERROR_MESSAGE = "MSG_PUREQUERYXML_BINDER_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_PUREQUERYXML_GEN_ERROR_MESSAGE = "MSG_PUREQUERYXML_GEN_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_PUREQUERYXML_CONFIGURE_ERROR_MESSAGE = "MSG_PUREQUERYXML_CONFIGURE_ERROR_MESSAGE"; //$NON-NLS-1$

  public static final String MSG_ROOTPATH_ERROR_MESSAGE = "MSG_ROOTPATH_ERROR_MESSAGE"; //$NON-NLS-1$

  public static final String MSG_ROOTPKGNAME_ERROR_MESSAGE = "MSG_ROOTPKGNAME_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_SQLLIMIT_ERROR_MESSAGE = "MSG_SQLLIMIT_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_SQLLIMIT_ERROR_MESSAGE2 = "MSG_SQLLIMIT_ERROR_MESSAGE2"; //$NON-NLS-1$ 

  public static final String MSG_TRACEFILE_ERROR_MESSAGE = "MSG_TRACEFILE_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_TRACELEVEL_ERROR_MESSAGE = "MSG_TRACELEVEL_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_TRUEFALSE = "MSG_TRUEFALSE"; //$NON-NLS-1$ 

  public static final String MSG_URL_BINDER_ERROR_MESSAGE = "MSG_URL_BINDER_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_URL_GEN_ERROR_MESSAGE = "MSG_URL_GEN_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_USERNAME_ERROR_MESSAGE = "MSG_USERNAME_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_USERCP_ERROR_MESSAGE = "MSG_USERCP_ERROR_MESSAGE"; //$NON-NLS-1$ 

  public static final String MSG_XMLFILE_GEN_ERROR_MESSAGE = "MSG_XMLFILE_GEN_ERROR_MESSAGE"; //$NON-NLS-1$ 

  // Command line help

  public static final String MSG_BASEDATAOVERRIDE_HELP = "MSG_BASEDATAOVERRIDE_HELP"; //$NON-NLS-1$

  public static final String MSG_BINDOPT_HELP = "MSG_BINDOPT_HELP"; //$NON-NLS-1$ 

  public static final String MSG_COLLECTION_HELP = "MSG_COLLECTION_HELP"; //$NON-NLS-1$ 

  public static final String MSG_DATA_HELP = "MSG_DATA_HELP"; //$NON-NLS-1$ 

  public static final String MSG_DATAVERSION_CONFIGURATION = "MSG_DATAVERSION_CONFIGURATION"; //$NON-NLS-1$

  public static final String MSG_DATAVERSION_VERSION = "MSG_DATAVERSION_VERSION"; //$NON-NLS-1$ 

  public static final String MSG_DBRMPATH_HELP = "MSG_DBRMPATH_HELP"; //$NON-NLS-1$ 

  public static final String MSG_DEPRECATED_PASSWORD_HELP = "MSG_DEPRECATED_PASSWORD_HELP"; //$NON-NLS-1$ 

  public static final String MSG_DEPRECATED_USERNAME_HELP = "MSG_DEPRECATED_USERNAME_HELP"; //$NON-NLS-1$ 

  public static final String MSG_DISP_USAGE = "MSG_DISP_USAGE"; //$NON-NLS-1$ 

  public static final String MSG_DRIVERNAME_HELP = "MSG_DRIVERNAME_HELP"; //$NON-NLS-1$ 

  public static final String MSG_GENERATEDBRM_HELP = "MSG_GENERATEDBRM_HELP"; //$NON-NLS-1$

  public static final String MSG_INTERFACE_BINDER_HELP = "MSG_INTERFACE_BINDER_HELP"; //$NON-NLS-1$ 

  public static final String MSG_INTERFACE_GEN_HELP = "MSG_INTERFACE_GEN_HELP"; //$NON-NLS-1$ 

  public static final String MSG_INTERFACEIMPL_HELP = "MSG_INTERFACEIMPL_HELP"; //$NON-NLS-1$ 

  public static final String MSG_ISOLATIONLEVEL_HELP = "MSG_ISOLATIONLEVEL_HELP"; //$NON-NLS-1$ 

  public static final String MSG_NOCLEANUP_HELP = "MSG_NOCLEANUP_HELP"; //$NON-NLS-1$ 

  public static final String MSG_OFFLINE_GEN_HELP = "MSG_OFFLINE_GEN_HELP"; //$NON-NLS-1$

  public static final String MSG_OPTIONS_FILE_BINDER_HELP = "MSG_OPTIONS_FILE_BINDER_HELP"; //$NON-NLS-1$

  public static final String MSG_OPTIONS_FILE_CONFIGURE_HELP = "MSG_OPTIONS_FILE_CONFIGURE_HELP"; //$NON-NLS-1$

  public static final String MSG_OPTIONS_FILE_GEN_HELP = "MSG_OPTIONS_FILE_GEN_HELP"; //$NON-NLS-1$

  public static final String MSG_PACKAGEVERSION_HELP = "MSG_PACKAGEVERSION_HELP"; //$NON-NLS-1$

  public static final String MSG_PASSWORD_HELP = "MSG_PASSWORD_HELP"; //$NON-NLS-1$ 

  public static final String MSG_PUREQUERYXML_BINDER_HELP = "MSG_PUREQUERYXML_BINDER_HELP"; //$NON-NLS-1$ 

  public static final String MSG_PUREQUERYXML_GEN_HELP = "MSG_PUREQUERYXML_GEN_HELP"; //$NON-NLS-1$ 

  public static final String MSG_PUREQUERYXML_CONFIGURE_HELP = "MSG_PUREQUERYXML_CONFIGURE_HELP"; //$NON-NLS-1$

  public static final String MSG_ROOTPATH_HELP = "MSG_ROOTPATH_HELP"; //$NON-NLS-1$

  public static final String MSG_ROOTPKGNAME_CONFIGURE_HELP = "MSG_ROOTPKGNAME_CONFIGURE_HELP"; //$NON-NLS-1$

  public static final String MSG_ROOTPKGNAME_GEN_HELP = "MSG_ROOTPKGNAME_GEN_HELP"; //$NON-NLS-1$

  public static final String MSG_SQLLIMIT_HELP = "MSG_SQLLIMIT_HELP"; //$NON-NLS-1$

  public static final String MSG_SQLLIMIT_HELP2 = "MSG_SQLLIMIT_HELP2"; //$NON-NLS-1$

  public static final String MSG_TRACEFILE_HELP = "MSG_TRACEFILE_HELP"; //$NON-NLS-1$

  public static final String MSG_TRACELEVEL_HELP = "MSG_TRACELEVEL_HELP"; //$NON-NLS-1$

  public static final String MSG_URL_BINDER_HELP = "MSG_URL_BINDER_HELP"; //$NON-NLS-1$

  public static final String MSG_URL_GEN_HELP = "MSG_URL_GEN_HELP"; //$NON-NLS-1$

  public static final String MSG_USERNAME_HELP = "MSG_USERNAME_HELP"; //$NON-NLS-1$

  public static final String MSG_USERCP_HELP = "MSG_USERCP_HELP"; //$NON-NLS-1$

  public static final String MSG_XMLFILE_GEN_HELP = "MSG_XMLFILE_GEN_HELP"; //$NON-NLS-1$ 

  public static final String MSG_ERR_GENERIC_INTERFACE = "MSG_ERR_GENERIC_INTERFACE";

  public static final String ERR_OPTION_NOT_RECOGNIZED = "ERR_OPTION_NOT_RECOGNIZED";
  
  public static final String ERR_UNABLE_GEN_TOOLS_VCHECK = "ERR_UNABLE_GEN_TOOLS_VCHECK"; //$NON-NLS-1$

  // ////////////////// Consolidated Help messages - END //////////////////

	public final static String MSG_BIND_WARNING_PACKAGELEVEL="MSG_BIND_WARNING_PACKAGELEVEL"; //NON-NLS-1$
	public final static String MSG_BIND_PREFIX_PACKAGENAME="MSG_BIND_PREFIX_PACKAGENAME"; //NON-NLS-1$
	public final static String MSG_BIND_PREFIX_CONSISTENCYTOKEN="MSG_BIND_PREFIX_CONSISTENCYTOKEN"; //NON-NLS-1$
	public final static String MSG_BIND_PREFIX_BINDTIMESTAMP="MSG_BIND_PREFIX_BINDTIMESTAMP"; //NON-NLS-1$
	public final static String MSG_BIND_PREFIX_ISOLATION="MSG_BIND_PREFIX_ISOLATION"; //NON-NLS-1$
	public final static String MSG_BIND_PREFIX_MESSSAGE="MSG_BIND_PREFIX_MESSSAGE"; //NON-NLS-1$
	public final static String MSG_BIND_PREFIX_SQLSTATEMENT="MSG_BIND_PREFIX_SQLSTATEMENT"; //NON-NLS-1$
	public final static String MSG_BIND_PREFIX_LOCATOR="MSG_BIND_PREFIX_LOCATOR"; //NON-NLS-1$
	public final static String MSG_BIND_SQLCODE_AND_SQLSTATE="MSG_BIND_SQLCODE_AND_SQLSTATE"; //NON-NLS-1$
	public final static String MSG_BIND_SQLCODE_AND_SQLSTATE_AND_MESSAGE="MSG_BIND_SQLCODE_AND_SQLSTATE_AND_MESSAGE"; //NON-NLS-1$
	public final static String MSG_BIND_EXCEPTION_AND_WARNING="MSG_BIND_EXCEPTION_AND_WARNING"; //NON-NLS-1$
	public final static String MSG_STARTING_TO_PROCESS_OPTIONS="MSG_STARTING_TO_PROCESS_OPTIONS"; //NON-NLS-1$
	public final static String ERR_CS_RELOAD_ERR="ERR_CS_RELOAD_ERR"; //NON-NLS-1$
	public final static String MSG_MANAGEREPOSITORY_SUCCESS_REPORT_PUREQUERYXMLCHANGES="MSG_MANAGEREPOSITORY_SUCCESS_REPORT_PUREQUERYXMLCHANGES"; //NON-NLS-1$
	public final static String MSG_MANAGEREPOSITORY_FAILURE_REPORT_PUREQUERYXMLCHANGES="MSG_MANAGEREPOSITORY_FAILURE_REPORT_PUREQUERYXMLCHANGES"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_URL_ERROR_MESSAGE="MSG_REPOSITORY_URL_ERROR_MESSAGE"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_URL_HELP="MSG_REPOSITORY_URL_HELP"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_USERNAME_ERROR_MESSAGE="MSG_REPOSITORY_USERNAME_ERROR_MESSAGE"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_USERNAME_HELP="MSG_REPOSITORY_USERNAME_HELP"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_PASSWORD_ERROR_MESSAGE="MSG_REPOSITORY_PASSWORD_ERROR_MESSAGE"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_PASSWORD_HELP="MSG_REPOSITORY_PASSWORD_HELP"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_DRIVER_CLASS_ERROR_MESSAGE="MSG_REPOSITORY_DRIVER_CLASS_ERROR_MESSAGE"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_DRIVER_CLASS_HELP="MSG_REPOSITORY_DRIVER_CLASS_HELP"; //NON-NLS-1$
	public final static String MSG_INCREMENTAL_REPOSITORY_URL_ERROR_MESSAGE="MSG_INCREMENTAL_REPOSITORY_URL_ERROR_MESSAGE"; //NON-NLS-1$
	public final static String MSG_INCREMENTAL_REPOSITORY_URL_HELP="MSG_INCREMENTAL_REPOSITORY_URL_HELP"; //NON-NLS-1$
	public final static String MSG_INCREMENTAL_REPOSITORY_USERNAME_ERROR_MESSAGE="MSG_INCREMENTAL_REPOSITORY_USERNAME_ERROR_MESSAGE"; //NON-NLS-1$
	public final static String MSG_INCREMENTAL_REPOSITORY_USERNAME_HELP="MSG_INCREMENTAL_REPOSITORY_USERNAME_HELP"; //NON-NLS-1$
	public final static String MSG_INCREMENTAL_REPOSITORY_PASSWORD_ERROR_MESSAGE="MSG_INCREMENTAL_REPOSITORY_PASSWORD_ERROR_MESSAGE"; //NON-NLS-1$
	public final static String MSG_INCREMENTAL_REPOSITORY_PASSWORD_HELP="MSG_INCREMENTAL_REPOSITORY_PASSWORD_HELP"; //NON-NLS-1$
	public final static String MSG_INCREMENTAL_REPOSITORY_DRIVER_CLASS_ERROR_MESSAGE="MSG_INCREMENTAL_REPOSITORY_DRIVER_CLASS_ERROR_MESSAGE"; //NON-NLS-1$
	public final static String MSG_INCREMENTAL_REPOSITORY_DRIVER_CLASS_HELP="MSG_INCREMENTAL_REPOSITORY_DRIVER_CLASS_HELP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_TITLE="MSG_DIFFERENCE_REPORT_TITLE"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_REBIND_PKG_GROUP="MSG_DIFFERENCE_REPORT_REBIND_PKG_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_REBIND_PKG_GROUP_2="MSG_DIFFERENCE_REPORT_REBIND_PKG_GROUP_2"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_NEW_PKG_GROUP="MSG_DIFFERENCE_REPORT_NEW_PKG_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_DELETED_PKG_GROUP="MSG_DIFFERENCE_REPORT_DELETED_PKG_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_CHNGDMETADATA_PKG_GROUP="MSG_DIFFERENCE_REPORT_CHNGDMETADATA_PKG_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_UNCHNGD_PKG_GROUP="MSG_DIFFERENCE_REPORT_UNCHNGD_PKG_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_INCLUDED_SQL_GROUP="MSG_DIFFERENCE_REPORT_INCLUDED_SQL_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_DELETED_SQL_GROUP="MSG_DIFFERENCE_REPORT_DELETED_SQL_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_CHNGD_SQL_GROUP="MSG_DIFFERENCE_REPORT_CHNGD_SQL_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_UNCHNGD_SQL_GROUP="MSG_DIFFERENCE_REPORT_UNCHNGD_SQL_GROUP"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_CURRVAL="MSG_DIFFERENCE_REPORT_CURRVAL"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_PREVVAL="MSG_DIFFERENCE_REPORT_PREVVAL"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_UNABLE_TO_CLASSIFY_PKG="MSG_DIFFERENCE_REPORT_UNABLE_TO_CLASSIFY_PKG"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_UNABLE_TO_CLASSIFY_STMT="MSG_DIFFERENCE_REPORT_UNABLE_TO_CLASSIFY_STMT"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_SAVE="MSG_DIFFERENCE_REPORT_SAVE"; //NON-NLS-1$
	public final static String MSG_DIFFERENCE_REPORT_ERR_HTML_GENERATION="MSG_DIFFERENCE_REPORT_ERR_HTML_GENERATION"; //NON-NLS-1$
	public final static String ERR_CO_CAPTURE_FILE_CANNOT_WRITE2="ERR_CO_CAPTURE_FILE_CANNOT_WRITE2"; //NON-NLS-1$
	public final static String MSG_BASE_FILE_HELP_MESSAGE3="MSG_BASE_FILE_HELP_MESSAGE3"; //NON-NLS-1$

	public final static String MSG_BEGIN_BIND_STATEMENTSET="MSG_BEGIN_BIND_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_BIND_PUREQUERYXML_BEGIN="MSG_BIND_PUREQUERYXML_BEGIN"; //NON-NLS-1$
	public final static String MSG_BIND_INTERFACE_BEGIN="MSG_BIND_INTERFACE_BEGIN"; //NON-NLS-1$
	public final static String MSG_SUCCESS_BIND_STATEMENTSET="MSG_SUCCESS_BIND_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_SUCCESS_BIND="MSG_SUCCESS_BIND"; //NON-NLS-1$
	public final static String MSG_COMPLETED_BIND="MSG_COMPLETED_BIND"; //NON-NLS-1$
	public final static String MSG_COMPLETED_STATEMENTSET="MSG_COMPLETED_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_START_BIND_VERIFY_DETAIL_STATEMENTSET="MSG_START_BIND_VERIFY_DETAIL_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_START_BIND_VERIFY_SUMMARY_STATEMENTSET="MSG_START_BIND_VERIFY_SUMMARY_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_BEGIN_BIND_ARTIFACT2="MSG_BEGIN_BIND_ARTIFACT2"; //NON-NLS-1$
	public final static String MSG_SKIP_BINDER_STATEMENTSET="MSG_SKIP_BINDER_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_COMPLETED_WITH_ERRORS_BIND_STATEMENTSET="MSG_COMPLETED_WITH_ERRORS_BIND_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_COMPLETED_WITH_WARNINGS_BIND_STATEMENTSET="MSG_COMPLETED_WITH_WARNINGS_BIND_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_FAILURE_BIND_GENERATEDBRM_FAIL_STATEMENTSET="MSG_FAILURE_BIND_GENERATEDBRM_FAIL_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_FAILURE_BIND_STATEMENTSET="MSG_FAILURE_BIND_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_FAILURE_BIND_VERIFY_SINGLE_STATEMENTSET="MSG_FAILURE_BIND_VERIFY_SINGLE_STATEMENTSET"; //NON-NLS-1$
	public final static String MSG_BIND_FAILURE="MSG_BIND_FAILURE"; //NON-NLS-1$
	public final static String MSG_SUCCESS_BIND_GENERATEDBRM_STATEMENTSET="MSG_SUCCESS_BIND_GENERATEDBRM_STATEMENTSET"; //NON-NLS-1$
	public final static String ERR_PARAMETERS_TOO_SMALL="ERR_PARAMETERS_TOO_SMALL"; //NON-NLS-1$
	public final static String ERR_PARAMETERS_TOO_SMALL_OR_INCORRECT_RELATIONSHIP="ERR_PARAMETERS_TOO_SMALL_OR_INCORRECT_RELATIONSHIP"; //NON-NLS-1$
	public final static String ERR_TRANSACTION_COMMIT_FAILED="ERR_TRANSACTION_COMMIT_FAILED"; //NON-NLS-1$
	public final static String ERR_TRANSACTION_ROLLBACK_FAILED="ERR_TRANSACTION_ROLLBACK_FAILED"; //NON-NLS-1$
	public final static String ERR_TRANSACTION_SETAUTOCOMMIT_FAILED="ERR_TRANSACTION_SETAUTOCOMMIT_FAILED"; //NON-NLS-1$
	public final static String ERR_TRANSACTION_GETAUTOCOMMIT_FAILED="ERR_TRANSACTION_GETAUTOCOMMIT_FAILED"; //NON-NLS-1$
	public final static String ERR_HETEROGENEOUS_BATCH="ERR_HETEROGENEOUS_BATCH"; //NON-NLS-1$
	public final static String ERR_CANNOT_GET_COLUMN_VALUE="ERR_CANNOT_GET_COLUMN_VALUE"; //NON-NLS-1$
	public final static String ERR_INTERNAL_ERROR_INFORMATION_INCORRECT="ERR_INTERNAL_ERROR_INFORMATION_INCORRECT"; //NON-NLS-1$
	public final static String ERR_INFORMATION_INCORRECT_PROPERTY_AND_COLUMN="ERR_INFORMATION_INCORRECT_PROPERTY_AND_COLUMN"; //NON-NLS-1$
	public final static String ERR_CANNOT_LOAD_TYPE="ERR_CANNOT_LOAD_TYPE"; //NON-NLS-1$
	public final static String ERR_MULTIPLE_METHOD_PARAMETERS_WITH_HOST_VARIABLE_INLINE="ERR_MULTIPLE_METHOD_PARAMETERS_WITH_HOST_VARIABLE_INLINE"; //NON-NLS-1$
	public final static String ERR_GENERATOR_METADATA_WRITE_FAILRUE="ERR_GENERATOR_METADATA_WRITE_FAILRUE"; //NON-NLS-1$
	public final static String ERR_GENERATOR_WRITE_FILE_FAILURE="ERR_GENERATOR_WRITE_FILE_FAILURE"; //NON-NLS-1$
	public final static String ERR_GENERATOR_CONNECTION_QOC="ERR_GENERATOR_CONNECTION_QOC"; //NON-NLS-1$
	public final static String ERR_GENERATOR_ERROR_WITH_COMPILATION_UNIT="ERR_GENERATOR_ERROR_WITH_COMPILATION_UNIT"; //NON-NLS-1$
	public final static String ERR_GENERATOR_FAILED_TO_GET_DATABASE_METADATA="ERR_GENERATOR_FAILED_TO_GET_DATABASE_METADATA"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_TITLE="MSG_OPTIMIZER_REPSTRY_REPORT_TITLE"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_TITLE_2="MSG_OPTIMIZER_REPSTRY_REPORT_TITLE_2"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_CONTACT="MSG_OPTIMIZER_REPSTRY_REPORT_CONTACT"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_CONTACT_2="MSG_OPTIMIZER_REPSTRY_REPORT_CONTACT_2"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_OPTIMIZATION_PROPERTIES="MSG_OPTIMIZER_REPSTRY_REPORT_OPTIMIZATION_PROPERTIES"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_OPTIMIZATION_PROPERTIES_2="MSG_OPTIMIZER_REPSTRY_REPORT_OPTIMIZATION_PROPERTIES_2"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_BIND_PROPERTIES="MSG_OPTIMIZER_REPSTRY_REPORT_BIND_PROPERTIES"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_CONFIGURE_PROPERTIES="MSG_OPTIMIZER_REPSTRY_REPORT_CONFIGURE_PROPERTIES"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_ACTIVE="MSG_OPTIMIZER_REPSTRY_REPORT_ACTIVE"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_INACTIVE="MSG_OPTIMIZER_REPSTRY_REPORT_INACTIVE"; //NON-NLS-1$
	public final static String MSG_OPTIMIZER_REPSTRY_REPORT_NONE="MSG_OPTIMIZER_REPSTRY_REPORT_NONE"; //NON-NLS-1$
	public final static String ERR_BINDER_PUREQUERYXML_NEEDS_TO_BE_CONFIGURED="ERR_BINDER_PUREQUERYXML_NEEDS_TO_BE_CONFIGURED"; //NON-NLS-1$
	public final static String ERR_MULITPLE_REPOSITORY_SCHEMAS="ERR_MULITPLE_REPOSITORY_SCHEMAS"; //NON-NLS-1$
	public final static String ERR_CANNOT_READ_CURRENT_SCHEMA="ERR_CANNOT_READ_CURRENT_SCHEMA"; //NON-NLS-1$
	public final static String ERR_CANNOT_READ_CURRENT_SCHEMA_ON_PLATFORM="ERR_CANNOT_READ_CURRENT_SCHEMA_ON_PLATFORM"; //NON-NLS-1$
	public final static String ERR_FORMATTING_VALUE_FOR_IMPORT_ROW="ERR_FORMATTING_VALUE_FOR_IMPORT_ROW"; //NON-NLS-1$
	public final static String ERR_KEY_MISSING_IN_EXPORT_DATA="ERR_KEY_MISSING_IN_EXPORT_DATA"; //NON-NLS-1$
	public final static String ERR_COLUMN_NOT_PRESENT_IN_EXPORT_DATA="ERR_COLUMN_NOT_PRESENT_IN_EXPORT_DATA"; //NON-NLS-1$
	public final static String ERR_MEMBER_TYPE_NOT_SUPPORTED_FOR_REPOSITORY_VERSION="ERR_MEMBER_TYPE_NOT_SUPPORTED_FOR_REPOSITORY_VERSION"; //NON-NLS-1$
	public final static String ERR_RUNTIME_GROUP_VERSION_EXISTS="ERR_RUNTIME_GROUP_VERSION_EXISTS"; //NON-NLS-1$
	public final static String ERR_EXPORT_RUNTIME_GROUP_VERSION="ERR_EXPORT_RUNTIME_GROUP_VERSION"; //NON-NLS-1$
	public final static String ERR_IMPORT_RUNTIME_GROUP_VERSION="ERR_IMPORT_RUNTIME_GROUP_VERSION"; //NON-NLS-1$
	public final static String ERR_FUNCTION_NOT_SUPPORTED_FOR_REPOSITORY_VERSION="ERR_FUNCTION_NOT_SUPPORTED_FOR_REPOSITORY_VERSION"; //NON-NLS-1$
	public final static String SYSTEM_DEFAULT_SOURCE_LOCATION="SYSTEM_DEFAULT_SOURCE_LOCATION"; //NON-NLS-1$
	public final static String ERR_STMTS_REQUIRED_FOR_REPOSITORY="ERR_STMTS_REQUIRED_FOR_REPOSITORY"; //NON-NLS-1$
	public final static String MSG_FINAL_STMT_MERGED="MSG_FINAL_STMT_MERGED"; //NON-NLS-1$
	public final static String MSG_PDQPROPERTY_PUREQUERYXML2="MSG_PDQPROPERTY_PUREQUERYXML2"; //NON-NLS-1$
	public final static String MSG_PDQPROPERTY_OUTPUT_PUREQUERYXML="MSG_PDQPROPERTY_OUTPUT_PUREQUERYXML"; //NON-NLS-1$
	public final static String MSG_PDQPROPERTY_FINAL_REPOSITORY_PROPERTIES="MSG_PDQPROPERTY_FINAL_REPOSITORY_PROPERTIES"; //NON-NLS-1$
	public final static String MSG_PDQPROPERTY_OUTPUT_XML_REPOSITORY="MSG_PDQPROPERTY_OUTPUT_XML_REPOSITORY"; //NON-NLS-1$
	public final static String MSG_PDQPROPERTY_PROPERTIES_GROUP_ID="MSG_PDQPROPERTY_PROPERTIES_GROUP_ID"; //NON-NLS-1$
	public final static String MSG_PDQPROPERTY_REPOSITORY_REQUIRED="MSG_PDQPROPERTY_REPOSITORY_REQUIRED"; //NON-NLS-1$
	public final static String MSG_PDQPROPERTY_PROPERTIES_REFRESH_INTERVAL="MSG_PDQPROPERTY_PROPERTIES_REFRESH_INTERVAL"; //NON-NLS-1$
	public final static String ERR_BIND_FAIL4 = "ERR_BIND_FAIL4"; //NON-NLS-1$
	public final static String MSG_ERROR_VERIFY_OBJECTS_MISSING= "MSG_ERROR_VERIFY_OBJECTS_MISSING"; //NON-NLS-1$
	public final static String MSG_VERIFY_NO_OBJECT_MISSING = "MSG_VERIFY_NO_OBJECT_MISSING"; //NON-NLS-1$
	public final static String MSG_MANAGEREPOSITORY_FAILURE_VERIFY_REPOSITORY_MISSING_OBJECT="MSG_MANAGEREPOSITORY_FAILURE_VERIFY_REPOSITORY_MISSING_OBJECT"; //NON-NLS-1$
	public final static String ERR_INVALID_DATA_MEMBER="ERR_INVALID_DATA_MEMBER"; //NON-NLS-1$
	public final static String MSG_RUNTIME_GROUP_ACTIVE="MSG_RUNTIME_GROUP_ACTIVE"; //NON-NLS-1$
	public final static String ERR_REPOSITORY_EXIST="ERR_REPOSITORY_EXIST"; //NON-NLS-1$
	public final static String MSG_MANAGEREPOSITORY_STATIC_USED="MSG_MANAGEREPOSITORY_STATIC_USED"; //NON-NLS-1$
	public final static String MSG_MANAGEREPOSITORY_DYNAMIC_USED="MSG_MANAGEREPOSITORY_DYNAMIC_USED"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_VERSION_PUREQUERY_ONLY="MSG_REPOSITORY_VERSION_PUREQUERY_ONLY"; //NON-NLS-1$
	public final static String MSG_REPOSITORY_VERSION_PUREQUERY_RUNTIME_ONLY="MSG_REPOSITORY_VERSION_PUREQUERY_RUNTIME_ONLY"; //NON-NLS-1$
	public final static String MSG_MANAGEREPOSITORY_FAILURE_REMOVE_INCREMENTAL="MSG_MANAGEREPOSITORY_FAILURE_REMOVE_INCREMENTAL"; //NON-NLS-1$
	public final static String ERR_STMT_ATTR_MISMATCH ="ERR_STMT_ATTR_MISMATCH"; //NON-NLS-1$
	public final static String MSG_DATA_VERSION_URL_HELP="MSG_DATA_VERSION_URL_HELP"; //NON-NLS-1$
	public final static String MSG_DATA_VERSION_USERNAME_HELP="MSG_DATA_VERSION_USERNAME_HELP"; //NON-NLS-1$
	public final static String MSG_DATA_VERSION_DRIVERNAME_HELP="MSG_DATA_VERSION_DRIVERNAME_HELP"; //NON-NLS-1$
	public final static String MSG_DATA_VERSION_PASSWORD_HELP="MSG_DATA_VERSION_PASSWORD_HELP"; //NON-NLS-1$
	public final static String ERR_DATA_VERSION_URL_REQUIRED="ERR_DATA_VERSION_URL_REQUIRED"; //NON-NLS-1$
	public final static String ERR_DATA_VERSION_USERNAME_REQUIRED="ERR_DATA_VERSION_USERNAME_REQUIRED"; //NON-NLS-1$
	public final static String ERR_DATA_VERSION_PASSWORD_REQUIRED="ERR_DATA_VERSION_PASSWORD_REQUIRED"; //NON-NLS-1$
	public final static String ERR_INC_DELETE_CANNOT_MATCH_FILE="ERR_INC_DELETE_CANNOT_MATCH_FILE"; //NON-NLS-1$
	public final static String ERR_INC_DELETE_CANNOT_PROCESS_FILE="ERR_INC_DELETE_CANNOT_PROCESS_FILE"; //NON-NLS-1$
	public final static String MSG_ERROR_CONNECTION_NOT_ESTABLISHED="MSG_ERROR_CONNECTION_NOT_ESTABLISHED"; //NON-NLS-1$
	public final static String WARN_OPTIONS_IGNORED="WARN_OPTIONS_IGNORED"; //NON-NLS-1$
	public final static String MSG_REPOSITORYTYPE_HELP = "MSG_REPOSITORYTYPE_HELP"; //NON-NLS-1$

		
	public static final String MSG_MANAGE_REPOSITORY_REPORT_HELP= "MSG_MANAGE_REPOSITORY_REPORT_HELP";
	public static final String MSG_INCREMENTAL_CONNECTION_NOT_SUPPORTED= "MSG_INCREMENTAL_CONNECTION_NOT_SUPPORTED";
	public static final String MSG_GENERATESCRIPT_OPTION_NOT_SUPPORTED= "MSG_GENERATESCRIPT_OPTION_NOT_SUPPORTED";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_GRANT_SCRIPT= "MSG_MANAGEREPOSITORY_SUCCESS_GRANT_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL_SCRIPT= "MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_GRANT_SCRIPT= "MSG_MANAGEREPOSITORY_FAILURE_GRANT_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_REVOKE_SCRIPT= "MSG_MANAGEREPOSITORY_FAILURE_REVOKE_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL= "MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL";
	public static final String MSG_OPTION_NOT_SUPPORTED_FOR_OPM_REPOSITORY = "MSG_OPTION_NOT_SUPPORTED_FOR_OPM_REPOSITORY";
	public static final String MSG_EXTRACTED_FILE_LIST = "MSG_EXTRACTED_FILE_LIST";
	public static final String MSG_DELETE_INCREMENTAL_FILE_SUCCEED = "MSG_DELETE_INCREMENTAL_FILE_SUCCEED";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS= "MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS_SCRIPT= "MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_VERIFY_REPOSITORY_MISSING_OBJECTS = "MSG_MANAGEREPOSITORY_FAILURE_VERIFY_REPOSITORY_MISSING_OBJECTS";
	public static final String ERR_INVALID_CONSISTENCY_TOKEN = "ERR_INVALID_CONSISTENCY_TOKEN";
	public static final String MSG_DIFFERENCE_REPORT_SUMMARY = "MSG_DIFFERENCE_REPORT_SUMMARY";
	public static final String MSG_DIFFERENCE_REPORT_STATUS = "MSG_DIFFERENCE_REPORT_STATUS";
	public static final String MSG_DIFFERENCE_REPORT_BIND = "MSG_DIFFERENCE_REPORT_BIND";
	public static final String MSG_DIFFERENCE_REPORT_ADDED = "MSG_DIFFERENCE_REPORT_ADDED";
	public static final String MSG_DIFFERENCE_REPORT_CHANGED = "MSG_DIFFERENCE_REPORT_CHANGED";
	public static final String MSG_DIFFERENCE_REPORT_DELETED = "MSG_DIFFERENCE_REPORT_DELETED";
	public static final String MSG_DIFFERENCE_REPORT_UNCHANGED = "MSG_DIFFERENCE_REPORT_UNCHANGED";
	public static final String MSG_DIFFERENCE_REPORT_SQL = "MSG_DIFFERENCE_REPORT_SQL";
	public static final String MSG_DIFFERENCE_REPORT_LAST_USED = "MSG_DIFFERENCE_REPORT_LAST_USED";
	public static final String MSG_DIFFERENCE_REPORT_EXECUTION_COUNT = "MSG_DIFFERENCE_REPORT_EXECUTION_COUNT";
	public static final String MSG_DIFFERENCE_REPORT_YES = "MSG_DIFFERENCE_REPORT_YES";
	public static final String MSG_DIFFERENCE_REPORT_NO = "MSG_DIFFERENCE_REPORT_NO";
	public static final String MSG_DIFFERENCE_REPORT_COLLECTION = "MSG_DIFFERENCE_REPORT_COLLECTION";
	public static final String MSG_DIFFERENCE_REPORT_VERSION = "MSG_DIFFERENCE_REPORT_VERSION";
	public static final String MSG_DIFFERENCE_REPORT_SQL_ADDED = "MSG_DIFFERENCE_REPORT_SQL_ADDED";
	public static final String MSG_DIFFERENCE_REPORT_REMOVED = "MSG_DIFFERENCE_REPORT_REMOVED";
	public static final String MSG_DIFFERENCE_REPORT_PACKAGE = "MSG_DIFFERENCE_REPORT_PACKAGE";
	public static final String MSG_DIFFERENCE_REPORT_SQL_CHANGED = "MSG_DIFFERENCE_REPORT_SQL_CHANGED";
	public static final String MSG_DIFFERENCE_REPORT_SQL_REMOVED= "MSG_DIFFERENCE_REPORT_SQL_REMOVED";
	public static final String MSG_DIFFERENCE_REPORT_CHANGES = "MSG_DIFFERENCE_REPORT_CHANGES";
	/**
	 * Two constants are declared on this one line; the second,
	 * MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_FILE_EXTRACTED, is an ordinary key like the rest and
	 * is easy to miss when reading down the list.
	 */
	public static final String MSG_DIFFERENCE_REPORT_PKG_CHNG_DETAILS = "MSG_DIFFERENCE_REPORT_PKG_CHNG_DETAILS";	public static final String MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_FILE_EXTRACTED = "MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_FILE_EXTRACTED";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_OPTIONS_FILE_SPECIFIED = "MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_OPTIONS_FILE_SPECIFIED";
	public static final String WARNING_STMT_CAPTURE_BLOCKED_BY_DOM_WRITE = "WARNING_STMT_CAPTURE_BLOCKED_BY_DOM_WRITE";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_NO_ACTION_SPECIFIED = "MSG_MANAGEREPOSITORY_FAILURE_NO_ACTION_SPECIFIED";
	public static final String ERR_ATOMIC_BATCH_NOT_ALLOWED = "ERR_ATOMIC_BATCH_NOT_ALLOWED";
	public static final String ERR_NONATOMIC_BATCH_NOT_ALLOWED = "ERR_NONATOMIC_BATCH_NOT_ALLOWED";
	public static final String MSG_DIFFERENCE_REPORT_REPOSITORY_CONNECTION_NAME = "MSG_DIFFERENCE_REPORT_REPOSITORY_CONNECTION_NAME";
	public static final String MSG_DIFFERENCE_REPORT_RUNTIMEGROUP = "MSG_DIFFERENCE_REPORT_RUNTIMEGROUP";
	public static final String MSG_FAILED_TO_ASSOCIATE_SCHEMA = "MSG_FAILED_TO_ASSOCIATE_SCHEMA";
	public static final String MSG_DIFFERENCE_REPORT_TITLE2 = "MSG_DIFFERENCE_REPORT_TITLE2";
	public static final String MSG_DIFFERENCE_REPORT_BACKTOTOP = "MSG_DIFFERENCE_REPORT_BACKTOTOP";
	public static final String MSG_DIFFERENCE_REPORT_BIND_REQUIRED = "MSG_DIFFERENCE_REPORT_BIND_REQUIRED";
	public static final String MSG_DIFFERENCE_REPORT_RUNTIMEGROUP_VERSION = "MSG_DIFFERENCE_REPORT_RUNTIMEGROUP_VERSION";
	public static final String MSG_DIFFERENCE_REPORT_SQL_SECTION_NUMBER = "MSG_DIFFERENCE_REPORT_SQL_SECTION_NUMBER";
	public static final String MSG_DIFFERENCE_REPORT_UNCHANGED_SQL = "MSG_DIFFERENCE_REPORT_UNCHANGED_SQL";
	public static final String MSG_DIFFERENCE_REPORT_ADDED_SQL = "MSG_DIFFERENCE_REPORT_ADDED_SQL";
	public static final String MSG_DIFFERENCE_REPORT_CHANGED_SQL = "MSG_DIFFERENCE_REPORT_CHANGED_SQL";
	public static final String MSG_DIFFERENCE_REPORT_DELETED_SQL = "MSG_DIFFERENCE_REPORT_DELETED_SQL";
	public static final String MSG_DIFFERENCE_REPORT_BIND_EXPLAIN = "MSG_DIFFERENCE_REPORT_BIND_EXPLAIN";
	public static final String MSG_DIFFERENCE_REPORT_CONFIGURE = "MSG_DIFFERENCE_REPORT_CONFIGURE";
	public static final String MSG_DIFFERENCE_REPORT_CONTOKEN = "MSG_DIFFERENCE_REPORT_CONTOKEN";
	public static final String MSG_DIFFERENCE_REPORT_N_A = "MSG_DIFFERENCE_REPORT_N_A";
	public static final String ERR_REPOSITORY_REQUIRED_BUT_UNAVAILABLE = "ERR_REPOSITORY_REQUIRED_BUT_UNAVAILABLE";                                
	public static final String ERR_CANNOT_LOAD_PROPERTIES_FILE_AS_RESOURCE = "ERR_CANNOT_LOAD_PROPERTIES_FILE_AS_RESOURCE";
	public static final String ERR_CANNOT_LOAD_PROPERTIES_FILE = "ERR_CANNOT_LOAD_PROPERTIES_FILE";
	public static final String ERR_ILLEGAL_PROPERTY_VALUE_2 = "ERR_ILLEGAL_PROPERTY_VALUE_2";
	public static final String ERR_EXCEPTION_WHILE_LOADING_PROPERTIES = "ERR_EXCEPTION_WHILE_LOADING_PROPERTIES";
	public static final String MSG_LIST_PREFIX_FOR_PROPERTY_SOURCES = "MSG_LIST_PREFIX_FOR_PROPERTY_SOURCES";
	public static final String MSG_LIST_PROPERTY_SOURCE_DATAFACTORY_GETDATA = "MSG_LIST_PROPERTY_SOURCE_DATAFACTORY_GETDATA";
	public static final String MSG_LIST_PROPERTY_SOURCE_REPOSITORY = "MSG_LIST_PROPERTY_SOURCE_REPOSITORY";                                                             
	public static final String MSG_LIST_PROPERTY_SOURCE_FILE = "MSG_LIST_PROPERTY_SOURCE_FILE";
	public static final String MSG_LIST_PROPERTY_SOURCE_SYSTEM_PROPERTIES = "MSG_LIST_PROPERTY_SOURCE_SYSTEM_PROPERTIES";
	public static final String MSG_LIST_PROPERTY_SOURCE_DATASOURCE_PDQPROPERTIES = "MSG_LIST_PROPERTY_SOURCE_DATASOURCE_PDQPROPERTIES";
	public static final String MSG_LIST_PROPERTY_SOURCE_JCC_GLOBAL_PDQPROPERTIES = "MSG_LIST_PROPERTY_SOURCE_JCC_GLOBAL_PDQPROPERTIES";
	public static final String MSG_DEFAULT_PROPERTIES_BECAUSE_NONE_FOUND = "MSG_DEFAULT_PROPERTIES_BECAUSE_NONE_FOUND";
	public static final String ERR_CONSTRUCTOR_ARGUMENT_INVALID_TYPE = "ERR_CONSTRUCTOR_ARGUMENT_INVALID_TYPE";
	public static final String ERR_PUREQUERY_PROPERTIES_DETECTED = "ERR_PUREQUERY_PROPERTIES_DETECTED";
	public static final String ERR_VALIDATOR_XMLFILE_REQ = "ERR_VALIDATOR_XMLFILE_REQ";
	public static final String MSG_REPORT_RUNTIME_GROUP_VERSION = "MSG_REPORT_RUNTIME_GROUP_VERSION";
	public static final String MSG_REPORT_RUNTIME_GROUP = "MSG_REPORT_RUNTIME_GROUP";
	public static final String MSG_REPORT_COUNT_RG_VERSION = "MSG_REPORT_COUNT_RG_VERSION";
    public static final String MSG_REPORT_COUNT_INACTIVE_RG_VERSION = "MSG_REPORT_COUNT_INACTIVE_RG_VERSION";
	public static final String MSG_REPORT_COUNT_ACTIVE_RG_VERSION = "MSG_REPORT_COUNT_ACTIVE_RG_VERSION";
	public static final String MSG_REPORT_VERSION = "MSG_REPORT_VERSION";
	public static final String MSG_REPORT_VALUE = "MSG_REPORT_VALUE";
	public static final String MSG_REPORT_VERSION_STATUS = "MSG_REPORT_VERSION_STATUS";
	public static final String MSG_REPORT_SQL_COUNT = "MSG_REPORT_SQL_COUNT";
	public static final String MSG_REPORT_SQL_TABLE_HEADER = "MSG_REPORT_SQL_TABLE_HEADER";
	public static final String MSG_REPORT_TOTAL_SQL = "MSG_REPORT_TOTAL_SQL";
	public static final String MSG_REPORT_TOTAL_PACKAGES = "MSG_REPORT_TOTAL_PACKAGES";
	public static final String MSG_REPORT_OLD_CAPTURE_FILE = "MSG_REPORT_OLD_CAPTURE_FILE";
	public static final String MSG_REPORT_NEW_CAPTURE_FILE = "MSG_REPORT_NEW_CAPTURE_FILE";
	public static final String ERR_MANAGEREPOSITORY_INFORMIX_URL_MISSING_DELIMIDENT = "ERR_MANAGEREPOSITORY_INFORMIX_URL_MISSING_DELIMIDENT";
	public static final String ERR_MANAGEREPOSITORY_BAD_USERID_FOR_CREATE_REPOSITORY = "ERR_MANAGEREPOSITORY_BAD_USERID_FOR_CREATE_REPOSITORY";
	public static final String ERR_ALLOWSTATICROWSETCURSOR_NOT_ALLOWED_STMT_TEXT = "ERR_ALLOWSTATICROWSETCURSOR_NOT_ALLOWED_STMT_TEXT";
	public static final String MSG_STMT_NOT_STATIC_BECAUSE_AGK_UDM_WITH_OLD_JCC = "MSG_STMT_NOT_STATIC_BECAUSE_AGK_UDM_WITH_OLD_JCC";
	public static final String MSG_STMT_NOT_STATIC_BECAUSE_ISBINDABLE_FALSE = "MSG_STMT_NOT_STATIC_BECAUSE_ISBINDABLE_FALSE";
	public static final String MSG_REPORT_NO_PUREQUERY_XML_DATA_AVAILABLE = "MSG_REPORT_NO_PUREQUERY_XML_DATA_AVAILABLE";
	public static final String RUNTIME_GROUP_VERSION_ACTIVATED = "RUNTIME_GROUP_VERSION_ACTIVATED";
	public static final String RUNTIME_GROUP_NOT_ACTIVATED = "RUNTIME_GROUP_NOT_ACTIVATED";
	public static final String MSG_DATA_MANAGEMENT_INFO_CENTER_HELP= "MSG_DATA_MANAGEMENT_INFO_CENTER_HELP";
	public static final String MSG_STMT_NOT_STATIC_BECAUSE_OLD_DB2 = "MSG_STMT_NOT_STATIC_BECAUSE_OLD_DB2";
	public static final String MSG_STMT_NOT_STATIC_BECAUSE_WRONG_DB2 = "MSG_STMT_NOT_STATIC_BECAUSE_WRONG_DB2";
	public static final String MSG_INTERNAL_ERROR_STATEMENT_KEY_NOT_FOUND = "MSG_INTERNAL_ERROR_STATEMENT_KEY_NOT_FOUND";
	public static final String WARN_ISBINDABLE_TRUE_NOT_BOUND = "WARN_ISBINDABLE_TRUE_NOT_BOUND";
	public static final String WARN_ISBINDABLE_TRUE_NOT_BOUND_LIST_SQL = "WARN_ISBINDABLE_TRUE_NOT_BOUND_LIST_SQL";
	public static final String MSG_BIND_TRUE_STMTS_NOT_BOUND = "MSG_BIND_TRUE_STMTS_NOT_BOUND";
	public static final String ERR_REPEATED_BIND_OPTION = "ERR_REPEATED_BIND_OPTION";
	public static final String ERR_ORA_SET_SCHEMA_IBMPDQ = "ERR_ORA_SET_SCHEMA_IBMPDQ";
	public static final String ERR_OPTION_NOT_ALLOWED_FOR_UTILITY = "ERR_OPTION_NOT_ALLOWED_FOR_UTILITY";
	public static final String ERR_ELEMENT_VALUE_MUST_BE_INTEGER_NO_ID = "ERR_ELEMENT_VALUE_MUST_BE_INTEGER_NO_ID";
	public static final String ERR_ELEMENT_VALUE_MUST_BE_INTEGER_ID = "ERR_ELEMENT_VALUE_MUST_BE_INTEGER_ID";
	public static final String MSG_SHOW_DETAILS_PACKAGE_INPUT1= "MSG_SHOW_DETAILS_PACKAGE_INPUT1";
	public static final String MSG_OPTION_SPECIFIES_JCC = "MSG_OPTION_SPECIFIES_JCC";
	public static final String MSG_DRIVER_NOT_PRESENT = "MSG_DRIVER_NOT_PRESENT";
	public static final String ERR_JCC_PREREQUISITE_NOT_MET_3 = "ERR_JCC_PREREQUISITE_NOT_MET_3";
	public static final String ERR_JCC_PREREQUISITE_ROWSETS_3 = "ERR_JCC_PREREQUISITE_ROWSETS_3";
	public static final String ERR_WRAPPED_CONN = "ERR_WRAPPED_CONN";
	public static final String ERR_WRAPPED_CONN_REASON_PROXY_WRONG = "ERR_WRAPPED_CONN_REASON_PROXY_WRONG";
	public static final String ERR_WRAPPED_CONN_REASON_NOPOXY = "ERR_WRAPPED_CONN_REASON_NOPOXY";
	public static final String ERR_WRAPPED_CONN_REASON_CANT_UNWRAP = "ERR_WRAPPED_CONN_REASON_CANT_UNWRAP";
	/**
	 * main prints the keys found in the bundle, not these constants, so a constant whose entry is
	 * absent from every properties file never appears in its output. A key added here needs a
	 * matching entry in each locale's file before getText returns real text for it.
	 */
	public static final String ERR_ST_ERR_PROCESSING_REPOSITORY = "ERR_ST_ERR_PROCESSING_REPOSITORY";

	/**
	 * Get a message from the message bundle
	 * @param key the key for an associated messagetext
	 * @param params the parameter objects required by MessageFormat.format.
	 * @return the formatted message, or the key itself if neither bundle holds it
	 */
	static public String getText(String key, Object ... params) {
		/*
		 * Look the key up in the bundle for the default locale first, then in the
		 * US English bundle. If neither holds the key, the key itself is returned
		 * instead of throwing an exception.
		 */	
		try {
			// forms the message to display utilizing the resource that match the Locale of the user target terminal.
			return MessageFormat.format(bundle.getString(key), params);
		}
		catch (MissingResourceException e1) {			
			// Reached only when the default-locale chain, which ends at the base messages file,
			// lacks the key. The US bundle shares that base file, so this second lookup can only
			// succeed for a key held in an en or en_US file.
			try {
				// MessageFormat treats a single quote as a quoting character, so a text such as
				// "Can''t open {0}" with the argument "a.xml" yields "Can't open a.xml". A pattern
				// MessageFormat cannot parse throws IllegalArgumentException, which neither catch
				// here handles, so it reaches the caller.
				return MessageFormat.format(defaultBundle.getString(key), params);
			}
			// catch error that could happen during resource bundle look up.
			catch(MissingResourceException e2){
	   			// Params are dropped on this path: getText("ERR_NOENT", x) with no entry anywhere
	   			// returns "ERR_NOENT" unformatted, and a caller can detect the miss only by
	   			// comparing the result with the key.
	   			return key;
			}   		
		}		
	}		

	/**
	 * Wraps a string into lines of about lineLength characters, breaking at spaces
	 * or '|' characters. Every line starts with spacePrefix.
	 * @param str the text to wrap
	 * @param lineLength the wanted line length
	 * @param spacePrefix the text put at the start of every line; null means none
	 * @return the wrapped text, or null if str is null
	 */
	public static final String getMultiLine(String str, int lineLength, String spacePrefix)
	{
		// Null text returns at once, before spacePrefix is examined, so a null prefix only matters
		// for non-null text.
		if (str == null) {
			return null;
		}
		if (spacePrefix == null) {
			// A null prefix becomes empty, so every line, the first included, starts directly with
			// text.
			spacePrefix = "";
		}
		// Every break appends XmlTags.CRLF followed by the prefix, so each later line starts with
		// the same prefix as the first. The prefix's length is not counted against lineLength.
		String prefix = XmlTags.CRLF + spacePrefix;
		// The builder starts with the prefix, so for a non-negative lineLength the empty string
		// returns spacePrefix alone: the loop finds no break, the remainder is empty, and nothing
		// else is appended.
		StringBuilder sb = new StringBuilder(spacePrefix);
		// Number of characters already placed on the current line, counting each piece's trailing
		// break character but not the prefix; it goes back to 0 whenever a break is written.
		int lineIndex = 0;
		// Start of the text not yet copied; only the branches that copy a piece move it forward.
		int lastIndex = 0;
		// The loop has no condition. Each pass either copies one piece or writes one break, and
		// the only exit is the return at the end, reached once no break remains or the text is
		// used up.
		while (true) {
			// Both searches restart from lastIndex on every pass, so a break character already
			// copied is never found again.
			int spaceIndex = str.indexOf(' ', lastIndex);
			int barIndex = str.indexOf('|', lastIndex);
			int index;
			// next break position: the nearer of the next space and the next bar
			if (-1 == spaceIndex && -1 == barIndex) {
				// No space or bar remains after lastIndex, so the rest of the text is the last
				// piece.
				index = -1;
			}
			else if (-1 < spaceIndex && -1 < barIndex) {
				// When both are present, the nearer one wins: for "a|b c" searched from 0, the bar
				// at 1 beats the space at 3, so "a|" becomes the first piece.
				index = Math.min(spaceIndex, barIndex);
			}
			else if (-1 == spaceIndex) {
				// Only a bar remains ahead; the space search returned -1.
				index = barIndex;
			}
			else {
				index = spaceIndex;
			}
			// No break is left, so whatever remains is one final piece that is never split
			// further, even when it is longer than lineLength.
			if (index == -1) {
				// no break left: the remainder goes on this line or on a new one
				if (str.length() - lastIndex > lineLength - lineIndex) {
					// The rest goes on a new line when it is longer than the room left. Wrapping
					// "aaa bbb ccc" at 5 with prefix ">": after "aaa ", a break and "bbb ",
					// lineIndex is 4, so the 3 remaining characters exceed 5 - 4 = 1. The result
					// is ">aaa ", CRLF, ">bbb ", CRLF, ">ccc".
					sb.append(prefix).append(trimLeft(str.substring(lastIndex)));
				}
				else {
					// The remainder fits in the room left and is appended to the current line with
					// no break.
					sb.append(trimLeft(str.substring(lastIndex)));
				}
			}
			else {
				// A piece longer than lineLength is taken whole only on an empty line. On a partly
				// filled line, the next branch first starts a new line, and the following pass
				// lands here. With lineLength 0 every word is over-long, so each gets its own
				// line.
				if (lineIndex == 0 && index - lastIndex > lineLength) {
					// a word longer than a whole line gets a line of its own
					index++;
					// index was moved past the break character, so the piece keeps its trailing
					// space or bar; trimLeft removes only spaces at its front.
					sb.append(trimLeft(str.substring(lastIndex, index)));
					lastIndex = index;
					// A break follows the over-long piece at once, so the next word begins a fresh
					// line, and lineIndex is reset to match.
					sb.append(prefix);
					lineIndex = 0;
				}
				else if (lineIndex + (index - lastIndex) > lineLength) {
					// the word does not fit: start a new line and try again
					sb.append(prefix);
					// lastIndex is left as it was, so the same word is tried again on the empty
					// line, where it either fits or takes the over-long branch. Because lineIndex
					// is now 0, this branch cannot fire twice in a row, and the loop keeps
					// advancing.
					lineIndex = 0;
				}
				else {
					// Step past the break character so it stays at the end of this line rather
					// than starting the next one.
					index++;
					// Adds the piece's length including that break character; for "aaa " taken
					// from 0 to 4, lineIndex grows by 4.
					lineIndex += index - lastIndex;
					// The piece is copied with leading spaces removed, while lineIndex above
					// counts its full length, those spaces included.
					sb.append(trimLeft(str.substring(lastIndex, index)));
					// The next search starts right after this piece's break character.
					lastIndex = index;
				}
				// When the break character was the last one in the text, index now equals its
				// length, and control drops to the return instead of searching again.
				if (index < str.length()) {
					continue;
				}
			}
			// Reached after the final piece or after a break character that ended the text.
			// Trailing spaces on the last line are kept, so "ab " wrapped at 5 returns "ab " with
			// the prefix in front.
			return sb.toString();
		}
	}

	// removes leading spaces
	private static String trimLeft(String s)
	{
		// Null passes straight through; getMultiLine passes only substrings, which are never null.
		if (s == null) {
			return null;
		}
		// Text without a leading space is returned as the same object, skipping the scan.
		if (s.startsWith(" ")) {
			int i;
			// Stops at the first character that is not ' '. Tabs and other whitespace are not
			// removed, and for an all-space string i runs to its length.
			for (i = 0; i < s.length() && s.charAt(i) == ' '; i++) {
			}
			// For "  ab", i stops at 2 and "ab" is returned; for "   " the result is the empty
			// string.
			return s.substring(i);
		}
		return s;
	}
	
	// prints every message of the bundle, sorted by key, for manual checking
	public static void main(String args[])
	{
			System.out.println("TVT Test output is starting. Please read and verify messages below.");
			System.out.println("----------------------------------------");
			// Messages is initialized before main can run, so a bundle that fails to load throws
			// before this try, and the catch below never sees it.
			try
			{
					
				String key;
				
				// TreeSet orders keys by String.compareTo, that is by character code.
				// ERR_BIND_FAIL prints before ERR_BIND_FAIL2, and ERR_BIND_FAIL2 before
				// ERR_BIND_FAILX because '2' (50) is below 'X' (88).
				SortedSet<String> sorted = new TreeSet<String>();
				  // getKeys also yields keys inherited from parent bundles, so base-file entries
				  // are listed too. Only the default-locale bundle is walked, so keys reachable
				  // solely through defaultBundle are not printed.
				  Enumeration<String> keys = bundle.getKeys();
				  while (keys.hasMoreElements()) {
				    sorted.add(keys.nextElement());
				  }
			    for(Iterator<String> t=sorted.iterator();t.hasNext();){
			        key = t.next();
					// Each key has its own try, so a text that fails to format is reported and the
					// walk continues with the next key.
					try
					{
						// getText is called with no arguments, so placeholders print as {0}, {1}
						// and so on, while doubled apostrophes print as one. A pattern that
						// MessageFormat cannot parse throws IllegalArgumentException, which is
						// caught just below.
						System.out.println(key + ": " + getText(key));
						// A blank line separates one entry from the next in the printed list.
						System.out.println();
					}
					catch (Exception e)
					{
						// The key is printed before the stack trace, so the failing entry can be
						// found in the properties file.
						System.out.println("Error with key: " + key);
						e.printStackTrace();
					}
				}
				System.out.println("----------------------------------------");
				System.out.println("TVT Test output is complete. Please read and verify above messages.");
				// Blocks until a byte arrives on standard input, such as the Enter key, so the
				// output stays visible in a console that would close when the program ends. At end
				// of input it returns at once.
				System.in.read();
			}
			catch (Throwable tr)
			{
				// Catches anything thrown outside the per-key handler, such as an IOException from
				// System.in.read, and prints it instead of letting main exit with an exception.
				tr.printStackTrace();
			}
	}
}
