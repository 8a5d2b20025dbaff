package com.ibm.datatools.dsoe.workflow.ui.internal.figures;

import com.ibm.datatools.dsoe.workflow.ui.internal.Messages;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * The figure of a submenu of the workflow palette: a header with the submenu's title label (and a
 * close button when the submenu can be closed) over a pane of its entries, shown while the submenu
 * is expanded. The header is highlighted while its project submenu is the selected one.
 */
public class PinnablePaletteStackFigure extends Figure {

	private final Figure header = new Figure();

	private final DetailedLabelFigure titleFigure = new DetailedLabelFigure();

	private CloseButtonToggle closeButton;

	private final Figure contentPane = new Figure();

	private boolean expanded = true;

	public PinnablePaletteStackFigure(Submenu model) {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		setLayoutManager(layout);

		BorderLayout headerLayout = new BorderLayout();
		headerLayout.setHorizontalSpacing(2);
		header.setLayoutManager(headerLayout);
		header.add(titleFigure, BorderLayout.CENTER);
		if (model.isClosable()) {
			closeButton = new CloseButtonToggle(Messages.CLOSE_BUTTON_TOOLTIP);
			header.add(closeButton, BorderLayout.RIGHT);
		}
		add(header);

		ToolbarLayout contentLayout = new ToolbarLayout();
		contentLayout.setStretchMinorAxis(true);
		contentPane.setLayoutManager(contentLayout);
		add(contentPane);
		setRequestFocusEnabled(true);
	}

	/**
	 * The close button; null when the submenu cannot be closed.
	 */
	public CloseButtonToggle getCloseButton() {
		return closeButton;
	}

	public DetailedLabelFigure getTitleFigure() {
		return titleFigure;
	}

	public IFigure getContentPane() {
		return contentPane;
	}

	/**
	 * The pane that holds the given child figure: the header for the title, else the entries pane.
	 */
	public IFigure getContentPane(IFigure child) {
		return child.getParent() == header ? header : contentPane;
	}

	public void setLayoutMode(int layoutMode) {
		titleFigure.setLayoutMode(layoutMode);
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		contentPane.setVisible(expanded);
		revalidate();
	}

	public void setHighlightBackground(boolean highlight) {
		header.setOpaque(highlight);
		header.setBackgroundColor(highlight ? Constants.HOVER_COLOR : ColorConstants.listBackground);
		header.repaint();
	}
}
