/*
 * Adapts SQLXExternalSourceViewer to the ISQLXSourceViewer interface. The constructors pass their
 * arguments straight through, and the default schema getter and setter map onto the inherited
 * getSchema and setSchema. getText reads the current document. setEditable also colours the text
 * widget's background to show whether it can be edited.
 */
package com.ibm.datatools.sqlxeditor.editor;

import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.sourceviewer.SQLXExternalSourceViewer;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SQLXSourceViewerImpl extends SQLXExternalSourceViewer implements ISQLXSourceViewer {
	
	public SQLXSourceViewerImpl(Composite parent, String initalValue,
			ConnectionInfo connectionInfo, String defaultSchema) {
		super(parent, initalValue, connectionInfo, defaultSchema);
	}
	public SQLXSourceViewerImpl(Composite parent, String initalValue,
			ConnectionInfo connectionInfo, String defaultSchema, boolean disableContentAssist) {
		super(parent, initalValue, connectionInfo, defaultSchema, disableContentAssist);
	}
	public SQLXSourceViewerImpl(Composite parent, String initalValue,
			ConnectionInfo connectionInfo, String defaultSchema, int style) {
		super(parent, initalValue, connectionInfo, defaultSchema, style);
	}
	public SQLXSourceViewerImpl(Composite parent, String initalValue,
			ConnectionInfo connectionInfo, String defaultSchema, boolean disableContentAssist, int style) {
		super(parent, initalValue, connectionInfo, defaultSchema, disableContentAssist, style);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlxeditor.ISQLXSourceViewer#getControl()
	 */
	public Control getControl() {
		return super.getControl();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlxeditor.ISQLXSourceViewer#setDefaultSchemaName(java.lang.String)
	 */
	public void setDefaultSchemaName(String schema) {
		// set the default schema on this new text viewer
		super.setSchema(schema);
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlxeditor.ISQLXSourceViewer#getDefaultSchemaName()
	 */
	public String getDefaultSchemaName() {
		return super.getSchema();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlxeditor.ISQLXSourceViewer#getText()
	 */
	public String getText() {
		// A viewer without a document yields null, not an empty string.
		IDocument doc = getDocument();
		if (doc != null)
			return doc.get();
		else 
			return null;
	}
	
	public void setEditable(boolean editable) {
		// The editable state is set before the colour, and the colour follows the flag passed in.
		super.setEditable(editable);
		// Set background color according to the editable state: white when editable, gray otherwise.
		int colorCode = editable ? SWT.COLOR_WHITE : SWT.COLOR_GRAY;
		Color color = getControl().getShell().getDisplay().getSystemColor(colorCode);
		// getSystemColor(int id) may return a disposed Color; fall back to a newly created one.
		if (!color.isDisposed()) {
			this.getTextWidget().setBackground(color);
			return;
		}
		// Example: editable false picks COLOR_GRAY; if that system colour is disposed, a new
		// Color(0xc0, 0xc0, 0xc0) on the same display is used instead.
		if (colorCode == SWT.COLOR_GRAY)
			color = new Color(getControl().getShell().getDisplay(), 0xc0, 0xc0, 0xc0);
		else if (colorCode == SWT.COLOR_WHITE)
			color = new Color(getControl().getShell().getDisplay(), 0xff, 0xff, 0xff);
		// Reached only when the system colour was disposed, so the background is always the newly
		// built colour.
		this.getTextWidget().setBackground(color);
	}

}
