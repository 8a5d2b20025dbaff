package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATables;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.sql.Timestamp;

/**
 * Stateless utility that sets the obsolete flags on tables, indexes, key target groups and column
 * groups, leaving any entry already flagged missing or conflicting untouched.
 */
public final class WSAObsoleteStatsChecker
{

	private static String className = WSAObsoleteStatsChecker.class.getName();
	/**
	 * prevent WSAObsoleteStatsChecker object from being instantiated 
	 */
	private WSAObsoleteStatsChecker()
	{}

	/**
	 * Check obsolete statistics of the tables/indexes. The check will NOT take place if the missing/conflicting check already marks 
	 * a table/index as missing/conflicting.
	 * @param tables a collection of WSATable object
	 * @param currentServeTime current time in milliseconds
	 * @param daysOfObsoleteStatistics days used to determine which statistics are obsolete in days
	 */
	public static void check(WSATables tables, long currentServeTime, double daysOfObsoleteStatistics)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "check", null);
		}
		if (tables == null)
			return;

		WSATableIterator it = tables.iterator();
		while (it.hasNext())
		{
			// The cast assumes every element of the collection is a WSATableImpl; any other
			// WSATable implementation throws ClassCastException here.
			WSATableImpl table = (WSATableImpl) it.next();
      	 //if the table is base table or MQT 
           if(table.getType ()==TableType.TABLE ||table.getType ()==TableType.MQT)
           {
			 // Only base tables and MQTs are checked, so other types such as global temporary
			 // tables keep whatever obsolete flag they already had.
			 checkTable(table, currentServeTime, daysOfObsoleteStatistics);
           }
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "check", null);
		}
	}

	/**
	 * check obsolete for table, index and colgroup
	 */
	private static void checkTable(WSATableImpl table, long current, double daysOfObsoleteStatisticslong)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "checkTable", null);
		}
		// A table that is missing or conflicting keeps its previous obsolete flag, but its indexes
		// and column groups are still checked below.
		if (!table.getMissing() && !table.getConflicting())
		{
			if (isObsolete(table.getStatsTime(), current, daysOfObsoleteStatisticslong))
			table.setObsolete(true);
			else
			table.setObsolete(false);
		}

		// check indexes obsolete status
		WSAIndexIterator idxIt = table.getIndexes().iterator();
		while (idxIt.hasNext())
		{
			WSAIndexImpl index = (WSAIndexImpl) idxIt.next();
			// Each index applies its own missing/conflicting guard, independent of the table's
			// state.
			checkIndex(index, current, daysOfObsoleteStatisticslong);
		}

		// check column groups obsolete status
		WSAColgroupIterator it = table.getColgroups().iterator();
		while (it.hasNext())
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			checkColgroup(colgroup, current, daysOfObsoleteStatisticslong);
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "checkTable", null);
		}
	}

	/**
	 * check obsolete for index and key target group
	 */
	private static void checkIndex(WSAIndexImpl index, long current, double daysOfObsoleteStatisticslong)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "checkIndex", null);
		}

		// check index and its key target groups obsolete status
		if (!index.getMissing() && !index.getConflicting())
		{
			// The obsolete flag is reset to false when fresh, so a repeated check with a larger
			// threshold clears earlier marks.
			if (isObsolete(index.getStatsTime(), current, daysOfObsoleteStatisticslong))
			index.setObsolete(true);
			else
			index.setObsolete(false);

			// Key target groups are reached only when the index itself is neither missing nor
			// conflicting.
			WSAKeyTargetGroupIterator ktgIt = index.getKeyTargetGroups().iterator();
			while (ktgIt.hasNext())
			{
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) ktgIt.next();
				checkKeyTargetGroup(keyTargetGroup, current, daysOfObsoleteStatisticslong);
			}
			// This exit trace is inside the guard, so a skipped index logs an entry without a
			// matching exit.
			if (WSAConst.isTraceEnabled())
			{
				Tracer.exit(19, className, "checkIndex", null);
			}
		}
	}

	/**
	 * check obsolete for keytarget group
	 */
	private static void checkKeyTargetGroup(WSAKeyTargetGroupImpl keyTargetGroup, long current, double daysOfObsoleteStatisticslong)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "checkKeyTargetGroup", null);
		}

		// check keytarget group uniform statistics
		if (!keyTargetGroup.getMissingUniformStats() && !keyTargetGroup.getConflictingUniformStats())
		{
			if (isObsolete(keyTargetGroup.getUniformStatsTime(), current, daysOfObsoleteStatisticslong))
			keyTargetGroup.setObsoleteUniformStats(true);
			else
			keyTargetGroup.setObsoleteUniformStats(false);
		}
		// check freqency statistics
		if (!keyTargetGroup.getMissingFreqStats() && !keyTargetGroup.getConflictingFreqStats())
		{
			if (isObsolete(keyTargetGroup.getFreqStatsTime(), current, daysOfObsoleteStatisticslong))
			keyTargetGroup.setObsoleteFreqStats(true);
			else
			keyTargetGroup.setObsoleteFreqStats(false);
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "checkKeyTargetGroup", null);
		}
	}

	/**
	 * check obsolete for column group
	 */
	private static void checkColgroup(WSAColgroupImpl colgroup, long current, double daysOfObsoleteStatisticslong)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "checkColgroup", null);
		}

		// check uniform statistics
		if (!colgroup.getMissingUniformStats() && !colgroup.getConflictingUniformStats())
		{
			if (isObsolete(colgroup.getUniformStatsTime(), current, daysOfObsoleteStatisticslong))
			colgroup.setObsoleteUniformStats(true);
			else
			colgroup.setObsoleteUniformStats(false);
		}
		//check freqency statistics
		if (!colgroup.getMissingFreqStats() && !colgroup.getConflictingFreqStats())
		{
			if (isObsolete(colgroup.getFreqStatsTime(), current, daysOfObsoleteStatisticslong))
			colgroup.setObsoleteFreqStats(true);
			else
			colgroup.setObsoleteFreqStats(false);
		}
		//check histogram statistics
		if (!colgroup.getMissingHistStats() && !colgroup.getConflictingHistStats())
		{
			if (isObsolete(colgroup.getHistStatsTime(), current, daysOfObsoleteStatisticslong))
			colgroup.setObsoleteHistStats(true);
			else
			colgroup.setObsoleteHistStats(false);
		}

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "checkColgroup", null);
		}
	}

	/**
	 * check if the stats time is obsolete
	 */
	private static boolean isObsolete(Timestamp ts, long current, double daysOfObsolsteStatistics)
	{
		// A null stats time never counts as obsolete; that case is left to the missing check.
		if (ts == null)
			return false;
		long statstime = ts.getTime();
		// 86400000 is milliseconds per day; for example 30 days gives a threshold of 2,592,000,000
		// ms. Multiplying by a double keeps fractional days and avoids int overflow.
		double obsoleteThreshold = 86400000 * daysOfObsolsteStatistics	;
		// Timestamps before the epoch have a negative time value and are never reported as
		// obsolete.
		if (statstime < 0)
			return false;
		// The comparison is strict, so stats exactly the threshold old are still current.
		if ((current - statstime) > obsoleteThreshold)
			return true;
		else
			return false;
	}

}
