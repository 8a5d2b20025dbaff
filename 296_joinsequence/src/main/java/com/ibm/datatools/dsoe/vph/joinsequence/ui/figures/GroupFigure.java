/*
 * Builds a one-column container: an optional header figure on top, then a scroll pane with hidden
 * scroll bars that grows to fill the remaining space. Children go into the pane's freeform layer,
 * whose FreeformLayout positions each one by a Rectangle constraint. create must run before
 * getContents, because the scroll pane only exists after it.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.FreeformViewport;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ScrollPane;

public class GroupFigure extends Figure {
	private ScrollPane scrollpane;
	private IFigure header;
	

	public GroupFigure() {
	}

	public void create(IFigure header) {
		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		layout.verticalSpacing = 0;
		layout.numColumns = 1;
		setLayoutManager(layout);

		if(header != null){
			this.header = header;
			add(header);
		}
		
		scrollpane = new ScrollPane();
		scrollpane.setScrollBarVisibility(ScrollPane.NEVER);
		IFigure pane = new FreeformLayer();
		pane.setLayoutManager(new FreeformLayout());
		scrollpane.setViewport(new FreeformViewport());
		scrollpane.setContents(pane);
		add(scrollpane);
		
		// The header keeps its preferred size at the top left, and only the scroll pane below
		// takes the excess width and height.
		if(header != null){
			GridData gd = new GridData();
			gd.horizontalAlignment = GridData.BEGINNING;
			gd.verticalAlignment = GridData.BEGINNING;
			layout.setConstraint(this.header, gd);
		}
		
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		layout.setConstraint(scrollpane, gd);

	}

	public IFigure getContents() {
		return scrollpane.getContents();
	}

	public IFigure getHeader() {
		return this.header;
	}
	
	public void setSelected(boolean value) {
	}

}
