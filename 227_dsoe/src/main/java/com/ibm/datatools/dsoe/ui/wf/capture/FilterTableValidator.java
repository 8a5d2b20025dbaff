/*
 * Validates the right-hand value of filter conditions (column, operator, value) typed into a
 * wizard page, using checks chosen by a data-type string, and gates the page's completion on the
 * result. Each failing column name is kept in an ordered list and its error text in a map keyed by
 * the same name. The page always shows the message of the column that failed most recently.
 * validate with four arguments runs checkValid and updates that state; the no-argument validate
 * re-applies the current state to the page, and clear empties it.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class FilterTableValidator {

	/**
	 * Failing column names in the order they last failed, each at most once; the last entry
	 * decides which message the page shows.
	 */
	private List invalidColumns = new ArrayList();
	/**
	 * Column name to its error text, written by checkValid when a value fails and removed together
	 * with the list entry once the column passes.
	 */
	private HashMap invalidMsgs = new HashMap();
	/**
	 * Class name passed to the exception logger when a message resource cannot be loaded.
	 */
	private final static String CLASS_NAME = FilterTableValidator.class
			.getName();
	private OSCWizardPage page;

	public FilterTableValidator(OSCWizardPage page) {
		this.page = page;
	}

	public void clear() {
		invalidColumns.clear();
		invalidMsgs.clear();
	}

	/**
	 * Re-applies the stored state without re-checking any value: the newest failure's message and
	 * an incomplete page, or no message and a complete page.
	 */
	public void validate() {
		if (invalidColumns.size() > 0) {
			String key = (String) invalidColumns.get(invalidColumns.size() - 1);
			page.setErrorMessage(((String) invalidMsgs.get(key)));
			this.page.setPageComplete(false);
		} else {
			// Clear Error message
			page.setErrorMessage(null);
			this.page.setPageComplete(true);
		}

	}

	/**
	 * validate the (lhs,op,rhs) triplet, if invalid, disable the next button
	 */
	public void validate(String lhs, String op, String stringValue,
			String dataType) {

		// checkValid already puts the page error message and the map entry for a failing value, so
		// the failure branch below only has to update the list and the completion flag.
		boolean valid = checkValid(lhs, op, stringValue, dataType);

		if (valid) {
			// A column that now passes is dropped from both collections so it no longer blocks the
			// page.
			if (invalidColumns.contains(lhs)) {
				invalidColumns.remove(lhs);
				invalidMsgs.remove(lhs);
			}

			// If there are no invalid column then it can continue to the next
			// page.
			if (invalidColumns.size() == 0) {
				// Only when no column is still failing is the page's own check run.
				page.check();
			} else {
				// Other columns still fail, so the page falls back to the message of the most
				// recently failed one that remains.
				String key = (String) invalidColumns.get(invalidColumns.size() - 1);
				page.setErrorMessage(((String) invalidMsgs.get(key)));
				this.page.setPageComplete(false);
			}
		} else {
			// if the column already exists
			if (invalidColumns.contains(lhs)) {
				// Remove it first so the column is only once on the
				// invalid list, as its last entry
				invalidColumns.remove(lhs);
			}
			// Appending puts the column last, so its message (already shown by checkValid) stays
			// the one chosen later by either validate method.
			invalidColumns.add(lhs);

			// Keep the pageComplete as false
			this.page.setPageComplete(false);
		}

	}

	/**
	 * Returns whether rhs is acceptable for dataType and, on failure, shows and stores an error
	 * message keyed by lhs. An empty rhs is always accepted, and a dataType matching no branch is
	 * accepted too. With op IN, rhs is split on commas and each trimmed token is checked until the
	 * first bad one, which becomes the message parameter; StringTokenizer skips empty pieces, so a
	 * value with no tokens leaves valid at true.
	 */
	private boolean checkValid(String lhs, String op, String rhs, String dataType) {
		if ("".equals(rhs))
			return true;

		boolean valid = true;
		// Message parameter: the whole value for a single-value operator, replaced by the first
		// failing token for IN.
		String param = rhs;
		OSCMessage message;
		String msg;

		if ("DATE".equalsIgnoreCase(dataType)) {
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					valid = DateTimeUtil.checkDateValid(token); 
					if (!valid){
						param = token;
						break;
					}
				}
			} else {
				valid = DateTimeUtil.checkDateValid(rhs);
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage(
						"99010113", new String[] { param });
				// If the message text cannot be loaded the failure is only logged, and the empty
				// string is still shown and stored, so the value is still reported invalid.
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010113");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}
			return valid;
		} else if ("TIME".equalsIgnoreCase(dataType)) {
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					valid = DateTimeUtil.checkTimeValid(token); 
					if (!valid){
						param = token;
						break;
					}
				}
			} else {
				valid = DateTimeUtil.checkTimeValid(rhs);
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage(
						"99010114", new String[] { param });
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// Log the error, but do not throw the exception.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010114");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}
			return valid;
		} else if ("TIMESTAMP".equalsIgnoreCase(dataType)) {
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					valid = DateTimeUtil.checkTimestampValid(token); 
					if (!valid){
						param = token;
						break;
					}
				}
			} else {
				valid = DateTimeUtil.checkTimestampValid(rhs);
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage(
						"99010115", new String[] { param });
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// Log the error, but do not throw the exception.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010115");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}

			return valid;
		} else if ("WITHIN_MINUTES".equalsIgnoreCase(dataType)) {
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					valid = GUIUtil.isValidDBInteger(token); 
					if (!valid){
						param = token;
						break;
					}
				}
			} else {
				valid = GUIUtil.isValidDBInteger(rhs);
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage(
						"99010108", new String[] { param });
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// Log the error, but do not throw the exception.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010108");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
				// Not an integer, so it cannot be checked for being positive
				return valid;
			}
			// Example: IN with "1, 0, 5" passes the integer pass; here "1" is positive, "0" is
			// not, the loop stops and the message is built with "0".
			if ("IN".equalsIgnoreCase(op)) {
				valid = true;
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (valid && stn.hasMoreTokens()) {
					param = stn.nextToken().trim();
					valid = Integer.parseInt(param) > 0;
				}
			} else {
				valid = Integer.parseInt(rhs) > 0;
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage(
						"99010110", new String[] { param });
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// Log the error, but do not throw the exception.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010108");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}
			return valid;
		} else if ("INT_DATA".equalsIgnoreCase(dataType)) {
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					valid = GUIUtil.isValidDBInteger(token); 
					if (!valid){
						param = token;
						break;
					}
				}
			} else {
				valid = GUIUtil.isValidDBInteger(rhs);
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage("99010108", new String[] { param });
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// Log the error, but do not throw the exception.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010108");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}
			return valid;
		} else if ("BIGINT_DATA".equalsIgnoreCase(dataType)) {
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					valid = GUIUtil.isValidDBBigInt(token); 
					if (!valid){
						param = token;
						break;
					}
				}
			} else {
				valid = GUIUtil.isValidDBBigInt(rhs);
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage("99010108", new String[] { param });
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// Log the error, but do not throw the exception.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010108");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}
			return valid;
		} else if ("FLOAT_DATA".equalsIgnoreCase(dataType)) {
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					valid = GUIUtil.isValidDBFloat(token); 
					if (!valid){
						param = token;
						break;
					}
				}
			} else {
				valid = GUIUtil.isValidDBFloat(rhs);
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage(
						"99010111", new String[] { param });
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// Log the error, but do not throw the exception.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010111");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}
			return valid;
		} else if ("DOUBLE_DATA".equalsIgnoreCase(dataType)) {
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					valid = GUIUtil.isValidDBDouble(token); 
					if (!valid){
						param = token;
						break;
					}
				}
			} else {
				valid = GUIUtil.isValidDBDouble(rhs);
			}
			if (!valid) {
				msg = "";
				message = new OSCMessage(
						"99010111", new String[] { param });
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					// Log the error, but do not throw the exception.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkValid", "Failed to load message for 99010111");
					}
				}
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}
			return valid;
		} else if ("CHAR_DATA".equalsIgnoreCase(dataType)
				|| "NAME".equalsIgnoreCase(dataType)) {
			// For these columns the value must be exactly "D" or "S", compared case-sensitively
			// and without splitting on commas, so "D,S" or "d" fails whatever the operator.
			if(lhs.equals("SECTION_TYPE") ||  lhs.contains("SQL_TYPE")){
				if(rhs.equals("D") || rhs.equals("S"))
					valid = true;
				else
					valid = false;
				if (!valid) {
					msg = "";
					msg = OSCUIMessages.CAPTURE_SQL_LUW_PACKAGE_CACHE_SECTYPE_VALIDATION_MSG;
					page.setErrorMessage(msg);
					invalidMsgs.put(lhs, msg);
				} 
			} else if(lhs.equals("ACTIVITY_TYPE")){
			
			// Each comma-separated token must be one of six activity names, compared ignoring
			// case; the first token outside that set fails the whole value.
			if ("IN".equalsIgnoreCase(op)) {
				StringTokenizer stn = new StringTokenizer(rhs, ",");
				valid = true;
				while (stn.hasMoreTokens()) {
					String token = stn.nextToken().trim();
					if(token.equalsIgnoreCase("READ_DML") || token.equalsIgnoreCase("WRITE_DML") || 
							token.equalsIgnoreCase("DDL") || token.equalsIgnoreCase("CALL") || 
							token.equalsIgnoreCase("OTHER") || token.equalsIgnoreCase("LOAD"))
							continue;
					else{
						valid = false;
					break;
					}
				}
			} else if ("=".equalsIgnoreCase(op)){
				if((rhs.equalsIgnoreCase("READ_DML") || rhs.equalsIgnoreCase("WRITE_DML") || 
						rhs.equalsIgnoreCase("DDL") || rhs.equalsIgnoreCase("CALL") || 
						rhs.equalsIgnoreCase("OTHER") || rhs.equalsIgnoreCase("LOAD")))
					valid = true;
				else
					valid = false;	
			}
			else        valid = true;
			if (!valid) {
				msg = "";
				msg = OSCUIMessages.CAPTURE_SQL_EVENT_MON_ACTTYPE_VALIDATION_MSG;
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			}
		}
			else{
			// Other character columns reject any value containing a single quote character.
			if (rhs.contains("'"))
				valid = false;
			else
				valid = true;
			if (!valid) {
				msg = "";
				msg = OSCUIMessages.CAPTURE_SQL_LUW_PACKAGE_CACHE_STR_VALIDATION_MSG;
				page.setErrorMessage(msg);
				invalidMsgs.put(lhs, msg);
			} 
			}
			return valid;
		} else if ("=".equalsIgnoreCase(dataType)){
			valid = true;
			if(lhs.equals("STMT_TYPE")){
				if(rhs.equals("1") || rhs.equals("2"))
					valid = true;
				else 
					valid = false;
				if (!valid) {
					msg = "";
					msg = OSCUIMessages.CAPTURE_SQL_EVENT_MON_STMTTYPE_VALIDATION_MSG;
					page.setErrorMessage(msg);
					invalidMsgs.put(lhs, msg);
				}
			}
			return valid;
		}   else {
			// Unrecognised data types are not checked and always pass.
			return true;
		}
	}

}
