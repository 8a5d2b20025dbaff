/*
 * Builds a relationship from HR.DEPT (the unique-constraint side) to HR.EMP (the
 * reference-constraint side) entirely out of dynamic proxies. MacroStoreFactory then makes its
 * referential integrity trigger macro store with quoting and qualification both switched on, and
 * each macro is looked up by name and evaluated. Arguments go in as strings split on "|" into
 * Parameter entries, and results come back with their entries joined by "|". One string can
 * therefore stand for a multi-entry parameter in both directions.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IReferenceConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.re.language.interaction.IDdlEngineeringInteraction;
import com.ibm.datatools.modeler.re.language.parser.template.IMacroStore;
import com.ibm.datatools.modeler.re.language.parser.template.Parameter;
import com.ibm.datatools.modeler.re.language.parser.template.ParameterCollection;

/** The macros of a relationship's referential integrity trigger template: names quoted and qualified as the options say. */
class MacroStoreFactoryTest {

	/** A model element answering the named methods; a key constraint hands its columns to the consumer it is given. */
	@SuppressWarnings("unchecked")
	private static <T> T element(Class<T> type, Map<String, Object> answers) {
		// enumerateKey is answered by pushing each object of the "columns" answer into the
		// consumer passed as its first argument; every other method is answered by looking up its
		// own name.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if ("enumerateKey".equals(method.getName())) {
				for (Object column : (Object[]) answers.get("columns")) {
					((IColumnConsumer) args[0]).consumeColumn((IColumn) column);
				}
				return null;
			}
			Object answer = answers.get(method.getName());
			// A missing answer is null, except for a boolean result: a proxy returning null there
			// would fail to unbox, so false is returned instead.
			return answer == null && method.getReturnType() == boolean.class ? Boolean.FALSE : answer;
		});
	}

	private static ITable table(String schema, String name) {
		// The owning schema is itself a proxy that answers only getName, which gives the macros
		// the schema half of a qualified name.
		return element(ITable.class, Map.of("getName", name, "getOwningSchema", element(ISchema.class, Map.of("getName", schema))));
	}

	private static String text(Parameter p) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < p.size(); i++) {
			// Entries A and B give "A|B"; a parameter with no entries gives "".
			b.append(i > 0 ? "|" : "").append(p.getStringAt(i));
		}
		return b.toString();
	}

	private static ParameterCollection args(String... values) {
		ParameterCollection c = new ParameterCollection();
		for (String v : values) {
			Parameter p = new Parameter();
			// The pipe is escaped because split takes a regular expression. "A|B" becomes two
			// entries, and a value without a pipe becomes one.
			for (String s : v.split("\\|")) {
				p.add(s);
			}
			c.add(p);
		}
		return c;
	}

	@Test
	void triggerMacrosOfARelationship() {
		IColumn deptNo = element(IColumn.class, Map.of("getName", "DEPTNO"));
		// This column name contains a double quote, so the ForeignKey result shows how quoting
		// treats it: WORK"DEPT comes out as "WORK""DEPT", with the inner quote doubled.
		IColumn workDept = element(IColumn.class, Map.of("getName", "WORK\"DEPT"));
		IRelationship relationship = element(IRelationship.class, Map.of(
				"getUniqueConstraintOwningTable", table("HR", "DEPT"),
				"getReferenceConstraintOwningTable", table("HR", "EMP"),
				"getUniqueConstraint", element(IUniqueConstraint.class, Map.of("columns", new Object[] { deptNo })),
				"getReferenceConstraint", element(IReferenceConstraint.class, Map.of("columns", new Object[] { workDept }))));
		IDdlEngineeringInteraction quotedAndQualified = new IDdlEngineeringInteraction() {
			public boolean generateQuotedIdentifiers() {
				return true;
			}

			public boolean generateFullyQualifiedNames() {
				return true;
			}
		};

		IMacroStore store = MacroStoreFactory.createRITriggerMacroStore(relationship, quotedAndQualified);

		// Schema and table are each quoted on their own and joined by a dot, because both options
		// are on.
		assertEquals("\"HR\".\"DEPT\"", text(store.getMacro("Parent").eval(args())));
		assertEquals("\"HR\".\"EMP\"", text(store.getMacro("Child").eval(args())));
		assertEquals("\"DEPTNO\"", text(store.getMacro("PrimaryKey").eval(args())));
		assertEquals("\"WORK\"\"DEPT\"", text(store.getMacro("ForeignKey").eval(args())));
		// Given a quoted qualified name, Identifier drops the quotes and joins the parts with an
		// underscore: "HR"."EMP" becomes HR_EMP.
		assertEquals("HR_EMP", text(store.getMacro("Identifier").eval(args("\"HR\".\"EMP\""))));
		// Join puts the second argument between the entries of the first, so A and B with ", "
		// give one entry, A, B.
		assertEquals("A, B", text(store.getMacro("Join").eval(args("A|B", ", "))));
		// Concat puts the first argument before each entry of the second and keeps them as
		// separate entries, RI_A and RI_B.
		assertEquals("RI_A|RI_B", text(store.getMacro("Concat").eval(args("RI_", "A|B"))));
		// An unknown macro name yields null, not an error.
		assertNull(store.getMacro("Limit"));
	}
}
