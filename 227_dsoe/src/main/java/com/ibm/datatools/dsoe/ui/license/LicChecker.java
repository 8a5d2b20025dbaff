/*
 * Decides whether a project context may use licensed features. Demo contexts always may and a null
 * context never does; otherwise the database license code from the config cache must match an
 * accepted product type.
 */
package com.ibm.datatools.dsoe.ui.license;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ui.project.IContext;

public class LicChecker {

	public static boolean hasValidateLic(IContext context) {
		boolean license = false;
		if(context == null){
			return false;
		}
		if(!context.isDemo()){
			DBConfigCacheManager dccm = context.getDBConfigCacheManager();
			if (dccm != null && dccm.getDbstatus()!= null) {
				// QWT counts only when isOQTProduct is set, while QT and TRIAL always count; a
				// missing cache manager or status leaves false.
				license = (DSOEConstants.isOQTProduct && dccm.getDbstatus().getDB_LICENSE().equals(
						ProductType.QWT.name()))
						|| dccm.getDbstatus().getDB_LICENSE().equals(ProductType.QT.name())
						|| dccm.getDbstatus().getDB_LICENSE().equals(ProductType.TRIAL.name()) ;
			}			
		}else{
			license = true;
		}
		return license;
	}
}
