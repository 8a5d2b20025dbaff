package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.BufferPool;
import com.ibm.datatools.dsoe.explain.luw.Tablespace;
import com.ibm.datatools.dsoe.explain.luw.constants.TablespaceType;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;
import com.ibm.datatools.dsoe.explain.luw.list.impl.TablesImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A table space read from a SYSCAT.TABLESPACES row (joined with its buffer pool). The explained
 * tables stored in it are gathered with addTable and published by updateTableWithTemp.
 */
public class TablespaceImpl extends CatalogTableElement implements Tablespace {

	private String name;
	private String owner;
	private Timestamp createTime;
	private TablespaceType type;
	private int extentSize;
	private int prefetchSize;
	private double overhead;
	private int pageSize;
	private String remarks;
	private String dbpgName;
	private Integer tablespaceID;
	private BufferPoolImpl bufferPool;
	/** tables added while the explain is read; they become tables by updateTableWithTemp */
	private ArrayList<TableImpl> tempTables = new ArrayList<TableImpl>();
	private TableImpl[] tables;

	@Override
	void dispose() {
		name = null;
		owner = null;
		createTime = null;
		type = null;
		extentSize = 0;
		prefetchSize = 0;
		overhead = 0;
		pageSize = 0;
		remarks = null;
		dbpgName = null;
		tablespaceID = null;
		if (bufferPool != null) {
			bufferPool.dispose();
			EPElementFactory.drop(bufferPool);
			bufferPool = null;
		}
		// the tables belong to the statement, which disposes them
		tempTables.clear();
		tables = null;
	}

	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		this.name = data.getString("TBSPACE");
		this.owner = data.getString("OWNER");
		this.createTime = data.getTimestamp("CREATE_TIME");
		this.type = TablespaceType.getType(data.getString("TBSPACETYPE"));
		this.extentSize = data.getInt("EXTENTSIZE");
		this.prefetchSize = data.getInt("PREFETCHSIZE");
		this.overhead = data.getDouble("OVERHEAD");
		this.pageSize = data.getInt("TP_PAGESIZE");
		this.remarks = data.getString("REMARKS");
		this.dbpgName = data.getString("DBPGNAME");
		this.tablespaceID = Integer.valueOf(data.getInt("TBSPACEID"));
		return true;
	}

	public String getName() {
		return name;
	}

	public String getOwner() {
		return owner;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public TablespaceType getType() {
		return type;
	}

	public int getExtentSize() {
		return extentSize;
	}

	public int getPrefetchSize() {
		return prefetchSize;
	}

	public double getOverhead() {
		return overhead;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getDBPGName() {
		return dbpgName;
	}

	public Integer getTablespaceID() {
		return tablespaceID;
	}

	public BufferPool getBufferPool() {
		return bufferPool;
	}

	/**
	 * The tables published by updateTableWithTemp; before that, the tables added so far.
	 */
	public Tables getTables() {
		if (tables == null) {
			return new TablesImpl(tempTables.toArray(new TableImpl[tempTables.size()]));
		}
		return new TablesImpl(tables);
	}

	void setBufferPool(BufferPoolImpl bufferPool) {
		this.bufferPool = bufferPool;
	}

	/**
	 * Adds a table stored in this table space; a table added twice (one per data partition) is
	 * kept once.
	 */
	void addTable(TableImpl table) {
		if (table != null && !tempTables.contains(table)) {
			tempTables.add(table);
		}
	}

	/**
	 * Publishes the tables added so far as this table space's tables.
	 */
	void updateTableWithTemp() {
		tables = tempTables.toArray(new TableImpl[tempTables.size()]);
	}

	/**
	 * Copies the catalog values and the buffer pool; the tables are not copied (the copy's
	 * tables are added by the statement it goes to).
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		TablespaceImpl newObj = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
		newObj.name = name;
		newObj.owner = owner;
		newObj.createTime = createTime;
		newObj.type = type;
		newObj.extentSize = extentSize;
		newObj.prefetchSize = prefetchSize;
		newObj.overhead = overhead;
		newObj.pageSize = pageSize;
		newObj.remarks = remarks;
		newObj.dbpgName = dbpgName;
		newObj.tablespaceID = tablespaceID;
		if (bufferPool != null) {
			newObj.bufferPool = (BufferPoolImpl) bufferPool.clone();
		}
		return newObj;
	}
}
