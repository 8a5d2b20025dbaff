/*
 * Modal JFace dialog for creating or editing a custom property of an object list: a name, an
 * inclusive database version range for the single offered vendor, and a query that yields the
 * property's value. The constructor looks up the property set for the model's context and prepares
 * the default query template. createDialogArea then builds the intro, property, vendor and query
 * groups in a chain, where each group's FormLayout attachment refers to the widget built before
 * it. Each edit of the name or query re-runs enableControls to gate the OK button. okPressed does
 * the full validation and leaves its outcome in the public fields propertyInfo, minDatabase and
 * maxDatabase before the dialog closes.
 */
package com.ibm.datatools.dse.ui.internal.dialog.customproperty;

import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProviderWithQuerySupport;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.CustomPropertyInfo;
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
	 * Index 0 of this single-entry list is the only vendor okPressed accepts; its case 0 maps it
	 * to the fixed vendor string used to build DatabaseIdentification objects.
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
	 * Input for an edit, or null for a create; okPressed replaces it with a newly built
	 * CustomPropertyInfo, which the caller reads after OK.
	 */
	public CustomPropertyInfo propertyInfo;
	/**
	 * Name before editing; okPressed skips the duplicate-name check while the name still equals
	 * it, so an unchanged edited property is not flagged as a duplicate of itself.
	 */
	private final String origPropertyName;
	public DatabaseIdentification minDatabase;
	public DatabaseIdentification maxDatabase;
	/**
	 * Reentrancy guard for enableControls, so that changing the OK button's state cannot recurse
	 * through a listener back into the same update.
	 */
	private boolean updatingEnablement = false;
	
	public CustomPropertyDialog(Shell shell, ObjectListModel model, CustomPropertyInfo propinfo) {
		super(shell);
		setShellStyle(SWT.CLOSE | SWT.BORDER);
		
		this.model = model;
		this.propertyInfo = propinfo;
		this.origPropertyName = (propinfo!=null) ? propinfo.name:null;
		this.propset = PropertyRegistry.getPropertiesForContext(this.model.context);
		// A property set's template goes through formatTemplate; with no set, no template or an
		// empty result, the localized default template is used instead, so querytemplate is never
		// null afterwards.
		this.querytemplate = (this.propset!=null && this.propset.queryTemplate!=null) ? formatTemplate(this.propset.queryTemplate) : null;
		if (this.querytemplate==null || this.querytemplate.length()==0) this.querytemplate = IAManager.DisplayDialog_defaultQueryTemplate;
	}
	
	public CustomPropertyDialog(Shell shell, ObjectListModel model) {
		this(shell, model, null);
	}
	
	protected Point getInitialSize() {
		return new Point(500, 400);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		String title = (propertyInfo!=null) ? IAManager.DisplayDialog_titleForEdit : IAManager.DisplayDialog_titleForCreate;
		getShell().setText(title);

		Composite container = (Composite) super.createDialogArea(parent);
		
		createMainGroup(container);
		
		getShell().pack(true);
		// JFace builds the dialog area before the button bar, so enableControls finds no OK button
		// here and returns early; the first effective enablement happens in
		// createButtonsForButtonBar.
		enableControls();
		
		// Selecting the prefilled name lets the first keystroke replace the default name template
		// or the edited name.
		propNameText.selectAll();
		
		return container;
	}
	
	/**
	 * Group order matters: each create method attaches its group's top to the widget before it
	 * (intro, then propertyGroup, then vendorGroup), so each calls the next only after its own
	 * group exists.
	 */
	private void createMainGroup(Composite container) {
		Group mainGroup = new Group(container, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		mainGroup.setLayoutData(gd);
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 10; flayout.marginWidth = 10;
		mainGroup.setLayout(flayout);
		
		intro = new Label(mainGroup, SWT.WRAP);
		intro.setText((propertyInfo!=null) ? IAManager.DisplayDialog_infoText_edit : IAManager.DisplayDialog_infoText_create);

		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 15);
		data.right = new FormAttachment(100, -15);
		// The width hint gives the wrapping intro label a preferred width for breaking its text
		// into lines.
		data.width = 500;
		intro.setLayoutData(data);
		
		this.createPropertyArea(mainGroup);
	}

	private void createPropertyArea(Composite mainGroup) {

		String name = IAManager.DisplayDialog_nameTemplate;
		if (propertyInfo!=null) name = propertyInfo.name;
		
		propertyGroup = new Group(mainGroup, SWT.NONE);
		propertyGroup.setLayout(new FormLayout());
		propertyGroup.setText(IAManager.DisplayDialog_Property);
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 10; flayout.marginWidth = 10;
		propertyGroup.setLayout(flayout);
		
		FormData data = new FormData();
		data.top = new FormAttachment(intro, 10);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		propertyGroup.setLayoutData(data);
		
		Label propNameLabel = new Label(propertyGroup, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(0, 5);
		data.left = new FormAttachment(0, 5);
		propNameLabel.setLayoutData(data);
		propNameLabel.setText(IAManager.DisplayDialog_label_name);
		
		propNameText = new Text(propertyGroup, SWT.SINGLE | SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(propNameLabel, 10);
		data.right = new FormAttachment(100, -10);
		propNameText.setLayoutData(data);
		// The name is filled in before the listeners below are attached, so setting it does not
		// trigger enableControls.
		propNameText.setText(name);
		
		this.createDatabaseArea(mainGroup);
		
		// Enter in the single-line field fires widgetDefaultSelected, which is routed to the same
		// update as a normal selection.
		propNameText.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			
			public void widgetSelected(SelectionEvent e) {
				updatePropertyName();
			}
		});
		
		propNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updatePropertyName();
			}
		});
	}
	
	private void createDatabaseArea(Composite mainGroup) {
		vendorGroup = new Group(mainGroup, SWT.NONE);
		vendorGroup.setLayout(new FormLayout());
		vendorGroup.setText(IAManager.DisplayDialog_label_db_vendor_version);
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 10; flayout.marginWidth = 10;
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
		
		// An edit shows the property's own range and a create starts from the property set's
		// range. When that is null, the span from the vendor's minimum to its maximum database id
		// for the current context is used, with both ends inclusive.
		DatabaseRange databaseVersion = (this.propertyInfo==null) ? this.propset.databaseRange : this.propertyInfo.databaseRange;
		if (databaseVersion==null) {
			String vendor = this.model.context.databaseId.vendor;
			DatabaseIdentification mindb = DatabaseIdentification.getMinimumDatabaseId(vendor);
			DatabaseIdentification maxdb = DatabaseIdentification.getMaximumDatabaseId(vendor);
			databaseVersion = new DatabaseRange(mindb, true, maxdb, true);
		}
		// Only an LUW minimum preselects the sole combo entry. -1 lies outside the item range, so
		// no entry appears selected, and okPressed reports that a vendor must be chosen until the
		// user picks one.
		vendorIndex = databaseVersion.minDatabase.isLUW() ? 0 : -1;
		String minVersion = databaseVersion.minDatabase.getVersion();
		String maxVersion = databaseVersion.maxDatabase.getVersion();
		vendorCombo.select(vendorIndex);
		
		// Both fields are created here, so the minimum precedes the maximum in tab order. The
		// maximum's layout data is set first because the 'to' label attaches to it, and the
		// minimum attaches to the label. The combo spans the left half, the minimum runs from 55%
		// to the label, and the maximum runs from 80% to the right edge.
		minVersionText = new Text(vendorGroup, SWT.BORDER);
		maxVersionText = new Text(vendorGroup, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(80, 0);
		data.right = new FormAttachment(100, -10);
		data.bottom = new FormAttachment(100, 0);
		maxVersionText.setLayoutData(data);
		maxVersionText.setToolTipText(IAManager.DisplayDialog_tooltip_maxversion);
		maxVersionText.setText(maxVersion);
		
		Label toLabel = new Label(vendorGroup, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.right = new FormAttachment(maxVersionText, -10);
		data.bottom = new FormAttachment(100, 0);
		toLabel.setLayoutData(data);
		toLabel.setText(IAManager.DisplayDialog_label_to);
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(55, 0);
		data.right = new FormAttachment(toLabel, -10);
		data.bottom = new FormAttachment(100, 0);
		minVersionText.setLayoutData(data);
		minVersionText.setToolTipText(IAManager.DisplayDialog_tooltip_minversion);
		minVersionText.setText(minVersion);
		
		this.createQueryGroup(mainGroup);
	}
	
	private void createQueryGroup(Composite mainGroup) {
		queryGroup = new Group(mainGroup, SWT.NONE);
		queryGroup.setLayout(new FormLayout());
		queryGroup.setText(IAManager.DisplayDialog_label_query);
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 10; flayout.marginWidth = 10;
		queryGroup.setLayout(flayout);
		
		FormData data = new FormData();
		data.top = new FormAttachment(vendorGroup, 10);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		// The bottom attachment at 100% lets the query group take whatever height remains below
		// the vendor group.
		data.bottom = new FormAttachment(100, 0);
		queryGroup.setLayoutData(data);
		
		propQueryText = new Text(queryGroup, SWT.MULTI | SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(0, 5);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.bottom = new FormAttachment(100, -5);
		// Hints of 100 by 300 pixels give the multi-line query field a usable size when the shell
		// is packed.
		data.height = 100;
		data.width = 300;
		propQueryText.setLayoutData(data);
		
		// The edited property's own query wins over the prepared template; the empty-string
		// fallback keeps setText from receiving null.
		String queryText = this.querytemplate;
		if (propertyInfo!=null && propertyInfo.query!=null) queryText = propertyInfo.query;
		if (queryText==null) queryText = "";
		
		propQueryText.setText(queryText);
		propQueryText.setToolTipText(IAManager.DisplayDialog_tooltip_query);
		
		propQueryText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateQuery();
			}
		});
		
		// Losing focus re-runs the same enablement as each modification does, so the OK state is
		// refreshed when the user leaves the field.
		propQueryText.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) { 
				updateQuery();
			}
		});
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
		// This is the first point where the OK button exists, so enablement first takes effect
		// here; the repack makes room for the new buttons.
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
	 * OK is enabled only when the name is non-empty and quickValidateQuery passes; the finally
	 * block clears the guard even on the early return for an empty name.
	 */
	private void enableControls() {
		if (updatingEnablement) return;
		Button ok = getButton(OK);
		if (ok==null) return;
		try {
			updatingEnablement = true;
			
			String propname = propNameText.getText();
			if (propname==null || propname.isEmpty()) {
				ok.setEnabled(false);
				return;
			}
			
			ok.setEnabled(quickValidateQuery());
		}
		finally {
			updatingEnablement = false;
		}
	}
	
	/**
	 * Only checks that the query is non-empty; parameter and type checks are left to okPressed,
	 * which uses the property set and the value provider.
	 */
	private boolean quickValidateQuery() {
		String query = propQueryText.getText();
		if (query==null || query.isEmpty()) return false;
		
		return true;
	}
	
	@Override
	protected void okPressed() {
		// One formatter serves every message; each path formats at most once before it returns or
		// closes, so out() holds just that message.
		Formatter errorFormatter = new Formatter();
		
		String propname = propNameText.getText();
		// A create (no original name) always checks for duplicates, while an edit checks only when
		// the name changed; keeping an edited property's name skips the check.
		boolean checkname = origPropertyName==null || !origPropertyName.equals(propname);
		if (checkname && this.propset.propertyNameDuplicatesExistingProperty(propname)) {
			String nameErrorPattern = IAManager.CustomPropertyDialog_error_dupname;
			errorFormatter.format(nameErrorPattern, propname);
			String msg = errorFormatter.out().toString();
			this.showErrorDialog(msg);
			return;
		}
		
		String vendor = null;
		// Index 0, the only entry, is the sole accepted vendor; -1, meaning nothing is selected,
		// falls to the default branch.
		switch (vendorCombo.getSelectionIndex()) {
		case 0:
			vendor = "DB2 UDB";
			
			String minVersion = minVersionText.getText().trim();
			String maxVersion = maxVersionText.getText().trim();
			String versionErrorPattern = IAManager.CustomPropertyDialog_error_version_pattern;
			
			// A blank field means the vendor's lowest known version. An entered version must form
			// a valid DatabaseIdentification; otherwise the field is focused and selected before
			// the error is shown.
			minDatabase = (minVersion.length()==0) ? DatabaseIdentification.getMinimumDatabaseId(vendor) : new DatabaseIdentification(vendor, minVersion);
			if (minDatabase.isValid()==false) {
				minVersionText.setFocus();
				minVersionText.selectAll();
				errorFormatter.format(versionErrorPattern, minVersion);
				String msg = errorFormatter.out().toString();
				this.showErrorDialog(msg);
				return;
			}
			
			// Likewise, a blank maximum means the vendor's highest known version.
			maxDatabase = (maxVersion.length()==0) ? DatabaseIdentification.getMaximumDatabaseId(vendor) : new DatabaseIdentification(vendor, maxVersion);
			if (maxDatabase.isValid()==false) {
				maxVersionText.setFocus();
				maxVersionText.selectAll();
				errorFormatter.format(versionErrorPattern, maxVersion);
				String msg = errorFormatter.out().toString();
				this.showErrorDialog(msg);
				return;
			}
			
			// Both ends are inclusive; a range that DatabaseRange.isValid rejects returns focus to
			// the minimum field and names both entered texts in the message.
			DatabaseRange dbVersion = new DatabaseRange(minDatabase, true, maxDatabase, true);
			if (dbVersion.isValid()==false) {
				minVersionText.setFocus();
				minVersionText.selectAll();
				String rangeErrorPattern = IAManager.CustomPropertyDialog_error_range_pattern;
				errorFormatter.format(rangeErrorPattern, minVersion, maxVersion);
				String msg = errorFormatter.out().toString();
				this.showErrorDialog(msg);
				return;
			}
			
			String query = propQueryText.getText();
			// Rejects queries whose parameters refer to custom or unknown properties before the
			// value provider is consulted.
			if (showErrorIfInvalidQuery(query)) return;
			
			IPropertyValueProviderWithQuerySupport valueprovider = PropertyValueLoaderImpl.customPropertyValueProvider;
			PropertyType type;
			try {
				// The value provider derives the property's type from the query against the
				// model's container. Its exception message is shown below the generic query-error
				// text, and a null type is reported separately.
				type = valueprovider.getPropertyType(query, this.model.context.container);
			}
			catch (CustomPropertyException e) {
				propQueryText.setFocus();
				propQueryText.selectAll();
				this.showErrorDialog(IAManager.CustomPropertyDialog_error_in_query + "\n\n" + e.getMessage());
				return;
			}
			if (type==null) {
				propQueryText.setFocus();
				propQueryText.selectAll();
				this.showErrorDialog(IAManager.CustomPropertyDialog_error_type);
				return;
			}
			
			// A range that excludes the current context's database only warns: OK, button 0,
			// proceeds, and any other result leaves the dialog open for changes.
			if (dbVersion.contains(model.context.databaseId)==false) {
				String pattern = IAManager.CustomPropertyDialog_db_range_not_visible;
				errorFormatter.format(pattern, dbVersion.toString(), model.context.databaseId.toString());
				String msg = errorFormatter.out().toString();
				if (0!=showWarningDialog(msg)) return;
			}
			
			// A fresh unique id is derived from the property set and name, and the public
			// propertyInfo field is replaced before super.okPressed closes the dialog with the OK
			// code.
			String propid = PropertyInfo.createUniqueId(propset, propname);
			this.propertyInfo = new CustomPropertyInfo(propset, propid, propname, type, dbVersion, query);
			
			super.okPressed();
			break;
		default:
			this.showErrorDialog(IAManager.CustomPropertyDialog_error_choose_vendor);
			return;
		}
	}
	
	private void showErrorDialog(String msg) {
		Dialog dlg = new MessageDialog(getShell(), IAManager.CustomPropertyDialog_title_error, null, msg, MessageDialog.ERROR,
                new String[] { IAManager.CustomPropertyDialog_ok }, 1);
		dlg.open();
	}
	
	private int showWarningDialog(String msg) {
		Dialog dlg = new MessageDialog(getShell(), IAManager.CustomPropertyDialog_title_error, null, msg, MessageDialog.WARNING,
                new String[] { IAManager.CustomPropertyDialog_ok, IAManager.CustomPropertyDialog_cancel }, 1);
		// Cancel, at index 1, is the default button, so pressing Enter on the warning aborts the
		// OK.
		return dlg.open();
	}
	
	// Turns each run of two or more spaces into a line break indented by two spaces per extra space.
	private String formatTemplate(String rawTemplate) {
		final String twospaces = "  ";
		
		int rawlength = rawTemplate.length();
		StringBuilder template = new StringBuilder();
		
		int rawPosition = 0;
		while (rawPosition < rawlength) {
			// Single spaces are copied unchanged, because the search only finds runs of at least
			// two.
			int formatIndex = rawTemplate.indexOf(twospaces, rawPosition);
			if (formatIndex < 0) {
				template.append(rawTemplate.substring(rawPosition));
				break;
			}
			template.append(rawTemplate.substring(rawPosition, formatIndex));
			
			rawPosition = formatIndex;
			
			int spacecount = 0;
			while (rawPosition < rawlength && rawTemplate.charAt(rawPosition)==' ') {
				rawPosition++;
				spacecount++;
			}
			
			// A run that ends the template is dropped without a line break.
			if (rawPosition < rawlength) {
				template.append('\n');
				// A run of n spaces yields n-1 indents: 'a  b' becomes 'a', a newline, two spaces
				// and 'b', while a run of three spaces gives four spaces of indent.
				for (int ii = 0; ii < spacecount - 1; ii++) {
					template.append(twospaces);
				}
			}
		}
		
		return template.toString();
	}
	
	private boolean showErrorIfInvalidQuery(String query) {
		
		// Scans the query's parameters in order and stops at the first one that names a custom
		// property or a property the set lacks; returns true once such an error has been shown.
		CustomPropertyInfo.QueryInfo qinfo = CustomPropertyInfo.getQueryInfo(propset, query);
		for (CustomPropertyInfo.ParameterInfo pinfo : qinfo.getParameters()) {
			boolean iscustom = propset.propertyNameIsCustomProperty(pinfo.propid);
			if (iscustom || propset.hasProperty(pinfo.propid)==false) {
				StringBuilder msg;
				if (iscustom) {
					msg = new StringBuilder(String.format(IAManager.CustomPropertyDialog_error_custompropid, pinfo.propid));
				}
				else {
					msg = new StringBuilder(String.format(IAManager.CustomPropertyDialog_error_propid, pinfo.propid));
				}
			
				List<String> identifyingValues = new ArrayList<String>();
				List<String> otherValues = new ArrayList<String>();
				
				// The hint lists built-in, non-icon property ids, with identifying ones first in
				// the set's order and then the rest sorted; identifying [name, schema] and others
				// [type, created] give 'name, schema, created, type'.
				for (PropertyInfo pp : this.propset.getProperties()) {
					if (pp.builtin==false) continue;
					if (this.propset.isIconProperty(pp.simpleID)) continue;
					if (pp.identifying) identifyingValues.add(pp.simpleID);
					else otherValues.add(pp.simpleID);
				}
			
				if (identifyingValues.size()>0 || otherValues.size()>0) {
					Collections.sort(otherValues);
					// allValues is the identifying list itself, extended in place with the sorted
					// others.
					List<String> allValues = identifyingValues;
					allValues.addAll(otherValues);
					msg.append("\n\n");
					msg.append(IAManager.CustomPropertyDialog_error_possiblevalues);
					msg.append("\n\n");
					boolean commaNeeded = false;
					for (String s : allValues) {
						if (commaNeeded) msg.append(", ");
						else commaNeeded = true;
						msg.append(s);
					}
				}
			
				propQueryText.setFocus();
				// Selects the offending property id inside the query text, from its raw position
				// over the id's length, so the user sees exactly what to replace.
				propQueryText.setSelection(pinfo.rawPosition, pinfo.rawPosition + pinfo.propid.length());
				this.showErrorDialog(IAManager.CustomPropertyDialog_error_in_query + "\n\n" + msg);
				return true;
			}
		}
		
		return false;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
