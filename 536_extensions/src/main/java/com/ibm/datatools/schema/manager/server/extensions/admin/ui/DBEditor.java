/*
 * Provides an editor for one SQL object taken from a DboPropertyEditorInput, tracking whether that
 * object has unsaved changes and rolling them back if the editor closes without committing them.
 * The constructor registers a resource-set listener on the shared editing domain, and that
 * listener marks the editor dirty when the object's change recorder holds changes; dispose removes
 * the listener again. Saving shows a dialog whose result either runs the DDL through the page's
 * property section or opens the SQL editor. On dispose, an uncommitted editor first replays
 * recorded old feature values through undo and only then calls cleanup, which clears the recorder,
 * deletes objects not in the catalog and refreshes affected containers. A nested selection
 * provider publishes the first selected element of the related-objects tree to the workbench site.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DatabaseImpactProvider;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.schema.manager.server.extensions.admin.commit.CommitAPI;
import com.ibm.datatools.schema.manager.server.extensions.dialogs.DBEditorSaveDialog;
import com.ibm.datatools.schema.manager.server.extensions.editor.AbstractEditor;
import com.ibm.datatools.schema.manager.server.extensions.editor.AbstractFormPage;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.ecore.util.DelegatingFeatureMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * User Management Editor.
 */
public class DBEditor extends AbstractEditor {

	/**
	 * Shared containment service that cleanup uses to find the container and containment feature
	 * of an object that is not in the catalog.
	 */
	private static final ContainmentService containmentService = RDBCorePlugin.getDefault()
			.getContainmentService();



	/**
	 * True only after a resource-set event arrives while the selected object has recorded changes;
	 * init, dispose and save option 0 clear it.
	 */
	private boolean isDirty;
	/**
	 * Created in createFormPage; the listener and the save paths dereference its sections, so they
	 * depend on the page already existing.
	 */
	private DBEditorPage editorPage;
	/**
	 * Set by the ImpactedObjectSelectionProvider constructor to the provider itself.
	 */
	private ISelectionChangedListener relatedObjectChangeListener;

	/**
	 * Option returned by the save dialog; save acts on 0 and 1 and ignores any other value.
	 */
	private int m_saveOption;

	/**
	 * Set after save runs the DDL and reset by setDirty(true) when new changes arrive; when true,
	 * dispose skips undo and cleanup skips refreshing impacted objects.
	 */
	private boolean isCommitedToDatabase;

	
	/**
	 * Set while changes are being undone so that resource set events don't mark the editor dirty.
	 */
	private boolean isIgnoreResourceSetChangeEvent;
	
	
	  
	  /**
	   * Kept from init so that cleanupChangeRecorder can ask isManageDBPrivilege.
	   */
	  private DboPropertyEditorInput editorInput;
	  
	/**
	 * Constructor for the User Management Editor.
	 */
	public DBEditor() {
		// Field initializers, including filter and listener, run after super() and before the next
		// line, so listener is already built when it is registered.
		super();
		DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(listener);
	}

	 /**
	  * Accepts a notification if it matches the feature filter on EResource feature 2 or has any
	  * of the add, remove, set, unset or move event types.
	  */
	 private NotificationFilter filter = NotificationFilter.createFeatureFilter(EcorePackage.eINSTANCE.getEResource(), 2).or(
			 NotificationFilter.createEventTypeFilter(Notification.ADD)).or(NotificationFilter.createEventTypeFilter(Notification.ADD_MANY)).or(
			 NotificationFilter.createEventTypeFilter(Notification.REMOVE)).or(NotificationFilter.createEventTypeFilter(Notification.REMOVE_MANY)).or(
			 NotificationFilter.createEventTypeFilter(Notification.SET)).or(NotificationFilter.createEventTypeFilter(Notification.UNSET)).or(
			 NotificationFilter.createEventTypeFilter(Notification.MOVE));

 /**
  * Gate used by setDirty: the editor counts as changed only when ChangeUtilities reports a
  * non-empty change set for the selected object.
  */
 private boolean hasChanges()
 {
	 boolean hasChanges = false;
	 SQLObject selectedObj = (SQLObject)((DboPropertyEditorInput) getEditorInput()).getSelectedObj();

	 hasChanges = !ChangeUtilities.isChangesEmpty(selectedObj);

	 return hasChanges;
 } 
	 
 /**
  * Handles every filtered resource-set change unless undo is replaying changes; the work runs only
  * on a thread that owns a Display, and events raised on other threads are dropped.
  */
 private ResourceSetListener listener = new ResourceSetListenerImpl(filter)
 {
   public void resourceSetChanged(ResourceSetChangeEvent event) 
   {
     if (isIgnoreResourceSetChangeEvent()) {
		return;
	}

    
     // Only do this on the display thread.
     //
	Display display = Display.getCurrent();
     if (display != null)
     {
       display.syncExec
         (new Runnable()
          {
            public void run() { setDirty(true);

            // Once the dirty state is recomputed, both the property and DDL sections re-enable
            // their actions.
            editorPage.propertySection.enableActions();
            editorPage.ddlSection.enableActions();
          }});
               
            }
        }
      };

	  
	  /**
		 * Sets the dirty flag.
		 * 
		 * @param dirty
		 *            <code>true</code> if the editor is dirty
		 */
		private void setDirty(boolean dirty) {

			// A request to become dirty succeeds only if changes are recorded, and it also clears
			// the committed flag so that a later dispose rolls back again; for example,
			// setDirty(true) with an empty change set leaves isDirty false.
			if (dirty && hasChanges()) {
				isDirty = true;
				isCommitedToDatabase = false;
			} else {
				isDirty = false;
			}
			// Update the dirty flag
			firePropertyChange(PROP_DIRTY);
		}	  
	 

	public boolean isDirty() {
		return isDirty;
	}


	/**
	 * Besides building the page, installs the site selection provider, whose constructor registers
	 * it as the related-object listener.
	 */
	protected AbstractFormPage createFormPage(Composite parent) {
		this.editorPage = new DBEditorPage(this, parent);

		 // Set up the selection provider.
		  //
		  getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));

		return this.editorPage;
	}

	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		// Because dirty is false, the && short-circuits and hasChanges is not evaluated, so
		// editorInput need not be assigned yet.
		setDirty(false); // This will fire a dirty change event!
		
		this.editorInput = (DboPropertyEditorInput) input;
	}

	/**
	 * When nothing was committed, undo runs with the ignore flag set, so the replayed changes do
	 * not mark the editor dirty; the listener is then removed and the recorder is cleared last in
	 * cleanup.
	 */
	public void dispose() {
		super.dispose();
		
		if (!isCommitedToDatabase)
		{
			setIgnoreResourceSetChangeEvent(true);
			undo();
			setIgnoreResourceSetChangeEvent(false);
			setDirty(false);
		}

		DataToolsPlugin.getDefault().getEditingDomain().removeResourceSetListener(listener);
		cleanup();
	}
	


	/**
	 * Clears the recorder first; a selected object that is not an ICatalogObject is then deleted
	 * and removed from its container, and the container is refreshed when it is itself a catalog
	 * object.
	 */
	public void cleanup() {
		/* objects that are not in the catalog are removed from their container */
		SQLObject selectedObject = (SQLObject) cleanupChangeRecorder();
		
		if (!(selectedObject instanceof ICatalogObject))
		{
 			// The container and containment feature are read before the delete command runs and
 			// are then passed to CommitAPI.
 			SQLObject container = (SQLObject)containmentService.getContainer(selectedObject);
 			
 			EStructuralFeature feature = containmentService.getContainmentFeature(selectedObject); 			
 			
 			
 		     DeleteCommand deleteCommand = new DeleteCommand("Delete", selectedObject); //$NON-NLS-1$
 		     DataToolsPlugin.getDefault().getCommandManager().execute(deleteCommand, false);


	 		new CommitAPI().removeTempObjectFromContainer(container, selectedObject, feature);
	 		
	 		if (container instanceof ICatalogObject)
	 		{
	 			((ICatalogObject) container).refresh();
	 		}
		}
		
		
		// Impacted objects are refreshed only for database objects whose changes were not
		// committed.
		if (selectedObject instanceof IDatabaseObject && !isCommitedToDatabase)
		{
			refreshImpactedObjects((IDatabaseObject)selectedObject);
		}
	}
	
	
	/**
	 * Asks the impact provider which catalog objects depend on the given object and refreshes the
	 * container of each SQLObject among them, when that container is a catalog object.
	 */
	private void refreshImpactedObjects(IDatabaseObject object)
	{
		DatabaseImpactProvider impactProvider = DataToolsPlugin.getDefault().getDatabaseImpactProvider();
		ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
		
		ICatalogObject[] catalogObjects = impactProvider.getImpacted(object);
		
		for (int i=0; i < catalogObjects.length;i++)
		{
			if (catalogObjects[i] instanceof SQLObject)
			{
				EObject container = service.getContainer((EObject)catalogObjects[i]);
				if (container != null && container instanceof ICatalogObject)
				{
					((ICatalogObject) container).refresh();
				}
			}
			
			
		}
		
	}
	/**
	 * Clears the selected object's recorded changes, using the privileges-on-database variant when
	 * the input manages database privileges and the general clear otherwise, and returns the
	 * object for cleanup.
	 */
	private Object cleanupChangeRecorder() {
		Object selectedObject = ((DboPropertyEditorInput) getEditorInput())
				.getSelectedObj();
		
		 if (editorInput.isManageDBPrivilege())
		 {
			 ChangeUtilities.clearForPrivilegesOnDB((EObject)selectedObject, false);
		 }
		 else
		 {
		  ChangeUtilities.clear((EObject)selectedObject, false);
		 }
		return selectedObject;
	}



	
	public ISelectionChangedListener getRelatedObjectPropertyListener()
	{
		return this.relatedObjectChangeListener;
	}

	public void setRelatedObjectPropertyListener(ISelectionChangedListener listener)
	{
		this.relatedObjectChangeListener =listener;
	}

	  /**
	   * getSelection reads the related-objects tree directly each time rather than the stored
	   * theSelection; setSelection stores the selection and notifies every registered listener.
	   */
	  class ImpactedObjectSelectionProvider implements ISelectionProvider, ISelectionChangedListener {
		    List listeners = new ArrayList();
		    ISelection theSelection = null;
		    
			public ImpactedObjectSelectionProvider(DBEditor editor) {
				editor.setRelatedObjectPropertyListener(this);
			}

		    public void addSelectionChangedListener(ISelectionChangedListener listener) {
		        listeners.add(listener);
		    }

		    public ISelection getSelection() {
		    	
		    	ISelection sel = editorPage.getRelatedSection().getRelatedObjectsTreeViewer().getSelection();
		    	// The tree selection is cast directly; an empty selection yields an empty selection.
		    	Object selObj = ((TreeSelection)sel).getFirstElement();
		    	if (selObj != null)
		    	{
		    		
		    		StructuredSelection selection = new StructuredSelection(selObj);
		    		return selection;
		    	}
		    	return StructuredSelection.EMPTY;
		    }

		    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		        if (listeners != null) {
		            listeners.remove(listener);
		        }
		    }

		    public void setSelection(ISelection selection) {
		        theSelection = selection;
		        final SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
		        // Iterating over an array snapshot lets listeners add or remove themselves during
		        // notification, and SafeRunner keeps one failing listener from stopping the rest.
		        Object[] listenersArray = listeners.toArray();
		        for (int i = 0; i < listenersArray.length; i++) {
		            final ISelectionChangedListener listenerToNotify = (ISelectionChangedListener) listenersArray[i];

		            SafeRunner.run(new SafeRunnable() {
		                public void run() {
		                    listenerToNotify.selectionChanged(event);
		                }
		            });
		        }
		    }

			/**
			 * Forwards the incoming event's selection through setSelection, so this provider's own
			 * listeners receive it.
			 */
			public void selectionChanged(SelectionChangedEvent evt) {
				this.setSelection(evt.getSelection());
			}

		}
	public void doSave(IProgressMonitor monitor) {
		saveDbObj();
	}
	
	
	/**
	 * create() must run before getShell() and the title and message setters. The save option is
	 * stored, and save runs, only when the dialog returns OK and the selected object is non-null.
	 */
	private void saveDbObj(){
		SQLObject selectedObject = (SQLObject) ((DboPropertyEditorInput) getEditorInput())
		.getSelectedObj();
		DBEditorSaveDialog dialog = new DBEditorSaveDialog(selectedObject);
		dialog.create();
		//set dialog title text
		dialog.getShell().setText(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_TITLE);
		
		//set header title text
		dialog.setTitle(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_HEADER_TITLE);
		
		//set header text
		dialog.setMessage(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_HEADER_TEXT);
		
		dialog.open();
		if (dialog.getReturnCode() == IDialogConstants.OK_ID) {
			if (selectedObject != null)
			{
				m_saveOption = dialog.getSaveOptionResult();
				save(selectedObject);
			}
		}
	}
	
	/**
	 * Option 0 runs the DDL, clears dirty and marks the changes committed so that dispose keeps
	 * them; option 1 only opens the SQL editor, leaving the editor dirty and uncommitted.
	 */
	private void save(SQLObject selectedObject){
		// 0 runs the DDL, 1 opens the SQL editor
		if(m_saveOption == 0){
			runDDL(selectedObject);
			setDirty(false);
			isCommitedToDatabase = true;
		}else if (m_saveOption == 1){
			openSqlEditor(selectedObject);
		}
	}	
	private void runDDL(SQLObject selectedObject){
    	editorPage.propertySection.callCommitAPI();
		
	}
	private void openSqlEditor(SQLObject selectedObject){
		editorPage.ddlSection.openSqlEditor();
	}

	/**
	 * Looks up the recorder for the current selected object; the result can be null, and both
	 * description getters check for that.
	 */
	protected DataToolsChangeRecorder getChangeRecorder()
	  {
		  
		  
		  SQLObject selectedObj = (SQLObject)((DboPropertyEditorInput) getEditorInput()).getSelectedObj();

		  
		  DataToolsChangeRecorder changeRecorder = ChangeUtilities.getChangeRecorder(selectedObj);
		    
	    return changeRecorder;
	  }
	  
	  /**
	   * Returns the recorded changes so far without ending recording.
	   */
	  protected ChangeDescription getChangeDescription()
	  {
	    DataToolsChangeRecorder changeRecorder = getChangeRecorder();
	    if (changeRecorder == null)
	    {
	      return null;
	    }
	    ChangeDescription description = changeRecorder.getDataToolsChangeDescription();
	    return description;
	  }
	  
	  /**
	   * Ends recording and returns the final description; undo uses this and stores the result in
	   * changeDescription.
	   */
	  protected ChangeDescription getChangeDescriptionEndRecording()
	  {
	    DataToolsChangeRecorder changeRecorder = getChangeRecorder();
	    if (changeRecorder == null)
	    {
	      return null;
	    }
	    ChangeDescription description = changeRecorder.endRecording();
	    return description;
	  }
  
	  
	  /**
	   * Reads the changeDescription field, which only undo assigns; objects to detach are the ones
	   * created while recording.
	   */
	  protected boolean isCreated(EObject element)
	  {
	    return changeDescription.getObjectsToDetach().contains(element);
	  }
	  
	  protected boolean isDeleted(EObject element)
	  {
	    if (getDeletedObjects().contains(element))
	    {
	      return true;
	    }
	    return false;
	  }
	  
	  private ChangeDescription changeDescription;
	  
		/**
		 * Builds a new set on each call, holding every object in the objects-to-attach trees,
		 * nested contents included; these are the objects removed while recording.
		 */
		protected Set getDeletedObjects()
		{
			Set deletedObjects = null;
			if (deletedObjects == null)
			{
				deletedObjects = new HashSet();
				for (TreeIterator allContents = EcoreUtil.getAllContents(changeDescription.getObjectsToAttach()); allContents.hasNext();)
				{
					Object next = allContents.next();
					deletedObjects.add(next);
				}				
				
			}
			return deletedObjects;
		}			
	  
	  /**
	   * This returns itemized objects for all changed (modified or deleted) data objects.
	   * Each of the objects can be passed to the getOldValues method to obtain an itemized
	   * list of FeatureChange instances for the old values.
	   */
	  protected EList getChangedDataObjectsGen()
	  {
	    // FastCompare drops duplicates by identity, so an object that is both deleted and modified
	    // appears once; the order is deleted, then created, then modified.
	    EList result = new UniqueEList.FastCompare(getDeletedObjects());
	    result.addAll(changeDescription.getObjectsToDetach());
	    for (Iterator i =  changeDescription.getObjectChanges().iterator(); i.hasNext(); )
	    {
	      Map.Entry entry = (Map.Entry)i.next();
	      result.add(entry.getKey());
	    }
	    return result;
	  }
	  
	  
	  /**
	   * Returns the FeatureChange list recorded for the object; the non-null branch returns that
	   * same list, and an object without entries gets the empty list.
	   */
	  protected List getOldValues(EObject dataObject)
	  {
	    List settings = (List)changeDescription.getObjectChanges().get(dataObject);
	    if (settings != null)
	    {
	      for (int i = 0, length = settings.size(); i < length; ++i)
	      {
	        FeatureChange change = (FeatureChange)settings.get(i);
	        EStructuralFeature feature = change.getFeature();
	        if (FeatureMapUtil.isFeatureMap(feature))
	        {
	          List values = (List)change.getValue();
	          new DelegatingFeatureMap((InternalEObject)dataObject, feature)
	          {
				private static final long serialVersionUID = 1L;
				protected final List theList = values;

	            protected List delegateList()
	            {
	              return theList;
	            }
	          };
	        }
	      }
	      return settings;
	    }
	    else
	    {
	      // An object with no feature changes, such as one only created, gets an empty list, which
	      // undo treats as the newly-created case.
	      settings = Collections.EMPTY_LIST;
	    }
	    return settings;
	  }
	  
		 /**
		  * Builds an undo stack of ChangeRecords from the old values of every changed object and
		  * replays it inside the command manager's runCommand; it returns at once when there is no
		  * recorder.
		  */
		 protected  final void undo() 
		 {
			 final List undoStackFinal;
			 Collection changedObjects; 
			 List undoStack =new LinkedList();
			 
			 changeDescription = getChangeDescriptionEndRecording();
			 if (changeDescription == null)
			 {
				 return;
			 }
			 
			 
			 changedObjects =  getChangedDataObjectsGen();
			 for (Iterator i = changedObjects.iterator(); i.hasNext(); ) 
			 {
	    
				 Object changedObject = i.next();
	    if (!(changedObject instanceof EObject)) {
						continue;
				 }
				 
				 EObject changed =(EObject)changedObject;

				 List oldValues = getOldValues(changed);			    
				 if (oldValues == null)
				 {
					 continue;
				 }
	    // A new Privilege or RoleAuthorization has no old values, so special records that unset
	    // its links are queued instead.
	    if (oldValues.isEmpty())		 
	    {
	      //
	      // Newly created privileges and role authorizations need special processing.
				    
	      if (SQLAccessControlPackage.eINSTANCE.getPrivilege().isSuperTypeOf(changed.eClass()))
	      {
								Collection reocrds = getPrivilegeCreateUndoChangeRecords(changed);
								undoStack.addAll(reocrds);
	        continue;
	      }
				    
				    
	      if (SQLAccessControlPackage.eINSTANCE.getRoleAuthorization().isSuperTypeOf(changed.eClass()))
	      {
	        Collection reocrds = getRoleAuthorizationCreateUndoChangeRecords(changed);
	        undoStack.addAll(reocrds);
	        continue;
	      }
	      //
	      // End special processing
	      //
	    }
			    
	    for (Iterator it = oldValues.iterator(); it.hasNext(); )
	    {
	      FeatureChange changeSetting = (FeatureChange)it.next();
	      EStructuralFeature feature = changeSetting.getFeature();
	      
	      changeSetting.getValue();
	      
	      //
	      // Create our entry for the old value.
	      //
	      ChangeRecord oldRecord = new ChangeRecord();
	      oldRecord.element = changed;
	      oldRecord.feature = feature;
	      oldRecord.isSet = true;
					    
	      // isSet stays true for features that are not unsettable, so their old value is always
	      // written back; for unsettable ones it follows whether the feature was set before the
	      // change.
	      if (feature.isUnsettable()) {
	      oldRecord.isSet = changeSetting.isSet();
					    }
					    
	      if (oldRecord.isSet)
	      {
	        oldRecord.value = changeSetting.getValue();
	        // The old list is copied because executeChangeRecords clears the live list before
	        // addAll; if both were the same list, the restored value would be lost.
	        if (oldRecord.value instanceof Collection)
	        {
	          List copy =new LinkedList();
	          copy.addAll((Collection)oldRecord.value);
	          oldRecord.value = copy;
	        }
	      }
	      else
	      {
	        oldRecord.value = null;
	      }				    
					    
	      undoStack.add(oldRecord);
					    
	      //
	      // Create our entry for the current value.
	      //					    
	      ChangeRecord newRecord = new ChangeRecord();
	      newRecord.element = changed;
	      newRecord.feature = feature;
	      newRecord.isSet = true;
					    
	      if (feature.isUnsettable()) {
	        newRecord.isSet = changed.eIsSet(feature);
	      }
					    
	      if (newRecord.isSet)
	      {
	        newRecord.value = changed.eGet(feature);
	        if (newRecord.value instanceof Collection)
	        {
	          List copy =new LinkedList();
	          copy.addAll((Collection)newRecord.value);
	          newRecord.value = copy;
	        }					            
	      }					      
	    }
	  }
			 
			// The final alias lets the anonymous Runnable capture the stack.
			undoStackFinal = undoStack;
			 
			 DataToolsPlugin.getDefault().getCommandManager().runCommand (new Runnable() 
			 { 
				 public void run() 
				 { 
					 executeChangeRecords(undoStackFinal);
				 }  
			 }); 
			 
	  }
	  
	  /**
	   * Always queues an unset of the privilege's action objects, then one more unset: the
	   * privilege object when the editor's selected object is an AuthorizationIdentifier, and the
	   * grantee otherwise.
	   */
	  protected Collection getPrivilegeCreateUndoChangeRecords(EObject changed)
	  {
	    List changeRecords = new ArrayList();
	    ChangeRecord r = null;

	    r = new ChangeRecord();
	    r.element = changed;
	    r.feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_ActionObjects();
	    r.isSet = false;
	    changeRecords.add(r);
	    
	    //
	    // Need to know if we need to unset privilege object or grantee.
	    //
		 SQLObject selectedObj = (SQLObject)((DboPropertyEditorInput) getEditorInput()).getSelectedObj();

	    if (SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier().isSuperTypeOf(selectedObj.eClass()))
	    {
	      r = new ChangeRecord();
	      r.element = changed;
	      r.feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_Object();
	      r.isSet = false;
	      changeRecords.add(r);
	    }
	    else
	    {
	      r = new ChangeRecord();
	      r.element = changed;
	      r.feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_Grantee();
	      r.isSet = false;
	      changeRecords.add(r);
	    }
	 
	    return changeRecords;
	  }

	  /**
	   * Queues two unsets for a new role authorization: the grantee first, then the role.
	   */
	  protected Collection getRoleAuthorizationCreateUndoChangeRecords(EObject changed)
	  {
	    List changeRecords =new ArrayList();
	    ChangeRecord r = null;
	    
	    
	    r = new ChangeRecord();
	    r.element = changed;
	    r.feature = SQLAccessControlPackage.eINSTANCE.getRoleAuthorization_Grantee();
	    r.isSet = false;
	    changeRecords.add(r);
	    
	    r = new ChangeRecord();
	    r.element = changed;
	    r.feature = SQLAccessControlPackage.eINSTANCE.getRoleAuthorization_Role();
	    r.isSet = false;
	    changeRecords.add(r);				    
		 
	    return changeRecords;
	  }
	  
	  /**
	   * Replays the records in list order, turning event delivery off on each element while it is
	   * changed and then restoring its earlier delivery setting.
	   */
	  private void executeChangeRecords(Collection changeRecords)
	  {
	    for (Iterator it = changeRecords.iterator(); it.hasNext(); )
	    {
	      ChangeRecord r = (ChangeRecord)it.next();
	      
					 // turn off notification when performing the "undo" so we don't mark the editor as dirty
	      boolean deliver = r.element.eDeliver();
	      r.element.eSetDeliver(false);
	      
	      if (r.isSet)
	      {
	        // Multi-valued features are replaced in place; for example, a live list [A,B,C] with
	        // stored value [A,B] ends as [A,B]. This path expects r.value to be a Collection.
	        if (r.feature.isMany()) {
	          Collection collection = (Collection)r.element.eGet(r.feature);
	          collection.clear();
	          collection.addAll((Collection)r.value);
	        }
	        else 
	        {
	          r.element.eSet(r.feature, r.value);
	        }
	      }
	      else
	      {
	        r.element.eUnset(r.feature);
	      }
	      
	      r.element.eSetDeliver(deliver);
	    }
	  } 

	  /**
	   * Holds one pending restore: the element, the feature, the value to write back, and whether
	   * to set it (true) or unset it (false).
	   */
	  private static class ChangeRecord
	  {
	    public EObject element;
	    public EStructuralFeature feature;
	    public Object value;
	    public boolean isSet;
	  }


	/**
	 * Read by the resource-set listener; dispose sets it only for the duration of undo.
	 */
	public boolean isIgnoreResourceSetChangeEvent() {
		return isIgnoreResourceSetChangeEvent;
	}


	public void setIgnoreResourceSetChangeEvent(boolean isIgnoreResourceSetChangeEvent) {
		this.isIgnoreResourceSetChangeEvent = isIgnoreResourceSetChangeEvent;
	}


}
