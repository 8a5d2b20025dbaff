package com.ibm.datatools.xml.validate.sql;

import com.ibm.datatools.xml.validate.ColumnData;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;

/**
 * This class implements ISQLGen, it provides DB2 UDB LUW specific ISQL
 * generator.
 *
 */
public class LUWSQLGen implements ISQLGen {

    /**
     * Generate the input clause for the WHERE clause of a SELECT statement.
     *
     * @param cd
     *            The ColumnData instance
     * @param sqlCol
     *            The SQL column object
     * @return SQL expression for use in the WHERE clause of a SELECT statement
     */
    public String getCharacterInputClause(final ColumnData cd,
            final Column sqlCol) {
        // Validation takes precedence over whitespace preservation; with neither, a plain
        // parameter marker is used.
        if (cd.isDoValidation()) {
            // The validated XML is serialized back to the column's declared type so it can be
            // compared in a character WHERE clause.
            return new StringBuilder(" XMLSERIALIZE ( ").append(
                    getValidateClause(cd, sqlCol)).append(" AS ").append(
                            SQLUtil.getFormattedTypeName(sqlCol)).append(")")
                            .toString();
        } else if (cd.isPreserveWhitespace()) {
            return new StringBuilder(" XMLSERIALIZE ( ").append(
                    getWhitespaceClause(cd)).append(" AS ").append(
                            SQLUtil.getFormattedTypeName(sqlCol)).append(")")
                            .toString();
        }
        return "?";
    }

    /**
     * Generate the input clause for the VALUES clause of an INSERT statement.
     *
     * @param cd
     *            The ColumnData instance
     * @param sqlCol
     *            The SQL column object
     * @return SQL expression for use in the VALUES clause of an INSERT
     *         statement
     */
    public String getXMLInputClause(final ColumnData cd, final Column sqlCol) {
        // Same precedence as for the WHERE clause, but the XML value is used directly without
        // serialization.
        if (cd.isDoValidation()) {
            return getValidateClause(cd, sqlCol);
        } else if (cd.isPreserveWhitespace()) {
            return getWhitespaceClause(cd);
        }
        return "?";
    }

    /**
     * Generate a validation clause by the ColumnData and SQL column object.
     *
     * @param cd
     *            The ColumnData instance
     * @param sqlCol
     *            The SQL column object
     * @return the validation clause.
     */
    public String getValidateClause(final ColumnData cd, final Column sqlCol) {
        String expr;

        // Without a schema ID, XMLVALIDATE is given only the parsed document.
        if (cd.isSpecifyXMLSchema()) {
            // The schema ID is appended as it is, with no quoting or escaping.
            expr = new StringBuilder("XMLVALIDATE(").append(getParseClause(cd))
                    .append(" ACCORDING TO XMLSCHEMA ID ").append(
                            cd.getXmlSchemaID()).toString();

            // The element clause is inserted before the closing parenthesis of XMLVALIDATE.
            if (cd.isXmlElementOption()) {
                expr = new StringBuilder(expr).append(
                        getElementClause(cd, sqlCol)).toString();
            }
            expr = new StringBuilder(expr).append(")").toString();
        } else {
            expr = new StringBuilder("XMLVALIDATE(").append(getParseClause(cd))
                    .append(" )").toString();
        }
        return expr;
    }

    /**
     * Method for getting parse clause.
     *
     * @param cd
     *            The ColumnData instance
     * @return parse clause string.
     */
    public String getParseClause(final ColumnData cd) {
        // The value is embedded as a literal rather than bound, so the flag tells callers not to
        // bind a parameter; this setter runs on every call.
        cd.setUseLiteral(true);
        // Single quotes are doubled to keep the value inside the SQL literal.
        return new StringBuilder(" XMLPARSE(DOCUMENT '").append(
                cd.getColValue().toString().replace("'", "''")).append("')").toString();
    }

    /**
     * Get the white space clause for the data
     *
     * @param cd
     *            The ColumnData instance
     * @return whitespace clause.
     */
    public String getWhitespaceClause(final ColumnData cd) {
        // Same literal embedding as getParseClause, but whitespace is kept while parsing.
        cd.setUseLiteral(true);
        // Single quotes are doubled to keep the value inside the SQL literal.
        return new StringBuilder(" XMLPARSE(DOCUMENT '").append(
                cd.getColValue().toString().replace("'", "''")).append("' PRESERVE WHITESPACE )")
                .toString();
    }

    /**
     * method for fetching non-xml where clause
     *
     * @param val
     * @param sqlCol
     * @return String
     */
    public String getNonXMLWhereCond(final Object val, final Column sqlCol) {
        // The value is ignored; the condition always binds a parameter.
        return " LIKE (? )";
    }

    /**
     * Method for fetching element clause
     *
     * @param cd
     *            The ColumnData instance
     * @return String element clause string.
     */
    public String getElementClause(final ColumnData cd, final Column sqlCol) {
        // The element name is quoted according to the database's identifier rules.
        final String e = DataCorePlugin.quoteIdentifier(sqlCol.getTable()
                .getSchema().getDatabase(), cd.getXmlElementName());

        // Namespace options are checked in order: root, then no namespace, then URI; the first
        // that is true wins.
        if (cd.isRootNamespace()) {
            return new StringBuilder(" ELEMENT ").append(e).toString();
        }

        if (cd.isNoNamespace()) {
            return new StringBuilder(" NO NAMESPACE ELEMENT ")
            .append(e).toString();
        }

        if (cd.isUseNamespaceURI()) {
            // String.valueOf turns a null URI into the text "null" rather than throwing.
            return new StringBuilder(" NAMESPACE '").append(
                    String.valueOf(cd.getXmlElementNamespaceURI()).replace("'", "''"))
                    .append("' ELEMENT ").append(
                            e).toString();
        }

        // When no namespace option is set, no element clause is added.
        return "";
    }
}
