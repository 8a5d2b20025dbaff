/*
 * Holds what the LUW index advisor panels show for one statement version, all of it set by the
 * code that builds the model. Giving it the index analysis also records that analysis's begin
 * time. needRefresh compares a panel's time with the begin time of the analysis the statement
 * holds now. The what-if table lists are built anew from the statement's WhatIfAnalysisInfo on
 * every call, through getTableModel, and matched against the existing tables given before.
 */
package com.ibm.datatools.dsoe.ui.detail.model.luw;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper;
import com.ibm.datatools.dsoe.ui.detail.model.IIAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.UIModel;
import com.ibm.datatools.dsoe.ui.model.UIColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.luw.IndexAnalysisInfoForLUW;
import com.ibm.datatools.dsoe.wia.whatif.WhatIfAnalysisInfo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The DB2 for LUW model of the index advisor panels (the sibling of the z/OS one): the
 * recommendations of the statement's IndexAnalysisInfoForLUW and the what-if tables made into UI
 * tables and indexes through the LUW model adapter.
 */
public class IAUIModel extends UIModel implements IIAUIModel
{
	private IConnectionProvider connectionProvider;

	private IndexAnalysisInfoForLUW indexAnalysisInfo;

	private boolean isDemo;

	/**
	 * This model keeps its own copy of the version beside the base class's. getVersion and
	 * setVersion use only this copy, as do needRefresh, needReset and the what-if lists.
	 */
	private IVersion version;

	private List<UITable> existTableList;

	private List<UITable> recommendTableList;

	/**
	 * Begin time of the last analysis given; giving a null analysis later keeps the old time.
	 */
	private Timestamp currentTimeStamp;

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
		// The cast accepts only an IndexAnalysisInfoForLUW or null.
		this.indexAnalysisInfo = (IndexAnalysisInfoForLUW) indexAnalysisInfo;
		if (this.indexAnalysisInfo != null)
			currentTimeStamp = this.indexAnalysisInfo.getBeginTime();
	}

	public IndexAnalysisInfoForLUW getIndexAnalysisInfo()
	{
		return this.indexAnalysisInfo;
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

	public List<UITable> getRecommendTableList()
	{
		return this.recommendTableList;
	}

	/**
	 * With filtering on, a new list of the tables with at least one index; else the list itself.
	 */
	public List<UITable> getExistTableList(boolean filterNonIndexTable)
	{
		// Without filtering the caller gets the list itself, so any change the caller makes to it
		// reaches the model.
		if (!filterNonIndexTable)
			return this.existTableList;
		List<UITable> tables = new ArrayList<UITable>();
		for (UITable table : existTableList)
		{
			// A table whose index list is null or empty is left out.
			if (table.getIndexes() != null && table.getIndexes().size() > 0)
				tables.add(table);
		}
		return tables;
	}

	public String getDDL(UIIndex index, boolean useDefault) throws InvalidConfigurationException
	{
		// The DDL comes from the virtual index the adapter builds, which is the same object
		// getVirtaulIndex returns.
		return ModelAdapter.transToQiaVirtualIndex(index, useDefault).getDDL();
	}

	public boolean hasRecommend()
	{
		return indexAnalysisInfo != null && indexAnalysisInfo.getRecommendationIndexCount() > 0;
	}

	public boolean needRefresh(Timestamp time)
	{
		IndexAnalysisInfoForLUW info = (IndexAnalysisInfoForLUW) version.getSQL().getInfo(
				IndexAnalysisInfoForLUW.class.getName());
		// Example: a panel that showed the analysis begun at time T gets false while the
		// statement's analysis still began at T. It gets true once another analysis replaces that
		// one, once the statement has none, or when the panel has no time.
		return time == null || info == null || !time.equals(info.getBeginTime());
	}

	public boolean needReset()
	{
		// With no version, no statement or no LUW analysis, the panel is cleared.
		if (version == null || version.getSQL() == null)
			return true;
		return version.getSQL().getInfo(IndexAnalysisInfoForLUW.class.getName()) == null;
	}

	public Object getVirtaulIndex(UIIndex index, boolean useDefault)
	{
		return ModelAdapter.transToQiaVirtualIndex(index, useDefault);
	}

	/**
	 * The UI tables of the what-if tables that have indexes (an index without a creator is a
	 * recommended one); a table also among the existing tables takes their unique and partition
	 * keys, creator and, when it has none, columns.
	 */
	public static List getTableModel(Collection<WIATable> wiatables, boolean exist,
			List<UITable> existTableList)
	{
		List<UITable> tableList = new ArrayList<UITable>();
		// Tables that the adapter returns without indexes are dropped here.
		for (WIATable wiaTable : wiatables)
		{
			UITable table = ModelAdapter.transToTableModel(wiaTable, exist);
			if (table.getIndexes() != null && table.getIndexes().size() > 0)
				tableList.add(table);
		}
		for (UITable table : tableList)
		{
			for (Object index : table.getIndexes())
			{
				// An index without a creator is marked as a recommended one.
				if (((UIIndex) index).getCreator() == null)
					((UIIndex) index).setType(UIIndexType.RECOMMEND);
			}
			// Looks up the existing table by full name; a table with no match keeps what the
			// adapter gave it.
			UITable existTable = IAHelper.findTableByName(existTableList, table.getFullName());
			if (existTable != null)
			{
				// Clearing before adding makes the existing table's keys replace the adapter's
				// rather than add to them.
				table.getUniqueConstrainKey().clear();
				table.getUniqueConstrainKey().addAll(existTable.getUniqueConstrainKey());
				table.getPartitionKey().clear();
				table.getPartitionKey().addAll(existTable.getPartitionKey());
				table.setTableCreator(existTable.getTableCreator());
				if (table.getCols() == null && existTable.getCols() != null)
					table.setCols((UIColumn[]) existTable.getCols().clone());
			}
		}
		return tableList;
	}

	public List getSelectCustomTableList()
	{
		WhatIfAnalysisInfo info = (WhatIfAnalysisInfo) version.getSQL().getInfo(WhatIfAnalysisInfo.class.getName());
		// Each call builds new UI tables from the statement's what-if analysis; the flag false or
		// true tells the adapter which kind of table to build.
		return getTableModel(info.getTables(), false, existTableList);
	}

	public List getSelectExistTableList()
	{
		WhatIfAnalysisInfo info = (WhatIfAnalysisInfo) version.getSQL().getInfo(WhatIfAnalysisInfo.class.getName());
		return getTableModel(info.getTables(), true, existTableList);
	}

	public double getDiskUsageRequired()
	{
		return this.indexAnalysisInfo.getEstimatedDASDUsage();
	}

	public double getPerformanceImprovement()
	{
		return this.indexAnalysisInfo.getPerformanceImprovement();
	}

	public boolean supportWhatIfAnalysis()
	{
		return true;
	}

	public Timestamp getTimeStamp()
	{
		return currentTimeStamp;
	}
}
