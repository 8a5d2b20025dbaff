package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property page for the log-size settings of the configure-logging command. Every spinner or
 * checkbox change is written straight into the command model, and then validateInput refreshes the
 * estimate and the widget states.
 */
public class LUWConfigureLoggingSizePage extends AbstractGUIElement 
                                       implements SelectionListener {

	
	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor Inc. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
	    }
	
	private static final int defaultLabelWidth	= 400;
	private final int spacing			=  5;
	private static final int minPrimLogSpinner 	=  2;
	private static final int maxPrimLogSpinner	= 256;
	/**
	 * The secondary spinner's minimum is -1 because a secondary count of -1 is the model's marker
	 * for infinite logging.
	 */
	private static final int minSecondarySpinner = -1;
	private static final int maxSecondarySpinner = 254;
	/**
	 * The file size is counted in 4 KB pages, so the estimate multiplies it by 4 to give KB.
	 */
	private static final int minFileSizeSpinner  = 4;
	private static final int maxFileSizeSpinner  = 524286;
	private FormToolkit toolkit; 
	
	private final LUWConfigureLoggingCommand configureLoggingCommand;
	private final LUWConfigureLoggingCommandAttributes configureLoggingCommandAttributes;
	private SQLObject selection;
    private Form l_Form;
    private Label detail1;
    private Label sizeLabel;
    private Group sizeGroup;
    private Spinner primLogSpinner;
    private Spinner secLogSpinner;
    private Spinner fileSizeSpinner;
    private Button infiniteButton;
    private Label kbLabel;


	public LUWConfigureLoggingSizePage(Composite parent, 
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl,
			LUWConfigureLoggingCommand command){
		super();
		this.configureLoggingCommand = command;
		// The attributes are looked up once here. validateInput reads isHADR from them on every
		// call.
		this.configureLoggingCommandAttributes = (LUWConfigureLoggingCommandAttributes) ExpertAssistantUtilities.
			getAdminCommandAttributes(this.configureLoggingCommand);
		// fillBody ends with validateInput, so every widget it touches must exist before this call
		// returns.
		fillBody(parent);
		}
	
	@Override
	public void update(EObject obj, boolean readOnly) {
		// The obj and readOnly arguments are ignored; an update only recomputes the estimate and
		// the widget states from the model.
		validateInput();
	}
	
	/**
	 * Fill Body
	 * p_composite - parent composite
	 *
	 */
	public void fillBody(Composite p_composite)
	{		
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
		
	 //  create the description label
	   detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_SIZE_DETAIL, SWT.WRAP);
	   FormData detail1Data = new FormData();
	   detail1Data.width = defaultLabelWidth;
	   detail1Data.top=new FormAttachment(0,spacing);
	   detail1Data.left=new FormAttachment(0,0);
	   detail1.setLayoutData(detail1Data);
	   
	   // create the label for total required
	   Label requiredSize = toolkit.createLabel(l_Form.getBody(), 
			   IAManager.CONFIG_LOGGING_SIZE_TOTAL, SWT.WRAP);
	   FormData reqLData = new FormData();
	   reqLData.top=new FormAttachment(detail1,spacing*4,SWT.BOTTOM);
	   reqLData.left=new FormAttachment(0, spacing);
	   requiredSize.setLayoutData(reqLData);
	  
	   // create a label to store the calculated size
	   sizeLabel = toolkit.createLabel(this.l_Form.getBody(), "", SWT.WRAP);
	   FormData sizLData = new FormData();
	   sizLData.top=new FormAttachment(requiredSize,0,SWT.TOP);
	   sizLData.left = new FormAttachment(requiredSize, spacing, SWT.RIGHT);
	   sizeLabel.setLayoutData(sizLData);
	   
	   // create a label to indicate the unit of measure
	   kbLabel = toolkit.createLabel(this.l_Form.getBody(), 
			   IAManager.CONFIG_LOGGING_SIZE_KB, SWT.NONE);
	   FormData kbLData = new FormData();
	   kbLData.top = new FormAttachment(requiredSize,0,SWT.TOP);
	   kbLData.left = new FormAttachment(sizeLabel, spacing, SWT.RIGHT);
	   kbLabel.setLayoutData(kbLData);
	   
	   // The size group attaches below sizeLabel, so it has to be built after the labels above it.
	   setupSizeGroup();
	   
	   // The first validation runs after all widgets exist, because it reads every spinner and the
	   // checkbox.
	   validateInput();
	}
	
	/**
	 * Creates a group which displays the primary, secondary and file size spinner boxes
	 * The primLogSpinner sets the number of primary log files in the LUWConfigureLoggingCommand model
	 * The secLogSpinner sets the number of secondary log files in the LUWConfigureLoggingCommand model
	 * The fileSizeSpinner sets the size of the log files in 4KB pages
	 * The maximum disk usage, in 4KB page units, is:
	 * (primaryLogFiles + secondaryLogFiles) * logFileSize
	 */
	private void setupSizeGroup()
	{
		boolean isInfiniteLoggingChecked = false;
		
		// The checkbox starts checked only when the model's secondary count is already -1.
		if (this.configureLoggingCommand.getLogSecondary() == -1) // We are in Infinite Logging!
			isInfiniteLoggingChecked = true;
		
		this.sizeGroup = new Group(this.l_Form.getBody(), SWT.NONE);
		
		FormData sizeGData = new FormData();
		sizeGData.top = new FormAttachment(this.sizeLabel,spacing*5,SWT.BOTTOM);
		sizeGData.left = new FormAttachment(0, 0);
		sizeGData.right= new FormAttachment(100, 0);
		this.sizeGroup.setLayoutData(sizeGData);
	
		// Layout of group is building a grid with width of two
		TableWrapLayout twl = new TableWrapLayout();
		twl.numColumns = 2;
		twl.horizontalSpacing = spacing*6;
		this.sizeGroup.setLayout(twl);
		this.sizeGroup.setText(IAManager.CONFIG_LOGGING_SIZE_SIZE_TITLE);
		
		// Number of primary log files
		toolkit.createLabel(this.sizeGroup, 
				IAManager.CONFIG_LOGGING_SIZE_PRIMARY, SWT.WRAP);
		this.primLogSpinner = new Spinner(this.sizeGroup, SWT.BORDER);
		this.primLogSpinner.setMinimum(LUWConfigureLoggingSizePage.minPrimLogSpinner);
		this.primLogSpinner.setMaximum(LUWConfigureLoggingSizePage.maxPrimLogSpinner);
		// If the model value lies outside 2..256, the spinner clamps it, so the display can differ
		// from the model until the user edits the value.
		this.primLogSpinner.setSelection(this.configureLoggingCommand.getLogPrimary());
		this.primLogSpinner.addSelectionListener(this);
		
		// Number of secondary log files 	
		toolkit.createLabel(this.sizeGroup, 
				IAManager.CONFIG_LOGGING_SIZE_SECONDARY, SWT.WRAP);
		this.secLogSpinner = new Spinner(this.sizeGroup, SWT.BORDER);
		this.secLogSpinner.setMinimum(LUWConfigureLoggingSizePage.minSecondarySpinner);
		this.secLogSpinner.setMaximum(LUWConfigureLoggingSizePage.maxSecondarySpinner);
		this.secLogSpinner.setSelection(this.configureLoggingCommand.getLogSecondary());
		this.secLogSpinner.addSelectionListener(this);
		// While infinite logging is on, the secondary count is fixed at -1 and cannot be edited.
		this.secLogSpinner.setEnabled(!isInfiniteLoggingChecked);
		
		// Size of the log files	
		toolkit.createLabel(this.sizeGroup, 
				IAManager.CONFIG_LOGGING_SIZE_SIZE, SWT.WRAP);
		this.fileSizeSpinner = new Spinner(this.sizeGroup, SWT.BORDER);
		this.fileSizeSpinner.setMinimum(LUWConfigureLoggingSizePage.minFileSizeSpinner);
		this.fileSizeSpinner.setMaximum(LUWConfigureLoggingSizePage.maxFileSizeSpinner);
		this.fileSizeSpinner.setSelection(this.configureLoggingCommand.getLogFileSize());
		this.fileSizeSpinner.addSelectionListener(this);

		// Infinite logging button
		this.infiniteButton = toolkit.createButton(this.sizeGroup, 
				IAManager.CONFIG_LOGGING_SIZE_INFINITE, SWT.CHECK);
		this.infiniteButton.setSelection(isInfiniteLoggingChecked);
		this.infiniteButton.addSelectionListener(this);
		// isInfiniteLogging on the command decides whether the checkbox can be used at all.
		// validateInput then also disables it under HADR.
		boolean isArchive = this.configureLoggingCommand.isInfiniteLogging();
		this.infiniteButton.setEnabled(isArchive);
		
		toolkit.adapt(this.sizeGroup);
	}
	
	/**
	 * Calculates the total disk space required for the log files in KB:
	 * (primaryLogFiles + secondaryLogFiles) * logFileSize * 4
	 * A secondary count of -1 means infinite logging, in which case -1 is returned.
	 * @return total, the size in KB required by the log files, or -1 for infinite logging
	 */
	private long calculateTotal(int numPrimary, int numSecondary, int fileSize) {
		
		long total = 0;
		// The sum is widened to long before multiplying. For example, 256 files of 524286 pages
		// each give 256 * 524286 * 4 = 536868864 KB, and 255 such files together with -1 still
		// fit, so the product cannot overflow int arithmetic here.
		total = ((long) numPrimary + numSecondary) * (fileSize * 4L);
		// The product is computed before this check, but it is discarded when the secondary count
		// is -1.
		if (numSecondary == -1)
		{
			return -1;
		}
		return total;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		    Spinner s = null;
		    Button b = null;
		    
		    // The casts assume every registered listener source is a Control. Only spinners and
		    // the checkbox are registered.
		    Control c = (Control) e.widget;
		    if (c instanceof Spinner)
		    {
		    	 s = (Spinner) c;
		    }
		    else if (c instanceof Button)
		    {
		    	b = (Button) c;
		    }
		    
		    if (s != null)
    		{
    			if (s.equals(this.primLogSpinner))
    			{
    				AbstractCommandModelHelper.setModelSingleFeatureValue(
    						this.configureLoggingCommand,
    						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogPrimary(),
                            new Integer(this.primLogSpinner.getSelection()));
    				int logPrimary = this.configureLoggingCommand.getLogPrimary();
    				int logSecondary = this.configureLoggingCommand.getLogSecondary();
    				// With infinite logging on, the secondary count is -1, so this sum is one less
    				// than the primary count and the cap is never triggered.
    				int sum = logPrimary + logSecondary;
    				// If the new value for LogPrimary exceeds the limit
    				// reduce LogSecondary and update the command model
    				if (sum > maxPrimLogSpinner)
    				{
    					// The new secondary value is at least 0, since primary can be at most 256.
    					int newLogSecondary = maxPrimLogSpinner - logPrimary;
    					AbstractCommandModelHelper.setModelSingleFeatureValue(
    							this.configureLoggingCommand,
    							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
                                new Integer(newLogSecondary));
    					// The spinner is refreshed from the model rather than from
    					// newLogSecondary, so the widget shows whatever the model actually stored.
    					this.secLogSpinner.setSelection(this.configureLoggingCommand.getLogSecondary());
    				}
    			}
    			else if (s.equals(this.secLogSpinner))
    			{
    				AbstractCommandModelHelper.setModelSingleFeatureValue(
    						this.configureLoggingCommand,
    						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
                            new Integer(this.secLogSpinner.getSelection()));
    				
    				int logPrimary = this.configureLoggingCommand.getLogPrimary();
    				int logSecondary = this.configureLoggingCommand.getLogSecondary();
    				int sum = logPrimary + logSecondary;
    				// If the new value for LogSecondary exceeds the limit
    				// reduce LogPrimary and update the command model
    				if (sum > maxPrimLogSpinner)
    				{
    					// The same 256 cap applies from the other side: secondary 250 with primary
    					// 10 lowers primary to 6. Because secondary is at most 254, the result
    					// never drops below the primary minimum of 2.
    					int newLogPrimary = maxPrimLogSpinner - logSecondary;
    					AbstractCommandModelHelper.setModelSingleFeatureValue(
    							this.configureLoggingCommand,
    							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogPrimary(),
                                new Integer(newLogPrimary));
    					this.primLogSpinner.setSelection(this.configureLoggingCommand.getLogPrimary());
    				}
    			}
    			else if (s.equals(this.fileSizeSpinner))
    			{
    				AbstractCommandModelHelper.setModelSingleFeatureValue(
    						this.configureLoggingCommand,
    						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogFileSize(),
                            new Integer(this.fileSizeSpinner.getSelection()));
    			}
    		}
		    else if (b != null)
		    {
		    	if (b.equals(this.infiniteButton))
		    	{
		    		if (this.infiniteButton.getSelection())
		    		{
		    			// LogSecondary is set to -1 which indicates Infinite Logging is enabled
		    			// This disables the Secondary Log Entry Box
		    			this.secLogSpinner.setSelection(-1);
		    			AbstractCommandModelHelper.setModelSingleFeatureValue(
		    					this.configureLoggingCommand,
		    					LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
                                new Integer(-1));
		    			this.secLogSpinner.setEnabled(false);
		    		}
		    		else
		    		{
		    			// Uncheck the checkbox
		    			this.infiniteButton.setSelection(false);
		    			// reset the number of secondary log files and enable the spinner
		    			this.secLogSpinner.setSelection(0);
		    			AbstractCommandModelHelper.setModelSingleFeatureValue(
		    					this.configureLoggingCommand,
		    					LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
                                new Integer(0));
		    			this.secLogSpinner.setEnabled(true);
		    		}
		    	}
		    }
		    // This runs after every change, including file-size edits, so the estimate label is
		    // never out of date.
		    validateInput();
	}
	

	/**
	 * Validates the user input making sure that archive logging is enabled before enabling
	 * the infinite logging checkbox and keeping the secondary log spinner disabled if
	 * infinite logging is selected
	 */
	public void validateInput()
	{
		boolean isInfiniteLoggingEnabled = false;
		
		// If infinite logging is not allowed, the else branch below clears the checkbox. The -1
		// reset after it then returns the secondary count to 0 in both the widget and the model.
		isInfiniteLoggingEnabled = this.configureLoggingCommand.isInfiniteLogging();
				
		// HADR rules out infinite logging even when the command allows it.
		if (isInfiniteLoggingEnabled && !this.configureLoggingCommandAttributes.isHADR())
		{
			// enable it
			this.infiniteButton.setEnabled(true);
		}
		else
		{
			// disable it 
			this.infiniteButton.setEnabled(false);
			// Make sure it is not set if infinite logging is not possible
			this.infiniteButton.setSelection(false);
			
			// Enable the Secondary Log Entry box
			this.secLogSpinner.setEnabled(true);
		}
		// LogSecondary may be -1 while the checkbox is not checked;
		// in that case reset the value to 0
		if (!this.infiniteButton.getSelection() && (this.secLogSpinner.getSelection() == -1))
		{
			// This keeps the model consistent with the widget, so a stale -1 cannot remain once
			// the checkbox is off.
			this.secLogSpinner.setSelection(0);  
			AbstractCommandModelHelper.setModelSingleFeatureValue(
					this.configureLoggingCommand,
					LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
                    new Integer(0));
		}
		
		// Estimate the disk storage for the log files in KB
		int 	fileSize 		= this.fileSizeSpinner.getSelection();
		int 	numPrimary 		= this.primLogSpinner.getSelection();
		int		numSecondary 	= this.secLogSpinner.getSelection();
		// The inputs are read from the spinners rather than the model, so clamping by the spinner
		// ranges applies to the estimate.
		long 	total 			= this.calculateTotal(numPrimary,numSecondary,fileSize);

		if (total == -1)
		{
			this.sizeLabel.setText(IAManager.CONFIG_LOGGING_SIZE_INFINITY);			
			// Changing the z-order puts the wider "infinity" text above the KB label, which is
			// hidden just after.
			this.sizeLabel.moveAbove(this.kbLabel); // For cases such as moving from 999 to Infinity
			this.kbLabel.setVisible(false);
		}
		else
		{
			String totalStr = String.valueOf(total);
			this.sizeLabel.setText(totalStr);
			this.kbLabel.setVisible(true);
		}		

		// A relayout is needed because the size text width changes and the KB label position is
		// attached to it.
		this.l_Form.getBody().layout();
	}
	
}
