/*
 * Builds the Data Movement tab. It holds a hidden red message label, a Data Filter group whose two
 * radio buttons choose between moving all rows and generating a data subset, and the superclass
 * controls created by createControl. Those controls, held in the inherited composite and
 * exportTable fields, are enabled only for the subset choice. addGUIOptionsInfo copies both radio
 * states into the shared OMOptions. setDefault changes only the widgets, so callers follow it with
 * addGUIOptionsInfo.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.IAManager;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class DataMovementTab extends  AbstractDataDisplayWidget implements ITabFactory{

	private Button generateDataSubsetButton;
	private Button selectAllRows;
	private ArrayList<Button> buttonList = new ArrayList<Button>();
	private Label msgLabel;
	public Composite labelComposite;
	
	public DataMovementTab(TabFolder tabFolder, OMOptions omOptions,
			OMOptionsInfo omOptionsInfo) {
		super(tabFolder, omOptions, omOptionsInfo);		
	}

	@Override
	public TabItem createTab() {
		TabItem dataMovementOptionTabItem = new TabItem(tabFolder, SWT.NONE);
		dataMovementOptionTabItem.setImage(Activator.getImage("icons/apply_multiple_db.gif")); 
		dataMovementOptionTabItem.setText(IAManager.Data_Movement);

		Composite composite_1 = new Composite(tabFolder, SWT.NONE);
		GridLayout gridLayout_4 = new GridLayout();
		gridLayout_4.marginHeight = 1;
        gridLayout_4.marginWidth = 2;
        gridLayout_4.horizontalSpacing = 0;
		gridLayout_4.verticalSpacing = 0;
		composite_1.setLayout(gridLayout_4);
		GridData gd_comp = new GridData(GridData.FILL, GridData.FILL, true, true);
        composite_1.setLayoutData(gd_comp);
        
        msgLabel = new Label(composite_1, SWT.WRAP);
        msgLabel.setText(IAManager.Tab_Disable_Msg);
        msgLabel.setForeground(composite_1.getDisplay().getSystemColor(SWT.COLOR_RED));
        GridData gd_group = new GridData(GridData.FILL, GridData.FILL, true, false);
        msgLabel.setLayoutData(gd_group);
        // The warning text starts hidden and is reachable through getMsgLabel.
        msgLabel.setVisible(false);
        
		Group group_4 = new Group(composite_1, SWT.NONE);
		group_4.setText(IAManager.Data_Filter);
		GridData gd = new GridData(GridData.FILL, GridData.FILL, true, false);
		gd.heightHint = 50;
		group_4.setLayoutData(gd);
		GridLayout gridLayout_7 = new GridLayout();
		group_4.setLayout(gridLayout_7);
		
		selectAllRows = new Button(group_4, SWT.RADIO);
		GridData gd_selectAllRows = new GridData();
		selectAllRows.setLayoutData(gd_selectAllRows);
		selectAllRows.setText(IAManager.Select_All_Rows);
		selectAllRows.setToolTipText(IAManager.Select_All_Rows_Tooltip);
		
		
		generateDataSubsetButton = new Button(group_4, SWT.RADIO);
		GridData gd_sqlToExecuteButton = new GridData();
		generateDataSubsetButton.setLayoutData(gd_sqlToExecuteButton);
		generateDataSubsetButton.setText(IAManager.Generate_Data_Subset);
		generateDataSubsetButton.setToolTipText(IAManager.Generate_Data_Subset_Tooltip);
		generateDataSubsetButton.setEnabled(true);
		
		// Choosing the subset enables exportTable and records the new radio states in omOptions.
		generateDataSubsetButton.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				exportTable.setEnabled(true);
				addGUIOptionsInfo();
			}
			
		});
		
		// Final local copy of the subset button, read by the selectAllRows listener.
		final Button sqlExe = generateDataSubsetButton;
		// Runs before composite is enabled or disabled below and before the listeners touch
		// composite and exportTable, which are superclass fields.
		createControl(composite_1);
		
		// SWT radio buttons also notify the button that loses selection, so this handler runs on
		// both changes. Composite is enabled exactly when the subset radio is selected, and the
		// all-rows state is written to omOptions.
		selectAllRows.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				composite.setEnabled(sqlExe.getSelection());
				addGUIOptionsInfo();
				boolean selectionValue = selectAllRows.getSelection();
				omOptions.setSelectAllRows(selectionValue);
				exportTable.setEnabled(false);
			}
			
		});
		
		// Neither radio is selected yet, so sqlExe.getSelection() is false: All Rows becomes
		// selected and composite starts disabled.
		selectAllRows.setSelection(!sqlExe.getSelection()); //Select All Rows should be selected by default
		composite.setEnabled(sqlExe.getSelection());
		
		dataMovementOptionTabItem.setControl(composite_1);
		
		addGUIOptionsInfo();
		return dataMovementOptionTabItem;

	}
	
	/**
	 * Writes both radio states, so omOptions reflects the chosen one; after setDefault and this
	 * call, for example, selectAllRows is true and generateDataSubset is false.
	 */
	public void addGUIOptionsInfo() {
		omOptions.setSelectAllRows(selectAllRows.getSelection());
		omOptions.setGenerateDataSubset(generateDataSubsetButton.getSelection());
	}
	
	/**
	 * Resets only the widgets; omOptions keeps its previous values until addGUIOptionsInfo is
	 * called.
	 */
	public void setDefault() {
		selectAllRows.setSelection(true);
		generateDataSubsetButton.setSelection(false);
		composite.setEnabled(false);
		exportTable.setEnabled(false);
	}
	
	/**
	 * Returns the shared field list after appending the subset button and then the all-rows
	 * button.
	 */
	public ArrayList<Button> getdmTabButton() {
		buttonList.add(generateDataSubsetButton);
		buttonList.add(selectAllRows);
		return buttonList;
	}
	
    public boolean getSelectAllRows() {
        return selectAllRows.getSelection();
    }

	/**
     * Getter method for Select All Rows Button.
     * 
     * @return - selectAllRows
     */
    public Button getSelectAllRowsButton() {
    	return selectAllRows;
    }
    
    /**
    *
    * @return - msgLabel
    */
   public Label getMsgLabel() {
       return msgLabel;
   }

}
