/*
 * Dialog that asks the user to choose an export file format: plain text, XML, HTML or
 * comma-separated values. Four radio buttons sit in one group, with text preselected. OK turns the
 * radio state into one of the format constants, clears isCancelled and closes the dialog. Cancel
 * sets isCancelled and closes it. After the dialog closes, the caller reads isCancelled() and then
 * getSelectedFormat(). The constructor also sets the JFace default window image.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class FileTypeSelectionDialog extends APGBaseDialog {
	
	APGProperties properties = null;
	
	Button txtFormatCheckBox;
	
	Button xmlFormatCheckBox;	
	
	Button htmlFormatCheckBox;
	
	Button commaFormatCheckBox;	

	Button okButton;
	
	Button cancelButton;	
	
	/**
	 * Starts as true, so closing the window without pressing OK counts as cancelled.
	 */
	boolean isCancelled = true;
	
	public final static int TEXT_FORMAT = 1;
	
	public final static int XML_FORMAT = 2;
	
	public final static int HTML_FORMAT = 3;
	
	public final static int COMMA_SEPARATED_VARIABLE_FORMAT = 4;
	
	/**
	 * Stays TEXT_FORMAT unless OK is pressed. Its value matches the radio button selected on open.
	 */
	int selectedFormat = TEXT_FORMAT;

	/**
	 * Constructor
	 * @param properties
	 */
	public FileTypeSelectionDialog(APGProperties properties) {
		super(properties.getSTStrings().getString(
				"SELECT_FILE_TYPE_DIALOG_TITLE"));
		this.properties = properties;
		// Window.setDefaultImage is static, so it applies to every JFace window created after this
		// call, not only this dialog.
		Window.setDefaultImage(ImageManager
				.createImage("palette_right.gif"));		
	}	

	/**
	 * Add the buttons to the button bar.
	 * 
	 * @param parent
	 *            Composite
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		okButton = createButton(parent, 10002, properties
				.getSTStrings().getString("OK"), true);
		okButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				isCancelled = false;
				// The radios are checked in the order text, XML, HTML. If none of these three is
				// selected, the result is comma-separated values.
				if ( txtFormatCheckBox.getSelection() )
					selectedFormat = TEXT_FORMAT;
				else if (xmlFormatCheckBox.getSelection())
					selectedFormat = XML_FORMAT;
				else if (htmlFormatCheckBox.getSelection())
					selectedFormat = HTML_FORMAT;
				else				
					selectedFormat = COMMA_SEPARATED_VARIABLE_FORMAT;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});
		// Cancel reuses id 10002 but is not the default button. Its actions come only
		// from this listener, not from the button id.
		cancelButton = createButton(parent, 10002, properties
				.getSTStrings().getString("CANCEL"), false);
		cancelButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				isCancelled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});		
	}
	
	private void createUIArea(Composite parent) {
		// All four radio buttons share this Group, so SWT lets only one of them be selected at a
		// time.
		Group composite = new Group(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = false;
		composite.setLayout(layout);
		composite.setText(properties
				.getSTStrings().getString("SELECT_FILE_TYPE_DIALOG_DESCRIPTION"));
		
		txtFormatCheckBox = new Button(composite, SWT.RADIO);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		// Only the first button gets a width hint. Because the layout has a single column filled
		// horizontally, that hint sets the width for all four rows.
		gd.widthHint = 340;
		txtFormatCheckBox.setLayoutData(gd);
		txtFormatCheckBox.setText(properties.getSTStrings()
				.getString(
						"SELECT_FILE_TYPE_DIALOG_TEXT_FORMAT"));
		
		xmlFormatCheckBox = new Button(composite, SWT.RADIO);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		xmlFormatCheckBox.setLayoutData(gd);
		xmlFormatCheckBox.setText(properties.getSTStrings()
				.getString(
						"SELECT_FILE_TYPE_DIALOG_XML_FORMAT"));
		
		htmlFormatCheckBox = new Button(composite, SWT.RADIO);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		htmlFormatCheckBox.setLayoutData(gd);
		htmlFormatCheckBox.setText(properties.getSTStrings()
				.getString(
						"SELECT_FILE_TYPE_DIALOG_HTML_FORMAT"));
		
		commaFormatCheckBox = new Button(composite, SWT.RADIO);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		commaFormatCheckBox.setLayoutData(gd);
		commaFormatCheckBox.setText(properties.getSTStrings()
				.getString(
						"SELECT_FILE_TYPE_DIALOG_COMMA_SEPARATED_VARIABLE_FORMAT"));
		
		// Preselects text so that the radio state agrees with the default selectedFormat.
		txtFormatCheckBox.setSelection(true);
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite mainPanel = (Composite) super.createDialogArea(parent);
		// A FillLayout with 10-pixel margins makes the format group fill the dialog area.
		FillLayout layout = new FillLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		mainPanel.setLayout(layout);
		this.createUIArea(mainPanel);
		
		return mainPanel;
	}	

	public boolean isCancelled() {
		return isCancelled;
	}

	public int getSelectedFormat() {
		return selectedFormat;
	}	
}
