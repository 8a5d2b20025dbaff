/*
 * Keeps the model explorer and editors in step with changes to EMF database models and their GMF
 * diagram views. One adapter instance is attached recursively to the elements of a model, skipping
 * View objects. Each notification it receives runs synchronously on the SWT display thread. When
 * the active transaction of the plugin's editing domain is writable and owned by the notifying
 * thread, the work runs as a privileged runnable. manageNotification dispatches on the event type
 * to methods that mark resources dirty, attach the adapter to new children, refresh column and
 * database decorations, and forward add, remove and update calls to every observer in
 * explorerObservers. The compare-editor flag suspends the observer updates and remembers a root
 * element to refresh once they resume.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.bookmark.BookmarkProvider;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Trace;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IDecorationService;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

public class EObjectAdapter extends AdapterImpl
{


    /**
     * Editor and service-manager lookups are resolved once in the static block below and shared by
     * every adapter instance.
     */
    private static IEditorService editorService = null; 
    private static IDataToolsUIServiceManager serviceProvider = null;
    /**
     * Taken from the plugin's default instance at class load; used throughout to find containers,
     * roots and contained elements instead of calling eContainer directly.
     */
    private static final ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
  /**
   * Observers are cast to IEMFExplorerAdapter when iterated. The add, remove, update and
   * decoration paths iterate this list with no null check, so it must be set through
   * setExplorerObserver before such notifications arrive.
   */
  private List explorerObservers;
 
    static{
    serviceProvider =
        IDataToolsUIServiceManager.INSTANCE;
    editorService = serviceProvider.getEditorService();
    }
    /**
     * Receives updateNotRoot calls when an element of a root-element type is added under a new
     * container.
     */
    private IResourceListener resourceListener = null;
  
   
 /**
  * Guards notifyEditor only. The REMOVE_MANY case turns it off temporarily so that a batch of
  * removals marks the resource dirty once.
  */
 private  boolean notificationEnabled =true;
 /**
  * While true, getHandlingRunnable returns the plain runnable and rootObject is not captured.
  */
 private  boolean notificationEnabledForCompareEditor = true;
 /**
  * Cleared while the compare editor suppresses notification. It makes addChild, removeChild,
  * updateNode, updateDecoration and refreshColumnDecoration return early. addDiagram,
  * removeDiagram and addFileChild do not check it.
  */
 private  boolean isEnableUpdateNode = true;
 /**
  * Root element captured from the first notification that arrives while compare-editor
  * notification is off. setNotificationEnabledForCompareEditor(true) refreshes it and then clears
  * it.
  */
 private  EObject rootObject = null;
   
 
   
   /**
    * Stores the given list itself, so later changes to that list by the caller are seen by this
    * adapter.
    */
   public void setExplorerObserver(List observer)
   {
       explorerObservers = observer;
   }
   public List getExplorerObserver()
   {
       return explorerObservers;
   }
   
   
   
    /**
     * Private, so instances are only created through registerAdapter.
     */
    private EObjectAdapter (IResourceListener resourceListener)
    {
        this.resourceListener = resourceListener;
    }
    /**
     * Factory that traces the registration and returns a fresh adapter bound to the given
     * listener. Nothing is attached until addNewAdapter is called.
     */
    public static EObjectAdapter registerAdapter (IResourceListener resourceListener)
    {
        Trace.trace("New Object Adapter has been register", CoreUIDebugOptions.MODEL_EXPLORER);
        
        return new EObjectAdapter(resourceListener);
    }
   
    /**
     * Walks the containment tree depth-first from each element in the collection. The adapter is
     * added only where it is absent and the element is not a View, but the walk still descends
     * into the children of Views. For example, a schema holding two tables, each with three
     * columns, ends up with the adapter on all nine elements, and calling it again adds none.
     * Elements must be EObjects or the cast fails.
     */
    public void addNewAdapter (Collection collection)
    {
       Iterator it = collection.iterator();
       EObject eObject;
       while (it.hasNext()) {
           eObject = (EObject) it.next();
           if (!eObject.eAdapters().contains(this))
           {
               if(!(eObject instanceof View))
                   eObject.eAdapters().add(this);
           }
           // Recursion follows the containment service's notion of children, which may differ from
           // EMF's eContents.
           addNewAdapter(containmentService.getContainedElements(eObject));
       }
    }
    /**
     * syncExec blocks the notifying thread until the UI thread has handled the change, so model
     * and explorer stay in step. The caller's transaction can therefore be shared through the
     * privileged runnable.
     */
    public void notifyChanged (final Notification notification)
    {
        Display.getDefault().syncExec(getHandlingRunnable(notification));
    }

    /**
     * Get the handling runnable for the notification.
     * While notification for the compare editor is enabled, a plain runnable is returned.
     * Otherwise the root element of the notifier is remembered, and the runnable is wrapped
     * as a privileged runnable when the active transaction is not read-only, belongs to the
     * plugin's editing domain and is owned by the current thread.
     * @param notification
     * @return
     * 
     */
    private Runnable getHandlingRunnable(final Notification notification){
        Runnable runnable = new Runnable(){

            public void run() {
                manageNotification(notification);
            }
        
        };
        if(notificationEnabledForCompareEditor){
            return runnable;
        }
        else{
            // The root is captured only once per suppression period. If the notifier has no root
            // of its own, for example because it was just detached, the new value and then the old
            // value are tried instead.
            if(rootObject == null){
                EObject eObject = (EObject) notification.getNotifier();
                if(eObject.eResource() != null){
                    rootObject = containmentService.getRootElement(eObject);
                    if( rootObject == null){
                        Object temp = notification.getNewValue();
                        if(temp == null)
                            temp = notification.getOldValue();
                        if(temp instanceof EObject)
                        rootObject = containmentService.getRootElement((EObject)temp);
                    }
                }
            }
        }
        
        TransactionalEditingDomain editingDomain = DataToolsPlugin.getDefault().getEditingDomain();
        // Cast to the internal interface because the public TransactionalEditingDomain API does
        // not expose the active transaction.
        Transaction transaction = ((InternalTransactionalEditingDomain) editingDomain).getActiveTransaction();     
        if( transaction != null){              
            // A privileged runnable is only needed when the UI thread must borrow a writable
            // transaction held by the current thread. Wrapping in any other case would be wrong or
            // unnecessary, so the plain runnable is returned.
            if( transaction.isReadOnly() ||  ! transaction .getEditingDomain().equals(editingDomain) ||
                    transaction.getOwner() != Thread.currentThread() ){
                return runnable;
            }  
            else{
            // Lets the UI thread perform model reads and writes inside the transaction that the
            // notifying thread owns, while that thread waits in syncExec.
            Runnable privrunnable = editingDomain.createPrivilegedRunnable(runnable);
            return privrunnable;
            }
        }
        else{
            return runnable;
        }
     
    }
    
    
    
    
    /**
     * Dispatches on the event type. SET goes to updateObject, ADD and REMOVE handle one value, and
     * ADD_MANY and REMOVE_MANY loop over the list values. MOVE marks the resource dirty and
     * refreshes the notifier's node. UNSET, RESOLVE, event type -1 and adapter removal change
     * nothing in the explorer.
     */
    private void manageNotification (Notification notification)
    {
        Object object = null;
        Object oldvalue = null;
        Object newValue = null;
        Object notifier = null;
        EList list = null;
        switch (notification.getEventType()) {
        case Notification.SET:
            object = notification.getNotifier();
            newValue =  notification.getNewValue();
            oldvalue =  notification.getOldValue();
            updateObject(notification, object, newValue, oldvalue);
            break;
        case Notification.UNSET:
            break;
        case Notification.ADD:
            addNewObject(notification, notification.getNotifier(), notification.getNewValue());
            break;
        case Notification.REMOVE:
            removeObject(notification.getNotifier(),notification.getOldValue());
            break;
        case Notification.ADD_MANY:
            object = notification.getNewValue();
            notifier = notification.getNotifier();
            // A non-list new value is ignored, so nothing is added in that case.
            if(object instanceof EList)
            {
                list = (EList)object;
                Iterator it = list.iterator();
                while(it.hasNext()) {
                    addNewObject(notification, notifier, it.next());
                } 
            }
            break;
        case Notification.REMOVE_MANY:
            object = notification.getOldValue();
            notifier = notification.getNotifier();
            if(object instanceof EList)
            {
                list = (EList)object;
                Iterator it = list.iterator();
                // notification stays off until the last element, so only the last removal notifies the editor
                boolean notifyTmp = isNotificationEnabled();
                if(notifyTmp)
                {
                    disableNotification();
                }
                Object obj = null;
			    while (it.hasNext())
			    {
			        obj = it.next();
			        // Re-enabled before the last removeObject call, so a list of three removals
			        // marks the resource dirty and cleans bookmarks only for the third element.
			        // Each element still reaches the observers.
			        if(!it.hasNext() && notifyTmp)
			        {
			            enableNotification();
			        }
			        removeObject(notifier, obj);
			    }
            }
            break;
            
        case Notification.MOVE:
            if(notification.getNotifier() instanceof EObject)
                notifyEditor((EObject)notification.getNotifier(),null, false);
            updateNode(notification.getNotifier());
            break;
        case -1:
        case Notification.RESOLVE:
            break;
        case Notification.REMOVING_ADAPTER:
            Trace.trace("Removing EObject Adapter for Object -> "+notification.getNotifier(), CoreUIDebugOptions.MODEL_EXPLORER);
            break;
        default:
            Trace.trace("Resource Set default", CoreUIDebugOptions.MODEL_EXPLORER);
            break;
        }   
    }
    
    /**
     * Sets the resource of the given object as dirty if notification is enabled,
     * attaches this adapter to the affected child and, on removal, deletes the child's bookmarks.
     * @param eObject
     * @param removedObject
     * @param onRemove
     */
    private void notifyEditor(EObject eObject, Object removedObject, boolean onRemove)
    {
        if(isNotificationEnabled())
        {
            if(eObject!=null)
                editorService.setAsDirty(eObject.eResource());
            if(removedObject instanceof EObject)
            {
            EObject rObj = (EObject)  removedObject;
            if(!rObj.eAdapters().contains(this))
            {
                if(!(rObj instanceof View))
                    rObj.eAdapters().add(this);
            }
            if(onRemove)
                cleanUpBookmarks(eObject, rObj);
            }
        }
    }
    
    /**
     * Sets the resource of the file as dirty and refreshes the database decoration.
     *
     */
    private void notifyEditor( final IFile file, SQLObject rootObject){
        if(isNotificationEnabled()){
            editorService.setAsDirty(EMFUtilities.getEMFResource(file));
            if( ( serviceProvider.getDatabaseModelDecorationService()) != null)
                updateDecoration(file, rootObject);
        }
    }
    
    /**
     * Reports only the editor-dirtying flag, not the compare-editor flag.
     */
    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void disableNotification() {
        this.notificationEnabled = false;
    }

    public void enableNotification() {
        this.notificationEnabled = true;
        
    }
    
    /**
     * An element counts as a root when the containment service finds no container for it. null is
     * never a root.
     */
    private boolean isRoot(EObject eObjectNotifier)
    {
        if(eObjectNotifier != null && containmentService.getContainer(eObjectNotifier) == null)
            return true;
        return false;
    }
    
    /**
     * Diagram Nodes are excluded first. Otherwise the element affects the form editor when it is a
     * root, or when it sits in an EAnnotation directly on a root. The eContainer call assumes a
     * non-null argument, and every caller passes the notifier.
     */
    private boolean isEditorRelated(EObject eObjectNotifier)
    {
        if( eObjectNotifier instanceof Node )return false;
        if(isRoot(eObjectNotifier) || 
                (eObjectNotifier.eContainer() instanceof EAnnotation && isRoot(eObjectNotifier.eContainer().eContainer())))
            return true;
        return false;
        
    }
    
    /**
     * Handles SET notifications. It marks the resource dirty, refreshes the form for root-level
     * changes and refreshes decorations for column and data-type changes. When the set value is a
     * containment child or parent of the notifier, it treats the change as an addition, and
     * otherwise asks the observers to refresh the notifier's node.
     */
    private void updateObject(Notification notification, Object notifier, Object newValue, Object oldValue)
    {
        // Changes to the View mutable flag are ignored entirely, with no dirtying and no refresh.
        if(notification.getFeature() == NotationPackage.eINSTANCE.getView_Mutable())
            return;
        if (notifier instanceof EObject)
        {
            EObject eObjectNotifier = ((EObject)notifier);
            // The notifier is passed as its own removed object, which ensures the adapter is
            // attached to it, unless it is a View, before the later steps run.
            notifyEditor( eObjectNotifier, notifier, false);
            if(isEditorRelated(eObjectNotifier))
              editorService.refreshForm( eObjectNotifier.eResource() );
            
            if( notifier instanceof Column )
            {
                int id = notification.getFeatureID(Column.class);
                // Column feature IDs 8 and 9 are compared as fixed numbers. On such a SET the
                // column's current data type receives the adapter, so later changes inside that
                // type are heard and routed through the DataType branch.
                if( (id == 8 || id == 9) && 
                    notification.getEventType() == Notification.SET )
                {
                    DataType type = ((Column)notifier).getDataType();
                    if(type != null)
                        addNewAdapter(Collections.singleton(type));
                }
                refreshColumnDecoration(notifier);
            }
            else if( notifier instanceof DataType )
            {
                // A change to a data type refreshes the decoration of the column that contains it.
                refreshColumnDecoration(containmentService.getContainer( (DataType)notifier) );
            }
            else if( ((EObject)notifier).eContainer() instanceof EAnnotation )
            {
                // Covers a change to an object stored in an annotation on a data type. The column
                // owning that data type is redecorated.
                EAnnotation eAnn = (EAnnotation)((EObject)notifier).eContainer();
                if( eAnn.eContainer() instanceof DataType )
                    refreshColumnDecoration(containmentService.getContainer( (DataType)eAnn.eContainer()) );
            }
                
        }
        if (newValue != null && newValue instanceof EObject && (notifier instanceof EObject))
        {
            EObject newEObjectValue = (EObject) newValue;
            EObject eObjectNotifier = (EObject) notifier;          
            EObject newValueContainer = containmentService.getContainer(newEObjectValue);
            EObject notifierContainer = containmentService.getContainer(eObjectNotifier);
            // Example: setting a table's primary key to a key whose container is that table gives
            // newValueContainer equal to the notifier, so the key is added as a child of the
            // table.
            if(newValueContainer != null && newValueContainer.equals(eObjectNotifier))
            {
                addNewObject(notification, notifier, newValue);
            }
            // the notifier was set as a child of the new value
            else if(notifierContainer != null && notifierContainer.equals(newEObjectValue))
            {
                // Arguments are swapped so that addNewObject always receives the container first
                // and the child second.
                addNewObject(notification, newValue, notifier);
            }
            
        }
        else if (oldValue != null && oldValue instanceof EObject)
        {           
            updateNode(notifier);
        }
        else
        {
            updateNode(notifier);
        }
    }

    /**
     * Looks up the decoration service each time, and does nothing when updates are suspended or no
     * column decoration service is registered.
     */
    private void refreshColumnDecoration(Object notifier) {
        if(!isEnableUpdateNode)
            return;
        IDecorationService decService = 
            org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager.INSTANCE.getDecorationService();
        if( decService.getColumnDecorationService() != null )
            decService.getColumnDecorationService().refreshDecoration(notifier);
    }  
    /**
     * newObject is the notifier that lost the value and notify is the removed value, so the names
     * are reversed in meaning here. The notifier is marked dirty and has the removed object's
     * bookmarks cleaned before the observers are told.
     */
    private void removeObject(Object newObject, Object notify)
    {
        if (newObject instanceof EObject)
        {
            notifyEditor((EObject)newObject,notify, true);
        }
        if (notify instanceof EObject)
        {
            EObject notifiedEObject = ((EObject)notify);
            EObject parent = containmentService.getContainer(notifiedEObject);
            // The child is removed from the explorer when its container per the containment
            // service is the notifier, or when it no longer has a container at all, which is the
            // usual state right after removal.
            if (parent != null && parent.equals(newObject)||parent==null)
            {
                removeChild((EObject)newObject,notifiedEObject);
            }           
            else if(parent != null && !parent.equals(newObject) && !SQLConstraintsPackage.eINSTANCE.getForeignKey().isSuperTypeOf(notifiedEObject.eClass()))
            {
                if (parent.getClass().isAssignableFrom(newObject.getClass()))
                    removeChild((EObject)newObject,notifiedEObject);
            }
            
            // These branches run whether or not removeChild was called, so a removed diagram
            // always reaches the observers through removeDiagram.
            if (notify instanceof Diagram)
            {               
                removeDiagram((EObject)newObject,(Diagram)notify);
            }
            else if (notifiedEObject instanceof Column)
            {
                refreshColumnDecoration(notifiedEObject);
            }
            // refresh the decoration of the columns which are members of the removed FK.
            else if (notify instanceof ForeignKey)
            {
                // Members are the columns of the key, so each is redecorated after the key
                // disappears.
                for (Iterator iter = ((ForeignKey)notify).getMembers().iterator(); iter.hasNext();)
                {
                    refreshColumnDecoration((EObject)iter.next());
                }
            }
        }
    }
    
    
    
    /**
     * Called for a newly created model file. The order is to dirty the editor and refresh the
     * file's decoration, then attach the adapter to the whole new tree, and only then show the
     * root under the file in the explorer.
     */
    void addNewModelRoot( IFile newRootFile , SQLObject newRootElement)
    {
        notifyEditor(newRootFile, newRootElement);
        addNewAdapter(Collections.singleton(newRootElement));
        addFileChild(newRootFile,newRootElement);
    }

    /**
     * newObject is the container that received the value and notify is the added value. The first
     * matching branch below decides how the value is shown in the explorer and which of its parts
     * receive the adapter.
     */
    private void addNewObject(Notification notification, Object newObject, Object notify)
    {       
       
        // Transient children of a View are ignored because they are not part of the persistent
        // model.
        if (notification.getFeature() == NotationPackage.eINSTANCE.getView_TransientChildren())
            return;
        if (newObject instanceof EObject)
        {
            notifyEditor((EObject)newObject, notify, false);
        }
        if (notify instanceof EObject)
        {
            EObject eObjectNotify = (EObject) notify;
            // An element of a root-element type that now sits inside the notifier is no longer a
            // root, so the resource listener is told.
            if( newObject != null && ResourceProjectExplorerHelper.INSTANCE.isRootElement( eObjectNotify.eClass() ) )
            {
                EObject contnr = containmentService.getContainer(eObjectNotify);
                if( newObject != null && newObject.equals(contnr) )
                    resourceListener.updateNotRoot(eObjectNotify);
            }
            // Displayable elements that pass the group check get the adapter on their whole
            // subtree. They are then added under their containment-service container, which need
            // not be newObject.
            if(containmentService.isDisplayableElement(eObjectNotify) && EMFUtilities.isGroupIDOK(eObjectNotify))
            {
                addNewAdapter(Collections.singleton(eObjectNotify));
                addChild(containmentService.getContainer(eObjectNotify),eObjectNotify);
                if( notify instanceof Column )
                {
                    refreshColumnDecoration(notify);
                }
                // refresh the decoration of the columns which are members of the added constraint.
                else if( notify instanceof ReferenceConstraint )
                {
                    for (Iterator iter = ((ReferenceConstraint)notify).getMembers().iterator(); iter.hasNext();)
                    {
                        refreshColumnDecoration(iter.next());
                    }
                }
            }
            else if (newObject instanceof SQLObject && EMFUtilities.isGroupIDOK((SQLObject)newObject) && eObjectNotify instanceof EAnnotation)
            {
                addNewAdapter(Collections.singleton(eObjectNotify));
                
                if(containmentService.isDisplayableElement(eObjectNotify))
                    addChild((SQLObject)newObject,eObjectNotify);
            }
            else if (notify instanceof Diagram)
            {
                Diagram view = (Diagram)notify;
                addDiagram((EObject)newObject,view);
                // The diagram and its styles receive the adapter only the first time. The
                // observers are told through addDiagram every time.
                if(!view.eAdapters().contains(this))
                {
                    view.eAdapters().add(this);
                    if(view.getStyles()!=null) 
                    {
                        for(Iterator iter = view.getStyles().iterator();iter.hasNext();)
                        {
                            Style style = (Style)iter.next();
                            if(!style.eAdapters().contains(this))
                                style.eAdapters().add(this);
                        }
                    }   
                }            
            }              
            else if (notify instanceof Node && NotationPackage.eINSTANCE.getDiagram().isSuperTypeOf(eObjectNotify.eContainer().eClass()) )
            {
                Node view = (Node)notify;
                // The layout constraint is cast straight to Bounds. When bounds exist, the adapter
                // goes on them instead of on the node, so position and size changes are reported
                // by the Bounds.
                Bounds bounds = (Bounds)view.getLayoutConstraint();               
                if(bounds != null)
                {
                    // No contains check is made here, unlike the other attachments.
                    bounds.eAdapters().add(this);
                }
                else
                {
                    if(!view.eAdapters().contains(this))
                        view.eAdapters().add(this);
                }
                if(view.getStyles()!=null) 
                {
                    for(Iterator iter = view.getStyles().iterator();iter.hasNext();)
                    {
                        Style style = (Style)iter.next();
                        if(!style.eAdapters().contains(this))
                            style.eAdapters().add(this);
                    }
                }
            }
            else if (notify instanceof Bounds )
            {
                // The adapter moves from the container, normally the node, to the new bounds, so
                // each node is watched through exactly one of the two.
                Bounds view = (Bounds)notify; 
                if(!view.eAdapters().contains(this))
                {
                    view.eAdapters().add(this);
                    view.eContainer().eAdapters().remove(this);
                }
                   

            }
            else if( eObjectNotify instanceof Column ) 
                refreshColumnDecoration(eObjectNotify);
            // When a view is added to a diagram, listen to its styles (and an edge's bendpoints) as well.
            else if( (eObjectNotify instanceof View) && 
                        (eObjectNotify.eContainer() instanceof Diagram)){
                final View view = (View) eObjectNotify;                
                if( view.eIsSet(NotationPackage.Literals.VIEW__STYLES)){
                    Iterator iterator =  view.getStyles().iterator();
                    while(iterator.hasNext()){
                      Style style  = (Style) iterator.next();
                        if(!style.eAdapters().contains(this))
                            style.eAdapters().add(this);
                    }
                }
                if( eObjectNotify instanceof Edge )
                {
                    Edge edge = ( Edge )eObjectNotify;
                    // An edge's contained elements, other than Views, and its bendpoints are
                    // watched as well, so that rerouting an edge produces notifications.
                    addNewAdapter( containmentService.getContainedElements( edge ) );
                    if( ( (Edge) eObjectNotify ).getBendpoints() != null )
                        ( (Edge) eObjectNotify ).getBendpoints().eAdapters().add( this );
                }
            }
        }
    }
    /**
     * For each observer, the explorer element adapted from the file is refreshed when the observer
     * supplies an IAdaptable. Otherwise the observer's model element for the root is cast to
     * IAdaptable and refreshed.
     */
    private void updateDecoration(final IFile file, final SQLObject eObj) {
      
        if(!isEnableUpdateNode) return;
        Iterator it = explorerObservers.iterator();
        while(it.hasNext())
        {  IEMFExplorerAdapter observer = (IEMFExplorerAdapter)it.next();
           Object obj = observer.getAdapter(file);
           if (obj != null && obj instanceof IAdaptable)
             serviceProvider.getDatabaseModelDecorationService().refreshDatabaseDecoration((IAdaptable) obj);
           else
             serviceProvider.getDatabaseModelDecorationService().refreshDatabaseDecoration((IAdaptable)observer.getModel(eObj));
        }        
    }

    /**
     * Forwards to every observer. Unlike addChild, it does not check isEnableUpdateNode, so
     * diagram additions still reach the explorer while the compare editor suppresses updates.
     */
    private void addDiagram(EObject object, Diagram view)
    {
        Iterator it = explorerObservers.iterator();
        while(it.hasNext())
        {
            IEMFExplorerAdapter observer = (IEMFExplorerAdapter)it.next();
            observer.addDiagram(object,view);
        }
    }
    /**
     * Also unaffected by the compare-editor suspension.
     */
    private void removeDiagram(EObject object, Diagram view)
    {
        Iterator it = explorerObservers.iterator();
        while(it.hasNext())
        {
            IEMFExplorerAdapter observer = (IEMFExplorerAdapter)it.next();
            observer.removeDiagram(object,view);
        }
        
    }

    /**
     * newObject is the parent and notify is the child to show beneath it, matching the observer's
     * argument order.
     */
    private void addChild(EObject newObject,EObject notify)
    {
        if(!isEnableUpdateNode) return;
        Iterator it = explorerObservers.iterator();
        while(it.hasNext())
        {
            IEMFExplorerAdapter observer = (IEMFExplorerAdapter)it.next();
            observer.addChild(newObject,notify);
        }
    }

    /**
     * Puts a new root element directly under its workspace file node. Like addDiagram, it runs
     * even while node updates are suspended.
     */
    private void addFileChild(IFile newObject,EObject notify)
    {
        Iterator it = explorerObservers.iterator();
        while(it.hasNext())
        {
            IEMFExplorerAdapter observer = (IEMFExplorerAdapter)it.next();
            observer.addChild(newObject,notify);
        }
    }
    
    /** Update node
     * 
     * @param notify
     */
    private void updateNode(Object notify)
    {
        
        if(!isEnableUpdateNode) return;
        Iterator it = explorerObservers.iterator();
        while(it.hasNext())
        {
            IEMFExplorerAdapter observer = (IEMFExplorerAdapter)it.next();                     
            observer.updateNode(notify);            
        }   
    }

    /**
     * Mirrors addChild, with the parent first and the removed child second.
     */
    private void removeChild(EObject newObject, EObject notify)
    {
        if(!isEnableUpdateNode) return;
        Iterator it = explorerObservers.iterator();
        while(it.hasNext())
        {
            IEMFExplorerAdapter observer = (IEMFExplorerAdapter)it.next();
            observer.removeChild(newObject, notify);
        }   
    }

   
    /**
     * deletes all the existing bookmarks on the eObject.
     * @param notify
     */
    private void cleanUpBookmarks(EObject mainObject, EObject notify)
    {
        Resource res = mainObject.eResource();
        if( res != null ){
            IResource resource = ResourcesPlugin
            .getWorkspace()
            .getRoot()
            .findMember(new
            Path(EMFUtilities.getResourcePath(res)));
            
            IMarker[] markers = null;
            markers = BookmarkProvider.getBookmarks(notify, resource);
            for (int i = 0; i < markers.length; i++)
            {
                try
                {
                    markers[i].delete();
                }
                catch (CoreException ce)
                {
                    ce.printStackTrace();
                }
            }
        }
    }   

    /**
     * Set the Notification status for the compare editor.
     * Enabling it updates the remembered root node in the model explorer and resumes node updates;
     * disabling it suspends node updates.
     *
     */
    public void setNotificationEnabledForCompareEditor(
        boolean notificationEnabledForCompareEditor) {
        this.notificationEnabledForCompareEditor = notificationEnabledForCompareEditor;
        
        if( notificationEnabledForCompareEditor ){
            try{
                if( rootObject !=null){                    
                    Display.getDefault().syncExec(new Runnable(){
                        public void run(){
                            List observers = getExplorerObserver();
                            for (Object object: observers) {
                                if(object instanceof IEMFExplorerAdapter){
                                    ( (IEMFExplorerAdapter) object ).updateNode( rootObject );
                                }
                            }
                        }
                    });
                }             
            }finally{
                isEnableUpdateNode = true;
                rootObject = null;
                }
        }
        else{
            isEnableUpdateNode = false;
        }
    }
    
    
    /**
     * Return if the notification is enabled for the compare editor.
     * 
     */
    public boolean isNotificationEnabledForCompareEditor(){
       return notificationEnabledForCompareEditor;
    }

   
}
