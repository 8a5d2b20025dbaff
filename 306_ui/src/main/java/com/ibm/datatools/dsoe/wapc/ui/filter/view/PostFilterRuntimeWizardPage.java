/*
 * Builds a wizard page where the user sets runtime-metric thresholds for a workload post filter,
 * and converts between those widgets and an IRuntimeFilter. The page picks one FillterCompoiste
 * implementation from the database type given at construction: LUWPage for DB2LUW, ZOSPage for any
 * other type. getData, fillData, cleanData and setEnabled then delegate to that container. Each
 * metric that can be cumulative or average is a RuntimeMetricsElement made of two radio buttons,
 * an operator combo and a text box, and modify listeners check each box as it changes. The
 * container exists only after createControl has run, so those delegating methods need that call
 * first.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter.NumberOperator;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.IRuntimeFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.WorkloadPostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.luw.LUWRuntimeFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.zos.ZOSRuntimeFilter;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class PostFilterRuntimeWizardPage extends FilterWizardPage {

	/**
	 * Operator strings in display order. Combo indices follow this order, and the code turns them
	 * into operators with getNumberOperator and back with getNumberOperatorIndex, so the order
	 * must stay in step with those mappings.
	 */
	protected final static String[] RUNTIME_FILTER_OPERATOR = { ">", ">=", "<", "<=", };

	/**
	 * createWizardPagePart appends this to the plug-in prefix to form the context help id.
	 */
	private final static String HELP_ID = "wapc_runtimemetrics";
	

	
	/**
	 * Decides which container createWizardPagePart builds. Only the DatabaseType constructor sets
	 * it, and createWizardPagePart calls equals on it, so it must be non-null before createControl
	 * runs.
	 */
	private DatabaseType	dbType;
	/**
	 * The database-specific widget set. It stays null until createWizardPagePart runs, so getData,
	 * fillData, cleanData and setEnabled need createControl first.
	 */
	private FillterCompoiste	container;

	/**
	 * Uses the class name as the page name and sets the banner image, title and message. It does
	 * not set dbType.
	 */
	public PostFilterRuntimeWizardPage() {
		super(PostFilterRuntimeWizardPage.class.getName());
		setImageDescriptor(ImageEntry.createImageDescriptor("ApplyPostFilter_wizban.png"));
		setTitle(Messages.FILTER_POST_RUNTIME_TITLE);
		setMessage(Messages.FILTER_POST_RUNTIME_MESSAGE);		
	}

	
	/**
	 * Chains to the no-argument constructor so the image, title and message are set, then records
	 * the type that selects the LUW or z/OS layout.
	 */
	public PostFilterRuntimeWizardPage(DatabaseType type){
		this();
		dbType    =  type;
	}
	
	/**
	 * Each call builds a new filter from the current widget contents, so later edits do not change
	 * a filter returned earlier.
	 */
	public IRuntimeFilter getData(){
		return container.getFilter();
	}

	/**
	 * The cast assumes the caller passes a WorkloadPostFilter, and any other BasePostFilter throws
	 * ClassCastException. The container then casts the runtime filter again to the LUW or z/OS
	 * type, so the filter must match dbType.
	 */
	public void fillData(BasePostFilter postFilter) {

		WorkloadPostFilter wpostFilter = (WorkloadPostFilter) postFilter;
		IRuntimeFilter metrics = wpostFilter.getRuntimeFilter();
		container.fillData(metrics);

	}
	
	/**
	 * Empties every text box and points every operator combo back at its first item.
	 */
	public void cleanData() {
		container.cleanData();
		
	}

    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables the page and every widget the container created.
        super.setEnabled(enabled);
        container.setEnabled(enabled);
        
    }


    public void createControl(Composite parent) {
    	
        // The scrolled composite wraps the whole form so it can scroll when the dialog is smaller
        // than the form.
        ScrolledComposite scrolledComposite =   new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
        scrolledComposite.setLayout(new GridLayout());
        
        // topComposite is an inherited field. It holds the real content, and the scrolled
        // composite shows it as its content.
        topComposite = new Composite(scrolledComposite, SWT.NONE);
        scrolledComposite.setContent(topComposite);
        topComposite.setLayout(new GridLayout());
        topComposite.setLayoutData(GUIUtil.createGrabBoth());
        
        // Builds the container and its widgets, then sets initial state and listeners inside
        // topComposite.
        createWizardPagePart(topComposite);

		initializeListener();
		initializeStatus();
		setControl(scrolledComposite);
		scrolledComposite.setFocus();
        // The size is computed only after all widgets exist, because -1 is SWT.DEFAULT for both
        // hints and the result is the form's natural size. Setting it as the minimum size makes
        // the scroll bars appear once the viewport is smaller than that size.
        Point size = topComposite.computeSize(-1, -1);
        topComposite.setSize(size);
        topComposite.layout();
        scrolledComposite.setMinSize(size);
        scrolledComposite.setExpandVertical(true);
        Dialog.applyDialogFont(scrolledComposite);
    }

	@Override
	protected void createWizardPagePart(Composite parent) {


		// DB2LUW gets the LUW layout, and every other DatabaseType value gets the z/OS layout.
		if(dbType.equals(DatabaseType.DB2LUW)){
			container	= new PostFilterRuntimeWizardPage.LUWPage(parent,SWT.BORDER);
		}else{
			container  =  new PostFilterRuntimeWizardPage.ZOSPage(parent,SWT.BORDER);
		}
		
		// The container constructors ignore their parent and style and create no widgets. This
		// call creates them, so initializeStatus and initializeListener must come after it,
		// because both dereference those widgets.
		container.createContent(parent);
		
		initializeStatus();
		initializeListener();
				
		// The help id is the plug-in prefix followed by HELP_ID, attached to the content parent.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.wapc.ui." + HELP_ID);	
	}

	/**
	 * Radios created in the same composite form one group, so a user click on one clears its
	 * sibling. Calls to setSelection in code do not do this, which is why setElement and reset set
	 * both buttons.
	 */
	private Button createRadioButton(Composite cpuFilterComposite, String label) {
		Button btn = new Button(cpuFilterComposite, SWT.RADIO);
		btn.setText(label);

		return btn;
	}

	/**
	 * Read-only, so only the listed operators can be chosen. No item is selected here, so
	 * getSelectionIndex returns -1 until a select call.
	 */
	private Combo createRuntimeOperatorComb(Composite composite) {
		final Combo comb = new Combo(composite, SWT.READ_ONLY);
		fillCombo(comb, RUNTIME_FILTER_OPERATOR);
		return comb;
	}

	private Label createLabel(Composite composite, String unit) {

		Label l = new Label(composite, SWT.NONE);
		l.setText(unit);
		return l;
	}
	
	/**
	 * Delegates, so the container decides focus and default radio choices.
	 */
	protected void initializeStatus() {
	
		container.initialize();		
	}
	

	/**
	 * Delegates, so the container attaches validation to its own text boxes.
	 */
	protected void initializeListener() {
		container.initializeListener();
	}
	
	/**
	 * Accepts an empty value or a positive integer.
	 * @param value
	 */
	protected void validateInteger(String value) {
		// A blank value passes because getFilter skips blank boxes, so blank means no condition on
		// that metric. Callers pass trimmed text.
		if (isEmptyString(value)) {
			validateSuccess();
			return;
		}

		// Worked cases: "12" passes, while "0" and "-3" fail the positive check. "1.5", "abc" and
		// anything beyond int range throw NumberFormatException and get the same message.
		try {
			int intValue = Integer.parseInt(value);
			if (intValue <= 0) {
				setValidateStatus(Messages.FILTER_POST_RUNTIME_VALDATE_INTEGER_VALUE);
			} else {
				validateSuccess();
			}
		} catch (NumberFormatException e) {
			setValidateStatus(Messages.FILTER_POST_RUNTIME_VALDATE_INTEGER_VALUE);
		}
	}
	
	/**
	 * Same contract as validateInteger, but for decimal values such as times.
	 */
	protected void validateDouble(String value) {
		if (isEmptyString(value)) {
			validateSuccess();
			return;
		}

		try {
			// Worked cases: "0.5" passes, while "0" and "-1" fail. Double.parseDouble also accepts
			// exponent forms, so "1e3" passes as 1000, and "abc" lands in the catch.
			double doubleValue = Double.parseDouble(value);
			if (doubleValue <= 0) {
				setValidateStatus(Messages.FILTER_POST_RUNTIME_VALDATE_DOUBLE_VALUE);
			} else {
				validateSuccess();
			}
		} catch (NumberFormatException e) {
			setValidateStatus(Messages.FILTER_POST_RUNTIME_VALDATE_DOUBLE_VALUE);
		}
	}

	/**
	 * Contract between the page and each database-specific form. createContent comes first, then
	 * initialize and initializeListener, and only after that fillData, getFilter, cleanData and
	 * setEnabled, since these methods use widgets that createContent creates.
	 */
	public interface FillterCompoiste {

		void initialize();

		void createContent(Composite parent);

		void fillData(IRuntimeFilter metrics);

		void setEnabled(boolean enabled);

		IRuntimeFilter getFilter();

		void cleanData();


		void initializeListener();

	}
	
	
	/**
	 * <p> it is a composite encapsulate COMBO,RADIO BUTTON and TEXT as a unit such as CPU Time,Elapsed Time</p>
	 *
	 */
	private class RuntimeMetricsElement {
		/**
		 * Selected means the single text value is a cumulative (total) threshold. aveRadioBtn
		 * selected means it is an average threshold.
		 */
		private Button accuRadioBtn;
		private Button aveRadioBtn;

		private Combo operatorComb;
		private Text inputText;
		/**
		 * Records the operator index the user last picked. select calls in code fire no selection
		 * event, so they do not update it, and getOpeartor reads the combo directly instead.
		 */
		private int selection=0;
		
		public int getSelection() {
			return selection;
		}
		
		public RuntimeMetricsElement(Group group) {
			this(group, false);
		}
	
		/**
		 * @param group
		 * @param omitUnit
		 *            -omit the seconds unit label
		 */
		public RuntimeMetricsElement(Group group, boolean omitUnit) {
			// Five columns keep the two radios, the combo, the optional seconds label and the text
			// box on one row. Count-type metrics pass omitUnit true, so they have one widget
			// fewer.
			Composite cpuFilterComposite = new Composite(group, SWT.NONE);
			cpuFilterComposite.setLayout(new GridLayout(5, false));

			accuRadioBtn = createRadioButton(cpuFilterComposite, Messages.FILTER_POST_RUNTIME_CUMULATIVE);
			aveRadioBtn = createRadioButton(cpuFilterComposite, Messages.FILTER_POST_RUNTIME_AVERAGE);
			operatorComb = createRuntimeOperatorComb(cpuFilterComposite);
			if (!omitUnit) {
				createLabel(cpuFilterComposite, Messages.FILTER_POST_RUNTIME_SECONDS);
			}
			inputText = new Text(cpuFilterComposite, SWT.BORDER);
			inputText.setLayoutData(getDefaultTextGridData());
			
			operatorComb.addSelectionListener(new SelectionListener(){
				public void widgetSelected(SelectionEvent e) {
					selection = operatorComb.getSelectionIndex();					
				}
				
				public void widgetDefaultSelected(SelectionEvent e) {
				}});
		
		}

		/**
		 * @param index
		 *            0 selects the cumulative radio button, 1 the average one
		 * @param value
		 * @param operatorIndex
		 */
		public void setElement(int index, String value, int operatorIndex) {
			
			// An index other than 0 or 1 leaves both radios as they were, but still sets the text
			// and the operator.
			if( index == 0){
				accuRadioBtn.setSelection(true);
				aveRadioBtn.setSelection(false);			
			} else if( index == 1){
				accuRadioBtn.setSelection(false);
				aveRadioBtn.setSelection(true);				
			}

			// Text.setText fires the modify listeners, so filling data also runs validation on the
			// filled value.
			inputText.setText(value);
			operatorComb.select(operatorIndex);
		
		}

		public String getValue() {
			return inputText.getText();
		}

		/**
		 * Slot 0 is the cumulative value and slot 1 the average, and only the slot of the selected
		 * radio is filled. Example: text "2.5" with average selected gives [null, "2.5"]. With
		 * neither radio selected both slots stay null.
		 */
		public String[] getValues() {
			String[] arr = new String[2];
			if(accuRadioBtn.getSelection()){
				arr[0] = getValue();
				}else if(aveRadioBtn.getSelection()){
					arr[1]=	getValue();	
				}
			return arr;
		}

		public NumberOperator getOpeartor() {
			return getNumberOperator(operatorComb.getSelectionIndex());
		}

		/**
		 * Same slot rule as getValues, so opts[i] always pairs with values[i] when getFilter calls
		 * the total and average setters.
		 */
		public NumberOperator[] getOpeartors() {
			NumberOperator[] arr = new NumberOperator[2];
			if(accuRadioBtn.getSelection()){
				arr[0] = getOpeartor();
				}else if(aveRadioBtn.getSelection()){
					arr[1]=	getOpeartor();	
				}
			return arr;
		}

		public void setEnabled(boolean enabled) {
			accuRadioBtn.setEnabled(enabled);
			aveRadioBtn.setEnabled(enabled);
			operatorComb.setEnabled(enabled);
			inputText.setEnabled(enabled);
		}
		
		/**
		 * Returns to cumulative mode, an empty box and the first operator, ">".
		 */
		public void reset(){
			accuRadioBtn.setSelection(true);
			aveRadioBtn.setSelection(false);
			inputText.setText("");
			operatorComb.select(0);
		}
	}


	/**
	 * z/OS-independent LUW form with CPU time, elapsed time, returned rows and execution count.
	 */
	public class LUWPage implements FillterCompoiste {

		private Combo exeCountOperator;
		private Text exeCountText;
		
		private Combo getRowsOperator;
		private Text getRows;
		private RuntimeMetricsElement cpuTime;
		private RuntimeMetricsElement elapsedTime;
	
		/**
		 * Widgets are created in createContent, not here.
		 */
		public LUWPage(Composite parent, int style) {			
		}
		
		/**
		 * Nothing is preselected. A new LUW element therefore has neither radio on until fillData
		 * or cleanData sets one, and getValues then returns two nulls.
		 */
		public void initialize() {			
		}
	
		public void createContent(Composite parent) {

			
			// Both time groups keep the seconds label, and their values are checked as decimals.
			Group cpuFilterGroup = createDefaultGroup(parent, Messages.FILTER_POST_RUNTIME_CPU_TIME);
			cpuTime = new RuntimeMetricsElement(cpuFilterGroup);

			Group etimeFilterGroup = createDefaultGroup(parent, Messages.FILTER_POST_RUNTIME_ELAPSED_TIME);
			this.elapsedTime = new RuntimeMetricsElement(etimeFilterGroup);

			// Three columns give two rows of label, operator combo and text box: returned rows
			// first, then execution count.
			Composite extCountComp = new Composite(parent, SWT.NONE);
			extCountComp.setLayout(new GridLayout(3, false));
			createLabel(extCountComp, Messages.FILTER_POST_RUNTIME_RR);
			getRowsOperator = createRuntimeOperatorComb(extCountComp);
			getRows = new Text(extCountComp, SWT.BORDER);
			getRows.setLayoutData(getDefaultTextGridData());

			createLabel(extCountComp, Messages.FILTER_POST_RUNTIME_EC);
			exeCountOperator = createRuntimeOperatorComb(extCountComp);
			exeCountText = new Text(extCountComp, SWT.BORDER);
			exeCountText.setLayoutData(getDefaultTextGridData());
		}

		/**
		 *
		 * @param postFilter
		 */
		public void fillData(IRuntimeFilter postFilter) {

			// A null count leaves that box and its combo as they were. For each time metric the
			// cumulative value wins when both are set. When neither is set, only the operator
			// returns to its first item and the text and radios are left unchanged.
			LUWRuntimeFilter filter = (LUWRuntimeFilter) postFilter;

			if (filter.getExecCount() != null) {
				exeCountText.setText(filter.getExecCount());
				exeCountOperator.select(getNumberOperatorIndex(filter.getExecOperator()));
			}

			if (filter.getReturnedRows() != null) {
				getRows.setText(filter.getReturnedRows());
				getRowsOperator.select(getNumberOperatorIndex(filter.getReRowsOperator()));
			}

			if(filter.getElapsedTime()!=null){
				elapsedTime.setElement(0,filter.getElapsedTime(), getNumberOperatorIndex(filter.getElapsedTimeOperator()));		
			}else if(filter.getAvgElapsedTime()!=null){
				elapsedTime.setElement(1,filter.getAvgElapsedTime(), getNumberOperatorIndex(filter.getAvgElapsedTimeOperator()));		
			}else{
				elapsedTime.operatorComb.select(0);
			}
			if(filter.getCPUTime()!=null){
				cpuTime.setElement(0,filter.getCPUTime(), getNumberOperatorIndex(filter.getCPUOperator()));	
			}else if(filter.getAvgCPUTime()!=null){
				cpuTime.setElement(1,filter.getAvgCPUTime(), getNumberOperatorIndex(filter.getAvgCPUOperator()));	
			}else{
				cpuTime.operatorComb.select(0);
			}
		
		}

		public void initializeListener() {			
			// Time boxes are checked as positive decimals and count boxes as positive integers, on
			// every change.
			elapsedTime.inputText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateDouble(elapsedTime.inputText.getText().trim());
				}
			});
			cpuTime.inputText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateDouble(cpuTime.inputText.getText().trim());
				}
			});
			exeCountText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateInteger(exeCountText.getText().trim());
				}
			});
			// The verify listeners have empty bodies, so every keystroke is accepted and only the
			// modify-time validation reports bad input.
			exeCountText.addVerifyListener(new VerifyListener() {
				public void verifyText(VerifyEvent e) {
				}
			});
			getRows.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateInteger(getRows.getText().trim());
				}
			});
			getRows.addVerifyListener(new VerifyListener() {
				public void verifyText(VerifyEvent e) {
				}
			});		}

		public IRuntimeFilter getFilter() {
			LUWRuntimeFilter filter = new LUWRuntimeFilter();
			// A metric is stored only when its box is non-blank after trimming. The stored string
			// is the raw untrimmed text.
			if (!isEmptyString(exeCountText.getText())) {
				filter.setExecCount(exeCountText.getText());
				filter.setExecOperator(getNumberOperator(exeCountOperator.getSelectionIndex()));
			}

			if (!isEmptyString(getRows.getText())) {
				filter.setReturnedRows(getRows.getText());
				filter.setReRowsOperator(getNumberOperator(getRowsOperator.getSelectionIndex()));
			}

			if (!isEmptyString(elapsedTime.getValue())) {
				// Both the total and the average setters are called, and one of them receives
				// null. Example: CPU "3" in cumulative mode with ">=" gives setCPUTime("3"),
				// setAvgCPUTime(null), the ">=" operator for total and null for average.
				String[] times = elapsedTime.getValues();
				NumberOperator[] opts= elapsedTime.getOpeartors();				
				filter.setElapsedTime(times[0]);
				filter.setAvgElapsedTime(times[1]);
				filter.setElapsedTimeOperator(opts[0]);
				filter.setAvgElapsedTimeOperator(opts[1]);			
			}

			if (!isEmptyString(cpuTime.getValue())) {
				
				String[] cpus = cpuTime.getValues();
				NumberOperator[] opts= cpuTime.getOpeartors();
				
				filter.setCPUTime(cpus[0]);
				filter.setAvgCPUTime(cpus[1]);
				filter.setCPUOperator(opts[0]);
				filter.setAvgCPUOperator(opts[1]);		
			}			

			return filter;
		}

		/**
		 * Covers every widget this form creates, including both metric elements.
		 */
		public void setEnabled(boolean enabled) {
			exeCountText.setEnabled(enabled);
			exeCountOperator.setEnabled(enabled);
			
			cpuTime.setEnabled(enabled);
			elapsedTime.setEnabled(enabled);
			getRows.setEnabled(enabled);
			getRowsOperator.setEnabled(enabled);			
		}

		/**
		 * Each metric element resets to cumulative mode, so getValues later fills slot 0 until the
		 * user picks average.
		 */
		public void cleanData() {
			exeCountText.setText("");
			exeCountOperator.select(0);
			getRows.setText("");
			getRowsOperator.select(0);
			cpuTime.reset();
			elapsedTime.reset();
		}
	}

	/**
	 * z/OS form. In the code shown, execution count, CPU time, elapsed time, getpage count and
	 * synchronous I/O count are what it builds, fills, reads, enables and clears.
	 */
	public class ZOSPage implements FillterCompoiste {

		private Combo exeCountOperator;
		private Text exeCountText;

		private RuntimeMetricsElement cpuTime;
		private RuntimeMetricsElement elapsedTime;
		private RuntimeMetricsElement getPage;
		private RuntimeMetricsElement ioNo;
		private RuntimeMetricsElement sortNo;
		private RuntimeMetricsElement ixScan;
		private RuntimeMetricsElement tsScan;
		private RuntimeMetricsElement bfRead;
		private RuntimeMetricsElement bfWrite;
		private RuntimeMetricsElement examRows;
		private RuntimeMetricsElement procRows; 
		
	
		public ZOSPage(Composite parent, int style) {
	
		}

		public void createContent(Composite parent) {

			// The execution-count row comes first as label, operator and text, followed by one
			// group for each metric.
			Composite extCountComp = new Composite(parent, SWT.NONE);
			extCountComp.setLayout(new GridLayout(3, false));
			createLabel(extCountComp,OSCUIMessages.RUNTIME_STATS_PAGE_EXEC);
			exeCountOperator = createRuntimeOperatorComb(extCountComp);
			exeCountText = new Text(extCountComp, SWT.BORDER);
			exeCountText.setLayoutData(getDefaultTextGridData());

			Group cpuFilterGroup = createDefaultGroup(parent, OSCUIMessages.RUNTIME_STATS_PAGE_CPU);
			cpuTime = new RuntimeMetricsElement(cpuFilterGroup);


			Group etimeFilterGroup = createDefaultGroup(parent, OSCUIMessages.RUNTIME_STATS_PAGE_ELAPSED);
			this.elapsedTime = new RuntimeMetricsElement(etimeFilterGroup);

			Group pageGroup = createDefaultGroup(parent, OSCUIMessages.RUNTIME_STATS_PAGE_GETPAGE);
			// Getpage and I/O are counts, so they omit the seconds label and their listeners
			// validate integers.
			getPage = new RuntimeMetricsElement(pageGroup,true);

			Group ioGroup = createDefaultGroup(parent, OSCUIMessages.RUNTIME_STATS_PAGE_SYNIO);
			ioNo = new RuntimeMetricsElement(ioGroup,true);
		}

		public void initializeListener() {
			exeCountText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateInteger(exeCountText.getText().trim());
				}
			});
			exeCountText.addVerifyListener(new VerifyListener() {
				public void verifyText(VerifyEvent e) {
				}
			});
			
			// As on the LUW form, time boxes are checked as decimals and count boxes as integers.
			elapsedTime.inputText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateDouble(elapsedTime.inputText.getText().trim());
				}
			});
			cpuTime.inputText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateDouble(cpuTime.inputText.getText().trim());
				}
			});
			getPage.inputText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateInteger(getPage.inputText.getText().trim());
				}
			});
			ioNo.inputText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					validateInteger(ioNo.inputText.getText().trim());
				}
			});

		}
		
		/**
		 * Puts focus in the execution box and preselects cumulative for each built element, so
		 * getValues fills slot 0 by default. It must run after createContent.
		 */
		public void initialize() {			
			exeCountText.setFocus();
			cpuTime.accuRadioBtn.setSelection(true);
			elapsedTime.accuRadioBtn.setSelection(true);
			ioNo.accuRadioBtn.setSelection(true);
			getPage.accuRadioBtn.setSelection(true);
		}

		/**
		 * @param zfilter
		 */
		public void fillData(IRuntimeFilter zfilter) {
			// Follows the same rules as the LUW fillData: a null count leaves its box as it was, a
			// total value wins over an average one, and when neither is present only the operator
			// resets.
			ZOSRuntimeFilter filter = (ZOSRuntimeFilter) zfilter;
			if (filter.getExecCount() != null) {
				exeCountText.setText(filter.getExecCount());
				exeCountOperator.select(getNumberOperatorIndex(filter.getExecOperator()));
			}
			if(filter.getElapsedTime()!=null){
				elapsedTime.setElement(0,filter.getElapsedTime(), getNumberOperatorIndex(filter.getElapsedTimeOperator()));		
			}else if(filter.getAvgElapsedTime()!=null){
				elapsedTime.setElement(1,filter.getAvgElapsedTime(), getNumberOperatorIndex(filter.getAvgElapsedTimeOperator()));		
			}else{
				elapsedTime.operatorComb.select(0);
			}
			if(filter.getCPUTime()!=null){
				cpuTime.setElement(0,filter.getCPUTime(), getNumberOperatorIndex(filter.getCPUOperator()));	
			}else if(filter.getAvgCPUTime()!=null){
				cpuTime.setElement(1,filter.getAvgCPUTime(), getNumberOperatorIndex(filter.getAvgCPUOperator()));	
			}else{
				cpuTime.operatorComb.select(0);
			}
			if(filter.getGetPageNo()!=null){
				getPage.setElement(0,filter.getGetPageNo(), getNumberOperatorIndex(filter.getGetPageOperator()));	
			}else if(filter.getAvgGetPageNo()!=null){
				getPage.setElement(1,filter.getAvgGetPageNo(), getNumberOperatorIndex(filter.getAvgGetPageOperator()));	
			}else{
				getPage.operatorComb.select(0);
			}
			if(filter.getIO()!=null){
				ioNo.setElement(0,filter.getIO(), getNumberOperatorIndex(filter.getIOOperator()));	
			}else if(filter.getAvgIO()!=null){
				ioNo.setElement(1,filter.getAvgIO(), getNumberOperatorIndex(filter.getAvgIOOperator()));	
			}else{
				ioNo.operatorComb.select(0);
			}

		}

		/**
		 * getFilter reads the execution value and operator through this method and
		 * getExeCountOperator.
		 */
		public String getExeCount() {

			return exeCountText.getText();
		}

		public String getCPUTime() {

			return cpuTime.inputText.getText();
		}

		public NumberOperator getCPUTimeOperator() {

			return getNumberOperator(cpuTime.operatorComb.getSelectionIndex());

		}

		public NumberOperator getExeCountOperator() {

			return getNumberOperator(exeCountOperator.getSelectionIndex());

		}

		public String getElapseTime() {

			return elapsedTime.inputText.getText();
		}

		/**
		 * Unlike getValues, anything other than cumulative, including no radio selected, puts the
		 * text into the average slot 1.
		 */
		public String []getElapseTimes() {
			String[] values= new String[2];	
			
			if(elapsedTime.accuRadioBtn.getSelection()){
				values[0] = elapsedTime.inputText.getText();
			}else{
				values[1]= elapsedTime.inputText.getText();
			}
			return values;
		}
		
		public NumberOperator getElapseTimeOperator() {
			return getNumberOperator(elapsedTime.operatorComb.getSelectionIndex());
		}

		public String[] getGetpages() {
			String[] values= new String[2];	
			
			if(getPage.accuRadioBtn.getSelection()){
				values[0] = getPage.inputText.getText();
			}else{
				values[1]= getPage.inputText.getText();
			}
			return values;
		}

		public NumberOperator getGetPageOperator() {
			return getNumberOperator(getPage.operatorComb.getSelectionIndex());
		}

		public String[] getIoNoss() {
			String[] values= new String[2];	
			
			if(ioNo.accuRadioBtn.getSelection()){
				values[0] = ioNo.inputText.getText();
			}else{
				values[1]= ioNo.inputText.getText();
			}
			return values;
		}

		public NumberOperator getIOnoOperator() {
			return getNumberOperator(ioNo.operatorComb.getSelectionIndex());
		}

		public String[] getSortNos() {
			String[] values= new String[2];	
			
			if(sortNo.accuRadioBtn.getSelection()){
				values[0] = sortNo.inputText.getText();
			}else{
				values[1]= sortNo.inputText.getText();
			}
			return values;
			}

		public NumberOperator getSortNoOperator() {
			return getNumberOperator(sortNo.operatorComb.getSelectionIndex());
			}

		
		public String[] getIxScans() {
			String[] values= new String[2];	
			
			if(ixScan.accuRadioBtn.getSelection()){
				values[0] = ixScan.inputText.getText();
			}else{
				values[1]= ixScan.inputText.getText();
			}
			return values;
			
			}

		public NumberOperator getIxScanOperator() {
			return getNumberOperator(ixScan.operatorComb.getSelectionIndex());
			}

		
		public String[] getTsScans() {
			String[] values= new String[2];	
			
			if(tsScan.accuRadioBtn.getSelection()){
				values[0] = tsScan.inputText.getText();
			}else{
				values[1]= tsScan.inputText.getText();
			}
			return values;
			}

		public NumberOperator getTsScanOperator() {
			return getNumberOperator(tsScan.operatorComb.getSelectionIndex());
			}

	
		public String[] getBfreads() {

			String[] values= new String[2];	
			
			if(bfRead.accuRadioBtn.getSelection()){
				values[0] = bfRead.inputText.getText();
			}else{
				values[1]= bfRead .inputText.getText();
			}
			return values;
			
			}

		public NumberOperator getBfReadOperator() {
			return getNumberOperator(bfRead.operatorComb.getSelectionIndex());

			}

	
		public String[] getBfWrites() {
			String[] values= new String[2];	
			
			if(bfWrite.accuRadioBtn.getSelection()){
				values[0] = bfWrite.inputText.getText();
			}else{
				values[1]= bfWrite.inputText.getText();
			}
			return values;
			}

		public NumberOperator getBfWriteOperator() {

			return getNumberOperator(bfWrite.operatorComb.getSelectionIndex());
			}

		public String[] getProcRows() {
			String[] values= new String[2];	
			
			if(procRows.accuRadioBtn.getSelection()){
				values[0] = procRows.inputText.getText();
			}else{
				values[1]= procRows.inputText.getText();
			}
			return values;
			} 

		public NumberOperator getExamRowsOperator() {
			return getNumberOperator(examRows.operatorComb.getSelectionIndex());

			}
		public String[] getExamRows() {
			String[] values= new String[2];	
			
			if(examRows.accuRadioBtn.getSelection()){
				values[0] = examRows.inputText.getText();
			}else{
				values[1]= examRows.inputText.getText();
			}
			return values;

			}

		public NumberOperator getProcRowsOperator() {

			return getNumberOperator(procRows.operatorComb.getSelectionIndex());
			}

		public IRuntimeFilter getFilter() {

			// Uses the same blank-skipping and two-slot rules as the LUW getFilter, and adds the
			// getpage and I/O pairs.
			ZOSRuntimeFilter filter = new ZOSRuntimeFilter();
			if(!isEmptyString(exeCountText.getText())){
				filter.setExecCount(getExeCount());				
				filter.setExecOperator(getExeCountOperator());
			}
			
			if(!isEmptyString(elapsedTime.getValue())){
				String[] times = elapsedTime.getValues();
				NumberOperator[] opts= elapsedTime.getOpeartors();				
				filter.setElapsedTime(times[0]);
				filter.setAvgElapsedTime(times[1]);
				filter.setElapsedTimeOperator(opts[0]);
				filter.setAvgElapsedTimeOperator(opts[1]);			
			}
			
			if(!isEmptyString(cpuTime.getValue())){				
				String[] cpus = cpuTime.getValues();
				NumberOperator[] opts= cpuTime.getOpeartors();				
				filter.setCPUTime(cpus[0]);
				filter.setAvgCPUTime(cpus[1]);
				filter.setCPUOperator(opts[0]);
				filter.setAvgCPUOperator(opts[1]);		
			}
			if(!isEmptyString(getPage.getValue())){
				String[] pges= getPage.getValues();
				NumberOperator[] opts= getPage.getOpeartors();				
				filter.setGetPageNo(pges[0]);
				filter.setAvgGetPageNo(pges[1]);
				filter.setGetPageOperator(opts[0]);
				filter.setAvgGetPageOperator(opts[1]);		
			}	
			
			if(!isEmptyString(ioNo.getValue())){
				String[] ios= ioNo.getValues();
				NumberOperator[] opts= ioNo.getOpeartors();				
				filter.setIO(ios[0]);
				filter.setAvgIO(ios[1]);
				filter.setIOOperator(opts[0]);
				filter.setAvgIOOperator(opts[1]);		
			}	

			return filter;
		}

		public void setEnabled(boolean enabled) {
			
			// Toggles the execution widgets and the four built metric elements.
			exeCountText.setEnabled(enabled);
			exeCountOperator.setEnabled(enabled);
			
			cpuTime.setEnabled(enabled);
			elapsedTime.setEnabled(enabled);
			ioNo.setEnabled(enabled);
			getPage.setEnabled(enabled);			
		}

		/**
		 * Empties the execution box and sets its operator to ">", then resets each built metric
		 * element to cumulative with an empty box.
		 */
		public void cleanData() {
			exeCountText.setText("");
			exeCountOperator.select(0);
			
			cpuTime.reset();
			elapsedTime.reset();
			getPage.reset();
			ioNo.reset();			
		}

	}

	
	/**
	 * Returns true for null, "" and whitespace such as "  ", and false for "0". It decides which
	 * boxes getFilter includes and which values validation passes without parsing.
	 */
	public boolean isEmptyString(String value) {
		if (value == null || value.trim().length() == 0) {
			return true;
		} else {
			return false;
		}
	}
}
