/*
 * Shows a DS/DD radio pair that chooses how an index's alternate file is named. Both buttons are
 * usable for table DBMS type 6, only DD for type 7, and both are hidden for types 0, 1, 3, 4 and
 * 5. update loads the file name type from the model into fileNameType and sets the buttons to
 * match it. A button click sets fileNameType and calls updateFileNameType, which adjusts the
 * length limit and enablement of the sibling name field and writes the type to the model only when
 * it has changed. IndexAlternateType also enables and selects these buttons through the getters.
 */
package com.ibm.datatools.db2.cac.ui.properties;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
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

public class IndexDataSetType extends AbstractClassicGUIElement {
	private CACTable cacTable = null;

	private CACIndex cacIndex = null;

	/**
	 * Holds the last file name type loaded by update or chosen by a click; it is null until one of
	 * them runs, and updateFileNameType dereferences it.
	 */
	private IndexFileNameType fileNameType = null;
	
	private Button ddButton;

	private Button dsButton;
	
	private GeneralIndexDetails indexDetails = null;


	/**
	 * 
	 * @param composite
	 * @param widgetFactory
	 * @param attachedControl
	 * @param indexDetails
	 */
	public IndexDataSetType(
			Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl,
			GeneralIndexDetails indexDetails) {
		super();
		this.indexDetails = indexDetails;

		dsButton = widgetFactory.createButton(composite, "DS", SWT.RADIO);

		// anchor the position of the control
		FormData fData = new FormData();
		fData.left = new FormAttachment(0, 110);
		fData.top = new FormAttachment(attachedControl, 0);
		dsButton.setLayoutData(fData);

		// set default behavior when the state changes
		dsButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				// The field is set before updateFileNameType runs, because that method reads the
				// field rather than the button state.
				fileNameType = IndexFileNameType.DS_LITERAL;
				updateFileNameType();
			}
		});

		ddButton = widgetFactory.createButton(composite, "DD", SWT.RADIO);

		// anchor the position of the control
		fData = new FormData();
		// DD sits 5 pixels to the right of DS, on the same row below attachedControl.
		fData.left = new FormAttachment(dsButton, 5);
		fData.top = new FormAttachment(attachedControl, 0);
		ddButton.setLayoutData(fData);

		// set default behavior when the state changes
		ddButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				fileNameType = IndexFileNameType.DD_LITERAL;
				updateFileNameType();
			}
		});
	}

	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		cacIndex = (CACIndex) sqlObject;
		cacTable = (CACTable) cacIndex.getTable();

		switch (cacTable.getDbmsType().getValue()) {
		// Types not listed here, such as 2, leave both buttons as they were.
		case 0:
		case 1:
		case 3:
		case 4:
		case 5:
		{
			ddButton.setVisible(false);
			dsButton.setVisible(false);
			break;

		}
		case 6:
		{
			ddButton.setVisible(true);
			dsButton.setVisible(true);
			fileNameType = cacIndex.getFileNameType();

			// For type 6, a DS or DD type enables both buttons and selects the matching one; NONE
			// disables and clears both.
			if (fileNameType.getValue() == IndexFileNameType.DS){
				dsButton.setEnabled(true);
				ddButton.setEnabled(true);
				dsButton.setSelection(true); 
				ddButton.setSelection(false);
				
			}

			else if (fileNameType.getValue() == IndexFileNameType.DD){
				dsButton.setEnabled(true); 
				ddButton.setEnabled(true);
				ddButton.setSelection(true);
				dsButton.setSelection(false);
			}
			else if (fileNameType.getValue() == IndexFileNameType.NONE){
				ddButton.setSelection(false);
				dsButton.setSelection(false);
				dsButton.setEnabled(false);
				ddButton.setEnabled(false);
			}
			break;

		}
		case 7:

			// only DD names are allowed here
			ddButton.setVisible(true);
			dsButton.setVisible(true);
			fileNameType = cacIndex.getFileNameType();


			// Type 7 keeps DS disabled in every case; DD is enabled and selected only when the
			// stored type is already DD, and any other type disables both buttons.
			if (fileNameType.getValue() == IndexFileNameType.DD){
				dsButton.setEnabled(false);
				ddButton.setEnabled(true);
				ddButton.setSelection(true);
				dsButton.setSelection(false);
			}
			else{
				ddButton.setSelection(false);
				dsButton.setSelection(false);
				dsButton.setEnabled(false);
				ddButton.setEnabled(false);	
			}

			break;
		}
		// This is checked after the switch so that read-only overrides the enabling above.
		if (readOnly) {
			ddButton.setEnabled(false);
			dsButton.setEnabled(false);
		}

	}

	protected IndexFileNameType getNameType() {
		return fileNameType;
	}

	/**
	 * 
	 */
	protected void updateFileNameType() {
		// DD names are capped at 8 characters: longer text is cut, for example ABCDEFGHIJ to
		// ABCDEFGH, and the shortened name is stored through onLeaveText before the limit is set.
		if (fileNameType.getValue() == IndexFileNameType.DD) {
			if (indexDetails.getIndexParamName().getNameText().getText().length()> 8){
				indexDetails.getIndexParamName().getNameText().setText(indexDetails.getIndexParamName().getNameText().getText().substring(0,8));
				indexDetails.getIndexParamName().onLeaveText(null);
			}
			indexDetails.getIndexParamName().getNameText().setTextLimit(8);
			indexDetails.getIndexParamName().getNameText().setEnabled(true);
			indexDetails.getIndexParamName().getNameLabel().setEnabled(true);
		}else if(fileNameType.getValue() == IndexFileNameType.DS) {

			// DS names get a 44-character limit.
			indexDetails.getIndexParamName().getNameText().setTextLimit(44);
			indexDetails.getIndexParamName().getNameText().setEnabled(true);
			indexDetails.getIndexParamName().getNameLabel().setEnabled(true);
		}else if(fileNameType.getValue() == IndexFileNameType.NONE) {
			// NONE disables the name field and stores an empty file name.
			indexDetails.getIndexParamName().getNameText().setEnabled(false);
			indexDetails.getIndexParamName().getNameLabel().setEnabled(false);
			indexDetails.getIndexParamName().getNameText().setText("");
			indexDetails.getIndexParamName().onLeaveText(null);
		}

		// Comparing with the model's current type means no set command is issued when the type has
		// not changed.
		if (fileNameType.getValue()!= cacIndex.getFileNameType().getValue()){
			EStructuralFeature feature = CACModelPackage.eINSTANCE
					.getCACIndex_FileNameType();
			ICommand command = CommandFactory.INSTANCE
					.createSetCommand(Messages.IndexDataSetType_0, 
							cacIndex, feature, fileNameType);
			DataToolsPlugin.getDefault().getCommandManager().execute(command);
		}
	}



	/**
	 * IndexParamName anchors itself 4 pixels below this DS button.
	 */
	public Control getAttachedControl() {
		return dsButton;
	}
	public Button getDdButton(){
		return ddButton;
	}
	
	public Button getDsButton(){
		return dsButton;
	}

}
