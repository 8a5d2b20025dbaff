package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.internal.editor.dialogs.TaskAssistantSaveDialog;
import com.ibm.datatools.adm.ui.internal.editor.properties.PropertySheetPage;
import com.ibm.datatools.adm.ui.internal.i18n.IAManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;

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
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyList;
import org.eclipse.ui.views.properties.tabbed.ITabItem;

/**
 * 
 * The TaskAssitant class is the base class for the adm editor. TaskAssistant
 * class is extended by the specific Utility editors to customize the editor
 * layout, content The TaskAssistant class extends the AbstractEditor base class.
 */

@SuppressWarnings("restriction")
public abstract class TaskAssistant extends AbstractEditor {

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 0000-000 \u00a9 Copyright Example Vendor Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	}
	
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	protected TaskAssistantPage taPage;

	protected boolean isDirty;
	protected ISelectionChangedListener relatedObjectChangeListener;

	protected int m_saveOption; // 0 runs the DDL, 1 opens the SQL editor

	protected boolean isCommitedToDatabase;
	
	
	/**
	 *  isIgnoreResourceSetChangeEven indicate the initial event should be ignored.
	 */
	protected boolean isIgnoreResourceSetChangeEvent;
	
	// Change description used by the undo operation.
	protected ChangeDescription changeDescription;
	
	protected TabbedPropertyList tabs;
    private ITabItem[] tabList;

    /**
     * @return Returns the tabList.
     */
    public ITabItem[] getTabList() {
        return tabList;
    }

	/**
	 * Get the tabs.
	 * 
	 * @return The tabs.
	 */
	public TabbedPropertyList getTabs() {
		return tabs;
	}

	/**
	 * Set the tabs.
	 * 
	 * @param tabs
	 *            The tabs to set.
	 */
	public void setTabs(TabbedPropertyList tabs) {
		// Walks list elements from index 0 until getElementAt returns null and keeps a snapshot of
		// their tab items in getTabList; later changes to the list are not reflected.
		this.tabs = tabs;
		TabbedPropertyList.ListElement listitem = null;
		int i = 0;
		ArrayList<ITabItem> tabItemList = new ArrayList<ITabItem>();
		while ((listitem = (TabbedPropertyList.ListElement) tabs
				.getElementAt(i)) != null) {
			tabItemList.add(listitem.getTabItem());
			i++;
		}
		tabList = (ITabItem[]) tabItemList.toArray(new ITabItem[tabItemList.size()]);
	}


	/**
	 * Lets through notifications for the resource feature with ID 2, and every add, remove, set,
	 * unset or move event.
	 */
	protected NotificationFilter filter = NotificationFilter
			.createFeatureFilter(EcorePackage.eINSTANCE.getEResource(),
					2).or(
					NotificationFilter.createEventTypeFilter(Notification.ADD))
			.or(NotificationFilter
					.createEventTypeFilter(Notification.ADD_MANY))
			.or(NotificationFilter.createEventTypeFilter(Notification.REMOVE))
			.or(NotificationFilter
					.createEventTypeFilter(Notification.REMOVE_MANY))
			.or(NotificationFilter
					.createEventTypeFilter(Notification.SET))
			.or(NotificationFilter.createEventTypeFilter(Notification.UNSET))
			.or(NotificationFilter.createEventTypeFilter(Notification.MOVE));
	private PropertySheetPage propertySheetPage;

	/**
	 * Gets the property sheet page.
	 * 
	 * @return the propertySheetPage
	 */
	public PropertySheetPage getPropertySheetPage() {
		return propertySheetPage;
	}

	public String getContributorId() {
		return com.ibm.datatools.core.ui.properties.PropertySheetPage.CONTRIBUTOR_ID;
	}

	public TaskAssistant() {
		super();
	}

	/**
	 * Determines whether the task assistant has changes.
	 * 
	 * @return boolean true if there are changes to the object
	 */
	protected boolean hasChanges() {
		TaskAssistantInput tasInput = (TaskAssistantInput) getEditorInput();
		EObject selectedObj = (EObject) tasInput.getSelectedObj();
		return !ChangeUtilities.isChangesEmpty(selectedObj);
	}

	/**
	 * Evaluates to true if the Task Assistant is dirty.
	 * 
	 * @return boolean true if the Task Assistant has changes that needs to be
	 *         saved.
	 */
	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * A setter to set a flag to indicate whether a new Task Assistant is dirty.
	 * 
	 * @param dirty a flag to indicate whether a new Task Assistant is
	 *                dirty.
	 */
	protected void setDirty(boolean dirty) {
		// The editor only becomes dirty when the selected object really holds recorded changes, so
		// a dirty request with nothing changed clears the flag. Becoming dirty also marks the work
		// as not committed.
		if (dirty && hasChanges()) {
			isDirty = true;
			isCommitedToDatabase = false;
		} else {
			isDirty = false;
		}
		firePropertyChange(IWorkbenchPartConstants.PROP_DIRTY);
	}


	/**
	 * Creates the form page and fills it with the editor input.
	 * 
	 * @param parent
	 *            the parent composite
	 */
	@Override
	protected void createForm(Composite parent) {
		form = createFormPage(parent);
		form.createFormContent(getEditorInput());
		taPage.setGeneralText(getGeneralDesc());

	}

	protected abstract String getGeneralDesc();

	@Override
	protected AbstractFormPage createFormPage(Composite parent) {
		// Every task assistant page starts with the backup title.
		String title = IAManager.DB_BACKUP_TITLE;

		taPage = new TaskAssistantPage(this, parent, title);
		// Installs the selection provider, which also registers itself as this editor's
		// related-object listener.
		this.getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}

	/**
	 * The init method initializes the Task Assistant for a specified
	 * EditorSite and registers it with a Task Assistant input.
	 * 
	 * @throws PartInitException 
	 *  
	 */
	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		super.init(site, input);
		if (input instanceof TaskAssistantInput) {
			((TaskAssistantInput) input).setTa(this);
		}
		// A freshly opened editor always starts clean.
		setDirty(false);
	}

	/**
	 * Disposes the Task Assistant
	 * 
	 */
	public void dispose() {
		super.dispose();
		// Cleanup runs after the superclass has been disposed.
		cleanup();
	}

	/**
	 * Performs cleanup necessary on the task assistant
	 * 
	 */
	public void cleanup() {
	}

	/**
	 * The cleanupChangeRecorder method wraps the actions required to clean up the change recorder    
	 *  
	 */
	protected Object cleanupChangeRecorder() {
		Object selectedObject = ((TaskAssistantInput) this.getEditorInput())
				.getSelectedObj();
		// Clears the recorded changes on the selected object and returns that object.
		ChangeUtilities.clear((EObject)selectedObject, false);
		return selectedObject;
	}


	public ISelectionChangedListener getRelatedObjectPropertyListener() {
		return relatedObjectChangeListener;
	}

	public void setRelatedObjectPropertyListener(
			ISelectionChangedListener listener) {
		relatedObjectChangeListener = listener;
	}

	/**
	 * Inner class that supports selection events.
	 */

	protected class ImpactedObjectSelectionProvider implements ISelectionProvider, ISelectionChangedListener {

	    
		private final List<ISelectionChangedListener> listeners = new ArrayList<ISelectionChangedListener>();


		public ImpactedObjectSelectionProvider(final TaskAssistant ta) {
			super();
			ta.setRelatedObjectPropertyListener(this);
		}

		public void addSelectionChangedListener(final ISelectionChangedListener selListener) {
			listeners.add(selListener);
		}

		public ISelection getSelection() {
			return StructuredSelection.EMPTY;
		}

		public void removeSelectionChangedListener(final ISelectionChangedListener selListener) {
			if (listeners != null)
				listeners.remove(selListener);
		}

		public void setSelection(final ISelection selection) {

			SelectionChangedEvent e = new SelectionChangedEvent(this, selection);
			// Copies the listeners first, so a listener that adds or removes listeners during
			// notification cannot disturb the loop.
			ISelectionChangedListener[] listenersArray = listeners
					.toArray(new ISelectionChangedListener[listeners.size()]);

			ISelectionChangedListener[] arrayOfListeners = listenersArray;

			for (ISelectionChangedListener selListener : arrayOfListeners) {
				final ISelectionChangedListener selListener1 = selListener;
				// Each listener runs under SafeRunner, so one that throws does not stop the rest
				// from being notified.
				SafeRunner.run(new SafeRunnable() {
					public void run() {
						selListener1.selectionChanged(e);
					}
				});
			}
		}

		public void selectionChanged(SelectionChangedEvent evt) {
			setSelection(evt.getSelection());
		}

	}

	/**
	 * Performs a save on the Task Assistant Editor by saving the database
	 * object.
	 * 
	 */
	public void doSave(IProgressMonitor monitor) {
		saveDbObj();
	}

	/**
	 * The saveDbObj method is responsible for saving the database representation
	 * 
	 */
	protected void saveDbObj() {
		TaskAssistantInput tasInput = (TaskAssistantInput) this
				.getEditorInput();
		EObject selectedObject = (EObject) tasInput.getSelectedObj();
		TaskAssistantSaveDialog dialog = new TaskAssistantSaveDialog();
		dialog.create();
		dialog.getShell().setText(IAManager.DB_EDITOR_SAVE_DIALOG_TITLE);
		dialog.setTitle(IAManager.DB_EDITOR_SAVE_DIALOG_HEADER_TITLE);
		dialog.setMessage(IAManager.DB_EDITOR_SAVE_DIALOG_HEADER_TEXT);
		dialog.open();
		// Nothing is saved when the dialog is cancelled or there is no selected object.
		if (dialog.getReturnCode() == IDialogConstants.OK_ID) {
			if (selectedObject != null) {
				m_saveOption = dialog.getSaveOptionResult();
				save(selectedObject);
			}
		}
	}

	/**
	 * The save method is responible for applying the selected save option
	 * 
     * @param selectedObject
	 * 
	 */
	protected void save(EObject selectedObject) {
		// Option 0 runs the change against the database and then clears the dirty flag; option 1
		// only opens the generated SQL and leaves the editor dirty.
		if (m_saveOption == 0) {
			runDDL(selectedObject);
			setDirty(false);
			isCommitedToDatabase = true;

		} else if (m_saveOption == 1) {
			openSqlEditor(selectedObject);
		}
		// if cancel, take no action
	}

	/**
	 * The runDDL method is responsible for running the database change command
	 * 
     * @param selectedObject
	 * 
	 */
	protected void runDDL(EObject selectedObject) {
		taPage.propertySection.callCommitAPI();
	}

	/**
	 * Opens the SQL editor for the current database change
	 * 
     * @param selectedObject
	 * 
	 */
	protected void openSqlEditor(EObject selectedObject) {
		taPage.ddlSection.openSqlEditor();
	}


	/**
	 * returns the Change Description
	 * @return
	 */
	protected ChangeDescription getChangeDescription() {
		return null;
	}

	/**
	 * Determines whether the element was created in the recorded changes.
	 * 
     * @param element
     * @return
     */
    protected boolean isCreated(EObject element) {
		// Objects the change description would detach are the ones created while recording.
		return changeDescription.getObjectsToDetach().contains(element);
	}

	/**
	 * @param element
	 * @return
	 */
	protected boolean isDeleted(EObject element) {
		// Deleted objects, including their contents, are what the change description would
		// reattach.
		Iterator allContents = EcoreUtil.getAllContents(changeDescription
				.getObjectsToAttach());
		while (allContents.hasNext()) {
			Object obj = allContents.next();
			if (obj.equals(element))
				return true;
		}
		return false;
	}

	protected Set getDeletedObjects() {
		Set deletedObjects = new HashSet();
		Iterator allContents = EcoreUtil.getAllContents(changeDescription
				.getObjectsToAttach());
		while (allContents.hasNext()) {
			deletedObjects.add(allContents.next());
		}
		return deletedObjects;
	}

	protected EList getChangedDataObjectsGen() {
		// FastCompare makes the list unique by identity, so an object that was deleted, created
		// and changed appears only once.
		EList result = new UniqueEList.FastCompare(getDeletedObjects());
		result.addAll(changeDescription.getObjectsToDetach());

		for (Iterator i = changeDescription.getObjectChanges().iterator(); i
				.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			result.add(entry.getKey());
		}
		return result;
	}

	/**
	 * Returns the recorded feature changes for the object, or an empty list when nothing was
	 * recorded for it.
	 */
	protected List getOldValues(EObject dataObject) {
		List settings = (List) changeDescription.getObjectChanges().get(
				dataObject);
		if (settings != null)
			for (int i = 0; i < settings.size(); i++) {
				FeatureChange change = (FeatureChange) settings.get(i);
				EStructuralFeature feature = change.getFeature();
				if (FeatureMapUtil.isFeatureMap(feature)) {
					final List values = (List) change.getValue();
					final InternalEObject internalEObject = (InternalEObject) dataObject;
					// This feature-map wrapper is built and then dropped; the settings list is
					// returned unchanged.
					new DelegatingFeatureMap(internalEObject, feature) {
						private static final long serialVersionUID = 1L;

						protected final List theList = values;

						protected List delegateList() {
							return theList;
						}
					};
				}
			}
		else
			settings = Collections.EMPTY_LIST;
		return settings;
	}


	/**
	 * Implements the undo of any db changes; Determines the change description
	 * for the undo operation based on the object changes of the group of
	 * changes to be undone. Creates change records based on the feature changes
	 * that have been made to the object This method gets all the data tools
	 * changes and loops through each change record and change its value one by
	 * one until the last one is reached.
	 * 
	 *  
	 */
	protected final void undo() {
		// Both values are built for each change, but only the old value is pushed onto the undo
		// stack.
		List undoStack = new LinkedList();
		changeDescription = getChangeDescription();
		// With no change description there is nothing to undo; the default getChangeDescription
		// always returns null.
		if (changeDescription == null) {
			return;
		}
		Iterator it = getChangedDataObjectsGen().iterator();

		while (it.hasNext()) {
			Object changedObject = it.next();
			if (!(changedObject instanceof EObject))
				continue;

			EObject changed = (EObject) changedObject;

			List oldValues = getOldValues(changed);
			if (oldValues == null)
				continue;

			Iterator vi = oldValues.iterator();

			while (vi.hasNext()) {
				FeatureChange changeSetting = (FeatureChange) vi.next();
				EStructuralFeature f = changeSetting.getFeature();
				@SuppressWarnings("unused")
				Object oldValue = changeSetting.getValue();
				ChangeRecord c1 = new ChangeRecord();
				c1.element = changed;
				c1.feature = f;
				c1.isSet = true;
				if (f.isUnsettable()) {
					// An unsettable feature that was unset before the change gets unset again
					// instead of being set to null.
					c1.isSet = changeSetting.isSet();
						}
				if (c1.isSet) {
					c1.value = changeSetting.getValue();
					if (c1.value instanceof Collection) {
						// Collection values are copied, because the live list is cleared before
						// being refilled during replay.
						List l = new LinkedList();
						l.addAll((Collection) c1.value);
						c1.value = l;
					}
				} else {
					c1.value = null;
				}
				undoStack.add(c1);
				ChangeRecord c2 = new ChangeRecord();
				c2.element = changed;
				c2.feature = f;
				c2.isSet = true;
				if (f.isUnsettable()) {
					c2.isSet = changed.eIsSet(f);
				}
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
		// The records are applied inside the command manager in one run.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {
					public void run() {
						executeChangeRecords(undoStack_f);
					}
				});

	}

	/**
	 * 
     * @param changeRecords
	 */
	protected void executeChangeRecords(Collection changeRecords) {
		Iterator it = changeRecords.iterator();

		while (it.hasNext()) {
			ChangeRecord r = (ChangeRecord) it.next();
			// Notifications are switched off while each record is written, so listeners never see
			// the partly restored state; the previous delivery setting is put back afterwards.
			boolean deliver = r.element.eDeliver();
			r.element.eSetDeliver(false);
			if (r.isSet) {
				// Many-valued features are restored by clearing and refilling the live list
				// instead of calling eSet.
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
	 * Change record class.
	 * 
	 */
	protected static class ChangeRecord {
		public EObject element;
		public EStructuralFeature feature;
		public Object value;
		public boolean isSet;
	}

	/**
	 * The isIgnoreResourceSetChangeEvent indicates whether the
	 * resource change event should be ignored or not.
	 * 
     * 
     * @return
     */
    public boolean isIgnoreResourceSetChangeEvent() {
		return isIgnoreResourceSetChangeEvent;
	}
	
	public void setIgnoreResourceSetChangeEvent(boolean isIgnoreResourceSetChangeEvent) {
		this.isIgnoreResourceSetChangeEvent = isIgnoreResourceSetChangeEvent;
	}
	
	public TaskAssistantPage getTaPage() {
		return taPage;
	}

	/**
	 * Width used for labels, in pixels.
	 */
	public static final int defaultLabelWidth = 400;
	//Determines the number of names displayed on the properties tab when multiple names selected for the same object.
	public static final int tabHeaderNumNames = 5;
	/**
	 * @param propertySheetPage the propertySheetPage to set
	 */
	public void setPropertySheetPage(PropertySheetPage propertySheetPage) {
		this.propertySheetPage = propertySheetPage;
	}

}
