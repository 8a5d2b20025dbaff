/*
 * Holds the column pairs of one data preservation mapping as a plain ArrayList, together with a
 * flag for whether the user edited it and separate lists of errors and warnings found while
 * checking it. The flag and both lists start unset (false and null) and are filled only through
 * their setters. toString renders all three parts on one line.
 */
package com.ibm.datatools.ddl.service.dp.internal.core;

import java.util.ArrayList;
import java.util.List;

public class ColumnMappingList extends ArrayList<ColumnMapping> {
       
    private static final String WARNINGS = " WARNINGS: "; //$NON-NLS-1$
    private static final String ERRORS = " ERRORS: "; //$NON-NLS-1$
    
    private static final long serialVersionUID = -8562954389629779381L;
    /**
     * Defaults to false, so a new list reports UNCHANGED until setChangedByUser(true) is called.
     */
    private boolean isChangedByUser;
    /**
     * Stays null until setErrors is called. The setter stores the caller's list reference, so
     * later changes to that list show up here.
     */
    private List<DataPreservationProblem> errors;
    private List<DataPreservationProblem> warnings;

    public void setChangedByUser(boolean changedByUser){
        this.isChangedByUser=changedByUser;
    }
    
    
    public boolean isChangedByUser() {
        return isChangedByUser;
    }

    public void setErrors(List<DataPreservationProblem> errors) {
        this.errors = errors;        
    }
    
    public List<DataPreservationProblem> getErrors() {
        return errors;
    }
    
    public void setWarnings(List<DataPreservationProblem> warnings) {
        this.warnings = warnings;        
    }
    
    public List<DataPreservationProblem> getWarnings() {
        return warnings;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("["); //$NON-NLS-1$
        stringBuilder.append(this.isChangedByUser ? "CHANGED" : "UNCHANGED"); //$NON-NLS-1$ //$NON-NLS-2$
        stringBuilder.append(" ["); //$NON-NLS-1$
        // Suppresses the separator before the first item only. The same flag is reset before each
        // problem list so that each list starts without a leading comma.
        boolean needsComma = false;
        for (ColumnMapping columnMapping : this) {
            if (needsComma) {
                stringBuilder.append(", "); //$NON-NLS-1$
            } else {
                needsComma = true;
            }
            stringBuilder.append("( "); //$NON-NLS-1$
            stringBuilder.append(columnMapping.getExportColumn() == null ? "null" : columnMapping.getExportColumn().getName()); //$NON-NLS-1$
            stringBuilder.append(", "); //$NON-NLS-1$
            stringBuilder.append(columnMapping.getImportColumn() == null ? "null" : columnMapping.getImportColumn().getName()); //$NON-NLS-1$
            stringBuilder.append(" )"); //$NON-NLS-1$
        }
        stringBuilder.append("]"); //$NON-NLS-1$
        // A null or empty list adds nothing, not even the ERRORS label.
        if ((this.errors != null) && ! this.errors.isEmpty()) {
            stringBuilder.append(ERRORS);
            needsComma = false;
            for (DataPreservationProblem error : this.errors) {
                if (needsComma) {
                    stringBuilder.append(", "); //$NON-NLS-1$
                } else {
                    needsComma = true;
                }
                // Only the problem type is printed; messages and columns are left out.
                stringBuilder.append(error.getProblemType());
            }
        }
        if ((this.warnings != null) && ! this.warnings.isEmpty()) {
            stringBuilder.append(WARNINGS);
            needsComma = false;
            for (DataPreservationProblem warning : this.warnings) {
                if (needsComma) {
                    stringBuilder.append(", "); //$NON-NLS-1$
                } else {
                    needsComma = true;
                }
                stringBuilder.append(warning.getProblemType());
            }
        }
        stringBuilder.append("]"); //$NON-NLS-1$
        return stringBuilder.toString();
    }

    public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$
    
}
