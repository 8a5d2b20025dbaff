/*
 * Holds the per-statement lockdown results as three parallel lists (hint names, INSERT scripts and
 * plan_table record lists), plus a list of warnings. ZOSPlanLockdownHandler fills these lists
 * through the getters, which return the live lists. The indexed accessors read them back by
 * statement position.
 */
package com.ibm.datatools.dsoe.vph.zos.lockdown.impl;

import com.ibm.datatools.dsoe.vph.zos.lockdown.ILockdownInfo;
import com.ibm.datatools.dsoe.vph.zos.lockdown.WarningMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LockdownInfoImpl implements ILockdownInfo {
	
	private List<String> hintNames = null;
	private List<String> scripts = null;
	private List<List<Map<String, String>>> planTables = null;
	private List<WarningMessage> warnings = null;
	
	public LockdownInfoImpl() {
		hintNames = new ArrayList<String>();
		scripts = new ArrayList<String>();
		planTables = new ArrayList<List<Map<String, String>>>();
		warnings = new ArrayList<WarningMessage>();
	}

	@Override
	public String getHintScript(int index) {
		if (index < 0 || index >= scripts.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		return scripts.get(index);
	}

	@Override
	public List<Map<String, String>> getPlanTableRecords(int index) {
		// Bounds are checked against scripts for all three lists. This works because the handler
		// appends to them together, so they always have the same size.
		if (index < 0 || index >= scripts.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		return planTables.get(index);
	}

	@Override
	public WarningMessage[] getWarningMessages() {
		// Returns a new array each time, and an empty array when no warnings were added.
		return warnings.toArray(new WarningMessage[0]); 
	}

	public List<String> getScripts() {
		return scripts;
	}

	public List<List<Map<String, String>>> getPlanTables() {
		return planTables;
	}

	public List<WarningMessage> getWarnings() {
		return warnings;
	}

	public List<String> getHintNames() {
		return hintNames;
	}

	@Override
	public String getHintName(int index) {
		if (index < 0 || index >= scripts.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		return hintNames.get(index);
	}

}
