package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ActionBody extends SqlStatement 
{

	/**
	 * Constructor
	 * @param title
	 * @param expand
	 * @param parent
	 * @param fac
	 */
	public ActionBody(String title, boolean expand, Composite parent, TabbedPropertySheetWidgetFactory fac, Control attachTo)
	{
		super(title,expand,parent,fac,attachTo);
	}

	/**
	 * Get the appropriate sql editor.
	 * @return sql editor
	 */
	protected ISQLXSourceViewer getSourceViewer()
	{
	    // The trigger's schema name is passed to the viewer whether or not a connection is found.
	    ConnectionInfo conInfo = getConnectionInfo(m_trigger);
	    String schemaStr = PropertyUtil.getTriggerSchema(m_trigger).getName();
	    ISQLXSourceViewer sourceViewer = null;
		// Only pass the connection on if it is the internal SQM connection type
		if ((conInfo!=null) && (conInfo instanceof org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)) 
		{
			
		    // Only the internal SQM ConnectionInfo subtype is handed on; the cast relies on the
		    // instanceof check above.
		    sourceViewer = SQLXSourceViewerSupport
			.createSQLXSourceViewer(m_composite, "", (org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo) conInfo, schemaStr);
		} 
		else 
		{
		    // Any other connection type, or none, builds the viewer without a connection.
		    sourceViewer = SQLXSourceViewerSupport
			.createSQLXSourceViewer(m_composite, "", null, schemaStr, true);
		}

		return sourceViewer;
	}
}
