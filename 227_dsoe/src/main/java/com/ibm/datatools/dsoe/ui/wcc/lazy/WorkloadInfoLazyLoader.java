/*
 * Reads a Workload's query count into the given LazyWorkloadInfo through setStmtNo, which also
 * marks the count as updated.
 */
package com.ibm.datatools.dsoe.ui.wcc.lazy;

import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

public class WorkloadInfoLazyLoader implements ILazyWorkloadInfoLoader {

	public boolean loadInfo(Object updatingObject,
			LazyWorkloadInfo lazyWorkloadInfo) {

		boolean isNewInfoLoad = false;

		if (updatingObject instanceof Workload) {
			Workload workload = (Workload) updatingObject;

			int stmtNo = 0;
			try {
				stmtNo = workload.getQueryCount();

				if (lazyWorkloadInfo != null) {
					lazyWorkloadInfo.setStmtNo(stmtNo);
				}

				// Set even when the info is null; stays false for a non-Workload or when the count
				// query throws.
				isNewInfoLoad = true;
			} catch (DataAccessException e) {
				e.printStackTrace();
			}
		}

		return isNewInfoLoad;
	}
}
