/*
 * Checks filter values typed into a table against a column's data type and tracks which columns
 * currently fail, which drives the wizard page's error message and completion state. validate(lhs,
 * op, value, dataType) calls checkValid, which on failure shows a localized message and stores it
 * under the column name in invalidMsgs. validate then moves that column to the end of
 * invalidColumns, so the newest failure's message is the one shown again. When no failing column
 * is left, the page's own check() runs. clear() drops all recorded failures, and the no-argument
 * validate re-applies the latest error.
 */
package com.ibm.datatools.dsoe.ui.capture;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class FilterTableValidator
{

	/**
	 * Columns that currently fail, with the most recently failed one last; each name appears at
	 * most once because validate removes it before adding it again.
	 */
	private List invalidColumns = new ArrayList();

	/**
	 * Error message for each failing column, keyed by column name; checkValid fills it and
	 * validate removes the entry once the column passes.
	 */
	private HashMap invalidMsgs = new HashMap();

	private static final String CLASS_NAME = FilterTableValidator.class.getName();

	private OSCWizardPage page;

	public FilterTableValidator(OSCWizardPage page)
	{
		this.page = page;
	}

	public void clear()
	{
		invalidColumns.clear();
		invalidMsgs.clear();
	}

	/**
	 * Re-applies the error state after something else may have reset the page: it shows the
	 * message of the last column to fail and marks the page incomplete. Does nothing when no
	 * column is failing.
	 */
	public void validate()
	{
		if (invalidColumns.size() > 0)
		{
			String key = (String) invalidColumns.get(invalidColumns.size() - 1);
			page.setErrorMessage((String) invalidMsgs.get(key));
			page.setPageComplete(false);
		}
	}

	public void validate(String lhs, String op, String stringValue, String dataType)
	{
		boolean valid = checkValid(lhs, op, stringValue, dataType);
		if (valid)
		{
			// A column that failed before and now passes leaves both structures, so its message
			// can no longer come back.
			if (invalidColumns.contains(lhs))
			{
				invalidColumns.remove(lhs);
				invalidMsgs.remove(lhs);
			}
			// The page runs its own check only when no column is failing; otherwise the newest
			// remaining error stays visible. Example: A fails, then B fails, then B is corrected,
			// so A's message is shown again.
			if (invalidColumns.size() == 0)
			{
				page.check();
			} else
			{
				String key = (String) invalidColumns.get(invalidColumns.size() - 1);
				page.setErrorMessage((String) invalidMsgs.get(key));
				page.setPageComplete(false);
			}
		} else
		{
			// Remove-then-add moves a column that fails again to the end, so its message becomes
			// the one validate() shows; checkValid has already displayed and stored that message.
			if (invalidColumns.contains(lhs))
			{
				invalidColumns.remove(lhs);
			}
			invalidColumns.add(lhs);
			page.setPageComplete(false);
		}
	}

	/**
	 * Returns true for an empty value and for any data type other than the five handled here. With
	 * operator IN, the value is split on commas and each trimmed token is checked. Checking stops
	 * at the first bad token, which becomes the message argument; other operators check the whole
	 * value. On failure it sets the page error and records the message under lhs.
	 */
	private boolean checkValid(String lhs, String op, String rhs, String dataType)
	{
		if ("".equals(rhs))
		{
			return true;
		}

		String param = rhs;
		if ("DATE".equalsIgnoreCase(dataType))
		{
			boolean valid = true;
			// The labeled block lets the loop leave at the first bad token. Example: for "a, b, c"
			// where b fails, c is never checked and "b" fills the message.
			check: {
				if ("IN".equalsIgnoreCase(op))
				{
					StringTokenizer stn = new StringTokenizer(rhs, ",");
					while (stn.hasMoreTokens())
					{
						String token = stn.nextToken().trim();
						valid = DateTimeUtil.checkDateValid(token);
						if (!valid)
						{
							param = token;
							break check;
						}
					}
				} else
				{
					valid = DateTimeUtil.checkDateValid(rhs);
				}
			}

			if (!valid)
			{
				// If the message resource cannot be read, the shown and stored message stays
				// empty. The failure is only logged when logging or tracing is on, and the column
				// is still reported invalid.
				String msg = ""; //$NON-NLS-1$
				OSCMessage message = new OSCMessage("99010113",
						new String[]
						{ param });
				try
				{
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010113");

				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}

			return valid;
		} else if ("TIME".equalsIgnoreCase(dataType))
		{
			// Same flow as DATE, using the time check and its own message.
			boolean valid = true;
			check: {
				if ("IN".equalsIgnoreCase(op))
				{
					StringTokenizer stn = new StringTokenizer(rhs, ","); //$NON-NLS-1$
					while (stn.hasMoreTokens())
					{
						String token = stn.nextToken().trim();
						valid = DateTimeUtil.checkTimeValid(token);
						if (!valid)
						{
							param = token;
							break check;
						}
					}
				} else
				{
					valid = DateTimeUtil.checkTimeValid(rhs);
				}
			}

			if (!valid)
			{
				String msg = "";
				OSCMessage message = new OSCMessage("99010114",
						new String[]
						{ param });
				try
				{
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010114");

				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}

			return valid;
		} else if ("TIMESTAMP".equalsIgnoreCase(dataType))
		{
			// Same flow, using the timestamp check.
			boolean valid = true;
			check: {
				if ("IN".equalsIgnoreCase(op))
				{
					StringTokenizer stn = new StringTokenizer(rhs, ","); //$NON-NLS-1$
					while (stn.hasMoreTokens())
					{
						String token = stn.nextToken().trim();
						valid = DateTimeUtil.checkTimestampValid(token);
						if (!valid)
						{
							param = token;
							break check;
						}
					}
				} else
				{
					valid = DateTimeUtil.checkTimestampValid(rhs);
				}
			}

			if (!valid)
			{
				String msg = ""; //$NON-NLS-1$
				OSCMessage message = new OSCMessage("99010115",
						new String[]
						{ param });
				try
				{
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010115");

				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}

			return valid;
		} else if ("INT_DATA".equalsIgnoreCase(dataType))
		{
			// Same flow, using the database integer check, so each IN token must pass on its own.
			boolean valid = true;
			check: {
				if ("IN".equalsIgnoreCase(op))
				{
					StringTokenizer stn = new StringTokenizer(rhs, ","); //$NON-NLS-1$
					while (stn.hasMoreTokens())
					{
						String token = stn.nextToken().trim();
						valid = GUIUtil.isValidDBInteger(token);
						if (!valid)
						{
							param = token;
							break check;
						}
					}
				} else
				{
					valid = GUIUtil.isValidDBInteger(rhs);
				}
			}

			if (!valid)
			{
				String msg = ""; //$NON-NLS-1$
				OSCMessage message = new OSCMessage("99010108",
						new String[]
						{ param });
				try
				{
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010108");

				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}

			return valid;
		} else if ("FLOAT_DATA".equalsIgnoreCase(dataType))
		{
			// Same flow, using the database float check.
			boolean valid = true;
			check: {
				if ("IN".equalsIgnoreCase(op))
				{
					StringTokenizer stn = new StringTokenizer(rhs, ","); //$NON-NLS-1$
					while (stn.hasMoreTokens())
					{
						String token = stn.nextToken().trim();
						valid = GUIUtil.isValidDBFloat(token);
						if (!valid)
						{
							param = token;
							break check;
						}
					}
				} else
				{
					valid = GUIUtil.isValidDBFloat(rhs);
				}
			}

			if (!valid)
			{
				String msg = ""; //$NON-NLS-1$
				OSCMessage message = new OSCMessage("99010111",
						new String[]
						{ param });
				try
				{
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010111");

				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}

			return valid;
		}
		// Reached when the data type is unknown or empty, including when the caller's type lookup
		// failed, so such values always pass.
		return true;
	}
}
