package com.ibm.datatools.aqt.informixadvisor.view.composites;

import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.QueryGroup;
import com.ibm.datatools.aqt.informixadvisor.model.Table;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.icu.math.BigDecimal;

import java.util.Set;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * QueryTableLabelProvider implements proper expansion and formatting for query table columns.
 * 
 */
public class QueryTableLabelProvider implements ITableLabelProvider, IColorProvider {
    protected final boolean selectedOnly;
    protected final boolean provideColors;

    /**
     * These colors are created once, on the default display, when the class loads, and are shared
     * by all instances. COLOR_YELLOW is a system color owned by the display and must not be
     * disposed.
     */
    public static final Color COLOR_GREEN = new Color(Display.getDefault(), 173, 241, 175);
    public static final Color COLOR_RED = new Color(Display.getDefault(), 255, 150, 150);
    public static final Color COLOR_YELLOW = Display.getDefault().getSystemColor(SWT.COLOR_YELLOW);

    /**
     * @param provideColors if set to true the provider will return colors for cells containing query group or query
     * @param selectedOnly if set to true the provider will return only statistics for selected queries
     */
    public QueryTableLabelProvider(boolean provideColors, boolean selectedOnly) {
        this.provideColors = provideColors;
        this.selectedOnly = selectedOnly;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {

        if (element instanceof Query) {
            final Query query = (Query) element;

            switch (columnIndex) {
                case 0:
                    // get SQL statement
                    return query.getSqlStatement();
                case 1:
                    // Get number of executions for statement
                    return Integer.toString(query.getSqlExecutions());
                // Half-even rounding to two places turns 0.125 into 0.12 and 0.375 into 0.38. The
                // sorter compares these rounded strings, so 1.234 and 1.231 sort as equal.
                case 2:
                    // Get statement's average runtime
                    return new BigDecimal(query.getSqlAvgTime()).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                            .toString();
                case 3:
                    // Get statement's total runtime
                    return new BigDecimal(query.getSqlTotalTime()).setScale(2, BigDecimal.ROUND_HALF_EVEN)
                            .toString();
            }
        }

        // A Query with a column index outside 0 to 3 falls through this check and gets empty text.
        if (element instanceof QueryGroup) {
            final QueryGroup queryGroup = ((QueryGroup) element);

            // With selectedOnly set, the group totals count only selected queries, matching a
            // content provider that shows selected children only.
            if (columnIndex == 0) {
                // if there's no fact table set the column to unknown string
                final Table factTable = queryGroup.getFactTable();
                if (factTable == null) {
                    return "Queries for which fact table cannot be determined:";
                }
                return "Queries using fact table: " + factTable.getTabname().toLowerCase();
            } else if (columnIndex == 1) {
                // return sum of statement's executions
                return Integer.toString(queryGroup.getTotalExecutions(selectedOnly));
            } else if (columnIndex == 2) {
                // return the group's average execution time
                return new BigDecimal(queryGroup.getAverageExecutionTime(selectedOnly))
                        .setScale(2, BigDecimal.ROUND_HALF_EVEN).toString();
            } else if (columnIndex == 3) {
                // return the group's total execution time
                return new BigDecimal(queryGroup.getTotalExecutionTime(selectedOnly)).setScale(2,
                        BigDecimal.ROUND_HALF_EVEN).toString();
            }
        }

        // Unknown elements or columns get empty text, which the sorter treats as non-numeric.
        return "";
    }

    @Override
    public Color getBackground(Object element) {
        if (provideColors) {
            // Query groups are colored like queries, but they mix red and green into some yellow
            // Some queries are red and some green (if all green - group green, all red -> group red)
            if (element instanceof Query) {
                final Query query = (Query) element;

                if (query.isAccelerated()) {
                    // green indicates queries which are accelerated
                    return COLOR_GREEN;
                } else {
                    // red indicates queries which are not accelerated
                    return COLOR_RED;
                }
            } else if (element instanceof QueryGroup) {
                final QueryGroup queryGroup = ((QueryGroup) element);
                int counter = 0;

                // Check if selected only or all
                final Set<Query> elements = selectedOnly ? queryGroup.getSelectedQueries() : queryGroup
                        .getQueries();

                for (Query q : elements) {
                    if (q.isAccelerated()) {
                        counter++;
                    }
                }

                // An empty set gives counter 0 equal to size 0. Because the all-accelerated check
                // comes first, an empty group is green.
                if (counter == elements.size()) {
                    // green indicates queries which are accelerated
                    return COLOR_GREEN;
                } else if (counter == 0) {
                    // red indicates queries which are not accelerated
                    return COLOR_RED;
                } else if (counter < elements.size()) {
                    // mixed - background yellow
                    return COLOR_YELLOW;
                }
            }
        }

        // Null leaves the viewer's default background. This is returned when coloring is off or
        // the element is neither a Query nor a QueryGroup.
        return null;
    }

    /**
     * Note: this provider doesn't change any foreground color information
     * 
     * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
     */
    @Override
    public Color getForeground(Object element) {
        return null;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        if (element instanceof Query) {
            if (columnIndex == 0) {
                final Query query = (Query) element;
                // The icon follows isSupported, while the background color follows isAccelerated.
                if (query.isSupported()) {
                    return ImageProvider.getImage("StartAcceleration-16");
                } else {
                    return ImageProvider.getImage("Delete-16");
                }
            }
        }
        return null;
    }

    @Override
    public void addListener(ILabelProviderListener listener) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    @Override
    public void removeListener(ILabelProviderListener listener) {
    }
}
