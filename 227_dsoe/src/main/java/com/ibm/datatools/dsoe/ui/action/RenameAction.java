/*
 * Renames one selected project-tree node through an input dialog, then brings the open tuning
 * editor in line with the new name. selectionChanged or select stores the node. run finds the
 * node's project model and refuses demo projects. It then refreshes the workspace project and
 * renames the node. When an editor is registered for that project, it also resets editor part
 * names, updates a menu item for the selected folder tab and updates view titles through
 * updateViewsreferences. The node field is the state shared by selection, run and
 * getRefreshElement.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewSingleQueryRecommendationsView;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewTestCandidateIndexesView;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;
import com.ibm.datatools.dsoe.workflow.ui.api.ITuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class RenameAction extends RefreshAction implements IActionDelegate {

	private static final String className = RenameAction.class.getName();

	/**
	 * Set by select or selectionChanged and acted on by run and getRefreshElement. Subclasses read
	 * it directly.
	 */
	protected INode node;

	/**
	 * Sets the target node directly, without the single-selection and type checks that
	 * selectionChanged applies.
	 */
	public void select(INode node) {
		this.node = node;
	}

	public void selectionChanged(IAction action, ISelection selection) {

		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// don't proceed if there is more than one selection
			if (structuredSelection.size() != 1) {
				action.setEnabled(false);
				return;
			}
			// A single element that is not an INode falls through to the disable below, and node
			// keeps its earlier value.
			if (structuredSelection.getFirstElement() != null
					&& structuredSelection.getFirstElement() instanceof INode) {
				node = (INode) structuredSelection.getFirstElement();
				action.setEnabled(true);
				return;
			}

		}

		action.setEnabled(false);
	}

	@Override
	public boolean run() {
		// Stays null for node types other than the five handled below, so the demo check is
		// skipped for them.
		IProjectModel projectModel = null;
		if (this.node != null) {
			if (this.node instanceof IStatementGroup) {
				IStatementGroup group = (IStatementGroup) node;
				projectModel = group.getParent();
			} else if (this.node instanceof IStatement) {
				IStatement statement = (IStatement) node;
				projectModel = statement.getProjectModel();
			} else if (this.node instanceof IVersion) {
				IVersion version = (IVersion) node;
				projectModel = version.getProjectModel();
			} else if (this.node instanceof IWorkloadGroup) {

				IWorkloadGroup workloadGrp = (IWorkloadGroup) node;
				projectModel = workloadGrp.getParent();
			} else if (this.node instanceof IWorkload) {
				IWorkload workload = (IWorkload) this.node;
				projectModel = workload.getProjectModel();
			}
			// Renaming is refused for demo projects: an information box is shown and true is
			// returned without opening the rename dialog.
			if (projectModel != null && projectModel.isDemo()) {
				MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
				box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
				box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
				box.open();
				return true;
			}

			// The dialog starts empty rather than with the old name. NodeNameValidator gets the
			// node's parent, so the typed name is validated in that parent's context.
			InputDialog dlg = new InputDialog(Display.getCurrent().getActiveShell(),
					OSCUIMessages.ACTION_MESSAGE_RENAME_TITLE, OSCUIMessages.ACTION_MESSAGE_RENAME_NEWNAME,
					"", new NodeNameValidator((INode) node.getParent()));
			if (dlg.open() == Window.OK) {
				// The name is trimmed, so surrounding spaces never reach rename. oldName is read
				// before rename because reSetEditorPartName and updateViewsreferences need the
				// name the node had before.
				String newName = dlg.getValue().trim();
				String oldName = this.node.getName();
				try {
					// Refreshes the whole project tree from disk before renaming. A failure is
					// only traced, and the rename still goes ahead.
					node.getResource().getProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
				} catch (Exception e) {
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "run", e);
				}
				node.rename(newName);

				// Editor updates happen only when an editor is registered for this project;
				// otherwise the rename alone counts as done.
				DSOEWorkflowEditor editor = EditorRegister.getEditorByProject(projectModel);

				if (editor != null) {
					Utility.reSetEditorPartName(this.node, oldName);

					// The menu item refreshed depends on the selected tab: index 4 for TAB05, 3
					// for TAB04, none for any other. Ids compare case-insensitively.
					FolderTab tab = editor.getContext().getService().getSelectedFolderTab();
					if (tab.getId().equalsIgnoreCase("TAB05"))
						editor.getContext().getService().updateMenuItem(4);
					else if (tab.getId().equalsIgnoreCase("TAB04"))
						editor.getContext().getService().updateMenuItem(3);

					updateViewsreferences(node, oldName);

				}
				// true means the rename was carried out; the false below means there was no node
				// or the dialog was cancelled.
				return true;
			}
		}
		return false;
	}

	@Override
	public Object getRefreshElement() {
		return this.node;
	}

	/**
	 * Walks every editor of every page of every workbench window. For a DSOEWorkflowEditor whose
	 * selected menu item has a view id, it looks up that view. If the renamed node is a version
	 * shown in the single-query recommendations view, that tab's title is set to the version's
	 * name.
	 */
	public void updateViewsreferences(INode nodeRef, String oldName) {
		if (Tracer.isEnabled())
			Tracer.entry(0, className, "updateViewsreferences", "Begin updating the view");

		try {
			IWorkbenchWindow[] awindows = PlatformUI.getWorkbench().getWorkbenchWindows();
			for (int i = 0; i < awindows.length; i++) {

				IWorkbenchPage[] pages = awindows[i].getPages();
				for (int j = 0; j < pages.length; j++) {
					IWorkbenchPage page = pages[j];

					IEditorReference[] editors = page.getEditorReferences();
					for (int k = 0; k < editors.length; k++) {

						// Passing true restores editors that are listed but not yet created, so
						// every open editor tab is instantiated during the walk.
						IEditorPart editor = editors[k].getEditor(true);

						editor.getEditorInput();
						if (editor instanceof DSOEWorkflowEditor) {
							DSOEWorkflowEditor dsoeEditor = (DSOEWorkflowEditor) editor;
							String viewID = dsoeEditor.getContext().getService().getSelectedMenuItem().getViewId();

							if (viewID != null) {

								ITuningFunctionView view = dsoeEditor.getContext().getService()
										.getTuningFunctionViewByID(viewID);

								// Check if the view is ReviewRecom View
								if (nodeRef instanceof IVersion) {

									if (view instanceof ReviewSingleQueryRecommendationsView) {
										// nodeRef has already been renamed, so getName yields the
										// new name for the tab title.
										IVersion version = (IVersion) nodeRef;
										((ReviewSingleQueryRecommendationsView) view).updateRecomTabTitle(version
												.getName().toString());
									}
									// else check if the view is TestCanIndexes
									// View
									else if (view instanceof ReviewTestCandidateIndexesView) {
										IVersion version = (IVersion) nodeRef;
									}
								}
								// A renamed statement has no title to update in this version's
								// workflow views (the run-all-advisors view whose query section
								// showed it is of another version).
							}

						}

					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a null editor or menu item, ends the whole walk. It is printed
			// and traced but not rethrown.
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "updateViewsreferences", e);
		}

		if (Tracer.isEnabled())
			Tracer.exit(0, className, "updateViewsreferences", "Finished updating the view");
	}
}
