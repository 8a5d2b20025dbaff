package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.IndexOperation;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.PrefetchType;
import com.ibm.datatools.dsoe.explain.zos.constants.PrimaryAccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.ObjectRuntimeInfos;
import com.ibm.datatools.dsoe.explain.zos.list.PageRanges;
import com.ibm.datatools.dsoe.explain.zos.list.impl.ObjectRuntimeInfosImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PageRangesImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class TableRefImpl extends ExplainTableElement implements TableRef {

	private static final String className = TableRefImpl.class.getName();

	//column accesstype in table PLAN_TABLE
	private AccessType accesstype;

	//column prefetch in table PLAN_TABLE
	private PrefetchType prefetch;

	//column page_range in table PLAN_TABLE
	private boolean page_range;

	//column primary_accesstype in table PLAN_TABLE
	private PrimaryAccessType primary_accesstype;

	//column table_type in table PLAN_TABLE
	private TabTypeInAccessPath table_type;

	//column tabno in table PLAN_TABLE
	private int tabno;

	//column correlation_name in table PLAN_TABLE
	private String correlation_name;

	//column one_compositeRows in table PLAN_TABLE
	private double oneCompRows;

	//column dmcol in table PLAN_TABLE
	private int dmcols;

	//parent plan object
	private PlanImpl plan;

	//child table object
	private TableImpl table;

	//the below two fields are for catalog join purpose, to identify the relationship of TableRef and Table
	private String tableCreator;
	private String tableName;

	//cardinality in catalog table SYSIBM.SYSTABLES
	private double compCard;

	//child index access object
	private IndexAccessImpl iAccess;

	//child index operation object
	private IndexOperationImpl iOpration;

	//child page range object
	private PageRangeImpl[] pRanges;
	//index accesses of a multiple index access
	private ArrayList multIndexAccesses = new ArrayList();
	private ArrayList pRangesTemp;//A temp variable that is used for collecting page ranges, after load data is finished, it will be converted to PageRangeImpl[] pRanges and this object will be emptied

	private boolean isRewriteMQT = false;//current tableref has been rewritten to an mqt
	private ObjectRuntimeInfoImpl[] objInfos;

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.impl.ExplainTableElement#loadData(java.sql.ResultSet, com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl)
	 */
	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

		//column accesstype in table PLAN_TABLE
		this.accesstype = AccessType.getType(data.getString("PACCESSTYPE"));
		// AccessType.getType gives null for a value it does not map; the row is still loaded and
		// only a warning is recorded, so getAccessType can return null to callers.
		if (this.accesstype == null) {
			String[] tokens = new String[] { "ACCESSTYPE", "PLAN_TABLE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}

		//column correlation_name in table PLAN_TABLE		
		this.correlation_name = data.getString("PCORRELATION_NAME");

		//column one_compositeRows in table PLAN_TABLE		
		this.oneCompRows = Double.parseDouble((data.getString("CONECOMPROWS") != null) ? data.getString("CONECOMPROWS") : "0.0");

		//column page_range in table PLAN_TABLE
		this.page_range = "Y".equals(data.getString("PPAGE_RANGE").trim());

		//column prefetch in table PLAN_TABLE
		this.prefetch = PrefetchType.getType(data.getString("PPREFETCH"));
		if (this.prefetch == null) {
			String[] tokens = new String[] { "PREFETCH", "PLAN_TABLE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}

		//column primary_accesstype in table PLAN_TABLE
		String pAccessType = null;
		// The column was first read as PPRIMARY_ACCESSTYP; any SQLException falls back to
		// PPRIMARY_ACCESSTYPE, and if that read also fails the exception leaves loadData.
		try {
			pAccessType = data.getString("PPRIMARY_ACCESSTYP");
		} catch (SQLException e) {
			// The text check only decides whether a trace line is written; the fallback read below
			// runs for every SQLException.
			if (e.getMessage().contains("PPRIMARY_ACCESSTYP does not exist")) {
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.exitTraceOnly(className, methodName, "The epInfo_*.xml is generated by a previous OSC release");
				}
			}
			pAccessType = data.getString("PPRIMARY_ACCESSTYPE").trim();
			//Retry with column "PPRIMARY_ACCESSTYPE"
		}

		// Only "D" and "T" are mapped and every other value becomes NONE. The first read is not
		// trimmed, so a padded "D " also ends as NONE, and a null value throws
		// NullPointerException.
		if (pAccessType.equals("D")) {
			this.primary_accesstype = PrimaryAccessType.DIRECT_ROW_ACCESS;
		} else if (pAccessType.equals("T")) {
			this.primary_accesstype = PrimaryAccessType.SPARSE_INDEX_ACCESS;
		} else {
			this.primary_accesstype = PrimaryAccessType.NONE;
		}

		//column table_type in table PLAN_TABLE			
		this.table_type = TabTypeInAccessPath.getTypeInAP(data.getString("PTABLE_TYPE"));
		if (this.table_type == null) {
			String[] tokens = new String[] { "TABLE_TYPE", "PLAN_TABLE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}

		//column tabno in table PLAN_TABLE			
		this.tabno = data.getInt("PTABNO");

		//column tname in table PLAN_TABLE
		this.tableName = data.getString("PTNAME");

		//column creator in table PLAN_TABLE
		this.tableCreator = data.getString("PCREATOR");

		//column compcard in table SYSIBM.SYSTABLES
		this.compCard = Double.parseDouble((data.getString("CCOMPCARD") != null) ? data.getString("CCOMPCARD") : "0.0");

		//column dmcols in table PLAN_TABLE
		this.dmcols = data.getInt("CDMCOLS");

		// This always returns true; a failure shows up either as a warning in epInfo or as a
		// thrown exception.
		return true;
	}

	/**
	 * Loads the PLAN_TABLE columns only; rows, cardinality and dmcols are set to zero.
	 * @param data
	 * @param epInfo
	 * @return
	 * @throws SQLException
	 */
	boolean loadDataPartial(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		// The method name is the same as in loadData, so trace lines from both methods look alike.
		final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

		//column accesstype in table PLAN_TABLE
		this.accesstype = AccessType.getType(data.getString("PACCESSTYPE"));
		if (this.accesstype == null) {
			String[] tokens = new String[] { "ACCESSTYPE", "PLAN_TABLE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}

		//column correlation_name in table PLAN_TABLE		
		this.correlation_name = data.getString("PCORRELATION_NAME");

		//column one_compositeRows is unnecessary		
		this.oneCompRows = 0.0;

		//column page_range in table PLAN_TABLE
		this.page_range = "Y".equals(data.getString("PPAGE_RANGE").trim());

		//column prefetch in table PLAN_TABLE
		this.prefetch = PrefetchType.getType(data.getString("PPREFETCH"));
		if (this.prefetch == null) {
			String[] tokens = new String[] { "PREFETCH", "PLAN_TABLE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}

		//column primary_accesstype in table PLAN_TABLE
		String pAccessType = null;
		// This uses the same fallback from PPRIMARY_ACCESSTYP to PPRIMARY_ACCESSTYPE as loadData.
		try {
			pAccessType = data.getString("PPRIMARY_ACCESSTYP");
		} catch (SQLException e) {
			if (e.getMessage().contains("PPRIMARY_ACCESSTYP does not exist")) {
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.exitTraceOnly(className, methodName, "The epInfo_*.xml is generated by a previous OSC release");
				}
			}
			pAccessType = data.getString("PPRIMARY_ACCESSTYPE").trim();
			//Retry with column "PPRIMARY_ACCESSTYPE"
		}

		if (pAccessType.equals("D")) {
			this.primary_accesstype = PrimaryAccessType.DIRECT_ROW_ACCESS;
		} else if (pAccessType.equals("T")) {
			this.primary_accesstype = PrimaryAccessType.SPARSE_INDEX_ACCESS;
		} else {
			this.primary_accesstype = PrimaryAccessType.NONE;
		}

		//column table_type in table PLAN_TABLE			
		this.table_type = TabTypeInAccessPath.getTypeInAP(data.getString("PTABLE_TYPE"));
		if (this.table_type == null) {
			String[] tokens = new String[] { "TABLE_TYPE", "PLAN_TABLE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
		}

		//column tabno in table PLAN_TABLE			
		this.tabno = data.getInt("PTABNO");

		//column tname in table PLAN_TABLE
		this.tableName = data.getString("PTNAME");

		//column creator in table PLAN_TABLE
		this.tableCreator = data.getString("PCREATOR");

		//column compcard is unnecessary
		this.compCard = 0.0;

		//column dmcols is unnecessary
		this.dmcols = 0;

		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getAccessType()
	 */
	@Override
	public AccessType getAccessType() {
		return this.accesstype;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getSequentialPrefetch()
	 */
	@Override
	public boolean getSequentialPrefetch() {
		// prefetch can be null after an unmapped value, so the null check comes first and null
		// counts as no prefetch.
		if (this.prefetch != null && this.prefetch.equals(PrefetchType.SEQUENCIAL_PREFETCH)) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getListPrefetch()
	 */
	@Override
	public boolean getListPrefetch() {
		if (this.prefetch != null && this.prefetch.equals(PrefetchType.LIST_PREFETCH)) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getPageRangeScan()
	 */
	@Override
	public boolean getPageRangeScan() {
		return this.page_range;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getPageRanges()
	 */
	@Override
	public PageRanges getPageRanges() {
		// If setPRanges or updatePRangesWithTemp has not run, pRanges is null and is passed on as
		// it stands.
		return new PageRangesImpl(this.pRanges);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getPrimaryAccess()
	 */
	@Override
	public PrimaryAccessType getPrimaryAccess() {
		return this.primary_accesstype;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getTable()
	 */
	@Override
	public Table getTable() {
		// For a table type that is neither MQT nor TABLE, a TableImpl is built lazily on the first
		// call from the PLAN_TABLE creator, name and compCard. Later calls return that same
		// object, which dispose drops.
		if (this.table_type != null && !this.table_type.equals(TabTypeInAccessPath.MQT) && !this.table_type.equals(TabTypeInAccessPath.TABLE) && this.table == null) {
			this.table = (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
			this.table.setCreator(tableCreator);
			this.table.setName(tableName);
			this.table.setCardinality(compCard);
			this.table.setType(table_type);
		} else if (this.table != null && TabTypeInAccessPath.TABLE_FUNCTION.equals(this.table_type)) {
			if (this.table.getCardinality() < 0) {
				this.table.setCardinality(compCard);
			}
			if (this.table.getCreator() == null) {
				this.table.setCreator(tableCreator);
			}
			if (this.table.getName() == null) {
				this.table.setName(tableName);
			}
		}
		return this.table;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getTableType()
	 */
	@Override
	public TabTypeInAccessPath getTableType() {
		return this.table_type;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getIndexAccess()
	 */
	@Override
	public IndexAccess getIndexAccess() {
		return this.iAccess;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getIndexOperation()
	 */
	@Override
	public IndexOperation getIndexOperation() {
		return this.iOpration;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getPlan()
	 */
	@Override
	public Plan getPlan() {
		return this.plan;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getCorrelationName()
	 */
	@Override
	public String getCorrelationName() {
		return this.correlation_name;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getQualifiedRows()
	 */
	@Override
	public double getQualifiedRows() {
		return this.oneCompRows;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getTabNo()
	 */
	@Override
	public int getTabNo() {
		return this.tabno;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getDMCols()
	 */
	@Override
	public int getDMCols() {
		return this.dmcols;
	}

	String getTableCreator() {
		return this.tableCreator;
	}

	String getTableName() {
		return this.tableName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#isRewriteMQT()
	 */
	@Override
	public boolean isRewriteMQT() {
		return this.isRewriteMQT;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.explain.zos.TableRef#getObjectRuntimeInfos()
	 */
	@Override
	public ObjectRuntimeInfos getObjectRuntimeInfos() {
		// Callers get an empty list instead of null when no runtime info was set.
		if (this.objInfos != null) {
			return new ObjectRuntimeInfosImpl(objInfos);
		}
		return new ObjectRuntimeInfosImpl(new ObjectRuntimeInfoImpl[0]);
	}

	/**
	 * Set object runtime info
	 * 
	 * @param infos
	 */
	void setObjectRuntimeInfo(ObjectRuntimeInfoImpl[] infos) {
		this.objInfos = infos;
	}

	/**
	 * Set index access for a tableref
	 * 
	 * @param access
	 */
	void setIAccess(IndexAccessImpl access) {
		this.iAccess = access;
	}

	/**
	 * Set index operation for a tableref
	 * 
	 * @param opration
	 */
	void setIOpration(IndexOperationImpl opration) {
		this.iOpration = opration;
	}

	/**
	 * Set plan for a tableref
	 * 
	 * @param plan
	 */
	void setPlan(PlanImpl plan) {
		this.plan = plan;
	}

	/**
	 * Set Page range for a tableRef
	 * 
	 * @param ranges
	 */
	void setPRanges(PageRangeImpl[] ranges) {
		this.pRanges = ranges;
	}

	/**
	 * Set table for a tableref
	 * 
	 * @param table
	 */
	void setTable(TableImpl table) {
		this.table = table;
	}

	/**
	 * Page ranges are collected here while loading. They become visible through getPageRanges only
	 * after updatePRangesWithTemp runs.
	 */
	void addPageRange(PageRangeImpl pageRange) {
		if (pRangesTemp == null) {
			pRangesTemp = new ArrayList();
		}
		pRangesTemp.add(pageRange);
	}

	/**
	 * This converts the collected ranges to the array and drops the list, so a second call with
	 * nothing added keeps the existing array. Ranges added after this call start a new list that
	 * replaces the array the next time.
	 */
	void updatePRangesWithTemp() {
		if (pRangesTemp == null) {
			return;
		}
		this.pRanges = (PageRangeImpl[]) pRangesTemp.toArray(new PageRangeImpl[pRangesTemp.size()]);
		pRangesTemp.clear();
		pRangesTemp = null;
	}

	@Override
	void dispose() {
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		}

		//step 1: dispose page ranges, index access and table
		if (this.pRanges != null) {
			for (int i = 0; i < this.pRanges.length; i++) {
				// Every entry must be non-null here; a null slot in pRanges throws
				// NullPointerException partway through disposal.
				this.pRanges[i].dispose();
				EPElementFactory.drop(this.pRanges[i]);
				this.pRanges[i] = null;
			}
			this.pRanges = null;
		}

		if (this.iAccess != null) {
			this.iAccess.dispose();
			EPElementFactory.drop(this.iAccess);
			this.iAccess = null;
		}

		this.iOpration = null;

		if (this.table != null) {
			this.table.dispose();
			EPElementFactory.drop(this.table);
			this.table = null;
		}

		this.plan = null;
		this.isRewriteMQT = false;

		//step 2: dispose ObjectRuntimeInfoImpl s
		if (this.objInfos != null) {
			for (int i = 0; i < objInfos.length; i++) {
				objInfos[i].dispose();
				EPElementFactory.drop(objInfos[i]);
				objInfos[i] = null;
			}
			this.objInfos = null;
		}

		//step 3: clear simple fields
		this.accesstype = null;
		this.prefetch = null;
		this.primary_accesstype = null;
		this.table_type = null;
		this.correlation_name = null;
		this.tableCreator = null;
		this.tableName = null;

		//step 4: clear the temporary page range list
		if (this.pRangesTemp != null) {
			this.pRangesTemp.clear();
			this.pRangesTemp = null;
		}
		this.multIndexAccesses.clear();
	}

	void setRewriteMQT(boolean isRewriteMQT) {
		this.isRewriteMQT = isRewriteMQT;
	}

	/**
	 * Reads the cost columns of the row of DSN_DETCOST_TABLE for a range list access: the
	 * composite cardinality and the data manager columns; the plan columns stay as loaded.
	 */
	boolean loadCostData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		this.oneCompRows = Double.parseDouble((data.getString("CONECOMPROWS") != null) ? data.getString("CONECOMPROWS") : "0.0");
		this.compCard = Double.parseDouble((data.getString("CCOMPCARD") != null) ? data.getString("CCOMPCARD") : "0.0");
		this.dmcols = data.getInt("CDMCOLS");
		return true;
	}

	public PrefetchType getPrefetchType() {
		return prefetch;
	}

	/**
	 * The index accesses of a multiple index access, in the order of their PLAN_TABLE rows.
	 */
	public IndexAccess[] getMultIndexAccesses() {
		return (IndexAccess[]) multIndexAccesses.toArray(new IndexAccess[multIndexAccesses.size()]);
	}

	void addMultIndexAccess(IndexAccessImpl indexAccess) {
		multIndexAccesses.add(indexAccess);
	}

}
