package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.utilities.ExpressionLookup;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Composite;

/**

 * A class that adds a simple text-filter-box in a similar fashion like 
 * the Eclipse RDB-style filter.
 * This implementation is specific to table viewers. The corresponding
 * filter-composite will be added above the table-viewer.
 */
public class TableViewerTextFilter extends TextFilterComposite {
	protected TableViewer tableViewer;

	/**
	 * Constructor
	 * @param parent The parent to which this control will be attached
	 * @param style The Swt.'Styles'
	 */	
	public TableViewerTextFilter(Composite parent, int style) {
		this(parent, style, false);
	}
	/**
	 * Constructor
	 * @param parent The parent to which this control will be attached
	 * @param style The Swt.'Styles'
	 */	
	public TableViewerTextFilter(Composite parent, int style,
			boolean activeSwitch) {
		super(parent, style, activeSwitch);
	}

	/**
	 * Returns the registered table-viewer
	 * @return Table-viewer
	 */
	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Method to register the table-viewer that will be filtered.
	 * The registration must take place after initialization and
	 * after setting the input or the filter might not work
	 * properly.
	 * @param tableViewer The table-viewer where the filter should be attached to
	 */
	public void setTableViewer(TableViewer tableViewer) {
		// Without an own filter the default filter, which looks only at the first column, is used.
		setTableViewer(tableViewer, null);
	}

	/**
	 * Method to register the table-viewer that will be filtered.
	 * The registration must take place after initialization and
	 * after setting the input or the filter might not work
	 * properly.
	 * This method allows to add an own viewer-filter.
	 * @param tableViewer The table-viewer where the filter should be attached to
	 * @param viewerFilter An own viewer-filter
	 */
	public void setTableViewer(TableViewer tableViewer, ViewerFilter viewerFilter) {
		// Each call adds another filter to the viewer; registering twice stacks filters.
		this.tableViewer = tableViewer;
		if (viewerFilter != null) {
			this.tableViewer.addFilter(viewerFilter);
		} else {
			this.tableViewer.addFilter(getDefaultViewerFilter());
		}
	}
	/**
	 * Returns the default filter that is provided using this 
	 * filter-composite. Here only the first column of the table-viewer
	 * is taken into account (as it is most often the case).
	 * @return Viewer-filter that allows filtering for String expressions.
	 */
	protected ViewerFilter getDefaultViewerFilter() {
		return new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentObject,
					Object object) {
				if (object == null) {
					return false;
				} else {
					String testString = null;
					// Only rows given as Object arrays with a String first element can match; any
					// other row is hidden while filtering is on.
					if (object instanceof Object[]) {
						Object[] objectArray = (Object[])object;
						if (objectArray[0] instanceof String) {
							testString = (String)objectArray[0];
						}
					}

					// With filtering disabled every non-null row passes, including those without a
					// text column.
					if (!isFilterEnabled()) {
						return true;
					} else {
						String filterText = getFilterText();
						if (testString != null && ExpressionLookup.expressionAnalysis(testString, filterText)) {
							return true;
						} else {
							return false;
						}
					}
				}
			}
		};
	}

	@Override
	public void filterEvent() {
		 // Refresh reapplies all filters before the listeners are told, so they see the filtered
		 // content; tableViewer must be set first.
		 tableViewer.refresh();
		 for (FilterListener currentListener : filterListeners) {
			 currentListener.handleFilterEvent();
		 }
	}
	
	
}
