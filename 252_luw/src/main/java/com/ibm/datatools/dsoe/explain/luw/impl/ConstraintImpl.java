/*
 * Holds a table constraint that is filled in two stages. loadData fills the catalog columns from
 * one row and answers false, and the package-private setters later attach the table, the keys, the
 * reference values and the column pairs. The keys belong to the constraint, since dispose disposes
 * each one and hands it back to EPElementFactory, while the table is only referred to. clone
 * copies the scalar values alone and leaves the keys, table and pairs for the caller to set.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.Constraint;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.luw.constants.RuleType;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import com.ibm.datatools.dsoe.explain.luw.list.impl.KeysImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * A primary or foreign key read from a SYSCAT.TABCONST row; the explain thread adds its keys and,
 * for a foreign key, the reference (SYSCAT.REFERENCES) and the column pairs.
 */
public class ConstraintImpl extends CatalogTableElement implements Constraint {

	private String name;
	private String owner;
	private ConstraintType type;
	private String enforced;
	private String checkExistingData;
	private String enableQueryOpt;
	private String remarks;
	private TableImpl table;
	/**
	 * This array is owned by the constraint: dispose disposes and drops each element, so it must
	 * hold no null entry.
	 */
	private KeyImpl[] keys;
	private String refKeyName;
	private String refTabSchema;
	private String refTabName;
	private int refColCount;
	private RuleType deleteRule;
	private RuleType updateRule;
	/**
	 * Starts empty, and dispose puts back a new empty map, so a primary key or a constraint not
	 * yet given pairs answers an empty map rather than null.
	 */
	private HashMap columnPairs = new HashMap();

	@Override
	void dispose() {
		name = null;
		owner = null;
		type = null;
		enforced = null;
		checkExistingData = null;
		enableQueryOpt = null;
		remarks = null;
		// Only the reference is dropped; the table itself is not disposed here.
		table = null;
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				keys[i].dispose();
				EPElementFactory.drop(keys[i]);
				keys[i] = null;
			}
			keys = null;
		}
		refKeyName = null;
		refTabSchema = null;
		refTabName = null;
		refColCount = 0;
		deleteRule = null;
		updateRule = null;
		// Uses a new map instead of clear(), since setColumnPairs stores the caller's map itself
		// and clearing it would empty that caller's map too.
		columnPairs = new HashMap();
	}

	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		name = data.getString("CONSTNAME");
		owner = data.getString("OWNER");
		type = ConstraintType.getType(data.getString("TYPE"));
		enforced = data.getString("ENFORCED");
		checkExistingData = data.getString("CHECKEXISTINGDATA");
		enableQueryOpt = data.getString("ENABLEQUERYOPT");
		remarks = data.getString("REMARKS");
		// the keys and the reference are read by their own SQL
		return false;
	}

	public String getName() {
		return name;
	}

	public String getOwner() {
		return owner;
	}

	public ConstraintType getType() {
		return type;
	}

	public String getEnforced() {
		return enforced;
	}

	public String getCheckExistingData() {
		return checkExistingData;
	}

	public String getEnableQueryOpt() {
		return enableQueryOpt;
	}

	public String getRemarks() {
		return remarks;
	}

	public Table getTable() {
		return table;
	}

	public Keys getKeys() {
		// Wraps the array held at the time in a new KeysImpl on each call, so a list taken before
		// setKeys does not show the keys set later.
		return new KeysImpl(keys);
	}

	public String getRefKeyName() {
		return refKeyName;
	}

	public String getRefTabSchema() {
		return refTabSchema;
	}

	public String getRefTabName() {
		return refTabName;
	}

	public int getRefColCount() {
		return refColCount;
	}

	public RuleType getDeleteRule() {
		return deleteRule;
	}

	public RuleType getUpdateRule() {
		return updateRule;
	}

	public HashMap getColumnPairs() {
		return columnPairs;
	}

	void setTable(TableImpl table) {
		this.table = table;
	}

	void setKeys(KeyImpl[] keys) {
		this.keys = keys;
	}

	void setRefKeyName(String refKeyName) {
		this.refKeyName = refKeyName;
	}

	void setRefTabSchema(String refTabSchema) {
		this.refTabSchema = refTabSchema;
	}

	void setRefTabName(String refTabName) {
		this.refTabName = refTabName;
	}

	void setRefColCount(int refColCount) {
		this.refColCount = refColCount;
	}

	void setDeleteRule(RuleType deleteRule) {
		this.deleteRule = deleteRule;
	}

	void setUpdateRule(RuleType updateRule) {
		this.updateRule = updateRule;
	}

	/**
	 * Keeps the given map itself, not a copy, so later changes by the caller show through
	 * getColumnPairs.
	 */
	void setColumnPairs(HashMap columnPairs) {
		this.columnPairs = columnPairs;
	}

	/**
	 * Copies the catalog values and the reference; the keys, column pairs and table are set on
	 * the copy by the table being cloned.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		ConstraintImpl newObj = (ConstraintImpl) EPElementFactory.generate(ConstraintImpl.class.getName());
		newObj.name = name;
		newObj.owner = owner;
		newObj.type = type;
		newObj.enforced = enforced;
		newObj.checkExistingData = checkExistingData;
		newObj.enableQueryOpt = enableQueryOpt;
		newObj.remarks = remarks;
		newObj.refKeyName = refKeyName;
		newObj.refTabSchema = refTabSchema;
		newObj.refTabName = refTabName;
		newObj.refColCount = refColCount;
		newObj.deleteRule = deleteRule;
		newObj.updateRule = updateRule;
		return newObj;
	}
}
