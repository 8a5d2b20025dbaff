/*
 * Carries a query statement, and optionally a database, inside an ObjectInputStream subclass so
 * they can travel as storage contents.
 */
package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This class is an ObjectInputStream implementation whose readObject
 * returns the statement it was created with.
 */
public class SEStatementInputStream extends ObjectInputStream {

	QueryStatement statement;
	
	/**
	 * Null when the single-argument constructor is used.
	 */
	Database database;

	public SEStatementInputStream(final QueryStatement destinationStatement)
		throws IOException {
		// The protected no-argument ObjectInputStream constructor turns on override mode. In that
		// mode readObject calls readObjectOverride instead of reading serialized data.
		super();
		this.statement = destinationStatement;
	}
	
	public SEStatementInputStream(final QueryStatement destinationStatement, final Database database)
		throws IOException {
		super();
		this.statement = destinationStatement;
		this.database = database;
	}

	public final Object readObjectOverride() {
		return statement;
	}
	
	public Database getDatabase() {
		return database;
	}
}
