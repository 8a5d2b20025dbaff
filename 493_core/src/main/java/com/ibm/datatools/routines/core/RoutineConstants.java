/*
 * Gathers the shared codes, keywords and names for the routine tooling as public static fields,
 * grouped by topic: routine and tree object kinds, languages, database platforms and releases, SQL
 * clause words, data type names, code-fragment file names, builder parameters and command names.
 * The class has no methods, so other classes give these values meaning by comparing incoming
 * values against them or joining them into text. Every primitive and String field is a
 * compile-time constant that javac copies into each class using it, so a changed value reaches a
 * caller only once that caller is recompiled. The same number or text often recurs in different
 * groups, so a value alone does not tell which group it came from.
 */
package com.ibm.datatools.routines.core;

/**
 *
 * Defines a list of constants used across the Common Routines components.
 *
 */
public class RoutineConstants {

    /**
     * Three routine kinds numbered 0 to 2. They are separate from the OBJECT_TYPE_ tree codes
     * further down, where a stored procedure is 5, a UDF 7 and a trigger 9, so a value from one
     * set must not be tested against the other.
     */
    public static final int OBJECT_UDF = 0;

    public static final int OBJECT_SP  = 1;
    
    public static final int OBJECT_TRIGGER = 2;

    /**
     * Language codes run from 0 to 15 with no gap, so an array indexed by them needs 16 slots.
     * There are 22 LANGUAGE_NAME_ strings against these 16 codes: SQLnative, SQLgeneratedC, OLEDB,
     * PL/SQL, OTHER and SPL have no code, so a name-to-code mapping has no entry for those six.
     */
    public static final int LANGUAGE_CODE_SQL     = 0;

    public static final int LANGUAGE_CODE_JAVA    = 1;

    public static final int LANGUAGE_CODE_C       = 2;

    public static final int LANGUAGE_CODE_CPP     = 3;

    public static final int LANGUAGE_CODE_REXX    = 4;

    public static final int LANGUAGE_CODE_ASM     = 5;

    public static final int LANGUAGE_CODE_PLI     = 6;

    public static final int LANGUAGE_CODE_COBOL   = 7;

    public static final int LANGUAGE_CODE_DEFAULT = 8;

    public static final int LANGUAGE_CODE_OLE     = 9;
    
    public static final int LANGUAGE_CODE_COBOLLE  = 10;
    
    public static final int LANGUAGE_CODE_FORTRAN  = 11;
    
    public static final int LANGUAGE_CODE_RPG 	   = 12;

    public static final int LANGUAGE_CODE_RPGLE    = 13;
    
    public static final int LANGUAGE_CODE_COMPJAVA = 14;

    public static final int LANGUAGE_CODE_CLR      = 15;

    /**
     * Names are mixed case, such as Java, while the PROC_ clause words are upper case.
     * String.equals is case-sensitive, so the text JAVA does not match LANGUAGE_NAME_JAVA;
     * PROC_JAVA holds that upper-case form. SQL is also a prefix of SQLnative and SQLgeneratedC,
     * so a startsWith test for SQL accepts all three.
     */
    public static final String LANGUAGE_NAME_SQL     = "SQL";

    public static final String LANGUAGE_NAME_SQL_NATIVE = "SQLnative";
    
    public static final String LANGUAGE_NAME_SQL_GENERATED_C = "SQLgeneratedC";
    
    public static final String LANGUAGE_NAME_JAVA    = "Java";

    public static final String LANGUAGE_NAME_C       = "C";

    public static final String LANGUAGE_NAME_CPP     = "C++";

    public static final String LANGUAGE_NAME_REXX    = "REXX";

    public static final String LANGUAGE_NAME_ASM     = "ASSEMBLE";

    public static final String LANGUAGE_NAME_PLI     = "PLI";

    public static final String LANGUAGE_NAME_COBOL   = "COBOL";

    public static final String LANGUAGE_NAME_DEFAULT = "";

    /**
     * OLE is a prefix of OLEDB, COBOL of COBOLLE and RPG of RPGLE. A prefix test for the shorter
     * name also accepts the longer one, so such tests must use exact equality or try the longer
     * names first.
     */
    public static final String LANGUAGE_NAME_OLE     = "OLE";

    public static final String LANGUAGE_NAME_OLEDB     = "OLEDB";

    public static final String LANGUAGE_NAME_COBOLLE  = "COBOLLE";
    
    public static final String LANGUAGE_NAME_FORTRAN  = "FORTRAN";

    public static final String LANGUAGE_NAME_RPG      = "RPG";

    public static final String LANGUAGE_NAME_RPGLE    = "RPGLE";

    public static final String LANGUAGE_NAME_COMPJAVA = "COMPJAVA";

    public static final String LANGUAGE_NAME_CLR      = "CLR";

    public static final String LANGUAGE_NAME_PLSQL    = "PL/SQL";

    public static final String LANGUAGE_NAME_OTHER    = "OTHER";
    
    public static final String LANGUAGE_NAME_SPL    = "SPL";

    /**
     * Both source folder names are bare relative names with no separator, so any path built from
     * them must supply its own separator and parent directory.
     */
    public static final String JAVA_SOURCE_DIR     = "JavaSource";

    public static final String JAVA_SOURCE_DIR_NEW = "RoutineJavaSource";

    public static final String JAR_CONTENT_DIR     = "Jars";


    public static final int VIEW_TYPE_DATA = 2;

    /**
     * Option keys are matched by their String value, not by the field name, so a field can be
     * renamed freely, but a changed value no longer equals text built from the old one. Most
     * values are ADVOPTS_ followed by the field suffix with its inner underscores removed; for
     * example, ADVOPTS_ASU_TIME_LIMIT holds ADVOPTS_ASUTIMELIMIT.
     */
    public static final String ADVOPTS_ASU_TIME_LIMIT = "ADVOPTS_ASUTIMELIMIT";

    public static final String ADVOPTS_WLMENVJ = "ADVOPTS_WLMENVJ";

    public static final String ADVOPTS_WLMENVJU = "ADVOPTS_WLMENVJU";

    public static final String ADVOPTS_COMPENVJ = "ADVOPTS_COMPENVJ";

    public static final String ADVOPTS_COMPENVJU = "ADVOPTS_COMPENVJU";


    public static final String ADVOPTS_BINDENVJ = "ADVOPTS_BINDENVJ";

    public static final String ADVOPTS_BINDENVJU = "ADVOPTS_BINDENVJU";

    public static final String ADVOPTS_DSNTJSPP = "ADVOPTS_DSNTJSPP";

    public static final String ADVOPTS_ROOTPKG = "ADVOPTS_ROOTPKG";

    /**
     * The runtime and compile options each have a test variant key, and the plain key is a prefix
     * of the test key (ADVOPTS_RUNTIME of ADVOPTS_RUNTIMETEST). A prefix match therefore cannot
     * tell the two apart; only equality can.
     */
    public static final String ADVOPTS_RUNTIME = "ADVOPTS_RUNTIME";
    
    public static final String ADVOPTS_RUNTIME_TEST = "ADVOPTS_RUNTIMETEST";

    public static final String ADVOPTS_COMPILE = "ADVOPTS_COMPILE";

    public static final String ADVOPTS_COMPILE_TEST = "ADVOPTS_COMPILETEST";
    
    public static final String ADVOPTS_DEBUG = "ADVOPTS_DEBUG";

    public static final String ADVOPTS_COLLECTIONID = "ADVOPTS_COLLECTIONID";

    public static final String ADVOPTS_VERBOSE = "ADVOPTS_VERBOSE";
    
    public static final String ADVOPTS_PRELINK = "ADVOPTS_ADVOPTS_PRELINK";
    
    public static final String ADVOPTS_LINK = "ADVOPTS_LINK";

    public static final String ADVOPTS_PRECOMPILE = "ADVOPTS_PRECOMPILE";

    public static final String ADVOPTS_BUILDOWNER = "ADVOPTS_BUILDOWNER";

    public static final String ADVOPTS_EXTERNAL_SECURITY = "ADVOPTS_EXTERNALSECURITY";

    public static final String ADVOPTS_STAY_RESIDENT = "ADVOPTS_STAYRESIDENT";

    public static final String ADVOPTS_BUILDER = "ADVOPTS_BUILDER";

    public static final String ADVOPTS_BUILD_SCHEMA = "ADVOPTS_BUILDSCHEMA";

    public static final String ADVOPTS_SQLJ_TRANSLATORCLASS = "ADVOPTS_SQLJTRANSLATORCLASS";

    public static final String ADVOPTS_SQLJ_TRANSLATORPATH = "ADVOPTS_SQLJTRANSLATORPATH";

    public static final String ADVOPTS_PACKAGE_OWNER = "ADVOPTS_PACKAGEOWNER";

    public static final String ADVOPTS_JAVAHOME = "ADVOPTS_JAVAHOME";

    public static final String ADVOPTS_JDKVERSION = "ADVOPTS_JDKVERSION";

    public static final String ADVOPTS_JREVERSION = "ADVOPTS_JREVERSION";

    /**
     * These are tags associated with new codefragment formatting.
     */

    public static final String TAG_HEADER_FRAGMENT = "TAG_HEADER_FRAGMENT";

    /**
     * Each tag's value equals its field name. The .FRAGMENT file names further down carry the
     * parts HDR, VAR, EXC, PRERET, IMPORT, MBR and MTHD, which echo these seven tags.
     */
    public static final String TAG_IMPORT_FRAGMENT = "TAG_IMPORT_FRAGMENT";

    public static final String TAG_MEMBER_DATA_FRAGMENT = "TAG_MEMBER_DATA_FRAGMENT";

    public static final String TAG_METHODS_FRAGMENT = "TAG_METHODS_FRAGMENT";

    public static final String TAG_VARIABLES_FRAGMENT = "TAG_VARIABLES_FRAGMENT";

    public static final String TAG_EXCEPTIONS_FRAGMENT = "TAG_EXCEPTIONS_FRAGMENT";

    public static final String TAG_PRE_RETURN_FRAGMENT = "TAG_PRE_RETURN_FRAGMENT";


    /**
     * VAL_UDF_ROW and VAL_UDF_TABLE hold the same text as PROC_ROW and PROC_TABLE, and VAL_UDF the
     * same text as FILTER_NAME_UDF and EXTPOINT_UDF. A string switch cannot use two of these as
     * case labels, because Java rejects duplicate case values at compile time.
     */
    public static final String VAL_STORED_PROCEDURE = "STORED_PROCEDURE";

    public static final String VAL_UDF      = "UDF";
    public static final String VAL_UDF_ROW  = "ROW";
    public static final String VAL_UDF_SCALAR = "SCALAR";
    public static final String VAL_UDF_TABLE  = "TABLE";

    /**
     * Service states run from 21 to 27 and do not overlap the package-private STATUS_ codes 1 to
     * 6, so a value from one set never equals a value from the other. SORTOF_SUCCESS sits between
     * SUCCESS and FAILURE. None of these is a bit flag (21 is binary 10101), so tests must use ==
     * rather than masks.
     */
    public static final int SERVICE_START            = 21;
    public static final int SERVICE_SUCCESS          = 22;
    public static final int SERVICE_SORTOF_SUCCESS   = 23;
    public static final int SERVICE_FAILURE          = 24;
    public static final int SERVICE_IN_PROGRESS      = 25;
    public static final int SERVICE_CRITICAL_ERROR   = 26;
    public static final int SERVICE_CANCEL           = 27;

    /**
     * Only 1 and 2 are used, so an int field left at its default 0 matches neither node kind.
     */
    public static final int NODE_TYPE_FOLDER         = 1;
    public static final int NODE_TYPE_OBJECT         = 2;

    // Object Types - these are the "technical" object types which drive
    //                the code to change behavior based on object type
    public static final int OBJECT_TYPE_PROJECT_FOLDER      = 0;
    /**
     * Tree object codes run from 0 (the project folder just above) to 47 with no gap, so a table
     * indexed by them needs 48 entries. Several folder codes sit one below their member code, such
     * as SP_FOLDER 4 and SP 5, or VIEW_FOLDER 30 and VIEW 31. PLSQLPACKAGE 46, however, comes
     * before its folder 47.
     */
    public static final int OBJECT_TYPE_PROJECT             = 1;
    public static final int OBJECT_TYPE_DB_FOLDER           = 2;
    public static final int OBJECT_TYPE_DB                  = 3;
    public static final int OBJECT_TYPE_SP_FOLDER           = 4;
    public static final int OBJECT_TYPE_SP                  = 5;
    public static final int OBJECT_TYPE_UDF_FOLDER          = 6;
    public static final int OBJECT_TYPE_UDF                 = 7;
    public static final int OBJECT_TYPE_TRIGGER_FOLDER      = 8;
    public static final int OBJECT_TYPE_TRIGGER             = 9;
    public static final int OBJECT_TYPE_STMT_FOLDER         = 10;
    public static final int OBJECT_TYPE_STMT                = 11;
    public static final int OBJECT_TYPE_TABLE_FOLDER        = 12;
    public static final int OBJECT_TYPE_TABLE               = 13;
    public static final int OBJECT_TYPE_ROLE_FOLDER         = 14;
    public static final int OBJECT_TYPE_ROLE                = 15;
    public static final int OBJECT_TYPE_FILEMENU            = 16;
    public static final int OBJECT_TYPE_EDITMENU            = 17;
    public static final int OBJECT_TYPE_INSERTSQLMENU       = 18;
    public static final int OBJECT_TYPE_SELECTEDMENU        = 19;
    public static final int OBJECT_TYPE_VIEWMENU            = 20;
    public static final int OBJECT_TYPE_TOOLSMENU           = 21;
    public static final int OBJECT_TYPE_HELPMENU            = 22;
    public static final int OBJECT_TYPE_TASKLISTMENU        = 23;
    public static final int OBJECT_TYPE_OPTION              = 24;
    public static final int OBJECT_TYPE_TABBEDPANEMENU      = 25;
    public static final int OBJECT_TYPE_SQLJTYPES_FOLDER    = 26;
    public static final int OBJECT_TYPE_SQLJJAR             = 27;
    public static final int OBJECT_TYPE_DB_CONNECTION       = 28;
    public static final int OBJECT_TYPE_ALL_SERVER_OBJECTS  = 29;
    public static final int OBJECT_TYPE_VIEW_FOLDER         = 30;
    public static final int OBJECT_TYPE_VIEW                = 31;
    public static final int OBJECT_TYPE_DEBUG_BREAKPOINT    = 32;
    public static final int OBJECT_TYPE_DEBUG_VARIABLE      = 33;
    public static final int OBJECT_TYPE_STRUCT_ATTR         = 34;
    public static final int OBJECT_TYPE_STRUCT_METHODS      = 35;
    public static final int OBJECT_TYPE_STRUCT_PARMS        = 36;
    public static final int OBJECT_TYPE_STRUCT              = 37;
    /**
     * DEBUGMENU 38 and PROJECTMENU 44 lie outside the block of menu codes 16 to 25, and that block
     * also contains OPTION 24. A range test over 16 to 25 therefore neither covers every menu nor
     * only menus.
     */
    public static final int OBJECT_TYPE_DEBUGMENU           = 38;
    public static final int OBJECT_TYPE_PERSISTENTCLASS     = 39;
    public static final int OBJECT_TYPE_PERSISTENTFIELD     = 40;
    public static final int OBJECT_TYPE_PERSISTENTMETHOD    = 41;
    public static final int OBJECT_TYPE_SQLJMETHODS_FOLDER  = 42;
    public static final int OBJECT_TYPE_SQLJATTRIBUTE_FOLDER=43;
    public static final int OBJECT_TYPE_PROJECTMENU         = 44;
    public static final int OBJECT_TYPE_UDF_RETURN          = 45;
    public static final int OBJECT_TYPE_PLSQLPACKAGE        = 46;
    public static final int OBJECT_TYPE_PLSQLPACKAGE_FOLDER = 47;


    /**
     * Two choices with no zero value, so an unset int field selects neither the separator nor the
     * no-separator form.
     */
    public static final int MENU_SEPARATOR                  = 1;

    public static final int MENU_NO_SEPARATOR               = 2;

    /**
     * Dialog result codes run from 1 to 9 and are unique within the group. Zero is unused, so an
     * int result left at its default matches none of them.
     */
    public static final int IDE_OK      = 1;

    public static final int IDE_CANCEL  = 2;

    public static final int IDE_ABORT   = 3;

    public static final int IDE_RETRY   = 4;

    public static final int IDE_IGNORE  = 5;

    public static final int IDE_YES     = 6;

    public static final int IDE_NO      = 7;

    public static final int IDE_RENAME  = 8;

    public static final int IDE_REPLACE = 9;


    /**
     * IDE_TYPE_ALL is the plain value 1, not a combination of the other codes 2 to 8, so a test
     * for all IDE types must compare against it directly rather than with bit masks.
     */
    public static final int IDE_TYPE_ALL   = 1;

    public static final int IDE_TYPE_DC    = 2;

    public static final int IDE_TYPE_ECLIPSE = 3;

    public static final int IDE_TYPE_MSVBASIC_6   = 4;

    public static final int IDE_TYPE_MSVCPP_6     = 5;

    public static final int IDE_TYPE_MSVINTERDEV_6= 6;

    public static final int IDE_TYPE_MSVSTUDIO_7  = 7;

    public static final int IDE_TYPE_MICROSOFT    = 8;


    /**
     * WLMENVJ is a prefix of WLMENVJU, and the same pairing appears in ADVOPTS_WLMENVJ and
     * ADVOPTS_WLMENVJU. A prefix test for the J form also accepts the JU form.
     */
    public static final String WLMENV1 =  "WLMENV1";

    public static final String WLMENVJU = "WLMENVJU";

    public static final String WLMENVJ =  "WLMENVJ";

    /**
     * Each label has a space after JDK. Compared as text, JDK 1.1.8 < JDK 1.2.2 < JDK 1.3 < JDK
     * 1.4 for these four strings, because they differ at the digit after "1.".
     */
    public static final String JDK_118    = "JDK 1.1.8";

    public static final String JDK_122    = "JDK 1.2.2";

    public static final String JDK_13     = "JDK 1.3";

    public static final String JDK_14     = "JDK 1.4";

    // UDF wrapper codes
    public static final int WRAPPER_CODE_UDF_MQ    = 15;

    /**
     * Wrapper codes run 15, 16 and 17, counting the MQ code just above. 15 also equals
     * LANGUAGE_CODE_CLR, so these numbers identify a wrapper only where the surrounding code
     * already expects a wrapper code.
     */
    public static final int WRAPPER_CODE_UDF_OLEDB = 16;

    public static final int WRAPPER_CODE_UDF_XML   = 17;


    /**
     * Extensions are lower case and have no leading dot. A check such as endsWith("." +
     * LANGUAGE_EXTENSION_SQL) matches proc.sql but not proc.SQL. Including the dot also keeps ".c"
     * from matching a name ending in ".cpp".
     */
    public static final String LANGUAGE_EXTENSION_SQL   = "sql";

    public static final String LANGUAGE_EXTENSION_DB2   = "db2";

    public static final String LANGUAGE_EXTENSION_CLP   = "clp";

    public static final String LANGUAGE_EXTENSION_JAVA  = "java";

    public static final String LANGUAGE_EXTENSION_SQLJ  = "sqlj";

    public static final String LANGUAGE_EXTENSION_C     = "c";

    public static final String LANGUAGE_EXTENSION_CPP   = "cpp";

    //------------------------------------------------------
    // manipulator filter constants
    //------------------------------------------------------
    public static final String  FILTER_NAME_CONNECTION  = "Connection";

    /**
     * Filter names are mixed case, and FILTER_NAME_TRIGGER is all lower case, so equals does not
     * match Trigger against it. FILTER_NAME_SP and FILTER_NAME_UDF share their text with
     * EXTPOINT_SP and EXTPOINT_UDF.
     */
    public static final String  FILTER_NAME_SP          = "SP";

    public static final String  FILTER_NAME_UDF         = "UDF";

    public static final String  FILTER_NAME_TABLE       = "Table";

    public static final String  FILTER_NAME_TRIGGER     = "trigger";

    public static final String  FILTER_NAME_VIEW        = "View";

    public static final String  FILTER_NAME_STRUCTURED_TYPE = "Structured type";

    // filter predicates
    public static final String  FILTER_PREDICATE_NAME       = "Name";

    public static final String  FILTER_PREDICATE_SCHEMA     = "Schema";

    public static final String  FILTER_PREDICATE_COLLID     = "CollID";

    public static final String  FILTER_PREDICATE_LANGUAGE   = "Language";

    /**
     * These two keys, LanguageList and ParameterStyles, do not echo their field names the way the
     * other predicate keys do. Matching goes by the value, so the text must be kept exactly as
     * written.
     */
    public static final String  FILTER_ELIGIBLE_LANGUAGES   = "LanguageList";

    public static final String  FILTER_ELIGIBLE_PARMSTYLES  = "ParameterStyles";

    // filter operators
    public static final String  FILTER_EQUALS = "in";

    /**
     * FILTER_EQUALS holds "in" and this operator holds "not in". Since "not in".endsWith("in") and
     * "not in".contains("in") are both true, operators must be compared with equals, or "not in"
     * must be tested before "in".
     */
    public static final String  FILTER_NOT_EQUALS = "not in";

    public static final String  FILTER_STARTS = "starts";

    public static final String  FILTER_ENDS = "ends";

    public static final String  FILTER_CONTAINS = "contains";


    // DB platform constants
    public static final int FAMILY = 0;

    /**
     * Platform codes run from 0 to 5 with FAMILY at 0, so an int field left at its default 0 reads
     * as FAMILY rather than as unset.
     */
    public static final int OS390    = 1;

    public static final int OS400    = 2;

    public static final int UNO      = 3;

    public static final int ZOS      = 4;

    public static final int CLOUDSCAPE = 5;

    public static final String DB2FAMILY = "DB2 Family";

    // DB display name constants
    public static final String DB2390 = "DB2";

    /**
     * DB2 (the DB2390 value) is a prefix of most display names in this group, and AS (the DB2400
     * value) is a prefix of AS400. A startsWith test on either accepts many platforms, so exact
     * equality is needed to pick one.
     */
    public static final String DB2400 = "AS";

    public static final String DB2400SQL = "DB2/400 SQL";

    public static final String DB2400UDB = "DB2 UDB for AS/400";

    /**
     * Several names extend others: DB2/NT is a prefix of DB2/NT64, DB2/6000 of DB2/6000 PE,
     * DB2/SUN of DB2/SUN64, and the LINUX value DB2/LINUX of DB2/LINUX390. Prefix tests must try
     * the longer names first.
     */
    public static final String DB2NT = "DB2/NT";

    public static final String DB2NT64 = "DB2/NT64";

    public static final String DB2Windows95 = "DB2/Windows 95";

    public static final String DB26000 = "DB2/6000";

    public static final String DB2AIX64 = "DB2/AIX64";

    public static final String DB26000PE = "DB2/6000 PE";

    public static final String DB2HPUX = "DB2/HPUX";

    public static final String DB2HPUX64 = "DB2/HP64";

    public static final String DB2SUN = "DB2/SUN";

    public static final String SUN64    = "DB2/SUN64";

    public static final String LINUX    = "DB2/LINUX";

    public static final String DYNIX    = "DB2/PTX";

    public static final String DB22     = "DB2/2";

    public static final String WORKSTATION = "WORKSTATION";

    public static final String AS400 = "AS400";

    public static final String DB2LINUX390 = "DB2/LINUX390";

    public static final String DB2CLOUDSCAPE = "DB2/CLOUDSCAPE";

    /**
     * Holds the same text as INFORMIX_LITERAL among the product names, so equality on the text
     * cannot tell whether a display name or a product name was meant.
     */
    public static final String IDS = "Informix";

    // DB product names
    public static final String DB2UDBZSERIES_LITERAL = "DB2 UDB zSeries";

    /**
     * The LUW literal DB2 UDB is a prefix of both the zSeries and iSeries literals, and Cloudscape
     * is contained in DB2 Cloudscape and IBM Cloudscape. A contains or startsWith test on the
     * shorter text therefore matches several products.
     */
    public static final String DB2UDBAS400_LITERAL = "DB2 UDB iSeries";

    public static final String DB2UDBLUW_LITERAL = "DB2 UDB";

    public static final String ORACLE_LITERAL = "Oracle";

    public static final String INFORMIX_LITERAL = "Informix";

    public static final String DB2CLOUDSCAPE_LITERAL = "DB2 Cloudscape";

    public static final String IBMCLOUDSCAPE_LITERAL = "IBM Cloudscape";

    public static final String CLOUDSCAPE_LITERAL = "Cloudscape";

    public static final String DERBY_LITERAL = "Derby";

    public static final String IMS_LITERAL = "IMS";

    // DB release names
    public static final String DB_ISERIES_VERSION_5_REL_1_LITERAL = "V5R1";

    public static final String DB_ISERIES_VERSION_5_REL_2_LITERAL = "V5R2";

    public static final String DB_ISERIES_VERSION_5_REL_3_LITERAL = "V5R3";

    public static final String DB_ISERIES_VERSION_5_REL_4_LITERAL = "V5R4";

    public static final String DB_ZSERIES_VERSION_6_LITERAL = "V6";

    public static final String DB_ZSERIES_VERSION_7_LITERAL = "V7";

    /**
     * Both V8 labels start with "V8 (" and differ only in the mode named inside the parentheses,
     * so V8 alone is a prefix of both and cannot separate them.
     */
    public static final String DB_ZSERIES_VERSION_8_COMPAT_LITERAL = "V8 (Compatibility Mode)";

    public static final String DB_ZSERIES_VERSION_8_NEWFUN_LITERAL = "V8 (New-Function Mode)";

    public static final String DB_ZSERIES_VERSION_9_LITERAL = "V9";

    public static final String DB_VERSION_5_REL_1_LITERAL = "5.1";

    public static final String DB_VERSION_6_REL_0_LITERAL = "6.0";

    public static final String DB_VERSION_6_REL_1_LITERAL = "6.1";

    public static final String DB_VERSION_7_REL_0_LITERAL = "7.0";

    /**
     * The three V8.x labels carry a leading V, while 5.1 to 7.0 and 10.0 do not. Code that parses
     * these labels as numbers must accept both forms.
     */
    public static final String DB_VERSION_8_REL_0_LITERAL = "V8.0";

    public static final String DB_VERSION_8_REL_1_LITERAL = "V8.1";

    public static final String DB_VERSION_8_REL_2_LITERAL = "V8.2";

    public static final String DB_VERSION_10_REL_0_LITERAL = "10.0";

    // DB release values
    public static final int DB_VERSION_4 = 4;

    public static final int DB_VERSION_5 = 5;

    public static final int DB_VERSION_6 = 6;

    public static final int DB_VERSION_7 = 7;

    public static final int DB_VERSION_8 = 8;

    public static final int DB_VERSION_9 = 9;

    public static final int DB_VERSION_10 = 10;


    /**
     * Double constants compare exactly with == only against values from the same decimal text:
     * Double.parseDouble("6.1") equals DB_SDK_VERSION_6, while a value reached by arithmetic may
     * differ in its last bit.
     */
    public static final double DB_SDK_VERSION_6 = 6.1;

    public static final double DB_SDK_VERSION_7 = 7.0;

    public static final double DB_SDK_VERSION_8 = 8.0;


    public static final double DB_VERSION_5_REL_1   = 5.1;

    public static final double DB_VERSION_5_REL_2   = 5.2;

    public static final double DB_VERSION_5_REL_3   = 5.3;


    public static final int DB_RELEASE_3 = 3;

    public static final int DB_RELEASE_4 = 4;

    public static final int DB_RELEASE_7 = 7;

    /**
     * The text and int forms line up by digit: Integer.parseInt(DB_VER_4) is 4, equal to
     * DB_VERSION_4, and the same holds for versions 5 to 8.
     */
    public static final String DB_VER_4 = "4";

    public static final String DB_VER_5 = "5";

    public static final String DB_VER_6 = "6";

    public static final String DB_VER_7 = "7";

    public static final String DB_VER_8 = "8";

    /**
     * Parsing these strings gives the double constants exactly: Double.parseDouble(DB_VER_5_REL_2)
     * == DB_VERSION_5_REL_2 is true, because both come from the decimal text 5.2.
     */
    public static final String DB_VER_5_REL_1   = "5.1";

    public static final String DB_VER_5_REL_2   = "5.2";

    public static final String DB_VER_5_REL_3   = "5.3";

    public static final String OUTPUT_SUFFIX = "_OUT";

    // statement ids for query events
    public static final String SQLCODE = "SQLCODE";

    public static final String SQLSTATE = "SQLSTATE";

    public static final String SQLMESSAGE = "SQLMESSAGE";

    public static final String WHICH_QUERY = "whichQuery";


    // statement ids for query 390 events
    public static final String OUTPUT_SUFFIX_390 = "_O";

    // statement ids for query 390 events - reduced to 6 chars but still unique
    public static final String SQLCODE_390 = "SQLCOD";

    /**
     * If joined to OUTPUT_SUFFIX_390, these ids stay short. SQLCOD plus _O is eight characters,
     * while SQLCODE plus OUTPUT_SUFFIX (_OUT) is eleven.
     */
    public static final String SQLSTATE_390 = "SQLSTA";

    public static final String SQLMESSAGE_390 = "SQLMSG";

    public static final String WHICH_QUERY_390 = "whichOne";

    /**
     * These are buckets, not counts: TWO_OR_MORE_QUERIES is 2, so a real count of 5 must be
     * reduced to 0, 1 or 2 before it is compared with them.
     */
    public static final int NO_QUERIES = 0;

    public static final int ONE_QUERY = 1;

    public static final int TWO_OR_MORE_QUERIES = 2;

    /**
     * The result-set buckets use the same 0, 1 and 2 values as the query buckets, so a bare int
     * does not show which of the two it describes.
     */
    public static final int NO_RESULT_SET = 0;

    public static final int ONE_RESULT_SET = 1;

    public static final int MULTIPLE_RESULT_SETS = 2;

    // Common SQL attribute constants
    public static final String PROC_ALLOW_DEBUG_MODE            = "ALLOW DEBUG MODE";

    /**
     * DISALLOW DEBUG MODE contains the full text ALLOW DEBUG MODE, so an endsWith or contains test
     * for the ALLOW form also accepts the DISALLOW clause. DISABLE DEBUG MODE is a third, separate
     * text.
     */
    public static final String PROC_DISALLOW_DEBUG_MODE         = "DISALLOW DEBUG MODE";

    public static final String PROC_DISABLE_DEBUG_MODE            = "DISABLE DEBUG MODE";

    public static final String PROC_WLM_ENVIRONMENT_FOR_DEBUG_MODE = "WLM ENVIRONMENT FOR DEBUG MODE";

    /**
     * DISALLOW PARALLEL likewise contains ALLOW PARALLEL, so only equality or a word-boundary test
     * separates the two clauses.
     */
    public static final String PROC_ALLOW_PARALLEL              = "ALLOW PARALLEL";

    public static final String PROC_ASCII                       = "ASCII";

    /**
     * The ASUTIME strings compose: PROC_ASUTIME + " " + PROC_LIMIT gives ASUTIME LIMIT, and
     * PROC_ASUTIME + " " + PROC_NO_LIMIT gives ASUTIME NO LIMIT, equal to the joined constants
     * here. PROC_ASUTIME is a prefix of both, so the longer forms must be tested first when
     * scanning clause text.
     */
    public static final String PROC_ASUTIME_LIMIT         = "ASUTIME LIMIT";

    public static final String PROC_ASUTIME_NO_LIMIT             = "ASUTIME NO LIMIT";

    public static final String PROC_ASUTIME             = "ASUTIME";

    public static final String PROC_NO_LIMIT        = "NO LIMIT";

    public static final String PROC_LIMIT        = "LIMIT";

    public static final String PROC_AS_LOCATOR                  = "AS LOCATOR";

    /**
     * BEGIN is a prefix of BEGIN ATOMIC, so a scan that checks BEGIN first never sees the ATOMIC
     * form.
     */
    public static final String PROC_BEGIN                       = "BEGIN";

    public static final String PROC_BEGIN_ATOMIC                = "BEGIN ATOMIC";

    public static final String PROC_CARDINALITY                 = "CARDINALITY";

    public static final String PROC_CAST_FROM                   = "CAST FROM";

    public static final String PROC_COLLID                      = "COLLID";

    /**
     * The two COMMIT ON RETURN clauses differ only in the final word, NO or YES.
     */
    public static final String PROC_COMMIT_ON_RETURN_NO         = "COMMIT ON RETURN NO";

    public static final String PROC_COMMIT_ON_RETURN_YES        = "COMMIT ON RETURN YES";

    public static final String PROC_CREATE_FUNCTION             = "CREATE FUNCTION";

    public static final String PROC_CREATE_PROCEDURE            = "CREATE PROCEDURE";

    public static final String PROC_DBINFO                      = "DBINFO";

    public static final String PROC_DEFAULT_SPECIAL_REGISTERS   = "DEFAULT SPECIAL REGISTERS";

    /**
     * DETERMINISTIC is contained in NOT DETERMINISTIC, so a contains test for the positive form
     * also accepts the negated one.
     */
    public static final String PROC_DETERMINISTIC               = "DETERMINISTIC";

    public static final String PROC_DISALLOW_PARALLEL           = "DISALLOW PARALLEL";

    public static final String PROC_DYNAMIC_RESULT_SETS         = "DYNAMIC RESULT SETS";

    public static final String PROC_EBCDIC                      = "EBCDIC";

    public static final String PROC_END                         = "END";

    /**
     * EXTERNAL is a prefix of EXTERNAL ACTION and EXTERNAL NAME, and it also appears inside NO
     * EXTERNAL ACTION. Matching it alone therefore hits three other clauses.
     */
    public static final String PROC_EXTERNAL                    = "EXTERNAL";

    public static final String PROC_EXTERNAL_ACTION             = "EXTERNAL ACTION";

    public static final String PROC_EXTERNAL_NAME               = "EXTERNAL NAME";

    public static final String PROC_FEDERATED                   = "FEDERATED";

    /**
     * FENCED begins FENCED THREADSAFE and FENCED NOT THREADSAFE and ends NOT FENCED, so only
     * equality isolates the bare FENCED clause.
     */
    public static final String PROC_FENCED                      = "FENCED";

    public static final String PROC_FENCED_NOT_THREADSAFE       = "FENCED NOT THREADSAFE";

    public static final String PROC_FENCED_THREADSAFE           = "FENCED THREADSAFE";

    public static final String PROC_FINAL_CALL                  = "FINAL CALL";

    /**
     * IN is a prefix of INOUT and of INHERIT SPECIAL REGISTERS, so parameter modes have to be
     * compared as whole words.
     */
    public static final String PROC_IN                          = "IN";

    public static final String PROC_INHERIT_SPECIAL_REGISTERS   = "INHERIT SPECIAL REGISTERS";

    public static final String PROC_INOUT                       = "INOUT";

    public static final String PROC_LANGUAGE                    = "LANGUAGE";

    public static final String PROC_NAME                        = "NAME";

    public static final String PROC_NEW_SAVEPOINT_LEVEL         = "NEW SAVEPOINT LEVEL";

    public static final String PROC_NOT_DETERMINISTIC           = "NOT DETERMINISTIC";

    public static final String PROC_NOT_FEDERATED               = "NOT FEDERATED";

    public static final String PROC_NOT_FENCED                  = "NOT FENCED";

    /**
     * This text, RETURNS NULL ON NULL INPUT, starts with PROC_RETURNS, so a startsWith test for
     * the RETURNS clause also accepts this null-input clause. Its counterpart PROC_NULL_CALL holds
     * CALLED ON NULL INPUT, and PROC_NULL_CALL_ALTERNATIVE holds NULL CALL.
     */
    public static final String PROC_NOT_NULL_CALL               = "RETURNS NULL ON NULL INPUT";

    public static final String PROC_NOT_THREADSAFE              = "NOT THREADSAFE";

    public static final String PROC_NOT_VARIANT                 = "NOT VARIANT";

    public static final String PROC_NO_COLLID                   = "NO COLLID";

    public static final String PROC_NO_DBINFO                   = "NO DBINFO";

    public static final String PROC_NO_EXTERNAL_ACTION          = "NO EXTERNAL ACTION";

    public static final String PROC_NO_FINAL_CALL               = "NO FINAL CALL";

    public static final String PROC_NO_SCRATCHPAD               = "NO SCRATCHPAD";

    public static final String PROC_NO_WLM_ENVIRONMENT          = "NO WLM ENVIRONMENT";

    /**
     * NULL is a prefix of NULLID and of NULL CALL, so it must be matched as a whole word.
     */
    public static final String PROC_NULL                        = "NULL";

    public static final String PROC_NULL_CALL                   = "CALLED ON NULL INPUT";

    public static final String PROC_NULL_CALL_ALTERNATIVE       = "NULL CALL";

    public static final String PROC_NULLID                      = "NULLID";

    public static final String PROC_OLD_SAVEPOINT_LEVEL         = "OLD SAVEPOINT LEVEL";

    public static final String PROC_OUT                         = "OUT";

    public static final String PROC_OWNER                       = "OWNER";

    /**
     * PACKAGE is a prefix of PACKAGE OWNER, and EXTPOINT_PACKAGE holds the same text PACKAGE.
     */
    public static final String PROC_PACKAGE                     = "PACKAGE";

    public static final String PROC_PACKAGE_OWNER               = "PACKAGE OWNER";

    public static final String PROC_PARAMETER_CCSID             = "PARAMETER CCSID";

    public static final String PROC_PARAMETER_STYLE             = "PARAMETER STYLE";

    public static final String PROC_PREDICATES                  = "PREDICATES";

    public static final String PROC_PROGRAM_TYPE_MAIN           = "PROGRAM TYPE MAIN";

    public static final String PROC_PROGRAM_TYPE_SUB            = "PROGRAM TYPE SUB";

    /**
     * RESULT SET is a prefix of RESULT SETS and RETURN of RETURNS, so the plural or longer form
     * must be tried first.
     */
    public static final String PROC_RESULT_SET                  = "RESULT SET";

    public static final String PROC_RESULT_SETS                 = "RESULT SETS";

    public static final String PROC_RETURN                      = "RETURN";

    public static final String PROC_RETURNS                     = "RETURNS";

    public static final String PROC_ROW                         = "ROW";

    public static final String PROC_RUN_OPTIONS                 = "RUN OPTIONS";

    public static final String PROC_SCRATCHPAD                  = "SCRATCHPAD";

    /**
     * The security clauses compose: PROC_SECURITY + " " + PROC_DB2 gives SECURITY DB2, and the
     * same holds with PROC_DEFINER and PROC_USER. PROC_DB2 has the same text as DB2390.
     */
    public static final String PROC_SECURITY                    = "SECURITY";

    public static final String PROC_SECURITY_DB2                = "SECURITY DB2";

    public static final String PROC_DB2                         = "DB2";

    public static final String PROC_SECURITY_DEFINER            = "SECURITY DEFINER";

    public static final String PROC_DEFINER                     = "DEFINER";

    public static final String PROC_SECURITY_USER               = "SECURITY USER";

    public static final String PROC_USER                        = "USER";

    public static final String PROC_SPECIFIC                    = "SPECIFIC";

    public static final String PROC_STATIC_DISPATCH             = "STATIC DISPATCH";

    /**
     * PROC_STAY_RESIDENT + " " + PROC_NO gives STAY RESIDENT NO, and with PROC_YES it gives STAY
     * RESIDENT YES. The bare form is a prefix of both.
     */
    public static final String PROC_STAY_RESIDENT               = "STAY RESIDENT";

    public static final String PROC_STAY_RESIDENT_NO            = "STAY RESIDENT NO";


    public static final String PROC_NO                      = "NO";

    public static final String PROC_STAY_RESIDENT_YES           = "STAY RESIDENT YES";

    public static final String PROC_YES                      = "YES";

    public static final String PROC_TABLE                       = "TABLE";

    /**
     * THREADSAFE is contained in NOT THREADSAFE, FENCED THREADSAFE and FENCED NOT THREADSAFE.
     */
    public static final String PROC_THREADSAFE                  = "THREADSAFE";

    public static final String PROC_TRANSFORM_GROUP             = "TRANSFORM GROUP";

    public static final String PROC_UNICODE                     = "UNICODE";

    /**
     * VARIANT is contained in NOT VARIANT, so the negated form must be checked first.
     */
    public static final String PROC_VARIANT                     = "VARIANT";

    public static final String PROC_VERSION                     = "VERSION";

    public static final String PROC_WLM_ENVIRONMENT             = "WLM ENVIRONMENT";

    //----------------------------------------------------------
    // Parameter style constants
    //----------------------------------------------------------
    public static final String PROC_DB2DARI                 = "DB2DARI";

    /**
     * GENERAL is a prefix of GENERAL WITH NULLS and SIMPLE of SIMPLE WITH NULLS, and DB2 begins
     * all three DB2 styles. Style words need exact matching.
     */
    public static final String PROC_DB2GENERAL              = "DB2GENERAL";

    public static final String PROC_DB2SQL                  = "DB2SQL";

    public static final String PROC_GENERAL                 = "GENERAL";

    public static final String PROC_GENERAL_WITH_NULLS      = "GENERAL WITH NULLS";

    public static final String PROC_JAVA                    = "JAVA";

    public static final String PROC_SQL                     = "SQL";

    public static final String PROC_SIMPLE                  = "SIMPLE";

    public static final String PROC_SIMPLE_WITH_NULLS       = "SIMPLE WITH NULLS";

    /**
     * The int style codes 1 to 8 follow a different order from the strings (DB2GENERAL is 1,
     * DB2DARI 2), and PROC_SQL has no int code. A string-to-int map therefore needs explicit pairs
     * rather than list position.
     */
    public static final int DB2GENERAL = 1;

    public static final int DB2DARI = 2;

    public static final int DB2SQL = 3;

    public static final int JAVA = 4;

    public static final int GENERAL = 5;

    public static final int GENERAL_WITH_NULLS = 6;

    public static final int SIMPLE = 7;

    public static final int SIMPLE_WITH_NULLS = 8;

    // SQL data access constants
    public static final int CONTAINS_SQL           = 1;

    /**
     * Data access codes run from 1 to 4 with no zero, so an int field left at its default matches
     * none of them.
     */
    public static final int MODIFIES_SQL_DATA      = 2;

    public static final int READS_SQL_DATA         = 3;

    public static final int NO_SQL                 = 4;

    /**
     * NO SQL and CONTAINS SQL both end in SQL, and MODIFIES SQL DATA and READS SQL DATA both end
     * in SQL DATA, so suffix tests cannot separate them.
     */
    public static final String PROC_CONTAINS_SQL = "CONTAINS SQL";

    public static final String PROC_MODIFIES_SQL_DATA = "MODIFIES SQL DATA";

    public static final String PROC_NO_SQL = "NO SQL";

    public static final String PROC_READS_SQL_DATA = "READS SQL DATA";

    // Parameter directions
    public static final int IN     = 0;

    /**
     * Directions are declared out of numeric order: IN 0, OUT 1, INOUT 2. They are not bit flags,
     * since IN | OUT is 1, which equals OUT and not INOUT, so a two-way parameter must be tested
     * against INOUT itself.
     */
    public static final int INOUT  = 2;

    public static final int OUT    = 1;

    // DB2 parameter data types
    public static final String DB2_TYPE_NAME_BINARY_LARGE_OBJECT = "BINARY LARGE OBJECT";

    /**
     * BINARY is a prefix of BINARY VARYING and BINARY LARGE OBJECT, and CHAR of CHARACTER, CHAR
     * VARYING and CHAR LARGE OBJECT. When a declared type is matched by startsWith, the longer
     * names must be tried first.
     */
    public static final String DB2_TYPE_NAME_BINARY = "BINARY";

    public static final String DB2_TYPE_NAME_VARBINARY = "VARBINARY";

    public static final String DB2_TYPE_NAME_BINARY_VARYING = "BINARY VARYING";

    public static final String DB2_TYPE_NAME_BLOB = "BLOB";

    public static final String DB2_TYPE_NAME_CHAR = "CHAR";

    public static final String DB2_TYPE_NAME_CHARACTER = "CHARACTER";

    public static final String DB2_TYPE_NAME_CHARACTER_LARGE_OBJECT = "CHARACTER LARGE OBJECT";

    public static final String DB2_TYPE_NAME_CHARACTER_VARYING = "CHARACTER VARYING";

    public static final String DB2_TYPE_NAME_CHAR_LARGE_OBJECT = "CHAR LARGE OBJECT";

    public static final String DB2_TYPE_NAME_CHAR_VARYING = "CHAR VARYING";

    public static final String DB2_TYPE_NAME_CLOB = "CLOB";

    public static final String DB2_TYPE_NAME_DATALINK = "DATALINK";

    public static final String DB2_TYPE_NAME_DATE = "DATE";

    public static final String DB2_TYPE_NAME_DBCLOB = "DBCLOB";

    /**
     * DEC is a prefix of both DECIMAL and DECFLOAT.
     */
    public static final String DB2_TYPE_NAME_DEC = "DEC";

    public static final String DB2_TYPE_NAME_DECIMAL = "DECIMAL";

    public static final String DB2_TYPE_NAME_DECFLOAT = "DECFLOAT";

    /**
     * DOUBLE is a prefix of DOUBLE PRECISION and of the hyphenated DOUBLE-BYTE CHARACTER LARGE
     * OBJECT.
     */
    public static final String DB2_TYPE_NAME_DOUBLE = "DOUBLE";

    public static final String DB2_TYPE_NAME_DOUBLE_BYTE_CHAR_LARGE_OBJECT = "DOUBLE-BYTE CHARACTER LARGE OBJECT";

    public static final String DB2_TYPE_NAME_DOUBLE_PRECISION = "DOUBLE PRECISION";

    public static final String DB2_TYPE_NAME_FLOAT = "FLOAT";

    public static final String DB2_TYPE_NAME_NUMBER = "NUMBER";

    public static final String DB2_TYPE_NAME_GRAPHIC = "GRAPHIC";

    public static final String DB2_TYPE_NAME_GRAPHIC_VARYING = "GRAPHIC VARYING";

    /**
     * INT is a prefix of INTEGER.
     */
    public static final String DB2_TYPE_NAME_INT = "INT";

    public static final String DB2_TYPE_NAME_INTEGER = "INTEGER";

    /**
     * LONGVAR is a prefix of LONGVARG, while LONG VARCHAR and LONG VARGRAPHIC keep a space after
     * LONG, so the spaced and unspaced forms never match each other.
     */
    public static final String DB2_TYPE_NAME_LONGVARCHAR = "LONG VARCHAR";

    public static final String DB2_TYPE_NAME_LONGVAR = "LONGVAR";

    public static final String DB2_TYPE_NAME_LONGVARGRAPHIC = "LONG VARGRAPHIC";

    public static final String DB2_TYPE_NAME_LONGVARG = "LONGVARG";

    /**
     * NUM is a prefix of both NUMBER and NUMERIC.
     */
    public static final String DB2_TYPE_NAME_NUM = "NUM";

    public static final String DB2_TYPE_NAME_NUMERIC = "NUMERIC";

    public static final String DB2_TYPE_NAME_REAL = "REAL";

    public static final String DB2_TYPE_NAME_ROWID = "ROWID";

    public static final String DB2_TYPE_NAME_SMALLINT = "SMALLINT";

    /**
     * TIME is a prefix of both TIMESTAMP and TIMESTMP.
     */
    public static final String DB2_TYPE_NAME_TIME = "TIME";

    public static final String DB2_TYPE_NAME_TIMESTAMP = "TIMESTAMP";

    public static final String DB2_TYPE_NAME_TIMESTMP = "TIMESTMP";

    /**
     * VARCHAR is a prefix of both FOR BIT DATA forms, and VARG of VARGRAPHIC.
     */
    public static final String DB2_TYPE_NAME_VARCHAR = "VARCHAR";

    public static final String DB2_TYPE_NAME_VARGRAPHIC = "VARGRAPHIC";

    public static final String DB2_TYPE_NAME_VARG = "VARG";

    public static final String DB2_TYPE_NAME_VARCHAR_FOR_BIT_DATA = "VARCHAR FOR BIT DATA";

    /**
     * Equals DB2_TYPE_NAME_VARCHAR + PARENS_FORBITDATA, because that suffix begins with a space:
     * VARCHAR followed by " () FOR BIT DATA".
     */
    public static final String DB2_TYPE_NAME_VARCHAR_FOR_BIT_DATA_PARENS = "VARCHAR () FOR BIT DATA";

    public static final String DB2_TYPE_NAME_XML = "XML";

    public static final String DB2_TYPE_NAME_CHARACTER_FOR_BIT_DATA = "CHARACTER FOR BIT DATA";

    /**
     * Equals DB2_TYPE_NAME_CHARACTER + PARENS_FORBITDATA, built the same way as the VARCHAR form.
     */
    public static final String DB2_TYPE_NAME_CHARACTER_FOR_BIT_DATA_PARENS = "CHARACTER () FOR BIT DATA";

    /**
     * NCHAR is a prefix of NCHAR VARYING and NCHAR LARGE OBJECT, and NATIONAL CHAR of every
     * NATIONAL CHARACTER form, so prefix tests must try the longer names first.
     */
    public static final String DB2_TYPE_NAME_NCHAR = "NCHAR";

    public static final String DB2_TYPE_NAME_NCLOB = "NCLOB";

    public static final String DB2_TYPE_NAME_NVARCHAR = "NVARCHAR";

    public static final String DB2_TYPE_NAME_NATIONAL_CHARACTER = "NATIONAL CHARACTER";

    public static final String DB2_TYPE_NAME_NATIONAL_CHAR = "NATIONAL CHAR";

    public static final String DB2_TYPE_NAME_NATIONAL_CHARACTER_VARYING = "NATIONAL CHARACTER VARYING";

    public static final String DB2_TYPE_NAME_NATIONAL_CHARA_VARYING = "NATIONAL CHAR VARYING";

    public static final String DB2_TYPE_NAME_NCHAR_VARYING = "NCHAR VARYING";

    public static final String DB2_TYPE_NAME_NATIONAL_CHARACTER_LARGE_OBJECT = "NATIONAL CHARACTER LARGE OBJECT";

    public static final String DB2_TYPE_NAME_NCHAR_LARGE_OBJECT = "NCHAR LARGE OBJECT";

    // various precisions for DECFLOAT support
    public static final Integer PRECISION_DECFLOAT_I1 = new Integer(16);

    /**
     * Unlike the other fields, these are Integer objects created when the class initialises, not
     * compile-time constants. Compare them with equals or intValue(), since == between two Integer
     * references tests identity. Their int values are 16 and 34.
     */
    public static final Integer PRECISION_DECFLOAT_I2 = new Integer(34);

    // Java data types
    public static final String JAVA_TYPE_NAME_BIG_DECIMAL = "java.math.BigDecimal";

    /**
     * Each java.* type has a full name and an _S form equal to the text after the last dot, for
     * example java.sql.Blob and Blob. For String the pattern is inverted: JAVA_TYPE_NAME_STRING
     * holds the short form and STRING_L the full one.
     */
    public static final String JAVA_TYPE_NAME_BIG_DECIMAL_S = "BigDecimal";

    public static final String JAVA_TYPE_NAME_BLOB = "java.sql.Blob";

    public static final String JAVA_TYPE_NAME_BLOB_S = "Blob";

    public static final String JAVA_TYPE_NAME_BOOLEAN = "boolean";

    public static final String JAVA_TYPE_NAME_BYTE = "byte";

    public static final String JAVA_TYPE_NAME_BYTE_ARRAY = "byte[]";

    public static final String JAVA_TYPE_NAME_CLOB = "java.sql.Clob";

    public static final String JAVA_TYPE_NAME_CLOB_S = "Clob";

    public static final String JAVA_TYPE_NAME_DATE = "java.sql.Date";

    public static final String JAVA_TYPE_NAME_DATE_S = "Date";

    public static final String JAVA_TYPE_NAME_DOUBLE = "double";

    public static final String JAVA_TYPE_NAME_FLOAT = "float";

    public static final String JAVA_TYPE_NAME_INT = "int";

    public static final String JAVA_TYPE_NAME_LONG = "long";

    public static final String JAVA_TYPE_NAME_SHORT = "short";

    public static final String JAVA_TYPE_NAME_STRING_L = "java.lang.String";

    public static final String JAVA_TYPE_NAME_STRING = "String";

    public static final String JAVA_TYPE_NAME_TIME = "java.sql.Time";

    public static final String JAVA_TYPE_NAME_TIME_S = "Time";

    public static final String JAVA_TYPE_NAME_TIMESTAMP = "java.sql.Timestamp";

    public static final String JAVA_TYPE_NAME_TIMESTAMP_S = "Timestamp";

    public static final String JAVA_TYPE_NAME_RESULTSET = "java.sql.ResultSet";

    public static final String JAVA_TYPE_NAME_RESULTSET_S = "ResultSet";

    public static final String JAVA_TYPE_NAME_UNKNOWN = "Object";

    // SQLJ routine types
    public static final int JDBC = 0;

    /**
     * Routine kinds run from 0 to 4 with JDBC at 0 and UNKNOWN at 4, so an int left at its default
     * 0 reads as JDBC, not as UNKNOWN.
     */
    public static final int SQLJ_STATIC = 1;

    public static final int SQLJ_DYNAMIC = 2;

    public static final int PSM = 3;

    public static final int UNKNOWN = 4;

    // 390 SQL Attributes
    public static final int DB2 = 0;

    /**
     * Security kinds as ints are DB2 0, USER 1 and DEFINER 2. The clause words PROC_DB2,
     * PROC_DEFINER and PROC_USER are declared in a different order, so pairing them by declaration
     * position would mismatch USER and DEFINER.
     */
    public static final int USER = 1;

    public static final int DEFINER = 2;

    /**
     * Attribute ids run from 0 to 29 without a gap, then resume at 31 for the common attributes up
     * to 34. 30 is not assigned, so a table indexed by these ids needs 35 slots, one of them
     * unused.
     */
    public static final int ATTRIBUTE_RETURNS = 0;

    public static final int ATTRIBUTE_SPECIFIC_NAME = 1;

    public static final int ATTRIBUTE_EXTERNAL_NAME = 2;

    public static final int ATTRIBUTE_LANGUAGE = 3;

    public static final int ATTRIBUTE_PARAMETER_STYLE = 4;

    public static final int ATTRIBUTE_DETERMINISTIC = 5;

    public static final int ATTRIBUTE_FENCED = 6;

    public static final int ATTRIBUTE_NULL_INPUT = 7;
    
    public static final int ATTRIBUTE_SQL_DATA_ACCESS = 8;

    public static final int ATTRIBUTE_EXTERNAL_ACTION = 9;

    public static final int ATTRIBUTE_SCRATCH_PAD = 10;

    public static final int ATTRIBUTE_FINAL_CALL = 11;

    public static final int ATTRIBUTE_ALLOW_PARALLEL = 12;

    public static final int ATTRIBUTE_DBINFO = 13;

    public static final int ATTRIBUTE_TRANSFORM_GROUP = 14;

    public static final int ATTRIBUTE_PREDICATE = 15;

    public static final int ATTRIBUTE_CARDINALITY = 16;
    
    public static final int ATTRIBUTE_FEDERATED = 17;

    public static final int ATTRIBUTE_THREADSAFE = 18;

    public static final int ATTRIBUTE_SPECIAL_REGISTERS = 19;

    public static final int ATTRIBUTE_COLLID = 20;

    public static final int ATTRIBUTE_WLM_ENVIRONMENT = 21;

    public static final int ATTRIBUTE_ASUTIME_LIMIT = 22;

    public static final int ATTRIBUTE_STAY_RESIDENT = 23;

    public static final int ATTRIBUTE_PROGRAM_TYPE = 24;

    public static final int ATTRIBUTE_SECURITY = 25;

    public static final int ATTRIBUTE_RUN_OPTIONS = 26;

    public static final int ATTRIBUTE_COMMIT_ON_RETURN = 27;

    public static final int ATTRIBUTE_PARAMETER_CCSID = 28;

    public static final int ATTRIBUTE_STATIC_DISPATCH = 29;

    // Common SQL attributes
    public static final int ATTRIBUTE_NULL_CALL = 31;

    public static final int ATTRIBUTE_AS_LOCATOR = 32;
    
    public static final int ATTRIBUTE_ROUTINE_TYPE = 33;
    
    public static final int ATTRIBUTE_RESULT_SETS = 34;
    //------------------------------------------------------

    // Maximum source length constants
    public static final int MAX_SOURCE_LENGTH_390 = 32672;

    // Parameter encoding schemes
    public static final String PARM_ENCODING_SCHEME_DEFAULT = "";

    /**
     * Encoding clauses compose: PARM_SUBTYPE_CCSID + " " + PROC_EBCDIC gives CCSID EBCDIC, equal
     * to this constant, and the ASCII and UNICODE forms follow the same pattern.
     */
    public static final String PARM_ENCODING_SCHEME_EBCDIC = "CCSID EBCDIC";

    public static final String PARM_ENCODING_SCHEME_ASCII = "CCSID ASCII";

    public static final String PARM_ENCODING_SCHEME_UNICODE = "CCSID UNICODE";


    // Parameter subtypes
    public static final String PARM_SUBTYPE_DEFAULT = "";

    /**
     * The SBCS and MIXED subtypes hold the same text as FORSBCSDATA and FORMIXEDATA.
     */
    public static final String PARM_SUBTYPE_SBCS = "FOR SBCS DATA";

    public static final String PARM_SUBTYPE_MIXED = "FOR MIXED DATA";

    public static final String PARM_SUBTYPE_CCSID = "CCSID";

    // Data type suffixes/subtypes
    public static final String FORBITDATA = "FOR BIT DATA";

    /**
     * The PARENS_ suffixes begin with a space, so they append directly to a bare type name. The
     * plain forms have none, so a space must be inserted: VARCHAR + " " + FORBITDATA gives
     * DB2_TYPE_NAME_VARCHAR_FOR_BIT_DATA.
     */
    public static final String PARENS_FORBITDATA   = " () FOR BIT DATA";

    public static final String FORSBCSDATA = "FOR SBCS DATA";

    public static final String PARENS_FORSBCSDATA   = " () FOR SBCS DATA";

    public static final String FORMIXEDATA = "FOR MIXED DATA";

    public static final String PARENS_FORMIXEDDATA   = " () FOR MIXED DATA";


    // code fragments for stored procedures
    public static final String SP_SQL_HEADER          = "SP_SQL_HDR.FRAGMENT";

    /**
     * File names follow a pattern of kind prefix, language, part, then .FRAGMENT. Each of the four
     * routine kinds defines the same eight parts, four SQL and four Java, so the sets differ only
     * in their prefix.
     */
    public static final String SP_SQL_VAR             = "SP_SQL_VAR.FRAGMENT";

    public static final String SP_SQL_EXC             = "SP_SQL_EXC.FRAGMENT";

    public static final String SP_SQL_PRERET          = "SP_SQL_PRERET.FRAGMENT";

    public static final String SP_JAVA_HEADER         = "SP_JAVA_HDR.FRAGMENT";

    public static final String SP_JAVA_IMPORT         = "SP_JAVA_IMPORT.FRAGMENT";

    public static final String SP_JAVA_MBRDATA        = "SP_JAVA_MBR.FRAGMENT";

    public static final String SP_JAVA_METHOD         = "SP_JAVA_MTHD.FRAGMENT";

    // code fragments for UDF/SCALAR
    public static final String UDFSCALAR_SQL_HEADER   = "UDFSCA_SQL_HDR.FRAGMENT";

    /**
     * The scalar files use the prefix UDFSCA rather than the field prefix UDFSCALAR, so file names
     * cannot be built from field names.
     */
    public static final String UDFSCALAR_SQL_VAR      = "UDFSCA_SQL_VAR.FRAGMENT";

    public static final String UDFSCALAR_SQL_EXC      = "UDFSCA_SQL_EXC.FRAGMENT";

    public static final String UDFSCALAR_SQL_PRERET   = "UDFSCA_SQL_PRERET.FRAGMENT";

    public static final String UDFSCALAR_JAVA_HEADER  = "UDFSCA_JAVA_HDR.FRAGMENT";

    public static final String UDFSCALAR_JAVA_IMPORT  = "UDFSCA_JAVA_IMPORT.FRAGMENT";

    public static final String UDFSCALAR_JAVA_MBRDATA = "UDFSCA_JAVA_MBR.FRAGMENT";

    public static final String UDFSCALAR_JAVA_METHOD  = "UDFSCA_JAVA_MTHD.FRAGMENT";

    // code fragments for UDF/ROW
    public static final String UDFROW_SQL_HEADER   = "UDFROW_SQL_HDR.FRAGMENT";

    public static final String UDFROW_SQL_VAR      = "UDFROW_SQL_VAR.FRAGMENT";

    public static final String UDFROW_SQL_EXC      = "UDFROW_SQL_EXC.FRAGMENT";

    public static final String UDFROW_SQL_PRERET   = "UDFROW_SQL_PRERET.FRAGMENT";

    public static final String UDFROW_JAVA_HEADER  = "UDFROW_JAVA_HDR.FRAGMENT";

    public static final String UDFROW_JAVA_IMPORT  = "UDFROW_JAVA_IMPORT.FRAGMENT";

    public static final String UDFROW_JAVA_MBRDATA = "UDFROW_JAVA_MBR.FRAGMENT";

    public static final String UDFROW_JAVA_METHOD  = "UDFROW_JAVA_MTHD.FRAGMENT";

    // code fragments for UDF/TABLE
    public static final String UDFTBL_SQL_HEADER   = "UDFTBL_SQL_HDR.FRAGMENT";

    public static final String UDFTBL_SQL_VAR      = "UDFTBL_SQL_VAR.FRAGMENT";

    public static final String UDFTBL_SQL_EXC      = "UDFTBL_SQL_EXC.FRAGMENT";

    public static final String UDFTBL_SQL_PRERET   = "UDFTBL_SQL_PRERET.FRAGMENT";

    public static final String UDFTBL_JAVA_HEADER  = "UDFTBL_JAVA_HDR.FRAGMENT";

    public static final String UDFTBL_JAVA_IMPORT  = "UDFTBL_JAVA_IMPORT.FRAGMENT";

    public static final String UDFTBL_JAVA_MBRDATA = "UDFTBL_JAVA_MBR.FRAGMENT";

    public static final String UDFTBL_JAVA_METHOD  = "UDFTBL_JAVA_MTHD.FRAGMENT";

    // Character set kinds
    public static final int UNDEFINDED = 1;

    /**
     * Character set kinds run from 1 to 5 starting at UNDEFINDED, and the file link control codes
     * continue at 6 to 8. The two groups share no value, and 0 belongs to neither.
     */
    public static final int SINGLE_BYTE_CHARACTER_SET = 2;

    public static final int MIXED_BYTE_CHARACTER_SET = 3;

    public static final int DEFINED_BY_CCSID = 4;

    public static final int NO_CHARACTER_SET_TRANSLATION = 5;


    // file link control constants
    public static final int NO_FILE_LINK_CONTROL = 6;

    public static final int FILE_LINK_CONTROL_DEFAULT = 7;

    public static final int FILE_LINK_CONTROL_WITH_OPTIONS = 8;



    /**
     * These ints share the VAL_ prefix with the String values VAL_UDF and the like, but they are a
     * different type. Nothing here derives them, so they must be kept exactly as written.
     */
    public static final int VAL_CONTAINS_SQL              = 195;

    public static final int VAL_NO_SQL                    = 219;

    public static final int VAL_READS_SQL_DATA            = 230;


    /**
     * These int tags are unrelated to the String TAG_*_FRAGMENT constants despite the shared
     * prefix.
     */
    public static final int TAG_STORED_PROCEDURE          = 94;

    public static final int TAG_TABLE                     = 99;

    public static final int TAG_TRIGGER                   = 111;

    public static final int TAG_USER_DEFINED_FUNCTION     = 119;


    // constants for managing the trigger
    // granularity
    public static final String TRIGGER_GRANULARITY_S        = "granularity=S";
    /**
     * Each trigger setting is a complete key=value string. The two granularity forms differ only
     * in their last character, S or R, and only one activation-time form, I, is defined.
     */
    public static final String TRIGGER_GRANULARITY_R        = "granularity=R";

    // activation time
    public static final String TRIGGER_ACTIVATION_TIME_I    = "activationTime=I";


    // identifier lengths
    public static final int MAX_IDENT_SHORT = 8;

    /**
     * Lengths rise 8, 18, 30, 64 and 128: a 19-character name exceeds MAX_IDENT_LONG but fits
     * MAX_IDENT_LONGER. The iSeries set differs only at the short end, 10 instead of 8.
     */
    public static final int MAX_IDENT_LONG  = 18;

    public static final int MAX_IDENT_LONGER  = 30;

    public static final int MAX_IDENT_KINDA_LONG  = 64;

    public static final int MAX_IDENT_VERY_LONG  = 128;

    // iseries identifier lengths
    public static final int MAX_400_IDENT_SHORT  = 10;

    public static final int MAX_400_IDENT_NAME  = 18;

    public static final int MAX_400_IDENT_COLUMN  = 30;

    public static final int MAX_400_IDENT_VARIABLE  = 64;
    
    public static final int MAX_400_IDENT_LONG  = 128;

    // SQLJ/JDBC business rule constants
    public static final String SQLJ_EYE_CATCHER = "/*<SQLJ>*/";

    public static final String JDBC_EYE_CATCHER = "/*<JDBC>*/";

    public static final String PACKAGE_BEGIN = "/*<PACKAGE>";

    public static final String PACKAGE_END = "</PACKAGE>*/";

    public static final String SQLJ_GEN_INFO = "/*@lineinfo:";

    // SQLJ statics constants
    public static final String SQLJ_PACKAGE_USING = "PACKAGE USING ";

    // command constants
    public static final String BUILD = "BUILD"; //$NON-NLS-1$

    /**
     * REBUILD contains BUILD, so matching must be exact. The DROP command's value is DESTROY, so
     * it is recognised by that text, not by its field name. TABLE and SQL here hold the same text
     * as PROC_TABLE and PROC_SQL.
     */
    public static final String REBUILD = "REBUILD"; //$NON-NLS-1$

    public static final String DROP = "DESTROY"; //$NON-NLS-1$

    public static final String DEBUG = "DEBUG"; //$NON-NLS-1$

    public static final String EDIT = "EDIT"; //$NON-NLS-1$

    public static final String FUNCTION = "FUNCTION"; //$NON-NLS-1$

    /**
     * FUNCTION is a prefix of FUNCTION_RETURN, so the command must be compared whole.
     */
    public static final String FUNCTION_RETURN = "FUNCTION_RETURN"; //$NON-NLS-1$

    public static final String PROCEDURE = "PROCEDURE"; //$NON-NLS-1$
    
    public static final String PLSQLPACKAGE = "PLSQL_PACKAGE"; //$NON-NLS-1$

    public static final String TABLE = "TABLE"; //$NON-NLS-1$

    public static final String TRIGGER = "TRIGGER"; //$NON-NLS-1$

    public static final String RUN = "RUN"; //$NON-NLS-1$

    public static final String SQL = "SQL"; //$NON-NLS-1$

    public static final String REBIND = "REBIND";  //$NON-NLS-1$

    public static final String ALTER_RUNOPTS = "ALTER_RUNOPTS";  //$NON-NLS-1$

    // various SP builder parameters
    public static final String BLDR_SPSRC = "source";  //$NON-NLS-1$

    /**
     * The builder parameter names are lower case, while the default builder is given as an
     * unqualified name. Its Java counterpart BLDR_DEFAULTJ carries a SYSPROC schema qualifier.
     */
    public static final String BLDR_DEFAULT = "DSNTPSMP";  //$NON-NLS-1$

    public static final String BLDR_MSGS = "mesgs";  //$NON-NLS-1$

    public static final String BLDR_ACT = "action";  //$NON-NLS-1$

    public static final String BLDR_SP_SCHEMA = "schema"; //$NON-NLS-1$

    public static final String BLDR_SP_NAME = "name"; //$NON-NLS-1$

    public static final String BLDR_JAR_FILE = "jarfile"; //$NON-NLS-1$

    public static final String BLDR_JAR_SCHEMA = "jarschema"; //$NON-NLS-1$

    public static final String BLDR_JAR_NAME = "jarname"; //$NON-NLS-1$

    public static final String BLDR_SP_BINDOPTS = "bindopts"; //$NON-NLS-1$

    public static final String BLDR_SP_PRECOMPILEOPTS = "precompileopts"; //$NON-NLS-1$

    public static final String BLDR_SP_COMPILEOPTS = "compileopts"; //$NON-NLS-1$

    public static final String BLDR_SP_PRELINKOPTS = "prelinkopts"; //$NON-NLS-1$

    public static final String BLDR_SP_LINKOPTS = "linkopts"; //$NON-NLS-1$

    public static final String BLDR_SP_RUNTIMEOPTS = "runtimeopts"; //$NON-NLS-1$

    public static final String BLDR_SP_BUILDOWNER = "buildowner"; //$NON-NLS-1$

    public static final String BLDR_SP_BUILDSCHEMA = "buildschema"; //$NON-NLS-1$

    public static final String BLDR_SP_BUILDNAME = "buildname"; //$NON-NLS-1$

    public static final String BLDR_SP_NUMSERFILES = "numserfiles"; //$NON-NLS-1$

    public static final String BLDR_SP_DEBUG = "buildfordebug"; //$NON-NLS-1$

    public static final String INSTALL_JAR = "INSTALL_JAR";  //$NON-NLS-1$

    public static final String REPLACE_JAR = "REPLACE_JAR";  //$NON-NLS-1$

    public static final String REMOVE_JAR = "REMOVE_JAR";  //$NON-NLS-1$

    public static final String BLDR_DEFAULTJ = "SYSPROC.DSNTJSPP";  //$NON-NLS-1$

    // LOB column widths for resultsgrid
    public static final int BLOB_MAX_COLWIDTH = 20;

    /**
     * CLOB columns are 5 × 1024 = 5120 wide against 20 for BLOBs. The product is folded at compile
     * time, so this field is still a constant.
     */
    public static final int CLOB_MAX_COLWIDTH = 1024 * 5;

    //----------------------------------------------
    // For routines only: status constants
    //----------------------------------------------
    static final int STATUS_START        = 1; // indicates start of activity

    /**
     * These status codes have no public modifier, so only classes in
     * com.ibm.datatools.routines.core can read them. They run from 1 to 6 and equal none of the
     * public SERVICE_ codes 21 to 27.
     */
    static final int STATUS_SUCCESS      = 2;

    static final int STATUS_WARNING      = 3; // non-blocking warning

    static final int STATUS_FAILURE      = 4;

    static final int STATUS_IN_PROGRESS  = 5; // indicates ongoing activity with no loggable output

    static final int STATUS_CRITICAL_ERROR = 6; // indicates an error outside our control


    /**
     * REMOVE and the command DROP (value DESTROY) are separate texts. GETSOURCE_AND_BUILD is a
     * prefix of its FOR_DEBUG form, and CREATE a prefix of both wizard forms, so these names need
     * exact matching.
     */
    public static final String BUILD_FOR_DEBUG = "BUILD_FOR_DEBUG"; //$NON-NLS-1$

    public static final String CREATE = "CREATE"; //$NON-NLS-1$

    public static final String CREATE_BUILD_USING_WIZARD = "CREATE_BUILD_USING_WIZARD"; //$NON-NLS-1$

    public static final String CREATE_USING_WIZARD = "CREATE_USING_WIZARD"; //$NON-NLS-1$

    public static final String EDIT_OBJECT = "EDIT_OBJECT"; //$NON-NLS-1$

    public static final String GETSOURCE_AND_BUILD = "GETSOURCE_AND_BUILD"; //$NON-NLS-1$

    public static final String GETSOURCE_AND_BUILD_FOR_DEBUG = "GETSOURCE_AND_BUILD_FOR_DEBUG"; //$NON-NLS-1$

    public static final String REMOVE = "REMOVE"; //$NON-NLS-1$

    public static final String RUN_SETTINGS = "RUN_SETTINGS"; //$NON-NLS-1$

    public static final String VIEW = "VIEW"; //$NON-NLS-1$

    //-------------------------------------------------------------
    // extension points constants
    //-------------------------------------------------------------

    public static final String EXTPOINT_CLASS           = "class";  //$NON-NLS-1$

    /**
     * Extension point attribute names are lower case, while the values SP, UDF and PACKAGE are
     * upper case. Equality is case-sensitive, and EXTPOINT_NAME has the same text as BLDR_SP_NAME.
     */
    public static final String EXTPOINT_ID              = "id";  //$NON-NLS-1$

    public static final String EXTPOINT_LANGUAGE        = "language";  //$NON-NLS-1$

    public static final String EXTPOINT_MANAGER         = "manager";  //$NON-NLS-1$

    public static final String EXTPOINT_NAME            = "name";  //$NON-NLS-1$

    public static final String EXTPOINT_OBJECT_TYPE     = "object_type";  //$NON-NLS-1$

    public static final String EXTPOINT_PRODUCT         = "product";  //$NON-NLS-1$

    public static final String EXTPOINT_PROVIDER        = "provider";  //$NON-NLS-1$

    public static final String EXTPOINT_ROUTINETYPE     = "routinetype";  //$NON-NLS-1$

    /**
     * Same text as FILTER_NAME_SP. EXTPOINT_UDF likewise equals FILTER_NAME_UDF and VAL_UDF.
     */
    public static final String EXTPOINT_SP              = "SP";  //$NON-NLS-1$ 

    public static final String EXTPOINT_UDF             = "UDF";  //$NON-NLS-1$

    public static final String EXTPOINT_PACKAGE         = "PACKAGE";  //$NON-NLS-1$

    public static final String EXTPOINT_TYPE            = "type"; //$NON-NLS-1$

    public static final String EXTPOINT_VENDOR          = "vendor"; //$NON-NLS-1$

    public static final String EXTPOINT_VERSION         = "version"; //$NON-NLS-1$

    /**
     * Each value repeats its field name. The SQL and Java sets both cover the WLM environment and
     * the ASU time limit, and only the SQL set has a debug-mode key.
     */
    public static final String BLD_SQL_390_WLM_ENVIRONMENT_UPDATED = "BLD_SQL_390_WLM_ENVIRONMENT_UPDATED"; //$NON-NLS-1$

    public static final String BLD_SQL_390_ASU_TIME_LIMIT_UPDATED = "BLD_SQL_390_ASU_TIME_LIMIT_UPDATED"; //$NON-NLS-1$ 

    public static final String BLD_SQL_390_DEBUGMODE_UPDATED = "BLD_SQL_390_DEBUGMODE_UPDATED"; //$NON-NLS-1$

    public static final String BLD_JAVA_390_WLM_ENVIRONMENT_UPDATED = "BLD_JAVA_390_WLM_ENVIRONMENT_UPDATED"; //$NON-NLS-1$

    public static final String BLD_JAVA_390_ASU_TIME_LIMIT_UPDATED = "BLD_JAVA_390_ASU_TIME_LIMIT_UPDATED"; //$NON-NLS-1$ 

}
