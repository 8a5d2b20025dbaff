package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.isaomodel2.CReplicationEvent;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import com.ibm.icu.text.NumberFormat;

import java.text.Normalizer;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.core.text.StringMatcher;

/**
 * An invisible Composite which contains a FilteringComposite and a TableViewer. It is recommended to use this class instead of manually 
 * placing a FilteringComposite into a Composite and connecting the FilteringComposite to a TableViewer. 
 */
@SuppressWarnings("restriction")
public class FilteredTableViewerComposite extends Composite implements IFilteringChangedListener {       
    /**
     * Shared by every instance and used only to format the item counts in the filtered-items text,
     * so the counts are grouped as integers for the default locale.
     */
    protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();


	protected FilteringComposite filteringComposite;

    protected TableViewer tableViewer;

    protected NameViewerFilter filter;

    protected Text numberOfFilteredItems;

    protected GridData filteredVisibleLayoutData;

    protected GridData filteredInvisibleLayoutData;

    protected boolean filteredVisible = false;

    private Composite formComposite;

    /**
     * @param parent
	 * @param tableStyle 
     */
	public FilteredTableViewerComposite(final Composite parent, final int tableStyle) {
        this(parent, SWT.BORDER, SWT.NONE, tableStyle);
    }

	/**
	 * The outer style goes to the inner form composite, not to this composite, which always uses
	 * SWT.NONE so that only the table area carries the border.
	 */
	public FilteredTableViewerComposite(final Composite parent, final int style, final int filterStyle, final int tableStyle) {
        this(parent, style, filterStyle, tableStyle, Messages.FilteringComposite_DefaultLabel);
    }

	public FilteredTableViewerComposite(final Composite parent, final int style, final int filterStyle, final int tableStyle, final String label) {
		super(parent, SWT.NONE);
        setBackground(parent.getBackground());
        setBackgroundMode(SWT.INHERIT_DEFAULT);
        setFont(parent.getFont());
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.verticalSpacing = 0;
        setLayout(layout);
        
        // The filter bar and the table share this inner FormLayout composite, while the count text
        // sits below it in the outer GridLayout; the table is attached to the bottom of the filter
        // bar and stretches to the remaining space.
        formComposite = new Composite(this,  style);
        formComposite.setBackground(parent.getBackground());
        formComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
        formComposite.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
        formComposite.setLayout( new FormLayout());
        
        filteringComposite = createFilteringComposite(
        		formComposite,
        		filterStyle,
        		label);
        FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
    	data.right = new FormAttachment(100, 0);        
		filteringComposite.setLayoutData(data);

        tableViewer = new TableViewer(formComposite, tableStyle);
        FormData data1 = new FormData();
        data1.left = new FormAttachment(0, 0);
        // Attached to the bottom edge of the filter bar, so the table moves down whenever the
        // filter bar grows.
        data1.top = new FormAttachment(filteringComposite, 0, SWT.BOTTOM);
        data1.right = new FormAttachment(100, 0);
        data1.bottom = new FormAttachment(100, 0);
        tableViewer.getTable().setLayoutData(data1);

        numberOfFilteredItems = WidgetFactory.createLabelText(this, SWT.NONE, 
        		NLS.bind(Messages.FilteredTableViewerComposite_ShowingNumberOfFilteredItems, 
        				Integer.valueOf(0),
        				Integer.valueOf(0))
        				);
        // Initially hide the display of the number of filtered items by setting the layout data such that no space is taken.
        filteredVisibleLayoutData = new GridData();
        filteredVisibleLayoutData.horizontalAlignment = SWT.RIGHT;
        filteredVisibleLayoutData.verticalIndent=5;
        // A zero width and height hint plus zero span keep the hidden count text from taking any
        // space in the grid; setVisible alone would still leave a gap.
        filteredInvisibleLayoutData = new GridData();
        filteredInvisibleLayoutData.widthHint = 0;
        filteredInvisibleLayoutData.verticalSpan = 0;
        filteredInvisibleLayoutData.heightHint = 0;
        numberOfFilteredItems.setLayoutData(filteredInvisibleLayoutData);
        // The filter must be installed before the listener is registered, because filteringChanged
        // sets its search text.
        filter = new NameViewerFilter();
        tableViewer.addFilter(filter);
        filteringComposite.setFilteringChangedListener(this);
	}
	
	protected FilteringComposite createFilteringCompositeDEPRECATED(final Composite parent, final int style) {
		return new FilteringComposite(parent, style);
	}

	protected FilteringComposite createFilteringComposite(final Composite parent, final int style, final String label) {
		return new FilteringComposite(parent, style, label);
	}

	public Composite getFilteringComposite() {
		return filteringComposite;
	}

    /**
	 * Adds a contribution item to the toolbar inside the filtering composite.
     */
	public void addToolbarContribution(final ContributionItem item) {
        filteringComposite.addToolbarContribution(item);
    }

	/**
	 * Adds an action to the toolbar inside the filtering composite.
	 */
	public void addToolbarAction(final IAction action) {
		filteringComposite.addToolbarAction(action);
	}

    /**
	 * Will be called if the filter changes.
     */
	@Override
	public void filteringChanged() {
        // This is an empty string while the checkbox is unchecked, which makes the filter accept
        // every element.
        String searchFor = filteringComposite.getFilteringText();
        filter.setSearchFor(searchFor);
        tableViewer.refresh();
        // Listeners to this composite get SWT.Modify after the refresh, so they see the filtered
        // item count, for example to call updateNumberOfFilteredItems.
        notifyListeners(SWT.Modify, new Event());
    }

    /**
	 * Gives access to the table viewer.
     * 
	 * @return The table viewer.
     */
    public TableViewer getTableViewer() {
        return tableViewer;
    }

    /**
	 * Updates the display of the number of filtered items.
     * 
     * @param totalItemCount How many total items there are. 
     */
	public void updateNumberOfFilteredItems(final int totalItemCount) {
        // Equal counts mean nothing is filtered out, so the count text is hidden. Otherwise it
        // shows, for example, 3 of 1,250 items. The layout data is swapped only when the
        // visibility actually changes, but the text is rewritten on every call.
        if (tableViewer.getTable().getItemCount() == totalItemCount) {
            if (filteredVisible) {
                filteredVisible = false;
                numberOfFilteredItems.setVisible(false);
                numberOfFilteredItems.setLayoutData(filteredInvisibleLayoutData);
                layout();
            }
        } else {
            if (!filteredVisible) {
                filteredVisible = true;
                numberOfFilteredItems.setVisible(true);
                numberOfFilteredItems.setLayoutData(filteredVisibleLayoutData);
            }
            numberOfFilteredItems.setText(NLS.bind(Messages.FilteredTableViewerComposite_ShowingNumberOfFilteredItems,
                numberFormat.format(tableViewer.getTable().getItemCount()),
                numberFormat.format(totalItemCount)));
            layout();
        }
    }

    /**
	 * Gives access to the text which shows how many items are filtered.
     * 
     * @return The text widget.
     */
    public Text getNumberOfFilteredItemsText() {
        return numberOfFilteredItems;
    }

    /**
	 * A ViewerFilter for name-based filtering of different types of objects (e.g. schemas, tables, columns, queries). The represented 
     * objects are filtered by using the given string (searchfor) as filter and matching the names of the represented objects.
     */
	protected class NameViewerFilter extends ViewerFilter {

        private String searchFor;

        /**
		 * Sets the way how the data in the table viewer will be filtered from now on. 
         * 
         * @param searchFor Is the string which is used to filter the data. 
         */
		public void setSearchFor(final String searchFor) {
            this.searchFor = searchFor;
        }

        /* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
        @Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
            // A null or empty search text accepts every element.
            if (searchFor == null || searchFor.length() == 0) {
                return true;
            }
            // The pattern is wrapped in '*' on both sides, so the search matches anywhere in the
            // name; "ORD" becomes "*ORD*" and matches "CUSTOMER_ORDERS". The boolean true ignores
            // case, and false keeps wildcard characters active.
            StringBuilder searchString = new StringBuilder("*"); //$NON-NLS-1$
            searchString.append(DatabasePatternFilter.mapDatabasePatternToEclipsePattern(searchFor));
			searchString.append("*"); //$NON-NLS-1$
            StringMatcher matcher = new StringMatcher(searchString.toString(), true, false);
			// Names are normalized to NFC, so a decomposed accent still matches the composed form
			// typed by the user. Element types not listed here are always rejected.
			if (element instanceof Schema) {
		        return matcher.match(Normalizer.normalize(((Schema) element).getName(), Normalizer.Form.NFC));
			} else if (element instanceof Table) {
		        return matcher.match(Normalizer.normalize(((Table) element).getName(), Normalizer.Form.NFC));
			} else if (element instanceof Column) {
		        return matcher.match(Normalizer.normalize(((Column) element).getName(), Normalizer.Form.NFC));
			} else if (element instanceof QQueryShortInformation) {
				// Tabs and newlines in the query text are replaced by blanks before matching.
				return matcher.match(Normalizer.normalize(((QQueryShortInformation) element).getSql().replaceAll("\t", " ").replaceAll("\n", " "), Normalizer.Form.NFC)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			} else if (element instanceof CReplicationEvent) {
		        return matcher.match(Normalizer.normalize(((CReplicationEvent) element).getMessage(), Normalizer.Form.NFC));
			}
		    return false;
		}
		
    }

}
