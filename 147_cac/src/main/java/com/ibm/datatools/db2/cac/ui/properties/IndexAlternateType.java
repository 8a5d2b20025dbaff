/*
 * Shows a checkbox that turns an index's alternate file name on or off for table DBMS types 6 and
 * 7, and hides it for types 0, 1, 3, 4 and 5. update reads the index and its table and sets the
 * check from the index's file name type. Ticking or unticking runs updateFileNameType, which
 * drives the sibling DS/DD buttons and name field through GeneralIndexDetails and writes the file
 * name type through model set commands. update must run before any click, because the handler uses
 * the cached index and table.
 */
package com.ibm.datatools.db2.cac.ui.properties;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.IndexFileNameType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IndexAlternateType extends AbstractClassicGUIElement {
	private CACTable cacTable = null;
	private CACIndex cacIndex = null;
	private GeneralIndexDetails indexDetails = null;
	private Button alternateButton;

	/**
	 * 
	 * @param composite
	 * @param widgetFactory
	 * @param attachedControl
	 * @param indexDetails
	 */
	public IndexAlternateType(
			Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl,
			GeneralIndexDetails indexDetails) {
		super();
		this.indexDetails = indexDetails;

		// Create the widget
		alternateButton = widgetFactory.createButton(composite,
				Messages.IndexDatasetSelectionPage_7, SWT.CHECK);

		// anchor the position of the control
		FormData fData = new FormData();
		// The button is indented 110 pixels from the composite's left edge and placed directly
		// below attachedControl.
		fData.left = new FormAttachment(0, 110);
		fData.top = new FormAttachment(attachedControl, 0);
		alternateButton.setLayoutData(fData);


		// set default behavior when the state changes
		alternateButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				updateFileNameType();
			}
		});
	}

	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		// These casts assume the selected object is a CACIndex whose table is a CACTable; anything
		// else throws ClassCastException.
		cacIndex = (CACIndex) sqlObject;
		cacTable = (CACTable) cacIndex.getTable();

		// the alternate index option only applies to the VSAM table types (6 and 7)
		switch (cacTable.getDbmsType().getValue()) {
		// A DBMS type matched by no case, such as 2, leaves the button's visibility, enablement
		// and check as they were.
		case 0:
		case 1:
		case 3:
		case 4:
		case 5:
		{
			alternateButton.setVisible(false);
			break;
		}
		case 6:
		case 7:
			alternateButton.setEnabled(true);
			alternateButton.setVisible(true);
			IndexFileNameType indexFileNameType = cacIndex.getFileNameType();

			// Only NONE leaves the box unchecked; any other file name type, such as DS or DD,
			// counts as an alternate name.
			if (indexFileNameType.getValue() == IndexFileNameType.NONE){
				alternateButton.setSelection(false);
			}
			else{
				alternateButton.setSelection(true);
			}
			break;
		}

		// This runs after the switch so that read-only overrides the enabling done for types 6 and
		// 7.
		if (readOnly)
			alternateButton.setEnabled(false);

	}

	/**
	 * 
	 */
	protected void updateFileNameType() {
		// When checked, the name field and both radio buttons are enabled and the name is cleared,
		// and the empty name is stored through onLeaveText.
		if (alternateButton.getSelection()) {
			indexDetails.getIndexParamName().getNameText().setEnabled(true);
			indexDetails.getIndexParamName().getNameLabel().setEnabled(true);
			indexDetails.getIndexParamName().getNameText().setEditable(true);
			indexDetails.getIndexDataSetType().getDsButton().setEnabled(true);
			indexDetails.getIndexDataSetType().getDdButton().setEnabled(true);
			indexDetails.getIndexParamName().getNameText().setText("");
			indexDetails.getIndexParamName().onLeaveText(null);

			// CICS VSAM tables take only DD names, so DS is disabled again, and DD is selected and
			// stored as the file name type if it was not already selected.
			if (cacTable instanceof CACCICSVSAMTable) {
				indexDetails.getIndexDataSetType().getDsButton().setEnabled(false);
				if (!indexDetails.getIndexDataSetType().getDdButton().getSelection()) {
					indexDetails.getIndexDataSetType().getDdButton().setSelection(true);
					
					EStructuralFeature feature = CACModelPackage.eINSTANCE
					.getCACIndex_FileNameType();
					ICommand command = CommandFactory.INSTANCE
					.createSetCommand(
							Messages.IndexAlternateType_0,
							cacIndex,
							feature,
							IndexFileNameType.DD_LITERAL);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							command);
				}
			}

		} else {	
			// When unchecked, NONE is stored as the file name type first, and then the DS/DD
			// buttons and the name field are disabled and cleared.
			EStructuralFeature feature = CACModelPackage.eINSTANCE
					.getCACIndex_FileNameType();
			ICommand command = CommandFactory.INSTANCE
					.createSetCommand(
							Messages.IndexAlternateType_0,
							cacIndex,
							feature,
							IndexFileNameType.NONE_LITERAL);
			DataToolsPlugin.getDefault().getCommandManager().execute(
					command);
			indexDetails.getIndexDataSetType().getDsButton().setEnabled(false);
			indexDetails.getIndexDataSetType().getDdButton().setEnabled(false);
			indexDetails.getIndexParamName().getNameLabel().setEnabled(false);
			indexDetails.getIndexParamName().getNameText().setEnabled(false);
			indexDetails.getIndexDataSetType().getDsButton().setSelection(false);
			indexDetails.getIndexDataSetType().getDdButton().setSelection(false);
			if (indexDetails.getIndexParamName().getNameText().getText().length()>0)
				indexDetails.getIndexParamName().getNameText().setText("");
		}
	}

	/**
	 * The DS/DD element anchors itself below this checkbox.
	 */
	public Control getAttachedControl() {
		return alternateButton;
	}

}
