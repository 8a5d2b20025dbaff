package com.ibm.datatools.aqt.dse.error.ui;

import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities.MessageResult;
import com.ibm.datatools.aqt.error.ErrorStatusHandler.StatusUtilities;

import org.eclipse.swt.widgets.Composite;

/**
 * The section of a stored procedure's message result in the error view: its title names the
 * procedure call, its text its parameters and messages.
 */
public class SectionElement extends CommonSectionElement {

	public SectionElement(Composite parent, int style, MessageResult result, boolean isNested, int severity, long timestamp) {
		super(parent, style, text(result), null, isNested, false, severity, timestamp);
	}

	private static String text(MessageResult result) {
		if (result == null) {
			return StatusUtilities.getMainSectionTitleOfSectionElement(null);
		}
		StringBuilder text = new StringBuilder(StatusUtilities.getMainSectionTitleOfSectionElement(result));
		String parameters = StatusUtilities.getParametersOfSectionElement(result);
		if (parameters != null && parameters.length() > 0) {
			text.append(System.getProperty("line.separator")).append(parameters); //$NON-NLS-1$
		}
		if (result.mMsgOut != null) {
			text.append(System.getProperty("line.separator")).append(StatusUtilities.getLowerSectionContent(result.mMsgOut)); //$NON-NLS-1$
		}
		return text.toString();
	}
}
