/*
 * Supplies cell text and images for a table whose rows are cache-type strings and whose three
 * columns are the row label, the capture side and the apply side for the subscription currently
 * chosen in a LatencyView. On each call it reads that subscription's latest SSubMetrics for the
 * capture column and latest TSubMetrics for the apply column, taking the last entry of each list,
 * and formats the value matching the row label. Rows, columns or missing metrics it does not
 * handle yield an empty string and no image.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class CacheLabelProvider extends LabelProvider implements
       ITableLabelProvider 
{
	/**
	 * Raw flow-control values as reported in the metrics; a match is replaced by the display text
	 * Messages.NORMAL or Messages.BLOCKED, and any other value is shown unchanged.
	 */
	private static final String NORMAL = Messages.CacheLabelProvider_0;
	private static final String BLOCKED = Messages.CacheLabelProvider_1;

	/**
	 * The <code>LatencyView</code> containing this <code>CacheLabelProvider</code>.
	 */
	LatencyView latencyView;

	/**
	 * Constructs a <code>CacheLabelProvider</code> for a <code>LatencyView</code>.
	 * 
	 * @param latencyView the <code>LatencyView</code> containing this
	 *                    <code>CacheLabelProvider</code>
	 */
	public CacheLabelProvider(LatencyView latencyView) 
	{
		this.latencyView = latencyView;
	}

	/** 
	 * @see ITableLabelProvider#getColumnText(Object,int)
	 */
	public String getColumnText(Object element, int columnIndex)
	{
		// initialize variables
		String result = null;
		String cacheType = "";

		// Read on every call, so cells follow the view's current subscription and its newest
		// metrics.
		Subscription sub = latencyView.getCurrentSub();
		TSubMetrics tSubMetrics = null;
		SSubMetrics sSubMetrics = null;
		
		// Only String elements are treated as row labels; any other element gives an empty cell.
		if (element instanceof String)
		{
			cacheType = (String)element;


			// The last entry of each metrics list is taken as the latest sample; an empty list
			// leaves that side null and its column blank.
			if (sub != null)
			{
				// determine latest metrics
				if (sub.getSSubMetrics().size() > 0) sSubMetrics =
					(SSubMetrics)sub.getSSubMetrics().get(
					sub.getSSubMetrics().size() - 1);
				if (sub.getTSubMetrics().size() > 0) tSubMetrics =
					(TSubMetrics)sub.getTSubMetrics().get(
					sub.getTSubMetrics().size() - 1);
			}

			// Column 0 is the row label, 1 the capture side from SSubMetrics, 2 the apply side
			// from TSubMetrics; other indexes stay blank.
			switch (columnIndex)
			{			
			case 0:  // cache type
				result = cacheType;
				break;
			case 1:  // capture
				if (sSubMetrics != null)
				{
					if (cacheType.equals(Messages.CACHE_CURRENTDEPTH))
					{
						// Percent rows append a sign; for example, a capture cache depth of 42
						// becomes "42%".
						result =
							Integer.toString(sSubMetrics.getCaptureCache()) + "%";
					}
					else if (cacheType.equals(Messages.STATUS_COLUMN))
					{
						// The status row is turned into text by ReplUtilities from the
						// subscription and the cache depth.
						result =
							ReplUtilities.getCaptureCacheToString(sub, 
							    sSubMetrics.getCaptureCache());
					}
					else if (cacheType.equals(Messages.CACHE_BLOCKTHRESHOLD))
					{
						result =
							Integer.toString(sSubMetrics.getCacheBlockThrshld()) + "%";
					}
					else if (cacheType.equals(Messages.CACHE_FLOWSTATE))
					{
						result = sSubMetrics.getFlowControlState();
						// A raw value equal to NORMAL becomes Messages.NORMAL and one equal to
						// BLOCKED becomes Messages.BLOCKED; an unknown state passes through as
						// received.
						if (result.equals(NORMAL))
						{
							result = Messages.NORMAL;
						}
						if (result.equals(BLOCKED))
						{
							result = Messages.BLOCKED;
						}
					}
					else if (cacheType.equals(Messages.CACHE_PACINGBLOCKS))
					{
						// The capture side counts pacing messages received, while the apply side
						// below counts those sent.
						result =
							Integer.toString(sSubMetrics.getPacingBlocksReceived());
					}
					else if (cacheType.equals(Messages.CACHE_PACINGRESUMES))
					{
						result =
							Integer.toString(sSubMetrics.getPacingResumesReceived());
					}
					else if (cacheType.equals(Messages.CACHE_RESUMETHRESHOLD))
					{
						result =
							Integer.toString(sSubMetrics.getCacheResumeThrshld()) + "%";
					}
					else if (cacheType.equals(Messages.CACHE_MULTICACHEBLOCK))
					{
						result =
							Integer.toString(sSubMetrics.getMCacheBlockThrshld()) + "%";
					}
					else if (cacheType.equals(Messages.CACHE_MULTICACHEMIN))
					{
						result =
							Integer.toString(sSubMetrics.getMCacheMinThrshld()) + "%";
					}
				}
				break;
			case 2:  // apply
				if (tSubMetrics != null)
				{
					if (cacheType.equals(Messages.CACHE_CURRENTDEPTH))
					{
						result = Integer.toString(tSubMetrics.getApplyCache()) + "%";
					}
					else if (cacheType.equals(Messages.STATUS_COLUMN))
					{
						result = ReplUtilities.getApplyCacheToString(sub, 
						    tSubMetrics.getApplyCache());
					}
					else if (cacheType.equals(Messages.CACHE_FLOWSTATE))
					{
						result = tSubMetrics.getFlowControlState();
						if (result.equals(NORMAL))
						{
							result = Messages.NORMAL;
						}
						if (result.equals(BLOCKED))
						{
							result = Messages.BLOCKED;
						}
					}
					else if (cacheType.equals(Messages.CACHE_PACINGBLOCKS))
					{
						result = Integer.toString(tSubMetrics.getPacingBlocksSent());
					}
					else if (cacheType.equals(Messages.CACHE_PACINGRESUMES))
					{
						result = Integer.toString(tSubMetrics.getPacingResumesSent());
					}
					else if (cacheType.equals(Messages.CACHE_BLOCKTHRESHOLD))
					{
						result =
							Integer.toString(tSubMetrics.getCacheBlockThrshld()) + "%";
					}
					else if (cacheType.equals(Messages.CACHE_RESUMETHRESHOLD))
					{
						result =
							Integer.toString(tSubMetrics.getCacheResumeThrshld()) + "%";
					}
					else if (cacheType.equals(Messages.CACHE_MULTICACHEBLOCK))
					{
						// The apply column shows the fixed text CacheLabelProvider_11 for both
						// multi-cache rows instead of a metric.
						result = Messages.CacheLabelProvider_11;
					}
					else if (cacheType.equals(Messages.CACHE_MULTICACHEMIN))
					{
						result = Messages.CacheLabelProvider_11;
					}

				}
				break;
			default:
				break;
			}
		}

		// A null result, from an unmatched row, missing metrics or another column, becomes an
		// empty string.
		if (result == null) result = "";

		return result;
	}

	/** 
	 * @see ITableLabelProvider#getColumnImage(Object,int)
	 */
	public Image getColumnImage(Object element, int columnIndex)
	{
		// initialize variables
		Image image = null;		
		String cacheType = "";

		// Uses the same latest-metrics lookup as getColumnText. Only the status row in the capture
		// and apply columns gets an image, which ReplUtilities picks from the subscription and the
		// cache depth.
		Subscription sub = latencyView.getCurrentSub();
		TSubMetrics tSubMetrics = null;
		SSubMetrics sSubMetrics = null;

		if (element instanceof String)
		{
			cacheType = (String)element;

			if (sub != null)
			{
				// determine latest metrics
				if (sub.getSSubMetrics().size() > 0) sSubMetrics =
					(SSubMetrics)sub.getSSubMetrics().get(
					sub.getSSubMetrics().size() - 1);
				if (sub.getTSubMetrics().size() > 0) tSubMetrics =
					(TSubMetrics)sub.getTSubMetrics().get(
					sub.getTSubMetrics().size() - 1);
			}

			switch (columnIndex)
			{			
			case 1:  // capture
				if ((sSubMetrics != null) && (cacheType.equals(Messages.STATUS_COLUMN)))
				{

					image = ReplUtilities.getCaptureCacheToImage(sub, sSubMetrics.getCaptureCache());
				}
				break;
			case 2:  // apply
				if ((tSubMetrics != null) && (cacheType.equals(Messages.STATUS_COLUMN)))
				{
					image = ReplUtilities.getApplyCacheToImage(sub, tSubMetrics.getApplyCache());
				}
				break;
			default:
				break;
			}
		}

		// Null means the cell shows no image.
		return image;
	}
}
