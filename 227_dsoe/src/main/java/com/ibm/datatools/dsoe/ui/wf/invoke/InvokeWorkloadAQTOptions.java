/*
 * Builds an SWT panel for accelerator options: whether to use the connected real accelerator or a
 * virtual one, the accelerator size, a memory limit in GB, and a read-only list of active
 * accelerators. createContents must run first because it creates every widget; then initValues
 * fills them from the database connection, or load restores them from a saved Properties object.
 * Radio and combo selections feed updateListener and updateAccelType, which keep the size and
 * memory-limit widgets consistent. setWAQTProperties and getUpdatedWAQTProps turn the widget state
 * back into Properties, the first into a static object shared by all instances, the second into a
 * fresh one.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.wf.status.StatusBasicView;
import com.ibm.datatools.dsoe.waqt.WAQTConst;
import com.ibm.datatools.dsoe.waqt.impl.AccelInfo;
import com.ibm.datatools.dsoe.waqt.impl.AccelList;
import com.ibm.datatools.dsoe.waqt.impl.DWAStatus;

import java.sql.Connection;
import java.util.LinkedList;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class is used to create the WAQT accelerator options for Workflow
 * 
 */


public class InvokeWorkloadAQTOptions {
	
	/**
	 * When true, createContents disables every input instead of registering preference-change
	 * listeners.
	 */
	private boolean isDialog;
	
	public static enum retrievedList{
		XY,
		QFMT,
		APG,
		RPT;
	}
	
	private int textBoxStyle = SWT.BORDER;
	
	PrefValueChangeManager PrefList = null;

	// Accelerator type radio buttons
	private Button existAccelerator, virtualAccelerator;

	// Combo
	private Combo accSize = null;
	/**
	 * Starts equal to the first combo entry, so the size property has a value even before the
	 * combo is touched.
	 */
	private String accOrgsize = "S (14 blades)";
	
	// Text
	private Text sizeLimit = null;
	private String existAccText;
	/**
	 * Upper bound for the memory-limit validator and the value shown in the max-limit label. It
	 * stays null until initValues, load or updateAccelType sets it from the selected size.
	 */
	private Integer MaxSizeLimit;
	private Label MaxLimit;
	private Composite top;
	/**
	 * Bounds from the most recent validate call; getRange reports these, so its message reflects
	 * the last validation rather than the current size.
	 */
	private double MaxVal, MinVal;
	private ValidationManager vm = new ValidationManager();
	/**
	 * Static, so it is shared by all instances. Only initValues sets it, and only when a running
	 * real accelerator is found; updateListener copies it back into the combo when the
	 * existing-accelerator radio is chosen.
	 */
	private static String realAccelSize;
	
	public boolean allowEmpty = false;
	private int Min = 0;
	private int Max = Integer.MAX_VALUE;
	
	// List
	private List AccList = null;
	
	/**
	 * Held per instance, and holds whatever this instance's last initValues or load call stored.
	 */
	private LinkedList<AccelInfo> accelInfoList;
	
	// LabelList
	public Label[] conflictAccList = new Label[StatusBasicView.basicFunctions.values().length];
	
	/**
	 * Static and rebuilt by every setWAQTProperties call, so getWAQTProperties returns whatever
	 * the most recent instance stored, or null before any call.
	 */
	private static Properties WQATprops;
	private Properties updatedProps;
	
	/**
	 * Static scratch value holding "REAL" or "VIRTUAL", overwritten by setWAQTProperties,
	 * getUpdatedWAQTProps and load.
	 */
	private static String accTypeProp = null;
	
	/**
	 * Create contents of the WAQT options
	 * 
	 * @param p
	 */
	public Control createContents(Composite p, ValidationManager vmIN, boolean isDialog,PrefValueChangeManager PrefList)
	{
		// Keeps the caller's validation and preference managers so sizeLimit's validator and the
		// focus listeners are registered with them rather than with the default ValidationManager
		// created at field initialisation.
		vm = vmIN;
		this.isDialog = isDialog;
		this.PrefList = PrefList;
		
		if (!isDialog)
			textBoxStyle = SWT.BORDER;
		else
			textBoxStyle = SWT.NONE;
		
		top = new Composite(p, SWT.TOP);
		GridLayout layout = new GridLayout();
		top.setLayout(layout);
		top.setBackground(ColorConstants.white);
		top.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL
					| GridData.GRAB_VERTICAL));
		
		Composite line2 = new Composite(top, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		line2.setLayout(layout);
		line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		line2.setBackground(ColorConstants.white);
		line2.setFont(top.getFont());

		Label label = new Label(line2, SWT.LEFT);
		label.setText(OSCUIMessages.DATA_MART_DESC);
		label.setBackground(ColorConstants.white);
		PrefUIUtil.addHelpIcon(line2, "com.ibm.datatools.dsoe.ui.");
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.ui.");
		
		PrefUIUtil.createSpacer(1, top);

		// Data mart utilization
		Group util_group = new Group(top, SWT.NONE);
		util_group.setText(OSCUIMessages.DATA_MART_ACCELERATOR);	
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		util_group.setLayoutData(data);
		layout = new GridLayout();
		util_group.setLayout(layout);
		
		
		Composite temp = new Composite(util_group, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));
		layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		
		// Use of exist Accelerator
		existAccelerator = PrefUIUtil.createButton(temp, "", SWT.RADIO);  
		data = new GridData();
		data.widthHint = 500;
		existAccelerator.setLayoutData(data);
		
		virtualAccelerator = PrefUIUtil.createButton(temp, OSCUIMessages.DATA_MART_VIRTUAL, SWT.RADIO);  
		virtualAccelerator.setToolTipText(PrefConstants.QIA_PAGE_LIMIT_TOOLTIP);
		
		SelectionListener listener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateListener();
			}
		};
		
		existAccelerator.addSelectionListener(listener);
		virtualAccelerator.addSelectionListener(listener);
		
		temp.setBackground(ColorConstants.white);
		for (int i = 0; i < temp.getChildren().length; i++)
		{
			temp.getChildren()[i].setBackground(ColorConstants.white);
		}
		PrefUIUtil.createSpacer(top);

		// Memory consumption
		Group Const_group = new Group(top, SWT.NONE);
		Const_group.setText(OSCUIMessages.DATA_MART_MEMORY_CONST);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		Const_group.setLayoutData(data);
		layout = new GridLayout();
		Const_group.setLayout(layout);
			
		temp = new Composite(Const_group, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		
		// Size of Accelerator
		Label sizeLabel = new Label(temp, SWT.LEFT);
		sizeLabel.setText(OSCUIMessages.DATA_MART_SIZE);
		
		// Because the combo is read-only, later setText calls select an entry only when the text
		// matches one of these labels exactly.
		accSize = new Combo(temp, SWT.DROP_DOWN | SWT.READ_ONLY);
		accSize.add("S (14 blades)");
		accSize.add("XS (7 blades)");
		accSize.add("M (28 blades)");
		accSize.add("L (42 blades)");
		accSize.add("XL (56 blades)");
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.widthHint = 150;			
		accSize.setLayoutData(gd);

		// Accelerator size selection
		SelectionListener listener2 = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateAccelType();
			}
		};
		
		accSize.addSelectionListener(listener2);
		
		//empty label for alignment
		PrefUIUtil.createSpacer(temp);
		
		// Memory Limit
		Label tmpLabel = new Label(temp, SWT.LEFT);
		tmpLabel.setText(OSCUIMessages.DATA_MART_MEM_RECOMMENDED);
					
		sizeLimit = new Text(temp, SWT.BORDER);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 162;
		sizeLimit.setLayoutData(data);
		vm.addValidator(sizeLimit, new Validator()
		{
			public ValidationEvent validate(String text)
			{
				ValidationEvent e = new ValidationEvent();
				e.valid = false;
				try
				{
					// The text is valid only when it parses as a number within [0, MaxSizeLimit];
					// for example, with a limit of 100, "50.5" passes and "-1" or "abc" fails.
					double value = Double.parseDouble(text);
					MaxVal = Double.parseDouble(Integer.toString(MaxSizeLimit));
					MinVal = 0;
					if (!Double.isNaN(value))
					{
						if (value >= MinVal && value <= MaxVal)
							e.valid = true;
					}
					else
						e.valid = false;
				}
				catch (NumberFormatException ne)
				{
					try{
						int indic = Integer.parseInt(text);
						if (indic >= MinVal && indic <= MaxVal)
								e.valid = true;
						else
							e.valid = false;
						}
					catch (Exception e1)
						{e.valid = false;}
					
				}
				return (e);
			}

			
			public String getRange()
			{
				return (PrefResource.getText("INTEGER_DOUBLE_VALIDATOR1") + MinVal + " " + PrefResource.getText("INTEGER_DOUBLE_VALIDATOR2") + MaxVal + ".");
			}
		});
		
		
		// Maximum memory limit in GB
		MaxLimit = new Label(temp,SWT.LEFT);

		temp.setBackground(ColorConstants.white);
		for (int i = 0; i < temp.getChildren().length; i++)
		{
			temp.getChildren()[i].setBackground(ColorConstants.white);
		}
		PrefUIUtil.createSpacer(top);

		// list of active accelerators
		Group listStatus_group = new Group(top, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = SWT.FILL;
		listStatus_group.setLayoutData(data);
		layout = new GridLayout();
		listStatus_group.setLayout(layout);
		
		temp = new Composite(listStatus_group, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));
		layout = new GridLayout();
		temp.setLayout(layout);
			
		Label tmp1Label = new Label(temp, SWT.LEFT);
		tmp1Label.setText(OSCUIMessages.DATA_MART_LIST);
		
		Label tmp2Label = new Label(temp, SWT.LEFT);
		tmp2Label.setText(OSCUIMessages.DATA_MART_LIST_STOP);
		
		
		// Display only: the list is read-only and disabled, and it is filled by initValues or
		// load.
		AccList = new List(temp, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.MULTI | SWT.READ_ONLY);
		
		GridData data2 = new GridData(GridData.FILL_BOTH);
		data2.heightHint = AccList.getItemHeight() * 5;
		data2.widthHint = 140;
		AccList.setLayoutData(data2);
		AccList.setEnabled(false);
	
		
		temp.setBackground(ColorConstants.white);
		for (int i = 0; i < temp.getChildren().length; i++)
		{
			temp.getChildren()[i].setBackground(ColorConstants.white);
		}
		
		
		for (int i = 0; i < top.getChildren().length; i++)
		{
			top.getChildren()[i].setBackground(ColorConstants.white);
		}
		
		// Outside dialogs the widgets are editable and their starting text is recorded for change
		// tracking; at this point the existing-accelerator button text is still empty.
		if (!isDialog)
			addPrefChangeListener();
		else
			disableComponents();
		
		return (top);
	}
	
	/**
	 * Chooses the starting state from the real accelerator reported for the connection. In demo
	 * mode no lookup is made, so realAccel stays null and the existing option is hidden. A null,
	 * stopped, stopping or unknown status forces the virtual option with size S, while a running
	 * accelerator selects the existing option and takes its size and limit from its blade count.
	 */
	public void initValues(IContext context){
		
		AccelList acList = new AccelList();
		Connection conn = context.getConnection();
		AccelInfo realAccel = null; 
		if(!context.isDemo()){
			realAccel = acList.getRealAccelerator(conn, true);
		}
		
		if(realAccel != null){
			existAccText = realAccel.getName();
			if(realAccel.getStatus() == null || realAccel.getStatus().equals(DWAStatus.STOPPED) 
					|| realAccel.getStatus().equals(DWAStatus.STOPPING)  
					|| realAccel.getStatus().equals(DWAStatus.UNKNOWN) ){
				virtualAccelerator.setSelection(true);
				existAccelerator.setEnabled(false);
				accSize.setText("S (14 blades)");
				MaxSizeLimit = WAQTConst.getAcceleratorMemoryLimitInGB("S (14 blades)");

			}else{
				existAccelerator.setSelection(true); 
				accOrgsize = WAQTConst.getAcceleratorSizeForBlades(realAccel.getNumberOfBlades());
				MaxSizeLimit = WAQTConst.getAcceleratorMemoryLimitInGB(realAccel.getNumberOfBlades());
				accSize.setText(accOrgsize);
				realAccelSize = accOrgsize;			
			}
			existAccelerator.setText(OSCUIMessages.DATA_MART_USE_EXIST+existAccText+OSCUIMessages.DATA_MART_CONNECTED);
		}
		else{
			existAccelerator.setVisible(false);
			virtualAccelerator.setSelection(true);	
			accSize.setText("S (14 blades)");
			MaxSizeLimit = WAQTConst.getAcceleratorMemoryLimitInGB("S (14 blades)");
		}
		
		// The limit text starts at the maximum for the chosen size, and the label shows that same
		// maximum.
		sizeLimit.setText(MaxSizeLimit.toString());
		MaxLimit.setText(OSCUIMessages.DATA_MART_FORWARD+MaxSizeLimit.toString()+OSCUIMessages.DATA_MART_GB);

		// A real accelerator's size comes from its hardware, so the combo is locked while that
		// option is selected.
		if(existAccelerator.getSelection())
			accSize.setEnabled(false);
		
		// Add the active accelerators names list if not in demo mode
		if(!context.isDemo()){
			// Names are added without clearing AccList first, so they are appended to any already
			// listed.
			accelInfoList = acList.getActiveAccelerators(conn, true);
			if(accelInfoList != null){
				if(!accelInfoList.isEmpty()){
					for(AccelInfo ac : accelInfoList){
						System.out.println(ac.toString());
						AccList.add(ac.getName());
					}
				}
			}
		}

		// Stores the starting values in the shared static Properties after all widgets hold their
		// values.
		setWAQTProperties();
		top.layout();
	}
	
	/*
	 * The listener to the accelerator type radio buttons
	 */
	public void updateListener()
	{			
		// Switching to the existing accelerator restores the size recorded by initValues.
		// updateAccelType then resets the limit text to that size's maximum, which discards any
		// value the user typed.
		if (existAccelerator.getSelection()) {
			accSize.setEnabled(false);
			accSize.setText(realAccelSize);
		} else if (virtualAccelerator.getSelection())
		{
			accSize.setEnabled(true);
		}
		updateAccelType();
	}
	
	/**
	 * Recomputes MaxSizeLimit from the combo label and overwrites both the limit text and the max
	 * label with it.
	 */
	public void updateAccelType(){
				accOrgsize = accSize.getText().toString();
				MaxSizeLimit = WAQTConst.getAcceleratorMemoryLimitInGB(accOrgsize);
				sizeLimit.setText(MaxSizeLimit.toString());
				MaxLimit.setText(OSCUIMessages.DATA_MART_FORWARD+MaxSizeLimit.toString()+OSCUIMessages.DATA_MART_GB);
	}
	
	/* This method sets the WAQT property object 
	 * with the initial default parameters*/
		
	public void setWAQTProperties(){
		
		// A new Properties replaces the shared one each time. If the limit text does not parse as
		// a double, NumberFormatException leaves this method after the type and size have already
		// been stored.
		WQATprops = new Properties();
		if (existAccelerator.getSelection())
			accTypeProp = "REAL";
		else
			accTypeProp = "VIRTUAL";
		
		WQATprops.put("WAQT_ACCELERATOR_TYPE", accTypeProp);
		WQATprops.put("WAQT_ACC_SIZE", accOrgsize);
		double value = Double.parseDouble(sizeLimit.getText().toString());
		// Stored with put as a Double object, not as a string, so it must be read back with get,
		// as load does; getProperty would return null.
		WQATprops.put("WAQT_MEM_LIMIT", value);	
		if(existAccText != null && !existAccText.isEmpty())
			WQATprops.put("WAQT_REAL_ACCELERATOR_NAME", existAccText);
		
		if(accelInfoList != null && !accelInfoList.isEmpty()){
			WQATprops.put("WAQT_ACTIVE_ACCELERATOR_NAMES", accelInfoList);
		}
	} 
	
	/* Returns a new property object with the current UI values
	 * and keeps the original WAQT properties object unchanged.
	 */
	public Properties getUpdatedWAQTProps(){
		
		// Builds a fresh Properties from the current widgets, marked with IS_WAQT_CONTEXT_UPDATED.
		// A parse failure is printed, and the partly filled object is still returned, holding only
		// the type and size.
		updatedProps = new Properties();
		
		try {
			if (existAccelerator.getSelection())
				accTypeProp = "REAL";
			else
				accTypeProp = "VIRTUAL";
			
			
			updatedProps.setProperty("WAQT_ACCELERATOR_TYPE", accTypeProp);
			updatedProps.setProperty("WAQT_ACC_SIZE", accOrgsize);
		
			double value = Double.parseDouble(sizeLimit.getText().toString());
			updatedProps.put("WAQT_MEM_LIMIT", value);	
			updatedProps.setProperty("IS_WAQT_CONTEXT_UPDATED", "true");				
			
			if(existAccText!=null && !existAccText.isEmpty())
				updatedProps.setProperty("WAQT_REAL_ACCELERATOR_NAME", existAccText);
			
			if(accelInfoList != null && !accelInfoList.isEmpty()){
				// Stores the LinkedList object itself, which load later casts back to
				// LinkedList<AccelInfo>.
				updatedProps.put("WAQT_ACTIVE_ACCELERATOR_NAMES", accelInfoList);
			}
						
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return updatedProps;
	}
	
	/**
	 * Returns the shared object from the last setWAQTProperties call on any instance, not this
	 * instance's updated copy.
	 */
	public static Properties getWAQTProperties(){
		return WQATprops;
	}
	

	/**
	 * Registers each input with its current trimmed text, which the preference manager presumably
	 * compares against on focus changes.
	 */
	public void addPrefChangeListener()
	{
		PrefList.addFocusListener(existAccelerator, existAccelerator.getText().trim());
		PrefList.addFocusListener(virtualAccelerator, virtualAccelerator.getText().trim());
		PrefList.addFocusListener(accSize, accSize.getText().trim());
		PrefList.addFocusListener(sizeLimit, sizeLimit.getText().trim());
	}

	/**
	 * Makes the panel read-only, used when it is shown in a dialog.
	 */
	public void disableComponents() {

		existAccelerator.setEnabled(false);
		virtualAccelerator.setEnabled(false);
		accSize.setEnabled(false);
		sizeLimit.setEnabled(false);
		AccList.setEnabled(false);
	}
	
	/**
	 * @param waqtParameters
	 */
	public void load(Properties waqtParameters)
	{
		// Restores widgets from a Properties object of the shape getUpdatedWAQTProps builds. An
		// absent or empty accelerator name hides the existing option, and any type other than
		// "VIRTUAL" selects the existing option.
		System.out.println(waqtParameters);
		existAccText = (String) waqtParameters.getProperty("WAQT_REAL_ACCELERATOR_NAME");
		if(existAccText!=null && !existAccText.isEmpty()){
			existAccelerator.setText(OSCUIMessages.DATA_MART_USE_EXIST+existAccText+OSCUIMessages.DATA_MART_CONNECTED);
		}else{
			existAccelerator.setVisible(false);			
		}
		
		accOrgsize = (String) waqtParameters.getProperty("WAQT_ACC_SIZE");
		accSize.setText(accOrgsize);
	
		try
		{
			// A missing or non-Double value is printed and leaves the limit text as it was, while
			// the max label below is still recomputed from the size.
			Double userInput = (Double) waqtParameters.get("WAQT_MEM_LIMIT");
			sizeLimit.setText(userInput.toString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
				
		MaxSizeLimit = WAQTConst.getAcceleratorMemoryLimitInGB(accOrgsize);
		MaxLimit.setText(OSCUIMessages.DATA_MART_FORWARD+MaxSizeLimit.toString()+OSCUIMessages.DATA_MART_GB);
		
		accTypeProp = (String) waqtParameters.getProperty("WAQT_ACCELERATOR_TYPE");
		
		if(accTypeProp.equals("VIRTUAL"))
			virtualAccelerator.setSelection(true);
		else
			existAccelerator.setSelection(true);
		
		// The list is read with get and cast because it is stored as an object, not as a string
		// property.
		accelInfoList  = (LinkedList<AccelInfo>) waqtParameters.get("WAQT_ACTIVE_ACCELERATOR_NAMES");
			
		if(accelInfoList!=null && !accelInfoList.isEmpty()){
			for(AccelInfo ac: accelInfoList){
				AccList.add(ac.getName());
			}
		}
	}
}
