/*
 * Shows the form page for the number of primary and secondary log files, the log file size and the
 * infinite logging option, along with the total log space those settings give. Spinner and
 * checkbox changes are written into the shared ConfigureLoggingTAInput, and the spinners are then
 * reset from the input. validateInput runs after each change and on update; it applies the
 * circular-logging rule, keeps the secondary count off -1 unless infinite logging is on, and
 * recomputes the total label. Because the infinite option is stored as a secondary count of -1,
 * the checkbox and the secondary spinner have to be kept in step.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.ConfigureLoggingTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2LuwConfigureLoggingSizePage extends AbstractGUIElement implements SelectionListener, ModifyListener {
	
    public static String copyright() {
	return "Licensed Materials - Property of Example Vendor 5724-X85 "+
	
	"© Copyright Example Vendor 2005, 2010. " +
	        "All Rights Reserved. US Government Users Restricted Rights - Use, " +
	        "duplication or disclosure restricted by GSA ADP Schedule Contract" +
	        " with Example Vendor.";
    }
	
    /**
     * Pixel unit for gaps; for example the size group sits 5 * 5 = 25 pixels below the total
     * label.
     */
    int spacing = 5;
    private FormToolkit toolkit;
    private ConfigureLoggingTAInput input;
    private SQLObject selection;
    
    private Form l_Form;
    /**
     * The description label; it anchors the total row below it.
     */
    private Label detail1;
    
    /**
     * Shows the computed total, or the infinity text when infinite logging is on.
     */
    private Label sizeLabel; 
    private Group sizeGroup;
    private Spinner primLogSpinner;
    private Spinner secLogSpinner;
    private Spinner fileSizeSpinner;
    /**
     * Checked exactly when the secondary count is -1; while checked, the secondary spinner is
     * disabled.
     */
    private Button infiniteButton;
    /**
     * Unit label after the total; hidden while the total reads as infinite.
     */
    private Label kbLabel;
    

	public DB2LuwConfigureLoggingSizePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			 Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
    	this.input = (ConfigureLoggingTAInput)input;
    	selection = p_sel;
		fillBody(p_composite);
	}
	/**
	 * Forwards only Database objects, always as read-only, but recomputes the totals on every
	 * call.
	 */
	public void update(SQLObject obj, boolean readOnly) {
    if (obj != null && obj instanceof Database) {
        super.update(obj, true);
    }
    validateInput();
 }

	public void fillBody(Composite p_composite){
  	 
    	toolkit = new FormToolkit(p_composite.getDisplay());
    	l_Form = toolkit.createForm(p_composite);
    	l_Form.addDisposeListener(new DisposeListener() {
    		public void widgetDisposed(DisposeEvent e) {
    			toolkit.dispose();
    		}
    	});
    	l_Form.getBody().setLayout(new FormLayout());
    	l_Form.setText(IAManager.CONFIG_LOGGING_SIZE_TITLE);
    	toolkit.decorateFormHeading(l_Form);

    	//first label
    	detail1 = toolkit.createLabel(l_Form.getBody(),IAManager.CONFIG_LOGGING_SIZE_DETAIL, SWT.WRAP);
    	FormData detail1Data = new FormData();
    	detail1Data.width = 400;
    	detail1Data.top = new FormAttachment(0,spacing);
    	detail1Data.left = new FormAttachment(0,0);
    	detail1.setLayoutData(detail1Data);
    	
    	Label requiredSize = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_SIZE_TOTAL, SWT.WRAP);
    	FormData reqLData = new FormData();
    	reqLData.top = new FormAttachment(detail1,spacing*4,SWT.BOTTOM);
    	reqLData.left = new FormAttachment(0,spacing);
    	requiredSize.setLayoutData(reqLData);
    	
    	// Starts with the infinity text plus padding; validateInput replaces it before the page is
    	// first shown.
    	sizeLabel = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_SIZE_INFINITY + "          ", SWT.WRAP);
    	FormData sizLData = new FormData();
    	sizLData.top = new FormAttachment(requiredSize,0,SWT.TOP);
    	sizLData.left = new FormAttachment(requiredSize,spacing,SWT.RIGHT);
    	sizeLabel.setLayoutData(sizLData);
    	
    	kbLabel = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_SIZE_KB, SWT.NONE);
    	FormData kbLData = new FormData();
    	kbLData.top = new FormAttachment(requiredSize,0,SWT.TOP);
    	kbLData.left = new FormAttachment(sizeLabel,spacing,SWT.RIGHT);
    	kbLabel.setLayoutData(kbLData);
    	
    	setupSizeGroup();
    	    	
    	validateInput();
    	
	}
	/**
	 * Lays out a two-column group of label and control pairs; each spinner takes its starting
	 * value from the input and its range from the limits set here.
	 */
	private void setupSizeGroup() {
		sizeGroup = new Group(l_Form.getBody(),SWT.NONE);
		FormData sizeGData = new FormData();
		sizeGData.top = new FormAttachment(sizeLabel,spacing*5,SWT.BOTTOM);
		sizeGData.left = new FormAttachment(0,0);
		sizeGData.right = new FormAttachment(100,0);
		sizeGroup.setLayoutData(sizeGData);
		TableWrapLayout twl = new TableWrapLayout();
		twl.numColumns = 2;
		twl.horizontalSpacing = spacing * 6;
		sizeGroup.setLayout(twl);
		sizeGroup.setText(IAManager.CONFIG_LOGGING_SIZE_SIZE_TITLE);
		
		toolkit.createLabel(sizeGroup, IAManager.CONFIG_LOGGING_SIZE_PRIMARY, SWT.WRAP);
		this.primLogSpinner = new Spinner(sizeGroup,SWT.BORDER);
		// Primary file count ranges from 2 to 256.
		primLogSpinner.setMinimum(2);
		primLogSpinner.setMaximum(256);
		primLogSpinner.setSelection(input.getLogPrimary());
		primLogSpinner.addSelectionListener(this);
		
		toolkit.createLabel(sizeGroup, IAManager.CONFIG_LOGGING_SIZE_SECONDARY, SWT.WRAP);
		this.secLogSpinner = new Spinner(sizeGroup,SWT.BORDER);
		// Secondary count ranges up to 254; the lowest value, -1, is reserved for infinite
		// logging.
		secLogSpinner.setMinimum(-1); //  -1 corresponds to unlimited
		secLogSpinner.setMaximum(254);
		secLogSpinner.setSelection(input.getLogSecond());
		secLogSpinner.addSelectionListener(this);
		
		toolkit.createLabel(sizeGroup, IAManager.CONFIG_LOGGING_SIZE_SIZE, SWT.WRAP);
		this.fileSizeSpinner = new Spinner(sizeGroup,SWT.BORDER);
		// File size ranges from 4 to 262144 and is counted in 4 KB pages.
		fileSizeSpinner.setMinimum(4);
		fileSizeSpinner.setMaximum(262144);
		fileSizeSpinner.setSelection(input.getLogFilesize());
		fileSizeSpinner.addSelectionListener(this);
		
		infiniteButton = toolkit.createButton(sizeGroup, IAManager.CONFIG_LOGGING_SIZE_INFINITE, SWT.CHECK);
		infiniteButton.addSelectionListener(this);
		infiniteButton.setSelection(input.getLogSecond() == -1);
		secLogSpinner.setEnabled(!infiniteButton.getSelection());
		// The checkbox can be used only when the input allows infinite logging; validateInput may
		// turn it off again for circular logging.
		infiniteButton.setEnabled(input.canEnableInfiniteLogging());
		toolkit.adapt(sizeGroup);		
		
	}
	
	/*
	 * Total log space from the log counts and the file size (in 4 KB pages).
	 * Returns -1 for infinite logging.
	 */
	private long calculateTotal(int numPrimary, int numSecondary, int fileSize) {
		long total = 0;
		
		// Example: 3 primary and 2 secondary files of 1000 pages give (3 + 2) * 4000 = 20000 KB;
		// the long multiplier keeps the product from overflowing int.
		total = (numPrimary + numSecondary) * (fileSize * 4L);
		// A secondary count of -1 means infinite logging, so the product above is discarded.
		if (numSecondary == -1) {
			return -1;
		}
		return total;
	}
	public void widgetDefaultSelected(SelectionEvent e) {	
	}
	/**
	 * Primary and secondary changes write to the input and then copy both counts back to the
	 * spinners, so the spinners show whatever the input holds after the setter.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control control = (Control)e.widget;
		Spinner spinner = null;
		Button button = null;
		if (control instanceof Spinner) {
			spinner = (Spinner)control;
		} else if (control instanceof Button) {
			button = (Button)control;
		}
		if (spinner != null) {
			if (spinner.equals(primLogSpinner)) {
			    input.setLogPrimary(primLogSpinner.getSelection());
				primLogSpinner.setSelection(input.getLogPrimary());
				secLogSpinner.setSelection(input.getLogSecond());
			} else if (spinner.equals(secLogSpinner)) {
			    input.setLogSecond(secLogSpinner.getSelection());
				primLogSpinner.setSelection(input.getLogPrimary());
				secLogSpinner.setSelection(input.getLogSecond());
			} else if (spinner.equals(fileSizeSpinner)){
			    input.setLogFilesize(fileSizeSpinner.getSelection());
			}
		} else if (button != null) {
			if (button.equals(infiniteButton)) {
				// Checking the box sets the secondary count to -1; unchecking resets it to 0, not
				// to the previous value.
				if (infiniteButton.getSelection()) {
				  secLogSpinner.setSelection(-1);
				  input.setLogSecond(-1);
				} else {
				  secLogSpinner.setSelection(0);
				  input.setLogSecond(0);
				}
			    secLogSpinner.setEnabled(!infiniteButton.getSelection());
			}
			
		}
		validateInput();
	}

	/**
	 * Only triggers validation; neither branch changes the input.
	 */
	public void modifyText(ModifyEvent e) {
		Text text = null;
		Control control = (Control)e.widget;
		if (control instanceof Text) {
			text = (Text)e.widget;
		} else if (control instanceof Spinner) {
		  Spinner spinner = (Spinner)e.widget;
		}
		
		validateInput();
	}
	/*
	 * Checks input, modifies other settings as required.
	 */
	public void validateInput() {
		/*
		 * If circular logging is selected,
		 * infinite logging is not allowed.
		 * Update the checkbox and the secondary logging
		 * accordingly.
		 */
		boolean isCircular = input.getLoggingType().equals(ConfigureLoggingTAInput.circular);
		// The checkbox is changed only when infinite logging is allowed at all; otherwise it keeps
		// the disabled state from setupSizeGroup.
		if (input.canEnableInfiniteLogging()) {
		    // change the infinite logging settings
		    // accordingly
			infiniteButton.setEnabled(!isCircular);
		}
		if (isCircular) {
			infiniteButton.setSelection(false);
			secLogSpinner.setEnabled(true);
		}
		// If infinite logging is not selected, the secondary logging cannot be -1
		if (!infiniteButton.getSelection() && secLogSpinner.getSelection() == -1) {
			secLogSpinner.setSelection(0);
			input.setLogSecond(0);
		}

		int fileSize = fileSizeSpinner.getSelection();
		int numPrimary = primLogSpinner.getSelection();
		int numSecondary = secLogSpinner.getSelection();
		long total = calculateTotal(numPrimary, numSecondary, fileSize);
		// The trailing spaces pad the text so the label width allows for longer totals.
		sizeLabel.setText(String.valueOf(total) + "        ");
		if (total == -1) {
			sizeLabel.setText(IAManager.CONFIG_LOGGING_SIZE_INFINITY);
			// For infinite logging the unit label is hidden, since no size in KB applies.
			sizeLabel.moveAbove(kbLabel);
			kbLabel.setVisible(false);
		} else {
			kbLabel.setVisible(true);			
		}
	}
	

}
