package com.ibm.datatools.dsoe.ia.zos.vic;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.ColGroupColNoUtil;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Estimates full key cardinality for virtual indexes from catalog column group statistics and
 * per-column cardinalities, falling back to fixed defaults when statistics are missing.
 */
public class FullKeyCardEstimater
{
	private static final String className = FullKeyCardEstimater.class.getName();

	/**
	 * Estimate and set the FullKeyCard of all the VICIndexes, that is a list of VICIndex
	 * 
	 * @param sExcutor
	 * @param vicIndexes
	 */
	public static void estimate(StaticSQLExecutor sExcutor, ArrayList vicIndexes)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Each index gets a full key card and a derived flag, which is false only when the value
		// comes straight from statistics that cover the whole key.
		final String methodName = "estimate";

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
		{
			WIATraceLogger.logEntry(className, methodName, "Start...");
		}

		//Used to avoid duplications of DB2 operations
		//<tabCreator.tabName, <colNOs, VICColGroup>>
		Hashtable tabColGroupsMap = new Hashtable(vicIndexes.size() / 10);

		//Estimate card for full key
		for (int i = 0; i < vicIndexes.size(); i++)
		{
			VICIndex index = (VICIndex) vicIndexes.get(i);

			String fullTableName = new StringBuilder(String.valueOf(index.getTabCreator())).append(".")
					.append(index.getTabName()).toString();
			//Volatile tables get fixed default cardinalities
			if (index.isVolatileTable())
			{
				// Volatile tables ignore catalog statistics and always get a first key card of 25
				// and a table card of 10000.
				index.setFirstKeyCard(25);
				index.setFirstKeyCardDerived(true);
				computeByBasicFormula(index);
				index.setTableCard(10000);
			}
			else
			{
				// A negative first key card means it is unknown, so 25 is used and the value is
				// marked derived.
				if (index.getFirstKeyCard() < 0)
				{
					index.setFirstKeyCard(25);
					index.setFirstKeyCardDerived(true);
				}
				else
				{
					index.setFirstKeyCardDerived(false);
				}

				// Column group statistics are read once per creator.name and shared by every index
				// on that table.
				Hashtable colNosColgroupMap = (Hashtable) tabColGroupsMap.get(fullTableName);
				if (colNosColgroupMap == null)
				{
					colNosColgroupMap = getColNosColgroupMap(sExcutor, index.getTabCreator(), index.getTabName());
					tabColGroupsMap.put(fullTableName, colNosColgroupMap);
				}

				//If there is only one column, the full key card is the first key card
				if (index.getKeyCount() == 1)
				{
					index.setFullKeyCard(index.getFirstKeyCard());
					index.setFullKeyCardDerived(index.isFirstKeyCardDerived());

					//If a derived fkc exceeds the table card, adjust fkc and firstkeycard to table-card
					if (index.getFullKeyCard() > index.getTableCard() && index.getTableCard() > 0
							&& index.isFirstKeyCardDerived())
					{
						index.setFirstKeyCard(index.getTableCard());
						index.setFullKeyCard(index.getTableCard());
					}
				}
				else
				{
					computeByExtendFormula(index, colNosColgroupMap);

					//If fkc exceeds the table card, adjust fkc to table-card
					if (index.getFullKeyCard() > index.getTableCard() && index.getTableCard() > 0)
					{
						index.setFullKeyCard(index.getTableCard());
					}
				}
			}
		}

		// Every VICColGroup still held in the cache is dropped here, which means an exception
		// thrown earlier leaves them undropped.
		for (Iterator iter1 = tabColGroupsMap.values().iterator(); iter1.hasNext();)
		{
			for (Iterator iter2 = ((Hashtable) iter1.next()).values().iterator(); iter2.hasNext();)
			{
				VICFactory.drop(iter2.next());
			}
		}
		tabColGroupsMap.clear();

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(className, methodName, "End.");
		}
	}

	/**
	 * Get column numbers colgroup map for a table
	 * 
	 * @param sExecutor
	 * @param tabCreator
	 * @param tabName
	 * @return
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * @throws SQLException 
	 */
	private static Hashtable getColNosColgroupMap(StaticSQLExecutor sExecutor, String tabCreator, String tabName)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		final String methodName = "getColNosColgroupMap";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		Hashtable colNosColgroupMap = new Hashtable();

		String currentFullIndexName = null;
		String colNos = null;
		VICColGroup colGroup = null;

		// Rows must arrive grouped by index, and within an index in key order, because a new group
		// starts whenever creator.name changes.
		ResultSet rs = sExecutor.executeQuery(6, new ParaType[] { ParaType.VARCHAR,
				ParaType.VARCHAR }, new Object[] { tabCreator, tabName });

		try
		{
		while (rs.next())
		{
			String fullIndexName = new StringBuilder(String.valueOf(rs.getString("ICREATOR"))).append(".").append(
					rs.getString("INAME")).toString();

			if (currentFullIndexName == null || !currentFullIndexName.equals(fullIndexName))
			{
				if (currentFullIndexName != null)
				{
					// The previous index's group is closed when the next index starts, and the
					// last group is closed after the loop.
					colGroup.setColNos(ColGroupColNoUtil.sortByColNO(colNos));
					VICColGroup colGroup2 = (VICColGroup) colNosColgroupMap.get(colGroup.getColNos());
					// When two sources share the same column set, only the winner is kept in the
					// map and the loser is dropped.
					colNosColgroupMap.put(colGroup.getColNos(), getWinner(colGroup, colGroup2));
				}
				colGroup = (VICColGroup) VICFactory.generate(VICColGroup.class.getName());
				colGroup.setForFullKeyCard(true);
				colGroup.setStatsTime(rs.getTimestamp("ISTATSTIME"));
				colGroup.setCard(rs.getDouble("IFULLKEYCARDF"));
				colNos = "";
				currentFullIndexName = fullIndexName;
			}

			// Each key column is added as a four-character hex number, so an index on columns 2
			// and 10 yields "0002000A" before sorting.
			colNos = new StringBuilder(String.valueOf(colNos)).append(MathUtil.toHexStringWithLeadingZeros(rs
					.getInt("KCOLNO"))).toString();
		}
		if (colGroup != null)
		{
			colGroup.setColNos(ColGroupColNoUtil.sortByColNO(colNos));
			VICColGroup colGroup2 = (VICColGroup) colNosColgroupMap.get(colGroup.getColNos());
			colNosColgroupMap.put(colGroup.getColNos(), getWinner(colGroup, colGroup2));
		}
		}
		finally
		{
			rs.close();
		}

		// Column group statistics are merged into the same map, so one column set can come from
		// either source.
		rs = sExecutor.executeQuery(7, new ParaType[] { ParaType.VARCHAR,
				ParaType.VARCHAR }, new Object[] { tabCreator, tabName });

		try
		{
		while (rs.next())
		{
			colGroup = (VICColGroup) VICFactory.generate(VICColGroup.class.getName());
			colGroup.setForFullKeyCard(false);
			colGroup.setStatsTime(rs.getTimestamp("DSTATSTIME"));
			colGroup.setCard(rs.getDouble("DCARDF"));
			colGroup.setColNos(ColGroupColNoUtil.sortByColNO(rs.getString("DCOLGROUPCOLNO")));

			VICColGroup colGroup2 = (VICColGroup) colNosColgroupMap.get(colGroup.getColNos());
			colNosColgroupMap.put(colGroup.getColNos(), getWinner(colGroup, colGroup2));
		}
		}
		finally
		{
			rs.close();
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
		return colNosColgroupMap;
	}

	/**
	 * Computes card = c1*c2*...*cn * 0.25^(n-1). For example, columns with cards 100, 10 and 2
	 * give 100*10*4*0.0625 = 250, because the 2 is raised to 4. If the map is empty, the result is
	 * 1*0.25^-1 = 4.
	 */
	private static void computeByBasicFormula(VICIndex index)
	{
		final String methodName = "computeByBasicFormula";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		//fullkeycard=P(c1)*P(c2)* ... *P(cn) * 0.25^(n-1)
		Hashtable colCardsMap = index.getColCardsMap();
		//Get all the column cardinality, and compute them
		Iterator iter = colCardsMap.keySet().iterator();
		double fullKeyCard = 1;
		int n = 0;
		while (iter.hasNext())
		{
			n++;
			String colName = (String) iter.next();
			double colCard = Double.parseDouble((String) colCardsMap.get(colName));
			if (colCard < 0)
			{
				// An unknown column card becomes 25, and after the first column any card below 4
				// is raised to 4.
				colCard = 25;
			}
			else if (colCard < 4 && n > 1)
			{
				colCard = 4;
			}

			fullKeyCard = fullKeyCard * colCard;
		}
		fullKeyCard = fullKeyCard * Math.pow(0.25, n - 1);

		index.setFullKeyCard(fullKeyCard);
		index.setFullKeyCardDerived(true);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Covers the key with the largest available column groups, greedily, and uses single-column
	 * cards for the rest. The 0.25 factor is applied once for each factor after the first.
	 */
	private static void computeByExtendFormula(VICIndex index, Hashtable colNosColgroupMap)
	{
		final String methodName = "computeByExtendFormula";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		//Repeatedly take the largest subset of the key columns that has a column group card,
		//multiply its card in and remove its columns; the remaining columns use their column cards.
		//The result is derived unless a column group covers all key columns.
		boolean isDerivedFullKeyCard = true;

		double fullKeyCard = 1;

		int m = 0;
		//a temporary colNos for remove later
		String colNos = ColGroupColNoUtil.sortByColNO(index.getKeyColNos());

		//ArrayList column numbers in String
		ArrayList subSetColNoses = new ArrayList();
		int i;
		while (colNos.length() > 0)
		{
			// Each column number takes four characters, so length/4 gives the number of columns
			// left.
			int colNosCount = colNos.length() / 4;
			boolean colNosChanged = false;
			for (i = colNosCount; i > 1; i--)
			{
				subSetColNoses.clear();
				// Once eight or more columns remain, only the map's existing keys are searched,
				// instead of every subset, which avoids a combinatorial blowup. Only the first
				// match is returned.
				if (colNosCount >= 8 && colNosCount - i >= 2 && i >= 2)
				{
					getFilteredSubSetColNos(colNos, i, subSetColNoses, colNosColgroupMap);
				}
				else
				{
					getSubSetColNos(colNos, //
							i, 0, subSetColNoses);
				}

				for (int j = 0; j < subSetColNoses.size(); j++)
				{
					String tmpColNos = (String) subSetColNoses.get(j);
					VICColGroup colGroup = (VICColGroup) colNosColgroupMap.get(tmpColNos);
					// Negative group cards are treated as unknown and skipped.
					if (colGroup != null && colGroup.getCard() >= 0)
					{
						m++;
						double colGroupCard = colGroup.getCard();
						if (colGroupCard < 4 && m > 1)
						{
							colGroupCard = 4;
						}
						fullKeyCard = fullKeyCard * colGroupCard;

						colNos = removeSubSetColNos(colNos, (String) subSetColNoses.get(j));
						colNosChanged = true;

						// A group that covers every remaining column on the first pass makes the
						// result exact rather than derived.
						if (i == colNosCount && m == 1)
						{
							isDerivedFullKeyCard = false;
						}
						break;
					}
				}
				if (colNosChanged)
				{
					break;
				}
			}

			//Use column card if singlely-joined colgroup cannot be found
			if (i == 1)
			{
				int[] colNosAry = ColGroupColNoUtil.getColNos(colNos);
				for (int j = 0; j < colNosAry.length; j++)
				{
					m++;
					// Column cards are looked up by decimal column number, not by the hex form.
					String card = (String) index.getColCardsMap().get(String.valueOf(colNosAry[j]));
					double colGroupCard;
					if (card != null)
					{
						colGroupCard = Double.parseDouble(card);
					}
					else
					{
						colGroupCard = -1;
					}
					if (colGroupCard < 0)
					{
						colGroupCard = 25;
					}
					else if (colGroupCard < 4 && m > 1)
					{
						colGroupCard = 4;
					}
					fullKeyCard = fullKeyCard * colGroupCard;
				}
				break;
			}
		}//while

		//Apply the 0.25 factor per additional part of a derived fullKeyCard
		if (isDerivedFullKeyCard)
		{
			if (m > 1)
			{
				fullKeyCard = fullKeyCard * Math.pow(0.25, m - 1);
			}

			//If fullkeycard is greater than card of a colgroup, which is 
			//composed of the first keycount columns, then assume the leading part the same,
			//set fullkeycard as this colgroup card
			Iterator iter = colNosColgroupMap.keySet().iterator();
			while (iter.hasNext())
			{
				colNos = (String) iter.next();
				VICColGroup colGroup = (VICColGroup) colNosColgroupMap.get(colNos);
				// Any group whose colNos begin with this index's full key string caps the
				// estimate. This is a plain string prefix test, so keyColNos must use the same
				// sorted hex format.
				if (colNos.indexOf(index.getKeyColNos()) == 0 && colGroup.getCard() < fullKeyCard
						&& colGroup.getCard() >= 0)
				{
					fullKeyCard = colGroup.getCard();
				}
			}
		}

		index.setFullKeyCard(fullKeyCard);
		index.setFullKeyCardDerived(isDerivedFullKeyCard);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Picks the group to keep and drops the other. The newer statistics time wins, and on a tie
	 * the group from the full key card wins over colGroup2. Both timestamps must be non-null when
	 * both groups are present.
	 */
	private static VICColGroup getWinner(VICColGroup colGroup1, VICColGroup colGroup2)
	{
		final String methodName = "getWinner";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(className, methodName, "Start...");
		}
		if (colGroup1 == null && colGroup2 != null)
		{
			return colGroup2;
		}
		else if (colGroup1 != null && colGroup2 == null)
		{
			return colGroup1;
		}
		else if (colGroup1 == null && colGroup2 == null)
		{
			return null;
		}

		//Newer is better
		if (colGroup1.getStatsTime().after(colGroup2.getStatsTime()))
		{
			//The older colGroup is not used, need to be dropped 
			VICFactory.drop(colGroup2);
			return colGroup1;
		}
		else if (colGroup1.getStatsTime().before(colGroup2.getStatsTime()))
		{
			//The older colGroup is not used, need to be dropped 
			VICFactory.drop(colGroup1);
			return colGroup2;
		}

		//fullkeycard is better
		if (colGroup1.isForFullKeyCard())
		{
			//The other colGroup is not used, need to be dropped 
			VICFactory.drop(colGroup2);
			return colGroup1;
		}

		//The other colGroup is not used, need to be dropped 
		VICFactory.drop(colGroup1);
		return colGroup2;
	}

	/**
	 * Get all the subsets with the indicated number of columns recursively.
	 * Each column number takes four characters in colNos.
	 * 
	 * @param colNos
	 * @param length
	 * @param start
	 * @param subSetColNoses
	 */
	private static void getSubSetColNos(String colNos, int length, int start, ArrayList subSetColNoses)
	{
		final String methodName = "getSubSetColNos";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, new StringBuilder()//
					.append("colNos: ").append(colNos)//
					.append(", length: ").append(length)//
					.append("; Start...").toString());
		}

		int totalLength = colNos.length() / 4;
		int lengthToRemove = totalLength - length;

		if (lengthToRemove == 0)
		{
			subSetColNoses.add(colNos);
		}
		else if (lengthToRemove > 0)
		{
			for (int i = start; i < totalLength; i++)
			{
				String newColNos = new StringBuilder().append(colNos.substring(0, i * 4)).append(
						colNos.substring(i * 4 + 4)).toString();

				getSubSetColNos(newColNos, length, i, subSetColNoses);
			}
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(className, methodName, new StringBuilder()//
						.append("ERROR: ")//
						.append("colNos: ").append(colNos)//
						.append(", The count of the subset column numbers: ").append(length)//
						.toString());
			}
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Adds at most one map key that has exactly length columns, all found in colNos. Which key is
	 * chosen depends on Hashtable iteration order.
	 */
	private static void getFilteredSubSetColNos(String colNos, int length, ArrayList subSetColNoses,
			Hashtable colNosColgroupMap)
	{
		final String methodName = "getFilteredSubSetColNos";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, new StringBuilder()//
					.append("colNos = ").append(colNos)//
					.append(", length = ").append(length)//
					.append("; Start...").toString());
		}

		Iterator iter = colNosColgroupMap.keySet().iterator();
		while (iter.hasNext())
		{
			String newColNos = (String) iter.next();
			if (length * 4 == newColNos.length() && isSubset(colNos, newColNos))
			{
				subSetColNoses.add(newColNos);
				break;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * True when every four-character column of subColNOs appears in colNOs at a four-character
	 * boundary. An empty subColNOs returns true.
	 */
	private static boolean isSubset(String colNOs, String subColNOs)
	{
		final String methodName = "isSubset";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, new StringBuilder()//
					.append("colNOs: ").append(colNOs)//
					.append("; subColNOs: ").append(subColNOs).toString());
		}

		boolean retValue = false;

		int subLen = subColNOs.length() / 4;
		int i, loc;

		for (i = 0; i < subLen; i++)
		{
			String colNO = subColNOs.substring(i * 4, i * 4 + 4);
			loc = colNOs.indexOf(colNO);
			// A match that is not on a four-character boundary spans two column numbers, so the
			// search continues past it.
			while (loc >= 0 && loc % 4 != 0)
			{
				loc = colNOs.indexOf(colNO, loc + 1);
			}

			if (loc < 0)
			{
				break;
			}
		}

		if (subLen == i)
		{
			retValue = true;
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, new StringBuilder().append("retValue: ").append(retValue)
					.toString());
		}
		return retValue;
	}

	/**
	 * Remove the element of subSetColNos from colNos
	 * 
	 * @param colNos
	 * @param subSetColNos
	 */
	private static String removeSubSetColNos(String colNos, String subSetColNos)
	{
		final String methodName = "removeSubSetColNos";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		StringBuffer retValue = new StringBuffer(colNos);
		int subSetCount = subSetColNos.length() / 4;
		int count = colNos.length() / 4;
		int replaced = 0;

		for (int i = 0; i < subSetCount; i++)
		{
			for (int j = 0; j < count; j++)
			{
				if (subSetColNos.substring(i * 4, i * 4 + 4).equals(colNos.substring(j * 4, j * 4 + 4)))
				{
					retValue.replace((j - replaced) * 4, (j - replaced) * 4 + 4, "");
					replaced++;
					break;
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
		return retValue.toString();
	}
}
