package com.ibm.datatools.aqt.martmodel.trace;

import com.ibm.datatools.aqt.martmodel.utilities.sp.AbstractStoredProcUtilities;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Defines the filter used to find the SP trace cfg files corresponding to the given
 * catalog ID.
 */
public class SpTraceFilenameFilter implements FilenameFilter {

    private final String mPrefix;

    /**
     * constructor
     */
    public SpTraceFilenameFilter() {
        this(null, null);
    }

    /**
     * constructor
     * @param iCatId the catalog ID
     * @param martName the Mart name
     */
    public SpTraceFilenameFilter(String iCatId, String martName) {
        // Without a catalog ID every trace file matches; with a catalog but no mart name, all
        // marts of that catalog match.
        if (iCatId == null || iCatId.length() <= 0) {
            mPrefix = AbstractStoredProcUtilities.SP_TRACE_FILE_NAME_PREFIX;
        } else {
            final StringBuilder sb =
                    new StringBuilder(AbstractStoredProcUtilities.SP_TRACE_FILE_NAME_PREFIX);
            sb.append(iCatId).append('-');
            // As this is a prefix match, a mart name also matches any longer name starting with
            // it.
            if (martName != null && martName.length() > 0) {
                sb.append(martName);
            }
            mPrefix = sb.toString();
        }
    }

    @Override
    public boolean accept(File iDir, String iName) {
        // Both the fixed suffix and the computed prefix must match; the directory is not checked.
        if (iName.endsWith(AbstractStoredProcUtilities.SP_TRACE_FILE_NAME_SUFFIX)
                && iName.startsWith(mPrefix)) {
            return true;
        }
        return false;
    }
}
