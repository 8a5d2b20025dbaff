/*
 * Runs the JET transformation of templates/main.jet on generation data given as XML strings and
 * checks the paths and text of the Java files it yields, and checks DBHelper directly. Every
 * variant of the data is made from TABLE or STATEMENT by String.replace on exact attribute text,
 * so a replace whose text is missing leaves the data unchanged and the test runs on the base data.
 * profile() runs once before all tests and adds a connection profile named "hr" to the shared
 * profile manager. Both data strings name that connection, and DBHelper("hr") finds it only after
 * profile() has run.
 */
package com.ibm.datatools.javatool.transform.codegen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.javatool.transform.codegen.utils.DBHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Platform;
import org.eclipse.jet.compiled._jet_transformation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CodeGenTransformTest {

	/**
	 * A table HR.EMPLOYEE with key EMPNO of type int and LAST_NAME of type VARCHAR(30); selectAll,
	 * selectByParameters and the create, update and delete by object are on, and merge is off.
	 */
	private static final String TABLE = "<genCodeData>"
			+ "<selection genType='genFromTable' genInterface='true' genInterfaceTest='false' genInlineSample='false' genAlwaysJUnit='false' genSampleUtil='false'/>"
			+ "<connection name='hr'/>"
			+ "<table name='EMPLOYEE' schema='HR' includeSchemaInSQL='true'>"
			+ "<resultSet><bean srcContainer='/proj/src' package='com.example' name='Employee' superClass='' importAnnotations='' importTypes=''"
			+ " genPublicFields='false' genBean='true'/>"
			+ "<fieldInfos>"
			+ "<field><column name='EMPNO' colType='INTEGER' colLength='' isKey='true' isAlwaysGenCol='false' isUserDefinedType='false'/>"
			+ "<parameter name='empno' javaType='int' propertyName='empno'/></field>"
			+ "<field><column name='LAST_NAME' colType='VARCHAR' colLength='(30)' isKey='false' isAlwaysGenCol='false' isUserDefinedType='false'/>"
			+ "<parameter name='lastName' javaType='String' propertyName='lastName'/></field>"
			+ "</fieldInfos></resultSet>"
			+ "<interface srcContainer='/proj/src' package='com.example' interfaceName='EmployeeData' methodIdentifier='Employee' importTypes='' interfaceMerge='false'/>"
			+ "<sqlSelections selectAll='true' selectByParameters='true' selectByObject='false' createByParameters='false' createByObject='true'"
			+ " updateByParameters='false' updateByObject='true' deleteByParameters='false' deleteByObject='true' mergeByParameters='false'"
			+ " mergeByObject='false' useAsteriskForAllColumns='false'/>"
			+ "</table></genCodeData>";

	/**
	 * A SELECT statement with one byte parameter, grade; it asks for the interface, its test and
	 * an inline sample.
	 */
	private static final String STATEMENT = "<genCodeData>"
			+ "<selection genType='genFromSQL' genInterface='true' genInterfaceTest='true' genInlineSample='true' genAlwaysJUnit='false' genSampleUtil='false'/>"
			+ "<connection name='hr'/>"
			+ "<sqlStatements><results><resultSet>"
			+ "<bean srcContainer='/proj/src' package='com.example' name='Employee' superClass='' importAnnotations='' importTypes='' genPublicFields='false' genBean='true'/>"
			+ "<fieldInfos><field><column name='EMPNO' tableName='EMPLOYEE' isUniqueColName='true' isUniqueTableColPairName='true' isKey='true'/>"
			+ "<parameter name='empno' javaType='int'/></field></fieldInfos>"
			+ "<sql sqlStmt='select EMPNO from HR.EMPLOYEE where GRADE = ?' stmtType='SELECT' methodName='getEmployees' sqlType='resultSet'>"
			+ "<parameter name='grade' javaType='byte'/></sql>"
			+ "</resultSet></results>"
			+ "<interface srcContainer='/proj/src' package='com.example' interfaceName='EmployeeData' importTypes=''/>"
			+ "<testCode srcContainer='/proj/src' package='com.example' inlineSampleName='EmployeeInlineSample' interfaceTestName='EmployeeDataTest' importTypes=''/>"
			+ "</sqlStatements></genCodeData>";

	/** A connection profile "hr" of a DB2 database among the profile manager's profiles; the served database definitions. */
	@BeforeAll
	static void profile() throws Exception {
		DefinitionRegistryStandIn.install();
		// With vendor "DB2 UDB", isDB2LUW holds, so isMergeSQLSupported is true whatever the
		// version.
		Properties properties = new Properties();
		properties.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://localhost:50000/HR");
		properties.setProperty("org.eclipse.datatools.connectivity.db.username", "hruser");
		properties.setProperty("org.eclipse.datatools.connectivity.db.driverClass", "com.ibm.db2.jcc.DB2Driver");
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		properties.setProperty("org.eclipse.datatools.connectivity.db.version", "V9.7");
		// The proxy answers getName and getBaseProperties, and returns null for every other
		// method. A call to a method that returns a primitive would therefore fail with a
		// NullPointerException.
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(CodeGenTransformTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getName" -> "hr";
				case "getBaseProperties" -> properties;
				default -> null;
				});
		InternalProfileManager manager = InternalProfileManager.getInstance();
		// The profile array is a private field, read and written by reflection. The new profile is
		// appended to any profiles already there, and a null array counts as empty.
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		IConnectionProfile[] known = (IConnectionProfile[]) profiles.get(manager);
		List<IConnectionProfile> all = new ArrayList<IConnectionProfile>(known == null ? List.of() : Arrays.asList(known));
		all.add(profile);
		profiles.set(manager, all.toArray(new IConnectionProfile[0]));
	}

	/** Generating code for a table: its bean and its data interface, in the package folders of the source folder. */
	@Test
	void aTableGivesItsBeanAndInterface() throws Exception {
		// getFiles maps each generated file's path to its text.
		JET2Context context = JET2Platform.run(new _jet_transformation(), "templates/main.jet", TABLE);
		Map<String, String> files = context.getFiles();
		// With the interface test and the inline sample off, exactly two files are expected, and
		// the toString comparison also fixes their order.
		assertEquals("[/proj/src/com/example/Employee.java, /proj/src/com/example/EmployeeData.java]", new ArrayList<String>(files.keySet()).toString());
		String bean = files.get("/proj/src/com/example/Employee.java");
		assertTrue(bean.startsWith("package com.example;"), bean);
		assertTrue(bean.contains("@Table(name=\"EMPLOYEE\", schema=\"HR\")\npublic class Employee "), bean);
		assertTrue(bean.contains("public Employee(int empno, String lastName) {"), bean);
		assertTrue(bean.contains("@Column(name=\"LAST_NAME\") public String getLastName() {"), bean);
		String data = files.get("/proj/src/com/example/EmployeeData.java");
		assertTrue(data.contains("public interface EmployeeData {"), data);
		// Select by parameters takes the key EMPNO as its only parameter.
		assertTrue(data.contains("@Select(sql=\"select EMPNO, LAST_NAME from HR.EMPLOYEE where EMPNO = ?\")\n  Employee getEmployee(int empno);"), data);
		// The update sets the non-key column by named marker and finds the row by the key.
		assertTrue(data.contains("@Update(sql=\"update HR.EMPLOYEE set LAST_NAME = :lastName where EMPNO = :empno\")"), data);
	}

	/** A name the SQL delimits stands escaped in the string literals of the generated code. */
	@Test
	void aDelimitedSchemaIsEscapedInTheGeneratedStrings() throws Exception {
		// Schema PUBLIC comes out delimited in the SQL, and its quotes stand as \" inside the Java
		// literal, as escapeQuotes writes them.
		Map<String, String> files = JET2Platform.run(new _jet_transformation(), "templates/main.jet", TABLE.replace("schema='HR'", "schema='PUBLIC'")).getFiles();
		String data = files.get("/proj/src/com/example/EmployeeData.java");
		assertTrue(data.contains("@Select(sql=\"select EMPNO, LAST_NAME from \\\"PUBLIC\\\".EMPLOYEE\")"), data);
	}

	/** The simple-style inline sample of a table: a class whose main runs the table's statements with its first row. */
	@Test
	void aTableGivesItsInlineSample() throws Exception {
		// The inserted testCode element gives the inline sample its name; without it the sample
		// would have no file name.
		String table = TABLE.replace("genInlineSample='false'", "genInlineSample='true'")
				.replace("<sqlSelections", "<testCode srcContainer='/proj/src' package='com.example' inlineSampleName='EmployeeInlineSample' importTypes=''/><sqlSelections");
		Map<String, String> files = JET2Platform.run(new _jet_transformation(), "templates/main.jet", table).getFiles();
		String sample = files.get("/proj/src/com/example/EmployeeInlineSample.java");
		assertTrue(sample.contains("public class EmployeeInlineSample {"), files.keySet().toString());
		// The sample takes its connection data from its first three arguments.
		assertTrue(sample.contains("db = SampleUtil.getData (args[0], args[1], args[2]);"), sample);
		// The delete finds the row by the key marker :empno.
		assertTrue(sample.contains("db.update(\"delete from HR.EMPLOYEE where EMPNO = :empno\", bean);"), sample);
	}

	/** Names the database would fold are delimited in the generated SQL; MERGE only where the database has it. */
	@Test
	void sqlNamesAndMergeFollowTheDatabase() {
		// Finds the profile added by profile(). An upper-case name stays as it is; a mixed-case
		// one is delimited because the database would fold it.
		DBHelper db2 = new DBHelper("hr");
		assertEquals("EMPLOYEE", db2.toSQLFormat("EMPLOYEE"));
		assertEquals("\"Employee\"", db2.toSQLFormat("Employee"));
		assertTrue(db2.isMergeSQLSupported());
		assertEquals("jdbc:db2://localhost:50000/HR", db2.getConnectionUrl());
		// An unknown profile leaves every property empty, so the vendor is "" and no case of
		// isMergeSQLSupported matches.
		assertFalse(new DBHelper("no such profile").isMergeSQLSupported());
		// "XML" is renamed to the SQLXML field of java.sql.Types. "UNKNOWN" names no field there,
		// so NoSuchFieldException gives OTHER.
		assertEquals("java.sql.Types.SQLXML", DBHelper.getJDBCTypeString("XML"));
		assertEquals("java.sql.Types.OTHER", DBHelper.getJDBCTypeString("UNKNOWN"));
		// Only the text after the last dot counts: "java.lang.Integer" becomes "Integer", then
		// "Int". "UUID" matches no case and gives "Object".
		assertEquals("Int", DBHelper.getJDBCMethodSuffix("java.lang.Integer"));
		assertEquals("Object", DBHelper.getJDBCMethodSuffix("java.util.UUID"));
	}

	/** A byte parameter of a statement is declared with 0 in its generated samples and tests, the simple and the JUnit style. */
	@Test
	void aByteParameterOfAStatementStartsAtZero() throws Exception {
		// Runs once for the simple style and once for the JUnit style; the style also serves as
		// the assertion message, to show which one failed.
		for (String junit : new String[] { "false", "true" }) {
			Map<String, String> files = JET2Platform.run(new _jet_transformation(), "templates/main.jet",
					STATEMENT.replace("genAlwaysJUnit='false'", "genAlwaysJUnit='" + junit + "'")).getFiles();
			assertTrue(files.get("/proj/src/com/example/EmployeeInlineSample.java").contains("byte grade = 0;"), junit);
			assertTrue(files.get("/proj/src/com/example/EmployeeDataTest.java").contains("byte grade = 0;"), junit);
		}
	}

	/** A bean with protected fields marks its key once, on the getter. */
	@Test
	void aStatementBeanWithAccessorsMarksItsKeyOnce() throws Exception {
		String bean = JET2Platform.run(new _jet_transformation(), "templates/main.jet", STATEMENT).getFiles().get("/proj/src/com/example/Employee.java");
		// The split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
		// is the number of "@Id" occurrences, even one at the very end.
		assertEquals(1, bean.split("@Id", -1).length - 1, bean);
		assertTrue(bean.contains("@Id\n\tpublic int getEmpno() {"), bean);
	}

	/** A statement written over several lines stands as one string literal in the generated interface. */
	@Test
	void aStatementOfSeveralLinesStaysOneStringLiteral() throws Exception {
		// The XML character reference &#10; puts a real line break into the attribute value, which
		// must come out as the two characters \n in the literal.
		String data = JET2Platform.run(new _jet_transformation(), "templates/main.jet",
				STATEMENT.replace("select EMPNO from", "select EMPNO&#10;from")).getFiles().get("/proj/src/com/example/EmployeeData.java");
		assertTrue(data.contains("@Select(sql=\"select EMPNO\\nfrom HR.EMPLOYEE where GRADE = ?\")"), data);
	}

	/** A table whose columns are all keys has nothing for a merge to update, so no merge is generated for it. */
	@Test
	void aTableOfKeysOnlyGetsNoMerge() throws Exception {
		// Only LAST_NAME had isKey='false', so after the replace every column is a key, and the
		// merge is turned on to show it is still left out.
		String table = TABLE.replace("isKey='false'", "isKey='true'").replace("mergeByObject='false'", "mergeByObject='true'")
				.replace("genInlineSample='false'", "genInlineSample='true'")
				.replace("<sqlSelections", "<testCode srcContainer='/proj/src' package='com.example' inlineSampleName='EmployeeInlineSample' importTypes=''/><sqlSelections");
		Map<String, String> files = JET2Platform.run(new _jet_transformation(), "templates/main.jet", table).getFiles();
		String data = files.get("/proj/src/com/example/EmployeeData.java");
		assertFalse(data.contains("MERGE INTO"), data);
		String sample = files.get("/proj/src/com/example/EmployeeInlineSample.java");
		assertFalse(sample.contains("MERGE INTO"), sample);
	}

	/** The test of a table without keys passes its large-object column mapped to Blob to the select by parameters. */
	@Test
	void theTestOfATableWithoutKeysPassesItsBlobColumn() throws Exception {
		// The key is turned off and EMPNO becomes the BLOB column PHOTO mapped to Blob. The
		// accessor attributes give the getter calls the generated test is expected to use.
		String table = TABLE.replace("isKey='true'", "isKey='false'")
				.replace("genInterfaceTest='false'", "genInterfaceTest='true'")
				.replace("<column name='EMPNO' colType='INTEGER' colLength=''", "<column name='PHOTO' colType='BLOB' colLength='(1M)'")
				.replace("<parameter name='empno' javaType='int' propertyName='empno'/>", "<parameter name='photo' javaType='Blob' propertyName='photo' accessor='getPhoto()'/>")
				.replace("<parameter name='lastName' javaType='String' propertyName='lastName'/>", "<parameter name='lastName' javaType='String' propertyName='lastName' accessor='getLastName()'/>")
				.replace("<sqlSelections", "<testCode srcContainer='/proj/src' package='com.example' interfaceTestName='EmployeeDataTest' importTypes=''/><sqlSelections");
		Map<String, String> files = JET2Platform.run(new _jet_transformation(), "templates/main.jet", table).getFiles();
		String data = files.get("/proj/src/com/example/EmployeeData.java");
		// With no key, select by parameters takes every column in order.
		assertTrue(data.contains("getEmployee(Blob photo, String lastName)"), data);
		String test = files.get("/proj/src/com/example/EmployeeDataTest.java");
		assertTrue(test.contains("data.getEmployee(bean.getPhoto(), bean.getLastName())"), test);
	}
}
