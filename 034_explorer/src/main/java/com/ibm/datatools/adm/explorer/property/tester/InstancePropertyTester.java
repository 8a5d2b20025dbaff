/*
 * Answers the "databaseCount" property test, matched case-insensitively: true only when the
 * receiver is an Instance whose non-null database profile set holds exactly the expected Integer
 * count; anything else yields false.
 */
package com.ibm.datatools.adm.explorer.property.tester;

import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.HashSet;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class InstancePropertyTester extends PropertyTester {

	public InstancePropertyTester() {
		super();
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		
		if(property.equalsIgnoreCase("databaseCount")){
			if(receiver instanceof Instance && expectedValue instanceof Integer){
				HashSet<IConnectionProfile> profiles = ((Instance) receiver).getDatabases();
				// A null profile set never matches, even when the expected count is zero.
				if(profiles != null && profiles.size() == ((Integer) expectedValue).intValue()){
					return true;
				}
			}
		}
		
		return false;
	}

}
