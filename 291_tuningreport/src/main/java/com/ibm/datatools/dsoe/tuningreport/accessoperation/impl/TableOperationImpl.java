/*
 * Describes one table access step of an access plan for the tuning report. The step can be built
 * from a z/OS plan and table reference, or from an LUW explain operator, object and stream. Each
 * generateTableAccess overload fills the same state: the table's name, its correlation name,
 * whether an index is used and which one. It then passes filter setup to the inherited
 * filter-operator methods. The print and trace methods read that state back, so an overload or the
 * setters must run before them.
 */
package com.ibm.datatools.dsoe.tuningreport.accessoperation.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.TableOperation;
import com.ibm.datatools.dsoe.tuningreport.exception.TableAccessReportException;
import com.ibm.datatools.dsoe.tuningreport.table.TableName;
import com.ibm.datatools.dsoe.tuningreport.table.TwoPartName;

public class TableOperationImpl extends FilterOperatorImpl implements
		TableOperation {

	private final static String className = TableOperationImpl.class.getName();

	private TableName tableName = null;

	/**
	 * The constructor sets this to "", so it reads as an empty string rather than null until a
	 * correlation name is found.
	 */
	private String correlationName = null;

	private boolean isIndexAccess = false;

	private TwoPartName indexName = null;

	/**
	 * Only the LUW overload sets this.
	 */
	private ExplainStream sourceStream = null;

	public TableOperationImpl() {
		this.correlationName = "";
	}

	/**
	 * Build a TableOperation from the access plan and TableRef from zOS
	 * 
	 * @param accessPlan
	 * @param tableAccessed
	 */
	public void generateTableAccess(Plan accessPlan, TableRef tableAccessed) {

		if (Tracer.isEnabled())
			Tracer.entry(29, className, "generatTableAccess", "zOS");

		// Read first because step 3 needs the catalog table's tablespace, creator and name.
		Table catTable = tableAccessed.getTable();

		//Build the table access
		//1.determine if this table access is an index access 
		if (tableAccessed.getAccessType().equals(AccessType.TABLE_SPACE_SCAN)) {
			//not a index access if this a table space scan
			this.isIndexAccess = false;
		} else {
			// A non-scan access with no index access object also counts as no index use, and
			// indexName is left as it was (null on a new object).
			if (tableAccessed.getIndexAccess() == null)
				//not a index access if there is no index used
				this.isIndexAccess = false;
			else {
				this.isIndexAccess = true;
				// set index name
				Index catIndex = tableAccessed.getIndexAccess().getIndex();
				TwoPartName idxName = new TwoPartName(catIndex.getCreator(),
						catIndex.getName());
				// The index is named by its own creator and name, not by its table's.
				this.setIndexName(idxName);
			}
		}
		//2.Build the filterOperator  
		this.intializeFilterInfo(accessPlan, true, this.isIndexAccess);

		//3.Get the table name and correlation name
		TableName tabName = new TableName(catTable.getTablespace() != null ? catTable.getTablespace().getName() : null,
		catTable.getCreator(), catTable.getName(), catTable
				.getTablespace() != null ? catTable.getTablespace()
				.getDatabase() : null);
		// Tablespace name and database are passed as null when the table has no tablespace, while
		// creator and name are always taken from the catalog table.
		this.setTableName(tabName);
		// The z/OS path takes the correlation name straight from the table reference, with no
		// fallback or failure check.
		this.setCorrelationName(tableAccessed.getCorrelationName());

		if (Tracer.isEnabled())
			Tracer.exit(29, className, "generatTableAccess",
					"zOS");
	}

	/**
	 * Build an table access from Explain Operator, referenced Object and
	 * Correlation name
	 * 
	 * @param expOpr
	 * @param expObj
	 * @param expStream
	 * @param referenceTables
	 */
	public void generateTableAccess(ExplainOperator expOpr, ExplainObject expObj,
			ExplainStream expStream, TableRefs referenceTables)
			throws TableAccessReportException {

		if (Tracer.isEnabled())
			Tracer.entry(29, className, "generatTableAccess",
					"LUW");

		// Kept for callers through getSourceStream.
		this.sourceStream = expStream;
		// initialize the table access
		boolean indexAccess = expOpr.getType().equals(OperatorType.IXSCAN)
				|| expOpr.getType().equals(OperatorType.XISCAN)
				|| expOpr.getType().equals(OperatorType.EISCAN);

		// 1. build the table name and index name
		TableName tabName;
		// For IXSCAN, XISCAN and EISCAN the table is reached through the referenced index's table,
		// so expObj must carry an index. For other operators it must carry a referenced table.
		if (!indexAccess)
			tabName = new TableName(null, expObj.getReferencedTable()
					.getSchema(), expObj.getReferencedTable().getName(), null);
		else
			tabName = new TableName(null, expObj.getReferencedIndex().getTable()
					.getSchema(), expObj.getReferencedIndex().getTable()
					.getName(), null);
		this.setTableName(tabName);

		// 2.get corr_name
		boolean foundCorrelationName = false;
		TableRefIterator refTableIT = referenceTables.iterator();
		while (refTableIT.hasNext()) {
			com.ibm.datatools.dsoe.explain.luw.TableRef referenceTable = refTableIT
					.next();
			// Matches by object identity on the stream, and the first matching reference wins
			// because of the break.
			if (referenceTable.getExplainStream() == expStream) {
				this.setCorrelationName(referenceTable.getCorrName());
				foundCorrelationName = true;
				break;
			}
		}

		// For non-index access without a matching reference, the first stream column's correlation
		// name is used. For example, with stream columns whose first entry has correlation name
		// T1, the name becomes T1.
		if (!foundCorrelationName && !indexAccess) {
			//only find the corr_name from stream with the same node_id.
			SortColumns streamCols = expStream.getStreamColumns();
			// A null or empty column list skips the fallback, so the name stays as it was before.
			if (streamCols != null && streamCols.size() > 0) {
				// take the correlation name of the first
				String corrName = streamCols.iterator().next().getCorrelationName();
				if (corrName != null)
					this.setCorrelationName(corrName);
			}
			// if still not found, throw exception.
			if (this.getCorrelationName() == null) {
				if (Tracer.isEnabled())
					Tracer.trace(29, className,
							"generatTableAccess", "Cannot find reference object.");
				OSCMessage message = new OSCMessage("Cannot find reference object");
				// Reported with a null first argument and only the message; the index-access
				// branch below has no such check.
				throw new TableAccessReportException(null, message);
			}
		} else if (!foundCorrelationName && indexAccess) {
			// find the corr_name from stream with index access
			SortColumns streamCols = expStream.getStreamColumns();
			// Same fallback for index access, but when nothing is found the correlation name is
			// left unchanged instead of failing.
			if (streamCols != null && streamCols.size() > 0) {
				// take the correlation name of the first
				String corrName = streamCols.iterator().next().getCorrelationName();
				if (corrName != null)
					this.setCorrelationName(corrName);
			}
		}

		// 3. build the operator info
		this.initalizeFilterInfo(expOpr);

		// 4. set index name for simplicity
		if (indexAccess) {
			// Set only after the filter info is built, and the index name comes from the
			// referenced index's schema and name.
			this.setIndexAccess(Boolean.TRUE);
			TwoPartName idxName = new TwoPartName(
					expObj.getReferencedIndex().getSchema(), expObj
							.getReferencedIndex().getName());
			this.setIndexName(idxName);
		} else
			this.setIndexAccess(Boolean.FALSE);

		// 5.done
		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "generatTableAccess",
					"LUW");
		}

	}

	public ExplainStream getSourceStream() {
		return sourceStream;
	}

	public void setSourceStream(ExplainStream sourceStream) {
		this.sourceStream = sourceStream;
	}

	public void setTableName(TableName tableName) {
		this.tableName = tableName;
	}

	public void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	/**
	 * The LUW overload passes Boolean constants, which unbox into this primitive.
	 */
	public void setIndexAccess(boolean isIndexAccess) {
		this.isIndexAccess = isIndexAccess;
	}
	
	public void setIndexName(TwoPartName idxName) {
		this.indexName = idxName;
	}

	public boolean isIndexAccess() {
		return isIndexAccess;
	}

	public String getCorrelationName() {
		return this.correlationName;
	}

	public TableName getTableName() {
		return this.tableName;
	}

	public TwoPartName getIndexAccessName() {
		return this.indexName;
	}

	public void printTableAccess(String inden) {
		String inden2 = inden + "    ";
		// getTableName must be non-null here; the index line below likewise needs a non-null index
		// name when index access is set.
		System.out.println(inden + "Table Access for "
				+ getTableName().concat3PartName());
		System.out.println(inden + "Correlation name : "
				+ getCorrelationName());
		System.out.println(inden + "Index Access : "
				+ Boolean.toString(isIndexAccess()));
		if (isIndexAccess)
			System.out.println(inden + "Index name : "
					+ getIndexAccessName().concatNames());
		System.out.println(inden + "==== Operator Info =====");
		// The filter details print four spaces deeper than the table lines.
		printFilter(inden2);
	}

	public String traceTableAccess(String inden) {

		StringBuffer buf = new StringBuffer();
		// Unlike the print variant, this indentation starts with a CRLF because it is handed to
		// traceFilter.
		String inden2 = "\r\n" + inden + "    ";

		// Every line is prefixed with CRLF, so the returned text begins with a line break rather
		// than ending with one.
		buf.append("\r\n" + inden + "Table Access for "
				+ getTableName().concat3PartName());
		buf.append("\r\n" + inden + "Correlation name : "
				+ getCorrelationName());
		buf.append("\r\n" + inden + "Index Access : "
				+ Boolean.toString(isIndexAccess()));
		if (isIndexAccess)
			buf.append("\r\n" + inden + "Index name : "
					+ getIndexAccessName().concatNames());

		buf.append("\r\n" + inden + "==== Operator Info =====");
		buf.append(this.traceFilter(inden2));
		return buf.toString();
	}

}
