/*
 * Treats the glossaries table as one flat text in which each row adds the length of its name plus
 * its abstract column text to a running position. findAndSelect maps the widget offset to a
 * starting row, scans forward or backward for a row whose name or abstract matches, selects that
 * row and hides the table cursor. It stores the find string and case flag so that
 * replaceSelection(text, regExReplace) can later rewrite the selected row's name. The other
 * editing and scope methods do nothing.
 */
package com.ibm.datatools.naming.ui.editors;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class FindReplaceGlossariesTarget implements IFindReplaceTarget, IFindReplaceTargetExtension, IFindReplaceTargetExtension3 
{
	private PanelGlossariesTable _panelGlossariesTable = null;
	/**
	 * Set by findAndSelect and read by replaceSelection; before any find it is null, so
	 * matchStrings fails and no replacement happens.
	 */
	private String m_selectionText = null;
	private boolean m_caseSensitive = true;

	public FindReplaceGlossariesTarget(PanelGlossariesTable panelGlossariesTable) 
	{
		_panelGlossariesTable = panelGlossariesTable;
	}

	public boolean canPerformFind() 
	{
		return true;
	}

	public int findAndSelect(int widgetOffset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord) 
	{
		m_selectionText = findString;
		m_caseSensitive = caseSensitive;
		int positionFound = -1;

		TableViewer tableViewer = getTableViewer();
		int numOfRows = getTable().getItemCount();
		SQLObject glossary = null;
		String sGlossaryName = null;
		String sDescAbstract = null;

		// Starts at -1, so a first row with a 4-character name and an empty abstract brings it to
		// 3; with widgetOffset 3 the scan goes on, since 3 > 3 is false.
		int position = -1;

		// If no row pushes position past widgetOffset, the loop ends at numOfRows: the forward
		// search then checks nothing, and the backward search begins two rows before the end.
		int startSearchingFromThisRoId = -1;
		for (startSearchingFromThisRoId = 0; startSearchingFromThisRoId < numOfRows; startSearchingFromThisRoId++) 
		{
			glossary = (SQLObject) tableViewer.getElementAt(startSearchingFromThisRoId);
			sGlossaryName = glossary.getName();
			if(sGlossaryName != null && sGlossaryName.length() > 0)
				position += sGlossaryName.length();

			sDescAbstract = getAbstractColumnText(glossary);
			if(sDescAbstract != null && sDescAbstract.length() > 0)
				position += sDescAbstract.length();
			
			if (position > widgetOffset ) 
			{
				break;
			}
		}
		
		// Found the starting position for search in a particular row ID.
		int rowIdSelected = -1;
		if (searchForward) 
		{
			// Forward search starts at the row where the offset scan stopped, including that row,
			// and adds the lengths of the rows after it to position, as that row's are counted.
			for (int rowId = startSearchingFromThisRoId; rowId < numOfRows; rowId++)
			{
				glossary = (SQLObject) tableViewer.getElementAt(rowId);
				sGlossaryName = glossary.getName();
				if(rowId > startSearchingFromThisRoId && sGlossaryName != null && sGlossaryName.length() > 0)
					position += sGlossaryName.length();

				sDescAbstract = getAbstractColumnText(glossary);
				if(rowId > startSearchingFromThisRoId && sDescAbstract != null && sDescAbstract.length() > 0)
					position += sDescAbstract.length();

				if (matchStrings(sGlossaryName, findString, caseSensitive, wholeWord))
				{
					rowIdSelected = rowId;
					break;
				}
				else if(matchStrings(sDescAbstract, findString, caseSensitive, wholeWord))
				{
					rowIdSelected = rowId;
					break;
				}
			}
		}
		else
		{
			// Begins two rows before the row where the offset scan stopped and subtracts each
			// visited row's lengths from position; from a start of 3 it first checks row 1.
			for (int rowId = startSearchingFromThisRoId - 2; rowId >= 0; rowId--)
			{
				glossary = (SQLObject) tableViewer.getElementAt(rowId);
				sGlossaryName = glossary.getName();
				if(sGlossaryName != null && sGlossaryName.length() > 0)
					position -= sGlossaryName.length();

				sDescAbstract = getAbstractColumnText(glossary);
				if(sDescAbstract != null && sDescAbstract.length() > 0)
					position -= sDescAbstract.length();

				if(matchStrings(sGlossaryName, findString, caseSensitive, wholeWord))
				{
					rowIdSelected = rowId;
					break;
				}
				else if(matchStrings(sDescAbstract, findString, caseSensitive, wholeWord))
				{
					rowIdSelected = rowId;
					break;
				}
			}
		}

		// On a hit the returned value is the running length total at that row, not the offset of
		// the match itself; with no hit it stays -1.
		if (rowIdSelected >= 0)
		{
			getTableCursor().setVisible(false);
			getTable().setSelection(rowIdSelected);
			
			positionFound = position;
		}
		return positionFound;
	}

	/**
	 * Case-insensitive matching compares upper-cased copies; wholeWord means the whole cell must
	 * equal the pattern, otherwise any substring counts. A null source or pattern never matches.
	 */
	private boolean matchStrings(String strSource, String strFindPattern, boolean caseSensitive, boolean wholeWord)
	{
		if(strSource != null && strFindPattern != null)
		{
			boolean doesMatch = false;
			if(!caseSensitive)
			{
				strSource = strSource.toUpperCase();
				strFindPattern = strFindPattern.toUpperCase();
			}

			if(wholeWord)
			{
				doesMatch = strSource.equals(strFindPattern);
			}
			else
			{
				int index = strSource.indexOf(strFindPattern);
				if(index >= 0)
					doesMatch = true;
			}
			return doesMatch;
		}
		return false;
	}

	public Point getSelection() 
	{
		return getSelectionPoint();
	}

	/**
	 * Returns the last find string rather than text read from the table.
	 */
	public String getSelectionText() 
	{
		return m_selectionText;
	}

	public boolean isEditable() 
	{
		return true;
	}

	public void replaceSelection(String text) 
	{
	}

	public void beginSession() 
	{
	}

	public void endSession() 
	{
	}

	public IRegion getScope() 
	{
		return null;
	}

	public void setScope(IRegion scope) 
	{
	}

	public Point getLineSelection() 
	{
		return null;
	}

	public void setSelection(int offset, int length) 
	{
	}

	public void setScopeHighlightColor(Color color) 
	{
	}

	public void setReplaceAllMode(boolean replaceAll) 
	{
	}

	/**
	 * regExSearch is not passed on, so the search is always literal.
	 */
	public int findAndSelect(int offset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord, boolean regExSearch) 
	{

		return findAndSelect(offset, findString, searchForward, caseSensitive, wholeWord);
	}

	/**
	 * Acts only on the first selected row, and only when its name contains the last find string
	 * under the last case flag.
	 */
	public void replaceSelection(String text, boolean regExReplace) 
	{
		TableItem[] items = getTable().getSelection();
		if (items.length > 0) 
		{
			TableItem item = items[0];
			SQLObject glossary = (SQLObject) item.getData();
			String name = glossary.getName();
			if (matchStrings(name, m_selectionText, m_caseSensitive, false)) 
			{
				// literal replacement, matching the literal search above
				glossary.setName(m_caseSensitive ? name.replace(m_selectionText, text)
						: Pattern.compile(Pattern.quote(m_selectionText), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(name).replaceAll(Matcher.quoteReplacement(text)));
				// Refresh so the table shows the new name.
				getTableViewer().refresh();
			}
		}
	}

	/** The rows searched (the glossaries table here, the words table in FindReplaceWordsTarget). */
	protected TableViewer getTableViewer() 
	{
		return _panelGlossariesTable.getTableViewer();
	}

	protected Table getTable() 
	{
		return _panelGlossariesTable.getTable();
	}

	protected GlossaryTableCursor getTableCursor() 
	{
		return _panelGlossariesTable.getTableCursor();
	}

	protected Point getSelectionPoint() 
	{
		return _panelGlossariesTable.getSelectionPoint();
	}

	/** The abstract column's text of a row. */
	protected String getAbstractColumnText(Object row) 
	{
		return TransferableGlossary.getAbstractColumnText(row);
	}
}
