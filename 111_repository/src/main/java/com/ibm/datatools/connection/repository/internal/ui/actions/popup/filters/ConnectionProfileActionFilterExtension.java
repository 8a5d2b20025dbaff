/*
 * Decides whether a connection profile matches a popup filter by comparing one of its base
 * properties with an expected string. The expression-framework test method turns its expected
 * value into a string and forwards to testAttribute, so both filter mechanisms share one check.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup.filters;

import java.util.Properties;

import org.eclipse.core.expressions.IPropertyTester;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ConnectionProfileActionFilterExtension extends PropertyTester implements
		IConnectionProfileActionFilterExtension, IPropertyTester {

	public boolean testAttribute(Object target, String name, String value) {

		boolean testResult = false;

		if (target != null
				&& target instanceof IConnectionProfile) {

			IConnectionProfile profile = (IConnectionProfile) target;

			// Both accepted names read the same long property key, so the short name works only as
			// an alias.
			if (name.equals(IS_ASSOCIATED_WITH_CONNECTION_CONFIGURATION_PROFILE_PROPERTY)
					|| name
							.equals(IS_ASSOCIATED_WITH_CONNECTION_CONFIGURATION)) {

				Properties properties = profile.getBaseProperties();

				if (properties != null) {
					// A missing property defaults to the empty string, so it matches only an empty
					// expected value.
					String propertyValue = properties
							.getProperty(
									IS_ASSOCIATED_WITH_CONNECTION_CONFIGURATION_PROFILE_PROPERTY,
									"");
					if (propertyValue.equals(value)) {
						testResult = true;
					}
				}
			}
		}
		return testResult;
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// A null expected value becomes a null string, which equals nothing, so the result is
		// false.
		return testAttribute(receiver, property,
				expectedValue == null ? null : expectedValue.toString());
	}

}
