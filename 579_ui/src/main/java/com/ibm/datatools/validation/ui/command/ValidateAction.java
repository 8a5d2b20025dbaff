/*
 * Adapts a ValidateActionDelegate into a navigator popup action. Each lifecycle call (init,
 * selection changes, the two run entry points and dispose) is forwarded to the one delegate
 * instance the action owns. Selection changes reach the delegate only after the superclass has
 * seen them.
 */
package com.ibm.datatools.validation.ui.command;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.validation.ui.Messages;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ValidateAction extends AbstractAction {

    private static final String MENU_TEXT = Messages.com_ibm_datatools_validation_ui_analyzeModel_title;

    private ValidateActionDelegate actionDelegate = new ValidateActionDelegate();

    protected void initialize() {
        final ImageDescriptor anActioDescriptor = ImageDescription.getAnalyzeModelDescriptor();
        initializeAction(anActioDescriptor, anActioDescriptor, MENU_TEXT, MENU_TEXT);
    }

    public void runWithEvent(Event event) {
        // Passes the action itself to the delegate, whereas run() passes a no-op progress monitor,
        // so the two entry points reach different delegate calls.
        actionDelegate.run(this);
    }

    public void run() {
        actionDelegate.run(new NullProgressMonitor());
    }

    public void selectionChanged(SelectionChangedEvent event) {
        super.selectionChanged(event);
        // The raw selection from the event is forwarded after the superclass handling.
        actionDelegate.selectionChanged(this, event.getSelection());
    }

    public void init(ICommonActionExtensionSite site) {
        actionDelegate.init(site);
    }

    public void dispose() {
        actionDelegate.dispose();
    }
}
