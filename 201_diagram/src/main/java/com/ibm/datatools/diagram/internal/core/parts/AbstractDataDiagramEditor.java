package com.ibm.datatools.diagram.internal.core.parts;

import java.io.IOException;
import java.util.EventObject;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackListener;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.RedoAction;
import org.eclipse.gef.ui.actions.SelectAllAction;
import org.eclipse.gef.ui.actions.UndoAction;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.actions.AbstractDeleteFromAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.DeleteFromDiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.DeleteFromModelAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IDiagramPreferenceSupport;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteService;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;

/**
 * The base of the data diagram editors: shows the notation diagram of its input in a diagram viewer
 * with its own edit domain and command stack, beside the palette its palette providers give (if any),
 * offers an outline of the diagram's views (built by getOutlineViewEditPartFactory) and contributes a
 * tabbed property sheet (getContributorId). The diagram's context menu holds the actions the contribution
 * item providers give for it, the editor's Undo, Redo, Delete from Diagram, Delete from Model and Select All,
 * and the object contributions of the selected edit parts.
 */
public abstract class AbstractDataDiagramEditor extends DiagramEditor implements CommandStackListener,
		ITabbedPropertySheetPageContributor {

	private DiagramEditDomain editDomain;

	private DiagramGraphicalViewer viewer;

	private Diagram diagram;

	private ActionRegistry actionRegistry;

	/** The context menu's Delete from Diagram and Delete from Model, made when the menu is first shown. */
	private AbstractDeleteFromAction[] deleteActions;

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		editDomain = new DiagramEditDomain(this);
		getCommandStack().addCommandStackListener(this);
	}

	protected void setInput(IEditorInput input) {
		super.setInput(input);
		if (input instanceof DataDiagramEditorInput) {
			diagram = ((DataDiagramEditorInput) input).getDiagram();
		} else {
			diagram = (Diagram) input.getAdapter(Diagram.class);
		}
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public CommandStack getCommandStack() {
		return editDomain.getCommandStack();
	}

	public IDiagramEditDomain getDiagramEditDomain() {
		return editDomain;
	}

	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return viewer;
	}

	public DiagramEditPart getDiagramEditPart() {
		return viewer == null ? null : (DiagramEditPart) viewer.getContents();
	}

	public void createPartControl(Composite parent) {
		viewer = new DiagramGraphicalViewer();
		PaletteRoot paletteRoot = PaletteService.getInstance().createPalette(this, diagram);
		if (!paletteRoot.getChildren().isEmpty()) {
			// the diagram beside the palette of the tools the palette providers give for this editor
			SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
			viewer.createControl(sash);
			PaletteViewer paletteViewer = new PaletteViewer();
			paletteViewer.createControl(sash);
			editDomain.setPaletteViewer(paletteViewer);
			editDomain.setPaletteRoot(paletteRoot);
			sash.setWeights(new int[] { 5, 1 });
		} else {
			viewer.createControl(parent);
		}
		viewer.setEditDomain(editDomain);
		RootEditPart root = EditPartService.getInstance().createRootEditPart(diagram);
		if (root instanceof IDiagramPreferenceSupport) {
			// the diagram preferences (the store the plug-in registers under this hint), which the diagram's parts read
			((IDiagramPreferenceSupport) root).setPreferencesHint(new PreferencesHint(DiagramUtil.ER_PREFERENCES));
		}
		viewer.setRootEditPart(root);
		viewer.setEditPartFactory(getEditPartFactory());
		DiagramContextMenuProvider contextMenu = new DiagramContextMenuProvider(this, viewer) {
			public void buildContextMenu(IMenuManager menu) {
				super.buildContextMenu(menu);
				appendEditorActions(menu);
			}
		};
		viewer.setContextMenu(contextMenu);
		getSite().registerContextMenu("org.eclipse.gmf.runtime.diagram.ui.DiagramEditorContextMenu", contextMenu, viewer); //$NON-NLS-1$
		getSite().setSelectionProvider(viewer);
		viewer.setContents(diagram);
	}

	/** Adds the editor's own actions to the edit group of its context menu, enabled as the selection allows. */
	protected void appendEditorActions(IMenuManager menu) {
		if (deleteActions == null) {
			deleteActions = new AbstractDeleteFromAction[] { new DeleteFromDiagramAction(this), new DeleteFromModelAction(this) };
			for (int i = 0; i < deleteActions.length; i++) {
				deleteActions[i].init();
			}
		}
		ActionRegistry registry = (ActionRegistry) getAdapter(ActionRegistry.class);
		String[] ids = { ActionFactory.UNDO.getId(), ActionFactory.REDO.getId() };
		for (int i = 0; i < ids.length; i++) {
			IAction action = registry.getAction(ids[i]);
			((UpdateAction) action).update();
			menu.appendToGroup("editGroup", action); //$NON-NLS-1$
		}
		for (int i = 0; i < deleteActions.length; i++) {
			deleteActions[i].refresh();
			menu.appendToGroup("editGroup", deleteActions[i]); //$NON-NLS-1$
		}
		menu.appendToGroup("editGroup", registry.getAction(ActionFactory.SELECT_ALL.getId())); //$NON-NLS-1$
	}

	public void setFocus() {
		if (viewer != null && viewer.getControl() != null) {
			viewer.getControl().setFocus();
		}
	}

	/**
	 * The edit parts of the diagram viewer: those of the edit part providers; else the diagram, a box
	 * for each node view and a line for each edge.
	 */
	protected EditPartFactory getEditPartFactory() {
		return new EditPartFactory() {
			public EditPart createEditPart(EditPart context, Object model) {
				EditPart provided = EditPartService.getInstance().createEditPart(context, model);
				if (provided != null) {
					return provided;
				}
				if (model instanceof Diagram) {
					return new DiagramEditPart((View) model);
				}
				if (model instanceof Edge) {
					return new ConnectionNodeEditPart((View) model) {
						protected void createDefaultEditPolicies() {
						}
					};
				}
				return new ShapeNodeEditPart((View) model) {
					protected NodeFigure createNodeFigure() {
						return new DefaultSizeNodeFigure(100, 50);
					}

					protected void createDefaultEditPolicies() {
					}
				};
			}
		};
	}

	/**
	 * The edit parts of the outline tree: the diagram with its views as leaves.
	 */
	protected EditPartFactory getOutlineViewEditPartFactory() {
		return new EditPartFactory() {
			public EditPart createEditPart(EditPart context, Object model) {
				if (model instanceof Diagram) {
					return new TreeDiagramEditPart(model);
				}
				return new TreeEditPart(model);
			}
		};
	}

	public Object getAdapter(Class type) {
		if (type == IContentOutlinePage.class) {
			return new OutlinePage();
		}
		if (type == IPropertySheetPage.class) {
			// the tabs registered for the editor (its property contributor); an editor with none keeps the view's default page
			IConfigurationElement[] contributors = Platform.getExtensionRegistry().getConfigurationElementsFor(
					"org.eclipse.ui.views.properties.tabbed.propertyContributor"); //$NON-NLS-1$
			for (int i = 0; i < contributors.length; i++) {
				if (getContributorId().equals(contributors[i].getAttribute("contributorId"))) { //$NON-NLS-1$
					return new TabbedPropertySheetPage(this);
				}
			}
		}
		if (type == GraphicalViewer.class) {
			return viewer;
		}
		if (type == CommandStack.class) {
			return getCommandStack();
		}
		if (type == ActionRegistry.class) {
			// made when the action bar contributor first asks for it (its actions need the running workbench)
			if (actionRegistry == null) {
				actionRegistry = new ActionRegistry();
				actionRegistry.registerAction(new UndoAction(this));
				actionRegistry.registerAction(new RedoAction(this));
				actionRegistry.registerAction(new SelectAllAction(this));
			}
			return actionRegistry;
		}
		return super.getAdapter(type);
	}

	public void commandStackChanged(EventObject event) {
		firePropertyChange(PROP_DIRTY);
	}

	public void dispose() {
		if (deleteActions != null) {
			for (int i = 0; i < deleteActions.length; i++) {
				deleteActions[i].dispose();
			}
		}
		editDomain.setActiveTool(null);
		super.dispose();
	}

	public void doSave(IProgressMonitor monitor) {
		try {
			diagram.eResource().save(null);
			IDataToolsUIServiceManager.INSTANCE.getEditorService().forceClean(EMFUtilities.getIFile(diagram.eResource()));
			getCommandStack().markSaveLocation();
		} catch (IOException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			if (monitor != null) {
				monitor.setCanceled(true);
			}
			MessageDialog.openError(getSite().getShell(), getPartName(), e.getLocalizedMessage());
		}
	}

	public void doSaveAs() {
	}

	/** Dirty while its command stack is, or while the editor of the diagram's model is (a new diagram not saved). */
	public boolean isDirty() {
		return getCommandStack().isDirty() || diagram != null && diagram.eResource() != null
				&& IDataToolsUIServiceManager.INSTANCE.getEditorService().isEditorDirty(diagram.eResource());
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public String getContributorId() {
		return getSite().getId();
	}

	private class OutlinePage extends ContentOutlinePage {
		OutlinePage() {
			super(new TreeViewer());
		}

		public void createControl(Composite parent) {
			getViewer().createControl(parent);
			getViewer().setEditDomain(editDomain);
			getViewer().setEditPartFactory(getOutlineViewEditPartFactory());
			getViewer().setContents(diagram);
		}
	}
}
