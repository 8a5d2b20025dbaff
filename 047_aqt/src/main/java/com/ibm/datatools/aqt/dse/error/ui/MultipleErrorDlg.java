package com.ibm.datatools.aqt.dse.error.ui;

import com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus;
import com.ibm.datatools.aqt.error.ErrorStatusHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.LinkedList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The Class MultipleErrorDlg.
 */
public class MultipleErrorDlg extends TrayDialog { 
	
	private Image mErrImage;
	

	private Image mWarnImage;
	
	private Image mInfoImage;
	
	private Image mSuccessImage;
	
	


	private Composite dialogArea;

	private Composite titleArea;
	
	
	

	private ScrolledComposite scroll;

	private Color dialogColor;

	private String dialogTitle = Messages.MultipleErrorDlg_Initial_Dialog_Title;

	private String dialogShellTitle = Messages.MultipleErrorDlg_Initial_Shell_Title;

	private Font titleFont;
	
	private FontData[] dFontData;

	/**
	 * Default is true, if there are more than 20 messages then this is set to false and the last message
	 * is handed to the StatusManager instead of being shown as a section.
	 */
	@SuppressWarnings("unused")
	private boolean isDefaultSectionsMode = true;
	
	/**
	 * Determines if the dialog is used for errors or success/info messages.
	 */
	private boolean isErrorDialog = false;
	
	/**
	 * Only true, if there are multiple errors, no warning is possible in this case.
	 */
	private boolean isMultipleErrorDialog = false;
	
	
	/**
	 * The current list of children in the message dialog.
	 */
	private LinkedList<StatusAdapter> statusList;
	
	
	/**
	 * The clipboard.
	 */
	private Clipboard cb;
	
	/**
	 * The ok button.
	 */
	private Button okButton;
	
    /**
     * The Button to copy the content.
     */
    private Button clipBoardButton;
	
	
	
	/** The MAX_SECTION_SIZE. */
	private static final int MAX_SECTION_SIZE = 20;
	
	
	/**
	 * The title area image label.
	 */
	private Label titleAreaImgLabel;
	
	/**
	 * The title area text.
	 */
	private Label titleAreaText;

	private SectionsView mSecView;
	
	private Point mComputedSize = null;
	
	/**
	 * Instantiates a new multiple error dialog.
	 * 
	 * @param shell the shell
	 */
	public MultipleErrorDlg(Shell shell) {
		
		/* Call TrayDialog constructor */

		super(shell);
		
		/* No blocking the opening of dialog */
				
		setBlockOnOpen(false);

		/* Define some colors , image painted on composite, widgets have it as background */ 
		
		Table table = new Table(shell,SWT.NONE);
		
		// The background is taken from a short-lived Table so the dialog and its images match the
		// platform's list background; the table is only needed to read the color.
		dialogColor = table.getBackground();

		// Disposed right away because only its background color is kept.
		table.dispose();
		
		mErrImage = ImageProvider.getImage("error");
		
		mWarnImage = ImageProvider.getImage("MsgWarning");

		mInfoImage = ImageProvider.getImage("information");
		
		mSuccessImage = ImageProvider.getImage("success32");

		// Image backgrounds are set to the same color so transparent pixels blend with the dialog
		// area.
		mErrImage.setBackground(dialogColor);
		
		mWarnImage.setBackground(dialogColor);
		
		mInfoImage.setBackground(dialogColor);

		mSuccessImage.setBackground(dialogColor);

		/*  Set the default Dialog Font */
		
		dFontData = shell.getFont().getFontData();

		// Only the first FontData entry is used; the title font is a 10-point copy of the shell
		// font and is created once per dialog.
		dFontData[0].setHeight(10);

		titleFont = new Font(shell.getDisplay(), dFontData[0]);
		
		/* Since there is no help */
		
		setHelpAvailable(false);
	}

	/**
	 * Overwriting this method, to keep the dialog always resizable.
	 */
	public boolean isResizable() {
		return true;
	}

	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	public Control createDialogArea(Composite parent) {
		
		/* Setting the shell title */
		
		parent.getShell().setText(dialogShellTitle);

		// The default dialog area is reused and then given its own one-column layout, size hint
		// and background.
		dialogArea = (Composite) super.createDialogArea(parent);

		/* Setting the layout on dialog area  */
		

		dialogArea.setLayout(new GridLayout(1, false));
		
		dialogArea.setBackground(dialogColor);
		
		GridData gd = new GridData(GridData.FILL_BOTH);

		// Preferred size of 600 by 450 pixels; the dialog stays resizable, so these are only
		// starting hints.
		gd.widthHint = 600;
		
		gd.heightHint = 450;

		dialogArea.setLayoutData(gd);

		/************************************************************************
		 * Adding title area on top
		 ************************************************************************/
		
		createTitleArea(dialogArea);

		/************************************************************************
		 * Adding separator after title 
		 ************************************************************************/
		
		Label separator = new Label(dialogArea, SWT.SEPARATOR | SWT.HORIZONTAL);
		
		GridData gData1 = new GridData();
		
		gData1.horizontalAlignment = SWT.FILL;

		gData1.grabExcessHorizontalSpace = true;

		separator.setLayoutData(gData1);
		
		/************************************************************************
		 * Adding details label 
		 ************************************************************************/
		
		Label detailsLabel = new Label(dialogArea, SWT.NONE);
	    
		// The details label gets an 8-point copy of its font, and setBoldFont then derives a bold
		// copy from that.
		FontData[] fd = detailsLabel.getFont().getFontData();
		
		fd[0].setHeight(8);

		Font tempFont = new Font(detailsLabel.getDisplay(), fd[0]);

		disposeWithControl(detailsLabel, tempFont);

		detailsLabel.setFont(tempFont);    
		
		setBoldFont(detailsLabel); 
	
	    detailsLabel.setText(Messages.MultipleErrorDlg_Details_Label_Title);
	    
	    detailsLabel.setBackground(dialogColor);
	    
	    
	    GridData gData2 = new GridData();
	    
	
	    gData2.horizontalIndent = 5;
	    detailsLabel.setLayoutData(gData2);
	    
	    /************************************************************************
		 * Adding section panels all the messages.
		 ************************************************************************/

        createInfoArea(dialogArea);
        
        /************************************************************************
		 * Adding the copy button.
		 ************************************************************************/
        createClipBoardButton(dialogArea);

        // The parent is returned, not the dialog area, so the title, details label, sections and
        // copy button all hang below it.
        return parent;
	}

    /**
     * Creates the clip board button.
     * 
     * @param parent Composite
     */
    private void createClipBoardButton(Composite parent) {
        
        
        clipBoardButton = new Button(parent, SWT.PUSH);
        
        clipBoardButton.setText(Messages.MultipleErrorDlg_CopyToClipboardButton);
        
        GridData gData0 = new GridData();

        gData0.horizontalAlignment = GridData.END;

        gData0.grabExcessHorizontalSpace = true;

        clipBoardButton.setLayoutData(gData0);
        
        clipBoardButton.setBackground(dialogColor);
        
        clipBoardButton.addListener(SWT.Selection, new Listener() {
            
            public void handleEvent(Event event) {
             
             copyContentOfSectionsViewToClipboard();
                  
            }
        });
        
        
    }

   
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.window.Window#close()
     */
    @Override
    public boolean close() {
    	// The clipboard is created lazily on the first copy, so it may still be null at close
    	// time.
    	if(cb != null) {
    		cb.dispose();
    	}
    	boolean closed = super.close();
    	if(closed && titleFont != null) {
    		titleFont.dispose();
    	}
    	return closed;
    }
    
    /**
     * Copy content of section view to clipboard.
     */
    public void copyContentOfSectionsViewToClipboard() {

        // The clipboard is bound to the current display, so this must run on the UI thread.
        Display display = Display.getCurrent();;

        if(cb==null) {
            
            cb = new Clipboard(display);
        }
        
        String writeThis = getContentOfSectionView();
        
        // An empty result (no statuses) leaves the clipboard contents unchanged.
        if(writeThis.length()>0)
             {
               TextTransfer textTransfer = TextTransfer.getInstance();
               
               cb.setContents(new Object[] { writeThis },
               new Transfer[] { textTransfer });
             
             }
    }
    
        
    
    /**
     * Gets the content of section view to create buffer for clipboard.
     * 
     * @return the content of section view
     */
    private String getContentOfSectionView() {
        
        String resultString = ""; //$NON-NLS-1$
        
        // Statuses are concatenated in list order; a null or empty list yields an empty string.
        if(statusList!=null&& !statusList.isEmpty()) {
            
            
            for(StatusAdapter adap:statusList) {
                resultString += ErrorStatusHandler.StatusUtilities.writeStatusMsgToString(adap.getStatus(),true);
            }
            
        }
        return resultString;
        
    }
	
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.TrayDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createButtonsForButtonBar(Composite parent) {
        
        
        okButton= createButton(parent, IDialogConstants.OK_ID,IDialogConstants.OK_LABEL,true);
        
        // Focus goes to OK so that Enter closes the dialog.
        okButton.forceFocus();
    }

    /**
	 * Creates the Info area with the list of status to display.
	 * 
	 * @param parent the parent
	 */
	private void createInfoArea(Composite parent) {

		scroll = new ScrolledComposite(parent, SWT.H_SCROLL|SWT.V_SCROLL);

		GridData gData2 = new GridData(GridData.FILL_BOTH);
		
		scroll.setLayoutData(gData2);
		
		scroll.setExpandHorizontal(true);
		
		scroll.setExpandVertical(true);

		// Turns off scrolling to the focused control, so focusing a section does not jump the
		// view.
		scroll.setData("focusScrolling", Boolean.FALSE);
		
		mSecView = new SectionsView(scroll, SWT.NONE , dialogColor);

		mSecView.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// The sections view is the scrolled content; its minimum size is maintained by
		// resizeScrolledComp.
		scroll.setContent(mSecView);		

	}

		
	/**
	 * Sets the bold font.
	 * 
	 * @param label the new bold font
	 */
	private void setBoldFont(Label label) {
		
		// Bold is skipped in high-contrast mode and for a null label; in that case the label keeps
		// its font.
		if (!Display.getCurrent().getHighContrast() && label != null) {
			
			FontData[] fd = label.getFont().getFontData();

			fd[0].setStyle(SWT.BOLD);

			Font tempFont = new Font(label.getDisplay(), fd[0]);

			disposeWithControl(label, tempFont);

			label.setFont(tempFont);
		}
	}

	/**
	 * Disposes the font when the control is disposed.
	 * 
	 * @param control the control using the font
	 * @param font the font to dispose
	 */
	private void disposeWithControl(Control control, final Font font) {
		control.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				font.dispose();
			}
		});
	}
	
	

	 /**
     * Creates the main title area for the dialog.
     * 
     * @param parent
     *            the parent composite
     */
    private void createTitleArea(Composite parent) {
		/* Defining the titleArea composite which has two elements */

		titleArea = new Composite(parent,SWT.NONE);
		 
		/* the layout has two columns,one for label another for image */

		titleArea.setLayout(new GridLayout(2,false));
    
		titleArea.setBackground(dialogColor);
		
		GridData gData0 = new GridData(GridData.FILL_HORIZONTAL);

		titleArea.setLayoutData(gData0); 


		/* Title area image label */

		titleAreaImgLabel = new Label(titleArea, SWT.NONE);
		
		titleAreaImgLabel.setBackground(dialogColor);

		GridData gData1 = new GridData();

		gData1.horizontalAlignment = SWT.BEGINNING;

	
		gData1.verticalAlignment = SWT.BEGINNING;

		titleAreaImgLabel.setLayoutData(gData1);

		/* Title area text */
		
        GridData gData = new GridData(GridData.FILL_HORIZONTAL);

        
		// Width hint of 550 lets the wrapping title label break long text instead of widening the
		// dialog.
		gData.widthHint = 550;

		titleAreaText = new Label(titleArea, SWT.WRAP);

		titleAreaText.setLayoutData(gData);
		
		titleAreaText.setBackground(dialogColor);

		titleAreaText.setFont(titleFont);
		
		setBoldFont(titleAreaText);

	}
     
	
	/**
	 * This methods builds new sections, which need to be displayed on dialog.
	 * 
	 * @param statusList the status list
	 * @param errorCounter the error counter
	 * @param warningCounter the warning counter
	 */
	public void refresh(LinkedList<StatusAdapter> statusList, int errorCounter, int warningCounter) {
		
		// The list is kept so the copy button can serialize every status, even when no sections
		// are built.
		this.statusList=statusList;
		
		AbstractSectionElement sect;
		
		/*  Too many messages: no sections are added to this dialog */

		if((statusList != null) && (statusList.size() > MultipleErrorDlg.MAX_SECTION_SIZE)){ 
			
			isDefaultSectionsMode = false;
	
			/* The last message is handed to the status manager instead */
			
			if(statusList.getLast() != null) {
				
				StatusManager.getManager().handle(statusList.getLast());
			}
			
			return;
		}	
           	
		isDefaultSectionsMode = true;

		
		// Only the last status in the list drives the title, the image and the new section;
		// earlier entries are assumed to be shown already.
		if(statusList == null || statusList.isEmpty())return;
		
		/* Error case with possible single or multiple messages */
		
		
		StatusAdapter tempSA = statusList.getLast();	
		// Once the dialog has switched to multiple errors, both flags are true and the title and
		// image are no longer changed.
		if((!isErrorDialog || !isMultipleErrorDialog) && hasErrors(tempSA,errorCounter)) { 
		
			// hasErrors sets isErrorDialog, which makes the later hasWarnings and
			// isMultipleWarning checks return false.
			setDialogTitlesError(tempSA,isMultipleError(tempSA,errorCounter));
		
			titleAreaImgLabel.setImage(mErrImage);
			
			dialogArea.layout(true, true);
		
		}
		/* Warning case with - single or multiple messages */
		
		else if(((!isErrorDialog || !isMultipleErrorDialog) && hasWarnings(tempSA,warningCounter))) {
			
		
		    /* Setting Dialog text */
			setDialogTitlesWarning(tempSA,isMultipleWarning(tempSA,warningCounter));
            
            /* Image for dlg */
            titleAreaImgLabel.setImage(mWarnImage);
            dialogArea.layout(true, true);
          
        }
        /* Success/Info case with - single or multiple messages */                
        else {
            
            // Success/info titles are applied only while the dialog has not become a
            // multiple-error dialog.
            if(!isErrorDialog || !isMultipleErrorDialog) {
                
                titleAreaText.setText(Messages.MultipleErrorDlg_InformationTitle);
                
                getShell().setText(Messages.MultipleErrorDlg_InformationTitle);
                
              
                /* Differ the case when success message is returned or the information message */
                if(hasSuccessMsg(tempSA)) {
                       
                       titleAreaImgLabel.setImage(mSuccessImage);
                  }
                	  
                  else {
                	  
                	titleAreaImgLabel.setImage(mInfoImage);
                	   
                  }
                  
                /* Doing layout for the dialog */   
                  
                dialogArea.layout(true, true);
            }                   
        }
		
	
		/* Create sections for the last status */
			
		if(tempSA.getStatus() instanceof ErrorStatus){
			
			/* Set indicator if this is the only message in this panel */
			
			if(statusList.size() == 1){
				
				mSecView.setHasOnlyOneSection(true);
			}
			else{
				mSecView.setHasOnlyOneSection(false);	
			}
		
			sect = mSecView.createSectionsForErrorStatus((ErrorStatus)tempSA.getStatus(), mSecView, false);
			
		}else{
			
			if(statusList.size() == 1){
				
				mSecView.setHasOnlyOneSection(true);
			}
			else{
				mSecView.setHasOnlyOneSection(false);
			}
			
			sect = mSecView.createSectionsForIStatus(tempSA.getStatus(), mSecView,false);			
		}
		
		/* Do resizing so that sections that must be displayed will fit in  */
		
		resizeScrolledComp(sect);
		

	}

	/**
	 * Checks for errors.
	 * 
	 * @param tempSA the temp sa
	 * @param errorCounter the error counter
	 * @return true, if successful
	 */
	public boolean hasErrors(StatusAdapter tempSA,int errorCounter) {
		
		/* shortcut, dialog already shows errors */
		if(isErrorDialog) {
			// Sticky: after an error has been seen, the dialog remains an error dialog for later
			// refreshes.
			return true;
		}
	
		/* Check for giving errorCounter  */
        if(errorCounter > 0) {
        	
        	isErrorDialog = true;
        	return true;
        }
		
		/* Error Status can have errors set , so check  */
         
		if(((tempSA.getStatus() instanceof ErrorStatus) &&  ((ErrorStatus) tempSA.getStatus()).getErrors() > 0)) {
				
			isErrorDialog = true;

			return true;
		}
		
		/* Check the children for errors */
		int childrenErrors = 0;
		// Only direct children are examined; the loop returns at the first child with ERROR
		// severity.
		IStatus[] chill=tempSA.getStatus().getChildren();
		for(int i=0;i<chill.length;i++) {
			
			if(chill[i].getSeverity() == IStatus.ERROR) {
				
				childrenErrors++;
			}
			if(childrenErrors > 0) {
				
				isErrorDialog = true;
				return true;
			}
		}
		// Reached only when isErrorDialog was false, so this assignment does not change the flag.
		isErrorDialog =false;
		return false;
	}
	/**
	 * Checks for warnings.
	 * 
	 * @param tempSA the temp sa
	 * @param warningCounter the warning counter
	 * @return true, if has warning cases
	 */
	public boolean hasWarnings(StatusAdapter tempSA, int warningCounter) {
		
		/* shortcut, no warnings once the dialog shows errors */
		if(isErrorDialog) {
			// Warnings are never reported once the dialog shows errors.
			return false;
		}
		/* Check for given warning counter  */
        if(warningCounter > 0) {
        	
        	isErrorDialog = false;
        	return true;
        }
		
		/* Error Status can have warnings set , so check  */
         
		if(((tempSA.getStatus() instanceof ErrorStatus) &&  ((ErrorStatus) tempSA.getStatus()).getWarnings() > 0)) {
				
			isErrorDialog = false;

			return true;
		}
		
		/* Check the children for warnings */
		int childrenWarnings = 0;
		IStatus[] chill=tempSA.getStatus().getChildren();
		for(int i=0;i<chill.length;i++) {
			
			if(chill[i].getSeverity() == IStatus.WARNING) {
				
				childrenWarnings++;
			}
			if(childrenWarnings > 0) {
				
				isErrorDialog = false;
				return true;
			}
		}
		return false;
	}
	/**
	 * Checks if is multiple error case - tranfers the information to dialogs texts.
	 * 
	 * @param tempSA the temp sa
	 * @param errorCounter the error counter
	 * @return true, if is multiple error
	 */
	public boolean isMultipleError(StatusAdapter tempSA,int errorCounter) {
		

         // More than one error from the counter, from the ErrorStatus count, or from two ERROR
         // children (e.g. children ERROR, INFO, ERROR) makes this a multiple-error dialog.
         if(errorCounter > 1) {
        	 
        	isErrorDialog=true;
        	isMultipleErrorDialog=true;
         	return true;
         }
		
		if(((tempSA.getStatus() instanceof ErrorStatus) &&  ((ErrorStatus) tempSA.getStatus()).getErrors() > 1)) {
				
				isErrorDialog=true;
				isMultipleErrorDialog=true;
				return true;
			}
		
		/* Check the children for more than one error */
		
		int childrenErrors = 0;
		IStatus[] chill=tempSA.getStatus().getChildren();
		for(int i=0;i<chill.length;i++) {
			
			if(chill[i].getSeverity() == IStatus.ERROR) {
				
				childrenErrors++;
			}
			if(childrenErrors > 1) {
				
				isErrorDialog=true;
				isMultipleErrorDialog=true;
				return true;
			}
		}
		return false;
	}
	/**
	 * Checks if is multiple warning case - tranfers the information to dialogs texts.
	 * 
	 * @param tempSA the temp sa
	 * @param warningCounter the warning counter
	 * @return true, if is multiple warning case
	 */
	public boolean isMultipleWarning(StatusAdapter tempSA,int warningCounter) {
		
		/* No warnings expected in these cases */
		
		if((isErrorDialog) || (isMultipleErrorDialog)) return false;		   

		if(warningCounter > 1) {
			return true;
		}
		
		if(tempSA.getStatus() instanceof ErrorStatus) {
				
				// For an ErrorStatus only its own warning count decides; its children are not
				// examined.
				return ((ErrorStatus) tempSA.getStatus()).getWarnings() > 1;
			}
		
		/* Check the children for more than one warning */
		
		int childrenWarnings = 0;
		IStatus[] chill=tempSA.getStatus().getChildren();
		for(int i=0;i<chill.length;i++){
			
			if(chill[i].getSeverity() == IStatus.WARNING){
				
				childrenWarnings++;
			}
			if(childrenWarnings > 1){
				
				return true;
			}
		}
		return false;
	}
	/**
	 * Checks for success message.
	 * 
	 * @param tempSA the temp sa
	 * @return true, if successful
	 */
	public boolean hasSuccessMsg(StatusAdapter tempSA) {

								
		/*  if it is the base message */
		
		if(tempSA.getStatus() instanceof ErrorStatus &&
				((ErrorStatus) tempSA.getStatus()).getSeverity() == IStatus.OK){
			
			// The ErrorStatus check is covered by the general severity check below; both return
			// true on OK.
			return true;
		}
		
		/* any other status with OK severity */
		
		if((tempSA.getStatus()).getSeverity() == IStatus.OK){
			
			return true;
		}
		
		/* Check the children for OK severity */
		int childrenSucces = 0;
		IStatus[] chill=tempSA.getStatus().getChildren();
		for(int i=0;i<chill.length;i++){
			
			// A single OK child is enough to show the success image.
			if(chill[i].getSeverity() == IStatus.OK){
				
				childrenSucces++;
			}
			if(childrenSucces > 0){
				
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Sets the dialog titles error.
	 * 
	 * @param tempSA the temp sa
	 * @param multipleErrors the multiple errors
	 */
	private void setDialogTitlesError(StatusAdapter tempSA,boolean multipleErrors) {
		
		
		// For an ErrorStatus with a non-empty message, the message is bound into the title text;
		// otherwise a generic title is used.
		if(tempSA.getStatus() instanceof ErrorStatus && (tempSA.getStatus().getMessage().length() > 0) && multipleErrors) {
			
			dialogTitle=NLS.bind(Messages.MultipleErrorDlg_Multiple_ErrorJob,tempSA.getStatus().getMessage());
			
		}

	
		else if(tempSA.getStatus() instanceof ErrorStatus && (tempSA.getStatus().getMessage().length() > 0) && !multipleErrors) {

			dialogTitle=NLS.bind(Messages.MultipleErrorDlg_Single_ErrorJob,tempSA.getStatus().getMessage());
		}
		else { 
			if(multipleErrors) {
				
				dialogTitle=Messages.MultipleErrorDlg_Multiple_Error;
			}
			else {
				
				dialogTitle=Messages.MultipleErrorDlg_Error ;
				
			}
		}
		
		// The shell title never includes the status message, only the single or multiple wording.
		if(multipleErrors) {
			dialogShellTitle=Messages.MultipleErrorDlg_Multiple_Error;
		}
		else {
			
			dialogShellTitle=Messages.MultipleErrorDlg_Error;
			
		}
		
		
		titleAreaText.setText(dialogTitle);
        
        getShell().setText(dialogShellTitle);
		
		
	}
	/**
	 * Sets the dialog titles warning.
	 * 
	 * @param tempSA the temp sa
	 * @param multipleWarnings the multiple warnings
	 */
	private void setDialogTitlesWarning(StatusAdapter tempSA,boolean multipleWarnings) {
		
		
		if(tempSA.getStatus() instanceof ErrorStatus && (tempSA.getStatus().getMessage().length() > 0) && multipleWarnings) {
			
			dialogTitle=NLS.bind(Messages.MultipleErrorDlg_Multiple_WarningJob,tempSA.getStatus().getMessage());
			
		}

	
		else if(tempSA.getStatus() instanceof ErrorStatus && (tempSA.getStatus().getMessage().length() > 0) && !multipleWarnings) {

			dialogTitle=NLS.bind(Messages.MultipleErrorDlg_Single_WarningJob,tempSA.getStatus().getMessage());
		}
		else { 
			if(multipleWarnings) {
				
				dialogTitle=Messages.MultipleErrorDlg_Multiple_Warning ;
			}
			else {
				
				dialogTitle=Messages.MultipleErrorDlg_Warning ;
				
			}
		}
		
		if(multipleWarnings) {
			
			dialogShellTitle=Messages.MultipleErrorDlg_Multiple_Warning ;
		}
		else {
			
			dialogShellTitle=Messages.MultipleErrorDlg_Warning ;
				
		}
		titleAreaText.setText(dialogTitle);
        
        getShell().setText(dialogShellTitle);
		
	}
	/**
	 * Resize scrolled composite so the all sections can be visible and show the ok/copy buttons.
	 * 
	 * @param control the section that is added to scroll composite
	 * 
	 */
	public void resizeScrolledComp(Control control){
   
		// A null section leaves the sizes unchanged.
		if(control == null) return ;

		if(mComputedSize == null){
		
			// The first call measures the whole sections view; each later call only adds the new
			// section.
			mComputedSize = mSecView.computeSize(SWT.DEFAULT,SWT.DEFAULT);
		
		}
		else{
			Point curSize = control.computeSize(SWT.DEFAULT,SWT.DEFAULT, false);
			
			/* Use the maximum width */
			mComputedSize.x = Math.max(mComputedSize.x, curSize.x);
			
			/* Use the height + a slack between sections */
			mComputedSize.y += curSize.y + 5;
		}
		
        /* Inform the scrolled composite on minimum size */
        scroll.setMinSize(mComputedSize); 
	
        // Only the new control is laid out, so existing sections keep their layout.
        mSecView.layout(new Control[]{control});
	}
	
	/**
	 *  Disposes all elements.
	 *  The dialogArea will be disposed and all its children
	 */
	public void disposeAllElements(){
		// Disposing the dialog area also disposes every child, including the sections view.
		dialogArea.dispose();
		
	}
}
