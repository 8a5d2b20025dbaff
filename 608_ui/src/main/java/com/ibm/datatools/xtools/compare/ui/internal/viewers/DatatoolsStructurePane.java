/*
 * Structure pane of the compare viewer that adds two behaviours to the diagram pane it extends.
 * First, it echoes the selected node's short name to the status line through the parent
 * DatatoolsStructureMergeViewer. Second, it adds a context-menu action that reveals the model
 * elements of the selected difference in the Project Explorer. That action takes a matching ID
 * from the node's Delta and searches the resources of the shared data tools resource set with the
 * merge manager's matcher. If nothing matches and the user agrees, it searches through
 * IndexSearchManagerUtil instead. getModelElement maps diagram and layout hits to SQL model
 * elements before they are revealed.
 */
package com.ibm.datatools.xtools.compare.ui.internal.viewers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.xtools.compare.ui.internal.l10n.DatatoolsMessages;
import com.ibm.datatools.xtools.compare.ui.util.IndexSearchManagerUtil;
import com.ibm.xtools.comparemerge.diagram.internal.viewers.DiagramStructurePane;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.EObjectLocation;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfStructureNode;
import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;
import com.ibm.xtools.comparemerge.ui.internal.utils.StructureNode;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Bendpoints;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.ui.progress.IProgressService;

public class DatatoolsStructurePane extends DiagramStructurePane implements
        IMergeViewerPane {

	/**
	 * @param parentComposite
	 * @param parentMergeViewer
	 */
	public DatatoolsStructurePane(Composite parentComposite,
			EmfStructureMergeViewer parentMergeViewer) {
		super(parentComposite, parentMergeViewer);
	}
 
    /**
     * The inherited selection handling runs first. The status line is then updated only for
     * tab-folder or tree selections that resolve to an EMF node, and only when the parent viewer
     * is the data tools one.
     */
    public void widgetSelected(SelectionEvent e) { 
    	super.widgetSelected(e);
        
        if(e.widget instanceof CTabFolder || e.widget instanceof Tree){

        	StructureNode treeNode = getSelectedNode();
        	if(treeNode instanceof EmfStructureNode && this._parentMergeViewer instanceof DatatoolsStructureMergeViewer){
        		EmfStructureNode eNode = (EmfStructureNode)treeNode;
        		DatatoolsStructureMergeViewer msmv = (DatatoolsStructureMergeViewer)this._parentMergeViewer;
        		msmv.updateStatusBar(eNode.getShortName());
        	}     	
        }
    }

	/**
	 * The navigate entry is appended after the inherited menu entries.
	 */
	@Override
	protected void fillContextMenu(IMenuManager menuManager) {
		super.fillContextMenu(menuManager);
		addNavigateToPEAction(menuManager);
    }
    
    /**
     * Walks recursively from a compare object to the SQL model element it stands for. SQL objects
     * are returned as they are, notation views are followed to their semantic element, and
     * bendpoints or bounds are followed to their container. For example, the Bounds of a table's
     * diagram node lead to the node's View and then to the table. Anything else yields null, and
     * so does a null argument or a view with no element.
     */
    public static EObject getModelElement(EObject eObject) {
        if (eObject instanceof SQLObject) {
            // model element
            return eObject;
        }
        
        if (eObject instanceof View) {
            // in general, we want to return the semantic element
            View view = (View) eObject;
            return getModelElement(view.getElement());
        }
        
        if (eObject instanceof Bendpoints || eObject instanceof Bounds) {
            // hack to handle the case where the difference is in the layout
            return getModelElement(eObject.eContainer());
        }
        
        return null;
     }

	/**
	 * The action is created lazily on the first menu fill and reused afterwards. Its run method
	 * reads the selected node at click time, so one instance serves every menu.
	 */
	Action navigateToProjectExplorer;
	protected void addNavigateToPEAction(IMenuManager menuManager) {
		if (navigateToProjectExplorer == null) {
			navigateToProjectExplorer = new Action(DatatoolsMessages.NavigateToProjectExplorer_Action) {
				// The progress service is captured when the action is built and is shared by both
				// searches.
				final IProgressService progressService = PlatformUI.getWorkbench().getProgressService();
				public void run() {
					// a. find ID
					Delta delta = (Delta) getSelectedNode().getAdapter(Delta.class);
					// Without an ID nothing can be located, so the action returns without showing
					// any message.
					String id = getId(delta);
					if (id == null) {
						return;
					}
					// b. get elements
					List<EObject> elements = null;
					try {
						// Open models are searched first. The wider index search is offered only
						// when that search finds nothing and the user answers yes. An exception
						// from either search is treated as an empty result, which then leads to
						// the error dialog.
						elements = findElementsInOpenModels(id);
						if (elements.isEmpty() && MessageDialog.openQuestion(getShell(), DatatoolsMessages.NavigateToProjectExplorer_Title, DatatoolsMessages.NavigateToProjectExplorer_Question)) {
							elements = findElementsInAllModels(id);
						}
					} catch (Exception e) {
						elements = Collections.emptyList();
					}
					if (elements == null || elements.isEmpty()) {
						reportNoElements();
						return;
					}
					// c. reveal in PE
					IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					// The Project Explorer is looked up by its view ID. Elements are revealed only
					// if that view is open and accepts selection targets; otherwise nothing more
					// happens after the search.
					IViewPart p = wp.findView("com.ibm.datatools.project.ui.projectExplorer");
					if (p != null && p instanceof ISetSelectionTarget) {
						((ISetSelectionTarget)p).selectReveal(new StructuredSelection(elements));
					}
				}

				private void reportNoElements() {
					MessageDialog.openError(getShell(), DatatoolsMessages.NavigateToProjectExplorer_Title, DatatoolsMessages.NavigateToProjectExplorer_NoElements);
				}

				/**
				 * Get temporary working list of elements from IDs.
				 */
				List<EObject> findElementsInOpenModels(String id) throws InvocationTargetException, InterruptedException {
					if (id == null) {
						return Collections.emptyList();
					}
					// The merge manager's matcher resolves the ID inside each resource, and each
					// match is mapped to a model element. A resource therefore contributes at most
					// one element, and non-SQL matches are dropped.
					final Matcher matcher = getMergeManager().getMatcher();
					final List<EObject> result = new ArrayList<EObject>();
					// busyCursorWhile returns only once the runnable ends, so the final list is
					// complete when it is read below.
					progressService.busyCursorWhile(new IRunnableWithProgress(){
						public void run(IProgressMonitor monitor)
								throws InvocationTargetException, InterruptedException {
							List<Resource> resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
							// One unit of work is counted per resource, so the bar advances once
							// for each resource searched.
							monitor.beginTask(DatatoolsMessages.NavigateToProjectExplorer_Action, resources.size());
							for (Resource resource : resources) {
								// On cancel the loop stops, and the elements found so far are
								// still returned.
								if (monitor.isCanceled()) {
									return;
								}
								monitor.setTaskName(resource.getURI().toString());
								EObject eObject = getModelElement(matcher.find(resource, id));						
								if (eObject != null) {
									result.add(eObject);
								}
								monitor.worked(1);
							}
							monitor.done();
						}
					});
					return result;
				}
				
				/**
				 * Get temporary working list of elements from IDs.
				 */
				List<EObject> findElementsInAllModels(String id) throws InvocationTargetException, InterruptedException {
					if (id == null) {
						return Collections.emptyList();
					}
					final List<EObject> result = new ArrayList<EObject>();
					progressService.busyCursorWhile(new IRunnableWithProgress(){
						public void run(IProgressMonitor monitor)
								throws InvocationTargetException, InterruptedException {
							// The total amount of work is not known in advance, so the monitor is
							// started as indeterminate (-1 is IProgressMonitor.UNKNOWN).
							monitor.beginTask(DatatoolsMessages.NavigateToProjectExplorer_Action, -1);
						    // The index search receives the same monitor. Each hit is mapped to
						    // its model element, and hits with no SQL element are skipped.
						    Collection<EObject> tmp = IndexSearchManagerUtil.findElementsById(monitor, id);							
							for (EObject it : tmp) {
						        EObject eObject = getModelElement(it);					
						        if (eObject != null) {
						        	result.add(eObject);
						        }
							}
							monitor.done();
						}
					});
					return result;
				}
				
				/**
				 * Returns ID of the selected element.
				 */
				String getId(Delta delta) {
					// Candidate IDs are tried in order until one is non-null. The order is: a list
					// delta's object ID; for a change delta, the matcher ID of its base element
					// and then the changed object's ID; then the source location's object ID; and
					// last the destination's. For example, a change delta whose base element gives
					// no ID falls through to getChangedObjectMatchingId.
					if (delta == null) {
						return null;
					}
					
					// a. get ID
					String id = null;
					if (delta instanceof ListDelta) {
						id = ((ListDelta) delta).getObjectMatchingId();
					}
					if (id == null && delta instanceof ChangeDelta) {
						ChangeDelta changeDelta = (ChangeDelta) delta;
						// b. map base element										
						EObject baseElement = getBaseElement(changeDelta.getAffectedObject());
						if (baseElement != null) {
							id = getMergeManager().getMatcher().getMatchingId(baseElement.eResource(), baseElement);
						}
						// c. map using location
						if (id == null) {
							id = changeDelta.getChangedObjectMatchingId();
						}
					}
					// Location IDs are read only from EObject locations, which is the same test
					// canShowNavigateToPE uses to decide whether to show the action.
					if (id == null && delta.getSourceLocation() instanceof EObjectLocation) {
						id = delta.getSourceLocation().getObjectMatchingId();
					}
					if (id == null && delta.getDestinationLocation() instanceof EObjectLocation) {
						id = delta.getDestinationLocation().getObjectMatchingId();
					}
					return id;
				}
				
				EObject getBaseElement(Object object) {
					return null;
				}
					
				
			};
		}
		// The separator and the action are added only when the current selection passes
		// canShowNavigateToPE. The action object is kept either way.
		if (canShowNavigateToPE()) {
			menuManager.add(new Separator());
			menuManager.add(navigateToProjectExplorer);
		}
	}

	/**
	 * Shows the action only when the selected node adapts to a Delta whose source or destination
	 * is an EObject location. A delta with neither location of that type hides it.
	 */
	protected boolean canShowNavigateToPE() {
		Delta delta = (Delta) getSelectedNode().getAdapter(Delta.class);
		if (delta == null) {
			return false;
		}
		if (delta.getSourceLocation() instanceof EObjectLocation ||
			  delta.getDestinationLocation() instanceof EObjectLocation) {
			return true;
		}
		return false;
	}


}
