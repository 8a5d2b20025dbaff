/*
 * Dialog for creating or editing one custom object-list property from a name, a database vendor
 * and version range, and a query. The constructor looks up the property set for the model's
 * context and prepares the starting query text. createDialogArea then builds the groups in a fixed
 * order, each anchored below the one before it. Listeners on the name and query fields call
 * enableControls to switch the OK button on or off. okPressed runs its checks one after another,
 * stopping with a message box at the first failure, and only when all pass does it store the new
 * CustomPropertyInfo in propertyInfo, fill minDatabase and maxDatabase, and close.
 */
package com.ibm.datatools.uom.ui.internal.dialog.customproperty;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProviderWithQuerySupport;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.DatabaseIdentification;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.DatabaseRange;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CustomPropertyDialog extends Dialog {
	
    /**
     * Holds one entry, so the vendor combo has a single item; index 0 is the only selection
     * okPressed accepts.
     */
    private static String[] vendors = { IAManager.DisplayDialog_vendorLUW };
    
	private ObjectListModel model;
	private Text propNameText;
	private Combo vendorCombo;
	private Label intro;
	private Group propertyGroup;
	private Group vendorGroup;
	private Group queryGroup;
	private Text minVersionText;
	private Text maxVersionText;
	private Text propQueryText;
	
	private String querytemplate;
	private PropertySet propset;

    /**
     * Holds the property being edited when the dialog opens, or null in create mode; okPressed
     * replaces it with the newly built info only after every check passes.
     */
    public CustomPropertyInfo propertyInfo;
    /**
     * Captured at construction so that okPressed can skip the duplicate-name check when an edited
     * property keeps its own name.
     */
    private final String origPropertyName;

    /**
     * Assigned by okPressed as it parses the version fields, so after a rejected OK they may hold
     * values from the failed attempt.
     */
    public DatabaseIdentification minDatabase;
    public DatabaseIdentification maxDatabase;

	/**
	 * The model must be non-null because its context is read here; propinfo is null in create mode
	 * and decides the titles, texts and initial field values.
	 */
	public CustomPropertyDialog(Shell parentShell, ObjectListModel model, CustomPropertyInfo propinfo) {
		super(parentShell);
        setShellStyle(SWT.CLOSE | SWT.BORDER);
		this.model = model;
        propertyInfo = propinfo;
        origPropertyName = propinfo != null ? propinfo.name : null;
        propset = PropertyRegistry.getPropertiesForContext(this.model.context);
        // When the property set has a template, its runs of spaces are turned into line breaks and
        // indentation before it is shown.
        querytemplate = propset != null && propset.queryTemplate != null
                ? formatTemplate(propset.queryTemplate) : null;
        // Falls back to the default template when there is no property set, no template, or
        // formatting produced an empty string.
        if (querytemplate == null || querytemplate.length() == 0)
            querytemplate = IAManager.DisplayDialog_defaultQueryTemplate;
	}
	
	/**
	 * Create mode: no existing property, so every field starts from defaults.
	 */
	public CustomPropertyDialog(Shell parentShell, ObjectListModel model) {
		this(parentShell, model, null);
	}

	/**
	 * Fixed starting size in pixels that the JFace window uses when it first sizes the shell.
	 */
	protected Point getInitialSize() {
		return new Point(500, 400);
	}

	/**
	 * The title depends on whether propertyInfo was given. The enableControls call here finds no
	 * OK button yet, because the button bar is built after the dialog area, so it returns at once.
	 */
	protected Control createDialogArea(Composite parent) {
	    String title = propertyInfo != null ? IAManager.DisplayDialog_titleForEdit : IAManager.DisplayDialog_titleForCreate;
	    getShell().setText(title);
	    
		Composite container = (Composite) super.createDialogArea(parent);

		createMainGroup(container);
		
        getShell().pack(true);
        enableControls();
        
        // Selects the whole name so that typing replaces the default or existing name instead of
        // adding to it.
        propNameText.selectAll();
		return container;
	}
	
	/**
	 * The wrapping intro label is attached to the group's top with 15-pixel side insets, and its
	 * 500-pixel width hint sets where the text wraps.
	 */
	private void createMainGroup(Composite container) {
		Group mainGroup = new Group(container, SWT.NONE);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
        mainGroup.setLayoutData(gd);
		
        FormLayout flayout = new FormLayout();
        flayout.marginHeight = 10;
        flayout.marginWidth = 10;
        mainGroup.setLayout(flayout);
        
        intro = new Label(mainGroup, SWT.WRAP);
        
        intro.setText(propertyInfo != null ? IAManager.DisplayDialog_infoText_edit : IAManager.DisplayDialog_infoText_create);

        FormData data = new FormData();
        data.top = new FormAttachment(0, 0);
        data.left = new FormAttachment(0, 15);
        data.right = new FormAttachment(100, -15);
        data.width = 500;
        intro.setLayoutData(data);
        
        createPropertyArea(mainGroup);
	}

	/**
	 * Create mode starts from the template name and edit mode from the existing one. The method
	 * builds the property group and then calls createDatabaseArea, which relies on propertyGroup
	 * already being assigned because the vendor group is attached below it.
	 */
	private void createPropertyArea(Composite mainGroup) {
	    String name = IAManager.DisplayDialog_nameTemplate;
	    if (propertyInfo != null)
	        name = propertyInfo.name;

		//Property
        propertyGroup = new Group(mainGroup, SWT.NONE);
		propertyGroup.setLayout(new FormLayout());
		propertyGroup.setText(IAManager.DisplayDialog_Property);

        FormLayout flayout = new FormLayout();
        flayout.marginHeight = 10;
        flayout.marginWidth = 10;
        propertyGroup.setLayout(flayout);
        
        FormData data = new FormData();
        // Anchored 10 pixels below the intro label, so the intro must be created first.
        data.top = new FormAttachment(intro, 10);
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, 0);
        propertyGroup.setLayoutData(data);
        
        //Property ID
        Label propNameLabel = new Label(propertyGroup, SWT.NONE);
        data = new FormData();
        data.top = new FormAttachment(0, 5);
        data.left = new FormAttachment(0, 5);
        propNameLabel.setLayoutData(data);
        propNameLabel.setText(IAManager.DisplayDialog_label_name);

        propNameText = new Text(propertyGroup, SWT.DROP_DOWN|SWT.SINGLE|SWT.BORDER);
        data = new FormData();
        data.top = new FormAttachment(0, 0);
        data.left = new FormAttachment(propNameLabel, 10);
        data.right = new FormAttachment(100, -10);
        propNameText.setLayoutData(data);
        propNameText.setText(name);

        createDatabaseArea(mainGroup);

        // Default selection (pressing Enter) is routed to the same handler as selection, so both
        // recheck OK enablement.
        propNameText.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                updatePropertyName();
            }
            
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });
        
        // Every keystroke in the name re-runs enableControls, so OK goes off as soon as the name
        // is emptied.
        propNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updatePropertyName();
            }
        });        
    }

	/**
	 * The combo takes the left half of the group, and the version fields sit on the right with a
	 * label between them: max spans from 80% to 10 pixels from the right edge, and min runs from
	 * 55% up to the label.
	 */
	private void createDatabaseArea(Composite mainGroup) {
		vendorGroup = new Group(mainGroup, SWT.NONE);
        vendorGroup.setLayout(new FormLayout());
        vendorGroup.setText(IAManager.DisplayDialog_label_db_vendor_version);

        FormLayout flayout = new FormLayout();
        flayout.marginHeight = 10;
        flayout.marginWidth = 10;
        vendorGroup.setLayout(flayout);
        
        FormData data = new FormData();
        data.top = new FormAttachment(propertyGroup, 10);
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, 0);
        vendorGroup.setLayoutData(data);
        
        vendorCombo = new Combo(vendorGroup, SWT.READ_ONLY);
        data = new FormData();
        data.top = new FormAttachment(0, 0);
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(50, 0);
        data.bottom = new FormAttachment(100, 0);
        vendorCombo.setLayoutData(data);
        vendorCombo.setToolTipText(IAManager.DisplayDialog_tooltip_db_vendor);
        vendorCombo.setItems(vendors);
        
        int vendorIndex = 0;
        {
            // Create mode takes the property set's default range and edit mode the property's own
            // range; if neither has one, the full inclusive range for the current database's
            // vendor is used.
            DatabaseRange databaseVersion = propertyInfo == null
                    ? propset.databaseRange : propertyInfo.databaseRange;
            if (databaseVersion == null) {
                String vendor = model.context.databaseId.vendor;
                DatabaseIdentification mindb = DatabaseIdentification.getMinimumDatabaseId(vendor);
                DatabaseIdentification maxdb = DatabaseIdentification.getMaximumDatabaseId(vendor);
                databaseVersion = new DatabaseRange(mindb, true, maxdb, true);
            }
            // Only a range whose minimum is LUW preselects the vendor. Otherwise the index is -1,
            // which SWT's Combo.select ignores, so nothing is selected and okPressed later asks
            // the user to choose a vendor.
            vendorIndex = databaseVersion.minDatabase.isLUW() ? 0 : -1;
            minVersionText = new Text(vendorGroup, SWT.BORDER);
            maxVersionText = new Text(vendorGroup, SWT.BORDER);
    
            data = new FormData();
            data.top = new FormAttachment(0, 0);
            data.left = new FormAttachment(80, 0);
            data.right = new FormAttachment(100, -10);
            data.bottom = new FormAttachment(100, 0);
            maxVersionText.setLayoutData(data);
            maxVersionText.setToolTipText(IAManager.DisplayDialog_tooltip_maxversion);
            {
                String maxVersion = databaseVersion.maxDatabase.getVersion();
                maxVersionText.setText(maxVersion);
            }
            
            // The label's right edge is tied to maxVersionText, so that field must already exist.
            Label toLabel = new Label(vendorGroup, SWT.NONE);
            data = new FormData();
            data.top = new FormAttachment(0, 0);
            data.right = new FormAttachment(maxVersionText, -10);
            data.bottom = new FormAttachment(100, 0);
            toLabel.setLayoutData(data);
            toLabel.setText(IAManager.DisplayDialog_label_to);
    
            // minVersionText is laid out last because its right edge depends on toLabel.
            data = new FormData();
            data.top = new FormAttachment(0, 0);
            data.left = new FormAttachment(55, 0);
            data.right = new FormAttachment(toLabel, -10);
            data.bottom = new FormAttachment(100, 0);
            minVersionText.setLayoutData(data);
            minVersionText.setToolTipText(IAManager.DisplayDialog_tooltip_minversion);
            {
                String minVersion = databaseVersion.minDatabase.getVersion();
                minVersionText.setText(minVersion);
            }
        }
        
        vendorCombo.select(vendorIndex);

		createQueryGroup(mainGroup);
    }

	/**
	 * The query group's bottom is tied to the bottom of the main group, so it takes the remaining
	 * height. The text area has a 100-pixel height hint and a 300-pixel width hint.
	 */
	private void createQueryGroup(Composite mainGroup) {
		queryGroup = new Group(mainGroup, SWT.NONE);
		queryGroup.setLayout(new FormLayout());
		queryGroup.setText(IAManager.DisplayDialog_label_query);

        FormLayout flayout = new FormLayout();
        flayout.marginHeight = 10;
        flayout.marginWidth = 10;
        queryGroup.setLayout(flayout);
        
        FormData data = new FormData();
        data.top = new FormAttachment(vendorGroup, 10);
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, 0);
        data.bottom = new FormAttachment(100, 0);
        queryGroup.setLayoutData(data);
        
        Label warningLable = new Label(queryGroup, SWT.WRAP);
        warningLable.setText(IAManager.DisplayDialog_warning_query);
        data = new FormData();
        data.top = new FormAttachment(0, 5);
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(100, -15);
        data.width = 300;
        warningLable.setLayoutData(data);

        propQueryText = new Text(queryGroup, SWT.MULTI | SWT.BORDER);
        data = new FormData();
        data.top = new FormAttachment(warningLable, 5);
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(100, -5);
        data.bottom = new FormAttachment(100, -5);
        data.height = 100;
        data.width = 300;
        propQueryText.setLayoutData(data);
        
        // Order of precedence: the edited property's query, then the prepared template, then an
        // empty string if both are null.
        String queryText = querytemplate;
        if (propertyInfo != null && propertyInfo.query != null)
            queryText = propertyInfo.query;
        if (queryText == null)
            queryText = "";
        propQueryText.setText(queryText);
        propQueryText.setToolTipText(IAManager.DisplayDialog_tooltip_query);

        // Editing the query and leaving the field both re-run the enablement check.
        propQueryText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateQuery();
            }
        });
        propQueryText.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                updateQuery();
            }
        });
    }

    /**
     * OK is the default button. The enableControls call here is the first one that finds the OK
     * button, so this is where OK starts disabled if the name or query is empty.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID,
                IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID,
                IDialogConstants.CANCEL_LABEL, false);
        enableControls();
        getShell().pack(true);
    }
    
    private void updatePropertyName() {
        enableControls();
    }
    
    private void updateQuery() {
        enableControls();
    }

    /**
     * Guards against re-entry while enablement is being updated; the finally block clears it even
     * after the early return for an empty name.
     */
    private boolean updatingEnablement = false;
    private void enableControls() {
        if (updatingEnablement) return;
        
        // getButton returns null until the button bar exists, which is the case during
        // createDialogArea.
        Button ok = getButton(IDialogConstants.OK_ID);
        if (ok == null) return;
        
        try {
            updatingEnablement = true;
        
            // An empty name always disables OK, whatever the query holds.
            String propname = propNameText.getText();
            if (propname == null || propname.isEmpty()) {
                ok.setEnabled(false);
                return;
            }
            
            ok.setEnabled( quickValidateQuery());
        }
        finally {
            updatingEnablement = false;
        }
    }
    
    /**
     * Only rejects an empty query; a whitespace-only query passes here and is examined in
     * okPressed.
     */
    private boolean quickValidateQuery() {
        String query = propQueryText.getText();
        if (query == null || query.isEmpty()) return false;
        
        return true;
    }
    
    /**
     * Checks run in this order: duplicate name, vendor, minimum version, maximum version, range,
     * query parameters, query type, then a warning if the range excludes the current database.
     * Each failure shows a message and returns, so the dialog stays open. Each failing path
     * formats into errorFormatter only once, so its output holds just that message.
     */
    @Override
    protected void okPressed() {
        Formatter errorFormatter = new Formatter();
        String vendor = null;
        String propname = propNameText.getText();
        {
            // The check is skipped only when an edited property keeps its name. For example,
            // renaming "Size" to "Size" skips it, so the property is not reported as a duplicate
            // of itself.
            boolean checkname = origPropertyName == null
                    || !origPropertyName.equals(propname);
            if (checkname) {
                if (propset.propertyNameDuplicatesExistingProperty(propname)) {
                    String nameErrorPattern = IAManager.CustomPropertyDialog_error_dupname;
                    errorFormatter.format(nameErrorPattern, propname);
                    String msg = errorFormatter.out().toString();
                    showErrorDialog(msg);
                    return;
                }
            }
        }
        // Index 0 maps to the fixed vendor string used to build version ids; no selection (-1)
        // falls to the error branch.
        switch (vendorCombo.getSelectionIndex()) {
            case 0:
                // UDB
                vendor = "DB2 UDB";
                break;
            default:
            	showErrorDialog(IAManager.CustomPropertyDialog_error_choose_vendor);
                return;
        }
        String minVersion = minVersionText.getText().trim();
        String maxVersion = maxVersionText.getText().trim();
        
        String versionErrorPattern = IAManager.CustomPropertyDialog_error_version_pattern;
        // A blank field means the vendor's minimum, or maximum for the other field, so leaving
        // both blank gives the vendor's full range.
        minDatabase = minVersion.length() == 0 ? DatabaseIdentification.getMinimumDatabaseId(vendor)
                : new DatabaseIdentification(vendor, minVersion);
        if (!minDatabase.isValid()) {
            minVersionText.setFocus();
            minVersionText.selectAll();
            errorFormatter.format(versionErrorPattern, minVersion);
            String msg = errorFormatter.out().toString();
            showErrorDialog(msg);
            return;
        }

        maxDatabase = maxVersion.length() == 0 ? DatabaseIdentification.getMaximumDatabaseId(vendor)
                : new DatabaseIdentification(vendor, maxVersion);
        if (!maxDatabase.isValid()) {
            maxVersionText.setFocus();
            maxVersionText.selectAll();
            errorFormatter.format(versionErrorPattern, maxVersion);
            String msg = errorFormatter.out().toString();
            showErrorDialog(msg);
            return;
        }
        
        // Both ends are inclusive. If the range as a whole is rejected, the message quotes both
        // raw texts and focus returns to the minimum field.
        DatabaseRange dbVersion = new DatabaseRange(minDatabase, true, maxDatabase, true);
        if (!dbVersion.isValid()) {
            minVersionText.setFocus();
            minVersionText.selectAll();
            String rangeErrorPattern = IAManager.CustomPropertyDialog_error_range_pattern;
            errorFormatter.format(rangeErrorPattern, minVersion, maxVersion);
            String msg = errorFormatter.out().toString();
            showErrorDialog(msg);
            return;
        }
        
        //test query
        String query = propQueryText.getText();
        
        // Parameter ids are checked before the query is run for its type, so an unknown id is
        // reported with the list of allowed ids.
        if (showErrorIfInvalidQuery(query))
            return;
        
        // The type is found by running the query against the model's container through the shared
        // provider; its exception message is appended to the error text.
        IPropertyValueProviderWithQuerySupport valueprovider = PropertyValueLoaderImpl.customPropertyValueProvider;
        PropertyType type;
        try {
            type = valueprovider.getPropertyType(query, model.context.container);
        }
        catch (CustomPropertyException e) {
            propQueryText.setFocus();
            propQueryText.selectAll();
            showErrorDialog(IAManager.CustomPropertyDialog_error_in_query + "\n\n" + e.getMessage() );
                   return;
        }
        // A null type means no property type could be determined from the query, so the query is
        // rejected.
        if (type == null) {
            propQueryText.setFocus();
            propQueryText.selectAll();
            showErrorDialog(IAManager.CustomPropertyDialog_error_type);
            return;
        }
        
        // A range that excludes the database now connected only triggers a warning. OK (return 0)
        // continues; any other result, Cancel or closing the box, keeps the dialog open.
        if (!dbVersion.contains(model.context.databaseId)) {
            String pattern = IAManager.CustomPropertyDialog_db_range_not_visible;
            errorFormatter.format(pattern, dbVersion.toString(), (model.context.databaseId).toString());
            String msg = errorFormatter.out().toString();
            if (0 != showWarningDialog(msg))
                return;
        }            

        // The id is derived from the property set and the name; super.okPressed then sets the OK
        // return code and closes the dialog.
        String propid = PropertyInfo.createUniqueId(propset, propname);
        propertyInfo = new CustomPropertyInfo(propset, propid, propname, type, dbVersion, query);
        
        super.okPressed();
    }
    
    /**
     * Error box with a single OK button; it blocks until dismissed.
     */
    private void showErrorDialog(String msg) {
        Dialog dlg = new MessageDialog(getShell(), IAManager.CustomPropertyDialog_title_error, null,
                msg, MessageDialog.ERROR, new String[] {
                        IAManager.CustomPropertyDialog_ok }, 1);
        dlg.open();
    }

    /**
     * Shows warning JFace dialog
     * 
     * @return index of the pressed button: 0 for Ok, 1 for Cancel
     */
    private int showWarningDialog(String msg) {
        // Default button index 1 is Cancel, so pressing Enter in the warning cancels.
        Dialog dlg = new MessageDialog(getShell(), IAManager.CustomPropertyDialog_title_error, null,
                msg, MessageDialog.WARNING, new String[] {
                        IAManager.CustomPropertyDialog_ok,
                        IAManager.CustomPropertyDialog_cancel }, 1);
        return dlg.open();
    }

    /**
     * Each run of two or more spaces becomes a newline plus one two-space indent per space beyond
     * the first; single spaces are left alone. For example, "SELECT a  FROM t" gives "SELECT a\n
     * FROM t", and a run of three spaces gives a newline followed by four spaces. A run that ends
     * the string is dropped, because the newline is appended only when more text follows.
     */
    private static String formatTemplate(String rawTemplate) {
        String twospaces = "  ";
        int rawlength = rawTemplate.length();
        StringBuilder template = new StringBuilder();
        int rawPosition = 0;
        while (rawPosition < rawlength) {
            int formatIndex = rawTemplate.indexOf(twospaces, rawPosition);
            if (formatIndex < 0) {
                template.append(rawTemplate.substring(rawPosition));
                break;
            }
            template.append(rawTemplate.substring(rawPosition, formatIndex));
            
            rawPosition = formatIndex;
            
            int spacecount = 0;
            // Consumes the whole run, so the outer search resumes after it and the loop always
            // moves forward.
            while (rawPosition < rawlength && rawTemplate.charAt(rawPosition) == ' ') {
                spacecount++;
                rawPosition++;
            }
            
            if (rawPosition < rawlength) {
                template.append('\n');
                for (int ii = 0; ii < spacecount-1; ii++)
                    template.append(twospaces);
            }
        }
        return template.toString();
    }
    
    /**
     * Does a bunch of other checks for validity of custom query: all property ids used as
     * parameters must exist, but not be for 'custom' properties.
     * @param query
     * @return true if we've shown error dialog, false if we have a valid query
     */
    private boolean showErrorIfInvalidQuery(String query) {
        // Each parameter is valid only if it names a property of the set that is not custom. The
        // first invalid one gets a message that depends on whether it is custom or unknown,
        // followed by the built-in, non-icon property ids. Identifying ids come first in set
        // order, then the others sorted; for example, identifying NAME, SCHEMA plus TYPE, OWNER
        // lists "NAME, SCHEMA, OWNER, TYPE".
        CustomPropertyInfo.QueryInfo qinfo = CustomPropertyInfo.getQueryInfo(query);
        for (CustomPropertyInfo.ParameterInfo pinfo : qinfo.getParameters()) {
            boolean iscustom = propset.propertyNameIsCustomProperty(pinfo.simplePropid);
            boolean ispropertysetproperty = iscustom || propset.hasProperty(pinfo.simplePropid);
            if (!iscustom && ispropertysetproperty)
                continue; // this is a valid parameter
            
            StringBuilder msg;
            if (iscustom) {
                msg = new StringBuilder(String.format(
                        IAManager.CustomPropertyDialog_error_custompropid,
                        pinfo.simplePropid));
            } else {
                msg = new StringBuilder(String.format(
                        IAManager.CustomPropertyDialog_error_propid,
                        pinfo.simplePropid));
            }
            
            List<String> identifyingValues = new ArrayList<String>();
            List<String> otherValues = new ArrayList<String>();
            for (PropertyInfo pp : propset.getProperties()) {
                if (!pp.builtin) continue; // only show built-in properties
                
                if (PropertySet.isIconProperty(pp.simpleID)) continue; // nor icon properties
                    
                if (pp.identifying) identifyingValues.add(pp.simpleID);
                else otherValues.add(pp.simpleID);
            }
            if (identifyingValues.size() > 0 || otherValues.size() > 0) {
                Collections.sort(otherValues);
                // allValues is the identifying list itself, so the sorted other ids are appended
                // after the identifying ones in place.
                List<String> allValues = identifyingValues;
                allValues.addAll(otherValues);
                
                msg.append("\n\n");
                msg.append(IAManager.CustomPropertyDialog_error_possiblevalues);
                msg.append("\n\n");
                // Puts a comma before every id except the first.
                boolean commaNeeded = false;
                for (String s : allValues) {
                    if (commaNeeded) {
                        msg.append(", ");
                    }
                    else {
                        commaNeeded = true;
                    }
                    msg.append(s);
                }
            }
            
            // Select the offending property id in the query text
            propQueryText.setFocus();
            // Selects from the parameter's position in the raw query for the length of its id, so
            // the bad id is highlighted in the text.
            propQueryText.setSelection(pinfo.rawPosition, pinfo.rawPosition + pinfo.simplePropid.length());
            showErrorDialog(IAManager.CustomPropertyDialog_error_in_query + "\n\n" + msg );
            return true;
        }
        return false;
    }
    
    /**
     * Returns a fixed legal notice string built from literal parts.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme Software 5724-X85 " +
            "\ufffd Copyright Acme Software 2005, 2014. " +
            "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or " +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
    }
}
