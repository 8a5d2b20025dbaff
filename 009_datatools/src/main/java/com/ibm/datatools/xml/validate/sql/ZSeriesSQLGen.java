package com.ibm.datatools.xml.validate.sql;

import com.ibm.datatools.xml.validate.ColumnData;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * This class implements ISQLGen and provides SQL generation methods for UDB for
 * z/OS.
 *
 */
public class ZSeriesSQLGen implements ISQLGen {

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
        // Without validation, a parameter marker is used; whitespace is not handled here on z/OS.
        if (cd.isDoValidation()) {
            return getValidateClause(cd, sqlCol);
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
        if (cd.isDoValidation()) {
            return getValidateClause(cd, sqlCol);
        }
        return "?";
    }

    /**
     * Generate a validation clause that parses the value validated against
     * the XML schema.
     *
     * @param cd
     *            The ColumnData instance
     * @return transform string for use in VALUES or WHERE clause
     */
    public String getValidateClause(final ColumnData cd, final Column sqlCol) {
        // A null column value throws NullPointerException when toString is called on it.
        final Object value = cd.getColValue();
        // Single quotes are doubled to keep the value inside the SQL literal.
        final String expr = new StringBuilder(
                " XMLPARSE(DOCUMENT SYSFUN.DSN_XMLVALIDATE('").append(
                        value.toString().replace("'", "''")).append("', '").append(
                                cd.getXmlSchemaID()).append("' )) ").toString();

        return expr;
    }

    /**
     * Generate a whitespace clause
     *
     * @param cd
     *            The ColumnData instance
     * @param value
     *            The value object
     * @return SQL fragment
     */
    public String getWhitespaceClause(final ColumnData cd, final Object value) {
        // The value parameter is not used; the result depends only on the preserve-whitespace
        // flag.
        if (cd.isPreserveWhitespace()) {
            return ""; // Keep all whitespace
        }
        return " STRIP WHITESPACE ";// strip extra blank chars in xml column
    }

    /**
     * method for fetching non-xml where clause
     *
     * @param val
     * @param sqlCol
     * @return String
     */
    public String getNonXMLWhereCond(final Object val, final Column sqlCol) {
        // SQL LIKE never matches NULL, so a null value needs an IS NULL test without a parameter.
        if (val == null) {
            return " is null";
        }
        return " LIKE (? )";
    }
}
