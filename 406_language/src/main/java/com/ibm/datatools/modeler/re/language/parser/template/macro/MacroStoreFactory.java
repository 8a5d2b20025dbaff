/*
 * Builds the macro store for the referential-integrity trigger templates of one relationship, and
 * provides the quoting helper the macros share. The store holds general string macros and key and
 * column macros bound to the relationship and callback. It also holds literals for the parent and
 * child table names and, when the relationship reports one, the multiplicity limit.
 */
package com.ibm.datatools.modeler.re.language.parser.template.macro;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IRelationship;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.re.language.interaction.IDdlEngineeringInteraction;
import com.ibm.datatools.modeler.re.language.parser.template.IMacroStore;

import java.util.StringTokenizer;

public class MacroStoreFactory {

  public static IMacroStore createRITriggerMacroStore(IRelationship relationship, IDdlEngineeringInteraction callback) {
    MacroStore store = new MacroStore();

    store.addMacro(new ConcatMacro());
    store.addMacro(new JoinMacro());
    store.addMacro(new IdentifierMacro());
    store.addMacro(new UniqueKeyMacro(relationship, callback));
    store.addMacro(new ForeignKeyMacro(relationship, callback));
    store.addMacro(new DefaultValueMacro(relationship, callback));
    store.addMacro(new DataTypeMacro(relationship, callback));

    ITable parentTable = relationship.getUniqueConstraintOwningTable();
    String parentTableName = parentTable.getName();
    String parentSchemaName = parentTable.getOwningSchema().getName();
    // Quoting comes first and qualifying second, giving "S"."T" rather than a single quoted S.T;
    // DataTypeMacro and DefaultValueMacro build names the same way so they can compare against
    // these.
    if(callback.generateQuotedIdentifiers()) {
      parentTableName = MacroStoreFactory.toDoubleQuotedString(parentTableName);
      parentSchemaName = MacroStoreFactory.toDoubleQuotedString(parentSchemaName);
    }
    if(callback.generateFullyQualifiedNames()) {
      parentTableName = parentSchemaName + "." + parentTableName;
    }
    store.addMacro(new LiteralMacro("Parent", parentTableName));

    ITable childTable = relationship.getReferenceConstraintOwningTable();
    String childTableName = childTable.getName();
    String childSchemaName = childTable.getOwningSchema().getName();
    if(callback.generateQuotedIdentifiers()) {
      childTableName = MacroStoreFactory.toDoubleQuotedString(childTableName);
      childSchemaName = MacroStoreFactory.toDoubleQuotedString(childSchemaName);
    }
    if(callback.generateFullyQualifiedNames()) {
      childTableName = childSchemaName + "." + childTableName;
    }
    store.addMacro(new LiteralMacro("Child", childTableName));

    // Limit is registered only when the relationship reports an upper bound; otherwise getMacro
    // returns null for it.
    if (relationship.isReferenceConstraintRoleMultiplicityUpperBound()) {
      int limit = relationship.getReferenceConstraintRoleMultiplicityUpperBound();
      store.addMacro(new LiteralMacro("Limit", Integer.toString(limit)));
    }

    return store;

  }

  /**
   * Wraps a name in double quotes and doubles each embedded quote, so ab"c becomes "ab""c".
   * StringTokenizer skips empty tokens, so leading, trailing or consecutive quotes collapse: "x"
   * comes out as "x", not """x""".
   */
  static String toDoubleQuotedString(String orignal) {
    StringTokenizer tokenizer = new StringTokenizer(orignal, "\"");
    String result = "";
    if(tokenizer.hasMoreTokens()) {
      result = tokenizer.nextToken();
      while (tokenizer.hasMoreTokens()) {
        result = result + "\"\"" + tokenizer.nextToken();
      }
    }
    return "\"" + result + "\"";
  }

}
