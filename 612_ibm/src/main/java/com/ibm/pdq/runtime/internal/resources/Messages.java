package com.ibm.pdq.runtime.internal.resources;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class holds the lookup keys for the message bundles. Every constant's value is exactly its
 * own field name, so the key written in each properties file is the constant name. Changing a
 * value without changing the matching entry in every locale's file leaves that key with no text.
 * As compile-time constants, these values are copied into the classes that use them, which only
 * see a changed value after they are rebuilt.
 */
public class Messages {

  /**
   * This is the base name for both bundles. getBundle looks in this package for a class or a
   * messages*.properties file, with locale suffixes such as messages_de. If none is found,
   * MissingResourceException aborts class initialization, and later uses of Messages then throw
   * NoClassDefFoundError. Renaming this means moving the files as well.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdq.runtime.internal.resources.messages"; //$NON-NLS-1$

  // Bundles are loaded eagerly when the class is initialized
  static final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
  /**
   * Locale.US only sets which bundle files are tried first. If no en_US or en file exists,
   * getBundle falls back to the JVM default locale and then to the base file, so this bundle may
   * not hold English text.
   */
  static final ResourceBundle defaultBundle = ResourceBundle.getBundle(BUNDLE_NAME, Locale.US);


  // General Errors

  public static final String ERR_METHOD_NOT_SUP = "ERR_METHOD_NOT_SUP"; //$NON-NLS-1$

  public static final String ERR_UNABLE_CALL_NXT = "ERR_UNABLE_CALL_NXT"; //$NON-NLS-1$

  public static final String ERR_UNABLE_FETCH = "ERR_UNABLE_FETCH"; //$NON-NLS-1$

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
   * This key is separate from ERR_UPDHAND_EXEC and needs its own entry in each bundle file.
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

  /**
   * This key and the next must match their bundle entries character for character. Editing the
   * spelling here alone leaves the existing entry unreachable.
   */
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

  /**
   * When adding a variant by copying a line, change both the name and the value. A copied value
   * would make two constants fetch the same text, and the new key would have no entry of its own.
   */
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

  /**
   * The constants from here to ERR_PSTMT carry no //$NON-NLS-1$ marker. Their values are still
   * bundle keys, not display text.
   */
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

  /**
   * The trailing 2 makes this a distinct key from MSG_SQLLIMIT_ERROR_MESSAGE. Each needs its own
   * text in every bundle file, as with MSG_SQLLIMIT_HELP2 below.
   */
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

  /**
   * Help and error-message keys come in pairs per option, for example MSG_BINDOPT_ERROR_MESSAGE
   * and MSG_BINDOPT_HELP. Where an option differs between tools, the key carries BINDER, GEN or
   * CONFIGURE, and each of those is a separate entry.
   */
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

  /**
   * These sit inside the help block but use ERR_ and MSG_ERR_ prefixes. Where a constant is
   * declared has no effect on lookup; only its value does.
   */
  public static final String MSG_ERR_GENERIC_INTERFACE = "MSG_ERR_GENERIC_INTERFACE";

  public static final String ERR_OPTION_NOT_RECOGNIZED = "ERR_OPTION_NOT_RECOGNIZED";
  
  public static final String ERR_UNABLE_GEN_TOOLS_VCHECK = "ERR_UNABLE_GEN_TOOLS_VCHECK"; //$NON-NLS-1$

  // ////////////////// Consolidated Help messages - END //////////////////
}
