/*
 * Hosts a form-based workbench editor for one deployment group, with a single main page that shows
 * and edits the group's artifacts. init takes the group from the editor input and registers for
 * deployment manager events, and dispose unregisters. Group events that name this editor's group
 * are passed to the UI thread to refresh the page. Saving first pushes page edits into the model
 * through updateModel, then asks the group manager to persist the group by name, then clears the
 * dirty state.
 */
package com.ibm.datatools.deployment.manager.ui.editor;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.events.DeploymentManagerEventListener;
import com.ibm.datatools.deployment.manager.core.events.DeploymentManagerEvents;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.editor.pages.DeploymentGroupEditorMainPage;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IShowEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;

@SuppressWarnings("restriction")
public class DeploymentGroupEditor extends FormEditor implements IShowEditorInput, DeploymentManagerEventListener {

	public final static String EDITOR_ID = "com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditorID"; //$NON-NLS-1$
	protected DeploymentGroupEditorMainPage mainPage;
	protected boolean dirty;
	protected static final String ARTIFACT_LIST_PAGE_ID = "com.ibm.datatools.deployment.manager.ui.editor.pages.ArtifactsPage"; //$NON-NLS-1$
	protected DeploymentGroupEditorInput input;
    protected IDeploymentGroup group;

	@Override
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {

		// The superclass call stores the site and input, so getEditorInput already works before
		// the fields below are set.
		super.init(site, editorInput);
		if (!(editorInput instanceof DeploymentGroupEditorInput)) {
			System.out.println(NLS.bind(ResourceLoader.DeploymentGroupEditor_WRONG_EDITOR_TYPE,
					editorInput.getClass().getName()));
		}
		input = (DeploymentGroupEditorInput) editorInput;
		updateTitle(input);
        this.group = input.getDeploymentGroup();
        // Registration here is balanced by the unregister in dispose; without that, a closed
        // editor would keep receiving group events.
        DeploymentManagerEvents.registerEventListener(this);
	}

	@Override
	public void dispose() {
		
		// Unregistering before super.dispose stops handleGroupEvent from queueing refreshes for a
		// page that is being torn down.
		DeploymentManagerEvents.unRegisterEventListener(this);
		super.dispose();
	}
	
	private void updateTitle(IEditorInput input) {
		setPartName(input.getName());
		setTitleToolTip(input.getToolTipText());
	}

	protected void addPages() {
		mainPage = new DeploymentGroupEditorMainPage(this, ARTIFACT_LIST_PAGE_ID, null);
		try {
			addPage(mainPage);
		} catch (PartInitException e) {
			DeploymentManagerActivator.writeLog(4, 0, e.getMessage(), e);
		}
	}

	public void setDirty(boolean value) {
		dirty = value;
		// Firing PROP_DIRTY makes the workbench query isDirty again and update the save action and
		// the title marker.
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	public void doSave(IProgressMonitor monitor) {
	    // Copies page edits into the group model first, because the manager saves the group looked
	    // up by name and would not see edits left only in the widgets.
	    mainPage.updateModel();	
	    DeploymentGroupManager.getInstance().saveDeploymentGroup(getDeploymentGroup().getName());
		setDirty(false);
	}

	public void doSaveAs() {
		// required abstract method
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	public IDeploymentGroup getDeploymentGroup() {
        // Reads the group from the editor input only when no group is cached yet; later calls
        // return the cached instance until showEditorInput replaces it.
        if (group == null) {
            group = ((DeploymentGroupEditorInput) getEditorInput()).getDeploymentGroup();
        }
        return group;
	}

	public void showEditorInput(final IEditorInput editorInput) {
		if (!(editorInput instanceof DeploymentGroupEditorInput)) {
			System.out.println(NLS.bind(ResourceLoader.DeploymentGroupEditor_WRONG_EDITOR_TYPE,
					editorInput.getClass().getName()));
		}
		input = (DeploymentGroupEditorInput) editorInput;
		updateTitle(input);
		group = ((DeploymentGroupEditorInput)editorInput).getDeploymentGroup();    
		// Re-initializes the existing main page with the new input instead of rebuilding pages, so
		// an open editor can switch to another group.
		mainPage.init(getEditorSite(), editorInput);

	}
	
	@SuppressWarnings("synthetic-access")
    public void handleGroupEvent(int eventType, List<IDeploymentGroup> groups) {
		// Membership uses equals on the event's list; events for other groups are ignored.
		if (groups.contains(group)){
			final Display display = Display.getDefault();
			if (display != null)
			display.asyncExec(new Runnable() {
				public void run() {
					// keep unsaved local changes; refresh only a clean editor
					if (!isDirty())	{	
						mainPage.refresh();
					}
				}
			});		
		}
	}

	public void appendArtifactsAndRedraw(List<IDeployArtifact> artifacts, 
			boolean makeDirty) {
		mainPage.appendArtifactsAndRedraw(artifacts, makeDirty);
		
	};
	
	public List<IDeployArtifact> getLocalArtifactsIfDirty()
	{
		// Returns null, not an empty list, when the editor is clean, so callers must check for
		// null.
		List<IDeployArtifact> artifacts = null;
		if (isDirty())
		{
			artifacts = mainPage.getLocalArtifacts();
		}
		return artifacts;
	}
	
	public void redrawLocal() {
		mainPage.redrawLocal();
	}

}
