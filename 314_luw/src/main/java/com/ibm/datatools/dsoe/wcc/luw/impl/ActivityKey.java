package com.ibm.datatools.dsoe.wcc.luw.impl;

/**
 * The key of one activity an activity event monitor captured: its application, unit of work and
 * activity ids and the event monitor's name (what the explain of captured activities is asked for).
 */
public class ActivityKey
{
    private final String appl_id;

    private final String uow_id;

    private final String activity_id;

    private final String activity_evmon_name;

    public ActivityKey(String appl_id, String uow_id, String activity_id, String activity_evmon_name)
    {
        this.appl_id = appl_id;
        this.uow_id = uow_id;
        this.activity_id = activity_id;
        this.activity_evmon_name = activity_evmon_name;
    }

    public String getAppl_id()
    {
        return appl_id;
    }

    public String getUow_id()
    {
        return uow_id;
    }

    public String getActivity_id()
    {
        return activity_id;
    }

    public String getActivity_evmon_name()
    {
        return activity_evmon_name;
    }
}
