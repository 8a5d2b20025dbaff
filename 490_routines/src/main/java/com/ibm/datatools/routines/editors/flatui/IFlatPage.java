/*
 * Contract for one page of the flat editor, built from sections. A page creates and exposes its
 * control, carries heading text, colours, image and visibility, a tab label and a page index, and
 * reacts to activation, outline selection and read-only changes. As a property-change and paint
 * listener it also receives change events and paint requests.
 */
package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Represents a 'page' in the Form, comprised of sections.
 * 
 */
public abstract interface IFlatPage extends IPropertyChangeListener, PaintListener {
	public abstract void createControl(Composite parent);
	
	public abstract void dispose();
	
	public abstract Composite getPageControl();
	
	public abstract Color getHeadingBackground();

	public abstract Color getHeadingForeground();
	
	public abstract Image getHeadingImage();
		
	public abstract String getHeadingText();

	public abstract boolean isHeadingVisible();

	public abstract boolean isVerticalFit();

	/**
	 * In FlatPageWithSubPages, the first true builds the page content and false finishes table
	 * editing in every table section.
	 */
	public abstract void setActivated(boolean isActivated);

	public abstract void setSectionFocus();
	
	public abstract void setHeadingBackground(Color newHeadingBackground);
	
	public abstract void setHeadingForeground(Color newHeadingForeground);
	
	public abstract void setHeadingImage(Image newHeadingImage);
	
	public abstract void setHeadingVisible(boolean newHeadingVisible);

	public abstract void setOutlineSelection(IStructuredSelection newOutlineSelection);
	
	public abstract void setHeadingText(String newHeadingText);

	public abstract void setVerticalFit(boolean newVerticalFit);
	public abstract void unregisterSection(IFlatPageSection section);

	public abstract void updateScrolledComposite();

	public abstract int getPageIndex();
	public abstract void setPageIndex(int index);
	public abstract void setReadOnly(boolean readOnly);
	
	public abstract String getTabText();
	public abstract void setTabText(String tabText);
	

}
