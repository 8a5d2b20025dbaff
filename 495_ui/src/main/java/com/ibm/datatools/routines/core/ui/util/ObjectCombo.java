/*
 * Keeps a Vector of objects in step with a Combo whose items are the objects' toString texts, so a
 * combo index is also an index into the list. Every mutator changes both sides in the same order,
 * and edits made directly on the Combo from getCombo are not mirrored in the list.
 */
package com.ibm.datatools.routines.core.ui.util;

import java.util.Vector;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/*
 *  Emulate a Combo that has real objects attached.<p>
 *  This class delegates all the calls to the Combo that it contains.  
 */
public class ObjectCombo
{
	private Vector data;
	private Combo combo;


	public ObjectCombo(Composite parent, int style)
	{
		combo = new Combo(parent, style);
		data = new Vector();
	}

	public void addSelectionListener(SelectionListener listener)
	{
		combo.addSelectionListener(listener);
	}
	
	public void add(Object object)
	{
		data.add(object);
		combo.add(object.toString());
	}

	public void add(Object object, int index)
	{
		data.add(index, object);
		combo.add(object.toString(), index);
	}

	public Object getObjItem(int index)
	{
		return data.get(index);
	}
	
	public Object[] getObjItems()
	{
		return data.toArray();
	}
	
	public int indexOf(Object object)
	{
		// Searches the stored objects by equals, not the displayed texts.
		return data.indexOf(object);
	}

	public int indexOf(Object object, int index)
	{
		return data.indexOf(object, index);
	}

	public void remove(int index)
	{
		data.remove(index);
		combo.remove(index);
	}
	
	public Object getSelectedItem()
	{
		Object result = null;
		int selectedIndex = combo.getSelectionIndex();
		
		if (selectedIndex == -1)
		{
			result = null;
		}
		else
		{
			result = data.elementAt(selectedIndex);	
		}
		return result;
	}
	
	public int getSelectionIndex()
	{
		return combo.getSelectionIndex();
	}
	
	public void remove(int start, int end)
	{
		// Each removal shifts later elements left, so removing at start end-start+1 times clears
		// the range; start 2 and end 4 removes the objects first at 2, 3 and 4.
		for (int i = start; i <= end; i++)
		{
			data.remove(start);
		}
		combo.remove(start, end);
	}
	
	public void remove(Object object)
	{
		data.remove(object);
		combo.remove(object.toString());
	}
	
	public void select (int index)
	{
		combo.select(index);
	}
	
	public void setItem (int index, Object object)
	{
		data.setElementAt(object, index);
		combo.setItem(index, object.toString());
	}
	
	public void setItems (Object[] objects)
	{
		// Both sides are cleared first so the new array starts at index 0 in each.
		data.clear();
		combo.removeAll();
		for (int i = 0; i < objects.length; i++)
		{
			data.add(objects[i]);
			combo.add(objects[i].toString());
		}
	}
	
	public Combo getCombo()
	{
		return combo;
	}
}
