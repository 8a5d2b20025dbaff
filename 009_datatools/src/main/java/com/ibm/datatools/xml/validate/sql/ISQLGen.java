package com.ibm.datatools.xml.validate.sql;

import com.ibm.datatools.xml.validate.ColumnData;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * The interface defines methods to generate the components of an ISQL
 * statement, this is platform-specific.
 */
public interface ISQLGen {

    /**
     * Generate the input clause for the WHERE clause of a SELECT statement.
     *
     * @param cd
     *            The ColumnData instance
     * @param sqlCol
     *            The SQL column object
     * @return SQL expression for use in the WHERE clause of a SELECT statement
     */
    public String getCharacterInputClause(ColumnData cd, Column sqlCol);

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
    public String getXMLInputClause(ColumnData cd, Column sqlCol);

    /**
     * Generate a validation clause for the column data.
     */
    public String getValidateClause(ColumnData cd, Column sqlCol);

    /**
     * Generate the WHERE condition for a non-XML value.
     */
    public String getNonXMLWhereCond(Object val, Column sqlCol);
}
