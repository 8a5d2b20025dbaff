package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is the base class for SQLJ Assist wizard pages; it provides some common functionality for the wizard.
 * 
 */
public abstract class SQLJAssistAbstractWizardPage extends WizardPage
{
	/**
	 * Abstract Constructor
	 * 
	 * @param pageName
	 *            the page name
	 */
	public SQLJAssistAbstractWizardPage(String pageName)
	{
		super(pageName);
	}

	/**
	 * Validates Java name.
	 * 
	 * @return the error to be displayed, otherwise null
	 */
	protected String validateJavaName(String name)
	{
		// Do not allow user to enter empty java name
		if (name.length() == 0)
		{
			return ResourceHandler.SQLJAssist_error_EnterTypeName;
		}

		// A dotted name would pass type-name validation as a qualified name, so it is rejected
		// first.
		if (name.indexOf('.') != -1)
			return ResourceHandler.SQLJAssist_error_QualifiedName;

		IStatus val = JavaConventions.validateJavaTypeName(name);
		// Only errors block the name; warnings from the validator are accepted.
		if (val.getSeverity() == IStatus.ERROR)
			return NLS.bind(ResourceHandler.SQLJAssist_error_InvalidTypeName, val.getMessage());
		return null;
	}

	/**
	 * This method updates the messages for the page.
	 */
	protected void updateMessages(String msg)
	{
		// A null message leaves any earlier error message in place; it does not clear it.
		if (msg != null)
			setErrorMessage(msg);
	}

	/**
	 * Abstract method to create the wizard page controls.
	 */
	public abstract void createControl(Composite parent);

	public static String escapeQuotes(String inString)
	{
		int quoteCount = 0;
		int stmtIndex = -1;
		StringBuffer strBuf = new StringBuffer(inString);

		for (;;)
		{
			stmtIndex = inString.indexOf("\"", stmtIndex + 1);
			if (stmtIndex == -1)
			{
				break;
			}

			// The indices come from the unchanged input, so each inserted backslash shifts the
			// later ones by one. Example: a"b"c has quotes at 1 and 3, inserted at 1 and 4, giving
			// a\"b\"c.
			strBuf.insert(stmtIndex + quoteCount, "\\");
			quoteCount++;
		}
		return strBuf.toString();
	}

	public static String removeQuotes(String inString)
	{
		int quoteCount = 0;
		int stmtIndex = -1;
		StringBuffer strBuf = new StringBuffer(inString);

		for (;;)
		{
			stmtIndex = inString.indexOf("\"", stmtIndex + 1);
			if (stmtIndex == -1)
			{
				break;
			}

			// Each deletion shifts the later quotes left by one. Example: a"b"c deletes at 1, then
			// at 3-1=2, giving abc.
			strBuf.deleteCharAt(stmtIndex - quoteCount);
			quoteCount++;
		}
		return strBuf.toString();
	}

}
