package com.ibm.datatools.dsoe.tap.ui;

/**
 * Callbacks through which a pod entry asks its container to expand, collapse, maximize or select
 * pods.
 */
public interface IPodContainerService {

    public void expandPod(String podType);

    public void collapsePod(String podType);

    public void setCurrentMiximizedPod(String podType);

    public int getCurrentState();

    public void setSelectedPod(String podType);

    public void setMainTableInFocus();
}
