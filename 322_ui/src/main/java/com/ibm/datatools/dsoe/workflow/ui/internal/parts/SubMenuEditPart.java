/*
 * Shows a Submenu model as a pinnable stack figure in the palette viewer and turns mouse clicks on
 * it into actions. Every drag request gets a RightClickTracker. When a button is released, the
 * tracker highlights project submenus. A left click runs clickMenuAction, which finds the workflow
 * editor that owns the node's project and loads a version or workload into its context and view. A
 * right click pops up a Rename menu that leads to renameProjectNode. refreshVisuals copies the
 * model's name, description, image and layout into the title label, and an EXPANDED_STATUS
 * property change makes the figure match the model's expanded flag again.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.parts;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;
import com.ibm.datatools.dsoe.workflow.ui.Messages;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorContext;
import com.ibm.datatools.dsoe.workflow.ui.internal.PaletteContainerViewer;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.DetailedLabelFigure;
import com.ibm.datatools.dsoe.workflow.ui.internal.figures.PinnablePaletteStackFigure;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu4Project;
import com.ibm.datatools.dsoe.workflow.ui.model.TuningFunctionViewRegisterInfo;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.beans.PropertyChangeEvent;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.tools.SelectEditPartTracker;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorPart;

/**
 * This is the edit part class which is used to represent submenu in palette
 * viewer. It has function including rename node, context menu, drag tracker,
 * etc
 */
public class SubMenuEditPart extends AbstractMenuEntryPart {
	/**
	 * Passed as the class name to the Tracer calls in clickMenuAction.
	 */
	static String className = SubMenuEditPart.class.getName();
	/**
	 * Applied to the title label in refreshVisuals; MarginBorder takes top, left, bottom, right,
	 * so this gives a 3 pixel top, 16 pixel left, 4 pixel bottom and no right margin.
	 */
	static final Border LIST_BORDER = new MarginBorder(3, 16, 4, 0);
	/**
	 * Set only by createFigure; higlightMenu and deHighlightMenu use this field directly, so they
	 * rely on createFigure having already run.
	 */
	private PinnablePaletteStackFigure figure;
	/**
	 * Last popup built by createContextMenu; it is disposed before a new one is made, so this part
	 * keeps at most one live context menu.
	 */
	private Menu contextMenu = null;

	public SubMenuEditPart(Submenu model) {
		super(model);
	}

	@Override
	public void activate() {
		super.activate();
	}

	/**
	 * @return
	 * @see org.eclipse.gef.GraphicalEditPart#createFigure()
	 */
	public IFigure createFigure() {
		// The close button gets a listener only when the model is closable; pressing it asks the
		// palette viewer to close this submenu.
		Submenu model = (Submenu) getModel();
		this.figure = new PinnablePaletteStackFigure(model);
		if (model.isClosable()) {
			this.figure.getCloseButton().addActionListener(new ActionListener() {
				/**
				 * @param event
				 *            the action event
				 */
				public void actionPerformed(ActionEvent event) {
					getPaletteViewer().closeSelectedSubmenu((Submenu) getModel());
				}
			});
		}
		return this.figure;
	}

	/**
	 * @param request
	 * @return 拖动跟踪器
	 * @see com.ibm.datatools.dsoe.workflow.ui.internal.parts.AbstractMenuEntryPart#getDragTracker(org.eclipse.gef.Request)
	 */
	public DragTracker getDragTracker(Request request) {
		// A new tracker is returned for every request, whatever its type, so selection and click
		// handling always go through RightClickTracker.
		return new RightClickTracker();
	}

	/**
	 * 
	 * 鼠标左键/右键点击跟踪器
	 * 
	 * 
	 */
	class RightClickTracker extends SelectEditPartTracker

	{
		public RightClickTracker() {
			super(SubMenuEditPart.this);
		}

		/**
		 * Highlighting runs for every button before dispatch; buttons follow SWT numbering, 1 for
		 * left and 3 for right, and the superclass still handles the normal selection afterwards.
		 */
		protected boolean handleButtonUp(int button) {
			PaletteContainerViewer viewer = (PaletteContainerViewer) getCurrentViewer();
			higlightMenu(viewer);
			if (button == 1) {
				clickMenuAction();
			}
			if (button == 3) {
				// The mouse location is relative to the viewer control; createContextMenu turns it
				// into display coordinates.
				Point p = super.getLocation();
				createContextMenu(viewer, p);
			}
			return super.handleButtonUp(button);
		}
	}

	/**
	 * 点选菜单，高亮
	 * 
	 * @param viewer
	 *            树视图
	 */
	public void higlightMenu(PaletteContainerViewer viewer) {
		// The viewer's previous project selection is cleared first, so at most one project submenu
		// stays highlighted; a plain Submenu only causes that deselection.
		viewer.deselectPrjMenu();
		Submenu menu = (Submenu) super.getModel();
		if (menu instanceof Submenu4Project) {
			((PinnablePaletteStackFigure) figure).setHighlightBackground(true);
			viewer.setSelectedSubMenu4Project(menu);
		}
	}

	/**
	 * 取消高亮
	 * 
	 * @param viewer
	 *            树视图
	 */
	public void deHighlightMenu(PaletteContainerViewer viewer) {
		// Reverses higlightMenu for project submenus by clearing the background and the viewer's
		// selected project submenu; other submenus are left as they are.
		Submenu menu = (Submenu) super.getModel();
		if (menu instanceof Submenu4Project) {
			((PinnablePaletteStackFigure) figure).setHighlightBackground(false);
			viewer.setSelectedSubMenu4Project(null);
		}
	}
	
	/**
	 * 做打开editor的动作
	 */
	public void clickMenuAction() {
		
		// Acts only when the model is a Submenu4Project whose node is an IVersion or IWorkload;
		// any other node does nothing.
		if(super.getModel() instanceof Submenu4Project){
			Submenu4Project subMenu = (Submenu4Project)super.getModel();
			INode node = subMenu.getNode();
			if(node instanceof IVersion) {
				IVersion version = (IVersion)node;
				// The editor is looked up in the registry first; if it is missing, the open
				// editors are scanned and compared by project model identity (==), not equality.
				IEditorPart editor = EditorRegister.getEditorByProject(version.getProjectModel());
				if(editor==null){//brute force
					DSOEWorkflowEditor[] editors = Utility.getCurrentEditors();
					for(DSOEWorkflowEditor oneEditor:editors){
						if(oneEditor.getContext().getProjectModel()==version.getProjectModel()){
							editor = oneEditor;
							break;
						}
					}
				}
				// When no DSOEWorkflowEditor owns the project, the click has no effect.
				if (editor != null && editor instanceof DSOEWorkflowEditor) {
					DSOEWorkflowEditor dsoeEditor = (DSOEWorkflowEditor) editor;
					WorkflowEditorContext context = dsoeEditor.getContext();
					context.getWorkflowEditor().setPartName(Utility.getDisplayName(node));
					context.setVersion((IVersion)node);
					context.getSession().setAttribute("CURRENT_WORKIING_NODE", version.getParent());
					context.getSession().setAttribute("CURRENT_WORKING_VERSION", version);
					// An unsaved version is saved and marked saved before its info is reloaded,
					// and reloading happens only when the info is not yet loaded, so getSQL reads
					// loaded data.
					if (!version.isSaved()) {
						version.save();
						version.setSaved(true);
					}

					if (!version.isInfoLoaded()) {
						version.reload();
					}
					context.setVSQL(version.getSQL());

					String viewId = null;
					MenuItem normalMenu = context.getService().getCurrentSelectedNormaMenuItem();
					
					// The helper enables the review menus and returns the view id to show; an
					// empty id falls back to ReviewSingleQueryRecommendations.
					viewId = Utility.enableReviewMenusAndAction(context);
					
					if(viewId.equals("")){
						viewId = "ReviewSingleQueryRecommendations";
					}
					
					if (viewId != null) {
						TuningFunctionViewRegisterInfo viewModel = context.getNavigationModel()
								.getTuningFunctionViewByID(viewId);
						// The view is shown first and then updated with the context, so it
						// displays the version set above.
						context.getService().showTuningFunctionView(viewModel.getId());

						context.getService().updateView(context, viewModel);
					} else {
						// Traces the name of the currently selected menu, or "null." if none is
						// selected.
						if (Tracer.isEnabled())
							Tracer.trace(0, className, "clickMenuAction()",
									"Cannot determine view id to display the editor view page. Current selected menu is "
											+ (normalMenu == null ? "null." : normalMenu.getName()));
					}
				}
			}
			else if(node instanceof IWorkload) {
				IWorkload workload = (IWorkload)node;
				IEditorPart editor = EditorRegister.getEditorByProject(workload.getProjectModel());
				if(editor==null){//brute force
					DSOEWorkflowEditor[] editors = Utility.getCurrentEditors();
					for(DSOEWorkflowEditor oneEditor:editors){
						if(oneEditor.getContext().getProjectModel()==workload.getProjectModel()){
							editor = oneEditor;
							break;
						}
					}
				}
				if (editor != null && editor instanceof DSOEWorkflowEditor) {
					DSOEWorkflowEditor dsoeEditor = (DSOEWorkflowEditor) editor;
					WorkflowEditorContext context = dsoeEditor.getContext();
					context.getWorkflowEditor().setPartName(Utility.getDisplayName(node));
					context.setWorkload((IWorkload)node);
					context.getSession().setAttribute("CURRENT_WORKIING_NODE", workload);
					
					// wl stays null when the lookup throws; both exception types are traced and
					// printed but not rethrown, so the menu and view setup below still runs.
					Workload wl = null;
					// look up the workload by its name (or the node name if none), or take the
					// session's workload in demo mode
					try {
						String wlName = workload.getWorkloadName();
						// For example, a workload name of "" is shorter than 1, so the node's own
						// name is used for the lookup.
						if(workload.getWorkloadName() == null || workload.getWorkloadName().length() < 1) {
							wlName = workload.getName();
						}

						// In demo mode the workload comes from the session attribute
						// WORKLOAD_TO_TUNE instead of a query on the context's connection.
						if(context.isDemo()) {
							wl = (Workload)context.getSession().getAttribute("WORKLOAD_TO_TUNE");
						}
						else {
							wl = WorkloadControlCenterFacade.getWorkload(context.getConnection(), wlName);
						}
					} catch (DataAccessException e) {
						if(Tracer.isEnabled()) Tracer.exception(0, className, "clickMenuAction()", e);
						e.printStackTrace();
					} catch (ResourceNotFoundException e) {
						if(Tracer.isEnabled()) Tracer.exception(0, className, "clickMenuAction()", e);
						e.printStackTrace();
					}
					
					// this will make the workload view refresh when it activates
					if(wl != null) {
						// Set only when a workload was found, so a failed lookup leaves the
						// previous review workload and refresh flag untouched.
						context.getSession().setAttribute("WORKLOAD_TO_REVIEW", wl);
						context.setRefreshWorkloadView(true);						
					}					
					
					// enable the workload review menus and disable the others
					context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM04", true);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM02", true);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM03", true);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM01", true);
					
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM03", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM05", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM07", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM06", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM02", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM10", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM01", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM04", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM09", false);
					context.getService().setMenuItemEnabled("TAB05.CATEGORY01.MENUITEM20", false);
					
					// If no menu item is selected, or the selected one's parent id is not
					// TAB05.CATEGORY02 (compared ignoring case), MENUITEM02 of that category is
					// selected.
					if (context.getService().getCurrentSelectedNormaMenuItem() == null
							|| !context.getService().getCurrentSelectedNormaMenuItem().getParent().getId()
									.equalsIgnoreCase("TAB05.CATEGORY02")) {
						context.getService().selectMenuItem("TAB05.CATEGORY02.MENUITEM02", false);
					}

					String viewId = null;
					MenuItem normalMenu = context.getService().getCurrentSelectedNormaMenuItem();
					// The view id is taken from whatever item is selected after the step above; a
					// null or empty id falls back to ReviewWorkload.
					if (normalMenu != null)
						viewId = normalMenu.getViewId();
					
					// fall back to the workload review view
					if(viewId == null || viewId.length() < 1) {
						viewId = "ReviewWorkload";
					}
					
					TuningFunctionViewRegisterInfo viewModel = context.getNavigationModel().getTuningFunctionViewByID(viewId);
					context.getService().showTuningFunctionView(viewModel.getId());
					context.getService().updateView(context, viewModel);					
					// Ends the method once the workload view has been shown and updated.
					return;
				}
			}
		}
	}

	/**
	 * 创建弹出菜单
	 * 
	 * @param viewer
	 *            树视图
	 * @param p
	 *            点的位置
	 */
	private void createContextMenu(PaletteContainerViewer viewer, Point p) {

		// Only project submenus get a context menu; for other submenus a right click does nothing
		// here.
		if (super.getModel() instanceof Submenu4Project) {
			// create
			if (contextMenu != null && !contextMenu.isDisposed())
				contextMenu.dispose();
			// The menu's parent is the viewer control, which it needs in order to open over that
			// control's shell.
			Menu menu = new Menu(viewer.getControl());
			contextMenu = menu;

			// add item
			org.eclipse.swt.widgets.MenuItem menuItem = new org.eclipse.swt.widgets.MenuItem(menu, SWT.PUSH);
			menuItem.setText("Rename");
			menuItem.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {

				}

				public void widgetSelected(SelectionEvent e) {
					renameProjectNode();
				}

			});

			// get the position of the item
			org.eclipse.swt.graphics.Point pt = new org.eclipse.swt.graphics.Point(
					p.x, p.y);
			// Menu.setLocation expects display coordinates, so the control-relative click point is
			// converted first.
			pt = viewer.getControl().toDisplay(pt);

			// set menu position
			menu.setLocation(pt);
			menu.setVisible(true);
		}

	}

	/**
	 * 重命名节点
	 * 
	 */
	private void renameProjectNode() {

		// Only a Submenu4Project with a non-null node can be renamed.
		if (super.getModel() instanceof Submenu4Project) {

			INode node = ((Submenu4Project) super.getModel()).getNode();
			IProjectModel projectModel = null;
			// The project model is found per node type; for an IGroup, its parent is used as the
			// project model. Other node types leave it null, which skips the demo check and the
			// editor refresh.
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
				} else if (node instanceof IGroup) {
					IGroup group = (IGroup) node;
					projectModel = group.getParent();
				}

				// Demo projects are not renamed: an information box with the tutorial restriction
				// text is shown and the method returns.
				if (projectModel != null && projectModel.isDemo()) {
					MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
					box.setText(Messages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
					box.setMessage(Messages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
					box.open();
					return;
				}

				// get new name from dialog
				InputDialog dlg = new InputDialog(Display.getCurrent().getActiveShell(), "Rename",
						"Provide the new name:", "", new NodeNameValidator(
								(INode) node.getParent()));

				// deal with return value
				if (dlg.open() == InputDialog.OK) {
					// The input is trimmed before use. The old name is kept before renaming so
					// that Utility.reSetEditorPartName can reset editor titles.
					String newName = dlg.getValue().trim();
					String oldName  = node.getName();
					// rename
					node.rename(newName);
					
					((Submenu4Project) super.getModel()).setName(newName);

					// refreshVisuals reads the label name from the model, so the model's name must
					// be set first.
					refreshVisuals();

					try {
						// The project resource is refreshed to full depth; any exception is
						// swallowed so that the editor and tree updates below still happen.
						node.getResource().getProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
					} catch (Exception ex) { // be happy if fail silently
					}
					
					Utility.reSetEditorPartName(node, oldName);

					// refresh Tree
					IEditorPart editor = EditorRegister.getEditorByProject(projectModel);
					if (editor != null && editor instanceof DSOEWorkflowEditor) {
						DSOEWorkflowEditor dsoeEditor = (DSOEWorkflowEditor) editor;
						dsoeEditor.refreshPrjTree(projectModel);
						
						AbstractTuningFunctionView view = dsoeEditor.getContext().getService()
								.getCurrentDisplayedView();

						if (view != null) {
							view.update(dsoeEditor.getContext());
						}
					}
				}
			}
		}
	}

	private PinnablePaletteStackFigure getStackFigure() {
		// Casts whatever getFigure returns; this is the figure built by createFigure.
		return (PinnablePaletteStackFigure) getFigure();
	}

	/**
	 * @see org.eclipse.gef.impl.AbstractEditPart#deactivate()
	 */
	@Override
	public void deactivate() {
		super.deactivate();
	}

	/**
	 * 清除临时反馈
	 * 
	 * @param request
	 * @see org.eclipse.gef.impl.AbstractEditPart#eraseTargetFeedback(Request)
	 */
	public void eraseTargetFeedback(Request request) {
		// Feedback is erased on every child before this part; each child is cast to
		// AbstractMenuEntryPart, so any other kind of child would throw ClassCastException.
		Iterator children = getChildren().iterator();
		while (children.hasNext()) {
			AbstractMenuEntryPart part = (AbstractMenuEntryPart) children
					.next();
			part.eraseTargetFeedback(request);
		}

		super.eraseTargetFeedback(request);
	}

	/**
	 * @return
	 * @see org.eclipse.gef.GraphicalEditPart#getContentPane()
	 */
	public IFigure getContentPane() {
		// Child figures are placed in the stack figure's content pane, not in the figure itself.
		return getStackFigure().getContentPane();
	}

	/**
	 * @param childEditPart
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#removeChildVisual(EditPart)
	 */
	protected void removeChildVisual(EditPart childEditPart) {
		// The stack figure is asked which pane holds this particular child, so removal works
		// whichever container the child was added to.
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
		getStackFigure().getContentPane(child).remove(child);
	}

	/**
	 * @param childEP
	 * @param index
	 * @see org.eclipse.gef.editparts.AbstractEditPart#addChild(EditPart,int)
	 */
	protected void addChild(EditPart childEP, int index) {
		super.addChild(childEP, index);
	}

	/**
	 * @param childEP
	 * @param index
	 * @see org.eclipse.gef.editparts.AbstractEditPart#reorderChild(EditPart,int)
	 */
	protected void reorderChild(EditPart childEP, int index) {
		// If the child's figure is the title figure, only the children list is reordered; any
		// other child is removed from its pane and added back at the new index, so figure order
		// matches list order.
		IFigure childFigure = ((GraphicalEditPart) childEP).getFigure();
		if (childFigure == getStackFigure().getTitleFigure()) {
			List children = getChildren();
			children.remove(childEP);
			children.add(index, childEP);
		} else {
			removeChildVisual(childEP);
			List children = getChildren();
			children.remove(childEP);
			children.add(index, childEP);

			addChildVisual(childEP, index);
		}
	}

	private Submenu getCastedModel() {
		return (Submenu) getModel();
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#refreshChildren()
	 */
	@Override
	protected void refreshChildren() {
		super.refreshChildren();
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#refreshVisuals()
	 */
	@Override
	protected void refreshVisuals() {
		// Layout mode is applied to the stack figure first and then to the title label.
		super.refreshVisuals();
		getStackFigure().setLayoutMode(getLayoutSetting());

		DetailedLabelFigure customLabel = getStackFigure().getTitleFigure();
		customLabel.setToolTip(createToolTip());
		customLabel.setName(getCastedModel().getName());
		customLabel.setDescription(getCastedModel().getDescription());
		customLabel.setImage(getCastedModel().getImage());
		int layoutMode = getLayoutSetting();
		customLabel.setLayoutMode(layoutMode);
		customLabel.setBorder(LIST_BORDER);

		// The expanded state is synced last, so a visual refresh also restores the expand or
		// collapse state from the model.
		refreshExpandedStatus();
	}

	/**
	 * @param evt
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);

		String propertyName = evt.getPropertyName();
		// Beyond what the superclass handles, only EXPANDED_STATUS changes are handled here.
		if ("EXPANDED_STATUS".equals(propertyName)) {
			refreshExpandedStatus();
		}
	}

	public boolean isExpanded() {
		Submenu model = getCastedModel();
		return model.isExpanded();
	}

	/**
	 * Only the model is changed here; the figure follows when refreshExpandedStatus runs, either
	 * from refreshVisuals or from an EXPANDED_STATUS event.
	 */
	public void setExpanded(boolean expanded) {
		Submenu model = getCastedModel();
		model.setExpanded(expanded);
	}

	public void refreshExpandedStatus() {
		Submenu model = getCastedModel();
		getStackFigure().setExpanded(model.isExpanded());
	}

	public void setSelected(int value) {
		super.setSelected(value);
		// Focus is requested only for the primary selection, and only when the viewer control
		// exists, is not disposed and already has focus.
		if (value == EditPart.SELECTED_PRIMARY) {
			if (getPaletteViewer().getControl() != null
					&& !getPaletteViewer().getControl().isDisposed()
					&& getPaletteViewer().getControl().isFocusControl()
					&& getStackFigure() != null) {
				getStackFigure().requestFocus();
			}
		}

	}

}
