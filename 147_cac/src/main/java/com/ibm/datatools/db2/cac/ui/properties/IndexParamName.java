/*
 * Shows the label and text field for an index's alternate file name and keeps the field in step
 * with the model. dialogChanged normalises the text as it is typed. onLeaveText writes it to the
 * model on focus loss or default selection, and sibling elements also call it directly after
 * changing the text. update chooses the label text, length limit and enablement from the table's
 * DBMS type and the index's file name type, and for type 7 it may correct the model itself. update
 * must run before onLeaveText, which uses the cached index.
 */
package com.ibm.datatools.db2.cac.ui.properties;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.GeneralDetails;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.IndexFileNameType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IndexParamName extends AbstractClassicGUIElement {

	private CLabel fileNameLabel = null;

	private Text fileNameText = null;

	private CACTable cacTable = null;

	private CACIndex cacIndex = null;

	private Listener fileNameListener = null;
	
	private GeneralIndexDetails indexDetails = null;
	
	GeneralDetails ddd = null;

	/**
	 * 
	 * @param composite
	 * @param widgetFactory
	 * @param attachedControl
	 * @param indexDetails
	 */
	public IndexParamName(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl,
			GeneralIndexDetails indexDetails
			) {
		super();
		this.indexDetails = indexDetails;
		fileNameText = widgetFactory.createText(composite, "");

		// anchor the position of the control
		FormData fData = new FormData();
		fData.left = new FormAttachment(0, 110);
		fData.right = new FormAttachment(100, 0);
		fData.top = new FormAttachment(attachedControl, 4,
				SWT.BOTTOM);
		fileNameText.setLayoutData(fData);

		fileNameText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				// This runs on every change, including setText calls made in code, so text set by
				// code is normalised too.
				dialogChanged(fileNameText);
			}

		});

		fileNameLabel = widgetFactory.createCLabel(composite, "");

		// anchor the position of the control
		fData = new FormData();
		fData.left = new FormAttachment(0, 0);
		fData.right = new FormAttachment(fileNameText, -5);
		fData.top = new FormAttachment(fileNameText, 0, SWT.CENTER);
		fileNameLabel.setLayoutData(fData);

		fileNameListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};

		// One listener serves both focus loss and default selection, so both paths commit the text
		// the same way.
		fileNameText.addListener(SWT.FocusOut, fileNameListener);

		fileNameText.addListener(SWT.DefaultSelection, fileNameListener);
	}

	/**
	 * The event is never read, so callers pass null. A command is issued when the model has no
	 * name or its name differs from the untrimmed text, and the trimmed text is what gets stored;
	 * for example, a model name ABC with text ABC issues nothing.
	 */
	public void onLeaveText(Event event) {
		if (cacIndex.getFileName() == null
				|| (cacIndex.getFileName() != null && !cacIndex.getFileName()
						.equals(fileNameText.getText()))) {
			ICommand command = CommandFactory.INSTANCE
			.createSetCommand(Messages.IndexParamName_3,
					cacIndex,
					CACModelPackage.eINSTANCE.getCACIndex_FileName(),
					fileNameText.getText().trim());
			
			DataToolsPlugin.getDefault().getCommandManager().execute(
					command);
		}
	}

	@Override
	public void update(SQLObject sqlObject,boolean readOnly) {
		cacIndex = (CACIndex) sqlObject;
		cacTable = (CACTable) cacIndex.getTable();
		
		switch (cacTable.getDbmsType().getValue()) {
		// Types not listed, such as 2, change nothing inside the switch, but the read-only
		// handling after it still runs.
		case 0:
		case 1:
		case 3:
		case 4:
		case 5:
		{
			fileNameLabel.setVisible(false);
			fileNameText.setVisible(false);
			break;

		}
		case 6:
		{
			fileNameLabel.setText(Messages.IndexParamName_2);
			fileNameLabel.setVisible(true);
			fileNameText.setVisible(true);
			if (cacIndex.getFileName()!=null){
				fileNameText.setText(cacIndex.getFileName());
			}
			else
				fileNameText.setText("");

			// The limit follows the stored type: 8 characters for DD and 44 for DS; NONE disables
			// the field without changing its text or limit.
			if (cacIndex.getFileNameType().getValue() == IndexFileNameType.DD) {
				getNameText().setTextLimit(8);
				fileNameLabel.setEnabled(true);
				getNameText().setEnabled(true);
			}

			else if (cacIndex.getFileNameType().getValue() == IndexFileNameType.DS) {
				getNameText().setTextLimit(44);
				fileNameLabel.setEnabled(true);
				getNameText().setEnabled(true);
			}
			else if (cacIndex.getFileNameType().getValue() == IndexFileNameType.NONE) {
				fileNameLabel.setEnabled(false);
				getNameText().setEnabled(false);
			}
			break;
		}
		case 7:
		{
			fileNameLabel.setText(Messages.CICS_PROP_FILENAME);
			fileNameLabel.setVisible(true);
			fileNameText.setVisible(true);
			// Type 7 limits names to 8 characters whatever the stored type is.
			getNameText().setTextLimit(8);

			if (cacIndex.getFileNameType().getValue() == IndexFileNameType.NONE) {
				// With type NONE, a stored non-empty name is cleared through a model command; a
				// null or empty name needs no change.
				if (cacIndex.getFileName() == null || cacIndex.getFileName().length()<=0) {
				}
				else{
					ICommand command = CommandFactory.INSTANCE
					.createSetCommand(Messages.IndexParamName_3,
							cacIndex,
							CACModelPackage.eINSTANCE.getCACIndex_FileName(),
							"");
					DataToolsPlugin.getDefault().getCommandManager().execute(
							command);
				}
				fileNameLabel.setEnabled(false);
				getNameText().setEnabled(false);
				fileNameText.setText("");
			} else {
				{
					// only DD names are allowed here
					IndexFileNameType type = IndexFileNameType.DD_LITERAL;
					// Any type other than NONE is rewritten as DD in the model, so a DS type on a
					// type 7 table becomes DD.
					if (cacIndex.getFileNameType()==null || cacIndex.getFileNameType().getValue() != type
							.getValue()) {

						ICommand command = CommandFactory.INSTANCE
						.createSetCommand(Messages.IndexParamName_3,
								cacIndex,
								CACModelPackage.eINSTANCE.getCACIndex_FileNameType(),
								type);
						DataToolsPlugin.getDefault().getCommandManager()
								.execute(command);
					}
				}
				fileNameLabel.setEnabled(true);
				getNameText().setEnabled(true);
				if (cacIndex.getFileName()!=null){
					fileNameText.setText(cacIndex.getFileName());
				}

				else
					fileNameText.setText("");
			}
			break;
		}
		}
		// The label is enabled only when the view is editable and the field was enabled above; the
		// field keeps its enabled state and instead loses editability.
		fileNameLabel.setEnabled(!readOnly && getNameText().getEnabled());
		getNameText().setEditable(!readOnly);
		fileNameText.update();
	}

	public Control getAttachedControl() {
		return fileNameText;
	}

	protected Text getNameText() {
		return fileNameText;
	}

	protected CLabel getNameLabel() {
		return fileNameLabel;
	}

	// strips dashes and blanks and upper-cases the entered name
	private void dialogChanged(Text textArea) {
		String str = textArea.getText();
		StringBuffer strBuff = new StringBuffer();
		if (str.length() > 0) {
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) != '-' && str.charAt(i) != ' ') {
					strBuff.append(str.charAt(i));
				}
			}
		}
		else
			return;
		
		// The text is reset only when the cleaned form differs, which ends the recursion, since
		// setText fires modifyText again. For example, typing ab-c d yields ABCD, and the second
		// pass finds ABCD unchanged. The caret then moves to the end of the new text.
		if (!(str.equals(strBuff.toString().toUpperCase()))) {
			textArea.setText(strBuff.toString().trim().toUpperCase());
			textArea.setSelection(strBuff.toString().length());
		}
	}

}
