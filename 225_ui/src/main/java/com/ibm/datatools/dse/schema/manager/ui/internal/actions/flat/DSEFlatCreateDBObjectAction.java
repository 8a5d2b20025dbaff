package com.ibm.datatools.dse.schema.manager.ui.internal.actions.flat;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Create action of a flat folder's create menu. Before running, it asks the user for the table or
 * schema that the folder's new object needs when the folder's context does not supply one.
 */
public class DSEFlatCreateDBObjectAction extends DSECreateDBObjectAction {

	public void run() {
		// A cancelled choice skips the run.
		if (validateSelection()) {
			super.run();
		}
	}

	/**
	 * @return false when the folder's new object needs a table or schema and none was chosen
	 */
	public boolean validateSelection() {
		if (!(selectedObj instanceof FlatFolder)) {
			return true;
		}
		FlatFolder ffolder = (FlatFolder) selectedObj;
		if (ffolder.newChildNeedsTable() && table == null) {
			setParentTable(DSECreateUtilities.promptTable(database));
			return table != null;
		}
		else if (ffolder.newChildNeedsSchema() && schema == null) {
			setParentSchema(DSECreateUtilities.promptSchema(database));
			return schema != null;
		}
		return true;
	}

	/** The chosen schema becomes the parent of the new object. */
	protected void setParentSchema(Schema s) {
		this.schema = s;
		this.selectedParent = s;
	}

	/** The chosen table becomes the parent of the new object, its schema the context's schema. */
	protected void setParentTable(Table t) {
		this.table = t;
		this.selectedParent = t;
		if (this.table != null) {
			this.schema = this.table.getSchema();
		}
	}
}
