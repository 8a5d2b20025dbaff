package com.ibm.datatools.dsoe.ui.detail.model;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import java.sql.Timestamp;
import java.util.List;

/**
 * The model of the index advisor panels of a statement's version: the recommended and existing
 * indexes of its tables, the estimated improvement and disk use, the DDL of an index and the
 * what-if selections, from the platform's index analysis.
 */
public interface IIAUIModel extends IUIModel
{
	IConnectionProvider getConnectionProvider();

	void setConnectionProvider(IConnectionProvider connectionProvider);

	void setIndexAnalysisInfo(Object indexAnalysisInfo);

	Object getIndexAnalysisInfo();

	void setDemo(boolean isDemo);

	void setVersion(IVersion version);

	void setExistTableList(List<UITable> existTableList);

	void setRecommendTableList(List<UITable> recommendTableList);

	List<UITable> getRecommendTableList();

	/**
	 * The existing indexes' tables, those without indexes left out when filterNonIndexTable.
	 */
	List<UITable> getExistTableList(boolean filterNonIndexTable);

	String getDDL(UIIndex index, boolean useDefault) throws InvalidConfigurationException;

	boolean hasRecommend();

	/**
	 * Whether the panel showing the model at the given time must show it again.
	 */
	boolean needRefresh(Timestamp time);

	boolean needReset();

	Object getVirtaulIndex(UIIndex index, boolean useDefault);

	List getSelectCustomTableList();

	List getSelectExistTableList();

	double getDiskUsageRequired();

	double getPerformanceImprovement();

	boolean supportWhatIfAnalysis();

	Timestamp getTimeStamp();
}
