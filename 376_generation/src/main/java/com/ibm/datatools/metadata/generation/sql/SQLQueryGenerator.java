package com.ibm.datatools.metadata.generation.sql;

import com.ibm.datatools.metadata.generation.AbstractQueryGenerator;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.ILog;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Generates the SQL query of each set mapping of a mapping whose target is a table:
 * SELECT, for every column of the target table in order, the expression of the value mapping of
 * that column (its function, or its source column; a typed NULL where none maps to it), FROM the
 * set mapping's source tables under their variables, WHERE its join and conditions. Paths in
 * expressions ("$c/NAME") become qualified columns ("c.NAME").
 */
public class SQLQueryGenerator extends AbstractQueryGenerator
{
    private static final Pattern VARIABLE_PATH = Pattern.compile("\\$([A-Za-z_][\\w.]*)((?:/[^\\s,()/|+*=<>']+)*)"); //$NON-NLS-1$

    protected QGCallback _callback;
    protected boolean _isCreateView;
    protected boolean _usesQuotedIdentifiers;

    public SQLQueryGenerator(MSLEngine engine)
    {
        super(engine);
    }

    public SQLQueryGenerator(MSLMappingRootSpecification mslRoot, ILog log)
    {
        super(mslRoot, log);
    }

    public void setCallback(QGCallback callback)
    {
        _callback = callback;
    }

    public void setIsCreateView(boolean isCreateView)
    {
        _isCreateView = isCreateView;
    }

    public void setUsesQutotedIdentifiers(boolean usesQuotedIdentifiers)
    {
        _usesQuotedIdentifiers = usesQuotedIdentifiers;
    }

    /** One SQLGenQueryInfo (query, target table, source tables) a set mapping of a table. */
    public Collection getQuery()
    {
        List result = new ArrayList();
        collect(getModel(), result);
        return result;
    }

    private void collect(MSLStructure structure, List result)
    {
        for (Iterator i = structure.getChildren().iterator(); i.hasNext();)
        {
            Object child = i.next();
            if (!(child instanceof MSLMappingSpecification))
                continue;
            MSLMappingSpecification mapping = (MSLMappingSpecification) child;
            Object target = getQueryTarget(mapping);
            if (target != null)
                result.add(new SQLGenQueryInfo(getQueryFor(mapping), target, getSourceTables(mapping)));
            else
                collect(mapping, result);
        }
    }

    /** The query of the set mapping of the given target table, null where none maps it. */
    public String getQueryFor(EObject eObject)
    {
        MSLMappingSpecification mapping = findSetMapping(getModel(), eObject);
        return mapping == null ? null : getQueryFor(mapping);
    }

    private MSLMappingSpecification findSetMapping(MSLStructure structure, EObject table)
    {
        for (Iterator i = structure.getChildren().iterator(); i.hasNext();)
        {
            Object child = i.next();
            if (!(child instanceof MSLMappingSpecification))
                continue;
            MSLMappingSpecification mapping = (MSLMappingSpecification) child;
            if (getQueryTarget(mapping) == table)
                return mapping;
            MSLMappingSpecification nested = findSetMapping(mapping, table);
            if (nested != null)
                return nested;
        }
        return null;
    }

    /** The query of a set mapping: SELECT ... FROM ... [WHERE ...]. */
    public String getQueryFor(MSLMappingSpecification map)
    {
        Table target = getTargetTable(map);
        if (target == null)
            return null;
        StringBuffer sb = new StringBuffer("SELECT "); //$NON-NLS-1$
        int n = 0;
        for (Iterator c = target.getColumns().iterator(); c.hasNext();)
        {
            Column column = (Column) c.next();
            if (n++ > 0)
                sb.append(",\n       "); //$NON-NLS-1$
            MSLMappingSpecification valueMap = findValueMapping(map, column);
            String expr = valueMap == null ? createNullFor(column) : createExprFor(valueMap, column);
            sb.append(expr);
            String alias = _callback == null ? column.getName() : _callback.generateColumnName(column.getName(), column);
            if (alias != null && alias.length() > 0)
                sb.append(" AS ").append(quote(alias)); //$NON-NLS-1$
        }
        sb.append(fromAndWhere(map));
        String text = sb.toString();
        return _callback == null ? text : _callback.generateHeader(text);
    }

    /** The query's target: the table the set mapping fills, null for other mappings. */
    protected Object getQueryTarget(MSLMappingSpecification map)
    {
        return getTargetTable(map);
    }

    /** "\nFROM tables [\nWHERE conditions]" of a set mapping. */
    protected String fromAndWhere(MSLMappingSpecification map)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nFROM "); //$NON-NLS-1$
        int t = 0;
        for (Iterator i = map.getInputs().iterator(); i.hasNext();)
        {
            MSLPath input = (MSLPath) i.next();
            if (!(input.getResourceObject() instanceof Table))
                continue;
            Table table = (Table) input.getResourceObject();
            if (t++ > 0)
                sb.append(", "); //$NON-NLS-1$
            sb.append(tableName(table));
            String var = input.getName();
            if (var != null && var.length() > 0)
                sb.append(' ').append(correlationName(var));
        }
        List conditions = new ArrayList();
        for (Iterator r = map.getRefinements().iterator(); r.hasNext();)
        {
            Object refinement = r.next();
            String value = null;
            if (refinement instanceof MSLJoin)
                value = ((MSLJoin) refinement).getValue();
            else if (refinement instanceof MSLCondition)
                value = ((MSLCondition) refinement).getValue();
            if (value != null && value.trim().length() > 0)
                conditions.add(translate(value));
        }
        if (!conditions.isEmpty())
        {
            sb.append("\nWHERE "); //$NON-NLS-1$
            for (int i = 0; i < conditions.size(); i++)
            {
                if (i > 0)
                    sb.append("\n  AND "); //$NON-NLS-1$
                sb.append(conditions.size() > 1 ? "(" + conditions.get(i) + ")" : conditions.get(i)); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        return sb.toString();
    }

    /** The table the set mapping's first output resolves to, null for other mappings. */
    protected Table getTargetTable(MSLMappingSpecification map)
    {
        if (map.getOutputs().isEmpty())
            return null;
        Object target = ((MSLPath) map.getOutputs().get(0)).getResourceObject();
        return target instanceof Table ? (Table) target : null;
    }

    protected Collection getSourceTables(MSLMappingSpecification map)
    {
        List tables = new ArrayList();
        for (Iterator i = map.getInputs().iterator(); i.hasNext();)
        {
            Object source = ((MSLPath) i.next()).getResourceObject();
            if (source instanceof Table && !tables.contains(source))
                tables.add(source);
        }
        return tables;
    }

    private MSLMappingSpecification findValueMapping(MSLMappingSpecification setMapping, Column column)
    {
        for (Iterator i = setMapping.getChildren().iterator(); i.hasNext();)
        {
            Object child = i.next();
            if (!(child instanceof MSLMappingSpecification))
                continue;
            MSLMappingSpecification valueMap = (MSLMappingSpecification) child;
            for (Iterator o = valueMap.getOutputs().iterator(); o.hasNext();)
                if (((MSLPath) o.next()).getResourceObject() == column)
                    return valueMap;
        }
        return null;
    }

    /**
     * The expression of a value mapping: its function, else its source column, cast to the
     * target column's type where the source column's type differs.
     */
    protected String createExprFor(MSLMappingSpecification valueMap, Column target)
    {
        String function = functionOf(valueMap);
        if (function != null)
            return function;
        if (valueMap.getInputs().isEmpty())
            return createNullFor(target);
        MSLPath input = (MSLPath) valueMap.getInputs().get(0);
        // a path in its full form ("{file}:/db/schema/table/column") is read from the set mapping input it lies under
        String value = input.getValue().startsWith("$") ? input.getValue() : "$" + IXPath.createLocalPath(valueMap, input); //$NON-NLS-1$ //$NON-NLS-2$
        String expr = translate(value);
        Object source = input.getResourceObject();
        if (source instanceof Column && target.getDataType() != null
                && !typeName(target.getDataType()).equals(typeName(((Column) source).getDataType())))
            return castExpr(target.getDataType(), expr);
        return expr;
    }

    /** The value mapping's function as SQL, null where it has none. */
    protected String functionOf(MSLMappingSpecification valueMap)
    {
        for (Iterator r = valueMap.getRefinements().iterator(); r.hasNext();)
        {
            Object refinement = r.next();
            if (refinement instanceof MSLFunction && ((MSLFunction) refinement).getValue() != null)
                return translate(((MSLFunction) refinement).getValue());
        }
        return null;
    }

    /** A NULL of the target column's type. */
    protected String createNullFor(EObject trgObject)
    {
        if (trgObject instanceof Column && ((Column) trgObject).getDataType() != null)
            return castExpr(((Column) trgObject).getDataType(), "NULL"); //$NON-NLS-1$
        return "NULL"; //$NON-NLS-1$
    }

    /** CAST(expr AS type). */
    protected String castExpr(DataType sqlDataType, String expr)
    {
        return "CAST(" + expr + " AS " + typeName(sqlDataType) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /** The type's name with its length for character strings, e.g. VARCHAR(20). */
    protected String typeName(DataType type)
    {
        if (type == null)
            return ""; //$NON-NLS-1$
        String name = type.getName();
        if ((name == null || name.length() == 0) && type instanceof PredefinedDataType)
            name = ((PredefinedDataType) type).getPrimitiveType().getName();
        if (type instanceof CharacterStringDataType)
            name = name + "(" + ((CharacterStringDataType) type).getLength() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        return name;
    }

    /** Paths of mapping variables ("$c/NAME") as qualified columns ("c.NAME"). */
    protected String translate(String expression)
    {
        Matcher m = VARIABLE_PATH.matcher(expression);
        StringBuffer sb = new StringBuffer();
        while (m.find())
        {
            String var = m.group(1);
            String steps = m.group(2);
            String column = steps.length() == 0 ? null : steps.substring(steps.lastIndexOf('/') + 1);
            String replacement = column == null ? correlationName(var) : correlationName(var) + "." + quote(column); //$NON-NLS-1$
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    protected String tableName(Table table)
    {
        String name = quote(table.getName());
        if (table.getSchema() != null && table.getSchema().getName() != null)
            name = quote(table.getSchema().getName()) + "." + name; //$NON-NLS-1$
        return name;
    }

    /** A set mapping input's variable as the correlation name of its table: quoted also where it is no ordinary identifier (the mapping's _path0 ...). */
    protected String correlationName(String var)
    {
        return _usesQuotedIdentifiers || var.matches("[A-Za-z]\\w*") ? quote(var) : "\"" + var + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    protected String quote(String identifier)
    {
        if (!_usesQuotedIdentifiers || identifier == null)
            return identifier;
        return "\"" + identifier.replaceAll("\"", "\"\"") + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }
}
