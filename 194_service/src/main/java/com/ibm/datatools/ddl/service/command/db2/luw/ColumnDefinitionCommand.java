/*
 * Builds the text of one column definition: the delimited column name, then the type text, then
 * the nullability, default and generation clauses, always in that order. The type text comes from
 * the matching data type command and is worked out once in the constructor. Each clause step is a
 * protected hook, so a subclass can change one clause and keep the order. The default clause asks
 * isDefaultValueAppropriate first, and the identity path calls the empty appendGeneratedClause
 * hook just before AS IDENTITY.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.DB2IdentitySpecifier;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ColumnDefinitionCommand extends LUWSQLCreateCommand {

    private final Column column;
    protected final DataType type;
    protected final String typeName;

    public static final String NOT_NULL = "NOT NULL";
    public static final String WITH_DEFAULT = "WITH DEFAULT";
    public static final String GENERATED_ALWAYS_AS = "GENERATED ALWAYS AS";
    public static final String AS_IDENTITY = "AS IDENTITY";
    public static final String START_WITH = "START WITH";
    public static final String INCREMENT_BY = "INCREMENT BY";
    public static final String MINVALUE = "MINVALUE";
    public static final String MAXVALUE = "MAXVALUE";
    public static final String CYCLE = "CYCLE";
    public static final String NO_CACHE = "NO CACHE";
    public static final String CACHE = "CACHE";
    public static final String ORDER = "ORDER";

    public ColumnDefinitionCommand(Column column) {
        super(column);
        this.column = (Column) getChangeObject();
        this.type = this.column.getDataType();
        // The type text is computed once here and reused by getDDL_internal, so changing the
        // column's type after construction does not change the output.
        this.typeName =  LuwServices.getDataTypeCommandForType(type).getSingleDDL();

    }


    @Override
    protected void getDDL_internal() {
        append(makeDelimitedID(column.getName()));
        appendWithSpace(typeName);
        appendColumnSpecificClauses();

    }

    /**
     * This method can be overloaded to provide different column-specific processing.
     */
    protected void appendColumnSpecificClauses() {
        appendNullableClause();
        appendDefaultValueClause();
        appendGenerationOption();
    }

    /**
     * This method checks some conditions used to determine whether or not the emitted DDL should
     * contain DB2 default object clause. Subclasses may override it.
     */
    protected boolean isDefaultValueAppropriate(){
        // XML columns, and columns whose value comes from a generate expression or an identity,
        // get no default clause; the last two get a generation clause instead.
        return (!(type instanceof XMLDataType) && column.getGenerateExpression() == null && column.getIdentitySpecifier() == null);
    }

    /**
     * This method can be overloaded to process NOT NULL on columns
     * when different rules apply
     */
    protected void appendNullableClause() {
        if (!column.isNullable()) {
            appendWithSpace(NOT_NULL);
        }
    }

    /**
     * This method can be overloaded to process WITH DEFAULT on columns
     * when different rules apply
     */
    protected void appendDefaultValueClause() {
        // A null or empty default adds nothing. SYSTEM_DEFAULT in any letter case gives a bare
        // WITH DEFAULT. Any other text follows WITH DEFAULT, so a default of 0 gives WITH DEFAULT
        // 0.
        String defaultValue = LuwServices.getDefaultColumnValue(column);
        if ((isDefaultValueAppropriate()) && defaultValue != null && defaultValue.length() > 0) {
            if ("SYSTEM_DEFAULT".equalsIgnoreCase(defaultValue)) {
                appendWithSpace(WITH_DEFAULT);
            } else {
                appendWithSpace(WITH_DEFAULT, defaultValue);
            }
        }

    }

    protected void appendGeneratedClause() {
        // hook for subclasses to add a clause before AS IDENTITY
    }

    /**
     * This method can be overloaded to process the generated expression or
     * identity options on columns when different rules apply
     */
    protected void appendGenerationOption() {
        // When both are set, the generate expression is used and the identity specifier is
        // ignored. When neither is set, no clause is added.
        if (column.getGenerateExpression() != null) {
            appendGenerationOptionForGeneratedExpression();
        } else if (column.getIdentitySpecifier() != null) {
            appendGenerationOptionsForIdentitySpecifier();
        }
    }

    protected void appendGenerationOptionForGeneratedExpression() {
        String sql = column.getGenerateExpression().getSQL();
        // The expression's SQL is wrapped in parentheses after GENERATED ALWAYS AS.
        appendWithSpace(GENERATED_ALWAYS_AS, "(", sql, ")");
    }

    protected void appendGenerationOptionsForIdentitySpecifier() {
        IdentitySpecifier ids = column.getIdentitySpecifier();
        appendGeneratedClause();
        // Example: start 1, increment 1, no bounds, no cycle and a cache of 20 produce AS IDENTITY
        // ( START WITH 1 INCREMENT BY 1 CACHE 20 ).
        appendWithSpace(AS_IDENTITY, "(");
        // START WITH and INCREMENT BY are always written through toString, so the specifier must
        // carry both values.
        appendWithSpace(START_WITH, ids.getStartValue().toString());
        appendWithSpace(INCREMENT_BY, ids.getIncrement().toString());
        if (ids.getMinimum() != null) {
            appendWithSpace(MINVALUE, ids.getMinimum().toString());
        }
        if (ids.getMaximum() != null) {
            appendWithSpace(MAXVALUE, ids.getMaximum().toString());
        }
        if(ids.isCycleOption()){
            appendWithSpace(CYCLE);
        }
        // Cache and ORDER are written only for the DB2 specifier subtype. A plain
        // IdentitySpecifier gets neither clause.
        if (ids instanceof DB2IdentitySpecifier) {
            DB2IdentitySpecifier db2Ids = (DB2IdentitySpecifier) ids;
            // A cache of 0 or 1 gives NO CACHE, and 2 or more gives CACHE followed by the number.
            if (db2Ids.getCache() < 2) {
                appendWithSpace(NO_CACHE);
            }else {
                appendWithSpace(CACHE, Integer.toString(db2Ids.getCache()));
            }
            if (db2Ids.isOrder()) {
                appendWithSpace(ORDER);
            }
        }
        appendWithSpace(")");
    }



    /**
     * Visiting this command does nothing.
     */
    @Override
    public void accept(LuwChangeCommandVisitor visitor) {

    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }





}
