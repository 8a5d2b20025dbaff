package com.ibm.datatools.dsoe.ss.zos;

/**
 * Holds one view's creator, name and generated DDL, plus a processed flag the caller uses for its
 * own tracking.
 */
class View implements DB2DataObject {
    private String viewName;

    private String viewCreator;

    private String viewDDLStr;

    private boolean processed;

    /**
     * @param viewCreator,the creator of the view
     * @param viewName,the view name
     */
    View(String viewCreator, String viewName) {
        // Both names are trimmed, so null arguments throw here; padded catalog values become
        // usable in quoted identifiers.
        this.viewCreator = viewCreator.trim();
        this.viewName = viewName.trim();
        // Every view starts unprocessed; only setProcessed changes that.
        this.processed = false;

    }

    /**
     * @return Returns the viewDDLStr.
     */
    String getViewDDLStr() {
        return viewDDLStr;
    }

    /**
     * @param viewDDLStr The viewDDLStr to set.
     */
    void setViewDDLStr(String viewDDLStr) {
        this.viewDDLStr = viewDDLStr;

    }

    /**
     * @return Returns the viewCreator.
     */
    String getViewCreator() {
        return viewCreator;
    }

    /**
     * @return Returns the viewName.
     */
    String getViewName() {
        return viewName;
    }

    /**
     * @return Returns the processed.
     */
    boolean isProcessed() {
        return processed;
    }

    /**
     * @param processed The processed to set.
     */
    void setProcessed(boolean processed) {
        this.processed = processed;
    }

}
