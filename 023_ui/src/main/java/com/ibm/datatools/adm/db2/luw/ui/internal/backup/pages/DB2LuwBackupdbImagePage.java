/*
 * Builds the backup image page of a database backup task assistant. The user picks a media type
 * and then gives a target directory, session counts, vendor options or a vendor library file, and
 * a partitioned database also gets a partition selector. Each widget event comes back to this
 * page's listener methods, which copy the value into the shared BackupTAInput and then re-run
 * validation. The page hands itself to that input at the end of construction. fillBody must finish
 * before any event arrives, because every handler reads the widget fields it creates.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.backup.BackupTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.backup.properties.BackupTypes;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * One instance listens to the combo, buttons, texts and spinners it owns, and tells event sources
 * apart by comparing the widget or its parent group against its own fields.
 */
public class DB2LuwBackupdbImagePage extends AbstractGUIElement implements
		SelectionListener, ModifyListener, FocusListener {

	/**
	 * Shared task state that every handler writes to; the constructor's cast means any other
	 * TaskAssistantInput subtype fails with ClassCastException.
	 */
	private BackupTAInput m_input;
	private FormToolkit m_toolkit;
	private Form m_form;
	private Group m_mediaTypeGroup;
	private GridLayout m_mediaTypesGridLayout;
	private Combo m_mediaTypesCombo;
	private Group m_filePathGroup;
	private GridLayout m_filePathGridLayout;
	private Label m_filePathLabel;
	private Text m_filePathText;
	private Button m_filePathButton;
	private Group m_tsmXbsaGroup;
	private GridLayout m_tsmXbsaGridLayout;
	private Spinner m_tsmXbsaSpinner;
	private Text m_tsmXbsaText;
	/**
	 * Set once from the spinner's starting value of 1 and not updated by later spinner changes,
	 * which go straight to the input instead.
	 */
	private Integer m_tsmXbsaSessions;
	private Group m_vendorDllGroup;
	private GridLayout m_vendorDllGridLayout;
	private Spinner m_vendorDllSpinner;
	private Label m_vendorDllFileLabel;
	private Text m_vendorDllText;
	private Button m_vendorDllButton;

	public static String copyright()
    {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$
    }
	
	/**
	 * Holds the last directory dialog result, and becomes null when the user cancels the dialog.
	 */
	private String m_pathName = "";
	/**
	 * Holds the last vendor file dialog result, and becomes null on cancel.
	 */
	private String m_fileName = "";
	
	private ControlDecoration m_filePathTextDec;
	private ControlDecoration m_vendorDllTextDec;
	/**
	 * Becomes true on the first validateInput call and stays true afterwards.
	 */
	private boolean m_validatedOnce = false;
	/**
	 * Both partition fields stay null unless the input reports a partitioned database.
	 */
	private Group partitionGroup;
	private PartitionWidget partitionWidget;
	/**
	 * Hover text for the error decoration beside the file path label.
	 */
	private static final String BACKUP_SPECIFY_VALID_SERVER_DIR_TOOLTIP = IAManager.DB2_HPU_SPECIFY_VALID_SERVER_DIR_TOOLTIP;

	/**
	 * @param p_composite
	 * @param p_factory
	 * @param p_attachedControl
	 */
	public DB2LuwBackupdbImagePage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, final SQLObject p_sel,
			TaskAssistantInput input) {
		super();
		m_input = (BackupTAInput) input;
		// Builds every widget at once, so the page is usable as soon as the constructor returns.
		fillBody(p_composite);
	}

	
	public void fillBody(Composite p_composite) {
		
		int spacing = 5;

		m_toolkit = new FormToolkit(p_composite.getDisplay());
		m_form = m_toolkit.createForm(p_composite);
		// The toolkit is created here and owned by this page, so it is released when the form goes
		// away.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new FormLayout());
		m_form.setText(IAManager.DB_BACKUP_IMAGE_HEADING);
		m_toolkit.decorateFormHeading(m_form);

		Label detail1 = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_IMAGE_DETAILS, SWT.WRAP);
		FormData detail1Data = new FormData();
		detail1Data.width = 400;
		detail1Data.top = new FormAttachment(0, 0);
		detail1Data.left = new FormAttachment(0, 0);
		detail1.setLayoutData(detail1Data);

		// Group for the media type combo
		m_mediaTypeGroup = new Group(m_form.getBody(), SWT.SHADOW_NONE);
		FormData mediaTypeGroupData = new FormData();
		// Only the top edge is attached, so the group keeps its natural width and left-aligns by
		// FormLayout default.
		mediaTypeGroupData.top = new FormAttachment(detail1, 2 * spacing,
				SWT.BOTTOM);
		m_mediaTypeGroup.setLayoutData(mediaTypeGroupData);
		m_mediaTypesGridLayout = new GridLayout();
		m_mediaTypesGridLayout.numColumns = 2;
		m_mediaTypeGroup.setLayout(m_mediaTypesGridLayout);
		m_toolkit.createLabel(m_mediaTypeGroup,
				IAManager.DB_BACKUP_IMAGE_MEDIA_TYPE_LABEL);
		m_mediaTypesCombo = new Combo(m_mediaTypeGroup, SWT.DROP_DOWN
				| SWT.READ_ONLY);
		m_mediaTypesCombo.setItems(BackupTypes.mediaTypes);
		// The combo always starts on the file system entry, which matches the file path group
		// being the only option group visible at first.
		m_mediaTypesCombo.setText(IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM);
		m_mediaTypesCombo.addSelectionListener(this);
		m_toolkit.adapt(m_mediaTypeGroup);

		// Group for path name
		m_filePathGroup = new Group(m_form.getBody(), SWT.SHADOW_NONE);
		FormData filePathGroupData = new FormData();
		// The file path, TSM/XBSA and vendor groups are all attached to the same spot below the
		// media type group, so they overlap and widgetSelected keeps exactly one of them visible
		// at a time.
		filePathGroupData.top = new FormAttachment(m_mediaTypeGroup, 2
				* spacing, SWT.BOTTOM);
		m_filePathGroup.setLayoutData(filePathGroupData);
		m_filePathGroup.setVisible(true);
		m_filePathGridLayout = new GridLayout();
		m_filePathGridLayout.numColumns = 3;
		m_filePathGroup.setLayout(m_filePathGridLayout);
		m_filePathLabel = m_toolkit.createLabel(m_filePathGroup,
				IAManager.DB_BACKUP_IMAGE_LOCATION_LABEL);
		// The starting text comes from the input and is set before the modify listener is added,
		// so filling it in here does not echo back through modifyText.
		m_filePathText = m_toolkit.createText(m_filePathGroup, m_input
				.getBackupFileLoc(), SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER);
		GridData filePathTextData = new GridData();
		filePathTextData.horizontalAlignment = GridData.FILL;
		filePathTextData.grabExcessHorizontalSpace = true;
		filePathTextData.widthHint = 256;
		m_filePathText.setLayoutData(filePathTextData);
		m_filePathText.addModifyListener(this);
		m_filePathText.addFocusListener(this);
		
		m_filePathTextDec = new ControlDecoration(m_filePathLabel, SWT.LEFT);
		Image m_filePathTextDecImage = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		m_filePathTextDec.setImage(m_filePathTextDecImage);
		m_filePathTextDec.setDescriptionText(BACKUP_SPECIFY_VALID_SERVER_DIR_TOOLTIP);
		// Shown from the start so the directory reads as unconfirmed until validateFilePath finds
		// it valid and hides the mark.
		m_filePathTextDec.show();

		m_filePathButton = new Button(m_filePathGroup, SWT.PUSH);
		m_filePathButton.setText(IAManager.DB_BROWSE_BUTTON);
		m_filePathButton
				.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE_LOC);
		m_filePathButton.addSelectionListener(this);
		m_toolkit.adapt(m_filePathGroup);

		// Group for TSM_or_XBSA
		m_tsmXbsaGroup = new Group(m_form.getBody(), SWT.SHADOW_NONE);
		FormData tsmXbsaGroupData = new FormData();
		tsmXbsaGroupData.top = new FormAttachment(m_mediaTypeGroup, 2
				* spacing, SWT.BOTTOM);
		m_tsmXbsaGroup.setLayoutData(tsmXbsaGroupData);
		m_tsmXbsaGroup.setVisible(false);
		m_tsmXbsaGridLayout = new GridLayout();
		m_tsmXbsaGridLayout.numColumns = 2;
		m_tsmXbsaGroup.setLayout(m_tsmXbsaGridLayout);
		m_toolkit.createLabel(m_tsmXbsaGroup,
				IAManager.DB_BACKUP_IMAGE_SESSIONS_LABEL);
		m_tsmXbsaSpinner = new Spinner(m_tsmXbsaGroup, SWT.BORDER
				| SWT.WRAP);
		// Sessions are limited to 1 through 999, and the SWT.WRAP style makes stepping past either
		// end roll over to the other.
		m_tsmXbsaSpinner.setMaximum(999);
		m_tsmXbsaSpinner.setMinimum(1);
		m_tsmXbsaSpinner.setSelection(1);
		m_tsmXbsaSpinner.setIncrement(1);
		m_tsmXbsaSessions = m_tsmXbsaSpinner.getSelection();
		m_tsmXbsaSpinner.addModifyListener(this);
		// In the two-column grid these two blank labels fill the second row, so the vendor options
		// label and text start on a row of their own.
		m_toolkit.createLabel(m_tsmXbsaGroup,
				"");  //$NON-NLS-1$
		m_toolkit.createLabel(m_tsmXbsaGroup,
				""); //$NON-NLS-1$
		m_toolkit.createLabel(m_tsmXbsaGroup,
				IAManager.DB_BACKUP_IMAGE_VENDOR_LABEL);
		m_tsmXbsaText = m_toolkit.createText(m_tsmXbsaGroup, "",
				SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER); //$NON-NLS-1$
		m_tsmXbsaText.addModifyListener(this);
		m_toolkit.adapt(m_tsmXbsaGroup);

		// Group for vendor dll
		m_vendorDllGroup = new Group(m_form.getBody(), SWT.SHADOW_NONE);
		FormData vendorDllGroupData = new FormData();
		vendorDllGroupData.top = new FormAttachment(m_mediaTypeGroup, 2
				* spacing, SWT.BOTTOM);
		m_vendorDllGroup.setLayoutData(vendorDllGroupData);
		m_vendorDllGroup.setVisible(false);
		m_vendorDllGridLayout = new GridLayout();
		m_vendorDllGridLayout.numColumns = 3;
		m_vendorDllGroup.setLayout(m_vendorDllGridLayout);
		m_toolkit.createLabel(m_vendorDllGroup,
				IAManager.DB_BACKUP_IMAGE_SESSIONS_LABEL);
		m_vendorDllSpinner = new Spinner(m_vendorDllGroup, SWT.BORDER
				| SWT.WRAP);
		m_vendorDllSpinner.setMaximum(999);
		m_vendorDllSpinner.setMinimum(1);
		m_vendorDllSpinner.setSelection(1);
		m_vendorDllSpinner.setIncrement(1);
		m_vendorDllSpinner.getSelection();
		m_vendorDllSpinner.addModifyListener(this);
		// With three columns, the first blank finishes the spinner row and the next three make an
		// empty spacer row before the file label, text and browse button.
		m_toolkit.createLabel(m_vendorDllGroup, "");//$NON-NLS-1$
		m_toolkit.createLabel(m_vendorDllGroup, "");//$NON-NLS-1$
		m_toolkit.createLabel(m_vendorDllGroup, "");//$NON-NLS-1$
		m_toolkit.createLabel(m_vendorDllGroup, "");//$NON-NLS-1$
		m_vendorDllFileLabel = m_toolkit.createLabel(m_vendorDllGroup,
				IAManager.DB_BACKUP_IMAGE_FILE_LABEL);
		m_vendorDllText = m_toolkit.createText(m_vendorDllGroup, "",
				SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER);//$NON-NLS-1$
		GridData vendorDllTextData = new GridData();
		vendorDllTextData.horizontalAlignment = GridData.FILL;
		vendorDllTextData.grabExcessHorizontalSpace = true;
		vendorDllTextData.widthHint = 256;
		m_vendorDllText.setLayoutData(vendorDllTextData);
		m_vendorDllText.addModifyListener(this);
		// The decoration sits on the file label, not the text, and shows until validateInput finds
		// a non-blank library name.
		m_vendorDllTextDec = new ControlDecoration(m_vendorDllFileLabel, SWT.LEFT);
		Image m_vendorDllTextImage = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		m_vendorDllTextDec.setImage(m_vendorDllTextImage);
		m_vendorDllTextDec.setDescriptionText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE_REQ);
		m_vendorDllTextDec.show();
		m_vendorDllButton = new Button(m_vendorDllGroup, SWT.PUSH);
		m_vendorDllButton.setText(IAManager.DB_BROWSE_BUTTON);
		m_vendorDllButton
				.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE);
		m_vendorDllButton.addSelectionListener(this);
		m_toolkit.adapt(m_vendorDllGroup);
		
		// Passes the input's stored media type back through its own setter, leaving the combo and
		// the visible groups as set above.
		int type = m_input.getMediaType();
		m_input.setMediaType(type);

		if (m_input.isPartitioned()) { //Create the db partition widget
            partitionGroup = new Group(m_form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
            FormData partitionGroupData = new FormData();
            // Hangs below the vendor group, which shares its top with the other two option groups.
            partitionGroupData.top = new FormAttachment(m_vendorDllGroup, 2 * spacing,
                    SWT.BOTTOM);
            partitionGroupData.left = new FormAttachment(0, 0);
            String title = IAManager.TA_OPT_PARTITION_WIDGET_TITLE;
            FormLayout layout = new FormLayout();
            partitionGroup.setLayout(layout);
            partitionGroup.setLayoutData(partitionGroupData);
            partitionGroup.setText(title);
            LUWTableSpace[] selectedTBS = m_input.getTableSpaces();
            // The instance model is refreshed only when table spaces were chosen; a null or empty
            // array leaves it untouched.
            if (selectedTBS != null && selectedTBS.length > 0) {                
                m_input.getInstanceModel().updateInstance(selectedTBS);
            }
            partitionWidget = new PartitionWidget(partitionGroup, m_toolkit, m_input);
            String instructions = IAManager.DB_BACKUP_IMAGE_DBPARTITIONGROUP;
            // With SSV support the widget shows the SSV instructions and turns off partition
            // ordering before it is built.
            if (m_input.isSupportSSV()) {
            	instructions = IAManager.DB_BACKUP_IMAGE_DBPARTITIONGROUP_SSV;
            	partitionWidget.setAllowOrder(false);
            }
            partitionWidget.setDescription(instructions);
            partitionWidget.setSelectionInstructions("");
            // constructWidget runs last so that the description, instructions and ordering flag
            // set above are already in place.
            partitionWidget.constructWidget();
            m_toolkit.adapt(partitionGroup);
        }
		
		// Registered only after all widgets exist, so code that reaches the page through the
		// input, such as getPartitionWidget, finds it fully built.
		m_input.setBackupdbImagePage(this);
	}


	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 * @param e
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 * @param e
	 */
	public void widgetSelected(SelectionEvent e) {

		// The source is identified through its parent group, so a new control added to one of
		// these groups would fall into that group's casts below.
		Control c = ((Control) e.widget);
		Composite comp = c.getParent();
		Group currGroup = null;
		if (comp instanceof Group)
			currGroup = (Group) comp;
		if (currGroup != null) {
			// check media type group
			if (currGroup.equals(m_mediaTypeGroup)) {

				Combo mediaType = (Combo) c;
				int type = BackupTypes.getMediaTypeInt(mediaType.getText());
				// The input gets every selected type, including ones outside 5 to 10, which change
				// neither group visibility nor the snapshot flag.
				m_input.setMediaType(type);
				// 5, 6: file system; 7, 8: TSM / XBSA; 9: vendor library; 10: snapshot
				if (type == 5
						|| type == 6) {
					m_filePathGroup.setVisible(true);
					m_tsmXbsaGroup.setVisible(false);
					m_vendorDllGroup.setVisible(false);
					m_input.setSnapshot(false);
				} else if (type == 7
						|| type == 8) {
					m_filePathGroup.setVisible(false);
					m_tsmXbsaGroup.setVisible(true);
					m_vendorDllGroup.setVisible(false);
					m_input.setSnapshot(false);
				} else if (type == 9) {
					m_filePathGroup.setVisible(false);
					m_tsmXbsaGroup.setVisible(false);
					m_vendorDllGroup.setVisible(true);
					m_input.setSnapshot(false);
				} else if (type == 10) {
					m_filePathGroup.setVisible(false);
					m_tsmXbsaGroup.setVisible(false);
					m_vendorDllGroup.setVisible(false);
					m_input.setSnapshot(true);
					// Snapshot is the one branch that also forces the availability logs type on
					// the input.
					m_input.setAvailabilityLogsType(3);
				}
			}
			// check file path group
			if (currGroup.equals(m_filePathGroup)) {
				// The plain cast is safe only because the browse button is the single control in
				// this group that fires selection events.
				Button b = (Button) c;
				if (b.equals(m_filePathButton)) {
					try {

						//Open directory dialog
					    String currpath = m_filePathText.getText();
					    DirectoryDialog dir = new DirectoryDialog(m_form.getShell(), m_input.getCp());
                        dir.setPreSelection(currpath);
                        // Cancelling the dialog returns null, which leaves the text as it was and
                        // skips validation.
                        m_pathName = dir.open();
                        if (m_pathName != null) {
                            // Setting the text fires modifyText, which stores the location in the
                            // input before the directory check runs.
                            m_filePathText.setText(m_pathName);
                            validateFilePath(m_pathName);
                        }
						
					} catch (Exception ex) {
						// Dialog and connection failures are logged and do not reach SWT, so the
						// page stays open.
						Activator.getDefault().writeLog(Status.ERROR, Status.OK, ex.getMessage(), ex);
					}
				}
			}
			// check Vendor group
			if (currGroup.equals(m_vendorDllGroup)) {
				Button b = (Button) c;
				// check browse button
				if (b != null && b.equals(m_vendorDllButton)) {
					try {
						
					    String currpath = m_vendorDllText.getText();
					    FileDialog filename = new FileDialog(m_form.getShell(), m_input.getCp());
                        filename.setPreSelection(currpath);

                        //Open New File Dialog
						m_fileName = filename.open();
						if (m_fileName != null) {
							m_vendorDllText.setText(m_fileName);
						}
					}
					catch (Exception ex) {
						Activator.getDefault().writeLog(Status.ERROR, Status.OK,
								ex.getMessage(), ex);
					}
				}
			}
		}
		// Runs after every selection, including media type changes, so the vendor library
		// decoration is updated as soon as type 9 is picked.
		validateInput();
	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 * @param e
	 */
	public void modifyText(ModifyEvent e) {
		Text t = null;
		Spinner s = null;
		Control c = (Control) e.widget;
		if (c instanceof Text) {
			// A control that is neither a Text nor a Spinner leaves both references null, and then
			// only validation runs.
			t = (Text) e.widget;
		} else if (c instanceof Spinner) {
			s = (Spinner) e.widget;
		}
		Composite comp = c.getParent();
		Group currGroup = null;
		if (comp instanceof Group)
			currGroup = (Group) comp;
		if (currGroup != null) {
			// a text has been changed,
			// check to see which one
			if (t != null) {
				String newVal = t.getText();
                if (t.equals(m_filePathText)) {
					m_input.setBackupFileLoc(newVal);
				}
				else if (t.equals(m_tsmXbsaText)) {
					// Vendor options are stored exactly as typed, and an empty string is accepted.
					m_input.setVendorOptions(t.getText());
				}
				else if (t.equals(m_vendorDllText)) {
					m_input.setVendorDll(t.getText());
				}
			} else if (s != null) {
				if (s.equals(m_tsmXbsaSpinner)) {
					// Both spinners write the same sessions value, so whichever spinner changed
					// last decides what the input holds, whatever the media type.
					m_input.setSessions(s.getSelection());
				}
				else if (s.equals(m_vendorDllSpinner)) {
					m_input.setSessions(s.getSelection());
				}
			}
		}
		// The file path is not checked here on each keystroke; that happens when focusLost fires
		// or after a directory is browsed.
		validateInput();
	}

	public void validateInput() {
	    // Only the vendor library type is checked here; for other types the vendor decoration is
	    // left in whatever state it had.
	    if (m_input.getMediaType() == 9) {			
			String vendorDllText = m_vendorDllText.getText();
			boolean vendorDllTextValid = false;
			// Whitespace-only text counts as empty, so for example "  " shows the error and its
			// hover text, while "lib" hides it.
			vendorDllTextValid = vendorDllText != null
					&& !vendorDllText.trim().equals("");
			
			if (!vendorDllTextValid) {
				m_vendorDllTextDec.show();
				m_vendorDllTextDec.showHoverText(
						m_vendorDllTextDec.getDescriptionText());
			}
			else {
				m_vendorDllTextDec.hide();
			}
			
		} 
	    if (!m_validatedOnce) {
			m_validatedOnce = true;
		}
		
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
        // Only Database objects reach the superclass, and always as read-only, whatever readOnly
        // says; a null fails the instanceof test and is ignored.
        if (obj!=null && obj instanceof Database) {    
            super.update(obj, true);
        }
	}
	
	/**
	 * Returns null when the database is not partitioned, because fillBody then builds no partition
	 * widget.
	 */
	public PartitionWidget getPartitionWidget() {
		return partitionWidget;
	}


	public void focusGained(FocusEvent e) {
	}


	/**
	 * Checks the typed directory only when the path text loses focus, so the server lookup runs
	 * once per edit and not on every keystroke.
	 */
	public void focusLost(FocusEvent e) {
		Control c = ((Control) e.widget);
        Text t = null;
        if (c instanceof Text) {
            t = (Text) c;
        }
        
		if (t != null && t.equals(m_filePathText)) {
			String filePath = t.getText();
			validateFilePath(filePath);
		} 
	}
	
	/**
	 * With server access, validity means the path exists on the target; without access the check
	 * falls back to the text being non-empty, so for example an empty path fails and any typed
	 * path passes.
	 */
	protected void validateFilePath(String filePath) {
		FileSystemService fss = m_input.getFss();
		try {
			NullProgressMonitor npm = new NullProgressMonitor();
			boolean filePathTextValid = true;
			// checkAccess and exists both use the input's connection with a throwaway progress
			// monitor, so the call runs to completion and cannot be cancelled from here.
			if (fss.checkAccess(m_input.getCp(), npm)) {
				filePathTextValid = fss.exists(m_input.getCp(), filePath,
						npm);
			} else {
				filePathTextValid = !filePath.isEmpty();
			}
			// The result is stored in the input before the decoration changes, so the input holds
			// the same answer the user sees.
			m_input.setBackupDirExists(filePathTextValid);
			if (!filePathTextValid) {
				m_filePathTextDec.show();
				m_filePathTextDec.showHoverText(
						m_filePathTextDec.getDescriptionText());
			} else {
				m_filePathTextDec.hide();
			}
		} catch (Exception e1) {
			// On failure the stored existence flag and the decoration keep their previous values,
			// and only the log records the error.
			Activator.getDefault().writeLog(Status.ERROR, Status.OK,
					e1.getMessage(), e1);
		}
	}
	
}
