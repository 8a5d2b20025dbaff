package com.ibm.datatools.routines.ui.editors.jar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * Base class for the editor form pages.
 */
public abstract class MultiPageRoutineEditorScrollablePage {

	private Composite container;
	private boolean verticalFit;
	private boolean scrollable = true;
	private Control formControl;
	  
	/**
	 * Increment of the horizontal scroll bar.
	 */
	public static final int H_SCROLL_INCREMENT = 5;
	
	/**
	 * Increment of the vertical scroll bar.
	 */
	public static final int V_SCROLL_INCREMENT = 64;

	public Control createContent(Composite parent, boolean showHome)
	{
		
		container = createParent(parent);
		formControl = createChildContent(container, showHome);
		GridData gd = new GridData(GridData.FILL_BOTH);
		formControl.setLayoutData(gd);
		
		if (container instanceof ScrolledComposite) {
			ScrolledComposite sc = (ScrolledComposite) container;
			sc.setContent(formControl);
			Point formSize = formControl.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
			// The first child of the form is measured separately and sets the minimum width.
			Point formSize1 = ((Composite)formControl).getChildren()[0].computeSize(SWT.DEFAULT, SWT.DEFAULT, true);

			sc.setMinWidth(formSize1.x);
			// The minimum height is the form height, which already includes its children.
			sc.setMinHeight(formSize.y);
			sc.setExpandHorizontal(true);
			sc.setExpandVertical(true);
		}
		container.setBackground(formControl.getBackground());
		return container;
	}
			
	abstract public Control createChildContent(Composite parent, boolean showHome);

	protected Composite createParent(Composite parent) { 

		Composite result = null;
		if (isScrollable()) {
			// Bars are created for both directions.
			ScrolledComposite scomp = new ScrolledComposite(parent, SWT.V_SCROLL|SWT.H_SCROLL);
			initializeScrollBars(scomp);
			result = scomp;			
		} else {
			result = new Composite(parent, SWT.NULL);
			GridLayout layout = new GridLayout();
			layout.marginHeight = 0; 
			layout.marginWidth = 0;
			result.setLayout(layout);
		}
		return result;
	}
	/**
	 * Tells whether the page can scroll or not  
	 */
	public boolean isScrollable() {
		return scrollable;
	}
	/**
	 * Tells whether the page should fit vertically into the visible area
	 */	
	public boolean isVerticalFit() {
		return verticalFit;
	}
	
	public void setScrollable(boolean newScrollable) {
		scrollable = newScrollable;
	}

	public void setVerticalFit(boolean newVerticalFit) {
		verticalFit = newVerticalFit;
	}
	
	private void initializeScrollBars(ScrolledComposite scomp) {
		ScrollBar hbar = scomp.getHorizontalBar();
		if (hbar != null) {
			hbar.setIncrement(H_SCROLL_INCREMENT);
		}
		ScrollBar vbar = scomp.getVerticalBar();
		if (vbar != null) {
			vbar.setIncrement(V_SCROLL_INCREMENT);
		}
		updatePageIncrement(scomp);
	}

	/**
	 * Updates the computed page size on the scrolled composite. This needs to
	 * be invoked by subclasses that should not resize as the result of visible
	 * structural changes in the form, notably expanding/collapsing an expandable composite
	 */
	public void update() 
	{
		if (container instanceof ScrolledComposite)
		{
			updateScrolledComposite();	
		}
		else 
			container.layout(true);
	}

	/**
	 * This needs to
	 * be invoked by subclasses that should not resize as the result of visible
	 * structural changes in the form, notably expanding/collapsing an expandable composite
	 */
	public void updateScrollBars() 
	{
		if (container instanceof ScrolledComposite)
		{
			updateScrolledComposite();	
		}
	}
	/**
	 * Updates the computed page size on the scrolled composite. This needs to
	 * be invoked by subclasses that should not resize as the result of visible
	 * structural changes in the form, notably expanding/collapsing a TreePart
	 * each time a tree structure has been reloaded
	 */
	public void updateScrolledComposite() {
		// Only valid when the page was built scrollable; otherwise the cast fails.
		ScrolledComposite sc = (ScrolledComposite) container;
		Control formControl = sc.getChildren()[0];
		Point newSize = formControl.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		formControl.setSize(newSize);
		sc.setMinSize(newSize);
		updatePageIncrement(sc);
	}

	/**
	 * Updates the vertical page increment on the given scrolled composite
	 * 
	 * @param sc
	 *            scrolled composite to update
	 */
	public static void updatePageIncrement(ScrolledComposite sc) {
		ScrollBar vbar = sc.getVerticalBar();
		if (vbar != null) {
			Rectangle clientArea = sc.getClientArea();
			// One page step is the visible height minus 5 pixels, so some of the previous view
			// stays in sight; for example, a 400-pixel area scrolls 395 pixels.
			int increment = clientArea.height - 5;
			vbar.setPageIncrement(increment);
		}
	}
}
