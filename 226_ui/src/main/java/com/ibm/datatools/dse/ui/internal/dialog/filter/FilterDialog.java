/*
 * Dialog that edits one name filter for each object type. A table of object types, with a filter
 * icon on enabled rows, sits beside a checkbox, a match-kind combo and a text field. buildModel
 * loads the helper's active filters into a predicate-keyed FilterExpression map and one
 * FilterModelInfo per type. Selecting a row copies its stored values into the controls. Edits in
 * the controls are written back to the selected row. okPressed folds every row into the map, which
 * callers read through getFilterExpressions after the dialog closes.
 */
package com.ibm.datatools.dse.ui.internal.dialog.filter;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class FilterDialog extends Dialog {
	
	public static String copyright() {
		String out = "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		return out;
	}
            
	/**
	 * Combo entries, whose positions match FilterExpression.expressionTypes. Index 0 is the blank
	 * entry and maps to a null type; for example index 3 is contains and maps to CONTAINS.
	 */
	private final static String[] expressionTypeNames = {
		"",  // blank entry            
	    IAManager.FilterDialog_startsWith,
		IAManager.FilterDialog_endsWith,
		IAManager.FilterDialog_contains,
		IAManager.FilterDialog_notStartsWith,
		IAManager.FilterDialog_notEndsWith,
		IAManager.FilterDialog_notContains
	};
	
	/**
	 * Editing state for one object type. type is a combo index, and -1 means none; okPressed drops
	 * entries whose type is 0 or below or whose text is empty.
	 */
	private static class FilterModelInfo {
		public String name;
		public boolean enabled;
		public int type;
		public String expr;

		public FilterModelInfo(String name) {
			this.name = name;
			this.enabled = false;
			this.type = -1;
			this.expr = "";
		}
		
		/**
		 * A row built from an existing filter starts enabled with the stored combo index and text.
		 */
		public FilterModelInfo(String name, int type, String expr) {
			this(name);
			this.enabled = true;
			this.type = type;
			this.expr = expr;
		}
	}
	
	/**
	 * Created once, on the first dialog that opens, and then shared by every later instance.
	 */
	private static Image FILTER_IMAGE = null;

	private FilterHelper filterHelper;
	private FlatFolder folder;

	private TableViewer objectTypeList;
	private Button filterEnabled;
	private Combo expressionType;
	private Text expressionText;

	/**
	 * Keyed by the predicate string that FilterHelper.getPredicateForObjectType returns for each
	 * object type name.
	 */
	private Map<String, FilterExpression> filterExpressionMap;
	/**
	 * Holds one row per type in getObjectTypes order. Because this array is the table input, a
	 * table row index is also an index into the array.
	 */
	private FilterModelInfo[] filterInfo;

	/**
	 * Set while filterTypeChanged loads a row into the controls, so the listeners that fire during
	 * loading do not write half-loaded values back into the row.
	 */
	private boolean initializing = false;
	
	public FilterDialog(Shell parentShell, FilterHelper helper, FlatFolder folder) {
		super(parentShell);
		this.filterHelper = helper;
		this.folder = folder;
	}
	
	/**
	 * Holds null until createDialogArea has built the model. After OK it holds only the filters
	 * that survived okPressed.
	 */
	public Map<String, FilterExpression> getFilterExpressions() {
		return this.filterExpressionMap;
	}

	@Override
    protected Control createDialogArea(Composite parent) {
    	if (FILTER_IMAGE == null) {
    		ImageDescriptor imgdesc = IconManager.getImageDescriptor("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/filter_decorate.gif"); //$NON-NLS-1$
    		FILTER_IMAGE = imgdesc.createImage();
    	}

		getShell().setText(IAManager.FilterDialog_title);

		// The parent implementation supplies the container with the standard dialog margins.
		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout glayout;
		GridData gd;

        glayout = new GridLayout(2, false);
        container.setLayout(glayout);

		Group folderTypeGroup = new Group(container, SWT.NONE);
        glayout = new GridLayout();
        glayout.marginHeight = 10;
        glayout.marginWidth = 10;
        folderTypeGroup.setLayout(glayout);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        folderTypeGroup.setLayoutData(gd);
        folderTypeGroup.setText(IAManager.FilterDialog_objectType);

		Table ftTable = new Table(folderTypeGroup, SWT.BORDER | SWT.FULL_SELECTION);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        ftTable.setLayoutData(gd);
        TableLayout layout = new TableLayout();
        ftTable.setLayout(layout);
        ftTable.setLinesVisible(false);
        ftTable.setHeaderVisible(false);
        // Clicking a row reloads the checkbox, combo and text from that row.
        ftTable.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				filterTypeChanged();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
        });
        // Uses two columns: a narrow icon column with weight 5 and a name column with weight 40.
        layout.addColumnData(new ColumnWeightData(5, false));
        new TableColumn(ftTable, SWT.LEFT);
        layout.addColumnData(new ColumnWeightData(40, false));
        new TableColumn(ftTable, SWT.LEFT);

        this.objectTypeList = new TableViewer(ftTable);
        this.objectTypeList.setContentProvider(new IStructuredContentProvider() {
			@Override
			public void dispose() {
				
			}

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			@Override
			public Object[] getElements(Object inputElement) {
				// The input is the FilterModelInfo array itself.
				return (Object[]) inputElement;
			}
        	
        });
        this.objectTypeList.setLabelProvider(new ITableLabelProvider() {
			@Override
			public void addListener(ILabelProviderListener listener) { }
			@Override
			public void dispose() { }
			@Override
			public boolean isLabelProperty(Object element, String property) { return false; }
			@Override
			public void removeListener(ILabelProviderListener listener) { }
			@Override
			public String getColumnText(Object element, int columnIndex) {
				switch (columnIndex) {
				case 0:
					// Column 0 has no text and shows only the filter icon.
					return "";
				default:
					return ((FilterModelInfo) element).name;
				}
			}
			@Override
			public Image getColumnImage(Object element, int columnIndex) {
				switch (columnIndex) {
				case 0:
					FilterModelInfo finfo = (FilterModelInfo) element;
					// Looks the row up again through the filter number of its predicate, so the
					// icon shows the enabled flag of filterInfo at that number.
					String pred = FilterHelper.getPredicateForObjectType(finfo.name);
					int filternum = FilterHelper.getFilterTypeNum(pred);
					return FilterDialog.this.filterInfo[filternum].enabled ? FILTER_IMAGE : null;
				default:
					return null;
				}
			}
        });

        Group expressionGroup = new Group(container, SWT.NONE);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        expressionGroup.setLayoutData(gd);
        expressionGroup.setText(IAManager.FilterDialog_filterExpression);
        glayout = new GridLayout();
        glayout.numColumns = 4;
        glayout.marginHeight = 10;
        glayout.marginWidth = 10;
        expressionGroup.setLayout(glayout);

        this.filterEnabled = new Button(expressionGroup, SWT.CHECK);
        this.filterEnabled.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Stores the new flag on the selected row, then refreshes the table so the icon
				// column follows the change.
				boolean enabled = FilterDialog.this.filterEnabled.getSelection();
				enableFilter(enabled);
				FilterDialog.this.filterInfo[getSelectedObjectTypeIndex()].enabled = enabled;
				FilterDialog.this.objectTypeList.refresh();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
        });

        Label expressionLabel = new Label(expressionGroup, SWT.NONE);
        expressionLabel.setText(IAManager.FilterDialog_name);
        gd = new GridData();
        expressionLabel.setLayoutData(gd);

        // Read-only, so only the listed entries can be chosen.
        this.expressionType = new Combo(expressionGroup, SWT.READ_ONLY);
        this.expressionType.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				filterInfoChanged();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
        });

        gd = new GridData();
        gd.verticalAlignment = SWT.BEGINNING;
        expressionType.setLayoutData(gd);
        // Items are added in expressionTypeNames order, so a combo index can be used directly as
        // an expressionTypes index.
        for (String typename : expressionTypeNames) {
            expressionType.add(typename);
        }

        expressionText = new Text(expressionGroup, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
        expressionText.setLayoutData(gd);
        // Every keystroke is copied into the selected row.
        expressionText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				filterInfoChanged();
			}
        });

        // The order is required: the model must exist before setInput, and a row must be selected
        // before filterTypeChanged. Without a selection getSelectionIndex returns -1, and indexing
        // filterInfo with it throws.
        buildModel();

        this.objectTypeList.setInput(this.filterInfo);
        
        initialSelection();
        
        filterTypeChanged();

 		return container;
	}

	/**
	 * Fills both filterExpressionMap and filterInfo. A type the helper reports as active but which
	 * has no map entry becomes a disabled, blank row.
	 */
	private void buildModel() {
		Properties filters = this.filterHelper.getActiveFilters();
		this.filterExpressionMap = this.filterHelper.convert(filters);

		String[] ots = FilterHelper.getObjectTypes();
		this.filterInfo = new FilterModelInfo[ots.length];
		int ii = 0;
		for (String ot : ots) {
			String pred = FilterHelper.getPredicateForObjectType(ot);
			boolean enabled = this.filterHelper.hasActiveFilters(pred);
			FilterModelInfo finfo = null;
			if (enabled) {
				FilterExpression fe = this.filterExpressionMap.get(pred);
				if (fe != null) {
					// Only the first expression is read, so the row shows just the first part of a
					// compound filter.
					int ftype = fe.getExpressionTypeIndex(0);
					String fexpr = fe.getExpressionText(0);
					finfo = new FilterModelInfo(ot, ftype, fexpr);
				}
			}
			if (finfo == null) {
				finfo = new FilterModelInfo(ot);
			}
			this.filterInfo[ii++] = finfo;
		}
	}

	private void selectObjectTypeIndex(int ii) {
		this.objectTypeList.getTable().select(ii);
	}
	
	private int getSelectedObjectTypeIndex() {
		return this.objectTypeList.getTable().getSelectionIndex();
	}

	private void initialSelection() {
		// With no folder, or a folder whose filter number is negative, the first row is selected.
		if (this.folder == null) {
			selectObjectTypeIndex(0);
		}
		else {
			int filternum = FilterHelper.getFilterTypeNumForFolder(folder);
			selectObjectTypeIndex((filternum < 0) ? 0 : filternum);
		}
	}
	
	private void enableFilter(boolean yesno) {
		// The checkbox may already match, as it does when this runs from the checkbox's own
		// listener.
		if (this.filterEnabled.getSelection() != yesno) {
			this.filterEnabled.setSelection(yesno);
		}
		this.expressionType.setEnabled(yesno);
		this.expressionText.setEnabled(yesno);
		
		// Writes the control state back to the row, unless a row is being loaded.
		filterInfoChanged();
	}

	/**
	 * Requires a selected row; see the ordering note in createDialogArea.
	 */
	private FilterModelInfo getFilterInfo() {
		return filterInfo[getSelectedObjectTypeIndex()];
	}
	
	private void filterTypeChanged() {
		FilterModelInfo finfo = getFilterInfo();
		
		String filtertype = finfo.name;
		String filterpred = FilterHelper.getPredicateForObjectType(filtertype);
		// Guarantees the map has an entry for the row being shown, even an empty one. okPressed
		// later rewrites or removes that entry.
		FilterExpression fe = this.filterExpressionMap.get(filterpred);
		if (fe == null) {
			fe = new FilterExpression();
			this.filterExpressionMap.put(filterpred, fe);
		}
		
		try {
			this.initializing = true;
			// A disabled row shows the blank combo entry and empty text.
			if (finfo.enabled) {
				this.expressionType.select(finfo.type);
				this.expressionText.setText(finfo.expr);
			}
			else {
				this.expressionType.select(0);
				this.expressionText.setText("");
			}
			enableFilter(finfo.enabled);
		}
		 finally {
			this.initializing = false;
		}
    }
    
	/**
	 * Copies the controls into the selected row. When the filter is disabled the row stores type 0
	 * and empty text, so re-enabling it starts blank. When enabled, the text is kept only if the
	 * combo entry maps to a real type. For example, ends with (index 2) and TMP are stored as 2
	 * and TMP, while the blank entry stores 0 and empty text whatever the field holds.
	 */
	private void filterInfoChanged() {
		if (this.initializing) {
			return;
		}
		FilterModelInfo finfo = getFilterInfo();
		boolean enabled = this.filterEnabled.getSelection();
		int typesel = 0;
		String text = "";
		FilterExpression.FilterExpressionType type = null;
		if (enabled) {
			typesel = this.expressionType.getSelectionIndex();
			type = FilterExpression.expressionTypes.get(typesel);
			if (type != null) {
				text = this.expressionText.getText();
				if (text.length() == 0) {
					type = null;
				}
			}
		}
		finfo.enabled = enabled;
		finfo.type = typesel;
		finfo.expr = text;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void okPressed() {
		// Visits every row, so each type's map entry is either rewritten or removed, including the
		// empty entries added by filterTypeChanged.
		for (FilterModelInfo fi : this.filterInfo) {
			String pred = FilterHelper.getPredicateForObjectType(fi.name);
			// A filter survives only if it is enabled, has a type index above 0, and has
			// non-empty text. Otherwise its map entry is removed.
			if (fi.enabled && (fi.type > 0) && (fi.expr != null) && (!fi.expr.isEmpty())) {
				FilterExpression fe = this.filterExpressionMap.get(pred);
				if (fe == null) {
					fe = new FilterExpression();
					this.filterExpressionMap.put(pred, fe);
				}
				// A dialog filter always combines its parts with AND.
				fe.setUseAnd(true);
				// The type is set before the text, and both setters replace only the first type
				// and text. A new entry gets its type slot from the first call and its text from
				// the second.
				fe.setExpressionType(FilterExpression.expressionTypes.get(fi.type));
				fe.setExpressionText(fi.expr);
			}
			else {
				this.filterExpressionMap.remove(pred);
			}
		}
		// The map is fully updated before the parent closes the dialog with the OK code.
		super.okPressed();
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels, 620 wide by 325 high.
		return new Point(620, 325);
	}
}
