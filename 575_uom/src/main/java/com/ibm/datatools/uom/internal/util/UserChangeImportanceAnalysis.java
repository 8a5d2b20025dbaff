package com.ibm.datatools.uom.internal.util;

import com.ibm.datatools.ddl.service.changeplan.UserChange;

/**
 * The API help client code to know the importance of user change.
 * 
 */
public interface UserChangeImportanceAnalysis {

	
	  /**
		 * Returns whether or not this is a import impact change.
		 * @param change UserChange
		 * @return boolean
		 */
		public boolean isImportImpact(UserChange change);

		/**
		 * Constant fields in an interface are implicitly static and final, so every implementer
		 * inherits this string.
		 */
		public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Co. 5724-X85 \ufffd Copyright Example Co. 2011. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";  //$NON-NLS-1$
}
