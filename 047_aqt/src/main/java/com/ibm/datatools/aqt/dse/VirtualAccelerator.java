package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;

/**
 * Represents a virtual Accelerator.
 */
public class VirtualAccelerator extends AbstractAccelerator {
    /**
     * Creates a VirtualAccelerator with the given data.
     * 
     * @param name the name
     * @param category the category
     */
    public VirtualAccelerator(final String name, final AcceleratorCategory category) {
        // The third argument is passed as true for every virtual accelerator.
        super(name, category, true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.aqt.dse.AbstractAccelerator#getAcceleratorClusterStatusString()
     */
    @Override
    public String getAcceleratorClusterStatusString() {
        // When no info is available, the DUMMY info supplies the cluster status text that is
        // appended.
        DWAInfoUtility.AccelInfo info = getAccelInfo();
        if (info == null) {
            info = DWAInfoUtility.AccelInfo.DUMMY;
        }
        return DSEMessages.MartExplorerLabelProvider_StatusVirtual + info.clusterStatus.mLocalizedString;
    }

}
