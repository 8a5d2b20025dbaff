/*
 * Builds a view with two side-by-side project trees, in which the user flags one statement on each
 * side and then asks for their formatted query texts to be compared. update fills both trees with
 * projects that have saved versions, and updateMap gives every statement item a selection flag in
 * a per-side map. The tree selection listener toggles the clicked statement's flag and clears the
 * others in that tree, and updateButtonStatus enables the compare button once both sides have a
 * flagged statement. On a click, the button gathers annotation info for each statement, from its
 * SQL or from its versions, pairs entries by matching sort keys, formats the text and sends a
 * COMPARE_QUERY_TEXT event through the context service. createControl must run before initialize
 * or update, because both use the tree viewers and the button it creates.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.impl.FormatConst;
import com.ibm.datatools.dsoe.annotation.formatting.impl.LUWAnnotateInfoImpl;
import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IReportFolder;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.Messages;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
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

public class CompareQueryTextView extends AbstractTuningFunctionView {
	/**
	 * Used as the source tag on every Tracer call in this view.
	 */
	private final String CLASS_NAME = CompareQueryTextView.class.getName();

	/**
	 * Created in createControl from the container's display and disposed in destroy; every form
	 * widget in the view comes from it.
	 */
	private FormToolkit toolkit;

	/**
	 * Both viewers get the same input list, but each keeps its own selection map, so the two sides
	 * are flagged independently.
	 */
	private TreeViewer leftTree;
	private TreeViewer rightTree;

	private IContext context = null;

	/**
	 * Assigned anew by each createTreeViewer call, so after creatTreeSection it refers to the
	 * editor of the right tree.
	 */
	private TreeEditor editor;

	/**
	 * Flag per statement shown in the left tree. updateMap adds a false entry when an item first
	 * appears, and the tree selection listener flips it. The compare button uses the statement
	 * whose flag is true.
	 */
	private Map<IStatement, SelectModel4QueryText> analysisResultMap_left = new HashMap<IStatement, SelectModel4QueryText>();
	private Map<IStatement, SelectModel4QueryText> analysisResultMap_right = new HashMap<IStatement, SelectModel4QueryText>();

	/**
	 * Enabled by updateButtonStatus only while both maps hold a flagged statement.
	 */
	private Button compareBtn;

	/**
	 * Lays out a heading label and a separator above the compare area. It wraps the runtime
	 * context so the button listener has a service to send to; initialize later replaces this
	 * context with the one it receives.
	 */
	public Control createControl(Composite parent, int style) {
		if (Tracer.isEnabled()) {
			Tracer.entry(0, CLASS_NAME, "createControl",
					"Begin to create the controls for Compare Query Text view");
		}
		final Composite container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);

		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		container.setLayout(fillLayout);
		toolkit = new FormToolkit(container.getDisplay());

		final Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		final Composite c = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();

		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		c.setLayout(layout);

		Label label = toolkit.createLabel(c, OSCUIMessages.COMPARE_QUERY_TEXT_VIEW_TOP_MSG,
				SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);
		
		label = toolkit.createLabel(c, "", SWT.HORIZONTAL | SWT.SEPARATOR); //$NON-NLS-1$
		label.setLayoutData(GUIUtil.createGrabHorizon());

		context = new Context(getRuntimeContext());

		createCompareTrees(c);

		if (Tracer.isEnabled()) {
			Tracer.exit(0, CLASS_NAME, "createControl",
					"Finished createControl");
		}
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return container;
	}

	/**
	 * Create the compare tree.
	 */
	private void createCompareTrees(Composite parent) {
		if (Tracer.isEnabled()) {
			Tracer.entry(0, CLASS_NAME, "createCompareTrees", "");
		}

		final Composite c = toolkit.createComposite(parent);
		c.setLayoutData(GUIUtil.createGrabBoth());

		GridLayout layout = new GridLayout();

		layout.marginWidth = 0;
		layout.numColumns = 1;
		c.setLayout(layout);

		Composite menuComp = toolkit.createComposite(c);
		menuComp.setLayoutData(GUIUtil.createGrabHorizon());
		// Three equal columns hold an empty filler label, the centred compare button and the
		// right-aligned toolbar, which keeps the button in the middle of the row.
		menuComp.setLayout(new GridLayout(3, true));
		
		Label dummyLabel = toolkit.createLabel(menuComp, "");//$NON-NLS-1$
		dummyLabel.setLayoutData(GUIUtil.createGrabHorizon());		

		compareBtn = toolkit.createButton(menuComp, OSCUIMessages.COMPARE_APG_BUTTON_MSG, 1);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);

		data.grabExcessHorizontalSpace = true;
		data.widthHint = 100;
		compareBtn.setLayoutData(data);

		ToolBar toolbar = new ToolBar(menuComp, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		toolbar.setBackground(ColorConstants.listBackground);

		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.grabExcessHorizontalSpace = true;
		toolbar.setLayoutData(gd);

		ToolItem expandAll = new ToolItem(toolbar, SWT.PUSH);
		expandAll.setImage(ImageEntry.createImage("expand_all.gif"));
		expandAll.setToolTipText(OSCUIMessages.COMPARE_APG_EXPAND_ALL);
		expandAll.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				leftTree.expandAll();
				rightTree.expandAll();
				// Expanding creates tree items for nodes that had none, so both trees are walked
				// again to give each newly created statement item its false flag before it can be
				// clicked.
				TreeItem[] treeItems = leftTree.getTree().getItems();
				for (TreeItem item : treeItems) {
					updateMap(item, analysisResultMap_left);
				}

				treeItems = rightTree.getTree().getItems();
				for (TreeItem item : treeItems) {
					updateMap(item, analysisResultMap_right);
				}
			}
		});

		ToolItem collapseAll = new ToolItem(toolbar, SWT.PUSH);
		collapseAll.setImage(ImageEntry.createImage("collapse_all.gif"));
		collapseAll.setToolTipText(OSCUIMessages.COMPARE_APG_COLLAPSE_ALL);
		collapseAll.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Collapsing leaves the maps and any flags unchanged, so a selection survives
				// collapse and expand.
				leftTree.collapseAll();
				rightTree.collapseAll();
			}
		});

		final Composite treeComp = toolkit.createComposite(c);
		treeComp.setLayoutData(GUIUtil.createGrabBoth());

		compareBtn.addSelectionListener(new SelectionListener() {
			// Kept as listener fields but read afresh from the maps on every click.
			private IStatement leftVersion;
			private IStatement rightVersion;

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				// Null for a side with no flagged statement or with an empty map.
				leftVersion = getSelectedStatement(analysisResultMap_left);

				rightVersion = getSelectedStatement(analysisResultMap_right);

				// check the selection
				if (leftVersion == null || rightVersion == null) {
					// open an information dialog
					OSCMessageDialog.showInformationDialog(OSCUIMessages.DIALOG_INFORMATION,
							OSCUIMessages.COMPARE_QUERY_TEXT_ERROR_MSG);
					return;
				}
				
				// check the tutorial projects restriction
				if ((leftVersion.getProjectModel().isDemo() && !rightVersion.getProjectModel().isDemo())
						|| (rightVersion.getProjectModel().isDemo() && !leftVersion.getProjectModel().isDemo())) {
					// Uses the first shell of the current display as the message box parent.
					MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
					box.setText(Messages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
					box.setMessage(Messages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
					box.open();
					return;
				}
				
				// Each map goes from a sort key to the annotation info behind it. It is filled
				// from the statement's own SQL when that carries info, and from its versions
				// otherwise.
				HashMap<String, SQLInfo> infoMap1 = null;
				HashMap<String, SQLInfo> infoMap2 = null;

				// get the DBType of statements
				DatabaseType leftVersionDBType = getStmtDBType(leftVersion);
				DatabaseType rightVersionDBType = getStmtDBType(rightVersion);				

				if (Tracer.isEnabled()) {
					Tracer.trace(0, CLASS_NAME, "createCompareTrees",
							"leftVersionDBType: " + leftVersionDBType.getSymbolic()
									+ "\nrightVersionDBType: " + rightVersionDBType.getSymbolic());
				}

				// get left version sqlinfo
				SQL sql1 = leftVersion.getSQL();
				// Null when the statement's SQL carries no annotation info of the kind its
				// database type uses, or when that type is neither DB2LUW nor DB2ZOS.
				SQLInfo info1 = getSQLInfoFromSQL(sql1, leftVersionDBType);

				// get right version sqlinfo
				SQL sql2 = rightVersion.getSQL();
				SQLInfo info2 = getSQLInfoFromSQL(sql2, rightVersionDBType);
				
				
				// Collects one message per side that has no annotation info. Each message is built
				// from that statement's full name.
				String msg = "";
				boolean showError1 = false;
				boolean showError2 = false;

				if (info1 == null) {
					// annotate info not found
					// get annotate info from versions
					infoMap1 = getAnnotateInfo(leftVersionDBType, leftVersion, sql1);

					if (infoMap1 == null || infoMap1.isEmpty()) {
						msg += GUIUtil.getOSCMessage(
								"99010534",
								new String[] { CompareQueryTextEventHandler
										.getFullName(leftVersion) });
						showError1 = true;
						if (Tracer.isEnabled()) {
							Tracer.trace(0, CLASS_NAME, "createCompareTrees",
									"left version has no annotate info.");
						}
					}
				} else {
					if (Tracer.isEnabled()) {
						Tracer
								.trace(0, CLASS_NAME, "createCompareTrees",
										"left version already contains annotate info.");
					}

					if (infoMap1 == null) {
						infoMap1 = new HashMap<String, SQLInfo>();
					}
					// The statement's own info becomes the only map entry, keyed by its sort keys
					// for LUW or by an empty string for z/OS.
					addToSQLInfoMap(leftVersionDBType, infoMap1, info1);
				}

				if (info2 == null) {
					// get annotate info from versions
					infoMap2 = getAnnotateInfo(rightVersionDBType, rightVersion, sql2);

					if (infoMap2 == null || infoMap2.isEmpty()) {
						msg += GUIUtil.getOSCMessage(
								"99010534",
								new String[] { CompareQueryTextEventHandler
										.getFullName(rightVersion) });
						showError2 = true;
						if (Tracer.isEnabled()) {
							Tracer.trace(0, CLASS_NAME, "createCompareTrees",
									"right version has no annotate info.");
						}
					}
				} else {
					if (Tracer.isEnabled()) {
						Tracer.trace(0, CLASS_NAME, "createCompareTrees",
								"right version already contains annotate info.");
					}

					if (infoMap2 == null) {
						infoMap2 = new HashMap<String, SQLInfo>();
					}
					addToSQLInfoMap(rightVersionDBType, infoMap2, info2);
				}

				// When neither side has info, the per-side messages are dropped and one combined
				// message is shown instead.
				if (showError1 && showError2) {
					msg = null;
					msg = OSCUIMessages.COMPARE_QUERY_TEXT_BOTH_ERROR_FRONT_MSG + "\n\n"
							+ OSCUIMessages.COMPARE_QUERY_TEXT_ERROR_MSG + "\n\n"
							+ OSCUIMessages.COMPARE_QUERY_TEXT_BOTH_ERROR_END_MSG;
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
							msg);
					return;
				} 

				// Only reached when both maps have entries. The first pair of equal non-null keys
				// found sets both infos. For example, left keys {A, B} and right keys {B, C} pair
				// the two entries under B.
				if (!showError1 && !showError2) {
					boolean found = false;
					// have annotate info for both versions
					for (String sortKeys1 : infoMap1.keySet()) {
						for (String sortKeys2 : infoMap2.keySet()) {
							if (sortKeys1 != null && sortKeys2 != null
									&& sortKeys1.equals(sortKeys2)) {
								info1 = infoMap1.get(sortKeys1);
								info2 = infoMap2.get(sortKeys2);
								found = true;
								break;
							}
						}
						if (found) {
							break;
						}
					}

					// No common key was found and this side had no info of its own, so any entry
					// with a non-null key is used. The empty-string key of a z/OS map counts as
					// non-null.
					if (info1 == null) {
						for (String sortKey : infoMap1.keySet()) {
							if (sortKey == null) {
								continue;
							}
							info1 = infoMap1.get(sortKey);
							break;
						}
					}

					if (info2 == null) {
						for (String sortKey : infoMap2.keySet()) {
							if (sortKey == null) {
								continue;
							}
							info2 = infoMap2.get(sortKey);
							break;
						}
					}

					// Null for z/OS when the info holds no pre-transformation lines.
					String leftFormattedSQLText = getFormattedSQLText(info1, leftVersionDBType);
					String rightFormattedSQLText = getFormattedSQLText(info2, rightVersionDBType);

					// Each side's properties carry the statement's full path name and its
					// formatted query text.
					Properties leftProps = new Properties();
					Properties rightProps = new Properties();

					leftProps.put("FULL_PATH_NAME",
							CompareQueryTextEventHandler.getFullName(leftVersion));
					leftProps.put("FORMATTED_QUERY",
							leftFormattedSQLText);

					if (Tracer.isEnabled()) {
						Tracer.trace(0, CLASS_NAME, "createCompareTrees",
								"left version info: " + leftProps.toString());
					}

					rightProps.put("FULL_PATH_NAME",
							CompareQueryTextEventHandler.getFullName(rightVersion));
					rightProps.put("FORMATTED_QUERY",
							rightFormattedSQLText);

					if (Tracer.isEnabled()) {
						Tracer.trace(0, CLASS_NAME, "createCompareTrees",
								"right version info: " + rightProps.toString());
					}

					// The view does not compare the texts itself; it hands both sides' properties
					// to the context's service in one event.
					final Event event = new Event("COMPARE_QUERY_TEXT");
					event.getData().put("COMPARE_QUERY_TEXT_LEFT_VERSION", leftProps);
					event.getData().put("COMPARE_QUERY_TEXT_RIGHT_VERSION", rightProps);
					context.getService().sendEvent(event);
				} else {
					// Exactly one side lacked info, so that side's message is followed by the
					// general compare error text.
					msg += "\n\n" + OSCUIMessages.COMPARE_QUERY_TEXT_ERROR_MSG;
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
							msg);
					return;
				}
			}
		});

		// The trees are built after the button listener is attached; the listener only touches
		// their maps at click time.
		creatTreeSection(treeComp);

		if (Tracer.isEnabled()) {
			Tracer.exit(0, CLASS_NAME, "createCompareTrees", "");
		}
	}

	/**
	 * get the current selected statment from the specified type tree
	 */
	private IStatement getSelectedStatement(
			Map<IStatement, SelectModel4QueryText> analysisResultMap2) {
		// Checks every entry. If more than one flag were true, the last one in the map's iteration
		// order would be returned; null when none is set.
		IStatement selected = null;
		for (Iterator<IStatement> iterator = analysisResultMap2.keySet().iterator(); iterator
				.hasNext();) {
			IStatement statement = iterator.next();
			SelectModel4QueryText model = analysisResultMap2.get(statement);
			// Entries are only ever created by updateMap with a non-null model, so the lookup of
			// an existing key does not return null.
			if (model.getValue() == true) {
				selected = statement;
			}
		}
		return selected;
	}

	private void creatTreeSection(Composite parent) {
		// Two equal columns put the left section first and the right section second.
		GridLayout layout = new GridLayout(2, true);
		parent.setLayout(layout);
		
		Section leftSection = toolkit.createSection(parent, Section.TITLE_BAR);
		leftSection.setText(OSCUIMessages.COMPARE_APG_LEFT_TREE);
		
		Section rightSection = toolkit.createSection(parent, Section.TITLE_BAR);
		rightSection.setText(OSCUIMessages.COMPARE_APG_RIGHT_TREE);

		// Each viewer gets its own map, so its listeners and label provider read and write that
		// side's flags only.
		leftTree = createTreeViewer(leftSection, analysisResultMap_left);

		rightTree = createTreeViewer(rightSection, analysisResultMap_right);
	}

	private TreeViewer createTreeViewer(Section section,
			final Map<IStatement, SelectModel4QueryText> analysisResultMap) {
		section.setLayoutData(GUIUtil.createGrabBoth());
		section.setLayout(new GridLayout());
		
		Composite comp = toolkit.createComposite(section);
		comp.setLayoutData(GUIUtil.createGrabBoth());
		comp.setLayout(new GridLayout());
		
		TreeViewer treeViewer = new TreeViewer(comp, SWT.FULL_SELECTION | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		final Tree tree = treeViewer.getTree();		
		tree.setLayoutData(GUIUtil.createGrabBoth());
		
		section.setClient(comp);

		editor = new TreeEditor(tree);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;

		// Expanding a node creates child items, and updateMap gives each new statement item a
		// false flag so it can be selected.
		tree.addTreeListener(new TreeListener() {
			public void treeCollapsed(TreeEvent e) {

			}

			public void treeExpanded(TreeEvent e) {
				Object item = e.item;
				if (item instanceof TreeItem) {
					updateMap((TreeItem) item, analysisResultMap);
				}
			}
		});

		tree.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			// Walks the item's subtree. The clicked statement's flag is toggled and its image
			// swapped. Any other statement item whose flag is set is cleared and shown as
			// disabled, so after a click at most one statement among the tree's items stays
			// flagged.
			private void singleSelect(IStatement selectedVersion, TreeItem item, TreeItem selectedItem) {
				Object version = item.getData();
				if (version instanceof IStatement) {
					analysisResultMap.containsKey(version);
					SelectModel4QueryText selectModel = analysisResultMap.get(version);

					// Clicking a statement that is already flagged unflags it, so a second click
					// on the same item deselects it.
					if (version.equals(selectedVersion)) {
						boolean selected = selectModel.getValue();
						selectModel.setValue(!selected);
						
						Image image;
						if (selectModel.getValue()) {
							image = ImageEntry.createImage("enabled.gif");
						} else {
							image = ImageEntry.createImage("disabled.gif");
						}
						selectedItem.setImage(image);
					} else {
						if (selectModel.getValue()) {
							selectModel.setValue(false);
							item.setImage(ImageEntry.createImage("disabled.gif"));
						}
					}
				}
				for (TreeItem child : item.getItems()) {
					singleSelect(selectedVersion, child, selectedItem);
				}
			}

			public void widgetSelected(SelectionEvent e) {
				TreeItem selectedItem = (TreeItem) e.item;
				Object selectedVersion = selectedItem.getData();
				// Clicks on project, group or workload nodes change no flags.
				if(!(selectedVersion instanceof IStatement)){
					return;
				}
				
				TreeItem[] items = tree.getItems();
				for(TreeItem item : items){
					singleSelect((IStatement) selectedVersion, item, selectedItem);
				}
				// Re-evaluates the button after each click, because this click may have set or
				// cleared the last flag on this side.
				updateButtonStatus();
			}
		});

		// Branch order matters. A statement without a map entry gets the plain query image, and
		// one with an entry shows the enabled or disabled image according to its flag.
		treeViewer.setLabelProvider(new LabelProvider() {
			public Image getImage(Object element) {

				if (element instanceof IProjectModel) {
					return ImageEntry.createImage("project_open.gif");
				} else if (element instanceof IStatementGroup) {
					return ImageEntry.createImage("queryGroup.gif");
				} else if (element instanceof IStatement && !analysisResultMap.containsKey(element)) {
					return ImageEntry.createImage("query.gif");
				} else if (element instanceof IWorkloadGroup) {
					return ImageEntry.createImage("queryGroup.gif");
				} else if (element instanceof IWorkload) {
					return ImageEntry.createImage("workload.gif");
				} else if (element instanceof IStatement) {
					if (analysisResultMap.containsKey((IStatement) element)) {
						boolean selected = analysisResultMap.get((IStatement) element).getValue();
						if (selected) {
							return ImageEntry.createImage("enabled.gif");
						}
					}
					return ImageEntry.createImage("disabled.gif");
				}

				return null;
			}

			// Demo projects show their name plus the preference text for their tutorial database
			// type. Other projects show their name, or the internal-project label, joined by an
			// underscore to the connection profile name, which is empty without a profile. For
			// example, project P1 with profile C1 reads P1_C1.
			public String getText(Object element) {
				if (element instanceof IProjectModel) {
					IProjectModel prj = (IProjectModel) element;
					if(prj.isDemo()){
						// Stays null for a demo project whose type is neither tutorial value, and
						// string concatenation then prints it as null.
						String sampleDBtype = null;
						if(prj.getDBType().name().toString().equals("TUTORIAL_ZOS")){
							sampleDBtype = PrefResource.getText("GENERAL_DB2_ZOS");
						} else if(prj.getDBType().name().toString().equals("TUTORIAL_LUW")){
							sampleDBtype = PrefResource.getText("GENERAL_DB2_LUW");
						}
						
						return prj.getName() + " [" + sampleDBtype + "]";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					String connName = "";
					if(prj.getConnectionProfile() != null){
						connName = prj.getConnectionProfile().getName();
					}
					if (((IProjectModel) element).isInternal()) {
						return OSCUIMessages.COMPARE_APG_CURRENT_INTERNAL_PROJECT + "_" + connName;
					}
					return prj.getName() + "_" + connName;
				}
				return ((INode) element).getName();
			}
		});

		treeViewer.setContentProvider(new ITreeContentProvider() {
			// Hides workload groups, report folders, and any child that is neither a statement nor
			// a statement group holding a statement.
			public Object[] getChildren(Object parentElement) {
				Object[] children = ((INode) parentElement).getChildren();

				final List list = new ArrayList();
				for (Object child : children) {
					if (child instanceof IWorkloadGroup) {
						continue;
					} else if (child instanceof IReportFolder) {
						continue;
					} else if (!hasVersion((INode) child)) {
						continue;
					}
					
					list.add(child);
				}

				return list.toArray();
			}

			// Inside this anonymous class, the name resolves only to this method, so the nested
			// call returns true for any statement. A statement group passes when it directly holds
			// at least one statement, and a statement passes whether or not it has versions.
			private boolean hasVersion(INode node) {
				if (node instanceof IStatementGroup) {
					IStatementGroup stmtGroup = (IStatementGroup) node;

					Object[] stmts = stmtGroup.getChildren();
					for (Object stmt : stmts) {
						if (stmt instanceof IStatement) {
							if (hasVersion((IStatement) stmt)) {
								return true;
							}
						}
					}
					
					return false;
				} else if (node instanceof IStatement){					
					return true;
				}

				return false;
			}

			public Object getParent(Object element) {
				return ((INode) element).getParent();
			}

			// Counts raw children, so a node can show an expand arrow even when getChildren
			// filters all of them out.
			public boolean hasChildren(Object element) {
				Object[] children = ((INode) element).getChildren();

				if (children != null && children.length > 0) {
					return true;
				} else {
					return false;
				}
			}

			// The input is the ArrayList of projects built by update; any other input yields an
			// empty tree.
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof ArrayList) {
					return ((ArrayList) inputElement).toArray();
				}
				return new Object[0];
			}

			public void dispose() {
				// do nothing
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				// do nothing
			}
		});

		return treeViewer;
	}

	/**
	 * Clears the context and both selection maps. Disposing the toolkit releases the resources it
	 * created for the form widgets.
	 */
	public void destroy() {
		context = null;
		toolkit.dispose();

		analysisResultMap_left.clear();
		analysisResultMap_right.clear();
	}

	/**
	 * Creates the session's menu map once per session, then fills the trees.
	 */
	public void initialize(IContext context) {
		this.context = context;
		Object obj = context.getSession().getAttribute(
				"COMPARE_QUERY_TEXT_MENU_MAP");
		if (obj == null) {
			CompareAPGMenuMap compareAPGMenuMap = new CompareAPGMenuMap();
			context.getSession().setAttribute("COMPARE_QUERY_TEXT_MENU_MAP",
					compareAPGMenuMap);
		}
		update(context);
	}

	/**
	 * Collects the input list: the current internal project first, then non-internal projects open
	 * in workflow editors, then workspace projects. Each project is added once, and only if it has
	 * a version. Both trees get this list and are expanded at the current project. Map entries are
	 * then seeded for every created item, and the button state is refreshed.
	 */
	public void update(IContext context) {
		IProjectModel[] allOpenedPrjs = getAllOpenedProjects();
		IProjectModel currenctInternalPrj = context.getProjectModel();
		IProjectModel[] workspacePrjs = ProjectManager.listWorkspaceProject(true);
		ArrayList<IProjectModel> inputList = new ArrayList<IProjectModel>();
		
		if (hasVersion(currenctInternalPrj)) {
			inputList.add(currenctInternalPrj);
		}

		for (IProjectModel prj : allOpenedPrjs) {
			if (!prj.isInternal() && hasVersion(prj) && !inputList.contains(prj)) {
				inputList.add(prj);
			}
		}

		for (IProjectModel prj : workspacePrjs) {
			if (hasVersion(prj) && !inputList.contains(prj)) {
				inputList.add(prj);
			}
		}

		leftTree.setInput(inputList);
		rightTree.setInput(inputList);
		// The expansion only has an effect when the current project is in the input list.
		leftTree.expandToLevel(currenctInternalPrj, TreeViewer.ALL_LEVELS);
		rightTree.expandToLevel(currenctInternalPrj, TreeViewer.ALL_LEVELS);

		TreeItem[] treeItems = leftTree.getTree().getItems();

		for (TreeItem item : treeItems) {
			updateMap(item, analysisResultMap_left);
		}
		
		treeItems = rightTree.getTree().getItems();

		for (TreeItem item : treeItems) {
			updateMap(item, analysisResultMap_right);
		}
		
		updateButtonStatus();
	}

	/**
	 * Asking for the editor with restore true restores editors that were not yet loaded, so this
	 * scan can instantiate them. Each workflow editor contributes its context's project.
	 */
	private IProjectModel[] getAllOpenedProjects() {
		ArrayList<IProjectModel> list = new ArrayList<IProjectModel>();
		IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
		for (int i = 0; i < windows.length; i++) {
			IWorkbenchPage[] pages = windows[i].getPages();
			for (int j = 0; j < pages.length; j++) {
				IWorkbenchPage page = pages[j];
				IEditorReference[] editors = page.getEditorReferences();
				for (int k = 0; k < editors.length; k++) {
					IEditorPart editor = editors[k].getEditor(true);
					if (editor instanceof DSOEWorkflowEditor) {
						list.add(((DSOEWorkflowEditor) editor).getContext().getProjectModel());
					}
				}
			}
		}
		IProjectModel[] prjs = new IProjectModel[list.size()];
		return list.toArray(prjs);
	}

	private void updateButtonStatus() {
		if(getSelectedStatement(analysisResultMap_left) == null || getSelectedStatement(analysisResultMap_right) == null) {
			compareBtn.setEnabled(false);
		} else {
			compareBtn.setEnabled(true);
		}
	}

	private boolean hasStatement(IProjectModel project) {
		IGroup[] groups = project.getGroups();
		IStatementGroup stmtGroup = null;
		for (IGroup g : groups) {
			if (g instanceof IStatementGroup) {
				stmtGroup = (IStatementGroup) g;
				Object[] children = stmtGroup.getChildren();

				for (Object o : children) {
					if (o instanceof IStatement) {
						return true;
					}
				}
			}
		}
		
		return false;
	}

	/**
	 * True as soon as some statement inside a statement group of the project has an IVersion
	 * child.
	 */
	private boolean hasVersion(IProjectModel project) {
		IGroup[] groups = project.getGroups();
		IStatementGroup stmtGroup = null;
		for (IGroup g : groups) {
			if (g instanceof IStatementGroup) {
				stmtGroup = (IStatementGroup) g;
				Object[] children = stmtGroup.getChildren();

				for (Object o : children) {
					if (o instanceof IStatement) {
						IStatement stmt = (IStatement) o;
						Object[] versions = stmt.getChildren();
						for (Object version : versions) {
							if (version instanceof IVersion) {
								return true;
							}
						}
					}
				}
			}
		}
		
		return false;
	}

	/**
	 * Returns null when no version yields info. LUW entries are keyed by sort keys, and the first
	 * version with a given key is kept. All z/OS entries share the empty-string key, so the last
	 * version with info wins.
	 */
	private HashMap<String, SQLInfo> getAnnotateInfo(DatabaseType stmtDBType, IStatement stmt,
			SQL sql) {
		HashMap<String, SQLInfo> formattedInfoMap = null;
		Object[] versions = stmt.getChildren();
		for (Object v : versions) {
			if (v instanceof IVersion) {
				IVersion version = (IVersion) v;

				// Saved versions whose info is not loaded, or that are inactive, are reloaded
				// before their SQL is read.
				if (version.isSaved() && (!version.isInfoLoaded() || !version.isActive())) {
					version.reload();
				}

				SQL s = version.getSQL();
				SQLInfo info = getSQLInfoFromSQL(s, stmtDBType);
				if (info != null) {
					if (formattedInfoMap == null) {
						formattedInfoMap = new HashMap<String, SQLInfo>();
					}
					if (stmtDBType == DatabaseType.DB2LUW) {
						if (formattedInfoMap
								.get(((LUWAnnotateInfoImpl) info).getSortKeys()) == null) {
							formattedInfoMap.put(((LUWAnnotateInfoImpl) info).getSortKeys(), info);
						}
					} else if (stmtDBType == DatabaseType.DB2ZOS) {
						formattedInfoMap.put("", info);
					}
				}
			}
		}
		return formattedInfoMap;
	}

	/**
	 * Depth first over the item and its created descendants. Existing entries are left as they
	 * are, so running it again keeps current selections.
	 */
	private void updateMap(TreeItem item, Map<IStatement, SelectModel4QueryText> map) {
		if (item.getData() instanceof IStatement) {
			if (!map.containsKey((IStatement) item.getData())) {
				map.put((IStatement) item.getData(), new SelectModel4QueryText(false));
			}
		}
		TreeItem[] treeItems = item.getItems();
		for (TreeItem child : treeItems) {
			updateMap(child, map);
		}
	}

	/**
	 * Null when the statement has no project model.
	 */
	private DatabaseType getStmtDBType(IStatement stmt) {
		DatabaseType dbType = null;
		IProjectModel project = stmt.getProjectModel();
		if (project != null) {
			dbType = project.getDBType();
		}
		return dbType;
	}

	/**
	 * Looks the info up on the SQL under the class name of the interface matching the database
	 * type; for other types it returns null.
	 */
	private SQLInfo getSQLInfoFromSQL(SQL sql, DatabaseType dbType) {
		Object o = null;
		if (dbType == DatabaseType.DB2LUW) {
			o = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
		} else if (dbType == DatabaseType.DB2ZOS) {
			o = (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());
		}
		return (SQLInfo) o;
	}

	/**
	 * Null for database types other than DB2LUW and DB2ZOS.
	 */
	private String getFormattedSQLText(SQLInfo info, DatabaseType dbType) {
		String query = null;
		if (dbType == DatabaseType.DB2LUW) {
			query = AnnotationHelper.getFormattedQueryText((LUWAnnotateInfo) info);
		} else if (dbType == DatabaseType.DB2ZOS) {
			query = getFormattedQueryText4ZOS((AnnotateInfo) info);
		}
		return query;
	}

	/**
	 * A z/OS map keyed by the empty string holds at most one entry; for other database types
	 * nothing is added.
	 */
	private void addToSQLInfoMap(DatabaseType dbType, HashMap<String, SQLInfo> infoMap, SQLInfo info) {
		if (dbType == DatabaseType.DB2LUW) {
			infoMap.put(((LUWAnnotateInfoImpl) info).getSortKeys(), info);
		} else if (dbType == DatabaseType.DB2ZOS) {
			infoMap.put("", info);
		}
	}

	/**
	 * Joins the text of the PRETRANS-stage annotated lines with new-line separators. For example,
	 * lines "SELECT *" and "FROM T" give "SELECT *", a new line, then "FROM T". Null when the info
	 * is null or has no lines.
	 */
	private String getFormattedQueryText4ZOS(AnnotateInfo info) {
		StringBuffer query = new StringBuffer();
		if (info == null) {
			return null;
		}
		List<AnnotateLineValue> lines = info.getSQLWithAnnotation(QueryStage.PRETRANS);
		if (lines != null && !lines.isEmpty()) {
			int i = 0;
			for (AnnotateLineValue line : lines) {
				i++;
				query.append(line.getText());
				// i counts the lines appended so far, so no separator follows the last line.
				if (i < lines.size()) {
					
					query.append(FormatConst.NEW_LINE_STRING);
				}
			}
		} else {
			return null;
		}
		return query.toString();
	}

	/**
	 * Mutable holder, so a flag can change in place without replacing its map entry.
	 */
	private class SelectModel4QueryText {
		private boolean value;

		public SelectModel4QueryText(boolean value) {
			this.value = value;
		}

		public boolean getValue() {
			return value;
		}

		public void setValue(boolean value) {
			this.value = value;
		}
	}

}
