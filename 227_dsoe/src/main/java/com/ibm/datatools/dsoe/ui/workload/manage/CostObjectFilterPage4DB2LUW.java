/*
 * Builds the DB2 LUW workload-refine wizard page with a view name field, a maximum-row limit
 * field, a cost filter table and an object filter group. createControl must run before
 * update(View) or getConditions, because both use the widgets it creates. Every edit to the name
 * or limit calls checkWhole, which runs check, then the limit check, then the shared validator,
 * and stops at the first error message. getConditions merges the cost conditions (with their
 * display labels replaced by column keys), the object conditions and one fixed flag condition.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterTableValidator;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterTemplate;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class represents wizard page which shows Cost and Object filter for a workload re-capture.
 */
public class CostObjectFilterPage4DB2LUW extends OSCWizardPage {
	public final static String CLASS_NAME = CostObjectFilterPage4DB2LUW.class.getName();

	private final static String CO_FILTER_PAGE_NAME = "costObjectFilterPage";

	protected View view;

	private WCCFilterTable table;

	private ObjectFilterGroup objDep;

	private Text viewNameText;

	private FilterTableValidator validator;

	private Text limitText;

	/**
	 * Default limit shown until update writes view.limit into limitText; afterwards it changes
	 * only when checkLimitText parses a positive value.
	 */
	private int stmtNumLimit = 1000;

	private static String OBJECT_QUALIFIER = "OBJECT_QUALIFIER";

	private static String OBJECT_NAME = "OBJECT_NAME";

	private static String OBJECT_TYPE = "OBJECT_TYPE";

	//add accessibility
	private static String[] tooltips = new String[] { OSCUIMessages.REFINE_WIZARD_OBJECTFILTER_QUALIFIER_TOOLTIP,
			OSCUIMessages.REFINE_WIZARD_OBJECTFILTER_NAME_TOOLTIP, OSCUIMessages.REFINE_WIZARD_OBJECTFILTER_TYPE_TOOLTIP };

	/**
	 * Keys written into cost conditions by getConditions, in the same order as
	 * WORKLOAD_STMT_COLUMNS_DB2LUW; the same array is passed to WCCFilterTable.
	 */
	private String[] cloumnKeys = new String[] { "COST_TOTAL_COST", "COST_TOTAL_CPU_COST", "COST_TOTAL_IO_COST" };

	/**
	 * constructor of this class
	 * @param view
	 */
	public CostObjectFilterPage4DB2LUW(View view) {
		super(CO_FILTER_PAGE_NAME, OSCUIMessages.REFINE_WIZARD_STEP2_TITLE,
				ImageEntry.createImageDescriptor("filter_rows.gif"));
		setDescription(OSCUIMessages.REFINE_WIZARD_STEP2_DESCRIPTION);
		this.view = view;
		// The validator is created here so that createCostFilterGroup can hand it to the table;
		// update(View) clears it before a new view is loaded.
		validator = new FilterTableValidator(this);

	}

	/* 
	 * <p> The implementation of this <code>IDialogPage</code> method creates
	 * the view name and row limit fields, the cost filter group and the object filter group.
	 * </p>
	 *   
	 */

	public void createControl(Composite parent) {

		// The page sits inside a scrolled composite whose minimum size is computed after both
		// groups are added, so scrollbars appear when the wizard is smaller than the content.
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		scrolledComposite.setLayout(new GridLayout());

		Composite composite = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(composite);

		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setData(data);

		Composite viewName = new Composite(composite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		viewName.setLayout(layout);
		viewName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(viewName, SWT.LEFT);
		label.setText(OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);

		Label label1 = new Label(viewName, SWT.LEFT);
		label1.setText(OSCUIMessages.FILTER_PAGE_MAXROW_LABEL);

		viewNameText = new Text(viewName, SWT.BORDER | SWT.SINGLE);
		viewNameText.setText(view.name);
		// Only a new view may be renamed; check validates the name only in that case too.
		viewNameText.setEditable(view.newCreated);
		data = new GridData();
		data.widthHint = GUIUtil.convertWidthInCharsToPixels(50, viewName);
		viewNameText.setLayoutData(data);
		viewNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				checkWhole();
			}
		});
		viewNameText.setToolTipText(OSCUIMessages.FILTER_PAGE_Viewname_tooltip);
		GUIUtil.addAccessibleListener(viewNameText, OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);

		limitText = new Text(viewName, SWT.RIGHT | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		limitText.setLayoutData(data);
		limitText.setText(String.valueOf(stmtNumLimit));
		limitText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				Text t = (Text) e.getSource();
				// Validated here and again inside checkWhole, because check() can reset the error
				// message to null when the name is fine.
				checkLimitText(t);
				checkWhole();
			}
		});

		createCostFilterGroup(composite);

		createObjectFilterGroup(composite);

		composite.setSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite.layout();
		scrolledComposite.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setExpandHorizontal(true);

		setControl(scrolledComposite);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(scrolledComposite, "com.ibm.datatools.dsoe.ui." + HELP_ID);

		// Runs after all widgets exist; setting limitText fires its modify listener, so
		// stmtNumLimit follows the view's stored limit.
		update(this.view.limit, this.view.conditions);
		checkWhole();

	}

	/**
	 * Suffix appended to the plugin prefix for context help in both createControl and performHelp.
	 */
	public String HELP_ID = "subset_db2luw_costobj";

	public void performHelp() {
		PlatformUI.getWorkbench().getHelpSystem()
				.displayHelp("com.ibm.datatools.dsoe.ui." + HELP_ID);
	}

	/**
	 * Update viewnameText and table of this page
	 * @param view
	 */
	public void update(View view) {
		// clear the validator first
		validator.clear();
		// The view is replaced before the name text is set, because setText fires checkWhole, and
		// check reads view.newCreated and view.name.
		this.view = view;

		viewNameText.setText(view.name);
		viewNameText.setEditable(view.newCreated);

		update(this.view.limit, this.view.conditions);
	}

	/**
	 * initialize the row limit and the Cost and Object filter group
	 * @param t
	 * @param conds
	 */
	private void update(int t, Condition[] conds) {
		// Setting the text triggers the limit listener, which stores the value in stmtNumLimit if
		// it is positive.
		limitText.setText(String.valueOf(t));
		table.update(conds);
		objDep.update(conds);
	}

	/**
	 * return the Conditions
	 * @return List of Condition for this page
	 */
	public List<Condition> getConditions() {

		List<Condition> list = new ArrayList<Condition>();
		List<Condition> costList = table.getConditions();

		List<Condition> objList = objDep.getConditions();

		// Rewrites the lhs of the table's Condition objects in place. Example: an lhs equal,
		// ignoring case, to the resource string of WORKLOAD_STMT_COLUMNS_DB2LUW[1] becomes
		// COST_TOTAL_CPU_COST, and any lhs that matches neither of the first two labels becomes
		// COST_TOTAL_IO_COST.
		for (int i = 0; i < costList.size(); i++) {
			if (costList.get(i).getLhs()
					.equalsIgnoreCase(FilterTemplate.getResourceString(FilterTemplate.WORKLOAD_STMT_COLUMNS_DB2LUW[0]))) {
				costList.get(i).setLhs(cloumnKeys[0]);
			}
			else if (costList.get(i).getLhs()
					.equalsIgnoreCase(FilterTemplate.getResourceString(FilterTemplate.WORKLOAD_STMT_COLUMNS_DB2LUW[1]))) {
				costList.get(i).setLhs(cloumnKeys[1]);
			}
			else {
				costList.get(i).setLhs(cloumnKeys[2]);
			}
		}

		// This flag condition is always appended last, so even with no filters the list holds one
		// element; the order is cost, then object, then this flag.
		Condition filterConditions = new Condition();
		filterConditions.setLhs("LUW_WORKLOAD_STMT_MEET_BOTH");
		filterConditions.setOp("=");
		filterConditions.setRhs("true");

		list.addAll(costList);
		list.addAll(objList);
		list.add(filterConditions);
		return list;
	}

	/**
	 * Get the view name
	 * @return String
	 */
	public String getViewName() {
		return viewNameText.getText();
	}

	/**
	 * Returns the last positive limit parsed, which can differ from the current text when that
	 * text is invalid.
	 */
	public int getStmtNumLimit() {
		return stmtNumLimit;
	}

	/**
	 * Check whole wizard page
	 */
	public void checkWhole() {
		// check sets the completion state first; each later step runs only if the steps before it
		// left no error message.
		check();
		if (getErrorMessage() == null) {
			checkLimitText(limitText);
		}
		if (getErrorMessage() == null)
			validator.validate();
	}

	protected void createCostFilterGroup(Composite parent) {
		Group costFilterGroup = new Group(parent, SWT.SHADOW_IN);
		costFilterGroup.setText(OSCUIMessages.REFINE_WIZARD_GROUP_TEXT_COSTFILTER);
		costFilterGroup.setLayout(new GridLayout());
		GridData gdata = new GridData(GridData.FILL_HORIZONTAL);
		gdata.verticalIndent = 15;
		gdata.horizontalSpan = 2;
		costFilterGroup.setLayoutData(gdata);

		ViewType type = view.type;

		Label label = new Label(costFilterGroup, SWT.LEFT);
		label.setText(OSCUIMessages.REFINE_WIZARD_LABEL_TEXT_COSTFILTER);

		// The table receives the view type's operator and comment maps, its conditions, the column
		// keys and the shared validator, so its edits are validated together with the page.
		table = new WCCFilterTable(costFilterGroup, type.getOpMap(9),
				type.getCommentMap(9), type.getCondtions(), cloumnKeys, validator, this);

	}

	private void createObjectFilterGroup(Composite parent) {
		// Created after the cost group so it is laid out below it; the three OBJECT_* keys and the
		// tooltips are passed in the same order.
		objDep = new ObjectFilterGroup(parent, this, OSCUIMessages.REFINE_WIZARD_GROUP_TEXT_OBJECTFILTER,
				OSCUIMessages.REFINE_WIZARD_LABEL_TEXT_OBJECTFILTER, "", new String[] { "T", "I" },
				OBJECT_QUALIFIER, OBJECT_NAME, OBJECT_TYPE, tooltips);
	}

	/*
	 *  <p>The implementation of this <code>IDialogPage</code> method
	 * checks the view name and whether the page is complete. If
	 * any error is found an appropriate message is set, if not <code>null</code> is set.
	 */
	@Override
	public void check() {
		// Name rules for new views: empty gives error 99010203; the current name, compared
		// ignoring case, passes; any other name fails with 99010204 if it already exists. Existing
		// views always pass.
		if (view.newCreated) { // only runs this part of code for new view.
			String viewName = viewNameText.getText().trim();
			String msg = "";
			if ("".equals(viewName)) {
				// If the message cannot be loaded, msg stays "", which is still non-null, so
				// checkWhole still treats the page as having an error.
				OSCMessage message = new OSCMessage("99010203");
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "check",
								"Failed to load message for 99010203");
				}
				setErrorMessage(msg);
				setPageComplete(false);
				return;
			}
			else if (viewName.equalsIgnoreCase(view.name)) {
				setErrorMessage(null);
				setPageComplete(true);
				return;
			}
			else {
				// Requires the hosting wizard to be a RefineWLWizard4DB2LUW; the cast fails
				// otherwise.
				if (((RefineWLWizard4DB2LUW) getWizard()).page.checkExist(view.type, viewName)) {
					OSCMessage message = new OSCMessage("99010204",
							new String[] { viewName });
					try {
						msg = ResourceReader.getResource(message);
					} catch (ResourceReaderException e) {
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
							GUIUtil.exceptionLogTrace(e, CLASS_NAME, "check", "Failed to load message for 99010204");
					}
					setErrorMessage(msg);
					setPageComplete(false);
					return;
				}
			}
		}
		setErrorMessage(null);
		setPageComplete(true);
	}

	private void checkLimitText(Text t) {
		String text = t.getText();
		String msg = "";
		// The same message serves both failures: "0", "-5" and "abc" are rejected, while " 20 " is
		// trimmed and accepted.
		OSCMessage message = new OSCMessage("99010110",
				new String[] { OSCUIMessages.FILTER_PAGE_MAXROW_LABEL });
		try {
			msg = ResourceReader.getResource(message);

		} catch (ResourceReaderException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().getName(), "ModifyListener",
						"Failed to load message for 99010108");
		}
		try {
			int value = Integer.parseInt(text.trim());
			if (value <= 0) {
				setErrorMessage(msg);
				setPageComplete(false);
				return;
			}
			// Stored only after it has been validated, so the getter never returns a non-positive
			// value.
			this.stmtNumLimit = value;
			setErrorMessage(null);
			setPageComplete(true);
		}
		catch (NumberFormatException e) {
			setErrorMessage(msg);
			setPageComplete(false);
		}
	}

}
