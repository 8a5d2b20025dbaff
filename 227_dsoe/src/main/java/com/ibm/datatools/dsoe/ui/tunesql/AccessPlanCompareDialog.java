/*
 * A modal title-area dialog that gathers an SQLID, a schema and a list of access plan comparison
 * conditions, built either as source/target collection pairs or as single collections for version
 * comparison. Two groups share one StackLayout, and the two radio buttons swap which group is
 * visible and set mode, which getCondisionList later uses to pick one of the two condition lists.
 * Each panel's Add handler builds an AccessPlanCompareCondition from its fields, appends it to
 * that panel's list and resets the table viewer with an array snapshot. Remove deletes the
 * selected row's element. After each edit, selection or list change, the two refresh methods
 * recompute which buttons are enabled. Those refresh methods dereference btnOK, which exists only
 * after createButtonsForButtonBar runs, so they must not be triggered while the dialog area is
 * still being built.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class AccessPlanCompareDialog extends TitleAreaDialog {

	/**
	 * Appended to the plugin prefix when the context help is registered in createDialogArea.
	 */
	private final String HELP_ID = "comp_acc_plan_costs";
	
	/**
	 * Offered in this order by both operator combos, whose selected text is copied verbatim into
	 * each condition and later shown before the filter in the tables.
	 */
	public static final String NOT_LIKE="NOT LIKE";
	public static final String LIKE="LIKE";
	public static final String NOT_EQUALITY="<>";
	public static final String EQUALITY="=";
	
	
	/**
	 * The two values mode can hold; callers read them through getMode.
	 */
	public static final String COLLECTION_COMPARE = "COLLECTION_COMPARE";
	public static final String VERSION_COMPARE = "VERSION_COMPARE";
	
	/**
	 * Header order must match the column indexes 0, 1 and 2 handled by CollTableLabelProvider.
	 */
	private static final String[] COLLECTION_COMPARE_COLUMN = { OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_SOURCE_COLUMN,
			OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_TARGET_COLUMN,
			OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_PACKAGE_FILTER_COLUMN };
	
	/**
	 * Header order must match the column indexes 0 and 1 handled by VersionTableLabelProvider.
	 */
	private static final String[] VERSION_COMPARE_COLUMN = { OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_COLLECTION_COLUMN,
			OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_PACKAGE_FILTER_COLUMN };
	
	private Composite top;
	
	/**
	 * Shows exactly one of collectionCompPanel or versionCompPanel; compPanel must be re-laid out
	 * after topControl changes, or the old group stays painted.
	 */
	private StackLayout stackLayoutComp;  
	
	private Group collectionCompPanel;
	
	private Group versionCompPanel;
	
	private Composite compPanel;
	
	private Text sourceCollName;
	
	private Text targetCollName;
	
	private Combo operator;
	
	private Text filter;
	
	private Table tableCollection;
	
	private Button addCollection;
	
	private Button removeCollection;
	
	private Button learnCollection;
	
	/**
	 * Conditions added in collection mode, in insertion order; the table shows an array copy of
	 * this list, not the list itself.
	 */
	private List<AccessPlanCompareCondition> coditionCollList;
	
	private TableViewer viewerCollection;
	
	
	private Text sourceCollName4Version;
	
	private Combo operator4Version;
	
	private Text filter4Version;
	
	private Table tableCollection4Version;
	
	private Button addCollection4Version;
		
	private Button removeCollection4Version;
	
	private Button learnCollection4Version;
	
	/**
	 * Conditions added in version mode; they never carry a target collection name.
	 */
	private List<AccessPlanCompareCondition> coditionColl4VersionList;
	
	private TableViewer viewerCollection4Version;
	
		
	/**
	 * Stays null until the button bar is built, which JFace does after createDialogArea.
	 */
	private Button btnOK;	//Generate report button
	
	/**
	 * Starts as COLLECTION_COMPARE to match the group first placed on top, and is changed only by
	 * the radio handlers.
	 */
	private String mode;
	
	private String sqlID;
	
	private String schema;
	
	/**
	 * Read only once, when the schema field is created, so setAboveV8CM has an effect only if it
	 * is called before the dialog is opened.
	 */
	private boolean isAboveV8CM;//Whether connected to a V8CM or later DB
	
	
	public AccessPlanCompareDialog(Shell parentShell, String sqlID, String schema)	{
		super(parentShell);
		// Resizable, bordered, application-modal shell with a title and close box, keeping the
		// default text orientation.
		setShellStyle(SWT.RESIZE | SWT.BORDER | SWT.TITLE| SWT.APPLICATION_MODAL| SWT.CLOSE
				|getDefaultOrientation());

		this.coditionCollList = new ArrayList<AccessPlanCompareCondition>();
		this.coditionColl4VersionList = new ArrayList<AccessPlanCompareCondition>();
		this.mode = COLLECTION_COMPARE;
		this.sqlID =sqlID;
		this.schema = schema;
		//add support for V8CM, always enable schema text
		isAboveV8CM = true;
	}
	
	
	/**
	 * Configure the dialog shell
	 * 
	 * @param shell
	 */
	protected void configureShell(Shell shell)	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_TITLE);
	}

	/**
	 * Builds the SQLID and schema row, the mode radios and both stacked panels; at this point
	 * btnOK does not exist yet, so no code here may call the refresh methods.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		/*
		 * Set title and message.
		 */
		setTitle(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_HEAD_TITLE);
		setMessage(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_HEAD_DESC);

		top = new Composite(parent, SWT.NONE);
		GridData data = GUIUtil.createGrabBoth();
		data.widthHint = 300;
		top.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 20;
		layout.marginHeight = 20;
		top.setLayout(layout);
		
		//Create SQLID and Schema Panel
		Composite topPanel = new Composite(top, SWT.NONE);
		topPanel.setLayoutData(GUIUtil.createGrabHorizon());
		topPanel.setLayout(new GridLayout(2, false));
		{
			Label label = new Label(topPanel, SWT.NONE);
			label.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_SQLID);
			
			final Text txtSQLID = new Text(topPanel, SWT.BORDER);
			data = new GridData();
			data.widthHint = 100;
			txtSQLID.setLayoutData(data);
			txtSQLID.setToolTipText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_SQLID_TOOLTIP);
			// Keeps sqlID in step with the field; because the listener is added before setText,
			// the initial setText below fires it once and simply rewrites sqlID with the same
			// value.
			txtSQLID.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					sqlID = txtSQLID.getText();
				}				
			});
			txtSQLID.setText(sqlID);
			
			label = new Label(topPanel, SWT.NONE);
			label.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_SCHEMA);
				
			
			final Text txtSchema = new Text(topPanel, SWT.BORDER);
			data = new GridData();
			data.widthHint = 100;
			txtSchema.setLayoutData(data);
			txtSchema.setToolTipText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_SCHEMA_TOOLTIP);
			// Same mirroring for schema; the verify listener is attached before setText, so the
			// initial value also passes through it.
			txtSchema.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					schema = txtSchema.getText();
				}				
			});
			txtSchema.addVerifyListener(GUIUtil.createValidationListner(2));
			txtSchema.setText(schema);
			//add support for V8CM, always enable schema text
			txtSchema.setEnabled(isAboveV8CM);
		}	
		
		
		GUIUtil.createSpacer(top);
		
		Button btnCollComp = new Button(top, SWT.RADIO );
		btnCollComp.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_COMPARE_COLLECTION);
		// Shows the collection group, then recomputes the buttons from that group's fields and
		// table, so OK reflects only the visible mode's list; refresh does not read mode, so
		// setting mode afterwards is harmless.
		btnCollComp.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				stackLayoutComp.topControl = collectionCompPanel;
				compPanel.layout();
				
				refreshStatus4Collectioin();
				mode = COLLECTION_COMPARE;
			}
		});
		
		
		Button btnVersionComp = new Button(top, SWT.RADIO );
		btnVersionComp.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_COMPARE_VERSION);
		// Same switch for version mode; the collection list is kept, and pressing the other radio
		// later shows its rows again unchanged.
		btnVersionComp.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				stackLayoutComp.topControl = versionCompPanel;
				compPanel.layout();
				
				refreshStatus4Version();
				mode = VERSION_COMPARE;
			}
		});
		
		GUIUtil.createSpacer(top);
		
		/*********Create comparison panels********/
		compPanel = new Composite(top, SWT.NONE);
		stackLayoutComp = new StackLayout();
		compPanel.setLayout(stackLayoutComp);
		compPanel.setLayoutData(GUIUtil.createGrabHorizon());
	
		//Create collection comparison panel
		collectionCompPanel = new Group(compPanel, SWT.NONE);
		layout = new GridLayout(3, false);
		layout.marginLeft = 20;
		collectionCompPanel.setLayout(layout);
		collectionCompPanel.setLayoutData(GUIUtil.createGrabHorizon());
		collectionCompPanel.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_COLLECTION_GROUP);	
		createCollectionPanel(collectionCompPanel);
		
		
		//Create version comparison panel
		versionCompPanel = new Group(compPanel, SWT.NONE);
		layout = new GridLayout(3, false);
		layout.marginLeft = 20;
		versionCompPanel.setLayout(layout);
		versionCompPanel.setLayoutData(GUIUtil.createGrabHorizon());
		versionCompPanel.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_VERSION_GROUP);	
		createVersionPanel(versionCompPanel);
		
		// Collection comparison is shown first, matching the constructor's default mode.
		stackLayoutComp.topControl = collectionCompPanel;
		
		
		// The context help id becomes "com.ibm.datatools.dsoe.ui." followed by HELP_ID.
		PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);
		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		
		return top;
	}

	
	/**
	 * Lays out the collection group on a three-column grid: each name row is a label spanning two
	 * columns plus a text field, the filter row is label, combo and text, then a button row and
	 * the table each span all three columns.
	 */
	private void createCollectionPanel(Composite collectionCompPanel){
		//Add source collection ID panel
		Label label = new Label(collectionCompPanel, SWT.NONE);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		label.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_SOURCE_COLLECTION_NAME);
		
		sourceCollName = new Text(collectionCompPanel, SWT.BORDER);
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.widthHint = 100;
		sourceCollName.setLayoutData(data);
		sourceCollName.setToolTipText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_SOURCE_COLLECTION_NAME_TOOLTIP);
		// Each keystroke re-evaluates whether Add may be enabled.
		sourceCollName.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e)	{
				refreshStatus4Collectioin();
			}
		});
		
		
		//Add target collection ID panel
		label = new Label(collectionCompPanel, SWT.NONE);
		data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		label.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_TARGET_COLLECTION_NAME);
		
		targetCollName = new Text(collectionCompPanel, SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		targetCollName.setLayoutData(data);
		targetCollName.setToolTipText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_TARGET_COLLECTION_NAME_TOOLTIP);
		targetCollName.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e)	{
				refreshStatus4Collectioin();
			}
		});
		// Only the target field gets the validation listener; the source field accepts any input.
		targetCollName.addVerifyListener(GUIUtil.createValidationListner(2));
		
		
		
		//Add filter row
		label = new Label(collectionCompPanel, SWT.NONE);
		label.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_PACKAGE_FILTER);

		// Read-only with select(0), so the operator text is never empty and defaults to "=".
		operator = new Combo(collectionCompPanel, SWT.READ_ONLY);
		operator.add(EQUALITY);
		operator.add(NOT_EQUALITY);
		operator.add(LIKE);
		operator.add(NOT_LIKE);
		operator.setVisibleItemCount(10);
		operator.select(0);

		filter = new Text(collectionCompPanel, SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		filter.setLayoutData(data);	
		filter.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e)	{
				refreshStatus4Collectioin();
			}
		});		

		
		// Button row spans the full grid width.
		Composite compButton = new Composite(collectionCompPanel, SWT.NONE);
		data = GUIUtil.createGrabHorizon();
		data.horizontalSpan = 3;
		compButton.setLayoutData(data);
		compButton.setLayout(new GridLayout(3, false));
		
		addCollection = new Button(compButton, SWT.NONE);
		addCollection.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_ADD_BUTTON);
		data = new GridData();
		data.widthHint = 100;
		addCollection.setLayoutData(data);
		// Add and Remove start disabled; only refreshStatus4Collectioin turns them on.
		addCollection.setEnabled(false);
		addCollection.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				add();
			}
		});
			
		removeCollection = new Button(compButton, SWT.NONE);
		removeCollection.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_REMOVE_BUTTON);
		data = new GridData();
		data.widthHint = 100;
		removeCollection.setLayoutData(data);
		removeCollection.setEnabled(false);
		removeCollection.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				remove();
			}
		});
		
		learnCollection = new Button(compButton, SWT.NONE);
		learnCollection.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_LEARN_BUTTON);
		data = new GridData();
		data.widthHint = 100;
		learnCollection.setLayoutData(data);
		learnCollection.setVisible(false);
		
		// SWT.SINGLE selection guarantees at most one selected row, which remove relies on when it
		// reads element 0.
		viewerCollection = new TableViewer(collectionCompPanel, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL );
		tableCollection = viewerCollection.getTable();
		tableCollection.setToolTipText("");
		// The viewer gives each TableItem its element as data, which remove casts back to
		// AccessPlanCompareCondition.
		viewerCollection.setLabelProvider(new CollTableLabelProvider());
		viewerCollection.setContentProvider(new ArrayContentProvider());
		tableCollection.setHeaderVisible(true);
		tableCollection.setLinesVisible(true);
		
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 3;
		// Sizes the table to show about eight rows before it scrolls.
		data.heightHint = tableCollection.getItemHeight() * 8;
		tableCollection.setLayoutData(data);
		for (int i = 0; i < COLLECTION_COMPARE_COLUMN.length; i++) {
			TableColumn column = new TableColumn(tableCollection, SWT.NONE);
			column.setText(COLLECTION_COMPARE_COLUMN[i]);
			column.setWidth(130);
		
		}
		
		// Selecting a row re-runs the refresh, which is what enables Remove.
		tableCollection.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				refreshStatus4Collectioin();
			}
		});

	}
	
	
	
	/**
	 * Mirrors createCollectionPanel for version comparison: one collection field and no target, so
	 * Add depends on the source name alone.
	 */
	private void createVersionPanel(Composite versionCompPanel){
		//Add collection name row
		Label label = new Label(versionCompPanel, SWT.NONE);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		label.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_COLLECTION_NAME);
		
		sourceCollName4Version = new Text(versionCompPanel, SWT.BORDER);
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.widthHint = 100;
		sourceCollName4Version.setLayoutData(data);
		sourceCollName4Version.setToolTipText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_COLLECTION_NAME_TOOLTIP);
		sourceCollName4Version.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e)	{
				refreshStatus4Version();
			}
		});
		
			
		
		//Add filter row
		label = new Label(versionCompPanel, SWT.NONE);
		label.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_PACKAGE_FILTER);

		operator4Version = new Combo(versionCompPanel, SWT.READ_ONLY);
		operator4Version.add(EQUALITY);
		operator4Version.add(NOT_EQUALITY);
		operator4Version.add(LIKE);
		operator4Version.add(NOT_LIKE);
		operator4Version.setVisibleItemCount(10);
		operator4Version.select(0);

		filter4Version = new Text(versionCompPanel, SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		filter4Version.setLayoutData(data);	
		// Filter edits re-run the refresh even though the version refresh does not read the
		// filter.
		filter4Version.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e)	{
				refreshStatus4Version();
			}
		});		

		
		Composite compButton = new Composite(versionCompPanel, SWT.NONE);
		data = GUIUtil.createGrabHorizon();
		data.horizontalSpan = 3;
		compButton.setLayoutData(data);
		compButton.setLayout(new GridLayout(3, false));
		
		addCollection4Version = new Button(compButton, SWT.NONE);
		addCollection4Version.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_ADD_BUTTON);
		data = new GridData();
		data.widthHint = 100;
		addCollection4Version.setLayoutData(data);
		addCollection4Version.setEnabled(false);
		addCollection4Version.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				add4Version();
			}
		});
			
		removeCollection4Version = new Button(compButton, SWT.NONE);
		removeCollection4Version.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_REMOVE_BUTTON);
		data = new GridData();
		data.widthHint = 100;
		removeCollection4Version.setLayoutData(data);
		removeCollection4Version.setEnabled(false);
		removeCollection4Version.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				remove4Version();
			}
		});
		
		
		learnCollection4Version = new Button(compButton, SWT.NONE);
		learnCollection4Version.setText(OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_LEARN_BUTTON);
		data = new GridData();
		data.widthHint = 100;
		learnCollection4Version.setLayoutData(data);
		learnCollection4Version.setVisible(false);
		
		viewerCollection4Version = new TableViewer(versionCompPanel, SWT.SINGLE | SWT.FULL_SELECTION |
				SWT.BORDER | SWT.V_SCROLL);
		tableCollection4Version = viewerCollection4Version.getTable();
		tableCollection4Version.setToolTipText("");
		viewerCollection4Version.setLabelProvider(new VersionTableLabelProvider());
		viewerCollection4Version.setContentProvider(new ArrayContentProvider());
		tableCollection4Version.setHeaderVisible(true);
		tableCollection4Version.setLinesVisible(true);
		
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 3;
		data.heightHint = tableCollection4Version.getItemHeight() * 8;
		tableCollection4Version.setLayoutData(data);
		for (int i = 0; i < VERSION_COMPARE_COLUMN.length; i++) {
			TableColumn column = new TableColumn(tableCollection4Version, SWT.NONE);
			column.setText(VERSION_COMPARE_COLUMN[i]);
			column.setWidth(130);
		
		}
		
		tableCollection4Version.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				refreshStatus4Version();
			}
		});
		
		}
		
	
	
	/**
	 * Copies the raw, untrimmed field texts into a new condition; duplicates are not checked, so
	 * the same pair can be added twice.
	 */
	private void add(){
		AccessPlanCompareCondition conditon = new AccessPlanCompareCondition();
		conditon.setSourceCollName(sourceCollName.getText());
		conditon.setTargetCollName(targetCollName.getText());
		conditon.setOperator(operator.getText());
		conditon.setPackageFilter(filter.getText());
		coditionCollList.add(conditon);
		// Replaces the viewer input with a fresh array snapshot; changing the list alone would not
		// update the table.
		viewerCollection.setInput(coditionCollList.toArray());
		
		// Runs after setInput, because the OK state is read from the table's item count rather
		// than from the list.
		refreshStatus4Collectioin();
		
		// Each setText fires the modify listeners, so refresh runs again: with the source now
		// empty, Add is disabled until new names are typed.
		sourceCollName.setText("");
		targetCollName.setText("");
		filter.setText("");
	}
	
	
	/**
	 * Same flow as add, but without a target name; clearing the fields disables Add again through
	 * the modify listener.
	 */
	private void add4Version(){
		AccessPlanCompareCondition conditon = new AccessPlanCompareCondition();
		conditon.setSourceCollName(sourceCollName4Version.getText());
		conditon.setOperator(operator4Version.getText());
		conditon.setPackageFilter(filter4Version.getText());
		coditionColl4VersionList.add(conditon);
		viewerCollection4Version.setInput(coditionColl4VersionList.toArray());
		
		refreshStatus4Version();
		
		sourceCollName4Version.setText("");
		filter4Version.setText("");
	}
	
	
	/**
	 * Assumes a row is selected, since getSelection()[0] throws on an empty selection; the Remove
	 * button is only enabled when getSelectionIndex is not -1.
	 */
	private void remove(){
		TableItem selectItem = tableCollection.getSelection()[0];
		AccessPlanCompareCondition condition = (AccessPlanCompareCondition)selectItem.getData();
		// List.remove(Object) drops the first element equal to the row's data.
		this.coditionCollList.remove(condition);
		viewerCollection.setInput(this.coditionCollList.toArray());
		refreshStatus4Collectioin();
	}
	
	private void remove4Version(){
		TableItem selectItem = tableCollection4Version.getSelection()[0];
		AccessPlanCompareCondition condition = (AccessPlanCompareCondition)selectItem.getData();
		this.coditionColl4VersionList.remove(condition);
		viewerCollection4Version.setInput(this.coditionColl4VersionList.toArray());
		refreshStatus4Version();
	}
	
	
	
	/**
	 * Computes button states from the current field texts and table: OK needs at least one row,
	 * Add needs both names non-blank and different after trimming, and Remove needs a selected
	 * row.
	 */
	private void refreshStatus4Collectioin(){
		boolean hasSource = !sourceCollName.getText().trim().equals("");
		boolean hasTarget = !targetCollName.getText().trim().equals("");
		boolean hasCollections = tableCollection.getItems().length > 0;
		// Trimmed comparison: source " A" and target "A" count as the same, and two empty fields
		// also count as the same, which hasSource already rules out.
		boolean isSameCollName = sourceCollName.getText().trim().equals(targetCollName.getText().trim());
		
		//Set button status
		btnOK.setEnabled(hasCollections);
		// Example: source "A", target "B" gives hasSource and hasTarget true and isSameCollName
		// false, so Add is enabled; target "A" disables it.
		addCollection.setEnabled(hasSource && hasTarget && !isSameCollName);
		boolean isCollSelected = tableCollection.getSelectionIndex() != -1;
		removeCollection.setEnabled(isCollSelected);
		
	}
	
	
	/**
	 * Version rules: OK needs at least one row, Add needs a non-blank collection name, and Remove
	 * needs a selected row.
	 */
	private void refreshStatus4Version(){
		boolean hasSource = !sourceCollName4Version.getText().trim().equals("");
		boolean hasCollections = tableCollection4Version.getItems().length > 0;
		btnOK.setEnabled(hasCollections);
		
		addCollection4Version.setEnabled(hasSource);
		boolean isCollSelected = tableCollection4Version.getSelectionIndex() != -1;
		removeCollection4Version.setEnabled(isCollSelected);
	}

	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Generate-report button, registered with the standard OK id and as the default button; it
		// stays disabled until a table has a row.
		btnOK = createButton(parent, OK, OSCUIMessages.ACCESS_PATH_COMPARE_DIALOG_GENERATE_REPORT, true);
		btnOK.setEnabled(false);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Returns the live list of the current mode, not a copy; any mode other than
	 * COLLECTION_COMPARE yields the version list.
	 */
	public List<AccessPlanCompareCondition> getCondisionList() {
		if(COLLECTION_COMPARE.equals(this.mode)){
			return this.coditionCollList;
		}
		else
			return this.coditionColl4VersionList;
	}

	public String getMode() {
		return mode;
	}

	/**
	 * Upper-cases the last value typed or passed in; toUpperCase throws if the constructor
	 * received null and the field never replaced it.
	 */
	public String getSqlID() {
		return sqlID.toUpperCase();
	}

	/**
	 * Upper-cased like getSqlID, with the same null caveat.
	 */
	public String getSchema() {
		return schema.toUpperCase();
	}
	
	
	/**
	 * Must be called before the dialog is opened to affect the schema field's enablement.
	 */
	public void setAboveV8CM(boolean isAboveV8CM) {
		this.isAboveV8CM = isAboveV8CM;
	}

	/**
	 * Renders collection rows: column 0 is the source, column 1 the target, and column 2 the
	 * operator and filter.
	 */
	class CollTableLabelProvider extends LabelProvider implements ITableLabelProvider	{

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof AccessPlanCompareCondition) {
				AccessPlanCompareCondition condition = (AccessPlanCompareCondition) element;
				switch (columnIndex) {
				case 0:
					return condition.getSourceCollName();
				case 1:
					return condition.getTargetCollName();
				case 2:
					// An empty filter shows a blank cell whatever the operator; otherwise, for
					// example, LIKE with "PKG%" shows "LIKE PKG%".
					if("".equals(condition.getPackageFilter())){
						return "";
					}
					else{
						return condition.getOperator() + " " +
							   condition.getPackageFilter();
					}
				}
			}
			// Reached for non-condition elements or column indexes outside 0 to 2.
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
	 }
	
	/**
	 * Renders version rows with the same filter formatting, but the filter sits in column 1
	 * because there is no target column.
	 */
	class VersionTableLabelProvider extends LabelProvider implements ITableLabelProvider	{

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof AccessPlanCompareCondition) {
				AccessPlanCompareCondition condition = (AccessPlanCompareCondition) element;
				switch (columnIndex) {
				case 0:
					return condition.getSourceCollName();
					
				case 1:
					if("".equals(condition.getPackageFilter())){
						return "";
					}
					else{
						return condition.getOperator() + " " +
							   condition.getPackageFilter();
					}
				}
			}
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
	 }
	
	
}
