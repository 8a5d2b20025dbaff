package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Add Primary Key on a table of a UML data diagram: a new column of the table, made a member of its
 * primary key (the key is made when the table has none).
 */
public class CreateKeyCommand extends CreateColumnCommand {

	public CreateKeyCommand(Table table) {
		super(null, table, true);
	}
}
