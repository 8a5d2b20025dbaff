/*
 * Collects DAException warnings in an untyped list, either passed in or built from a code and
 * token array, and writes each code and message to the log or trace when either is enabled; clean
 * empties the list so it can be reused.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.util.ArrayList;

/**
 * warning message used in apg package
 */

public class Warning
{
		private static String className = Warning.class.getName();

		ArrayList warningVec = new ArrayList();

		Warning()
		{}
		
		ArrayList getAllWarnings()
		{
			// Returns the list itself, so callers see later additions and the effect of clean.
			return warningVec;
		}

		void addWarning(DAException warning)
		{
			warningVec.add(warning);
		}


		void addWarning(int warning_code, String[] warning_token)
		{
			DAException warning = new DAException(warning_code, warning_token);
			warningVec.add(warning);
		}
		
		void printAllWarnings()
		{
			String methodName = "void printAllWarnings()";

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{
				InputConst.entryLogTrace(className, methodName, "\nList all warnings:");
			}

			for (int i = 0; i < warningVec.size(); ++i)
			{
				DAException warning = (DAException) warningVec.get(i);
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{
					InputConst.infoLogTrace(className, methodName, "Warning: " + warning.getErrorCode() + " " + warning.getErrorMessage());
				}
			}
		}

		void clean()
		{
			warningVec.clear();
		}
}
