/*
 * Two-way lookup between analysis message ids and their group message ids, held in one instance
 * built eagerly when the class loads. The constructor fills the forward map with fixed pairs and
 * then builds the reverse map by inverting it, so that order must be kept. The static accessors
 * read both maps through getInstance, and lookup by string compares each mapped id's toString.
 */
package com.ibm.datatools.dsoe.apa.zos.util;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisGroupMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisMessageID;

import java.util.HashMap;
import java.util.Map;

public class AccessPathZOSGroupMessageMapping {
		
	public static AccessPathZOSAnalysisGroupMessageID getGroupMessageID(AccessPathZOSAnalysisMessageID messageID)
	{
		// Returns null for any message id outside the eleven mapped pairs.
		return getInstance().message2groupMessageMap.get(messageID);
	}

	public static AccessPathZOSAnalysisMessageID getMessageID(AccessPathZOSAnalysisGroupMessageID groupMessageID)
	{
		return getInstance().groupMessage2messageMap.get(groupMessageID);
	}

	public static AccessPathZOSAnalysisMessageID getMessageID(String resouceID)
	{
		// Scans only the mapped keys, so an id that is not in the map is never returned even if
		// its name matches; a null or unknown string falls through to null.
		for (AccessPathZOSAnalysisMessageID messageID : getInstance().message2groupMessageMap.keySet())
		{
			if (messageID.toString().equals(resouceID))
				return messageID;
		}
		return null;
	}


	public static AccessPathZOSGroupMessageMapping getInstance()
	{
		return instance;
	}

	/**
	 * Created during static initialization, before any static accessor can run, so getInstance
	 * never returns null.
	 */
	private static AccessPathZOSGroupMessageMapping instance = new AccessPathZOSGroupMessageMapping();

	/**
	 * Field initializers run before the constructor body, so both maps exist when the init methods
	 * fill them.
	 */
	private Map<AccessPathZOSAnalysisMessageID, AccessPathZOSAnalysisGroupMessageID> message2groupMessageMap = new HashMap<AccessPathZOSAnalysisMessageID, AccessPathZOSAnalysisGroupMessageID>();

	private Map<AccessPathZOSAnalysisGroupMessageID, AccessPathZOSAnalysisMessageID> groupMessage2messageMap = new HashMap<AccessPathZOSAnalysisGroupMessageID, AccessPathZOSAnalysisMessageID>();

	private AccessPathZOSGroupMessageMapping()
	{		
		initializeMessageToGroupMessageMapping();
		// Must run second: the reverse map is derived from the forward map and would stay empty if
		// called first.
		initializeGroupMessageToMessageMapping();
	}

	private void initializeMessageToGroupMessageMapping()
	{
		// Each message id maps to the group id with the same constant name, one to one, so
		// inverting the map loses no entries.
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.LESS_JOIN_COLS_THAN_PREDS_IN_SMJ,
				AccessPathZOSAnalysisGroupMessageID.LESS_JOIN_COLS_THAN_PREDS_IN_SMJ);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.INNER_RSCAN_IN_NLJ,
				AccessPathZOSAnalysisGroupMessageID.INNER_RSCAN_IN_NLJ);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.NON_EQUALITY_JOIN_PRED,
				AccessPathZOSAnalysisGroupMessageID.NON_EQUALITY_JOIN_PRED);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.DATA_TYPE_MISTACH_JOIN_PRED,
				AccessPathZOSAnalysisGroupMessageID.DATA_TYPE_MISTACH_JOIN_PRED);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.RSCAN,
				AccessPathZOSAnalysisGroupMessageID.RSCAN);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.PARTITIONED_TABLE_SCAN,
				AccessPathZOSAnalysisGroupMessageID.PARTITIONED_TABLE_SCAN);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.NONMATCHINGIXSCAN,
				AccessPathZOSAnalysisGroupMessageID.NONMATCHINGIXSCAN);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.MISSINGMATCHINGCOLUMNS,
				AccessPathZOSAnalysisGroupMessageID.MISSINGMATCHINGCOLUMNS);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.RIDPOOLUSAGE,
				AccessPathZOSAnalysisGroupMessageID.RIDPOOLUSAGE);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.INDIVIDUALSORT,
				AccessPathZOSAnalysisGroupMessageID.INDIVIDUALSORT);
		message2groupMessageMap.put(
				AccessPathZOSAnalysisMessageID.CARTESIANJOIN,
				AccessPathZOSAnalysisGroupMessageID.CARTESIANJOIN);
	}

	private void initializeGroupMessageToMessageMapping()
	{
		// If two message ids ever shared a group id, the reverse map would keep only the pair put
		// last in HashMap iteration order.
		for (Map.Entry<AccessPathZOSAnalysisMessageID, AccessPathZOSAnalysisGroupMessageID> entry : message2groupMessageMap
				.entrySet())
			groupMessage2messageMap.put(entry.getValue(), entry.getKey());
	}
}
