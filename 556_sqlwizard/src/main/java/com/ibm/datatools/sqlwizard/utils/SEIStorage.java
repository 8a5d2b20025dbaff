/*
 * Wraps a query statement as an Eclipse IStorage so it can be handed to an editor as content. Each
 * constructor builds an SEStatementInputStream around the statement, and the database when one is
 * given. getContents returns that stream, whose readObject yields the statement itself rather than
 * parsed bytes. If creating the stream throws IOException, the statement and the exception are
 * written to the SQL builder plugin log, and the stream stays null. Name, path, adapter and
 * read-only methods return fixed values.
 */
package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class SEIStorage implements IStorage {
	
	/**
	 * Set once, by a constructor. It is null when stream creation failed.
	 */
	protected SEStatementInputStream stream;
	
	public SEIStorage(final QueryStatement destinationStatement) {
		try {
			
			stream = new SEStatementInputStream(destinationStatement);
		}
		catch (IOException e) {
			SQLBuilderPlugin.getPlugin().getLogger().writeLog(
					new StringBuffer("Exception encountered when creating SEStatementInputStream: ").append(
							destinationStatement).append("\n\n").append(
									e).toString());
		}
	}
	
	public SEIStorage(final QueryStatement destinationStatement, final Database database) {
		try {
			
			stream = new SEStatementInputStream(destinationStatement, database);
		}
		catch (IOException e) {
			// Logs in the same way as the single-argument constructor, with the database added to
			// the message.
			SQLBuilderPlugin.getPlugin().getLogger().writeLog(
					new StringBuffer("Exception encountered when creating SEStatementInputStream: ").append(
							destinationStatement).append("\n\n").
									append("Database: ").append(database).append("\n\n").
									append(e).toString());
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}
	
	
	

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#isReadOnly()
	 */
	public boolean isReadOnly() {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getName()
	 */
	public String getName() {
		return "SEIStorage.getName() return string";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getFullPath()
	 */
	public IPath getFullPath() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IStorage#getContents()
	 */
	public InputStream getContents() {
		// Returns the same stream instance on every call, or null if construction failed.
		return stream;
	}
}
