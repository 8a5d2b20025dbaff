package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A section of a flat page in the forms editor.
 */
public interface IFlatPageSection extends IPropertyChangeListener {
	/**
	 * Returns the section's top composite, while getControl returns the client control inside it.
	 */
	public abstract Control createControl(Composite parent);

	/**
	 * Creates an ISelectionChangedListener for section.
	 */
	public abstract ISelectionChangedListener createTblSelChngLstnr();

	/**
	 * FlatPageSection uses this to stop listening to the font registry.
	 */
	public abstract void dispose();
		
	public abstract String getDescription();
	
	public abstract String getHeaderColorKey();

	public abstract String getHeaderText();

	public abstract boolean isReadOnly();

	/**
	 * Sets the focus to this page section.
	 */
	public abstract void setFocus();

	public abstract void setGridData(Control control);

	public abstract void setHeaderColorKey(String newHeaderColorKey);
	
	/**
		 * This method must be overriden in any IFlatPageSection
		 * so that it can be passed the object whose properties will be displayed
		 */
	public abstract void setInput(Object input);	

	public abstract void setReadOnly(boolean newReadOnly);
	
	/**
	 * Returns whether this section can be collapsed.
	 */
	public boolean getCollapsable();

	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.editors.flatui.FlatPageSection#getControl()
	 */
	public abstract Control getControl();

	public abstract void setCollapsable(boolean collapsable);
	
	/**
	 * May be called before createControl; FlatPageSection keeps the state and applies it when the
	 * controls are built.
	 */
	public abstract void setCollapsed(boolean collapsed);
	
}
