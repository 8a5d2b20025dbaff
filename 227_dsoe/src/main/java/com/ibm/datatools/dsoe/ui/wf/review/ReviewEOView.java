/*
 * Shows a statement's annotated lines as a lazily filled tree in which users can type filter
 * factor overrides for candidate predicates, and runs the selectivity actions: calculating filter
 * factors, validating, deploying, generating a deploy script and running the index advisor. update
 * reads the EOInfoImpl attached to the context's SQL, AnnotationInfoAnalyser turns its flat line
 * list into nodes held in root, and the SWT SetData handler fills each tree row from root by
 * index. Edits write back into the predicate data inside info, which the action methods then read.
 * applySpecialRegister records every register it changes in oldValue4DSpecialRegister, and
 * resetSpecialRegister must follow it to restore and clear them.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.tap.core.TAPGenerator;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.EOStaticSQLExecutorImplV11;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.eo.zos.EOInfo;
import com.ibm.datatools.dsoe.eo.zos.EOInfoImpl;
import com.ibm.datatools.dsoe.eo.zos.EOLineValue;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.PredicateRecord;
import com.ibm.datatools.dsoe.eo.zos.exception.EOCoreException;
import com.ibm.datatools.dsoe.eo.zos.exception.EOInvalidParameterException;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IHintDeploymentResult;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblem;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityModel;
import com.ibm.datatools.dsoe.eo.zos.sp.HintExist;
import com.ibm.datatools.dsoe.eo.zos.sp.SPUtil;
import com.ibm.datatools.dsoe.eo.zos.util.ExplainTableUtil;
import com.ibm.datatools.dsoe.eo.zos.util.Utility;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.impl.ParserImpl;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.eo.CalculateFFWizard;
import com.ibm.datatools.dsoe.ui.eo.DeployOptionDialog;
import com.ibm.datatools.dsoe.ui.eo.SelectivityDeployDialog;
import com.ibm.datatools.dsoe.ui.eo.SelectivityDeployScriptDialog;
import com.ibm.datatools.dsoe.ui.eo.SelectivityValidationDialog;
import com.ibm.datatools.dsoe.ui.license.LicChecker;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.impl.Version;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.zos.DGTTDefinationBinder;
import com.ibm.datatools.dsoe.ui.tunesql.zos.DGTTDefinationGetter;
import com.ibm.datatools.dsoe.ui.tunesql.zos.ProcessAdapter4ZOS;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.ConsoleImpl;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.wf.capture.IContextProvider;
import com.ibm.datatools.dsoe.wcc.constant.QueryConst;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The view holds one context, one EO info object and one node tree at a time; update replaces them
 * whenever a different EOInfoImpl appears on the context's SQL, and every button handler reads the
 * current ones.
 */
public class ReviewEOView extends AbstractTuningFunctionView implements
		IContextProvider {
	static final String className = ReviewEOView.class.getName();
	/**
	 * Tree node for one annotated line, or a blank node when line is null; a blank node either
	 * carries a message in comment or wraps a multi-line block whose first line is kept in
	 * firstChild.
	 */
	class AnnotationNode {

		public AnnotateLineValue line;
		public String comment;
		public ArrayList children;
		/**
		 * Display properties keyed by short names such as CARDF, FF, FFInput or FFRecommened; it
		 * stays null when the line's annotation string is blank, and the view then treats the row
		 * as having no predicate to edit.
		 */
		public Properties tokens;
		/**
		 * Copied from the line when the node is built; setData shows the candidate column and the
		 * user or recommended FF only when this is true.
		 */
		public boolean isCandidate;
		/**
		 * Line whose end line closes this node's subtree: for a blank wrapper it is the wrapped
		 * line itself, for a real node it is a multi-line Q line that directly follows it.
		 */
		AnnotateLineValue firstChild = null;

		public AnnotationNode() {
			children = new ArrayList();
		}
	}

	/**
	 * Builds the node tree in one pass over the lines, using a stack of open parents whose top
	 * receives the next node.
	 */
	class AnnotationInfoAnalyser {
		/**
		 * Top-level nodes; every node added while the stack is empty ends up here.
		 */
		private List root = new ArrayList();

		private List input;

		AnnotationInfoAnalyser(List input) {
			this.input = input;
		}

		public List load() {
			Stack stack = new Stack();
			// Holds T nodes still waiting for their closing message; it is kept apart from stack
			// so these messages never change which node receives children.
			Stack virtual = new Stack();
			for (int i = 0; i < input.size(); i++) {
				
				EOLineValue line = (EOLineValue) input.get(i);
				// A multi-line O line gets a blank wrapper that is pushed first, so the O line
				// becomes the wrapper's first child; the wrapper is skipped when the O line spans
				// the whole input, since it would then wrap everything.
				if (needCreateBlankItem(line) && !isOnlyOneBlock(line)) {
					AnnotationNode node = createBlankItem(line);
					addToTree(stack, node);
					stack.push(node);
				}

				// create aimed node
				AnnotationNode node = new AnnotationNode();

				node.line = line;
				node.isCandidate = line.isCandidate();
				addToTree(stack, node);

				String annotations = line.getAnnotations();

				this.analysisAnnotations(node, annotations);

				// For a T line that has a following line, a message node is added as its first
				// child, chosen by whether that next line has type C, and the T node is remembered
				// so a closing message can be added when its end line is reached. A T line that is
				// the last line gets neither.
				if ("T".equalsIgnoreCase(line.getType())) {
					String name = line.getName();
					boolean correlated = false;
					AnnotateLineValue next = null;
					if (hasNextLine(input.size(), i)) {
						next = (AnnotateLineValue) input.get(i + 1);
						if ("C".equalsIgnoreCase(next.getType())) {
							correlated = true;
						}
					}

					if (next != null) {
						String comment = "";
						if (correlated) {
							comment = GUIUtil.getOSCMessage("99010212",
									new String[] { name });
						} else {
							comment = GUIUtil.getOSCMessage("99010213",
									new String[] { name });
						}

						AnnotationNode nextNode = new AnnotationNode();
						nextNode.line = null;
						nextNode.comment = comment;
						node.children.add(nextNode);
						virtual.push(node);
					}
				}

				// create subtree
				if (this.needSubTreeByThisLine(line)) {
					stack.push(node);
				} else if (hasNextLine(input.size(), i)) {
					AnnotateLineValue next = (AnnotateLineValue) input
							.get(i + 1);
					if (this.needSubTreeByNextLine(next)) {
						node.firstChild = next;
						stack.push(node);
					}
				}
				// create blank item
				if (!virtual.isEmpty()) {
					AnnotationNode parent = (AnnotationNode) virtual.peek();
					if (!this.isBlankItem(parent)
							&& line.getLineNo() == parent.line.getEndLine()) {
						String comment = GUIUtil.getOSCMessage("99010214",
								new String[] { parent.line.getName() });
						AnnotationNode nextNode = new AnnotationNode();
						nextNode.line = null;
						nextNode.comment = comment;
						parent.children.add(nextNode);
						virtual.pop();
					}
				}

				// end node
				boolean haveEndSubTree = true;
				while (!stack.isEmpty() && haveEndSubTree) {
					AnnotationNode parent = (AnnotationNode) stack.peek();

					if (this.needEndSubTreeByFirstChildLine(line, parent)) {
						stack.pop();
						haveEndSubTree = true;
						continue;
					}

					if (!this.isBlankItem(parent)) {
						if (this.needEndSubTreeByParentLine(line, parent)) {
							stack.pop();
							haveEndSubTree = true;
							continue;
						}
					}
					haveEndSubTree = false;
				}
			}

			return root;
		}

		private boolean isOnlyOneBlock(AnnotateLineValue line) {
			if (line.getLineNo() == 0
					&& line.getEndLine() == input.size() - 1) {
				return true;
			}
			return false;
		}

		/**
		 * V, M and T nodes close at their end line; nodes of any other type close at their clause
		 * end line.
		 */
		private boolean needEndSubTreeByParentLine(AnnotateLineValue line,
				AnnotationNode parent) {
			int theLine = 0;
			if (!"V".equalsIgnoreCase(parent.line.getType())
					&& !"M".equalsIgnoreCase(parent.line.getType())
					&& !"T".equalsIgnoreCase(parent.line.getType())) {
				theLine = parent.line.getClauseEndLine();
			} else {
				theLine = parent.line.getEndLine();
			}
			boolean needEndSubTreeByParentLine = line.getLineNo() == theLine;
			return needEndSubTreeByParentLine;
		}

		/**
		 * Closes a parent when the line recorded in firstChild ends on the current line, whether
		 * the parent is a blank wrapper or a node opened by a following Q line.
		 */
		private boolean needEndSubTreeByFirstChildLine(AnnotateLineValue line,
				AnnotationNode parent) {
			if (parent.firstChild != null
					&& parent.firstChild.getEndLine() == line.getLineNo()) {
				return true;
			}

			return false;
		}

		private boolean needSubTreeByNextLine(AnnotateLineValue next) {
			if ("Q".equalsIgnoreCase(next.getType())
					&& next.getEndLine() != next.getLineNo()) {
				return true;
			}
			return false;
		}

		private boolean hasNextLine(int total, int i) {
			if (i + 1 < total) {
				return true;
			}
			return false;
		}

		/**
		 * Opens a subtree when a V, M or T line has a positive end line other than its own number,
		 * or when any line has a positive clause end line other than its own number; end values of
		 * 0 never open one.
		 */
		private boolean needSubTreeByThisLine(AnnotateLineValue line) {
			if ((line.getEndLine() > 0
					&& line.getEndLine() != line.getLineNo() && ("V"
					.equalsIgnoreCase(line.getType())
					|| "M".equalsIgnoreCase(line.getType()) || "T"
					.equalsIgnoreCase(line.getType())))
					|| (line.getClauseEndLine() > 0 && line
							.getClauseEndLine() != line.getLineNo())) {
				return true;
			}
			return false;
		}

		private AnnotationNode createBlankItem(AnnotateLineValue line) {
			AnnotationNode node = new AnnotationNode();
			node.comment = "";
			node.line = null;
			node.firstChild = line;
			node.isCandidate = false;
			return node;
		}

		private boolean needCreateBlankItem(AnnotateLineValue line) {
			if ("O".equalsIgnoreCase(line.getType())
					&& line.getEndLine() != line.getLineNo()) {
				return true;
			}
			return false;
		}

		private boolean isBlankItem(AnnotationNode parent) {
			if (parent.line == null) {
				return true;
			}
			return false;
		}

		/**
		 * Appends to root when no parent is open, otherwise to the open parent's children, which
		 * keeps siblings in input order.
		 */
		private void addToTree(Stack stack, AnnotationNode node) {
			if (stack.isEmpty()) {
				root.add(node);
			} else {
				AnnotationNode parent = (AnnotationNode) stack.peek();
				parent.children.add(node);
			}
		}

		/**
		 * FF tokens come from the line's predicate data: a non-negative FF is stored as FFInput
		 * when the user entered it and as FFRecommened otherwise. The annotation string is then
		 * split on semicolons into name=value pairs; for example
		 * TABLE_CARDF=1000;PREDICATE_FF=0.25 gives CARDF=1000 and FF=0.25. Names without a display
		 * name are dropped.
		 */
		private void analysisAnnotations(AnnotationNode node,
				String annotations) {
			Properties tokens = new Properties();
			if(node.line instanceof EOLineValue) {
				EOLineValue eoLine = (EOLineValue)node.line;
				EOPredicateData pred = eoLine.getEoPredicateData();
				if(pred != null && pred.getFF() >= 0){
					if(pred.isFFInputByUser()){
						tokens.setProperty("FFInput",String.valueOf(pred.getFF()));
					}
					else{
						tokens.setProperty("FFRecommened",String.valueOf(pred.getFF()));
					}
				}
			}
			// Returning here leaves node.tokens null, so the FF tokens built above are not kept
			// for lines with a blank annotation string.
			if ("".equals(annotations.trim())) {
				return;
			}
			StringTokenizer st = new StringTokenizer(annotations, ";");

			while (st.hasMoreTokens()) {
				String token = st.nextToken().trim();
				int pos = token.indexOf("=");
				String name = token.substring(0, pos).trim();
				String value = token.substring(pos + 1).trim();
				String displayedName = this.getDisplayName(name);
				if(displayedName == null) {
					continue;
				}
				// Qualified row counts are reformatted with the general decimal scale; a value
				// that is not a number stays as given because the exception is ignored.
				if(displayedName.equals("QUALIFIED_ROWS")){
					try{
						double f = Double.parseDouble(value);
						int globalScale = GUIUtil.getGeneralDecimalScale();
						value = StringUtils.format(f, globalScale);
					} catch(Exception ex){
						
					}
				}
				
				tokens.setProperty(displayedName, value);
				
			}

			node.tokens = tokens;
		}

		/**
		 * Maps annotation names to the keys used in tokens and ANNOTATIONS; any other name returns
		 * null and the caller skips it.
		 */
		private String getDisplayName(String name) {
			if ("TABLE_CARDF".equals(name)) {
				return "CARDF";
			} else if ("TABLE_NPAGESF".equals(name)) {
				return "NPAGESF";
			} else if ("TABLE_QUALIFIED_ROWS".equals(name)) {
				return "QUALIFIED_ROWS";
			} else if ("COL_CARDF".equals(name)) {
				return "COLCARDF";
			} else if ("COL_LOW2KEY".equals(name)) {
				return "LOW2KEY";
			} else if ("COL_HIGH2KEY".equals(name)) {
				return "HIGH2KEY";
			} else if ("MAX_FREQ".equals(name)) {
				return "MAX_FREQ";
			} else if ("PREDICATE_FF".equals(name)) {
				return "FF";
			}

			return null;
		}
	}

	/**
	 * Built from the runtime context in createControl and re-initialised in update; the action
	 * handlers read the connection, options, SQL and versions through it.
	 */
	private IContext context = null;
	private DBConfigCacheManager cmgr = null;
	/**
	 * The context's SQL as of the last update; precheck, applySpecialRegister, generateAPGAPE,
	 * runIA and generateDeployScript read its attributes and attached info.
	 */
	public SQL sql;
	private ConnectionWrapper connWrapper;
	private final String FFRecommened = "FFRecommened";
	private final String FFInput = "FFInput";

	/**
	 * Top-level nodes feeding the virtual tree; setData looks rows up here by index, so it must be
	 * replaced together with the tree's item count, as update and updateUI do.
	 */
	private List root = new ArrayList();

	private Label viewDescLabel = null;

	/**
	 * Compared by identity in update, so the tree is rebuilt only when a different info object
	 * appears; input, hasCandidatePredWithOutInput and the action handlers read and change its
	 * predicate data.
	 */
	EOInfoImpl info;

	private ToolItem expandAllToolItem;

	private ToolItem collapseAllToolItem;

	/**
	 * Version saved by the last validation run, handed to the validation dialog.
	 */
	IVersion ValidateVersion = null;

	// CREATED VERSION
	public Boolean createdVersion = false;

	/**
	 * Builds the form, creating context before the header because the header needs its connection,
	 * and the tree before createListener because the listeners attach to it. The license flag read
	 * here later decides which controls updateButtonStatus enables.
	 */
	public Control createControl(Composite parent, int style) {
		// create view composite
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);

		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		view.setLayout(layout1);

		toolkit = new FormToolkit(view.getDisplay());
		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());

		panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);

		context = new Context(this.getRuntimeContext());
		license = LicChecker.hasValidateLic(context);
		// A connection-info wrapper is used only for a non-demo project that has connection info;
		// otherwise the wrapper is built from the project model.
		if (context != null && context.getProjectModel() != null
				&& context.getConnectionInfo() != null
				&& !context.getProjectModel().isDemo()) {
			this.connWrapper = new ConnectionWrapper(
					context.getConnectionInfo());
		} else {
			this.connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(panel,
						"com.ibm.datatools.dsoe.ui.rev_sng_frmt_zos");
		this.setContextHelpId("com.ibm.datatools.dsoe.ui.rev_sng_frmt_zos");
		this.createHeader(panel);

		Label separator = toolkit.createSeparator(panel, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		gd2.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gd2);
		
		//create warning area
		this.warningComp = toolkit.createComposite(panel);
		warningComp.setLayout(new GridLayout(2,false));
		fwarningImage = toolkit.createLabel(warningComp, "");
		fwarningImage.setImage(ImageEntry.createImage("warning.gif"));
		warningLabel = toolkit.createLabel(warningComp, "", SWT.WRAP);
		warningLabel.setLayoutData(GUIUtil.createGrabHorizon());
		
		
		this.createClientToolbar(panel);
		this.createTableArea(panel);
		this.createListener();

		// regist font change listeners
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", panel);

		return view;
	}

	private FormToolkit toolkit;

	/**
	 * The tree is created with SWT.VIRTUAL, so rows exist only as counts until a SetData event
	 * asks setData to fill them. Column 3 holds the editable filter factor override and column 4
	 * the statistics text built by getAnnotation.
	 */
	private void createTableArea(Composite panel) {
		Composite composite = toolkit.createComposite(panel);
		composite.setLayoutData(GUIUtil.createGrabBoth());
		composite.setLayout(new GridLayout());
		tree = toolkit.createTree(composite, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.VIRTUAL);
		tree.setBackground(Display.getCurrent().getSystemColor(
				SWT.COLOR_WHITE));

		tree.setLayoutData(GUIUtil.createGrabBoth());
		TreeColumn column = new TreeColumn(tree, SWT.LEFT);
		column.setText(OSCUIMessages.EO_TAB_HEADER);
		column.setWidth(300);
		column = new TreeColumn(tree, SWT.LEFT);
		column.setText(OSCUIMessages.EO_CANDIDATE_COLUMN);
		column.setWidth(70);
		column = new TreeColumn(tree, SWT.LEFT);
		column.setAlignment(SWT.RIGHT);
		column.setText(OSCUIMessages.EO_CURRENT_FF_COLUMN);
		column.setWidth(140);
		column = new TreeColumn(tree, SWT.LEFT);
		column.setAlignment(SWT.RIGHT);
		column.setText(OSCUIMessages.EO_OVERRIDDEN_FF_COLUMN);
		column.setWidth(120);
		column = new TreeColumn(tree, SWT.LEFT);
		column.setText(OSCUIMessages.ANNOTATION_TAB_STATISTICS_COLUMN);
		column.setWidth(300);

		tree.setVisible(true);
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

	}

	private void init() {

	}

	/**
	 * Skipped when there is no connection, which leaves connWidget null and makes
	 * updateConnectionWidget do nothing.
	 */
	private void createHeader(Composite panel) {
		if (context == null || context.getConnection() == null) {
			return;
		}
		viewDescLabel = toolkit.createLabel(panel,
				OSCUIMessages.ReviewEOVIEW_DESC, SWT.WRAP);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		viewDescLabel.setLayoutData(gd);
		connWidget = new ConnectionStatusWidget(panel, toolkit);
	}

	private void createListener() {

		// A blank wrapper shows its wrapped line's text while collapsed and an empty label while
		// expanded, because the wrapped line appears as its first child once open. Width
		// recomputation is posted asynchronously so it runs after the tree has changed.
		tree.addTreeListener(new TreeAdapter() {
			public void treeCollapsed(TreeEvent e) {
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						computeColumnWidth(tree);
					}
				});
				if (e.item instanceof TreeItem) {
					TreeItem item = (TreeItem) e.item;
					AnnotationNode node = (AnnotationNode) item.getData();
					if (node.firstChild != null && node.line == null) {
						item.setText(0, node.firstChild.getText().trim());
					}
				}
			}

			public void treeExpanded(TreeEvent e) {
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						computeColumnWidth(tree);
					}
				});
				if (e.item instanceof TreeItem) {
					TreeItem item = (TreeItem) e.item;
					AnnotationNode node = (AnnotationNode) item.getData();
					if (node.firstChild != null && node.line == null) {
						item.setText(0, "");
					}
				}
			}
		});

		tree.addListener(SWT.SetData, new Listener() {
			public void handleEvent(Event event) {
				setData(event);
			}
		});
		final TreeEditor editor = new TreeEditor(tree);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		// Mouse clicks are hit-tested against column 3 of the items to open an in-place editor
		// there; the editor fills the cell width.
		tree.addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event event) {
				Rectangle clientArea = tree.getClientArea();
				Point pt = new Point(event.x, event.y);
				System.out.println("pt.x="+pt.x+"pt.y="+pt.y);
				getItemContainsPoint(tree.getItems(), pt, clientArea, editor);
			}
		});
	}

	/**
	 * Walks items depth first; an item whose column 3 bounds contain the point opens the editor
	 * and ends the walk at that level. Rows with no line, a negative predicate number, no tokens
	 * or no FF token get no editor.
	 */
	private void getItemContainsPoint(TreeItem[] treeItems, Point pt,
			Rectangle clientArea, final TreeEditor editor) {
		for (TreeItem treeItem : treeItems) {
			final TreeItem item = treeItem;

			Rectangle rect = item.getBounds(3);
			if (rect.contains(pt)) {

				AnnotationNode node = (AnnotationNode) item.getData();
				if (node.line == null || node.line.getPredicateNo() < 0||node.tokens==null) {
					return;
				}
				if (node.tokens == null
						|| node.tokens.getProperty("FF") == null) {
					
					return;
				}

				final Text text = new Text(tree, SWT.NONE);

				// Focus loss commits and closes the editor; Return commits and then falls through
				// to the Escape case, which closes it and stops the traversal; Escape alone closes
				// without committing.
				Listener textListener = new Listener() {
					public void handleEvent(final Event e) {
						switch (e.type) {
						case SWT.FocusOut:
						     input(e,text,item);
							text.dispose();
							break;
						case SWT.Traverse:
							switch (e.detail) {
							case SWT.TRAVERSE_RETURN:
								
								input(e, text, item);

							case SWT.TRAVERSE_ESCAPE:
								text.dispose();
								e.doit = false;
							}
							break;
						}
					}
				};
				text.addListener(SWT.FocusOut, textListener);
				text.addListener(SWT.Traverse, textListener);
				// The editor starts with the cell's current text, fully selected so typing
				// replaces it.
				editor.setEditor(text, item, 3);
				text.setText(item.getText(3));
				text.selectAll();
				text.setFocus();
				return;

			}
			if (item.getItemCount() > 0) {
				getItemContainsPoint(item.getItems(), pt, clientArea, editor);
			}
		}
	}

	/**
	 * Commits the text typed in column 3; unchanged text does nothing. Empty text clears the
	 * override: for a predicate with EOPredicateData the FF becomes -1 and the prompt is shown,
	 * otherwise every PredicateRecord with that number gets -1 and the cell is left empty.
	 * Accepted text is shown with the your-input suffix and stored without it, so 0.3 shows as 0.3
	 * (your input) and stores 0.3.
	 */
	private void input(Event e, Text text, TreeItem item) {
		String previousValue = item.getText(3);
		String input = text.getText();
		if (previousValue != null && previousValue.equals(input) == true) {
			return;
		}
		AnnotationNode node = (AnnotationNode) item.getData();
		EOPredicateData data = null;
		if (node.line != null) {
			// Null when the predicate has no EOPredicateData; the override then goes into the
			// matching PredicateRecord entries instead.
			data = info.getPredicate(node.line.getPredicateNo());
		}
		if ("".equals(input)) {
			if(data == null){
				int predicateNo = node.line.getPredicateNo();
				List<PredicateRecord> predRecords = this.info.getPredRecords();
				for (PredicateRecord pr : predRecords) {
					if (pr.getPredNo() == predicateNo) {
						pr.setFf(-1);
					} 
				}
				item
				.setText(
						3,
						input);
				
			} else{
				data.setFF(-1, true);
				item
				.setText(
						3,
						input_prompt);

			}
			
			if(node.tokens != null)
			node.tokens.setProperty(FFInput, input);

		}
		// Empty text also reaches this check and is rejected without a dialog, which sets doit to
		// false.
		if (this.applicable(text, item, input)) {
			if (input.indexOf(input_suffix) < 0
					&& input.indexOf(recommend_suffix) < 0) {
				item
						.setText(3, input + " "
								+ input_suffix);
			} else {
				item.setText(3, input);
			}
			// Suffixes are stripped only when they appear after the first character; the stored
			// FFInput and the FF written to the model are the bare number.
			if (input.lastIndexOf(input_suffix) > 0) {
				input = input.substring(0, input
						.lastIndexOf(input_suffix));
			} else if (input.lastIndexOf(recommend_suffix) > 0) {
				input = input.substring(0, input
						.lastIndexOf(recommend_suffix));
			}

			input = input.trim();
			node.tokens.setProperty(FFInput, input);
			if (data == null) {
				int predicateNo = node.line.getPredicateNo();
				double ff = getDouble(input);
				List<PredicateRecord> predRecords = this.info.getPredRecords();
				for (PredicateRecord pr : predRecords) {
					if (pr.getPredNo() == predicateNo) {
						pr.setFf(ff);
					} 
				}
			} else {
				data.setFF(getDouble(input), true);
			}
		} else {
			e.doit = false;
		}
		// Re-evaluated after every edit, since entering or clearing an override changes whether
		// anything is left to calculate.
		if (hasCandidatePredWithOutInput()) {
			this.calcuateFFBtn.setEnabled(true);
		} else {
			this.calcuateFFBtn.setEnabled(false);
		}
	}

	/**
	 * True when some candidate line has predicate data whose FF is unset (negative) or was not
	 * entered by the user; a candidate with a user-entered, non-negative FF counts as done, and
	 * lines without predicate data are ignored.
	 */
	private boolean hasCandidatePredWithOutInput() {
		boolean flag = false;
		List<EOLineValue> lineList = this.info.getLineValueList();
		for (EOLineValue line : lineList) {
			if (!line.isCandidate()) {
				continue;
			}
			EOPredicateData pred = line.getEoPredicateData();
			if (pred != null && (pred.getFF() < 0 || (pred.getFF() >= 0 && !pred.isFFInputByUser()))) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Accepts a number from 0 to 1 inclusive, optionally followed by one of the two suffixes with
	 * nothing after it. For example 0.5 (your input) passes, 0.5 (your input)x and 1.5 fail with a
	 * dialog, and empty text fails silently. Each failing path that shows a dialog disposes the
	 * editor first.
	 */
	private boolean applicable(Text text, TreeItem item, String input) {
		AnnotationNode node = (AnnotationNode) item.getData();
		
		if (node.line == null ||node.line.getPredicateNo() < 0||node.tokens==null
				|| node.tokens.getProperty("FF") == null) {
			text.dispose();
			MessageDialog.openError(
					tree.getShell(), "Error",
					"The line is not a predicate");
			return false;
		}
		try {
			String tailing = null;
			if (input.indexOf(input_suffix) > 0) {
				tailing = input.substring(input
						.indexOf(input_suffix)
						+ input_suffix.length());
				input = input.substring(0, input
						.indexOf(input_suffix));
			} else if (input.indexOf(recommend_suffix) > 0) {
				tailing = input.substring(input
						.indexOf(recommend_suffix)
						+ recommend_suffix.length());
				input = input.substring(0, input
						.indexOf(recommend_suffix));
			}
			input = input.trim();
			if (tailing != null && tailing.length() > 0) {
				text.dispose();
				MessageDialog.openError(tree
						.getShell(), OSCUIMessages.INPUT_WARING_MSG,
						OSCUIMessages.INPUT_WARING_TITILE);
				return false;
			} else {
				if ("".equals(input)) {
					return false;
				}
				// getDouble returns null when the text is not one complete number, which fails the
				// range test.
				Double d = getDouble(input);
				if (!(d != null && d>= 0 && (d <= 1))) {
					text.dispose();
					MessageDialog.openError(tree
							.getShell(), OSCUIMessages.INPUT_WARING_MSG,
							OSCUIMessages.INPUT_WARING_TITILE);
					return false;
				} 

			}

		} catch (NumberFormatException e) {
			text.dispose();
			MessageDialog.openError(tree
					.getShell(), OSCUIMessages.INPUT_WARING_MSG,
					OSCUIMessages.INPUT_WARING_TITILE);
			return false;

		}

		return true;
	}

	/**
	 * Fills one virtual row. The node is found by the row's index in root for top-level rows, or
	 * in the parent node's children, which relies on the parent row's data having been set first.
	 */
	protected void setData(Event event) {
		// The decimal scale is pushed into StringUtils before any value on this row is formatted.
		int globalScale = GUIUtil.getGeneralDecimalScale();
		StringUtils.setGeneralDecimalScale(globalScale);

		TreeItem item = (TreeItem) event.item;
		TreeItem parentItem = item.getParentItem();
		AnnotationNode node = null;

		if (parentItem == null) {
			int index = tree.indexOf(item);
			node = (AnnotationNode) root.get(index);
		} else {
			int index = parentItem.indexOf(item);
			AnnotationNode parentNode = (AnnotationNode) parentItem.getData();
			node = (AnnotationNode) parentNode.children.get(index);
		}

		if (!this.isBlankItem(node)) {
			item.setText(0, node.line.getText());
		} else {
			if (node.comment != null) {
				item.setText(0, node.comment);
			} else {
				item.setText(0, "");
			}
		}
		if (node.line != null) {

			// Candidate predicate rows need a positive predicate number, an FF token and
			// isCandidate; they show Y, the current FF, and in column 3 the user value, else the
			// recommended value, each with its suffix, else the prompt. Values pass through
			// getDouble, so a stored 0.30 shows as 0.3.
			if (node.line.getPredicateNo() > 0
					&& node.tokens != null
					&& node.tokens.getProperty("FF") != null
					&& node.isCandidate) {
				item.setText(1,
						"Y");
				if (node.tokens != null) {
					item.setText(2, (String) node.tokens.getProperty("FF"));
					if (node.tokens.getProperty(FFInput) != null && !"".equals(node.tokens.getProperty(FFInput))){
					
						item.setText(3,
							getDouble(node.tokens.getProperty(FFInput)) + " " + input_suffix);
					} else{
						if (node.tokens.getProperty(FFRecommened) != null && !"".equals(node.tokens.getProperty(FFRecommened)))
							item.setText(3,
									getDouble(node.tokens.getProperty(FFRecommened)) + " " + recommend_suffix);
						else {
							item.setText(3,input_prompt);
						}
					}

					
				}

			} else {
				// Non-candidate predicate rows show the current FF, and column 3 shows any
				// override held in a PredicateRecord with the same number and an FF of at least 0.
				if (node.line.getPredicateNo() > 0
						&& node.tokens != null
						&& node.tokens.getProperty("FF") != null) {
					if (node.tokens != null) {
						System.out.println((String) node.tokens
								.getProperty("FF"));
						item.setText(2, (String) node.tokens
								.getProperty("FF"));
					}
					List<PredicateRecord> records = this.info.getPredRecords();
					for (PredicateRecord pr : records) {
						if (pr.getPredNo() == node.line.getPredicateNo()
								&& pr.getFf() >= 0) {
							item.setText(3, String.valueOf(pr
									.getFf()) + " " + input_suffix);
						}
					}
				}

			}
		}

		item.setText(4, getAnnotation(node));

		// Setting the child count lets SWT request the children through further SetData events;
		// each filled row is also expanded.
		item.setItemCount(node.children.size());
		item.setData(node);
		item.setExpanded(true); // if want automatically expand the TreeItem in
								// view
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				computeColumnWidth(tree);
			}
		});

	}

	
	/**
	 * Parses with the default locale's NumberFormat and accepts the result only when the whole
	 * string was consumed; 0.25 gives 0.25 and 0.25abc gives null. Callers check for empty text
	 * first, because an empty string passes the length test without any parsed number.
	 */
	private Double getDouble(String doubleValue){
		NumberFormat format = NumberFormat.getInstance();
		Number number = null;
		ParsePosition pos = new ParsePosition(0);
		number = format.parse(doubleValue,pos);
		if(pos.getIndex() == doubleValue.length()){
			return number.doubleValue();
		}
		return null;
	}
	
	private boolean isBlankItem(AnnotationNode parent) {
		if (parent.line == null) {
			return true;
		}
		return false;
	}

	/**
	 * Joins the ANNOTATIONS keys present in tokens, in that array's order, then trims and drops
	 * the trailing comma; CARDF=1000 and NPAGESF=20 give CARDF=1000, NPAGESF=20. FF, LOW2KEY and
	 * HIGH2KEY are stored but not shown here.
	 */
	private String getAnnotation(AnnotationNode node) {
		String annotation = "";

		if (node.tokens == null) {
			return annotation;
		}
		for (String prop : ANNOTATIONS) {
			if (node.tokens.get(prop) != null) {
				annotation = annotation + prop + "=" + node.tokens.get(prop)
						+ ", ";
			}
		}

		annotation = annotation.trim();

		if (annotation.length() > 0) {
			annotation = annotation.substring(0, annotation.length() - 1);
		}

		return annotation;
	}

	private String[] ANNOTATIONS = { "CARDF", "QUALIFIED_ROWS", "NPAGESF",
			"COLCARDF", "MAX_FREQ" };

	/**
	 * Packs the first column unless os.name is exactly Linux.
	 */
	protected void computeColumnWidth(Tree tree) {
		if (!"Linux".equals(System.getProperty("os.name"))) {
			tree.getColumn(0).pack();
		}

	}

	/**
	 * Writes recommended filter factors, keyed by predicate number, into FFRecommened tokens
	 * across the node tree, starting at root when nodes is null and recursing into children. Nodes
	 * without tokens or with a non-positive predicate number are skipped, and nothing is redrawn
	 * until updateUI.
	 */
	public void update(Map<Integer, Double> predicateFFMap, List nodes) {
		if (predicateFFMap.size() > 0) {
			if (nodes == null) {
				nodes = root;
			}

			for (int i = 0; i < nodes.size(); i++) {
				AnnotationNode node = (AnnotationNode) nodes.get(i);
				if (node.line != null) {
					int linePredicateNo = node.line.getPredicateNo();
					if (linePredicateNo > 0
							&& predicateFFMap.get(linePredicateNo) != null
							&& node.tokens != null) {

						node.tokens.setProperty(FFRecommened, predicateFFMap
								.get(linePredicateNo).toString());
					}
				}
				if (node.children.size() > 0) {
					update(predicateFFMap, node.children);
				}

			}

		}
	}

	/**
	 * Drops all rows and resets the count so SetData fills them again from root with the current
	 * tokens.
	 */
	public void updateUI() {
		tree.removeAll();
		tree.setData(root);
		tree.setItemCount(root.size());
	}

	private ConnectionStatusWidget connWidget;
	private Composite panel;
	private Tree tree;

	/**
	 * Both suffixes are appended for display and stripped again before parsing, so changing either
	 * changes both paths.
	 */
	private final String input_suffix = "(your input)";

	private final String recommend_suffix = "(Recommended)";

	private Label warningLabel;

	private Label fwarningImage;

	private Button calcuateFFBtn;

	/**
	 * Set by precheck; the deploy job then modifies the existing hint identified by existQueryID
	 * instead of creating a new one.
	 */
	private boolean isSelectivityHintExist;

	/**
	 * Five grid columns hold the calculate, validate and deploy buttons, the action combo and the
	 * expand/collapse toolbar, in that order.
	 */
	protected void createClientToolbar(Composite panel) {
		Composite toolbarComp = toolkit.createComposite(panel);

		GridLayout layout = new GridLayout();
		layout.numColumns = 5;

		toolbarComp.setLayout(layout);
		
		// Add calculate FF button
		calcuateFFBtn = new Button(toolbarComp, SWT.NONE);
		calcuateFFBtn
				.setText(OSCUIMessages.SELECTIVITY_BUTTON_CALCULATE_FF);
		calcuateFFBtn
				.setToolTipText(OSCUIMessages.SELECTIVITY_BUTTON_CALCULATE_FF_tooltip);
		calcuateFFBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Collects wizard input from every line with predicate data that lacks a
				// user-entered FF: literal sequence numbers and special register names, each
				// without duplicates. The numbers are sorted, so predicates with sequences 3,1 and
				// 1,2 give 1,2,3.
				List<Integer> candidateHVtailing = new ArrayList();
				List<String> specialRegs = new ArrayList<String>();
				List<EOLineValue> EOLineList = info.getLineValueList();
				for(EOLineValue lineValue:EOLineList){
					if(lineValue.getEoPredicateData() == null){
						continue;
					}
					EOPredicateData eoPredicateData = lineValue.getEoPredicateData();
					if(eoPredicateData.getFF() >= 0 && eoPredicateData.isFFInputByUser()){
						continue;
					}
					int [] candidates = eoPredicateData.getLiteralSeqs();
					String[] candidateSpecialRegs = eoPredicateData.getSpecialReg();
					if(candidateSpecialRegs != null){
						for(String cand:candidateSpecialRegs){
							if(!specialRegs.contains(cand)){
								specialRegs.add(cand);
							}
						}
						
					}
					if(candidates != null){
						for(int tailing:candidates){
							if(!candidateHVtailing.contains(tailing)){
								candidateHVtailing.add(tailing);
							}
						}
						
					}
				}
			    Collections.sort(candidateHVtailing);
			    // The wizard also receives this view, so it can call back into update and
			    // updateUI; the literal numbers are passed as an Integer array.
			    CalculateFFWizard wizard=new CalculateFFWizard(context.getConnection(),context.getConnectionInfo(),
			    								context.getVSQL(),candidateHVtailing.toArray(new Integer[0]),
			    								specialRegs, ReviewEOView.this);
				WizardDialog wizardDialog = new WizardDialog(toolbarComp
						.getShell(), wizard);
				
				
				wizardDialog.open();
			}
		});
		// Add generate annotated access plan button
		generateAPBtn = new Button(toolbarComp, SWT.NONE);
		generateAPBtn
				.setText(OSCUIMessages.SELECTIVITY_BUTTON_VALIDATION);
		generateAPBtn
				.setToolTipText(OSCUIMessages.SELECTIVITY_BUTTON_VALIDATION_TOOLTIP);
		generateAPBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				validate();
			}

		});

		// Add deploy profile button
		deployProfileBtn = new Button(toolbarComp, SWT.NONE);
		deployProfileBtn
				.setText(OSCUIMessages.SELECTIVITY_BUTTON_DEPLOY);
		deployProfileBtn
				.setToolTipText(OSCUIMessages.SELECTIVITY_BUTTON_DEPLOY_TOOLTIP);
		deployProfileBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deploy();
			}
		});

		// Add a combo menu
		dropDownMenus = new Combo(toolbarComp, SWT.BORDER | SWT.READ_ONLY);
		dropDownMenus.setItems(new String[] {
				OSCUIMessages.SELECTIVITY_BUTTON_GENERATE_DEPLOY_SCRIPT,
				OSCUIMessages.SELECTIVITY_BUTTON_RUNIA_ON_TOP_OF_SELECTIVITY
		});
		dropDownMenus.select(0);
		// run the action chosen in the combo
		dropDownMenus.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (dropDownMenus
						.getText()
						.equals(
								OSCUIMessages.SELECTIVITY_BUTTON_GENERATE_DEPLOY_SCRIPT)) {
					
					// Exceptions from script generation are shown in a details dialog, with the
					// message taken from the exception when it has one.
					try {
						generateDeployScript();
					}  catch (DSOEException e1) {
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								String msg = OSCUIMessages.ERROR_DIALOG_TITLE;
								if (e1.getOSCMessage() != null) {
									msg = e1.getOSCMessage().getEnglishString();
								}
								Dialog exceptionDdialog = new ExceptionDetailsDialog(
										GUIUtil.getShell(),
										OSCUIMessages.ERROR_DIALOG_TITLE, msg,
										e1);
								exceptionDdialog.open();
							}
						});
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e1, this.getClass().getName(), "validate", "exception occur");
						}
						e1.printStackTrace();
					} catch (Throwable e1) {
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								String msg = OSCUIMessages.ERROR_DIALOG_TITLE;

								Dialog exceptionDdialog = new ExceptionDetailsDialog(
										GUIUtil.getShell(),
										OSCUIMessages.ERROR_DIALOG_TITLE, msg,
										e1);
								exceptionDdialog.open();
							}
						});
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e1, this.getClass().getName(), "validate", "exception occur");
						}
						e1.printStackTrace();
					}
				} else if (dropDownMenus
						.getText()
						.equals(
								OSCUIMessages.SELECTIVITY_BUTTON_RUNIA_ON_TOP_OF_SELECTIVITY)) {
					runIA(null);
				}
			}
		});

		ToolBar clientToolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.LEFT);
		clientToolbar.getAccessible().addAccessibleListener(
				GUIUtil.getAccessibleListener(clientToolbar));
		clientToolbar.setBackground(this.panel.getBackground());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		clientToolbar.setLayoutData(gd);

		new ToolItem(clientToolbar, SWT.SEPARATOR);
		expandAllToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		expandAllToolItem.setImage(ImageEntry.createImage("expand_all.gif"));
		expandAllToolItem
				.setToolTipText(OSCUIMessages.ANNOTATION_TAB_EXPANDALL_TOOLTIP);
		expandAllToolItem.setEnabled(true);
		expandAllToolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				expandAll(true);
			}
		});

		collapseAllToolItem = new ToolItem(clientToolbar, SWT.PUSH);
		collapseAllToolItem.setImage(ImageEntry.createImage("collapse_all.gif"));
		collapseAllToolItem
				.setToolTipText(OSCUIMessages.ANNOTATION_TAB_COLLAPSEALL_TOOLTIP);
		collapseAllToolItem.setEnabled(true);
		collapseAllToolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				expandAll(false);
			}
		});
	}

	/**
	 * Deploys the selectivity hint. For static SQL the user picks a deployment level first and
	 * cancelling stops here; otherwise level stays 0. precheck must pass and sets
	 * isSelectivityHintExist. The job runs inside a forked ModalContext.run, and job.join keeps
	 * that runnable waiting until deployment ends while the UI stays responsive.
	 */
	protected void deploy() {

		int level = 0;
		Boolean isStatic = (Boolean) sql.getAttr("IS_STATIC_SQL");
		if (isStatic != null && isStatic) {
			DeployOptionDialog dialog = new DeployOptionDialog(GUIUtil
					.getShell());
			if (dialog.open() == SelectivityDeployDialog.OK) {
				level = dialog.getDeploymentLevel();

			} else {
				return;
			}
		}
		if (!this.precheck(level)) {
			return;
		}
		final int deployLevel = level;
		try {
			ModalContext.run(new IRunnableWithProgress() {
				public void run(final IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					Job job = new Job("Deploying") {
						// Stays null when the stored procedure call throws, so the result dialog
						// is not opened.
						private IHintDeploymentResult result;

						protected IStatus run(IProgressMonitor monitor) {

							SPUtil spUtil = new SPUtil();

							try {

								ISelectivityModel model = null;
								if (isSelectivityHintExist) {
									model = spUtil.generateSelectivityModel(
											(SQL) context.getVSQL(), "MODIFY");
									Utility.addOrUpdateProperty(model
											.getDeploymentParameters(), "QUERYID",
											new Integer(existQueryID).toString());
								} else {
									model = spUtil.generateSelectivityModel(
											(SQL) context.getVSQL(), "CREATE");

								}
								// Level 1 adds package-level scope to the deployment parameters.
								if (deployLevel == 1) {
									Utility.addOrUpdateProperty(model
											.getDeploymentParameters(),
											"HINT_SCOPE", "PACKAGE-LEVEL");
								}
								result = spUtil.callSP(1, 0, null, model,
										null, context.getConnection());

							} catch (final EOCoreException e) {
								Display.getDefault().syncExec(new Runnable() {
									public void run() {
										Dialog exceptionDdialog = new ExceptionDetailsDialog(
												GUIUtil.getShell(),
												OSCUIMessages.ERROR_DIALOG_TITLE, e
														.getMessages(), e);
										exceptionDdialog.open();
									}
								});
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "Deploy", "exception occur");
								}
								e.printStackTrace();
							} catch (final DSOEException e) {
								Display.getDefault().syncExec(new Runnable() {
									public void run() {
										Dialog exceptionDdialog = new ExceptionDetailsDialog(
												GUIUtil.getShell(),
												OSCUIMessages.ERROR_DIALOG_TITLE, e
														.getMessages(), e);
										exceptionDdialog.open();
									}
								});
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "Deploy", "exception occur");
								}
								e.printStackTrace();
							}
							if (result != null) {
								Display.getDefault().syncExec(new Runnable() {
									public void run() {
										SelectivityDeployDialog dialog = new SelectivityDeployDialog(
												GUIUtil.getShell(), result);

										dialog.open();
									}
								});
							}
							// The job reports OK even after a caught failure, since those errors
							// were already shown in a dialog.
							return Status.OK_STATUS;
						}

					};
					job.setUser(true);
					job.schedule();
					job.join();

				}
			}, true, new NullProgressMonitor(), Display.getCurrent());
		} catch (InvocationTargetException e) {
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil
					.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, e
					.getMessage(), e);
			exceptionDdialog.open();
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "Deploy", "exception occur");
			}
			e.printStackTrace();
		} catch (InterruptedException e) {
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil
					.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, e
					.getMessage(), e);
			exceptionDdialog.open();
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "Deploy", "exception occur");
			}
			e.printStackTrace();
		}
	}

	/**
	 * Checks for existing hints before deployment and returns whether to go on. For hint scope 1
	 * the package collection, version and program name come from SQL attributes, with missing ones
	 * as empty strings. A traditional hint only warns and a parameter hint only informs; an access
	 * plan hint stops deployment; a selectivity hint asks for confirmation and records its query
	 * ID. Any of the caught exceptions shows a dialog and returns false.
	 */
	private boolean precheck(int hintScope) {
		boolean flag = true;
		
		ExplainInfo explainInfo = (ExplainInfo) sql
				.getInfo(ExplainInfo.class.getName());
		try {
			String collection = "";
			String version = "";
			String progName = "";
			if (hintScope == 1) {
				collection = sql.getAttr("COLLID") == null ? "" : (String) sql
						.getAttr("COLLID");
				version = sql.getAttr("VERSION") == null ? "" : (String) sql
						.getAttr("VERSION");
				progName = sql.getAttr("NAME") == null ? "" : (String) sql
						.getAttr("NAME");
			}

			HintExist hintExist = new SPUtil().checkHintExist(context
					.getConnection(), context
					.getContextOptions().getProperty("SQLID"), explainInfo, sql
					.getText(),
					context.getContextOptions().getProperty("SCHEMA"),
					hintScope, collection, progName, version);
			if (hintExist.tranditionalHintName != null
					&& hintExist.tranditionalHintName.length() > 0) {
				MessageDialog
						.openWarning(
								GUIUtil.getShell(),
								OSCUIMessages.WARNING_DIALOG_TITLE,
								new MessageFormat(
										OSCUIMessages.HINT_EXISTING_TRADITIONAL)
										.format(new Object[] { hintExist.tranditionalHintName }));
			}
			if (hintExist.isAccessPlanHintExist) {
				MessageDialog.openError(GUIUtil.getShell(),
						OSCUIMessages.ERROR_DIALOG_TITLE,
						OSCUIMessages.HINT_EXISTING_ACCESSPATH);
				flag = false;

				return flag;
			}
			if (hintExist.isParameterHintExist) {
				MessageDialog.openInformation(GUIUtil.getShell(),
						OSCUIMessages.INFORMATION_DIALOG_TITLE,
						OSCUIMessages.HINT_EXISTING_PARAMETER);
			}
			// isSelectivityHintExist is set here even if the user declines, but deploy returns
			// before reading it in that case.
			if (hintExist.isSelectivityHintExist) {
				flag = MessageDialog.openConfirm(
						GUIUtil.getShell(),
						OSCUIMessages.CONFIRMATION_DIALOG_TITLE,
						OSCUIMessages.HINT_EXISTING_SELECTIVITY_HINT);
				this.isSelectivityHintExist = true;
				this.existQueryID = hintExist.queryID;
			} else {
				this.isSelectivityHintExist = false;
			}
		} catch (ConnectionFailException e1) {
			flag = false;
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil
					.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, e1
					.getOSCMessage().getEnglishString(), e1);
			exceptionDdialog.open();
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e1, this.getClass().getName(), "precheck", "exception occur");
			}
			e1.printStackTrace();
		} catch (OSCSQLException e1) {
			flag = false;
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil
					.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, e1
					.getMessage(), e1);
			exceptionDdialog.open();
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e1, this.getClass().getName(), "precheck", "exception occur");
			}
			e1.printStackTrace();
		} catch (SQLException e1) {
			flag = false;
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil
					.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, e1
					.getMessage(), e1);
			exceptionDdialog.open();
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e1, this.getClass().getName(), "precheck", "exception occur");
			}
			e1.printStackTrace();
		} catch (StaticSQLExecutorException e) {
			flag = false;
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil
					.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, e
					.getMessage(), e);
			exceptionDdialog.open();
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "precheck", "exception occur");
			}
			e.printStackTrace();
		}
		return flag;

	}

	/**
	 * Sets each special register chosen in the context options on the context connection, first
	 * reading its current value into oldValue4DSpecialRegister so resetSpecialRegister can restore
	 * it. A register is skipped when its option is missing or at its default: NULL or blank
	 * temporal values, GET_ARCHIVE N, degree ANY, MQT_AGE 0, MQT SYSTEM, QUERY_ACCELERATION NONE,
	 * GET_ACCEL_ARCHIVE NO. If one statement fails, registers already changed stay recorded for
	 * restoring.
	 */
	private void applySpecialRegister()
			throws com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException,
			OSCSQLException, SQLException {
		DynamicSQLExecutor dExec = SQLExecutorFactory
				.newDynamicSQLExecutor(context.getConnection());
		try {
		Properties options = context.getContextOptions();

		Object tst = options.get("TEMPORAL_SYSTIME_TIME");
		Object tbt = options.get("TEMPORAL_BUSINESS_TIME");
		Object gaa = options.get("GET_ARCHIVE");
		Object degree = options.get(OSCUIMessages.CONTENTTAB_DEGREE_DEGREE_VALUE);
		Object mqt_age = options.get("MQT_AGE");
		Object mqt = options.get("MQT");
		Object query_acc = options.get("QUERY_ACCELERATION");
		Object get_acc_archive = options.get("GET_ACCEL_ARCHIVE");
		ExplainInfo explainInfo = (ExplainInfo)this.sql.getInfo(ExplainInfo.class.getName());
		// SQLID is switched to the explain table schema only when the two differ, and only then is
		// its old value recorded.
		String schema = explainInfo.getExplainTableSchema();
		if (schema != null && schema.trim().length() > 0) {
			String statement = QueryConst.getRetrieveRegister("SQLID");
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			// Each read keeps the last row's value, with double quotes turned into spaces and a
			// null column value recorded as an empty string.
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			rs.close();
			if (!oldVal.equals(schema)) {
				oldValue4DSpecialRegister.put("SQLID", oldVal);
				statement = QueryConst.getSetRegister("SQLID", schema);
				dExec.setSQLStatement(statement);
				dExec.executeUpdate();
			}
		}
		
		// TEMPORAL SYSTEM_TIME  
		if (tst != null && !tst.equals("NULL") && tst.toString().trim().length() > 0) {
			String statement = QueryConst.getRetrieveRegister("TEMPORAL SYSTEM_TIME");
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			oldValue4DSpecialRegister.put("TEMPORAL SYSTEM_TIME", oldVal);
			rs.close();
			statement = QueryConst.getSetRegister("TEMPORAL SYSTEM_TIME", tst.toString());
			dExec.setSQLStatement(statement);
			dExec.executeUpdate();
		}
		if (tbt != null && !tbt.equals("NULL") && tbt.toString().trim().length() > 0) {
			String statement = QueryConst.getRetrieveRegister("TEMPORAL BUSINESS_TIME");
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			oldValue4DSpecialRegister.put("TEMPORAL BUSINESS_TIME", oldVal);
			rs.close();
			statement = QueryConst.getSetRegister("TEMPORAL BUSINESS_TIME", tbt.toString());
			dExec.setSQLStatement(statement);
			dExec.executeUpdate();
		}
		
		if (gaa != null && !gaa.equals("N") ) {
			String statement = QueryConst.getRetrieveRegister("SYSIBMADM.GET_ARCHIVE");
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			oldValue4DSpecialRegister.put("SYSIBMADM.GET_ARCHIVE", oldVal);
			rs.close();
			statement = QueryConst.getSetRegister("SYSIBMADM.GET_ARCHIVE", gaa.toString());
			dExec.setSQLStatement(statement);
			dExec.executeUpdate();
		}
		
		// DEGREE_DEGREE
		if (degree != null	&& !degree.equals("ANY")) {
			String statement = QueryConst.getRetrieveRegister("DEGREE");
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			oldValue4DSpecialRegister.put("DEGREE", oldVal);
			rs.close();
			statement = QueryConst.getSetRegister("DEGREE", degree.toString());
			dExec.setSQLStatement(statement);
			dExec.executeUpdate();
		}
		// MQT_AGE
		if (mqt_age != null && !mqt_age.equals("0")) {
			String statement = QueryConst.getRetrieveRegister("REFRESH AGE");
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			oldValue4DSpecialRegister.put("REFRESH AGE", oldVal);
			rs.close();
			statement = QueryConst.getSetRegister("REFRESH AGE", mqt_age.toString());
			dExec.setSQLStatement(statement);
			dExec.executeUpdate();
		}
		// MQT
		if (mqt != null && !mqt.equals("SYSTEM")) {
			String statement = QueryConst.getRetrieveRegister("MAINTAINED TABLE TYPES");
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			oldValue4DSpecialRegister.put("MAINTAINED TABLE TYPES", oldVal);
			rs.close();
			statement = QueryConst.getSetRegister("MAINTAINED TABLE TYPES", mqt.toString());
			dExec.setSQLStatement(statement);
			dExec.executeUpdate();
		}
		// QUERY_ACCELERATION
		if (query_acc != null && !query_acc.equals("NONE")) {
			String statement = QueryConst.getRetrieveRegister("QUERY ACCELERATION");
			//ALL should transfer to ELIGIBLE when using set register
			if("ALL".equals(query_acc)){
				query_acc = "ELIGIBLE";
			}
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			oldValue4DSpecialRegister.put("QUERY ACCELERATION", oldVal);
			rs.close();
			statement = QueryConst.getSetRegister("QUERY ACCELERATION", query_acc.toString());
			dExec.setSQLStatement(statement);
			dExec.executeUpdate();
		}

		// GET_ACCEL_ARCHIVE
		if (get_acc_archive != null && !get_acc_archive.equals("NO")) {
			String statement = QueryConst.getRetrieveRegister("GET_ACCEL_ARCHIVE");
			dExec.setSQLStatement(statement);
			ResultSet rs = dExec.executeQuery();
			String oldVal = null;
			while (rs.next()) {
				oldVal = (String) (rs.getString(1) == null ? "" : rs
						.getString(1).replace('"', ' '));
			}
			oldValue4DSpecialRegister.put("GET_ACCEL_ARCHIVE", oldVal);
			rs.close();
			statement = QueryConst.getSetRegister("GET_ACCEL_ARCHIVE", get_acc_archive.toString());
			dExec.setSQLStatement(statement);
			dExec.executeUpdate();
		}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(dExec);
		}
	}
	

	/**
	 * Sets every recorded register back to its saved value; a failure is printed and the loop goes
	 * on with the rest. Clearing the map afterwards means a second call does nothing until
	 * applySpecialRegister records values again.
	 */
	private void resetSpecialRegister() {
		DynamicSQLExecutor dExec = SQLExecutorFactory
				.newDynamicSQLExecutor(context.getConnection());
		Iterator<String> specialRegisterKeys = oldValue4DSpecialRegister
				.keySet().iterator();

		while (specialRegisterKeys.hasNext()) {
			String name = specialRegisterKeys.next();
			String statement = QueryConst.getSetRegister(name,
					oldValue4DSpecialRegister.get(name));
			dExec.setSQLStatement(statement);
			try {
				dExec.executeUpdate();
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}
		oldValue4DSpecialRegister.clear();
		SQLExecutorFactory.releaseSQLExecutor(dExec);

	}

	/**
	 * Register name to the value it had before applySpecialRegister changed it; emptied by
	 * resetSpecialRegister.
	 */
	private HashMap<String, String> oldValue4DSpecialRegister = new HashMap<String, String>();

	private IHintDeploymentResult validateResult = null;

	private int existQueryID;

	private Composite warningComp;

	private final String input_prompt = "Type in Filter Factor";

	private boolean license;

	private Button generateAPBtn;

	private Button deployProfileBtn;

	private Combo dropDownMenus;
	
	/**
	 * Validates the override values by calling the stored procedure in VALIDATE mode inside a job,
	 * then, when the hint was deployed, re-explains a cloned statement and saves it as a new
	 * version. The job returns OK when the dialog should open, including when the hint was not
	 * deployed; exceptions leave validateResult null and return CANCEL so no dialog appears.
	 */
	protected void validate() {

		try {
			ModalContext.run(new IRunnableWithProgress() {
				public void run(final IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					Job job = new Job("Validating") {
						protected IStatus run(IProgressMonitor monitor) {
							monitor.subTask("Calling Store Procedure");
							// Reset at the start of each run so a failed call cannot leave the
							// previous result behind.
							validateResult = null;
							DGTTDefinationGetter dgttGetter = new DGTTDefinationGetter(
									context);
							DGTTDefinationBinder dgttBinder = new DGTTDefinationBinder(
									dgttGetter.getDdls(), new ConsoleImpl());

							try {
								SPUtil spUtil = new SPUtil();
								ISelectivityModel model = spUtil
										.generateSelectivityModel(
												(SQL) context.getVSQL(), "VALIDATE");
								// Registers are applied before the connection check; the finally
								// block restores them and frees the bound definitions on every
								// path out of the try, including the early cancel.
								applySpecialRegister();

								Connection conn = context.getConnection();
								try {
									if (conn == null || conn.isClosed()) {
										GUIUtil.errorLogTrace(className, "validate", "conn is null");
										return Status.CANCEL_STATUS;
									}
								} catch (SQLException e) {
									e.printStackTrace();
									return Status.CANCEL_STATUS;
								}
								dgttBinder.bind(conn);
								validateResult = spUtil.callSP(1, 0, null, model, null,
										conn);

							} catch (final EOCoreException e) {
								Display.getDefault().syncExec(new Runnable() {
									public void run() {
										Dialog exceptionDdialog = new ExceptionDetailsDialog(
												GUIUtil.getShell(),
												OSCUIMessages.ERROR_DIALOG_TITLE, e
														.getMessage(), e);
										exceptionDdialog.open();
									}
								});
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "validate", "exception occur");
								}
								e.printStackTrace();
							} catch (final DSOEException e) {
								Display.getDefault().syncExec(new Runnable() {
									public void run() {
										String msg = OSCUIMessages.ERROR_DIALOG_TITLE;
										if (e.getOSCMessage() != null) {
											msg = e.getOSCMessage()
													.getEnglishString();
										}
										Dialog exceptionDdialog = new ExceptionDetailsDialog(
												GUIUtil.getShell(),
												OSCUIMessages.ERROR_DIALOG_TITLE,
												msg, e);
										exceptionDdialog.open();
									}
								});
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "validate", "exception occur");
								}
								e.printStackTrace();
							} catch (final SQLException e) {
								Display.getDefault().syncExec(new Runnable() {
									public void run() {
										String msg = OSCUIMessages.ERROR_DIALOG_TITLE;

										Dialog exceptionDdialog = new ExceptionDetailsDialog(
												GUIUtil.getShell(),
												OSCUIMessages.ERROR_DIALOG_TITLE,
												msg, e);
										exceptionDdialog.open();
									}
								});
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "validate", "exception occur");
								}
								e.printStackTrace();
							} finally {
								resetSpecialRegister();
								dgttBinder.free(context.getConnection());
							}
							if (validateResult == null) {
								GUIUtil.errorLogTrace(className, "validate", "validateResult is null");
								return Status.CANCEL_STATUS;
							}
							boolean success = validateResult.isHintDeployed();
							if (success) {

								// The clone takes QUERYNO from the deployment result and drops
								// EXPLAIN_TIME and SECTNOI, and REEXPLAIN NO is passed with the
								// context options to the explain step.
								SQL clonedSQL = ProjectUtil.cloneSQL(sql);
								String queryNo = validateResult.getProperties()
										.findPropertyByName("QUERYNO").getValue();

								Properties parameters = new Properties();
								clonedSQL.setAttr("QUERYNO", queryNo);
								clonedSQL.setAttr("EXPLAIN_TIME", null);
								clonedSQL.setAttr("SECTNOI", null);
								parameters.putAll(context.getContextOptions());
								parameters.setProperty("REEXPLAIN", "NO");

								return generateAPGAPE(monitor, parameters,
										validateResult, clonedSQL);
							} else {
								if (GUIUtil.isTraceEnabled()) {
									String msg = "";
									List<IProblem> problems = validateResult.getProblems().getAllProblems();
									for(IProblem p:problems) {
										msg = msg + "   " + p.getMessage();
									}
									System.out.println(msg);
									GUIUtil.errorLogTrace(className, "validate", msg);
								}
								return Status.OK_STATUS;
							}

						}

					};
					job.setUser(true);
					job.schedule();
					job.join();
					// The job returns the shared OK_STATUS instance only on the paths meant to
					// open the validation dialog, so this comparison selects them.
					if (job.getResult().equals(Status.OK_STATUS)) {
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								SelectivityValidationDialog dialog = new SelectivityValidationDialog(
										ReviewEOView.this, context, GUIUtil
												.getShell(), validateResult,
										ValidateVersion);
								// Each opened validation dialog is appended to a list kept in the
								// session under EO_VALIDATION_DIALOG_HANDLER, created on first
								// use.
								Object dialogs = context.getSession().getAttribute(
										"EO_VALIDATION_DIALOG_HANDLER");
								if (dialogs == null) {
									List dialog_list = new ArrayList();
									dialog_list.add(dialog);
									context
											.getSession()
											.setAttribute(
													"EO_VALIDATION_DIALOG_HANDLER",
													dialog_list);
								} else {
									if (dialogs instanceof List) {
										((List) dialogs).add(dialog);
									}
								}
								dialog.open();
							}

						});
					}
				}
			}, true, new NullProgressMonitor(), Display.getCurrent());
		} catch (InvocationTargetException | InterruptedException e2) {
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil
					.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, e2
					.getMessage(), e2);
			exceptionDdialog.open();
			e2.printStackTrace();
		}

	}

	/**
	 * Explains the cloned statement, replaces its SQL text with the original statement's, parses
	 * it, builds the access plan graph with preferences copied from the context options, and runs
	 * the TAP generator, then saves the clone as a new version named from the current version plus
	 * _Validation Result. A cancel noticed after parsing or after graph generation still saves the
	 * version before returning CANCEL; a cancel before explaining saves nothing.
	 */
	protected IStatus generateAPGAPE(IProgressMonitor monitor,
			Properties parameters, IHintDeploymentResult result, SQL clonedSQL) {
		// generate access plan graphic and access plan evaluation
		Explainer explainer = new Explainer();
		monitor.subTask("Collecting Explain Record");
		try {
			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			explainer.process(context.getConnection(), clonedSQL, parameters);

			ExplainInfoImpl newExplainInfo = (ExplainInfoImpl) clonedSQL
					.getInfo(ExplainInfo.class.getName());
			// No explain info after explaining means no plan record for the statement, so
			// validation stops without saving a version.
			if (newExplainInfo == null) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openError(GUIUtil.getShell(),
								OSCUIMessages.DIALOG_ERROR,
								"No access plan record found for the SQL statement.");
					}
				});
				return Status.CANCEL_STATUS;
			}
			// keep the SQL text of the original statement
			String cleanedSQLText = ((ExplainInfo) sql
					.getInfo(ExplainInfo.class.getName())).getSqlText();
			newExplainInfo.setSqlText(cleanedSQLText);
			((Version) context.getVersion()).getHandler().getCurrentPath();
			ParserImpl parser = new ParserImpl();
			parser.process(context.getConnection(), clonedSQL, parameters);
			ParseInfo info = (ParseInfo) clonedSQL.getInfo(ParseInfo.class
					.getName());

			AccessPlanGraphGenerator apgAccessPlanGraphGenerator = new AccessPlanGraphGenerator();
			Properties properties = new Properties();
			// DEGREE_DEGREE
			if (context.getContextOptions().get("DEGREE") != null) {
				properties.put("zosCurrentDegreePreference", context
						.getContextOptions().get("DEGREE"));
			}
			// MQT
			if (context.getContextOptions().get("MQT") != null) {
				properties.put("zosCurrentMTTFOPreference", context
						.getContextOptions().get("MQT"));
			}
			// MQT_AGE
			if (context.getContextOptions().get("MQT_AGE") != null) {
				properties.put("zosCurrentRefreshAgePreference", context
						.getContextOptions().get("MQT_AGE"));
			}
			// QUERY_ACCELERATION
			if (context.getContextOptions().get("QUERY_ACCELERATION") != null) {
				properties.put("zosCurrentQueryAccelerationPreference", context
						.getContextOptions().get("QUERY_ACCELERATION"));
			}
			// GET_ACCEL_ARCHIVE
			if (context.getContextOptions().get("GET_ACCEL_ARCHIVE") != null) {
				properties.put("zosCurrentGetAccelArchivePreference", context
						.getContextOptions().get("GET_ACCEL_ARCHIVE"));
			}
			if (context.getContextOptions().get("SCHEMA") != null) {
				properties.put("zosCurrentSchemaPreference", context
						.getContextOptions().get("SCHEMA"));
			}
			if (context.getContextOptions().get("SQLID") != null) {
				properties.put("zosCurrentSQLIDPreference", context
						.getContextOptions().get("SQLID"));
				
			}

			properties.put("sqlStmtDelimiterPreference", ";");
			// ProjectUtil.getNextName derives the saved version's name from this prefix under the
			// current statement.
			String validateResultNamePrefix = context.getVersion().getName()
					+ "_Validation Result";

			if (monitor.isCanceled()) {
				ValidateVersion = context.getStatement().addVersion(
						ProjectUtil.getNextName(context.getStatement(),
								validateResultNamePrefix));
				ValidateVersion.setSQL(clonedSQL);
				ValidateVersion.save();
				return Status.CANCEL_STATUS;
			}
			monitor.subTask("Collecting access plan record");
			apgAccessPlanGraphGenerator.process(context.getConnection(),
					clonedSQL, properties);

			if (monitor.isCanceled()) {
				ValidateVersion = context.getStatement().addVersion(
						ProjectUtil.getNextName(context.getStatement(),
								validateResultNamePrefix));
				ValidateVersion.setSQL(clonedSQL);
				ValidateVersion.save();
				return Status.CANCEL_STATUS;
			}
			TAPGenerator generator = new TAPGenerator();
			Properties prop = new Properties();
			IPreferenceStore store = PrefUIPlugin.getDefault()
					.getPreferenceStore();
			// The generator's decimal scale comes from an integer preference and is passed as text
			// under DECIMAL_SCALE.
			int scale = store.getInt("6");
			prop.put("DECIMAL_SCALE", new StringBuilder().append(
					scale).toString());
			generator.process(context.getConnection(), clonedSQL, prop);

			ValidateVersion = context.getStatement().addVersion(
					ProjectUtil.getNextName(context.getStatement(),
							validateResultNamePrefix));
			ValidateVersion.setSQL(clonedSQL);
			ValidateVersion.save();

			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					if (context.getService() != null) {
						context.getService().updateMenuItem(4);
					}
				}
			});
			return Status.OK_STATUS;
		} catch (final DSOEException e) {
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					String msg = OSCUIMessages.ERROR_DIALOG_TITLE;
					if (e.getOSCMessage() != null) {
						msg = e.getOSCMessage().getEnglishString();
					}
					Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil
							.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, msg,
							e);
					exceptionDdialog.open();
				}
			});
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "validate", "exception occur");
			}
			e.printStackTrace();
		} finally {
			monitor.done();
		}
		return Status.CANCEL_STATUS;
	}

	/**
	 * Runs the index advisor on top of a temporary selectivity hint. It opens its own connection
	 * from the connection profile's URL, user name and password, confirms the required packages,
	 * deploys a package-level hint for the fixed collection and program, and runs the advisor
	 * action on that connection. The finally block deletes the hint when it was deployed, restores
	 * special registers and closes the connection on every path, including failures.
	 */
	public void runIA(final IVersion validatedVersion) {
		DynamicSQLExecutor sqlExecutor = null;
		Connection conn = null;
		IHintDeploymentResult deployResult = null;
		SPUtil spUtil = new SPUtil();
		try {
			String url = context.getConnectionProfile()
					.getBaseProperties()
					.getProperty(
							"org.eclipse.datatools.connectivity.db.URL");
			
			ConnectionFactory.DB2ConnectionURLParser urlParser = new ConnectionFactory.DB2ConnectionURLParser();
			String[] parms = urlParser.parseURL(url);
			String username = context.getConnectionProfile()
					.getBaseProperties()
					.getProperty(
							"org.eclipse.datatools.connectivity.db.username");
			String pw = context.getConnectionProfile()
					.getBaseProperties().getProperty(
							"org.eclipse.datatools.connectivity.db.password");
			conn = ConnectionFactory.buildConnectionWithoutSetPackagePath(
					parms[2], Integer.parseInt(parms[3]), parms[4],
					username, pw);
			// A null connection is only logged before returning, so the user sees no dialog.
			if(conn == null) {
				GUIUtil.errorLogTrace(this.getClass().getName(), "runIA", "clone connection fail.");
				return;
			}
			boolean isPkgExist = false;
			StaticSQLExecutor staticExecutor = SQLExecutorFactory.newStaticSQLExecutor(
					conn,
					EOStaticSQLExecutorImplV11.class.getName());
			ParaType[] paraTypes = new ParaType[0];
			Object[] parasQuery = new Object[0];
			int sqlNo = 1; 
			// Only a first-column value of 2 counts as the packages being present; any other count
			// or an empty result shows the error and stops.
			ResultSet rs = staticExecutor.executeQuery(sqlNo, paraTypes, parasQuery);
			if(rs != null) {
				if(rs.next()) {
					int count = rs.getInt(1);
					if(count == 2) {
						isPkgExist = true;
					}
				}
			}
			rs.close();
			
			SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
			if(!isPkgExist) {
				MessageDialog.openError(GUIUtil.getShell(),
						OSCUIMessages.ERROR_DIALOG_TITLE,
						"Missing Packages OPTCOLL1.SYSLH200 or OPTCOLL1.SYSSTAT, or both, try to config again.");
				return;
			}
			sqlExecutor = SQLExecutorFactory
					.newDynamicSQLExecutor(conn);
			// The package path is set on the cloned connection before the hint is deployed through
			// it.
			String sql = "set current package path = OPTCOLL1,DB2OSC";
			sqlExecutor.setSQLStatement(sql);
			sqlExecutor.executeUpdate();
			ISelectivityModel model = spUtil.generateSelectivityModel((SQL)this.sql,"CREATE");
			IPropertyContainer deploymentParams =  model.getDeploymentParameters();
			Utility.addOrUpdateProperty(deploymentParams,"HINT_SCOPE","PACKAGE-LEVEL");
			Utility.addOrUpdateProperty(deploymentParams,"PROGNAME","SYSLH200");
			Utility.addOrUpdateProperty(deploymentParams,"COLLID","OPTCOLL1");
			Utility.addOrUpdateProperty(deploymentParams,"VERSION","");
			applySpecialRegister();
			deployResult = new SPUtil().callSP(1, 0, null, model, null,
					conn);
			
			
			if (!deployResult.isHintDeployed()) {
				GUIUtil.errorLogTrace(this.getClass().getName(), "runIA","Deploy fail"+deployResult.getProblems());
				SelectivityDeployDialog dialog = new SelectivityDeployDialog(GUIUtil.getShell(), deployResult);
				dialog.open();
				
				return ;
			} 
			// The clone, qualified with the SCHEMA option, replaces the context's SQL before the
			// advisor action is built from the context.
			SQL newSql = ProjectUtil.cloneSQL((SQL)this.context.getVSQL());
			newSql.setAttr("QUALIFIER",this.context.getContextOptions().getProperty("SCHEMA"));
			// With a validated version, its explain and parse info are attached to the clone and
			// NEED_EXPLAIN_FROM_EO becomes N; otherwise it is Y.
			boolean reexplain = true;
			if(null != validatedVersion) {
				newSql.addInfo(validatedVersion.getSQL().getInfo(ExplainInfo.class.getName()));
				newSql.addInfo(validatedVersion.getSQL().getInfo(ParseInfo.class.getName()));
				reexplain = false;
			}
			this.context.setVSQL(newSql);
			// The new version name builds on the validated version's name when there is one,
			// otherwise on the current version's, through getNextName.
			if (validatedVersion != null) {
				context.getWorkflowContext().setVersionName(ProjectUtil.getNextName(context.getWorkflowContext().getStatement(), 
						validatedVersion.getName()+"_Index Recommendation"));
			} else {
				context.getWorkflowContext().setVersionName(ProjectUtil.getNextName(context.getWorkflowContext().getStatement(), 
						context.getVersion().getName()+"_Index Recommendation"));
			}
			context.setRefreshSingleQueryReviewView(true);
			context.getWorkflowContext().setRefreshSingleQueryReviewView(true);
			if (reexplain) {
				newSql.setAttr("NEED_EXPLAIN_FROM_EO", "Y");
			} else {
				newSql.setAttr("NEED_EXPLAIN_FROM_EO", "N");
			}
			ProcessAdapter4ZOS procAdapter = (ProcessAdapter4ZOS)DatabaseUtil.genProcessAdapter(DatabaseType.DB2ZOS); 
			
			COMPONENT comp[] = new COMPONENT[] {COMPONENT.IA};

			DGTTDefinationGetter dgttGetter = new DGTTDefinationGetter(
					this.context);
			DGTTDefinationBinder dgttBinder = new DGTTDefinationBinder(dgttGetter
					.getDdls(), new ConsoleImpl());
			dgttBinder.bind(conn);
			final ExplainAction action = procAdapter.getSCProcessAction(context, comp, "Running Index Advisor", conn);
			try {
				// The action runs synchronously in a forked modal context, so the bound
				// definitions are freed only after the advisor finishes.
				ModalContext.run(new IRunnableWithProgress() {
					public void run(final IProgressMonitor monitor)
							throws InvocationTargetException, InterruptedException {
						action.setSync(true);
						action.run();
					}
				}, true, new NullProgressMonitor(), Display.getCurrent());
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			dgttBinder.free(conn);
			
			this.context.getService().updateMenuItem(4);
			
		} catch (Throwable e){
			String msg = OSCUIMessages.ERROR_DIALOG_TITLE;
			if(e instanceof DSOEException) {
				DSOEException eoe = (DSOEException)e;
				if (eoe.getOSCMessage() != null) {
					msg = eoe.getOSCMessage().getEnglishString();
				}
			}
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, msg, e);
			exceptionDdialog.open();
			if(GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "runIA", "exception occur");
			}
			e.printStackTrace();
			return ;
		} finally {
			// The hint is deleted by the QUERYID returned at deployment, with the same scope,
			// program and collection it was created with; a failed or missing delete result is
			// only printed and traced.
			if(deployResult != null && deployResult.isHintDeployed()) {
				String queryID  = deployResult.getProperties().findPropertyByName("QUERYID").getValue();
				ISelectivityModel deleteModel = spUtil.generateDeleteModel(queryID);
				Utility.addOrUpdateProperty(deleteModel.getDeploymentParameters(),"HINT_SCOPE","PACKAGE-LEVEL");
				Utility.addOrUpdateProperty(deleteModel.getDeploymentParameters(),"PROGNAME","SYSLH200");
				Utility.addOrUpdateProperty(deleteModel.getDeploymentParameters(),"COLLID","OPTCOLL1");
				Utility.addOrUpdateProperty(deleteModel.getDeploymentParameters(),"VERSION","");
				IHintDeploymentResult  deleteResult = null;
				try {
					deleteResult = new SPUtil().callSP(1, 0, null, deleteModel, null, conn);
				} catch (EOCoreException e) {
					if(GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "runIA", "exception occur when delete selectivity hint");
					}
					e.printStackTrace();
				}
				if(deleteResult == null || !deleteResult.isHintDeployed()){
					System.out.println(new StringBuilder().append("Did not delete hint, reason: ").append(
							(deleteResult == null) ? "" : deleteResult
									.getProblems()).toString());
					if(GUIUtil.isTraceEnabled()) {
						GUIUtil.errorLogTrace(className, "Run IA", new StringBuilder().append("Did not delete hint, reason: ").append(
								(deleteResult == null) ? "" : deleteResult
										.getProblems()).toString());
					}
				}
			}
			resetSpecialRegister();
			if(conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ConnectionFactory.releaseConnection(conn);
			}
			if(sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
	}

	private List<PredicateRecord> getNonCandidatePredWithFF(){
		List<PredicateRecord> result = new ArrayList<PredicateRecord>();
		List<PredicateRecord> allRecords = info.getPredRecords();
		for(PredicateRecord pr:allRecords){
			if(pr.getFf() >= 0){
				result.add(pr);
			}
		}
		return result;
	}
	/**
	 * Builds a SQL script that recreates the override outside the tool. Candidates with an FF of
	 * at least 0 and predicate records with an FF of at least 0 both go into the list and into
	 * predicatesNoList; for example candidate 3 with 0.2 and record 5 with 0.1 give 3,5 and one
	 * UPDATE per predicate. Missing explain info or plan rows throws EOCoreException.
	 */
	protected void generateDeployScript() throws EOCoreException,
			ConnectionFailException, OSCSQLException,
			EOInvalidParameterException {
		int level = 0;

		HashMap<Integer, EOPredicateData> origanalCandiatePredicates = info
				.getCandidates();
		List candiatePredicates = new ArrayList();
		Iterator<Integer> predicateNoIter = origanalCandiatePredicates.keySet()
				.iterator();
		String predicatesNoList = "";
		while (predicateNoIter.hasNext()) {
			Integer predicateNo = predicateNoIter.next();
			EOPredicateData predicateData = origanalCandiatePredicates
					.get(predicateNo);
			if(predicateData.getFF() >= 0){
				predicatesNoList = predicatesNoList + predicateNo + ",";
				candiatePredicates.add(predicateData);
			}
			
		}
		List<PredicateRecord> predRecords = this.info.getPredRecords();
		if (predRecords != null && !predRecords.isEmpty()) {
			for (PredicateRecord item : predRecords) {
				if (item.getFf() >= 0) {
					predicatesNoList = predicatesNoList + item.getPredNo()
							+ ",";
					candiatePredicates.add(item);
				}
			}
		}
		// Nothing to deploy: an information message is shown and no script is built.
		if (candiatePredicates.isEmpty() || predicatesNoList.length() == 0) {
			MessageDialog.openInformation(GUIUtil.getShell(),
					OSCUIMessages.INFORMATION_DIALOG_TITLE,
					OSCUIMessages.EO_GENERATE_SCRIPT_PROMPT);
			return;
		}

		Boolean isStatic = (Boolean) this.sql.getAttr("IS_STATIC_SQL");
		if (isStatic != null && isStatic) {
			DeployOptionDialog dialog = new DeployOptionDialog(GUIUtil
					.getShell());
			if (dialog.open() == SelectivityDeployDialog.OK) {
				level = dialog.getDeploymentLevel();

			} else {
				return;
			}
		}
		// Removes the trailing comma left by the loops; the list is known to be non-empty here.
		predicatesNoList = predicatesNoList.substring(0, predicatesNoList
				.length() - 1);

		ExplainInfo explainInfo = (ExplainInfo) sql
				.getInfo(ExplainInfo.class.getName());
		if (explainInfo == null) {
			throw new EOCoreException(null);
		}
		List planTableRecords = explainInfo.getQuery().getPlanTableRecords();
		if (planTableRecords == null || planTableRecords.isEmpty()) {
			throw new EOCoreException(null);
		}
		Map<String, String> firstRow = (Map<String, String>) planTableRecords
				.get(0);
		// The first plan row's BIND_TIME and QUERYNO identify the explain run whose predicate rows
		// are copied.
		String expTime = (String) firstRow.get("BIND_TIME");
		String schema = explainInfo.getSchema();
		String sqlText = explainInfo.getSqlText();
		String queryNo = (String) firstRow.get("QUERYNO");
		String collection = sql.getAttr("COLLID") == null ? "" : (String) sql
				.getAttr("COLLID");
		String version = sql.getAttr("VERSION") == null ? "" : (String) sql
				.getAttr("VERSION");
		String progName = sql.getAttr("NAME") == null ? "" : (String) sql
				.getAttr("NAME");

		StringBuffer script = new StringBuffer();
		script
				.append("/*\nPRIOR TO RUNNING THESE SQLs, customize them for your system:\nLocate and change all occurrences of the following strings as \nindicated:\n   (A) '!TARGETSCHEMA!' to the USER ID which has explain tables\n   (B) '!QUERYNO!'  to a unique QUERYNO\n*/");

		script.append("\n\n");
		script.append("DELETE FROM !TARGETSCHEMA!.DSN_USERQUERY_TABLE;");
		script.append("\n\n");
		script
				.append("DELETE FROM !TARGETSCHEMA!.DSN_PREDICAT_TABLE WHERE QUERYNO=!QUERYNO!;");
		script.append("\n\n");
		script
				.append("DELETE FROM !TARGETSCHEMA!.DSN_PREDICATE_SELECTIVITY WHERE QUERYNO=!QUERYNO!;");
		script.append("\n\n");
		script
				.append("INSERT INTO !TARGETSCHEMA!.DSN_USERQUERY_TABLE \n(QUERYNO, SCHEMA, HINT_SCOPE, QUERY_TEXT,  COLLECTION, VERSION, \nPACKAGE, SELECTVTY_OVERRIDE, ACCESSPATH_HINT, OPTION_OVERRIDE) VALUES(");
		script.append("!QUERYNO!,");
		script.append("'").append(schema).append("',");
		script.append(level).append(",");
		// Single quotes in the statement text are doubled so it stays one SQL literal; A='X'
		// becomes A=''X''.
		script.append("CLOB('").append(sqlText.replaceAll("'", "''")).append(
				"'),");
		script.append("'").append(collection).append("',");
		script.append("'").append(version).append("',");
		script.append("'").append(progName).append("',");
		script.append("'Y','N','N'");
		script.append(");");
		script.append("\n\n");
		DynamicSQLExecutor executor1 = null;
		DynamicSQLExecutor executor2 = null;
		String explainTableSchema = explainInfo.getExplainTableSchema();
		try {
			// Every column of every matching predicate row is copied into the script, with QUERYNO
			// replaced by the placeholder so the user can choose it.
			String queryDSN_PREDICAT_TABLE = "SELECT * FROM "
					+ explainTableSchema + ".DSN_PREDICAT_TABLE WHERE "
					+ "QUERYNO = " + queryNo + " AND EXPLAIN_TIME = '" + expTime
					+ "'";
			List rows = new ArrayList();
			executor1 = SQLExecutorFactory
					.newDynamicSQLExecutor(context.getConnection());
			executor1.setSQLStatement(queryDSN_PREDICAT_TABLE);
			ResultSet resultSet1 = executor1.executeQuery();

			ResultSetMetaData setMetaData = resultSet1.getMetaData();

			while (resultSet1 != null && resultSet1.next()) {
				Map row = new HashMap();
				for (int i = 0; i < setMetaData.getColumnCount(); i++) {
					String columnName = setMetaData.getColumnName(i + 1);
					Object value;
					if (columnName.equals((String) "QUERYNO")) {
						value = "!QUERYNO!";
					} else {
						value = resultSet1.getObject(columnName);
					}

					row.put((String) columnName, value);
				}
				rows.add(row);

			}

			script.append(ExplainTableUtil.generateInsertScript(
					"!TARGETSCHEMA!.DSN_PREDICAT_TABLE", setMetaData, rows));
			script.append("\n\n");

			// Only NORMAL assumption rows for the chosen predicates are copied; the UPDATE
			// statements added below turn them into OVERRIDE rows with the new selectivity.
			String queryDSN_PREDICATE_SELECTIVITY = "SELECT * FROM "
					+ explainTableSchema + ".DSN_PREDICATE_SELECTIVITY "
					+ "WHERE QUERYNO = " + queryNo + " AND EXPLAIN_TIME = '"
					+ expTime
					+ "' AND ASSUMPTION = 'NORMAL' AND PREDNO IN ("
					+ predicatesNoList + ")";
			List rows2 = new ArrayList();
			executor2 = SQLExecutorFactory
					.newDynamicSQLExecutor(context.getConnection());
			executor2.setSQLStatement(queryDSN_PREDICATE_SELECTIVITY);
			ResultSet resultSet2 = executor2.executeQuery();

			setMetaData = resultSet2.getMetaData();

			while (resultSet2 != null && resultSet2.next()) {
				Map row = new HashMap();
				for (int i = 0; i < setMetaData.getColumnCount(); i++) {
					String columnName = setMetaData.getColumnName(i + 1);
					Object value;
					if (columnName.equals((String) "QUERYNO")) {
						value = "!QUERYNO!";
					} else {
						value = resultSet2.getObject(columnName);
					}

					row.put((String) columnName, value);
				}
				rows2.add(row);

			}

			script
					.append(ExplainTableUtil
							.generateInsertScript(
									"!TARGETSCHEMA!.DSN_PREDICATE_SELECTIVITY",
									setMetaData, rows2));
			script.append("\n\n");

			// If either table returned no rows, the script is abandoned with an alert, after both
			// queries have run.
			if (rows == null || rows2 == null || rows.isEmpty() || rows2.isEmpty()) {
				String[] buttonText = { "OK" };

				MessageDialog messageBox = new MessageDialog(GUIUtil.getShell(),
						"Alert", null, "Explain table data is lost!",
						MessageDialog.INFORMATION, buttonText, 0);
				messageBox.open();
				return;
			}
			// Each element is either EOPredicateData or PredicateRecord; the FF and predicate
			// number are read from whichever type it is.
			Iterator predicateNoIterator = candiatePredicates.iterator();
			while (predicateNoIterator.hasNext()) {
				Object candidate = predicateNoIterator.next();
				double ff = -1;
				int predNo = -1;
				if(candidate instanceof EOPredicateData){
					ff = ((EOPredicateData)candidate).getFF();
					predNo = ((EOPredicateData)candidate).getPredNo();
				}
				if(candidate instanceof PredicateRecord){
					ff = ((PredicateRecord)candidate).getFf();
					predNo = ((PredicateRecord)candidate).getPredNo();
				}
				script
						.append("UPDATE !TARGETSCHEMA!.DSN_PREDICATE_SELECTIVITY SET INSTANCE = 1, SELECTIVITY = ");
				script.append(ff).append(
						", ASSUMPTION='OVERRIDE' WHERE QUERYNO = !QUERYNO!")
						.append(" AND EXPLAIN_TIME = '").append(
								expTime).append("' AND PREDNO = ").append(predNo)
						.append(";");

				script.append("\n\n");
			}

		} catch (SQLException e) {
			throw new EOCoreException(e);
		} finally {
			if (executor1 != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor1);
			}
			if (executor2 != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor2);
			}
		}
		script
				.append("CALL SYSPROC.ADMIN_COMMAND_DSN(\"BIND QUERY EXPLAININPUTSCHEMA('!TARGETSCHEMA!')\",?);");

		System.out.println(script.toString());
		// opens deployScript dialog
		SelectivityDeployScriptDialog dialog = new SelectivityDeployScriptDialog(
				GUIUtil.getShell(), script.toString());
		dialog.open();
	}

	/**
	 * Expands or collapses every row, then repacks the first column and lays out the tree.
	 */
	protected void expandAll(boolean b) {
		TreeItem[] items = tree.getItems();
		for (int i = 0; i < items.length; i++) {
			expandAll(items[i], b);
		}
		this.computeColumnWidth(tree);
		tree.layout();
	}

	/**
	 * Only rows with children change state; wrapper labels are updated here the same way the tree
	 * listener does on expand and collapse.
	 */
	private void expandAll(TreeItem item, boolean b) {
		TreeItem[] items = item.getItems();
		if (items.length > 0) {
			item.setExpanded(b);
			AnnotationNode node = (AnnotationNode) item.getData();
			if (node.firstChild != null && node.line == null) {
				if (b) {
					item.setText(0, "");
				} else {
					item.setText(0, node.firstChild.getText().trim());
				}
			}
		}

		for (int i = 0; i < items.length; i++) {
			expandAll(items[i], b);
		}
	}

	/**
	 * Drops the context and disposes the toolkit that created the form widgets.
	 */
	public void destroy() {
		this.context = null;
		toolkit.dispose();
	}

	/**
	 * Sets a different help id from the one set in createControl.
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		this.init();
		this.setContextHelpId("com.ibm.datatools.dsoe.ui.sele_ove_pred_sele");
	}

	/**
	 * Called with the workflow context: re-initialises context, picks the connection wrapper as
	 * createControl does, and takes the SQL and its EOInfoImpl. Without info the rows are removed.
	 * Warnings, node tree and buttons are rebuilt only when the info object differs from the
	 * stored one; otherwise only the connection widget is refreshed.
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		context.init(workflowContext);
		if (context != null && context.getProjectModel() != null
				&& !context.getProjectModel().isDemo() && context.getConnectionInfo()!= null) {
			this.connWrapper = new ConnectionWrapper(
					context.getConnectionInfo());
		} else {
			this.connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		context.init(workflowContext);
		sql = (SQL) context.getVSQL();

		EOInfoImpl info = null;

		if (sql != null)
			info = (EOInfoImpl) sql.getInfo(EOInfo.class.getName());

		if (info == null) {
			TreeItem[] items = tree.getItems();
			for (int i = 0; i < items.length; i++) {
				items[i].dispose();
			}
			tree.clearAll(true);
		}

		if (info != this.info) {
			this.info = info;
			if (info == null) {
				return;
			}
			//check table card
			ArrayList<String> tableCardMissingList = info.getTableCardMissingList();
			ArrayList<String> tableCardEqual0List = info.getTableCardEqual0List();
			String tableList = "";
			String msg = "";
			
			warningLabel.setText("");
			if((tableCardMissingList != null && tableCardMissingList.size() > 0) 
					|| (tableCardEqual0List != null && tableCardEqual0List.size() > 0)){
				fwarningImage.setVisible(true);
				warningLabel.setVisible(true);
				if(tableCardMissingList != null && tableCardMissingList.size() > 0){
					for(String tableName:tableCardMissingList){
						tableList = tableList + tableName + ",";
					}
					tableList = tableList.substring(0,tableList.length()-1);
					
					
					msg = new MessageFormat(
							OSCUIMessages.REVIEW_EO_VIEW_WARNING1)
							.format(new Object[] { tableList });
				}
				if(tableCardEqual0List != null && tableCardEqual0List.size() > 0){
					tableList = "";
					for(String tableName:tableCardEqual0List){
						tableList = tableList + tableName + ",";
					}
					tableList = tableList.substring(0,tableList.length()-1);
					msg = msg +new MessageFormat(
							OSCUIMessages.REVIEW_EO_VIEW_WARNING2)
							.format(new Object[] { tableList });
				}
				
				msg = msg + OSCUIMessages.REVIEW_EO_VIEW_WARNING3;
				List<String> lines = StringUtils.wrapLine(msg, 200, false);
				msg = "";
				for(String line:lines){
					msg = msg + line + "\n";
				}
				msg = msg.substring(0,msg.length()-1);
				warningLabel.setText(msg);
				// Packing and laying out the warning composite makes room for the new label text.
				warningLabel.getParent().pack();
				warningLabel.getParent().layout();
			}
			else{
				fwarningImage.setVisible(false);
				warningLabel.setVisible(false);
				
			}
			
			List<EOLineValue> EOLineList = info.getLineValueList();
			AnnotationInfoAnalyser annotationInfoAnalyser = new AnnotationInfoAnalyser(
					EOLineList);
			// The rebuilt root replaces the old one, and the count reset makes SetData refill
			// every row from it.
			root = annotationInfoAnalyser.load();

			tree.removeAll();
			tree.setData(root);
			tree.setItemCount(root.size());
			updateButtonStatus();
		}

		this.updateConnectionWidget();

	}

	/**
	 * With a license, only the calculate button changes, following hasCandidatePredWithOutInput;
	 * without one, all four action controls are disabled.
	 */
	private void updateButtonStatus() {
		if(this.license) {
			if(this.hasCandidatePredWithOutInput()) {
				this.calcuateFFBtn.setEnabled(true);
			} else {
				this.calcuateFFBtn.setEnabled(false);	
			}
		} else{
			this.calcuateFFBtn.setEnabled(false);	
			this.generateAPBtn.setEnabled(false);
			this.deployProfileBtn.setEnabled(false);
			this.dropDownMenus.setEnabled(false);
		}
		
	}
	
	
	/**
	 * Demo contexts show only the database type; others show the connection info.
	 */
	public void updateConnectionWidget() {
		if (connWidget != null) {
			if (context == null) {
				connWidget.update(null);
			} else {
				if(context.isDemo()){
					connWidget.update(context.getDatabaseType().toString(), true);
				} else {
					connWidget.update(context.getConnectionInfo());
				}
				
			}

		}
	}
	@Override
	public com.ibm.datatools.dsoe.workflow.ui.api.IContext getContext() {
		return context;
	}

	@Override
	public String getOutputTableHelpID() {
		return null;
	}

}
