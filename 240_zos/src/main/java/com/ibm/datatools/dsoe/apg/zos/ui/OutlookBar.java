/*
 * Stacks header items, each followed by its content control, and shows the content of at most one
 * item at a time. The children list alternates item and control, so slat k has its header at 2k
 * and its control at 2k+1. addOutlookBarItem fills a hidden placeholder header, appends it and the
 * control, and then makes a new hidden placeholder. A click, Enter or the arrow keys move between
 * headers and call setCurrentSlat, which swaps which control is visible and included in the
 * layout. A paint listener draws the border.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class OutlookBar extends Composite {

	private Color borderColor;
	private int borderWidth;

	/**
	 * Alternating header, control pairs; the trailing placeholder header is never in this list.
	 */
	List children = null;

	/**
	 * -1 until the first slat is shown.
	 */
	int currentSelectedBarItemIndex = -1;

	/**
	 * The pending header: it is hidden and excluded from the grid until addOutlookBarItem fills it
	 * in and replaces it.
	 */
	private OutlookBarItem currentBarItemRef;

	public OutlookBar(Composite parent) {
		this(parent, SWT.BORDER);
	}

	public OutlookBar(Composite parent, int style) {
		super(parent, style);
		checkStyle(style);
		
		children = new ArrayList();
		borderWidth = 1;
		
		borderColor = new Color(getDisplay(),41,93,165);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		layout.marginHeight = layout.marginWidth = borderWidth;

		// Shrinks the client area so the outline fits inside it; with borderWidth 1 the rectangle
		// starts at the client origin and is one pixel smaller in each direction, because
		// drawRectangle covers width + 1 pixels.
		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) 
			{
				Rectangle rect = getClientArea();
				rect.x += borderWidth - 1;
				rect.y += borderWidth - 1;
				rect.width -= borderWidth;
				rect.height -= borderWidth;
				e.gc.setForeground(borderColor);
				e.gc.drawRectangle(rect);
			}
		});

		// The color was allocated with new Color, so it is released with the bar.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				borderColor.dispose();
			}
		});
		
		// The first placeholder header, kept out of sight and out of the layout until an item is
		// added.
		currentBarItemRef = new OutlookBarItem(this, "   ", "   ", ImageManager.createImage("header.gif"));
		currentBarItemRef.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		currentBarItemRef.setVisible (false);
		((GridData)currentBarItemRef.getLayoutData()).exclude = true;
		
		setLayout(layout);
		
		//first one is always a bar item.

		// Accessible
		getAccessible().addAccessibleListener(getAccessibleListener());		
	}
	
	private AccessibleListener getAccessibleListener()
	{
		return new AccessibleAdapter()
		{
			public void getName(AccessibleEvent e)
			{
				System.out.println("Hellllllerererl!!!!");
			}
		};
	}

    /**
     * The header is appended before its control, which keeps the pairing; the control starts
     * hidden and excluded until its slat is selected. layout() applies the changed exclude flags.
     */
    public void addOutlookBarItem(String text,  Image ico, Control control, String tooltip)
    {   
		currentBarItemRef.setVisible (true);
		((GridData)currentBarItemRef.getLayoutData()).exclude = false;
		
		currentBarItemRef.setText(text);
		currentBarItemRef.setIco(ico);
		currentBarItemRef.addMouseListener(outlookBarItemMouseListener);
		if(tooltip != null)
		currentBarItemRef.setToolTipText(tooltip);
		currentBarItemRef.addTraverseListener(new TraverseListener(){

			public void keyTraversed(TraverseEvent e) {
				if(e.keyCode == SWT.ARROW_DOWN)
				{
			     	if(e.getSource()!= null && e.getSource() instanceof OutlookBarItem)
			     	{
			     		OutlookBarItem barItem = (OutlookBarItem)e.getSource();
			     		if(barItem == null)
			     			return;
			     		
			     		int absoluteIndex = children.indexOf(barItem);
			     		if(absoluteIndex == -1) return;
			     			
			     		// Steps by two to skip the header's own control; for example, the header
			     		// at 2 moves focus to the header at 4.
			     		int index = absoluteIndex + 2;
			     		if(index >= children.size()) return;
			     		OutlookBarItem next = (OutlookBarItem)children.get(index);
			     		if(next != null)
			     		{
			     			next.setFocus();
			     		}
			     	}
				}
				else if(e.keyCode == SWT.ARROW_UP)
				{
			     	if(e.getSource()!= null && e.getSource() instanceof OutlookBarItem)
			     	{
			     		OutlookBarItem barItem = (OutlookBarItem)e.getSource();
			     		if(barItem == null)
			     			return;
			     		
			     		int absoluteIndex = children.indexOf(barItem);
			     		if(absoluteIndex == -1) return;
			     			
			     		// Steps back two to the previous header; the first header (index 0) does
			     		// nothing.
			     		int index = absoluteIndex - 2;
			     		if(index < 0) return;
			     		OutlookBarItem next = (OutlookBarItem)children.get(index);
			     		if(next != null)
			     		{
			     			next.setFocus();
			     		}
			     	}					
				}
				else if(e.keyCode == SWT.CR)
				{
			     	if(e.getSource()!= null && e.getSource() instanceof OutlookBarItem)
			     	{
			     		OutlookBarItem barItem = (OutlookBarItem)e.getSource();
			     		if(barItem == null)
			     			return;
			     		
			     		int absoluteIndex = children.indexOf(barItem);
			     		if(absoluteIndex == -1) return;
			     			
			     		// For example, the header at absolute index 4 opens slat 2.
			     		int index = absoluteIndex / 2; // the truely index exclude the labels, everysecond items is a bar item
			     		setCurrentSlat(index);			     		
			     	}					
				}
			}
			
		});
		
		children.add(currentBarItemRef);
		
		currentBarItemRef = new OutlookBarItem(this, text, tooltip, ico);	
		currentBarItemRef.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.exclude = true;
		control.setVisible (false);
		control.setLayoutData(gd);
		
 		children.add(control);

		currentBarItemRef.setVisible (false);		
		((GridData)currentBarItemRef.getLayoutData()).exclude = true;
		
		layout();
		
    }
    
    /**
     * Valid indexes run from 0 to children.size() / 2 - 1; with three items (six children) that is
     * 0 to 2. The old control is hidden and excluded before the new one is shown, and choosing the
     * shown slat again hides it and shows it once more. layout() makes the exclude changes take
     * effect.
     */
    public void setCurrentSlat(int index)
    {
    	checkWidget();
    	
    	if(index < 0 || index >= (children.size() / 2))
    		return;
    	
    	if(currentSelectedBarItemIndex == -1)
    	{
    	   	currentSelectedBarItemIndex = index;    	   	
    	   	Control c = (Control)children.get(currentSelectedBarItemIndex * 2 + 1);
    	   	GridData gd = (GridData)c.getLayoutData();
    	   	gd.exclude = false;
    	   	c.setVisible(true);
    	}
    	else	
    	{
    	   	Control c = (Control)children.get(currentSelectedBarItemIndex * 2 + 1);
    	   	GridData gd = (GridData)c.getLayoutData();
    	   	gd.exclude = true;
    	   	c.setVisible(false);
    	   	
    	   	currentSelectedBarItemIndex = index;
        	c = (Control)children.get(currentSelectedBarItemIndex * 2 + 1);
    	   	gd = (GridData)c.getLayoutData();
    	   	gd.exclude = false;
    	   	c.setVisible(true);
    	}
	   	
	   	layout();
    }

	private void checkStyle(int style) {
		style &= SWT.BORDER;
	}

	/**
	 * Shared by every header; it maps the clicked header's list position to its slat, so header 6
	 * opens slat 3.
	 */
	private MouseListener outlookBarItemMouseListener = new MouseAdapter() {
		public void mouseUp(MouseEvent e) {
	     	OutlookBarItem barItem = (OutlookBarItem)e.getSource();
	     	if(barItem == null)
	     			return;
     		
     		int absoluteIndex = children.indexOf(barItem);
     		if(absoluteIndex == -1)
     				return;
     			
     		int index = absoluteIndex / 2; // the truely index exclude the labels, everysecond items is a bar item
	     	setCurrentSlat(index);
		}
	};
}// end of class
