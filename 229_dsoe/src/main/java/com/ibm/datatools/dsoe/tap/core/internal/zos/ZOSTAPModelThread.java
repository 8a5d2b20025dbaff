/*
 * Turns the z/OS explain information attached to an SQL object into a TAP model. The model is a
 * tree with one query row, one row per query block, one row per plan under its block, and
 * index-operation rows laid flat under their plan. process builds the model on the calling thread
 * and attaches the TAPInfo only if the build succeeds. asyncProcess attaches a STARTED TAPInfo,
 * stores its inputs in fields and starts this thread; run then builds the model and reports
 * COMPLETED or FAILED to the Notifiable. During the build, every insertRowData call reads the
 * shared columns field, and insertCorrelation links rows by their numeric ids through parent
 * plans, parent blocks and temp tables named DSNWFQB(n).
 */
package com.ibm.datatools.dsoe.tap.core.internal.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.IndexOperation;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainParameters;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.tap.core.internal.ITAProcessor;
import com.ibm.datatools.dsoe.tap.core.internal.TAPUtil;
import com.ibm.datatools.dsoe.tap.core.internal.luw.LUWTAPModelThread;
import com.ibm.datatools.dsoe.tap.core.internal.zos.constants.RowDataCorrelation;
import com.ibm.datatools.dsoe.tap.core.model.TAPColumnInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * All per-run state lives in fields, so asyncProcess and run must act on the same instance, and
 * Thread.start lets that instance be started only once.
 */
public class ZOSTAPModelThread extends Thread implements ITAProcessor {

	private static final String className = LUWTAPModelThread.class.getName();

	/**
	 * Set by asyncProcess and notified once by run; when it is null, run builds the model without
	 * reporting.
	 */
	private Notifiable caller;

	private Connection conn;

	private ExplainParameters paras;

	/**
	 * The result object attached to the SQL object; asyncProcess or process creates it fresh, then
	 * buildTAPModel and run fill it in.
	 */
	private TAPInfo tapInfo;

	/**
	 * The explain input that buildTAPModel reads; run depends on asyncProcess having set it.
	 */
	private ExplainInfoImpl epInfo;

	/**
	 * Column definitions of the model being built, taken from the model in buildTAPModel before
	 * any row is filled; insertRowData iterates over them for every row.
	 */
	private List<TAPColumnInfo> columns;

	private HashMap<String, HashMap> correlations = new HashMap<String, HashMap>();
	
	@Override
	public void asyncProcess(final Connection connection, final SQL sql, Properties parameters, final Notifiable caller)
			throws DSOEException {
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName, "Begins to process the tap thread by asynchronous method.");
		}

		this.conn = connection;

		try {
			// The explain result is looked up by the ExplainInfo class name; without it no thread
			// is started and nothing is attached.
			ExplainInfoImpl info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			if (info == null) {
				if (TAPLogTracer.isTraceEnabled()) {
					TAPLogTracer.exitTraceOnly(className, methodName, "ExplainInfoImpl is null ");
				}
				throw new ExplainInfoNotFoundException(null, null);
			}
			this.epInfo = info;
			this.tapInfo = new TAPInfo();
			// The STARTED info is attached before the thread starts, so the SQL object carries it
			// while building runs in the background; run later updates this same object.
			tapInfo.setStatus(SQLInfoStatus.STARTED);
			tapInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
			sql.addInfo(tapInfo);
			// caller and the other fields are assigned before start(), which makes them visible to
			// run on the new thread.
			this.caller = caller;
			// start a new thread to build the TAP model
			this.start();
		} catch (DSOEException e) {
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.entryTraceOnly(className, methodName,
						"Exception Happen when after when caller started : firstcache of OEException" + e);
			}
			throw e;
		} catch (Throwable e) {
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.entryTraceOnly(className, methodName,
						"Exception Happen when after when caller started : firstcache of Throwable" + e);
			}
			// Any other Throwable is wrapped in a DSOEException, including the
			// IllegalThreadStateException that Thread.start throws when this instance was already
			// started.
			throw new DSOEException(e);
		}
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.exitTraceOnly(className, methodName, "Finishes to process the tap thread by asynchronous method.");
		}
	}

	@Override
	public void process(Connection connection, SQL sql, Properties parameters) throws DSOEException {
		String methodName = "process(Connection connection, SQL sql, Properties parameters)";
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName, "Begins to process the tap thread by synchronous method.");
		}
		this.conn = connection;
		try {
			ExplainInfoImpl info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			if (info == null) {
				if (TAPLogTracer.isTraceEnabled()) {
					TAPLogTracer.entryTraceOnly(className, methodName, "SQL is empty");
				}
				throw new ExplainInfoNotFoundException(null, null);
			}
			this.epInfo = info;
			this.tapInfo = new TAPInfo();
			// Builds on the calling thread; if it throws, tapInfo is never added to the SQL
			// object.
			buildTAPModel(info);
			tapInfo.setStatus(SQLInfoStatus.COMPLETED);
			tapInfo.setHealthStatus(HealthStatus.GOOD);
			tapInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			sql.addInfo(tapInfo);
		} catch (DSOEException e) {
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exceptionTraceOnly(e, methodName, methodName, "exception happened in process frist try");
			}
			throw e;
		} catch (Throwable e) {
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exceptionTraceOnly(e, methodName, methodName, "exception happened in process frist try");
			}
			throw new DSOEException(e);
		}
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.exitTraceOnly(className, methodName, "Succeeds to process the tap thread by synchronous method.");
		}
	}

	private void buildTAPModel(ExplainInfoImpl info) throws DSOEException {
		String methodName = "buildTAPModel";
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName, "Begins to buildTAPModel method.");
		}
		// 1.Get SQL Snippet from ExplainInfo
		tapInfo.setSqlText(epInfo.getSqlText());
		// 2.handle ExplainInfo
		if (epInfo.getStatus() == null || !epInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.entryTraceOnly(className, "buildTAPModel", "explain model is not completed");
			}
			// Explain info with no status, or with a status other than COMPLETED, stops the build
			// before any model or row is created.
			throw new DSOEException(null, null);
		} else {
			TAPModel model = new TAPModel(TAPUtil.PLATFROM_ZOS, TAPZOSUtil.getPlatfromVersion(info));
			model.setOriginalText(info.getSqlText());
			// This must be set before createPlanTableStructure, because insertRowData reads these
			// columns for every row it fills.
			columns = model.getColumns();
			// build TAP Data
			tapInfo.setDbplatform(TAPUtil.PLATFROM_ZOS);
			tapInfo.setDbversion(info.getDBVersion());
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.entryTraceOnly(className, methodName, "2011-1Q");
			}
			tapInfo.setProductVersion("2011-1Q");
			List<TAPRowData> rowDataList = new ArrayList<TAPRowData>();
			// The top-level row has no parent and every other row hangs beneath it, so the data
			// list always holds exactly this one row.
			TAPRowData firstRow = new TAPRowData((TAPRowData) null);
			createPlanTableStructure(firstRow, info);
			rowDataList.add(firstRow);
			model.setData(rowDataList);
			tapInfo.setTapModel(model);
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.entryTraceOnly(className, methodName, "method executed successfully ");
			}
		}
	}

	private void createPlanTableStructure(TAPRowData firstRow, ExplainInfoImpl info) {
		// the first row should be the query
		TAPRowData childrenRow = null;
		Query query = info.getQuery();
		// The query row always has id 0, and blocks and plans take ids from their own numbers.
		firstRow.setId(0);
		firstRow.setType(ZOSOperationType.QUERY.toString());
		firstRow.setParent(null);
		// insert data into the new row record
		insertRowData(firstRow, info);
		// insert data pod
		insertPodData(firstRow, info);
		// Blocks are visited in the query's iteration order, and each block row is added to the
		// root before its plan rows are built under it.
		QueryBlocks qbs = query.getQueryBlocks();
		TAPRowData miniRow = null;
		int idCounter = -1;
		if (qbs != null) {
			QueryBlock qb = null;
			QueryBlockIterator qbiters = qbs.iterator();
			Plans minips = null;
			PlanIterator iter = null;
			for (int i = -1; qbiters.hasNext();) {
				i++;
				idCounter++;
				qb = qbiters.next();
				childrenRow = new TAPRowData(firstRow);
				// A block row's id is built from the decimal text of its block number.
				childrenRow.setId(TAPUtil.string2Int(qb.getNo() + ""));
				// The type must be set before insertPodData, because pods are chosen by row type.
				childrenRow.setType(ZOSOperationType.QUERYBLOCK.toString());
				// insert data into row records
				insertRowData(childrenRow, qb);
				// insert data pod
				insertPodData(childrenRow, qb);
				// insert correlations into row records
				insertCorrelation(childrenRow, qb);
				firstRow.getChildren().add(childrenRow);
				// iterate queryblock miniatue plan
				minips = qb.getPlans();
				iter = minips.iterator();
				for (int j = -1; iter.hasNext();) {
					j++;
					idCounter++;
					Plan p = iter.next();
					miniRow = new TAPRowData(childrenRow);
					// A plan row's id is built from the block number's text followed by the plan
					// number's text, so block 2, plan 3 gives "23".
					miniRow.setId(TAPUtil.string2Int(qb.getNo() + "" + p.getNo()));
					miniRow.setType(ZOSOperationType.PLAN.toString());
					// insert data into the row record
					insertRowData(miniRow, p);
					// insert data pod
					insertPodData(miniRow, p);
					// insert correlation
					insertCorrelation(miniRow, p);
					childrenRow.getChildren().add(miniRow);
					// get index_operation info
					if (p.getTableRef() != null && p.getTableRef().getIndexOperation() != null) {
						IndexOperation ixOpt = p.getTableRef().getIndexOperation();
						// set the ix operation data as the children node of the plan node
						insertIXOperationData(miniRow, ixOpt, p);
					}
				}
			}
		}
	}

	/**
	 * Walks the index-operation tree in post-order: left subtree, then right subtree, then the
	 * node itself. For example, a node with two leaf children appends the left leaf, then the
	 * right leaf, then the node.
	 */
	private void insertIXOperationData(TAPRowData root, IndexOperation ixOperation, Plan parentPlan) {
		if (ixOperation == null) {
			return;
		}
		if (ixOperation.getLeftChild() != null) {
			insertIXOperationData(root, ixOperation.getLeftChild(), parentPlan);
		}
		if (ixOperation.getRightChild() != null) {
			insertIXOperationData(root, ixOperation.getRightChild(), parentPlan);
		}
		// Every index-operation row, however deep it sits in the tree, becomes a direct child of
		// the plan row, and none of these rows is given an id.
		TAPRowData row = new TAPRowData(root);
		row.setType(ixOperation.getOperation().toString());
		// Row data comes from the operation wrapped together with its owning plan, while the pods
		// below use the bare operation.
		insertRowData(row, new IndexOperationWrapper(ixOperation, parentPlan));
		// insert data pod
		insertPodData(row, ixOperation);
		root.getChildren().add(row);
	}

	/**
	 * For each model column in order, extracts every segment key and then the column's own key, so
	 * a column that has both is extracted for each.
	 */
	private void insertRowData(TAPRowData rowData, Object opt) {
		List<TAPColumnInfo.Segment> segs = null;
		for (int i = 0; i < this.columns.size(); i++) {
			TAPColumnInfo columnInfo = this.columns.get(i);
			// if any segments
			segs = columnInfo.segments;
			if (segs != null) {
				for (int j = 0; j < segs.size(); j++) {
					TAPColumnInfo.Segment seg = segs.get(j);
					TAPZOSUtil.extrateColumnData(seg.key, rowData, opt);
				}
			}
			// with out segments
			if (columnInfo.key != null) {
				TAPZOSUtil.extrateColumnData(columnInfo.key, rowData, opt);
			}
		}
	}

	/**
	 * Pods are looked up by the row's current type, so callers must set the type first.
	 */
	private void insertPodData(TAPRowData row, Object qb) {
		row.setPods(TAPZOSUtil.getPodListByType(row.getType(), qb));
	}

	private void insertCorrelation(TAPRowData tapRow, Object info) {
		// correlations,
		// 1.queryblock and queryblock correlation are always reference from parent queryblock to children queryblock
		// 2.plan and table correlation are always reference from table(temp table) to plan
		if (info instanceof QueryBlock) {
			// Because this is null, each step below takes its computed branch instead of
			// loadCorrelationFromCache.
			ArrayList<Integer> corNoList = null;
			// get OUT correlation
			QueryBlock qb = (QueryBlock) info;
			Plan parentPlan = null;
			if (corNoList != null) {
				loadCorrelationFromCache(tapRow, corNoList, RowDataCorrelation.OUT.toString());
			} else {
				// 1. parent plan
				Plan pp = qb.getParentPlan();
				parentPlan = pp;
				int parentNo = -1;
				if (pp != null) {
					// The OUT link to the parent plan uses the same id scheme as plan rows: block
					// 1, plan 2 gives the text "12".
					parentNo = TAPUtil.string2Int(pp.getQueryBlock().getNo() + "" + pp.getNo());
					tapRow.addCorrelation(RowDataCorrelation.OUT.toString(), parentNo);
				}
			}
			if (corNoList != null) {
				loadCorrelationFromCache(tapRow, corNoList, RowDataCorrelation.OUT.toString());
			} else {
				// 2. parent queryblock
				QueryBlock pb = qb.getParent();
				// The parent block gets its own OUT link only when there is no parent plan or that
				// plan sits in a different block, so the same block is not linked twice.
				if (pb != null && (parentPlan == null || parentPlan.getQueryBlock().getNo() != pb.getNo())) {
					int correNo = -1;
					// find table plan which refer the child queryblock
					Query q = qb.getQuery();
					QueryBlockIterator qbs = q.getQueryBlocks().iterator();
					boolean hit = false;
					while (qbs.hasNext()) {
						QueryBlock temp = qbs.next();
						if (temp.getNo() == pb.getNo()) {
							PlanIterator ps = temp.getPlans().iterator(); 
							Plan ppp = null;
							while (ps.hasNext()) {
								ppp = ps.next();
								// Looks for a plan in the parent block that reads a DSNWFQB temp
								// table built from this block.
								if (ppp.getTableRef() != null && ppp.getTableRef().getTable().getName().indexOf("DSNWFQB") == 0) {
									String tN = ppp.getTableRef().getTable().getName();
									// Parses the number between "(" and the last character:
									// "DSNWFQB(02)" gives "02", which parses to 2.
									int qbNo = Integer.parseInt(tN.substring(tN.indexOf("(") + 1, tN.length() - 1));
									if (qbNo == qb.getNo()) {
										hit = true;
										// The link points at the plan row that reads the temp
										// table, with the parent block number followed by the plan
										// number.
										correNo = TAPUtil.string2Int(pb.getNo() + "" + ppp.getNo());
										tapRow.addCorrelation(RowDataCorrelation.OUT.toString(), correNo);
										break;
									}
								}
							}
							if (hit)
								break;
						}
					}
					// If no plan reads this block's temp table, the link falls back to the parent
					// block's own row.
					if (!hit) {
						// Notice: the correNo is just the pb.getNo() without plan no
						correNo = TAPUtil.string2Int(pb.getNo() + "");
						tapRow.addCorrelation(RowDataCorrelation.OUT.toString(), correNo);
					}
				}
			}
			// get IN correlation
			if (corNoList != null) {
				loadCorrelationFromCache(tapRow, corNoList, RowDataCorrelation.IN.toString());
			} else {
				QueryBlocks cbs = qb.getChildren();
				int childNo = -1;
				if (cbs != null) {
					QueryBlock cqb = null;
					QueryBlockIterator cbsIter = cbs.iterator();
					while (cbsIter.hasNext()) {
						cqb = cbsIter.next();
						// Only child blocks that do not hang off a plan of this block get an IN
						// link here; children that do are linked from that plan by findChildrenQB.
						if (cqb.getParentPlan() == null || cqb.getParentPlan().getQueryBlock() != qb) {
							// 1. child queryblock
							childNo = TAPUtil.string2Int(cqb.getNo() + "");
							tapRow.addCorrelation(RowDataCorrelation.IN.toString(), childNo);
						}
					}
				}
			}
		} else if (info instanceof Plan) {
			int tableNo = -1;
			// Plan IN correlation
			ArrayList<Integer> planCorNoList = null;
			Plan p = (Plan) info;
			if (planCorNoList != null) {
				// get the correlation from the cache
				loadCorrelationFromCache(tapRow, planCorNoList, RowDataCorrelation.IN.toString());
			} else {
				// A plan that reads an intermediate temp table gets an IN link to the block that
				// filled it.
				if (p.getTableRef() != null && p.getTableRef().getTableType().equals(TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
					// such as DSNWFQB(01), temp table
					String tName = p.getTableRef().getTable().getName();
					if (tName.indexOf("DSNWFQB") == 0) {
						// get queryBlock No from temp table
						int no = Integer.parseInt(tName.substring(tName.indexOf("(") + 1, tName.length() - 1));
						// check that the queryblock exists in the plan table
						if (TAPZOSUtil.isPlanTableObjectExist(p.getQueryBlock().getQuery(), "QBLOCKNO", no + "")) {
							// The link is added only if that block number exists as a QBLOCKNO in
							// the plan table.
							tableNo = TAPUtil.string2Int(no + "");
							tapRow.addCorrelation(RowDataCorrelation.IN.toString(), tableNo);
						}
					}
				}
				// 2. children queryblock plan information
				// serarch child queryblocks from Query.
				List<QueryBlock> cList = findChildrenQB(p);
				// Every block whose parent plan is this exact plan object gets an IN link to its
				// block row.
				if (cList.size() > 0) {
					int newNo = -1;
					for (int i = 0; i < cList.size(); i++) {
						newNo = TAPUtil.string2Int(cList.get(i).getNo() + "");
						tapRow.addCorrelation(RowDataCorrelation.IN.toString(), newNo);
					}
				}
			}
		}
	}

	private void catchCorrelation(int childNo, int parentNo, RowDataCorrelation rowDataCorrelation) {
		HashMap map = correlations.get(rowDataCorrelation.toString());
		if (map == null)
			map = new HashMap<Integer, ArrayList>();
		String key = childNo + "";
		if (map.get(key) != null) {
			((List) map.get(key)).add(parentNo);
		} else {
			ArrayList<Integer> parentNos = new ArrayList<Integer>();
			parentNos.add(parentNo);
		}

	}

	private void clearCorrelation(int childNo, int parentNo, RowDataCorrelation rowDataCorrelation) {
		HashMap map = correlations.get(rowDataCorrelation.toString());
		if (map == null)
			map = new HashMap<Integer, ArrayList>();
		String key = childNo + "";
		List lst = null;
		if (map.get(key) != null) {
			lst = (List) map.get(key);
			if (lst.contains(parentNo)) {
				lst.remove(parentNo);
			}
		}
	}

	private ArrayList<Integer> checkCorrelation(int childNo, RowDataCorrelation rowDataCorrelation) {
		ArrayList<Integer> target = null;
		HashMap map = correlations.get(rowDataCorrelation.toString());
		if (map == null)
			return null;
		target = (ArrayList) map.get(childNo);
		if (target != null)
			return target;
		else
			return null;
	}

	/**
	 * Adds each number under the given key, in list order.
	 */
	private void loadCorrelationFromCache(TAPRowData tapRow, List<Integer> list, String key) {
		for (int i = 0; i < list.size(); i++) {
			tapRow.addCorrelation(key, list.get(i));
		}
	}

	/**
	 * Scans every block of the plan's query and keeps those whose parent plan is this same Plan
	 * instance, comparing by identity rather than by number. Returns an empty list, never null,
	 * when there are none.
	 */
	private List<QueryBlock> findChildrenQB(Plan plan) {
		QueryBlockIterator qbs = plan.getQueryBlock().getQuery().getQueryBlocks().iterator();
		List<QueryBlock> childQBs = new ArrayList<QueryBlock>();
		while (qbs.hasNext()) {
			QueryBlock qb = qbs.next();
			if (qb.getParentPlan() == plan) {
				childQBs.add(qb);
			}
		}
		return childQBs;
	}

	/**
	 * Runs only after asyncProcess has set epInfo, tapInfo and caller. It updates the TAPInfo that
	 * is already attached to the SQL object and sends exactly one notification for a DSOEException
	 * or RuntimeException.
	 */
	@Override
	public void run() {
		String methodName = "run()";
		if (TAPLogTracer.isTraceEnabled()) {
			TAPLogTracer.entryTraceOnly(className, methodName, "Starts to process the tap thread run method .");
		}
		Notification notification = new Notification();
		try {
			// generate TAP runtime model.
			buildTAPModel(epInfo);
			tapInfo.setStatus(SQLInfoStatus.COMPLETED);
			tapInfo.setHealthStatus(HealthStatus.GOOD);
			tapInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			notification.sender = this;
			notification.message = SQLInfoStatus.COMPLETED;
			// On success the notification carries no data; the model is reached through tapInfo.
			notification.data = null;
			if (caller != null)
				caller.notify(notification);
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exitTraceOnly(className, methodName, "Succeeds to process the SQL object by asynchronous method.");
			}
			return;
		} catch (DSOEException ex) {
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.entryTraceOnly(className, methodName,
						"Exception Happen when after caller started : firstcache of DSOEException ex" + ex);
			}
			tapInfo.setStatus(SQLInfoStatus.FAILED);
			tapInfo.setHealthStatus(HealthStatus.BAD);
			tapInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			// The notification carries the exception itself, so the caller can tell why the build
			// failed.
			notification.data = ex;
			if (caller != null)
				caller.notify(notification);
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exitTraceOnly(className, methodName, "Fails to process the TAP thread by asynchronous method.");
			}
			return;

		} catch (RuntimeException ex) {
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.entryTraceOnly(className, methodName,
						"Exception Happen when after caller started : firstcache of RuntimeException ex" + ex);
			}
			tapInfo.setStatus(SQLInfoStatus.FAILED);
			tapInfo.setHealthStatus(HealthStatus.BAD);
			tapInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			// RuntimeExceptions are wrapped so that failure data is always a DSOEException. Errors
			// are not caught here, so for them no notification is sent and tapInfo stays STARTED.
			notification.data = new DSOEException(ex, null);
			if (caller != null)
				caller.notify(notification);
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exitTraceOnly(className, methodName, "Fails to process the TAP thread by asynchronous method..");
			}
			return;
		}
	}
}
