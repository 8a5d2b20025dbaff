/*
 * Builds a read-only summary form for an HADR setup task assistant and refreshes it from the
 * shared task-assistant input. The constructor lays out four groups on a FormToolkit form: primary
 * database, standby database, synchronization settings and start options. It then calls
 * updateFields, which rereads both databases from the input and fills each group. For each
 * database, the communication selection decides whether the service-name row or the port-number
 * row is active, and error decorations beside labels mark empty or invalid values. Only the two
 * radio buttons are editable, and their selection events write the start-now choice back to the
 * input; update repeats the refresh whenever the page is shown again.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrUIValues;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.PrimaryDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.StandbyDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page for the HADR configuration task assistant
 */
public class SummaryPage extends AbstractGUIElement implements SelectionListener, ModifyListener {
    /**
     * Returns a fixed licensing notice string and is not used by the page logic.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. All Rights Reserved.";
    }
    
    /**
     * Task-assistant input that supplies both databases and receives the start-HADR choice; the
     * constructor casts to it, so any other TaskAssistantInput type fails with a
     * ClassCastException.
     */
    private HadrTAInput input;
    
    /**
     * Cached copies of the input's databases, reread on every updateFields call, so values changed
     * on earlier pages show up here.
     */
    private PrimaryDb primaryDb;
    private StandbyDb standbyDb;
    
    //Primary Database
    private Group  primaryDatabaseGroup;
    
    private Label  priHostName;
    
    private Label  priHadrServiceLabel;
    private Label  priHadrServiceName;
    private Label  priHadrPortNumberLabel;
    private Label  priHadrPortNumber;
    /**
     * Error decorations sit on the label controls rather than the value labels, so the icon
     * appears next to the caption.
     */
    private ControlDecoration priServDec;
    private ControlDecoration priPortDec;
    private Label  priInstanceName;
    
    //Standby Database
    private Group  standbyDatabaseGroup;
    private Label  stHostLabel;
    private Label  stbHostName;
    private ControlDecoration stHostDec; 
    private Label  stHadrServiceLabel;
    private Label  stbHadrServiceName;
    private Label  stbHadrPortNumber;
    private Label  stbHadrPortNumberLabel;
    private ControlDecoration stHadrServDec;
    private ControlDecoration stHadrPortDec;
    private Label  stInstLabel;
    private Label  stbInstanceName;
    private ControlDecoration stInstDec;
    
    //Synchronization Options
    private Group sychronizationGroup;    
    private Label sychronizationMode;    
    private Label sychronizationTimeOut;    
    private Label sychronizationPeerWindowSize;
    
    // Options after configuration
    private Group  startHadrOptionsGroup;
    private Button startHadrNowButton;
    private Button startHadrLaterButton;
    
    
    private FormToolkit toolkit;
    /**
     * The form and its body are package-visible; body holds every group in a single-column
     * TableWrapLayout.
     */
    Form form;
    Composite body;
    
    /**
     * Construct and generate the UI for this page, and hook up appropriate listeners
     * @param p_composite
     * @param p_factory
     * @param p_attachedControl
     * @param p_sel
     * @param p_input
     */
    public SummaryPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input) {
        input = (HadrTAInput) p_input;
        primaryDb = input.getPrimaryDb();
        standbyDb = input.getStandbyDb();
        
        toolkit = new FormToolkit(p_composite.getDisplay());
        form = toolkit.createForm(p_composite);
        // The toolkit owns colors and other resources for the widgets it creates, so it is
        // disposed together with the form rather than left open.
        form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        form.setText(IAManager.HADR_SUMMARY_TITLE);
        body = form.getBody();
        body.setLayout(new TableWrapLayout());
        toolkit.paintBordersFor(body);
        toolkit.decorateFormHeading(form);
        
        // --- Description
        FormText description = toolkit.createFormText(body, false);
        description.setText(IAManager.HADR_SUMMARY_DESCRIPTION, true, true);
        TableWrapData twd = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.TOP);
        twd.grabHorizontal = true;
        // Caps the description width so the form text wraps at 550 pixels instead of stretching
        // across a wide editor.
        twd.maxWidth = 550;
        description.setLayoutData(twd);
        
        
        // primaryDatabaseGroup
        primaryDatabaseGroup = new Group(body, SWT.NONE);
        primaryDatabaseGroup.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.TOP));
        
        // Two columns pair each caption label with its value label, so creation order decides
        // which caption sits beside which value.
        GridLayout primaryDatabaseGroupGridLayout = new GridLayout(2, false);
        primaryDatabaseGroupGridLayout.horizontalSpacing = 10;
        primaryDatabaseGroup.setLayout(primaryDatabaseGroupGridLayout);
        toolkit.adapt(primaryDatabaseGroup);
        
        // Host Name
        toolkit.createLabel(primaryDatabaseGroup, IAManager.HADR_COMM_HOST_NAME, SWT.NONE);
        // This initial text is replaced by the host name in updatePrimaryGroup whenever primaryDb
        // is non-null.
        priHostName = toolkit.createLabel(primaryDatabaseGroup, primaryDb.getDbName(), SWT.READ_ONLY);
        priHostName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
        
        
        String priServDesc = IAManager.SummaryPage_1;
        
        // Service Name
        priHadrServiceLabel = toolkit.createLabel(primaryDatabaseGroup, IAManager.HADR_SERVICE_NAME, SWT.NONE);
        
        priHadrServiceName = toolkit.createLabel(primaryDatabaseGroup, "");
        priHadrServiceName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        // These enabled states are provisional; enablePrimaryService or enablePrimaryPort resets
        // both rows during updateFields.
        priHadrServiceName.setEnabled(true);
        
        // This decoration is not hidden here, unlike the port one, so it stays visible if
        // primaryDb is null, because updatePrimaryGroup then changes nothing.
        priServDec = new ControlDecoration(priHadrServiceLabel, SWT.RIGHT);
        Image priServImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        priServDec.setImage(priServImage);
        priServDec.setDescriptionText(priServDesc);
        
        // Port Number
        String priPortDesc = IAManager.SummaryPage_4;
        priHadrPortNumberLabel = toolkit.createLabel(primaryDatabaseGroup, IAManager.HADR_PORT_NUMBER, SWT.NONE);
        priHadrPortNumber = toolkit.createLabel(primaryDatabaseGroup, "");
        priHadrPortNumber.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        priHadrPortNumberLabel.setEnabled(false);
        
        
        priPortDec = new ControlDecoration(priHadrPortNumberLabel, SWT.RIGHT);
        Image priPortImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        priPortDec.setImage(priPortImage);
        priPortDec.setDescriptionText(priPortDesc);
        // The port row starts disabled with no error shown; it is only activated when the
        // communication selection is not the local service.
        priPortDec.hide();
        
        // Instance Name
        toolkit.createLabel(primaryDatabaseGroup, IAManager.HADR_INSTANCE_NAME, SWT.NONE);     
        
        priInstanceName = toolkit.createLabel(primaryDatabaseGroup, null, SWT.READ_ONLY);
        priInstanceName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
        
        
        
        // standbyDatabaseGroup
        standbyDatabaseGroup = new Group(body, SWT.NONE);
        standbyDatabaseGroup.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.TOP));
        
        GridLayout standbyDatabaseGroupGridLayout = new GridLayout(2, false);
        standbyDatabaseGroupGridLayout.horizontalSpacing = 10;
        standbyDatabaseGroup.setLayout(standbyDatabaseGroupGridLayout);
        toolkit.adapt(standbyDatabaseGroup);
        
        
        
        // Host Name
        stHostLabel = toolkit.createLabel(standbyDatabaseGroup, IAManager.HADR_COMM_HOST_NAME, SWT.NONE);
        stbHostName = toolkit.createLabel(standbyDatabaseGroup, "", SWT.READ_ONLY);
        stbHostName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        
        String stHostDesc = IAManager.SummaryPage_6;
        
        // The standby host, service and instance decorations stay visible until updateStandbyGroup
        // finds a non-empty value for each.
        stHostDec = new ControlDecoration(stHostLabel, SWT.RIGHT);
        Image stHostImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        stHostDec.setImage(stHostImage);
        stHostDec.setDescriptionText(stHostDesc);
        
        
        // Service Name
        stHadrServiceLabel = toolkit.createLabel(standbyDatabaseGroup, IAManager.HADR_SERVICE_NAME, SWT.NONE);
        stbHadrServiceName = toolkit.createLabel(standbyDatabaseGroup, "", SWT.READ_ONLY);
        stbHadrServiceName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        
        String stHadrServDesc = IAManager.SummaryPage_8;
        
        stHadrServDec = new ControlDecoration(stHadrServiceLabel, SWT.RIGHT);
        Image stHadrServImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        stHadrServDec.setImage(stHadrServImage);
        stHadrServDec.setDescriptionText(stHadrServDesc);
        
        // Port Number
        
        stbHadrPortNumberLabel = toolkit.createLabel(standbyDatabaseGroup, IAManager.HADR_PORT_NUMBER, SWT.NONE);
        stbHadrPortNumber = toolkit.createLabel(standbyDatabaseGroup, null, SWT.READ_ONLY);
        stbHadrPortNumber.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        stbHadrPortNumberLabel.setEnabled(false);
        
        String stHadrPortDesc = IAManager.SummaryPage_9;
        stHadrPortDec = new ControlDecoration(stbHadrPortNumberLabel, SWT.RIGHT);
        Image stHadrPortImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        stHadrPortDec.setImage(stHadrPortImage);
        stHadrPortDec.setDescriptionText(stHadrPortDesc);
        // As on the primary side, the port error is hidden at first and only enablePrimaryPort or
        // enableStrandbyPort can show it, after checking isValidHadrPortNumber.
        stHadrPortDec.hide();
        
        
        // Instance Name
        stInstLabel = toolkit.createLabel(standbyDatabaseGroup, IAManager.HADR_INSTANCE_NAME, SWT.NONE);
        stbInstanceName = toolkit.createLabel(standbyDatabaseGroup, "", SWT.READ_ONLY);
        stbInstanceName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        
        String stInstDesc = IAManager.SummaryPage_11;
        stInstDec = new ControlDecoration(stInstLabel, SWT.RIGHT);
        Image stInstImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        stInstDec.setImage(stInstImage);
        stInstDec.setDescriptionText(stInstDesc);
        
        
        
        // Synchronization Group
        sychronizationGroup = new Group(body, SWT.NONE);
        sychronizationGroup.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.TOP));
        sychronizationGroup.setText(IAManager.HADR_SUMMARY_SYNCH_GROUP);
        sychronizationGroup.setLayout(new GridLayout(2, false));
        toolkit.adapt(sychronizationGroup);
        
        toolkit.createLabel(sychronizationGroup, IAManager.HADR_SUMMARY_MODE, SWT.NONE);
        sychronizationMode = toolkit.createLabel(sychronizationGroup, "", SWT.READ_ONLY);
        sychronizationMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
        
        toolkit.createLabel(sychronizationGroup, IAManager.HADR_SUMMARY_TIMEOUT, SWT.NONE);
        sychronizationTimeOut = toolkit.createLabel(sychronizationGroup, "", SWT.READ_ONLY);
        sychronizationTimeOut.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
        
        
        toolkit.createLabel(sychronizationGroup, IAManager.HADR_PEER_WINDOW_SIZE, SWT.NONE);     
        
        // The synchronization values all come from the primary database in updatePrimaryGroup;
        // none are read from the standby.
        sychronizationPeerWindowSize = toolkit.createLabel(sychronizationGroup, null, SWT.READ_ONLY);
        sychronizationPeerWindowSize.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
        
        
        
        // Start HADR options group
        startHadrOptionsGroup = new Group(body, SWT.NONE);
        startHadrOptionsGroup.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.TOP));
        startHadrOptionsGroup.setText(IAManager.HADR_START_HADR_OPTION);
        startHadrOptionsGroup.setLayout(new GridLayout(1, false));
        toolkit.adapt(startHadrOptionsGroup);
        
        startHadrNowButton = toolkit.createButton(startHadrOptionsGroup, IAManager.HADR_START_HADR_NOW_BUTTON, SWT.RADIO);
        // setSelection does not fire selection events, so this default does not write to the
        // input; the input keeps its own start value until a user clicks.
        startHadrNowButton.setSelection(true);
        // The page itself handles the radio events, and widgetSelected tells the two buttons apart
        // by identity.
        startHadrNowButton.addSelectionListener(this);
        
        startHadrLaterButton = toolkit.createButton(startHadrOptionsGroup, IAManager.HADR_START_HADR_LATER_BUTTON, SWT.RADIO); 
        startHadrLaterButton.addSelectionListener(this);
        
        // Must run last, after every widget and decoration exists, because the update methods
        // write to all of them.
        updateFields();
    }
    
    
    public void widgetDefaultSelected(SelectionEvent e) {
        // do nothing
    }
    
    
    /**
     * SWT sends selection events to both the deselected and the newly selected radio button, so
     * each branch also checks getSelection. For example, clicking "later" fires an event on the
     * now button (selection false, ignored) and then on the later button (selection true,
     * setStartHadr(false)).
     */
    public void widgetSelected(SelectionEvent e) {
        Control c = (Control) e.widget;
        Button b = null;
        
        if (c instanceof Button) {
            b = (Button) c;
        }
        
        if (b != null) {
            if (b.equals(startHadrNowButton) && startHadrNowButton.getSelection()) {
                input.setStartHadr(true);
            }
            
            if (b.equals(startHadrLaterButton) && startHadrLaterButton.getSelection()) {
                input.setStartHadr(false);
            }
        }
    }
    
    
    public void modifyText(ModifyEvent e) {
        // no-op
    }


    /**
     * Refreshes the fields on every call, but forwards to the superclass only for a Database, and
     * then always in read-only mode regardless of the readOnly argument.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        updateFields();
        if ( obj != null && obj instanceof Database ){
            super.update(obj, true);
        }
    }


    /**
     * The databases are fetched again before filling the groups, so a database replaced in the
     * input after construction is picked up here.
     */
    private void updateFields() {
        primaryDb = input.getPrimaryDb();
        standbyDb = input.getStandbyDb();
        
        updatePrimaryGroup();
        updateStandbyGroup();
    }
    
    
    private void updatePrimaryGroup(){
        // With no primary database, the primary and synchronization groups keep whatever text they
        // already show.
        if (primaryDb != null) {
            
            // The group title joins a fixed caption and the database name, for example "<caption>
            // - SAMPLE" when getDbName returns SAMPLE.
            primaryDatabaseGroup.setText(IAManager.SummaryPage_0+ " - " + primaryDb.getDbName());
            priHostName.setText(primaryDb.getHostName());
            
            HadrUIValues.HADR_COMM_SELECTION sel = primaryDb.getUserSelectionForCommParam();
            // A null selection is treated like the local-service choice, so the service row is the
            // default when nothing has been chosen.
            if (sel == null || sel == HadrUIValues.HADR_COMM_SELECTION.HADR_LOCAL_SVC) {
                enablePrimaryService();                    
            } else {
                enablePrimaryPort(); 
            }
            priInstanceName.setText(primaryDb.getLocalInstanceName());
            sychronizationMode.setText(primaryDb.getSyncMode());
            // Numeric settings are shown as decimal text; for example, a peer window of 120 shows
            // as "120".
            sychronizationPeerWindowSize.setText(Long.toString(primaryDb.getPeerWindowSize()));
            sychronizationTimeOut.setText(Long.toString(primaryDb.getTimeOut()));
            
            // Re-layout is needed because the value labels were created empty or with other text,
            // so without it longer values would stay clipped to their old size.
            primaryDatabaseGroup.layout();
            sychronizationGroup.layout();
            
        }          
    }
    
    
    private void updateStandbyGroup(){
        // Without a standby database, the group gets a different caption and every required-field
        // error except the port one is shown, flagging that the standby is not yet defined.
        if (standbyDb == null) {
            standbyDatabaseGroup.setText(IAManager.SummaryPage_2);            
            stHostDec.show();            
            stHadrServDec.show();
            stHadrServDec.getDescriptionText();
            stHadrPortDec.hide();
            stHadrPortDec.hideHover();
            stInstDec.show();
        } else {
            standbyDatabaseGroup.setText(IAManager.SummaryPage_3 + " - " + standbyDb.getDbName());
            // getHostName is dereferenced without a null check, so it must return a non-null
            // string; an empty one clears the field and shows the host error.
            if ( standbyDb.getHostName().length() == 0 ) {
                
                stbHostName.setText("");                    
                stHostDec.show();                    
                stHostDec.getDescriptionText();
            } else {
                stbHostName.setText(standbyDb.getHostName());
                stHostDec.hide();
                stHostDec.hideHover();
            }
            
            HadrUIValues.HADR_COMM_SELECTION sel = standbyDb.getUserSelectionForCommParam();
            if (sel == null || sel == HadrUIValues.HADR_COMM_SELECTION.HADR_LOCAL_SVC) {
                enableStandbyService();                    
            } else {
                enableStrandbyPort(); 
            }
            
            // Unlike the host name, the instance name is checked for null as well as empty before
            // the error decoration is shown.
            if ( standbyDb.getLocalInstanceName() == null || standbyDb.getLocalInstanceName().length() == 0 ) {

                stbInstanceName.setText("");
                stInstDec.show();
                stInstDec.getDescriptionText();
            } else{
                stbInstanceName.setText(standbyDb.getLocalInstanceName());
                
                stInstDec.hide();
                stInstDec.hideHover();
            }
            
        }
        // Runs in both branches, because the group caption and the value label widths change in
        // either case.
        standbyDatabaseGroup.layout();
    }
    
    
    /**
     * Makes the service row the active one: enables it, disables the port row, clears the port
     * text and hides any port error left over from an earlier port selection.
     */
    private void enablePrimaryService() {
        
        
        priHadrServiceLabel.setEnabled(true);
        priHadrServiceName.setEnabled(true);
            
        priHadrPortNumber.setEnabled(false);
        priHadrPortNumberLabel.setEnabled(false);
            
        priPortDec.hide();
        priPortDec.hideHover();
        priHadrServiceName.setText(primaryDb.getLocalServiceName());
        priHadrPortNumber.setText("");
            
        // The name is trimmed first, so a whitespace-only service name such as "  " counts as
        // missing and shows the error; getLocalServiceName must not return null here.
        if (primaryDb.getLocalServiceName().trim().length()==0) {
            priServDec.show();
            priServDec.getDescriptionText();
        } else {
            priServDec.hide();
            priServDec.hideHover();
        }
    }
    
    
    /**
     * Mirror of enablePrimaryService: the port row becomes active, the service text is cleared and
     * its error hidden, so at most one of the two decorations is ever shown.
     */
    private void enablePrimaryPort() { 
        priHadrServiceLabel.setEnabled(false);
        priHadrServiceName.setEnabled(false);
        priHadrPortNumber.setEnabled(true);
        priHadrPortNumberLabel.setEnabled(true);
        priServDec.hide();
        priServDec.hideHover();
        priHadrPortNumber.setVisible(true);
        priHadrPortNumber.setText(primaryDb.getHadrPortNumber());
        priHadrServiceName.setText("");
            
            
        // Validity is decided by the database object, not by this page; the decoration only
        // reflects the result of isValidHadrPortNumber.
        if (primaryDb.isValidHadrPortNumber()) {
            priPortDec.hide();
            priPortDec.hideHover();
        } else {
            priPortDec.show();
            priPortDec.getDescriptionText();
        }
            
    }
    
    
    /**
     * Same switch as enablePrimaryService, applied to the standby rows and decorations.
     */
    private void enableStandbyService() { 
        stHadrServiceLabel.setEnabled(true);
        stbHadrServiceName.setEnabled(true);
            
        stbHadrPortNumber.setEnabled(false);
        stbHadrPortNumberLabel.setEnabled(false);
            
        stHadrPortDec.hide();
        stHadrPortDec.hideHover();
        stbHadrServiceName.setText(standbyDb.getLocalServiceName());
        stbHadrPortNumber.setText("");
            
        // A blank or whitespace-only standby service name shows the service error; a non-empty one
        // hides both the icon and any open hover.
        if (standbyDb.getLocalServiceName().trim().length()==0) {
            stHadrServDec.show();
            stHadrServDec.getDescriptionText();
        } else {
            stHadrServDec.hide();
            stHadrServDec.hideHover();
        }
            
    }
    
    
    /**
     * Activates the standby port row and clears the service text, so stale values from a previous
     * service selection do not remain visible.
     */
    private void enableStrandbyPort() {                 
        stHadrServiceLabel.setEnabled(false);
        stbHadrServiceName.setEnabled(false);
        stbHadrPortNumber.setEnabled(true);
        stbHadrPortNumberLabel.setEnabled(true);
        stHadrServDec.hide();
        stHadrServDec.hideHover();
        stbHadrServiceName.setText("");
        stbHadrPortNumber.setText(standbyDb.getHadrPortNumber());
            
        // As on the primary side, the standby port error follows isValidHadrPortNumber, and
        // hideHover also closes any description popup still open from an earlier invalid state.
        if (standbyDb.isValidHadrPortNumber()) {
            stHadrPortDec.hide();
            stHadrPortDec.hideHover();
        } else {
            stHadrPortDec.show();
            stHadrPortDec.getDescriptionText();
        }
            
    }
}
