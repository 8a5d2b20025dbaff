/*
 * Base for form sections built through a FormToolkit that can ask registered listeners to maximize
 * or restore them. Subclasses register IFrameSizeChangeListener objects, and the two fire methods
 * call each listener in insertion order with this section. They also update the maximized flag
 * that subclasses read through isMaximized.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public abstract class AbstractPanelSection {
	
	private Section section = null;
	private Form form = null;
	private FormToolkit toolkit = null;	
	private boolean isMaximized = false;
	
	/**
	 * Null listeners are ignored on add and remove, but duplicates are kept, so a listener added
	 * twice is called twice.
	 */
	private List<IFrameSizeChangeListener> sizeChangeListeners = null;
	
	
	public AbstractPanelSection(Composite parent, Form form, FormToolkit toolkit, int style)
	{
		this.sizeChangeListeners = new ArrayList<IFrameSizeChangeListener>();
		this.toolkit = toolkit;
		this.section = toolkit.createSection(parent, style);
		this.form = form;
	}
	
	
	protected void addFrameSizeChangeListener(IFrameSizeChangeListener listener)
	{
		if(listener == null )
		{
			return;
		}
		
		sizeChangeListeners.add(listener);
	}
	
	
	protected void removeFrameSizeChangeListener(IFrameSizeChangeListener listener)
	{
		if(listener == null)
		{
			return;
		}
		
		sizeChangeListeners.remove(listener);
	}
	
	public void fireFrameSizeMaximumRequest()
	{
		// With no listeners the method returns early and the maximized flag stays as it was, so a
		// subclass button keeps its current state.
		if(this.sizeChangeListeners == null || this.sizeChangeListeners.size() <= 0)
		{
			return;
		}
		
		int count = this.sizeChangeListeners.size();
		for(int i = 0; i < count; i ++)
		{
			IFrameSizeChangeListener listener = this.sizeChangeListeners.get(i);
			listener.maximizeSection(this);
			
			// The flag is set inside the loop, so it changes only if at least one listener exists.
			isMaximized = true;
		}
	}
	
	public void fireFrameSizeRestoreRequest()
	{
		if(this.sizeChangeListeners == null || this.sizeChangeListeners.size() <= 0)
		{
			return;
		}
		
		int count = this.sizeChangeListeners.size();
		for(int i = 0; i < count; i ++)
		{
			IFrameSizeChangeListener listener = this.sizeChangeListeners.get(i);
			listener.restoreSection(this);
			
			isMaximized = false;
		}
	}

	public Section getSection() {
		return section;
	}

	public Form getForm() {
		return form;
	}

	public FormToolkit getToolkit() {
		return toolkit;
	}


	public boolean isMaximized() {
		return isMaximized;
	}
	
	

}
