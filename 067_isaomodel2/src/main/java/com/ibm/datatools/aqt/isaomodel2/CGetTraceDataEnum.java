/*
 * Defines the fixed set of trace and diagnostic data kinds as an EMF Enumerator. Each constant has
 * an int value, a name and a literal, and the static get and getByName methods map any of the
 * three back to a constant. Each constant also has a UI label and a default flag, both worked out
 * by a switch on first request and then stored in per-constant fields. The int constants,
 * VALUES_ARRAY, get(int), initLabel and initIsDefault all list the same twenty constants, so they
 * must be kept in step when one is added.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CGetTraceDataEnum implements Enumerator {
    
    /**
     * The constructor arguments are value, name and literal. Values run from 0 to 19 in
     * declaration order and must equal the matching _VALUE constant below, because get(int)
     * switches on those constants.
     */
    CATALOG(0, "CATALOG", "CATALOG"), 
    TRACE(1, "TRACE", "TRACE"), 
    PLANS(2, "PLANS", "PLANS"), 
    COREDUMPS(3, "COREDUMPS", "COREDUMPS"), 
    NZCOREDUMPS(4, "NZCOREDUMPS", "NZCOREDUMPS"), 
    LOGHISTORY(5, "LOGHISTORY", "LOGHISTORY"), 
    /**
     * This is the only constant whose literal differs from its name. get("NZDIAGNOSTICS_DETAILS")
     * and getByName("NZDIAGNOSTICSDETAILS") both find it, but get("NZDIAGNOSTICSDETAILS") returns
     * null.
     */
    NZDIAGNOSTICSDETAILS(6, "NZDIAGNOSTICSDETAILS", "NZDIAGNOSTICS_DETAILS"), 
    NZLOGCOLLECTOR(7, "NZLOGCOLLECTOR", "NZLOGCOLLECTOR"), 
    NETWORKENCRYPTION(8, "NETWORKENCRYPTION", "NETWORKENCRYPTION"), 
    ALL(9, "ALL", "ALL"), 
    ACCELERATOR(10, "ACCELERATOR", "ACCELERATOR"), 
    APPLIANCE(11, "APPLIANCE", "APPLIANCE"),
    SYSTEMUTILIZATION(12, "SYSTEMUTILIZATION", "SYSTEMUTILIZATION"), 
    SYSTEMUTILIZATIONHISTORY(13, "SYSTEMUTILIZATIONHISTORY", "SYSTEMUTILIZATIONHISTORY"),
    TASKMANAGER(14, "TASKMANAGER", "TASKMANAGER"),
    TASKMANAGERHISTORY(15, "TASKMANAGERHISTORY", "TASKMANAGERHISTORY"),
    REPLICATION(16, "REPLICATION", "REPLICATION"),
    REPLICATIONHISTORY(17, "REPLICATIONHISTORY", "REPLICATIONHISTORY"),
    DATAUSAGE(18, "DATAUSAGE", "DATAUSAGE"),
    CURRENTTASKS(19, "CURRENTTASKS", "CURRENTTASKS");
    
    /**
     * These are compile-time copies of each constant's value, so they can serve as switch case
     * labels, which getValue() cannot.
     */
    public static final int CATALOG_VALUE = 0;
    public static final int TRACE_VALUE = 1;
    public static final int PLANS_VALUE = 2;
    public static final int COREDUMPS_VALUE = 3;
    public static final int NZCOREDUMPS_VALUE = 4;
    public static final int LOGHISTORY_VALUE = 5;
    public static final int NZDIAGNOSTICSDETAILS_VALUE = 6;
    public static final int NZLOGCOLLECTOR_VALUE = 7;
    public static final int NETWORKENCRYPTION_VALUE = 8;
    public static final int ALL_VALUE = 9;
    public static final int ACCELERATOR_VALUE = 10;
    public static final int APPLIANCE_VALUE = 11;
    public static final int SYSTEMUTILIZATION_VALUE = 12;
    public static final int SYSTEMUTILIZATIONHISTORY_VALUE = 13;
    public static final int TASKMANAGER_VALUE = 14;
    public static final int TASKMANAGERHISTORY_VALUE = 15;
    public static final int REPLICATION_VALUE = 16;
    public static final int REPLICATIONHISTORY_VALUE = 17;
    public static final int DATAUSAGE_VALUE = 18;
    public static final int CURRENTTASKS_VALUE = 19;
    
    /**
     * The array is ordered by value, so index i holds the constant with value i. get and getByName
     * scan it in this order and return the first match.
     */
    private static final CGetTraceDataEnum[] VALUES_ARRAY = new CGetTraceDataEnum[]{ 
    	CATALOG, 
    	TRACE, 
    	PLANS, 
    	COREDUMPS, 
    	NZCOREDUMPS, 
    	LOGHISTORY, 
    	NZDIAGNOSTICSDETAILS, 
    	NZLOGCOLLECTOR, 
    	NETWORKENCRYPTION, 
    	ALL,
    	ACCELERATOR, 
    	APPLIANCE, 
    	SYSTEMUTILIZATION,
    	SYSTEMUTILIZATIONHISTORY,
    	TASKMANAGER,
    	TASKMANAGERHISTORY,
    	REPLICATION,
    	REPLICATIONHISTORY,
    	DATAUSAGE,
    	CURRENTTASKS
    };
    
    /**
     * This is a read-only view over VALUES_ARRAY: add or set on it throws
     * UnsupportedOperationException, so the array cannot be changed through it.
     */
    public static final List<CGetTraceDataEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches against toString(), which returns the literal, by a linear scan. A null or unknown
     * literal returns null rather than throwing, because equals(null) is false.
     */
    public static CGetTraceDataEnum get(String literal) {
        for ( int i = 0; i < VALUES_ARRAY.length; i++){
        	CGetTraceDataEnum cgtde = VALUES_ARRAY[i];
        	if (cgtde.toString().equals(literal)){
        		return cgtde;
        	}
        }
        return null;
    }

    /**
     * Does the same scan as get(String) but compares getName(). Its result differs only for
     * NZDIAGNOSTICSDETAILS, and a null or unknown name returns null.
     */
    public static CGetTraceDataEnum getByName(String name) {
        for ( int i = 0; i < VALUES_ARRAY.length; i++){
        	CGetTraceDataEnum cgtde = VALUES_ARRAY[i];
        	if (cgtde.getName().equals(name)){
        		return cgtde;
        	}
        }
        return null;
    }

    /**
     * Maps an int value back to its constant; for example, 13 gives SYSTEMUTILIZATIONHISTORY.
     */
    public static CGetTraceDataEnum get(int value) {
        switch (value) {
        case CATALOG_VALUE:
        	return CATALOG;
        case TRACE_VALUE:
        	return TRACE;
        case PLANS_VALUE:
        	return PLANS;
        case COREDUMPS_VALUE:
        	return COREDUMPS;
        case NZCOREDUMPS_VALUE:
        	return NZCOREDUMPS;
        case LOGHISTORY_VALUE:
        	return LOGHISTORY;
        case NZDIAGNOSTICSDETAILS_VALUE:
        	return NZDIAGNOSTICSDETAILS;
        case NZLOGCOLLECTOR_VALUE:
        	return NZLOGCOLLECTOR;
        case NETWORKENCRYPTION_VALUE:
        	return NETWORKENCRYPTION;
        case ALL_VALUE:
        	return ALL;
        case ACCELERATOR_VALUE:
        	return ACCELERATOR;
        case APPLIANCE_VALUE:
        	return APPLIANCE;
        case SYSTEMUTILIZATION_VALUE:
        	return SYSTEMUTILIZATION;
        case SYSTEMUTILIZATIONHISTORY_VALUE:
        	return SYSTEMUTILIZATIONHISTORY;
        case TASKMANAGER_VALUE:
        	return TASKMANAGER;
        case TASKMANAGERHISTORY_VALUE:
        	return TASKMANAGERHISTORY;
        case REPLICATION_VALUE:
        	return REPLICATION;
        case REPLICATIONHISTORY_VALUE:
        	return REPLICATIONHISTORY;
        case DATAUSAGE_VALUE:
        	return DATAUSAGE;
        case CURRENTTASKS_VALUE:
        	return CURRENTTASKS;
        }
        // Any value outside 0 to 19, such as -1 or 20, falls through to null, so callers must
        // check the result.
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;
    /**
     * Holds the cached label for getLabel; null means it has not been worked out yet.
     */
    private String mLabel;
    /**
     * Boxed so that null can mean not yet worked out, since a primitive boolean would start as
     * false and look like a real answer.
     */
    private Boolean mIsDefault;

    private CGetTraceDataEnum(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }
    
    /**
     * Resolves the label. The first twelve constants take a localized string from Messages, and
     * the rest return fixed strings marked NON-NLS, so those are not translated.
     */
    private String initLabel() {
    	switch (this) {
    	case CATALOG:       		return Messages.CGetTraceDataEnum_Catalog_dump;
    	case TRACE:        		return Messages.CGetTraceDataEnum_Traces;
    	case PLANS:      		return Messages.CGetTraceDataEnum_Plans;
        case COREDUMPS:    		return Messages.CGetTraceDataEnum_Core_dumps;
        case NZCOREDUMPS:      	return Messages.CGetTraceDataEnum_Netezza_core_dumps;
        case LOGHISTORY:   		return Messages.CGetTraceDataEnum_Log_history;
        case NZDIAGNOSTICSDETAILS: return Messages.CGetTraceDataEnum_Detailed_Netezza_diagnostics;
        case NZLOGCOLLECTOR: 	return Messages.CGetTraceDataEnum_nzlogcollector;
        case NETWORKENCRYPTION: return Messages.CGetTraceDataEnum_NetworkEncryption;
        case ALL:          		return Messages.CGetTraceDataEnum_All;
        case ACCELERATOR:		return Messages.CGetTraceDataEnum_Accelerator;
        case APPLIANCE: 		return Messages.CGetTraceDataEnum_Appliance;
        case SYSTEMUTILIZATION:
        	return "systemutilization"; //$NON-NLS-1$
        case SYSTEMUTILIZATIONHISTORY:
        	return "SYSTEMUTILIZATIONHISTORY"; //$NON-NLS-1$
        case TASKMANAGER:
        	return "TASKMANAGER"; //$NON-NLS-1$
        case TASKMANAGERHISTORY:
        	return "TASKMANAGERHISTORY"; //$NON-NLS-1$
        case REPLICATION:
        	return "REPLICATION"; //$NON-NLS-1$
        case REPLICATIONHISTORY:
        	return "REPLICATIONHISTORY"; //$NON-NLS-1$
        case DATAUSAGE:
        	return "DATAUSAGE"; //$NON-NLS-1$
        case CURRENTTASKS:
        	return "CURRENTTASKS"; //$NON-NLS-1$
    	}
    	// Reached only if a constant has no case above; the switch has no default, so the method
    	// needs a statement here to compile.
    	throw new UnknownValueException(this);
    }
    
    /**
     * Four constants count as default: CATALOG, TRACE, PLANS and ACCELERATOR. Every other constant
     * returns false.
     */
    private boolean initIsDefault() {
    	switch (this) {
    	case CATALOG:       		return true;
    	case TRACE:        		return true;
    	case PLANS:      		return true;
        case COREDUMPS:    		return false;
        case NZCOREDUMPS:      	return false;
        case LOGHISTORY:   		return false;
        case NZDIAGNOSTICSDETAILS: return false;
        case NZLOGCOLLECTOR: 	return false;
        case NETWORKENCRYPTION: return false;
        case ALL:          		return false;
        case ACCELERATOR:		return true;
        case APPLIANCE: 		return false;
        case SYSTEMUTILIZATION:		return false;
        case SYSTEMUTILIZATIONHISTORY:		return false;
        case TASKMANAGER:		return false;
        case TASKMANAGERHISTORY:		return false;
        case REPLICATION:		return false;
        case REPLICATIONHISTORY:		return false;
        case DATAUSAGE:		return false;
        case CURRENTTASKS:		return false;  
    	}
    	throw new UnknownValueException(this);
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal rather than the Java constant name, so string concatenation shows
     * NZDIAGNOSTICS_DETAILS for NZDIAGNOSTICSDETAILS. get(String) depends on this.
     */
    @Override
    public String toString() {
        return literal;
    }


    /**
     * @return
     * <!-- begin-user-doc -->
     * The label that serves as title for UI controls that show information regarding this enum.
     * <!-- end-user-doc -->
     */
    public String getLabel() {
        // Worked out on the first call and stored; later calls return the stored string without
        // running the switch.
        if (mLabel == null) {
            mLabel = initLabel();
        }
        return mLabel;
    }

    
    /**
     * @return
     * <!-- begin-user-doc -->
     * Whether this type of raw object is default.
     * <!-- end-user-doc -->
     */
    public boolean isDefault() {
    	// Follows the same lazy pattern as getLabel, and the stored Boolean is unboxed on return.
    	if (mIsDefault == null) {
    		mIsDefault = initIsDefault();
    	}
    	return mIsDefault;
    }

    /**
     * @param cgtdes
     * @return
     * <!-- begin-user-doc -->
     * Determines whether the current instance is one of the passed values.
     * <!-- end-user-doc -->
     */
    public boolean isIn(CGetTraceDataEnum... cgtdes) {
    	// Compares by identity, which is exact for enum constants. For example,
    	// TRACE.isIn(CATALOG, TRACE) is true, a call with no arguments is false, and a null array
    	// argument throws NullPointerException in the for-each.
    	for (CGetTraceDataEnum cgtde:cgtdes){
    		if (this==cgtde) return true;
    	}
    	return false;
    }
}
