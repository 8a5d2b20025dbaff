/*
 * Builds a tab holding a four-column table that maps each source data type to a target type, with
 * a length and a scale. createTab makes the tab item and its composite and then calls createTable,
 * which fetches the mapping maps from the OMController data type mapping instance. addContents
 * then adds one row per mapped source type, with a read-only combo of allowed targets and two
 * spinners. Every combo or spinner change updates the shared maps, marks the state as changed and
 * hands the maps to omOptions through addGUIOptionsInfo. createTable depends on the composite that
 * createTab stores, so createTab must run first.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.OMOptionsKeys;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.IAManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class TypeMappingTab implements ITabFactory {
	private TabFolder tabFolder;
	private Table table;
	
	/**
	 * Source type to chosen target type; the combo listener overwrites entries.
	 */
	private HashMap<String,String>dataTypePair;
	/**
	 * Source type to the target types offered in its combo.
	 */
	private HashMap<String,ArrayList<String>>allowedDataType;
	private String[]dataTypeList;
	/**
	 * Target type to a list of strings read as minimum, maximum and default length at indexes 0, 1
	 * and 2; scaleMinMax uses the same layout for scale.
	 */
	private HashMap<String,ArrayList<String>>lenghtMinMax;
	private HashMap<String,ArrayList<String>>scaleMinMax;
	/**
	 * Source type to a user-chosen length; holds only types whose spinner fired, and updatedScl
	 * does the same for scale.
	 */
	private HashMap<String,String>updatedLen;
	private HashMap<String,String>updatedScl;
    /**
     * Target types whose scale, or for lengthNA whose length, does not apply; only the presence of
     * a key is checked.
     */
    private HashMap<String,String>scaleNA;
    private HashMap<String,String>lengthNA;
    private Composite comp;
    
    /**
     * Whether any parameter in the Type Mapping tab has changed.
     */
    private boolean isStateChange = true;
	private OMOptions omOptions;
	private OMOptionsInfo omOptionsInfo;
	private OMController omControllerFactory;

	/**
	 * Only stores its arguments; no widgets exist until createTab.
	 */
	public TypeMappingTab(TabFolder tabFolder, OMOptions omOptions, OMOptionsInfo omOptionsInfo)
	{	
		this.tabFolder = tabFolder;
		this.omOptions = omOptions;
		this.omOptionsInfo = omOptionsInfo;
	}

	@Override
	public TabItem createTab() {
		
		TabItem typeMappingTabItem = new TabItem(this.tabFolder, SWT.NONE);
		typeMappingTabItem.setImage(com.ibm.datatools.om.ui.Activator.getImage("icons/ExactMatch.gif"));	// NLS Unchecked
		typeMappingTabItem.setText(IAManager.Type_Mapping);
		
		Composite comp = new Composite(tabFolder, SWT.NONE);
		this.comp = comp;
		GridLayout layout = new GridLayout();

		layout.marginHeight = 1;
		layout.marginWidth = 5;
		layout.horizontalSpacing = 1;
		layout.verticalSpacing = 0;		
				
		comp.setLayout(layout);

		typeMappingTabItem.setControl(comp);
		createTable();
		return typeMappingTabItem;
	}//end createTab
	

	
	protected void createTable(){

	        table = new Table(comp, SWT.BORDER);
	        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	        table.setLinesVisible(true);
	        table.setHeaderVisible(true);
	        table.setBounds(0, 0, 560, 330);
	        TableColumn column = new TableColumn(table, SWT.NONE);
	        column.setWidth(185);
	        column.setText(IAManager.Source_Type);
	        	        
	        column = new TableColumn(table, SWT.NONE);
	        column.setWidth(185);
	        column.setText(IAManager.Target_Type);
	        
	        column = new TableColumn(table, SWT.NONE);
	        column.setWidth(80);
	        column.setText(IAManager.Length);
	        
	        column = new TableColumn(table, SWT.NONE);
	        column.setWidth(80);
	        column.setText(IAManager.Scale);
			omControllerFactory = OMController.getInstance() ;
	        try {
			
			// The casts below sit inside the try, so a map of the wrong type is logged by the
			// catch just like a failed fetch.
			HashMap<Object,Object>dataTypeMappingInfo = omControllerFactory.getDataTypeMappingInstance().createDataTypeMapping(omOptionsInfo);
			
			dataTypeList = (String[])dataTypeMappingInfo.get(OMOptionsKeys.SrcDataTypeList);
			dataTypePair = (HashMap<String, String>) dataTypeMappingInfo.get(OMOptionsKeys.DataTypePair);

			allowedDataType=(HashMap<String, ArrayList<String>>) dataTypeMappingInfo.get(OMOptionsKeys.AllowedDataTypeList);
			
			lenghtMinMax=(HashMap<String, ArrayList<String>>) dataTypeMappingInfo.get(OMOptionsKeys.LenghtMinMax);
			
			scaleMinMax=(HashMap<String, ArrayList<String>>) dataTypeMappingInfo.get(OMOptionsKeys.ScaleMinMax);
			
			scaleNA=(HashMap<String, String>) dataTypeMappingInfo.get(OMOptionsKeys.ScaleNA);
			
			lengthNA=(HashMap<String, String>) dataTypeMappingInfo.get(OMOptionsKeys.LengthNA);
			
	        } catch (Exception e) {
	        	// On failure the error is logged and the table is left without rows.
	        	MessageLogger.writeToLog( 4,  0,  e.getMessage() , e , Activator.getDefault() );		
	        	// Returning here skips addContents, so addGUIOptionsInfo is not called and
	        	// omOptions keeps whatever it held before.
	        	return;
		}
	        
	        addContents(dataTypeList);
}


	protected void addContents(String[] dataTypeList) {
		
		for (int i=0; i<dataTypeList.length; i++){
			
			final String source =dataTypeList[i];
	  		
			String target =dataTypePair.get(source);

			// Source types with no entry in dataTypePair get no row at all.
			if (null !=target){
	  			String[] dtPair = new String[3];
	  			dtPair[0] = source ;
	  			dtPair[1] = target;
	  			TableItem ti = new TableItem(table, SWT.NONE);
	        	ti.setText(dtPair);
	        	TableEditor edt = new TableEditor (table);
	        	final CCombo comboList = new CCombo(table, SWT.READ_ONLY);
	        	final ArrayList<String> allowedLst;
	        	allowedLst = allowedDataType.get(source);
	        	if (null != allowedLst){
	        	edt.horizontalAlignment=SWT.LEFT;
	        	
	        	edt.grabHorizontal=true; 	
	        	
	        	for (int j=0;j<allowedLst.size();j++){
	        		comboList.add(allowedLst.get(j));
	        	}
	        		edt.setEditor(comboList, ti, 1);
	        		// The combo starts on the first allowed type, while dataTypePair keeps the
	        		// looked-up target until the user makes a selection.
	        		comboList.setText(comboList.getItem(0));
	        	}
	  			
	        	final ArrayList<String> lenMixMaxLst;
	        	lenMixMaxLst=lenghtMinMax.get(target);
	        	 
	        	edt = new TableEditor (table);
	        	edt.horizontalAlignment=SWT.LEFT;
	        	edt.grabHorizontal=true; 
	        	edt.grabVertical = true;
	        	edt.minimumHeight = 6;
	        	
	        	final Spinner lenSpinner=new Spinner(table,SWT.NONE );

	        	if(null != lenMixMaxLst){
	        		// Strings are parsed as minimum, maximum, then default selection; a
	        		// non-numeric entry throws NumberFormatException here.
	        		lenSpinner.setMinimum(Integer.parseInt(lenMixMaxLst.get(0)));
	        		lenSpinner.setMaximum(Integer.parseInt(lenMixMaxLst.get(1)));
	        		lenSpinner.setSelection(Integer.parseInt(lenMixMaxLst.get(2)));
	        		// With a step of 18, stepping up from 16 lands directly on 34.
	        		if (target.equalsIgnoreCase("DECFLOAT(l)")) lenSpinner.setIncrement(18);
	        		else lenSpinner.setIncrement(1);
	        		edt.setEditor(lenSpinner, ti, 2);
	        	}
	        	
	        	String lenNotAppl = lengthNA.get(target);
	        	
	        	if(null != lenNotAppl){
	        		edt.setEditor(lenSpinner, ti, 2);
					// The spinner is still placed in column 2 but hidden, so the cell looks empty.
					lenSpinner.setVisible(false );
				}
	        	
	        	final ArrayList<String> sclMixMaxLst;
	        	sclMixMaxLst=scaleMinMax.get(target);
	        	
	        	edt = new TableEditor (table);
	        	edt.horizontalAlignment=SWT.LEFT;
	        	edt.grabHorizontal=true; 
	        	edt.grabVertical = true;
	        	edt.minimumHeight = 6;
	        	
	        	final Spinner sclSpinner=new Spinner(table,SWT.NONE );
	        	if(null != sclMixMaxLst){
	        		
	        		sclSpinner.setMinimum(Integer.parseInt(sclMixMaxLst.get(0)));
	        		sclSpinner.setMaximum(Integer.parseInt(sclMixMaxLst.get(1)));
	        		sclSpinner.setSelection(Integer.parseInt(sclMixMaxLst.get(2)));
	        		sclSpinner.setIncrement(1);
	        		edt.setEditor(sclSpinner, ti, 3);
	        	}
	        	
				String notAppl = scaleNA.get(target);
				if(null != notAppl){
					edt.setEditor(sclSpinner, ti, 3);
					sclSpinner.setVisible(false );
				}
				
	        	final String srcDtype =source;
	        	comboList.addSelectionListener(new SelectionAdapter() {
	        		
	        		public void widgetSelected(SelectionEvent event) {
	        			
	        			// A new target changes the ranges, so both spinners are set again from the
	        			// new target's entries; a target with no range hides its spinner rather
	        			// than removing it.
	        			dataTypePair.put(srcDtype,comboList.getText());
	        			
	        			ArrayList<String>lenMixMaxLst;
		        		
	        			lenMixMaxLst=lenghtMinMax.get(comboList.getText());
	        			
		        		if(null != lenMixMaxLst){
        		
		        			lenSpinner.setMinimum(Integer.parseInt(lenMixMaxLst.get(0)));
		        			lenSpinner.setMaximum(Integer.parseInt(lenMixMaxLst.get(1)));
		        			lenSpinner.setSelection(Integer.parseInt(lenMixMaxLst.get(2)));
		        			if (comboList.getText().equalsIgnoreCase("DECFLOAT(l)")) lenSpinner.setIncrement(18);
			        		else lenSpinner.setIncrement(1);
		        			lenSpinner.setVisible(true );
		        		}else{
		        			lenSpinner.setVisible(false );
		        			
		        		}
		        		
		        		ArrayList<String>sclMixMaxLst;
		        		
	        			sclMixMaxLst=scaleMinMax.get(comboList.getText());
	        			
		        		if(null != sclMixMaxLst){
		        			
		        			sclSpinner.setMinimum(Integer.parseInt(sclMixMaxLst.get(0)));
		        			sclSpinner.setMaximum(Integer.parseInt(sclMixMaxLst.get(1)));
		        			sclSpinner.setSelection(Integer.parseInt(sclMixMaxLst.get(2)));
		        			sclSpinner.setIncrement(1);
		        			sclSpinner.setVisible(true );
		        		}else{
		        			sclSpinner.setVisible(false );
		        			
		        		}
		        		
		        		setStateChange(true);
		        		
		        		addGUIOptionsInfo();						
	        		}
	        	});
		        // A new map replaces this field for every row, and the listeners read the field
		        // only when they fire, so all of them write into the map created for the last row,
		        // which addGUIOptionsInfo passes on.
		        updatedLen =  new HashMap<String,String>();  	
	        		
	        		lenSpinner.addSelectionListener(new SelectionAdapter() {
	        			public void widgetSelected(SelectionEvent event) {
	        				
	        				// DECFLOAT lengths between 16 and 34 snap up to 34
	        				if (comboList.getText().equalsIgnoreCase("DECFLOAT(l)")) {
	        					// A typed 20 becomes 34, while 16 and 34 are kept as they are.
	        					int val =lenSpinner.getSelection();
	        					if ((val < 34 )&&(val > 16)) lenSpinner.setSelection(34);
	        				}
	        				updatedLen.put(srcDtype, String.valueOf(lenSpinner.getSelection()));
	        					
		        		setStateChange(true);
	        			
		        		addGUIOptionsInfo();
	        			
	        			}
	        			});
	        		
			        updatedScl =  new HashMap<String,String>();  	    

	        		sclSpinner.addSelectionListener(new SelectionAdapter() {
	        			
	        			public void widgetSelected(SelectionEvent event) {
	        				
	        				updatedScl.put(srcDtype, String.valueOf(sclSpinner.getSelection()));
	        				
	        				setStateChange(true);
	        			
		        		addGUIOptionsInfo();
	        			
	        			}
	        			});
	  	}
		}
    		// Runs once after all rows exist, so omOptions holds the fetched mapping even if the
    		// user never edits anything.
    		addGUIOptionsInfo();
	}
	
	/**
	 * Hands the current maps and the source list to omOptions; called after the initial build and
	 * after every combo or spinner change.
	 */
	public void addGUIOptionsInfo(){
		
		omOptions.setDataTypePair(dataTypePair);
		omOptions.setSrcDataTypeList(dataTypeList);
		omOptions.setUpdatedLength(updatedLen);
		omOptions.setUpdatedScale(updatedScl);
	}
	


	protected void resetDataTypeMappingTable(){
		// Disposing the table also disposes its combo and spinner children; createTable then
		// fetches the mapping again and pushes the new maps to omOptions.
		table.dispose();
		createTable();
	}

	/**
	 * Starts true and is only set to true inside this class; clearing it is up to callers.
	 */
	public boolean isStateChange() {
		return isStateChange;
	}
	
	public void setStateChange(boolean isStateChange) {
		this.isStateChange = isStateChange;
	}
	
	
}//end class
