package com.ibm.datatools.sqlxeditor;

import java.util.List;

/**
 * Interface that encapsulates the extended attributes needed by clients in the
 * input object passed to the SQLXEditor
 */
public interface ISQLXEditorInput2 {
	
	/**
	 * Gets the list of schema names to use as the default schema path from the
	 * current schema. The list may contain the default schema. The
	 * <code>SQLXEditor</code> uses these schema names to resolve unqualified
	 * references to tables, views, aliases, routines, methods, and types.
	 * 
	 * @return the default schema path (user schema) list
	 */
	public List<String> getDefaultPathSchemaList();


	/**
	 * Sets the list of schema names to use as the default schema path from the
	 * current schema.
	 * <p>
	 * Note: The list must contain the default schema.
	 * 
	 * @param defaultPathSchemaList the default path schema (user schema) list to set; must not be <code>null</code>
	 */
	public void setDefaultPathSchemaList(List<String> defaultPathSchemaList);


	/**
	 * Gets the list of schema names, exclusive of the list of default schema
	 * names. The list may contain the fully qualified schema names. The
	 * <code>SQLXEditor</code> uses these schema names to resolve unqualified
	 * references to tables, views, aliases, routines, methods, and types.
	 * 
	 * @return the full default schema list
	 */
	public List<String> getFullDefaultPathSchemaList();


	/**
	 * Sets the list of schema names, exclusive of the list of default schema
	 * names.
	 * 
	 * @param fullDefaultPathSchemaList the full default schema list to set; must not be <code>null</code>
	 */
	public void setFullDefaultPathSchemaList(
			List<String> fullDefaultPathSchemaList);

}
