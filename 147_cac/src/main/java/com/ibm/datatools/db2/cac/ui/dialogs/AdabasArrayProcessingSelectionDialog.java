/*
 * Lets the user choose how one repeating Adabas field is mapped. The choices are to restore its
 * default, to map it as an array (offered only when array processing is allowed), or to expand it
 * into a given number of occurrences. The constructor records the field's original occurs count as
 * the upper bound and its currently mapped count. createDialogArea builds the radio group and
 * count box, and createButtonsForButtonBar then preselects the radio that matches the field's
 * current mapping. On OK the field handler's validation must pass before setResult encodes the
 * choice, so getResult yields a negative constant or a positive occurrence count.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.db2.cac.adabas.ClassicAdabasField;
import com.ibm.datatools.db2.cac.adabas.ClassicAdabasFile;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AdabasArrayProcessingSelectionDialog extends ExtendedDialog {

	/**
	 * Choices are encoded as negative sentinels so they never collide with an accepted occurrence
	 * count, which validation keeps within 1..maxOccurs; NOT_SET remains in result when the dialog
	 * is cancelled, because only okPressed calls setResult.
	 */
	public static int AS_ARRAY = -1;
	public static int RESTORE_DEFAULT = -2;
	public static int NOT_SET = -3;
	
	private int result = NOT_SET;

	/**
	 * Upper bound for the count box, taken from the field's original occurs value.
	 */
	private int maxOccurs;
	/**
	 * Filled as a side effect of isInteger, which the validation rule calls; setResult reads
	 * whatever value was last parsed there.
	 */
	private int numOccursInt;
	/**
	 * Mapped count at open time, shown in the count box when the field is already mapped with a
	 * fixed count.
	 */
	private Integer setOccurs = null;
	private Text numOccursText = null;
	private Label msgLabel = null;
	private String message = null;
	protected String sNullValue;
	protected String sNullColumn;
	private boolean allowArrayProcessing;
	private boolean bNullAll;
	private ClassicAdabasField selAdabasField = null;
	private Button createArrayButton = null;
	private Button mapAllButton = null;
	private Button defaultButton = null;
	private Label occursLabel;

	public AdabasArrayProcessingSelectionDialog(Shell parentShell, ClassicAdabasFile adabasFile,
			                                    ClassicAdabasField adabasField, 
			                                    boolean allowArrayProcessing, 
			                                    String msg) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		message = msg;
		selAdabasField = adabasField;
		this.allowArrayProcessing = allowArrayProcessing;
		maxOccurs = adabasField.getOrigOccurs();
		setOccurs = new Integer(adabasField.getMapNumOccurs());
	}

	protected Control createDialogArea(Composite parent) {

		// set the title bar text
		getShell().setText(NLS.bind(Messages.AdabasArrayProcessingSelectionDialog_0, new Object[] {selAdabasField.getName()}));

		// create a composite with standard margins and spacing
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gl = new GridLayout();
		gl.marginHeight = convertVerticalDLUsToPixels(7);
		gl.marginWidth = convertHorizontalDLUsToPixels(7);
		gl.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gl.verticalSpacing = convertHorizontalDLUsToPixels(9);
		gl.numColumns = 2;
		composite.setLayout(gl);

		msgLabel = new Label(composite, SWT.WRAP);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL
				| GridData.GRAB_HORIZONTAL
				| GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		// Spanning both grid columns with a 300-DLU width hint lets the SWT.WRAP label wrap long
		// messages instead of widening the dialog.
		gd.horizontalSpan = 2;
		gd.widthHint = convertHorizontalDLUsToPixels(300);
		msgLabel.setLayoutData(gd);
		if (message != null) {
			msgLabel.setText(message);
		}
		msgLabel.setFont(composite.getFont());

		Group group = new Group(composite, SWT.NONE);
		gl = new GridLayout(2, false);
		gl.marginRight += 16;
		group.setLayout(gl);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gd.widthHint = convertHorizontalDLUsToPixels(300);
		group.setLayoutData(gd);
		group.setFont(composite.getFont());
		group.setText(Messages.AdabasArrayProcessingSelectionDialog_2);

		defaultButton = new Button(group, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		defaultButton.setLayoutData(gd);
		defaultButton.setText(Messages.OCCURSDIALOG_DEFAULT);
		defaultButton.setToolTipText(Messages.OCCURSDIALOG_TT_DEFAULT);
		defaultButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});

		// The array radio is created only when allowed, so createArrayButton stays null otherwise
		// and every later use must be guarded by allowArrayProcessing.
		if (allowArrayProcessing) {
			createArrayButton = new Button(group, SWT.RADIO | SWT.LEFT);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			createArrayButton.setLayoutData(gd);
			createArrayButton.setText(Messages.OCCURSDIALOG_CREATE_ARRAY);
			createArrayButton.setToolTipText(Messages.OCCURSDIALOG_TT_CREATE_ARRAY);
			createArrayButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					dialogChanged();
				}
			});
		}

		mapAllButton = new Button(group, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		mapAllButton.setLayoutData(gd);
		mapAllButton.setText(Messages.OCCURSDIALOG_EXPAND_OCCURS);
		mapAllButton.setToolTipText(Messages.OCCURSDIALOG_TT_EXPAND_OCCURS);
		mapAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});

		occursLabel = new Label(group, SWT.NONE);
		occursLabel.setText(Messages.OCCURSDIALOG_EXPAND_NUM);
		occursLabel.setToolTipText(Messages.OCCURSDIALOG_TT_EXPAND_NUM);
		occursLabel.setFont(composite.getFont());

		numOccursText = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		numOccursText.setLayoutData(gd);
		// The decorator ties the count box to NumberOfOccurrencesValidationRule, whose message
		// names maxOccurs, so the validateInput call in okPressed checks it.
		FieldHandler.createDecorator(getFieldHandler(), 
				                     NLS.bind(Messages.AdabasArrayProcessingSelectionDialog_1, new Object[] {Integer.toString(maxOccurs)}),
				                     numOccursText,
				                     new NumberOfOccurrencesValidationRule());
		// Typing only re-syncs enablement; the count is checked for validity when OK is pressed.
		numOccursText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		return composite;
	}

	private boolean isValidNumbers ( char s ) {
    	if ( ( s == '0' ) || ( s == '1' ) || ( s == '2' ) || ( s == '3' ) || ( s == '4' ) || ( s == '5' ) || ( s == '6' )
    			|| ( s == '7' ) || ( s == '8' ) || ( s == '9' ) || ( s == 'A' ) || ( s == 'B' ) || ( s == 'C' ) || ( s == 'D' )
    			|| ( s == 'E' ) || ( s == 'F' ) ) {
    		return true;
    	}
    	else {
    		return false;
    	}    	
    }
	
	/**
	 * The count box and its label are enabled only while the expand radio is selected; all three
	 * radios and the text listener route here.
	 */
	private void dialogChanged() {
		boolean enable = mapAllButton.getSelection();
		numOccursText.setEnabled(enable);
		occursLabel.setEnabled(enable);
	}

	private boolean isInteger(String offset) {
		try {
			// Stores the parsed value even though callers only get a yes/no answer: "12" sets
			// numOccursInt to 12 and returns true, while "1a" leaves it unchanged and returns
			// false.
			numOccursInt = Integer.parseInt(offset);
			return true;
		} catch (NumberFormatException e) {
		}
		return false;
	}

	protected void okPressed() {
		// Returning on failed validation keeps the dialog open with the decorator's message
		// showing.
		if (!getFieldHandler().validateInput()) {
			return;
		}

		setResult();
		super.okPressed();
	}
	
	private void setResult() {
		// The allowArrayProcessing check short-circuits before createArrayButton is touched, since
		// that button is null when arrays are not offered. If neither the array nor the default
		// radio is chosen, the expand radio is selected and the count parsed during validation
		// becomes the result, for example 4.
		if (allowArrayProcessing && createArrayButton.getSelection()) {
			result = AS_ARRAY;
		}
		else {
			if (defaultButton.getSelection()) {
				result = RESTORE_DEFAULT;
			}
			else {
				result = numOccursInt;
			}
		}
	}
	
	public int getResult() {
		return result;
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);

		// Preselection happens here because JFace builds the button bar after createDialogArea, so
		// every radio already exists. A saved array mapping is honoured only when array processing
		// is allowed, which guarantees createArrayButton is non-null. Any other saved mapping
		// shows its fixed count. An unmapped field, or an array mapping that is no longer allowed,
		// falls back to default.
		if (selAdabasField.isMapSpecified() && (allowArrayProcessing || !selAdabasField.isMapAsArray())) {
			if (selAdabasField.isMapAsArray()) {
				createArrayButton.setSelection(true);
			}
			else {
				mapAllButton.setSelection(true);
				numOccursText.setText(setOccurs.toString());
			}
		}
		else {
			defaultButton.setSelection(true);
		}
		// Programmatic setSelection sends no selection event, so enablement is synced explicitly.
		dialogChanged();
	}

	public boolean isNullAll() {
		return bNullAll;
	}  
	
	public String getNullValue() {
		return sNullValue;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#initializeBounds()
	 */
	protected void initializeBounds() {
		super.initializeBounds();
		// Attaches the same "pemu_proc" help id that getHelpId returns to the shell's child
		// controls.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "pemu_proc");
	}

	public String getHelpId() {
		return "pemu_proc";
	}

	/**
	 * Validates the count box whatever text it is handed, because it reads numOccursText itself.
	 * With maxOccurs 5, "3" returns null (valid), while "", "0", "6" or "x" return the range
	 * message.
	 */
	class NumberOfOccurrencesValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			String num = numOccursText.getText().trim();
			if (!(num.trim().isEmpty())) {
				if (isInteger(num) && numOccursInt > 0 && numOccursInt <= maxOccurs) {
					return null;
				}
			}
			return new ValidationMessage(NLS.bind(Messages.AdabasArrayProcessingSelectionDialog_1, new Object[] {Integer.toString(maxOccurs)}));
		}
	}
}
