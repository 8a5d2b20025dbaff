/*
 * Shows the backup images held in a restore command's attributes in a single-selection table, and
 * writes the chosen image and its media options back into the command model. The constructor
 * builds a group with a details label, a filter text box, a six-column table and two hidden option
 * panels, laid out in that order with each attached below the one before. A click in the table
 * goes through widgetSelected to handleBackupImageSelectionEvent, which replaces the command's
 * backup image list with the chosen image and shows the option panel that suits its media type.
 * The filter text is applied on Enter, on focus loss, or after a short typing pause detected by
 * IdleHelper. Edits in the option panels reach the selected image's media through updateModel when
 * a field loses focus or a file is chosen with the browse button.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as the selection listener for the table, the sortable column headers and the browse button,
 * and as the focus listener for the session spinners and option text fields, so one instance sees
 * every edit and routes it into the restore command model.
 */
public class LUWBackupImageSelectionWidget implements SelectionListener, FocusListener
{

	// *************************************************************
	//                                     M e m b e r   D a t a
	// *************************************************************
	protected TabbedPropertySheetWidgetFactory widgetFactory;
	/**
	 * The command whose attributes supply the table input and whose backup image list receives the
	 * user's choice.
	 */
	protected LUWRestoreCommand  restoreCommand;

	/**
	 * Error marker on the table, shown whenever no image is selected and hidden once a row is
	 * chosen.
	 */
	protected ControlDecoration          selectionError;

    private   Group                      imageSelectionTableGroup;
    /**
     * The attributes' own backup image list, used directly as viewer input; header clicks sort it
     * in place.
     */
    protected EList<LUWBackupImage>      inputBackupImages;
    /**
     * Created by createImageSelectionTable, which the constructor reaches through
     * fillImageSelectionTableGroup; every other method assumes it exists.
     */
    protected TableViewer                imageSelectionTableViewer;
    /**
     * Told the clicked column index in widgetSelected before both image lists are sorted with it.
     */
    private   LUWBackupImageSelectionWidgetColumnComparator imageSelectionTableColumnComparator;
    
    /**
     * Session count editors; their values are written to the selected image's media in
     * updateModel.
     */
    private   Spinner		         tsmXBSASpinner;
    private   Spinner		         vendorDllSpinner;
    private   Text			         tsmXBSAText;
    private   Text			         vendorDllText;
    private   Button					 vendorDllBrowseButton;
    /**
     * The two option panels share one position below the table; handleBackupImageSelectionEvent
     * keeps at most one of them visible at a time.
     */
    private   Composite 			 tsmXBSAComposite;
    private   Composite 			 vendorDllComposite;
    /**
     * Error marker on the vendor library file label, shown while that path is empty or fails
     * validateFilePath.
     */
    private   ControlDecoration      vendorDllTextDecoration;
  
	/**
	 * Used with connectionDescriptor to check access to, existence of, and type of the vendor
	 * library path.
	 */
	private   FileSystemService			fileSystemService;
	/**
	 * Identifies the database connection for the file dialog and the file system checks.
	 */
	protected IConnectionDescriptor     connectionDescriptor;
	
    // define column identifiers
    public static final int TIME_COLUMN_ID          = 11;
    /**
     * These identifiers, like TIME_COLUMN_ID above, are deliberately not column positions;
     * getColumnIndex translates each into the index recorded when its column was created.
     */
    public static final int OBJECT_TYPE_COLUMN_ID   = 12;
    public static final int TABLESPACES_COLUMN_ID   = 13;
    public static final int MEDIA_TYPE_COLUMN_ID    = 14;
    public static final int LOCATION_COLUMN_ID      = 15;
    public static final int BACKUP_TYPE_COLUMN_ID   = 16;


	// define column indices
    private int timeColumnIndex;
    /**
     * Filled in by createImageSelectionTableColumns as each column is added; in the creation order
     * the values are 0 for time up to 5 for backup type.
     */
    private int objectTypeColumnIndex;
    private int tableSpacesColumnIndex;
    private int mediaTypeColumnIndex;
    private int locationColumnIndex;
    private int backupTypeColumnIndex;
    
    /**
     * Created by createFilterControls, which places them between the details label and the table.
     */
    protected Label       filterLabel;
    protected Text        filterText;
    /**
     * Holds the current search text; created and installed only after the table input is set.
     */
    private   BackupImageFilter    backupImageFilter;
    /**
     * Triggers filtering after the user stops typing in filterText for about 500 ms.
     */
    private   IdleHelper  idleHelper;


	/**
	 * Stored on the table under the widget key that SWTBot uses to locate controls.
	 */
	public static final String IMAGE_SELECTION_TABLE_ID = "LUWBackupImageSelectionWidget.imageSelectionTable";

	
    /**
     * The restore command must already carry attributes with a backup image list and a model
     * helper giving the file system service and connection profile, because all of these are read
     * before any control is built.
     */
    public LUWBackupImageSelectionWidget(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWRestoreCommand restoreCommand)
    {
        // get input backup images
        LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
        // The same list object is kept, not a copy, so later sorting and viewer refreshes act on
        // the model's own list.
        this.inputBackupImages = restoreCommandAttributes.getBackupImages();

        // init members
        this.widgetFactory              	 = widgetFactory;
        this.restoreCommand             	 = restoreCommand;

		AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(restoreCommand);
		// The file system service and the connection descriptor below are needed later by the
		// browse dialog and by validateFilePath.
		fileSystemService = commandModelHelper.getFileSystemService();
		
		IConnectionProfile connectionProfile = commandModelHelper.getConnectionProfileUtilities().getConnectionProfile();
		// Resolves the connection profile to the descriptor that the file dialog and file system
		// calls expect.
		connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
        // create the group
        imageSelectionTableGroup = widgetFactory.createGroup(parent, IAManager.RESTORE_IMAGES_TYPE_FROM_TABLE_GROUP);
        // FormLayout lets each child be attached below the previous control; the 7 pixel margins
        // pad the group border.
        FormLayout imageSelectionTableGroupLayout = new FormLayout();
        imageSelectionTableGroupLayout.marginHeight = 7;
        imageSelectionTableGroupLayout.marginWidth  = 7;
        imageSelectionTableGroup.setLayout(imageSelectionTableGroupLayout);

        // fill the group with controls
        this.fillImageSelectionTableGroup(imageSelectionTableGroup);
    }
    
	/**
	 * Viewer filter that keeps a backup image when the lowercased search text occurs in any of its
	 * six column texts; as a side effect it clears the table selection if the selected image is
	 * filtered out.
	 */
	public class BackupImageFilter extends ViewerFilter {

		/**
		 * Starts empty, so select lets every image through until filterBackupImages stores a
		 * search string.
		 */
		String searchText = "";

        /**
         * This filter checks whether search text contains in the string or not.
         * 
         * @param arg - the text to search in
         * @param stringToBeSearched - the lower case search text
         * @return is the search text present in the lower cased input text.
         */
        private boolean contains(String arg, String stringToBeSearched) {
        	// Only arg is lowercased here; the search text arrives already lowercased from
        	// filterBackupImages, so matching ignores case.
        	String  lowerCaseArg = null;
           
        	// A null column text matches only when the search text is null too; select never
        	// passes an empty or null search text here, so null fields simply do not match.
        	if (arg == null) {
        		if (arg == stringToBeSearched)
        			return true;
        		return false;
        	}
        	// Substring test, so for example "tape" matches a media type label that contains
        	// "Tape".
        	lowerCaseArg = arg.toLowerCase();
        	return lowerCaseArg.contains(stringToBeSearched);
        }
        
        /**
         * This method filters the Backup Image table.
         * 
         * @param viewer - the given viewer.
         * @param parentElement - the parent element of the backup image.
         * @param element - the backup image.
         * @return is the backup image is present in the filtered table.
         */

        public boolean select(Viewer viewer, Object parentElement, Object element)
        {
        	
        	// An empty search, which trim in filterBackupImages produces from blank input, skips
        	// the column lookups and keeps every row.
        	if (searchText.length() <= 0) {	// return immediately if nothing to search
        		return true;
        	}

        	// The viewer input is the list of backup images, so every element passed in is one.
        	LUWBackupImage backupImage = (LUWBackupImage)element;
            
            // Get the image information to be compared with given search text
            String timestamp  = LUWBackupImageSelectionWidget.this.getBackupTimestamp(backupImage);
            // The texts are built by the same helpers the column label providers use, so the
            // filter matches what the user sees in each cell.
            String mediaType  = LUWBackupImageSelectionWidget.this.getMediaType(backupImage);
            String objectType = LUWBackupImageSelectionWidget.this.getObjectType(backupImage);
            String locations = LUWBackupImageSelectionWidget.this.getBackupLocations(backupImage);
            String backupType = LUWBackupImageSelectionWidget.this.getBackupType(backupImage);
            String tableSpaces = LUWBackupImageSelectionWidget.this.getBackupTableSpaces(backupImage);
            
            // match with search text first. In case of a match, no further comparison is required.
            
            if (contains(timestamp, searchText)) {
            	return true;
            }
            if (contains(mediaType, searchText)) {
            	return true;
            }
            if (contains(objectType, searchText)) {
            	return true;
            }
            if (contains(locations, searchText)) {
            	return true;
            }
            if (contains(backupType,searchText)) {
            	return true;
            }
            if (contains(tableSpaces,searchText)) {
            	return true;
            }
            
            // Reached only when no column matched; dropping the selected image from view must also
            // drop it from the command model and raise the selection error.
            unselectBackupImage(backupImage);
            return false;
        }
    }

	/**
	 * Clears the table selection and the command's chosen image when backupImage is the current
	 * selection; any other image leaves the selection untouched.
	 */
	protected void unselectBackupImage(LUWBackupImage backupImage) {
        IStructuredSelection selection = (IStructuredSelection) imageSelectionTableViewer.getSelection();
        // Identity comparison, since the selection holds the same model objects as the viewer
        // input.
        if(selection.getFirstElement() == backupImage) {
        	// Passing null to handleBackupImageSelectionEvent hides both option panels and leaves
        	// the command with no backup image.
        	imageSelectionTableViewer.setSelection(null);
        	handleBackupImageSelectionEvent(null);
        	selectionError.show();
        }
    }
    
	/**
	 * This method filters the backup image table contents
	 */
    protected void filterBackupImages() {
    	// Stores the normalized text first so that the refresh below runs select with the new
    	// value; for example "  TSM " becomes "tsm".
    	backupImageFilter.searchText = this.filterText.getText().trim().toLowerCase();
        // Re-runs the filter over every input element and may unselect the current image through
        // unselectBackupImage.
        imageSelectionTableViewer.refresh();
    	// Resets the idle clock so a pending IdleHelper timer does not count this moment as idle
    	// time.
    	idleHelper.updateBusyTime();
	}

    // *************************************************************
    //                                             L i s t e n e r s
    // *************************************************************

    class FilterControlKeyListener implements KeyListener {

		/**
		 * Filtering waits for the key release so that the Enter key is seen once, in keyReleased.
		 */
		@Override
		public void keyPressed(KeyEvent e) {
			// Do nothing. 
		}
		/**
		 * This method filters the table contents on ENTER or Return key pressed.  
		 */
		@Override
		public void keyReleased(KeyEvent e) {
			// Either return key code applies the filter at once instead of waiting for the idle
			// timer.
			if (e.keyCode == SWT.CR || e.keyCode == SWT.LF) {
				filterBackupImages();
			}
		}
    }
    
    /**
     * Applies the filter when the user leaves the filter box, so typed text takes effect even if
     * no idle timer has fired.
     */
    class FilterControlFocusListener implements FocusListener{
		/**
		 * This method filters the backup images when the focus is lost from the filtertext box
		 * @param e FocusEvent
		 */
		@Override
		public void focusLost(FocusEvent e)
		{
				// Runs even if the text did not change; the refresh is then repeated with the same
				// search string.
				filterBackupImages();
		}

		@Override
		public void focusGained(FocusEvent e)
		{
			// Do nothing.
		}
    }
    
    /**
     * Detects a pause in typing: each key release anywhere on the display records the time and
     * schedules run after the timeout, and run calls handle only if no newer key release has moved
     * busyTime since then.
     */
    class IdleHelper implements DisposeListener, Listener, Runnable
    {

        // *************************************************************
        //                                        M e m b e r   D a t a
        // *************************************************************
        Control control;

        /**
         * Cached at construction so the filters can still be removed in widgetDisposed.
         */
        Display display;

        /**
         * The callback invoked once the idle period has passed.
         */
        Runnable handle;

        /**
         * Idle period in milliseconds; createFilterControls passes 500.
         */
        int timeout;

        /**
         * Time in milliseconds of the last key release or of the last filtering, compared against
         * timeout in run.
         */
        long busyTime;

        /**
         * Display filters see events for all controls of the display, not just the text box, so
         * key presses elsewhere also restart the idle clock.
         */
        int[] filterEvents = { SWT.KeyUp };

        // *************************************************************
        //                                               C o n s t r u c t o r
        // *************************************************************
    	/**
    	 * Registers a display filter for key events and a dispose listener on the given control
    	 * @param t Text 
    	 * @param timeout 
    	 * @param handle
    	 */
        public IdleHelper(Text t, int timeout, Runnable handle)
        {
            // The text box is kept as a Control; run only needs to know whether it has been
            // disposed.
            control = t;
            this.handle = handle;
            this.timeout = timeout;

            display = control.getDisplay();
            // Ties removal of the display filters to the life of the text box.
            control.addDisposeListener(this);
            for (int i : filterEvents)
            {
                // One display filter per event type in filterEvents, all handled by this object's
                // handleEvent.
                display.addFilter(i, this);
            }
        }

        // *************************************************************
        //                  M e t h o d s   I m p l e m e n t e d   f r o m
        //                            D i s p o s e L i s t e n e r
        // *************************************************************
    	/**
    	 * This method removes the display filters when the control is disposed
    	 * @param e  DisposeEvent
    	 */
        public void widgetDisposed(DisposeEvent e)
        {
            // Without this removal the display would keep calling handleEvent for key events after
            // the text box is gone.
            for (int i : filterEvents)
            {
                display.removeFilter(i, this);
            }
        }

        // *************************************************************
        //                                  P u b l i c   M e t h o d s
        // *************************************************************
        public void updateBusyTime()
        {
            // Called by filterBackupImages so that a filtering done by Enter or focus loss counts
            // as activity.
            busyTime = System.currentTimeMillis();
        }

        // *************************************************************
        //                    M e t h o d s    I m p l e m e n t e d   f r o m
        //                                         L i s t e n e r
        // *************************************************************
    	/**
    	 * This method records the time of the event and schedules an idle check after the timeout
    	 * @param event Event
    	 */
        public void handleEvent(Event event)
        {
            // Every key release moves busyTime forward, which makes any timer scheduled earlier
            // find too little idle time.
            busyTime = System.currentTimeMillis();
            // Schedules a separate check per key release; earlier timers still fire but do nothing
            // if typing continued.
            display.timerExec(timeout, this);
        }

        // *************************************************************
        //                    M e t h o d s    I m p l e m e n t e d   f r o m
        //                                      R u n n a b l e
        // *************************************************************
        public void run()
        {
            // A timer can fire after the text box was disposed, so the callback must stop here.
            if (control.isDisposed())
            {
                return;
            }
            // The 50 ms allowance lets the timer fire a little early and still count; with a 500
            // ms timeout the check passes after 450 ms. For keys released at 0 and 300 ms, the
            // first timer fires at 500 ms with only 200 ms idle and does nothing, while the second
            // fires at 800 ms with 500 ms idle and runs handle.
            if (System.currentTimeMillis() - busyTime + 50 >= timeout)
            {
                // Restarts the idle clock before the callback so that a late timer from the same
                // pause does not pass the check again.
                busyTime = System.currentTimeMillis();
                handle.run();
            }
        }
    }
    
	/**
	 * This method creates the filter label and text; the backup images are filtered when there is a short idle of 500 ms while typing
	 */
    protected Control createFilterControls(Composite parent, Control previousTopControl, Control previousLeftControl)  {
		// previousLeftControl may be null, in which case the label is attached to the left edge of
		// the parent.
		filterLabel = widgetFactory.createLabel(parent, IAManager.RESTORE_IMAGES_TABLE_FILTER_LABEL);
		FormData filterLabelData = new FormData();
		if(previousLeftControl != null) {
			filterLabelData.left = new FormAttachment(previousLeftControl, 7);
		} else {
			filterLabelData.left = new FormAttachment(0, 0);
		}
		// The label sits 11 pixels below previousTopControl while the text sits 9 pixels below, so
		// the two controls line up vertically.
		filterLabelData.top = new FormAttachment(previousTopControl, 11);
		filterLabel.setLayoutData(filterLabelData);
		filterLabel.setEnabled(true);
		
		// Separate listener objects keep the filter box's key and focus handling apart from this
		// widget's own focusLost, which updates the backup image model.
		LUWBackupImageSelectionWidget.FilterControlFocusListener filterFocusListener = new FilterControlFocusListener();
		LUWBackupImageSelectionWidget.FilterControlKeyListener filterKeyListener     = new FilterControlKeyListener();
		//  create the filter text box
		filterText = widgetFactory.createText(parent, "", SWT.BORDER);
		// The text box is created with an empty string, so nothing is filtered until the user
		// types.
		filterText.setToolTipText(IAManager.RESTORE_IMAGES_TABLE_FILTER_TEXT_TOOLTIP);
		FormData filterTextData = new FormData();
		filterTextData.left = new FormAttachment(filterLabel, 7);
		filterTextData.top = new FormAttachment(previousTopControl, 9);
		// Fixed width of 200 pixels; the text has no right attachment.
		filterTextData.width = 200;
		filterText.setLayoutData(filterTextData);
		// Focus loss and Enter apply the filter at once; the idle helper below covers typing
		// pauses.
		filterText.addFocusListener(filterFocusListener);
		filterText.addKeyListener(filterKeyListener);
		// Links the label to the text box for accessibility tools.
		AccessibilityUtils.associateLabelAndText(filterLabel, filterText);
		// Waits 500 ms after the last key release before running the callback below.
		idleHelper = new IdleHelper(filterText, 500, new Runnable() {

		public void run()
		{
			// Normalized the same way as in filterBackupImages so the comparison with the stored
			// search text is exact.
			String searchText = filterText.getText().trim().toLowerCase();
			/*
			 * This execution will occur at every idle time of Filter control. The refresh of Viewer will be called only when the search text is different than the search text of the filter.  
			 */
			if (!(searchText.equals(backupImageFilter.searchText))) {
				// Skipped when the text is unchanged, which is common because key releases in any
				// control of the display start the idle timer.
				filterBackupImages();
			}
		}});		

		// Returned so callers can attach the next control below the filter box.
		return filterText;
    }
    

    // *************************************************************
    //                                  P r o t e c t e d    M e t h o d s
    // *************************************************************
    
    protected void fillImageSelectionTableGroup(Composite parent)
    {
        // create details label
    	FormText detailsLabel = this.createDetailsLabel(parent);

        // Passing null for the left control puts the filter label at the left edge; the table is
        // then attached below filterText.
        this.createFilterControls(parent, detailsLabel, null);
    	
        // create image selection table
        this.createImageSelectionTable(parent, filterText);
    }
    
    /**
     * Creates the wrapping explanatory text at the top of the group, stretched across the full
     * width.
     */
    protected FormText createDetailsLabel(Composite parent)
    {
        // create label
    	FormText detailsLabel = ExpertAssistantUIUtilities.createFormText(widgetFactory, parent, this.getDetailsText(), SWT.WRAP);
        // Only left and right are attached, so the label takes the top of the group and later
        // controls attach to its bottom.
        FormData detailsLabelData = new FormData();
        detailsLabelData.left = new FormAttachment(0, 0);
        detailsLabelData.right = new FormAttachment(100, 0);
        detailsLabel.setLayoutData(detailsLabelData);
        return detailsLabel;
    }

    /**
     * Chooses the explanatory text by the database logging type held in the restore command
     * attributes.
     */
    protected String getDetailsText()
    {

    	LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
    		LUWDatabaseLoggingType loggingType = restoreCommandAttributes.getDatabaseLoggingType();
    		// Only ARCHIVE logging gets the archive text; every other value, including null, gets
    		// the circular text.
    		if (loggingType == LUWDatabaseLoggingType.ARCHIVE)
    		{
    			return IAManager.RESTORE_IMAGES_TYPE_FROM_TABLE_DETAILS_ARCHIVE;
    		}
    		else
    		{
    			return IAManager.RESTORE_IMAGES_TYPE_FROM_TABLE_DETAILS_CIRCULAR;
    		}
    }

    /**
     * Builds the table and its decoration, columns, content, comparator and filter, then adds the
     * two option panels below it; the viewer must be created before the columns, and the input set
     * before the filter is added.
     */
    protected void createImageSelectionTable(Composite parent, Control previousControl) {
    	
    	// The viewer's table already has this object as its selection listener.
    	this.imageSelectionTableViewer = this.createImageSelectionTableViewer(parent);
        Table imageSelectionTable = imageSelectionTableViewer.getTable();
       
        imageSelectionTable.setData("org.eclipse.swtbot.widget.key", IMAGE_SELECTION_TABLE_ID);
		FormData imageSelectionTableData = new FormData();
		imageSelectionTableData.left = new FormAttachment(0, 0);
		imageSelectionTableData.right = new FormAttachment(100, 0);
		imageSelectionTableData.top = new FormAttachment(previousControl, 7);
		// Fixed 120 pixel height; width follows the parent through the left and right attachments.
		imageSelectionTableData.height = 120;
		imageSelectionTable.setLayoutData(imageSelectionTableData);
		imageSelectionTable.setHeaderVisible(true);
		imageSelectionTable.setLinesVisible(true);
        
        
        // Shown at once, since no image is selected when the table is first built.
        selectionError = new ControlDecoration(imageSelectionTable, (SWT.LEFT | SWT.TOP));
        Image selectedTableSpacesViewerDecorationImage = IconManager.getImage(IconManager.ERROR);
        selectionError.setImage(selectedTableSpacesViewerDecorationImage);
        selectionError.setDescriptionText(IAManager.RESTORE_IMAGES_TABLE_SELECTION_REQUIRED_ERROR);
        selectionError.show();
		
        // define table columns
        createImageSelectionTableColumns();

        // set the array content provider
        imageSelectionTableViewer.setContentProvider(new ArrayContentProvider());
        
		// enable tooltip
		ColumnViewerToolTipSupport.enableFor(imageSelectionTableViewer, ToolTip.NO_RECREATE);

		// set the input
        imageSelectionTableViewer.setInput(inputBackupImages);

		// create the column comparator
		imageSelectionTableColumnComparator = new LUWBackupImageSelectionWidgetColumnComparator(this);

		// add filter
		backupImageFilter = new BackupImageFilter();
		// Runs through addFilter, which re-broadcasts a selection event if filtering removed the
		// selected row.
		addFilter(backupImageFilter);

        // create composites for the media specific options
        this.createTSMXBSAComposite(parent, imageSelectionTableViewer.getTable());
        // Both panels are attached below the table and start hidden;
        // handleBackupImageSelectionEvent decides which one shows.
        this.createVendorDLLComposite(parent, imageSelectionTableViewer.getTable());
    }

    /**
     * SWT.SINGLE limits the table to one selected row, which getSelectedBackupImages and
     * updateModel rely on.
     */
    protected TableViewer createImageSelectionTableViewer(Composite parent) {
    	TableViewer tableViewer = new TableViewer(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        // Row selection arrives in widgetSelected through the Table branch.
        tableViewer.getTable().addSelectionListener(this);
        return tableViewer;
    }
    
    /**
     * Builds the hidden panel of sessions spinner and options text used for TSM and XBSA media.
     */
    private void createTSMXBSAComposite(Composite parent, Control previousControl)
    {
        // Style value passed as given to the widget factory.
        this.tsmXBSAComposite = widgetFactory.createComposite(parent, 32);

        // set layout data
        FormData tsmXBSACompositeFormData = new FormData();
        // Occupies the same spot below the table as the vendor library panel.
        tsmXBSACompositeFormData.top   = new FormAttachment(previousControl, 7);
        tsmXBSACompositeFormData.width = 450;
        tsmXBSAComposite.setLayoutData(tsmXBSACompositeFormData);
        tsmXBSAComposite.setVisible(false);
        
        // create group layout
        GridLayout tsmXBSAGroupGridLayout = new GridLayout();
        // Two columns hold the label and editor pairs: sessions with its spinner, then options
        // with its text field.
        tsmXBSAGroupGridLayout.numColumns = 2;
        tsmXBSAComposite.setLayout(tsmXBSAGroupGridLayout);

        // create sessions spinner
        widgetFactory.createLabel(tsmXBSAComposite, IAManager.DB_BACKUP_IMAGE_SESSIONS_LABEL);
        this.tsmXBSASpinner = new Spinner(tsmXBSAComposite, SWT.BORDER | SWT.WRAP);
        // Sessions range from 1 to 999, starting at 1; SWT.WRAP makes the spinner wrap between the
        // two limits.
        this.tsmXBSASpinner.setMaximum(999);
        this.tsmXBSASpinner.setMinimum(1);
        this.tsmXBSASpinner.setSelection(1);
        this.tsmXBSASpinner.setIncrement(1);
        this.tsmXBSASpinner.getSelection();
        // The session count reaches the model only on focus loss, through focusLost and
        // updateModel.
        this.tsmXBSASpinner.addFocusListener(this);
        
        // create vendor options text field
        widgetFactory.createLabel(tsmXBSAComposite, IAManager.DB_BACKUP_IMAGE_VENDOR_LABEL);
        this.tsmXBSAText = widgetFactory.createText(tsmXBSAComposite, "", SWT.BORDER | SWT.WRAP | SWT.SINGLE | SWT.MULTI);
        GridData tsmXBSATextData = new GridData();
        tsmXBSATextData.widthHint = 200;
        this.tsmXBSAText.setLayoutData(tsmXBSATextData);
        // The options text is written to the image media's options feature on focus loss.
        this.tsmXBSAText.addFocusListener(this);

    }
    

    /**
     * Builds the hidden panel used for vendor library media: a sessions spinner on the first row,
     * and a file label, path text and browse button on the second.
     */
    private void createVendorDLLComposite(Composite parent, Control previousControl)    {
        this.vendorDllComposite = widgetFactory.createComposite(parent, 32);

        // set layout data

        FormData vendorDllCompositeFormData = new FormData();
        // Occupies the same spot below the table as the TSM and XBSA panel.
        vendorDllCompositeFormData.top   = new FormAttachment(previousControl, 7);
        vendorDllCompositeFormData.width = 450;
        vendorDllComposite.setLayoutData(vendorDllCompositeFormData);
        vendorDllComposite.setVisible(false);
        
        // create group layout
        GridLayout vendorDllCompositeGridLayout = new GridLayout();
        // Three columns: the second row needs one each for the file label, path text and browse
        // button.
        vendorDllCompositeGridLayout.numColumns = 3;
        vendorDllComposite.setLayout(vendorDllCompositeGridLayout);

        // create sessions spinner
        widgetFactory.createLabel(vendorDllComposite, IAManager.DB_BACKUP_IMAGE_SESSIONS_LABEL);
        this.vendorDllSpinner = new Spinner(vendorDllComposite, SWT.BORDER | SWT.WRAP);
        this.vendorDllSpinner.setMaximum(999);
        this.vendorDllSpinner.setMinimum(1);
        this.vendorDllSpinner.setSelection(1);
        this.vendorDllSpinner.setIncrement(1);
        this.vendorDllSpinner.getSelection();
        this.vendorDllSpinner.addFocusListener(this);
        
        // create vendor library file text field
        widgetFactory.createLabel(vendorDllComposite, "");
        // The empty label just before this fills the third cell of the first row so the file label
        // starts the second row.
        Label vendorDllFileLabel = widgetFactory.createLabel(vendorDllComposite, IAManager.DB_BACKUP_IMAGE_FILE_LABEL);
        GridData vendorDllFileLabelGridData = new GridData();
        vendorDllFileLabelGridData.horizontalIndent = 7;
        vendorDllFileLabel.setLayoutData(vendorDllFileLabelGridData);
        this.vendorDllText = widgetFactory.createText(vendorDllComposite, "", SWT.BORDER | SWT.WRAP | SWT.SINGLE | SWT.MULTI);
        GridData vendorDllTextGridData = new GridData();
        vendorDllTextGridData.horizontalAlignment = GridData.FILL;
        vendorDllTextGridData.grabExcessHorizontalSpace = true;
        vendorDllTextGridData.widthHint = 256;
        this.vendorDllText.setLayoutData(vendorDllTextGridData);
        this.vendorDllText.addFocusListener(this);
        
        // Attached to the file label rather than the text box, and left hidden until a path is
        // checked.
        vendorDllTextDecoration = new ControlDecoration(vendorDllFileLabel, SWT.LEFT);
        vendorDllTextDecoration.setImage(IconManager.getImage(IconManager.ERROR));
        vendorDllTextDecoration.setDescriptionText(IAManager.CONFIG_LOGGING_VENDOR_DLL_FILE_REQUIRED);
        
        // The button's click reaches widgetSelected, which opens the file dialog.
        vendorDllBrowseButton = widgetFactory.createButton(vendorDllComposite, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
        vendorDllBrowseButton.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE);
        // This object handles the click in the vendorDllBrowseButton branch of widgetSelected.
        vendorDllBrowseButton.addSelectionListener(this);
    }
    
    /**
     * Maps the media type's integer value to its display label, for the media type column and for
     * filtering.
     */
    private String getMediaType(LUWBackupImage element) {
    	 switch (element.getMedia().getMediaType().getValue()) {
         case 0:
        	 return IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM;
         case 1:
        	 return IAManager.DB_BACKUP_MEDIA_TYPE_TAPE;
         case 2:
        	 return IAManager.DB_BACKUP_MEDIA_TYPE_TSM;
         case 3:
        	 return IAManager.DB_BACKUP_MEDIA_TYPE_XBSA;
         case 4:
        	 return IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL;
         case 5:
        	 return IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT;
         // An unlisted value gives null, which the column shows as empty and the filter never
         // matches.
         default:
        	 return null;
    	 }
    }
    
    /**
     * Fixed English words rather than message lookups, so filtering by object type matches these
     * exact strings.
     */
    private String getObjectType(LUWBackupImage element) {
    	if(element.isEntireDatabaseBackup()) {
        	return "Database";
        }
        return "Table Space";
    }
    
    /**
     * Joins the backup type and the database availability type with one space, using each value's
     * toString.
     */
    private String getBackupType(LUWBackupImage element) {
    	StringBuffer backupType = new StringBuffer();
    	backupType.append(element.getBackupType().toString());
    	backupType.append(" ");
        backupType.append(element.getDatabaseAvailabilityType().toString());
    	return backupType.toString();
    }
    
    /**
     * Joins the media's location strings with ", ", so two locations "/a" and "/b" give "/a, /b".
     */
    private String getBackupLocations(LUWBackupImage element) {
    	StringBuffer columnText = new StringBuffer();
        List<LUWBackupLocation> backupLocations = element.getMedia().getBackupLocations();
        // A null list gives an empty string.
        if(backupLocations != null)
        {
	         Iterator<LUWBackupLocation> iterator = backupLocations.iterator();
	         while(iterator.hasNext())
	         {
	            columnText.append(iterator.next().getBackupLocation());
	            // The separator is added only between entries, never after the last one.
	            if(iterator.hasNext())
	            {
	            	columnText.append(", ");
	            }
	         }
         }
    	return columnText.toString();
    }
    
    /**
     * Formats the image time stamp with the display pattern from IAManager; a new formatter is
     * created for each call.
     */
    private String getBackupTimestamp(LUWBackupImage element) {
    	// return the time stamp of the backup image
        Date timeStamp = element.getTimeStamp();
        // SimpleDateFormat instances are not shared, so each call formats with its own object.
        return (new SimpleDateFormat(IAManager.RESTORE_IMAGES_TIMESTAMP_DISPLAY_FORMAT)).format(timeStamp); 
    }
    
    /**
     * Shows the table space count as text; the count column's tooltip lists the names.
     */
    private String getBackupTableSpaces(LUWBackupImage element) {
    	// return the number of table spaces of the backup image
        return java.lang.Integer.toString(element.getNumberOfTableSpaces()); 
    }
    
    /**
     * Adds the six columns in a fixed order and records each position from the table's column
     * count right after the column is created.
     */
    protected void createImageSelectionTableColumns()
    {
        // initialize members
        TableViewerColumn columnViewer = null;
        TableColumn column     = null;

        // create time stamp column
        columnViewer = new TableViewerColumn(imageSelectionTableViewer, SWT.LEFT);
        // Each label provider casts the element, relying on the viewer input holding only backup
        // images.
        columnViewer.setLabelProvider(new ColumnLabelProvider(){
            @Override
            public String getText(Object element)
            {
            	return getBackupTimestamp((LUWBackupImage)element);
            }
        });
        
        // Header clicks on this column reach widgetSelected, which sorts by it.
        column = columnViewer.getColumn();
        column.setText(IAManager.RESTORE_IMAGES_TABLE_TIME_COLUMN);
        column.setWidth(120);
        column.addSelectionListener(this);
        // Computed as count minus one, so it is the position of the column just added; here 0.
        timeColumnIndex = imageSelectionTableViewer.getTable().getColumnCount() - 1;
        // create object type column
        columnViewer = new TableViewerColumn(imageSelectionTableViewer, SWT.CENTER);
        columnViewer.setLabelProvider(new ColumnLabelProvider(){
            @Override
            public String getText(Object element)
            {
            	return getObjectType((LUWBackupImage)element);
            }
        });
        
        column = columnViewer.getColumn();
        column.setText(IAManager.RESTORE_IMAGES_TABLE_OBJECT_TYPE_COLUMN);
        column.setWidth(75);
        column.addSelectionListener(this);
        // The object type column is at position 1.
        objectTypeColumnIndex = imageSelectionTableViewer.getTable().getColumnCount() - 1;
        
     // create tablespace column
        columnViewer = new TableViewerColumn(imageSelectionTableViewer, SWT.CENTER);
        // The table space column gets no header listener, so clicking its header does not sort.
        columnViewer.setLabelProvider(new ColumnLabelProvider(){
            @Override
            public String getText(Object element)
            {
            	return getBackupTableSpaces((LUWBackupImage)element);
            }
            // create tool-tip
            @Override
            public String getToolTipText(Object element)
            {
                // Enabled by ColumnViewerToolTipSupport in createImageSelectionTable; the tooltip
                // lists the image's table space names.
                return IAManager.RESTORE_IMAGES_TABLE_TABLE_SPACES_COLUMN_TOOLTIP + " " + ((LUWBackupImage)element).getTableSpaceNames();
            }
        });
        
        column = columnViewer.getColumn();
        column.setText(IAManager.RESTORE_IMAGES_TABLE_TABLE_SPACES_COLUMN);
        column.setWidth(80);
        // The table space column is at position 2.
        tableSpacesColumnIndex = imageSelectionTableViewer.getTable().getColumnCount() - 1;

        // create media type column
        columnViewer = new TableViewerColumn(imageSelectionTableViewer, SWT.LEFT);
        columnViewer.setLabelProvider(new ColumnLabelProvider(){
            @Override
            public String getText(Object element)
            {
            	return getMediaType((LUWBackupImage)element);
            }
        });

        column = columnViewer.getColumn();
        column.setText(IAManager.RESTORE_IMAGES_TABLE_MEDIA_TYPE_COLUMN);
        column.setWidth(70);
        column.addSelectionListener(this);
        // The media type column is at position 3.
        mediaTypeColumnIndex = imageSelectionTableViewer.getTable().getColumnCount() - 1;

        // create backup location column
        columnViewer = new TableViewerColumn(imageSelectionTableViewer, SWT.LEFT);
        columnViewer.setLabelProvider(new ColumnLabelProvider(){
            @Override
            public String getText(Object element)
            {
            	return getBackupLocations((LUWBackupImage)element);
            }
        });
        
        column = columnViewer.getColumn();
        column.setText(IAManager.RESTORE_IMAGES_TABLE_LOCATION_COLUMN);
        column.setWidth(100);
        // The location column, at position 4, also has no header listener and is not sortable.
        locationColumnIndex = imageSelectionTableViewer.getTable().getColumnCount() - 1;

        // create backup type and database availability type column
        columnViewer = new TableViewerColumn(imageSelectionTableViewer, SWT.LEFT);
        // Besides the type text, images created by a merge backup get an icon and a tooltip; other
        // images get neither.
        columnViewer.setLabelProvider(new ColumnLabelProvider(){
        	
        	@Override
            public Image getImage(Object element)
            {
        		LUWBackupImage backupImage = (LUWBackupImage)element;
        		// Both the icon and the tooltip depend on the same merge-backup flag.
        		if(backupImage.isCreatedByMergeBackup()) {
        			return IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/backupDatabase.gif");
        		}
        		return null;
            }
            // create tool-tip
            @Override
            public String getToolTipText(Object element)
            {
            	LUWBackupImage backupImage = (LUWBackupImage)element;
        		if(backupImage.isCreatedByMergeBackup()) {
        			return IAManager.RESTORE_IMAGES_TABLE_BACKUP_TYPE_COLUMN_TOOLTIP;
        		}
        		return null;
                
            }
            @Override
            public String getText(Object element)
            {
            	return getBackupType((LUWBackupImage)element);
            }
        });
        
        column = columnViewer.getColumn();
        column.setText(IAManager.RESTORE_IMAGES_TABLE_BACKUP_TYPE_COLUMN);
        column.setWidth(130);
        column.addSelectionListener(this);
        // The backup type column is at position 5.
        backupTypeColumnIndex = imageSelectionTableViewer.getTable().getColumnCount() - 1;
    }
    
    /**
     * Translates a column identifier into its recorded table position.
     */
    public int getColumnIndex(int columnID) 
    {
        // Any identifier other than the six constants returns -1.
        int columnIndex = -1;

        switch (columnID)
        {
            case TIME_COLUMN_ID:
                columnIndex = this.timeColumnIndex;
                break;
            case OBJECT_TYPE_COLUMN_ID:
                columnIndex = this.objectTypeColumnIndex;
                break;
            case TABLESPACES_COLUMN_ID:
                columnIndex = this.tableSpacesColumnIndex;
                break;
            case MEDIA_TYPE_COLUMN_ID:
                columnIndex = this.mediaTypeColumnIndex;
                break;
            case LOCATION_COLUMN_ID:
                columnIndex = this.locationColumnIndex;
                break;
            case BACKUP_TYPE_COLUMN_ID:
                columnIndex = this.backupTypeColumnIndex;
                break;
        }

        // The indices are only valid after createImageSelectionTableColumns has run; before that
        // every field is 0.
        return columnIndex;
    }
    
    
    // *************************************************************
    //              M e t h o d   I m p l e m e n t e d   F r o m
    //                                SelectionListener
    // *************************************************************
    public void widgetDefaultSelected(SelectionEvent e)
    {
        // intentionally left blank
    }

    /**
     * Dispatches on the widget that fired: a column header sorts, the table updates the chosen
     * image, and the browse button picks a vendor library file.
     */
    public void widgetSelected(SelectionEvent selectionEvent)
    {
        // initialize members
        Widget selectedWidget = selectionEvent.widget;

        // handle selection of table column
        if (selectedWidget instanceof TableColumn)
        {
            // set the column index of the column clicked
            int columnIndex = imageSelectionTableViewer.getTable().indexOf((TableColumn) selectedWidget);
            // The comparator is told which column to compare on before sorting.
            imageSelectionTableColumnComparator.setColumnIndex(columnIndex);

            // sort the input list
            ECollections.sort(inputBackupImages, imageSelectionTableColumnComparator);
            // Both the viewer input list and the command's own backup image list are sorted in
            // place with the same comparator.
            ECollections.sort(restoreCommand.getBackupImages(), imageSelectionTableColumnComparator);

            // refresh the table viewer
            this.refresh();
            
            // keep the previously selected item visible
            showSelectedBackupImage();
        }
        else if (selectedWidget instanceof Table)
        {
            IStructuredSelection selection = (IStructuredSelection) imageSelectionTableViewer.getSelection();
            if (selection != null && selection.size() > 0)
            {
                // At most one image is selected, because the table is single-selection.
                LUWBackupImage selectedBackupImage = (LUWBackupImage) selection.getFirstElement();
                this.handleBackupImageSelectionEvent(selectedBackupImage);                
                // A selection clears the required-selection error; the else branch restores it.
                selectionError.hide();
            }
            else
            {
                // Reached also when setSelectedBackupImages or addFilter broadcast an event
                // without a selection; the command then ends up with no image.
                this.handleBackupImageSelectionEvent(null);
                selectionError.show();
            }
        }
        else if (selectedWidget.equals(vendorDllBrowseButton))
    	{
        	// Any failure in the dialog is logged rather than passed to the SWT event loop.
        	try {
        		String text = vendorDllText.getText();
    			// The dialog uses the connection descriptor for the database connection and is
    			// pre-selected with the current text.
    			FileDialog filename = new FileDialog(vendorDllComposite.getShell(), connectionDescriptor);
    			filename.setPreSelection(text);
    			// A null result means the dialog was cancelled, which leaves the text and the
    			// model unchanged.
    			text = filename.open();
    			if(text != null){
    				vendorDllText.setText(text);
    				// Setting the text in code causes no focus loss, so the model is updated
    				// directly.
    				updateModel(vendorDllText);
    			}
    		} catch (Exception exception) {
    			// Logged at error level with the exception's message.
    			Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
    		}
    	}
    }
    
    /**
     * Shows the option panel that suits the chosen image's media, replaces the command's backup
     * images with the chosen one and loads its media settings into the panel's editors; null
     * clears the command's images and hides both panels.
     */
    protected void handleBackupImageSelectionEvent(LUWBackupImage backupImage)
    {
        // show/hide tsm/vendor dll composite
    	if (tsmXBSAComposite != null)
    	{
    		// The null check on the panel above lets this run before the panels exist, for example
    		// from a selection event during addFilter in table setup.
    		if (backupImage == null || backupImage.getMedia() == null)
    		{
    			tsmXBSAComposite.setVisible(false);
    			vendorDllComposite.setVisible(false);
    		}
    		else if (LUWBackupMediaType.TSM.equals(backupImage.getMedia().getMediaType()) ||
    				 LUWBackupMediaType.XBSA.equals(backupImage.getMedia().getMediaType())) 
    		{
    			// TSM and XBSA share one panel, which is why both types are tested together.
    			tsmXBSAComposite.setVisible(true);
    			vendorDllComposite.setVisible(false);
    		}
    		else if (LUWBackupMediaType.VENDOR_DLL.equals(backupImage.getMedia().getMediaType())) 
    		{
    			tsmXBSAComposite.setVisible(false);
    			vendorDllComposite.setVisible(true);
    		} 
    		else 
    		{
    			tsmXBSAComposite.setVisible(false);
    			vendorDllComposite.setVisible(false);
    		}
    	}

        // The whole current list is passed for removal, so the command is emptied before the new
        // choice is added.
        AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(), restoreCommand.getBackupImages());
        // add selected backup image into backup image list of LUWRestoreCommand
        if (backupImage != null)
        {
        	// Added through the model helper, like the removal above.
        	AbstractCommandModelHelper.addModelMultiplicityFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(), backupImage);
        	// An image without media gets added but leaves the editors untouched.
        	if(backupImage.getMedia() != null){
        		if (LUWBackupMediaType.TSM.equals(backupImage.getMedia().getMediaType()) ||
        				LUWBackupMediaType.XBSA.equals(backupImage.getMedia().getMediaType())) 
        		{
        			// Loads the stored session count and options into the panel; a null options
        			// value shows as an empty field.
        			tsmXBSASpinner.setSelection(backupImage.getMedia().getSessions());        		
        			String path = backupImage.getMedia().getOptions();
        			tsmXBSAText.setText(path == null ? "" : path);
        		}else if (LUWBackupMediaType.VENDOR_DLL.equals(backupImage.getMedia().getMediaType())){
        			vendorDllSpinner.setSelection(backupImage.getMedia().getSessions());        		
        			String path = backupImage.getMedia().getLibrary();
        			vendorDllText.setText(path == null ? "" : path);
        			// Checks the loaded path as a file, not a directory, and shows the error
        			// marker if it fails.
        			if (validateFilePath(vendorDllText.getText(), false)) {
        				vendorDllTextDecoration.hide();
        			} else {
        				vendorDllTextDecoration.show();
        			}
        		}
        	}
        }

    }
    
    /**
     * Returns the group that holds all of this widget's controls.
     */
    public Group getContainerGroup()
    {
        return this.imageSelectionTableGroup;
    }

    /**
     * Returns a new list with zero or one image, taken from the current table selection.
     */
    public List<LUWBackupImage> getSelectedBackupImages()
    {
        ArrayList<LUWBackupImage> backupImagesList = new ArrayList<LUWBackupImage>();
        IStructuredSelection selection = (IStructuredSelection) imageSelectionTableViewer.getSelection();
        if (selection != null && selection.size() > 0)
        {
        	// Only the first element is taken; with a single-selection table there is no other.
        	backupImagesList.add((LUWBackupImage) selection.getFirstElement());
        }

        return backupImagesList;
    }

    /**
     * Selects the first image of the list and processes it as if the user had clicked it; a null
     * or empty list changes nothing.
     */
    public void setSelectedBackupImages(List<LUWBackupImage> backupImages)
    {
        // sanity check
        if (backupImages == null || backupImages.size() <= 0)
        {
            return;
        }

        // The true argument scrolls the row into view.
        this.imageSelectionTableViewer.setSelection(new StructuredSelection(backupImages.get(0)), true);
        // Programmatic selection sends no selection event, so one is raised here; SWT fills the
        // event's widget with the table, which sends widgetSelected down the Table branch.
        imageSelectionTableViewer.getTable().notifyListeners(SWT.Selection, null);


    }
    
    /**
     * Scrolls the table so the selected row is visible, used after sorting.
     */
    public void showSelectedBackupImage() {
        imageSelectionTableViewer.getTable().showSelection();
    }

    /**
     * Re-reads the input and re-applies the filters, as after sorting.
     */
    public void refresh() {
        imageSelectionTableViewer.refresh();
    }


    /**
     * Adds a viewer filter and, if filtering removed the selected image from the selection, raises
     * a selection event so handleBackupImageSelectionEvent clears the command's image.
     */
    public void addFilter(ViewerFilter filter)
    {
    	// The flags record whether a selection existed before and after the filter was added.
    	boolean isImageSelectedBeforeFilter = false;
    	boolean isImageSelectedAfterFilter = false;
        IStructuredSelection selection = (IStructuredSelection) imageSelectionTableViewer.getSelection();
        if (selection != null && selection.size() > 0)
        {
            isImageSelectedBeforeFilter = true;
        } 
        // Adding a filter refreshes the viewer, which can drop the selected row.
        this.imageSelectionTableViewer.addFilter(filter);

        // refresh select image after filter
        selection = (IStructuredSelection) imageSelectionTableViewer.getSelection();
        if (selection != null && selection.size() > 0)
        {
            isImageSelectedAfterFilter = true;
        }
        /*
         * Explicitly broadcast the event in case the image selection is reset
         * at filter
         */
        if (isImageSelectedBeforeFilter && !isImageSelectedAfterFilter) {
        	// Fired only when a selection was lost; a selection that survives or was never there
        	// needs no event.
        	imageSelectionTableViewer.getTable().notifyListeners(SWT.Selection, null);
        }        
    }


    /**
     * Removes a filter; unlike addFilter it does not check whether the selection changed.
     */
    public void removeFilter(ViewerFilter filter)
    {
        this.imageSelectionTableViewer.removeFilter(filter);
    }
    
    /**
     * Exposes the viewer so other classes can work on the table directly.
     */
    public TableViewer getTableViewer() {
        return this.imageSelectionTableViewer;
    }

    /**
     * Nothing happens when a field gains focus; values are taken on focus loss.
     */
    public void focusGained(FocusEvent focusEvent) {
		// do nothing
	}

	/**
	 * Shared by the session spinners and the option text fields, so the value a user left behind
	 * is written to the model.
	 */
	public void focusLost(FocusEvent focusEvent) {
		// Only controls that registered this object get here, so the widget is always a Control.
		Control selectedControl = (Control)focusEvent.widget;
		updateModel(selectedControl);
	}

	/**
	 * Writes the value of the given editor into the media of the single selected image; with no
	 * selection nothing is written.
	 */
	private void updateModel(Control selectedControl) {
		List<LUWBackupImage> backupImages = getSelectedBackupImages();
		// Stops unless exactly one image is selected, since the value belongs to that image's
		// media.
		if(backupImages.size() <= 0 || backupImages.size() > 1) return;
		
		LUWBackupImage backupImage = backupImages.get(0);
		if (selectedControl instanceof Text) {
			Text text = (Text)selectedControl;
			// Trimmed before saving; for example " -opt " is stored as "-opt".
			String newValue = text.getText().trim();
			// The options text maps to the media's options feature and the vendor text to its
			// library feature.
			if(text.equals(tsmXBSAText)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(backupImage.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Options(), newValue);
			}else if(text.equals(vendorDllText)){
				// The raw text is checked here, while newValue, already trimmed, is what gets
				// stored.
				String path = vendorDllText.getText();
        		boolean pathFilled = false;
        		if(path != null && !path.trim().equals("")) pathFilled = true;
        		// An empty path or one that fails validateFilePath stores an empty library and
        		// shows the error marker.
        		if(!pathFilled || !validateFilePath(path, false)){
        			vendorDllTextDecoration.show();
        			AbstractCommandModelHelper.setModelSingleFeatureValue(backupImage.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Library(), "");
        		}
        		else {
        			vendorDllTextDecoration.hide();
        			// Only a non-empty path that passes validation is stored as the library.
        			AbstractCommandModelHelper.setModelSingleFeatureValue(backupImage.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Library(), newValue);
        		}
			}
		}
		else if (selectedControl instanceof Spinner) {
			Spinner spinner = (Spinner)selectedControl;
			// Either spinner writes its value to the sessions feature of the selected image's
			// media.
			if(spinner.equals(tsmXBSASpinner) || spinner.equals(vendorDllSpinner)){
				AbstractCommandModelHelper.setModelSingleFeatureValue(backupImage.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Sessions(), spinner.getSelection());		
			}
		}
	}
	/**
	 * file validation is done in this method.
	 * @param filePath the path to validate
	 * @param isDirectory whether the path must be a directory rather than a file
	 * @return whether the path is valid
	 */
	private boolean validateFilePath(String filePath, boolean isDirectory) {
		// Both flags start false, so an exception before they are set makes the method return
		// false.
		boolean filePathTextValid = false;
		boolean boolValidPath = false;
		try {
			NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
			
			// Checks the file system with the connection descriptor; without access only the
			// non-empty check below applies.
			if (fileSystemService.checkAccess(connectionDescriptor, nullProgressMonitor))
			{
				// Check for file's existence before going any further than this!
				filePathTextValid = fileSystemService.exists(connectionDescriptor, filePath,
						nullProgressMonitor);
			} else {
				// Without file system access, only a non-empty path can be required.
				filePathTextValid = !filePath.trim().isEmpty();
			}
			
			// The directory check runs in either case, so a path that is a directory fails when
			// isDirectory is false.
			if(isDirectory) {
				if(!fileSystemService.isDirectory(connectionDescriptor, filePath, nullProgressMonitor)) {
					filePathTextValid = false;
				}
			}else{
				// updateModel and handleBackupImageSelectionEvent pass false, so the vendor
				// library must not be a directory.
				if(fileSystemService.isDirectory(connectionDescriptor, filePath, nullProgressMonitor)) {
					filePathTextValid = false;
				}
			}
			
			if(!filePathTextValid) {
				boolValidPath = false;
			} else {
				boolValidPath = true;
			}
		} catch (Exception exception) {
			// Any exception from the file system calls is logged, and the method then returns
			// false.
			Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
		}
		// True only when every check above passed.
		return boolValidPath;
	}
}
