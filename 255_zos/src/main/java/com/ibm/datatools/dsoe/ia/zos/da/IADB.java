/*
 * Keeps one IADB per session ID in a static registry, and each IADB hands out lazily built
 * collections of that session's data: statements, tables, columns, indexes, predicates and more.
 * getDB finds or creates the registry entry. Each getter builds its collection through
 * IADAFactory.generate on first use and stamps it with the IADB's session ID, so collections
 * should be reached through the getters rather than the fields. dispose tears down every
 * collection that was built and passes the IADB to IADAFactory.drop, while remove and disposeAll
 * manage the registry itself.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.HashMap;
import java.util.Iterator;

public class IADB {

	/**
	 * Registry of IADB instances keyed by the session ID as a decimal string, so getDB(7) and
	 * remove(7) both use the key "7". Being static, it is shared by every caller of this class.
	 */
	private static HashMap dbs = new HashMap();

	/**
	 * Copied into each collection when a getter first builds it, and reset to 0 by dispose.
	 */
	private int sessionID;

	private IADBSessions sessions;

	private IADBColRefs colRefs;

	private IADBColSeqKeys colSeqKeys;

	private IADBColSeqs colSeqs;

	private IADBColumns columns;

	private IADBElements elements;

	private IADBErrorHists errorHists;

	private IADBGbObDists gbObDists;

	private IADBIndexes indexes;

	private IADBKeys keys;

	private IADBPredicates predicates;

	private IADBQBlocks qBlocks;

	private IADBSessionHists sessionHists;

	private IADBStatsCmds statsCmds;

	private IADBStatsHists statsHists;

	private IADBStmts stmts;

	private IADBTables tables;

	private IADBTabrefIdxes tabrefIdxes;

	private IADBTabRefs tabRefs;

	/**
	 * Returns the registered IADB for the session, or creates one. On the first getDB(5) the map
	 * has no "5", so a factory instance gets sessionID 5 and is stored, and later calls with 5
	 * return that same object. The ID is set before the getters can run, so the collections they
	 * build are tagged with 5.
	 */
	public static IADB getDB(int sessionID) {
		IADB db = (IADB) dbs.get(String.valueOf(sessionID));
		if (db == null) {
			db = (IADB) IADAFactory.generate(IADB.class.getName());
			db.sessionID = sessionID;
			dbs.put(String.valueOf(sessionID), db);
		}
		return db;
	}

	/**
	 * Registers an IADB built elsewhere under its current session ID, replacing any entry already
	 * held for that ID.
	 */
	static void addDB(IADB db) {
		dbs.put(String.valueOf(db.getSessionID()), db);
	}

	/**
	 * Disposes every registered IADB first and only then empties the map, so each instance goes
	 * through dispose before its entry is dropped.
	 */
	public static void disposeAll() {
		Iterator iter = dbs.values().iterator();
		while (iter.hasNext()) {
			((IADB) iter.next()).dispose();
		}
		dbs.clear();
	}

	/**
	 * Only unregisters the entry; the IADB and its collections are not disposed here.
	 */
	public static void remove(int sessionID) {
		dbs.remove(String.valueOf(sessionID));
	}

	/**
	 * Disposes only the collections a getter has built, since unused ones are still null, then
	 * clears every reference and passes this object to IADAFactory.drop. The registry entry is not
	 * touched; remove or disposeAll handle that.
	 */
	public void dispose() {
		if (sessions != null) {
			sessions.dispose();
		}
		if (colRefs != null) {
			colRefs.dispose();
		}
		if (colSeqKeys != null) {
			colSeqKeys.dispose();
		}
		if (colSeqs != null) {
			colSeqs.dispose();
		}
		if (columns != null) {
			columns.dispose();
		}
		if (elements != null) {
			elements.dispose();
		}
		if (errorHists != null) {
			errorHists.dispose();
		}
		if (gbObDists != null) {
			gbObDists.dispose();
		}
		if (indexes != null) {
			indexes.dispose();
		}
		if (keys != null) {
			keys.dispose();
		}
		if (predicates != null) {
			predicates.dispose();
		}
		if (qBlocks != null) {
			qBlocks.dispose();
		}
		if (sessionHists != null) {
			sessionHists.dispose();
		}
		if (statsCmds != null) {
			statsCmds.dispose();
		}
		if (statsHists != null) {
			statsHists.dispose();
		}
		if (stmts != null) {
			stmts.dispose();
		}
		if (tables != null) {
			tables.dispose();
		}
		if (tabrefIdxes != null) {
			tabrefIdxes.dispose();
		}
		if (tabRefs != null) {
			tabRefs.dispose();
		}
		sessionID = 0;
		sessions = null;
		colRefs = null;
		colSeqKeys = null;
		colSeqs = null;
		columns = null;
		elements = null;
		errorHists = null;
		gbObDists = null;
		indexes = null;
		keys = null;
		predicates = null;
		qBlocks = null;
		sessionHists = null;
		statsCmds = null;
		statsHists = null;
		stmts = null;
		tables = null;
		tabrefIdxes = null;
		tabRefs = null;

		IADAFactory.drop(this);
	}

	int getSessionID() {
		return this.sessionID;
	}

	/**
	 * Lazy accessor: the first call creates the collection through the factory and gives it this
	 * IADB's session ID, and later calls return the same instance until dispose clears the field.
	 * Every getter below follows this pattern.
	 */
	public IADBColRefs getColRefs() {
		if (colRefs == null) {
			colRefs = (IADBColRefs) IADAFactory.generate(IADBColRefs.class.getName());
			colRefs.setSessionID(this.sessionID);
		}
		return colRefs;
	}

	public IADBColSeqKeys getColSeqKeys() {
		if (colSeqKeys == null) {
			colSeqKeys = (IADBColSeqKeys) IADAFactory.generate(IADBColSeqKeys.class.getName());
			colSeqKeys.setSessionID(this.sessionID);
		}
		return colSeqKeys;
	}

	public IADBColSeqs getColSeqs() {
		if (colSeqs == null) {
			colSeqs = (IADBColSeqs) IADAFactory.generate(IADBColSeqs.class.getName());
			colSeqs.setSessionID(this.sessionID);
		}
		return colSeqs;
	}

	public IADBColumns getColumns() {
		if (columns == null) {
			columns = (IADBColumns) IADAFactory.generate(IADBColumns.class.getName());
			columns.setSessionID(this.sessionID);
		}
		return columns;
	}

	/**
	 * Protected rather than public, so only same-package code and subclasses reach the generic
	 * element collection.
	 */
	protected IADBElements getElements() {
		if (elements == null) {
			elements = (IADBElements) IADAFactory.generate(IADBElements.class.getName());
			elements.setSessionID(this.sessionID);
		}
		return elements;
	}

	public IADBErrorHists getErrorHists() {
		if (errorHists == null) {
			errorHists = (IADBErrorHists) IADAFactory.generate(IADBErrorHists.class.getName());
			errorHists.setSessionID(this.sessionID);
		}
		return errorHists;
	}

	public IADBGbObDists getGbObDists() {
		if (gbObDists == null) {
			gbObDists = (IADBGbObDists) IADAFactory.generate(IADBGbObDists.class.getName());
			gbObDists.setSessionID(this.sessionID);
		}
		return gbObDists;
	}

	public IADBIndexes getIndexes() {
		if (indexes == null) {
			indexes = (IADBIndexes) IADAFactory.generate(IADBIndexes.class.getName());
			indexes.setSessionID(this.sessionID);
		}
		return indexes;
	}

	public IADBKeys getKeys() {
		if (keys == null) {
			keys = (IADBKeys) IADAFactory.generate(IADBKeys.class.getName());
			keys.setSessionID(this.sessionID);
		}
		return keys;
	}

	public IADBPredicates getPredicates() {
		if (predicates == null) {
			predicates = (IADBPredicates) IADAFactory.generate(IADBPredicates.class.getName());
			predicates.setSessionID(this.sessionID);
		}
		return predicates;
	}

	public IADBQBlocks getQBlocks() {
		if (qBlocks == null) {
			qBlocks = (IADBQBlocks) IADAFactory.generate(IADBQBlocks.class.getName());
			qBlocks.setSessionID(this.sessionID);
		}
		return qBlocks;
	}

	public IADBSessionHists getSessionHists() {
		if (sessionHists == null) {
			sessionHists = (IADBSessionHists) IADAFactory.generate(IADBSessionHists.class.getName());
			sessionHists.setSessionID(this.sessionID);
		}
		return sessionHists;
	}

	/**
	 * Protected like getElements, as is getStatsHists below.
	 */
	protected IADBStatsCmds getStatsCmds() {
		if (statsCmds == null) {
			statsCmds = (IADBStatsCmds) IADAFactory.generate(IADBStatsCmds.class.getName());
			statsCmds.setSessionID(this.sessionID);
		}
		return statsCmds;
	}

	protected IADBStatsHists getStatsHists() {
		if (statsHists == null) {
			statsHists = (IADBStatsHists) IADAFactory.generate(IADBStatsHists.class.getName());
			statsHists.setSessionID(this.sessionID);
		}
		return statsHists;
	}

	public IADBStmts getStmts() {
		if (stmts == null) {
			stmts = (IADBStmts) IADAFactory.generate(IADBStmts.class.getName());
			stmts.setSessionID(this.sessionID);
		}
		return stmts;
	}

	public IADBTables getTables() {
		if (tables == null) {
			tables = (IADBTables) IADAFactory.generate(IADBTables.class.getName());
			tables.setSessionID(this.sessionID);
		}
		return tables;
	}

	public IADBTabrefIdxes getTabrefIdxes() {
		if (tabrefIdxes == null) {
			tabrefIdxes = (IADBTabrefIdxes) IADAFactory.generate(IADBTabrefIdxes.class.getName());
			tabrefIdxes.setSessionID(this.sessionID);
		}
		return tabrefIdxes;
	}

	public IADBTabRefs getTabRefs() {
		if (tabRefs == null) {
			tabRefs = (IADBTabRefs) IADAFactory.generate(IADBTabRefs.class.getName());
			tabRefs.setSessionID(this.sessionID);
		}
		return tabRefs;
	}

	public IADBSessions getSessions() {
		if (sessions == null) {
			sessions = (IADBSessions) IADAFactory.generate(IADBSessions.class.getName());
			sessions.setSessionID(this.sessionID);
		}
		return sessions;
	}

}
