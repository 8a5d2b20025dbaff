package com.ibm.datatools.dsoe.wia.workload;

import com.ibm.datatools.dsoe.wcc.Workload;

/**
 * A workload made up for one statement's analysis, with no name or count of its own in the
 * workload tables: the index advisor reports a missing explain for it without workload details.
 */
public abstract class DummyWorkload implements Workload
{
}
