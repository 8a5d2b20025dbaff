/*
 * Edits one SQL model object held in a DboPropertyEditorInput and tracks unsaved edits through a
 * resource-set listener on the shared editing domain. The listener is registered in the
 * constructor and removed in dispose. It marks the editor dirty on matching notifications, but
 * setDirty keeps the editor dirty only while the object's change recorder holds changes. Saving
 * shows a dialog whose option either commits through the property section or opens the DDL
 * section's SQL editor. When a session closes uncommitted, dispose undoes it from the recorder's
 * change description with notifications muted, then cleanup clears the recorder, deletes
 * non-catalog objects and refreshes the affected catalog containers.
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
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EClass;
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
import org.eclipse.jface.dialogs.Dialog;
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
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * Editor for a database object.
 */
public class DBEditor extends AbstractEditor {

	/**
	 * Shared containment lookup that cleanup uses to find the selected object's container and
	 * containment feature.
	 */
	private static final ContainmentService containmentService;

	static {
		containmentService = RDBCorePlugin.getDefault()
				.getContainmentService();
	}
	
	// changed flag
	private boolean isDirty;
	private DBEditorPage editorPage;
	private ISelectionChangedListener relatedObjectChangeListener;
	
	// flag to indicate if the database object is committed to database
	private boolean isCommitedToDatabase;
	/**
	 * While true, the resource-set listener returns at once. dispose sets it around undo so that
	 * reverting the model does not mark the editor dirty again.
	 */
	private boolean isIgnoreResourceSetChangeEvent;
	
	/**
	 * Set by undo from the ended recording. isCreated, isDeleted, getDeletedObjects,
	 * getChangedDataObjectsGen and getOldValues all read it, so undo must assign it before any of
	 * them is called.
	 */
	private ChangeDescription changeDescription;
	
	/**
	 * The same input as getEditorInput, kept typed by init. cleanupChangeRecorder reads its
	 * privilege flag.
	 */
	private DboPropertyEditorInput editorInput;

	/**
	 * constructor
	 */
	public DBEditor() {
		// Instance field initializers run before this body, so listener (and the static filter it
		// uses) is already built when it is registered here.
		DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(
				listener);
	}

	private boolean hasChanges() {
		boolean result = false;
		
		Object tobj = ((DboPropertyEditorInput)this.getEditorInput())
				.getSelectedObj();
		// The object counts as changed when its change recorder reports a non-empty change set.
		result = !ChangeUtilities.isChangesEmpty((SQLObject)tobj);

		return result;

	}
	
	private void setDirty(boolean dirty) {
		// A dirty request takes effect only if the recorder really holds changes, so a
		// notification that left the object unchanged keeps the editor clean. Becoming dirty also
		// clears the committed flag, so dispose will undo again after a later commit.
		if (dirty && hasChanges()) {
			isDirty = true;
			isCommitedToDatabase = false;
		} else {
			isDirty = false;
		}
		// Fired on every call, even when the flag did not change, so the workbench always rereads
		// isDirty.
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.ISaveablePart#isDirty()
	 */
	public boolean isDirty() {
		return isDirty;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.schema.manager.server.extensions.editor.AbstractEditor#createFormPage(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected AbstractFormPage createFormPage(Composite parent) {
		editorPage = new DBEditorPage(this, parent);
		// The provider's constructor stores it as the editor's related-object listener, and
		// DBEditorPage hands that listener to RelatedSection so tree selections reach the site's
		// selection listeners.
		this.getSite().setSelectionProvider(
				new ImpactedObjectSelectionProvider(this));
		return editorPage;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.schema.manager.server.extensions.editor.AbstractEditor#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		// Starts clean. setDirty(false) takes the else branch, so hasChanges is not consulted
		// here.
		setDirty(false);
		this.editorInput = (DboPropertyEditorInput)input;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.schema.manager.server.extensions.editor.AbstractEditor#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
		
		// Any session that is not marked committed is rolled back, including one made dirty again
		// after a commit.
		if(!isCommitedToDatabase) {
			// perform an undo if not committed to database
			setIgnoreResourceSetChangeEvent(true);
			// Muting the listener while undo rewrites the model keeps the revert from re-marking
			// the editor dirty through resourceSetChanged.
			undo();
			setIgnoreResourceSetChangeEvent(false);
			setDirty(false);
		}
		
		// cleanup comes after undo because undo ends the recording and reads the change
		// description from the recorder that cleanup clears.
		DataToolsPlugin.getDefault().getEditingDomain().removeResourceSetListener(
				listener);
		
		//Do cleanup of the change recorder. This should happen after perform undo
		cleanup();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.schema.manager.server.extensions.editor.AbstractEditor#cleanup()
	 */
	@Override
	public void cleanup() {
		
		//do clean up for the selected object
		SQLObject selectedObject = (SQLObject)cleanupChangeRecorder();
		
		// Objects that are not catalog objects are removed here. Their container and containment
		// feature are read before the delete runs so that both still reflect the object's place in
		// the model, and the object is then removed from that container through CommitAPI.
		if(!(selectedObject instanceof ICatalogObject)){
			SQLObject container = (SQLObject) containmentService
					.getContainer(selectedObject);
			EStructuralFeature feature = containmentService
					.getContainmentFeature(selectedObject);

			DeleteCommand deleteCommand = new DeleteCommand("Delete", selectedObject);

			DataToolsPlugin.getDefault().getCommandManager()
					.execute(deleteCommand, false);
			
			new CommitAPI().removeTempObjectFromContainer(container, selectedObject, feature);
			//Also refresh the container here if we create the fake catalog object
			if(container instanceof ICatalogObject) {
				((ICatalogObject)container).refresh();
			}
		}
		
		//If not committed, refresh the containers of all objects impacted by the selected object
		if(selectedObject instanceof IDatabaseObject && !isCommitedToDatabase){
			// Only uncommitted sessions do this. The container of every object the impact provider
			// reports is reloaded.
			refreshImpactedObjects((IDatabaseObject)selectedObject);
		}
	}
	
	/**
	 * Given a database object, refresh all its impacted containers
	 * 
	 * @param object
	 *            : the database object
	 */
	private void refreshImpactedObjects(IDatabaseObject object) {
		DatabaseImpactProvider impactProvider = DataToolsPlugin.getDefault()
				.getDatabaseImpactProvider();
		ContainmentService service = DataToolsPlugin.getDefault()
				.getContainmentService();
		ICatalogObject[] catalogObjects = impactProvider.getImpacted(object);
		// An impacted object is used only if it is an SQLObject, and its container is refreshed
		// only when that container is a catalog object. All other entries are skipped.
		for (int i = 0; i < catalogObjects.length; i++) {
			if (catalogObjects[i] instanceof SQLObject) {
				EObject container = service
						.getContainer((SQLObject) catalogObjects[i]);
				if (container != null && container instanceof ICatalogObject) {
					((ICatalogObject) container).refresh();
				}
			}
		}
	}

	/**
	 * Clears the recorded changes of the selected object.
	 * 
	 * @return the selected object
	 */
	private Object cleanupChangeRecorder() {
		Object obj = ((DboPropertyEditorInput)getEditorInput()).getSelectedObj();
		
		// Inputs that manage privileges use the privilege-specific clear. Either way the object is
		// returned so cleanup can act on it.
		if(this.editorInput.isManageDBPrivilege()){
			ChangeUtilities.clearForPrivilegesOnDB((EObject) obj, false);
		}else{
			ChangeUtilities.clear((EObject) obj, false);
		}
		return obj;
	}

	public ISelectionChangedListener getRelatedObjectPropertyListener() {
		return this.relatedObjectChangeListener;
	}

	public void setRelatedObjectPropertyListener(ISelectionChangedListener listener) {
		this.relatedObjectChangeListener = listener;
	}

	/**
	 * Selection provider that forwards the selection of the related objects tree.
	 * 
	 */
	class ImpactedObjectSelectionProvider implements ISelectionProvider,
			ISelectionChangedListener {

		/**
		 * Listeners added through the workbench site. setSelection copies them to an array first,
		 * so a listener may add or remove itself during notification without disturbing the loop.
		 */
		List listeners = new ArrayList();
		/**
		 * Holds the last selection forwarded. getSelection does not read it.
		 */
		ISelection theSelection = null;

		public ImpactedObjectSelectionProvider(DBEditor editor) {
			editor.setRelatedObjectPropertyListener(this);
		}

		public void addSelectionChangedListener(ISelectionChangedListener listener) {
			listeners.add(listener);
		}

		/**
		 * Reads the tree directly instead of theSelection. It returns an empty selection when
		 * nothing is selected, and assumes the viewer's selection is a TreeSelection.
		 */
		public ISelection getSelection() {
			ISelection sel = DBEditor.this.editorPage
					.getRelatedSection().getRelatedObjectsTreeViewer().getSelection();
			Object selObj = ((TreeSelection) sel).getFirstElement();
			if(selObj!=null){
				return new StructuredSelection(selObj);
			}
			return StructuredSelection.EMPTY;
		}

		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			if (listeners != null) {
				listeners.remove(listener);
			}
		}

		public void setSelection(ISelection selection) {
			this.theSelection = selection;
			final SelectionChangedEvent e = new SelectionChangedEvent(this,
					selection);
			Object[] listenersArray = listeners.toArray();
			for (int i = 0; i < listenersArray.length; i++) {
				final ISelectionChangedListener l = (ISelectionChangedListener) listenersArray[i];
				// Each listener runs inside SafeRunner, so an exception from one is handled there
				// and the rest are still notified.
				SafeRunner.run(new SafeRunnable() {
					public void run() {
						l.selectionChanged(e);
					}
				});
			}
		}

		public void selectionChanged(SelectionChangedEvent evt) {
			// Acting as a listener itself, it re-broadcasts each selection it receives to its own
			// listeners.
			this.setSelection(evt.getSelection());
		}
	}

	/**
	 * Reacts to every notification that passes filter anywhere in the shared editing domain, not
	 * just to changes of this editor's object. hasChanges, through setDirty, then decides whether
	 * the editor really becomes dirty.
	 */
	private ResourceSetListener listener = new ResourceSetListenerImpl(filter) {
		public void resourceSetChanged(ResourceSetChangeEvent event) {
			if(DBEditor.this.isIgnoreResourceSetChangeEvent()){
				return;
			}
			// Display.getCurrent is non-null only on a UI thread, so events raised on any other
			// thread leave the editor state untouched.
			Display display = Display.getCurrent();
			if (display != null) {
				display.syncExec(new Runnable() {
					public void run() {
						setDirty(true);
						// Refreshes action enablement in the property and DDL sections after each
						// accepted change.
						editorPage.propertySection.enableActions();
						editorPage.ddlSection.enableActions();
					}
				});
			}
		}
	};

	/**
	 * Accepts a notification that matches the given resource feature or any of the listed set,
	 * add, remove, move or unset event types.
	 */
	private static NotificationFilter filter = NotificationFilter
			.createFeatureFilter(EcorePackage.eINSTANCE.getEResource(),
					2)
			.or(NotificationFilter.createEventTypeFilter(
					Notification.SET))
			.or(NotificationFilter.createEventTypeFilter(
					Notification.ADD))
			.or(NotificationFilter.createEventTypeFilter(
					Notification.REMOVE))
			.or(NotificationFilter.createEventTypeFilter(
					Notification.ADD_MANY))
			.or(NotificationFilter.createEventTypeFilter(
					Notification.REMOVE_MANY))
			.or(NotificationFilter.createEventTypeFilter(
					Notification.MOVE))
			.or(NotificationFilter.createEventTypeFilter(
					Notification.UNSET));
	
	/**
	 * The option chosen in the save dialog. save reads it right after saveDbObj assigns it.
	 */
	private int m_saveOption;

    /**
     * Saves the edited database object.
     */
    
    public void doSave(IProgressMonitor monitor) {
    	
    	// The monitor is not used. All the work happens in the dialog and in the chosen section.
    	saveDbObj();
    	
    }
	
    /**
     * save the DatabaseObject
     */
    private void saveDbObj() 
    {
    	SQLObject selectedObject = (SQLObject) ((DboPropertyEditorInput)getEditorInput()).getSelectedObj();
    	DBEditorSaveDialog dialog = new DBEditorSaveDialog(selectedObject);
    	// create builds the shell first, so its title and header text can be set before open.
    	dialog.create();
    	dialog.getShell().setText(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_TITLE);
    	dialog.setTitle(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_HEADER_TITLE);
    	dialog.setMessage(SchemaManagerMessages.DB_EDITOR_SAVE_DIALOG_HEADER_TEXT);
    	dialog.open();
    	
    	// If the dialog is cancelled or there is no selected object, the option and dirty state
    	// stay as they were.
    	if (dialog.getReturnCode() == Dialog.OK && selectedObject != null)
    	{
    		m_saveOption = dialog.getSaveOptionResult();
    		save(selectedObject);
    	}        	
    }

	private void save(SQLObject selectedObject) {
		// Option 0 commits through the property section and marks the session committed, so
		// dispose skips undo. Option 1 only opens the DDL section's SQL editor and leaves the
		// editor dirty and uncommitted. Any other value does nothing.
		if (m_saveOption == 0) {
			runDDL(selectedObject);
			setDirty(false);
			isCommitedToDatabase = true;
		}
		else
			if (m_saveOption == 1) 
				openSqlEditor(selectedObject);
	}

	private void runDDL(SQLObject selectedObject) {
		editorPage.propertySection.callCommitAPI();
	}

	private void openSqlEditor(SQLObject selectedObject) {
		editorPage.ddlSection.openSqlEditor();
	}

	protected DataToolsChangeRecorder getChangeRecorder() {
		SQLObject selectedObj = (SQLObject)((DboPropertyEditorInput)this.getEditorInput())
				.getSelectedObj();
		// The recorder is looked up from the selected object on each call and may be null, which
		// both callers below check for.
		return ChangeUtilities.getChangeRecorder(selectedObj);

	}

	protected ChangeDescription getChangeDescription() {
		DataToolsChangeRecorder changeRecorder = getChangeRecorder();
		if (changeRecorder == null)
			return null;
		final ChangeDescription s = (ChangeDescription) changeRecorder
				.getDataToolsChangeDescription();
		return s;
	}
	
	protected ChangeDescription getChangeDescriptionEndRecording() {
		DataToolsChangeRecorder changeRecorder = getChangeRecorder();
		if (changeRecorder == null)
			return null;
		// Ends recording and returns the captured changes. undo calls this as its first step, so
		// the revert it performs afterwards is not recorded.
		final ChangeDescription s = (ChangeDescription) changeRecorder
				.endRecording();
		return s;
	}

	protected boolean isCreated(EObject element) {
		// In an EMF ChangeDescription, objectsToDetach holds objects added since recording began,
		// so membership means the object was created.
		return changeDescription.getObjectsToDetach().contains(element);
	}

	protected boolean isDeleted(EObject element) { 
		Set deletedObjects = new HashSet();
		// objectsToAttach holds removed objects. The removed objects and their whole content trees
		// are collected, so a child of a deleted object also counts as deleted.
		for (Iterator i = EcoreUtil.getAllContents(changeDescription
				.getObjectsToAttach()); i.hasNext();)
			deletedObjects.add(i.next());
		if (deletedObjects != null && deletedObjects.contains(element)) {
			return true;
		}

		return false;
	}

	protected Set getDeletedObjects() {
		Set deletedObjects = new HashSet();
		for (Iterator i = EcoreUtil.getAllContents(changeDescription
				.getObjectsToAttach()); i.hasNext();)
			deletedObjects.add(i.next());
		return deletedObjects;
	}

	protected EList getChangedDataObjectsGen() {
		// The union of deleted, created and modified objects. UniqueEList.FastCompare drops
		// duplicates by identity, so an object that was both created and then changed appears
		// once.
		EList result = new UniqueEList.FastCompare(getDeletedObjects());
		result.addAll(changeDescription.getObjectsToDetach());
		for (Iterator i = changeDescription.getObjectChanges().iterator(); i
				.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			result.add(entry.getKey());
		}
		return result;
	}

	protected List getOldValues(EObject dataObject) {
		// Looks up the FeatureChange list recorded for the object. When none is recorded, an empty
		// list is returned instead of null.
		List settings = (List) changeDescription.getObjectChanges().get(
				dataObject);
		if (settings != null) {
			for (int i = 0; i < settings.size(); i++) {
				FeatureChange change = (FeatureChange) settings.get(i);
				EStructuralFeature feature = change.getFeature();
				if (FeatureMapUtil.isFeatureMap(feature)) {
					final List values = (List) change.getValue();
					new DelegatingFeatureMap((InternalEObject) dataObject,
							feature) {
						private static final long serialVersionUID = 1L;
						protected final List theList;
						{
							theList = values;
						}

						protected List delegateList() {
							return theList;
						}
					};
				}
			}
			return settings;
		} else {
			settings = Collections.EMPTY_LIST;
		}
		return settings;
	}

	/**
	 * Based on perform the undo of the data model.
	 * 
	 */
	final protected void undo() {
		// Collects change records for every changed object, then applies them through the command
		// manager's runCommand.
		List undoStack = new LinkedList();
		// If the object has no recorder, undo does nothing.
		changeDescription = getChangeDescriptionEndRecording();
		if (changeDescription == null)
			return;
		for (Iterator it = getChangedDataObjectsGen().iterator(); it.hasNext();) {
			Object changedObject = it.next();
			if (!(changedObject instanceof EObject))
				continue;
			EObject changed = (EObject) changedObject;
			List oldValues = getOldValues(changed);
			if (oldValues == null)
				continue;
			// A privilege or role authorization with no recorded feature changes is reverted by
			// unsetting its links instead. For example, a new privilege gets its action objects
			// unset, plus either its object or its grantee.
			if (oldValues.isEmpty()) {
				if (d_PRIVILEGE.isSuperTypeOf(changed.eClass())) {
					undoStack
							.addAll(getPrivilegeCreateUndoChangeRecords(changed));
					continue;
				} else if (d_ROLEAUTHORIZATION.isSuperTypeOf(changed.eClass())) {
					undoStack
							.addAll(getRoleAuthorizationCreateUndoChangeRecords(changed));
					continue;
				}
			}
			for (Iterator vi = oldValues.iterator(); vi.hasNext();) {
				FeatureChange changeSetting = (FeatureChange) vi.next();
				EStructuralFeature f = changeSetting.getFeature();
				changeSetting.getValue();

				// first change record.
				ChangeRecord c1 = new ChangeRecord();
				// This record restores the feature to its recorded old value. For an unsettable
				// feature whose old state was unset, it records an unset instead.
				c1.element = changed;
				c1.feature = f;
				c1.isSet = true;
				if (f.isUnsettable())
					c1.isSet = changeSetting.isSet();
				if (c1.isSet) {
					c1.value = changeSetting.getValue();
					// Collection values are copied, so later edits to the source list cannot alter
					// the stored value.
					if (c1.value instanceof Collection) {
						List l = new LinkedList();
						l.addAll((Collection) c1.value);
						c1.value = l;
					}
				} else {
					c1.value = null;
				}
				undoStack.add(c1);

				// second change record.
				ChangeRecord c2 = new ChangeRecord();
				c2.element = changed;
				c2.feature = f;
				c2.isSet = true;
				if (f.isUnsettable())
					c2.isSet = changed.eIsSet(f);
				if (c2.isSet) {
					c2.value = changed.eGet(f);
					if (c2.value instanceof Collection) {
						List l = new LinkedList();
						l.addAll((Collection) c2.value);
						c2.value = l;
					}
				}
			}
		}
		final List undoStack_f = undoStack;
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {
					public void run() {
						executeChangeRecords(undoStack_f);
					}
				});
	}

	protected Collection getPrivilegeCreateUndoChangeRecords(EObject changed) {
		List changeRecords = new ArrayList();

		ChangeRecord r = null;
		// remove the actionobjects
		r = new ChangeRecord();
		r.element = changed;
		r.feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_ActionObjects();
		r.isSet = false;
		changeRecords.add(r);

		SQLObject selectedObj = (SQLObject) ((DboPropertyEditorInput)getEditorInput())
				.getSelectedObj();
		// When the edited object is an authorization identifier, the privilege's object link is
		// unset. Otherwise its grantee is unset.
		if (d_AUTHID.isSuperTypeOf(selectedObj.eClass())) {
			// remove the object
			r = new ChangeRecord();
			r.element = changed;
			r.feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_Object();
			r.isSet = false;
			changeRecords.add(r);
		} else {
			// remove the grantee
			r = new ChangeRecord();
			r.element = changed;
			r.feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_Grantee();
			r.isSet = false;
			changeRecords.add(r);
		}

		return changeRecords;
	}

	protected Collection getRoleAuthorizationCreateUndoChangeRecords(
			EObject changed) {
		List changeRecords = new ArrayList();

		ChangeRecord r = null;
		// remove the grantee
		r = new ChangeRecord();
		r.element = changed;
		// A role authorization is reverted by unsetting both its grantee and its role.
		r.feature = SQLAccessControlPackage.eINSTANCE.getRoleAuthorization_Grantee();
		r.isSet = false;
		changeRecords.add(r);

		// remove the role
		r = new ChangeRecord();
		r.element = changed;
		r.feature = SQLAccessControlPackage.eINSTANCE.getRoleAuthorization_Role();
		r.isSet = false;
		changeRecords.add(r);

		return changeRecords;
	}

	private void executeChangeRecords(Collection changeRecords) {
		for (Iterator it = changeRecords.iterator(); it.hasNext();) {
			ChangeRecord r = (ChangeRecord) it.next();

			// Delivery is switched off while each record is applied, then restored to the
			// element's earlier setting, so applying the records emits no notifications.
			boolean deliver = r.element.eDeliver();
			r.element.eSetDeliver(false);
			if (r.isSet) {
				// A many-valued feature is replaced by clearing the live list and adding the saved
				// copy. A single value uses eSet, and a record with isSet false calls eUnset.
				if (r.feature.isMany()) {
					Collection c = (Collection) r.element.eGet(r.feature);
					c.clear();
					c.addAll((Collection) r.value);
				} else {
					r.element.eSet(r.feature, r.value);
				}
			} else {
				r.element.eUnset(r.feature);
			}
			r.element.eSetDeliver(deliver);
		}
	}

	/**
	 * One step of the revert: set element's feature to value, or unset the feature when isSet is
	 * false.
	 */
	private static class ChangeRecord {
		public EObject element;
		public EStructuralFeature feature;
		public Object value;
		public boolean isSet; // true if isSet; false if unSet.
	}

	/**
	 * EClass constants for the type checks in undo and getPrivilegeCreateUndoChangeRecords.
	 * isSuperTypeOf also matches subclasses.
	 */
	static private final EClass d_PRIVILEGE = SQLAccessControlPackage.eINSTANCE
			.getPrivilege();

	static private final EClass d_ROLEAUTHORIZATION = SQLAccessControlPackage.eINSTANCE
			.getRoleAuthorization();

	static private final EClass d_AUTHID = SQLAccessControlPackage.eINSTANCE
			.getAuthorizationIdentifier();

	/**
	 * @return the isIgnoreResourceSetChangeEvent
	 */
	public boolean isIgnoreResourceSetChangeEvent() {
		// When true, resourceSetChanged ignores events. dispose turns this on only for the
		// duration of undo.
		return isIgnoreResourceSetChangeEvent;
	}

	/**
	 * @param isIgnoreResourceSetChangeEvent the isIgnoreResourceSetChangeEvent to set
	 */
	public void setIgnoreResourceSetChangeEvent(boolean isIgnoreResourceSetChangeEvent) {
		this.isIgnoreResourceSetChangeEvent = isIgnoreResourceSetChangeEvent;
	}

}
