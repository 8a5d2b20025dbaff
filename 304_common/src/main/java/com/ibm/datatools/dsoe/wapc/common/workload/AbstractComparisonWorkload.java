package com.ibm.datatools.dsoe.wapc.common.workload;

import com.ibm.datatools.dsoe.wapc.common.api.pkg.ComparisonWorkload;

/**
 * Abstract comparison workload
 * 
 */
public abstract class AbstractComparisonWorkload implements ComparisonWorkload {

}
