/*
 * Supplies the pieces of a table picker tree: node names and icons come from one provider, and
 * database schemas and tables from another.
 */
package com.ibm.datatools.project.dev.trigger;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class CreateUtilities {

	static public ILabelProvider getLabelProvider(){
		return new TableOrViewPickerLabelProvider();
	}
	static public ITreeContentProvider getContentProvider(Database db){
		return new TablePickerContentProvider(db);
	}
}
