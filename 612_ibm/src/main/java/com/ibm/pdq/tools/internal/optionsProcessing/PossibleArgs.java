/*
 * Defines the command-line options of a family of tools as an enum, and gives each constant its
 * settings per Tool in EnumMaps: whether it may sit in the default or an artifact section of an
 * options file, whether it shows in help or content assist, whether it is allowed beside an
 * options file, whether it takes several values, and its usage text, messages, default and
 * accepted values. Seven constructors chain down, each copying shared arguments across the tools,
 * to the full one, which fills every map and derives the GENERATOR_OR_CONFIGURE entries from
 * GENERATOR and CONFIGURE. After all constants are built, three static blocks run in order. The
 * first builds a case-insensitive name lookup, the second builds per-tool lists of non-deprecated
 * options, and the third builds name-sorted PureQueryOption arrays for tooling, which needs the
 * second block's lists. Callers resolve an option with getValue, list a tool's options with
 * getValues and then query the per-tool accessors.
 */
package com.ibm.pdq.tools.internal.optionsProcessing;

import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.tools.PureQueryOption;
import com.ibm.pdq.tools.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * The options accepted by the pureQuery tools, with their per-tool settings.
 */
public enum PossibleArgs {

    /**
     * Built with the fourteen-argument constructor for options that take any value. It is allowed
     * in the default options section but not in an artifact section, and it is allowed on the
     * command line beside an options file. It is required for GENERATOR, and the full constructor
     * adds GENERATOR_OR_CONFIGURE to both its tool set and its required set, so the subset check
     * there passes.
     */
    DATA("data", true, false, true, false, true, "path", EnumSet.of(Tool.GENERATOR), EnumSet.of(Tool.GENERATOR),
            false, "MSG_DATA_ERROR_MESSAGE", "MSG_DATA_HELP2", false, null),
    /**
     * Boolean options go through the constructor that takes expectsBoolean and a Boolean default.
     * Boolean.FALSE becomes the default string "FALSE", and TRUE and FALSE become the only
     * accepted values. documentInHelp is false here for every tool.
     */
    ALLOW_GETTER_SETTER_METHOD_WITH_PUBLIC_FIELD("allowGetterSetterMethodWithPublicField", true, false, false, false,
            false, true, EnumSet.of(Tool.GENERATOR), null, "NOT_DOCUMENTED_IN_HELP", Boolean.FALSE),
    IGNORE_ORPHAN_GETTER_SETTER_METHODS("ignoreOrphanGetterSetterMethods", true, false, false, false, false, true,
            EnumSet.of(Tool.GENERATOR), null, "NOT_DOCUMENTED_IN_HELP", Boolean.FALSE),
    ALLOW_MDM_BEAN_RULES("allowMDMBeanRules", true, false, false, false, false, true,
            EnumSet.of(Tool.GENERATOR), null, "NOT_DOCUMENTED_IN_HELP", Boolean.FALSE),
    /**
     * Options limited to fixed values use the constructor that takes an EnumSet of
     * PredefinedOptionValues, so no error key is passed: the message is generated from the set.
     * CREATE accepts repository or runtimeGroup in any case and has no default.
     */
    CREATE("create", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_CREATE_HELP", EnumSet.of(PredefinedOptionValues.REPOSITORY, PredefinedOptionValues.RUNTIME_GROUP),
            null),
    UPDATE("update", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_UPDATE_HELP", EnumSet.of(PredefinedOptionValues.REPOSITORY, PredefinedOptionValues.RUNTIME_GROUP),
            null),
    /**
     * Accepts three values; usage text and error messages list them as repository, runtimeGroup,
     * incremental, in PredefinedOptionValues declaration order.
     */
    DELETE(
            "delete",
            false,
            false,
            true,
            false,
            false,
            EnumSet.of(Tool.MANAGE_REPOSITORY),
            null,
            false,
            "MSG_DELETE_HELP",
            EnumSet.of(PredefinedOptionValues.REPOSITORY, PredefinedOptionValues.RUNTIME_GROUP,
                    PredefinedOptionValues.INCREMENTAL), null),
    ACTIVATE("activate", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_ACTIVATE_HELP", EnumSet.of(PredefinedOptionValues.RUNTIME_GROUP), null),
    DEACTIVATE("deactivate", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_DEACTIVATE_HELP", EnumSet.of(PredefinedOptionValues.RUNTIME_GROUP), null),
    COPY("copy", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_COPY_HELP",
            EnumSet.of(PredefinedOptionValues.RUNTIME_GROUP), null),
    /**
     * Its one accepted value is runtimeGroupVersions, so usage shows "[-list
     * runtimeGroupVersions]" for MANAGE_REPOSITORY.
     */
    LIST("list", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_LIST_HELP",
            EnumSet.of(PredefinedOptionValues.RUNTIME_GROUP_VERSIONS), null),
    EXTRACT("extract", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_EXTRACT_HELP", EnumSet.of(PredefinedOptionValues.RUNTIME_GROUP), null),
    EXPORT(
            "export",
            false,
            false,
            true,
            false,
            false,
            EnumSet.of(Tool.MANAGE_REPOSITORY),
            null,
            false,
            "MSG_EXPORT_HELP",
            EnumSet.of(PredefinedOptionValues.REPOSITORY, PredefinedOptionValues.RUNTIME_GROUP,
                    PredefinedOptionValues.DATA), null),
    IMPORT(
            "import",
            false,
            false,
            true,
            false,
            false,
            EnumSet.of(Tool.MANAGE_REPOSITORY),
            null,
            false,
            "MSG_IMPORT_HELP",
            EnumSet.of(PredefinedOptionValues.REPOSITORY, PredefinedOptionValues.RUNTIME_GROUP,
                    PredefinedOptionValues.DATA), null),
    REPORT(
            "report",
            false,
            false,
            true,
            false,
            false,
            EnumSet.of(Tool.MANAGE_REPOSITORY),
            null,
            false,
            "MSG_MANAGE_REPOSITORY_REPORT_HELP",
            EnumSet.of(PredefinedOptionValues.REPOSITORY_DATA, PredefinedOptionValues.REPOSITORY_VERSION,
                    PredefinedOptionValues.PUREQUERY_XML_CHANGES), null),
    VERIFY("verify", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_VERIFY_HELP", EnumSet.of(PredefinedOptionValues.REPOSITORY), null),
    /**
     * Documented in help for no tool, though getValue and getValues still return it for
     * MANAGE_REPOSITORY.
     */
    DUMP("dump", false, false, false, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "NOT_DOCUMENTED_IN_HELP", EnumSet.of(PredefinedOptionValues.REPOSITORY), null),
    BIND("bind", false, false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "Bind Help ",
            EnumSet.of(PredefinedOptionValues.PACKAGES), null),
    RUNTIME_GROUP_VERSION("runtimeGroupVersion", false, false, true, false, false, "runtimeGroupVersion",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_RUNTIME_GROUP_VERSION_ERROR_MESSAGE",
            "MSG_RUNTIME_GROUP_VERSION_HELP", false, null),
    SOURCE_VERSION("sourceVersion", false, false, true, false, false, "sourceVersion",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_SOURCE_VERSION_ERROR_MESSAGE",
            "MSG_SOURCE_VERSION_HELP", false, null),
    TARGET_VERSION("targetVersion", false, false, true, false, false, "targetVersion",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_TARGET_VERSION_ERROR_MESSAGE",
            "MSG_TARGET_VERSION_HELP", false, null),
    GENERATE_SCRIPT_ONLY("generateScriptOnly", false, false, true, false, false, "fileName",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_GENERATESCRIPTONLY_ERROR_MESSAGE",
            "MSG_GENERATESCRIPTONLY_HELP", false, null),
    INPUT_DIRECTORY("inputDirectory", false, false, true, false, false, "path",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_INPUTDIRECTORY_ERROR_MESSAGE",
            "MSG_INPUTDIRECTORY_HELP", false, null),
    OUTPUT_DIRECTORY("outputDirectory", false, false, true, false, false, "path",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_OUTPUTDIRECTORY_ERROR_MESSAGE",
            "MSG_OUTPUTDIRECTORY_HELP", false, null), 
    /**
     * Uses the constructor with one help key per tool, taken in the order GENERATOR, CONFIGURE,
     * BINDER, MERGE, VALIDATOR, GENERATE_PUREQUERYXML, MANAGE_REPOSITORY; every per-tool argument
     * group keeps that order. Its tool set holds GENERATOR, CONFIGURE, BINDER and VALIDATOR, so
     * for the other tools the keys are still resolved but isAllowedForTool reports false.
     */
    OPTIONS_FILE("optionsFile", false, false, true, false, true, "fileName", false, EnumSet.of(Tool.GENERATOR,
            Tool.CONFIGURE, Tool.BINDER, Tool.VALIDATOR), null, false, "MSG_OPTIONS_FILE_ERROR_MESSAGE",
            "MSG_OPTIONS_FILE_GEN_HELP", "MSG_OPTIONS_FILE_CONFIGURE_HELP", "MSG_OPTIONS_FILE_BINDER_HELP2",
            "NOT USED FOR MERGE", "MSG_OPTIONS_FILE_VALIDATOR_HELP", "NOT USED AS A GENERATE_PUREQUERYXML OPTION",
            "NOT USED AS A MANAGE_REPOSITORY OPTION", false, null, null), OPTIONS_FILE_FORCONFIGURE(
                    "optionsFileForConfigure",
                    false,
                    false,
                    true,
                    false,
                    false,
                    "fileName",
                    EnumSet.of(Tool.MANAGE_REPOSITORY),
                    null, false,
                    "MSG_OPTIONS_FILE_ERROR_MESSAGE",
                    "MSG_OPTIONSFILEFORCONFIGURE_HELP",
                    false,
                    null),
    OPTIONS_FILE_FORBIND("optionsFileForBind", false, false, true, false, false, "fileName",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_OPTIONS_FILE_ERROR_MESSAGE",
            "MSG_OPTIONSFILEFORBIND_HELP", false, null),
    INCREMENTAL_CAPTURE("incrementalCapture", false, false, true, false, false, "fileNamePrefix",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_INCREMENTAL_CAPTURE_ERROR_MESSAGE",
            "MSG_INCREMENTAL_CAPTURE_HELP", false, null),
    /**
     * Not documented in help and not allowed beside an options file, for every tool.
     */
    CONNECTION("connection", false, false, false, false, false, "fileName",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_CONNECTION_ERROR_MESSAGE",
            "MSG_CONNECTION_HELP", false, null),
    /**
     * Uses the constructor with a command-line flag per tool. URL is allowed beside an options
     * file for GENERATOR, CONFIGURE, BINDER, MERGE and GENERATE_PUREQUERYXML but not for VALIDATOR
     * or MANAGE_REPOSITORY, and GENERATOR_OR_CONFIGURE gets true by the OR rule. It is required
     * for GENERATE_PUREQUERYXML, which is in its tool set.
     */
    URL("url", true, true, true, false, true, true, true, true, false, true, false, "URL", false, EnumSet.of(
            Tool.GENERATOR, Tool.BINDER, Tool.GENERATE_PUREQUERYXML), EnumSet.of(Tool.GENERATE_PUREQUERYXML),
            false, "MSG_URL_GEN_ERROR_MESSAGE", "NOT USED FOR CONFIGURE", "MSG_URL_BINDER_ERROR_MESSAGE",
            "NOT USED FOR MERGE", "NOT USED FOR VALIDATOR", "MSG_URL_GEN_ERROR_MESSAGE",
            "NOT USED FOR MANAGE_REPOSITORY", "MSG_URL_GEN_HELP", "NOT USED FOR CONFIGURE", "MSG_URL_BINDER_HELP",
            "NOT USED FOR MERGE", "NOT USED FOR VALIDATOR", "MSG_URL_GEN_HELP", "NOT USED FOR MANAGE_REPOSITORY",
            false, null, null), USERNAME("username", true, true, true, false, true, "username", EnumSet.of(
                    Tool.GENERATOR, Tool.BINDER, Tool.GENERATE_PUREQUERYXML), EnumSet.of(Tool.GENERATE_PUREQUERYXML),
            false, "MSG_USERNAME_ERROR_MESSAGE", "MSG_USERNAME_HELP", true, null), 
            /**
             * The "-user" spelling for BINDER. getPossibleArgCheckForDeprecated maps it to
             * USERNAME, so it stays out of the per-tool lists but getValue still finds it; its
             * value is masked in output.
             */
            DEPRECATED_USERNAME_BINDER("user", true, true, true, false, true, "username", EnumSet.of(Tool.BINDER),
            null, false, "MSG_USERNAME_ERROR_MESSAGE", "MSG_USERNAME_HELP", true, null), 
            /**
             * Masked in output and required for GENERATE_PUREQUERYXML alone, among the three tools
             * it applies to.
             */
            PASSWORD("password", true, true, true, false, true, "password", EnumSet.of(Tool.GENERATOR, Tool.BINDER,
            Tool.GENERATE_PUREQUERYXML), EnumSet.of(Tool.GENERATE_PUREQUERYXML), false, "MSG_PASSWORD_ERROR_MESSAGE",
            "MSG_PASSWORD_HELP", true, null),
    /**
     * The "-pass" spelling for GENERATOR, mapped to PASSWORD by getPossibleArgCheckForDeprecated
     * and masked like it.
     */
    DEPRECATED_PASSWORD_GENERATOR("pass", true, true, true, false, true, "password", EnumSet
            .of(Tool.GENERATOR), null, false, "MSG_DEPRECATED_PASSWORD_ERROR_MESSAGE",
            "MSG_DEPRECATED_PASSWORD_HELP", true, null), 
            /**
             * Carries a fixed driver class name as its default and is the driver entry of
             * nonRepositoryConnectionOptions, paired with URL.
             */
            DRIVER_NAME("driverName", true, true, true, false, true, "driverName", EnumSet
            .of(Tool.GENERATOR, Tool.GENERATE_PUREQUERYXML), null, false, "MSG_DRIVERNAME_ERROR_MESSAGE",
            "MSG_DRIVERNAME_HELP2", false, "com.ibm.db2.jcc.DB2Driver"), 
            /**
             * Required for MANAGE_REPOSITORY and the URL entry of repositoryConnectionOptions,
             * paired with REPOSITORY_DRIVER_CLASS.
             */
            REPOSITORY_URL("repositoryURL", false, false, true, false, false, "URL", EnumSet
            .of(Tool.MANAGE_REPOSITORY), EnumSet.of(Tool.MANAGE_REPOSITORY), 
            false, "MSG_REPOSITORY_URL_ERROR_MESSAGE", "MSG_REPOSITORY_URL_HELP", false, null), 
            REPOSITORY_USERNAME("repositoryUsername", false, false, true, false, false, "username", EnumSet
            .of(Tool.MANAGE_REPOSITORY), EnumSet.of(Tool.MANAGE_REPOSITORY), false,
            "MSG_REPOSITORY_USERNAME_ERROR_MESSAGE", "MSG_REPOSITORY_USERNAME_HELP", true, null), 
            REPOSITORY_PASSWORD("repositoryPassword", false, false, true, false, false, "password", EnumSet
            .of(Tool.MANAGE_REPOSITORY), EnumSet.of(Tool.MANAGE_REPOSITORY), false,
            "MSG_REPOSITORY_PASSWORD_ERROR_MESSAGE", "MSG_REPOSITORY_PASSWORD_HELP", true, null), 
            REPOSITORY_DRIVER_CLASS("repositoryDriverClass", false, false, true, false, false, "driverClass",
            EnumSet.of(Tool.MANAGE_REPOSITORY), EnumSet.of(Tool.MANAGE_REPOSITORY), false,
            "MSG_REPOSITORY_DRIVER_CLASS_ERROR_MESSAGE", "MSG_REPOSITORY_DRIVER_CLASS_HELP", false, null),

    /**
     * Unlike the repository connection options above, none of the incremental ones is required;
     * this one and INCREMENTAL_REPOSITORY_DRIVER_CLASS form the third row of connectionOptions.
     */
    INCREMENTAL_REPOSITORY_URL("incrementalRepositoryURL", false, false, true, false, false, "URL", EnumSet
            .of(Tool.MANAGE_REPOSITORY), null, false, "MSG_INCREMENTAL_REPOSITORY_URL_ERROR_MESSAGE",
            "MSG_INCREMENTAL_REPOSITORY_URL_HELP", false, null),
    INCREMENTAL_REPOSITORY_USERNAME("incrementalRepositoryUsername", false, false, true, false, false, "username",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_INCREMENTAL_REPOSITORY_USERNAME_ERROR_MESSAGE",
            "MSG_INCREMENTAL_REPOSITORY_USERNAME_HELP", true, null),
    INCREMENTAL_REPOSITORY_PASSWORD("incrementalRepositoryPassword", false, false, true, false, false, "password",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_INCREMENTAL_REPOSITORY_PASSWORD_ERROR_MESSAGE",
            "MSG_INCREMENTAL_REPOSITORY_PASSWORD_HELP", true, null),
    INCREMENTAL_REPOSITORY_DRIVER_CLASS("incrementalRepositoryDriverClass", false, false, true, false, false,
            "driverClass", EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_INCREMENTAL_REPOSITORY_DRIVER_CLASS_ERROR_MESSAGE", "MSG_INCREMENTAL_REPOSITORY_DRIVER_CLASS_HELP",
            false, null),
    PUREQUERY_PROPERTIES("pureQueryProperties", false, false, true, false, false, "fileName",
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false, "MSG_PUREQUERYPROPERTIES_ERROR_MESSAGE",
            "MSG_PUREQUERYPROPERTIES_HELP", false, null),
    /**
     * Takes several values for every tool, so usage shows numbered placeholders. isArtifact counts
     * it for GENERATOR and BINDER, and only BINDER allows it on the command line beside an options
     * file.
     */
    INTERFACE("interface", false, false, true, false, false, false, true, false, false, false, false, "interfaceName",
            false, EnumSet.of(Tool.GENERATOR, Tool.BINDER), null, true, "MSG_INTERFACE_GEN_ERROR_MESSAGE",
            "NOT USED FOR CONFIGURE", "MSG_INTERFACE_BINDER_ERROR_MESSAGE", "NOT USED FOR MERGE",
            "NOT USED FOR VALIDATOR", "NOT USED AS A GENERATE_PUREQUERYXML OPTION",
            "NOT USED AS A MANAGE_REPOSITORY OPTION", "MSG_INTERFACE_GEN_HELP", "NOT USED FOR CONFIGURE",
            "MSG_INTERFACE_BINDER_HELP", "NOT USED FOR MERGE", "NOT USED FOR VALIDATOR",
            "NOT USED AS A GENERATE_PUREQUERYXML OPTION", "NOT USED AS A MANAGE_REPOSITORY OPTION", false, null,
            null), INTERFACE_IMPL("impl", false, false, false, false, false, "implName", EnumSet.of(Tool.BINDER), null,
            true, "MSG_INTERFACEIMPL_ERROR_MESSAGE", "MSG_INTERFACEIMPL_HELP", false, null),
    /**
     * Built with an empty external name, so its stored name is just "-". externalOptionName()
     * reports "-impl" for it instead, the first static block leaves it out of the name map so it
     * does not clash with INTERFACE_IMPL, and the same message key serves for error and help.
     */
    DEPRECATED_INTERFACE_IMPL("", false, false, false, false, false, "implName", EnumSet.of(Tool.BINDER), null,
            true, "MSG_DEPRECATED_INTERFACEIMPL_ERROR_MESSAGE", "MSG_DEPRECATED_INTERFACEIMPL_ERROR_MESSAGE", false, null),

    /**
     * Built with the full constructor because its settings differ by tool. It is allowed in an
     * artifact section only for GENERATOR, documented for all tools but GENERATOR and MERGE, and
     * shown in content assist for CONFIGURE, BINDER and VALIDATOR. Only BINDER allows it beside an
     * options file and takes several values, with usage placeholder "pureQueryXml". It is required
     * for GENERATE_PUREQUERYXML.
     */
    PUREQUERY_XML_FILE("pureQueryXml", false, true, false, false, false, false, false, false, false, true, true, false,
            true, true, true, false, true, true, true, false, false, false, false, true, false, false, false, false,
            "fileName", "fileName", "pureQueryXml", "fileName", "fileName", "fileName", "fileName", false, EnumSet.of(
                    Tool.GENERATOR, Tool.CONFIGURE, Tool.BINDER, Tool.VALIDATOR, Tool.GENERATE_PUREQUERYXML,
                    Tool.MANAGE_REPOSITORY), EnumSet.of(Tool.GENERATE_PUREQUERYXML), false, false,
            true, false, false, false, false, "MSG_PUREQUERYXML_GEN_ERROR_MESSAGE",
            "MSG_PUREQUERYXML_CONFIGURE_ERROR_MESSAGE", "MSG_PUREQUERYXML_BINDER_ERROR_MESSAGE",
            "NOT USED FOR MERGE", "MSG_PUREQUERYXML_VALIDATOR_ERROR",
            "MSG_PUREQUERYXML_GENERATEPUREQUERYXML_ERROR_MESSAGE",
            "MSG_PUREQUERYXML_MANAGEREPOSITORY_ERROR_MESSAGE", "MSG_PUREQUERYXML_GEN_HELP",
            "MSG_PUREQUERYXML_CONFIGURE_HELP2", "MSG_PUREQUERYXML_BINDER_HELP2", "NOT USED FOR MERGE",
            "MSG_PUREQUERYXML_VALIDATOR_HELP", "MSG_PUREQUERYXML_GENERATEPUREQUERYXML_HELP",
            "MSG_PUREQUERYXML_MANAGEREPOSITORY_HELP", false, null, null), ROOT_PATH("rootPath",
            true,
            false,
            true,
            false,
            true, "path", EnumSet.of(Tool.GENERATOR), null, false, 
            "MSG_ROOTPATH_ERROR_MESSAGE2", "MSG_ROOTPATH_HELP2", false, "."), USER_CLASSPATH(
            "userClasspath", true, false, true, false, true, "classpath",
            EnumSet.of(Tool.GENERATOR), null, false, "MSG_USERCP_ERROR_MESSAGE", "MSG_USERCP_HELP2",
                    false, null), NO_CLEANUP("noCleanup", true, false, true, false, true,
            true, EnumSet.of(Tool.GENERATOR), null, "MSG_NOCLEANUP_HELP", Boolean.FALSE), BASE_DATA_OVERRIDE(
            "baseDataOverride", true, true, true, true, false, "className",
            EnumSet.of(Tool.GENERATOR), null, false, "MSG_BASEDATAOVERRIDE_ERROR_MESSAGE",
                    "MSG_BASEDATAOVERRIDE_HELP", false, "BaseData"), XML_FILE_GENERATOR("xmlFile", true, true,
            true, true, false, "fileName", EnumSet.of(Tool.GENERATOR), null, false,
            "MSG_XMLFILE_GEN_ERROR_MESSAGE", "MSG_XMLFILE_GEN_HELP", false, null), OFFLINE_GENERATION_METADATA(
            "offlineGenerationMetadata", true, true, false, false, false, "fileName",
            EnumSet.of(Tool.GENERATOR), null, false, "MSG_OFFLINE_ERROR_MESSAGE",
                    "MSG_OFFLINE_GEN_HELP", false, null), COLLECTION("collection", true, true, true, true,
            false, "databaseCollection", EnumSet.of(Tool.GENERATOR, Tool.CONFIGURE), null, false,
            "MSG_COLLECTION_ERROR_MESSAGE", "MSG_COLLECTION_HELP", false, "NULLID"), ROOT_PKG_NAME(
            "rootPkgName", false, true, true, true, false,
            "rootPackageName", false,
            EnumSet.of(Tool.GENERATOR, Tool.CONFIGURE), null, false, 
            "MSG_ROOTPKGNAME_ERROR_MESSAGE",
            "MSG_ROOTPKGNAME_GEN_HELP", "MSG_ROOTPKGNAME_CONFIGURE_HELP", "NOT USED FOR BINDER", "NOT USED FOR MERGE",
                    "NOT USED AS A SCHEMA VALIDATOR OPTION", "NOT USED AS A GENERATE_PUREQUERYXML OPTION",
                    "NOT USED AS A MANAGE_REPOSITORY OPTION", false, null, null),
    /**
     * Applies to GENERATOR and CONFIGURE, so GENERATOR_OR_CONFIGURE is added to its tools; it has
     * no default.
     */
    PACKAGE_VERSION("pkgVersion", true, true, true, true, false, "packageVersion", EnumSet.of(Tool.GENERATOR,
            Tool.CONFIGURE), null, false, "MSG_PACKAGEVERSION_ERROR_MESSAGE", 
            "MSG_PACKAGEVERSION_HELP", false, null),
    /**
     * Its four accepted values are the only predefined values whose descriptions come from
     * Messages; they appear as READ_ONLY, READ_ONLY_FORWARD_ONLY, READ_ONLY_SCROLLABLE, NEVER.
     */
    ALLOW_STATIC_ROWSET_CURSORS("allowStaticRowsetCursors", true, true, true, true, false, EnumSet
            .of(Tool.CONFIGURE), null, false, 
            "MSG_ALLOWSTATICROWSETCURSORS_HELP2", EnumSet.of(
            PredefinedOptionValues.READ_ONLY, PredefinedOptionValues.READ_ONLY_FORWARD_ONLY,
            PredefinedOptionValues.READ_ONLY_SCROLLABLE, PredefinedOptionValues.NEVER), null),
    /**
     * SQL_LIMIT keeps its default as the string "100". On these lines ISOLATION_LEVEL passes CS,
     * NC, RS, RR, UR, but EnumSet order makes its usage "RR|RS|CS|UR|NC".
     */
    SQL_LIMIT("sqlLimit", true, true, true, true, false, "sqlLimit", EnumSet
            .of(Tool.CONFIGURE), null, false, "MSG_SQLLIMIT_ERROR_MESSAGE2", "MSG_SQLLIMIT_HELP2",
            false, Integer.toString(100)), MARKDDLFORBIND("markDDLForBind", true, true, true, true, false, true,
            EnumSet.of(Tool.CONFIGURE), null, "MSG_MARKDDLFORBIND_HELP2", null), ISOLATION_LEVEL("isolationLevel",
            true, true, true, true, false, EnumSet.of(Tool.BINDER), null,
            false, "MSG_ISOLATIONLEVEL_HELP", EnumSet.of(PredefinedOptionValues.CS,
                    PredefinedOptionValues.NC, PredefinedOptionValues.RS, PredefinedOptionValues.RR,
                    PredefinedOptionValues.UR), null), FORCE_SINGLE_BIND_ISOLATION("forceSingleBindIsolation", true,
            true, true, true, false, true, EnumSet.of(Tool.GENERATOR, Tool.CONFIGURE), null, "MSG_SINGLE_ISOLATION_HELP2",
            Boolean.FALSE), BIND_OPTIONS("bindOptions", true, true, true, true, false, "<optionKey1> <value1> <optionKey2> <value2> ...", EnumSet
            .of(Tool.BINDER), null, false, "MSG_BINDOPT_ERROR_MESSAGE", "MSG_BINDOPT_HELP", false, null), 
            /**
             * GENERATE_DBRM defaults to "FALSE" like the other boolean options; OUTPUT_DBRM_PATH
             * on the next lines defaults to ".".
             */
            GENERATE_DBRM("generateDBRM", true, true, true, true, false, true, EnumSet.of(Tool.BINDER), null,
            "MSG_GENERATEDBRM_HELP", Boolean.FALSE), OUTPUT_DBRM_PATH("outputDBRMPath", true, true, true, true, false,
            "path", EnumSet.of(Tool.BINDER), null, false, 
            "MSG_DBRMPATH_ERROR_MESSAGE", "MSG_DBRMPATH_HELP", false, "."), 
            CLEAN_CONFIGURE("cleanConfigure", true, true, true,
            true, false, true, EnumSet.of(Tool.CONFIGURE), null, "MSG_CLEAN_CONFIGURE_HELP3",
            Boolean.FALSE), 
            /**
             * Several options start on these lines. SETPOSTSTATUSOFALLPKGS accepts only FINAL.
             * REMOVEINACTIVESQLBEFORE applies to CONFIGURE and MERGE. GROUP_SQL_BY_STRINGS and
             * GRANT_OPTIONS get quoted usage text in usageDescription. GRANT_OPTIONS uses the
             * per-tool help constructor for BINDER and MANAGE_REPOSITORY.
             */
            SETPOSTSTATUSOFALLPKGS("setPostStatusOfAllPkgs", true, true, true,
            true, false, EnumSet.of(Tool.CONFIGURE), null, false,
            "MSG_STATUS_FINAL_ALL_PKGS", EnumSet.of(PredefinedOptionValues.FINAL), null), SETPRESTATUSOFALLPKGS(
            "setPreStatusOfAllPkgs", true, true, true, true, false, EnumSet.of(Tool.CONFIGURE), null, false,
            "MSG_SET_STATUS_ALL_PKGS", EnumSet.of(PredefinedOptionValues.REQUIRED, PredefinedOptionValues.AUTO,
                    PredefinedOptionValues.FINAL), null), REMOVEINACTIVESQLBEFORE("removeSQLInactiveForDays", true, true,
            true, true, false, "numberOfDays", EnumSet.of(Tool.CONFIGURE, Tool.MERGE), null, false,
            "MSG_INACTIVE_SQL_ERROR", "MSG_INACTIVE_SQL_HELP", false, null), GROUPSQLBYSPECIALREGISTERS(
            "groupSQLBySpecialRegisters", true, true, true, true, false, true, EnumSet.of(Tool.CONFIGURE), null,
            "MSG_SQL_GROUP_HELP", Boolean.FALSE), GROUP_SQL_BY_STRINGS("groupSQLByStrings", true, true, true, true, false,
            "(<stringA1>|<stringA2>|...)(<stringB1>|<stringB2>|...)...",
            EnumSet.of(Tool.CONFIGURE), null,
            false, "MSG_GROUP_SQL_BY_STRING_ERROR", "MSG_GROUP_SQL_BY_STRING_HELP", false, null), SHOW_DETAILS(
            "showDetails", true, true, true, true, true, true, EnumSet.of(Tool.CONFIGURE, Tool.BINDER, Tool.MERGE),
            null, "MSG_SHOW_DETAILS_HELP2", Boolean.FALSE), ARCHIVE("archive", false, false, true, false, true, "fileName",
            EnumSet.of(Tool.BINDER), null, false, "MSG_ARCHIVE_ERROR_MESSAGE",
            "MSG_ARCHIVE_HELP", false, null), BIND_DIFF_ONLY("differenceOnly", true, true, true, true, true, true,
            EnumSet.of(Tool.BINDER), null, "MSG_DIFFONLY_HELP2", Boolean.FALSE), GRANT_OPTIONS("grant", true, true,
            true, true, false, "grantees (<user1>, <user2> ...)", false, EnumSet.of(
                    Tool.BINDER, Tool.MANAGE_REPOSITORY), null, false, "MSG_GRANTREVOKE_ERROR_MESSAGE",
            "NOT USED FOR GENERATOR", "NOT USED FOR CONFIGURE", "MSG_GRANTOPT_HELP_NEW",
            "NOT USED FOR MERGE", "NOT USED FOR VALIDATOR", "NOT USED FOR GENERATEPUREQUERYXML",
            "MSG_GRANT_MANAGEREPOSITORY_HELP", false, null, null), REVOKE("revoke", false, false, true, false, false,
            "grantees (<user1>, <user2> ...)", EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_GRANTREVOKE_ERROR_MESSAGE", "MSG_REVOKE_HELP", false, null), ACCESS_LEVEL("accessLevel", false,
            false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_ACCESS_LEVEL_HELP", EnumSet.of(PredefinedOptionValues.APPLICATION, PredefinedOptionValues.MANAGER),
            null), PRIVILEGE("privilege", false,
            false, true, false, false, EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_PRIVILEGE_HELP", EnumSet.of(PredefinedOptionValues.TABLE_ACCESS,
                    PredefinedOptionValues.EXECUTE_PACKAGE), null), VERIFY_PACKAGES("verifyPackages", true, false, true,
            true, true,
            EnumSet.of(Tool.BINDER), null, false, "MSG_VERIFY_PKG_EXISTS_HELP2",
            EnumSet.of(PredefinedOptionValues.DETAIL, PredefinedOptionValues.SUMMARY), null),

    /**
     * The one option isArtifact counts for MERGE.
     */
    OUTPUT_PUREQUERY_XML("outputPureQueryXml", false, false, true, false, false, "fileName",
            EnumSet.of(Tool.MERGE), null, false, "ERR_OUTPUT_PUREQUERY_XML_MERGE_ERROR_MESSAGE",
            "MSG_OUTPUT_PUREQUERY_XML_MERGE_HELP_MESSAGE2", false, null),
    BASE_FILE("baseFile", false, false, true, false, false, "fileName",
            EnumSet.of(Tool.MERGE), null, false, 
            "ERR_SEED_FILE_ERROR_MESSAGE",
            "MSG_BASE_FILE_HELP_MESSAGE3",
            false, 
            null), 
    /**
     * Allowed in an artifact section and takes several values for MERGE, where it is the only
     * tool.
     */
    INPUT_PUREQUERY_XML("inputPureQueryXml", false, true, true, false, false, "fileName",
            EnumSet.of(Tool.MERGE), null, true, 
            "ERR_INPUT_PUREQUERY_XML_MERGE_ERROR_MESSAGE",
            "MSG_INPUT_PUREQUERY_XML_MERGE_HELP_MESSAGE2",
            false, 
            null), 
    INPUT_PUREQUERY_XML_GROUP("inputPureQueryXmlGroup", false, true, true, false, false, "fileName",
            EnumSet.of(Tool.MERGE), null, false, 
            "ERR_INPUT_PUREQUERY_XML_GROUP_MERGE_ERROR_MESSAGE",
            "MSG_INPUT_PUREQUERY_XML_GROUP_MERGE_HELP_MESSAGE2",
            false, 
            null),

    /**
     * Required for GENERATE_PUREQUERYXML, alongside PUREQUERY_XML_FILE and URL among the options
     * shown.
     */
    INPUT_SQL("inputSql", false, false, true, false, false, "fileName",
            EnumSet.of(Tool.GENERATE_PUREQUERYXML), EnumSet.of(Tool.GENERATE_PUREQUERYXML), 
            false, "MSG_INPUTSQL_ERROR_MESSAGE",
            "MSG_INPUTSQL_HELP", false, null), 
    /**
     * Defaults to ";". isValueAllowedToStartWithDash lets its value begin with '-'.
     */
    STATEMENT_DELIMITER("statementDelimiter", false, false, true, false, false, "delimiter",
            EnumSet.of(Tool.GENERATE_PUREQUERYXML), null, false, 
            "MSG_STATEMENTDELIMITER_ERROR_MESSAGE",
            "MSG_STATEMENTDELIMITER_HELP", false, ";"), 
    /**
     * Defaults to "--", which begins with the option prefix character.
     * isValueAllowedToStartWithDash lets values of this option begin with '-'.
     */
    COMMENT_START("commentStart", false, false, true, false, false, "commentStartIndicator",
            EnumSet.of(Tool.GENERATE_PUREQUERYXML), null, false, 
            "MSG_COMMENTSTART_ERROR_MESSAGE",
            "MSG_COMMENTSTART_HELP", false, "--"), 
    /**
     * The default is taken from the predefined constant, giving the string "TYPE_FORWARD_ONLY".
     */
    RESULTSET_TYPE("resultSetType", false, false, true, false, false, 
            EnumSet.of(Tool.GENERATE_PUREQUERYXML), null, false,
            "MSG_RESULTSETTYPE_HELP", EnumSet.of(PredefinedOptionValues.TYPE_FORWARD_ONLY,
                    PredefinedOptionValues.TYPE_SCROLL_INSENSITIVE, PredefinedOptionValues.TYPE_SCROLL_SENSITIVE),
                    PredefinedOptionValues.TYPE_FORWARD_ONLY), 
    /**
     * CONCUR_READ_ONLY also matches the alternate "READ_ONLY", so either spelling, in any case, is
     * accepted and resolves to it.
     */
    RESULTSET_CONCURRENCY("resultSetConcurrency", false, false, true, false, false, 
            EnumSet.of(Tool.GENERATE_PUREQUERYXML), null, false,
            "MSG_RESULTSETCONCURRENCY_HELP", EnumSet.of(PredefinedOptionValues.CONCUR_READ_ONLY,
                    PredefinedOptionValues.CONCUR_UPDATABLE), PredefinedOptionValues.CONCUR_READ_ONLY), 
    RESULTSET_HOLDABILITY("resultSetHoldability", false, false, true, false, false, 
            EnumSet.of(Tool.GENERATE_PUREQUERYXML), null, false,
            "MSG_RESULTSETHOLDABILITY_HELP", EnumSet.of(PredefinedOptionValues.HOLD_CURSORS_OVER_COMMIT,
                    PredefinedOptionValues.CLOSE_CURSORS_AT_COMMIT),
                    PredefinedOptionValues.HOLD_CURSORS_OVER_COMMIT), 
    REPOSITORY_TYPE("repositoryType", false, false, true, false, false, EnumSet
            .of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_REPOSITORYTYPE_HELP", EnumSet.of(PredefinedOptionValues.PUREQUERY_ONLY,
                    PredefinedOptionValues.PUREQUERY_RUNTIME_ONLY), null),    
    RUNTIME_GROUP_ID("runtimeGroupId", false, false, true, false, false, 
            "runtimeGroupId", EnumSet
            .of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_RUNTIMEGROUPID_ERROR_MESSAGE", "MSG_RUNTIMEGROUPID_HELP", false, null), 
    CONTACT_INFORMATION("contact", false, false, true, false, false, "contact", EnumSet
            .of(Tool.MANAGE_REPOSITORY), null, false, "MSG_CONTACTINFORMATION_ERROR_MESSAGE",
            "MSG_CONTACTINFORMATION_HELP", false, null), 
    /**
     * Boolean option for MANAGE_REPOSITORY with default "FALSE", not allowed beside an options
     * file.
     */
    FORCE("force", false, false, true, false, false, true, EnumSet
            .of(Tool.MANAGE_REPOSITORY), null, "MSG_FORCE_HELP", Boolean.FALSE), 
    /**
     * Not documented in help and not shown in content assist; its usage placeholder is "8080".
     */
    PORT("port", false, false, false, false, false, "8080", EnumSet
            .of(Tool.GENERATOR), null, false, "Port number should be an integer",
            "Port number for Generator WebService to listen on.",
                    false, null), 
    /**
     * Its content-assist flag is true, but for MERGE the full constructor stores false, so tooling
     * lists it only for CONFIGURE and BINDER.
     */
    VALIDATE_XML("validateXml", true, true, true, true, true, true, EnumSet.of(Tool.MERGE, Tool.CONFIGURE, Tool.BINDER),
            null, "MSG_VALIDATE_XML_HELP", Boolean.FALSE), 

    FILE("file", false, false, true, false, false, "fileName", 
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_FILE_ERROR_MESSAGE", "MSG_FILE_HELP", false, null), 
    OLD_PUREQUERY_XML("oldPureQueryXml", false, false, true, false, false, "fileName",  
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_PUREQUERYXML_MANAGEREPOSITORY_PUREQUERYXMLOLD_ERROR_MESSAGE",
            "MSG_PUREQUERYXMLOLD_MANAGEREPOSITORY_HELP", false, null), 
    NEW_PUREQUERY_XML("newPureQueryXml", false, false, true, false, false, "fileName", 
            EnumSet.of(Tool.MANAGE_REPOSITORY), null, false,
            "MSG_PUREQUERYXML_MANAGEREPOSITORY_PUREQUERYXMLNEW_ERROR_MESSAGE",
            "MSG_PUREQUERYXMLNEW_MANAGEREPOSITORY_HELP", false, null), 
            
    /**
     * EnumSet.allOf includes DATA_VERSION, which the full constructor removes, so this applies to
     * every other tool and to GENERATOR_OR_CONFIGURE.
     */
    TRACE_FILE("traceFile", true, false, true, true, true, "fileName", EnumSet.allOf(Tool.class), null, false, "MSG_TRACEFILE_ERROR_MESSAGE",
            "MSG_TRACEFILE_HELP2", false, null),
    /**
     * Defaults to "OFF". Its error list follows declaration order, OFF, SEVERE, WARNING, INFO,
     * CONFIG, FINE, FINER, FINEST, ALL, not the order written in the EnumSet.of call.
     */
    TRACE_LEVEL("traceLevel", true, false, true, true, true, EnumSet.allOf(Tool.class), null, false, "MSG_TRACELEVEL_HELP2",
            EnumSet.of(
                   PredefinedOptionValues.ALL, PredefinedOptionValues.CONFIG,
                   PredefinedOptionValues.INFO, PredefinedOptionValues.WARNING,
                   PredefinedOptionValues.SEVERE, PredefinedOptionValues.OFF,
                   PredefinedOptionValues.FINE, PredefinedOptionValues.FINER, PredefinedOptionValues.FINEST
                   ), 
                   PredefinedOptionValues.OFF);    

    /**
     * The name of the section in the options file from which default values for
     * options are taken.
     */
    public static final String defaultOptionsName = "defaultOptions";

    /**
     * Each external option name begins with this.
     */
    public static final char argumentFirstCharacter = '-';

    /**
     * Keys are the dash-prefixed names lowercased, e.g. "-rootpath" for ROOT_PATH. The first
     * static block fills it, leaving out DEPRECATED_INTERFACE_IMPL and rejecting duplicate keys;
     * getValue reads it.
     */
    private static final HashMap<String, PossibleArgs> possibleArgsByExternalOptionNameMap;

    /**
     * For each Tool, the non-deprecated options allowed for it, in declaration order. Every tool
     * has a list, possibly empty; getValues hands these lists out directly.
     */
    private static final EnumMap<Tool, ArrayList<PossibleArgs>> possibleArgsByToolSortedForHelpMap;

    /**
     * The name with argumentFirstCharacter prepended, e.g. "url" becomes "-url"; help and error
     * messages are resolved with it.
     */
    private final String externalOptionName_;

    /**
     * A single flag for all tools, unlike the per-tool maps that follow.
     */
    private final boolean isAllowedInDefaultOptionsInOptionsFile_;

    /**
     * The per-tool maps hold entries for the eight tools the full constructor puts and none for
     * DATA_VERSION. Accessors that unbox get(tool) therefore need one of those eight tools.
     */
    private final EnumMap<Tool, Boolean> isAllowedForAnArtifactInOptionsFile_ = new EnumMap<Tool, Boolean>(Tool.class);

    /**
     * GENERATOR_OR_CONFIGURE is true when GENERATOR or CONFIGURE is documented.
     */
    private final EnumMap<Tool, Boolean> documentInHelp_ = new EnumMap<Tool, Boolean>(Tool.class);

    /**
     * MERGE is always false here. showInDataStudioContentAssist also requires the tool to be in
     * toolsSet_.
     */
    private final EnumMap<Tool, Boolean> showInDataStudioContentAssist_ = new EnumMap<Tool, Boolean>(Tool.class);

    private final EnumMap<Tool, Boolean> isAllowedOnCommandLineWhenOptionsFileIsSpecified_ = new EnumMap<Tool, Boolean>(
            Tool.class);

    /**
     * Null for boolean and predefined-value options, whose usage is built from the accepted values
     * instead.
     */
    private final EnumMap<Tool, String> usageDescriptionRepresentation_ = new EnumMap<Tool, String>(Tool.class);

    private final boolean expectsBoolean_;

    /**
     * The set the constant passed in, changed in place: DATA_VERSION is removed and
     * GENERATOR_OR_CONFIGURE is added when GENERATOR or CONFIGURE is present.
     */
    private final EnumSet<Tool> toolsSet_;

    /**
     * Null means the option is optional for every tool. Otherwise it is checked at construction to
     * be a subset of toolsSet_.
     */
    private final EnumSet<Tool> toolsWhereOptionIsRequired_;

    private final EnumMap<Tool, Boolean> acceptsMultipleValues_ = new EnumMap<Tool, Boolean>(Tool.class);

    /**
     * Holds resolved text, not keys. For predefined-value options every tool but DATA_VERSION
     * shares one generated message.
     */
    private final EnumMap<Tool, String> errorMessage_ = new EnumMap<Tool, String>(Tool.class);

    private final EnumMap<Tool, String> helpMessage_ = new EnumMap<Tool, String>(Tool.class);

    private final boolean maskUserValueInOutput_;

    /**
     * Null when any value is accepted. Boolean options always hold TRUE and FALSE.
     */
    private final EnumSet<PredefinedOptionValues> predefinedOptionValues_;

    /**
     * Either null or a list with one entry, as built by the full constructor.
     */
    private final List<String> defaultValueStringList_;

    /*
     * Constructor for options that take any value, with one error message and
     * one help message for all tools.
     */
    PossibleArgs(String externalOptionName, boolean isAllowedInDefaultOptionsInOptionsFile,
            boolean isAllowedForAnArtifactInOptionsFile, boolean documentInHelp, boolean showInDataStudioContentAssist,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecified, String usageDescriptionRepresentation,
            EnumSet<Tool> applicableTools, EnumSet<Tool> toolsWhereOptionIsRequired, boolean acceptsMultipleValues,
            String errorMessage, String helpMessage, boolean maskUserValueInOutput, String defaultValueString) {
        // Supplies expectsBoolean false and no predefined values, then the constructors below
        // spread the single error and help keys over every tool.
        this(externalOptionName, isAllowedInDefaultOptionsInOptionsFile, isAllowedForAnArtifactInOptionsFile,
                documentInHelp,
                showInDataStudioContentAssist, isAllowedOnCommandLineWhenOptionsFileIsSpecified,
                usageDescriptionRepresentation, false, applicableTools, toolsWhereOptionIsRequired, acceptsMultipleValues,
                errorMessage, helpMessage, maskUserValueInOutput, null, defaultValueString);
    }

    /*
     * Constructor for options that expect TRUE or FALSE. The predefined values
     * and the error message are set for boolean options.
     */
    PossibleArgs(String externalOptionName, boolean isAllowedInDefaultOptionsInOptionsFile,
            boolean isAllowedForAnArtifactInOptionsFile, boolean documentInHelp, boolean showInDataStudioContentAssist,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecified, boolean expectsBoolean,
            EnumSet<Tool> applicableTools, EnumSet<Tool> toolsWhereOptionIsRequired, String helpMessage,
            Boolean defaultValueBoolean) {
        // The Boolean default becomes its upper-case text, so Boolean.FALSE gives "FALSE", which
        // matches PredefinedOptionValues.FALSE; null leaves no default. The error key passed is
        // replaced, because expectsBoolean makes the full constructor generate the message from
        // TRUE and FALSE.
        this(externalOptionName, isAllowedInDefaultOptionsInOptionsFile, isAllowedForAnArtifactInOptionsFile,
                documentInHelp,
                showInDataStudioContentAssist, isAllowedOnCommandLineWhenOptionsFileIsSpecified,
                null, // usageDescriptionRepresentation
                expectsBoolean, applicableTools, toolsWhereOptionIsRequired, false, // acceptsMultipleValues
                "SET AUTOMATICALLY BECAUSE THIS OPTION EXPECTS BOOLEAN", helpMessage,
                false, null, null != defaultValueBoolean ? defaultValueBoolean.toString()
                        .toUpperCase() : null);
        // Java requires the chained call first, so this check runs after the whole chain has built
        // the constant; a false flag here fails class initialisation.
        if (!expectsBoolean) {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText(
                    "ERR_OPTION_CONSTRUCTOR_WRONG_TYPE", externalOptionName(), boolean.class.getCanonicalName()),
                    null, 10964);
        }
    }

    /*
     * Constructor for options whose value must be one of a fixed list of
     * predefined values. The error message lists all the predefined values.
     */
    PossibleArgs(String externalOptionName, boolean isAllowedInDefaultOptionsInOptionsFile,
            boolean isAllowedForAnArtifactInOptionsFile, boolean documentInHelp, boolean showInDataStudioContentAssist,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecified, EnumSet<Tool> applicableTools,
            EnumSet<Tool> toolsWhereOptionIsRequired, boolean acceptsMultipleValues, String helpMessage,
            EnumSet<PredefinedOptionValues> predefinedOptionValues, PredefinedOptionValues defaultValuePredefinedValues) {
        // The default is taken from the predefined constant's text, e.g. TRACE_LEVEL's OFF gives
        // "OFF". The error key passed is a placeholder, replaced by the list of accepted values
        // built in the full constructor.
        this(externalOptionName, isAllowedInDefaultOptionsInOptionsFile, isAllowedForAnArtifactInOptionsFile,
                documentInHelp,
                showInDataStudioContentAssist, isAllowedOnCommandLineWhenOptionsFileIsSpecified,
                null, // usageDescriptionRepresentation
                false, // expectsBoolean
                applicableTools, toolsWhereOptionIsRequired, acceptsMultipleValues,
                "SET AUTOMATICALLY BECAUSE THIS OPITON EXPECTS PREDEFINED VALUES", helpMessage,
                false, predefinedOptionValues, null != defaultValuePredefinedValues ? defaultValuePredefinedValues
                        .getOptionValue() : null);
        // Checked only after the chain has run, because the chained call must come first; a null
        // set fails class initialisation.
        if (null == predefinedOptionValues) {
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText(
                    "ERR_OPTION_CONSTRUCTOR_WRONG_TYPE", externalOptionName(),
                    PredefinedOptionValues.class.getCanonicalName()), null, 10965);
        }
    }

    /*
     * Constructor that uses the same help message for all tools.
     * defaultValueString can be null.
     */
    PossibleArgs(String externalOptionName, boolean isAllowedInDefaultOptionsInOptionsFile,
            boolean isAllowedForAnArtifactInOptionsFile, boolean documentInHelp, boolean showInDataStudioContentAssist,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecified, String usageDescriptionRepresentation,
            boolean expectsBoolean, EnumSet<Tool> applicableTools, EnumSet<Tool> toolsWhereOptionIsRequired,
            boolean acceptsMultipleValues, String errorMessage, String helpMessage, boolean maskUserValueInOutput,
            EnumSet<PredefinedOptionValues> predefinedOptionValues, String defaultValueString) {
        // Repeats the one help key seven times, once per tool in the constructor argument order.
        this(externalOptionName, isAllowedInDefaultOptionsInOptionsFile, isAllowedForAnArtifactInOptionsFile,
                documentInHelp,
                showInDataStudioContentAssist, isAllowedOnCommandLineWhenOptionsFileIsSpecified,
                usageDescriptionRepresentation, expectsBoolean, applicableTools, toolsWhereOptionIsRequired,
                acceptsMultipleValues, errorMessage, helpMessage, helpMessage, helpMessage, helpMessage, helpMessage,
                helpMessage, helpMessage, maskUserValueInOutput, predefinedOptionValues, defaultValueString);
    }

    /*
     * Constructor with a help message per tool, and one error message and one
     * command line setting for all tools.
     */
    PossibleArgs(String externalOptionName, boolean isAllowedInDefaultOptionsInOptionsFile,
            boolean isAllowedForAnArtifactInOptionsFile, boolean documentInHelp, boolean showInDataStudioContentAssist,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecified, String usageDescriptionRepresentation,
            boolean expectsBoolean, EnumSet<Tool> applicableTools, EnumSet<Tool> toolsWhereOptionIsRequired,
            boolean acceptsMultipleValues, String errorMessage, String helpMessageGenerator,
            String helpMessageConfigure, String helpMessageBinder, String helpMessageMerge,
            String helpMessageValidator, String helpMessageGeneratePureQueryXml,
            String helpMessageManageRepository, boolean maskUserValueInOutput,
            EnumSet<PredefinedOptionValues> predefinedOptionValues, String defaultValueString) {
        // Repeats the command-line flag and the error key seven times each, and keeps the per-tool
        // help keys as given.
        this(externalOptionName, isAllowedInDefaultOptionsInOptionsFile, isAllowedForAnArtifactInOptionsFile,
                documentInHelp,
                showInDataStudioContentAssist, 
                isAllowedOnCommandLineWhenOptionsFileIsSpecified, isAllowedOnCommandLineWhenOptionsFileIsSpecified,
                isAllowedOnCommandLineWhenOptionsFileIsSpecified, isAllowedOnCommandLineWhenOptionsFileIsSpecified,
                isAllowedOnCommandLineWhenOptionsFileIsSpecified, isAllowedOnCommandLineWhenOptionsFileIsSpecified,
                isAllowedOnCommandLineWhenOptionsFileIsSpecified,
                usageDescriptionRepresentation, expectsBoolean, applicableTools, toolsWhereOptionIsRequired,
                acceptsMultipleValues, errorMessage, errorMessage, errorMessage, errorMessage, errorMessage,
                errorMessage, errorMessage, helpMessageGenerator, helpMessageConfigure, helpMessageBinder,
                helpMessageMerge, helpMessageValidator, helpMessageGeneratePureQueryXml, helpMessageManageRepository,
                maskUserValueInOutput, predefinedOptionValues, defaultValueString);
    }

    /**
     * Takes the command-line flags, error keys and help keys per tool. The other settings are
     * shared and are spread over the tools by the chained call.
     */
    PossibleArgs(String externalOptionName, boolean isAllowedInDefaultOptionsInOptionsFile,
            boolean isAllowedForAnArtifactInOptionsFile, boolean documentInHelp, boolean showInDataStudioContentAssist,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGenerator,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedConfigure,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedBinder,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedMerge,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedValidator,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGeneratePureQueryXml,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedManageRepository, String usageDescriptionRepresentation,
            boolean expectsBoolean, EnumSet<Tool> applicableTools, EnumSet<Tool> toolsWhereOptionIsRequired,
            boolean acceptsMultipleValues, String errorMessageGenerator, String errorMessageConfigure,
            String errorMessageBinder, String errorMessageMerge, String errorMessageValidator,
            String errorMessageGeneratePureQueryXml, String errorMessageManageRepository,
            String helpMessageGenerator, String helpMessageConfigure, String helpMessageBinder, String helpMessageMerge,
            String helpMessageValidator, String helpMessageGeneratePureQueryXml,
            String helpMessageManageRepository, boolean maskUserValueInOutput,
            EnumSet<PredefinedOptionValues> predefinedOptionValues, String defaultValueString) {

        // Copies the artifact, help and multi-value flags and the usage text seven times each, but
        // the content-assist flag only six times, because the full constructor has no MERGE slot
        // for it.
        this(externalOptionName, isAllowedInDefaultOptionsInOptionsFile, isAllowedForAnArtifactInOptionsFile,
                isAllowedForAnArtifactInOptionsFile, isAllowedForAnArtifactInOptionsFile,
                isAllowedForAnArtifactInOptionsFile, isAllowedForAnArtifactInOptionsFile,
                isAllowedForAnArtifactInOptionsFile, isAllowedForAnArtifactInOptionsFile, 
                documentInHelp,
                documentInHelp, documentInHelp, documentInHelp, documentInHelp, documentInHelp, documentInHelp, 
                showInDataStudioContentAssist, showInDataStudioContentAssist, 
                showInDataStudioContentAssist, showInDataStudioContentAssist, showInDataStudioContentAssist,
                showInDataStudioContentAssist, 
                isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGenerator,
                isAllowedOnCommandLineWhenOptionsFileIsSpecifiedConfigure, 
                isAllowedOnCommandLineWhenOptionsFileIsSpecifiedBinder,
                isAllowedOnCommandLineWhenOptionsFileIsSpecifiedMerge, 
                isAllowedOnCommandLineWhenOptionsFileIsSpecifiedValidator,
                isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGeneratePureQueryXml,
                isAllowedOnCommandLineWhenOptionsFileIsSpecifiedManageRepository,
                usageDescriptionRepresentation, usageDescriptionRepresentation,
                usageDescriptionRepresentation, usageDescriptionRepresentation, usageDescriptionRepresentation,
                usageDescriptionRepresentation, usageDescriptionRepresentation,
                expectsBoolean, 
                applicableTools, toolsWhereOptionIsRequired,
                acceptsMultipleValues, acceptsMultipleValues, 
                acceptsMultipleValues, acceptsMultipleValues,
                acceptsMultipleValues, acceptsMultipleValues, acceptsMultipleValues, 
                errorMessageGenerator, errorMessageConfigure, 
                errorMessageBinder, errorMessageMerge,
                errorMessageValidator, errorMessageGeneratePureQueryXml, errorMessageManageRepository,
                helpMessageGenerator, helpMessageConfigure, helpMessageBinder, helpMessageMerge,
                helpMessageValidator, helpMessageGeneratePureQueryXml, helpMessageManageRepository,
                maskUserValueInOutput, predefinedOptionValues, defaultValueString);

    }

    /*
     * Sets all the per-tool values. The values for GENERATOR_OR_CONFIGURE are
     * derived from those for GENERATOR and CONFIGURE.
     */
    PossibleArgs(String externalOptionName, boolean isAllowedInDefaultOptionsInOptionsFile,
            boolean isAllowedForAnArtifactInOptionsFileGenerator, boolean isAllowedForAnArtifactInOptionsFileConfigure,
            boolean isAllowedForAnArtifactInOptionsFileBinder, boolean isAllowedForAnArtifactInOptionsFileMerge,
            boolean isAllowedForAnArtifactInOptionsFileValidator, boolean isAllowedForAnArtifactInOptionsFileGeneratePureQueryXml,
            boolean isAllowedForAnArtifactInOptionsFileBuild, boolean documentInHelpGenerator,
            boolean documentInHelpConfigure, boolean documentInHelpBinder, boolean documentInHelpMerge,
            boolean documentInHelpValidator, boolean documentInHelpGeneratePureQueryXml, boolean documentInHelpBuild,
            boolean showInDataStudioContentAssistGenerator, boolean showInDataStudioContentAssistConfigure,
            boolean showInDataStudioContentAssistBinder, boolean showInDataStudioContentAssistValidator,
            boolean showInDataStudioContentAssistGeneratePureQueryXml, boolean showInDataStudioContentAssistBuild,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGenerator,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedConfigure,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedBinder, boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedMerge,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedValidator, boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGeneratePureQueryXml,
            boolean isAllowedOnCommandLineWhenOptionsFileIsSpecifiedBuild, String usageDescriptionRepresentationGenerator,
            String usageDescriptionRepresentationConfigure, String usageDescriptionRepresentationBinder,
            String usageDescriptionRepresentationMerge, String usageDescriptionRepresentationValidator,
            String usageDescriptionRepresentationGeneratePureQueryXml, String usageDescriptionRepresentationBuild,
            boolean expectsBoolean, 
            EnumSet<Tool> applicableTools,
            EnumSet<Tool> toolsWhereOptionIsRequired, boolean acceptsMultipleValuesGenerator,
            boolean acceptsMultipleValuesConfigure, boolean acceptsMultipleValuesBinder,
            boolean acceptsMultipleValuesMerge, boolean acceptsMultipleValuesValidator,
            boolean acceptsMultipleValuesGeneratePureQueryXml, boolean acceptsMultipleValuesBuild,
            String errorMessageGenerator, String errorMessageConfigure, String errorMessageBinder,
            String errorMessageMerge, String errorMessageValidator, String errorMessageGeneratePureQueryXml,
            String errorMessageBuild, String helpMessageGenerator, String helpMessageConfigure, 
            String helpMessageBinder, String helpMessageMerge,
            String helpMessageValidator, String helpMessageGeneratePureQueryXml, String helpMessageBuild,
            boolean maskUserValueInOutput, 
            EnumSet<PredefinedOptionValues> predefinedOptionValues, String defaultValueString) {
        // argumentFirstCharacter is a constant variable, which is the only kind of static field an
        // enum constructor may read. For DEPRECATED_INTERFACE_IMPL, built with "", this gives "-".
        externalOptionName_ = argumentFirstCharacter + externalOptionName;

        isAllowedInDefaultOptionsInOptionsFile_ = isAllowedInDefaultOptionsInOptionsFile;
        isAllowedForAnArtifactInOptionsFile_.put(Tool.GENERATOR, Boolean.valueOf(isAllowedForAnArtifactInOptionsFileGenerator));
        isAllowedForAnArtifactInOptionsFile_.put(Tool.CONFIGURE, Boolean
                .valueOf(isAllowedForAnArtifactInOptionsFileConfigure));
        isAllowedForAnArtifactInOptionsFile_.put(Tool.BINDER, Boolean.valueOf(isAllowedForAnArtifactInOptionsFileBinder));
        isAllowedForAnArtifactInOptionsFile_.put(Tool.MERGE, Boolean.valueOf(isAllowedForAnArtifactInOptionsFileMerge));
        // The same OR rule gives GENERATOR_OR_CONFIGURE its value in the help, content-assist,
        // command-line and multi-value maps below.
        isAllowedForAnArtifactInOptionsFile_.put(Tool.GENERATOR_OR_CONFIGURE, Boolean.valueOf(isAllowedForAnArtifactInOptionsFileGenerator
                || isAllowedForAnArtifactInOptionsFileConfigure));
        isAllowedForAnArtifactInOptionsFile_.put(Tool.VALIDATOR, Boolean.valueOf(isAllowedForAnArtifactInOptionsFileValidator));
        isAllowedForAnArtifactInOptionsFile_.put(Tool.GENERATE_PUREQUERYXML, Boolean.valueOf(isAllowedForAnArtifactInOptionsFileGeneratePureQueryXml));
        isAllowedForAnArtifactInOptionsFile_.put(Tool.MANAGE_REPOSITORY, Boolean.valueOf(isAllowedForAnArtifactInOptionsFileBuild));


        documentInHelp_.put(Tool.GENERATOR, Boolean.valueOf(documentInHelpGenerator));
        documentInHelp_.put(Tool.CONFIGURE, Boolean.valueOf(documentInHelpConfigure));
        documentInHelp_.put(Tool.BINDER, Boolean.valueOf(documentInHelpBinder));
        documentInHelp_.put(Tool.MERGE, Boolean.valueOf(documentInHelpMerge));
        documentInHelp_.put(Tool.GENERATOR_OR_CONFIGURE, Boolean.valueOf(documentInHelpGenerator
                || documentInHelpConfigure));
        documentInHelp_.put(Tool.VALIDATOR, Boolean.valueOf(documentInHelpValidator));
        documentInHelp_.put(Tool.GENERATE_PUREQUERYXML, Boolean.valueOf(documentInHelpGeneratePureQueryXml));
        documentInHelp_.put(Tool.MANAGE_REPOSITORY, Boolean.valueOf(documentInHelpBuild));
        
        showInDataStudioContentAssist_.put(Tool.GENERATOR, Boolean.valueOf(showInDataStudioContentAssistGenerator));
        showInDataStudioContentAssist_.put(Tool.CONFIGURE, Boolean.valueOf(showInDataStudioContentAssistConfigure));
        showInDataStudioContentAssist_.put(Tool.BINDER, Boolean.valueOf(showInDataStudioContentAssistBinder));
        // There is no constructor argument for MERGE, so it is fixed to false and tooling arrays
        // for MERGE come out empty.
        showInDataStudioContentAssist_.put(Tool.MERGE, Boolean.valueOf(false));
        showInDataStudioContentAssist_.put(Tool.GENERATOR_OR_CONFIGURE, Boolean.valueOf(showInDataStudioContentAssistGenerator
                || showInDataStudioContentAssistConfigure));
        showInDataStudioContentAssist_.put(Tool.VALIDATOR, Boolean.valueOf(showInDataStudioContentAssistValidator));
        showInDataStudioContentAssist_.put(Tool.GENERATE_PUREQUERYXML, Boolean.valueOf(showInDataStudioContentAssistGeneratePureQueryXml));
        showInDataStudioContentAssist_.put(Tool.MANAGE_REPOSITORY, Boolean.valueOf(showInDataStudioContentAssistBuild));

        isAllowedOnCommandLineWhenOptionsFileIsSpecified_.put(Tool.GENERATOR,
                Boolean.valueOf(isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGenerator));
        isAllowedOnCommandLineWhenOptionsFileIsSpecified_.put(Tool.CONFIGURE, Boolean.valueOf(isAllowedOnCommandLineWhenOptionsFileIsSpecifiedConfigure));
        isAllowedOnCommandLineWhenOptionsFileIsSpecified_.put(Tool.BINDER, Boolean.valueOf(isAllowedOnCommandLineWhenOptionsFileIsSpecifiedBinder));
        isAllowedOnCommandLineWhenOptionsFileIsSpecified_.put(Tool.MERGE, Boolean.valueOf(isAllowedOnCommandLineWhenOptionsFileIsSpecifiedMerge));
        isAllowedOnCommandLineWhenOptionsFileIsSpecified_.put(Tool.GENERATOR_OR_CONFIGURE, Boolean
                .valueOf(isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGenerator
                        || isAllowedOnCommandLineWhenOptionsFileIsSpecifiedConfigure));
        isAllowedOnCommandLineWhenOptionsFileIsSpecified_.put(Tool.VALIDATOR, Boolean.valueOf(isAllowedOnCommandLineWhenOptionsFileIsSpecifiedValidator));
        isAllowedOnCommandLineWhenOptionsFileIsSpecified_.put(Tool.GENERATE_PUREQUERYXML, Boolean.valueOf(isAllowedOnCommandLineWhenOptionsFileIsSpecifiedGeneratePureQueryXml));
        isAllowedOnCommandLineWhenOptionsFileIsSpecified_.put(Tool.MANAGE_REPOSITORY, 
                Boolean.valueOf(isAllowedOnCommandLineWhenOptionsFileIsSpecifiedBuild));

        usageDescriptionRepresentation_.put(Tool.GENERATOR, usageDescriptionRepresentationGenerator);
        usageDescriptionRepresentation_.put(Tool.CONFIGURE, usageDescriptionRepresentationConfigure);
        usageDescriptionRepresentation_.put(Tool.BINDER, usageDescriptionRepresentationBinder);
        usageDescriptionRepresentation_.put(Tool.MERGE, usageDescriptionRepresentationMerge);
        // For GENERATOR_OR_CONFIGURE, usage text, help and error messages take the CONFIGURE value
        // rather than combining both; ROOT_PKG_NAME, for example, shows its CONFIGURE help there.
        usageDescriptionRepresentation_.put(Tool.GENERATOR_OR_CONFIGURE, usageDescriptionRepresentationConfigure);
        usageDescriptionRepresentation_.put(Tool.VALIDATOR, usageDescriptionRepresentationValidator);
        usageDescriptionRepresentation_.put(Tool.GENERATE_PUREQUERYXML, usageDescriptionRepresentationGeneratePureQueryXml);
        usageDescriptionRepresentation_.put(Tool.MANAGE_REPOSITORY, usageDescriptionRepresentationBuild);

        expectsBoolean_ = expectsBoolean;

        acceptsMultipleValues_.put(Tool.GENERATOR, Boolean.valueOf(acceptsMultipleValuesGenerator));
        acceptsMultipleValues_.put(Tool.CONFIGURE, Boolean.valueOf(acceptsMultipleValuesConfigure));
        acceptsMultipleValues_.put(Tool.BINDER, Boolean.valueOf(acceptsMultipleValuesBinder));
        acceptsMultipleValues_.put(Tool.MERGE, Boolean.valueOf(acceptsMultipleValuesMerge));
        acceptsMultipleValues_.put(Tool.GENERATOR_OR_CONFIGURE, Boolean.valueOf(acceptsMultipleValuesGenerator
                || acceptsMultipleValuesConfigure));
        acceptsMultipleValues_.put(Tool.VALIDATOR, Boolean.valueOf(acceptsMultipleValuesValidator));
        acceptsMultipleValues_.put(Tool.GENERATE_PUREQUERYXML, Boolean.valueOf(acceptsMultipleValuesGeneratePureQueryXml));
        acceptsMultipleValues_.put(Tool.MANAGE_REPOSITORY, Boolean.valueOf(acceptsMultipleValuesBuild));
        
        // Keys are resolved here with the dash-prefixed name as argument, while the enum class
        // initialises, so helpMessage returns finished text.
        helpMessage_.put(Tool.GENERATOR, Messages.getText(helpMessageGenerator, externalOptionName_));
        helpMessage_.put(Tool.CONFIGURE, Messages.getText(helpMessageConfigure, externalOptionName_));
        helpMessage_.put(Tool.BINDER, Messages.getText(helpMessageBinder, externalOptionName_));
        helpMessage_.put(Tool.MERGE, Messages.getText(helpMessageMerge, externalOptionName_));
        helpMessage_.put(Tool.GENERATOR_OR_CONFIGURE, Messages.getText(helpMessageConfigure, externalOptionName_));
        helpMessage_.put(Tool.VALIDATOR, Messages.getText(helpMessageValidator, externalOptionName_));
        helpMessage_.put(Tool.GENERATE_PUREQUERYXML, Messages.getText(helpMessageGeneratePureQueryXml, externalOptionName_));
        helpMessage_.put(Tool.MANAGE_REPOSITORY, Messages.getText(helpMessageBuild, externalOptionName_));

        // Each constant passes a fresh EnumSet.of or EnumSet.allOf result, so changing it in place
        // affects no other constant.
        toolsSet_ = applicableTools;
        // DATA_VERSION is never an applicable tool
        toolsSet_.remove(Tool.DATA_VERSION);

        // E.g. COLLECTION, for GENERATOR and CONFIGURE, and DATA, for GENERATOR alone, both become
        // allowed for GENERATOR_OR_CONFIGURE.
        if (toolsSet_.contains(Tool.GENERATOR) || toolsSet_.contains(Tool.CONFIGURE)) {
            toolsSet_.add(Tool.GENERATOR_OR_CONFIGURE);
        }

        toolsWhereOptionIsRequired_ = toolsWhereOptionIsRequired;
        // Widening the required set the same way keeps it inside the widened toolsSet_ whenever it
        // was inside the original set.
        if (null != toolsWhereOptionIsRequired_){
            if (toolsWhereOptionIsRequired_.contains(Tool.GENERATOR) || toolsWhereOptionIsRequired_.contains(Tool.CONFIGURE)){
                toolsWhereOptionIsRequired_.add(Tool.GENERATOR_OR_CONFIGURE);
            }
            // Every tool where the option is required must be one it applies to. A mismatch throws
            // during enum initialisation, so the class cannot load.
            if (!toolsSet_.containsAll(toolsWhereOptionIsRequired_)){
                throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(
                        Messages.getText("ERR_TOOLS_WHERE_REQUIRED_BAD", externalOptionName_),
                        null, 10966);

            }
        }

        // Boolean options ignore the set passed in and accept exactly TRUE and FALSE, iterated in
        // that order.
        if (expectsBoolean_) {
            predefinedOptionValues_ = EnumSet.of(PredefinedOptionValues.TRUE, PredefinedOptionValues.FALSE);
        } else {
            predefinedOptionValues_ = predefinedOptionValues;
        }

        // Stored as null or a one-entry list, never empty; defaultValueString throws once the list
        // holds more than one entry.
        if (null == defaultValueString) {
            defaultValueStringList_ = null;
        } else {
            defaultValueStringList_ = new ArrayList<String>();
            defaultValueStringList_.add(defaultValueString);
        }

        maskUserValueInOutput_ = maskUserValueInOutput;

        // When values are predefined, one generated message replaces every per-tool error key, and
        // those keys are never resolved.
        if (null != predefinedOptionValues_) {
            String errorMessageToSet;
            if (expectsBoolean_) {
                errorMessageToSet = Messages.getText("ERR_TRUEFALSE_OPTION", externalOptionName_,
                        PredefinedOptionValues.TRUE.getOptionValue(), PredefinedOptionValues.FALSE.getOptionValue());
            } else {
                StringBuilder optionValueList = new StringBuilder();
                boolean isFirstValue = true;
                // EnumSet iterates in the declaration order of PredefinedOptionValues.
                // ISOLATION_LEVEL, given CS, NC, RS, RR, UR, yields "RR, RS, CS, UR, NC".
                for (PredefinedOptionValues value : predefinedOptionValues_) {
                    if (isFirstValue) {
                        isFirstValue = false;
                    } else {
                        optionValueList.append(", ");
                    }
                    optionValueList.append(value.getOptionValue());
                }
                errorMessageToSet = Messages.getText("ERR_OPTIONVALUE_NOT_IN_PREDEFINED_VALUES1", externalOptionName_,
                        optionValueList.toString());
            }
            // GENERATOR_OR_CONFIGURE receives the same message as the rest. DATA_VERSION is
            // skipped so it has no entry, as in the other maps.
            for (Tool tool : Tool.values()) {
                //skip DATA_VERSION
                if (Tool.DATA_VERSION != tool) {
                    errorMessage_.put(tool, errorMessageToSet);
                }
            }
        } else {
            // Free-form options resolve each tool's own error key with the dash-prefixed name.
            errorMessage_.put(Tool.GENERATOR, Messages.getText(errorMessageGenerator, externalOptionName_));
            errorMessage_.put(Tool.CONFIGURE, Messages.getText(errorMessageConfigure, externalOptionName_));
            errorMessage_.put(Tool.BINDER, Messages.getText(errorMessageBinder, externalOptionName_));
            errorMessage_.put(Tool.MERGE, Messages.getText(errorMessageMerge, externalOptionName_));
            errorMessage_.put(Tool.GENERATOR_OR_CONFIGURE, Messages.getText(errorMessageConfigure, externalOptionName_));
            errorMessage_.put(Tool.VALIDATOR, Messages.getText(errorMessageValidator, externalOptionName_));
            errorMessage_.put(Tool.GENERATE_PUREQUERYXML, Messages.getText(errorMessageGeneratePureQueryXml, externalOptionName_));
            errorMessage_.put(Tool.MANAGE_REPOSITORY, Messages.getText(errorMessageBuild, externalOptionName_));
        }
    }

    /**
     * Predefined option values that may be accepted by options. Not all options
     * will accept all of these values. The order in which they are declared
     * here will be the order displayed to the user.
     */
    public enum PredefinedOptionValues {
        /**
         * These four take descriptions from Messages, resolved when this nested enum initialises;
         * the isolation levels have fixed text and the rest have none.
         */
        READ_ONLY("READ_ONLY", Messages.getText("MSG_READONLY_VALUE")),
        READ_ONLY_FORWARD_ONLY("READ_ONLY_FORWARD_ONLY", Messages.getText("MSG_READONLYFORWARDONLY_VALUE")),
        READ_ONLY_SCROLLABLE("READ_ONLY_SCROLLABLE", Messages.getText("MSG_READONLYSCROLLABLE_VALUE")),
        NEVER("NEVER", Messages.getText("MSG_NEVER_VALUE")),
        RR("RR","Repeatable read"),
        RS("RS", "Read stability"),
        CS("CS", "Cursor stability"),
        UR("UR", "Uncommitted read"),
        NC("NC", "No commit"),
        DETAIL("DETAIL", null),
        SUMMARY("SUMMARY", null),
        TYPE_FORWARD_ONLY("TYPE_FORWARD_ONLY", null),
        TYPE_SCROLL_INSENSITIVE("TYPE_SCROLL_INSENSITIVE", null),
        TYPE_SCROLL_SENSITIVE("TYPE_SCROLL_SENSITIVE", null),
        HOLD_CURSORS_OVER_COMMIT("HOLD_CURSORS_OVER_COMMIT", null),
        CLOSE_CURSORS_AT_COMMIT("CLOSE_CURSORS_AT_COMMIT", null),
        /**
         * The one constant with an alternate spelling, so "READ_ONLY" in any case also resolves to
         * it.
         */
        CONCUR_READ_ONLY("CONCUR_READ_ONLY", null, "READ_ONLY"),
        CONCUR_UPDATABLE("CONCUR_UPDATABLE", null),
        OFF("OFF", null),
        SEVERE("SEVERE", null),
        WARNING("WARNING", null),
        INFO("INFO", null),
        CONFIG("CONFIG", null),
        FINE("FINE", null),
        FINER("FINER", null),
        FINEST("FINEST", null),
        ALL("ALL", null),
        TRUE("TRUE", null),
        FALSE("FALSE", null),
        REQUIRED("REQUIRED", null),
        AUTO("AUTO", null),
        FINAL("FINAL", null),
        /**
         * From here on the option text is in lower camel case. Matching still ignores case,
         * because allOptionValues_ stores upper-case forms.
         */
        REPOSITORY("repository", null), 
        RUNTIME_GROUP("runtimeGroup", null), 
        DATA("data", null), 
        INCREMENTAL("incremental", null), 
        RUNTIME_GROUP_VERSIONS("runtimeGroupVersions", null),
        REPOSITORY_DATA("repositoryData", null), 
        REPOSITORY_VERSION("repositoryVersion", null), 
        PUREQUERY_XML_CHANGES("pureQueryXMLChanges", null), 
        PACKAGES("packages", null),
        APPLICATION("application", null), 
        ADMINISTRATOR("administrator", null), 
        MANAGER("manager", null), 
        TABLE_ACCESS("tableAccess", null), 
        EXECUTE_PACKAGE("executePackage", null), 
        PUREQUERY_ONLY("pureQueryOnly", null), 
        PUREQUERY_RUNTIME_ONLY("pureQueryRuntimeOnly", null);

        /**
         * Kept in its declared case. Defaults, usage text and generated error lists use it.
         */
        private final String optionValue_;

        private final String description_;

        /**
         * The upper-cased primary value first, then any alternates, e.g. {"CONCUR_READ_ONLY",
         * "READ_ONLY"}.
         */
        private final String[] allOptionValues_;

        PredefinedOptionValues(String optionValue, String description, String... alternateOptionValues) {
            optionValue_ = optionValue;
            description_ = description;
            // A varargs call with no extra arguments passes an empty array, so the else branch is
            // the usual path; this branch runs only for an explicit null.
            if (null == alternateOptionValues) {
                allOptionValues_ = new String[1];
                allOptionValues_[0] = optionValue_.toUpperCase();
            } else {
                // One slot plus one per alternate: two for CONCUR_READ_ONLY and one for every
                // other constant.
                allOptionValues_ = new String[1 + alternateOptionValues.length];
                allOptionValues_[0] = optionValue_.toUpperCase();
                for (int ii = 0; ii < alternateOptionValues.length; ++ii) {
                    allOptionValues_[ii + 1] = alternateOptionValues[ii].toUpperCase();
                }
            }
        }

        /**
         * The value that corresponds to the constant.
         * 
         * @return the value that corresponds to the constant
         */
        public String getOptionValue() {
            return optionValue_;
        }

        /**
         * A description of the predefined value. In some cases there is no
         * description.
         * 
         * @return a description of the predefined value
         */
        public String getDescription() {
            return description_;
        }

        /**
         * A string representation of the enum constant.
         * 
         * @return a string representation of the enum constant
         */
        @Override
        public String toString() {
            // Returns the option text, so REPOSITORY prints as "repository", not as its constant
            // name.
            return optionValue_;
        }

        /**
         * Determines whether the option value passed matches this predefined
         * option value or one of its alternate values, ignoring case.
         * 
         * @param specifiedOptionValue the option value to match
         * @return if the option value specified passed matches this predefined
         *         option value
         */
        public boolean isOptionValueAMatch(String specifiedOptionValue) {
            // Null never matches. Any other input is upper-cased and compared with each stored
            // form, so "Read_Only" matches CONCUR_READ_ONLY through its alternate.
            if (null == specifiedOptionValue) {
                return false;
            }
            final String specifiedOptionValueUpperCase = specifiedOptionValue.toUpperCase();
            for (String optionValue : allOptionValues_) {
                if (specifiedOptionValueUpperCase.equals(optionValue)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Get the PredefinedOptionValue associated with this option with the
     * specified string value
     * 
     * @param stringOptionValue the string value to get the associated
     *            PredefinedOptionValue for
     * 
     * @return the value corresponding to the String passed
     */
    public PredefinedOptionValues getOptionValueFromString(String stringOptionValue) {
        // Free-form options have no accepted set, so every string gives null.
        if (null == predefinedOptionValues_) {
            return null;
        }
        // The set is checked in declaration order and the first match wins; null or an unmatched
        // string falls through to null.
        for (PredefinedOptionValues pov : predefinedOptionValues_) {
            if (pov.isOptionValueAMatch(stringOptionValue)) {
                return pov;
            }
        }
        return null;
    }

    /**
     * @return the switch that needs to be used on the command line in order to
     *         configure this option.
     */
    public String externalOptionName() {
        // Its stored name is only "-", so "-impl" is fixed here. externalOptionNameWithoutDash
        // reads the stored name and gives an empty string for this constant.
        if (DEPRECATED_INTERFACE_IMPL == this){
            return "-impl";
        }
        return externalOptionName_;
    }

    /**
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        // Printing or concatenating a constant gives e.g. "-url" rather than "URL".
        return externalOptionName();
    }

    /**
     * each external option name begins with '-'
     */
    public String externalOptionNameWithoutDash() {
        // Drops the first character of the stored name, e.g. "-rootPath" gives "rootPath".
        return externalOptionName_.substring(1);
    }

    /**
     * Determines if the option should be allowed for a specific tool in the
     * options file in the section matching the artifact name.
     * 
     * @param tool the tool to check if the option is allowed in the options
     *            file for
     * @return if the option should be allowed for a specific tool in the
     *         options file in the section matching the artifact name
     */
    public boolean isAllowedForAnArtifactInOptionsFile(Tool tool) {
        // Unboxes the stored flag; GENERATOR_OR_CONFIGURE is true when GENERATOR or CONFIGURE
        // allows the option.
        return isAllowedForAnArtifactInOptionsFile_.get(tool).booleanValue();
    }

    /**
     * Determines whether the option should be allowed in the default options
     * section of the options file regardless of the tool.
     */
    public boolean isAllowedInDefaultOptionsInOptionsFile() {
        return isAllowedInDefaultOptionsInOptionsFile_;
    }

    /**
     * Determines whether this option is a required option for a tool.
     * 
     * @param tool the tool for which the check will be performed
     * @return If it's a required option for the specified tool
     */
    public boolean isRequiredOption(Tool tool) {
        // With no required set the option is optional for every tool. GENERATOR_OR_CONFIGURE
        // counts as required wherever GENERATOR or CONFIGURE does.
        if (null == toolsWhereOptionIsRequired_) {
            return false;
        }
        return toolsWhereOptionIsRequired_.contains(tool);
    }

    /**
     * @return if the option is on/off
     */
    public boolean expectsBoolean() {
        return expectsBoolean_;
    }

    /**
     * Determines whether the option is part of the documentation
     * 
     * @return if the option is part of the documentation
     */
    public boolean documentInHelp(Tool tool) {
        // For GENERATOR_OR_CONFIGURE this is true when either GENERATOR or CONFIGURE is
        // documented.
        return documentInHelp_.get(tool).booleanValue();
    }

    /**
     * The user may give a sensitive value for some options, such as the
     * password option.
     * 
     * @return if the user's input should be masked in the output.
     */
    public boolean maskUserValueInOutput() {
        return maskUserValueInOutput_;
    }

    /**
     * Scans every constant, deprecated ones included, and builds a new set on each call. The set
     * holds USERNAME, PASSWORD, their "-user" and "-pass" spellings and the repository and
     * incremental repository credentials.
     */
    public static Set<PossibleArgs> getAllOptionsWhichMaskUserValueInOutput() {
        EnumSet<PossibleArgs> set = EnumSet.noneOf(PossibleArgs.class);
        for (PossibleArgs option : PossibleArgs.values()) {
            if (option.maskUserValueInOutput()) {
                set.add(option);
            }
        }
        return set;
    }

    /**
     * @return if the option should currently show up in the data studio content
     *         assist
     */
    private boolean showInDataStudioContentAssist(Tool tool) {
        // The stored flag counts only for tools in toolsSet_. MERGE is stored false, so no option
        // is offered to tooling for MERGE.
        return showInDataStudioContentAssist_.get(tool).booleanValue()
                && isAllowedForTool(tool);
    }

    /**
     * Returns the usage description for the given tool.
     * 
     * @param tool the tool to get the usage description for
     * @return the usage description for the given tool
     */
    public String usageDescription(Tool tool) {
        // For GENERATOR_OR_CONFIGURE this is the CONFIGURE text. It is null for boolean and
        // predefined-value options, which take the second branch below.
        String usageDescriptionRepresentation = usageDescriptionRepresentation_.get(tool);

        String value;
        
        // These four have usage text of several words, so it is wrapped in double quotes to read
        // as one value, e.g. "grantees (<user1>, <user2> ...)" for GRANT_OPTIONS.
        if (GRANT_OPTIONS == this
                || REVOKE == this
                || GROUP_SQL_BY_STRINGS == this
                || BIND_OPTIONS == this) {
            value = '"' + usageDescriptionRepresentation + '"';
        } else if (null != predefinedOptionValues()) {
            // Accepted values are joined with '|' in declaration order, e.g. "TRUE|FALSE" for a
            // boolean option or "RR|RS|CS|UR|NC" for ISOLATION_LEVEL.
            value = "";
            for (PredefinedOptionValues optionValue : predefinedOptionValues()) {
                if (0 != value.length()) {
                    value = value + "|";
                }
                value = value + optionValue.getOptionValue();
            }
        } else if (acceptsMultipleValues(tool) && DEPRECATED_INTERFACE_IMPL != this) {
            // Multi-value options show two numbered placeholders and an ellipsis; INTERFACE gives
            // "[-interface  <interfaceName1> <interfaceName2> ...]", the leading space adding a
            // second blank. DEPRECATED_INTERFACE_IMPL takes several values but is kept out of this
            // branch.
            value = " <" + usageDescriptionRepresentation + "1> <" + usageDescriptionRepresentation + "2> ...";
        } else {
            // A single free-form value, e.g. "<path>" for DATA.
            value = '<' + usageDescriptionRepresentation + '>';
        }

        String returnValue;
        // DEPRECATED_INTERFACE_IMPL shows only its value, "<implName>", with no name and no
        // brackets.
        if (DEPRECATED_INTERFACE_IMPL == this){
            returnValue = value;
        } else { 
            String argAndValue = externalOptionName() + ' ' + value;
            // Options not required for the tool are bracketed: DATA for GENERATOR gives "-data
            // <path>", while ROOT_PATH gives "[-rootPath <path>]".
            if (!isRequiredOption(tool)) {
                returnValue = '[' + argAndValue + ']';
            } else {
                returnValue = argAndValue;
            }
        }
        return returnValue;
    }

    /**
     * @return if the option applies to the given tool
     */
    public boolean isAllowedForTool(Tool tool) {
        // True for GENERATOR_OR_CONFIGURE whenever GENERATOR or CONFIGURE is in the set, because
        // the constructor added it; always false for DATA_VERSION.
        return toolsSet_.contains(tool);
    }

    /**
     * @return the error message of this option for the given tool.
     */
    public String errorMessage(Tool tool) {
        // Text already resolved at construction. EnumMap.get gives null for DATA_VERSION, which
        // has no entry.
        return errorMessage_.get(tool);
    }

    public String helpMessage(Tool tool) {
        // Resolved help text. GENERATOR_OR_CONFIGURE gives the CONFIGURE text and DATA_VERSION
        // gives null.
        return helpMessage_.get(tool);
    }

    /**
     * @return the predefined values this option accepts, or null if it accepts
     *         any value
     */
    public EnumSet<PredefinedOptionValues> predefinedOptionValues() {
        // The stored set itself, not a copy. For boolean options it is {TRUE, FALSE}.
        return predefinedOptionValues_;
    }

    public List<String> defaultValueStringAsList() {
        // The stored list itself, or null when there is no default. Entries added through it are
        // seen by defaultValueString.
        return defaultValueStringList_;
    }

    public String defaultValueString() {
        // No default, or a list emptied through defaultValueStringAsList, gives null.
        if (null == defaultValueStringList_ || 0 == defaultValueStringList_.size()) {
            return null;
        }
        // More than one entry throws with the option and its list in the message, e.g.
        // "-sqlLimit=[100, 200]".
        if (1 < defaultValueStringList_.size()) {
            final String defaultValueForMessage = externalOptionName() + "=" + Arrays.toString(defaultValueStringList_
                    .toArray());
            throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE",
                    defaultValueForMessage), null, 11054);
        }
        // The single default, e.g. "NULLID" for COLLECTION or "FALSE" for NO_CLEANUP.
        return defaultValueStringList_.get(0);
    }

    /**
     * Lists per tool the options counted as artifacts: INTERFACE for GENERATOR; PUREQUERY_XML_FILE
     * for CONFIGURE, VALIDATOR and GENERATE_PUREQUERYXML; the interface, both implementation
     * options and PUREQUERY_XML_FILE for BINDER; OUTPUT_PUREQUERY_XML for MERGE; none for
     * MANAGE_REPOSITORY.
     */
    public boolean isArtifact(Tool tool) {

        switch (tool) {
            case GENERATOR:
                switch (this) {
                    case INTERFACE:
                        return true;
                    default:
                        return false;
                }
            case CONFIGURE:
                switch (this) {
                    case PUREQUERY_XML_FILE:
                        return true;
                    default:
                        return false;
                }
            case BINDER:
                switch (this) {
                    case INTERFACE:
                    case PUREQUERY_XML_FILE:
                    case INTERFACE_IMPL:
                    case DEPRECATED_INTERFACE_IMPL:
                        return true;
                    default:
                        return false;
                }
            case MERGE:
                switch (this) {
                    case OUTPUT_PUREQUERY_XML:
                        return true;
                    default:
                        return false;
                }
            case VALIDATOR:
                switch (this) {
                    case PUREQUERY_XML_FILE:
                        return true;
                    default:
                        return false;
                }
            case GENERATE_PUREQUERYXML:
                switch (this) {
                    case PUREQUERY_XML_FILE:
                        return true;
                    default:
                        return false;
                }
            case MANAGE_REPOSITORY: // no option is an artifact here
                return false;

            // Any other tool, such as GENERATOR_OR_CONFIGURE or DATA_VERSION, throws, so callers
            // must pass one of the seven tools handled above.
            default:
                throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText(
                        "ERR_INVALID_SWITCH_CASE", tool), null, 10382);
        }
    }
    
    public static List<PossibleArgs> getAllArtifacts (Tool tool) {
        // Filters getValues, so deprecated options are skipped: BINDER gives INTERFACE,
        // INTERFACE_IMPL and PUREQUERY_XML_FILE, without DEPRECATED_INTERFACE_IMPL. A tool
        // rejected by isArtifact throws here as soon as its list holds an option.
        List<PossibleArgs> allArtifacts = new ArrayList<PossibleArgs>();
        for (PossibleArgs arg : PossibleArgs.getValues(tool)){
            if (arg.isArtifact(tool)){
                allArtifacts.add(arg);
            }
        }
        return allArtifacts;
    }

    public boolean isInterfaceOrImpl() {
        // True for INTERFACE and both implementation options, the deprecated one included.
        return INTERFACE == this || INTERFACE_IMPL == this || DEPRECATED_INTERFACE_IMPL == this;
    }

    public boolean isValueAllowedToStartWithDash() {
        // Only these two options may take values beginning with '-'; every other constant misses
        // the switch and returns false.
        switch (this) {
            case COMMENT_START:
            case STATEMENT_DELIMITER:
                return true;
        }
        return false;
    }

    /**
     * Gives the list of the non-deprecated options that apply to the given
     * tool, in declaration order.
     * 
     * @param tool the tool to get the options for
     * 
     * @return the options of the tool
     */
    public static List<PossibleArgs> getValues(Tool tool) {
        // Returns the list built by the second static block, never null for any Tool and empty for
        // DATA_VERSION. The list belongs to the map, so changes to it alter later results.
        return possibleArgsByToolSortedForHelpMap.get(tool);
    }

    /**
     * Gives you back the 'PossibleArgs' matching the given 'name' String
     * 
     * @param name the String representing a switch to look for
     * @return the matching 'PossibleArgs' or 'null' if no matches
     */
    public static PossibleArgs getValue(String name) {
        // Names must start with '-' and are lowercased before lookup, so "-URL" and "-url" both
        // give URL. Null, empty or dashless input gives null without a lookup, and "-impl" gives
        // INTERFACE_IMPL.
        if (null != name && 0 != name.length() && argumentFirstCharacter == name.charAt(0)) {
            return possibleArgsByExternalOptionNameMap.get(name.toLowerCase());
        } else {
            return null;
        }
    }

    /**
     * Determines whether the option is allowed on the command line in the case
     * where an option file is specified.
     * 
     * @return if the option is allowed on the command line in the case where an
     *         option file is specified.
     */
    public boolean isAllowedOnCommandLineWhenOptionsFileIsSpecified(Tool tool) {
        // GENERATOR_OR_CONFIGURE is true when GENERATOR or CONFIGURE allows the option beside an
        // options file.
        return isAllowedOnCommandLineWhenOptionsFileIsSpecified_.get(tool).booleanValue();
    }

    public static PureQueryOption[] getOptionsAllowedForTooling(final Tool tool, final boolean isDefaultOptions) {
        // Returns arrays built once by the third static block. The same instance comes back on
        // every call for a given tool and flag, and DATA_VERSION gives null.
        if (isDefaultOptions) {
            return dataStudioUIDefaultOptions_.get(tool);
        } else {
            return dataStudioUIArtifactOptions_.get(tool);
        }
    }

    /**
     * Selects the options a tool offers to tooling for one kind of section. An option must be
     * shown for the tool and, depending on isDefaultOptions, be allowed either in the default
     * section or in an artifact section for that tool.
     */
    private static PureQueryOption[] createArrayOfDataStudioUIOptions(final Tool tool, final boolean isDefaultOptions) {
        // The TreeMap orders entries by dash-prefixed name with case-sensitive String order, not
        // by declaration; names from getValues are unique, so no entry is overwritten.
        final TreeMap<String, PureQueryOptionImpl> dataStudioUIOptionsMap = new TreeMap<String, PureQueryOptionImpl>();
        for (PossibleArgs possibleArg : PossibleArgs.getValues(tool)) {
            if (possibleArg.showInDataStudioContentAssist(tool)) {
                if ( (isDefaultOptions && possibleArg.isAllowedInDefaultOptionsInOptionsFile())
                    || (!isDefaultOptions && possibleArg.isAllowedForAnArtifactInOptionsFile(tool))) {
                    final PureQueryOptionImpl property = new PureQueryOptionImpl(possibleArg, tool);
                    dataStudioUIOptionsMap.put(possibleArg.externalOptionName(), property);
                }
            }
        }
        final int size = dataStudioUIOptionsMap.size();
        final Collection<PureQueryOptionImpl> collection = dataStudioUIOptionsMap.values();
        // Sized to the map, so toArray fills and returns this array.
        return collection.toArray(new PureQueryOptionImpl[size]);
    }

    static {
        // Enum constants are created before any static block runs, so every constant is complete
        // here.
        possibleArgsByExternalOptionNameMap = new HashMap<String, PossibleArgs>();
        for (PossibleArgs possibleArg : PossibleArgs.values()) {
            // DEPRECATED_INTERFACE_IMPL is skipped because its reported name "-impl" equals
            // INTERFACE_IMPL's key.
            if (PossibleArgs.DEPRECATED_INTERFACE_IMPL != possibleArg) {
                // put returns the earlier constant when two names match after lowercasing; the
                // throw then stops the class from initialising.
                if (null != possibleArgsByExternalOptionNameMap.put(possibleArg.externalOptionName().toLowerCase(), possibleArg)){
                    throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText(
                            "ERR_INVALID_SWITCH_CASE", possibleArg.externalOptionName()), null, 10963);
                }
            }
        }
    }

    static {
        possibleArgsByToolSortedForHelpMap = new EnumMap<Tool, ArrayList<PossibleArgs>>(Tool.class);
        // Every Tool, DATA_VERSION included, gets a list first, so the adds below and getValues
        // never meet a missing key.
        for(Tool t : Tool.values())
        {
            ArrayList<PossibleArgs> allPossibleArgslist = new ArrayList<PossibleArgs>();
            possibleArgsByToolSortedForHelpMap.put(t, allPossibleArgslist); 
        }
        //iterate through all the values of PossibleArgs.
        for (PossibleArgs possibleArg : PossibleArgs.values()) {
            // Deprecated spellings stay reachable through getValue but are left out of help,
            // artifact and tooling lists. Each option is appended once per tool in its toolsSet_,
            // GENERATOR_OR_CONFIGURE included, keeping declaration order.
            if (!possibleArg.isDeprecated()) {
                        for (Tool t : possibleArg.toolsSet_) {
                            possibleArgsByToolSortedForHelpMap.get(t).add(possibleArg);
                        }
            }
        }
    }

    /**
     * Declared after the second static block but before the block that fills it, so these maps
     * already exist when that block runs; this one holds the default-section arrays.
     */
    private static final EnumMap<Tool, PureQueryOption[]> dataStudioUIDefaultOptions_ = new EnumMap<Tool, PureQueryOption[]>(Tool.class);

    /**
     * The artifact-section counterpart, filled by the same block.
     */
    private static final EnumMap<Tool, PureQueryOption[]> dataStudioUIArtifactOptions_ = new EnumMap<Tool, PureQueryOption[]>(Tool.class);

    // needs the per-tool lists built above
    static {
        // Must follow the second static block, because createArrayOfDataStudioUIOptions reads
        // getValues; DATA_VERSION gets no arrays.
        for (final Tool tool : Tool.values()) {
            //skip DATA_VERSION
            if (Tool.DATA_VERSION == tool) {
                continue;
            }
            PureQueryOption[] defaultOptions = PossibleArgs.createArrayOfDataStudioUIOptions(tool, true);
            dataStudioUIDefaultOptions_.put(tool, defaultOptions);
            PureQueryOption[] artifactOptions = PossibleArgs.createArrayOfDataStudioUIOptions(tool, false);
            dataStudioUIArtifactOptions_.put(tool, artifactOptions);
        }
    }

    /**
     * Column positions within each row of connectionOptions: the driver option first, the URL
     * option second.
     */
    protected static final int CONNECTION_OPTIONS_DRIVER_INDEX = 0;

    protected static final int CONNECTION_OPTIONS_URL_INDEX = 1;

    /**
     * One row of connectionOptions; the next two cover the repository and the incremental
     * repository in the same driver-then-URL layout.
     */
    private static final PossibleArgs[] nonRepositoryConnectionOptions = { DRIVER_NAME, URL };

    private static final PossibleArgs[] repositoryConnectionOptions = { REPOSITORY_DRIVER_CLASS, REPOSITORY_URL };

    private static final PossibleArgs[] incrementalRepositoryConnectionOptions = { INCREMENTAL_REPOSITORY_DRIVER_CLASS,
            INCREMENTAL_REPOSITORY_URL };

    /**
     * Indexed by row, then by CONNECTION_OPTIONS_DRIVER_INDEX or CONNECTION_OPTIONS_URL_INDEX;
     * e.g. connectionOptions[1][1] is REPOSITORY_URL.
     */
    protected static final PossibleArgs[][] connectionOptions = { nonRepositoryConnectionOptions,
            repositoryConnectionOptions, incrementalRepositoryConnectionOptions };

    public boolean isDeprecated(){
        // True exactly for the three constants that map to another one: DEPRECATED_INTERFACE_IMPL,
        // DEPRECATED_USERNAME_BINDER and DEPRECATED_PASSWORD_GENERATOR.
        return getPossibleArgCheckForDeprecated(this) != this;
    }
    
    public static PossibleArgs getPossibleArgCheckForDeprecated(PossibleArgs possibleArg) {
        // Maps each deprecated spelling to its replacement; the switch has no default, so every
        // other constant falls through and maps to itself.
        switch(possibleArg){
            case DEPRECATED_INTERFACE_IMPL:
                return INTERFACE_IMPL;
            case DEPRECATED_USERNAME_BINDER:
                return USERNAME;
            case DEPRECATED_PASSWORD_GENERATOR:
                return PASSWORD;
        }
        return possibleArg;
    }

    /**
     * Determines whether the option accepts multiple values for a specific
     * tool.
     * 
     * @param tool the tool to check if the option accepts multiple values for.
     * @return whether the option accepts multiple values for a specific tool.
     */
    public boolean acceptsMultipleValues(Tool tool) {
        // GENERATOR_OR_CONFIGURE is true if either GENERATOR or CONFIGURE takes several values;
        // usageDescription uses this to choose the placeholder form.
        return acceptsMultipleValues_.get(tool).booleanValue();
    }

}
