package com.ibm.datatools.visualexplain.oracle.impl.apg;

import com.ibm.datatools.visualexplain.oracle.OracleVELogTracer;

import java.util.Vector;

/**
 * Descriptor content holding the sections and views of an access plan graph.
 */
class OracleDescContent extends OracleDescBase {
    /**
     * Used as the class name in trace output.
     */
    private static final String className = OracleDescContent.class.getName();

    /**
     * constructor
     */
    OracleDescContent(String descName, OracleInputConst inputConst) {
        this.descName = descName;
        this.inputConst = inputConst;
    }

    /**
     * Get the view vector.
     */
    Vector<OracleDescView> getViewVec() {
        return viewVec;
    }

    /**
     * Get the section vector.
     */
    Vector<OracleDescSection> getSectionVec() {
        return sectionVec;
    }

    /**
     * add the OracleDescSection in a vector for current OracleDescContent
     */
    void addSection(OracleDescSection section) {
        sectionVec.add(section);
    }

    /**
     * add a OracleDescView into a vector for current OracleDescContent
     */
    void addView(OracleDescView view) {
        viewVec.add(view);
    }

    /**
     * get the DescSection from this vector according to the source name
     * parameter
     */
    OracleDescSection getSectionBySource(String sourceName) {
        // Linear search that returns the first matching section. If none matches it traces and
        // returns null. Each section's source name must be non-null.
        String methodName = "getSectionBySource(String sourceName)";
        for (int i = 0; i < sectionVec.size(); i++) {
            OracleDescSection section = sectionVec.elementAt(i);
            if (section.getSourceName().equals(sourceName)) {
                return section;
            }
        }
        OracleVELogTracer.traceOnly(className, methodName, "can not getSectionBySource " + sourceName);
        return null;
    }

    /**
     * check whether this content has been referred
     */
    boolean isreferred() {
        return referred;
    }

    /**
     * mark this content as referred and assign new IDs to its views
     */
    void setReferred() {
        // Only the first call numbers the views, from the counter shared through inputConst. With
        // the counter at 4 and three views, the views get 5, 6 and 7 and the counter ends at 7.
        // Later calls keep those IDs.
        if (!referred) {
            for (int i = 0; i < viewVec.size(); i++) {
                OracleDescView view = viewVec.elementAt(i);
                view.setViewID(++inputConst.descContentMap.viewIDCount);
            }
            referred = true;
        }
    }

    /**
     * prints for testing
     */
    void print() {
        for (int i = 0; i < sectionVec.size(); i++) {
            sectionVec.elementAt(i).print();
        }

        for (int j = 0; j < viewVec.size(); j++) {
            viewVec.elementAt(j).print();
        }
    }

    /**
     * clean the allocated resource and information
     */
    void clean() {
        // Clean nulls both vectors, so a second call returns here. After that, the getters return
        // null and add or lookup calls throw.
        if (sectionVec == null)
            return;
        descName = null;
        for (int i = 0; i < sectionVec.size(); i++) {
            sectionVec.elementAt(i).clean();
        }
        for (int i = 0; i < viewVec.size(); i++) {
            viewVec.elementAt(i).clean();
        }
        sectionVec = null;
        viewVec = null;
    }

    private String descName = new String();

    /**
     * vector holds descriptors for OracleDescSection in this OracleDescContent.
     */
    private Vector<OracleDescSection> sectionVec = new Vector<OracleDescSection>();

    /**
     * vector holds descriptors for view in this OracleDescContent.
     */
    private Vector<OracleDescView> viewVec = new Vector<OracleDescView>();

    /**
     * the flag marked whether this descriptor has been referred.
     */
    private boolean referred = false;

    /**
     * Shared holder of the view ID counter used by setReferred.
     */
    private OracleInputConst inputConst;
}
