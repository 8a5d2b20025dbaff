package com.ibm.datatools.dsoe.wia.hc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * <p>
 * This class includes several util methods for the heuristic algorithm
 * </p>
 */
public class HCUtils
{
	/* A candidate index with its size and costs, ordered by size. */
	private static class Index implements Comparable<Index>
	{
		/**
		 * sumAfter is the total size of all entries after this one in sorted order; used means the
		 * search is in the branch that includes this entry.
		 */
		long sumAfter = 0;

		boolean used = false;

		int idx = 0;

		@Override
		public int compareTo(Index i)
		{
			// Ascending by size; sumAfter pruning and peekLast being the smallest member both
			// depend on this order.
			return size - i.size;
		}

		int size = 0;

		double actCost = 0.0;

		double orgCost = 0.0;
	}

	private static final String CLASS_NAME = HCUtils.class.getName();

	/**
	 * This is the quick sort method for the index set of HCUtils.
	 * 
	 * @param pData
	 *            array to sort
	 * @param pDataNum
	 *            is another array use index, if populate pData[i] to some other position,
	 *            pDataNum[i] has the same movement
	 * @param left
	 *            the left index of the process of quick sort
	 * @param right
	 *            the right index of the process of quick sort
	 */
	public static void quickSort(double[] pData, int[] pDataNum, int left, int right)
	{
		// Sorts pData[left..right] ascending in place, repeating each swap on pDataNum so pairs
		// stay aligned; both bounds are inclusive.
		int i = left, j = right;
		double strTemp;
		int iTemp;
		double middle = pData[(left + right) / 2];

		for (;;)
		{
			while (pData[i] < middle && i < right)
				i++;
			while (pData[j] > middle && j > left)
				j--;

			if (i <= j)
			{
				// change the positions of the variable of i and j of the array
				strTemp = pData[i];
				pData[i] = pData[j];
				pData[j] = strTemp;
				// at the same time, change the position of the variable of i
				// and j of the
				// array of pDataNum
				iTemp = pDataNum[i];
				pDataNum[i] = pDataNum[j];
				pDataNum[j] = iTemp;

				i++;
				j--;
			}

			if (i > j)
				break;
		}

		if (left < j)
			quickSort(pData, pDataNum, left, j);
		if (right > i)
			quickSort(pData, pDataNum, i, right);
	}

	/** The elements are the index and its corresbonding size. */
	private static class TraceStack
	{
		/**
		 * Deque.push adds at the head, so iteration runs newest first and peekLast is the earliest
		 * pushed entry; currentSum follows push and pop so sumSize needs no loop.
		 */
		private Deque<Index> stack = new LinkedList<Index>();

		private long currentSum = 0; // 当前的值

		public void push(Index idx)
		{
			stack.push(idx);
			currentSum += idx.size;
		}

		public void pop()
		{
			currentSum -= stack.pop().size;
		}

		public Index peekLast()
		{
			return stack.peekLast();
		}

		public long sumSize()
		{
			return currentSum;
		}

		/**
		 * Sum of cost deltas (actCost - orgCost), not of actual costs.
		 */
		public double actCost()
		{
			double sum = 0;
			for (Index i : stack)
				sum += i.actCost - i.orgCost;
			return sum;
		}

		public double orgCost()
		{
			double sum = 0;
			for (Index i : stack)
				sum += i.orgCost;
			return sum;
		}

		/**
		 * IDs come out newest first; entries are pushed in ascending size, so this is descending
		 * size.
		 */
		public int[] toNewIdxArray()
		{
			int[] ret = new int[stack.size()];
			int i = 0;
			for (Index in : stack)
			{
				ret[i++] = in.idx;
			}
			return ret;
		}

	}

	/**
	 * This method is used to find the combinations of the candidate indexes, including the indexes
	 * which are not list as existing.
	 * 
	 * @param idx
	 *            indexes set
	 * @param size
	 * @param sizeLimit
	 *            is the size constrain by user.
	 * @param timeLimit
	 *            how much time are allowed (in seconds)
	 */
	public static int[][] findCombination(int[] idx, int[] size, int sizeLimit, int timeLimit)
	{
		// Finds minimal over-limit sets: total size above sizeLimit, but below it once the
		// smallest member is dropped. Result row 0, column 0 is the end type: 0 finished, 1 result
		// count reached candidate count, 2 time limit hit.
		final String METHOD_NAME = "findCombination(int[],int[],int,int)";
		if ((idx == null) || (idx.length == 0) || (size == null) || (size.length == 0))
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Internal Error: idx[] or size[] is null or emtpy, throwing exception ...");
			}
			// Bad input gives an empty outer array, with no end-type row.
			return new int[0][];
		}
		if (idx.length > size.length)
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Internal Error: idx[] length and size[] length mismatch, throwing exception ...");
			}
			return new int[0][];
		}
		long beginTime = Calendar.getInstance().getTime().getTime();

		List<Index> indexList = genarateList(idx, size, null, null);

		ListIterator<Index> itor = indexList.listIterator();
		TraceStack stack = new TraceStack();
		List<int[]> resultSet = new ArrayList<int[]>();

		long timeLimitMs = timeLimit * 1000;
		int endType = 0;

		while (true)
		{
			if (Calendar.getInstance().getTime().getTime() - beginTime > timeLimitMs)
			{
				endType = 2;
				break;
			}
			if (!itor.hasNext())
			{
				// At the end of the list, unwind to the latest excluded entry and switch it to
				// included.
				backtrace(itor, stack);
				if (!indexList.get(0).used && !itor.hasPrevious())
					break;
			}
			Index indx = itor.next();
			if (!indx.used)
			{
				// With this entry excluded, even every later entry cannot push the total over
				// sizeLimit, so this branch is dead.
				if (stack.sumSize() + indx.sumAfter < sizeLimit)
				{
					backtrace(itor, stack);
				}
			}
			else
			{
				stack.push(indx);
				if (stack.sumSize() > sizeLimit)
				{

					// Sizes 3, 4, 6 with limit 9: {4,6} = 10 is recorded since 10 - 4 < 9; {3,4,6}
					// = 13 is not, since 13 - 3 = 10.
					if (stack.sumSize() < sizeLimit + stack.peekLast().size)
					{
						resultSet.add(stack.toNewIdxArray());
						if (resultSet.size() == indexList.size())
						{
							endType = 1;
							break;
						}
					}
					// Supersets of an over-limit set are not minimal, so this branch stops here.
					backtrace(itor, stack);
				}
				else
				{
					// Still at or under the limit: give up if all remaining sizes cannot push the
					// total over.
					if (stack.sumSize() + indx.sumAfter < sizeLimit)
					{
						backtrace(itor, stack);
					}
				}
			}
			// Both branches of the first entry are done once backtrace leaves it excluded at the
			// list start.
			if (!indexList.get(0).used && !itor.hasPrevious())
				break;
		}
		int[][] ret = toResultArray(resultSet, endType);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns with type " + endType);
		}
		return ret;
	}

	/**
	 * Rows after the first are the combinations, right-padded with 0. Combinations {5,7} and {9}
	 * with end type 0 give {{0,0},{5,7},{9,0}}; none gives {{endType}}.
	 */
	private static int[][] toResultArray(List<int[]> resultSet, int endType)
	{
		if (resultSet.isEmpty())
			return new int[][] { { endType } };

		int D1, D2;

		D2 = 0;
		for (int[] comb : resultSet)
		{
			if (comb.length > D2)
				D2 = comb.length;
		}
		D1 = resultSet.size() + 1;

		int[][] ret = new int[D1][D2];
		ret[0][0] = endType;

		for (int i = 1; i < D1; i++)
		{
			int[] cmb = resultSet.get(i - 1);
			System.arraycopy(cmb, 0, ret[i], 0, cmb.length);
		}

		return ret;
	}

	/**
	 * orgCost is read only when actCost is non-null, so both must be given together.
	 */
	private static List<Index> genarateList(int[] idx, int[] size, double[] orgCost,
			double[] actCost)
	{
		List<Index> list = new ArrayList<Index>(idx.length);
		for (int i = 0; i < idx.length; i++)
		{
			Index in = new Index();
			in.idx = idx[i];
			in.size = size[i];
			if (actCost != null)
			{
				in.orgCost = orgCost[i];
				in.actCost = actCost[i];
			}
			list.add(in);
		}

		Collections.sort(list); // very very very important

		// Sizes 2, 3, 5 give sumAfter 8, 5, 0.
		long sum = 0;

		for (int i = list.size() - 1; i >= 0; i--)
		{
			Index in = list.get(i);
			in.sumAfter = sum;
			sum += in.size;
		}
		return list;
	}

	/**
	 * This method is used to find the combinations of the candidate indexes, including the indexes
	 * which are not list as existing.
	 * 
	 * @param idx
	 *            indexes set
	 * @param sizeLimit
	 *            is the size constrain by user.
	 * @param timeLimit
	 *            how much time are allowed (in seconds)
	 */
	public static int[] findCombinationWithLeastImpact(int[] idx, int[] size, double[] orgCost,
			double[] actCost, int sizeLimit, int timeLimit)
	{
		// Same search as findCombination, keeping the minimal over-limit set with the smallest
		// cost delta over original cost. Bad input gives an empty array; null means no set
		// qualified in time.
		if ((idx == null) || (size == null) || (orgCost == null) || (actCost == null))
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								"findCombinationWithLeastImpact(int[],int[],double[],double[],int,int)",
								"Internal Error: null idx[] or null size[] or null actCost[] or null orgCost[], throwing exception ...");
			}
			return new int[0];
		}
		if ((idx.length == 0) || (size.length == 0) || (orgCost.length == 0)
				|| (actCost.length == 0))
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								"findCombinationWithLeastImpact(int[],int[],double[],double[],int,int)",
								"Internal Error: idx[] or size[] or actCost[] or orgCost[] is empty, throwing exception ...");
			}
			return new int[0];
		}
		if ((idx.length > size.length) || (idx.length > orgCost.length)
				|| (idx.length > actCost.length))
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								"findCombinationWithLeastImpact(int[],int[],double[],double[],int,int)",
								"Internal Error: idx[], size[], actCost[] or orgCost[] length mismatch, throwing exception ...");
			}
			return new int[0];
		}

		long beginTime = Calendar.getInstance().getTime().getTime();

		List<Index> indexList = genarateList(idx, size, orgCost, actCost);
		ListIterator<Index> itor = indexList.listIterator();
		TraceStack stack = new TraceStack();
		int[] ret = null;
		double minImpact = Double.POSITIVE_INFINITY;

		long timeLimitMs = timeLimit * 1000;

		while (true)
		{
			if (Calendar.getInstance().getTime().getTime() - beginTime > timeLimitMs)
				break;
			if (!itor.hasNext())
			{
				backtrace(itor, stack);
				if (!indexList.get(0).used && !itor.hasPrevious())
					break;
			}
			Index indx = itor.next();
			if (!indx.used)
			{
				if (stack.sumSize() + indx.sumAfter < sizeLimit)
				{
					backtrace(itor, stack);
				}
			}
			else
			{
				stack.push(indx);
				if (stack.sumSize() > sizeLimit)
				{

					if (stack.sumSize() < sizeLimit + stack.peekLast().size)
					{
						// Org costs 10 and 30 with act costs 15 and 33 give (5 + 3) / 40 = 0.2; a
						// NaN impact is never chosen.
						double impact = stack.actCost() / stack.orgCost();
						if (minImpact > impact)
						{
							ret = stack.toNewIdxArray();
							minImpact = impact;
						}
					}
					backtrace(itor, stack);
				}
				else
				{
					if (stack.sumSize() + indx.sumAfter < sizeLimit)
					{
						backtrace(itor, stack);
					}
				}
			}
			if (!indexList.get(0).used && !itor.hasPrevious())
				break;
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME,
					"findCombinationWithLeastImpact(int[],int[],double[],double[],int,int)",
					"Return");
		}
		return ret;
	}

	/**
	 * This method is used to find the combination with the Largest space size.
	 * 
	 * @param idx
	 *            indexes set
	 * @param impactLimit
	 *            is how much impact are allowed (in double form,not percentage!)
	 * @param timeLimit
	 *            how much time are allowed (in seconds)
	 */
	public static int[] findCombinationWithLargestSpace(int[] idx, HashMap<Integer, Integer> sizeMap,
			HashMap<Integer, Double> orgCost, HashMap<Integer, Double> actCost, double impactLimit,
			int timeLimit)
	{
		// Greedy walk from the largest size down, taking each index whose cost delta keeps the
		// total delta over all original costs under impactLimit. Sorting reorders the caller's idx
		// array in place; null means nothing fit.
		if ((idx == null) || (sizeMap == null) || (orgCost == null) || (actCost == null)
				|| (idx.length == 0))
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								"findCombinationWithLargestSpace(int[],int[],double[],double[],int,int)",
								"Internal Error: null idx[] or null size[] or null actCost[] or null orgCost[]");
			}
			return new int[0];
		}
		if ((idx.length > orgCost.size()) || (idx.length > actCost.size()))
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								"findCombinationWithLargestSpace(int[],int[],double[],double[],int,int)",
								"Internal Error: idx[], actCost[] or orgCost[] length mismatch, throwing exception ...");
			}
			return new int[0];
		}

		double[] size = new double[idx.length];
		double totalOrgCost = 0.0;
		for (int i = 0; i < idx.length; i++)
		{
			size[i] = sizeMap.get(new Integer(idx[i])).intValue();
			totalOrgCost += orgCost.get(idx[i]).doubleValue();
		}
		HCUtils.quickSort(size, idx, 0, idx.length - 1);

		int[] tempRet = new int[idx.length];
		double tempCost = 0.0;
		int combinationLength = 0;

		int j = idx.length - 1;

		// take indexes from the largest size down while the impact stays under the limit
		while (j >= 0)
		{
			// A rejected index does not end the walk. Total 100, limit 0.1: deltas 6, 5, 3 give
			// 0.06 taken, 0.11 skipped, 0.09 taken.
			if ((tempCost + actCost.get(idx[j]).doubleValue() - orgCost.get(idx[j]).doubleValue())
					/ totalOrgCost < impactLimit)
			{
				tempRet[combinationLength] = idx[j];
				tempCost += actCost.get(idx[j]).doubleValue() - orgCost.get(idx[j]).doubleValue();
				combinationLength++;
			}
			j--;
		}

		if (combinationLength > 0)
		{
			int[] ret = new int[combinationLength];
			System.arraycopy(tempRet, 0, ret, 0, combinationLength);
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger
						.traceExit(CLASS_NAME,
								"findCombinationWithLargestSpace(int[],int[],double[],double[],int,int)",
								"Return with success");
			}
			return ret;
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger
					.traceExit(CLASS_NAME,
							"findCombinationWithLargestSpace(int[],int[],double[],double[],int,int)",
							"Return with nothing");
		}
		return null;
	}

	/**
	 * Pops and clears included entries until it finds an excluded one, marks it included and
	 * leaves the iterator before it so next() returns it again.
	 */
	private static void backtrace(ListIterator<Index> itor, TraceStack ts)
	{
		while (itor.hasPrevious())
		{
			Index currentIndex = itor.previous();
			if (!currentIndex.used)
			{
				currentIndex.used = true;
				break;
			}
			ts.pop();
			currentIndex.used = false;
		}
	}

	/**
	 * get the index last used date
	 * 
	 * @param executor
	 * @param creator
	 * @param name
	 * @return
	 */
	public static Date getIndexLastUsedDate(StaticSQLExecutor executor, String creator, String name)
	{
		// Returns LASTUSED of the first row for creator and name, bound in that order as VARCHAR;
		// null when there is no row or any Throwable occurs.
		String methodName = "public Timestamp getIndexCreattionTime(...)";
		try
		{
			ParaType[] hostVarTypes =
			{ ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars =
			{ creator, name };
			ResultSet set = executor.executeQuery(1, hostVarTypes, hostVars);
			if (set != null && set.next())
			{
				Date time = set.getDate("LASTUSED");
				set.close();
				return time;
			}
			else
			{
				if (set != null)
				{
					set.close();
				}
				return null;
			}
		}
		catch (Throwable e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.logException(e, CLASS_NAME, methodName, e.getMessage() + "");
			}
			return null;
		}
	}

	/**
	 * get the index creation time
	 * 
	 * @param executor
	 * @param creator
	 * @param name
	 * @return
	 */
	public static Timestamp getIndexCreattionTime(StaticSQLExecutor executor, String creator,
			String name)
	{
		// Same pattern as getIndexLastUsedDate, reading CREATEDTS from a different executor query.
		String methodName = "public Timestamp getIndexCreattionTime(...)";
		try
		{
			ParaType[] hostVarTypes =
			{ ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars =
			{ creator, name };
			ResultSet set = executor.executeQuery(0, hostVarTypes, hostVars);
			if (set != null && set.next())
			{
				Timestamp time = set.getTimestamp("CREATEDTS");
				set.close();
				return time;
			}
			else
			{
				if (set != null)
				{
					set.close();
				}
				return null;
			}
		}
		catch (Throwable e)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.logException(e, CLASS_NAME, methodName, e.getMessage() + "");
			}
			return null;
		}
	}
}
