package com.ibm.datatools.adm.common.ui.propertytester;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Tests whether a SQL model object is marked invalid; "invalid" is the only property it knows.
 */
public class RevalidateObjectsPropertyTester extends PropertyTester {
	private static final String INVALID = "invalid"; //$NON-NLS-1$

  public RevalidateObjectsPropertyTester() {
	}

  /**
   * @param receiver is an instance of a model artifact such as a trigger, 
   * view, alias, etc...
   * 
   * @param property can only be "invalid" right now.
   *        
   * @param expectedValue contains no comparison data and is not used.
   *        
   * @return true if the filter passes the test.        
   */
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		
		// Non-SQLObject receivers fail, so isInvalidObject only ever sees SQL model objects.
		if (receiver == null ||
			!(receiver instanceof SQLObject)) {
			return false;
		}
		
		if (INVALID.equals(property)) {
			return DB2UIUtility.isInvalidObject(receiver);
		}
				
		// Any property other than "invalid" is reported as false.
		return false;
	
	}

}
