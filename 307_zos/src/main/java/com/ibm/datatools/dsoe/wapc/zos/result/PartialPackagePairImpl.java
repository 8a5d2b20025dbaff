/*
 * Keeps a package name but never any statement entries: each constructor starts an empty list,
 * reads hand back a new empty list, and the setter, add and recount methods do nothing, so the
 * list stays empty.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.result.PackagePairImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A package pair that keeps no statement entries.
 */
public class PartialPackagePairImpl extends PackagePairImpl {

	public PartialPackagePairImpl(String pkgName) {
		super();
		this.pkgName = pkgName;
		stmtEntryList = new ArrayList<StatementEntry>();
	}

	public PartialPackagePairImpl() {
		super();
		stmtEntryList = new ArrayList<StatementEntry>();

	}

	@Override
	public List<StatementEntry> getStatementList() {
		// A new list on each call, so a caller that adds to the returned list does not change this
		// pair.
		return new ArrayList<StatementEntry>();
	}

	@Override
	public PartialPackagePairImpl clone() {
		return (PartialPackagePairImpl) super.clone();
	}

	@Override
	public void reCalculateNumber() {
	}

	@Override
	public void setStmtEntryList(List<StatementEntry> stmtEntryList) {

	}

	@Override
	public void addStatementEntry(StatementEntryImpl entry) {

	}

}
