package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.CompareDBDsDialog;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.GetDataSetDialog;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939segments;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_ValidateDBDs;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page where the DBDs of a subscription can be validated, and information
 * for PSB generation can be submitted if desired.
 */
public class SubWizardValidateRMsPage extends WizardPage {

	private Group PSBGroup = null;

	protected Button Generate_PSB_checkBox = null;
	protected Text PSB_Target_Location_textArea = null;
	protected Button Browse_Button = null;
	protected Button overwriteCheckbox = null;
	protected Boolean overwriteBool = false;
	protected Table DBD_table = null;
	protected Button Compare_DBDs_button = null;
	protected List<String> AddDBDList = null;
	protected TableItem item = null;

	/* combo for selecting the type of activation desired */
	protected Combo activateCombo;

	public Button Validate_Selected_button = null;
	protected Button Validate_All_button = null;

	private GridData gd;
	private boolean existingSubscription = false;;

	private Label label = null;
	
	private Color red = new Color(null, 255, 0, 0);
	protected Color green = new Color(null, 0, 184, 0);
	protected Color black = new Color(null, 0, 0, 0);

	protected Boolean generatePSB;
	protected String psbName;
	protected Label psbNameLabel;
	protected String psbLocation = "";

	protected Map<String, TempRORM_I2I> nameToNewRMMap = null;
	protected Map<String, TempRORM_I2I> nameToExistingRMMap = null;
	protected Map<Integer, List<String>> groupToNameMap = null;
	protected List<String> modifiedRMsList = null;

	private static String yesString = Messages.SubWizardValidateRMsPage_0;
	private static char xChar = 'X';
	private static char questionChar = '?';
	protected static char plusChar = '+';

	protected static char asteriskChar = '*';

	// table columns
	private TableColumn tableColumn0 = null;
	private TableColumn tableColumn1 = null;
	private TableColumn tableColumn2 = null;
	private TableColumn tableColumn3 = null;
	private TableColumn tableColumn4 = null;

	// we use these ints to make our code easier to read...
	// column numbers change based on existingSubscription
	protected int newRMColumn = 0;
	protected int nameColumn = 1;
	protected int augmentedColumn = 2;
	protected int existsColumn = 3;
	protected int identicalColumn = 4;

	protected TempSub_I2I sub = null;
	protected OperServer sourceServer = null;
	protected OperServer targetServer = null;

	// map to hold the results of the selected validations to be compared...
	protected Map dbdCompareMap = new HashMap();

	// indexes for the result lists
	protected static final int sourceIndex = 0;
	protected static final int targetIndex = 1;

	protected Font boldFont = null;

	// remembers the previous page while canPageFinish hides it
	private IWizardPage prevPage = null;

	// This label displays either a space or the "Required" text if there is
	// no PSB Target Location
	private Label psbLocRequiredLabel = null;

	/**
	 * Constructor for SubWizardValidateRMsPage.
	 * @param selection - the selection
	 */
	public SubWizardValidateRMsPage(ISelection selection, boolean existingSub) {
		// The page starts incomplete; it becomes complete only through canPageFinish after a PSB
		// checkbox, browse or location change.
		super("SubWizardROs");

		setPageComplete(false);
		existingSubscription = existingSub;

		//column numbers change based on if we're in a add or create sub
		if (!existingSub) {
			// Without the leading new-RM column (existingSub is false) every other column shifts
			// left by one, so all cell access must go through these fields rather than literal
			// indexes.
			nameColumn = 0;
			augmentedColumn = 1;
			existsColumn = 2;
			identicalColumn = 3;
		}

		generatePSB = false;

		nameToNewRMMap = new HashMap<String, TempRORM_I2I>();
		nameToExistingRMMap = new HashMap<String, TempRORM_I2I>();
		modifiedRMsList = new ArrayList<String>();
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		//The topmost composite -- layout is just a grid layout
		final Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.verticalSpacing = 10;

		container.setLayout(layout);


		//Begin Validate Buttons Installation
		Validate_Selected_button = new Button(container, SWT.NONE);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		Validate_Selected_button.setLayoutData(gd);
		Validate_Selected_button.setText(Messages.VALIDATE_RMS_VALIDATE_SELECTED_DBDS_BUTTON_LABEL);
		Validate_Selected_button.setEnabled(false);
		Validate_Selected_button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {

					public void run() {
						int[] selected = new int[1];
						selected = DBD_table.getSelectionIndices();
						doValidation(selected);
						doPSBGenCheck();
					}

				});

			}
		});


		// The button Validate_All_button
		Validate_All_button = new Button(container, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 3;
		Validate_All_button.setLayoutData(gd);
		Validate_All_button.setText(Messages.VALIDATE_RMS_VALIDATE_ALL_BUTTON_LABEL);
		Validate_All_button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {

					public void run() {

						int count = DBD_table.getItemCount();

						// make an array containing the index of each row
						int[] selected = new int[count];

						for (int i = 0; i < count; i++) {

							selected[i] = i;

						}

						doValidation(selected);
						doPSBGenCheck();
					}

				});

			}
		});


		// The table DBD_table holding the information of the validation
		DBD_table = new Table(container, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 4;
		DBD_table.setLayoutData(gd);

		DBD_table.setLinesVisible(true);
		DBD_table.setHeaderVisible(true);

		DBD_table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});

		DBD_table.addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {

				//Setting height cannot be less than the default height of 18, if it is, nothing shows up
				event.height = 18;
			}
		});

		boldFont = DBD_table.getFont();
		boldFont.getDevice();
		boldFont = new Font(boldFont.getDevice(), "Arial", 10, SWT.BOLD);



		//********The Button start here, called Compare_DBDs_button**************
		Compare_DBDs_button = new Button(container, SWT.NONE);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 4;
		Compare_DBDs_button.setLayoutData(gd);
		Compare_DBDs_button.setText(Messages.VALIDATE_RMS_COMPARE_DBDS_BUTTON_LABEL);
		Compare_DBDs_button.setEnabled(false);
		Compare_DBDs_button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doDBDComparison();
			}
		});
		//**************Compare_DBDs_button ENDS HERE****************



		//Create the group which contains the controls for PSB generation

		PSBGroup = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		PSBGroup.setLayout(gl);
		PSBGroup.setLayoutData(gd);
		PSBGroup.setText(Messages.VALIDATE_RMS_PSB_GENERATION_GROUP);
		PSBGroup.setFont(container.getFont());


		// The check box for the PSB generation group
		Generate_PSB_checkBox = new Button(PSBGroup, SWT.CHECK);
		Generate_PSB_checkBox.setText(Messages.VALIDATE_RMS_GENERATE_PSB_CHECKBOX_LABEL);
		gd = new GridData();
		gd.horizontalSpan = 3;
		Generate_PSB_checkBox.setLayoutData(gd);
		Generate_PSB_checkBox.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				generatePSBChecked();
			}
		});


		// Create a label to go with psbNameLabel (dynamically created)
		label = createLabel(PSBGroup, Messages.VALIDATE_RMS_PSB_NAME_LABEL);
		label.setLayoutData(new GridData());

		psbNameLabel = new Label(PSBGroup, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 2;
		psbNameLabel.setLayoutData(gd);

		// PSB Target Location label
		label = createLabel(PSBGroup, Messages.VALIDATE_RMS_TARGET_PSB_LOCATION_LABEL);

		// The text area in the group that shows where the PSB is stored
		PSB_Target_Location_textArea = new Text(PSBGroup,
				SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		PSB_Target_Location_textArea.setLayoutData(gd);
		PSB_Target_Location_textArea.setText("");
		PSB_Target_Location_textArea.setEnabled(false);

		// upper-case the input and reject spaces
		PSB_Target_Location_textArea.addListener(SWT.Verify, new Listener()
		{
			public void handleEvent(Event e)
			{
				e.text = e.text.toUpperCase();
				String text = e.text;
				char[] chars = new char[text.length()];
				text.getChars(0, chars.length, chars, 0);

				for (int i = 0; i < chars.length; i++)
				{
					// if the char is space, cancel the event
					if (chars[i] == ' ')
						e.doit = false;
				}

				setPageComplete(canPageFinish());

			}
		});

		PSB_Target_Location_textArea.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {

				locationFieldUpdated();
			}
		});

		// The Button ... where the user can select a data-set
		Browse_Button = new Button(PSBGroup, SWT.NONE);
		gd = new GridData();
		Browse_Button.setLayoutData(gd);
		Browse_Button.setText(Messages.SubWizardValidateRMsPage_2);
		Browse_Button.setEnabled(false);
		Browse_Button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				browseTargetSystem();
			}
		});


		overwriteCheckbox = new Button(PSBGroup, SWT.CHECK);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		overwriteCheckbox.setText(Messages.SubWizardValidateRMsPage_3);
		overwriteCheckbox.setLayoutData(gd);
		overwriteCheckbox.setEnabled(false);
		overwriteCheckbox.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				if (overwriteCheckbox.getSelection())
				{
					overwriteBool = true;
				}
				else
				{
					overwriteBool = false;
				}
			}
		});

		// the information label describing the use@location
		Label psbInfoLabel1 = new Label(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		psbInfoLabel1.setText(Messages.SubWizardValidateRMsPage_4);
		psbInfoLabel1.setLayoutData(gd);

		// this label will show as empty if a PSB Target Location
		// has been specified
		psbLocRequiredLabel = new Label(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		psbLocRequiredLabel.setText("");
		psbLocRequiredLabel.setLayoutData(gd);

		// add the columns to the table
		addTableColumns();

		// set the defaults
		setDefaults();

		setTableItemFonts();

		setControl(container);

		PlatformUI.getWorkbench().getHelpSystem()
		.setHelp(getControl(), "com.ibm.datatools.db2.cac.ui.infopop.validate_mappings_panel"); //$NON-NLS-1$
	}

	/**
	 * Method executed when the "Generate PSB" checkbox is
	 * selected or un-selected
	 */
	protected void generatePSBChecked()
	{
		if (Generate_PSB_checkBox.getSelection())
		{
			generatePSB = true;
			PSB_Target_Location_textArea.setEnabled(true);
			Browse_Button.setEnabled(true);
			overwriteCheckbox.setEnabled(true);

			if (PSB_Target_Location_textArea.getText().length() > 0)
			{
				psbLocRequiredLabel.setText("");
			}
			else
			{
				psbLocRequiredLabel.setText(Messages.SubWizardValidateRMsPage_6);
			}
		}
		else
		{
			generatePSB = false;
			PSB_Target_Location_textArea.setEnabled(false);
			Browse_Button.setEnabled(false);
			overwriteCheckbox.setEnabled(false);
			psbLocRequiredLabel.setText("");
		}

		setPageComplete(canPageFinish());

	}

	/**
	 * Method called when the PSB Location field is updated
	 */
	protected void locationFieldUpdated() {
		psbLocation = PSB_Target_Location_textArea.getText();
		if (PSB_Target_Location_textArea.getText().length() > 0)
		{
			psbLocRequiredLabel.setText("");
		}
	}

	private Label createLabel(Composite container, String string) {

		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}

	/**
	 * Returns true if the page is complete.
	 * 
	 * @return true if the next button should be enabled over false
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/**
	 * Add the columns to the table
	 */
	protected void addTableColumns()
	{
		// create a new column if in add mode
		if (existingSubscription)
		{
			tableColumn0 = new TableColumn(DBD_table, SWT.CENTER | SWT.V_SCROLL | SWT.MULTI);
			tableColumn0.setText("");
			tableColumn0.setWidth(15);
			tableColumn0.addListener(SWT.Selection, sortListener);
		}

		//TableColumn 1 : DBD Name
		tableColumn1 = new TableColumn(DBD_table, SWT.V_SCROLL | SWT.MULTI);
		tableColumn1.setText(Messages.VALIDATE_RMS_DBD_NAME_COLUMN_LABEL);
		tableColumn1.setWidth(92);
		tableColumn1.addListener(SWT.Selection, sortListener);

		//TableColumn 2 : Represents whether DBD is augmented. No means X, and Yes means a check
		tableColumn2 = new TableColumn(DBD_table, SWT.CENTER | SWT.V_SCROLL | SWT.MULTI);
		tableColumn2.setText(Messages.VALIDATE_RMS_AUGMENTED_COLUMN_LABEL);
		tableColumn2.setWidth(97);
		tableColumn2.addListener(SWT.Selection, sortListener);

		//TableColumn 3 : Represents whether or not a matching DBD exists on target system
		tableColumn3 = new TableColumn(DBD_table, SWT.CENTER | SWT.V_SCROLL | SWT.MULTI);
		tableColumn3.setText(Messages.VALIDATE_RMS_EXISTS_ON_TARGET_COLUMN_LABEL);
		tableColumn3.setWidth(122);
		tableColumn3.addListener(SWT.Selection, sortListener);

		//TableColumn 4 : Tells whether the source DBD is identical to an existing DBD on target sys
		tableColumn4 = new TableColumn(DBD_table, SWT.CENTER | SWT.V_SCROLL | SWT.MULTI);
		tableColumn4.setText(Messages.VALIDATE_RMS_MATCHING_SOURCE_TARGET_DBDS_COLUMN_LABEL);
		tableColumn4.setWidth(185);
		tableColumn4.addListener(SWT.Selection, sortListener);
	}

	/**
	 * Hook for populating the table; does nothing here
	 */
	protected void populateDBD_Table()
	{

	}

	/**
	 * Set a few defaults for the page
	 */
	protected void setDefaults()
	{

		// Here we set our pre-table controls...

		Generate_PSB_checkBox.setEnabled(false);

		PSB_Target_Location_textArea.setEnabled(false);

		overwriteCheckbox.setEnabled(false);
		Browse_Button.setEnabled(false);

		if(DBD_table.getItemCount() == 0)
		{
			Validate_All_button.setEnabled(false);
		}
		else
		{
			Validate_All_button.setEnabled(true);
		}
	}

	/**
	 * Method to actually perform the validation of selected/all objects
	 * 
	 * @param selections
	 *            the selected indexes in the DBD table
	 */
	protected void doValidation(int[] selections) {
		//For each selection, get the DBD name,
		//and send it to VALIDATEDBDS paa request
		int count = selections.length;
		List<String> dbdNameList = new ArrayList<String>();
		TableItem item;
		ReplyStatusMsg sourceValidationReply = null, targetValidationReply = null;
		for (int i = 0; i < count; i++) {
			item = DBD_table.getItem(selections[i]);
			// Only the text before the first space is used as the DBD name, so a cell such as
			// "NAME extra" is looked up as "NAME"; the same split is used in
			// populateValidationResults and doDBDComparison and must stay consistent.
			String dbdName = item.getText(nameColumn).split(" ")[0];
			dbdNameList.add(dbdName);
		}

		//Perform the request to validate on source and target servers
		PAARequest_ValidateDBDs validateDBDs = new PAARequest_ValidateDBDs();
		validateDBDs.executeRequest_I2I(dbdNameList, sourceServer, targetServer);

		//Get results and process results in HashMap for looking up later
		//For each item in the results, create a new DBD object, and populate its information
		//From replyMsg1939 (which comes from ReplyStatusMsg)
		sourceValidationReply = validateDBDs.getSourceValidationReply();
		// Each reply object is cast to ReplyMsg1939 without a check; any other reply type in the
		// list fails with ClassCastException.
		ArrayList<ReplyMsgObject> sourceReplyMsgs = sourceValidationReply.getReplyMsgObjects();
		Iterator<ReplyMsgObject> sourceReplyItr = sourceReplyMsgs.iterator();
		while (sourceReplyItr.hasNext()) {
			//Create the new DBD object
			ReplyMsg1939 reply = (ReplyMsg1939)sourceReplyItr.next();
			DBD dbd = createDBD(reply);
			processSegments(dbd, reply.getSegments());
			//We now have a DBD set and should have its root, and heirarchy set
			//Put this DBD in the map by its name
			if(!dbdCompareMap.containsKey(dbd.getDisplayName())) {
				//We did not have this DBD in our map, create a new List and put
				//the source DBD in the first position
				List<DBD> dbdList = new ArrayList<DBD>();
				dbdList.add(sourceIndex, dbd);
				dbdCompareMap.put(dbd.getDisplayName(), dbdList);
			}
			else {
				//Already had this DBD...
				//Clear then add dbd to set the zero index position
				((List) dbdCompareMap.get(dbd.getDisplayName())).clear();
				((List) dbdCompareMap.get(dbd.getDisplayName())).add(sourceIndex, dbd);
			}
		}

		//Now repeat process for target results
		targetValidationReply = validateDBDs.getTargetValidationReply();
		ArrayList<ReplyMsgObject> targetReplyMsgs = targetValidationReply.getReplyMsgObjects();
		Iterator<ReplyMsgObject> targetReplyItr = targetReplyMsgs.iterator();
		while (targetReplyItr.hasNext()) {
			//Create the new DBD object
			ReplyMsg1939 reply = (ReplyMsg1939)targetReplyItr.next();
			DBD dbd = createDBD(reply);
			processSegments(dbd, reply.getSegments());
			//We now have a DBD set and should have its root, and heirarchy set
			//Put this DBD in the map at index [1]
			if(!dbdCompareMap.containsKey(dbd.getDisplayName())) {
				// A DBD returned only by the target gets a null placeholder at index 0 so the
				// target still lands at targetIndex.
				List<DBD> dbdList = new ArrayList<DBD>();
				dbdList.add(sourceIndex, null);
				dbdList.add(targetIndex, dbd);
				dbdCompareMap.put(dbd.getDisplayName(), dbdList);
			}
			else
				((List) dbdCompareMap.get(dbd.getDisplayName())).add(targetIndex, dbd);
		}
		//Now the table items need to be checked/x'd according to our returns
		populateValidationResults(selections);
		// Sorting and redraws do not keep per-cell fonts, so they are reapplied after every
		// update.
		setTableItemFonts();

	}

	/**
	 *  Creates and populates a new DBD
	 * @param reply
	 * @return DBD object to hold information about this DBD
	 */
	DBD createDBD(ReplyMsg1939 reply) {
		DBD dbd = ClassicIMSFactory.eINSTANCE.createDBD();
		dbd.setDisplayName(reply.getDbdName());
		if (reply.getParallel() == 1) {
			dbd.setParallelization(true);
		}
		else {
			dbd.setParallelization(false);
		}
		dbd.setCrcValue(reply.getCRCValue());
		return dbd;
	}

	/**
	 * Processes the segments in the reply from an Identify DBD request.
	 * 
	 * @param segsReplyList
	 */
	void processSegments(DBD dbd, List segsReplyList) {
		// Segments are expected parent-first: a child whose parent has not yet been seen cannot be
		// attached and is silently dropped. If no root arrives before the first child,
		// addSegToHierarchy is called with a null root.
		Segment rootSeg = null;
		Iterator segsReplyItr = segsReplyList.iterator();
		while (segsReplyItr.hasNext()) {
			ReplyMsg1939segments segsReply = (ReplyMsg1939segments)segsReplyItr.next();
			Segment seg = ClassicIMSFactory.eINSTANCE.createSegment();
			//set dbd for the segment object
			seg.setDBD(dbd);
			//set name
			seg.setName(segsReply.getSegmentName());
			//set augmented val
			seg.setAugmented(segsReply.getAugmented());
			//setCompareString(String)
			seg.setCompareString(segsReply.getSegmentInfo());
			seg.setReasonNotValid(segsReply.getReasonNotValid());
			//Now add the segment to its proper heirarchy position in this DBD.
			//If there is no parent, this is root segment prob
			if (segsReply.getSegmentParent() == null || segsReply.getSegmentParent().length() == 0) {
				//This is root.
				rootSeg = seg;
				dbd.setRoot(rootSeg);
				continue;
			}
			//set parent.. recursively search for parent object in DBD
			//If the segment does not have a parent segment (or else we went past it in processing), this
			//will return false
			addSegToHierarchy(seg, segsReply.getSegmentParent(), rootSeg);
		}
		//Assign the root segment to the DBD since this ends this DBD's entry
		dbd.setRoot(rootSeg);
	}

	/**
	 * Adds a segment to its heriarchal position within a dbd.
	 * 
	 * @param seg
	 *            segment to add to heriarchy
	 * @param parentName
	 *            The name of the parent segment
	 */
	boolean addSegToHierarchy(Segment seg, String parentName, Segment upperSeg) {
		//If we found it, add it and return true
		if (upperSeg.getName().equals(parentName)) {
			seg.setParentSegment(upperSeg);
			return true;
		}
		//Check its leaves, if has leaves, and we didnt find it
		if (upperSeg.getLeaves().size() > 0) {
			boolean parentFound = false;
			Iterator<Segment> itr = upperSeg.getLeaves().iterator();
			while (itr.hasNext() && !parentFound)
				parentFound = addSegToHierarchy(seg, parentName, itr.next());
			return parentFound;
		}
		return false;
	}

	/**
	 * Marks the augmented, exists and identical cells of the given rows
	 * from the validation results in the DBD map.
	 * 
	 * @param selectedItems
	 *            the indexes of the validated rows
	 */
	void populateValidationResults(int[] selectedItems) {
		int count = selectedItems.length;
		String curDBDName = "";
		for (int i = 0; i < count; i++) {
			item = DBD_table.getItem(selectedItems[i]);
			curDBDName = item.getText(nameColumn).split(" ")[0];
			DBD sourceDBD = null;
			DBD targetDBD = null;
			if (dbdCompareMap.containsKey(curDBDName)) {
				sourceDBD = (DBD) ((List) dbdCompareMap.get(curDBDName)).get(0);
				if (((List) dbdCompareMap.get(curDBDName)).size() > 1)
					targetDBD = (DBD) ((List) dbdCompareMap.get(curDBDName)).get(1);
			}
			// isAugmented returns 1 when the whole tree is augmented; -1 shows '?', and any other
			// value, or no source DBD, shows X.
			if (sourceDBD != null && isAugmented(sourceDBD.getRoot()) == 1)
				markCellWithCheck(item, augmentedColumn);
			else if (sourceDBD != null && isAugmented(sourceDBD.getRoot()) == -1)
				markCellWithQuestion(item, augmentedColumn);
			else
				markCellWithX(item, augmentedColumn);

			if (targetDBD != null)
				markCellWithCheck(item, existsColumn);
			else
				markCellWithX(item, existsColumn);

			// Identical means equal CRC values from the source and target replies; a DBD missing
			// on either side is always X.
			if (sourceDBD != null && targetDBD != null && sourceDBD.getCrcValue() == targetDBD.getCrcValue())
				markCellWithCheck(item, identicalColumn);
			else
				markCellWithX(item, identicalColumn);
		}
	}

	void markCellWithX(TableItem curItem, int columnIndex) {
		curItem.setText(columnIndex, xChar + "");
		curItem.setForeground(columnIndex, red);
	}

	void markCellWithCheck(TableItem curItem, int columnIndex) {
		curItem.setText(columnIndex, yesString);
		curItem.setForeground(columnIndex, green);
	}

	void markCellWithQuestion(TableItem curItem, int columnIndex) {
		curItem.setText(columnIndex, questionChar + "");
		curItem.setForeground(columnIndex, black);
	}

	/**
	 * Returns 1 if the segment and all segments below it are augmented,
	 * otherwise the augmented value of the first segment found that is not.
	 */
	int isAugmented(Segment curSeg) {
		// Values other than 1 stop the walk, so the first non-augmented segment found in
		// depth-first order decides the result, e.g. leaves 1, -1, 0 give -1.
		int segIsAugmented = 1;
		if (curSeg.getAugmented() != 1) {
			segIsAugmented = curSeg.getAugmented();
		}
		else if (curSeg.getLeaves().size() > 0) {
			Iterator<Segment> itr = curSeg.getLeaves().iterator();
			while (itr.hasNext() && segIsAugmented == 1)
				segIsAugmented = isAugmented(itr.next());
		}
		return segIsAugmented;
	}

	/**
	 * this method performs the comparison between source and target
	 * DBDs when the user clicks the 'compare DBD' button
	 */
	/**
	 * Creates DBD hashmap input for CompareDBDsDialog. Launches the
	 * dialog
	 */
	protected void doDBDComparison() {
		//get dbd name
		String name = DBD_table.getItem(DBD_table.getSelectionIndex()).getText(nameColumn).split(" ")[0];
		DBD sourceDBD = null;
		DBD targetDBD = null;
		//Validate this dbd if necessary (check if map already contains this DBD name)
		if (!dbdCompareMap.containsKey(name)) {
			// Validation runs only when the name is not yet in the map; a DBD validated earlier is
			// compared from the cached results.
			doValidation(DBD_table.getSelectionIndices());
		}
		//Now we should have the source and target lists for this name.. or source anyhow
		if (dbdCompareMap.containsKey(name)
				&& ((List) dbdCompareMap.get(name)).size() > 0) {
			sourceDBD = ((List<DBD>) dbdCompareMap.get(name)).get(0);
			// Target may not exist
			if (((List) dbdCompareMap.get(name)).size() > 1)
				targetDBD = ((List<DBD>) dbdCompareMap.get(name)).get(1);
		}
		//Create the compare dialog for the source/target DBDs selected
		CompareDBDsDialog dialog = new CompareDBDsDialog(getShell(), sourceDBD, targetDBD);
		dialog.open();
	}

	/**
	 * This method will check to see if all objects now
	 * exist on the target and if they do it will enable
	 * the group to generate a PSB
	 */
	protected void doPSBGenCheck()
	{
		boolean canGeneratePSB = true;
		int count = DBD_table.getItemCount();
		TableItem item = null;
		// check each table item to see if all elements in the existsColumn
		// are Yeses or an X. If any are X's then you can't generate the PSB
		for (int i = 0; i < count && canGeneratePSB; i++)
		{
			item = DBD_table.getItem(i);
			if (!item.getText(existsColumn).equals(yesString))
			{
				canGeneratePSB = false;
			}
		}
		// count > 0 keeps an empty table from enabling generation.
		if (canGeneratePSB && count > 0)
		{
			// enable controls since its true
			Generate_PSB_checkBox.setEnabled(true);
			generatePSB = Generate_PSB_checkBox.getSelection();

			// set state of controls based on state of generate
			// PSB branch checkbox!
			PSB_Target_Location_textArea.setEnabled(Generate_PSB_checkBox.getSelection());
			Browse_Button.setEnabled(Generate_PSB_checkBox.getSelection());
			overwriteCheckbox.setEnabled(Generate_PSB_checkBox.getSelection());
		}
		else
		{
			Generate_PSB_checkBox.setEnabled(false);
			PSB_Target_Location_textArea.setEnabled(false);
			Browse_Button.setEnabled(false);
			overwriteCheckbox.setEnabled(false);
			generatePSB = false;
		}
		setPageComplete(canPageFinish());

	}

	/**
	 * This method will launch the Get Dataset dialog, and 
	 * when the user closes the dialog by pressing 'OK'
	 * we will get the data-set that the user selected and set the text
	 * in the PSB_Target_Location_textArea 
	 */
	private void browseTargetSystem() {
		GetDataSetDialog dialog = new GetDataSetDialog(this.getShell(), targetServer );
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if(result != null && result.length > 0) {
				psbLocation = (String)result[0];
				PSB_Target_Location_textArea.setText(psbLocation);
			}
			//If ok is hit and there is a location selection, we may be finished
			//if PSB generation has been selected
			setPageComplete(canPageFinish());
		}
	}
	/**
	 * Method executed on instances where the User had a selection made and no
	 * selection...
	 */
	private void dialogChanged() {
		if(DBD_table.getSelectionCount() == 0) {
			Compare_DBDs_button.setEnabled(false);
			Validate_Selected_button.setEnabled(false);
		}

		else if(DBD_table.getSelectionCount() == 1) {
			Validate_Selected_button.setEnabled(true);
			Compare_DBDs_button.setEnabled(true);
		}

		else {
			Compare_DBDs_button.setEnabled(false);
			Validate_Selected_button.setEnabled(true);
		}
	}


	/**
	 * Listener for the 'Sort Click' to happen
	 */
	Listener sortListener = new Listener() 
	{
		public void handleEvent(Event e) 
		{
			// determine new sort column and direction
			TableColumn sortColumn = (TableColumn) e.widget;

			sortTable(sortColumn);
		}
	};

	/**
	 * Sort the RMs of the table
	 * @param sortColumn
	 */
	protected void sortTable(TableColumn sortColumn)
	{
		TableItem[] items = DBD_table.getItems();

		Collator collator = Collator.getInstance(Locale.getDefault());

		// A null column means a non-click sort by the name column, and it always sorts ascending.
		TableColumn column = sortColumn != null ? sortColumn : tableColumn1;
		
		int index = 0;
		for (int i = 0; i < DBD_table.getColumnCount(); i++)
		{
			if (DBD_table.getColumn(i).equals(column))
			{
				index = i;
				break;
			}
		}

		// default sort is ascending
		int sortDir = SWT.UP;

		// if we're on the same column that we're already sorted on, and we
		// actually clicked a header...
		if (DBD_table.getSortColumn() == column && sortColumn != null)
		{
			if (DBD_table.getSortDirection() == SWT.UP)
			{
				sortDir = SWT.DOWN;
			}
			else
			{
				sortDir = SWT.UP;
			}
		}

		// for each item...
		for (int i = 1; i < items.length; i++)
		{
			// first value is index[i] value of i'th TableItem
			String value1 = items[i].getText(index);

			// if sort is ascending
			if (sortDir == SWT.UP)
			{
				// for each previous item...
				for (int j = 0; j < i; j++)
				{
					//second value is j'th index value of j'th TableItem
					String value2 = items[j].getText(index);

					// if string 1 is less than string 2...
					if (collator.compare(value1, value2) < 0)
					{
						// save values of i'th item
						String[] values = {};

						// Column 4 exists only when the new-RM column is present.
						if(existingSubscription)
						{
							values = new String[] { items[i].getText(0),
									items[i].getText(1), items[i].getText(2),
									items[i].getText(3), items[i].getText(4) };
						}
						else
						{
							values = new String[] { items[i].getText(0),
									items[i].getText(1), items[i].getText(2),
									items[i].getText(3) };
						}

						// dispose of i'th item
						items[i].dispose();
						// form a TableItem in j'th location
						TableItem item = new TableItem(DBD_table, 0, j);
						// give j'th item the same values as i'th item
						item.setText(values);

						// if new item in first column, turn it green!
						if(existingSubscription)	
						{
							if (item.getText(0).equals(plusChar + ""))
								item.setForeground(newRMColumn, green);
						}

						// Disposing and inserting changes row order, so the array is re-read
						// before the next comparison.
						items = DBD_table.getItems();
						break;
					}
				}
			}
			// if sort is descending...
			else
			{
				// for each previous item...
				for (int j = 0; j < i; j++)
				{
					//second value is j'th index value of j'th TableItem
					String value2 = items[j].getText(index);

					// if string 1 is greater than string 2...
					if (collator.compare(value1, value2) > 0)
					{
						// save values of i'th item
						String[] values = {};

						if(existingSubscription)
						{
							values = new String[] { items[i].getText(0),
									items[i].getText(1), items[i].getText(2),
									items[i].getText(3), items[i].getText(4) };
						}
						else
						{
							values = new String[] { items[i].getText(0),
									items[i].getText(1), items[i].getText(2),
									items[i].getText(3) };
						}

						// dispose of i'th item
						items[i].dispose();
						// form a TableItem in j'th location
						TableItem item = new TableItem(DBD_table, 0, j);
						// give j'th item the same values as i'th item
						item.setText(values);

						// if new item in first column, turn it green!
						if(existingSubscription)
						{
							if (item.getText(0).equals(plusChar + ""))
								item.setForeground(newRMColumn, green);
						}

						items = DBD_table.getItems();
						break;
					}
				}
			}
		}

		// set the sort column and direction
		DBD_table.setSortColumn(column);
		DBD_table.setSortDirection(sortDir);

		// restore the cell colors after sorting
		int size = DBD_table.getItemCount();

		for (int i = 0; i < size; i++)
		{
			item = DBD_table.getItem(i);

			// Re-created rows have default colours; '?' cells keep the default black.
			if (item.getText(augmentedColumn).equals(yesString + ""))
				item.setForeground(augmentedColumn, green);
			else if (item.getText(augmentedColumn).equals(xChar + ""))
				item.setForeground(augmentedColumn, red);

			
			if (item.getText(existsColumn).equals(yesString + ""))
				item.setForeground(existsColumn, green);
			else if (item.getText(existsColumn).equals(xChar + ""))
				item.setForeground(existsColumn, red);

			
			if (item.getText(identicalColumn).equals(yesString + ""))
				item.setForeground(identicalColumn, green);
			else if (item.getText(identicalColumn).equals(xChar + ""))
				item.setForeground(identicalColumn, red);
		}
		setTableItemFonts();
	}
	/**
	 * @return Returns the overwriteBool.
	 */
	public boolean doOverwritePSB() {
		return overwriteBool;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#dispose()
	 */
	public void dispose() {
		super.dispose();
		red.dispose();
		green.dispose();
		black.dispose();
		if (boldFont != null)
			boldFont.dispose();
	}
	/**
	 * Returns whether or not we can say that this page is finished.
	 * 
	 * Finish may be allowed to be true even if not all fields are filled in
	 * This situation would apply in the scenario where you have done absolutely
	 * nothing within the page.
	 * 
	 * In the case where PSB generation is selected but no PSB location is
	 * specified, the page cannot finish.
	 * 
	 * @return true if the page can finish
	 */
	public boolean canPageFinish()
	{
		// The previous page is saved before it may be hidden below, so it can be restored once the
		// location is filled in.
		if (getPreviousPage() != null)
			prevPage = getPreviousPage();


		//Error case of attempting to genPSB without PSB loc
		//selected yet
		if(Generate_PSB_checkBox.isEnabled() &&
				Generate_PSB_checkBox.getSelection() &&
				PSB_Target_Location_textArea.getText().length() == 0)
		{
			
			// Clearing the previous page disables Back while PSB generation is checked but no
			// location is given; canPageFinish sets it back once the page can finish.
			setPreviousPage(null);
			
			return false;
		}
		else
		{
			setPreviousPage(prevPage);
			return true;
		}
	}
	
	/**
	 * This method will set the font to be bold on the columns
	 */
	private void setTableItemFonts()
	{
		TableItem[] itemAr = DBD_table.getItems();

		for (int i = 0; i < itemAr.length; i++)
		{
			// This writes the shared item field, which doValidation's local item does not touch.
			item = itemAr[i];

			if (existingSubscription)
			{
				item.setFont(newRMColumn, boldFont);
			}

			item.setFont(augmentedColumn, boldFont);
			item.setFont(existsColumn, boldFont);
			item.setFont(identicalColumn, boldFont);
		}
	}
}
