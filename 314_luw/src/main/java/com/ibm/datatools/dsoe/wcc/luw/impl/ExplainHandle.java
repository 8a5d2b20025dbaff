/*
 * Holds the seven text values that identify one explained statement, all fixed at construction. It
 * only stores and returns them, with no checks, so null or empty values pass through unchanged.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

/**
 * The handle of one explained statement in the explain tables: the explain requester and time, the
 * source (package) name, schema and version, and the statement's and section's numbers.
 */
public class ExplainHandle
{
    private final String explain_requester;

    /**
     * The explain time is kept as text, not converted to a timestamp, and is returned exactly as
     * given.
     */
    private final String explain_time;

    private final String package_name;

    private final String package_schema;

    private final String package_version;

    /**
     * The statement and section numbers are strings too, so no numeric range is checked.
     */
    private final String stmtno;

    private final String sectno;

    /**
     * All seven parameters are String, so the compiler does not catch arguments passed in the
     * wrong order.
     */
    public ExplainHandle(String explain_requester, String explain_time, String package_name,
        String package_schema, String package_version, String stmtno, String sectno)
    {
        this.explain_requester = explain_requester;
        this.explain_time = explain_time;
        this.package_name = package_name;
        this.package_schema = package_schema;
        this.package_version = package_version;
        this.stmtno = stmtno;
        this.sectno = sectno;
    }

    public String getExplain_requester()
    {
        return explain_requester;
    }

    public String getExplain_time()
    {
        return explain_time;
    }

    public String getPackage_name()
    {
        return package_name;
    }

    public String getPackage_schema()
    {
        return package_schema;
    }

    public String getPackage_version()
    {
        return package_version;
    }

    public String getStmtno()
    {
        return stmtno;
    }

    public String getSectno()
    {
        return sectno;
    }
}
