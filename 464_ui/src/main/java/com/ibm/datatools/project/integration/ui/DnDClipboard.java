/*
 * Holds shared state for a simulated drag and drop: a list of objects to drop, plus an optional
 * target database and LUW server. Each target is set, then consumed by its getAndReset method, so
 * a second read returns null until it is set again. The isSet checks let callers test a target
 * without consuming it.
 */
package com.ibm.datatools.project.integration.ui;

import com.ibm.db.models.db2.luw.LUWServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class DnDClipboard {
	
	/**
	 * Raw list: duplicates are kept, and remove drops only the first equal entry.
	 */
	private List simulatedDropObjects = new ArrayList();
	private Database targetDatabase;
	private LUWServer targetServer ;
	
	public void addSimulatedDropObject(Object o) {
		simulatedDropObjects.add(o);
	}
	
	public void addSimulatedDropObjects(Collection collection) {
		simulatedDropObjects.addAll(collection);
	}
	
	public boolean removeSimulatedDropObject(Object o) {
		return simulatedDropObjects.remove(o);
	}
	
	public void setTargetDatabase(Database newTarget) {
		targetDatabase = newTarget;
	}
	
	// returns the target and resets it to null
	public Database getAndResetTargetDatabase() {
		Database bag = targetDatabase;
		setTargetDatabase(null);
		return bag;
	}
	
	public boolean isTargetDatabaseSet() {
		if (targetDatabase != null) {
			return true;
		}
		
		return false;
	}
	
	public void setTargetServer(LUWServer newTarget) {
		targetServer = newTarget;
	}
	
	public LUWServer getAndResetTargetServer() {
		LUWServer bag = targetServer;
		setTargetServer(null);
		return bag;
	}
	
	public boolean isTargetServerSet() {
		if (targetServer != null) {
			return true;
		} else {
			return false;
		}
	}
}
