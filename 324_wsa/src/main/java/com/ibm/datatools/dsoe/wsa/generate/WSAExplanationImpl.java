/*
 * Keeps databases in the order added and derives every other view from them on each call:
 * getTablespaces gathers every database's table spaces into a new list, and tables walks that list
 * to collect all tables or only the problematic ones. Nothing is cached, so each call rebuilds its
 * lists and sees databases added since.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSADatabaseIterator;
import com.ibm.datatools.dsoe.wsa.WSADatabases;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATables;
import com.ibm.datatools.dsoe.wsa.WSATablespaceIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespaces;
import com.ibm.datatools.dsoe.wsa.WSAExplanation;

import java.util.LinkedList;

/**
 * The statistics the workload's tables have, by database, table space and table: the tables and
 * table spaces are those of its databases, in the order they were read.
 */
public class WSAExplanationImpl implements WSAExplanation {

	private final LinkedList<WSADatabaseImpl> databases = new LinkedList<WSADatabaseImpl>();

	void addDatabase(WSADatabaseImpl database) {
		databases.add(database);
	}

	public WSADatabases getDatabases() {
		// A view over the live list: its size and iterator reflect databases added later.
		return new WSADatabases() {
			public int size() {
				return databases.size();
			}

			public WSADatabaseIterator iterator() {
				return new WSADatabaseIteratorImpl(databases.iterator());
			}
		};
	}

	public WSATablespaces getTablespaces() {
		WSATablespacesImpl all = new WSATablespacesImpl();
		for (WSADatabaseImpl db : databases) {
			WSATablespaceIterator it = db.getReferencedTablespaces().iterator();
			while (it.hasNext()) {
				// The cast requires each table space to be a WSATablespaceImpl; any other
				// implementation throws ClassCastException.
				all.addTablespace((WSATablespaceImpl) it.next());
			}
		}
		return all;
	}

	public WSATables getTables() {
		return tables(false);
	}

	/** The tables with missing, conflicting or obsolete statistics. */
	public WSATables getProblematicTables() {
		return tables(true);
	}

	private WSATables tables(boolean problematicOnly) {
		WSATablesImpl all = new WSATablesImpl();
		WSATablespaceIterator tsIt = getTablespaces().iterator();
		while (tsIt.hasNext()) {
			WSATableIterator it = tsIt.next().getReferencedTables().iterator();
			while (it.hasNext()) {
				WSATable table = it.next();
				// With problematicOnly false every table passes; with true only those whose
				// isProblematic holds, in table space order.
				if (!problematicOnly || table.isProblematic()) {
					all.addTable((WSATableImpl) table);
				}
			}
		}
		return all;
	}

	void dispose() {
		// Disposes each database, and through it its table spaces, before emptying the list.
		for (WSADatabaseImpl db : databases) {
			db.dispose();
		}
		databases.clear();
	}
}
