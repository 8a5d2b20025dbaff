/*
 * Queues rows that describe table-reference and index pairs into batched updates run through a
 * shared BatchStaticSQLExecutor, and it also applies a replace-by index ID. The constructor you
 * choose decides which batches exist. The one-argument form builds a single twelve-column batch
 * that insert feeds. The clone form builds either one four-column batch (Derby) or two four-column
 * batches in batchList, and clone feeds them. finishBatch flushes every batch this instance holds,
 * so callers end with it after their last insert or clone.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.BatchTemplate;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class WIATabRefIndexDataManager {

	private static final String CLASS_NAME = WIATabRefIndexDataManager.class.getName();
	
	private BatchTemplate batch;
	/**
	 * This list stays empty unless the clone constructor takes its non-Derby branch, but
	 * finishBatch and clone iterate it in every case.
	 */
	private List<BatchTemplate> batchList = new ArrayList<BatchTemplate>();
	private BatchStaticSQLExecutor sqlExec;
	public static final int BATCH_FOR_DERBY = 3;
	public static final int BATCH_FOR_ZOS = 4;

	public WIATabRefIndexDataManager(BatchStaticSQLExecutor sqlExec)
	{
		// These twelve parameter types must line up with the array built in insert: ten integers
		// for the IDs and counts, then the short index type string and the constraint name.
		batch = new BatchTemplate(10000) {

			protected void execute(Collection<Object> batchParas) throws ConnectionFailException,
					OSCSQLException, SQLException
			{
				ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
						ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
						ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
						ParaType.VARCHAR, ParaType.VARCHAR };

				sqlExec.executeBatchUpdate(23, paraTypes,
						batchParas.toArray());
			}
		};
		
		this.sqlExec = sqlExec;
	}
	
	/**
	 * Any clone value other than BATCH_FOR_DERBY, including BATCH_FOR_ZOS, takes the else branch,
	 * which leaves batch null. insert then cannot be used on such an instance, while finishBatch
	 * and clone check for null.
	 */
	public WIATabRefIndexDataManager(BatchStaticSQLExecutor sqlExec, int clone)
	{
		if (clone == BATCH_FOR_DERBY){
			batch = new BatchTemplate(10000) {
				protected void execute(Collection<Object> batchParas)
						throws ConnectionFailException, OSCSQLException, SQLException {
					ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
							ParaType.INTEGER, ParaType.INTEGER };
					
					sqlExec.executeBatchUpdate(82, paraTypes,
							batchParas.toArray());
				}
			};
		} else {
			// Both batches receive the same four-integer row from clone, so each cloned row is
			// written by both update statements.
			BatchTemplate batchFor80 = new BatchTemplate(10000) {
				protected void execute(Collection<Object> batchParas)
						throws ConnectionFailException, OSCSQLException, SQLException {
					ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
							ParaType.INTEGER, ParaType.INTEGER };
					
					sqlExec.executeBatchUpdate(80, paraTypes,
							batchParas.toArray());
				}
			};
			
			batchList.add(batchFor80);
			
			BatchTemplate batchFor81= new BatchTemplate(10000) {
				protected void execute(Collection<Object> batchParas)
						throws ConnectionFailException, OSCSQLException, SQLException {
					ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
							ParaType.INTEGER, ParaType.INTEGER };
					
					sqlExec.executeBatchUpdate(81, paraTypes,
							batchParas.toArray());
				}
			};
			
			batchList.add(batchFor81);
		}
		
		this.sqlExec = sqlExec;
	}

	public void insert(WIATabRefIndexData tabRefIdx) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{

		// A missing GBOB distribution is stored as SQL null instead of whatever ID the getter
		// would return.
		Integer gbObDistID = tabRefIdx.getGBOBDistData() == null ? null : new Integer(tabRefIdx
				.getGBOBDistID());

		// The element order must match the paraTypes array built in the one-argument constructor.
		batch.addJob(new Object[] { new Integer(tabRefIdx.getSessionID()),
				new Integer(tabRefIdx.getTableRefID()), new Integer(tabRefIdx.getIndexID()),
				gbObDistID, new Integer(tabRefIdx.getNumberOfLocalEqualCols()),
				new Integer(tabRefIdx.getNumberOfJoinCols()),
				new Integer(tabRefIdx.getRangeColLoc()), new Integer(tabRefIdx.getInColLoc()),
				new Integer(tabRefIdx.getNumberOfScreeningCols()),
				new Integer(tabRefIdx.getNumberOfSortAvoidCols()),
				tabRefIdx.getRecommendIndexType().toShortString(), tabRefIdx.getConstraintName() }
		);
	}

	public int updateReplaceIndexID(int indexID, int replaceByIndexID,
			AbstractCollection<Integer> tableRefIDs) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{

		final String METHOD_NAME = "updateReplaceIndexID(Connection,int,int)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to update replace by index ID ").append(
							replaceByIndexID).append(" for index ID ").append(indexID).toString());
		}

		// one batched update per table reference instead of a single IN list
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER};
		// Parameters are flattened three per table reference. For tableRefIDs {5, 9} the list is
		// replaceBy, index, 5, replaceBy, index, 9, which gives two rows. An empty collection
		// passes an empty array.
		LinkedList<Integer> paraList = new LinkedList<Integer>();
		for (Integer tbRefId : tableRefIDs) {
			paraList.add(replaceByIndexID);
			paraList.add(indexID);
			paraList.add(tbRefId);
		}	
		sqlExec.executeBatchUpdate(31, paraTypes,
				paraList.toArray());
		
		ParaType[] indexParaTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
		Object[] indexParas = new Object[] { new Integer(replaceByIndexID), new Integer(indexID) };

		// After the per-reference rows, a second update runs once with the replacement ID and the
		// original ID.
		sqlExec.executeUpdate(70, indexParaTypes, indexParas);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(" rows updated with replace index ID ").append(
							replaceByIndexID).append(" for index ID ").append(indexID).toString());
		}
		return 0;
	}

	public void insert(LinkedList<WIATabRefIndexData> tabrefIndexList)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		for (WIATabRefIndexData trix : tabrefIndexList) {
			insert(trix);
		}
		
		// Only the single batch is flushed here; rows queued in batchList wait for finishBatch.
		batch.finishBatch();
	}

	public void finishBatch() throws ConnectionFailException, OSCSQLException, SQLException
	{
		if (batch != null)
			batch.finishBatch();
		
		if (batchList != null)
		for (BatchTemplate b: batchList)
			b.finishBatch();
	}
	
	/**
	 * Row values are queued as realTabId, sessionID, tbrefID, indexID, which matches the four
	 * integer types in every clone batch.
	 */
	public void clone(int sessionID, int tbrefID, int indexID, int realTabId) throws ConnectionFailException, OSCSQLException, SQLException
	{
		
		if (batch != null)
			batch.addJob(new Object[]{new Integer(realTabId), new Integer(sessionID), new Integer(tbrefID), new Integer(indexID)});
		
		if (batchList != null && batchList != null)
		for (BatchTemplate b: batchList)
			b.addJob(new Object[]{new Integer(realTabId), new Integer(sessionID), new Integer(tbrefID), new Integer(indexID)});
	}

}
