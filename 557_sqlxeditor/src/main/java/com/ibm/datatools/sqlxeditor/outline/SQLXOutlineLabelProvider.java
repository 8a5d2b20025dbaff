package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.db.parsers.util.StatementInfo;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels the outline's statements with their type and the start of their text.
 */
public class SQLXOutlineLabelProvider extends LabelProvider {

	private static final int MAX_TEXT = 60;

	@Override
	public String getText(Object element) {
		if (element instanceof StatementInfo) {
			StatementInfo info = (StatementInfo) element;
			String text = info.getText().replaceAll("\\s+", " ").trim(); //$NON-NLS-1$ //$NON-NLS-2$
			if (text.length() > MAX_TEXT) {
				text = text.substring(0, MAX_TEXT) + "..."; //$NON-NLS-1$
			}
			return info.getType() + ": " + text; //$NON-NLS-1$
		}
		return super.getText(element);
	}
}
