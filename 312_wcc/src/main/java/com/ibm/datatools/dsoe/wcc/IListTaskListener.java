package com.ibm.datatools.dsoe.wcc;

import java.util.List;

/**
 * Told the tasks of a workload once a listing of them has finished (the workload editors and
 * views list them in the background).
 */
public interface IListTaskListener {

	public void handleListTaskFinished(List tasks);
}
