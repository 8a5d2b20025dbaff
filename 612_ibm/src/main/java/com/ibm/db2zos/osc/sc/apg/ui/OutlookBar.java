/*
 * Builds a vertical accordion-style panel in which each added header item sits above a page
 * control, and only the selected header's page is shown and given layout space. Headers and pages
 * are kept in children as alternating pairs, so the header at position 2k owns the page at 2k+1
 * and slat index k. A mouse-up or Enter on a header works out the slat index from that position
 * and calls setCurrentSlat. That method swaps the visible page, lays the panel out again and
 * notifies property change listeners. A hidden spare header is kept ready, and addOutlookBarItem
 * fills it in and then creates the next spare.
 */
package com.ibm.db2zos.osc.sc.apg.ui;

import com.ibm.datatools.dsoe.apg.zos.ui.OutlookBarItem;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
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

public class OutlookBar extends Composite
{

	/**
	 * Listeners here receive OUTLOOKBAR.FORM_PAGE_SELECTION events that carry the new slat index,
	 * and transient keeps this helper out of Java serialization of the widget.
	 */
	private transient PropertyChangeSupport pcsDelegate = new PropertyChangeSupport(this);

	public synchronized void addPropertyChangeListener(PropertyChangeListener l)
	{
		if (l == null)
		{
			throw new IllegalArgumentException();
		}
		// A listener added without a property name counts for every property, so hasListeners in
		// firePropertyChange sees it for the selection event.
		pcsDelegate.addPropertyChangeListener(l);
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue)
	{
		// The hasListeners check skips the call when nobody listens, and because the old value
		// passed is null, PropertyChangeSupport fires even when the new value repeats.
		if (pcsDelegate.hasListeners(property))
		{
			pcsDelegate.firePropertyChange(property, oldValue, newValue);
		}
	}

	public int getCurrentSelectedSlatIndex()
	{
		// Stays -1 until the first accepted setCurrentSlat call.
		return currentSelectedBarItemIndex;
	}

	private Color borderColor;

	private int borderWidth;

	/**
	 * Holds header items and page controls in alternation, header first; the spare header only
	 * enters this list once addOutlookBarItem fills it.
	 */
	List children = null;

	int currentSelectedBarItemIndex = -1;

	/**
	 * Hidden spare header that the next addOutlookBarItem call turns into a real one.
	 */
	private OutlookBarItem currentBarItemRef;

	public OutlookBar(Composite parent)
	{
		this(parent, SWT.BORDER);
	}


	public OutlookBar(Composite parent, int style)
	{
		super(parent, style);
		checkStyle(style);

		children = new ArrayList();
		borderWidth = 1;
		borderColor = new Color(getDisplay(), 41, 93, 165);

		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		// Margins equal to the border width keep children from covering the frame that the paint
		// listener draws.
		layout.marginHeight = layout.marginWidth = borderWidth;

		addPaintListener(new PaintListener()
		{
			public void paintControl(PaintEvent e)
			{
				Rectangle rect = getClientArea();
				// drawRectangle covers width+1 by height+1 pixels, so with borderWidth 1 the frame
				// starts at the client origin and shrinks by one to keep its right and bottom
				// edges inside the client area.
				rect.x += borderWidth - 1;
				rect.y += borderWidth - 1;
				rect.width -= borderWidth;
				rect.height -= borderWidth;
				e.gc.setForeground(borderColor);
				e.gc.drawRectangle(rect);
			}
		});

		addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				// The color was allocated in the constructor, so it is released together with the
				// widget.
				borderColor.dispose();
			}
		});
		// If any outlookbar item has not been set, then still odd number of
		// children
		currentBarItemRef = new OutlookBarItem(this, "   ", "   ", ImageManager.createImage("graph.gif"));
		// Setting visible to false and exclude to true hides the spare both on screen and from
		// GridLayout's size calculation.
		currentBarItemRef.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		currentBarItemRef.setVisible(false);
		((GridData) currentBarItemRef.getLayoutData()).exclude = true;

		setLayout(layout);
		getAccessible().addAccessibleListener(getAccessibleListener());

	}

	private AccessibleListener getAccessibleListener()
	{
		return new AccessibleAdapter()
		{
			public void getName(AccessibleEvent e)
			{
			}
		};
	}

	/**
	 * Add OutlookBar items, it's child will show when corresponding Outlook bar
	 * item is clicked.
	 * 
	 * @param text
	 * @param ico
	 * @param c
	 * @param tooltip
	 */
	public void addOutlookBarItem(String text, Image ico, Control c, String tooltip)
	{
		// The spare created earlier becomes this item's header, and clearing exclude gives it a
		// row in the GridLayout again.
		currentBarItemRef.setVisible(true);
		((GridData) currentBarItemRef.getLayoutData()).exclude = false;

		currentBarItemRef.setText(text);
		currentBarItemRef.setIco(ico);

		// The shared mouse listener finds the header's slat index from its position in children.
		currentBarItemRef.addMouseListener(outlookBarItemMouseListener);
		if (tooltip != null)
		{
			currentBarItemRef.setToolTipText(tooltip);
		}
		currentBarItemRef.addTraverseListener(new TraverseListener()
		{
			public void keyTraversed(TraverseEvent e)
			{
				// Down moves focus two positions ahead, past this header's page to the next
				// header; with headers at 0, 2 and 4, Down on 2 focuses 4, and Down on 4 stops
				// because 6 is not below size 6.
				if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (e.getSource() != null && e.getSource() instanceof OutlookBarItem)
					{
						OutlookBarItem barItem = (OutlookBarItem) e.getSource();
						if (barItem == null)
						{
							return;
						}
						int absoluteIndex = children.indexOf(barItem);

						if (absoluteIndex == -1)
						{
							return;
						}

						int index = absoluteIndex + 2; // #item + expanded
														// region
						if (index >= children.size())
						{
							return;
						}
						OutlookBarItem next = (OutlookBarItem) children.get(index);
						if (next != null)
						{
							next.setFocus();
						}
					}
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (e.getSource() != null && e.getSource() instanceof OutlookBarItem)
					{
						OutlookBarItem barItem = (OutlookBarItem) e.getSource();
						if (barItem == null)
						{
							return;
						}
						int absoluteIndex = children.indexOf(barItem);

						if (absoluteIndex == -1)
						{
							return;
						}

						// Up mirrors Down by stepping back over the previous page; on the first
						// header the result is -2, and the key is ignored.
						int index = absoluteIndex - 2; // #item + expanded
														// region
						if (index < 0)
						{
							return;
						}
						OutlookBarItem next = (OutlookBarItem) children.get(index);
						if (next != null)
						{
							next.setFocus();
						}
					}
				}
				else if (e.keyCode == SWT.CR)
				{
					if (e.getSource() != null && e.getSource() instanceof OutlookBarItem)
					{
						OutlookBarItem barItem = (OutlookBarItem) e.getSource();
						if (barItem == null)
						{
							return;
						}
						int absoluteIndex = children.indexOf(barItem);

						if (absoluteIndex == -1)
						{
							return;
						}
						// Enter selects the slat just as a mouse-up does, so position 4 selects
						// slat 2.
						int index = absoluteIndex / 2;
						OutlookBar.this.setCurrentSlat(index);
					}

				}

			}
		});

		// The header must enter children before its page so the header-then-page pairing holds.
		children.add(currentBarItemRef);
		// A new hidden spare is made now; if the caller creates its next page control after this
		// call, the spare comes before it in this composite's child order, which GridLayout
		// follows.
		currentBarItemRef = new OutlookBarItem(this, text, tooltip, ico);
		currentBarItemRef.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Pages start hidden and excluded, and only setCurrentSlat reveals one.
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.exclude = true;
		c.setVisible(false);
		c.setLayoutData(gd);
		children.add(c);
		currentBarItemRef.setVisible(false);
		((GridData) currentBarItemRef.getLayoutData()).exclude = true;

		this.layout();
	}

	/**
	 * Set current slat on
	 * 
	 * @param index --
	 *            the slat's index
	 */
	public void setCurrentSlat(int index)
	{
		checkWidget();
		// The slat count is children.size()/2; with three headers (size 6) only indices 0 to 2 are
		// accepted, and any other index returns without firing an event.
		if (index < 0 || index >= children.size() / 2)
		{
			return;
		}

		if (currentSelectedBarItemIndex == -1)
		{
			currentSelectedBarItemIndex = index;
			Control c = (Control) children.get(2 * index + 1);
			GridData gd = (GridData) c.getLayoutData();
			gd.exclude = false;
			c.setVisible(true);
		}
		else
		{
			// The previously shown page is hidden and excluded before the new one is shown;
			// choosing the same index hides and then shows the same page.
			Control c = (Control) children.get(2 * currentSelectedBarItemIndex + 1);
			GridData gd = (GridData) c.getLayoutData();
			gd.exclude = true;
			c.setVisible(false);

			currentSelectedBarItemIndex = index;
			c = (Control) children.get(2 * currentSelectedBarItemIndex + 1);
			gd = (GridData) c.getLayoutData();
			gd.exclude = false;
			c.setVisible(true);
		}

		// A new layout pass is needed because changing exclude does not by itself move the other
		// children.
		this.layout();

		// The event fires even when the index did not change, and its old value is null.
		firePropertyChange("OUTLOOKBAR.FORM_PAGE_SELECTION", null, new Integer(index));
	}

	private void checkStyle(int style)
	{
		style &= SWT.BORDER;
	}

	/**
	 * In order to display correct outlookbar item , need find index
	 */
	private MouseListener outlookBarItemMouseListener = new MouseAdapter()
	{
		public void mouseUp(MouseEvent e)
		{
			// The source is the header that was given this listener in addOutlookBarItem.
			OutlookBarItem barItem = (OutlookBarItem) e.getSource();
			if (barItem == null)
			{
				return;
			}
			int absoluteIndex = children.indexOf(barItem);

			if (absoluteIndex == -1)
			{
				return;
			}

			// Dividing the header's position by two gives its slat index, so position 2 selects
			// slat 1.
			int index = absoluteIndex / 2;
			OutlookBar.this.setCurrentSlat(index);
		}
	};
}
