package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.luw.IAKey;
import com.ibm.datatools.dsoe.ia.luw.IAKeyIterator;
import com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIATableImpl;
import com.ibm.datatools.dsoe.wia.luw.IndexAnalysisInfoForLUW;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The index analysis of one DB2 for LUW statement as the review reads it: the result of the
 * single statement index advisor (ia.luw.IndexAnalysisInfo) with its recommended indexes - their
 * DDL, keys, reasons, benefit and statistics - grouped by table in the shared index advisor model.
 * The run's time, status and saving are the advisor's own.
 */
public class IndexAnalysisInfoForLUWImpl implements IndexAnalysisInfoForLUW
{
	private final IndexAnalysisInfo info;

	private final List<WIARecommendedIndex> recommendedIndexes = new ArrayList<WIARecommendedIndex>();

	private final Map<String, WIATableImpl> tables = new LinkedHashMap<String, WIATableImpl>();

	public IndexAnalysisInfoForLUWImpl(IndexAnalysisInfo info)
	{
		this.info = info;
		if (info.getIndexRecommendations() == null)
			return;
		for (IAIndexRecommendationIterator it = info.getIndexRecommendations().iterator(); it.hasNext();)
		{
			IAIndexRecommendation rec = it.next();
			WIARecommendedIndexImpl index = new WIARecommendedIndexImpl();
			index.setCreator(rec.getCreator());
			index.setName(rec.getName());
			index.setDDL(rec.getDDL());
			index.setUnique(rec.isUnique());
			index.setExistingIndex(rec.isExistingIndex());
			index.setCPUCostSaving(rec.getBenefit());
			index.setSizeInMB(rec.getSize());
			index.setPageSize(rec.getPageSize());
			index.setLeafPages(rec.getLeafPages());
			index.setLevels(rec.getLevels());
			index.setFirstKeyCard(rec.getFirstKeyCard());
			index.setFullKeyCard(rec.getFullKeyCard());
			index.setFirstKeyCardDerived(rec.isFirstKeyCardDerived());
			index.setFullKeyCardDerived(rec.isFullKeyCardDerived());
			if (rec.getKeys() != null)
				for (IAKeyIterator keys = rec.getKeys().iterator(); keys.hasNext();)
				{
					IAKey key = keys.next();
					WIAKeyImpl k = new WIAKeyImpl();
					k.setName(key.getName());
					k.setSequence(key.getSequence());
					if (key.getOrdering() != null)
						k.setOrdering(WIAKeyOrder.parse(key.getOrdering().toString()));
					index.getKeys().add(k);
				}
			if (rec.getReasons() != null)
				for (IAIndexRecommendReasonIterator reasons = rec.getReasons().iterator(); reasons.hasNext();)
				{
					// the design advisor's own reason (DB2ADVIS) has no name in the shared model
					WIAIndexRecommendReason reason = WIAIndexRecommendReason.parse(String.valueOf(reasons.next()));
					index.getReasons().add(reason == null ? WIAIndexRecommendReason.UNKNOWN : reason);
				}
			if (rec.getTable() != null)
			{
				String fullName = rec.getTable().getCreator() + "." + rec.getTable().getName();
				WIATableImpl table = tables.get(fullName);
				if (table == null)
				{
					table = new WIATableImpl();
					table.setCreator(rec.getTable().getCreator());
					table.setName(rec.getTable().getName());
					tables.put(fullName, table);
				}
				table.getRecommendedIndexes().add(index);
				index.setTable(table);
			}
			recommendedIndexes.add(index);
		}
	}

	/**
	 * Puts the index analysis of the statement's last single statement advisor run beside it as the
	 * review reads it; null when the advisor left no result.
	 */
	public static IndexAnalysisInfoForLUW attach(SQL sql)
	{
		IndexAnalysisInfo result = (IndexAnalysisInfo) sql.getInfo(IndexAnalysisInfo.class.getName());
		if (result == null)
			return null;
		IndexAnalysisInfoForLUWImpl info = new IndexAnalysisInfoForLUWImpl(result);
		sql.addInfo(info);
		return info;
	}

	public Collection<OSCMessage> getProcessWarningMessages()
	{
		OSCMessage[] warnings = info.getProcessWarningMessages();
		return warnings == null ? new ArrayList<OSCMessage>() : new ArrayList<OSCMessage>(Arrays.asList(warnings));
	}

	/** The advisor run of a single statement keeps no configuration of its own. */
	public Properties getConfigurations()
	{
		return new Properties();
	}

	public double getEstimatedDASDUsage()
	{
		return info.getEstimatedDASDUsage();
	}

	public double getTotalIUDCost()
	{
		double cost = 0;
		for (WIARecommendedIndex index : recommendedIndexes)
			cost += index.getIUDCost();
		return cost;
	}

	/** In percent, as the review shows it (the advisor gives the saving as a fraction of the cost). */
	public double getPerformanceImprovement()
	{
		return info.getPerformanceImprovement() * 100;
	}

	public Collection<WIATable> getTables()
	{
		return new ArrayList<WIATable>(tables.values());
	}

	public Collection<WIARecommendedIndex> getRecommendedIndexes()
	{
		return recommendedIndexes;
	}

	public Collection<WIAExistingIndex> getExistingIndexes()
	{
		return Collections.emptyList();
	}

	public Collection<WIAModifiedIndex> getModifiedIndexes()
	{
		return Collections.emptyList();
	}

	public Collection<WIADropExistingIndex> getDropExistingIndexes()
	{
		return Collections.emptyList();
	}

	public Collection<WIADiscardedIndex> getDiscardedIndexes()
	{
		return Collections.emptyList();
	}

	public List<CommonRecommendation> getAllRecommendations()
	{
		return new ArrayList<CommonRecommendation>(recommendedIndexes);
	}

	/** The advisor of a single statement gives the saving, not the costs before and after. */
	public double getOriginalCPUCost()
	{
		return 0;
	}

	public double getFinalEstimateCPUCost()
	{
		return 0;
	}

	/** The indexes to create: those recommended that do not exist yet. */
	public int getRecommendationIndexCount()
	{
		int count = 0;
		for (WIARecommendedIndex index : recommendedIndexes)
			if (!index.isExistingIndex())
				count++;
		return count;
	}

	public int getDisableIndexCount()
	{
		return 0;
	}

	public boolean isContainRecommendation()
	{
		return getRecommendationIndexCount() > 0;
	}

	public Timestamp getBeginTime()
	{
		return info.getBeginTime();
	}

	public Timestamp getEndTime()
	{
		return info.getEndTime();
	}

	public SQLInfoStatus getStatus()
	{
		return info.getStatus();
	}

	public HealthStatus getHealthStatus()
	{
		return info.getHealthStatus();
	}

	public RecommendationPriority getPriority()
	{
		return info.getPriority();
	}

	public void forceCancel()
	{
		info.forceCancel();
	}

	public boolean isCanceling()
	{
		return info.isCanceling();
	}

	public String save(String id) throws DSOEException
	{
		return info.save(id);
	}

	public boolean load(String id) throws DSOEException
	{
		return info.load(id);
	}

	public boolean dispose() throws DSOEException
	{
		return info.dispose();
	}
}
