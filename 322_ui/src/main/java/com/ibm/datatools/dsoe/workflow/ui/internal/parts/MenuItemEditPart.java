/*
 * Shows a menu entry as a toggle button wrapping a detailed label, with a close button on its
 * right when the model is closable. Clicks are passed to the palette viewer's select and close
 * operations. createFigure builds the widgets, and refreshVisuals then copies the name,
 * description, image, tooltip and a border chosen by layout mode onto the label. propertyChange
 * keeps enablement current. A drag tracker chosen by platform handles the pressed and armed state
 * of both buttons and a delay timer for items inside a submenu. Off GTK, a right click opens a
 * menu that renames a project-backed item and then refreshes its resources, editor title and
 * project tree.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.parts;

import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IReport;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.Report;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.internal.Messages;
import com.ibm.datatools.dsoe.workflow.ui.internal.PaletteContainerViewer;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.CloseButtonToggle;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.Constants;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.DetailedLabelFigure;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.MenuItemToggle;
import com.ibm.datatools.dsoe.workflow.ui.model.AbstractItemInfo;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.beans.PropertyChangeEvent;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ButtonBorder;
import org.eclipse.draw2d.ButtonModel;
import org.eclipse.draw2d.Clickable;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorPart;

public class MenuItemEditPart extends AbstractMenuEntryPart{
	static final Border TOOLBAR_ITEM_BORDER = new ButtonBorder(
			ButtonBorder.SCHEMES.TOOLBAR);
	/**
	 * getSelectionRectangle crops these from the label bounds in list and details layouts.
	 */
	static final Insets LIST_HIGHLIGHT_INSETS = new Insets(1, 5, 2, 0); // l,t,r,b
	/**
	 * getSelectionRectangle crops these from the label bounds in every layout other than list and
	 * details.
	 */
	static final Insets ICON_HIGHLIGHT_INSETS = new Insets(2, 1, 2, 1); // l,t,r,b
	/**
	 * refreshVisuals applies this to the label in list and details layouts.
	 */
	static final Border LIST_BORDER = new MarginBorder(3, 16, 4, 0); // l,t,r,b
	/**
	 * refreshVisuals applies this in columns layout, and in icons layout when the item is not a
	 * toolbar item.
	 */
	static final Border ICON_BORDER = new MarginBorder(4, 4, 3, 13); // l,t,r,b
	/**
	 * Created in createFigure, then updated by refreshVisuals and disposed by deactivate, so those
	 * two need createFigure to have run first.
	 */
	private DetailedLabelFigure customLabel;
	/**
	 * The toggle that holds customLabel; its ButtonModel holds the selected, pressed, armed and
	 * hover state. It stays null until createFigure runs.
	 */
	private Clickable linkButton = null;
	/**
	 * Exists only for closable items, which is why every tracker checks it for null before
	 * resetting it.
	 */
	private Clickable closeButton = null;
	/**
	 * The last popup built by createContextMenu, disposed before a new one is created so only one
	 * exists at a time.
	 */
	private Menu contextMenu = null;

	public MenuItemEditPart(MenuItem part) {
		super(part);
	}

	/**
	 * Reports the entry as a push button, and adds the checked state while the toggle's model is
	 * selected (see setToolSelected).
	 */
	protected AccessibleEditPart createAccessible() {
		return new AccessibleGraphicalEditPart() {
			public void getDescription(AccessibleEvent e) {
				e.result = getPaletteEntry().getDescription();
			}

			public void getName(AccessibleEvent e) {
				e.result = getPaletteEntry().getName();
			}

			public void getRole(AccessibleControlEvent e) {
				e.detail = ACC.ROLE_PUSHBUTTON;
			}

			public void getState(AccessibleControlEvent e) {
				super.getState(e);
				if (getButtonModel().isSelected())
					e.detail |= ACC.STATE_CHECKED;
			}
		};
	}

	/**
	 * In both branches a click on the label toggle selects this item in the palette viewer.
	 * Closable items get a container with the toggle in the centre and the close button at the
	 * right, 2 pixels apart; other items use the toggle itself as the figure.
	 */
	public IFigure createFigure() {
		MenuItem model = (MenuItem) getEntryModel();
		if (model.isClosable() == true) {
			Figure container = new Figure();
			BorderLayout borderLayout = new BorderLayout();
			borderLayout.setHorizontalSpacing(2);
			container.setLayoutManager(borderLayout);

			customLabel = new DetailedLabelFigure();
			linkButton = new MenuItemToggle(customLabel);
			linkButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					getPaletteViewer().setSelectedMenuItem(
							(MenuItem) getEntryModel(), false);
				}
			});

			container.add(linkButton, BorderLayout.CENTER);

			// The close button asks the viewer to close this item, not whatever item happens to be
			// selected.
			closeButton = new CloseButtonToggle(Messages.CLOSE_BUTTON_TOOLTIP);
			closeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					getPaletteViewer()
							.closeSelectedMenuItem((MenuItem) getEntryModel());
				}
			});
			container.add(closeButton, BorderLayout.RIGHT);

			return container;
		} else {
			customLabel = new DetailedLabelFigure();
			linkButton = new MenuItemToggle(customLabel);
			linkButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					getPaletteViewer().setSelectedMenuItem(
							(MenuItem) getEntryModel(), false);
				}
			});

			return linkButton;
		}
	}

	public MenuItem getEntryModel() {
		return (MenuItem) getModel();
	}

	public void deactivate() {
		customLabel.dispose();
		super.deactivate();
	}

	public void eraseTargetFeedback(Request request) {
		if (RequestConstants.REQ_SELECTION.equals(request.getType()))
			getButtonModel().setMouseOver(false);
		super.eraseTargetFeedback(request);
	}

	/**
	 * Returns null before createFigure. Every caller except refreshEnablementStatus uses the
	 * result directly, so they rely on the figure already existing.
	 */
	private ButtonModel getButtonModel() {
		if (linkButton == null) {
			return null;
		} else {
			Clickable c = (Clickable) linkButton;
			return c.getModel();
		}
	}

	/**
	 * The GTK tracker ends a native drag on button release; the other tracker also opens the
	 * right-click menu.
	 */
	public DragTracker getDragTracker(Request req) {
		if (SWT.getPlatform().equals("gtk")) //$NON-NLS-1$
			return new GTKToggleButtonTracker();
		else
			return new OtherToggleButtonTracker();
	}

	/**
	 * Border choice: columns uses ICON_BORDER, list and details use LIST_BORDER, icons uses
	 * ICON_BORDER unless it is a toolbar item, and anything else gets no border. Enablement is
	 * reapplied after the superclass refresh.
	 */
	protected void refreshVisuals() {
		AbstractItemInfo entry = (AbstractItemInfo) getPaletteEntry();
		customLabel.setName(entry.getName());
		customLabel.setDescription(entry.getDescription());
		customLabel.setImage(entry.getImage());
		customLabel.setToolTip(createToolTip());

		int layoutMode = getLayoutSetting();
		customLabel.setLayoutMode(layoutMode);
		if (layoutMode == Constants.LAYOUT_COLUMNS)
			customLabel.setBorder(ICON_BORDER);
		else if (layoutMode == Constants.LAYOUT_LIST
				|| layoutMode == Constants.LAYOUT_DETAILS)
			customLabel.setBorder(LIST_BORDER);
		else if (layoutMode == Constants.LAYOUT_ICONS && !isToolbarItem())
			customLabel.setBorder(ICON_BORDER);
		else
			customLabel.setBorder(null);
		super.refreshVisuals();
		refreshEnablementStatus();
	}

	// override super method
	public void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);
		String property = evt.getPropertyName();
		if ("ENABLE".equals(property))
			refreshEnablementStatus();
	}

	/**
	 * The cast holds because createFigure always creates linkButton as a MenuItemToggle.
	 */
	private void refreshEnablementStatus() {
		MenuItem model = (MenuItem) getEntryModel();
		if (linkButton != null) {
			MenuItemToggle figure = (MenuItemToggle) linkButton;
			figure.setEnabled(model.isEnabled());
		}
	}

	/**
	 * Clears the viewer's selected item before removal, but only when this item's toggle is the
	 * selected one.
	 */
	public void removeNotify() {
		if (getButtonModel().isSelected())
			getPaletteViewer().setSelectedMenuItem(null, false);
		super.removeNotify();
	}

	public void setToolSelected(boolean value) {
		getButtonModel().setSelected(value);
	}

	/**
	 * Focus moves to the toggle only on primary selection, and only when the palette control
	 * exists, is not disposed and already has focus.
	 */
	public void setSelected(int value) {
		super.setSelected(value);
		if (value == EditPart.SELECTED_PRIMARY
				&& getPaletteViewer().getControl() != null
				&& !getPaletteViewer().getControl().isDisposed()) {
			if (getPaletteViewer().getControl().isFocusControl()) {
				if (linkButton != null) {
					linkButton.requestFocus();
				}
			}
		}

	}

	public void showTargetFeedback(Request request) {
		if (RequestConstants.REQ_SELECTION.equals(request.getType()))
			getButtonModel().setMouseOver(true);
		super.showTargetFeedback(request);
	}

	/**
	 * Writes into the shared Rectangle.SINGLETON, so the next call overwrites the result and
	 * callers must copy it. Example for list layout: bounds x=0, width=200 and preferred width 100
	 * give x=9 and width 191. The limit 100+17=117 is smaller than 191, so width becomes 117
	 * before cropping. For other layouts, width 200 simply becomes 191 before cropping.
	 */
	static Rectangle getSelectionRectangle(int layoutMode,
			DetailedLabelFigure labelFigure) {
		Rectangle rect = Rectangle.SINGLETON;
		rect.setBounds(labelFigure.getBounds());
		if (layoutMode == Constants.LAYOUT_LIST
				|| layoutMode == Constants.LAYOUT_DETAILS) {
			rect.x += 9;
			rect.width -= 9;
			int newWidth = labelFigure.getPreferredSize().width + 17;
			if (newWidth < rect.width)
				rect.width = newWidth;
			rect.crop(LIST_HIGHLIGHT_INSETS);
		} else {
			rect.width -= 9;
			rect.crop(ICON_HIGHLIGHT_INSETS);
		}
		return rect;
	}

	/**
	 * Acts only for project-backed items. Point p is relative to the viewer control and is
	 * converted to display coordinates so the single Rename entry pops up at the click.
	 */
	private void createContextMenu(PaletteContainerViewer viewer, Point p) {
		if (super.getModel() instanceof MenuItem4Project) {

			if (contextMenu != null && !contextMenu.isDisposed())
				contextMenu.dispose();
			Menu menu = new Menu(viewer.getControl());
			contextMenu = menu;
			org.eclipse.swt.widgets.MenuItem menuItem = new org.eclipse.swt.widgets.MenuItem(
					menu, SWT.PUSH);
			menuItem.setText("Rename");
			menuItem.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
				}

				public void widgetSelected(SelectionEvent e) {
					renameProjectNode();
				}

			});

			org.eclipse.swt.graphics.Point pt = new org.eclipse.swt.graphics.Point(
					p.x, p.y);
			pt = viewer.getControl().toDisplay(pt);
			menu.setLocation(pt);
			menu.setVisible(true);
		}

	}

	// rename project tree node
	private void renameProjectNode() {
		if (super.getModel() instanceof MenuItem4Project) {
			INode node = ((MenuItem4Project) super.getModel()).getNode();
			IProjectModel projectModel = null;
			if (node != null) {

				if (node instanceof IStatement) {
					IStatement statement = (IStatement) node;
					projectModel = statement.getProjectModel();
				} else if (node instanceof IVersion) {
					IVersion version = (IVersion) node;
					projectModel = version.getProjectModel();
				} else if (node instanceof IWorkload) {
					IWorkload workload = (IWorkload) node;
					projectModel = workload.getProjectModel();
				} else if (node instanceof IReport)
				{
					IReport report = (IReport) node;
					Object parent = report.getVersion();
					if (parent instanceof IVersion) {
						projectModel = ((IVersion) parent).getProjectModel();
					} else if (parent instanceof IWorkload) {
						projectModel = ((IWorkload) parent).getProjectModel();
					}
				}

				if (projectModel != null && projectModel.isDemo()) // in
																	// tutorial
																	// mode,
																	// user is
																	// not
																	// allowed
																	// to modify
																	// the
																	// selected
																	// item
				{
					MessageBox box = new MessageBox(Display.getCurrent()
							.getShells()[0], SWT.ICON_INFORMATION);
					box
							.setText(com.ibm.datatools.dsoe.workflow.ui.Messages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
					box.setMessage(com.ibm.datatools.dsoe.workflow.ui.Messages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);

					box.open();
					return;
				}

				// The validator is built from the node's parent, so name checks are made among
				// that parent's children.
				InputDialog dlg = new InputDialog(Display.getCurrent()
						.getActiveShell(), "Rename", "Provide the new name:",
						"", new NodeNameValidator((INode) node.getParent()));

				if (dlg.open() == Window.OK) {
					// The trimmed name is what the node is renamed to.
					String newName = dlg.getValue().trim();
					String oldName = node.getName();

					node.rename(newName);

					// The node gets the bare name, but a report's menu label also shows its
					// extension; for example "plan" with extension "html" is shown as "plan.html".
					if (node instanceof Report)
					{
						Report report = (Report) node;
						newName = newName + "." + report.getExtension();
					}

					((MenuItem4Project) super.getModel()).setName(newName);
					refreshVisuals();
					// A failed workspace refresh is ignored so the editor and view updates below
					// still run.
					try {
						node.getResource().getProject().refreshLocal(
								IResource.DEPTH_INFINITE,
								new NullProgressMonitor());
					} catch (Exception anyException) {

					}

					// refresh DSOE editor's title bar
					Utility.reSetEditorPartName(node, oldName);

					// refresh project tree view in APG editor
					IEditorPart editor = EditorRegister
							.getEditorByProject(projectModel);
					if (editor != null && editor instanceof DSOEWorkflowEditor) {
						DSOEWorkflowEditor dsoeEditor = (DSOEWorkflowEditor) editor;
						dsoeEditor.refreshPrjTree(projectModel);							

						// currently displayed view is linked with old name node
						// resource, refresh the displayed view with new name
						// node resource
						AbstractTuningFunctionView view = (AbstractTuningFunctionView) dsoeEditor
								.getContext().getService()
								.getCurrentDisplayedView();						
						if (view != null)
						{
							// The session attribute receives the label name (with the extension
							// for reports) before update, so the current view reloads the renamed
							// resource instead of the old one.
							dsoeEditor.getContext().getSession().setAttribute("APG_REPORT_SELECTED_TO_DISPLAY", newName);
							view.update(dsoeEditor
									.getContext());
						}
					}

				}
			}
		}
	}

	/**
	 * On GTK, a button release that follows a native drag start only finishes the drag, and leaves
	 * the buttons untouched.
	 */
	class GTKToggleButtonTracker extends ToggleButtonTracker {
		/**
		 * 0 while idle, 1 once a native drag has started.
		 */
		int gtkState = 0;

		public void deactivate() {
			disableTimer();
			super.deactivate();
		}

		protected boolean handleButtonUp(int button) {
			disableTimer();
			if (gtkState == 1) {
				handleNativeDragFinished(null);
				return true;
			}

			// Only the left button releases the pressed and armed state of both buttons.
			if (button == 1) {
				getButtonModel().setPressed(false);
				getButtonModel().setArmed(false);
				if (null != closeButton) {
					closeButton.getModel().setPressed(false);
					closeButton.getModel().setArmed(false);
				}
			}
			return super.handleButtonUp(button);
		}

		protected boolean handleNativeDragStarted(DragSourceEvent event) {
			disableTimer();
			gtkState = 1;
			return true;
		}

	}

	/**
	 * Deactivation also resets both buttons, so neither stays pressed if the tracker ends without
	 * a release.
	 */
	class OtherToggleButtonTracker extends ToggleButtonTracker {

		public void deactivate() {
			disableTimer();
			getButtonModel().setPressed(false);
			getButtonModel().setArmed(false);
			if (null != closeButton) {
				closeButton.getModel().setPressed(false);
				closeButton.getModel().setArmed(false);
			}

			super.deactivate();
		}

		protected boolean handleButtonDown(int button) {

			return super.handleButtonDown(button);
		}

		protected boolean handleButtonUp(int button) {
			disableTimer();

			if (button == 1) {
				getButtonModel().setPressed(false);
				getButtonModel().setArmed(false);
				if (null != closeButton) {
					closeButton.getModel().setPressed(false);
					closeButton.getModel().setArmed(false);
				}
			} else if (button == 3) {
				// The tracker location is in viewer coordinates; createContextMenu converts it for
				// the popup.
				Point p = super.getLocation();
				PaletteContainerViewer viewer = (PaletteContainerViewer) getCurrentViewer();
				createContextMenu(viewer, p);
			}

			return super.handleButtonUp(button);
		}

	}

	/**
	 * Scheduled MENU_TIMER_DELAY milliseconds (400) after a press on an item inside a submenu.
	 * Unless it has been disabled, it releases both buttons and loads the default tool. Disabling
	 * only sets the flag, so the scheduled run still happens but does nothing.
	 */
	class MenuTimer implements Runnable {
		public static final int MENU_TIMER_DELAY = 400;
		private boolean enabled = true;

		/**
		 * Causes this Timer to be disabled, so that running it has no effect.
		 */
		public void disable() {
			enabled = false;
		}

		public void run() {
			if (enabled) {
				getButtonModel().setArmed(false);
				getButtonModel().setPressed(false);
				if (null != closeButton) {
					closeButton.getModel().setPressed(false);
					closeButton.getModel().setArmed(false);
				}
				getViewer().getEditDomain().loadDefaultTool();
			}
		}
	}

	/**
	 * Holds at most one timer reference; disableTimer neutralises that timer and forgets it.
	 */
	abstract class ToggleButtonTracker extends SingleSelectionTracker {
		private MenuTimer timer = null;

		/**
		 * Starts a timer that releases the buttons and loads the default tool.
		 */
		protected void enableTimer() {
			timer = new MenuTimer();
			getViewer().getControl().getDisplay().timerExec(
					MenuTimer.MENU_TIMER_DELAY, timer);
		}

		/**
		 * Disables the pending timer, if any.
		 */
		protected void disableTimer() {
			if (timer != null) {
				timer.disable();
				timer = null;
			}
		}

		/**
		 * Items under a SubMenuEditPart start the timer. A middle click in the initial state
		 * reselects under the mouse. A left click arms and presses whichever button contains the
		 * pointer, after converting the location to figure coordinates. It always returns true,
		 * which marks the event as handled.
		 */
		protected boolean handleButtonDown(int button) {
			if (getParent() instanceof SubMenuEditPart)
				enableTimer();
			if (button == 2 && isInState(STATE_INITIAL)) {
				// If mouse is over a different selectable object,
				// change the applicability of tool to that.
				performConditionalSelection();
			}
			super.handleButtonDown(button);
			if (button == 1) {
				Point point = getLocation().getCopy();
				linkButton.translateToRelative(point);
				if (linkButton.containsPoint(point)) {
					linkButton.internalGetEventDispatcher()
							.requestRemoveFocus(linkButton);
					getButtonModel().setArmed(true);
					getButtonModel().setPressed(true);
				}
				if (null != closeButton) {
					point = getLocation().getCopy();
					closeButton.translateToRelative(point);
					if (closeButton.containsPoint(point)) {
						closeButton.internalGetEventDispatcher()
								.requestRemoveFocus(closeButton);
						closeButton.getModel().setArmed(true);
						closeButton.getModel().setPressed(true);
					}
				}
			}
			return true;
		}

		/**
		 * Leaving the toggle's bounds disarms it, clears its hover state and cancels the timer;
		 * coming back re-arms it. The close button is not tracked here.
		 */
		protected boolean handleDrag() {
			Point point = getLocation().getCopy();
			linkButton.translateToRelative(point);
			if (!linkButton.containsPoint(point)) {
				getButtonModel().setArmed(false);
				getButtonModel().setMouseOver(false);
				disableTimer();
			} else {
				getButtonModel().setArmed(true);
				getButtonModel().setMouseOver(true);
			}
			return true;
		}
	}
}
