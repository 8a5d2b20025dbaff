/*
 * Holds the entry, message, optional column and type string given at construction, none of which
 * can change afterwards. Equality and hashing use all four fields, so problems built from equal
 * parts match each other in sets and maps. ColumnMappingList prints only the type of each problem.
 */
package com.ibm.datatools.ddl.service.dp.internal.core;

import com.ibm.db.models.db2.luw.LUWColumn;

/**
 * This class represents a problem encountered during the check for data preservation of the deployment of a single data preservation entry.
 *
 */
public class DataPreservationProblem {
    
    /**
     * These are type strings for the problemType argument. The constructor does not check that a
     * value is one of them, so any string is kept as given.
     */
    public static final String ERROR = "ERROR"; //$NON-NLS-1$
    public static final String COLUMN_MISMATCH_ERROR = "COLUMN_MISMATCH_ERROR"; //$NON-NLS-1$
    public static final String COLUMN_VALUE_ERROR = "COLUMN_VALUE_ERROR"; //$NON-NLS-1$
    public static final String IMPORT_TABLE_ERROR = "IMPORT_TABLE_ERROR"; //$NON-NLS-1$
    public static final String STRUCTURED_UDT_WARNING = "STRUCTURED_UDT_WARNING"; //$NON-NLS-1$
    public static final String PROVIDER_SELECTION_ERROR = "PROVIDER_SELECTION_ERROR"; //$NON-NLS-1$
    
    private final DataPreservationEntry dpEntry;
    private final String message;
    /**
     * Null when the three-argument constructor was used, so callers of getProblemColumn must allow
     * for null.
     */
    private final LUWColumn problemColumn;
    private final String problemType;

    public DataPreservationProblem(DataPreservationEntry dpEntry, String message, LUWColumn problemColumn, String problemType) {
        this.dpEntry = dpEntry;
        this.message = message;
        this.problemColumn = problemColumn;
        this.problemType = problemType;
    }
    
    /**
     * Leaves problemColumn null, so this problem equals another only if the other's column is also
     * null.
     */
    public DataPreservationProblem(DataPreservationEntry dpEntry, String message, String problemType) {
        this(dpEntry, message, null, problemType);
    }
    
    public DataPreservationEntry getDataPreservationEntry() {
        return this.dpEntry;
    }
    
    public String getMessage() {
        return message;
    }
    
    public LUWColumn getProblemColumn() {
        return problemColumn;
    }
    
    public String getProblemType() {
        return problemType;
    }

    public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.dpEntry == null) ? 0 : this.dpEntry.hashCode());
        result = prime * result + ((this.message == null) ? 0 : this.message.hashCode());
        result = prime * result + ((this.problemColumn == null) ? 0 : this.problemColumn.hashCode());
        result = prime * result + ((this.problemType == null) ? 0 : this.problemType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes means an instance of a subclass never equals a plain
        // DataPreservationProblem, even when all its fields are equal.
        if (getClass() != obj.getClass())
            return false;
        DataPreservationProblem other = (DataPreservationProblem) obj;
        // A field pair counts as equal when both values are null, or when equals on this side's
        // value returns true. The fields are checked in the same order as in hashCode.
        if (this.dpEntry == null) {
            if (other.dpEntry != null)
                return false;
        } else if (!this.dpEntry.equals(other.dpEntry))
            return false;
        if (this.message == null) {
            if (other.message != null)
                return false;
        } else if (!this.message.equals(other.message))
            return false;
        if (this.problemColumn == null) {
            if (other.problemColumn != null)
                return false;
        } else if (!this.problemColumn.equals(other.problemColumn))
            return false;
        if (this.problemType == null) {
            if (other.problemType != null)
                return false;
        } else if (!this.problemType.equals(other.problemType))
            return false;
        return true;
    }
    
}
