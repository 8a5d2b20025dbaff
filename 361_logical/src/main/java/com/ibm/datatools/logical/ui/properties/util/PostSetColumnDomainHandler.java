package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.db.models.logical.Domain;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * 
 * Proxy interface used by dialogs to perform post set processing when the column domain is changed  <br>
 * 
 */
public interface PostSetColumnDomainHandler
{
	/**
	 * Perform post set when the column domain is changed
	 * 
	 * @param column
	 * @param domain
	 */
	public void postSet(Column column, Domain domain);
}
