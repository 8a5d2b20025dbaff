/*
 * Saves captured statements as a workload. It splits them into package-sourced and cache-sourced
 * groups, wraps each non-empty group in a source definition, and runs SaveWorkload on the UI
 * thread. It then returns the file name SaveWorkload reports.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

public class OPMSaveWorkloadManager
{

	public static String saveWorkloadXML(List<SQL> sqls,Connection conn)
	{

		List<SQL> fromPackage = new ArrayList<SQL>();

		List<SQL> fromCache = new ArrayList<SQL>();

		// statements with a package name come from a package, the rest from the cache
		for (SQL q : sqls)
		{
			// A null or empty NAME attribute sends the statement to the cache group; e.g. NAME ""
			// goes to fromCache, NAME "PKG1" to fromPackage.
			if (q.getAttr("NAME") != null && !"".equals(q.getAttr("NAME")))
				fromPackage.add(q);
			else
				fromCache.add(q);
		}

		List<Queries2WorkloadSourceDef> sets = new ArrayList<Queries2WorkloadSourceDef>();

		// Empty groups are skipped, so an empty input list produces an empty set list.
		if (fromPackage.size() > 0)
			sets.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PACKAGE, new ArrayList(), fromPackage));

		if (fromCache.size() > 0)
			sets.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.CACHE, new ArrayList(), fromCache));

		final SaveWorkload instance = new SaveWorkload(conn, sets, null);

		
		// syncExec waits until instance.run() has finished on the UI thread, so getFileName below
		// reads the result of the completed save; called from the UI thread itself, it runs the
		// save directly.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				instance.run();
			}
		});
		

		return instance.getFileName();
	}
}
