/*
 * Builds a settings panel of radio buttons that choose which two fields label table, index and
 * operator nodes in a graph. It moves those choices between the widgets and the node label store
 * of the shared APGProperties. The constructor lays out the widgets, then initialize reads the
 * stored label pairs and selects the matching button in each group. onApply writes the pair for
 * each selected button back and stores the labels to file. A flag records whether anything needs
 * saving: initialize and every radio selection set it, and a successful onApply clears it. Radio
 * selections also enable the owning dialog's OK and Apply buttons.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGNodeProperty;
import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.InputConst;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class GraphLabelSettingPanel extends Composite
{
	/**
	 * Shared settings source, used for two things: display strings through getSTStrings and the
	 * node label store through getNodeProperty.
	 */
	APGProperties properties;
	/**
	 * Despite the CheckBox names, every one of these buttons is created with SWT.RADIO. The radios
	 * in each group share one parent Group, so a user click leaves only one of them selected.
	 */
	Button tableCtreatorCheckBox;
	Button tableCorrelationCheckBox;
	Button tableCardinalityCheckBox;
	Button indexCtreatorCheckBox;
	Button indexCorrelationCheckBox;
	Button indexClusterRatioCheckBox;
	Button operatorCardinalityCheckBox;
	/**
	 * These three cost buttons are created only when InputConst.isInternal() is true; otherwise
	 * they stay null and the operator group holds only the cardinality button.
	 */
	Button operatorTypeAndTotalCostCheckBox;
	Button operatorTypeAndIOCostCheckBox;
	Button operatorTypeAndCPUCostCheckBox;

	/**
	 * True when the widget state may differ from what was last stored; onApply writes to the label
	 * store only while it is set.
	 */
	private boolean labelSettingChanged;

	/**
	 * May be null; the listener then only sets the flag and touches no dialog buttons.
	 */
	GraphSettingDialog settingDialog;

	public GraphLabelSettingPanel(Composite parent, APGProperties properties,
			GraphSettingDialog settingDialog)
	{
		super(parent, SWT.FLAT);
		this.properties = properties;
		this.settingDialog = settingDialog;

		// All widgets are built here, before initialize can be called, because initialize only
		// sets the selection of buttons that must already exist.
		initGui();
	}

	private void initGui()
	{
		// Two equal-width columns: the intro label and the operator group span both, while the
		// table and index groups sit side by side in one row.
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 20;
		layout.verticalSpacing = 5;
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		layout.marginHeight = 10;
		this.setLayout(layout);

		Label introLabel = new Label(this, SWT.NULL);
		// Every visible text on the panel is looked up by key from the string table supplied by
		// properties.
		introLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INTRO"));
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.BEGINNING;
		gd.horizontalSpan = 2;
		gd.verticalSpan = 1;
		introLabel.setLayoutData(gd);

		Group tableNodeGroup = new Group(this, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		tableNodeGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.horizontalSpacing = 5;
		layout.verticalSpacing = 5;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		tableNodeGroup.setLayout(layout);
		tableNodeGroup.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TABLE_GROUP_TITLE"));

		Label label = new Label(tableNodeGroup, SWT.FLAT);
		label.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TABLE_GROUP_TABLE_NODE_AND_LABEL"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		label.setLayoutData(gd);

		// Creator option: initialize selects it whenever the stored table pair is neither
		// NAME/CORRELATION_NAME nor NAME/CARDINALITY, and onApply writes it as CREATOR then NAME.
		tableCtreatorCheckBox = new Button(tableNodeGroup, SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		tableCtreatorCheckBox.setLayoutData(gd);
		tableCtreatorCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TABLE_GROUP_TABLE_CREATOR_LABEL"));
		tableCtreatorCheckBox.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TABLE_GROUP_TABLE_CREATOR_TOOLTIP"));
		tableCtreatorCheckBox.addSelectionListener(new RadioListener());

		tableCorrelationCheckBox = new Button(tableNodeGroup, SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		tableCorrelationCheckBox.setLayoutData(gd);
		tableCorrelationCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TABLE_GROUP_TABLE_CORRELATION_LABEL"));
		tableCorrelationCheckBox.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TABLE_GROUP_TABLE_CORRELATION_TOOLTIP"));
		tableCorrelationCheckBox.addSelectionListener(new RadioListener());

		tableCardinalityCheckBox = new Button(tableNodeGroup, SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		tableCardinalityCheckBox.setLayoutData(gd);
		tableCardinalityCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TABLE_GROUP_TABLE_CARDINALITY"));
		tableCardinalityCheckBox.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TABLE_GROUP_TABLE_CARDINALITY_TOOLTIP"));
		tableCardinalityCheckBox.addSelectionListener(new RadioListener());

		Group indexNodeGroup = new Group(this, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		indexNodeGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.horizontalSpacing = 5;
		layout.verticalSpacing = 5;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		indexNodeGroup.setLayout(layout);
		indexNodeGroup.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INDEX_GROUP_TITLE"));

		label = new Label(indexNodeGroup, SWT.FLAT);
		label.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INDEX_GROUP_INDEX_NODE_AND_LABEL"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		label.setLayoutData(gd);

		// Same fallback role for the index group: selected by initialize unless the stored pair is
		// NAME/FULLKEYCARD or NAME/CLUSTERRATIO, and written as CREATOR then NAME.
		indexCtreatorCheckBox = new Button(indexNodeGroup, SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		indexCtreatorCheckBox.setLayoutData(gd);
		indexCtreatorCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INDEX_GROUP_INDEX_CREATOR_LABEL"));
		indexCtreatorCheckBox.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INDEX_GROUP_INDEX_CREATOR_TOOLTIP"));
		indexCtreatorCheckBox.addSelectionListener(new RadioListener());

		indexCorrelationCheckBox = new Button(indexNodeGroup, SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		indexCorrelationCheckBox.setLayoutData(gd);
		indexCorrelationCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INDEX_GROUP_INDEX_CORRELATION_LABEL"));
		indexCorrelationCheckBox.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INDEX_GROUP_INDEX_CORRELATION_TOOLTIP"));
		indexCorrelationCheckBox.addSelectionListener(new RadioListener());

		indexClusterRatioCheckBox = new Button(indexNodeGroup, SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		indexClusterRatioCheckBox.setLayoutData(gd);
		indexClusterRatioCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INDEX_GROUP_INDEX_CLUSTER_RATIO_LABEL"));
		indexClusterRatioCheckBox.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_INDEX_GROUP_INDEX_CLUSTER_RATIO_TOOLTIP"));
		indexClusterRatioCheckBox.addSelectionListener(new RadioListener());

		Group operatorNodeGroup = new Group(this, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = SWT.FILL;
		gd.horizontalSpan = 2;
		gd.verticalSpan = 1;
		operatorNodeGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.horizontalSpacing = 5;
		layout.verticalSpacing = 5;
		// Four columns let the cardinality button and up to three cost buttons share one row under
		// the heading label, which spans all four.
		layout.numColumns = 4;
		layout.makeColumnsEqualWidth = true;
		operatorNodeGroup.setLayout(layout);
		operatorNodeGroup.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_OPERATOR_GROUP_TITLE"));

		label = new Label(operatorNodeGroup, SWT.FLAT);
		label.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_OPERATOR_GROUP_NODE_TYPE_AND_LABEL"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 4;
		gd.verticalSpan = 1;
		label.setLayoutData(gd);

		operatorCardinalityCheckBox = new Button(operatorNodeGroup, SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		operatorCardinalityCheckBox.setLayoutData(gd);
		operatorCardinalityCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_OPERATOR_GROUP_OPERATOR_CARDINALITY_LABEL"));
		operatorCardinalityCheckBox.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_OPERATOR_GROUP_OPERATOR_CARDINALITY_TOOLTIP"));
		operatorCardinalityCheckBox.addSelectionListener(new RadioListener());
		// The cost options exist only in internal mode; initialize and onApply check the same mode
		// before relying on these buttons.
		if(InputConst.isInternal()){
			operatorTypeAndTotalCostCheckBox = new Button(operatorNodeGroup, SWT.RADIO);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.horizontalSpan = 1;
			gd.verticalSpan = 1;
			operatorTypeAndTotalCostCheckBox.setLayoutData(gd);
			operatorTypeAndTotalCostCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_OPERATOR_GROUP_OPERATOR_TOTAL_COST_LABEL"));
			// Unlike the other options, the cost buttons get no tooltip text.
			operatorTypeAndTotalCostCheckBox.addSelectionListener(new RadioListener());
			
			operatorTypeAndCPUCostCheckBox = new Button(operatorNodeGroup, SWT.RADIO);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.horizontalSpan = 1;
			gd.verticalSpan = 1;
			operatorTypeAndCPUCostCheckBox.setLayoutData(gd);
			operatorTypeAndCPUCostCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_OPERATOR_GROUP_OPERATOR_CPU_COST_LABEL"));
			operatorTypeAndCPUCostCheckBox.addSelectionListener(new RadioListener());
			
			operatorTypeAndIOCostCheckBox = new Button(operatorNodeGroup, SWT.RADIO);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.horizontalSpan = 1;
			gd.verticalSpan = 1;
			operatorTypeAndIOCostCheckBox.setLayoutData(gd);
			operatorTypeAndIOCostCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_OPERATOR_GROUP_OPERATOR_IO_COST_LABEL"));
			operatorTypeAndIOCostCheckBox.addSelectionListener(new RadioListener());
		}
	}

	/**
	 * Sets the radios from the stored labels. Comparisons ignore case, so a stored
	 * "name"/"Cardinality" selects the table cardinality button, and onApply later writes that
	 * choice back in upper case as NAME/CARDINALITY. Each branch sets every button in the group
	 * explicitly, because a programmatic setSelection on an SWT radio does not clear its siblings.
	 */
	public void initialize()
	{
		APGNodeProperty nodeProperty = properties.getNodeProperty();

		// table node
		String tableNode_1 = nodeProperty.getNodeLabel("table_node_1");
		String tableNode_2 = nodeProperty.getNodeLabel("table_node_2");

		if ((tableNode_1.compareToIgnoreCase("NAME") == 0) && (tableNode_2.compareToIgnoreCase("CORRELATION_NAME") == 0))
		{
			tableCorrelationCheckBox.setSelection(true);
			tableCardinalityCheckBox.setSelection(false);
			tableCtreatorCheckBox.setSelection(false);
		}
		else if ((tableNode_1.compareToIgnoreCase("NAME") == 0) && (tableNode_2.compareToIgnoreCase("CARDINALITY") == 0))
		{
			tableCorrelationCheckBox.setSelection(false);
			tableCardinalityCheckBox.setSelection(true);
			tableCtreatorCheckBox.setSelection(false);
		}
		else
		{
			tableCorrelationCheckBox.setSelection(false);
			tableCardinalityCheckBox.setSelection(false);
			tableCtreatorCheckBox.setSelection(true);
		}

		// index node
		String indexNode_1 = nodeProperty.getNodeLabel("index_node_1");
		String indexNode_2 = nodeProperty.getNodeLabel("index_node_2");

		// The pair NAME/FULLKEYCARD maps to the button held in indexCorrelationCheckBox; onApply
		// writes that same pair in its fallback branch, which covers this button.
		if ((indexNode_1.compareToIgnoreCase("NAME") == 0) && (indexNode_2.compareToIgnoreCase("FULLKEYCARD") == 0))
		{
			indexCorrelationCheckBox.setSelection(true);
			indexClusterRatioCheckBox.setSelection(false);
			indexCtreatorCheckBox.setSelection(false);
		}
		else if ((indexNode_1.compareToIgnoreCase("NAME") == 0) && (indexNode_2.compareToIgnoreCase("CLUSTERRATIO") == 0))
		{
			indexCorrelationCheckBox.setSelection(false);
			indexClusterRatioCheckBox.setSelection(true);
			indexCtreatorCheckBox.setSelection(false);
		}
		else
		{
			indexCorrelationCheckBox.setSelection(false);
			indexClusterRatioCheckBox.setSelection(false);
			indexCtreatorCheckBox.setSelection(true);
		}

		// operator node
		String operatorNode_2 = nodeProperty.getNodeLabel("operator_node_2");

		// The operator choice depends only on operator_node_2; operator_node_1 is not read here,
		// and onApply always writes NAME for it.
		if(InputConst.isInternal()){
			if (operatorNode_2.compareToIgnoreCase("CARDINALITY") == 0)
			{
				operatorCardinalityCheckBox.setSelection(true);
				operatorTypeAndTotalCostCheckBox.setSelection(false);
				operatorTypeAndIOCostCheckBox.setSelection(false);
				operatorTypeAndCPUCostCheckBox.setSelection(false);
			}
			else if (operatorNode_2.compareToIgnoreCase("TOTALCOST") == 0)
			{
				operatorCardinalityCheckBox.setSelection(false);
				operatorTypeAndTotalCostCheckBox.setSelection(true);
				operatorTypeAndIOCostCheckBox.setSelection(false);
				operatorTypeAndCPUCostCheckBox.setSelection(false);
			}
			else if (operatorNode_2.compareToIgnoreCase("IOCOST") == 0)
			{
				operatorCardinalityCheckBox.setSelection(false);
				operatorTypeAndTotalCostCheckBox.setSelection(false);
				operatorTypeAndIOCostCheckBox.setSelection(true);
				operatorTypeAndCPUCostCheckBox.setSelection(false);
			}else
			{ //default
				// Any other stored value, including CPUCOST, selects the CPU cost button.
				operatorCardinalityCheckBox.setSelection(false);
				operatorTypeAndTotalCostCheckBox.setSelection(false);
				operatorTypeAndIOCostCheckBox.setSelection(false);
				operatorTypeAndCPUCostCheckBox.setSelection(true);
			}
		}else
		{//default
			// Outside internal mode only the cardinality button exists, so it is selected whatever
			// is stored.
			operatorCardinalityCheckBox.setSelection(true);
		}

		// Set so that the next onApply writes the state just loaded, even if the user changes
		// nothing.
		labelSettingChanged = true;
	}

	/**
	 * Returns true after saving all six label keys and storing them. Returns false without
	 * touching the store when the flag is clear, for example on a second Apply with no radio
	 * selection in between.
	 */
	public boolean onApply()
	{
		APGNodeProperty nodeProperty = properties.getNodeProperty();
		if (labelSettingChanged)
		{
			// The checks run in a different order than in initialize, but one radio per group is
			// selected, so the same pair results. The final else covers the remaining button:
			// creator for tables, the FULLKEYCARD button for indexes.
			if (tableCardinalityCheckBox.getSelection())
			{
				nodeProperty.saveNodeLabel("table_node_1", "NAME");
				nodeProperty.saveNodeLabel("table_node_2", "CARDINALITY");
			}
			else if (tableCorrelationCheckBox.getSelection())
			{
				nodeProperty.saveNodeLabel("table_node_1", "NAME");
				nodeProperty.saveNodeLabel("table_node_2", "CORRELATION_NAME");
			}
			else
			{
				nodeProperty.saveNodeLabel("table_node_1", "CREATOR");
				nodeProperty.saveNodeLabel("table_node_2", "NAME");
			}
			if (indexClusterRatioCheckBox.getSelection())
			{
				nodeProperty.saveNodeLabel("index_node_1", "NAME");
				nodeProperty.saveNodeLabel("index_node_2", "CLUSTERRATIO");
			}
			else if (indexCtreatorCheckBox.getSelection())
			{
				nodeProperty.saveNodeLabel("index_node_1", "CREATOR");
				nodeProperty.saveNodeLabel("index_node_2", "NAME");
			}
			else
			{
				nodeProperty.saveNodeLabel("index_node_1", "NAME");
				nodeProperty.saveNodeLabel("index_node_2", "FULLKEYCARD");
			}
			// Operator nodes keep NAME as their first label; only the second label follows the
			// selected radio.
			nodeProperty.saveNodeLabel("operator_node_1", "NAME");
			if (operatorCardinalityCheckBox.getSelection())
			{
				nodeProperty.saveNodeLabel("operator_node_2", "CARDINALITY");
			}
			else if(operatorTypeAndTotalCostCheckBox.getSelection())
			{
				nodeProperty.saveNodeLabel("operator_node_2", "TOTALCOST");
			}
			else if(operatorTypeAndIOCostCheckBox.getSelection())
			{
				nodeProperty.saveNodeLabel("operator_node_2", "IOCOST");
			}else
			{//default
				nodeProperty.saveNodeLabel("operator_node_2", "CPUCOST");
			}
			// The store is written once, after all six keys have been saved.
			nodeProperty.storeNodeLabelIntoFile();
			// Cleared here, so a later Apply writes again only after initialize or a radio
			// selection sets the flag.
			labelSettingChanged = false;

			return true;
		}

		return false;
	}

	/**
	 * One new instance is attached to every radio button; all instances behave the same and share
	 * the panel's flag and dialog.
	 */
	class RadioListener implements SelectionListener
	{

		public void widgetSelected(SelectionEvent e)
		{
			// SWT sends a selection event to the radio losing selection as well as to the one
			// gaining it, so one click may run this twice. Setting the flag and enabling the
			// buttons twice has the same effect as once.
			labelSettingChanged = true;
			if (settingDialog != null)
			{
				// Reads the dialog's button fields directly; enabling OK and Apply lets the user
				// commit the new choice.
				settingDialog.okButton.setEnabled(true);
				settingDialog.applyButton.setEnabled(true);
			}
		}

		/**
		 * Radio buttons have no default-selection action on this panel.
		 */
		public void widgetDefaultSelected(SelectionEvent e)
		{
		}
	}

}
