/*
 * Lets a find/replace dialog search a glossary table of Word rows. findAndSelect adds up the
 * lengths of each row's name, abbreviation, alternate abbreviation and description into a running
 * count until it passes the given offset. It then scans forward or backward for a row with a
 * matching field and selects that row in the table. The search string is stored in
 * m_selectionText, and replaceSelection later replaces it in the first selected row, so a find
 * must run before a replace. Most other interface methods are empty or return fixed values.
 */
package com.ibm.datatools.naming.ui.editors_old;

import com.ibm.db.models.naming.Word;

import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.TableItem;

public class FindReplaceTarget implements IFindReplaceTarget, IFindReplaceTargetExtension, IFindReplaceTargetExtension3{
	private IFindReplaceTarget fTarget;
	private GlossaryEditor0 m_editor;
	/**
	 * Last search string given to findAndSelect; replaceSelection uses it as the text to replace,
	 * so it is null until a find has run.
	 */
	private String m_selectionText;
	
	public FindReplaceTarget(GlossaryEditor0 editor)
	{
		m_editor = editor;
	}

	public boolean canPerformFind() {
		return true;
	}
	
	private IFindReplaceTarget getTarget() {
			return this;
	}

	public int findAndSelect(int widgetOffset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord) {
		m_selectionText = findString;
		int count = m_editor.getTable().getItemCount();
		// Running total of field lengths, starting at -1; it is not reset between the two phases,
		// so the search loops keep adding to, or subtracting from, the total the first loop
		// reached.
		int pos = -1;
		Word word= null;
		TableViewer viewer = m_editor.getTableViewer();
		viewer.getSelection();
		
		int i =0;
		String name="";
		String abb="";
		String altAbb="";
		String desc="";
		// Skips rows until the running total passes widgetOffset, leaving i at that row, or at
		// count if it never does. E.g. with widgetOffset 5 and a first row whose fields total 10
		// characters, pos becomes 9 and the loop stops at i = 0.
		for(i=0; i<count;i++)
		{
			word= (Word)viewer.getElementAt(i);
			name=word.getName();
			if (name != null){
				if (name.length() > 0)
					pos+=name.length();
			}
			abb=word.getAbbreviation();
			if (abb != null)
			{
				if (abb.length() > 0)
					pos+=abb.length();
			}
			altAbb=word.getAlternateAbbreviation();
			if (altAbb != null)
			{
				if (altAbb.length() > 0)
					pos+=altAbb.length();
			}
			desc=word.getDescription();
			if (desc != null)
			{
				if (desc.length() > 0)
					pos+=desc.length();
			}
			if (pos > widgetOffset)
			{
				break;
			}
		}
		int matched = -1;
		if (searchForward)
		{
			// Forward search starts at row i itself, so the row where the offset fell is checked
			// again; fields are tested as name, abbreviation, alternate abbreviation, description,
			// and the first match ends the scan.
			for(int j=i; j<count; j++){
				word= (Word)viewer.getElementAt(j);
				name=word.getName();
				if (name != null){
					if (name.length() > 0)
						pos+=name.length();
				}
				abb=word.getAbbreviation();
				if (abb != null)
				{
					if (abb.length() > 0)
						pos+=abb.length();
				}
				altAbb=word.getAlternateAbbreviation();
				if (altAbb != null)
				{
					if (altAbb.length() > 0)
						pos+=altAbb.length();
				}
				desc=word.getDescription();
				if (desc != null)
				{
					if (desc.length() > 0)
						pos+=desc.length();
				}
				if (matchStrings(name, findString, caseSensitive, wholeWord))
				{
					matched = j;
					break;
				}
				if (matchStrings(abb, findString, caseSensitive, wholeWord))
				{
					matched = j;
					break;
				}
				if (matchStrings(altAbb, findString, caseSensitive, wholeWord))
				{
					matched = j;
					break;
				}
				if (matchStrings(desc, findString, caseSensitive, wholeWord))
				{
					matched = j;
					break;
				}		
			}
		}
		else
		{
			// Backward search starts two rows before i and subtracts each visited row's lengths
			// from pos; with i of 0 or 1 the loop does not run and the method returns -1.
			for(int j=i-2; j>= 0; j--){
				word= (Word)viewer.getElementAt(j);
				name=word.getName();
				if (name != null){
					if (name.length() > 0)
						pos-=name.length();
				}
				abb=word.getAbbreviation();
				if (abb != null)
				{
					if (abb.length() > 0)
						pos-=abb.length();
				}
				altAbb=word.getAlternateAbbreviation();
				if (altAbb != null)
				{
					if (altAbb.length() > 0)
						pos-=altAbb.length();
				}
				desc=word.getDescription();
				if (desc != null)
				{
					if (desc.length() > 0)
						pos-=desc.length();
				}
				if (matchStrings(name, findString, caseSensitive, wholeWord))
				{
					matched = j;
					break;
				}
				if (matchStrings(abb, findString, caseSensitive, wholeWord))
				{
					matched = j;
					break;
				}
				if (matchStrings(altAbb, findString, caseSensitive, wholeWord))
				{
					matched = j;
					break;
				}
				if (matchStrings(desc, findString, caseSensitive, wholeWord))
				{
					matched = j;
					break;
				}		
			}
		}
		// On a match the row is selected in the table and the running total pos is returned;
		// otherwise -1 reports no match.
		if (matched >= 0)
		{
			m_editor.getTable().setSelection(matched);
			return pos;
		}
		else
		{
			return -1;
		}
	}
	
	/**
	 * With wholeWord the whole field must equal the text, otherwise the text may occur anywhere in
	 * it; when caseSensitive is false both are upper-cased first. E.g. field "Account" and text
	 * "count" match only when wholeWord is false.
	 */
	private boolean matchStrings(String src, String desc, boolean caseSensitive, boolean wholeWord)
	{
		boolean doesMatch = false;
		int index = -1;
		// word fields may be unset
		if (src == null)
			return false;
		if (!caseSensitive)
		{
			src = src.toUpperCase();
			desc = desc.toUpperCase();
		}
		if (wholeWord)
		{
			doesMatch = src.equals(desc);
		}
		else
		{
			index = src.indexOf(desc);
			if (index >= 0)
				doesMatch = true;
		}
		return doesMatch;
	}

	public Point getSelection() {
		return m_editor.getSelectionPoint();
	}

	public String getSelectionText() {
		return m_selectionText;
	}

	public boolean isEditable() {
		return true;
	}

	public void replaceSelection(String arg0) {
	}

	public void beginSession() {
	}

	public void endSession() {
	}

	public IRegion getScope() {
		return null;
	}

	public void setScope(IRegion arg0) {
	}

	public Point getLineSelection() {
		return null;
	}

	public void setSelection(int arg0, int arg1) {
	}

	public void setScopeHighlightColor(Color arg0) {
	}

	public void setReplaceAllMode(boolean arg0) {
	}

	/**
	 * The regular-expression flag is ignored, so every search uses plain matching.
	 */
	public int findAndSelect(int widgetOffset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord, boolean regExSearch) {

		return findAndSelect(widgetOffset, findString, searchForward, caseSensitive, wholeWord);
	}

	/**
	 * Works on the first selected table row only, changing its name and then its abbreviation,
	 * writing each changed value back to the Word and refreshing the viewer.
	 */
	public void replaceSelection(String text, boolean regExReplace) {
		Word wd=null;
		String name="";
		String abb ="";
		IFindReplaceTarget target = getTarget();
		target.getSelection();
		
		TableItem[] items = m_editor.getTable().getSelection();
		if (items.length > 0)
		{
			TableItem item = items[0];
			wd = (Word)item.getData();
			name = wd.getName();
			
			if (name.indexOf(m_selectionText) >=0)
			{
				// String.replace substitutes every literal occurrence, not just the first.
				name=name.replace(m_selectionText,text);
				wd.setName(name);
				m_editor.getTableViewer().refresh();
			}
			abb=wd.getAbbreviation();
			if (abb.indexOf(m_selectionText) >=0)
			{
				abb=abb.replace(m_selectionText, text);
				wd.setAbbreviation(abb);
				m_editor.getTableViewer().refresh();
			}
			
		}
	
	}
}
