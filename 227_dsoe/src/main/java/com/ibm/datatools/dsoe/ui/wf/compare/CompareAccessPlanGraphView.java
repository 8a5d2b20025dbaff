/*
 * Builds a workflow view with two side-by-side trees of projects that contain statement versions,
 * so the user can mark one version in each tree and ask for their access plan graphs to be
 * compared. update gathers candidate projects, gives the same list to both trees, and registers
 * every version tree item in a per-tree map from version to a selection flag. Clicking a version
 * toggles its flag and clears the flags of the other version items in that tree, and the compare
 * button is enabled only when both trees have a flagged version. Pressing it posts a "COMPAIR_APG"
 * event carrying both versions through the context service. createControl must run before
 * initialize, because update uses the tree viewers and the button.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IReportFolder;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.Messages;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * DSOE compare APG Results View
 */
public class CompareAccessPlanGraphView extends AbstractTuningFunctionView
{
	private FormToolkit toolkit;
	private TreeViewer leftTree;
	private TreeViewer rightTree;
	/**
	 * Set by initialize and used by the compare button listener to reach the workflow service; it
	 * is null until initialize runs.
	 */
	private IContext context = null;
	/**
	 * Reassigned by each createTreeViewer call, so after creTreeSection it refers to the right
	 * tree's editor.
	 */
	private TreeEditor editor;
	/**
	 * Selection flags for the left tree, keyed by version. Entries are added with false as tree
	 * items appear (updateMap), and a true value marks the version chosen on that side; destroy
	 * clears it.
	 */
	private Map<IVersion, SelectModel> analysisResultMap_left = new HashMap<IVersion, SelectModel>();

	/**
	 * Same role as the left map, for the right tree; the two trees show the same input but keep
	 * independent flags.
	 */
	private Map<IVersion, SelectModel> analysisResultMap_right = new HashMap<IVersion, SelectModel>();

	private final String CLASS_NAME = "com.ibm.datatools.dsoe.ui.wf.compare.CompareAccessPlanGraph";

	/**
	 * Written by the compare listener's tutorial branch and by checkLicense, which builds a
	 * message naming the connection.
	 */
	private String unlicencedMessage = null;

	private Button compareBtn;

	@Override
	public Control createControl(Composite parent, int mode)
	{
		Composite container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);

		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		// body
		Composite c = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);

		Label label = toolkit.createLabel(c, OSCUIMessages.COMPARE_APG_VIEW_TOP_MSG, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;

		label.setLayoutData(gd);

		label = toolkit.createLabel(c, "", SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setLayoutData(GUIUtil.createGrabHorizon());

		createCompareTrees(c);

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);

		return container;
	}

	/**
	 * Builds a row of three equal-width columns (an empty spacer label, the compare button and an
	 * expand/collapse toolbar) above a composite that receives the two tree sections.
	 */
	private void createCompareTrees(Composite parent)
	{
		Composite c = toolkit.createComposite(parent);
		c.setLayoutData(GUIUtil.createGrabBoth());

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;

		c.setLayout(layout);

		Composite menuComp = toolkit.createComposite(c);
		menuComp.setLayoutData(GUIUtil.createGrabHorizon());
		menuComp.setLayout(new GridLayout(3, true));

		Label dummyLabel = toolkit.createLabel(menuComp, "");
		dummyLabel.setLayoutData(GUIUtil.createGrabHorizon());

		compareBtn = toolkit.createButton(menuComp, OSCUIMessages.COMPARE_APG_BUTTON_MSG,
				1);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		data.widthHint = 100;
		compareBtn.setLayoutData(data);

		ToolBar toolbar = new ToolBar(menuComp, SWT.FLAT | SWT.RIGHT);
		// make the expand/collapse tool items accessible
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		toolbar.setBackground(ColorConstants.listBackground);

		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.grabExcessHorizontalSpace = true;
		toolbar.setLayoutData(gd);

		ToolItem expandAll = new ToolItem(toolbar, SWT.PUSH);
		expandAll.setImage(ImageEntry.createImage("expand_all.gif")); //$NON-NLS-1$
		expandAll.setToolTipText(OSCUIMessages.COMPARE_APG_EXPAND_ALL);
		// Expanding creates tree items that may not have been registered yet, so both trees are
		// walked afterwards to add a selection entry for every version now present before the user
		// can click it.
		expandAll.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				leftTree.expandAll();
				rightTree.expandAll();

				TreeItem[] treeItems = leftTree.getTree().getItems();
				for (TreeItem item : treeItems)
					updateMap(item, analysisResultMap_left);

				treeItems = rightTree.getTree().getItems();
				for (TreeItem item : treeItems)
					updateMap(item, analysisResultMap_right);

			}
		});

		ToolItem collapseAll = new ToolItem(toolbar, SWT.PUSH);
		collapseAll.setImage(ImageEntry.createImage("collapse_all.gif")); //$NON-NLS-1$
		collapseAll.setToolTipText(OSCUIMessages.COMPARE_APG_COLLAPSE_ALL);
		// Collapsing leaves the maps untouched, so a chosen version stays flagged while it is
		// hidden.
		collapseAll.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				leftTree.collapseAll();
				rightTree.collapseAll();
			}
		});

		Composite treeComp = toolkit.createComposite(c);
		treeComp.setLayoutData(GUIUtil.createGrabBoth());

		// The listener reads the current flags only when pressed; the button's enabled state is
		// kept in step separately by updateButtonStatus.
		compareBtn.addSelectionListener(new SelectionListener()
		{
			private IVersion leftVersion, rightVersion;

			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e)
			{
				// getSelectedVersion returns null when nothing is flagged in that tree, which
				// leads to the information dialog below.
				leftVersion = getSelectedVersion(analysisResultMap_left);
				rightVersion = getSelectedVersion(analysisResultMap_right);
				if (leftVersion == null || rightVersion == null)
				{
					OSCMessageDialog.showInformationDialog(OSCUIMessages.DIALOG_INFORMATION,
							OSCUIMessages.COMPARE_APG_ERROR_MSG);
					return;
				}
				else
				{
					// A saved version is reloaded when its info has not been loaded or it is not
					// active, so the event carries loaded versions.
					if (leftVersion.isSaved() && (!leftVersion.isInfoLoaded() || !leftVersion.isActive()))
						leftVersion.reload();
					if (rightVersion.isSaved() && (!rightVersion.isInfoLoaded() || !rightVersion.isActive()))
						rightVersion.reload();
					// a tutorial project cannot be compared with a non-tutorial project
					if ((leftVersion.getProjectModel().isDemo() && !rightVersion.getProjectModel().isDemo())
							|| (rightVersion.getProjectModel().isDemo() && !leftVersion.getProjectModel().isDemo()))
					{
						unlicencedMessage = OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE;
						// The message box is parented on the first shell of the current display.
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
						box.setText(Messages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
						box.setMessage(Messages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
						box.open();
						return;
					}

					// Event receivers read the two versions under these data keys.
					Event event = new Event("COMPAIR_APG");
					event.getData().put("COMPARE_APG_LEFT_VERSION", leftVersion);
					event.getData().put("COMPARE_APG_RIGHT_VERSION", rightVersion);

					context.getService().sendEvent(event);
					return;
				}
			}

			// Returns false with the no-license message when the provider has no connection info.
			// Otherwise it fetches the product license and sets a message that names the
			// connection, using the expired text for an EXPIRED license and the not-found text for
			// any other type. SQL or connection failures are printed and leave the message as it
			// was. It then returns true only if the connection has ANNOTATION authority; if not,
			// it appends a blank line plus a z/OS-, LUW- or generic-specific paragraph and returns
			// false.
			private boolean checkLicense(IConnectionProvider connProvider)
			{
				ConnectionInfo info = connProvider.getConnectionInfo();
				ConnectionWrapper connWrapper = new ConnectionWrapper(info);
				if (info == null)
				{
					unlicencedMessage = OSCUIMessages.NO_LICENSE_WARNING_MESSAGE;
					return false;
				}

				ProductLicense pl;
				try
				{
					pl = LicenseManager.checkLicense(connProvider.getConnection());

					if (ProductType.EXPIRED.equals(pl.getType()))
					{
						unlicencedMessage = new MessageFormat(OSCUIMessages.TRIAL_LICENSE_EXPIRED_MESSAGE).format(new Object[]{connWrapper.getName()});
					}
					else
					{
						unlicencedMessage = new MessageFormat(OSCUIMessages.NO_LICENSE_FOUND_MESSAGE).format(new Object[]{connWrapper.getName()});
					}
				}
				catch (OSCSQLException e)
				{
					e.printStackTrace();
				}
				catch (ConnectionFailException e)
				{
					e.printStackTrace();
				}
				if (!connWrapper.checkAuthority(COMPONENT.ANNOTATION))
				{
					if (connWrapper.getType() == DatabaseType.DB2ZOS)
					{
						unlicencedMessage += "\n\n" + new MessageFormat(OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE_ZOS).format(new Object[]{connWrapper
								.getName()});
						return false;
					}
					else if (connWrapper.getType() == DatabaseType.DB2LUW)
					{
						unlicencedMessage += "\n\n" + new MessageFormat(OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE_LUW).format(new Object[]{connWrapper
								.getName()});
						return false;
					}
					else
					{
						unlicencedMessage += "\n\n"
								+ new MessageFormat(OSCUIMessages.LICENSE_NEEDED_WARNING_MESSAGE).format(new Object[]{connWrapper.getName()});
						return false;
					}
				}

				return true;
			}

		});

		creatTreeSection(treeComp);
	}

	/**
	 * Scans every entry and keeps the last one whose flag is true in HashMap iteration order, so
	 * the result is null for an empty map or when no flag is set. Every value must be non-null.
	 */
	private IVersion getSelectedVersion(Map<IVersion, SelectModel> analysisResultMap)
	{
		IVersion selected = null;
		for (IVersion v : analysisResultMap.keySet())
		{
			SelectModel model = analysisResultMap.get(v);
			if (model.getValue())
			{
				selected = v;
			}
		}
		return selected;
	}

	/**
	 * Splits the area into two equal columns and creates the left section before the right, so
	 * they take the first and second grid cells; each tree is bound to its own map.
	 */
	private void creatTreeSection(Composite parent)
	{
		GridLayout layout = new GridLayout(2, true);
		parent.setLayout(layout);

		Section leftSection = toolkit.createSection(parent, Section.TITLE_BAR);
		leftSection.setText(OSCUIMessages.COMPARE_APG_LEFT_TREE);
		Section rightSection = toolkit.createSection(parent, Section.TITLE_BAR);
		rightSection.setText(OSCUIMessages.COMPARE_APG_RIGHT_TREE);

		leftTree = createTreeViewer(leftSection, analysisResultMap_left);
		rightTree = createTreeViewer(rightSection, analysisResultMap_right);

	}

	/**
	 * The map parameter is captured by this tree's listeners and providers, so each tree reads and
	 * writes only its own selection flags.
	 */
	private TreeViewer createTreeViewer(Section section, final Map<IVersion, SelectModel> analysisResultMap)
	{
		section.setLayoutData(GUIUtil.createGrabBoth());
		section.setLayout(new GridLayout());

		Composite comp = toolkit.createComposite(section);
		comp.setLayoutData(GUIUtil.createGrabBoth());
		comp.setLayout(new GridLayout());

		final TreeViewer treeViewer = new TreeViewer(comp, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		final Tree tree = treeViewer.getTree();
		tree.setLayoutData(GUIUtil.createGrabBoth());

		section.setClient(comp);

		editor = new TreeEditor(tree);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;

		// Registers the versions under an expanded item so they get selection entries when the
		// user opens nodes by hand.
		tree.addTreeListener(new TreeListener()
		{
			public void treeExpanded(TreeEvent e)
			{
				Object item = e.item;
				if (item instanceof TreeItem)
					updateMap((TreeItem) item, analysisResultMap);
			}

			public void treeCollapsed(TreeEvent e)
			{
			}

		});

		tree.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}

			// Walks the subtree depth-first. The item holding the clicked version has its flag
			// toggled, and the clicked item's image is set to match. Any other version item with a
			// true flag is reset to false and shown as disabled. Example: if A is flagged and the
			// user clicks B, B becomes true and A false; clicking B again sets it false, leaving
			// nothing selected in this tree.
			private void singleSelect(IVersion selectedVersion, TreeItem item, TreeItem selectedItem)
			{
				Object version = item.getData();
				if (version instanceof IVersion)
				{
					IVersion version1 = (IVersion) version;

					boolean contains = analysisResultMap.containsKey(version);

					SelectModel selectModel = analysisResultMap.get(version);

					if (version.equals(selectedVersion))
					{
						boolean selected = selectModel.getValue();
						selectModel.setValue(!selected);

						Image image;
						if (selectModel.getValue())
							image = ImageEntry.createImage("enabled.gif");
						else
							image = ImageEntry.createImage("disabled.gif");
						selectedItem.setImage(image);
					}
					else
					{
						if (selectModel.getValue())
						{
							selectModel.setValue(false);
							item.setImage(ImageEntry.createImage("disabled.gif"));
						}
					}
				}
				for (TreeItem child : item.getItems())
				{
					singleSelect(selectedVersion, child, selectedItem);
				}
			}

			// Clicks on non-version rows (projects, groups, statements) are ignored. Otherwise
			// every root item is walked so the old choice is cleared anywhere in the tree, and
			// then the compare button state is recomputed.
			public void widgetSelected(SelectionEvent e)
			{
				TreeItem selectedItem = (TreeItem) e.item;
				Object selectedVersion = selectedItem.getData();

				if (!(selectedVersion instanceof IVersion))
					return;

				TreeItem[] items = tree.getItems();
				for (TreeItem item : items)
				{
					singleSelect((IVersion) selectedVersion, item, selectedItem);
				}

				updateButtonStatus();
			}
		});

		treeViewer.setLabelProvider(new LabelProvider()
		{
			// Picks an icon by node type, with statement groups and workload groups sharing one
			// icon. A version shows the enabled icon only when its map entry exists and is true,
			// and falls back to disabled otherwise; other types get no image.
			@Override
			public Image getImage(Object element)
			{
				if (element instanceof IProjectModel)
				{
					return ImageEntry.createImage("project_open.gif");
				}
				else if (element instanceof IStatementGroup)
				{
					return ImageEntry.createImage("queryGroup.gif");
				}
				else if (element instanceof IStatement)
				{
					return ImageEntry.createImage("query.gif");
				}
				else if (element instanceof IWorkloadGroup)
				{
					return ImageEntry.createImage("queryGroup.gif");
				}
				else if (element instanceof IWorkload)
				{
					return ImageEntry.createImage("workload.gif");
				}
				else if (element instanceof IVersion)
				{
					if (analysisResultMap.containsKey((IVersion) element))
					{
						boolean b = analysisResultMap.get((IVersion) element).getValue();
						if (b)
							return ImageEntry.createImage("enabled.gif"); //$NON-NLS-1$
					}

					return ImageEntry.createImage("disabled.gif"); //$NON-NLS-1$

				}
				return null;
			}

			@Override
			public String getText(Object element)
			{
				// Demo projects are shown as name plus a bracketed database label chosen from the
				// tutorial type name. Other projects get "_" and the connection profile name
				// appended, with the profile name empty when there is none. Internal projects use
				// the shared current-project label in place of their name, so project "P" on
				// profile "DB" reads "P_DB".
				if (element instanceof IProjectModel)
				{
					IProjectModel prj = (IProjectModel) element;
					if (prj.isDemo())
					{
						String sampleDBtype = null;
						if (prj.getDBType().name().toString().equals("TUTORIAL_ZOS"))
						{
							sampleDBtype = PrefResource.getText("GENERAL_DB2_ZOS");
						}
						else if (prj.getDBType().name().toString().equals("TUTORIAL_LUW"))
						{
							sampleDBtype = PrefResource.getText("GENERAL_DB2_LUW");
						}

						return prj.getName() + " [" + sampleDBtype + "]";
					}
					else
					{
						String connName = "";
						if (prj.getConnectionProfile() != null)
							connName = prj.getConnectionProfile().getName();

						if (((IProjectModel) element).isInternal())
						{
							return OSCUIMessages.COMPARE_APG_CURRENT_INTERNAL_PROJECT + "_" + connName;
						}
						else
						{
							return prj.getName() + "_" + connName;
						}
					}
				}
				else
				{
					// Any non-project element is assumed to be an INode and labelled by its name.
					return ((INode) element).getName();
				}
			}
		});

		treeViewer.setContentProvider(new ITreeContentProvider()
		{
			// Drops workload groups and report folders, plus any child for which hasVersion finds
			// no version, so only statement groups and statements leading to versions, and the
			// versions themselves, remain.
			public Object[] getChildren(Object parentElement)
			{
				Object[] children = ((INode) parentElement).getChildren();
				ArrayList list = new ArrayList();
				for (Object o : children)
				{
					if (o instanceof IWorkloadGroup || o instanceof IReportFolder)
						continue;

					if (hasVersion((INode) o))
						list.add(o);
				}
				return list.toArray();
			}

			// A statement group qualifies when any child statement has a version child, a
			// statement qualifies when any direct child is a version, and a version always
			// qualifies; every other node type yields false and is hidden.
			private boolean hasVersion(INode node)
			{
				if (node instanceof IStatementGroup)
				{
					IStatementGroup stmtGroup = (IStatementGroup) node;
					for (Object stmt : stmtGroup.getChildren())
					{
						if (stmt instanceof IStatement)
						{
							if (hasVersion((IStatement) stmt))
								return true;
						}
					}
					return false;
				}
				else if (node instanceof IStatement)
				{
					IStatement stmt = (IStatement) node;

					for (Object version : stmt.getChildren())
					{
						if (version instanceof IVersion)
							return true;
					}

					return false;
				}
				else if (node instanceof IVersion)
				{
					return true;
				}
				return false;
			}

			public Object getParent(Object element)
			{
				return ((INode) element).getParent();
			}

			// Counts the raw, unfiltered children, so a node can show an expand arrow yet produce
			// no children after getChildren filters them.
			public boolean hasChildren(Object element)
			{
				Object[] children = ((INode) element).getChildren();
				if (children != null && children.length > 0)
					return true;

				return false;
			}

			// Only an ArrayList input, such as the project list built by update, yields top-level
			// elements; any other input shows an empty tree.
			public Object[] getElements(Object inputElement)
			{
				if (inputElement instanceof ArrayList)
				{
					return ((ArrayList) inputElement).toArray();
				}
				else
				{
					return new Object[0];
				}
			}

			public void dispose()
			{
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{
			}
		});

		return treeViewer;
	}

	/**
	 * Disposes the toolkit and clears both maps, dropping all selection flags.
	 */
	public void destroy()
	{
		toolkit.dispose();
		analysisResultMap_left.clear();
		analysisResultMap_right.clear();
	}

	/**
	 * Stores the context, creates the session's compare menu map only if no attribute is present
	 * yet, then fills the trees.
	 */
	public void initialize(IContext context)
	{
		this.context = context;

		Object obj = context.getSession().getAttribute("COMPARE_APG_MENU_MAP");
		if (obj == null)
		{
			CompareAPGMenuMap compareAPGMenuMap = new CompareAPGMenuMap();
			context.getSession().setAttribute("COMPARE_APG_MENU_MAP", compareAPGMenuMap);
		}
		update(context);
	}

	public void update(IContext context)
	{
		// Candidates are added in order: the context's current project, then internal projects
		// open in workflow editors, then workspace projects. Each must have a version and match
		// the context's database type, and the contains checks skip projects already added.
		IProjectModel[] allOpenedPrjs = getAllOpenedProjects();

		IProjectModel currenctInternalPrj = context.getProjectModel();

		IProjectModel[] workspacePrjs = ProjectManager.listWorkspaceProject(true);

		ArrayList<IProjectModel> inputList = new ArrayList<IProjectModel>();

		if (hasVersion(currenctInternalPrj))
		{
			if (currenctInternalPrj.getDBType() == context.getDatabaseType())
				inputList.add(currenctInternalPrj);
		}

		for (IProjectModel prj : allOpenedPrjs)
		{
			if (prj.isInternal() && hasVersion(prj) && !inputList.contains(prj) && (prj.getDBType() == context.getDatabaseType()))
			{
				inputList.add(prj);
			}
		}

		for (IProjectModel prj : workspacePrjs)
		{
			if (hasVersion(prj) && !inputList.contains(prj) && (prj.getDBType() == context.getDatabaseType()))
			{
				inputList.add(prj);
			}
		}

		// Both trees receive the same list instance as input but keep separate flag maps.
		leftTree.setInput(inputList);
		rightTree.setInput(inputList);

		// Fully expands the current project in each tree so its versions are visible, then
		// registers every version item that now exists.
		leftTree.expandToLevel(currenctInternalPrj, TreeViewer.ALL_LEVELS);
		rightTree.expandToLevel(currenctInternalPrj, TreeViewer.ALL_LEVELS);

		TreeItem[] treeItems = leftTree.getTree().getItems();
		for (TreeItem item : treeItems)
			updateMap(item, analysisResultMap_left);

		treeItems = rightTree.getTree().getItems();
		for (TreeItem item : treeItems)
			updateMap(item, analysisResultMap_right);

		// Called last so the button reflects the rebuilt maps, which keep any flags already set
		// for versions seen before.
		updateButtonStatus();
	}

	/**
	 * Collects the project model of every workflow editor on every page of every workbench window.
	 * getEditor(true) restores editors that are not yet instantiated, and a project may be listed
	 * more than once.
	 */
	private IProjectModel[] getAllOpenedProjects()
	{
		ArrayList<IProjectModel> list = new ArrayList<IProjectModel>();
		IWorkbenchWindow windows[] = PlatformUI.getWorkbench().getWorkbenchWindows();
		for (int i = 0; i < windows.length; i++)
		{
			IWorkbenchPage[] pages = windows[i].getPages();
			for (int j = 0; j < pages.length; j++)
			{
				IWorkbenchPage page = pages[j];
				IEditorReference[] editors = page.getEditorReferences();
				for (int k = 0; k < editors.length; k++)
				{
					IEditorPart editor = editors[k].getEditor(true);
					if (editor instanceof DSOEWorkflowEditor)
					{
						list.add(((DSOEWorkflowEditor) editor).getContext().getProjectModel());
					}
				}
			}
		}

		IProjectModel[] prjs = new IProjectModel[list.size()];

		return list.toArray(prjs);
	}

	/**
	 * Enables the compare button only when both the left and right maps contain a flagged version.
	 */
	private void updateButtonStatus()
	{
		if (getSelectedVersion(analysisResultMap_left) == null || getSelectedVersion(analysisResultMap_right) == null)
		{
			compareBtn.setEnabled(false);
		}
		else
		{
			compareBtn.setEnabled(true);
		}
	}

	/**
	 * Looks only at statement groups directly under the project, their statement children and
	 * those statements' direct children. It returns true on the first version found, so projects
	 * whose versions sit only under other groups are excluded.
	 */
	private boolean hasVersion(IProjectModel project)
	{
		IGroup[] groups = project.getGroups();
		IStatementGroup stmtGroup = null;
		for (IGroup g : groups)
		{
			if (g instanceof IStatementGroup)
			{
				stmtGroup = (IStatementGroup) g;
				for (Object stmt : stmtGroup.getChildren())
				{
					if (stmt instanceof IStatement)
					{
						IStatement actualStmt = (IStatement) stmt;
						Object[] versions = actualStmt.getChildren();
						for (Object o : versions)
						{
							if (o instanceof IVersion)
								return true;
						}
					}

				}
			}
		}

		return false;
	}

	/**
	 * Adds a false flag for an unregistered version and keeps existing entries, so re-walking a
	 * tree never resets a user's choice; then it recurses into the item's child items.
	 */
	private void updateMap(TreeItem item, Map<IVersion, SelectModel> map)
	{
		if (item.getData() instanceof IVersion && !map.containsKey((IVersion) item.getData()))
			map.put((IVersion) item.getData(), new SelectModel(false));

		for (TreeItem child : item.getItems())
		{
			updateMap(child, map);
		}
	}

	/**
	 * Mutable boolean holder, so a flag can be flipped in place while the map keeps the same value
	 * object.
	 */
	class SelectModel
	{
		private boolean value;

		public SelectModel(boolean value)
		{
			this.value = value;
		}

		public boolean getValue()
		{
			return value;
		}

		public void setValue(boolean value)
		{
			this.value = value;
		}
	}
}
