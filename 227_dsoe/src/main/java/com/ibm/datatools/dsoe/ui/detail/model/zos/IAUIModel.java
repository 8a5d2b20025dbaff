/*
 * Holds one version's z/OS index-analysis result and turns its what-if tables into UI tables and
 * indexes for the detail views. setIndexAnalysisInfo stores the result and its begin time.
 * getTimeStamp returns that time, and needRefresh compares a given time with the begin time of the
 * analysis info now attached to the version's SQL. getTableModel converts what-if tables and keeps
 * those with indexes. It fills the unique keys, partition keys, creator and missing columns of
 * each kept table from the same-named table in the existing list. refreshCache queues a
 * catalog-cache clear to run after a runstats job.
 */
package com.ibm.datatools.dsoe.ui.detail.model.zos;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.explain.zos.impl.ZOSCatalogInfoCache;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.detail.model.IIAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.UIModel;
import com.ibm.datatools.dsoe.ui.model.UIColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.whatif.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.wia.zos.IndexAnalysisInfoForZOS;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.ui.part.ViewPart;

/**
 * 
 * The IAUIModel stands for UI Model which gets data from IndexAnalysisInfoForZOS and transforms the
 * data to UI tables and indexes.
 * 
 * 
 */
public class IAUIModel extends UIModel implements IIAUIModel
{

	private IConnectionProvider connectionProvider;

	private IndexAnalysisInfoForZOS indexAnalysisInfo;

	private boolean isDemo;

	private IVersion version;

	private List<UITable> existTableList;

	private List<UITable> recommendTableList;

	private Timestamp currentSATimeStamp;

	/**
	 * The version given here is kept both by the superclass and by the version field below, which
	 * setVersion can change later; needReset reports true while it is null.
	 */
	public IAUIModel(IVersion version)
	{
		super(version);
		this.version = version;
	}

	public IConnectionProvider getConnectionProvider()
	{
		return this.connectionProvider;
	}

	public void setConnectionProvider(IConnectionProvider connectionProvider)
	{
		this.connectionProvider = connectionProvider;
	}

	public void setIndexAnalysisInfo(Object indexAnalysisInfo)
	{
		// The cast throws ClassCastException for any other non-null type. A null argument clears
		// the info but leaves currentSATimeStamp at its earlier value, so getTimeStamp still
		// reports the old analysis.
		this.indexAnalysisInfo = (IndexAnalysisInfoForZOS) indexAnalysisInfo;
		if (this.indexAnalysisInfo != null)
			currentSATimeStamp = this.indexAnalysisInfo.getBeginTime();
	}

	public boolean isDemo()
	{
		return this.isDemo;
	}

	public void setDemo(boolean isDemo)
	{
		this.isDemo = isDemo;
	}

	public IVersion getVersion()
	{
		return this.version;
	}

	public void setVersion(IVersion version)
	{
		this.version = version;
	}

	public void setExistTableList(List<UITable> existTableList)
	{
		this.existTableList = existTableList;
	}

	public void setRecommendTableList(List<UITable> recommendTableList)
	{
		this.recommendTableList = recommendTableList;
	}

	public IndexAnalysisInfoForZOS getIndexAnalysisInfo()
	{
		return this.indexAnalysisInfo;
	}

	public List<UITable> getRecommendTableList()
	{
		return this.recommendTableList;
	}

	/**
	 * Without filtering, this returns the stored list itself, so callers share it. With filtering,
	 * it returns a new list of only the tables that have at least one index, and existTableList
	 * must already be set.
	 */
	public List<UITable> getExistTableList(boolean filterNonIndexTable)
	{
		if (!filterNonIndexTable)
		{
			return this.existTableList;
		}
		ArrayList<UITable> tablelist = new ArrayList<UITable>();
		for (UITable table : existTableList)
		{
			if (table.getIndexes() != null && table.getIndexes().size() > 0)
			{
				tablelist.add(table);
			}
		}
		return tablelist;
	}

	public String getDDL(UIIndex index, boolean useDefault) throws InvalidConfigurationException
	{
		return ModelAdapter.transToQiaVirtualIndex(index, useDefault).getDDL();
	}

	public boolean hasRecommend()
	{
		if (indexAnalysisInfo == null || !indexAnalysisInfo.isContainRecommendation())
			return false;
		return true;
	}

	@Override
	public boolean needRefresh(Timestamp time)
	{
		// This expects version, its SQL and the attached index-analysis info to be non-null. It
		// reports no refresh only when the given time equals that info's begin time, so a null
		// time always asks for a refresh.
		IndexAnalysisInfoForZOS info = (IndexAnalysisInfoForZOS) version.getSQL().getInfo(
				IndexAnalysisInfoForZOS.class.getName());
		if (time != null && info.getBeginTime().equals(time))
			return false;
		return true;
	}

	@Override
	public boolean needReset()
	{
		if (version == null || version.getSQL() == null)
			return true;

		// A reset is needed when there is no version, no SQL, or no index-analysis info stored
		// under the class-name key.
		IndexAnalysisInfoForZOS info = (IndexAnalysisInfoForZOS) version.getSQL().getInfo(
				IndexAnalysisInfoForZOS.class.getName());
		if (info == null)
			return true;
		return false;
	}

	@Override
	public Object getVirtaulIndex(UIIndex index, boolean useDefault)
	{
		return ModelAdapter.transToQiaVirtualIndex(index, useDefault);
	}

	private List getTableModel(Collection<WIATable> wiatables, boolean exist)
	{
		return getTableModel(wiatables, exist, existTableList);
	}

	/**
	 * Static so it can run without a model instance. The instance overload supplies this model's
	 * existTableList as the source for copying keys and creators.
	 */
	public static List getTableModel(Collection<WIATable> wiatables, boolean exist,
			List<UITable> existTableList)
	{
		// The array is sized to the collection and filled in iteration order with one converted
		// table per what-if table.
		UITable[] tables = new UITable[wiatables.size()];
		int i = 0;
		Iterator<WIATable> iter = wiatables.iterator();
		while (iter.hasNext())
		{
			WIATable iAtable = iter.next();
			tables[i] = ModelAdapter.transToTableModel(iAtable, exist);
			i++;
		}
		// Tables with a null or empty index list are dropped, so every later loop can index into
		// getIndexes safely.
		List tableList = new ArrayList();
		for (int j = 0; j < tables.length; j++)
		{
			if (tables[j].getIndexes() != null && tables[j].getIndexes().size() > 0)
			{
				tableList.add(tables[j]);
			}
		}
		for (int j = 0; j < tableList.size(); j++)
		{
			UITable table = (UITable) tableList.get(j);
			for (int k = 0; k < table.getIndexes().size(); k++)
			{
				UIIndex index = (UIIndex) table.getIndexes().get(k);
				// An index with no creator is taken to be a recommended index and is typed
				// RECOMMEND.
				if (index.getCreator() == null)
				{
					index.setCreator(new Properties().getProperty("INDEX_CREATOR"));
					index.setType(UIIndexType.RECOMMEND);
				}
			}
		}

		Iterator iterator = tableList.iterator();
		while (iterator.hasNext())
		{
			UITable customTable = (UITable) iterator.next();
			// Matching is by full name. When a match exists, both key lists are cleared before
			// copying, so the custom table ends with exactly the existing table's keys, not a
			// merge.
			UITable existTable = IAHelper.findTableByName(existTableList, customTable.getFullName());
			if (existTable != null)
			{
				customTable.getUniqueConstrainKey().clear();
				customTable.getUniqueConstrainKey().addAll(existTable.getUniqueConstrainKey());
				customTable.getPartitionKey().clear();
				customTable.getPartitionKey().addAll(existTable.getPartitionKey());
				customTable.setTableCreator(existTable.getTableCreator());
				// Columns are copied only when the custom table has none; the array is cloned so
				// the two tables do not share one array object.
				if (customTable.getCols() == null)
					customTable.setCols(((UIColumn[]) existTable.getCols().clone()));
			}
		}
		return tableList;
	}

	public List getSelectCustomTableList()
	{
		// Both selection lists read the what-if info from the version's SQL. This one passes
		// exist=false to the converter, and the next method passes true.
		WhatIfAnalysisInfo whatIfAnalysisInfo = (WhatIfAnalysisInfo) version.getSQL().getInfo(
				WhatIfAnalysisInfo.class.getName());
		return getTableModel(whatIfAnalysisInfo.getTables(), false);
	}

	public List getSelectExistTableList()
	{
		WhatIfAnalysisInfo whatIfAnalysisInfo = (WhatIfAnalysisInfo) version.getSQL().getInfo(
				WhatIfAnalysisInfo.class.getName());
		return getTableModel(whatIfAnalysisInfo.getTables(), true);
	}

	@Override
	public double getDiskUsageRequired()
	{
		// This needs setIndexAnalysisInfo to have been given a non-null value first, and the same
		// holds for getPerformanceImprovement.
		return this.indexAnalysisInfo.getEstimatedDASDUsage();
	}

	@Override
	public double getPerformanceImprovement()
	{
		return this.indexAnalysisInfo.getPerformanceImprovement();
	}

	@Override
	public boolean supportWhatIfAnalysis()
	{
		return true;
	}

	@Override
	public Timestamp getTimeStamp()
	{
		return currentSATimeStamp;
	}

	public void refreshCache(ViewPart parentView, OSCJobHandler runstatsJob)
	{
		// On its worker thread this clears the z/OS catalog cache for the provider's connection,
		// then notifies its caller.
		OSCUserThread refreshCacheThread = new OSCUserThread()
		{
			public void run()
			{
				ZOSCatalogInfoCache.cleanCache(IAUIModel.this.getConnectionProvider().getConnection());
				this.getCaller().notify(new Notification());
			}
		};
		OSCJobHandler refreshCacheJob = new OSCJobHandler(parentView,
				OSCUIMessages.PROGRESS_EXECUTEDDL, refreshCacheThread);
		// Chaining to runstatsJob makes the cache clear follow the runstats run. The job is marked
		// as a user job and cannot be cancelled.
		refreshCacheJob.setPreviousJob(runstatsJob);
		refreshCacheJob.setCancelable(false);
		refreshCacheJob.setUser(true);
		refreshCacheJob.schedule();
	}

}
