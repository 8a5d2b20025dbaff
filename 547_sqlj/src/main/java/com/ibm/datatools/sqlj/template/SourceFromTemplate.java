package com.ibm.datatools.sqlj.template;

import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.wizard.WizardUtilities;
import com.ibm.datatools.sqlwizard.utils.FieldInfo;
import com.ibm.datatools.sqlwizard.utils.SQLModelHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

/**
 * Generates the source of a new SQLJ file from a template of the SQLJ plug-in (templates/NAME.jet), its
 * expressions <%=name%> replaced by what the wizard's data gives: the package declaration, the class name,
 * the connection (driver manager or data source; user and password given by the caller or set in the method),
 * and the statement: a query's rows fetched through a positioned iterator of its columns' Java types, any
 * other statement executed.
 */
public class SourceFromTemplate {

	private static final Pattern EXPRESSION = Pattern.compile("<%=\\s*(\\w+)\\s*%>"); //$NON-NLS-1$

	/**
	 * @return the source of the template of that file (NAME.jet, as the wizard lists the templates folder) for the data
	 */
	public String generate(String templateName, BeanData data) throws IOException {
		URL url = SQLJPlugin.getDefault().getBundle().getEntry("/templates/" + templateName); //$NON-NLS-1$
		if (url == null)
			throw new IOException(templateName);
		try (InputStream in = url.openStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			return expand(bytes.toString(StandardCharsets.UTF_8), variables(data));
		}
	}

	/**
	 * @return the template with its expressions replaced by the values of their names
	 */
	public static String expand(String template, Map<String, String> variables) {
		Matcher matcher = EXPRESSION.matcher(template);
		StringBuilder result = new StringBuilder();
		while (matcher.find()) {
			String value = variables.get(matcher.group(1));
			if (value == null)
				throw new IllegalArgumentException(matcher.group(1));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	/**
	 * @return the values of the template expressions for the data
	 */
	public Map<String, String> variables(BeanData data) {
		Map<String, String> variables = new HashMap<String, String>();
		String pkg = data.getJavaPackageName();
		variables.put("packageDeclaration", pkg == null || pkg.length() == 0 ? "" : "package " + pkg + ";\n\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		variables.put("className", data.getClassName()); //$NON-NLS-1$
		boolean byCaller = data.getAuthenticationStyle() == BeanData.AUTHENTICATION_BY_CALLER;
		variables.put("connectionParameters", byCaller ? "String user, String password" : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		StringBuilder credentials = new StringBuilder();
		if (!byCaller) {
			credentials.append("\t\tString user = ").append(literal(data.getUserName())).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
			credentials.append("\t\tString password = ").append(literal(data.getPassword())).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		variables.put("credentials", credentials.toString()); //$NON-NLS-1$
		String connect;
		if (data.isUseDriverManager()) {
			connect = "\t\tClass.forName(" + literal(data.getDriverName()) + ");\n" //$NON-NLS-1$ //$NON-NLS-2$
					+ "\t\tConnection connection = DriverManager.getConnection(" + literal(data.getURL()) + ", user, password);\n"; //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			connect = "\t\tDataSource dataSource = (DataSource) new InitialContext().lookup(" + literal(data.getDataSourceName()) + ");\n" //$NON-NLS-1$ //$NON-NLS-2$
					+ "\t\tConnection connection = dataSource.getConnection(user, password);\n"; //$NON-NLS-1$
		}
		variables.put("connect", connect); //$NON-NLS-1$
		QueryStatement statement = data.getSQLStatement();
		String sql = statement == null ? "" : WizardUtilities.getSQLText(statement); //$NON-NLS-1$
		variables.put("sqlStatement", sql.replace("*/", "* /")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (statement instanceof QuerySelectStatement && data.getDatabaseDefinition() != null) {
			FieldInfo[] columns = SQLModelHelper.instance().getSelectColumnInfo(data.getDatabaseDefinition(), (QuerySelectStatement) statement);
			StringBuilder types = new StringBuilder();
			StringBuilder declarations = new StringBuilder();
			StringBuilder into = new StringBuilder();
			StringBuilder print = new StringBuilder();
			for (int i = 0; i < columns.length; i++) {
				String type = WizardUtilities.getJavaTypeForSql(columns[i].getType());
				String separator = i == 0 ? "" : ", "; //$NON-NLS-1$ //$NON-NLS-2$
				types.append(separator).append(type);
				declarations.append("\t\t\t").append(type).append(" column").append(i + 1).append(" = ").append(initialValue(type)).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				into.append(separator).append(":column").append(i + 1); //$NON-NLS-1$
				print.append(i == 0 ? "" : " + \", \" + ").append("column").append(i + 1); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			variables.put("iteratorDeclaration", "\t#sql public static iterator Rows (" + types + ");\n\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			variables.put("body", "\t\t\tRows rows;\n" //$NON-NLS-1$ //$NON-NLS-2$
					+ "\t\t\t#sql [ctx] rows = { " + sql + " };\n" //$NON-NLS-1$ //$NON-NLS-2$
					+ declarations
					+ "\t\t\twhile (true) {\n" //$NON-NLS-1$
					+ "\t\t\t\t#sql [ctx] { FETCH :rows INTO " + into + " };\n" //$NON-NLS-1$ //$NON-NLS-2$
					+ "\t\t\t\tif (rows.endFetch())\n\t\t\t\t\tbreak;\n" //$NON-NLS-1$
					+ "\t\t\t\tSystem.out.println(" + (columns.length == 0 ? "\"\"" : print.toString()) + ");\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ "\t\t\t}\n\t\t\trows.close();\n"); //$NON-NLS-1$
		} else {
			variables.put("iteratorDeclaration", ""); //$NON-NLS-1$ //$NON-NLS-2$
			variables.put("body", "\t\t\t#sql [ctx] { " + sql + " };\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return variables;
	}

	private static String initialValue(String javaType) {
		switch (javaType) {
		case "boolean": //$NON-NLS-1$
			return "false"; //$NON-NLS-1$
		case "short": //$NON-NLS-1$
		case "int": //$NON-NLS-1$
		case "long": //$NON-NLS-1$
		case "float": //$NON-NLS-1$
		case "double": //$NON-NLS-1$
			return "0"; //$NON-NLS-1$
		default:
			return "null"; //$NON-NLS-1$
		}
	}

	/** @return a Java string literal of the text (null for none) */
	private static String literal(String text) {
		if (text == null)
			return "null"; //$NON-NLS-1$
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
