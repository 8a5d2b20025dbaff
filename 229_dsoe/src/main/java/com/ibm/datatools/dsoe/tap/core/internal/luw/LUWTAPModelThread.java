/*
 * Builds a tree of plan rows (a TAPModel) from the completed explain information attached to a SQL
 * object, and attaches the result to that SQL object as a TAPInfo. process does the work on the
 * calling thread and then saves the TAPInfo. asyncProcess checks the input, records a STARTED
 * TAPInfo and starts this thread; run then builds the same model and reports COMPLETED or FAILED
 * to the Notifiable caller. Both paths share state through fields: the explain info, the optional
 * annotation, the connection and the TAPInfo are all set before buildTAPModel runs. buildTAPModel
 * sets columns before the operator walk reads them.
 */
package com.ibm.datatools.dsoe.tap.core.internal.luw;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainOperatorImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainParameters;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.tap.core.internal.ITAProcessor;
import com.ibm.datatools.dsoe.tap.core.internal.TAPOperationType;
import com.ibm.datatools.dsoe.tap.core.internal.TAPUtil;
import com.ibm.datatools.dsoe.tap.core.model.TAPColumnInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class LUWTAPModelThread extends Thread implements ITAProcessor {

	private final static String className = LUWTAPModelThread.class.getName();

	/**
	 * Replaced on each process or asyncProcess call; run updates the same object that asyncProcess
	 * already added to the SQL.
	 */
	private TAPInfo tapInfo;

	private ExplainInfoImpl epInfo;
	
	/**
	 * May be null, in which case the model uses the unannotated original statement text.
	 */
	private LUWAnnotateInfo annotInfo;

	/**
	 * Column layout taken from the model in buildTAPModel; insertRowData depends on it being set
	 * first.
	 */
	private List<TAPColumnInfo> columns;
	
	/**
	 * Stays null on the synchronous path, so run skips notification when it is null.
	 */
	private Notifiable caller;
	
	/**
	 * Kept only so that insertPodData can pass it on when pod data is looked up.
	 */
	private Connection conn;
	
	private ExplainParameters paras;
	public LUWTAPModelThread() {

	}


	@Override
	public synchronized void process(Connection connection, SQL sql,
			java.util.Properties parameters) throws DSOEException {

		String methodName = "process(Connection connection, SQL sql, Properties parameters)";

		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName,
					"Begins to process the tap thread by synchronous method.");
		// The connection is stored before validation, so it is set even if the call then fails.
		this.conn = connection;
		
		try {
			// obtain and validate input
			ExplainInfoImpl info = (ExplainInfoImpl) sql
					.getInfo(ExplainInfo.class.getName());
			
			if (info == null) {
				if (TAPLogTracer.isTraceEnabled())
					TAPLogTracer.entryTraceOnly(className, methodName,
							"SQL is empty");
				// A SQL object without explain info cannot produce a model.
				throw new ExplainInfoNotFoundException(null, null);
			}

			this.epInfo = info;
			
			LUWAnnotateInfo anot = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
			if(anot == null){
				if (TAPLogTracer.isTraceEnabled())
					TAPLogTracer.entryTraceOnly(className, methodName,
							"LUWAnnotateInfo is empty");
			}
			
			this.annotInfo = anot;
			// A fresh TAPInfo is made for each call, so nothing carries over from an earlier call.
			tapInfo = new TAPInfo();
						


			// buildTAPModel throws when the explain info is not COMPLETED, so the status lines
			// below run only on success.
			buildTAPModel(info);

			tapInfo.setStatus(SQLInfoStatus.COMPLETED);
			tapInfo.setHealthStatus(HealthStatus.GOOD);
			tapInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			sql.addInfo(tapInfo);

			// Only the synchronous path saves; asyncProcess and run never call save.
			tapInfo.save(null);
		} catch (DSOEException e) {

			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exceptionTraceOnly(e
						, methodName,
						methodName, 
						"exception happened in process frist try");
			}
			// DSOEExceptions pass through unchanged, while any other throwable is wrapped below,
			// so callers only ever see DSOEException.
			throw e;

		} catch (Throwable e) {
			if (TAPLogTracer.isTraceEnabled()) {
				TAPLogTracer.exceptionTraceOnly(e
						, methodName,
						methodName, 
						"exception happened in process frist try");
			}
			throw new DSOEException(e);
		}
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer
					.exitTraceOnly(className, methodName,
							"Succeeds to process the tap thread by synchronous method.");
	}

	@Override
	public synchronized void asyncProcess(Connection connection, SQL sql,
			java.util.Properties parameters, Notifiable caller) throws DSOEException {

		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName,
					"Begins to process the tap thread by asynchronous method.");

		// A Thread can be started once, so each instance serves one asynchronous request; a second
		// call is rejected here before any state is touched.
		if (getState() != Thread.State.NEW)
			throw new DSOEException(new IllegalThreadStateException());
		conn = connection;
		try {

			ExplainInfoImpl info = (ExplainInfoImpl) sql
					.getInfo(ExplainInfo.class.getName());
			
			if (info == null) {
				if (TAPLogTracer.isTraceEnabled())
					TAPLogTracer.exitTraceOnly(className, methodName,
							"ExplainInfoImpl is null ");
				throw new ExplainInfoNotFoundException(null, null);
			}

			this.epInfo = info;
			
			LUWAnnotateInfo anot = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
			if(anot == null){
				if (TAPLogTracer.isTraceEnabled())
					TAPLogTracer.entryTraceOnly(className, methodName,
							"LUWAnnotateInfo is empty");
			}
			
			this.annotInfo = anot;

			tapInfo = new TAPInfo();

			tapInfo.setStatus(SQLInfoStatus.STARTED);
			tapInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
			// Added with STARTED status before the thread starts, so the caller can see the
			// pending TAPInfo at once.
			sql.addInfo(tapInfo);
			this.caller = caller;
		
			// start is called while this synchronized method still holds the lock, so the
			// synchronized run waits until asyncProcess returns.
			start();

		} catch (DSOEException e) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName,
						"Exception Happen when after when caller started : firstcache of OEException"
								+ e);
			throw e;
		} catch (Throwable e) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName,
						"Exception Happen when after when caller started : firstcache of Throwable"
								+ e);
			throw new DSOEException(e);
		}
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer
					.exitTraceOnly(className, methodName,
							"Finishes to process the tap thread by asynchronous method.");
	}

	@Override
	public synchronized void run() {
		String methodName = "run()";
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName,
					"Starts to process the tap thread run method .");
		Notification notification = new Notification();
		try {

			// Uses the epInfo field set by asyncProcess, not a parameter.
			buildTAPModel(epInfo);

			tapInfo.setStatus(SQLInfoStatus.COMPLETED);
			tapInfo.setHealthStatus(HealthStatus.GOOD);
			tapInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			
			notification.sender = this;
			notification.message = SQLInfoStatus.COMPLETED;
			notification.data = null;
			
			if (caller != null) {
				caller.notify(notification);
			}
			

			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer
						.exitTraceOnly(className, methodName,
								"Succeeds to process the SQL object by asynchronous method.");
			return;

		} catch (DSOEException ex) {

			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName,
						"Exception Happen when after caller started : firstcache of DSOEException ex"
								+ ex);
			tapInfo.setStatus(SQLInfoStatus.FAILED);
			tapInfo.setHealthStatus(HealthStatus.BAD);
			tapInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = ex;
			
			if (caller != null) {
				caller.notify(notification);
			}
			

			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exitTraceOnly(className, methodName,
						"Fails to process the TAP thread by asynchronous method.");
			return;

		} catch (RuntimeException ex) {
			// catch runtime exception.

			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName,
						"Exception Happen when after caller started : firstcache of RuntimeException ex"
								+ ex);
			tapInfo.setStatus(SQLInfoStatus.FAILED);
			tapInfo.setHealthStatus(HealthStatus.BAD);
			tapInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			// RuntimeExceptions are wrapped, so notification.data on a failure is always a
			// DSOEException.
			notification.data = new DSOEException(ex, null);
			
			if (caller != null) {
				caller.notify(notification);
			}
			

			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exitTraceOnly(className, methodName,
						"Fails to process the TAP thread by asynchronous method..");
			return;
		}

	}

	private void buildTAPModel(ExplainInfoImpl epInfo) throws DSOEException {

		String methodName = "buildTAPModel";
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName,
					"Begins to buildTAPModel method.");

		// The SQL text is copied before the status check, so it is recorded even when the model
		// cannot be built.
		tapInfo.setSqlText(epInfo.getSqlText());

		if (epInfo.getStatus() != null
				&& epInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {

			TAPModel model = new TAPModel(
					TAPUtil.getPlatformType(epInfo.getDBProductName()),
					TAPUtil.getPlatfromVersion(epInfo));
			model.setOptimizedFormattedText((epInfo.getExplainStatement()
					.getOptimizedFormattedText()));
			
			// Without annotation info the raw original text is used; otherwise the annotated SQL
			// is formatted.
			if(annotInfo == null){
				model.setOriginalText((epInfo.getExplainStatement()
					.getOriginalText()));
			}else {
				model.setOriginalText(TAPLUWUtil.getFormattedSQL(annotInfo.getSQLWithAnnotation()));
			}
			


			model.setExplainedSQLText((epInfo.getExplainStatement()
					.getExplainedSQLText()));
			model.setOptimizedText(epInfo
					.getExplainStatement().getOptimizedText());
			

			// Must happen before the walk below, because insertRowData iterates this list for
			// every row.
			this.columns = model.getColumns();
			tapInfo.setDbplatform(TAPUtil
					.getPlatformType(epInfo.getDBProductName()));
			tapInfo.setDbversion(epInfo.getDBProductVersion());
			String productVersionStr = "2011-1Q";
			
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className,
						methodName, productVersionStr);

			tapInfo.setProductVersion(productVersionStr);

			ExplainOperatorImpl ep = (ExplainOperatorImpl) epInfo
					.getExplainStatement().getTopOperator();
			List<TAPRowData> rowDataList = new ArrayList<TAPRowData>();
			List<ExplainOperatorImpl> stack = new ArrayList<ExplainOperatorImpl>();
			List<ExplainStreamIterator> inputStreamItrStack = new ArrayList<ExplainStreamIterator>();
			List<TAPRowData> parentStack = new ArrayList<TAPRowData>();

			// The three lists are seeded in step: the top operator, a placeholder row for it, and
			// its input-stream iterator, all at index 0.
			stack.add(ep);
			TAPRowData firstParent = new TAPRowData(null);
			firstParent.setId(ep.getID());
			parentStack.add(firstParent);
			inputStreamItrStack.add(ep.getInputStreams().iterator());

			postOrderTraverseOperators(rowDataList, stack,
					inputStreamItrStack, parentStack);

			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer
						.entryTraceOnly(
								className,
								methodName,
								"after postOrderTraverseOperators, rowDataList size is "
										+ rowDataList.size());
			List<TAPRowData> root = new ArrayList<TAPRowData>();
			// The walk is post order, so the last row built is the top operator; the list is never
			// empty because the top operator is always built.
			root.add(rowDataList.get(rowDataList.size() - 1));// add the top node to
														// TreeNode Array

			model.setData(root);
			tapInfo.setTapModel(model);

			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName,
						"method executed successfully ");
		} else {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, "buildTAPModel",
						"explain model is not completed");
			// Explain info that is not COMPLETED has no usable plan, so it is rejected.
			throw new DSOEException(null, null);
		}

	}

	// Walks the operators by stream, operator and input stream rather than by
	// tree structure, building the rows in post order.
	private void postOrderTraverseOperators(List<TAPRowData> result,
			List<ExplainOperatorImpl> stack,
			List<ExplainStreamIterator> inputStreamItrStack,
			List<TAPRowData> parentStack) {

		ExplainOperatorImpl currentOperator = null;
		ExplainStream inputStream = null;
		ExplainStreamIterator inputStreamItr = null;
		TAPRowData pRowdata = null;

		// Example: top A with operator inputs B and C. B is pushed and the method recurses; B has
		// no operator inputs and is built as step 1 under A's placeholder. A's iterator then
		// yields C, which is built as step 2, and finally A is built as step 3 with no parent
		// left. The result is [B, C, A].
		while ((!stack.isEmpty())) {
			inputStreamItr = inputStreamItrStack.get(0);

			// A null iterator marks a clone or an operator without input streams; it is built at
			// once as a leaf.
			if (inputStreamItr == null) {
				buildOperation(result, stack, inputStreamItrStack, parentStack);
				continue;
			}
			while (inputStreamItr.hasNext()) {
				inputStream = inputStreamItr.next();

				// Only inputs that come from other operators become rows; other stream sources are
				// skipped.
				if (inputStream.getSourceType().equals(ElementType.OPERATOR)) {
					currentOperator = (ExplainOperatorImpl) inputStream
							.getSource();
					// An operator already on the stack or already emitted is pushed as a clone
					// with a null iterator. It appears as a leaf row with the same id, and its
					// subtree is not walked or emitted twice.
					if (stack.contains(currentOperator)
							|| isOperatorDirty(result, currentOperator.getID())) {// clone
																					// the
																					// node

						try {
							stack.add(0,
									(ExplainOperatorImpl) currentOperator.clone());
						} catch (CloneNotSupportedException e) {
							if (TAPLogTracer.isTraceEnabled())
								TAPLogTracer.exceptionTraceOnly(e, className,
										"postOrderTraverseOperators", "");
						}
						inputStreamItrStack.add(0, null);
					} else {

						stack.add(0, currentOperator);
						inputStreamItrStack.add(
								0,
								currentOperator.getInputStreams() == null ? null
										: currentOperator.getInputStreams()
												.iterator());
					}
					// add the child node to the parent node

					pRowdata = new TAPRowData(null);
					pRowdata.setId(currentOperator.getID());

					// A placeholder row is pushed in step with the operator, so that when the
					// operator is built its row is already at index 0 of parentStack.
					parentStack.add(0, pRowdata);
					// The recursive call loops until the whole stack is empty, so after it returns
					// this frame's iterator is exhausted and the buildOperation below meets an
					// empty stack.
					postOrderTraverseOperators(result, stack,
							inputStreamItrStack, parentStack);
				}

			}

			buildOperation(result, stack, inputStreamItrStack, parentStack);
		}

	}

	private void buildOperation(List<TAPRowData> collection,
			List<ExplainOperatorImpl> stack,
			List<ExplainStreamIterator> inputStreamItrStack,
			List<TAPRowData> parentStack) {
		// Needed because the nested calls in postOrderTraverseOperators can empty the stack before
		// an outer frame reaches its final buildOperation.
		if (stack.isEmpty()) {
			return;
		}

		TAPRowData newRow;

		// The three lists are popped together so their index 0 entries stay matched.
		ExplainOperatorImpl opt = stack.remove(0);

		inputStreamItrStack.remove(0);

		newRow = parentStack.remove(0);
		newRow.setId(opt.getID());
		newRow.setType(TAPOperationType.getType(opt.getType()).toString());

		
		TAPRowData pnode = null;
		// If another operator remains, the new front of parentStack is this row's parent.
		// Otherwise this is the root, given a dummy parent with id -1.
		if (stack.size() > 0) {
			pnode = parentStack.get(0);// if child node, then get the parent
										// node add it to parent node's child
										// list
			pnode.getChildren().add(newRow);
		} else {
			pnode = new TAPRowData(null);
			pnode.setId(-1);
		}
		newRow.setParent(pnode);
		// Step numbers follow build order, so children are numbered before their parent; in the A,
		// B, C example, A gets 3.
		newRow.setStepNum(collection.size() + 1);

		// Plan-column values are filled in before pod data; both read the same operator.
		insertRowData(newRow, opt);

		insertPodData(newRow, opt);

		collection.add(newRow);// put the tree node to a list. The list in the
								// version is the total tree node list in the
								// entire plan.

	}

	// The data of TAP_PLAN table
	private void insertRowData(TAPRowData rowData, ExplainOperatorImpl opt) {
		TAPColumnInfo columnInfo = null;
		List<TAPColumnInfo.Segment> segs = null;
		// For each column, every segment key is extracted first and then the column's own key, if
		// present.
		for (int i = 0; i < columns.size(); i++) {
			columnInfo = columns.get(i);
			segs = columnInfo.segments;
			if (segs != null) {
				for (int j = 0; j < segs.size(); j++) {
					TAPColumnInfo.Segment seg = segs.get(j);
					
					TAPLUWUtil.extrateColumnData(seg.key, rowData,opt);
				}
			}
			if (columnInfo.key != null) {
				TAPLUWUtil.extrateColumnData(columnInfo.key, rowData,opt);
			}
		}

	}

	// The data of TAP_POD table
	private void insertPodData(TAPRowData rowData, ExplainOperatorImpl opt) {
		// Relies on the conn and epInfo fields having been set by process or asyncProcess.
		rowData.setPods(TAPLUWUtil.getPodListByOperator(opt.getType(), opt,conn,epInfo));

	}

	/**
	 * Linear scan over all rows built so far; true if any of them already carries this operator
	 * id.
	 */
	private boolean isOperatorDirty(List<TAPRowData> collection, int id) {
		boolean dirty = false;
		if (collection.size() > 0) {
			for (int j = 0; j < collection.size(); j++) {
				TAPRowData fnode = collection.get(j);
				if (id == fnode.getId()) {
					dirty = true;
				}
			}
			return dirty;
		} else {
			return dirty;
		}
	}

}
