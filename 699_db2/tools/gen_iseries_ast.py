#!/usr/bin/env python3
"""Writes DB2ParserISeriesAst.java: the syntax tree classes, visitors and lists of the DB2 for i
parser (DB2ParserISeries), from the node table below (each node: the interfaces it implements and
its children, getter name and type). Run from 699_db2: python3 tools/gen_iseries_ast.py"""

# interfaces: name -> doc
IFACES = ["I_SQL_procedure_statement", "I_schema_routine", "I_identifier", "I_SQL_parameter_name", "I_data_type",
          "I_parameter_mode_opt", "I_parameter_type", "I_commit_on_return", "I_db_info", "I_fenced", "I_program_type",
          "I_deterministic_characteristic", "I_dynamic_result_sets_characteristic", "I_null_call_clause",
          "I_savepoint_level_indication", "I_SQL_data_access_indication", "I_parameter_style", "I_language_name",
          "I_multiplier", "I_datatype_attributes_character_large_object", "I_ccsid_normalized_clauses",
          "I_large_object_length", "I_precision_scale", "I_external_routine_name", "I_routine_invocation"]

IDENT = ["I_identifier", "I_SQL_parameter_name", "I_data_type", "I_external_routine_name"]
TYPE = ["I_data_type"]

# node -> (interfaces, [(getter, type), ...])
NODES = {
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
    "_identifier_chain": (IDENT, [("get_identifier_chain", "_identifier_chain"), ("get_identifier", "I_identifier")]),
    "RegularIdentifier": (IDENT, []),
    "DelimitedIdentifier": (IDENT, []),
    "UnicodeIdentifier": (IDENT, []),
    # data types
    "BINARY_LARGE_OBJECT": (TYPE, [("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec")]),
    "BLOB": (TYPE, [("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec")]),
    "BINARY": (TYPE, [("get_left_paren_length_right_paren_opt", "LengthSpec")]),
    "BINARYVARYING": (TYPE, [("get_length", "CharacterLength")]),
    "VARBINARY": (TYPE, [("get_length", "CharacterLength")]),
    "CHARACTER_LARGE_OBJECT": (TYPE, [("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec"),
                                      ("get_datatype_attributes_character_large_object", "I_datatype_attributes_character_large_object")]),
    "CLOB": (TYPE, [("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec"),
                    ("get_datatype_attributes_character_large_object", "I_datatype_attributes_character_large_object")]),
    "CHARACTER": (TYPE, [("get_datatype_attribute", "I_datatype_attributes_character_large_object"),
                         ("get_left_paren_length_right_paren_opt", "LengthSpec")]),
    "CHARACTERVARYING": (TYPE, [("get_datatype_attribute", "I_datatype_attributes_character_large_object"), ("get_length", "CharacterLength")]),
    "VARCHAR": (TYPE, [("get_datatype_attribute", "I_datatype_attributes_character_large_object"), ("get_length", "CharacterLength")]),
    "DATE": (TYPE, []),
    "TIME": (TYPE, [("get_left_paren_time_precision_right_paren_opt", "TimePrecision"), ("get_with_or_without_time_zone_opt", "Ast")]),
    "TIMESTAMP": (TYPE, [("get_left_paren_timestamp_precision_right_paren_opt", "TimestampPrecision"),
                         ("get_with_or_without_time_zone_opt", "Ast")]),
    "TimePrecision": ([], [("get_time_precision", "_time_fractional_seconds_precision")]),
    "TimestampPrecision": ([], [("get_timestamp_precision", "_time_fractional_seconds_precision")]),
    "_time_fractional_seconds_precision": ([], []),
    "FLOAT": (TYPE, [("get_left_paren_precision_right_paren_opt", "PrecisionOnly")]),
    "REAL": (TYPE, []),
    "DOUBLE": (TYPE, []),
    "DOUBLE_PRECISION": (TYPE, []),
    "NUMERIC": (TYPE, [("get_left_paren_precision_comma_scale_opt_right_paren_opt", "I_precision_scale")]),
    "DECIMAL": (TYPE, [("get_left_paren_precision_comma_scale_opt_right_paren_opt", "I_precision_scale")]),
    "SMALLINT": (TYPE, []),
    "INTEGER": (TYPE, []),
    "BIGINT": (TYPE, []),
    "GRAPHIC": (TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_left_paren_length_right_paren_opt", "LengthSpec")]),
    "VARGRAPHIC": (TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_length", "CharacterLength")]),
    "GRAPHICVARYING": (TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_length", "CharacterLength")]),
    "DBCLOB": (TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_left_paren_large_object_length_right_paren_opt", "LargeObjectLengthSpec")]),
    "DATALINK": (TYPE, [("get_ccsid_clauses", "_ccsid_clauses"), ("get_left_paren_length_right_paren_opt", "LengthSpec")]),
    "ROWID": (TYPE, []),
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

out = []
w = out.append
w("package com.ibm.db.parsers.sql.db2.iseries;")
w("")
w("import java.util.ArrayList;")
w("")
w("import lpg.runtime.IToken;")
w("")
w("/**")
w(" * The syntax tree of the DB2 for i parser (DB2ParserISeries): its node classes, each with the")
w(" * children its rule gives (null where an optional part is absent), the interfaces that group the")
w(" * alternatives of a rule, the statement list, and the visitors (plain, with an argument, with a")
w(" * result, with both) that the nodes accept. Written by tools/gen_iseries_ast.py; DB2ParserISeries")
w(" * extends it, so the classes are named DB2ParserISeries.X as the tree's users name them.")
w(" */")
w("public abstract class DB2ParserISeriesAst extends lpg.runtime.PrsStream {")
w("")
w("\t/** What every node and every alternative of a rule is. */")
w("\tpublic interface IAstNode {")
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
w("\tpublic static class SQLStatementList extends Ast {")
w("\t\tprivate final ArrayList<SQLStatement> list = new ArrayList<SQLStatement>();")
w("")
w("\t\tpublic SQLStatementList(IToken leftIToken, IToken rightIToken) {")
w("\t\t\tsuper(leftIToken, rightIToken);")
w("\t\t}")
w("")
w("\t\tpublic void add(SQLStatement statement) {")
w("\t\t\tlist.add(statement);")
w("\t\t\trightIToken = statement.getRightIToken();")
w("\t\t}")
w("")
w("\t\tpublic int size() {")
w("\t\t\treturn list.size();")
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
path = "src/main/java/com/ibm/db/parsers/sql/db2/iseries/DB2ParserISeriesAst.java"
os.makedirs(os.path.dirname(path), exist_ok=True)
open(path, "w").write("\n".join(out) + "\n")
print(path, len(NODES), "nodes")
