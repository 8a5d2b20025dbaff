package com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.diagram.er.ERPlugin;
import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editparts.IEditPartAdapter;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramPersistenceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.util.Log;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetViewMutabilityCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.internal.DiagramUIPlugin;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Canonical policy for ER list compartments that keeps compartment item views in step with the
 * semantic children and can refresh without persisting when the diagram file is read-only.
 */
public abstract class AbstractListCompartmentEditPolicy extends CanonicalEditPolicy implements IEditPartAdapter {

	private static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();

	/**
	 * If true, a read-only refresh also destroys the views whose element is missing
	 * or no longer among the semantic children.
	 */
	private boolean checkForOrphansWhenUpdateReadOnly = false;

	/**
	 * Snapshot of a view's font settings, kept so they can be restored after the views are rebuilt
	 * in repositionSemanticViews.
	 */
	private class Style {
		private int color;
		private int fontHeight;
		private String name;
		private boolean underline;
		private boolean striketrough;
		private boolean italic;
		private boolean bold;
	}

	private Style getStyle(FontStyle fontStyle) {
		Style style = new Style();
		style.color = fontStyle.getFontColor();
		style.fontHeight = fontStyle.getFontHeight();
		style.name = fontStyle.getFontName();
		style.underline = fontStyle.isUnderline();
		style.striketrough = fontStyle.isStrikeThrough();
		style.italic = fontStyle.isItalic();
		style.bold = fontStyle.isBold();
		return style;
	}

	private void transferStyle(Style style, FontStyle fontStyle) {
		fontStyle.setFontColor(style.color);
		fontStyle.setFontHeight(style.fontHeight);
		fontStyle.setFontName(style.name);
		fontStyle.setUnderline(style.underline);
		fontStyle.setStrikeThrough(style.striketrough);
		fontStyle.setItalic(style.italic);
		fontStyle.setBold(style.bold);
	}

	/**
	 * Creates the descriptor for the view to create
	 * 
	 * @param elementAdapter
	 * @param viewKind
	 * @param hint
	 * @param index
	 * @return the descriptor
	 */
	protected CreateViewRequest.ViewDescriptor getViewDescriptor(IAdaptable elementAdapter, Class viewKind, String hint, int index) {
		View viewCompartment = (View) getHost().getModel();

		// the view is persisted only if the diagram wants persistent compartment items
		// and the data model editor holding it is dirty
		boolean persisted = ERDiagramPersistenceService.shouldCreatePersistentCompartmentItems(viewCompartment) &&
				             isDataModelEditorMarkedDirty(viewCompartment);
		
		// When persisted is false the view is created transient, which keeps a refresh from
		// dirtying a diagram whose editor has no pending changes.
		return new CreateViewRequest.ViewDescriptor(elementAdapter, viewKind, hint, index, persisted, host().getDiagramPreferencesHint());
	}

	/**
	 * Returns the create view command
	 * 
	 * @param descriptor
	 * @return the create view command
	 */
	protected ICommand getCreateViewCommand(CreateViewRequest.ViewDescriptor descriptor) {
		final TransactionalEditingDomain editingDomain = ((IGraphicalEditPart) getHost()).getEditingDomain();
		CreateCommand createCommand = new CreateCommand(editingDomain, descriptor, (View) getHost().getModel());
		CompositeCommand cmd = new CompositeCommand(DiagramUIMessages.AddCommand_Label);
		cmd.compose(createCommand);
		// Mutability follows the persisted flag, so transient item views are made immutable and do
		// not enter the undoable model change.
		if (descriptor.isPersisted())
			cmd.compose(new CommandProxy(SetViewMutabilityCommand.makeMutable(descriptor)));
		else
			cmd.compose(new CommandProxy(SetViewMutabilityCommand.makeImmutable(descriptor)));
		return cmd;
	}

	private boolean isDataModelEditorMarkedDirty(View view) {
		final DataModelEditor dataModelEditor = getDataModelEditor(view.eResource());
		if (dataModelEditor != null && dataModelEditor.isDirty()) {
			return true;
		}
		return false;
	}

	private DataModelEditor getDataModelEditor(Resource resource) {
		// This assumes an active workbench window and page; it throws a NullPointerException when
		// neither exists, for instance off the UI thread.
		final IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		DataModelEditor dataModelEditor;
		final IFile resourceFile = getIFile(resource);
		for (IEditorReference editorRef : workbenchPage.getEditorReferences()) {
			final IEditorPart editor = editorRef.getEditor(false);
			if (editor instanceof DataModelEditor) {
				dataModelEditor = ((DataModelEditor) editor);
				final IFile file = dataModelEditor.getEclipseFile();
				// Editors are matched by the workspace file of the resource, so files with the same
				// name in different folders or projects are told apart.
				if (resourceFile != null && resourceFile.equals(file))
					return dataModelEditor;
			}
		}
		return null;
	}	
	
	
	/**
	 * Gets the project-relative IFile pointing to this Resource if the resource is part of an eclipse resource
	 * 
	 * @return <code>null</code> if the Resource has no linked IFile or it is not in the workspace; or the IFile
	 */
	public static IFile getIFile(Resource resource) {
		IFile ret = null;

		if (resource != null) {
			String resourcePath = EMFUtilities.getResourcePath(resource);

			if (resourcePath != null && !resourcePath.equals("")) { //$NON-NLS-1$

				IPath path = new Path(resourcePath);
				// A workspace path needs a project segment plus a file segment, so a one-segment
				// path never maps to an IFile.
				if (path.segmentCount() >= 2) { // at least */$proj/$file

					ret = EclipseUtilities.getWorkspaceRoot().getFile(path);

					// the above code will return an IFile regardless if the
					// file exists; since, this getFile method is commonly used
					// in read only situations, it is important we check to see
					// if the file maps to a valid location
					if (ret != null && ret.getProject() != null && ret.getProject().exists()) {
						return ret;
					}
				}
			}
		}

		return null;
	}
	
	
	/**
	 * Checks the attributes of the file the
	 * Column which is associated with this policy's host is contained in.
	 * @return <code>true</code> if the diagram resource is read-only, <code>false</code> otherwise
	 */
	protected boolean isDiagramResourceReadOnly ()
	{
		// Any failure is logged and treated as writable, so activation falls back to the normal
		// canonical refresh.
		try {
			EObject model = (EObject)host().getModel();
			IFile file = getIFile(model.eResource());
			if (file == null || !file.isReadOnly()) 
				return false;
			else
				return true;
		} catch (Exception e) {
			String message = "Could not get IFile for write-check: " + host() + ((host() != null) ? (" model:" + host().getModel()) : "");
			ERPlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
					ERPlugin.getDefault().getBundle().getSymbolicName(),
					message, e));
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#refreshOnActivate()
	 */
	@Override
	protected void refreshOnActivate() {
		// A read-only diagram cannot be saved, so only non-persistent views are created and
		// removed here, outside the undo stack.
		if (isDiagramResourceReadOnly()) {				
				refreshNonPersistentChildren();
			}
		 else {
			super.refreshOnActivate();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#activate
	 * ()
	 */
	@Override
	public void activate() {
		super.activate();
		doActivate();
	}

	public void deactivate() {
		super.deactivate();
		doDeactivate();
	}

	/**
	 * Registers the EditPart with the adapter.
	 */
	protected void doActivate() {
		EObject current = resolveSemanticElement();
		EditPartAdapter.registerAdapter(this,  current);
	}

	/**
	 * Cleans up the EditPart from the adapter.
	 */
	protected void doDeactivate() {
		EditPartAdapter.cleanUpEditPartAdapter(this);
	}

	/**
	 * Rebuilds this compartment's views in semantic child order, keeping each item's font style;
	 * existing views are reused and missing ones created, and views with no semantic child are
	 * deleted.
	 */
	protected void repositionSemanticViews() {
		// lets get our existing children
		// and destroy them
		// and then add them in the original model order
		final boolean isPersistentCompartmentItems = ERDiagramPersistenceService
				.isPersistentCompartmentItems(host().getNotationView().getDiagram())
				|| ERDiagramPersistenceService.hasPersistentCompartmentItems(host().getNotationView());

		// Styles are keyed by semantic element because the views may be destroyed and recreated;
		// an element without a FontStyle gets no entry and is left as it is.
		final Map<EObject, Style> styleMap = new HashMap<EObject, Style>();

		final List semanticChildren = getSemanticChildrenList();
		// This walks every child of every sibling part under the parent, not only this
		// compartment, so that styles survive siblings being refreshed later on.
		for (Iterator t = host().getParent().getChildren().iterator(); t.hasNext();) {
			final GraphicalEditPart topPart = (GraphicalEditPart) t.next(); // part can be a node or other GraphicalEditPart hierarchy
			for (Iterator w = topPart.getChildren().iterator(); w.hasNext();) {
				GraphicalEditPart part = (GraphicalEditPart) w.next();
				View view = part.getNotationView();
				EObject semanticChild = part.resolveSemanticElement(); 
				{
					FontStyle fontStyle = (FontStyle) view.getStyle(NotationPackage.eINSTANCE.getFontStyle());
					if (fontStyle != null) {
						styleMap.put(semanticChild, getStyle(fontStyle));
					}
				}
			}
		}

		commandManager.runCommand(new Runnable() {
			public void run() {
				List list = new ArrayList(host().getNotationView().getChildren());
				List newList = new ArrayList();
				// we need to convert the semantic children into views
				for (Iterator i = semanticChildren.iterator(); i.hasNext();) {
					final EObject semanticChild = (EObject) i.next();

					View view = getView(list, semanticChild);
					if (view != null) {
						list.remove(view);
						newList.add(view);
					} else {
						// I guess we don't have a view for this object.
						// We should create one for refresh to work
						List result = createViews(Collections.singletonList(semanticChild));
						// A view is added only when exactly one descriptor comes back; otherwise
						// the element has no place in the new order.
						if (!result.isEmpty() && result.size() == 1) {
							CreateViewRequest.ViewDescriptor desc = (CreateViewRequest.ViewDescriptor) result.get(0);
							newList.add(desc.getAdapter(View.class));
						}
					}
				}

				// need to get the original children, and then set the view's
				// children back to the original
				// we need to get them directly as views, not as editparts
				// delete all the views
				// then insert the views by hand into the new settings in the
				// order the original elements were in the model
				// remove the current children
				Map parentChildren = new HashMap(newList.size());
				for (int i = 0, size = newList.size(); i < size; ++i) {
					final View newListTemp = (View) newList.get(i);
					if (newListTemp != null) {
						final View parent = (View) newListTemp.eContainer();
						if (parent != null && !parentChildren.containsKey(parent)) {
							parentChildren.put(parent, new ArrayList(parent.getChildren()));
						}
					}
				}

				// setup the list of new children
				List newChildren = new ArrayList(newList.size());
				for (int i = 0, size = newList.size(); i < size; ++i) {
					final View newListTemp = (View) newList.get(i);
					if (newListTemp != null) {
						final View parent = (View) newListTemp.eContainer();
						if ( parent != null) {
							newChildren.add(getView((List) parentChildren.get(parent), newListTemp.getElement()));	
						}
					}
				}
				// delete the current views
				deleteViews(list.iterator());

				// When no view resolved, the parents are left untouched and not emptied.
				if (!newChildren.isEmpty()) {
					// now move the remaining children to the recently deleted
					// actual children of the original parent
					for (Iterator i = parentChildren.keySet().iterator(); i.hasNext();) {
						View parent = (View) i.next();
						// TKDTODO can we cache this???
						final List childToRemove = new ArrayList(parent.getChildren());
						for (Iterator v = childToRemove.iterator(); v.hasNext();) {
							parent.removeChild((View) v.next());
						}
						for (Iterator v = newChildren.iterator(); v.hasNext();) {
							View newChild = (View) v.next();
							//REFACTOR TKTODO: when deleting or adding elements to a compartment you might need to set isPersistent by calling
							//ERDiagramPersistenceService.isPersistentCompartmentItems(notationView) with the view getting inserted
							boolean persisted = isPersistentCompartmentItems;
							parent.insertChild(newChild, persisted);
						}
					}
				} 
			}

		});
		host().refresh();
		// REFACTOR: is this really necessary?
		refresh();

		// REFACTOR: we need to refresh all of the siblings that got removed by the djust
		for (Iterator t = host().getParent().getChildren().iterator(); t.hasNext();) {
			final GraphicalEditPart part = (GraphicalEditPart) t.next(); // part can be a node or other GraphicalEditPart hierarchy
			if (part.equals(host()))
				continue; // skip ourselves
			final View notationView = part.getNotationView();
			if (notationView.isVisible()) {			
				part.refresh();
				CanonicalEditPolicy policy = (CanonicalEditPolicy) part.getEditPolicy(EditPolicyRoles.CANONICAL_ROLE);
				if (policy != null)
					policy.refresh();
			}
		}

		// The styles go back only after the refreshes, since the refreshes can create fresh views
		// with default fonts.
		commandManager.runCommand(new Runnable() {
			public void run() {
				for (Iterator t = host().getParent().getChildren().iterator(); t.hasNext();) {
					final GraphicalEditPart topPart = (GraphicalEditPart) t.next(); // part can be a node or other GraphicalEditPart hierarchy
					for (Iterator w = topPart.getChildren().iterator(); w.hasNext();) {
						GraphicalEditPart part = (GraphicalEditPart) w.next();
						View view = part.getNotationView();
						EObject semanticChild = part.resolveSemanticElement(); 

						if (semanticChild != null) {
							{
								FontStyle fontStyle = (FontStyle) view.getStyle(NotationPackage.eINSTANCE.getFontStyle());
								if (fontStyle != null && styleMap.containsKey(semanticChild)) {
									transferStyle(styleMap.get(semanticChild), fontStyle);
								}
							}
						}
					}
				}
			}
		});
		styleMap.clear();
	}
	
	/**
	 * Returns the first view whose element equals semanticChild, or null; the list must not be
	 * null.
	 */
	private View getView(List list, EObject semanticChild) {
		Iterator i = list.iterator();
		View view;
		while (i.hasNext()) {
			view = (View) i.next();
			if (semanticChild.equals(view.getElement()))
				return view;
		}
		return null;
	}

	protected void refreshNonPersistentChildren() {
		System.out.println("refreshNonPersistentChildren()");
		// TODO May not work for all compartment "lifelines";
		EObject element = resolveSemanticElement();
		if (element == null)
			return;

		List<EObject> modelChildren = getSemanticChildrenList();
		List<View> compartmentNodes = getViewChildren();

		// With orphan checking off, the shared immutable empty list is used and is never added to.
		List<View> orphanedNodes = checkForOrphansWhenUpdateReadOnly ? new ArrayList<View>(modelChildren.size()) : Collections.EMPTY_LIST;
		HashSet<EObject> compartmentModelChildren = new HashSet<EObject>(compartmentNodes.size());

		for (View node : compartmentNodes) {
			EObject o = node.getElement();
			if (o != null) {
				compartmentModelChildren.add(o);
				if (checkForOrphansWhenUpdateReadOnly && !modelChildren.contains(o)) {
					orphanedNodes.add(node);
				}
			} else {
				if (checkForOrphansWhenUpdateReadOnly) {
					orphanedNodes.add(node);
				}
			}
		}

		ArrayList<EObject> newModelChildren = new ArrayList<EObject>(modelChildren);
		// Leaves only the semantic children that have no view yet, the ones that need creating.
		newModelChildren.removeAll(compartmentModelChildren);

		TransactionalEditingDomain editingDomain = ((IGraphicalEditPart)getHost()).getEditingDomain();

		final List<View> nodesToDelete = orphanedNodes;
		final List<EObject> viewsToCreate = newModelChildren;

		Runnable runnable = new Runnable() {

			public void run() {
				for (View orphan : nodesToDelete) {
					ViewUtil.destroy(orphan);
				}

				for (EObject newChild : viewsToCreate) {
					IAdaptable viewModel = new EObjectAdapter(newChild);
					View compartmentView = (View) getHost().getModel();
					String semanticType = getCompartmentChildSemanticHint(compartmentView);
					// An index of -1 appends the view, and persistent false keeps the read-only
					// file from being modified.
					int index = -1;
					boolean persistent = false;
					PreferencesHint preferencesHint = new PreferencesHint("ER_DIAGRAM_PREFERENCES"); //$NON-NLS-1$
					ViewService.getInstance().createNode(viewModel, compartmentView, semanticType, index, persistent, preferencesHint);
				}

				getHost().refresh();
			}

		};

		// This runs unprotected and without undo, triggers or validation, so the transient view
		// changes can happen without a write transaction or edit validation on the read-only file.
		runInUnprotectedTransaction(runnable, editingDomain);
	}
	
	
	private void runInUnprotectedTransaction(Runnable runnable,TransactionalEditingDomain editingDomain) {
		HashMap<Object,Object> transactionOptions = new HashMap<Object,Object>();
    	transactionOptions.put("silent", Boolean.TRUE); //$NON-NLS-1$
    	transactionOptions.put("no_undo", Boolean.TRUE); //$NON-NLS-1$
    	transactionOptions.put("no_triggers", Boolean.TRUE); //$NON-NLS-1$	
    	transactionOptions.put("no_validation", Boolean.TRUE); //$NON-NLS-1$
		transactionOptions.put("validate_edit", Boolean.FALSE); //$NON-NLS-1$
		transactionOptions.put("unprotected", Boolean.TRUE); //$NON-NLS-1$
		
		
	    AbstractTransactionalCommand command = new AbstractTransactionalCommand(
	            editingDomain, "", transactionOptions,
	            Collections.EMPTY_LIST) {
    	
	        protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) 
	        throws ExecutionException {
	            runnable.run();
	            return CommandResult.newOKCommandResult();
	        }
	    };
	    
	    try {
	    	
	        // run the runnable with this transactional command
	    	command.execute(new NullProgressMonitor(), null);
	    }
	    catch (ExecutionException e) {
	    	e.printStackTrace();
	        Log.warning(DiagramUIPlugin.getInstance(), 
	            9, "executeCommand", e); //$NON-NLS-1$
	    }
		
	}
	
	
	protected String getCompartmentChildSemanticHint(View compartment) {
		if ("Key.Compartment".equals(compartment.getType())) {
			return "Key";
		}
		else if ("Column.Compartment".equals(compartment.getType()))
		{
		    return "Column";
		}
		else if ("Index.Compartment".equals(compartment.getType()))
		{
		    return "Index";
		}
		else if ("Trigger.Compartment".equals(compartment.getType()))
		{
		    return "Trigger";
		}
		// An unknown compartment type gives an empty hint, which leaves view creation to the view
		// service defaults.
		return EMPTY_STRING;
	}
	
	protected static final String EMPTY_STRING = ""; //$NON-NLS-1$

}
