package com.ibm.datatools.sqlj.wizard;

import java.sql.Types;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

/**
 * Helpers of the SQLJ wizards: the Java type of a column of a JDBC type, as the SQLJ iterator declarations
 * of the SQLJ assist wizards name it; the folder of a package in a source folder; the text of a statement.
 */
public class WizardUtilities {

	/**
	 * @param sqlType a JDBC type (java.sql.Types)
	 * @return the Java type an iterator column of that type is declared with (Object for types without one)
	 */
	public static String getJavaTypeForSql(int sqlType) {
		switch (sqlType) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
			return "String"; //$NON-NLS-1$
		case Types.NUMERIC:
		case Types.DECIMAL:
			return "java.math.BigDecimal"; //$NON-NLS-1$
		case Types.BIT:
		case Types.BOOLEAN:
			return "boolean"; //$NON-NLS-1$
		case Types.TINYINT:
		case Types.SMALLINT:
			return "short"; //$NON-NLS-1$
		case Types.INTEGER:
			return "int"; //$NON-NLS-1$
		case Types.BIGINT:
			return "long"; //$NON-NLS-1$
		case Types.REAL:
			return "float"; //$NON-NLS-1$
		case Types.FLOAT:
		case Types.DOUBLE:
			return "double"; //$NON-NLS-1$
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			return "byte[]"; //$NON-NLS-1$
		case Types.DATE:
			return "java.sql.Date"; //$NON-NLS-1$
		case Types.TIME:
			return "java.sql.Time"; //$NON-NLS-1$
		case Types.TIMESTAMP:
			return "java.sql.Timestamp"; //$NON-NLS-1$
		case Types.CLOB:
			return "java.sql.Clob"; //$NON-NLS-1$
		case Types.BLOB:
			return "java.sql.Blob"; //$NON-NLS-1$
		case Types.SQLXML:
			return "java.sql.SQLXML"; //$NON-NLS-1$
		default:
			return "Object"; //$NON-NLS-1$
		}
	}

	/**
	 * @return the folder of a package (dotted name; empty for the default package) in a source folder (the
	 *         wizards take a failure as a CoreException, which a path computed here does not give)
	 */
	public static IPath getJavaSourcePath(IPath sourceFolder, String packageName) throws CoreException {
		if (packageName == null || packageName.length() == 0)
			return sourceFolder;
		return sourceFolder.append(packageName.replace('.', '/'));
	}

	/**
	 * @return the text of a statement as it was written (its source), or as its model gives it when it has no
	 *         source
	 */
	public static String getSQLText(QueryStatement statement) {
		if (statement.getSourceInfo() != null && statement.getSourceInfo().getSourceSnippet() != null
				&& statement.getSourceInfo().getSourceSnippet().trim().length() > 0)
			return statement.getSourceInfo().getSourceSnippet().trim();
		return statement.getSQL().trim();
	}
}
