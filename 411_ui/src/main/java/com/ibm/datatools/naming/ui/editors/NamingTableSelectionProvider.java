/*
 * Combines the glossary editor's two tables into one selection provider. It listens to both table
 * viewers and rebroadcasts each change to its own listeners with itself as the source, while
 * getSelection reads from whichever table holds keyboard focus.
 */
package com.ibm.datatools.naming.ui.editors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class NamingTableSelectionProvider implements ISelectionProvider, ISelectionChangedListener 
{

	GlossaryEditor _glossaryEditor = null;
	/**
	 * Listeners are kept in registration order and are notified in that order; adding the same
	 * listener twice makes it notified twice.
	 */
	protected List _listenerList = new ArrayList();

	public NamingTableSelectionProvider(GlossaryEditor glossaryEditor) 
	{
		_glossaryEditor = glossaryEditor;

		_glossaryEditor.getGlossariesTableViewer().addSelectionChangedListener(this);
		_glossaryEditor.getWordsTableViewer().addSelectionChangedListener(this);

	}

	public void setSelection(ISelection selection)
	{
		SelectionChangedEvent event;
		event = new SelectionChangedEvent(this, selection);

		// Notifying from a copy lets a listener add listeners during notification without breaking
		// the iteration.
		List copyOfListenerList = new ArrayList(_listenerList);
		ISelectionChangedListener listener = null;
		Iterator i = copyOfListenerList.iterator(); 
		while (i.hasNext() ) 
		{
			listener = (ISelectionChangedListener) i.next();
			listener.selectionChanged(event);
		}
	}

	public ISelection getSelection() 
	{
		ISelection selection = null;

		// Returns null when neither table has focus, for example while focus is elsewhere in the
		// editor.
		if(_glossaryEditor.getTableGlossariesPanel().getTable().isFocusControl() )
		{
			selection = _glossaryEditor.getGlossariesTableViewer().getSelection();
		}
		else if(_glossaryEditor.getTableWordsPanel().getTable().isFocusControl() )
		{
			selection = _glossaryEditor.getTableWordsPanel().getTableViewer().getSelection();
		}
		return selection;
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) 
	{

	}

	public void removeListners()
	{
		if( _listenerList == null )
			return;
		// Empties the list from its end; listeners added afterwards are notified again as usual.
		for(int iX=_listenerList.size()-1;iX>=0;iX--)
		{
			_listenerList.remove(iX);
		}
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) 
	{
		_listenerList.add(listener);
	}

	public void selectionChanged(SelectionChangedEvent event) 
	{
		this.setSelection(event.getSelection() );
	}

}
