/*
 * Builds a form of checkboxes that switch automatic maintenance and its sub-options on or off,
 * reading each box's starting state from the ConfigAutoMaintTAInput and writing every toggle back
 * into it. The constructor takes the database from the selection and builds widgets only when the
 * database's catalog connection is non-null. fillBody lays out a wrapped description label, the
 * checkbox group from setupEnableGroup and a hidden table, then calls validateInput. Each click
 * goes through widgetSelected, which updates the matching input flag and re-runs validateInput.
 * validateInput enables backup and table maintenance only under automatic maintenance, and the
 * four table options only when table maintenance is also checked.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint.ConfigAutoMaintTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/*
 * Option Controls for Maintenance
 */
public class DB2LuwConfigAutoMaintOptionsPage extends
		AbstractGUIElement implements SelectionListener, ModifyListener {

	public static String copyright() {
        return 
        "Licensed Materials - Property of IBM 5724-X85 " +
        "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or " + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

    /**
     * Layout unit in pixels: the group sits 5 below the label, first-level options are indented 15
     * (spacing * 3) and table options 30 (spacing * 6).
     */
    int spacing = 5;

    private FormToolkit toolkit;
    /**
     * Shared model: read once when the checkboxes are created, then written on every checkbox
     * change.
     */
    private ConfigAutoMaintTAInput input;
    private SQLObject selection;
    /**
     * Set only when the selection is a Database; otherwise it stays null.
     */
    private Database db;

    /**
     * Form whose body holds all controls; disposing it also disposes the toolkit.
     */
    private Form l_Form;
	/**
	 * Taken from the database's catalog object; when null, no widgets are built.
	 */
	private Connection m_connection = null;
    
	private Button autoMaintButton;
	private Button autoDbBackupButton;
	private Button autoTblMaintButton;
	private Button autoReorgButton;
	private Button autoRunstatsButton;
	private Button autoStatsProfButton;
	private Button autoProfUpdButton;
    private Label detail1;
    private Group enableGroup;

    public DB2LuwConfigAutoMaintOptionsPage(Composite p_composite,
           TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
   	SQLObject p_sel, TaskAssistantInput input) {

	    // The input must be a ConfigAutoMaintTAInput, or this cast throws ClassCastException.
	    this.input = (ConfigAutoMaintTAInput)input;
		selection = p_sel;
		if (p_sel instanceof Database) {
			db = (Database)p_sel;
		}
		// Requires the selection to be a Database that is also an ICatalogObject, since db is cast
		// and dereferenced here.
		m_connection = ((ICatalogObject)db).getConnection();
		// With no connection the page stays empty; listeners are never registered, so
		// widgetSelected and validateInput never run on the null buttons.
		if (m_connection != null)
		{
            fillBody(p_composite);		    
        }

    }

    /**
     * Forwards only non-null Database objects to the superclass, and always passes true for
     * read-only whatever the caller gave; other objects are ignored.
     */
    public void update(SQLObject obj, boolean readOnly) {
    	if(obj != null && (obj instanceof Database)) {
            super.update(obj, true);
    	}
    }


    /**
     * Order matters: detail1 must exist before setupEnableGroup attaches the group to its bottom,
     * the group before the table attaches to it, and validateInput must come last, after every
     * button exists and holds its loaded state.
     */
    public void fillBody(Composite p_composite) {
 
        toolkit = new FormToolkit(p_composite.getDisplay());
        l_Form = toolkit.createForm(p_composite);
        // The toolkit is created here per page, so its disposal is tied to the form's lifetime.
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
		// FormLayout lets each child be placed by FormData attachments to the body edges or to a
		// sibling control.
		l_Form.getBody().setLayout(new FormLayout());
        l_Form.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_TITLE);
        toolkit.decorateFormHeading(l_Form);
        
        detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_AUTO_MAINT_OPTIONS_DETAIL, SWT.WRAP);
		FormData detail1Data = new FormData();
    	detail1Data.top = new FormAttachment(0, 0);
    	detail1Data.left = new FormAttachment(0, 0);
    	// A fixed width of 400 gives SWT.WRAP a line length, so the description breaks onto
    	// several lines instead of widening the form.
    	detail1Data.width = 400;
    	detail1.setLayoutData(detail1Data);

        setupEnableGroup();
        
    	// placeholder table below the group, kept hidden
        Table theTab = new Table(l_Form.getBody(), SWT.BORDER);
        FormData tabData = new FormData();
        // Attached to the bottom edge of enableGroup with no gap.
        tabData.top = new FormAttachment (enableGroup, 0, SWT.BOTTOM);
        tabData.height = 200;
        theTab.setLayoutData(tabData);
        theTab.setVisible(false);
        

        
        // Sets the initial enabled states from the values loaded from the input.
        validateInput();

    }
        
    /**
     * Creates a one-column grid group so each checkbox gets its own row; the growing horizontal
     * indents show the dependency levels.
     */
    private void setupEnableGroup() {
        enableGroup = new Group(l_Form.getBody(), SWT.NONE);
        enableGroup.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_ENABLEGROUP);
		FormData enableGData = new FormData();
        // Placed 5 pixels below the description label and flush with the left edge.
        enableGData.top = new FormAttachment(detail1, spacing, SWT.BOTTOM);
        enableGData.left = new FormAttachment(0, 0);
    	enableGroup.setLayoutData(enableGData);
    	GridLayout enableLayout = new GridLayout();
    	enableLayout.numColumns = 1;
    	enableGroup.setLayout(enableLayout);


    	// set up the buttons
    	autoMaintButton = toolkit.createButton(enableGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_MAINT, SWT.CHECK);
    	autoMaintButton.addSelectionListener(this);
    	// Each checkbox starts from the current value of its flag in the input.
    	autoMaintButton.setSelection(input.isEnableAutoMaint());

    	autoDbBackupButton = toolkit.createButton(enableGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_DB_BACKUP, SWT.CHECK);
    	autoDbBackupButton.addSelectionListener(this);
    	autoDbBackupButton.setSelection(input.isEnableAutoBackup());
    	GridData backupData = new GridData();
    	// 5 * 3 = 15 pixels, one level under automatic maintenance.
    	backupData.horizontalIndent = spacing * 3;
    	autoDbBackupButton.setLayoutData(backupData);
    	
    	autoTblMaintButton = toolkit.createButton(enableGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_TBL_MAINT, SWT.CHECK);
    	autoTblMaintButton.addSelectionListener(this);
    	autoTblMaintButton.setSelection(input.isEnableAutoTableMaint());
    	GridData tblMaintData = new GridData();
    	tblMaintData.horizontalIndent = spacing * 3;
    	autoTblMaintButton.setLayoutData(tblMaintData);
    	
    	autoReorgButton = toolkit.createButton(enableGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_REORG, SWT.CHECK);
    	autoReorgButton.addSelectionListener(this);
    	autoReorgButton.setSelection(input.isEnableAutoReorg());
    	GridData reorgData = new GridData();
    	// 5 * 6 = 30 pixels, nested under table maintenance.
    	reorgData.horizontalIndent = spacing * 6;
    	autoReorgButton.setLayoutData(reorgData);
    	
    	autoRunstatsButton = toolkit.createButton(enableGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_RUNSTATS, SWT.CHECK);
    	autoRunstatsButton.addSelectionListener(this);
    	autoRunstatsButton.setSelection(input.isEnableAutoRunstats());
    	GridData runstatsData = new GridData();
    	runstatsData.horizontalIndent = spacing * 6;
    	autoRunstatsButton.setLayoutData(runstatsData);
    	
    	autoStatsProfButton = toolkit.createButton(enableGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_STATSPROF, SWT.CHECK);
    	autoStatsProfButton.addSelectionListener(this);
    	autoStatsProfButton.setSelection(input.isEnableAutoStatsProf());
    	GridData statsProfData = new GridData();
    	statsProfData.horizontalIndent = spacing * 6;
    	autoStatsProfButton.setLayoutData(statsProfData);
    	
    	autoProfUpdButton = toolkit.createButton(enableGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_AUTO_PROFUPD, SWT.CHECK);
    	autoProfUpdButton.addSelectionListener(this);
    	autoProfUpdButton.setSelection(input.isEnableAutoProfUpd());
    	GridData profUpdData = new GridData();
    	profUpdData.horizontalIndent = spacing * 6;
    	autoProfUpdButton.setLayoutData(profUpdData);    	
    	

        // Gives the group the toolkit's form colors and look.
        toolkit.adapt(enableGroup);

    }

	/**
	 * Default selection (for example, Enter) is deliberately ignored.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	/**
	 * Finds which checkbox fired by identity comparison with the stored fields, copies its new
	 * state into the matching input setter, then recomputes the enabled states.
	 */
	public void widgetSelected(SelectionEvent e) {
		
		Button b = null;
		Spinner s = null;
		DateTime dt = null;
		Combo com1 = null;
		
		Control c = (Control)e.widget;
		if (c instanceof Button) {
			b = (Button)c;
		} else if (c instanceof Spinner) {
			s = (Spinner)c;
		} else if (c instanceof DateTime) {
			dt = (DateTime)c;
		} else if (c instanceof Combo) {
			com1 = (Combo)c;
		}
		
		if (b != null){
            if(b.equals(autoMaintButton)) {
            	input.setEnableAutoMaint(autoMaintButton.getSelection());
            } else if (b.equals(autoDbBackupButton)) {
            	input.setEnableAutoBackup(autoDbBackupButton.getSelection());
            } else if (b.equals(autoTblMaintButton)){
            	input.setEnableAutoTableMaint(autoTblMaintButton.getSelection());
            } else if (b.equals(autoReorgButton)){
            	input.setEnableAutoReorg(autoReorgButton.getSelection());
            } else if (b.equals(autoRunstatsButton)){
            	input.setEnableAutoRunstats(autoRunstatsButton.getSelection());
            } else if (b.equals(autoStatsProfButton)){
            	input.setEnableAutoStatsProf(autoStatsProfButton.getSelection());
            } else if (b.equals(autoProfUpdButton)){
            	input.setEnableAutoProfUpd(autoProfUpdButton.getSelection());
            }
		}
		
		// Runs after every change; for example, clearing automatic maintenance disables the six
		// other boxes but leaves their checked states and input flags unchanged.
		validateInput();
		
	}

	/**
	 * Re-runs validateInput on any text change; the text content itself is not passed to the
	 * input.
	 */
	public void modifyText(ModifyEvent e) {
		Text t = null;
		Control c = (Control)e.widget;
		if (c instanceof Text) {
			t = (Text)e.widget;
		}
		
		validateInput();
	}
	
	/**
	 * Only toggles enabled states and never changes selections or the input.
	 */
	public void validateInput() {
	
		/*
		 * sub-options depend on automatic maintenance, and the table
		 * maintenance options also on automatic table maintenance
		 */
		autoDbBackupButton.setEnabled(autoMaintButton.getSelection());
		autoTblMaintButton.setEnabled(autoMaintButton.getSelection());
		// Example: automatic maintenance checked but table maintenance cleared enables backup and
		// table maintenance while reorg, runstats, stats profiling and profile update stay
		// disabled.
		autoReorgButton.setEnabled((autoMaintButton.getSelection() && autoTblMaintButton.getSelection()));
		autoRunstatsButton.setEnabled((autoMaintButton.getSelection() && autoTblMaintButton.getSelection()));
		autoStatsProfButton.setEnabled((autoMaintButton.getSelection() && autoTblMaintButton.getSelection()));
		autoProfUpdButton.setEnabled((autoMaintButton.getSelection() && autoTblMaintButton.getSelection()));
	}


}
