package com.ibm.datatools.naming.ui.editors;
// The words table counterpart of FindReplaceGlossariesTarget: finds words by name and abstract.

import com.ibm.db.models.naming.Word;

import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.TableItem;

public class FindReplaceWordsTarget implements IFindReplaceTarget, IFindReplaceTargetExtension, IFindReplaceTargetExtension3 
{
	private PanelWordsTable _panelWordsTable = null;
	private String m_selectionText = null;

	public FindReplaceWordsTarget(PanelWordsTable panelWordsTable) 
	{
		_panelWordsTable = panelWordsTable;
	}

	public boolean canPerformFind() 
	{
		return true;
	}

	public int findAndSelect(int widgetOffset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord) 
	{
		m_selectionText = findString;
		int positionFound = -1;

		TableViewer tableViewer = _panelWordsTable.getTableViewer();
		int numOfRows = _panelWordsTable.getTable().getItemCount();
		Word word = null;
		String sWordName = null;
		String sDescAbstract = null;

		int position = -1;

		// Walks rows adding name and abstract lengths into a running character count and stops at
		// the first row whose count passes widgetOffset. The count starts at -1, so with names
		// "ab" and "cde", no abstracts, and offset 2, row 0 gives 1 and row 1 gives 4, stopping at
		// row 1.
		int startSearchingFromThisRoId = -1;
		for (startSearchingFromThisRoId = 0; startSearchingFromThisRoId < numOfRows; startSearchingFromThisRoId++) 
		{
			word = (Word) tableViewer.getElementAt(startSearchingFromThisRoId);
			sWordName = word.getName();
			if(sWordName != null && sWordName.length() > 0)
				position += sWordName.length();

			sDescAbstract = TransferableWord.getAbstractColumnText(word);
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
			// and keeps adding lengths to position.
			for (int rowId = startSearchingFromThisRoId; rowId < numOfRows; rowId++)
			{
				word = (Word) tableViewer.getElementAt(rowId);
				sWordName = word.getName();
				if(sWordName != null && sWordName.length() > 0)
					position += sWordName.length();

				sDescAbstract = TransferableWord.getAbstractColumnText(word);
				if(sDescAbstract != null && sDescAbstract.length() > 0)
					position += sDescAbstract.length();

				if (matchStrings(sWordName, findString, caseSensitive, wholeWord))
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
			// Backward search starts two rows above the stop row and subtracts lengths; if the
			// scan found no row the start is numOfRows-2.
			for (int rowId = startSearchingFromThisRoId - 2; rowId >= 0; rowId--)
			{
				word = (Word) tableViewer.getElementAt(rowId);
				sWordName = word.getName();
				if(sWordName != null && sWordName.length() > 0)
					position -= sWordName.length();

				sDescAbstract = TransferableWord.getAbstractColumnText(word);
				if(sDescAbstract != null && sDescAbstract.length() > 0)
					position -= sDescAbstract.length();

				if(matchStrings(sWordName, findString, caseSensitive, wholeWord))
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

		if (rowIdSelected >= 0)
		{
			_panelWordsTable.getTableCursor().setVisible(false);
			_panelWordsTable.getTable().setSelection(rowIdSelected);
			
			// The returned offset is the running length count, not a character index inside the
			// matched text; -1 means no match.
			positionFound = position;
		}
		return positionFound;
	}

	private boolean matchStrings(String strSource, String strFindPattern, boolean caseSensitive, boolean wholeWord)
	{
		if(strSource != null && strFindPattern != null)
		{
			boolean doesMatch = false;
			// Case folding uses toUpperCase on both strings.
			if(!caseSensitive)
			{
				strSource = strSource.toUpperCase();
				strFindPattern = strFindPattern.toUpperCase();
			}

			// Whole word means the entire cell equals the pattern; otherwise any substring
			// matches. A null source or pattern never matches.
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
		return _panelWordsTable.getSelectionPoint();
	}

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

	public int findAndSelect(int offset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord, boolean regExSearch) 
	{

		return findAndSelect(offset, findString, searchForward, caseSensitive, wholeWord);
	}

	public void replaceSelection(String text, boolean regExReplace) 
	{
		TableItem[] items = _panelWordsTable.getTable().getSelection();
		if (items.length > 0) 
		{
			TableItem item = items[0];
			Word word = (Word) item.getData();
			String name = word.getName();
			// Only the word name is changed, even when the match came from the abstract
			// column; m_selectionText is the last find string.
			if (name.indexOf(m_selectionText) >= 0) 
			{
				// literal replacement, matching the literal search above
				word.setName(name.replace(m_selectionText, text));
				_panelWordsTable.getTableViewer().refresh();
			}
		}
	}
}
