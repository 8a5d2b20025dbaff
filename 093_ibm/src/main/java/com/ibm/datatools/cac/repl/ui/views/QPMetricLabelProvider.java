/*
 * Turns each UserQPMetric row into cell text for a table owned by a CFMetricView. The column index
 * is looked up in that view's QPCols array, and the header text found there is compared by string
 * equality with message constants to choose which getter fills the cell. Elements that are not
 * UserQPMetric, headers that match no constant, and null getter results all end up as an empty
 * string. No images are supplied.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.server.cacserver.MetricData;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.MetricType;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;
import com.ibm.datatools.cac.server.repl.impl.OperMetricSet;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class QPMetricLabelProvider extends LabelProvider
implements ITableLabelProvider {
	
	/**
	 * The view whose QPCols array maps a column index to its header text; it must be set before
	 * getColumnText runs, because that method reads QPCols without a null check.
	 */
	CFMetricView metricView = null;

	public QPMetricLabelProvider(CFMetricView view) {
		metricView = view;
	}

	public String getColumnText(Object element, int columnIndex) {

		String result = null;

		if (element instanceof UserQPMetric) {
			// Get the metrics reported by the CF Task
			UserQPMetric qpMetric = (UserQPMetric) element;
			// columnIndex must lie within QPCols. Cells are matched by header text, not by
			// position, so the order of QPCols can change without touching this chain.
			String colName = metricView.QPCols[columnIndex];

			if (colName.equals(Messages.CFMetricView_1)) {
				result = qpMetric.getUserName();
			}
			
			else if (colName.equals(Messages.CFMetricView_2)) {
				result = Integer.toString(qpMetric.getTaskID());
			}
			
			else if (colName.equals(Messages.CFMetricView_3)) {
				result = Long.toString(qpMetric.getTransSuccess());
			}
			
			else if (colName.equals(Messages.CFMetricView_4)) {
				result = Long.toString(qpMetric.getTransFail());
			}
			
			else if (colName.equals(Messages.CFMetricView_5)) {
				result = Long.toString(qpMetric.getStmtsCreated());
			}
			
			else if (colName.equals(Messages.CFMetricView_6)) {
				result = Long.toString(qpMetric.getStmtsDeleted());
			}
			
			else if (colName.equals(Messages.CFMetricView_7)) {
				result = Long.toString(qpMetric.getRowsRetrieved());
			}
			
			else if (colName.equals(Messages.CFMetricView_8)) {
				result = Long.toString(qpMetric.getRowsInserted());
			}
			
			else if (colName.equals(Messages.CFMetricView_9)) {
				result = Long.toString(qpMetric.getRowsUpdated());
			}
			
			else if (colName.equals(Messages.CFMetricView_10)) {
				result = Long.toString(qpMetric.getRowsDeleted());
			}
			
			else if (colName.equals(Messages.CFMetricView_21)) {
				result = qpMetric.getServiceName();
			}
		}
			
		// Covers headers that matched nothing and getters such as getUserName or getServiceName
		// that returned null, so the viewer always receives a string.
		if (result == null) {
			result = "";
		}
		
		return result;
		
	} // getColumnText()
	
	/**
	 * Chooses the string form of a metric value from the type of the element that the set holds
	 * under the metric's name: the string value for character and time-of-day types, numeric
	 * conversions for the numeric types, and "" for any other type.
	 */
	private String getData(MetricData data, OperMetricSet set) {
		MetricElement elem = set.getElement(data.getName());
		
		if ((elem.getType() == MetricType.CHAR_LITERAL) || (elem.getType() == MetricType.TOD_LITERAL)) {
			return data.getValueS();
		}
		else if (elem.getType() == MetricType.INT_LITERAL) {
			int i = data.getValueI();
			// Only a positive int is shown as is; zero or a negative int falls back to the long
			// value. For example, valueI 0 with valueL 5000000000 gives "5000000000".
			if (i > 0) return Integer.toString(i);
			else return Long.toString(data.getValueL());
		}
		else if (elem.getType() == MetricType.LONG_LITERAL) {
			return Long.toString(data.getValueL());
		}
		else if (elem.getType() == MetricType.FLT_LITERAL) {
			return Float.toString(data.getValueF());
		}
		else {
			return "";
		}
	}

	/**
	 * This table has no icons, so every cell gets null.
	 */
	public Image getColumnImage(Object element, int columnIndex) {

		Image image = null;

		return image;

	} // getColumnImage()

} // QPMetricLabelProvider
