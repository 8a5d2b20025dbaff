/*
 * Fills a latency table whose rows are latency-type label strings and whose columns read the most
 * recent metrics of the subscription currently shown in LatencyView. Column 0 is the label itself.
 * Columns 1, 2 and 3 show the plain, highest and average millisecond figures for that latency
 * type.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.text.NumberFormat;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LatencyLabelProvider extends LabelProvider implements ITableLabelProvider{
	
	/**
	 * Queried on every cell for the current subscription, so the cells follow whichever
	 * subscription the view holds at refresh time.
	 */
	LatencyView latencyView = null;
	
	public LatencyLabelProvider(LatencyView latencyView)
	{
		this.latencyView = latencyView;
	}
	
	public String getColumnText(Object element, int columnIndex)
	{
		String result = null;
		if (element instanceof String) {
			String latencyType = (String) element;
			Subscription sub = latencyView.getCurrentSub(); 
			TSubMetrics subMetrics = null;
			
			// Only the last entry of the metrics list is read; with no subscription or an empty
			// list, columns 1 to 3 stay blank.
			if (sub != null && sub.getTSubMetrics().size() > 0)
				subMetrics = (TSubMetrics) sub.getTSubMetrics().get(sub.getTSubMetrics().size() -1 );

			switch (columnIndex)
			{
			case 0:
				result = latencyType;
				break;
			case 1:
				if (subMetrics != null)
				{
					// Each row's string is matched against the four Messages labels. A row with
					// any other label gets no value in columns 1 to 3.
					if (latencyType.equals(Messages.LATENCY_END2END))
						result=NumberFormat.getInstance().format(subMetrics.getEnd2endLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_CAPTURE))
						result=NumberFormat.getInstance().format(subMetrics.getCaptureLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_NETWORK))
						result=NumberFormat.getInstance().format(subMetrics.getNetworkLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_APPLY))
						result=NumberFormat.getInstance().format(subMetrics.getApplyLatencyMS());
				}
				break;
			case 2:
				if (subMetrics != null)
				{
					if (latencyType.equals(Messages.LATENCY_END2END))
						result=NumberFormat.getInstance().format(subMetrics.getEnd2endHighestLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_CAPTURE))
						result=NumberFormat.getInstance().format(subMetrics.getCaptureHighestLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_NETWORK))
						result=NumberFormat.getInstance().format(subMetrics.getNetworkHighestLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_APPLY))
						result=NumberFormat.getInstance().format(subMetrics.getApplyHighestLatencyMS());
				}
				break;
			case 3:
				if (subMetrics != null)
				{
					if (latencyType.equals(Messages.LATENCY_END2END))
						result=NumberFormat.getInstance().format(subMetrics.getEnd2endAvgLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_CAPTURE))
						result=NumberFormat.getInstance().format(subMetrics.getCaptureAvgLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_NETWORK))
						result=NumberFormat.getInstance().format(subMetrics.getNetworkAvgLatencyMS());
					else if (latencyType.equals(Messages.LATENCY_APPLY))
						result=NumberFormat.getInstance().format(subMetrics.getApplyAvgLatencyMS());
				}
				break;
			
			}
		}
        
		// A null result covers non-string rows, a column index above 3, missing metrics and
		// unknown labels, all shown as an empty cell.
		if (result == null) result = "";
        
        return result;
	}
	
	/**
	 * The table has no icons in any column.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		  Image image = null;
		  return image;
	}

}
