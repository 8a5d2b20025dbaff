/*
 * Supplies the text shown in object-list columns for an accelerator, using the property ID string
 * to choose which column. Each branch reads state from the AbstractAccelerator, mostly its
 * AccelInfo. Where that information is missing it returns a not-available message. Objects that
 * are not accelerators, and unknown IDs, get an empty string.
 */
package com.ibm.datatools.aqt.dse2;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorFilter;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.text.ByteOfByteFormat;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.icu.text.NumberFormat;

import org.eclipse.osgi.util.NLS;

/**
 * Provides the accelerator property values shown in the object list
 * along with the general object info.
 */
@SuppressWarnings({ "nls", "deprecation" })
public class AcceleratorPropertyValueProvider extends ByteOfByteFormat 
implements IAcceleratorPropertyValueProvider, IPropertyValueProvider {
    
    // An integer formatter for the default locale, so a worker count of 1200 shows as "1,200" in
    // an English locale.
    protected NumberFormat numberFormat = NumberFormat.getIntegerInstance();

	/**
	 * Gets the property value.
	 * 
	 * @param obj the obj
	 * @param propertyID the property id
	 * 
	 * @return the property value
	 */
	public Object getPropertyValue(Object obj, String propertyID) {
		// Returning an empty string rather than null gives non-accelerator rows a blank cell.
		if (!(obj instanceof AbstractAccelerator))
			return ""; //$NON-NLS-1$

		AbstractAccelerator accObj = (AbstractAccelerator) obj;

		Object childVal = null;
		if ("name".equals(propertyID)) {
			// The flag starts true, so if the filter lookup throws, the name is shown as not
			// filtered.
			boolean x = true;
			try {
				// The flag is true when there is no parent or when the parent profile's filter
				// does not hide this accelerator name.
				x = (null == accObj.getParent() ||
					!AcceleratorFilter.isFiltered(accObj.getParent().getProfile().getName(), accObj.getName()));
			}
			catch (RuntimeException e) {
				// treat as if there's no filter
			}
			if (!x) {
				// String.valueOf keeps a null name from failing here; the name gets the filtered
				// suffix appended.
				return new StringBuilder(String.valueOf(accObj.getName())).append(Messages.AcceleratorPropertyValueProvider_Filtered).toString(); 
			}
			return accObj.getName();
		} else if ("size".equals(propertyID)) {
			if (accObj.isVirtual()) {
				return Messages.VIRTUAL; 
			} else {
				DWAInfoUtility.AccelInfo dwaInfo = accObj.getAccelInfo();
				// A negative worker count is treated the same as missing info and shown as not
				// available.
				if ((dwaInfo == null) || (dwaInfo.activeWorkerNodes < 0))
				{
					return Messages.APVP_N_A; 
				}
				return NLS.bind(Messages.APVP_WorkerNodes, numberFormat.format(dwaInfo.activeWorkerNodes)); 
			}
		} else if ("acceleration".equals(propertyID)) {
            // The status string is used only once accelerator info has been loaded.
            if (accObj.getAccelInfo() != null) {
                return accObj.getStatusString();
            }
            return Messages.APVP_N_A; 
		} else if ("status".equals(propertyID)) {
		    DWAInfoUtility.AccelInfo accelInfo = accObj.getAccelInfo();
			// Both the info and its cluster status must be present before the cluster status
			// string is asked for.
			if (accelInfo == null || accelInfo.clusterStatus == null) {
				return Messages.APVP_N_A; 
			}
            return accObj.getAcceleratorClusterStatusString();
        } else if ("used_space".equals(propertyID)) {
            // The raw info object is passed through, and DWAInfoUtility does the formatting.
            return DWAInfoUtility.formatUsedSpace(accObj.getAccelInfo());
        } else if ("active_requests".equals(propertyID)) {
		    return DWAInfoUtility.formatQueries(accObj.getAccelInfo());
		} else if ("replication".equals(propertyID)) {
			return accObj.getReplicationInfoStr();
		} else {
			return ""; //$NON-NLS-1$
		}
	}

}
