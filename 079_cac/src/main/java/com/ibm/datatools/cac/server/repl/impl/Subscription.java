/*
 * Holds a subscription that may have a source side, a target side or both, and keeps rolling
 * windows of the last 20 timing and change-count samples. Each addLatencyValues call shifts every
 * series left and appends the newest sample at the end, so index 19 is the latest and index 0 the
 * oldest. The getters hand out the current arrays directly. clearAllCachedValues zeros the numeric
 * series in place and leaves the time labels as they are. Search text comes from LabelUtilities.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.impl.SubImpl;

import org.eclipse.core.runtime.IProgressMonitor;

public class Subscription extends SubImpl implements ISearchable
{
	/**
	 * Window length for every series. All eight arrays are kept in parallel, so times[k] labels
	 * the values at index k.
	 */
	private final static int MAXSIZE=20;
	
	// arrays used to cache timing values
	double[] lrsToNetLatencyValues = new double[MAXSIZE];
	double[] captureLatencyValues = new double[MAXSIZE];
	double[] networkLatencyValues = new double[MAXSIZE];
	double[] applyLatencyValues = new double[MAXSIZE];
	/**
	 * Filled with empty strings in the constructor, so slots with no sample yet show an empty
	 * label rather than null.
	 */
	String[] times = null;
	
	// arrays used to cache change values
	private double[] updateValues = new double[MAXSIZE];
	private double[] insertValues = new double[MAXSIZE];
	private double[] deleteValues = new double[MAXSIZE];
	
	public Subscription()
	{
		super();
		times = new String[MAXSIZE];
		int i;
		for(i=0; i<MAXSIZE; i++)
		{
			times[i]="";
		}
		for(i=0; i<MAXSIZE; i++)
		{
			lrsToNetLatencyValues[i]=0;
			captureLatencyValues[i]=0;
			networkLatencyValues[i]=0;
			applyLatencyValues[i]=0;
			insertValues[i] = 0;
			updateValues[i] = 0;
			deleteValues[i] = 0;
		}
	}
	
	public void refreshRORM(IProgressMonitor monitor)
	{
		
	}
	
	public String getName()
	{
		// Prefers the source side's name. A target-only subscription is labelled by its source
		// system ID, and one with neither side gives an empty string.
		if(this.getSourceSub() != null)
			return this.getSourceSub().getName();
		else if(this.getTargetSub() != null)
			return this.getTargetSub().getSrcSysID();
		return "";
	}
	
	public boolean isSubReplicating()
	{
		boolean bReplicating = false;

		SSub sub = this.getSourceSub();
		// Only the source side's state counts, and REPL_CONT, REPL_NETC and STARTING all count as
		// replicating. A subscription with no source side is never replicating.
		if ( sub != null &&
				(sub.getState() == SubStateType.REPL_CONT_LITERAL
				|| sub.getState() == SubStateType.REPL_NETC_LITERAL
				|| sub.getState() == SubStateType.STARTING_LITERAL)) 
		{
			bReplicating = true;
		}
		return bReplicating;
	}
	
	/**
	 * Zeros the seven numeric series in place, so arrays already returned by the getters also read
	 * zero afterwards. The times array keeps its labels.
	 */
	public void clearAllCachedValues()
	{
		for(int i=0; i<MAXSIZE; i++)
		{
			insertValues[i] = 0;
			updateValues[i] = 0;
			deleteValues[i] = 0;
			lrsToNetLatencyValues[i] = 0;
			captureLatencyValues[i] = 0;
			networkLatencyValues[i] = 0;
			applyLatencyValues[i] = 0;
		}
	}
	
	/**
	 * Each series is replaced by a new array rather than shifted in place, so an array returned
	 * earlier by a getter keeps its old snapshot. After a call, the sample that was at index 1
	 * moves to 0, the old index-0 value is dropped, and the new sample sits at 19. The long
	 * arguments are widened to double.
	 */
	public void addLatencyValues(String time, long lrsToNetLatencyMS, long captureLatencyMS,
			long networkLatencyMS, long applyLatencyMS, long inserts, long updates, long deletes)
	{
		String[] newSValues = new String[MAXSIZE];
		System.arraycopy(times, 1, newSValues, 0, MAXSIZE-1);
		newSValues[MAXSIZE-1] = time;
		times = newSValues;
		
		double[] newValues = new double[MAXSIZE];
		System.arraycopy(insertValues, 1, newValues, 0, MAXSIZE-1);
		newValues[MAXSIZE-1] = inserts;
		insertValues = newValues;
		
		newValues = new double[MAXSIZE];
		System.arraycopy(updateValues, 1, newValues, 0, MAXSIZE-1);
		newValues[MAXSIZE-1] = updates;
		updateValues = newValues;
		
		newValues = new double[MAXSIZE];
		System.arraycopy(deleteValues, 1, newValues, 0, MAXSIZE-1);
		newValues[MAXSIZE-1] = deletes;
		deleteValues = newValues;

		newValues = new double[MAXSIZE];
		System.arraycopy(lrsToNetLatencyValues, 1, newValues, 0, MAXSIZE-1);
		newValues[MAXSIZE-1] = lrsToNetLatencyMS;
		lrsToNetLatencyValues = newValues;
		
		newValues = new double[MAXSIZE];
		System.arraycopy(captureLatencyValues, 1, newValues, 0, MAXSIZE-1);
		newValues[MAXSIZE-1] = captureLatencyMS;
		captureLatencyValues = newValues;

		newValues = new double[MAXSIZE];
		System.arraycopy(networkLatencyValues, 1, newValues, 0, MAXSIZE-1);
		newValues[MAXSIZE-1] = networkLatencyMS;
		networkLatencyValues = newValues;

		newValues = new double[MAXSIZE];
		System.arraycopy(applyLatencyValues, 1, newValues, 0, MAXSIZE-1);
		newValues[MAXSIZE-1] = applyLatencyMS;
		applyLatencyValues = newValues;
	}
	
	public String[] getTimes()
	{
		return times;
	}

	public double[] getLrsToNetValues()
	{
		return lrsToNetLatencyValues;
	}
	
	public double[] getCaptureValues()
	{
		return captureLatencyValues;
	}

	public double[] getNetworkValues()
	{
		return networkLatencyValues;
	}
	
	public double[] getApplyValues()
	{
		return applyLatencyValues;
	}

	public double[] getInsertValues()
	{
		return insertValues;
	}
	
	public double[] getUpdateValues()
	{
		return updateValues;
	}

	public double[] getDeleteValues()
	{
		return deleteValues;
	}
	
	public String getSearchText(int searchIndex) 
	{
		return LabelUtilities.getLabel( this, searchIndex );
	}
	
	public int getSearchCount() 
	{
		// Fixed number of searchable texts, one for each index passed to getSearchText.
		return 6;
	}
}
