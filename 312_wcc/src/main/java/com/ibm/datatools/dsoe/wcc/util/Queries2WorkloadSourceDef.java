package com.ibm.datatools.dsoe.wcc.util;

// the source definitions of 227_dsoe's capture wizard (ui.wf.capture.Queries2WorkloadSourceDef), in the package
// its callers name, with the source kinds and saved filter name the control centers read

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.List;
import java.util.Properties;

/**
 * Describes one workload source: its kind, the filter conditions and any SQL statements. The lists
 * are held as given, so later changes to them show through the getters.
 */
public class Queries2WorkloadSourceDef {

    private java.util.List<Condition> conditions;
    private SourceType type;
    private java.util.List<SQL> sqls;
    private Properties srcProps;
    private String filterName;

    public enum SourceType {
        FILE, CACHE, PLAN, PACKAGE, QMF, QMF_HPO, QUERYMONITORSTATICSQL, QUERYMONITORDYNAMICSQL, APPLSRC, OTHER,
        STAGINGTABLE_ZOS, WORKLOAD, INPUT,
        LUWPACKAGECACHE, LUWPACKAGECACHE4v95, LUWEXPLAINTABLE, EVENTMONITORTABLE, EVENTMONITORTABLEV95, LUWPACKAGE,
        LUWSQLPROC, STAGINGTABLE;
    }

    /**
     * Any argument may be null; nothing is checked here. srcProps starts null until setSrcProps is
     * called.
     */
    public Queries2WorkloadSourceDef(SourceType type, java.util.List<Condition> conditions,
            java.util.List<SQL> sqls) {
        this.type = type;
        this.conditions = conditions;
        this.sqls = sqls;
    }

    /**
     * A source chosen by a saved filter: its conditions are the filter's, named by filterName.
     */
    public Queries2WorkloadSourceDef(SourceType type, java.util.List<Condition> conditions,
            java.util.List<SQL> sqls, String filterName) {
        this(type, conditions, sqls);
        this.filterName = filterName;
    }

    /**
     * @return the name of the saved filter the source was chosen by, or null
     */
    public String getFilterName() {
        return filterName;
    }

    public java.util.List<Condition> getConditions() {
        return conditions;
    }

    public SourceType getType() {
        return type;
    }

    public List<SQL> getSqls() {
        return sqls;
    }

    /**
     * @return the srcProps
     */
    public Properties getSrcProps() {
        return srcProps;
    }

    /**
     * @param srcProps
     *            the srcProps to set
     */
    public void setSrcProps(Properties srcProps) {
        this.srcProps = srcProps;
    }

}
