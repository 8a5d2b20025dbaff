/*
 * Connects the table's cell editors to NamingPatternElement objects. getValue turns an element's
 * type into its index in NamingPatternElement.TYPES for the combo editor, and its optional flag
 * into a Boolean for the checkbox. modify writes the edited value back and asks the owning table
 * to redraw. The property strings compared here are the localized column labels, because
 * NamingPatternTable registers COLUMN_LABELS as the viewer's column properties.
 */
package com.ibm.datatools.naming.ui.preferences;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class NamingPatternCellModifier implements ICellModifier
{
	private INamingPatternTable m_table;

	public NamingPatternCellModifier( INamingPatternTable table )
	{
		m_table = table;
	}

	public boolean canModify(Object element, String property)
	{
		return true;
	}
	public Object getValue(Object element, String property)
	{
		Object value = null;

		NamingPatternElement npEle = (NamingPatternElement)element;

		if (property.equals(NamingPatternTable.COLUMN_LABELS[0])) // Type column
		{
			// the combo box editor works with the index into the type array
			String theType = npEle.getType();

			int len = NamingPatternElement.TYPES.length;
			for (int i=0; i<len; i++)
			{
				// If the type matches no entry in TYPES, value stays null.
				if (theType.equals(NamingPatternElement.TYPES[i]))
				{
					value = new Integer(i);
					break;
				}
			}
		}

		if (property.equals(NamingPatternTable.COLUMN_LABELS[1])) // Optional column
		{
			value = new Boolean(npEle.getIsOptional());
		}

		return value;
	}
	public void modify(Object element, String property, Object value)
	{
		try
		{
			// JFace hands modify the table item rather than the element, so the element is taken
			// from the item's data.
			TableItem item = (TableItem) element;
			NamingPatternElement ele = (NamingPatternElement)item.getData();
			if (property.equals(NamingPatternTable.COLUMN_LABELS[NamingPatternTable.TYPE_COLUMN_INDEX]) )
			{
				// The Integer is the combo index, which lines up with TYPES because the combo
				// lists TYPES_STRING in the same order.
				ele.setType(NamingPatternElement.TYPES[((Integer)value).intValue()]);
			}
			else
				if (property.equals(NamingPatternTable.COLUMN_LABELS[NamingPatternTable.OPTIONAL_COLUMN_INDEX]) )
				{
					ele.setIsOptional(((Boolean)value).booleanValue());
				}
			// Calls NamingPatternTable.update(), which re-sets the input and refreshes so the new
			// value shows.
			m_table.update();
		}
		catch (Exception e)
		{
			// Any failure, such as a combo index outside TYPES, is printed and skips the redraw.
			e.printStackTrace();
		}
	}
}
