package com.ibm.datatools.sqlxeditor;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.widgets.Control;

/**
 * Interface that encapsulates the attributes needed by clients
 * in the source viewer associated with the SQLXEditor
 */
public interface ISQLXSourceViewer extends ISourceViewer
{
	/**
	 * Gets the SWT control provided by this viewer
	 * @return Control The SWT control for this viewer
	 */
	public Control getControl();

	/**
	 * Sets the connection information
	 * @param connectionInfo The connection information
	 */
	public void setConnectionInfo(ConnectionInfo connectionInfo);

	/**
	 * Gets the connection information
	 * @return ConnectionInfo The connection information
	 */
	public ConnectionInfo getConnectionInfo();
	
	/**
	 * Sets the default schema name
	 * @param defaultSchemaName the default schema name
	 */
	public void setDefaultSchemaName(String defaultSchemaName);
	
	/**
	 * Gets the default schema name
	 * @return the default schema name
	 */
	public String getDefaultSchemaName();

	/**
	 * Gets the text from this source viewer
	 * @return String The text
	 */
	public String getText();
}
