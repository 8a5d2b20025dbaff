/*
 * Writes the Java source of a SampleUtil helper class into the writer, shaped by a database
 * connection named in the input model. generate first runs a setVariable control tag that copies
 * the connection's name attribute into the context variable connectionName. It reads that variable
 * back and builds a DBHelper from it. The driver class name that helper reports picks which
 * optional import and methods are emitted, and is also spliced into the emitted getConnection as a
 * string literal. All other output is fixed text written in sequence, separated by NL, so the
 * order of the write calls is the order of the emitted source.
 */
package com.ibm.datatools.javatool.transform.codegen;

import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.eclipse.jet.xpath.XPathUtil;

/**
 * Keeps no per-call state: both fields are static constants and generate works only on locals, its
 * context and its writer.
 */
public class _jet_GenSampleUtil implements JET2Template {
	/**
	 * Namespace id under which the tag factory looks up the control tag library that supplies
	 * setVariable.
	 */
	private static final String CONTROL_TAGS_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$


	/**
	 * Line separator of the JVM running the template, so the emitted file uses that platform's
	 * line endings rather than a fixed one.
	 */
	private static final java.lang.String NL = System.getProperty("line.separator"); //$NON-NLS-1$

	/**
	 * Takes no arguments and sets nothing; every input comes through generate.
	 */
	public _jet_GenSampleUtil() {
	}


	private static final TagInfo SET_VARIABLE_TAG_INFO = new TagInfo(
	"c:setVariable", //$NON-NLS-1$
			4,
			1,
			new String [] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String [] {
					"/genCodeData/connection/@name", //$NON-NLS-1$
					"connectionName" //$NON-NLS-1$
			}
	);

	public void generate( JET2Context context, JET2Writer __out ) {
		JET2Writer out = __out;


		// Builds the setVariable tag by hand from the namespace, its local and qualified names,
		// and the static TagInfo, the same inputs a template tag would use.
		RuntimeTagElement setVariableTag = context.getTagFactory().createRuntimeTag(CONTROL_TAGS_NS, "setVariable", "c:setVariable", SET_VARIABLE_TAG_INFO); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// A null parent marks the tag as top level, not nested inside another tag.
		setVariableTag.setRuntimeParent( null );
		setVariableTag.setTagInfo( SET_VARIABLE_TAG_INFO );
		setVariableTag.doStart(context, out);
		setVariableTag.doEnd();

		// Turns the stored XPath result into a plain string. Everything that follows depends on
		// this name through DBHelper.
		String connectionName = XPathUtil.xpathString(context.getVariable("connectionName")); //$NON-NLS-1$
		DBHelper dbHelper = new DBHelper(connectionName);

		out.write("package pureQuery.example;"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("// Imports"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.lang.reflect.Field;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.lang.reflect.Method;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.lang.reflect.Modifier;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.sql.Connection;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.sql.DriverManager;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.sql.SQLException;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.util.Iterator;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.util.List;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.util.Map;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.util.Properties;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.util.Set;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.sql.ResultSet;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import java.sql.ResultSetMetaData;"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Runtime types the emitted getData overloads return or accept: Data, ResultIterator for
		// closing in printAll, DataFactory for construction, and Hook for the hook-taking
		// overloads.
		out.write("import com.ibm.pdq.runtime.Data;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import com.ibm.pdq.runtime.ResultIterator;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import com.ibm.pdq.runtime.factory.DataFactory;"); //$NON-NLS-1$
		out.write(NL);
		out.write("import com.ibm.pdq.runtime.statement.Hook;"); //$NON-NLS-1$
		out.write(NL);
		if (dbHelper.getConnectionDriver().equals("com.ibm.db2.jcc.DB2Driver")) { //$NON-NLS-1$
			out.write("import com.ibm.db2.jcc.DB2ConnectionPoolDataSource;"); //$NON-NLS-1$
			out.write(NL);
		}
		out.write(NL);
		out.write("public class SampleUtil {"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	// Get information on function and versions of pureQuery and Java runtime environments	");  //$NON-NLS-1$
		out.write(NL);
		// Emitted main only prints the runtime's version, configuration and feature reports and
		// the result of its validate call; it opens no connection.
		out.write("	public static void main(String[] args) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		 System.out.println( com.ibm.pdq.tools.DataVersion.getVersion());"); //$NON-NLS-1$
		out.write(NL);
		out.write("		 System.out.println( com.ibm.pdq.tools.DataVersion.getConfiguration());"); //$NON-NLS-1$
		out.write(NL);
		out.write("		 System.out.println( com.ibm.pdq.tools.DataVersion.getFeatures());"); //$NON-NLS-1$
		out.write(NL);
		out.write("		 System.out.println( com.ibm.pdq.tools.DataVersion.validate()); "); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write("		  "); //$NON-NLS-1$
		out.write(NL);
		// The URL-based getData overloads all follow one pattern: open a connection with
		// getConnection(url, user, password), then hand it to the DataFactory.getData overload
		// with the matching extra arguments (interface class, properties, hook).
		out.write("	public static Data getData(String url, String user, String password) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(getConnection(url, user, password));"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static Data getData(String url, String user, String password,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			Properties dataProperties) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(getConnection(url, user, password),"); //$NON-NLS-1$
		out.write(NL);
		out.write("				dataProperties);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Interface-class variants return an object of type T from DataFactory for the given
		// interface, not a Data instance.
		out.write("	public static <T> T getData(Class<T> interfaceClass, String url,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			String user, String password) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(interfaceClass, getConnection(url, user,"); //$NON-NLS-1$
		out.write(NL);
		out.write("				password));"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static <T> T getData(Class<T> interfaceClass, String url,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			String user, String password, Properties dataProperties) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(interfaceClass, getConnection(url, user,"); //$NON-NLS-1$
		out.write(NL);
		out.write("				password), dataProperties);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Emitted getConnection loads the driver class reflectively, adds two driver properties
		// when absent, and opens the connection through DriverManager. Any failure is rethrown as
		// an unchecked RuntimeException, so callers never declare SQLException for it.
		out.write("	public static Connection getConnection(String url, String user,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			String password) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		try {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		      Class.forName (\""); //$NON-NLS-1$
		out.write(dbHelper.getConnectionDriver());
		out.write("\").newInstance ();"); //$NON-NLS-1$
		out.write(NL);
		// Any failure to load or instantiate the driver ends up as a RuntimeException whose text
		// carries the original message only, not the cause object.
		out.write("		} catch (Exception e) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		      throw new RuntimeException (\"Unable to load the driver. Message \" + e.getMessage ());"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("		java.util.Properties connectionProperties = new java.util.Properties();"); //$NON-NLS-1$
		out.write(NL);
		// user and password go into the Properties object, not the URL, so
		// DriverManager.getConnection(url, properties) receives them.
		out.write("		connectionProperties.put(\"user\", user);"); //$NON-NLS-1$
		out.write(NL);
		out.write("		connectionProperties.put(\"password\", password);"); //$NON-NLS-1$
		out.write(NL);
		// Each of the two driver properties is added only when its name appears nowhere in the URL
		// text. For example, a URL containing emulateParameterMetaDataForZCalls=0 skips the put,
		// so the value is not also supplied through the properties.
		out.write("		if (!url.contains(\"emulateParameterMetaDataForZCalls\"))"); //$NON-NLS-1$
		out.write(NL);
		out.write("			connectionProperties.put(\"emulateParameterMetaDataForZCalls\", \"1\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		if (!url.contains(\"retrieveMessagesFromServerOnGetMessage\"))"); //$NON-NLS-1$
		out.write(NL);
		out.write("			connectionProperties.put(\"retrieveMessagesFromServerOnGetMessage\","); //$NON-NLS-1$
		out.write(NL);
		out.write("					\"true\");"); //$NON-NLS-1$
		out.write(NL);
		// Written as a line comment, so it stays inert in the emitted class.
		out.write("		// connectionProperties.put (\"traceFile\", \"/temp/trace.txt\")"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("		try {"); //$NON-NLS-1$
		out.write(NL);
		// Prints the connected database's product name from the connection metadata before
		// returning, so each successful connection leaves one console line plus a blank line.
		out.write("			Connection connection = DriverManager.getConnection(url,"); //$NON-NLS-1$
		out.write(NL);
		out.write("					connectionProperties);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			System.out.println(\"Successfully Connected to \""); //$NON-NLS-1$
		out.write(NL);
		out.write("					+ connection.getMetaData().getDatabaseProductName() + \"\\n\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			return connection;"); //$NON-NLS-1$
		out.write(NL);
		// The rethrown message includes the vendor error code from getErrorCode and the message
		// text, e.g. "Unable to obtain a connection. SqlCode -204 Message ..." for code -204.
		out.write("		} catch (SQLException e) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			throw new RuntimeException("); //$NON-NLS-1$
		out.write(NL);
		out.write("					\"Unable to obtain a connection. SqlCode \""); //$NON-NLS-1$
		out.write(NL);
		out.write("							+ e.getErrorCode() + \" Message \" + e.getMessage());"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static Data getData() {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(getConnection());"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static <T> T getData(Class<T> interfaceClass) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(interfaceClass, getConnection());"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static <T> T getData(Class<T> interfaceClass, Connection connection) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(interfaceClass, connection);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Passes the literal strings "url", "user" and "password" through to the three-argument
		// getConnection.
		out.write("	public static Connection getConnection() {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return getConnection(\"url\", \"user\", \"password\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Prints through printAllX, then closes the iterator by casting it to ResultIterator. The
		// close comes after printing, so an iterator of another type is fully printed before the
		// cast throws ClassCastException.
		out.write("	public static void printAll(Iterator<?> results) throws Exception {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		printAllX(results);"); //$NON-NLS-1$
		out.write(NL);
		out.write("		((ResultIterator<?>) results).close();"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// The Iterable variant prints through the same printAllX but closes nothing.
		out.write("	public static void printAll(Iterable<?> results) throws Exception {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		printAllX(results.iterator());"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	@SuppressWarnings(\"unchecked\")"); //$NON-NLS-1$
		out.write(NL);
		// Numbers entries from 1. count is raised at the end of the body rather than in the for
		// header, so the label printed for index 0 is "1: ". Null elements print "null", Map
		// elements go to printMap, and anything else goes to printClass.
		out.write("	public static void printAll(Object[] results) throws Exception {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		for (int count = 0; count < results.length;) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			System.out.print(count + 1 + \": \");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			Object element = results[count];"); //$NON-NLS-1$
		out.write(NL);
		out.write("			if (element == null) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("				System.out.println(\"null\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			} else if (element instanceof Map)"); //$NON-NLS-1$
		out.write(NL);
		out.write("				printMap((Map<String, Object>) element);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			else"); //$NON-NLS-1$
		out.write(NL);
		out.write("				printClass(element);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			count++;"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Emitted printClass writes an object as SimpleName[...]. It lists public fields first,
		// then zero-argument get/is methods declared directly on the class, and recurses into
		// list-valued members. A null argument prints "null class", and a ResultSet is delegated
		// whole to printResultSet.
		out.write("	public static void printClass(Object o) throws Exception {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		if (o == null) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			println(\"null class\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			return;"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		out.write("		if (o instanceof java.sql.ResultSet) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			printResultSet((ResultSet) o);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			return;"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		// getFields returns public fields only, including inherited ones; non-public fields never
		// appear in the output.
		out.write("		Class<?> cls = o.getClass();"); //$NON-NLS-1$
		out.write(NL);
		out.write("		print(cls.getSimpleName() + \"[\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		Field[] fields = cls.getFields();"); //$NON-NLS-1$
		out.write(NL);
		out.write("		for (int x = 0; x < fields.length; x++) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			print(fields[x].getName() + \"=\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			Object value = null;"); //$NON-NLS-1$
		out.write(NL);
		out.write("			try {"); //$NON-NLS-1$
		out.write(NL);
		// A field whose type is Iterable is cast to List and each element printed recursively on
		// its own line. value stays null in this branch, so "null" is printed after the elements.
		out.write("				if (Iterable.class.isAssignableFrom(fields[x].getType())) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("					println(\"\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("					List<?> list = (List<?>) fields[x].get(o);"); //$NON-NLS-1$
		out.write(NL);
		out.write("					for (Iterator<?> iter = list.iterator(); iter"); //$NON-NLS-1$
		out.write(NL);
		out.write("							.hasNext();) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("						printClass(iter.next());"); //$NON-NLS-1$
		out.write(NL);
		out.write("					}"); //$NON-NLS-1$
		out.write(NL);
		out.write("				} else {"); //$NON-NLS-1$
		out.write(NL);
		out.write("					value = fields[x].get(o);"); //$NON-NLS-1$
		out.write(NL);
		out.write("				}"); //$NON-NLS-1$
		out.write(NL);
		// Access or cast failures print a stack trace and leave value null, so that field still
		// appears as name=null and the loop carries on.
		out.write("			} catch (Exception e) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("				e.printStackTrace();"); //$NON-NLS-1$
		out.write(NL);
		out.write("			}"); //$NON-NLS-1$
		out.write(NL);
		out.write("			if (value != null) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("				if (value instanceof java.sql.ResultSet)"); //$NON-NLS-1$
		out.write(NL);
		out.write("					printResultSet((ResultSet) value);"); //$NON-NLS-1$
		out.write(NL);
		out.write("				else"); //$NON-NLS-1$
		out.write(NL);
		out.write("					print(value.toString());"); //$NON-NLS-1$
		out.write(NL);
		out.write("			}"); //$NON-NLS-1$
		out.write(NL);
		out.write("			else"); //$NON-NLS-1$
		out.write(NL);
		out.write("				print(\"null\");"); //$NON-NLS-1$
		out.write(NL);
		// Separator only between fields: with three fields, ", " follows the first two and not the
		// last.
		out.write("			if (x < fields.length - 1) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("				print(\", \");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			}"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		out.write("		Method[] methods = cls.getDeclaredMethods();"); //$NON-NLS-1$
		out.write(NL);
		out.write("		for (int x = 0; x < methods.length; x++) {"); //$NON-NLS-1$
		out.write(NL);
		// Skips a method unless its name starts with get or is and it takes no parameters. The
		// third test skips only modifiers exactly equal to STATIC (8); a public static getter has
		// 1|8 = 9, so it is still invoked.
		out.write("			if (!(methods[x].getName().startsWith(\"get\") ||"); //$NON-NLS-1$
		out.write(NL);
		out.write("				methods[x].getName().startsWith(\"is\"))"); //$NON-NLS-1$
		out.write(NL);
		out.write("					|| (methods[x].getParameterTypes().length > 0)"); //$NON-NLS-1$
		out.write(NL);
		out.write("					|| ((methods[x].getModifiers() == Modifier.STATIC) && (methods[x].getModifiers() != Modifier.PUBLIC)))"); //$NON-NLS-1$
		out.write(NL);
		out.write("				continue;"); //$NON-NLS-1$
		out.write(NL);
		out.write("			print(methods[x].getName() + \"=\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			Object value = null;"); //$NON-NLS-1$
		out.write(NL);
		out.write("			try {"); //$NON-NLS-1$
		out.write(NL);
		// Same list handling as for fields: elements print recursively and value stays null.
		out.write("				if (Iterable.class.isAssignableFrom(methods[x].getReturnType())) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("					println(\"\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("					List<?> list = (List<?>) methods[x].invoke(o);"); //$NON-NLS-1$
		out.write(NL);
		out.write("					for (Iterator<?> iter = list.iterator(); iter"); //$NON-NLS-1$
		out.write(NL);
		out.write("							.hasNext();) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("						printClass(iter.next());"); //$NON-NLS-1$
		out.write(NL);
		out.write("					}"); //$NON-NLS-1$
		out.write(NL);
		out.write("				} else "); //$NON-NLS-1$
		out.write(NL);
		out.write("					value = methods[x].invoke(o);"); //$NON-NLS-1$
		out.write(NL);
		out.write("					"); //$NON-NLS-1$
		out.write(NL);
		out.write("			} catch (Exception e) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("				e.printStackTrace();"); //$NON-NLS-1$
		out.write(NL);
		out.write("			}"); //$NON-NLS-1$
		out.write(NL);
		// A method's value is printed with System.out.print(Object), so a null result prints as
		// "null" without a separate branch.
		out.write("			if (value instanceof java.sql.ResultSet){"); //$NON-NLS-1$
		out.write(NL);
		out.write("				printResultSet((ResultSet)value);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			} else"); //$NON-NLS-1$
		out.write(NL);
		out.write("				System.out.print(value);"); //$NON-NLS-1$
		out.write(NL);
		// Compares against the full declared-method count, including methods skipped above.
		out.write("			if (x < methods.length - 1) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("				print(\", \");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			}"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		// Ends the object on its own line; list elements printed recursively above appear on their
		// own lines between the brackets.
		out.write("		println(\"]\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	@SuppressWarnings(\"unchecked\")"); //$NON-NLS-1$
		out.write(NL);
		// Shared printing loop for both printAll overloads. It uses a raw Iterator, hence the
		// unchecked suppression, numbers entries from 1, and dispatches null, Map and other
		// objects exactly as the array variant does.
		out.write("	public static void printAllX(Iterator results) throws Exception {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		int count = 0;"); //$NON-NLS-1$
		out.write(NL);
		out.write("		while (results.hasNext()) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			System.out.print(count + 1 + \": \");"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("			Object o = results.next();"); //$NON-NLS-1$
		out.write(NL);
		out.write("			if (o == null) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("				System.out.println(\"null\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			} else if (o instanceof Map)"); //$NON-NLS-1$
		out.write(NL);
		out.write("				printMap((Map<String, Object>) o);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			else"); //$NON-NLS-1$
		out.write(NL);
		out.write("				printClass(o);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			count++;"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Prints a map as SimpleName[key=value, ...] in the order keySet iterates. firstIteration
		// puts ", " before every key but the first, and an empty map prints just SimpleName[]
		// followed by a newline.
		out.write("	public static void printMap(Map<String, Object> map) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		System.out.print(map.getClass().getSimpleName() + \"[\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		Set<String> keys = map.keySet();"); //$NON-NLS-1$
		out.write(NL);
		out.write("		boolean firstIteration = true;"); //$NON-NLS-1$
		out.write(NL);
		out.write("		for (Iterator<String> iter = keys.iterator(); iter.hasNext();) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("			if (!firstIteration)"); //$NON-NLS-1$
		out.write(NL);
		out.write("				System.out.print(\", \");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			String element = iter.next();"); //$NON-NLS-1$
		out.write(NL);
		out.write("			System.out.print(element);"); //$NON-NLS-1$
		out.write(NL);
		out.write("			System.out.print(\"=\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			System.out.print(map.get(element));"); //$NON-NLS-1$
		out.write(NL);
		out.write("			firstIteration = false;"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		out.write("		System.out.print(\"]\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		System.out.println();"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Thin wrappers over System.out used by printClass, so console output goes through one
		// place.
		out.write("	public static void print(String message) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		System.out.print(message);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static void println(String message) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		System.out.println(message);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Walks the cursor from its current position to the end, so the ResultSet cannot be
		// printed again afterwards. Columns are read 1-based by getString and each is followed by
		// a space; for two columns with "A" and "B" the row prints as "A B ".
		out.write("	public static void printResultSet(ResultSet rs) throws Exception {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		System.out.println(\"Result Set values:\");"); //$NON-NLS-1$
		out.write(NL);
		out.write("		while (rs.next()) {"); //$NON-NLS-1$
		out.write(NL);
		// Metadata is fetched on every row, but the column count is read from it on each
		// inner-loop check as well.
		out.write("			ResultSetMetaData rsmd = rs.getMetaData();"); //$NON-NLS-1$
		out.write(NL);
		out.write("			for (int i = 1; i <= rsmd.getColumnCount(); i++) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("				System.out.print(rs.getString(i));"); //$NON-NLS-1$
		out.write(NL);
		out.write("				System.out.print(\" \");"); //$NON-NLS-1$
		out.write(NL);
		out.write("			}"); //$NON-NLS-1$
		out.write(NL);
		out.write("			System.out.println();"); //$NON-NLS-1$
		out.write(NL);
		out.write("		}"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Hook overloads mirror the earlier ones and pass the hook to DataFactory along with the
		// connection and, where given, the properties.
		out.write("	public static <T> T getData(Class<T> interfaceClass, Connection connection,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			Hook hook) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(interfaceClass, connection, hook);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static <T> T getData(Class<T> interfaceClass, String url,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			String user, String password, Hook hook) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(interfaceClass, getConnection(url, user,"); //$NON-NLS-1$
		out.write(NL);
		out.write("				password), hook);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static <T> T getData(Class<T> interfaceClass, String url,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			String user, String password, Hook hook, Properties dataProperties) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(interfaceClass, getConnection(url, user,"); //$NON-NLS-1$
		out.write(NL);
		out.write("				password), hook, dataProperties);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static Data getData(String url, String user, String password,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			Hook hook) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(getConnection(url, user, password), hook);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("	public static Data getData(String url, String user, String password,"); //$NON-NLS-1$
		out.write(NL);
		out.write("			Hook hook, Properties dataProperties) {"); //$NON-NLS-1$
		out.write(NL);
		out.write("		return DataFactory.getData(getConnection(url, user, password), hook,"); //$NON-NLS-1$
		out.write(NL);
		out.write("				dataProperties);"); //$NON-NLS-1$
		out.write(NL);
		out.write("	}"); //$NON-NLS-1$
		out.write(NL);
		out.write("	");  //$NON-NLS-1$
		out.write(NL);
		if (dbHelper.getConnectionDriver().equals("com.ibm.db2.jcc.DB2Driver")) {  //$NON-NLS-1$
			// Data-source variant: takes server, port, database, driver type and statement cache
			// size instead of a URL, and builds the connection through
			// getConnectionFromDataSource.
			out.write("	public static <T> T getData(Class<T> interfaceClass, String serverName,"); //$NON-NLS-1$
			out.write(NL);
			out.write("			int portNumber, String databaseName, int driverType,"); //$NON-NLS-1$
			out.write(NL);
			out.write("			int maxStatements, String user, String password) {"); //$NON-NLS-1$
			out.write(NL);
			out.write("		return DataFactory.getData(interfaceClass, getConnectionFromDataSource("); //$NON-NLS-1$
			out.write(NL);
			out.write("				serverName, portNumber, databaseName, driverType,"); //$NON-NLS-1$
			out.write(NL);
			out.write("				maxStatements, user, password));"); //$NON-NLS-1$
			out.write(NL);
			out.write("    }"); //$NON-NLS-1$
			out.write(NL);
			out.write(NL);
			out.write("	public static Connection getConnectionFromDataSource(String serverName,"); //$NON-NLS-1$
			out.write(NL);
			out.write("			int portNumber, String databaseName, int driverType,"); //$NON-NLS-1$
			out.write(NL);
			out.write("			int maxStatements, String user, String password) {"); //$NON-NLS-1$
			out.write(NL);
			// Configures a fresh pool data source on each call from the parameters, turns on
			// retrieveMessagesFromServerOnGetMessage, and returns the logical connection of a new
			// pooled connection.
			out.write("		DB2ConnectionPoolDataSource cpds = new DB2ConnectionPoolDataSource();"); //$NON-NLS-1$
			out.write(NL);
			out.write("		cpds.setServerName(serverName);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		cpds.setPortNumber(portNumber);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		cpds.setDatabaseName(databaseName);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		cpds.setDriverType(driverType);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		cpds.setMaxStatements(maxStatements);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		cpds.setUser(user);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		cpds.setPassword(password);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		cpds.setRetrieveMessagesFromServerOnGetMessage(true);"); //$NON-NLS-1$
			out.write(NL);
			out.write(NL);
			out.write("		try {"); //$NON-NLS-1$
			out.write(NL);
			out.write("			return cpds.getPooledConnection().getConnection();"); //$NON-NLS-1$
			out.write(NL);
			out.write("		} catch (SQLException e) {"); //$NON-NLS-1$
			out.write(NL);
			out.write("			throw new RuntimeException("); //$NON-NLS-1$
			out.write(NL);
			out.write("					\"Unable to obtain a connection. SqlCode \""); //$NON-NLS-1$
			out.write(NL);
			out.write("							+ e.getErrorCode() + \" Message \" + e.getMessage());"); //$NON-NLS-1$
			out.write(NL);
			out.write("		}"); //$NON-NLS-1$
			out.write(NL);
			out.write("	}"); //$NON-NLS-1$
			out.write(NL);
			out.write("	  "); //$NON-NLS-1$
			out.write(NL);
		}

		// URL-based section for this driver. Both getDataForOracleCapture methods route through a
		// data source class from the runtime's oracle package rather than DriverManager, and they
		// declare SQLException instead of wrapping it.
		if (dbHelper.getConnectionDriver().equals("oracle.jdbc.OracleDriver")) { //$NON-NLS-1$

			out.write(" 	public static Data getDataForOracleCapture(String url, String user, String password) throws SQLException {"); //$NON-NLS-1$
			out.write(NL);
			out.write("		return DataFactory.getData(getConnectionFromEnhancedDataSourceForOracle(url, user, password));"); //$NON-NLS-1$
			out.write(NL);
			out.write("	}"); //$NON-NLS-1$
			out.write(NL);
			out.write("	"); //$NON-NLS-1$
			out.write(NL);
			out.write("	public static <T> T getDataForOracleCapture(Class<T> interfaceClass, String url,"); //$NON-NLS-1$
			out.write(NL);
			out.write("			String user, String password) throws SQLException {"); //$NON-NLS-1$
			out.write(NL);
			out.write("		return DataFactory.getData(interfaceClass, getConnectionFromEnhancedDataSourceForOracle(url, user,"); //$NON-NLS-1$
			out.write(NL);
			out.write("				password));"); //$NON-NLS-1$
			out.write(NL);
			out.write("	}"); //$NON-NLS-1$
			out.write(NL);
			out.write("	"); //$NON-NLS-1$
			out.write(NL);
			out.write("	public static Connection getConnectionFromEnhancedDataSourceForOracle(String url, String user,"); //$NON-NLS-1$
			out.write(NL);
			out.write("			String password) throws SQLException {"); //$NON-NLS-1$
			out.write(NL);
			// A new data source is created per call and given only the URL, user and password; no
			// properties from getConnection are applied here.
			out.write("		com.ibm.pdq.runtime.datasource.oracle.EnhancedDataSourceForOracle dataSource ="); //$NON-NLS-1$
			out.write(NL);
			out.write("			new com.ibm.pdq.runtime.datasource.oracle.EnhancedDataSourceForOracle();"); //$NON-NLS-1$
			out.write(NL);
			out.write("		dataSource.setURL(url);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		dataSource.setUser(user);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		dataSource.setPassword(password);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		return dataSource.getConnection();"); //$NON-NLS-1$
			out.write(NL);
			out.write("	}"); //$NON-NLS-1$
			out.write(NL);

		}


		// Section for this other driver name. Its connection is described by server, port and SID
		// strings instead of a URL, and it uses the runtime's datadirect data source class.
		if (dbHelper.getConnectionDriver().equals("com.ddtek.jdbc.oracle.OracleDriver")) { //$NON-NLS-1$
			out.write(" 	public static Data getDataForOracleCapture(String server, String port, String sid, String user, String password) throws SQLException {"); //$NON-NLS-1$
			out.write(NL);
			out.write("		return DataFactory.getData(getConnectionFromEnhancedDataSourceForOracle(server, port, sid, user, password));"); //$NON-NLS-1$
			out.write(NL);
			out.write("	}"); //$NON-NLS-1$
			out.write(NL);
			out.write("	"); //$NON-NLS-1$
			out.write(NL);
			out.write("	public static <T> T getDataForOracleCapture(Class<T> interfaceClass, String server, String port, String sid,"); //$NON-NLS-1$
			out.write(NL);
			out.write("			String user, String password) throws SQLException {"); //$NON-NLS-1$
			out.write(NL);
			out.write("		return DataFactory.getData(interfaceClass, getConnectionFromEnhancedDataSourceForOracle(server, port, sid, user,"); //$NON-NLS-1$
			out.write(NL);
			out.write("				password));"); //$NON-NLS-1$
			out.write(NL);
			out.write("	}"); //$NON-NLS-1$
			out.write(NL);
			out.write("	"); //$NON-NLS-1$
			out.write(NL);
			out.write("	public static Connection getConnectionFromEnhancedDataSourceForOracle(String server, String port, String sid, String user,"); //$NON-NLS-1$
			out.write(NL);
			out.write("			String password) throws SQLException {"); //$NON-NLS-1$
			out.write(NL);
			out.write("		com.ibm.pdq.runtime.datasource.datadirect.EnhancedDataSourceForOracle dataSource ="); //$NON-NLS-1$
			out.write(NL);
			out.write("			new com.ibm.pdq.runtime.datasource.datadirect.EnhancedDataSourceForOracle();"); //$NON-NLS-1$
			out.write(NL);
			out.write("		"); //$NON-NLS-1$
			out.write(NL);
			out.write("		dataSource.setResultsetMetaDataOptions (1);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		dataSource.setServerName (server);"); //$NON-NLS-1$
			out.write(NL);
			// The port arrives as a String and is parsed with Integer.parseInt. Non-numeric text
			// throws NumberFormatException, which is unchecked and passes straight out to the
			// caller.
			out.write("		dataSource.setPortNumber (Integer.parseInt (port));"); //$NON-NLS-1$
			out.write(NL);
			out.write("		dataSource.setSID (sid);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		dataSource.setUser(user);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		dataSource.setPassword(password);"); //$NON-NLS-1$
			out.write(NL);
			out.write("		return dataSource.getConnection();"); //$NON-NLS-1$
			out.write(NL);
			out.write("	}"); //$NON-NLS-1$
			out.write(NL);
		}


		out.write("} ");  //$NON-NLS-1$
		out.write(NL);
	}
}
