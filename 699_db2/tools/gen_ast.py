#!/usr/bin/env python3
"""Writes the syntax tree classes of the DB2 parsers of 699_db2 (DB2ParserISeriesAst, DB2ParserLUWAst): node
classes with their children, the interfaces grouping a rule's alternatives, the statement list and the visitors
(plain, with an argument, with a result, with both), from the node tables below (each node: the interfaces it
implements, its children as getter name and type). The LUW tree's nodes are also lpg.runtime.IAst nodes (parent,
children). Run from 699_db2: python3 tools/gen_ast.py"""

# interfaces: name -> doc
ISERIES_IFACES = ["I_SQL_procedure_statement", "I_schema_routine", "I_identifier", "I_SQL_parameter_name", "I_data_type",
          "I_parameter_mode_opt", "I_parameter_type", "I_commit_on_return", "I_db_info", "I_fenced", "I_program_type",
          "I_deterministic_characteristic", "I_dynamic_result_sets_characteristic", "I_null_call_clause",
          "I_savepoint_level_indication", "I_SQL_data_access_indication", "I_parameter_style", "I_language_name",
          "I_multiplier", "I_datatype_attributes_character_large_object", "I_ccsid_normalized_clauses",
          "I_large_object_length", "I_precision_scale", "I_external_routine_name", "I_routine_invocation"]

ISERIES_IDENT = ["I_identifier", "I_SQL_parameter_name", "I_data_type", "I_external_routine_name"]
ISERIES_TYPE = ["I_data_type"]

# node -> (interfaces, [(getter, type), ...])
ISERIES_NODES = {
    "Goal": ([], [("getSQLStatementList", "SQLStatementList")]),
    "SQLStatement": ([], [("get_SQL_procedure_statement", "I_SQL_procedure_statement")]),
    "SQLRoutine": (["I_SQL_procedure_statement"], [("get_schema_routine", "I_schema_routine")]),
    "_schema_procedure": (["I_schema_routine"], [("get_SQL_invoked_procedure", "SQLInvokedProcedure")]),
    "_schema_function": (["I_schema_routine"], []),
    "SQLInvokedProcedure": ([], [("get_schema_qualified_routine_name", "I_identifier"),
                                 ("get_SQL_parameter_declaration_list_alt", "SQLParameterListAlternatives"),
                                 ("getProcedureCharacteristics", "_procedure_characteristics"),
                                 ("get_SQL_routine_body", "SQLRoutineBody")]),
    "SQLRoutineBody": ([], [("get_SQL_procedure_statement", "I_SQL_procedure_statement")]),
    "_compound_statement": (["I_SQL_procedure_statement"], [("get_SQL_statement_list_opt", "_SQL_statement_list")]),
    "_SQL_statement_list": ([], [("get_SQL_statement_list", "_SQL_statement_list"),
                                 ("get_terminated_SQL_statement", "_terminated_SQL_statement0")]),
    "_terminated_SQL_statement0": ([], [("get_SQL_procedure_statement", "I_SQL_procedure_statement")]),
    "_SQL_procedure_statement0": (["I_SQL_procedure_statement"], []),
    "_call_statement": (["I_SQL_procedure_statement"], [("get_routine_invocation", "I_routine_invocation")]),
    "_routine_invocation": (["I_routine_invocation"], [("get_identifier_chain", "I_identifier")]),
    "_procedure_characteristics": ([], [("get_procedure_characteristics", "_procedure_characteristics"),
                                        ("get_procedure_characteristic", "ProcedureCharacteristic")]),
    "ProcedureCharacteristic": ([], [("get_routine_characteristic", "RoutineCharacteristic"),
                                     ("get_commit_on_return", "I_commit_on_return"), ("get_db_info", "I_db_info"),
                                     ("get_fenced", "I_fenced"), ("get_program_type", "I_program_type"),
                                     ("get_specific_clause", "_specific_clause"),
                                     ("get_external_body_reference", "_external_body_reference")]),
    "RoutineCharacteristic": ([], [("get_deterministic_characteristic", "I_deterministic_characteristic"),
                                   ("get_dynamic_result_sets_characteristic", "I_dynamic_result_sets_characteristic"),
                                   ("get_language_clause", "_language_clause"),
                                   ("get_null_call_clause", "I_null_call_clause"),
                                   ("get_parameter_style_clause", "_parameter_style_clause"),
                                   ("get_savepoint_level_indication", "I_savepoint_level_indication"),
                                   ("get_SQL_data_access_indication", "I_SQL_data_access_indication")]),
    "_specific_clause": ([], [("get_specific_name", "I_identifier")]),
    "_parameter_style_clause": ([], [("get_parameter_style", "I_parameter_style")]),
    "_language_clause": ([], [("get_language_name", "I_language_name")]),
    "DYNAMIC_RESULT_SETS": (["I_dynamic_result_sets_characteristic"], [("get_maximum_dynamic_result_sets", "_maximum_dynamic_result_sets")]),
    "RESULT_SET": (["I_dynamic_result_sets_characteristic"], [("get_maximum_dynamic_result_sets", "_maximum_dynamic_result_sets")]),
    "RESULT_SETS": (["I_dynamic_result_sets_characteristic"], [("get_maximum_dynamic_result_sets", "_maximum_dynamic_result_sets")]),
    "_maximum_dynamic_result_sets": ([], []),
    "_external_body_reference": ([], [("get_NAME_external_routine_name_opt", "_NAME_external_routine_name_opt"),
                                      ("get_parameter_style_clause_opt", "_parameter_style_clause"),
                                      ("get_transform_group_specification_opt", "Ast"),
                                      ("get_external_security_clause_opt", "Ast")]),
    "_NAME_external_routine_name_opt": ([], [("get_external_routine_name", "I_external_routine_name")]),
    "_character_string_literal": (["I_external_routine_name"], [("getcharacterStringLiteral", "Ast")]),
    "SQLParameterListAlternatives": ([], [("get_SQL_parameter_declaration_list_SQL", "SQLParameterDeclarationListSQL")]),
    "SQLParameterDeclarationListSQL": ([], [("get_SQL_parameter_declaration_SQL_plus_list", "_SQL_parameter_declaration_SQL_plus_list")]),
    "_SQL_parameter_declaration_SQL_plus_list": ([], [("get_SQL_parameter_declaration_SQL_plus_list", "_SQL_parameter_declaration_SQL_plus_list"),
                                                      ("get_SQL_parameter_declaration_SQL", "SQLParameterDeclarationSQL")]),
    "SQLParameterDeclarationSQL": ([], [("get_SQL_parameter_declaration", "_SQL_parameter_declaration")]),
    "_SQL_parameter_declaration": ([], [("get_parameter_mode_opt", "I_parameter_mode_opt"),
                                        ("get_SQL_parameter_name", "I_SQL_parameter_name"),
                                        ("get_parameter_type", "I_parameter_type"), ("get_RESULT_opt", "Ast")]),
    "_parameter_type": (["I_parameter_type"], [("get_data_type", "I_data_type"),
                                               ("get_locator_indication_opt", "_locator_indication")]),
    "_locator_indication": ([], []),
    # identifiers
    "_identifier_chain": (ISERIES_IDENT, [("get_identifier_chain", "_identifier_chain"), ("get_identifier", "I_identifier")]),
    "RegularIdentifier": (ISERIES_IDENT, []),
    "DelimitedIdentifier": (ISERIES_IDENT, []),
    "UnicodeIdentifier": (ISERIES_IDENT, []),
    # data types
    "BINARY_LARGE_OBJECT": (ISERIES_TYPE, [("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec")]),
    "BLOB": (ISERIES_TYPE, [("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec")]),
    "BINARY": (ISERIES_TYPE, [("get_left_paren_length_right_paren_opt", "LengthSpec")]),
    "BINARYVARYING": (ISERIES_TYPE, [("get_length", "CharacterLength")]),
    "VARBINARY": (ISERIES_TYPE, [("get_length", "CharacterLength")]),
    "CHARACTER_LARGE_OBJECT": (ISERIES_TYPE, [("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec"),
                                      ("get_datatype_attributes_character_large_object", "I_datatype_attributes_character_large_object")]),
    "CLOB": (ISERIES_TYPE, [("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec"),
                    ("get_datatype_attributes_character_large_object", "I_datatype_attributes_character_large_object")]),
    "CHARACTER": (ISERIES_TYPE, [("get_datatype_attribute", "I_datatype_attributes_character_large_object"),
                         ("get_left_paren_length_right_paren_opt", "LengthSpec")]),
    "CHARACTERVARYING": (ISERIES_TYPE, [("get_datatype_attribute", "I_datatype_attributes_character_large_object"), ("get_length", "CharacterLength")]),
    "VARCHAR": (ISERIES_TYPE, [("get_datatype_attribute", "I_datatype_attributes_character_large_object"), ("get_length", "CharacterLength")]),
    "DATE": (ISERIES_TYPE, []),
    "TIME": (ISERIES_TYPE, [("get_left_paren_time_precision_right_paren_opt", "TimePrecision"), ("get_with_or_without_time_zone_opt", "Ast")]),
    "TIMESTAMP": (ISERIES_TYPE, [("get_left_paren_timestamp_precision_right_paren_opt", "TimestampPrecision"),
                         ("get_with_or_without_time_zone_opt", "Ast")]),
    "TimePrecision": ([], [("get_time_precision", "_time_fractional_seconds_precision")]),
    "TimestampPrecision": ([], [("get_timestamp_precision", "_time_fractional_seconds_precision")]),
    "_time_fractional_seconds_precision": ([], []),
    "FLOAT": (ISERIES_TYPE, [("get_left_paren_precision_right_paren_opt", "PrecisionOnly")]),
    "REAL": (ISERIES_TYPE, []),
    "DOUBLE": (ISERIES_TYPE, []),
    "DOUBLE_PRECISION": (ISERIES_TYPE, []),
    "NUMERIC": (ISERIES_TYPE, [("get_left_paren_precision_comma_scale_opt_right_paren_opt", "I_precision_scale")]),
    "DECIMAL": (ISERIES_TYPE, [("get_left_paren_precision_comma_scale_opt_right_paren_opt", "I_precision_scale")]),
    "SMALLINT": (ISERIES_TYPE, []),
    "INTEGER": (ISERIES_TYPE, []),
    "BIGINT": (ISERIES_TYPE, []),
    "GRAPHIC": (ISERIES_TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_left_paren_length_right_paren_opt", "LengthSpec")]),
    "VARGRAPHIC": (ISERIES_TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_length", "CharacterLength")]),
    "GRAPHICVARYING": (ISERIES_TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_length", "CharacterLength")]),
    "DBCLOB": (ISERIES_TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec")]),
    "DATALINK": (ISERIES_TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_left_paren_length_right_paren_opt", "LengthSpec")]),
    "ROWID": (ISERIES_TYPE, []),
    "FOR_BIT_DATA": (["I_datatype_attributes_character_large_object"], []),
    "FOR_SBCS_DATA": (["I_datatype_attributes_character_large_object"], []),
    "FOR_MIXED_DATA": (["I_datatype_attributes_character_large_object"], []),
    "_ccsid_clauses": (["I_datatype_attributes_character_large_object"], [("getCCSID_INTEGER", "Ast"),
                                                                          ("get_ccsid_normalized_clauses", "I_ccsid_normalized_clauses")]),
    "CCSID_NORMALIZED": (["I_ccsid_normalized_clauses"], []),
    "CCSID_NOT_NORMALIZED": (["I_ccsid_normalized_clauses"], []),
    "PrecisionAndScale": (["I_precision_scale"], [("get_precision", "_precision"), ("get_scale", "_scale")]),
    "PrecisionOnly": (["I_precision_scale"], [("get_precision", "_precision")]),
    "_precision": ([], []),
    "_scale": ([], []),
    "CharacterLength": ([], []),
    "LengthSpec": ([], [("get_length", "CharacterLength")]),
    "LargeObjectLengthSpec": ([], [("get_large_object_length", "I_large_object_length")]),
    "LargeObjectLengthInteger": (["I_large_object_length"], [("getunsigned_integer", "Ast"), ("get_multiplier_opt", "I_multiplier"),
                                                             ("get_char_length_units_opt", "Ast")]),
    "LargeObjectLengthToken": (["I_large_object_length"], [("getlargeObjectLengthToken", "Ast"), ("get_char_length_units_opt", "Ast")]),
    "K": (["I_multiplier"], []), "M": (["I_multiplier"], []), "G": (["I_multiplier"], []),
    "IN": (["I_parameter_mode_opt"], []), "OUT": (["I_parameter_mode_opt"], []), "INOUT": (["I_parameter_mode_opt"], []),
    "COMMIT_ON_RETURN_YES": (["I_commit_on_return"], []), "COMMIT_ON_RETURN_NO": (["I_commit_on_return"], []),
    "DBINFO": (["I_db_info"], []), "NO_DBINFO": (["I_db_info"], []),
    "FENCED": (["I_fenced"], []), "NOT_FENCED": (["I_fenced"], []),
    "PROGRAM_TYPE_MAIN": (["I_program_type"], []),
    "DETERMINISTIC": (["I_deterministic_characteristic"], []), "NOT_DETERMINISTIC": (["I_deterministic_characteristic"], []),
    "CALLED_ON_NULL_INPUT": (["I_null_call_clause"], []),
    "NEW_SAVEPOINT_LEVEL": (["I_savepoint_level_indication"], []), "OLD_SAVEPOINT_LEVEL": (["I_savepoint_level_indication"], []),
    "NO_SQL": (["I_SQL_data_access_indication"], []), "CONTAINS_SQL": (["I_SQL_data_access_indication"], []),
    "READS_SQL_DATA": (["I_SQL_data_access_indication"], []), "MODIFIES_SQL_DATA": (["I_SQL_data_access_indication"], []),
    "SQL": (["I_parameter_style", "I_language_name"], []), "JAVA": (["I_parameter_style", "I_language_name"], []),
    "GENERAL": (["I_parameter_style"], []), "DB2GENERAL": (["I_parameter_style"], []), "DB2SQL": (["I_parameter_style"], []),
    "GENERALWITHNULLS": (["I_parameter_style"], []),
    "C": (["I_language_name"], []), "CPLUSPLUS": (["I_language_name"], []), "CL": (["I_language_name"], []),
    "COBOL": (["I_language_name"], []), "COBOLLE": (["I_language_name"], []), "FORTRAN": (["I_language_name"], []),
    "PLI": (["I_language_name"], []), "REXX": (["I_language_name"], []), "RPG": (["I_language_name"], []),
    "RPGLE": (["I_language_name"], []),
}


# DB2 for Linux, UNIX and Windows: the statements whose objects the change commands name
LUW_IFACES = ["I_SQL_procedure_statement", "I_name", "I_schema_routine", "I_object_dropped", "I_table_reference_list",
              "IGoal", "ISQLStatementList", "ISQLStatement"]
LUW_NAME = ["I_name"]
LUW_STATEMENT = ["I_SQL_procedure_statement"]
LUW_NODES = {
    "Goal": (["IGoal"], [("getSQLStatementList", "SQLStatementList")]),
    "SQLStatement": (["ISQLStatement"], [("get_SQL_procedure_statement", "I_SQL_procedure_statement")]),
    "_SQL_procedure_statement0": (LUW_STATEMENT, []),
    "_table_definition1": (LUW_STATEMENT, [("get_table_name", "I_name")]),
    "_view_definition1": (LUW_STATEMENT, [("get_table_name", "I_name")]),
    "_create_alias_or_synonym_statement": (LUW_STATEMENT, [("get_alias_name", "I_name")]),
    "_trigger_definition": (LUW_STATEMENT, [("get_trigger_name", "I_name")]),
    "_create_index_statement": (LUW_STATEMENT, [("get_index_name", "I_name")]),
    "_create_distinct_type_statement": (LUW_STATEMENT, [("get_distinct_type_name", "I_name")]),
    "_create_struct_type_statement": (LUW_STATEMENT, [("get_create_struct_type", "_create_struct_type")]),
    "_create_struct_type": ([], [("get_distinct_type_name", "I_name")]),
    "SQLRoutine": (LUW_STATEMENT, [("get_schema_routine", "I_schema_routine")]),
    "_schema_function": (["I_schema_routine"], [("get_SQL_invoked_function", "SQLInvokedFunction")]),
    "_schema_procedure": (["I_schema_routine"], [("get_SQL_invoked_procedure", "SQLInvokedProcedure")]),
    "SQLInvokedFunction": ([], [("get_schema_qualified_routine_name", "I_name")]),
    "SQLInvokedProcedure": ([], [("get_schema_qualified_routine_name", "I_name")]),
    "_drop_table_statement": (LUW_STATEMENT, [("get_table_name", "I_name")]),
    "_drop_view_statement": (LUW_STATEMENT, [("get_table_name", "I_name")]),
    "_drop_trigger_statement": (LUW_STATEMENT, [("get_trigger_name", "I_name")]),
    "_drop_type_statement": (LUW_STATEMENT, [("get_distinct_type_name", "I_name")]),
    "_drop_statement": (LUW_STATEMENT, [("get_object_dropped", "I_object_dropped")]),
    "DropAlias": (["I_object_dropped"], [("get_alias_name", "I_name")]),
    "DropIndex": (["I_object_dropped"], [("get_index_name", "I_name")]),
    "DropSpecificRoutineDesignator": (["I_object_dropped"], [("get_specific_routine_designator", "SpecificRoutineDesignator")]),
    "SpecificRoutineDesignator": ([], [("get_member_name", "I_name")]),
    "_alter_table_stmt": (LUW_STATEMENT, [("get_alter_table", "_alter_table")]),
    "_alter_table": ([], [("get_table_name", "I_name")]),
    "_alter_view_stmt": (LUW_STATEMENT, [("get_alter_view", "_alter_view")]),
    "_alter_view": ([], [("get_table_name", "I_name")]),
    "_rename_stmt": (LUW_STATEMENT, [("get_rename_source_object", "_rename_source_object0"), ("get_rename_target_name", "I_name")]),
    "_rename_source_object0": ([], [("get_rename_table_source", "I_name")]),
    "_cursor_specification": (LUW_STATEMENT, [("get_query_expression", "_query_expression")]),
    "_query_expression": ([], [("get_query_expression_body", "QueryExpressionBody")]),
    "QueryExpressionBody": ([], [("get_query_term", "QueryTerm")]),
    "QueryTerm": ([], [("get_query_primary", "QueryPrimary")]),
    "QueryPrimary": ([], [("get_simple_table", "_query_specification")]),
    "_query_specification": ([], [("get_table_expression", "_table_expression")]),
    "_table_expression": ([], [("get_from_clause", "_from_clause")]),
    "_from_clause": ([], [("get_table_reference_list", "I_table_reference_list")]),
    "_table_reference_list": (["I_table_reference_list"], [("get_table_reference", "_table_factor"),
                                                           ("get_table_reference_list", "I_table_reference_list")]),
    "_table_factor": (["I_table_reference_list"], [("get_table_primary", "TablePrimaryTableOrQueryNameOrOnlySpec")]),
    "TablePrimaryTableOrQueryNameOrOnlySpec": ([], [("get_table_or_query_name", "I_name")]),
    "RegularIdentifier": (LUW_NAME, []),
    "DelimitedIdentifier": (LUW_NAME, []),
    "_local_or_schema_qualified_name": (LUW_NAME, [("get_local_or_schema_qualifier", "I_name"), ("get_identifier", "I_name")]),
    "_identifier_chain": (LUW_NAME, [("get_identifier_chain", "I_name"), ("get_identifier", "I_name")]),
}
ISERIES_DOC = ["/**", " * The syntax tree of the DB2 for i parser (DB2ParserISeries): its node classes, each with the",
    " * children its rule gives (null where an optional part is absent), the interfaces that group the",
    " * alternatives of a rule, the statement list, and the visitors (plain, with an argument, with a",
    " * result, with both) that the nodes accept. Written by tools/gen_ast.py; DB2ParserISeries",
    " * extends it, so the classes are named DB2ParserISeries.X as the tree's users name them.", " */"]
LUW_DOC = ["/**", " * The syntax tree of the DB2 for Linux, UNIX and Windows parser (DB2ParserLUW): its node classes",
    " * (lpg.runtime.IAst nodes with their parent and children), each with the children its rule gives",
    " * (null where an optional part is absent), the interfaces that group the alternatives of a rule, the",
    " * statement list, and the visitors that the nodes accept. Written by tools/gen_ast.py; DB2ParserLUW",
    " * extends it, so the classes are named DB2ParserLUW.X as the tree's users name them.", " */"]

def emit(cls, package, doc, IFACES, NODES, path, iast=False):
    out = []
    w = out.append
    w("package %s;" % package)
    w("")
    w("import java.util.ArrayList;")
    w("")
    w("import lpg.runtime.IToken;")
    w("")
    for d in doc:
        w(d)
    w("public abstract class %s extends lpg.runtime.PrsStream {" % cls)
    w("")
    w("\t/** What every node and every alternative of a rule is. */")
    w("\tpublic interface IAstNode%s {" % (" extends lpg.runtime.IAst" if iast else ""))
    w("\t\tIToken getLeftIToken();")
    w("\t\tIToken getRightIToken();")
    w("\t\tvoid accept(Visitor v);")
    w("\t\tvoid accept(ArgumentVisitor v, Object o);")
    w("\t\tObject accept(ResultVisitor v);")
    w("\t\tObject accept(ResultArgumentVisitor v, Object o);")
    w("\t}")
    w("")
    for i in IFACES:
        w("\tpublic interface %s extends IAstNode {" % i)
        w("\t}")
        w("")
    w("\t/** A node: the tokens it spans and its text. */")
    w("\tpublic static abstract class Ast implements IAstNode {")
    w("\t\tprotected IToken leftIToken;")
    w("\t\tprotected IToken rightIToken;")
    if iast:
        w("\t\tprivate lpg.runtime.IAst parent;")
        w("")
        w("\t\tpublic lpg.runtime.IAst getParent() {")
        w("\t\t\treturn parent;")
        w("\t\t}")
        w("")
        w("\t\tprotected void setParent(lpg.runtime.IAst parent) {")
        w("\t\t\tthis.parent = parent;")
        w("\t\t}")
        w("")
        w("\t\t/** Makes this node the parent of each child given. */")
        w("\t\tprotected void adopt(Object... children) {")
        w("\t\t\tfor (Object child : children) {")
        w("\t\t\t\tif (child instanceof Ast) {")
        w("\t\t\t\t\t((Ast) child).setParent(this);")
        w("\t\t\t\t}")
        w("\t\t\t}")
        w("\t\t}")
        w("")
        w("\t\tpublic lpg.runtime.IAst getNextAst() {")
        w("\t\t\treturn null;")
        w("\t\t}")
        w("")
        w("\t\tpublic IToken[] getPrecedingAdjuncts() {")
        w("\t\t\treturn leftIToken.getPrecedingAdjuncts();")
        w("\t\t}")
        w("")
        w("\t\tpublic IToken[] getFollowingAdjuncts() {")
        w("\t\t\treturn rightIToken.getFollowingAdjuncts();")
        w("\t\t}")
        w("")
        w("\t\t/** The children that are there, in order. */")
        w("\t\tpublic ArrayList getChildren() {")
        w("\t\t\treturn getAllChildren();")
        w("\t\t}")
        w("")
        w("\t\tpublic ArrayList getAllChildren() {")
        w("\t\t\treturn new ArrayList();")
        w("\t\t}")
        w("")
        w("\t\tpublic void accept(lpg.runtime.IAstVisitor v) {")
        w("\t\t\tif (v.preVisit(this)) {")
        w("\t\t\t\tfor (Object child : getAllChildren()) {")
        w("\t\t\t\t\t((lpg.runtime.IAst) child).accept(v);")
        w("\t\t\t\t}")
        w("\t\t\t}")
        w("\t\t\tv.postVisit(this);")
        w("\t\t}")
    w("")
    w("\t\tprotected Ast(IToken leftIToken, IToken rightIToken) {")
    w("\t\t\tthis.leftIToken = leftIToken;")
    w("\t\t\tthis.rightIToken = rightIToken;")
    w("\t\t}")
    w("")
    w("\t\tpublic IToken getLeftIToken() {")
    w("\t\t\treturn leftIToken;")
    w("\t\t}")
    w("")
    w("\t\tpublic IToken getRightIToken() {")
    w("\t\t\treturn rightIToken;")
    w("\t\t}")
    w("")
    w("\t\t/** The first token (a token node's own token). */")
    w("\t\tpublic IToken getIToken() {")
    w("\t\t\treturn leftIToken;")
    w("\t\t}")
    w("")
    w("\t\t/** The source text the node spans. */")
    w("\t\tpublic String toString() {")
    w("\t\t\treturn leftIToken.getPrsStream().toString(leftIToken, rightIToken);")
    w("\t\t}")
    w("\t}")
    w("")
    w("\t/** A token the tree keeps as it is (a literal, a keyword of an optional clause). */")
    w("\tpublic static class AstToken extends Ast {")
    w("\t\tpublic AstToken(IToken token) {")
    w("\t\t\tsuper(token, token);")
    w("\t\t}")
    w("")
    w("\t\tpublic void accept(Visitor v) {")
    w("\t\t}")
    w("")
    w("\t\tpublic void accept(ArgumentVisitor v, Object o) {")
    w("\t\t}")
    w("")
    w("\t\tpublic Object accept(ResultVisitor v) {")
    w("\t\t\treturn null;")
    w("\t\t}")
    w("")
    w("\t\tpublic Object accept(ResultArgumentVisitor v, Object o) {")
    w("\t\t\treturn null;")
    w("\t\t}")
    w("\t}")
    w("")
    for name, (ifs, kids) in NODES.items():
        impl = (" implements " + ", ".join(ifs)) if ifs else ""
        w("\tpublic static class %s extends Ast%s {" % (name, impl))
        for g, t in kids:
            w("\t\tprivate %s %s;" % (t, g))
        if kids:
            w("")
        params = "".join(", %s %s" % (t, g) for g, t in kids)
        w("\t\tpublic %s(IToken leftIToken, IToken rightIToken%s) {" % (name, params))
        w("\t\t\tsuper(leftIToken, rightIToken);")
        for g, t in kids:
            w("\t\t\tthis.%s = %s;" % (g, g))
        if iast and kids:
            w("\t\t\tadopt(%s);" % ", ".join(g for g, t in kids))
        w("\t\t}")
        if iast and kids:
            w("")
            w("\t\tpublic ArrayList getAllChildren() {")
            w("\t\t\tArrayList list = new ArrayList();")
            for g, t in kids:
                w("\t\t\tif (%s != null) {" % g)
                w("\t\t\t\tlist.add(%s);" % g)
                w("\t\t\t}")
            w("\t\t\treturn list;")
            w("\t\t}")
        for g, t in kids:
            w("")
            w("\t\tpublic %s %s() {" % (t, g))
            w("\t\t\treturn %s;" % g)
            w("\t\t}")
        w("")
        w("\t\tpublic void accept(Visitor v) {")
        w("\t\t\tv.visit(this);")
        w("\t\t}")
        w("")
        w("\t\tpublic void accept(ArgumentVisitor v, Object o) {")
        w("\t\t\tv.visit(this, o);")
        w("\t\t}")
        w("")
        w("\t\tpublic Object accept(ResultVisitor v) {")
        w("\t\t\treturn v.visit(this);")
        w("\t\t}")
        w("")
        w("\t\tpublic Object accept(ResultArgumentVisitor v, Object o) {")
        w("\t\t\treturn v.visit(this, o);")
        w("\t\t}")
        w("\t}")
        w("")
    # the statement list
    w("\t/** The statements of a script, in order; a visitor visits each. */")
    w("\tpublic static class SQLStatementList extends Ast%s {" % (" implements ISQLStatementList" if iast else ""))
    w("\t\tprivate final ArrayList<SQLStatement> list = new ArrayList<SQLStatement>();")
    w("")
    w("\t\tpublic SQLStatementList(IToken leftIToken, IToken rightIToken) {")
    w("\t\t\tsuper(leftIToken, rightIToken);")
    w("\t\t}")
    w("")
    w("\t\tpublic void add(SQLStatement statement) {")
    w("\t\t\tlist.add(statement);")
    if iast:
        w("\t\t\tstatement.setParent(this);")
    w("\t\t\trightIToken = statement.getRightIToken();")
    w("\t\t}")
    w("")
    w("\t\tpublic int size() {")
    w("\t\t\treturn list.size();")
    w("\t\t}")
    w("")
    if iast:
        w("\t\tpublic SQLStatement getElementAt(int i) {")
        w("\t\t\treturn list.get(i);")
        w("\t\t}")
        w("")
        w("\t\tpublic ArrayList getAllChildren() {")
        w("\t\t\treturn new ArrayList(list);")
        w("\t\t}")
        w("")
    w("\t\tpublic SQLStatement getSQLStatementAt(int i) {")
    w("\t\t\treturn list.get(i);")
    w("\t\t}")
    w("")
    w("\t\tpublic void accept(Visitor v) {")
    w("\t\t\tfor (SQLStatement s : list) {")
    w("\t\t\t\tv.visit(s);")
    w("\t\t\t}")
    w("\t\t}")
    w("")
    w("\t\tpublic void accept(ArgumentVisitor v, Object o) {")
    w("\t\t\tfor (SQLStatement s : list) {")
    w("\t\t\t\tv.visit(s, o);")
    w("\t\t\t}")
    w("\t\t}")
    w("")
    w("\t\t/** Each statement's result, in order. */")
    w("\t\tpublic Object accept(ResultVisitor v) {")
    w("\t\t\tArrayList<Object> result = new ArrayList<Object>();")
    w("\t\t\tfor (SQLStatement s : list) {")
    w("\t\t\t\tresult.add(v.visit(s));")
    w("\t\t\t}")
    w("\t\t\treturn result;")
    w("\t\t}")
    w("")
    w("\t\tpublic Object accept(ResultArgumentVisitor v, Object o) {")
    w("\t\t\tArrayList<Object> result = new ArrayList<Object>();")
    w("\t\t\tfor (SQLStatement s : list) {")
    w("\t\t\t\tresult.add(v.visit(s, o));")
    w("\t\t\t}")
    w("\t\t\treturn result;")
    w("\t\t}")
    w("\t}")
    w("")
    # visitors
    for iface, ret, arg in [("Visitor", "void", False), ("ArgumentVisitor", "void", True), ("ResultVisitor", "Object", False), ("ResultArgumentVisitor", "Object", True)]:
        w("\tpublic interface %s {" % iface)
        for name in NODES:
            w("\t\t%s visit(%s n%s);" % (ret, name, ", Object o" if arg else ""))
            w("")
        out[-1:] = []
        w("\t}")
        w("")
    # abstract visitors
    w("\t/** A visitor whose visits of the nodes it does not handle report them to unimplementedVisitor. */")
    w("\tpublic static abstract class AbstractVisitor implements Visitor, ArgumentVisitor {")
    w("\t\tpublic abstract void unimplementedVisitor(String s);")
    for name in NODES:
        w("")
        w("\t\tpublic void visit(%s n) {" % name)
        w("\t\t\tunimplementedVisitor(\"visit(%s)\");" % name)
        w("\t\t}")
        w("")
        w("\t\tpublic void visit(%s n, Object o) {" % name)
        w("\t\t\tunimplementedVisitor(\"visit(%s, Object)\");" % name)
        w("\t\t}")
    w("\t}")
    w("")
    w("\t/** A result visitor whose visits of the nodes it does not handle give what unimplementedVisitor gives. */")
    w("\tpublic static abstract class AbstractResultVisitor implements ResultVisitor, ResultArgumentVisitor {")
    w("\t\tpublic abstract Object unimplementedVisitor(String s);")
    for name in NODES:
        w("")
        w("\t\tpublic Object visit(%s n) {" % name)
        w("\t\t\treturn unimplementedVisitor(\"visit(%s)\");" % name)
        w("\t\t}")
        w("")
        w("\t\tpublic Object visit(%s n, Object o) {" % name)
        w("\t\t\treturn unimplementedVisitor(\"visit(%s, Object)\");" % name)
        w("\t\t}")
    w("\t}")
    w("}")
    import os
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(out) + "\n")
    print(path, len(NODES), "nodes")


emit("DB2ParserISeriesAst", "com.ibm.db.parsers.sql.db2.iseries", ISERIES_DOC, ISERIES_IFACES, ISERIES_NODES,
     "src/main/java/com/ibm/db/parsers/sql/db2/iseries/DB2ParserISeriesAst.java")
emit("DB2ParserLUWAst", "com.ibm.db.parsers.sql.db2.luw", LUW_DOC, LUW_IFACES, LUW_NODES,
     "src/main/java/com/ibm/db/parsers/sql/db2/luw/DB2ParserLUWAst.java", iast=True)
