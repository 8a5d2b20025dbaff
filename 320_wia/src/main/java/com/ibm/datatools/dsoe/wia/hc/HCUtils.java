package com.ibm.datatools.dsoe.wia.hc;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIACATStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACATStaticSQLExecutorImplV9;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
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
 * 
 * Hill climbing utilities
 * 
 *
 */
public class HCUtils {
	
	/**
	 * inner class Index represents an entry in the input index array
	 * 
	 *
	 */
	private static class Index implements Comparable<Index> {
		/**
		 * constructor
		 */
		Index() {}
		/**
		 * Filled in by genarateList; used to prune a branch when even taking every later entry
		 * cannot pass the size limit.
		 */
		long sum = 0; // total size of all index entries after this one in the sorted list
		/**
		 * True means the entry is taken in the current branch and will be pushed when the walk
		 * reaches it; backtrace flips it.
		 */
		boolean used = false; // if this is an element to enum in backtrace stack
		int idx = 0; // index id
		int size = 0; // index size
		double actCost = 0.0; // actual cost
		double orgCost = 0.0; // original cost
		
		/**
		 * Subtraction is fine for ordering here because sizes are non-negative ints well below
		 * overflow range.
		 */
		public int compareTo(Index i) { // sort order is index size asc
			return size - i.size;
		}

	}
	
	private final static String CLASS_NAME = HCUtils.class.getName();
	
	  /**
	   * Sorts pData ascending in place over [left, right] and applies the same swaps to pDataNum,
	   * so the two arrays stay paired by position.
	   */
	  public  static void quickSort(double[] pData, int[] pDataNum, int left, int right)
	 
	  {
		    double strMiddle;
		    double strTemp;
		    int iTemp;
		    int i, j;
		 
		    i = left;
		    j = right;
		    // Pivot is the middle element's value, not its position, so later swaps may move that
		    // element.
		    strMiddle = pData[(left + right) / 2];
		    do {
		      while ((pData[i] < strMiddle) && (i < right))
		        i++;
		      while ((pData[j] > strMiddle) && (j > left))
		        j--;
		      if (i <= j) {
		        strTemp = pData[i];
		        pData[i] = pData[j];
		        pData[j] = strTemp;
		        iTemp = pDataNum[i];
		        pDataNum[i] = pDataNum[j];
		        pDataNum[j] = iTemp;
		        i++;
		        j--;
		      }
		    } while (i <= j);
		    // Recurses into each side that still holds at least two elements; the i < right and j
		    // > left guards keep the scans inside the range.
		    if (left < j)
		      quickSort(pData, pDataNum, left, j);
		    if (right > i)
		      quickSort(pData, pDataNum, i, right);
		  }

	/**
	 * 
	 * backtrace stack operation helper class
	 * 
	 *
	 */
	private static class TraceStack {
		/**
		 * actual stack 
		 */
		private Deque<Index> stack = new LinkedList<Index>();

		/**
		 * current size of total index candidates in the stack
		 */
		private long currentSum = 0;

		/**
		 * push an index entry to the stack, update the new total index size
		 * @param idx
		 */
		public void push(Index idx) {
			stack.push(idx);
			currentSum += idx.size;
		}

		public void pop() {
			// Pop must mirror push so currentSum always equals the total size of the entries on
			// the stack.
			currentSum -= stack.pop().size;
		}
		
		/**
		 * get the last element of the stack
		 * @return Index
		 */
		public Index peekLast() {return stack.peekLast();} 
		
		/**
		 * get current size of all index entries included in the stack
		 * @return long
		 */
		public long sumSize() {return currentSum;}
		
		/**
		 * get the sum of cost increases (actual minus original) of all index entries in the stack 
		 * @return
		 */
		public double actCost() {
			double sum = 0d;
			for(Index i:stack) 
				sum += i.actCost-i.orgCost;
			return sum;
		}
		
		/**
		 * get the sum of original costs of all index entries in the stack
		 * @return
		 */
		public double orgCost() {
			// Sums the orgCost of every entry, matching the scope of actCost().
			double sum = 0d;
			for(Index i:stack) 
				sum += i.orgCost;
			return sum;
		}
			
		
		/**
		 * get the new index array of all index entries included in the stack
		 * @return int[]
		 */
		public int[] toNewIdxArray() {
			// Deque iteration runs from top to bottom, so the ids come out from the most recently
			// pushed entry down to the first.
			int[] ret = new int[stack.size()];
			int i = 0;
			for (Index in : stack) {
				ret[i++] = in.idx;
			}
			return ret;
		}

	}

	/**
	 * 
	 * 
	 * Given to integer arrays, one is the index candidate enumber, the other is the
	 * size of each index in the index pool of the same size, and the size limit, 
	 * enumerate all possible combinations to get the max=size 
	 * variation; Add a time limit, sothe function will return a result even when 
	 * it is timed out; In both case, the result supposed to be the optimal solution
	 * 
	 * @param idx
	 * @param size
	 * @param sizeLimit
	 * @param timeLimit
	 * @return int[][]
	 */
	public static int[][] findCombination(int[] idx, int[] size, int sizeLimit, int timeLimit) {
		final String METHOD_NAME = "findCombination(int[],int[],int,int)";
		
		if (idx == null || idx.length == 0 || size == null || size.length == 0) {
			if(WIATraceLogger.isTraceEnabled() ||  WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Internal Error: idx[] or size[] is null or emtpy, throwing exception ...");
			}
			throw new NullPointerException();
		} 
		if (idx.length > size.length) {
			if(WIATraceLogger.isTraceEnabled() ||  WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Internal Error: idx[] length and size[] length mismatch, throwing exception ...");
			}
			throw new RuntimeException();
		}
		// Wall-clock start; the loop checks the elapsed time on every step and stops once
		// timeLimit seconds have passed.
		long beginTime = Calendar.getInstance().getTime().getTime();

		// generate Index object list sorted by size, with false as initial
		// value for used
		List<Index> indexList = genarateList(idx, size, null, null);

		// the walking iterator for traverse the list
		ListIterator<Index> itor = indexList.listIterator();

		// the backtrace stack for enum possible combination
		TraceStack stack = new TraceStack();

		// recored all result soultions, if a full enum finished, this is the
		// optimal result solution
		List<int[]> resultSet = new ArrayList<int[]>();

		// Computed in int before widening, so a timeLimit above about 2,147,483 seconds wraps
		// around.
		long timeLimitMs = timeLimit * 1000;

		// result ret type, 0 for normal, 1 for soultion enum completed, 2 for
		// timed-out
		int endType = 0;
	
		do {
			// take current time and compare it with the time limit
			if (Calendar.getInstance().getTime().getTime() - beginTime > timeLimitMs) {
				endType = 2; // hit time limit, set it to 2
				break;
			}
			// At the end of the list, step back first so that next() below has an element to
			// return.
			if (!itor.hasNext()) { // switch one level back, no backtrace for
									// current one 
				backtrace(itor,stack);
			}
			Index indx = itor.next(); // take next one

			if (indx.used) { // if it is a used node, push it and try to prune
				stack.push(indx); 
				if (stack.sumSize() > sizeLimit) {
					// Minimal-overshoot test: the sum exceeds the limit, but without the smallest
					// pushed entry it would not. Example: limit 10, sizes 4,7 give 11, and 11 <
					// 10+4, so the set is kept.
					if (stack.sumSize() <  sizeLimit + stack.peekLast().size) {
						resultSet.add(stack.toNewIdxArray()); // add it when is max
						// Stops with end type 1 once the result count equals the number of
						// candidates.
						if (resultSet.size() == indexList.size()) { // if every
																	// result
																	// added,
																	// all done
							endType = 1; // result done 
							break; 		
						}
					}
					backtrace(itor,stack); // this branch reached its max
					continue;
				}
			}
			// indx.sum is the total size of all later entries; if even taking all of them stays
			// below the limit, this branch is abandoned.
			if( stack.sumSize() + indx.sum < sizeLimit) // this branch will never reach the goal
				backtrace(itor,stack);
			
		} while (indexList.get(0).used || itor.hasPrevious()); // backtrace failure reach bottom

		// generate result array for return
		int[][] ret = toResultArray(resultSet, endType);
		
		if(WIATraceLogger.isTraceEnabled() ) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Returns with type "+endType);
		}
		return ret;
	}

	/**
	 * convert a list of int array to int[][]; for all elements has size less than D2 pad them by 0 
	 * first array element is the combination type as the exit type of the function, 1st class citizen of 
	 * design for early return
	 * @param resultSet
	 * @param endType 
	 * @return int[][]
	 */
	private static int[][] toResultArray(List<int[]> resultSet, int endType) {
		if(resultSet.isEmpty()) {
			// With no results the caller still gets the end type, as a single one-element row.
			return new int[][] {{endType}};
		}
		int D2 = 0;
		for (int[] comb : resultSet) {
			if (comb.length > D2)
				D2 = comb.length; // get the max for 2nd Dimension of array
		}
		int D1 = resultSet.size() + 1; // 1st dimension of array + 1 for the type
								// (first element)
		int[][] ret = new int[D1][D2]; // the value with holes will be padded by
									// 0
		ret[0][0] = endType;
		for (int i = 1; i < D1; i++) {
			int[] cmb = resultSet.get(i-1);
			System.arraycopy(cmb, 0, ret[i], 0, cmb.length);
		}
		return ret;
	}
	
	/**
	 * generate a sorted array by index size ASC, and compute sum of indexSize for all index entries after the current one
	 * @param idx
	 * @param size
	 * @return List<Index>
	 */
	private static List<Index> genarateList (int[] idx, int[] size, double[] orgCost, double[] actCost) {
		final String METHOD_NAME = "genarateList(int[],int[],double[],double[])";
		
		// generate Index object list with false as initial value for used
		List<Index> list = new ArrayList<Index>(idx.length);
		for (int i = 0; i < idx.length; i++) {
			Index in = new Index();
			in.idx = idx[i];
			in.size = size[i];
			if(actCost!= null) {
				in.orgCost = orgCost[i];
				in.actCost = actCost[i];
			}
			list.add(in);
		}
		
		// sort the elements by index size asc
		Collections.sort(list);
		
		// prepare the sum node , the last node is 0 
		int sum = 0; 
		// Suffix sums from the tail: for sizes 2,3,5 the sum fields become 8,5,0.
		for (int i = list.size() - 1; i >= 0; i--) { 
			Index in = list.get(i);
			in.sum = sum;
			int tSum = sum + in.size;
			// Wrap-around check on int addition; it catches overflow only when the sizes are
			// non-negative.
			if (tSum < sum)
			{
				// in case long int overflow
				if(WIATraceLogger.isTraceEnabled() ||  WIATraceLogger.isLogEnabled()) {
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Internal Error: long integer overflow during HC, total index size is too big, throwing exception ...");
				}
				throw new RuntimeException("long integer overflow");
			}
			sum = tSum;

		}	
		return list;
	}
	
	
	/**
	 * find optimal solution among all possible combinations of the input array
	 * @param idx
	 * @param size
	 * @param orgCost
	 * @param actCost
	 * @param sizeLimit
	 * @param timeLimit
	 * @return int[]
	 */
	public static int[] findCombinationWithLeastImpact(int[] idx, int[] size, double[] orgCost, double[] actCost, int sizeLimit, int timeLimit) {
		if(idx == null || size == null || orgCost == null || actCost == null) {
			if(WIATraceLogger.isTraceEnabled() ||  WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, "findCombinationWithLeastImpact(int[],int[],double[],double[],int,int)", "Internal Error: null idx[] or null size[] or null actCost[] or null orgCost[], throwing exception ...");
			}
			throw new NullPointerException();
		}
		if(idx.length == 0 || size.length == 0 || orgCost.length == 0 || actCost.length == 0) {
			if(WIATraceLogger.isTraceEnabled() ||  WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, "findCombinationWithLeastImpact(int[],int[],double[],double[],int,int)", "Internal Error: idx[] or size[] or actCost[] or orgCost[] is empty, throwing exception ...");
			}
			throw new RuntimeException();
		}
		if(idx.length > size.length || idx.length > orgCost.length || idx.length > actCost.length) {
			if(WIATraceLogger.isTraceEnabled() ||  WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, "findCombinationWithLeastImpact(int[],int[],double[],double[],int,int)", "Internal Error: idx[], size[], actCost[] or orgCost[] length mismatch, throwing exception ...");
			}
			throw new RuntimeException();
		}
		
		// As in findCombination, a timeout returns the best set found so far, or null if none was
		// found.
		long beginTime = Calendar.getInstance().getTime().getTime();

		// generate Index object list sorted by size, with false as initial
		// value for used
		List<Index> indexList = genarateList(idx, size, orgCost, actCost);

		// the walking iterator for traverse the list
		ListIterator<Index> itor = indexList.listIterator();

		// the backtrace stack for enum possible combination
		TraceStack stack = new TraceStack();

		
		// return value;
		int[] ret = null;
		// KPI, minimum cost impact 
		double minImpact = Double.POSITIVE_INFINITY;
		
		long timeLimitMs = timeLimit * 1000;
			
		do {
			// take current time and compare it with the time limit
			if (Calendar.getInstance().getTime().getTime() - beginTime > timeLimitMs) {
				break;
			}
			if (!itor.hasNext()) { // switch one level back, no backtrace for
									// current one 
				backtrace(itor,stack);
			}
			Index indx = itor.next(); // take next one

			if (indx.used) { // if it is a used node, push it and try to prune
				stack.push(indx); 
				if (stack.sumSize() > sizeLimit) {
					if (stack.sumSize() <  sizeLimit + stack.peekLast().size) {
						// compute impact rate for comparation, the less the better, get the ret idx[] for least impact
						double impact =  stack.actCost() / stack.orgCost();
						// Strictly less, so on a tie the first set found is kept.
						if( minImpact > impact) {
							ret = stack.toNewIdxArray();
							minImpact = impact;
						}
					}
					backtrace(itor,stack); // this branch reached its max
					continue;
				}
			}
			if( stack.sumSize() + indx.sum < sizeLimit) // this branch will never reach the goal
				backtrace(itor,stack);
			
		} while (indexList.get(0).used || itor.hasPrevious()); // backtrace failure reach bottom

		if(WIATraceLogger.isTraceEnabled() ) {
			WIATraceLogger.traceExit(CLASS_NAME, "findCombinationWithLeastImpact(int[],int[],double[],double[],int,int)","Return");
		}
		return ret;
	}
	
	/**
	 * find indexes whose accumulated impact stays below the given impactLimit, starting from biggest to smallest;
	 * indexes that would push the accumulated impact to the impactLimit are skipped ----- priority to large index space saving;
	 * 
	 * @param idx array of input idx
	 * @param sizeMap Map of size for each idx
	 * @param orgCost Map of original cost for each idx
	 * @param actCost Map of actual cost for each idx
	 * @param impactLimit KPI, percentage of acceptable increase of actCost to orgCost
	 *
	 * 
	 * 
	 * @return int[]
	 */
	public static int[] findCombinationWithLargestSpace(int[] idx, HashMap<Integer,Integer> sizeMap, HashMap<Integer, Double> orgCost, HashMap<Integer, Double> actCost, double impactLimit, int timeLimit) {
		if(idx == null || sizeMap == null || orgCost == null || actCost == null) {
			if(WIATraceLogger.isTraceEnabled() ||  WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, "findCombinationWithLargestSpace(int[],int[],double[],double[],int,int)", "Internal Error: null idx[] or null size[] or null actCost[] or null orgCost[], throwing exception ...");
			}
			throw new NullPointerException();
		}
		

		// Checks only map sizes, not that each id is a key; an id missing from sizeMap fails when
		// its value is unboxed.
		if(idx.length > orgCost.size() || idx.length > actCost.size()) {
			if(WIATraceLogger.isTraceEnabled() ||  WIATraceLogger.isLogEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, "findCombinationWithLargestSpace(int[],int[],double[],double[],int,int)", "Internal Error: idx[], actCost[] or orgCost[] length mismatch, throwing exception ...");
			}
			throw new RuntimeException();
		}
		
		double size[] = new double[idx.length];
		
		// collect the size of each idx and the original cost
		double totalOrgCost = 0;
		for(int i=0;i<idx.length;i++)
		{
			size[i] = sizeMap.get(new Integer(idx[i]));
			// Accumulated, so after the loop this holds the orgCost of all idx together.
			totalOrgCost += orgCost.get(idx[i]);
		}
		
		// sort the idx[] according to size[],put the large one to the tail
		quickSort(size,idx,0 ,idx.length - 1);

		// ret idx[], if there is no satisfying solution, we will return null
		int[] tempRet = new int[idx.length];
		
		
		double tempCost = 0;
		int combinationLength = 0;
		for(int j = idx.length - 1; j>=0; j--)
		{
			// An index that would reach the limit is skipped while scanning continues, so smaller
			// indexes may still be added.
			if((tempCost + actCost.get(idx[j])-orgCost.get(idx[j]))/totalOrgCost < impactLimit)
			{
				tempRet[combinationLength] = idx[j];
				tempCost += actCost.get(idx[j]) - orgCost.get(idx[j]);
				combinationLength ++;
			}
		}
		
		// Returns null, not an empty array, when no index fits.
		if(combinationLength > 0)
		{
			int[] ret = new int[combinationLength];
			System.arraycopy(tempRet, 0, ret, 0 , combinationLength);
			if(WIATraceLogger.isTraceEnabled() ) {
				WIATraceLogger.traceExit(CLASS_NAME, "findCombinationWithLargestSpace(int[],int[],double[],double[],int,int)","Return with success");
			}
			return ret;
		}
		else
		{	
			if(WIATraceLogger.isTraceEnabled() ) {
				WIATraceLogger.traceExit(CLASS_NAME, "findCombinationWithLargestSpace(int[],int[],double[],double[],int,int)","Return with nothing");
			}
			return null;
		}
	}

	
	/**
	 * move the iterator back to the first previous unused Index and mark it used, if none found, the iterator 'd back to the beginning of the list; next call to itor.next()will return the first element
	 * @param itor
	 * @param ts
	 */
	private static void backtrace(ListIterator<Index>itor,TraceStack ts){
		while (itor.hasPrevious()) {
			Index currentIndex = itor.previous();
			if (!currentIndex.used) {
				currentIndex.used = true;  // will try explore next solution of this node
				return ;
			}
			ts.pop(); // ts still point to the current node
			currentIndex.used = false; // this node has been sorted out, enum start from init stage 
		}
		// Reaching here means every entry before the cursor was used and has been cleared; the
		// cursor is at the list start, which ends the main loop.
		return; // backtrace came to the end of the list without first unused ond 
	}
	
	/**
	 * this method provide the index last used date, fetched from the database catalog
	 * @param connection
	 * @param creator
	 * @param name
	 * @return Date
	 */
	public static Date getIndexLastUsedDate(Connection connection, String creator, String name) {
		String methodName = "public Timestamp getIndexCreattionTime(...)";
		
		if (connection == null) {
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, methodName, "The connection is null.");
			}
			throw new IllegalArgumentException("The connection is null."); 
		}
		if (creator == null || creator.length() == 0) {
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, methodName, "The index creator can not be empty.");
			}
			throw new IllegalArgumentException("The index creator can not be empty."); 
		}
		if (name == null || name.length() == 0) {
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, methodName, "The index name can not be empty.");
			}
			throw new IllegalArgumentException("The index name can not be empty."); 
		}

		StaticSQLExecutor executor = null;
		try {
			if (ConnectionFactory.getDBVersion(connection) >= 9) {
				executor = SQLExecutorFactory.newStaticSQLExecutor(connection, WIACATStaticSQLExecutorImplV9.class.getName());
			} 
			else {
				// Thrown into the catch below, so callers see null rather than the exception.
				throw new UnsupportedOperationException();
			}

			ParaType[] hostVarTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars = new Object[] { creator, name };
			// Query number 1 of the V9 catalog executor, bound to creator and name as VARCHAR.
			ResultSet rs = executor.executeQuery(1, hostVarTypes, hostVars);
			if(rs != null && rs.next()) {
				Date lastUsed = rs.getDate("LASTUSED");
				rs.close();
				return lastUsed;
			}
			if(rs != null)
				rs.close();
			return null;
		}
		 catch (Throwable e) {
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.logException(e, CLASS_NAME, methodName, String.valueOf(e.getMessage()));
			}
			return null;
		} finally {
			// The executor is released on every path, including the error path.
			if(executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		
	}
	
	/**
	 * this method provide the index creation timestamp; in HC, we assume we do not have the 
	 * creation timestamp, this no creation time may get from here
	 * @param connection
	 * @param creator
	 * @param name
	 * @return Timestamp
	 */
	public static Timestamp getIndexCreattionTime(Connection connection, String creator, String name) {
		String methodName = "public Timestamp getIndexCreattionTime(...)";
		
		if (connection == null) {
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, methodName, "The connection is null.");
			}
			throw new IllegalArgumentException("The connection is null."); 
		}
		if (creator == null || creator.length() == 0) {
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, methodName, "The index creator can not be empty.");
			}
			throw new IllegalArgumentException("The index creator can not be empty."); 
		}
		if (name == null || name.length() == 0) {
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.logError(CLASS_NAME, methodName, "The index name can not be empty.");
			}
			throw new IllegalArgumentException("The index name can not be empty."); 
		}

		StaticSQLExecutor executor = null;
		try {

			if (ConnectionFactory.getDBVersion(connection) >= 9) {
				executor = SQLExecutorFactory.newStaticSQLExecutor(connection, WIACATStaticSQLExecutorImplV9.class.getName());
			} 
			else {
				executor = SQLExecutorFactory.newStaticSQLExecutor(connection, WIACATStaticSQLExecutorImpl.class.getName());
			}

			ParaType[] hostVarTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars = new Object[] { creator, name };
			// Query number 0 of the chosen executor; the same number is used for both executor
			// versions.
			ResultSet rs = executor.executeQuery(0, hostVarTypes, hostVars);
			if(rs != null && rs.next()) {
				Timestamp time = rs.getTimestamp("CREATEDTS");
				rs.close();
				return time;
			}
			if(rs != null)
				rs.close();
			return null;
		}
		 catch (Throwable e) {
			e.printStackTrace();
			if(WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.logException(e, CLASS_NAME, methodName, String.valueOf(e.getMessage()));
			}
			return null;
		} finally {
			if(executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		
	}
	
}
