/*
 * Turns each UserStmtMetric row into cell text for a CFMetricView table. The column index selects
 * a header from the view's StmtCols array, and that header is matched by string equality with
 * message constants to choose the getter. Elements that are not UserStmtMetric, unmatched headers
 * and null getter results all become an empty string, and no images are returned.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for CF metrics statements table.
 */
public class StmtMetricLabelProvider extends LabelProvider
implements ITableLabelProvider {

	/**
	 * The view whose StmtCols array maps column indexes to header text; it must be set before any
	 * cell text is requested.
	 */
	CFMetricView metricView = null;
	
	public StmtMetricLabelProvider(CFMetricView view) {
		metricView = view;
	}

	public String getColumnText(Object element, int columnIndex) {

		String result = null;

		if (element instanceof UserStmtMetric) {
			// Get the metrics reported by the CF Task
			UserStmtMetric stmtMetric = (UserStmtMetric)element;
			// columnIndex must lie within StmtCols. Since cells are chosen by header text, the
			// array's order can change without editing this chain.
			String colName = metricView.StmtCols[columnIndex];

			if (colName.equals(Messages.CFMetricView_12)) {
				result = stmtMetric.getUserName();
			}
			
			else if (colName.equals(Messages.CFMetricView_13)) {
				result = Integer.toString(stmtMetric.getTaskID());
			}
			
			else if (colName.equals(Messages.CFMetricView_14)) {
				result = stmtMetric.getName();
			}
			
			else if (colName.equals(Messages.CFMetricView_15)) {
				result = stmtMetric.getType();
			}
			
			else if (colName.equals(Messages.CFMetricView_16)) {
				result = stmtMetric.getState();
			}
			
			else if (colName.equals(Messages.CFMetricView_17)) {
				// The current and maximum memory figures are shown as plain decimal longs.
				result = Long.toString(stmtMetric.getMemCurr());
			}
			
			else if (colName.equals(Messages.CFMetricView_18)) {
				result = Long.toString(stmtMetric.getMemMax());
			}
			
			else if (colName.equals(Messages.CFMetricView_19)) {
				result = stmtMetric.getStartTime();
			}
			
			else if (colName.equals(Messages.CFMetricView_21)) {
				result = stmtMetric.getServiceName();
			}
		}
			
		// Also covers string getters such as getState or getStartTime that return null.
		if (result == null) {
			result = "";
		}
		
		return result;
		
	} // getColumnText()

	// No images are shown in this table
	public Image getColumnImage(Object element, int columnIndex) {

		Image image = null;

		return image;

	} // getColumnImage()

} // StmtMetricLabelProvider
