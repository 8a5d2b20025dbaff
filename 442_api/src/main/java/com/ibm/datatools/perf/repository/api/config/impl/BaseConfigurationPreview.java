/*
 * Holds one flag, whether extended insight data is collected. It stays false until set, and
 * toString renders it as a name=value line.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.IBaseConfigurationPreview;
import com.ibm.db2pm.common.pdb.PDBConstants;

public class BaseConfigurationPreview implements IBaseConfigurationPreview {

    private boolean isExtendedInsightDataCollected = false;

    @Override
    public boolean isExtendedInsightDataCollected() {
        return isExtendedInsightDataCollected;
    }

    public void setExtendedInsightDataCollected(boolean isExtendedInsightDataCollected) {
        this.isExtendedInsightDataCollected = isExtendedInsightDataCollected;
    }

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        // Ends with PDBConstants.NEWLINE, so a subclass can append its own lines directly after
        // it.
        result.append("isExtendedInsightDataCollected=" + isExtendedInsightDataCollected + PDBConstants.NEWLINE);
        return result.toString();
    }
	
}
