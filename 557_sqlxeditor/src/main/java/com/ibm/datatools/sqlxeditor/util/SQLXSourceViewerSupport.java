package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewerImpl;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Composite;

public abstract class SQLXSourceViewerSupport {
	
	/**
	 * Creates a SQL Source Viewer.
	 * @param parent the parent composite to create SQL Source Viewer in.
	 * @param initialContent the initial content for the SQL Source Viewer.
	 * @param connectionInfo the connection
	 * @param defaultSchemaName the optional schema name (qualifier)
	 * @return a SQL Source Viewer, or <code>null</code> if one cannot be created
	 */		
	public static ISQLXSourceViewer createSQLXSourceViewer(Composite parent, String initialContent, ConnectionInfo connectionInfo, String defaultSchemaName) {
		// Unlike the omitContentAssist overloads, a null connection always yields null here.
		if (parent == null || connectionInfo == null)
			return null;	// Unable to create a SQL Source viewer based on the arguments
		else
			return new SQLXSourceViewerImpl(parent, initialContent, connectionInfo, defaultSchemaName);
	}

	/**
	 * Creates a SQL Source Viewer.
	 * @param parent the parent composite to create SQL Source Viewer in.
	 * @param initialContent the initial content for the SQL Source Viewer.
	 * @param connectionInfo the connection
	 * @param defaultSchemaName the optional schema name (qualifier)
	 * @param omitContentAssist whether the SQL Source viewer should omit content assist.
	 * @return a SQL Source Viewer, or <code>null</code> if one cannot be created
	 */	
	public static ISQLXSourceViewer createSQLXSourceViewer(Composite parent, String initialContent, ConnectionInfo connectionInfo, String defaultSchemaName, boolean omitContentAssist) {
		// A null connection is accepted only when content assist is omitted; a null parent is
		// always rejected.
		if (parent == null || (connectionInfo == null && omitContentAssist == false))
			return null;	// Unable to create a SQL Source viewer based on the arguments
		else
			return new SQLXSourceViewerImpl(parent, initialContent, connectionInfo, defaultSchemaName, omitContentAssist);
	}

	/**
	 * Creates a SQL Source Viewer.
	 * @param parent the parent composite to create SQL Source Viewer in.
	 * @param initialContent the initial content for the SQL Source Viewer.
	 * @param connectionInfo the connection
	 * @param defaultSchemaName the optional schema name (qualifier)
	 * @param style the style for the SQL Source Viewer
	 * @return a SQL Source Viewer, or <code>null</code> if one cannot be created
	 */		
	public static ISQLXSourceViewer createSQLXSourceViewer(Composite parent, String initialContent, ConnectionInfo connectionInfo, String defaultSchemaName, int style) {
		// No null check on initialContent or defaultSchemaName; both are passed through unchanged.
		if (parent == null || connectionInfo == null)
			return null;	// Unable to create a SQL Source viewer based on the arguments
		else
			return new SQLXSourceViewerImpl(parent, initialContent, connectionInfo, defaultSchemaName, style);
	}

	/**
	 * Creates a SQL Source Viewer.
	 * @param parent the parent composite to create SQL Source Viewer in.
	 * @param initialContent the initial content for the SQL Source Viewer.
	 * @param connectionInfo the connection
	 * @param defaultSchemaName the optional schema name (qualifier)
	 * @param omitContentAssist whether the SQL Source viewer should omit content assist.
	 * @param style the style for the SQL Source Viewer
	 * @return a SQL Source Viewer, or <code>null</code> if one cannot be created
	 */	
	public static ISQLXSourceViewer createSQLXSourceViewer(Composite parent, String initialContent, ConnectionInfo connectionInfo, String defaultSchemaName, boolean omitContentAssist, int style) {
		// Same rule as the overload without style: connectionInfo may be null only if
		// omitContentAssist is true.
		if (parent == null || (connectionInfo == null && omitContentAssist == false))
			return null;	// Unable to create a SQL Source viewer based on the arguments
		else
			return new SQLXSourceViewerImpl(parent, initialContent, connectionInfo, defaultSchemaName, omitContentAssist, style);
	}

}
