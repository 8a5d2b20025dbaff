/*
 * Shows a modal dialog where the user picks how a copybook element's repeating group is mapped:
 * default processing, as an array (offered only when array processing is allowed), or expanded to
 * a chosen number of occurrences. createDialogArea builds the radio buttons and the count field,
 * and JFace then calls createButtonsForButtonBar, which preselects a radio from the element's
 * stored mapping. Every radio or text change calls dialogChanged, which enables the count field
 * only while the expand radio is selected. On OK, the field handler's validation must pass before
 * setResult turns the selection into one int that callers read through getResult.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.pl1.parser.PLIClassicElement;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.jface.dialogs.IDialogConstants;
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

public class OccursProcessingSelectionDialog extends ExtendedDialog {

	/**
	 * Sentinel results are negative, so they cannot clash with an accepted occurrence count, which
	 * the validation rule keeps between 1 and maxOccurs.
	 */
	public static int AS_ARRAY = -1;
    public static int RESTORE_DEFAULT = -2;
    public static int NOT_SET = -3;

    /**
     * Stays NOT_SET unless OK is pressed with valid input, for example when the dialog is
     * cancelled.
     */
    private int result = NOT_SET;
    private int maxOccurs;
    private Integer setOccurs;
    private Label msgLabel;
    private String message = null;
    private boolean allowArrayProcessing;
    private CopybookElement selectedElement = null;
    private Button createArrayButton;
    private Button mapAllButton;
    private Text numOccursText;
    /**
     * Written as a side effect of isInteger; setResult reads whatever the last parse stored.
     */
    private int numOccursInt;
    private Button defaultButton;
    private Label occursLabel;

    public OccursProcessingSelectionDialog(Shell parentShell, CopybookElement element,
    		                               boolean allowArrayProcessing, String msg) {
        super(parentShell);
        this.setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
        this.message = msg;
        this.selectedElement = element;
        this.allowArrayProcessing = allowArrayProcessing;
        this.maxOccurs = element.getMaxOccurs();
        // Holds the element's current mapped count, which is shown in the count field when an
        // existing expanded mapping is reopened.
        this.setOccurs = new Integer(element.getMapNumOccurs());
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        this.getShell().setText(NLS.bind(Messages.OccursProcessingSelectionDialog_1, selectedElement.getName()));

        Composite composite = new Composite(parent, SWT.NONE);

        GridLayout gl = new GridLayout();
        gl.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
        gl.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
        gl.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
        gl.verticalSpacing = convertHorizontalDLUsToPixels(9);
        gl.numColumns = 2;
        composite.setLayout(gl);

        msgLabel = new Label(composite, SWT.WRAP);
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.VERTICAL_ALIGN_BEGINNING|GridData.GRAB_HORIZONTAL);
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
        group.setText(Messages.OccursProcessingSelectionDialog_0);
        defaultButton = new Button(group, SWT.RADIO | SWT.LEFT);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        defaultButton.setLayoutData(gd);
        defaultButton.setText(Messages.OCCURSDIALOG_DEFAULT);
        defaultButton.setToolTipText(Messages.OCCURSDIALOG_TT_DEFAULT);
        defaultButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
			}
		});
        if (allowArrayProcessing) {
            createArrayButton = new Button(group, SWT.RADIO | SWT.LEFT);
            gd = new GridData(GridData.FILL_HORIZONTAL);
            gd.horizontalSpan = 2;
            createArrayButton.setLayoutData(gd);
            createArrayButton.setText(Messages.OCCURSDIALOG_CREATE_ARRAY);
            createArrayButton.setToolTipText(Messages.OCCURSDIALOG_TT_CREATE_ARRAY);
            createArrayButton.addSelectionListener(new SelectionAdapter() {
				@Override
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
			@Override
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

        // Ties the validation rule to the count field through the dialog's field handler, so
        // okPressed can check it before closing.
        FieldHandler.createDecorator(getFieldHandler(), Messages.OCCURS_PROCESSING_DIALOG_ERROR,
        		numOccursText, new NumberOfOccurrencesValidationRule());

        numOccursText.addModifyListener(new ModifyListener() {
	      public void modifyText(ModifyEvent e) {
	    	  OccursProcessingSelectionDialog.this.dialogChanged();
	      }
	    });
        return composite;
    }

    /**
     * Greys out the count field and its label unless the expand radio is selected; the text
     * listener also calls it, which is harmless.
     */
    private void dialogChanged() {
        boolean enable = mapAllButton.getSelection();
        numOccursText.setEnabled(enable);
        occursLabel.setEnabled(enable);
    }

    /**
     * Stores the parsed value in numOccursInt only on success; after a failed parse numOccursInt
     * keeps its previous value.
     */
    private boolean isInteger(String offset)   {
    	try {
    		numOccursInt = Integer.parseInt(offset);
    		return true;
    	}
    	catch (NumberFormatException e)  { return false;  }
    }

    @Override
	protected void okPressed() {
    	// Returning here keeps the dialog open, so result is not set from invalid input.
    	if (!getFieldHandler().validateInput()) return;
    	setResult();
		super.okPressed();
	}

	/**
	 * allowArrayProcessing is tested first because createArrayButton is never created when array
	 * processing is off, and short-circuiting avoids touching it. Any other selection is the
	 * expand choice, so typing "5" gives a result of 5.
	 */
	private void setResult() {
		if (allowArrayProcessing && createArrayButton.getSelection()) {
			result = AS_ARRAY;
        }
        else if (defaultButton.getSelection())  {
        	result = RESTORE_DEFAULT;
        }
        else {
            result = numOccursInt;
        }
	}

    public int getResult() {
        return result;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // A stored array mapping is honoured only when array processing is allowed; otherwise the
        // default radio is used. This guarantees createArrayButton exists whenever the inner
        // branch selects it. The radios already exist here because JFace builds the dialog area
        // before the button bar.
        if (selectedElement.isMapSpecified() && (allowArrayProcessing || !selectedElement.isMapAsArray())) {
        	if (selectedElement.isMapAsArray()) {
        		createArrayButton.setSelection(true);
        	}
        	else  {
        		mapAllButton.setSelection(true);
        		numOccursText.setText(setOccurs.toString());
        	}
        }
        else {
        	defaultButton.setSelection(true);
        }
        // Brings the count field's enabled state into line with the radio just preselected.
        dialogChanged();
    }

    @Override
	protected void initializeBounds() {
		super.initializeBounds();
		// Uses the same help context id that getHelpId returns.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "occurs_proc");  //$NON-NLS-1$
	}

	public String getHelpId() {
		return "occurs_proc";  //$NON-NLS-1$
	}

	/**
	 * Checks the count field's own text rather than the text argument, and fills numOccursInt
	 * through isInteger as it goes.
	 */
	class NumberOfOccurrencesValidationRule implements IValidationRule {

        public ValidationMessage validateText(String text) {
            // A PL/I element that is not a fixed array gets an extra check first. Any other
            // element is treated as a fixed array.
            boolean isPLIElement = false; // assume not PLI
            boolean isFixed = true; // if not PLI then array has to be fixed
            String num = numOccursText.getText().trim();
            if (selectedElement instanceof PLIClassicElement) {
            	isPLIElement = true;
            	isFixed = ((PLIClassicElement)selectedElement).isFixedArray();
            }
            // For a non-fixed PL/I array, an empty field returns the generic error instead of the
            // range message. The emptiness test comes first, so isInteger is skipped on empty
            // text.
            if (isPLIElement && !isFixed &&
            	(num.trim().isEmpty() || (!isInteger(num) && (numOccursInt <= 0)))) {
            	return new ValidationMessage(Messages.OCCURS_PROCESSING_DIALOG_ERROR);
            }
            // The checks short-circuit from left to right, so the range tests see the value that
            // was just parsed. With maxOccurs 10, "0", "11", "abc" and "" are rejected, while "7"
            // passes and leaves numOccursInt at 7.
            if (num.trim().isEmpty() || !isInteger(num) || ( numOccursInt <= 0 ) || (numOccursInt > maxOccurs))
            {
            	return new ValidationMessage(NLS.bind(Messages.OccursProcessingSelectionDialog_2, Integer.toString(maxOccurs)));
            }
            // A null result means the input is valid.
            return null;
        }
	}
}
