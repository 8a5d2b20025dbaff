/*
 * Defines the CDPMA message identifiers used by the repository API exceptions and keeps a static
 * registry of every identifier created. Each constructor call checks that the numeric id lies
 * between 1000 and 9999 and is not already taken, then stores the instance in a shared map keyed
 * by that number. The public constants are built during class initialization, so once the class
 * loads without error all of them are registered. The nested subclasses differ only by type, which
 * records how many message arguments an id expects, so exception constructors can overload on
 * them. getTextualMsgId turns the number into text such as CDPMA1100E, and getAllRsApiMessageIds
 * walks the registry.
 */
package com.ibm.datatools.perf.repository.api.exceptions;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ExceptionType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Represents message ID in the form of CDPMAnnnnE,
 * for example: CDPMA1100E
 */
public abstract class RSApiMessageId {

    /**
     * Registers the new message id and checks that its numeric id is unique.
     * @param _uniqueMsgId : must be unique among all message IDs and lie between 1000 and 9999 (checked in the constructor)
     * @param exceptionType : Exception type of the message
     */
    public RSApiMessageId(int _uniqueMsgId, ExceptionType exceptionType) {
        // Rejects ids outside 1000 to 9999, so every accepted id has exactly four digits. For
        // example, 999 or 10000 throws here before anything is registered, and the map is left
        // unchanged.
        if ( _uniqueMsgId<1000 || _uniqueMsgId>9999 ) {
            // The constants below are created in static initializers. An exception thrown from one
            // aborts class initialization, so the JVM reports it wrapped in an
            // ExceptionInInitializerError, and later uses of the class fail as well.
            throw new IllegalStateException("Wrong numeric message Id="+ _uniqueMsgId); //$NON-NLS-1$
        }
        // Every stored value is a registered instance, so a non-null lookup means another id
        // already took this number, whichever subclass created it. For example, declaring a second
        // constant with 1100, even as a different arity type, fails here.
        if ( mapNumericIdToMessage.get( Integer.valueOf(_uniqueMsgId)) != null ) { 
            // Duplicates are caught when the class loads, not when the message is first used. A
            // number clash between two constants therefore shows up the first time any code
            // touches this class.
            throw new IllegalStateException("Numeric message Id="+_uniqueMsgId+" is not unique"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The map entry keeps the instance reachable for as long as the class is loaded. This
        // makes every constant, and any id later built through a subclass, visible to
        // getAllRsApiMessageIds.
        mapNumericIdToMessage.put(Integer.valueOf(_uniqueMsgId), this);
        this._msgId = _uniqueMsgId;
        // The type is stored only for getExceptionType. It plays no part in the uniqueness check
        // or in the textual id.
        this.exceptionType = exceptionType;
    }
    
    /**
     * Builds the display id from the fixed prefix, the number padded to four digits and the
     * severity letter. For example, id 1100 gives CDPMA + 1100 + E = CDPMA1100E, and id 5126 gives
     * CDPMA5126E.
     */
    public String getTextualMsgId() {
       // The %04d padding never adds zeros in practice, since the constructor admits only 1000 to
       // 9999. The suffix comes from the constant EXCEPTION_SEVERITY_SYMBOL and does not depend on
       // the exceptionType field.
       return CCCSS_MESSAGE_ID_PREFIX+String.format("%04d",Integer.valueOf(_msgId))+EXCEPTION_SEVERITY_SYMBOL; //$NON-NLS-1$
    }
    
    /**
     * Returns the raw number, which is the same key this instance is stored under in the registry.
     * Callers can use it to match or sort ids without parsing the textual form.
     */
    public int getMsgId() {
        return _msgId;
    }

    /**
     * Set once in the constructor and never changed afterwards. It is both the registry key and
     * the source of the four digits in the textual id.
     */
    private final int _msgId;
    /**
     * Severity category supplied by whoever creates the id. Every constant declared in this class
     * passes ERROR.
     */
    private final ExceptionType exceptionType;
    private static final String EXCEPTION_SEVERITY_SYMBOL = "E"; //$NON-NLS-1$
    /**
     * The prefix and the suffix above are placed around the four digits in getTextualMsgId.
     * Changing either one changes every textual id this class produces.
     */
    private static final String CCCSS_MESSAGE_ID_PREFIX = "CDPMA"; //$NON-NLS-1$
    /**
     * Declared above the constants so it is assigned before their initializers read it.
     * ExceptionType.ERROR is not a compile-time constant, so static fields initialize in textual
     * order; placed below the constants, they would all receive null.
     */
    private static final ExceptionType ERROR = ExceptionType.ERROR;
    
    // all message IDs created so far, keyed by their numeric id
    private static Map<Integer, RSApiMessageId> mapNumericIdToMessage = new HashMap<Integer, RSApiMessageId>();
    /**
     * @return an iterator over all registered message IDs
     */
    public static Iterator<RSApiMessageId> getAllRsApiMessageIds() {
        // The map field is declared above the constants, so it exists before their constructors
        // call get and put; placed below them, construction would hit a null map. The iterator
        // walks the live registry values in HashMap order, which is unspecified and not numeric.
        // Sort by getMsgId if a stable order is needed.
        return mapNumericIdToMessage.values().iterator();
    }

    /** Message number #1100 */
    public static final ArgumentlessMessageId CDPMA1100E_RSCON_CANNOT_LOAD_WORKLOAD_CLUSTER_GROUPS = new ArgumentlessMessageId(1100,ERROR);

    /** Message number #1102 */
    public static final OneArgumentMessageId CDPMA1102E_RSCON_CANNOT_SET_MONITORING_SWITCHES = new OneArgumentMessageId(1102,ERROR);  

    /** Message number #1104 */
    public static final ArgumentlessMessageId CDPMA1104E_RSCON_FC_CONSTRAINT_DATABASE_NULL = new ArgumentlessMessageId(1104,ERROR); 
      
    /** Message number #1106 */
    public static final FourArgumentsMessageId CDPMA1106E_RSCON_FC_CONSTRAINT_DBNAME_CHANGE = new FourArgumentsMessageId(1106,ERROR);

     /** Message number #1107 */
     public static final ThreeArgumentsMessageId CDPMA1107E_RSCON_FC_CONSTRAINT_IDENTICAL_DATABASE_MONITORED = new ThreeArgumentsMessageId(1107,ERROR);  
      
     /** Message number #1108 */
    public static final OneArgumentMessageId CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB = new OneArgumentMessageId(1108,ERROR);   
    
    /** Message number #1109 */
    public static final ArgumentlessMessageId CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB = new ArgumentlessMessageId(1109,ERROR);   
    
    /** Message number #1110 */
    public static final ArgumentlessMessageId CDPMA1110E_RSCON_CONCURRENT_UPDATE = new ArgumentlessMessageId(1110,ERROR);	
    
    /** Message number #1111 */
    public final static ArgumentlessMessageId CDPMA1111E_RSCON_CANNOT_SAVE_CONNECTION_NAME_NOT_UNIQUE = new ArgumentlessMessageId(1111, ERROR);
     
    /** Message number #1114 */
    public static final TwoArgumentsMessageId CDPMA1114E_RSCON_LEGACY_DB_ENABLEMENT_ERROR = new TwoArgumentsMessageId(1114,ERROR);
    
    /** Message number #1116 */
    public static final ArgumentlessMessageId CDPMA1116E_RSCON_FC_NON_UNIQUE_SQL_RESULT = new ArgumentlessMessageId(1116,ERROR);
      
    /** Message number #1117 */
    public static final OneArgumentMessageId CDPMA1117E_RSCON_FC_EMPTY_SQL_RESULT = new OneArgumentMessageId(1117,ERROR);
      
    /** Message number #1118 */
    public static final TwoArgumentsMessageId CDPMA1118E_RSCON_PECLI_WCLG_WITH_SAME_CLUSTERING_RULE_EXIST = new TwoArgumentsMessageId(1118,ERROR);
 
    /** Message number #1119 */
    public static final ArgumentlessMessageId CDPMA1119E_RSCON_SQL_COMMIT_ERROR = new ArgumentlessMessageId(1119,ERROR);
     
    /** Message number #1120 */
    public static final ArgumentlessMessageId CDPMA1120E_RSCON_PECLI_ERROR_IN_DATA_COLLECTOR = new ArgumentlessMessageId(1120,ERROR);
     
    /** Message number #1121 */
    public static final ArgumentlessMessageId CDPMA1121E_RSCON_PECLI_CANNOT_LOAD_END2END_DATA = new ArgumentlessMessageId(1121,ERROR);
       
    /** Message number #1122 */
    public static final ArgumentlessMessageId CDPMA1122E_RSCON_CANNOT_CREATE_WORKLOAD_CLUSTER_GROUP = new ArgumentlessMessageId(1122,ERROR);
      
    /** Message number #1123 */
    public static final ArgumentlessMessageId CDPMA1123E_RSCON_CANNOT_STORE_WORKLOAD_CLUSTER_GROUPS = new ArgumentlessMessageId(1123,ERROR);
    
    /** Message number #1125 */
    public static final ArgumentlessMessageId CDPMA1125E_RSCON_INTERNAL_ERROR_WHEN_OPERATION_ON_DB_PARTITIONS = new ArgumentlessMessageId(1125,ERROR);

    /** Message number #1126 */
    public static final OneArgumentMessageId CDPMA1126E_RSCON_WORKLOAD_CLUSTER_GROUP_ALREADY_EXISTS = new OneArgumentMessageId(1126,ERROR);

    /** Message number #1127 */
    public static final ArgumentlessMessageId CDPMA1127E_RSCON_CMX_PORT_ALREADY_USED = new ArgumentlessMessageId(1127,ERROR);

    /** Message number #1128 */
    public static final ArgumentlessMessageId CDPMA1128E_RSCON_FEATURE_CONFIGURATION_DESERIALIZATION_FAILED = new ArgumentlessMessageId(1128,ERROR);

    /** Message number #1130 */
    public static final ArgumentlessMessageId CDPMA1130E_RSCON_UNKNOW_PROFILE_BASE_EXCEPTION = new ArgumentlessMessageId(1130,ERROR);

    /** Message number #1131 */
    public static final OneArgumentMessageId CDPMA1131E_RSCON_UNABLE_TO_GET_OSGI_SERVICE = new OneArgumentMessageId(1131,ERROR);
    
    /** Message number #1132 */
    public static final ArgumentlessMessageId CDPMA1132E_RSCON_MDB_HAS_ALREADY_RSFC_ATTACHED = new ArgumentlessMessageId(1132,ERROR);

    /** Message number #1133 */
    public static final ArgumentlessMessageId CDPMA1133E_RSCON_NO_PHYSICAL_DB_NAME = new ArgumentlessMessageId(1133,ERROR);
    
    /** Message number #1134 */
    public static final OneArgumentMessageId CDPMA1134E_RSCON_UNSUPPORTED_AUTHENTICATION_TYPE = new OneArgumentMessageId(1134,ERROR);

    /** Message number #1135 */
    public static final OneArgumentMessageId CDPMA1135E_RSCON_NOT_VALID_TIMEZONE = new OneArgumentMessageId(1135,ERROR);

    /** Message number #1136 */
    public static final ArgumentlessMessageId CDPMA1136E_RSCON_DB_NAME_CANNOT_BE_CHANGED = new ArgumentlessMessageId(1136,ERROR);

    /** Message number #1137 */
    public static final OneArgumentMessageId CDPMA1137E_RSCON_UNSUPPORTED_DATABASE_TYPE = new OneArgumentMessageId(1137,ERROR);
    
    /** Message number #1138 */
    public static final ArgumentlessMessageId CDPMA1138E_RSCON_USERID_PWD_INCORRECT = new ArgumentlessMessageId(1138,ERROR);
    
    /** Message number #1139 */
    public static final TwoArgumentsMessageId CDPMA1139E_RSCON_DATABASE_SERVICE_LEVEL_INTEGRITY_ERROR = new TwoArgumentsMessageId(1139,ERROR);
    
    /** Message number #1140 */
    public static final ThreeArgumentsMessageId CDPMA1140E_RSCON_INSTANCE_SERVICE_LEVEL_INTEGRITY_ERROR = new ThreeArgumentsMessageId(1140,ERROR);
    
    /** Message number #1141 */
    public static final ArgumentlessMessageId CDPMA1141E_RSCON_NO_LOCATION = new ArgumentlessMessageId(1141,ERROR);

    /** Message number #1142 */
    public static final TwoArgumentsMessageId CDPMA1142E_RSCON_FC_CONSTRAINT_INCORRECT_DATABASE_TYPE = new TwoArgumentsMessageId(1142,ERROR);
    
    /** Message number #1144 */
    public static final ArgumentlessMessageId CDPMA1144E_RSCON_CANNOT_CHANGE_LOCATION = new ArgumentlessMessageId(1144,ERROR);

    /** Message number #1146 */
    public static final ArgumentlessMessageId CDPMA1146E_RSCON_FC_CONSTRAINT_CANNOT_CHANGE_TABLESPACEPATH = new ArgumentlessMessageId(1146,ERROR);
    
    /** Message number #1147 */
    public static final OneArgumentMessageId CDPMA1147E_RSCON_FEATURE_CONFIGURATION_LEVEL_OBSOLETE = new OneArgumentMessageId(1147,ERROR);
    
    /** Message number #1149 */
    public static final ArgumentlessMessageId CDPMA1149E_RSCON_TXT_DATA_COLLECTION_NOT_SUPPORTED_ON_ZOS = new ArgumentlessMessageId(1149,ERROR);
    
    /** Message number #1150 */
    public static final ArgumentlessMessageId CDPMA1150E_RSCON_WARN_ADMIN_TASK_SCHEDULER_NOT_ACTIVE = new ArgumentlessMessageId(1150,ERROR);

    /** Message number #1151 */
    public static final OneArgumentMessageId CDPMA1151E_RSCON_CANNOT_CONNECT_TO_MON_DB = new OneArgumentMessageId(1151,ERROR);
    
    /** Message number #1152 */
    public static final OneArgumentMessageId CDPMA1152E_RSCON_SQL_EXCEPTION_ON_MONITORED_DB = new OneArgumentMessageId(1152,ERROR);

    /** Message number #1153 */
    public static final ArgumentlessMessageId CDPMA1153E_RSCON_SERVER_STMT_COLLECTION_WITH_NO_CLIENT_DATA = new ArgumentlessMessageId(1153,ERROR);
    
    /** Message number #1154 */
    public static final OneArgumentMessageId CDPMA1154E_RSCON_OMPE_CONNECTION_FAILED = new OneArgumentMessageId (1154, ERROR);
    
    /** Message number #1155 */
    public static final OneArgumentMessageId CDPMA1155E_RSCON_LOGICAL_LOOKUP_NAME_ALREADY_USED = new OneArgumentMessageId (1155, ERROR);
    
    /** Message number #1156 */
    public static final OneArgumentMessageId CDPMA1156E_RSCON_NO_WATCHDOG_INSTALLED_CANNOT_CONNECT_TO_MON_DB = new OneArgumentMessageId (1156, ERROR);

    /** Message number #1157 */
    public static final OneArgumentMessageId CDPMA1157E_RSCON_NO_WATCHDOG_INSTALLED_MON_DB_OPERATION_FAILED = new OneArgumentMessageId (1157, ERROR);
    
    /** Message number #1158 */
    public static final OneArgumentMessageId CDPMA1158E_COMPATIBILITY_VIEWS_CREATION_FAILED = new OneArgumentMessageId (1158, ERROR);
    
    /** Message number #1159 */
    public static final OneArgumentMessageId CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED = new OneArgumentMessageId (1159, ERROR);
    
    /** Message number #1160 */
    public static final TwoArgumentsMessageId CDPMA1160E_RSCON_PRIVILEGE_MISSING = new TwoArgumentsMessageId(1160, ERROR );
    
    /** Message number #1161 */
    public static final OneArgumentMessageId CDPMA1161E_RSCON_NO_OPM_REPOSITORY = new OneArgumentMessageId(1161, ERROR );
    
    /** Message number #1162 */
    public static final TwoArgumentsMessageId CDPMA1162E_RSCON_REPOSITORY_NOT_COMPATIBLE = new TwoArgumentsMessageId(1162, ERROR );
    
    /** Message number #1163 */
    public static final ThreeArgumentsMessageId CDPMA1163E_RSCON_REPOSITORY_READ_ONLY = new ThreeArgumentsMessageId(1163, ERROR );   
    
    /** Message number #1164 */
    public static final OneArgumentMessageId CDPMA1164E_RSCON_INSTANCE_INTEGRITY_ERROR = new OneArgumentMessageId(1164, ERROR );
    
    /** Message number #1165 */
    public static final ArgumentlessMessageId CDPMA1165E_RSCON_REPOSITORY_INTEGRITY_ERROR = new ArgumentlessMessageId(1165, ERROR );
    
    /** Message number #1166 */
    public static final TwoArgumentsMessageId CDPMA1166E_RSCON_CREATE_VIEW_PRIVILEGE_MISSING = new TwoArgumentsMessageId(1166, ERROR );
 
    /** Message number #1167 */
    public static final TwoArgumentsMessageId CDPMA1167E_RSCON_OPM_REPOSITORY_SWITCH_NOT_POSSIBLE  = new TwoArgumentsMessageId(1167, ERROR );
    
    /** Message number #1168 */
    public static final ArgumentlessMessageId CDPMA1168E_RSCON_FC_CONSTRAINT_PWH_AND_SQL_MODE  = new ArgumentlessMessageId(1168, ERROR );
    
    /** Message number #1169 */
    public static final OneArgumentMessageId CDPMA1169E_RSCON_READ_VIEW_PRIVILEGE_MISSING = new OneArgumentMessageId(1169, ERROR);
 
    /** Message number #1170 */
    public static final ArgumentlessMessageId CDPMA1170E_RSCON_FC_CONSTRAINT_SQL_MODE_NOT_SUPPORTED = new ArgumentlessMessageId(1170, ERROR);
    
    /** Message number #1171 */
    public static final ArgumentlessMessageId CDPMA1171E_RSCON_FC_CONSTRAINT_SNAPSHOT_NOT_SUPPORTED = new ArgumentlessMessageId(1171, ERROR);

    /** Message number #1172 */
    public static final ArgumentlessMessageId CDPMA1172E_RSCON_FC_CANT_CHANGE_TO_SQL_MODE_MULTIPLE_DBS = new ArgumentlessMessageId(1172, ERROR);
    
    /** Message number #1173 */
    public static final ArgumentlessMessageId CDPMA1173E_RSCON_FC_CONSTRAINT_CANNOT_CHANGE_RETENTION_TIME = new ArgumentlessMessageId(1173, ERROR);
    
    /** Message number #1174 */
    public static final ArgumentlessMessageId CDPMA1174E_RSCON_FC_CONSTRAINT_SAMPLING_INTERVAL_INCORRECT = new ArgumentlessMessageId(1174, ERROR);
            
    //====================================================================
    // API messages
    /** Message number #5100 */
    public static final OneArgumentMessageId RSACC_PEEXCP_DBNANE_NO_VALID = new OneArgumentMessageId(5100,ERROR); 
    
    /** Message number #5101 */
    public static final ArgumentlessMessageId RSACC_UNABLE_CREATE_METRIC_RESULT = new ArgumentlessMessageId(5101,ERROR);
    
    /** Message number #5102 */
    public static final OneArgumentMessageId RSACC_UNABLE_CREATE_HISTOGRAM_BIN_SIZE = new OneArgumentMessageId(5102,ERROR);
    
    /** Message number #5104 */
    public static final ArgumentlessMessageId RSACC_UNABLE_LOAD_DATABASES = new ArgumentlessMessageId(5104,ERROR);
    
    /** Message number #5105 */
    public static final OneArgumentMessageId RSACC_UNABLE_LOAD_DATABASE = new OneArgumentMessageId(5105,ERROR);
    
    /** Message number #5106 */
    public static final ArgumentlessMessageId RSACC_UNABLE_CONNECT_REPOSITORY = new ArgumentlessMessageId(5106,ERROR);
    
    /** Message number #5107 */
    public static final ArgumentlessMessageId RSACC_UNABLE_LOAD_PARTITIONS= new ArgumentlessMessageId(5107,ERROR);
    
    /** Message number #5109 */
    public static final OneArgumentMessageId RSACC_FILTERED_DATABASE_NOT_MANAGED = new OneArgumentMessageId(5109,ERROR);
    
    /** Message number #5110 */
    public final static ArgumentlessMessageId RSACC_UNABLE_TO_CAPTURE=new ArgumentlessMessageId(5110, ERROR);
    
    /** Message number #5111 */
    public static final ArgumentlessMessageId RSACC_REMJOB_ADDJOB_SQL_ERROR  = new ArgumentlessMessageId(5111,ERROR);
    
    /** Message number #5112 */
    public static final ArgumentlessMessageId RSACC_REMJOB_DELJOB_SQL_ERROR  = new ArgumentlessMessageId(5112,ERROR);
    
    /** Message number #5113 */
    public static final TwoArgumentsMessageId RSACC_REMJOB_JOBSTT_UNKNOWN_STATUS = new TwoArgumentsMessageId(5113,ERROR);
    
    /** Message number #5114 */
    public static final ArgumentlessMessageId RSACC_REMJOB_JOBSTT_SQL_ERROR = new ArgumentlessMessageId(5114,ERROR);
    
    /** Message number #5116 */
    public static final ArgumentlessMessageId RSACC_PUREQUERY_UNABLE_TO_RETRIEVE = new ArgumentlessMessageId(5116,ERROR);
    
    /** Message number #5117 */
    public static final ArgumentlessMessageId RSACC_ALERT_UNABLE_TO_RETRIEVE = new ArgumentlessMessageId(5117,ERROR);

    /** Message number #5118 */
    public static final ArgumentlessMessageId RSACC_CANNOT_LOAD_HISTORY_TABLE_OF_CONTENTS = new ArgumentlessMessageId(5118,ERROR);
    
    /** Message number #5119 */
    public static final OneArgumentMessageId  RSACC_TIMEZONE_UNABLE_TO_RETRIEVE = new OneArgumentMessageId(5119,ERROR);
    
    /** Message number #5120 */
    public static final OneArgumentMessageId RSACC_CANNOT_LOAD_END_TO_END_DATA = new OneArgumentMessageId(5120,ERROR);
    
    /** Message number #5122 */
    public static final ArgumentlessMessageId RSACC_ALERT_UNABLE_TO_UPDATE= new ArgumentlessMessageId(5122,ERROR);
    
    /** Message number #5124 */
    public static final OneArgumentMessageId RSACC_SERVER_NOT_RUNNING = new OneArgumentMessageId(5124,ERROR);
 
    /** Message number #5125 */
    public static final OneArgumentMessageId RSACC_REMJOB_EXECUTION_FAILED_INTERNAL_ERROR_CDPMA5125E = new OneArgumentMessageId(5125,ERROR); 
    
    /** Message number #5126 */
    public static final ArgumentlessMessageId RSACC_REMJOB_ACTIVITY_CAN_NOT_BE_CANCELED_CDPMA5126E = new ArgumentlessMessageId(5126,ERROR); 
    
    //============================================================================
    //  Message ID types by number of message arguments:
    //============================================================================
    
    public static class ArgumentlessMessageId extends RSApiMessageId {
        /**
         * Marks ids whose message takes no arguments. The subclass adds no state and leaves the
         * range check, duplicate check and registration to the base constructor.
         */
        public ArgumentlessMessageId(int _uniqueMsgId, ExceptionType exceptionType) {
            super(_uniqueMsgId, exceptionType);
        }
    }

    /**
     * Marks ids whose message takes exactly one argument. RSConfigException accepts this type only
     * in the constructors that take a single arg, so the compiler ties the argument count to the
     * id.
     */
    public static class OneArgumentMessageId extends RSApiMessageId {
        public OneArgumentMessageId(int _uniqueMsgId, ExceptionType exceptionType) {
            super(_uniqueMsgId, exceptionType);
        }
    }

    /**
     * Marks ids whose message takes two arguments. It pairs with the arg1, arg2 constructors of
     * RSConfigException.
     */
    public static class TwoArgumentsMessageId extends RSApiMessageId {
        public TwoArgumentsMessageId(int _uniqueMsgId, ExceptionType exceptionType) {
            super(_uniqueMsgId, exceptionType);
        }
    }

    /**
     * Marks ids whose message takes three arguments. It pairs with the three-argument constructors
     * of RSConfigException.
     */
    public static class ThreeArgumentsMessageId extends RSApiMessageId {
        public ThreeArgumentsMessageId(int _uniqueMsgId, ExceptionType exceptionType) {
            super(_uniqueMsgId, exceptionType);
        }
    }

    /**
     * Marks ids whose message takes four arguments. It is the widest arity defined here, used for
     * example by id 1106.
     */
    public static class FourArgumentsMessageId extends RSApiMessageId {
        public FourArgumentsMessageId(int _uniqueMsgId, ExceptionType exceptionType) {
            super(_uniqueMsgId, exceptionType);
        }
    }

    /**
     * Returns the severity given at construction. It is ERROR for every constant defined in this
     * class.
     */
    public ExceptionType getExceptionType() {
        return exceptionType;
    }
}
