/*
 * Eclipse expression property tester that answers whether a routine's language is supported for
 * deployment or for debugging. Both properties accept SQL, Java, SPL and PL/SQL regardless of
 * case, and a match is compared with the expected value through booleanTest. Unknown properties,
 * receivers that are not routines and other languages all give false, whatever value was expected.
 */
package com.ibm.datatools.project.dev.routines.property_testers;

import com.ibm.db.models.db2.luw.PLSQLPackage;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class RoutineLanguagePropertyTester extends PropertyTester {
	public static final String IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEPLOYMENT = "isLanguageSupportedForDeployment"; //$NON-NLS-1$
	public static final String IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEBUG = "isLanguageSupportedForDebug"; //$NON-NLS-1$

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		if(IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEPLOYMENT.equals(property)){
			if(receiver instanceof Routine){
				String language = ((Routine)receiver).getLanguage();
				// A null language fails here, and the method falls through to return false.
				if(language != null && (language.equalsIgnoreCase("SQL") || language.equalsIgnoreCase("Java") || language.equalsIgnoreCase("SPL") || language.equalsIgnoreCase("PL/SQL"))){ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					return booleanTest(true, expectedValue);
				}
			}
		}else if(IS_ROUTINE_LANGAUGE_SUPPORT_FOR_DEBUG.equals(property)){
			if(receiver instanceof Routine){
				String language = ((Routine)receiver).getLanguage();
				if(language != null){
					if(language.equalsIgnoreCase("SQL") || language.equalsIgnoreCase("Java") || language.equalsIgnoreCase("SPL") || language.equalsIgnoreCase("PL/SQL")){ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						return booleanTest(true, expectedValue);
					}
				}else if(receiver instanceof PLSQLPackage){
					return booleanTest(true, expectedValue);
				}
			}			
		}
		return false;
	}

	protected boolean booleanTest(boolean actualValue, Object expectedValue) {
		// A missing expected value counts as true; otherwise it must be a Boolean.
		boolean expected = (expectedValue == null) ? true
				: ((Boolean) expectedValue).booleanValue();
		// True exactly when actual and expected agree; for example actual true with expected false
		// gives false.
		return !(actualValue ^ expected);
	}

}
