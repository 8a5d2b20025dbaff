/*
 * Builds in-memory DB2 models, wires them into an MSL mapping root as named input and output
 * resources, and adds one set mapping with value mappings under it. It then runs the SQL or
 * SQL/XML query generator and compares the exact text it returns. Each helper creates one model
 * piece and attaches it to its parent, so a test calls database, then table, then resource, then
 * adds paths, refinements and value mappings to the set. Every test constructs an EnginePlugin
 * before generating, and each generator gets a log that discards every status.
 */
package com.ibm.datatools.metadata.generation.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Collection;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.generation.IGenerationInfo;
import com.ibm.datatools.metadata.mapping.engine.EnginePlugin;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.resolvers.DB2DomainResolver;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

/** The SQL query generated from a mapping of two source tables into a target table. */
class SQLQueryGeneratorTest {

	/**
	 * Columns come as alternating name and type pairs: "ID", integer(), "NAME", varchar(20) gives
	 * two columns. An odd count makes columns[i + 1] throw ArrayIndexOutOfBoundsException, and a
	 * wrongly typed entry fails its cast. The table is added to the schema so that paths such as
	 * $s/APP/CUSTOMER can reach it.
	 */
	private static PersistentTable table(Schema schema, String name, Object... columns) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		for (int i = 0; i < columns.length; i += 2) {
			Column c = SQLTablesFactory.eINSTANCE.createColumn();
			c.setName((String) columns[i]);
			c.setContainedType((PredefinedDataType) columns[i + 1]);
			t.getColumns().add(c);
		}
		schema.getTables().add(t);
		return t;
	}

	/**
	 * Returns a new object on each call, so every column holds its own contained type rather than
	 * sharing one.
	 */
	private static PredefinedDataType integer() {
		PredefinedDataType t = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
		t.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
		t.setName("INTEGER");
		return t;
	}

	/**
	 * The length is what the expected CASTs show: a VARCHAR(20) source column written to a
	 * VARCHAR(30) target column is expected as CAST(c.CITY AS VARCHAR(30)).
	 */
	private static PredefinedDataType varchar(int length) {
		CharacterStringDataType t = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		t.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		t.setName("VARCHAR");
		t.setLength(length);
		return t;
	}

	/**
	 * Returns the database's only schema, APP, not the database; callers reach the database
	 * through getDatabase(). Paths therefore read $x/APP/TABLE, and the generated FROM clause
	 * reads APP.TABLE.
	 */
	private static Schema database(String name) {
		Database db = com.ibm.db.models.db2.DB2ModelFactory.eINSTANCE.createDB2Database();
		db.setName(name);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		db.getSchemas().add(schema);
		return schema;
	}

	/**
	 * Registers db as an input or output resource, which paths then name as $name. The location
	 * name + ".dbm" gives, for example, "t.dbm". The database is also added to the matching list
	 * of the object that MSLMappingModelHelper.getMSLMappingRoot returns for root.
	 */
	private static void resource(MSLMappingRootSpecification root, boolean input, String name, Database db) {
		MSLResourceSpecification spec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		((MSLResourceSpecificationImpl) spec).setDomainResolver(new DB2DomainResolver());
		spec.setResourceObject(db);
		spec.setRoot(db.getName());
		spec.setLocation(name + ".dbm");
		(input ? root.getInputs() : root.getOutputs()).add(spec);
		spec.setName(name);
		(input ? MSLMappingModelHelper.getMSLMappingRoot(root).getInputs() : MSLMappingModelHelper.getMSLMappingRoot(root).getOutputs()).add(db);
	}

	/**
	 * Set-mapping paths get a name such as "c", used as $c in later paths and as the correlation
	 * name c in the SQL; value-mapping paths pass null.
	 */
	private static MSLPath path(String name, String value) {
		MSLPath path = MSLFactory.eINSTANCE.createMSLPath();
		path.setName(name);
		path.setValue(value);
		return path;
	}

	/**
	 * Creates a value mapping under set from one path to another. A non-null function adds an
	 * MSLFunction refinement whose text takes the column's place in the output: "upper($c/NAME)"
	 * is expected as upper(c.NAME), with no CAST even though the types differ.
	 */
	private static MSLMappingSpecification value(MSLMappingSpecification set, String from, String to, String function) {
		MSLMappingSpecification value = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		set.getChildren().add(value);
		value.getInputs().add(path(null, from));
		value.getOutputs().add(path(null, to));
		if (function != null) {
			MSLFunction f = MSLFactory.eINSTANCE.createMSLFunction();
			f.setValue(function);
			value.getRefinements().add(f);
		}
		return value;
	}

	@Test
	void generatesTheSelectOfASetMappingWithItsJoinAndCondition() {
		new EnginePlugin();
		Schema sales = database("SALES");
		table(sales, "CUSTOMER", "ID", integer(), "NAME", varchar(20), "CITY", varchar(20));
		table(sales, "ORDERS", "ID", integer(), "CUST_ID", integer(), "TOTAL", integer());
		Schema crm = database("CRM");
		// NOTE is filled by no value mapping, so the expected select gives it CAST(NULL AS
		// VARCHAR(10)) to match its type.
		PersistentTable client = table(crm, "CLIENT", "ID", integer(), "FULLNAME", varchar(40), "CITY", varchar(30), "NOTE", varchar(10));

		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", sales.getDatabase());
		resource(root, false, "t", crm.getDatabase());
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("c", "$s/APP/CUSTOMER"));
		set.getInputs().add(path("o", "$s/APP/ORDERS"));
		set.getOutputs().add(path("k", "$t/APP/CLIENT"));
		// The join and the condition are both refinements of the set; the expected WHERE clause
		// wraps each in parentheses, joins them with AND, and writes $c/ID as c.ID.
		MSLJoin join = MSLFactory.eINSTANCE.createMSLJoin();
		join.setValue("$c/ID = $o/CUST_ID");
		set.getRefinements().add(join);
		MSLCondition condition = MSLFactory.eINSTANCE.createMSLCondition();
		condition.setValue("$o/TOTAL > 100");
		set.getRefinements().add(condition);
		value(set, "$c/ID", "$k/ID", null);
		value(set, "$c/NAME", "$k/FULLNAME", "upper($c/NAME)");
		value(set, "$c/CITY", "$k/CITY", null);

		SQLQueryGenerator generator = new SQLQueryGenerator(root, log());
		Collection queries = generator.getQuery();

		// One query for the single target table. Its schema object is that table, and its two
		// dependent objects match the two source tables, CUSTOMER and ORDERS.
		assertEquals(1, queries.size());
		IGenerationInfo info = (IGenerationInfo) queries.iterator().next();
		assertSame(client, info.getSchemaObject());
		assertEquals(2, info.getDependentObjects().size());
		// The ID columns are INTEGER on both sides and need no CAST. CITY widens from 20 to 30, so
		// it is cast. Select items follow value-mapping order, and the unmapped NOTE comes last.
		assertEquals("SELECT c.ID AS ID,\n"
				+ "       upper(c.NAME) AS FULLNAME,\n"
				+ "       CAST(c.CITY AS VARCHAR(30)) AS CITY,\n"
				+ "       CAST(NULL AS VARCHAR(10)) AS NOTE\n"
				+ "FROM APP.CUSTOMER c, APP.ORDERS o\n"
				+ "WHERE (c.ID = o.CUST_ID)\n"
				+ "  AND (o.TOTAL > 100)", info.getText());

		// Quoting is switched on after getQuery, and getQueryFor(client) generates again.
		// Splitting on the first comma keeps only the first select item, where both the
		// correlation name and the column names are now quoted.
		generator.setUsesQutotedIdentifiers(true);
		assertEquals("SELECT \"c\".\"ID\" AS \"ID\"", generator.getQueryFor(client).split(",")[0]);
	}

	@Test
	void readsAColumnInItsFullFormFromTheSetMappingInputItLiesUnder() {
		new EnginePlugin();
		Schema sales = database("SALES");
		table(sales, "CUSTOMER", "CITY", varchar(20));
		Schema crm = database("CRM");
		table(crm, "CLIENT", "TOWN", varchar(20));
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", sales.getDatabase());
		resource(root, false, "t", crm.getDatabase());
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("c", "$s/APP/CUSTOMER"));
		set.getOutputs().add(path("k", "$t/APP/CLIENT"));
		// The input is a full path, database root name and then schema, table and column, not $c.
		// It is still expected as c.CITY because the table is the set's input c. With no
		// refinements there is no WHERE clause, and equal VARCHAR(20) types need no CAST.
		value(set, "/SALES/APP/CUSTOMER/CITY", "$k/TOWN", null);

		assertEquals("SELECT c.CITY AS TOWN\nFROM APP.CUSTOMER c",
				((IGenerationInfo) new SQLQueryGenerator(root, log()).getQuery().iterator().next()).getText());
	}

	@Test
	void theMappingsOwnInputNamesAreQuotedCorrelationNames() {
		new EnginePlugin();
		Schema sales = database("SALES");
		table(sales, "CUSTOMER", "CITY", varchar(20));
		Schema crm = database("CRM");
		table(crm, "CLIENT", "TOWN", varchar(20));
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", sales.getDatabase());
		resource(root, false, "t", crm.getDatabase());
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		// Input and output names of the form _pathN are expected to be quoted as correlation names
		// ("_path0"), while the column and alias names stay unquoted.
		set.getInputs().add(path("_path0", "$s/APP/CUSTOMER"));
		set.getOutputs().add(path("_path1", "$t/APP/CLIENT"));
		value(set, "$_path0/CITY", "$_path1/TOWN", null);

		assertEquals("SELECT \"_path0\".CITY AS TOWN\nFROM APP.CUSTOMER \"_path0\"",
				((IGenerationInfo) new SQLQueryGenerator(root, log()).getQuery().iterator().next()).getText());
	}

	@Test
	void generatesTheSqlXmlOfASetMappingIntoAnXmlSchemaElement() throws Exception {
		new EnginePlugin();
		Schema sales = database("SALES");
		table(sales, "CUSTOMER", "ID", integer(), "NAME", varchar(20), "CITY", varchar(20));
		String xsd = "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema'>"
				+ "<xsd:element name='client'><xsd:complexType><xsd:sequence>"
				+ "<xsd:element name='name' type='xsd:string'/><xsd:element name='city' type='xsd:string'/>"
				+ "</xsd:sequence><xsd:attribute name='id' type='xsd:int'/></xsd:complexType></xsd:element></xsd:schema>";
		// Mapping the "xsd" extension to XSDResourceFactoryImpl makes createResource build an XSD
		// resource. The file URI only names that resource: load reads the schema from the
		// in-memory string.
		org.eclipse.emf.ecore.resource.impl.ResourceSetImpl rs = new org.eclipse.emf.ecore.resource.impl.ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xsd", new org.eclipse.xsd.util.XSDResourceFactoryImpl());
		org.eclipse.emf.ecore.resource.Resource r = rs.createResource(org.eclipse.emf.common.util.URI.createFileURI("/tmp/client.xsd"));
		r.load(new java.io.ByteArrayInputStream(xsd.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.util.Map.of());
		org.eclipse.xsd.XSDSchema schema = (org.eclipse.xsd.XSDSchema) r.getContents().get(0);

		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", sales.getDatabase());
		MSLResourceSpecification out = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		((MSLResourceSpecificationImpl) out).setDomainResolver(new com.ibm.datatools.metadata.mapping.model.resolvers.XSDDomainResolver());
		// The output resource is the element declaration client, not a database, resolved by
		// XSDDomainResolver. The path "$t" is therefore the element itself, and $k/name and $k/@id
		// address its child element and its attribute.
		out.setResourceObject(schema.resolveElementDeclaration("client"));
		out.setRoot("client");
		out.setLocation("client.xsd");
		root.getOutputs().add(out);
		out.setName("t");
		MSLMappingModelHelper.getMSLMappingRoot(root).getOutputs().add(schema);
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("c", "$s/APP/CUSTOMER"));
		set.getOutputs().add(path("k", "$t"));
		value(set, "$c/ID", "$k/@id", null);
		value(set, "$c/NAME", "$k/name", "upper($c/NAME)");
		value(set, "$c/CITY", "$k/city", null);

		// The expected text puts the attribute mapping $k/@id into XMLATTRIBUTES and each child
		// element into its own nested XMLELEMENT, in value-mapping order, with the function
		// applied to name.
		Collection queries = new com.ibm.datatools.metadata.generation.sql.xml.SQLXMLQueryGenerator(root, log()).getQuery();

		assertEquals(1, queries.size());
		assertEquals("SELECT XMLELEMENT(NAME \"client\",\n"
				+ "       XMLATTRIBUTES(c.ID AS \"id\"),\n"
				+ "       XMLELEMENT(NAME \"name\", upper(c.NAME)),\n"
				+ "       XMLELEMENT(NAME \"city\", c.CITY))\n"
				+ "FROM APP.CUSTOMER c", ((IGenerationInfo) queries.iterator().next()).getText());
	}

	/**
	 * The log ignores every status and has no bundle, so failures reach the test only through its
	 * assertions.
	 */
	private static ILog log() {
		return new ILog() {
			public void log(IStatus status) {
			}
			public void addLogListener(org.eclipse.core.runtime.ILogListener listener) {
			}
			public org.osgi.framework.Bundle getBundle() {
				return null;
			}
			public void removeLogListener(org.eclipse.core.runtime.ILogListener listener) {
			}
		};
	}
}
