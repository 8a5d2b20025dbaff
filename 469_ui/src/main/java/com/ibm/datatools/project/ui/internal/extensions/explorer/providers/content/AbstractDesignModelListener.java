package com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content;

import com.ibm.datatools.compare.ui.CompareLabelProvider;
import com.ibm.datatools.core.internal.ui.command.compare.IEditingDomainListener;
import com.ibm.datatools.core.internal.ui.command.compare.IResourceSetListener;
import com.ibm.datatools.core.internal.ui.util.diagram.DiagramUtil;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.services.RegistrationManager;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramPersistenceService;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This is part of the view controller class for the Diagram extension for the new Data Project Explorer view.
 * This controller class provides a set of methods that can be used to customize the diagram functionality
 * so that it works with different types of models/projects.
 */
@SuppressWarnings("restriction")
public abstract class AbstractDesignModelListener implements IModelListenerService
{

	protected static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	
	/**
	 * Stub provider that only serves as the source of the SelectionChangedEvent passed to the
	 * action. It never reports a selection and ignores listeners.
	 */
	private static final ISelectionProvider selectionProvider = new ISelectionProvider()
	{

		public void addSelectionChangedListener(ISelectionChangedListener listener)
		{

		}

		public ISelection getSelection()
		{

			return null;
		}

		public void removeSelectionChangedListener(ISelectionChangedListener listener)
		{

		}

		public void setSelection(ISelection selection)
		{

		}

	};
	
	/**
	 * Static, so it is shared by all listener instances. It holds whichever content provider most
	 * recently received a CommonViewer in inputChanged.
	 */
	protected static AbstractProjectExplorerContentProvider provider = null;
	
	protected void makeNewDiagram(Object object)
	{
		INewDiagramAction action = getNewDataDiagram();
		// The action takes its target from the selection event, so the object must be set before
		// run() is called.
		action.selectionChanged(new SelectionChangedEvent(selectionProvider, new StructuredSelection(object)));
		action.run(null);
	}
	
	/**
	 * Initializes for content provider
	 * @param aProvider
	 */
	public static void setContentProvider(AbstractProjectExplorerContentProvider aProvider)
	{
		provider = aProvider;
	}

	public void newRootEvent(SQLObject object)
	{
		if(isDiagramContainer(object))
			makeNewDiagram(object);
	}

	/**
	 * Indicates whether the root object associated with the new data model
	 * passed in as an argument
	 * @param aObject
	 * @return
	 */
	protected abstract boolean isDiagramContainer(Object aObject);

	public void newModelEvent(IModel model)
	{
	}
	
	public void modelOpenedEvent(IModel model) {
		// Each root of the opened model is initialized once, in array order.
		SQLObject[] roots = model.getRoots();
		for(int i = 0, n = roots.length ; i < n ; i++)
			initialize(model, roots[i]);
	}

	
	/**
	 * Indicates to the manager that the root object associated with the
	 * new data model associated with this manager is being initialized.
	 * 
	 * @param aObject
	 * @return
	 */
	protected void initialize(IModel aModel, SQLObject aObject)
	{
	}
	

	public void createOverviewDiagramEvent(SQLObject object, boolean includeObjects)
	{
	}

	public void modelPreSavedEvent(IModel model){
		if(shouldUpdateDiagramsOnModelSave(model))
			updateOrCompressDiagramsOnModelSave(model);
	}
	
	protected abstract boolean shouldUpdateDiagramsOnModelSave(IModel model);
	
	public void modelClosedEvent(IModel aModel, SQLObject[] aObjects)
	{
		// Only root objects are handled, and their diagrams are closed before cleanUp runs for
		// that root.
		int n = aObjects.length;
		for(int i = 0 ; i < n ; i++) 
		{
			if(isRoot(aObjects[i]))
			{
				closeDiagrams(aObjects[i]);	
				cleanUp(aModel, aObjects[i]);
			}
		}
	}
	
	
	
	
	protected abstract boolean isRoot(Object aObject);
	
	/**
	 * Indicates that the given SQLObject has been removed from the model.
	 * 
	 * @param aObject
	 */
	protected abstract void closeDiagrams(SQLObject aObject);
	
	
	/**
	 * This indicates that no more information about the root object is needed and it may be finished
	 * up.
	 * 
	 * @param aObject
	 */
	protected void cleanUp(IModel aModel, SQLObject aObject){
		
	}

	
	/**
	 * Returns the Action used to open diagrams or create new ones.
	 * 
	 * @return
	 */
	protected abstract INewDiagramAction getNewDataDiagram();

	
	/**
	 * Open the diagram associated with the element if there is one.
	 * 
	 * @param element must be one of the diagram wrapper classes.
	 */
	public boolean openEditor(Object element) {
		// Only these three wrapper types are opened here. The cast below relies on each of them
		// being an IDiagram. Any other element returns false so the caller can handle it.
		if(element instanceof ISchemaDiagram ||
				element instanceof IPackageDiagram ||
				element instanceof IOverviewDiagramNode) {
			Diagram diagram = ((IDiagram)element).getDiagram();
			// The diagram is updated before the editor opens, so the editor shows the refreshed
			// content.
			updateDiagramOnDiagramOpen(diagram);
			IRegistrationManager.INSTANCE.openEditor(diagram);
			return true;
		}
		return false;
	}
	
	private void updateOrCompressDiagramsOnModelSave(IModel model){
		
		ERDiagramPersistenceService.DiagramPersistenceHelper diagramUpdateHelper = getDiagramPersistenceHelper();
		// Nothing happens when the subclass supplies no helper, or while a compare session is
		// running, so diagrams are not rewritten during a compare.
		if(diagramUpdateHelper==null || isCompareSessionInProgress(model)) return;
		// Compression state is read from the first root's resource, so the model must have at
		// least one root or this throws.
		boolean isModelCompressed = DiagramUtil.isCompressDiagrams(model.getRoots()[0].eResource());
		boolean compressDiagramsOnSave = ERDiagramPersistenceService.isCompressDiagramsOnModelSave();
		boolean updateDiagramsOnSave = ERDiagramPersistenceService.isUpdateDiagramsOnModelSave();
		// A compressed model follows the compress-on-save preference and an uncompressed one
		// follows the update-on-save preference. For example, a compressed model with
		// compress-on-save off is left untouched.
		if((isModelCompressed && compressDiagramsOnSave) ||
				(!isModelCompressed && updateDiagramsOnSave)){
			IDiagram[] diagrams  = RegistrationManager.INSTANCE.getDiagrams((IFile)model.getModel());
			if(diagrams!=null && diagrams.length>0)
				ERDiagramPersistenceService.updateOrCompressDiagramsOnModelSave(diagrams, diagramUpdateHelper, true);
		}
	}
	
	private void updateDiagramOnDiagramOpen(Diagram diagram){
		ERDiagramPersistenceService.DiagramPersistenceHelper diagramUpdateHelper = getDiagramPersistenceHelper();
		if(ERDiagramPersistenceService.isUpdateDiagramsOnDiagramOpen() && diagramUpdateHelper!=null){
			// Only diagrams the helper supports, that are not already open in an editor, and that
			// have no persistent compartment items are updated.
			if(diagramUpdateHelper.supportsDiagram(diagram) && !diagramUpdateHelper.isDiagramOpenInEditor(diagram) &&
					!ERDiagramPersistenceService.isPersistentCompartmentItems(diagram)){
				ERDiagramPersistenceService.updateDiagramOnDiagramOpen(diagram, diagramUpdateHelper, true);
			}
		}
	}
	
	protected abstract ERDiagramPersistenceService.DiagramPersistenceHelper getDiagramPersistenceHelper();


	private boolean isCompareSessionInProgress(IModel model)
	{
		List<IEditingDomainListener> edListeners = IResourceSetListener.INSTANCE.getListeners();
		Iterator<IEditingDomainListener> iterator = edListeners.iterator();
		while (iterator.hasNext())
		{
			IEditingDomainListener edListener = iterator.next();
			
			// A compare session is detected by the listener's type: any class name ending in
			// "PropertyMergeViewer", or a CompareLabelProvider.
			if ( edListener.getClass().getName().endsWith("PropertyMergeViewer") || edListener instanceof CompareLabelProvider ) { //$NON-NLS-1$
				return true;
			}
		}
		
		
		return false;
	}
}
