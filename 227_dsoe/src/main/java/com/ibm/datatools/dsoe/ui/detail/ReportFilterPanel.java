/*
 * Builds the filter-criteria section of a report panel: an object-type combo, a node-value label,
 * a search composite, and Filter and Reset buttons. Callers attach behaviour through the two
 * add-listener methods and read the chosen type with getNodeType. createSectionClient must run
 * before setObjectTypes, which feeds the combo viewer created there. getNodeType relies on
 * objectTypes being the same array the viewer shows.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.sa.zos.ObjectType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

class ReportFilterPanel extends ReportPanel {
	private Combo cbType;
	private ComboViewer cbTypeViewer;
	private Button filterButton;
	private Button resetButton;

	private Object[] objectTypes;

	/** 
	 * @param sectionClient
	 */
	@Override
	protected void createSectionClient (Composite sectionClient){

		Label lbTypeName = toolkit.createLabel (sectionClient, OSCUIMessages.SADETAILTAB_NODE_TYPE, SWT.NONE);
		GridData gd = new GridData ();
		gd.horizontalSpan = 4;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		lbTypeName.setLayoutData (gd);

		cbType = new Combo(sectionClient, SWT.FLAT | SWT.BORDER | SWT.READ_ONLY);

		cbTypeViewer = new ComboViewer(cbType);
		cbTypeViewer.setContentProvider(new ArrayContentProvider());
		// Maps each z/OS or LUW ObjectType constant to its message, so both platforms' ANY, TABLE
		// and so on read the same. Any other element throws RuntimeException, so objectTypes may
		// hold only these constants.
		cbTypeViewer.setLabelProvider(new LabelProvider(){
			@Override
			public String getText(Object element) {
				Object objectType = element;
				if(objectType.equals(com.ibm.datatools.dsoe.sa.zos.ObjectType.ANY))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_ANY;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.zos.ObjectType.TABLE))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_TABLE;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.zos.ObjectType.INDEX))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_INDEX;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.zos.ObjectType.COLUMN))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_COLUMN;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.zos.ObjectType.COLGROUP))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_COL_GROUP;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.zos.ObjectType.KEYTARGETGROUP))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_KEY_TARGET_GROUP;
				
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.luw.ObjectType.ANY))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_ANY;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.luw.ObjectType.TABLE))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_TABLE;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.luw.ObjectType.INDEX))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_INDEX;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.luw.ObjectType.COLUMN))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_COLUMN;
				else if(objectType.equals(com.ibm.datatools.dsoe.sa.luw.ObjectType.COLGROUP))
					return OSCUIMessages.SADETAILTAB_NODE_TYPE_COL_GROUP;
				
				throw new RuntimeException();
			}
		});

		// The combo is created directly rather than through the toolkit, so it is tagged with the
		// data key FormToolkit reads when painting borders.
		cbType.setData ("FormWidgetFactory.drawBorder", "textBorder");

		// The drop-down shows up to 15 entries before it scrolls.
		cbType.setVisibleItemCount(15);
		gd = new GridData ();
		gd.horizontalSpan = 3;
		gd.horizontalAlignment = SWT.FILL;	
		cbType.setLayoutData (gd);

		Label spacerLabel = new Label(sectionClient, SWT.FLAT | SWT.SHADOW_OUT);
		gd = new GridData ();
		gd.horizontalSpan = 2;
		spacerLabel.setLayoutData (gd);

		Label lbNodeValue = toolkit.createLabel(sectionClient, OSCUIMessages.SADETAILTAB_NODE_VALUE, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 4;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		lbNodeValue.setLayoutData (gd);

		//create search filter composite in the section client
		createSearchComposite (sectionClient);


		//control buttons
		filterButton = toolkit.createButton (sectionClient, OSCUIMessages.SADETAILTAB_FILTER_BUTTON, SWT.NONE);
		resetButton = toolkit.createButton (sectionClient, OSCUIMessages.SADETAILTAB_RESET, SWT.NONE);

	}

	public Object getNodeType ()
	{
		// ArrayContentProvider lists elements in array order, so the combo index is also an index
		// into objectTypes. With no selection, the index -1 throws ArrayIndexOutOfBoundsException.
		return objectTypes[cbType.getSelectionIndex ()];
	}

	/**
	 * Both add-listener methods need createSectionClient to have run; before that, the buttons are
	 * null.
	 */
	public void addResetButtonListener (SelectionAdapter listener)
	{
		resetButton.addSelectionListener (listener);
	}

	public void addFilterButtonListener (SelectionAdapter listener)
	{
		filterButton.addSelectionListener (listener);
	}

	@Override
	protected String getFormText() {
		return OSCUIMessages.SADETAILTAB_FILTER_REPORT;
	}


	@Override
	protected String getSectionText() {
		return OSCUIMessages.SADETAILTAB_FILTER_CRITERIA;
	}

	public void setObjectTypes (Object[] objectTypes){
		// A null argument falls back to six z/OS types, starting with ANY.
		if (objectTypes == null)
		{
			Object[] defaultTypes = {
				com.ibm.datatools.dsoe.sa.zos.ObjectType.ANY,
				com.ibm.datatools.dsoe.sa.zos.ObjectType.TABLE,
				com.ibm.datatools.dsoe.sa.zos.ObjectType.INDEX,
				com.ibm.datatools.dsoe.sa.zos.ObjectType.COLUMN,
				com.ibm.datatools.dsoe.sa.zos.ObjectType.COLGROUP,
				com.ibm.datatools.dsoe.sa.zos.ObjectType.KEYTARGETGROUP
			};
			this.objectTypes = defaultTypes;
		}
		else
		{
			this.objectTypes = objectTypes;
		}
		cbTypeViewer.setInput(this.objectTypes);
		// An existing selection index is kept; otherwise the first entry is selected, which for
		// the defaults is ANY.
		if (cbType.getSelectionIndex () == -1)
			cbType.select(0);
	}

}
