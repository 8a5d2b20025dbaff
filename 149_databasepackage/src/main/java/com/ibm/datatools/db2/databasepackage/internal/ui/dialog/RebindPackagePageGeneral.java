/*
 * A one-column composite with a rebind-options text field above a history list of earlier options.
 * Editing the field runs validateInput, which checks the trimmed text with
 * BindOptionsUtilities.validateFormat and sets the wizard page's error message and completion.
 * Picking a history entry copies it into the field, and that edit is validated the same way. Down
 * arrow moves from the field to the first entry, and Delete removes the selected entry from the
 * saved history and from the list. Storage goes through getHistory and saveHistory, which
 * subclasses override; the base versions return a one-element array and save nothing.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindOptionsWizardPage;
import com.ibm.datatools.db2.databasepackage.ui.util.BindOptionsUtilities;
import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

/**
 * Composite holding the rebind options text field and the list of
 * previously used rebind options.
 */
public class RebindPackagePageGeneral  extends Composite implements SelectionListener {
	protected StyledText fileText;
   	protected Text bindOptionsTextField;
   	
    private List historyList;
    private GridLayout gl;
    private Label historyLabel;
    /**
     * Null when the two-argument constructor is used, which turns validateInput into a no-op.
     */
    private RebindOptionsWizardPage rebindOptionsWizardPage;
    

    public RebindPackagePageGeneral(Composite parent, int style) {
        super(parent, style);
        // This constructor leaves the wizard page null, so validateInput does not update
        // any page.
        buildObjects();
    }

    /**
     * Stores the page before buildObjects, so validation triggered while building can already
     * reach it.
     */
    public RebindPackagePageGeneral(RebindOptionsWizardPage wp, Composite parent, int style) {
        super(parent, style);
        rebindOptionsWizardPage = wp;
        buildObjects();
    }

    /**
     * The order matters: the field gets its initial text before the modify listener is attached,
     * so the default value is not validated at construction. createList runs last, so in the
     * single-column grid the history sits below the field.
     */
    protected void buildObjects(){
		gl = new GridLayout();
		gl.numColumns = 1;
		this.setLayout(gl );
		       
        Label bindOptionsTextFieldLabel = new Label(this, SWT.NONE);
        bindOptionsTextFieldLabel.setText(ResourceLoader.RebindOptionsWizardPage_RebindOptions_LABEL);
        bindOptionsTextFieldLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
        
        bindOptionsTextField = new Text(this, SWT.BORDER);
    	GridData bindOptionsTextFieldData = new GridData(GridData.FILL_HORIZONTAL);
    	bindOptionsTextField.setLayoutData(bindOptionsTextFieldData);
	    
        initTextField(bindOptionsTextField);

        // Every text change, typed or set programmatically, revalidates and updates the page's
        // error message and completion.
        bindOptionsTextField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                Object obj = e.getSource();
                if (obj instanceof Text) {
                	Text text = (Text) obj;
                	String content = text.getText();
                	validateInput(content);
                }
            }
        });

        bindOptionsTextField.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                int keyCode = e.keyCode;
                // Acts on key release, and only when the list is visible; the first entry is
                // selected so the list's selection listener fills the field.
                if (keyCode == SWT.ARROW_DOWN) {
                    if (historyList.isVisible()) { 
                        historyList.setFocus();
                        historyList.setSelection(0);
                    }
                }
            }
        });

        createList();
    }

    protected void createList() {

        historyLabel = new Label(this, SWT.NONE);
        historyLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
        historyLabel.setText(ResourceLoader.RebindPackagePageGeneral_Rebind_Options_History_Label);

        // Without SWT.MULTI the list allows one selection at a time, so Delete removes at most one
        // entry.
        historyList = new List(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
    	GridData historyListData = new GridData(GridData.FILL_HORIZONTAL);
    	// Requests a 200 by 200 pixel preferred size for the list.
    	historyListData.heightHint = 200;
    	historyListData.widthHint = 200;
    	historyList.setLayoutData(historyListData);

        initHistoryList(historyList);

        historyList.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                Object obj = e.getSource();
                if (obj instanceof org.eclipse.swt.widgets.List) {
                	org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List) obj;
                	String[] selection = list.getSelection();
                	// An empty selection leaves the field untouched.
                	if (selection.length > 0) {
	                	// setText fires the field's modify listener, so a history entry is
	                	// validated exactly as if it had been typed.
	                	setTextField(selection[0]);
	                }
                }
            }
        });

        // the delete key removes the selected entries from the history
        historyList.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                int keyCode = e.keyCode;
                if (keyCode == SWT.DEL) {
                    Object obj = e.getSource();
                    if (obj instanceof org.eclipse.swt.widgets.List) {
                    	org.eclipse.swt.widgets.List bindOptionsList = (org.eclipse.swt.widgets.List) obj;
                    	String[] optionsToDelete = bindOptionsList.getSelection();
                    	// The remaining history is computed and saved first; then each deleted
                    	// string is removed from the widget by value.
                    	String[] newList = removeFromHistory(optionsToDelete);
                    	saveHistory(newList);
                    	for (int i = 0; i < optionsToDelete.length; i++) {
                    		bindOptionsList.remove(optionsToDelete[i]);
                    	}
                    }
                }
            }
        });
    }

    // subclass overrides to save the array list
    protected void saveHistory(String[] list) {
    }

    /**
     * Copies getHistory into a list and removes the first equal element for each option to delete.
     * For example, history [a, b, a] with [a] deleted gives [b, a]. When getHistory returns null,
     * the input array comes back unchanged.
     */
    protected String[] removeFromHistory(String[] optionsToDelete) {
    	String[] existingList = getHistory();
    	
        if (existingList == null)
            return optionsToDelete;
        ArrayList list = new ArrayList();
        for (int i = 0; i < existingList.length; i++) {
        	list.add(existingList[i]);
        }
        for (int j = 0; j < optionsToDelete.length; j++) {
        	list.remove(optionsToDelete[j]);
        }
        String[] newList = new String[list.size()];
        list.toArray(newList);
        return newList;
    }
    
    protected void setTextField(String option) {
    	bindOptionsTextField.setText(option);
    }

    /**
     * Base history is a single-element array; subclasses override to supply stored entries.
     */
    protected String[] getHistory() {
        return new String[] {""}; //$NON-NLS-1$
    }

    // most recent entries are shown first
    protected void initHistoryList(final org.eclipse.swt.widgets.List histList) {

        String[] historyList = getHistory();
        if (historyList == null)
            return;
        int size = historyList.length;
        // Adds from the last element to the first, so the last array entry ends up at the top: [x,
        // y, z] shows z, y, x.
        for (int i = size - 1; i > -1; i--) {
        	histList.add(historyList[i]);
        }

    }
    
    protected void initTextField(final Text textField) {
    	// Default options text, set before any listener exists, so no validation runs for it.
    	textField.setText("reopt(none)");
    }

    /**
     * Each row supplies the displayed item in [0] and the data stored under that key in [1]; the
     * first row is preselected, so delims must have at least one row.
     */
    protected static void initCombo(Combo c, String[][] delims) {
        for (int i = 0; i < delims.length; i++) {
            c.add(delims[i][0]);
            c.setData(delims[i][0], delims[i][1]);
        }
        c.setText(delims[0][0]);
    }

    protected void handleBrowse() {
    }

    /**
     * Null content or no wizard page means nothing to update. Leading and trailing spaces are
     * trimmed before the format check. A failing check shows the format error and blocks page
     * completion; a passing one clears the error and completes the page.
     */
    protected void validateInput(final String content) {
    	if (content == null || rebindOptionsWizardPage == null) 
    		return;
    	
        boolean isUrlValid = BindOptionsUtilities.validateFormat(content.trim());

        if (!isUrlValid) {
        	rebindOptionsWizardPage.setErrorMessage(ResourceLoader.RebindPackagePageGeneral_Rebind_Options_Format_Error_Message);
        	rebindOptionsWizardPage.setPageComplete(false);
        } else {
        	rebindOptionsWizardPage.setErrorMessage(null);
        	rebindOptionsWizardPage.setPageComplete(true);
        }
    }
    
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	public void widgetSelected(SelectionEvent e) {

	}

	public void reset() {

	}

	/**
	 * Returns the raw field text, untrimmed and whether or not it passed validation.
	 */
	public String getBindOptionsString() {
	    return bindOptionsTextField.getText();
	}
}
