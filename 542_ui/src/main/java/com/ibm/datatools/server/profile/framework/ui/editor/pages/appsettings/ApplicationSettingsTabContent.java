package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The objects for the body of the Application Settings tab.
 */
public abstract class ApplicationSettingsTabContent {

    // Standard parent Composite of the server configuration part
    protected Composite controlParent = null;

    protected static final int NUM_COLS_ROUTINE_OPTIONS = 3;

    // internal fields
    protected FormToolkit toolkit;
    protected IManagedForm managedForm;

    // Listeners
    private ArrayList<SelectionListener> selectionListeners;

    /**
     * Constructor. Create a Database Settings tab content composite.
     * 
     * @param toolkit
     *            the toolkit
     * @param form
     *            the managed form
     * @param parent
     *            the SWT parent for this tab content
     * @param style
     *            the SWT style for this composite
     */
    public ApplicationSettingsTabContent(FormToolkit toolkit, IManagedForm form, Composite parent, int style) {
        super();
        controlParent = parent;
        this.toolkit = toolkit;
        managedForm = form;
        // Runs inside this constructor, after toolkit and managedForm are set but before any
        // subclass field initializer or constructor body. A subclass field with an initializer
        // would overwrite what createControls assigned to it.
        createControls(controlParent);
    }

    /**
     * Create the controls of this instance.
     * 
     * @param parent
     */
    public abstract Composite createControls(Composite parent);

    /**
     * update the given profile model object with the contents of this tab.
     * 
     * @param profile
     *            the profile
     */
    public abstract void updateModel(IServerProfile profile);

    /**
     * load the given profile model object into the contents of this tab.
     * 
     * @param profile
     *            the profile
     */
    public abstract void loadFromModel(IServerProfile profile);

    /**
     * add the selection listener.
     * 
     * @param listener
     *            the selectionListener
     */
    public void addSelectionListener(SelectionListener listener) {
        // The list is created lazily. Duplicates are kept, so a listener added twice is notified
        // twice.
        if (selectionListeners == null)
            selectionListeners = new ArrayList<SelectionListener>();
        selectionListeners.add(listener);
    }

    /**
     * remove the selection listener.
     * 
     * @param listener
     *            the selectionListener
     */
    public void removeSelectionListener(SelectionListener listener) {
        // Removes only the first occurrence of the listener.
        if (selectionListeners != null)
            selectionListeners.remove(listener);
    }

    /**
     * Fire selection listener
     */
    protected void fireSelectionNotification() {
        if (selectionListeners == null)
            return;
        // The event's widget is the parent passed to the constructor, not the composite
        // createControls built, so listeners see that parent as the source.
        Event e = new Event();
        e.widget = controlParent;
        SelectionEvent se = new SelectionEvent(e);
        // A listener that adds or removes listeners during this loop causes
        // ConcurrentModificationException.
        Iterator i = selectionListeners.iterator();
        while (i.hasNext())
            ((SelectionListener) (i.next())).widgetSelected(se);
    }
}
