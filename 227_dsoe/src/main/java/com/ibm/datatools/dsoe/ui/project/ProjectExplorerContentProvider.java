/*
 * Supplies the tree contents for the project explorer views and wires the tree's keyboard and
 * double-click handling. getChildren keeps only workspace projects that have the OE nature. It
 * expands an OE project without the pureQuery nature into its project model's children plus a
 * trailing connection entry, and returns a model node's own children. inputChanged stores the
 * viewer in a static field that the key and double-click listeners and refreshElement all read, so
 * they act only after a viewer has been set. The constructor registers each instance with
 * ProjectManager, and the refresh callback routes to refreshElement. processDelta announces
 * removed projects before the standard resource-delta handling runs.
 */
package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.MessageCenter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.ChangeProjectConnAction;
import com.ibm.datatools.dsoe.ui.action.DeleteReportAction;
import com.ibm.datatools.dsoe.ui.action.DeleteStatementAction;
import com.ibm.datatools.dsoe.ui.action.DeleteStatementGroupAction;
import com.ibm.datatools.dsoe.ui.action.DeleteVersionAction;
import com.ibm.datatools.dsoe.ui.action.DeleteWorkloadAction;
import com.ibm.datatools.dsoe.ui.action.DeleteWorkloadGroupAction;
import com.ibm.datatools.dsoe.ui.action.RenameAction;
import com.ibm.datatools.dsoe.ui.action.RenameAction4WorkloadStub;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IReport;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ReportFolder;
import com.ibm.datatools.dsoe.ui.project.util.ProjectComparator;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.core.internal.resources.WorkspaceRoot;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Represent a Project Explorer in a tree viewer.
 * 
 */

public class ProjectExplorerContentProvider extends WorkbenchContentProvider implements
		ICommonContentProvider, IResourceRefreshListener {

	/**
	 * Used as the trace source name in the workspace-root branch of getChildren.
	 */
	public final static String className = ProjectExplorerContentProvider.class.getName();

	static int i = 0;

	public ProjectExplorerContentProvider() {
		super();
		ProjectManager.addListener(this);

	}


	/**
	 * Kept in a field so that inputChanged can remove and re-add this same instance.
	 */
	IDoubleClickListener doubleClicklistener = new IDoubleClickListener() {
		public void doubleClick(DoubleClickEvent event) {
			handleDoubleClickEvent(event);
		}
	};

	// DEL deletes and F2 renames the single selected node
	KeyListener keyListener = new KeyListener() {

		// Reads the static viewer, so it must have been set by inputChanged. Nothing happens when
		// zero or several items are selected, or when the selected data is not an INode.
		public void keyPressed(KeyEvent event) {
			if (viewer.getTree().isDisposed())
				return;
			if (viewer.getTree().getSelectionCount() != 1)
				return;
			switch (event.keyCode) {
			case SWT.DEL: {
				if (viewer.getTree().getSelection()[0].getData() instanceof INode)
					callDeleteAction((INode) viewer.getTree().getSelection()[0].getData());
				break;
			}
			case SWT.F2: {
				if (viewer.getTree().getSelection()[0].getData() instanceof INode)
					callRenameAction((INode) viewer.getTree().getSelection()[0].getData());
				break;
			}
			default: {
				break;
			}
			}
		}

		public void keyReleased(KeyEvent e) {

		}
	};

	/**
	 * Static, so it is shared by every instance of this provider; the last call to inputChanged
	 * with a TreeViewer decides which viewer it holds.
	 */
	public static TreeViewer viewer;

	public static TreeViewer getViewer() {
		return viewer;
	}

	/**
	 * Workloads get the workload-specific rename action and every other node the generic one; run
	 * is called with no event.
	 */
	protected void callRenameAction(INode node) {
		if (node instanceof IWorkload) {
			RenameAction4WorkloadStub action = new RenameAction4WorkloadStub();
			action.select((IWorkload) node);
			action.run(null);

		} else {
			RenameAction action = new RenameAction();
			action.select(node);
			action.run(null);
		}
	}

	/**
	 * Each branch builds a fresh action, selects the node and runs it. The first matching
	 * interface wins, and a node that matches none of them is ignored.
	 */
	protected void callDeleteAction(INode node) {

		if (node instanceof IStatementGroup) {
			DeleteStatementGroupAction action = new DeleteStatementGroupAction();
			action.select((IStatementGroup) node);
			action.run(null);

		} else if (node instanceof IStatement) {
			DeleteStatementAction action = new DeleteStatementAction();
			action.select((IStatement) node);
			action.run(null);

		} else if (node instanceof IVersion) {
			DeleteVersionAction action = new DeleteVersionAction();
			action.select((IVersion) node);
			action.run(null);

		} else if (node instanceof IWorkloadGroup) {
			DeleteWorkloadGroupAction action = new DeleteWorkloadGroupAction();
			action.select((IWorkloadGroup) node);
			action.run(null);

		} else if (node instanceof IWorkload) {
			DeleteWorkloadAction action = new DeleteWorkloadAction();
			action.select((IWorkload) node);
			action.run(null);
		} else if (node instanceof IReport) {
			DeleteReportAction action = new DeleteReportAction();
			action.select((IReport) node);
			action.run(null);
		}

	}


	/**
	 * Acts on the first selected element only. Statements, versions and workloads fall through to
	 * open the workflow editor. A report opens its file through QueryReportUtils and returns. The
	 * connection entry runs ChangeProjectConnAction for its project model and returns. Any other
	 * element returns without opening anything.
	 */
	private void handleDoubleClickEvent(DoubleClickEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		Object element = selection.getFirstElement();
		viewer.setExpandedState(element, !viewer.getExpandedState(element));
		INode node = null;
		if (element instanceof IStatement) {
			IStatement statement = ((IStatement) element);
			node = (IStatement) element;
			viewer.setExpandedState(element, !viewer.getExpandedState(element));
		} else if (element instanceof IVersion) {
			node = (IVersion) element;
			IVersion version = ((IVersion) element);
			IStatement parent = (IStatement) node.getParent();
			viewer.setExpandedState(element, !viewer.getExpandedState(element));
		} else if (element instanceof IReport) {
			IReport report = (IReport) element;
			IReport selectedReport = (IReport) element;
			ArrayList<IFile> al = new ArrayList<IFile>();
			al.add(selectedReport.getIFile());
			QueryReportUtils.viewReports(null, al);
			return;
		} else if (element instanceof IWorkload) {
			node = (IWorkload) element;
			IWorkload workload = ((IWorkload) element);
		} else if (element instanceof ConnInfo4Display) {
			ChangeProjectConnAction action = new ChangeProjectConnAction();
			IProjectModel projModel = ((ConnInfo4Display) element).getProjModel();
			action.setProjectModel(projModel);
			action.run();
			return;
		} else {
			return;
		}
		WorkflowEditorEntryPoint.openEditor(node);
	}


	/**
	 * Any exception in the main branch is traced and control falls through to the fallback section
	 * below, which ends in super.getChildren.
	 */
	public Object[] getChildren(Object element) {
		// These flags stay false when the nature check throws, so such a project then gets no
		// children at the first fallback check.
		boolean hasQTNature = false;
		boolean hasPQNature = false;
		try {
			if (element instanceof IProject) {
				IProject proj = (IProject) element;
				if (proj.isOpen()) {
					try {
						hasQTNature = ((IProject) element).getDescription().hasNature(
								ProjectIdentifier.OE_PROJECT_NATURE);
						hasPQNature = ((IProject) element).getDescription().hasNature(
								ProjectIdentifier.PURE_QUERY_PROJECT_NATURE);
					} catch (CoreException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, ProjectExplorerContentProvider.class
									.getName(), "getChildren(Object element)",
									"Failed to test nature of " + proj.getName());
						}
					}

					// Only OE projects that are not also pureQuery projects are expanded into
					// their model.
					if (hasQTNature && !hasPQNature) {
						IProjectModel projModel = ProjectManager
								.getProject(((IProject) element).getName());
						// With no registered model, the project reaches super.getChildren at the
						// end of the method.
						if (projModel != null) {
							// For example, a model with 3 children gives an array of 4: indices 0
							// to 2 are copied from the model and index 3 holds the connection
							// entry.
							int length = projModel.getChildren().length;
							Object[] children = new Object[length + 1];
							System.arraycopy(projModel.getChildren(), 0, children, 0, length);

							// Tutorial demo projects show a fixed message string in the connection
							// slot instead of live connection info; the label provider gives
							// strings the connection icon.
							if (projModel.isDemo()
									&& projModel.getDBType()
											.equals(DatabaseType.TUTORIAL_ZOS)) {
								children[length] = OSCUIMessages.TUTORIAL_CONNNAME_PROJECTEXPLORER_ZOS;
								return children;
							} else if (projModel.isDemo()
									&& projModel.getDBType()
											.equals(DatabaseType.TUTORIAL_LUW)) {
								children[length] = OSCUIMessages.TUTORIAL_CONNNAME_PROJECTEXPLORER_LUW;
								return children;
							}
							children[length] = ConnInfo4Display.generate(projModel);
							return children;
						}
					}
				}

			} else if (element instanceof INode) {
				// Versions and workloads are expected to hold a ReportFolder as their first child.
				// When that folder is empty, the node returns no children at all and so appears as
				// a leaf. A failing cast or a missing first child is caught by the outer catch.
				if (element instanceof IVersion || element instanceof IWorkload) {
					ReportFolder folder = (ReportFolder) ((INode) element).getChildren()[0];
					if (folder.getChildren().length == 0) {
						return new Object[] {};
					}
				}
				return ((INode) element).getChildren();
			}
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil
						.exceptionTraceOnly(e, ProjectExplorerContentProvider.class.getName(),
								"getChildren(Object element)", "Failed to get children.");
			}
		}
		System.out.println("Element type = " + element.getClass().getName());
		if (element instanceof IProject && (!hasQTNature || hasPQNature)) //projects without the QT nature, or with the pureQuery nature, show no children
			return new Object[0];
		else if (element instanceof WorkspaceRoot) {
			// Only projects with the OE nature are kept. A project whose nature check throws is
			// skipped.
			IProject[] projs = ((WorkspaceRoot) element).getProjects();
			ArrayList<IProject> retObjs = new ArrayList<IProject>();
			for (int i = 0; i < projs.length; i++) {
				try {
					if (projs[i]
							.hasNature(ProjectIdentifier.OE_PROJECT_NATURE)) {
						retObjs.add(projs[i]);
						if (Tracer.isEnabled()) {
							Tracer.trace(0, className,
									"getChildren(Object element)",
									"Project name = " + projs[i].getName());
						}
					} else {
						if (Tracer.isEnabled()) {
							Tracer.trace(0, className,
									"getChildren(Object element)",
									"Project is not QT = " + projs[i].getName());
						}
					}
				} catch (Exception e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e,
								ProjectExplorerContentProvider.class.getName(),
								"getChildren(Object element)",
								"Failed to check project nature.");
					}
					continue;
				}
			}

			// The filtered list is sorted with ProjectComparator and returned only for a
			// CommonViewer; for other viewers it is discarded and the superclass result is
			// returned.
			if(viewer instanceof CommonViewer){
				Collections.sort(retObjs,new ProjectComparator());
				return retObjs.toArray();
			}

			return super.getChildren(element);
		}
		return super.getChildren(element);
	}

	/**
	 * Removing each listener before adding it keeps a single registration when input changes
	 * repeatedly on the same viewer.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (viewer != null && viewer instanceof TreeViewer) {
			ProjectExplorerContentProvider.viewer = (TreeViewer) viewer;
			ProjectExplorerContentProvider.viewer.removeDoubleClickListener(doubleClicklistener);
			ProjectExplorerContentProvider.viewer.addDoubleClickListener(doubleClicklistener);
			ProjectExplorerContentProvider.viewer.getTree().removeKeyListener(keyListener);
			ProjectExplorerContentProvider.viewer.getTree().addKeyListener(keyListener);
		}
		super.inputChanged(viewer, oldInput, newInput);
	}

	/**
	 * The root input goes through getChildren, so the workspace root is filtered to OE projects
	 * here too.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object getParent(Object element) {
		return null;
	}

	public void init(ICommonContentExtensionSite config) {

	}

	public void restoreState(IMemento memento) {

	}

	public void saveState(IMemento memento) {

	}


	public void refresh(Object element) {
		refreshElement(element);
	}

	/**
	 * Refreshes only when at least one of the two explorer views is open in the active page. If
	 * the lookup itself throws, for example because there is no active window, the error is traced
	 * and the refresh still goes ahead. A null element refreshes the whole viewer.
	 */
	public static void refreshElement(Object element) {
		IViewPart[] views = new IViewPart[2];
		try {
			views[0] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.findView("org.eclipse.ui.navigator.ProjectExplorer");
			views[1] = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.findView("com.ibm.datatools.project.ui.projectExplorer");
			if (views[0] == null && views[1] == null)
				return;
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil
						.exceptionTraceOnly(e, "ProjectExplorerContentProvider",
								"refreshElement(Object element)",
								"failed to show Project Explorer view.");
			}
		}
		if (viewer != null) {
			if (element != null) {
				// resources in the data project explorer are refreshed through ProjectHelper
				if (element instanceof IResource
						&& viewer.getClass().getName().equals(
								"com.ibm.datatools.project.internal.core.ProjectExplorerViewer")) {
					com.ibm.datatools.dsoe.common.ui.util.ProjectHelper
							.refreshProjectExplorer("com.ibm.datatools.project.ui.projectExplorer",
									(IResource) element);
				} else {
					viewer.refresh(element);
				}
			} else
				viewer.refresh();
		}
	}


	protected void processDelta(IResourceDelta delta) {
		// Every affected child is inspected. A removed project triggers DELETE_PROJECT
		// before the superclass processes the delta.
		for (IResourceDelta child : delta.getAffectedChildren()) {
			if ((child.getResource() instanceof IProject)
					&& (child.getKind() == IResourceDelta.REMOVED)) {
				MessageCenter.getInstance().fireMessage("DELETE_PROJECT",
						child.getResource());
			}
		}
		super.processDelta(delta);
	}

}
