package com.ibm.datatools.naming.ui.preferences;

import java.util.LinkedList;
import java.util.List;

/**
 * Ordered list of naming pattern elements parsed from the stored preference string; the list order
 * is the order written back.
 */
public class NamingPattern
{
	private LinkedList m_list;

	public NamingPattern( String npString )
	{
		// parse the string ...
		m_list = ReferencePropertyUtil.INSTANCE.getNamingPatternElementsFromString(npString);
	}

	public List getNamingPatternElements()
	{
		return m_list;
	}

	/**
	 * Indexes -1, 0 and anything past the end are ignored, so the first element never moves.
	 */
	public void moveUp( int selection )
	{
		if (selection == -1 || selection >= m_list.size() || selection == 0)
			return;

		Object obj = m_list.get(selection);
		m_list.remove(selection);
		m_list.add(selection-1,obj);
	}

	/**
	 * Indexes -1, the last index and anything past the end are ignored, so the last element never
	 * moves.
	 */
	public void moveDown( int selection )
	{
		if (selection == -1 || selection >= m_list.size() - 1)
			return;

		Object obj = m_list.get(selection);
		m_list.remove(selection);
		m_list.add(selection+1,obj);
	}

	public void remove( int selection )
	{
		if (selection == -1 || selection >= m_list.size())
			return;

		m_list.remove(selection);
	}

}
