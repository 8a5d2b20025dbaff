/*
 * Adapts the SQL query generator to Transact-SQL. Correlation names pass through quote, nulls are
 * written as the bare NULL keyword, and casts take the form convert(type,expr), where character
 * string types also carry their length.
 */
package com.ibm.datatools.metadata.generation.sql.sybase;

import com.ibm.datatools.metadata.generation.sql.SQLQueryGenerator;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import org.eclipse.core.runtime.ILog;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.emf.ecore.EObject;

public class SybaseSQLQueryGenerator extends SQLQueryGenerator
{

    /**
     * Function name that castExpr writes at the start of every cast it builds.
     */
    public static final String CONVERT = "convert";

    public SybaseSQLQueryGenerator(MSLEngine engine)
    {
        super(engine);
    }

    public SybaseSQLQueryGenerator(MSLMappingRootSpecification mslRoot, ILog log)
    {
        super(mslRoot, log);
    }

    /** Transact-SQL takes a name beginning with _ as it is. */
    protected String correlationName(String var)
    {
        // The variable name is quoted but otherwise kept as given.
        return quote(var);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.generation.sql.SQLQueryGenerator#createNullFor(org.eclipse.emf.ecore.EObject)
     */
    protected String createNullFor(EObject trgObject)
    {
        // Plain NULL whatever the target type; castExpr checks for this value and leaves it
        // without a convert.
        return "NULL";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.metadata.generation.sql.SQLQueryGenerator#castExpr(org.eclipse.datatools
     * .modelbase.sql.datatypes.DataType, java.lang.String)
     */
    protected String castExpr(DataType sqlDataType, String expr)
    {
        // An expression that is this NULL literal is returned as is, with no convert wrapper.
        if (expr == "NULL")
            return expr;
        else
        {
        	String name = sqlDataType.getName();
            StringBuffer sb = new StringBuffer();
            sb.append(CONVERT);
            sb.append("(");
            sb.append(name);
            // Only character string types get a length suffix. For example, a character type named
            // VARCHAR with length 20 and expr t.a gives convert(VARCHAR(20),t.a), while a type
            // named INTEGER gives convert(INTEGER,t.a).
            if (sqlDataType instanceof CharacterStringDataType)
            {
                CharacterStringDataType charStringType = (CharacterStringDataType) sqlDataType;
                sb.append("(");
                sb.append(charStringType.getLength());
                sb.append(")");
            }
            sb.append(",");
            sb.append(expr);
            sb.append(")");
            return sb.toString();
        }

    }
}
