/*
 * Reuses the glossaries table's find/replace logic for the words table. It passes null to the
 * superclass constructor, then supplies the viewer, table, cursor, selection and abstract column
 * text through these overrides, reading them from the words panel and from TransferableWord.
 */
package com.ibm.datatools.naming.ui.editors;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;

/** Find/replace in the words table: as in the glossaries table, words found by name and abstract. */
public class FindReplaceWordsTarget extends FindReplaceGlossariesTarget 
{
	private PanelWordsTable _panelWordsTable = null;

	public FindReplaceWordsTarget(PanelWordsTable panelWordsTable) 
	{
		super(null);
		_panelWordsTable = panelWordsTable;
	}

	protected TableViewer getTableViewer() 
	{
		return _panelWordsTable.getTableViewer();
	}

	protected Table getTable() 
	{
		return _panelWordsTable.getTable();
	}

	protected GlossaryTableCursor getTableCursor() 
	{
		return _panelWordsTable.getTableCursor();
	}

	protected Point getSelectionPoint() 
	{
		return _panelWordsTable.getSelectionPoint();
	}

	protected String getAbstractColumnText(Object row) 
	{
		return TransferableWord.getAbstractColumnText(row);
	}
}
