/*
 * Deletes duplicate stacks of one application, chosen by name and version, and then metadata
 * sources left without stacks. removeDupsFor groups stacks that share a SourceLocation key through
 * findSrcDups, loads the app's source statement entries grouped by stack id, and within each group
 * keeps the lowest id of every set whose entries match under areDups, passing the higher ids to
 * StackWriter. It then takes candidate sources from getMetadataSourceFilesWithNoStacks and removes
 * each one with no unique statements left for the app. Any SQLException is rethrown as a
 * MetadataException.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadatasourceStmtReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceStmtEntry;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceStmtReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StackWriter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Removes duplicate stacks. Duplicate stacks are found first, then
 * their source statement relationships are compared.
 */
public class RemoveDups {
	
	public static void removeDupsFor(Connection c, String mdSchema, String appName, String appVersion) throws MetadataException
	{
		try {
			List<List<Integer>> dupStacks = findSrcDups(c, mdSchema, appName, appVersion);
			// Entries are loaded and compared only when at least one group holds two or more
			// stacks.
			if(dupStacks.size() > 0)
			{
				Map<Integer, List<SourceStmtEntry>> srcStmtValuesMap = getSrcStmtValues(c, mdSchema, appName, appVersion);

				List<Integer> stacksWithDuplicateRelationships = new ArrayList<Integer>();
				for(List<Integer> dupSetIds : dupStacks)
				{
					// Groups are disjoint because each stack id has a single key, and an id is
					// marked only if not already in its group's list, so the combined list holds
					// no id twice.
					List<Integer> sseValue = getDupStacksAndRelationships(dupSetIds, srcStmtValuesMap);
					stacksWithDuplicateRelationships.addAll(sseValue);					
				}
				
				if(stacksWithDuplicateRelationships.size() > 0)
				{
					StackWriter.getInstance(mdSchema).removeStacks(c, stacksWithDuplicateRelationships);
				}
			}
			
			// remove metadata sources that have no stacks and no unique statements left
			MetadatasourceStmtReader mssr = MetadatasourceStmtReader.getInstance(mdSchema);
			// This cleanup runs even when no duplicate stacks were found.
			Collection<Integer> mdSrcKeysToDelete = getMetadataSourceFilesWithNoStacks(c, mdSchema, appName, appVersion);
			for(Integer mdSrcKey : mdSrcKeysToDelete)
			{
				int stmtsForSource = mssr.getNumUniqueStmtsForMetadataSourceFile(c, mdSrcKey, appName, appVersion);
				// A candidate source is deleted only when it also has zero unique statements for
				// this app.
				if(stmtsForSource == 0)
				{
					MetadataSourceWriter.getInstance(mdSchema).removeEntry(c, mdSrcKey);
				}
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}
	
	/**
	 * Compares every pair i<j in one group and returns the ids to delete; marked ids are skipped
	 * on both sides, so a deleted stack never serves as the survivor of a later match. Example for
	 * group [7, 3, 9], all matching: 7 against 3 marks 7 and breaks, then 3 against 9 marks 9,
	 * giving [7, 9] and keeping 3.
	 */
	private static List<Integer> getDupStacksAndRelationships(
			List<Integer> dupSetIds,
			Map<Integer, List<SourceStmtEntry>> srcStmtValuesMap) {
		
		List<Integer> stacksWithDuplicateRelationships = new ArrayList<Integer>();
		// The outer loop stops one short of the end because the last id has no later partner.
		for(int i=0; i < dupSetIds.size()-1; i++)
		{
			Integer stackId1 = dupSetIds.get(i);
			
			if(!stacksWithDuplicateRelationships.contains(stackId1))
			{
				for(int j=i+1; j < dupSetIds.size(); j++)
				{
					Integer stackId2 = dupSetIds.get(j);
					if(!stacksWithDuplicateRelationships.contains(stackId2))
					{
						if((stackId1.equals(stackId2)) == false)
						{
							// A stack with no entries in the map gets null here, and areDups
							// returns false for null, so such a stack is never deleted by this
							// comparison.
							if(areDups(srcStmtValuesMap.get(stackId1), srcStmtValuesMap.get(stackId2)))
							{
								// the stack with the higher id gets deleted
								if(stackId1 > stackId2)
								{
									stacksWithDuplicateRelationships.add(stackId1);
									// Once stackId1 is marked its remaining pairings are skipped;
									// when stackId2 is marked instead, the inner loop goes on
									// comparing stackId1 with later ids.
									break;
								}
								else
								{
									stacksWithDuplicateRelationships.add(stackId2);
								}
							}
						}
					}
				}
			}
		}
			
		return stacksWithDuplicateRelationships;
	}

	/**
	 * Two lists match when they have the same size and every entry of the first has an entry in
	 * the second with equal stmtOp, stmtKey and appKey, where two nulls count as equal. Each entry in
	 * the second list is used for at most one match, so [a,a] does not match [a,b].
	 */
	private static boolean areDups(List<SourceStmtEntry> firstSrcStmtList,
			List<SourceStmtEntry> secondSrcStmtList) {
		
		if((firstSrcStmtList == null) || 
		   (secondSrcStmtList == null) ||
		   (firstSrcStmtList.size() != secondSrcStmtList.size()))
		{
			return false;
		}
		
		boolean areDups = true;
		boolean[] used = new boolean[secondSrcStmtList.size()];
		// The loop ends at the first entry of the first list that finds no unused match, leaving
		// the result false.
		for(int i=0; i<firstSrcStmtList.size() && areDups; i++)	
		{
			// search for at least one match for each value in the search source
			boolean foundMatch = false;
			SourceStmtEntry searchFor = firstSrcStmtList.get(i);
			for(int j=0; j<secondSrcStmtList.size() && !foundMatch; j++)
			{
				SourceStmtEntry sse = secondSrcStmtList.get(j);
				if( !used[j] && ((sse.stmtOp == null && searchFor.stmtOp == null) || (sse.stmtOp != null && searchFor.stmtOp != null && sse.stmtOp.equals(searchFor.stmtOp))) &&
					((sse.stmtKey == null && searchFor.stmtKey == null) || (sse.stmtKey != null && searchFor.stmtKey != null && sse.stmtKey.equals(searchFor.stmtKey))) &&
					((sse.appKey == null && searchFor.appKey == null) || (sse.appKey != null && searchFor.appKey != null && sse.appKey.equals(searchFor.appKey))))
				{
					foundMatch = true;
					used[j] = true;
				}
			}

			areDups = foundMatch;
		}
		
		return areDups;
	}

	private static Map<Integer, List<SourceStmtEntry>> getSrcStmtValues(Connection c,
			String mdSchema, String appName, String appVersion) throws SQLException {
		// Parameters follow placeholder order: app name, then version only when one is given.
		List<String> sqlParams = new ArrayList<String>();
		sqlParams.add(appName);
		
		String whereClause = new StringBuilder(" SS.APP_KEY IN ( SELECT DISTINCT APP.APP_KEY ")
			.append(" FROM ").append(mdSchema).append(".APP APP ")
			.append(" WHERE APP.NAME = ? and ").toString();

		// A null version uses IS NULL because = against a bound null matches no row.
		if(appVersion == null)
		{
			whereClause += " APP.VERSION IS NULL )";
		}
		else
		{
			whereClause += " APP.VERSION = ? )";
			sqlParams.add(appVersion);
		}

		List<SourceStmtEntry> sseList = SourceStmtReader.getInstance(mdSchema).getEntries(c, whereClause, sqlParams);
		
		return organizeByStackId(sseList);
	}

	/**
	 * Groups entries by stackId in the order read, so each list keeps the reader's order; a stack
	 * id with no entries gets no key and later lookups return null.
	 */
	private static Map<Integer, List<SourceStmtEntry>> organizeByStackId(List<SourceStmtEntry> sseList) {
		Map<Integer, List<SourceStmtEntry>> sseByStackId = new HashMap<Integer, List<SourceStmtEntry>>();

		for(SourceStmtEntry sse : sseList)
		{
			List<SourceStmtEntry> listForThisStackId = sseByStackId.get(sse.stackId);
			if(listForThisStackId == null)
			{
				listForThisStackId = new ArrayList<SourceStmtEntry>();
				sseByStackId.put(sse.stackId, listForThisStackId);
			}
			listForThisStackId.add(sse);
		}
		
		return sseByStackId;
	}

	private static List<List<Integer>> findSrcDups(Connection c, String mdSchema, String appName, String appVersion) throws SQLException {
		List<Object> sqlParams = new ArrayList<Object>();
		sqlParams.add(appName);
		
		String whereClause = new StringBuilder(" SRC.STACK_ID IN ( SELECT DISTINCT SS.STACK_ID ")
			.append(" FROM ").append(mdSchema).append(".SRC_STMT SS, ").append(mdSchema).append(".APP APP ")
			.append(" WHERE SS.APP_KEY = APP.APP_KEY and APP.NAME = ? and ").toString();

		if(appVersion == null)
		{
			whereClause += " APP.VERSION IS NULL )";
		}
		else
		{
			whereClause += " APP.VERSION = ? )";
			sqlParams.add(appVersion);
		}

		
		// load info about all stacks
		HashMap<Integer, SourceLocation> stackMap =
			SourceReader.getInstance(mdSchema).getSourceInfos(null, null, c, null);

		// Stacks whose SourceLocation yields the same generateKey string land in one list; only
		// lists with more than one id are returned as duplicate groups.
		Map<String, List<Integer>> dupStackMap = new HashMap<String, List<Integer>>(); 
		for(Map.Entry<Integer, SourceLocation> mapEntry : stackMap.entrySet() )
		{
			Integer stackID = mapEntry.getKey();
			SourceLocation stack = mapEntry.getValue();
			
			String strStackKey = stack.generateKey();
			
			List<Integer> stacksWithThisKey = dupStackMap.get(strStackKey);
			if(stacksWithThisKey == null)
			{
				stacksWithThisKey = new ArrayList<Integer>();
				dupStackMap.put(strStackKey, stacksWithThisKey);
			}
			stacksWithThisKey.add(stackID);
		}
			
		List<List<Integer>> dupList = new ArrayList<List<Integer>>();

		for(List<Integer> dups : dupStackMap.values())
		{
			if(dups.size() > 1)
			{
				dupList.add(dups);
			}
		}
		
		return dupList;
	}

	public static Collection<Integer> getMetadataSourceFilesWithNoStacks(Connection c,
			String mdSchema, String appName, String appVersion) throws SQLException {
		
		// Values are bound in placeholder order: app name, then version when present.
		List<String> paramValues = new ArrayList<String>();
		
		// metadata sources without stacks for this app
		StringBuilder whereClause = new StringBuilder(" MDS.METADATASRC_KEY NOT IN (select distinct MDSS2.METADATASRC_KEY ");

		whereClause.append(new StringBuilder(" from ").append(mdSchema).append(".METADATASOURCE_STMT MDSS2, ")
				.append(mdSchema).append(".APP APP2, ").append(mdSchema).append(".STACK STACK2 ").toString());

		// only study duplicates for app you're loading
		whereClause.append(" where APP2.NAME = ? ");
		paramValues.add(appName);
		if (appVersion != null) {
			whereClause.append(" and APP2.VERSION = ? ");
			paramValues.add(appVersion);
		} else {
			whereClause.append(" and APP2.VERSION IS NULL ");
		}

		// Joining MDSS2 to STACK2 on METADATASRC_KEY makes the subquery list sources that have at
		// least one stack, so the outer NOT IN keeps sources with none.
		whereClause.append(" and MDSS2.METADATASRC_KEY = STACK2.METADATASRC_KEY  ");
		// APP is not declared in this subquery, so this condition refers to an APP alias of the
		// query that receives the clause.
		whereClause.append(" and MDSS2.APP_KEY = APP.APP_KEY )");
		
		Collection<Integer> mdSourceWithNoStacks = 
			MetadataSourceReader.getInstance(mdSchema).getKeysForApp(c, appName, appVersion, whereClause.toString(), paramValues);
		
		return mdSourceWithNoStacks;
	}
}
