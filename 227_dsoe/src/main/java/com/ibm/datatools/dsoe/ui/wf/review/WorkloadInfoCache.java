/*
 * Caches WorkloadInfo results per analysis type for one workload and project context. The first
 * lookup that misses loads every analysis type for the context's database family in one pass,
 * using the matching timestamps from the context. After that, misses return null until reset
 * clears the cache. setWorkloadInfo lets callers put entries directly, and the bulk load does not
 * overwrite them. Only getWorkloadInfo is synchronized.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.WAQTPrereqChecker;
import com.ibm.datatools.dsoe.wapa.impl.WorkloadAccessPathAnalysisInfoImpl;
import com.ibm.datatools.dsoe.waqt.impl.WorkloadAQTAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wda.luw.impl.WorkloadDesignAdvisorInfoLUWImpl;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoForZOSImpl;
import com.ibm.datatools.dsoe.wia.impl.WorkloadWhatIfAnalysisInfoForZOSImpl;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadIndexAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.wia.luw.impl.WorkloadWhatIfAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadStatsviewAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTCTAInfoImpl;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTCTOInfoForLUWImpl;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WorkloadWTSAAnalysisInfoImpl;

import java.util.HashMap;

public class WorkloadInfoCache
{
	/**
	 * Once true, a miss no longer triggers a load; it is set even if the load stopped early on an
	 * exception.
	 */
	private boolean isInfoLoaded = false;

	/**
	 * Values can be null when the workload returns nothing for a type; a stored null is treated as
	 * a miss.
	 */
	private HashMap<WorkloadInfoType, WorkloadInfo> WorkloadInfoMap = new HashMap<WorkloadInfoType, WorkloadInfo>();

	private Workload workload;
	private IContext ctx;

	/**
	 * Neither setter clears the cache, so entries from the earlier workload or context stay until
	 * reset is called.
	 */
	public void setWorkload(Workload workload)
	{
		this.workload = workload;
	}

	public void setContext(IContext ctx)
	{
		this.ctx = ctx;
	}

	public WorkloadInfoCache(Workload workload, IContext context)
	{
		this.workload = workload;
		this.ctx = context;
	}

	/**
	 * Example on DB2 LUW: the first call for WIA loads WSA, WIA, WTCI, WSVA, WDA, WTSA and WTCTO,
	 * then returns WIA. A later call for WQA returns null, because the LUW branch never loads WQA
	 * and the loaded flag is already set.
	 */
	public synchronized WorkloadInfo getWorkloadInfo(WorkloadInfoType type)
	{
		if (this.WorkloadInfoMap != null)
			if (this.WorkloadInfoMap.get(type) != null)
				return this.WorkloadInfoMap.get(type);

		if (!isInfoLoaded)
		{
			// Loads every type for the database family, whatever type was asked for, then reads
			// the requested one from the map.
			loadWorkloadInfo(type);
			isInfoLoaded = true;
			WorkloadInfo info = WorkloadInfoMap.get(type);
			return info;
		}

		return null;
	}

	private void loadWorkloadInfo(WorkloadInfoType type)
	{
		try
		{

			// The LUW and tutorial LUW types use the LUW implementations; z/OS and tutorial z/OS
			// use the other branch; any other database type loads nothing.
			if (DatabaseType.DB2LUW.equals(ctx.getDatabaseType()) || DatabaseType.TUTORIAL_LUW.equals(ctx.getDatabaseType()))
			{
				// Each type is fetched only when absent, so entries placed by setWorkloadInfo are
				// kept.
				if (this.WorkloadInfoMap.get(WorkloadInfoType.WSA) == null)
				{
					// Fully qualified because the imported WLStatisticsAnalysisInfoImpl, which has
					// the same simple name, is the one used by the z/OS branch.
					WorkloadInfo wsaInfo = workload.getWorkloadInfo(WorkloadInfoType.WSA, com.ibm.datatools.dsoe.wsa.luw.impl.WLStatisticsAnalysisInfoImpl.class.getName(),
							ctx.getWsaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WSA, wsaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WIA) == null)
				{
					WorkloadInfo wiaInfo = workload.getWorkloadInfo(WorkloadInfoType.WIA, WorkloadIndexAnalysisInfoForLUWImpl.class.getName(), ctx.getWiaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WIA, wiaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WTCI) == null)
				{
					WorkloadInfo whatIfInfo = workload.getWorkloadInfo(WorkloadInfoType.WTCI, WorkloadWhatIfAnalysisInfoForLUWImpl.class.getName(), ctx.getWtciTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WTCI, whatIfInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WSVA) == null)
				{
					WorkloadInfo wsvaInfo = workload.getWorkloadInfo(WorkloadInfoType.WSVA, WorkloadStatsviewAnalysisInfoImpl.class.getName(), ctx.getWsvaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WSVA, wsvaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WDA) == null)
				{
					WorkloadInfo wdaInfo = workload.getWorkloadInfo(WorkloadInfoType.WDA, WorkloadDesignAdvisorInfoLUWImpl.class.getName(), ctx.getWdaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WDA, wdaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WTSA) == null)
				{
					WorkloadInfo wtsaInfo = workload.getWorkloadInfo(WorkloadInfoType.WTSA, WorkloadWTSAAnalysisInfoImpl.class.getName(), ctx.getWtsaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WTSA, wtsaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WTCTO) == null)
				{
					WorkloadInfo wtctoInfo = workload.getWorkloadInfo(WorkloadInfoType.WTCTO, WTCTOInfoForLUWImpl.class.getName(), ctx.getWtctoTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WTCTO, wtctoInfo);
				}
			}

			else if (DatabaseType.DB2ZOS.equals(ctx.getDatabaseType()) || DatabaseType.TUTORIAL_ZOS.equals(ctx.getDatabaseType()))
			{
				if (this.WorkloadInfoMap.get(WorkloadInfoType.WSA) == null)
				{
					WorkloadInfo wsaInfo = workload.getWorkloadInfo(WorkloadInfoType.WSA, WLStatisticsAnalysisInfoImpl.class.getName(), ctx.getWsaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WSA, wsaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WQA) == null)
				{
					WorkloadInfo wqaInfo = workload.getWorkloadInfo(WorkloadInfoType.WQA, WorkloadQueryAnalysisInfoImpl.class.getName(), ctx.getWqaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WQA, wqaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WIA) == null)
				{
					WorkloadInfo wiaInfo = workload.getWorkloadInfo(WorkloadInfoType.WIA, WorkloadIndexAnalysisInfoForZOSImpl.class.getName(), ctx.getWiaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WIA, wiaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WTCI) == null)
				{
					WorkloadInfo whatIfInfo = workload.getWorkloadInfo(WorkloadInfoType.WTCI, WorkloadWhatIfAnalysisInfoForZOSImpl.class.getName(), ctx.getWtciTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WTCI, whatIfInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WAPA) == null)
				{
					// WAPA is looked up with the WIA timestamp from the context.
					WorkloadInfo wapaInfo = workload.getWorkloadInfo(WorkloadInfoType.WAPA, WorkloadAccessPathAnalysisInfoImpl.class.getName(), ctx.getWiaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WAPA, wapaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WTAA) == null)
				{
					WorkloadInfo wtaaInfo = workload.getWorkloadInfo(WorkloadInfoType.WTAA, WTAAInfoImpl.class.getName(), ctx.getWtaaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WTAA, wtaaInfo);
				}

				if (this.WorkloadInfoMap.get(WorkloadInfoType.WTCTA) == null)
				{
					WorkloadInfo wtctaInfo = workload.getWorkloadInfo(WorkloadInfoType.WTCTA, WTCTAInfoImpl.class.getName(), ctx.getWtctaTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WTCTA, wtctaInfo);
				}
				
				// WAQT is loaded only when the database release supports it and the database is
				// enabled for it; if either check fails, it is left out.
				boolean isWaqtAuthorized = false;
				if(!WAQTPrereqChecker.doesDBReleaseSupportWAQT(ctx.getConnectionInfo()))
				{
					isWaqtAuthorized=false;
				}
				else if(WAQTPrereqChecker.isDBEnabledForWAQT(ctx.getConnectionInfo()))
				{
					isWaqtAuthorized=true;
				}
				else
				{
					isWaqtAuthorized=false;
				}
				
				if (isWaqtAuthorized && this.WorkloadInfoMap.get(WorkloadInfoType.WAQT) == null)
				{
					WorkloadInfo waqtInfo = workload.getWorkloadInfo(WorkloadInfoType.WAQT, WorkloadAQTAnalysisInfoImpl.class.getName(), ctx.getWaqtTimestamp());
					this.WorkloadInfoMap.put(WorkloadInfoType.WAQT, waqtInfo);
				}
			}
		}
		catch (DSOEException e)
		{
			// A DSOEException ends the pass: types fetched before it stay cached, later ones are
			// missing. It is traced only when tracing is enabled, and nothing is rethrown.
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, getClass().getName(), "loadWorkloadInfoFromServerSide", "retrieve WSA recommendation failed");
			}
		}
	}

	/**
	 * Overwrites any existing entry and leaves the loaded flag as it is.
	 */
	public void setWorkloadInfo(WorkloadInfoType type, WorkloadInfo workloadInfo)
	{
		WorkloadInfoMap.put(type, workloadInfo);
	}

	public void reset()
	{
		// Clearing both the flag and the map makes the next miss run a full load again.
		this.isInfoLoaded = false;
		this.WorkloadInfoMap.clear();
	}
}
