package com.ibm.datatools.core.informix.ddl.builder;

import com.ibm.datatools.core.informix.ddl.generator.InformixDdlGenerator;
import com.ibm.datatools.core.informix.ddl.l10n.Messages;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.internal.core.util.CoreDeltaDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.routines.dbservices.util.InformixUtility;
import com.ibm.db.models.informix.InformixSynonym;
import com.ibm.db.models.informix.constraints.InformixIndex;
import com.ibm.db.models.informix.constraints.InformixTableConstraint;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.tables.InformixDistributionScheme;
import com.ibm.db.models.informix.tables.InformixExpressionFragment;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.InformixTrigger;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Informix-specific DDL builder.
 * 
 * 
 */
public class InformixDdlBuilder extends DdlBuilder {

    private static enum InformixTriggeraEventStatement {
        BEFORE_ACTION, BEFORE_WHEN, FOR_EACH_ACTION, FOR_EACH_WHEN, AFTER_ACTION, AFTER_WHEN
    }

    protected AccessControlUtilities accessControlUtils = null;

    protected static final String READ = "READ"; //$NON-NLS-1$

    protected static final String ONLY = "ONLY"; //$NON-NLS-1$

    protected static final String IN = "IN"; //$NON-NLS-1$

    protected static final String OUT = "OUT"; //$NON-NLS-1$

    protected static final String INOUT = "INOUT"; //$NON-NLS-1$

    protected static final String IS = "IS"; //$NON-NLS-1$

    protected static final String RETURN = "RETURN"; //$NON-NLS-1$

    protected static final String COMMENT = "COMMENT"; //$NON-NLS-1$ 

    protected static final String COLUMN = "COLUMN"; //$NON-NLS-1$

    protected static final String SEQUENCE = "SEQUENCE"; //$NON-NLS-1$

    protected static final String START_WITH = "START WITH"; //$NON-NLS-1$

    protected static final String INCREMENT_BY = "INCREMENT BY"; //$NON-NLS-1$

    protected static final String MAXVALUE = "MAXVALUE"; //$NON-NLS-1$

    protected static final String MINVALUE = "MINVALUE"; //$NON-NLS-1$

    protected static final String CYCLE = "CYCLE"; //$NON-NLS-1$

    protected static final String OBJECT = "OBJECT"; //$NON-NLS-1$

    protected static final String SYNONYM = "SYNONYM"; //$NON-NLS-1$

    protected static final String RESTRICT = "RESTRICT"; //$NON-NLS-1$

    protected static final String MODIFY = "MODIFY"; //$NON-NLS-1$

    protected static final String SPECIFIC = "SPECIFIC"; //$NON-NLS-1$
    
    protected static final String DISABLED = "DISABLED"; //$NON-NLS-1$
    protected static final String FRAGMENT_BY = "FRAGMENT BY"; //$NON-NLS-1$
    protected static final String ROUND_ROBIN = "ROUND ROBIN"; //$NON-NLS-1$
    protected static final String EXPRESSION = "EXPRESSION"; //$NON-NLS-1$
    protected static final String PARTITION = "PARTITION"; //$NON-NLS-1$
    protected static final String REMAINDER = "REMAINDER"; //$NON-NLS-1$
    protected static final String FRAGMENT = "FRAGMENT"; //$NON-NLS-1$
    protected static final String CLUSTER = "CLUSTER"; //$NON-NLS-1$
    protected static final String RAW = "RAW"; //$NON-NLS-1$
    protected static final String EXTENT_SIZE = "EXTENT SIZE"; //$NON-NLS-1$
    protected static final String NEXT_SIZE = "NEXT SIZE"; //$NON-NLS-1$
    protected static final String LOCK_MODE = "LOCK MODE"; //$NON-NLS-1$

    protected static final String PAGE = "PAGE"; //$NON-NLS-1$
    protected static final String ROW = "ROW"; //$NON-NLS-1$
    protected static final String ENABLED = "ENABLED"; //$NON-NLS-1$
    protected static final String FILTERING_WITH_ERROR = "FILTERING WITH ERROR"; //$NON-NLS-1$
    protected static final String FILTERING_WITHOUT_ERROR = "FILTERING WITHOUT ERROR"; //$NON-NLS-1$

    /**
     * Constructor for InformixDdlBuilder to keep a reference to the
     * generator that constructed me
     * 
     * @param generator
     */
    public InformixDdlBuilder(InformixDdlGenerator generator) {
        this.generator = generator;
    }
    
    public InformixDdlBuilder() {
        super();
    }
    
    /*
     * reference to the generator that instantiated me
     */
    private InformixDdlGenerator generator = null;


    /**
     * Return a "create view" sql statement for view. For example:
     * <pre>
     * <code>
     * CREATE VIEW TPCD.SUPPLIER_PARTS_NVC 
     * (SP_NO, S_NO, P_NO, QTY, CITY) AS
     * SELECT TPCD.SUPPLIER_PARTS.SP_NO, TPCD.SUPPLIER_PARTS.S_NO,
     * TPCD.SUPPLIER_PARTS.P_NO, TPCD.SUPPLIER_PARTS.QTY, TPCD.SUPPLIERS.CITY
     * FROM TPCD.SUPPLIER_PARTS NATURAL JOIN TPCD.SUPPLIERS
     * WHERE TPCD.SUPPLIER_PARTS.QTY>410;
     * </code>
     * </pre>
     * 
     * @param view
     * @param quoteIdentifiers
     * @return the create statement or null
     */
    public String createView(ViewTable view, boolean quoteIdentifiers,
            boolean qualifyNames) {
        String viewDefinition = "CREATE VIEW " + getName(view, quoteIdentifiers, qualifyNames) + " "; //$NON-NLS-1$ //$NON-NLS-2$ 
        String columns = getViewColumnList(view, quoteIdentifiers);
        if (columns != null) {
            viewDefinition += "(" + columns + ")" + " "; //$NON-NLS-1$ //$NON-NLS-2$ 
        }
        viewDefinition += "AS" + NEWLINE; //$NON-NLS-1$
        QueryExpression expression = view.getQueryExpression();
        // A view without a query expression is reported and gives null, even though the header
        // text has already been built.
        if (expression == null) {
            getEngineeringCallBack().writeMessage(
                    MessageFormat.format(Messages.FE_VIEW_HAS_NO_BODY,
                            new Object[] { getName(view, false, true) }));
            return null;
        }
        viewDefinition += expression.getSQL();
        CheckType checkType = view.getCheckType();
        // Every check type other than NONE, including local and cascaded, produces the same plain
        // WITH CHECK OPTION.
        if (checkType != CheckType.NONE_LITERAL) {
            viewDefinition += NEWLINE + "WITH"
                    + " " + "CHECK" + " " + "OPTION"; //$NON-NLS-1$
        }
        return viewDefinition;
    }
    /**
     * Returns a string containing a create statement for procedure.
     * 
     * @param procedure
     * @param quoteIdentifiers
     * @return
     */
    public String createProcedure(Procedure procedure,
            boolean quoteIdentifiers, boolean qualifyNames) {
        Source source = ((Routine) procedure).getSource();
        if (source == null) {
            getEngineeringCallBack().writeMessage(
                    MessageFormat.format(Messages.FE_ROUTINE_SOURCE_EMPTY,
                            new Object[] { getName(procedure, false, true) }));
            return null;
        }
        // The body is trimmed, and an empty or whitespace-only body is reported and yields null,
        // the same as a missing source.
        String statement = source.getBody().trim();
        if (statement.equals("")) //$NON-NLS-1$
        {
            getEngineeringCallBack().writeMessage(
                    MessageFormat.format(Messages.FE_ROUTINE_SOURCE_EMPTY,
                            new Object[] { getName(procedure, false, true) }));
            return null;
        }
        return statement;
    }

    /**
     * Return a "drop procedure" sql statement for procedure. For example: <code>
     * DROP PROCEDURE TPCD.SHOW_SUPPLIER_PARTS
     * </code>
     * 
     * @param procedure
     * @param quoteIdentifiers
     * @return the drop statement
     */
    public String dropProcedure(Procedure procedure, boolean quoteIdentifiers,
            boolean qualifyNames) {
        return "DROP PROCEDURE " + getName(procedure, quoteIdentifiers, qualifyNames)
                + getParameterTypes(procedure, quoteIdentifiers, qualifyNames);
    }
    
    /**
     * Return a "create function" sql statement for function. 
     * 
     * @param function
     * @param quoteIdentifiers
     * @return the create statement
     */
    public String createUserDefinedFunction(UserDefinedFunction function,
            boolean quoteIdentifiers, boolean qualifyNames) {
        // As in createProcedure, a missing source is reported and yields null; the body itself is
        // returned untrimmed and unchecked.
        Source source = ((Routine)function).getSource();
        if (source == null) {
            getEngineeringCallBack().writeMessage(
                    MessageFormat.format(Messages.FE_ROUTINE_SOURCE_EMPTY,
                            new Object[] { getName(function, false, true) }));
            return null;
        }
        return source.getBody();
    }

    /**
     * Return a "drop function" sql statement for function. 
     * 
     * @param function
     * @param quoteIdentifiers
     * @return the drop statement
     */
    public String dropFunction(UserDefinedFunction function,
            boolean quoteIdentifiers, boolean qualifyNames) {
        return "DROP FUNCTION " + getName(function, quoteIdentifiers, qualifyNames)
                + getParameterTypes(function, quoteIdentifiers, qualifyNames);
    }

    /**
     * Returns trigger DDL
     * 
     * @param trigger
     * @param quoteIdentifiers
     * @return
     */
    public String createTrigger(Trigger trigger, boolean quoteIdentifiers,
            boolean qualifyNames) {
        String statement = "CREATE TRIGGER" + " " //$NON-NLS-1$ //$NON-NLS-2$
                + getName(trigger, quoteIdentifiers, qualifyNames) + " "; //$NON-NLS-1$
        
        InformixTrigger ifxTrigger = (InformixTrigger)trigger;

        boolean isInsteadOf = false;
        // A trigger on a view is written as INSTEAD OF. It then gets only a FOR EACH ROW section
        // without WHEN, and the BEFORE and AFTER sections are skipped.
        if (trigger.getSubjectTable() instanceof ViewTable) {
            statement += "INSTEAD OF "; //$NON-NLS-1$
            isInsteadOf = true;
        }
        if (trigger.isDeleteType()) {
            statement += "DELETE"; //$NON-NLS-1$
        } else if (trigger.isInsertType()) {
            statement += "INSERT"; //$NON-NLS-1$
        } else if (trigger.isUpdateType()) {
            statement += "UPDATE"; //$NON-NLS-1$

            Collection updateColumns = trigger.getTriggerColumn();
            if (!updateColumns.isEmpty()) {
                statement += " OF "; //$NON-NLS-1$
                Iterator it = updateColumns.iterator();
                while (it.hasNext()) {
                    // get columns
                    Column column = (Column) it.next();
                    statement += getName(column, quoteIdentifiers, false);
                    if (it.hasNext()) {
                        statement += ", "; //$NON-NLS-1$
                    }
                }
            }
        }

        statement += " ON " //$NON-NLS-1$
                + getName(trigger.getSubjectTable(), quoteIdentifiers, qualifyNames)
                + " "; //$NON-NLS-1$

        //get the new and old names:
        boolean bReferencingUsed = false;
        if (trigger.isInsertType() || trigger.isUpdateType() ) {
            String newRow = trigger.getNewRow();
            if (newRow != null && newRow.length() != 0) {
                statement += NEWLINE + "REFERENCING" + " " + "NEW" + " " + "AS" + " " + newRow; //$NON-NLS-1$
                bReferencingUsed = true;
            }
        }

        if (trigger.isDeleteType() || trigger.isUpdateType()) {
            String oldRow = trigger.getOldRow();
            if (oldRow != null && oldRow.length() != 0) {
                // NEW and OLD share a single REFERENCING keyword. When NEW was already written,
                // only "OLD AS name" is appended.
                if (bReferencingUsed) {
                    statement += " OLD AS " + oldRow; //$NON-NLS-1$
                } else {
                    statement += NEWLINE + "REFERENCING" + " " + "OLD" + " " + "AS" + " " + oldRow; //$NON-NLS-1$
                }
                bReferencingUsed = true;
            }
        }
        statement += NEWLINE;

        String sActionStmt = null; 
        String sWhenCondition = null;
        
        if (!isInsteadOf) {
            sActionStmt = getTriggerActions(ifxTrigger, InformixTriggeraEventStatement.BEFORE_ACTION);
            sWhenCondition = getTriggerActions(ifxTrigger, InformixTriggeraEventStatement.BEFORE_WHEN);
            if (sActionStmt != null && sActionStmt.trim().length() != 0) {
                statement += NEWLINE + "BEFORE" + " "; //$NON-NLS-1$ //$NON-NLS-2$
                if (sWhenCondition != null && sWhenCondition.trim().length() != 0) {
                    statement += "WHEN ( " + sWhenCondition + " " + ")"; //$NON-NLS-1$
                }
                statement += NEWLINE + "(" + NEWLINE + sActionStmt + NEWLINE + ")" + NEWLINE; //$NON-NLS-1$
            }
        }
        
        sActionStmt = getTriggerActions(ifxTrigger, InformixTriggeraEventStatement.FOR_EACH_ACTION);
        sWhenCondition = getTriggerActions(ifxTrigger, InformixTriggeraEventStatement.FOR_EACH_WHEN);
        if (sActionStmt != null && sActionStmt.trim().length() != 0) {
            statement += NEWLINE + "FOR" + " " + "EACH" + " " + "ROW" + " "; //$NON-NLS-1$
            if (!isInsteadOf && sWhenCondition != null && sWhenCondition.trim().length() != 0) {
                statement += "WHEN ( " + sWhenCondition + " " + ")"; //$NON-NLS-1$
            }
            statement += NEWLINE + "(" + NEWLINE + sActionStmt + NEWLINE + ")" + NEWLINE; //$NON-NLS-1$
        } else if (isInsteadOf || bReferencingUsed) {
                // trigger requires action, but alas it is empty
                getEngineeringCallBack().writeMessage(
                        MessageFormat.format(Messages.FE_TRIGGER_ACTION_EMPTY,
                                new Object[] { getName(trigger, quoteIdentifiers, qualifyNames) }));
           return null;
           
        }
        
        if (!isInsteadOf) {
            sActionStmt = getTriggerActions(ifxTrigger, InformixTriggeraEventStatement.AFTER_ACTION);
            sWhenCondition = getTriggerActions(ifxTrigger, InformixTriggeraEventStatement.AFTER_WHEN);
            if (sActionStmt != null && sActionStmt.trim().length() != 0) {
                statement += NEWLINE + "AFTER" + " "; //$NON-NLS-1$
                if (sWhenCondition != null && sWhenCondition.trim().length() != 0) {
                    statement += "WHEN ( " + sWhenCondition + " " + ")"; //$NON-NLS-1$
                }
                statement += NEWLINE + "(" + NEWLINE + sActionStmt + NEWLINE + ")" + NEWLINE; //$NON-NLS-1$
            }
        }
        
        if (ifxTrigger.isDisabled()) {            
            statement += NEWLINE + " " + DISABLED + " "; //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        return statement;
    }

    /**
     * get Trigger actions of a particular type: BEFORE,AFTER, FOR EACH
     * @param theTriggerEventStmt
     * @return SQL Text of trigger event statements
     */
    private String getTriggerActions(InformixTrigger m_InformixTrigger, InformixTriggeraEventStatement theTriggerEventStmt) {
        String sqlText = "";//$NON-NLS-1$
        boolean bActionType = false;
        boolean bWhenType = false;
        EList statements = null;
        SearchCondition condition = null;
        
        switch (theTriggerEventStmt) {
            case BEFORE_ACTION:
                statements = m_InformixTrigger.getBeforeActionStmt();
                bActionType = true;
                break;
            case BEFORE_WHEN:
                condition = m_InformixTrigger.getBeforeWhenCondition();
                bWhenType = true;
                break;
            case FOR_EACH_ACTION:
                statements = m_InformixTrigger.getForeachActionStmt();
                bActionType = true;
                break;
            case FOR_EACH_WHEN:
                condition = m_InformixTrigger.getForeachWhenCondition();
                bWhenType = true;
                break;
            case AFTER_ACTION:
                statements = m_InformixTrigger.getAfterActionStmt();
                bActionType = true;
                break;
            case AFTER_WHEN:
                condition = m_InformixTrigger.getAfterWhenCondition();
                bWhenType = true;
                break;
            default:
                break;
        }
        
        // For action types, only the first statement in the list is used. An empty list leaves the
        // result as "", which callers treat as no action. The when types return the condition SQL,
        // or "" when the condition is null.
        if (bActionType && statements.size() > 0) {
            sqlText = ((SQLStatementDefault) statements.get(0)).getSQL();
        }
        
        if (bWhenType && condition != null) {
            sqlText = condition.getSQL();
        }
        
        return sqlText;
    }

    /**
     * Informix extension to support distinct types
     * 
     * @param type
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return
     */
    public String createDistinctUserDefinedType(DistinctUserDefinedType type,
            boolean quoteIdentifiers, boolean qualifyNames) {
        PredefinedDataType dataType = type.getPredefinedRepresentation();

        // The formatted source type name needs the database definition found from the model root.
        // A type that is not contained in a Database is reported and yields null.
        EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(type);
        if (root instanceof Database) {
            DatabaseDefinition def = DatabaseDefinitionRegistryImpl.INSTANCE
                    .getDefinition((Database) root);
            String dataTypeString = def
                    .getPredefinedDataTypeFormattedName(dataType);

            String statement = "CREATE DISTINCT TYPE " //$NON-NLS-1$
                    + getName(type, quoteIdentifiers, qualifyNames) + " " //$NON-NLS-1$
                    + "AS" + " " + dataTypeString; //$NON-NLS-1$

            return statement;
        }
        getEngineeringCallBack().writeMessage(
                MessageFormat.format(
                        Messages.FE_DISTINCT_TYPE_HAS_NO_SOURCE_TYPE,
                        new Object[] { getName(type, false, true) }));
        return null;

    }

    /**
     * @see DdlBuilder#dropUserDefinedType(UserDefinedType, boolean, boolean)
     * @param quoteIdentifiers
     * @param qualifyNames
     * 
     */
    @Override
    public String dropUserDefinedType(UserDefinedType type, boolean quoteIdentifiers, boolean qualifyNames) {
        // RESTRICT is appended to the base DROP TYPE text, so the drop is refused while the type
        // is still in use.
        String statement = super.dropUserDefinedType(type, quoteIdentifiers, qualifyNames);

        // Add RESTRICT by default

        statement += " " + RESTRICT; //$NON-NLS-1$

        return statement;
    }

    /**
     * @see DdlBuilder#createIndex(Index, boolean, boolean)
     * @param index
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return
     */
    public String createIndex(Index index, boolean quoteIdentifiers, boolean qualifyNames) {
        String statement = "CREATE "; //$NON-NLS-1$
        if (index.isUnique()) {
            statement += "UNIQUE "; //$NON-NLS-1$
        }
        
        if (index.isClustered()) {
            statement += "CLUSTER "; //$NON-NLS-1$
        }
        
        statement += "INDEX " + getName(index, quoteIdentifiers, qualifyNames); //$NON-NLS-1$
        statement += NEWLINE + "\t" + "ON" + " " + getName(index.getTable(), quoteIdentifiers, qualifyNames); //$NON-NLS-1$        
    
        statement += getIndexKeyColumns(index, quoteIdentifiers);
    

        // A fill factor of 0 or less means unset, and the clause is omitted.
        int fillfactor = index.getFillFactor();
        if (fillfactor > 0) {
            statement += NEWLINE + "\t" + "FILLFACTOR " + fillfactor; //$NON-NLS-1$ //$NON-NLS-2$
        }
        String options = ""; //$NON-NLS-1$
        options += getInStorageSpaceIndexOption((InformixIndex) index);
        if (options.length() > 0) {
            statement += " " + options.trim(); //$NON-NLS-1$
        }
        return statement;
    }

    private String getFragmentByClause(InformixTable table) {
        List<InformixFragment> fragments = table.getFragments();
        InformixDistributionScheme distScheme = table.getDistributionScheme();
        boolean isRoundRobin = false;

        // add fragment by round robin clause
        String statement = NEWLINE + FRAGMENT_BY + " "; //$NON-NLS-1$
        // The scheme is compared through its string form, case-insensitively, against the
        // round-robin literal. Any other scheme is written as FRAGMENT BY EXPRESSION.
        if (distScheme.toString().equalsIgnoreCase(InformixDistributionScheme.ROUND_ROBIN_LITERAL.toString())) {
            statement += ROUND_ROBIN + NEWLINE + "\t"; //$NON-NLS-1$ //$NON-NLS-2$
            isRoundRobin = true;
        } else {
            statement += EXPRESSION + NEWLINE + "\t"; //$NON-NLS-1$
        }

        // add the fragment info to the fragment by round robin statement
        if (isRoundRobin && useInClause(fragments)) {
            statement += "IN "; //$NON-NLS-1$
            Iterator<InformixFragment> itr = fragments.iterator();
            while (itr.hasNext()) {
                InformixFragment fragment = itr.next();
                String dbspace = fragment.getDbspace().getName().trim();
                statement += dbspace;

                // there is at least one more fragment; add a comma
                if (itr.hasNext()) {
                    statement += ", "; //$NON-NLS-1$
                }
            }

            return statement;
        }
        
        InformixExpressionFragment remainderFragment = null;
        boolean remainderIsLastFragment = false;

        Iterator<InformixFragment> itr = fragments.iterator();
        while (itr.hasNext()) {
            InformixFragment fragment = itr.next();
            // The remainder fragment is held back and appended after all other fragments, because
            // REMAINDER has to come last in the clause. Its original position decides whether a
            // separator is still needed.
            if (fragment instanceof InformixExpressionFragment 
                    && ((InformixExpressionFragment)fragment).isRemainder()) {
                remainderFragment = (InformixExpressionFragment)fragment;
                // When the remainder sits last in the list, the preceding fragment has already
                // added a trailing separator, so none is added before REMAINDER. Otherwise the
                // last regular fragment wrote none, and one is added at line 603.
                if (!itr.hasNext()) {
                    remainderIsLastFragment = true;
                }
                continue;
            }
            String name = fragment.getName();
            if (name != null && name.length() > 0) {
                statement += PARTITION + " " + name + " "; //$NON-NLS-1$
                if (isRoundRobin) {
                    statement += "IN "; //$NON-NLS-1$
                }
            }
            if (fragment instanceof InformixExpressionFragment) {
                String expr = ((InformixExpressionFragment) fragment)
                        .getExpression();

                statement += "( " + expr + " " + ")" + " " + "IN" + " ";//$NON-NLS-1$
            }

            InformixStorageSpace dbspace = fragment.getDbspace();
            // A fragment with no dbspace makes the whole clause empty, so createTable emits no
            // FRAGMENT BY option at all rather than a partial one.
            if (dbspace == null) {
                return ""; //$NON-NLS-1$
            }
            statement += fragment.getDbspace().getName().trim();

            if (itr.hasNext()) {
                statement += "," + NEWLINE + "\t"; //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        if (remainderFragment != null) {
            if (!remainderIsLastFragment) {
                statement +=  "," + NEWLINE + "\t"; //$NON-NLS-1$ //$NON-NLS-2$
            }
            String name = remainderFragment.getName();
            if (name != null && name.length() > 0) {
                statement += PARTITION + " " + name + " "; //$NON-NLS-1$
            }
            statement += REMAINDER + " " //$NON-NLS-1$
            + IN + " " //$NON-NLS-1$
            + remainderFragment.getDbspace().getName().trim();
        }

        return statement;
    }

    private boolean useInClause(List fragments) {
        Iterator<InformixFragment> itr = fragments.iterator();
        while (itr.hasNext()) {
            InformixFragment fragment = itr.next();
            // getName() is dereferenced without a null check, so every fragment reaching this
            // method needs a non-null name. An empty name counts as unnamed.
            if (fragment.getName().length() > 0) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns the create sequence statement. For example, <code>
     * CREATE SEQUENCE SampleSeq START WITH 1 INCREMENT BY 2
     * MINVALUE 1 MAXVALUE 10 CYCLE
     * </code>
     * 
     * @see DdlBuilder#createSequence(Sequence, boolean, boolean)
     * @param sequence
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return the create statement
     */
    public String createSequence(Sequence sequence, boolean quoteIdentifiers,
            boolean qualifyNames) {
        // Get the names with or without quotes
        String sequenceName = sequence.getName();
        String schemaName = sequence.getSchema().getName();

        if (quoteIdentifiers) {
            sequenceName = getDoubleQuotedString(sequenceName);
            schemaName = getDoubleQuotedString(schemaName);
        }

        // When qualified, the schema part is quoted under the same rule as the name. For example,
        // "S"."Q" or S.Q.
        if (qualifyNames) {
            sequenceName = schemaName + "." + sequenceName; //$NON-NLS-1$
        }

        // Here's the start of the statement:
        String statement = "CREATE SEQUENCE " + //$NON-NLS-1$
                sequenceName;

        IdentitySpecifier identity = sequence.getIdentity();
        String identityString = getIdentityString(identity);

        statement += " " + identityString; //$NON-NLS-1$

        return statement;
    }

    /**
     * Returns a create synonym statement for the input synonym, or null if the
     * synonymed table does not exist.
     */
    public String createSynonym(InformixSynonym synonym, boolean quoteIdentifiers,
            boolean qualifyNames) { 
        Table synonymed = synonym.getTable();    
        
        // Log error if the synonymed table does not exist
        if (synonymed == null) {
            getEngineeringCallBack().writeMessage(MessageFormat.format(Messages.FE_SYNONYM_TABLE_NOT_EXIST, 
            new Object[] { getName(synonym, false, true) }));
            return null;
        }
        
        String type = "";
        ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(synonym.getSchema().getDatabase());
        if (connectionInfo != null) {
            InformixUtility idsUtil = new InformixUtility(connectionInfo.getSharedConnection(),connectionInfo);
            try {
                if (!idsUtil.isANSI()) {
                    // The PUBLIC and PRIVATE keywords are added only for a non-ANSI database
                    // reached through a live connection. Values 0 and 1 of the synonym type select
                    // them. With no connection, or when the ANSI check throws SQLException, the
                    // keyword is left out and the statement is still produced.
                    switch (synonym.getType().getValue()) {
                        case 0: type += "PUBLIC "; break; //$NON-NLS-1$
                        case 1: type += "PRIVATE "; break; //$NON-NLS-1$
                    }
                }
            }catch(SQLException e) {
            	;//Do nothing.
            }
        }
                
        return "CREATE " + type + SYNONYM + " " + getName(synonym, quoteIdentifiers, qualifyNames) +  //$NON-NLS-1$
            " " + "FOR" + " " + getName(synonymed, quoteIdentifiers, qualifyNames); //$NON-NLS-1$
    }

    /**
     * Returns a string containing a create statement for the input table object. For example, 
     * CREATE TABLE "TPCD"."ORDERS" ("O_ORDERDATE" DATE, "O_ORDERKEY" INTEGER, "O_CLERK" CHAR(15), 
     * "O_SHIPPRIORITY" INTEGER, "O_CUSTKEY" INTEGER, "O_ORDERSATUS" CHAR(1), "O_TOTALPRICE" DECIMAL(15, 2), 
     * "O_ORDERPRIORITY" CHAR(15), "O_COMMENT" VARCHAR(79))
     * 
     * 
     * @see DdlBuilder#createTable(Table, boolean, boolean)
     * @param table
     * @return Table create statement
     */
    public String createTable(InformixTable table, boolean quoteIdentifiers,
            boolean qualifyNames) {

        
        String statement = "CREATE"; //$NON-NLS-1$
        statement += getRawTableOption(table);
        statement += " TABLE " + //$NON-NLS-1$
                getName(table, quoteIdentifiers, qualifyNames) + " " + "(" //$NON-NLS-1$ //$NON-NLS-2$
                + NEWLINE;
        Iterator it = table.getColumns().iterator();
        while (it.hasNext()) {
            Column column = (Column) it.next();  
            statement += "\t\t" + getColumnString(column, quoteIdentifiers, qualifyNames);  //$NON-NLS-1$
            if (it.hasNext()) {
                statement += ","; //$NON-NLS-1$
            }
            statement += NEWLINE;
        }
        statement += "\t" + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        
        String options = ""; //$NON-NLS-1$
        // The FRAGMENT BY clause is built only when fragments exist. The following options are
        // concatenated with leading spaces, and trim removes the first one.
        if (table.getFragments().size() > 0) {
            options += getFragmentByClause(table);
        }
        options += getInStorageSpaceTableOption(table);
        options += getExtentSizeTableOption(table);
        options += getNextExtentSizeTableOption(table);
        options += getLockModeOption(table);
        
        if (!options.equals("")) { //$NON-NLS-1$
            statement += NEWLINE + options.trim();
        }
        return statement;
    }

    /*
     * returns String that represents the RAW TABLE option of a Create Table statement
     */
    private String getRawTableOption(InformixTable table) {
        if (table.isRawType()) {
            return " " + RAW; //$NON-NLS-1$
        }
        return ""; //$NON-NLS-1$
    }
        
    /*
     * returns String that represents the EXTENT_SIZE option of a Create Table statement
     */
    private String getExtentSizeTableOption(InformixTable table) {
        int size = table.getFirstExtentSize();
        // Sizes of 0 or less mean unset, and the EXTENT SIZE clause is left out.
        if (size > 0) {
            return " " + EXTENT_SIZE + " " + size; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return ""; //$NON-NLS-1$
    }
    
    /*
     * returns String that represents the NEXT_SIZE option of a Create Table statement
     */
    private String getNextExtentSizeTableOption(InformixTable table) {
        int size = table.getNextExtentSize();
        if (size > 0) {
            return " " + NEXT_SIZE + " " + size; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return ""; //$NON-NLS-1$
    }
    
    /*
     * returns String that represents the dbspace option of a Create Table statement
     */
    private String getInStorageSpaceTableOption(InformixTable table) {
        InformixStorageSpace storageSpace = table.getStorageSpace();
        // A storage space with an empty name is treated as absent, and the name is trimmed before
        // use.
        if (storageSpace != null && !storageSpace.getName().equals("")) {
            return " " + IN + " " + storageSpace.getName().trim();
        }
        return ""; //$NON-NLS-1$
    }
    
    /*
     * returns String that represents the dbspace option of a Create Index statement
     */
    private String getInStorageSpaceIndexOption(InformixIndex index) {
        InformixStorageSpace storageSpace = index.getStorageSpace();
        if (storageSpace != null && !storageSpace.getName().equals("")) {
            return " IN " + storageSpace.getName().trim();
        }
        return ""; //$NON-NLS-1$
    }

    /*
     * returns String that represents the lock mode option of a Create Table statement
     */
    private String getLockModeOption(InformixTable table) {
        int mode = ((InformixTable) table).getLockMode();
        // Lock mode 1 is written as PAGE and 2 as ROW. Any other value omits the clause.
        if (mode == 1) {
            return " LOCK MODE PAGE"; //$NON-NLS-1$
        } else if (mode == 2) {
            return " LOCK MODE ROW"; //$NON-NLS-1$
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Drops synonym for the input Synonym object. For example, 
     * DROP SYNONYM XYZ
     * 
     * @param synonym
     * @param quoteIdentifiers
     * @return Drop synonyms
     */
    public String dropSynonym(InformixSynonym synonym,
            boolean quoteIdentifiers, boolean qualifyNames) {

        return "DROP SYNONYM " + getName(synonym, quoteIdentifiers, qualifyNames);  //$NON-NLS-1$
    }

    /**
     * Generates create database statement. 
     * 
     * @param database
     * @param quoteIdentifiers
     * @return
     */
    public String createDatabase(Database database, boolean quoteIdentifiers) {
        String dbName = database.getName();
    
        if (quoteIdentifiers) {
            dbName = getDoubleQuotedString(dbName);
        }

        String statement = "CREATE DATABASE " + dbName;             //$NON-NLS-1$

        return statement;
    }

    /**
     * Generates drop database statement.
     * 
     * @param database
     * @param quoteIdentifiers
     * @return
     */
    public String dropDatabase(Database database, boolean quoteIdentifiers) {
        String dbName = database.getName();
        if (quoteIdentifiers) {
            dbName = getDoubleQuotedString(dbName);
        }
        String statement = "DROP DATABASE " + dbName; //$NON-NLS-1$
        return statement;
    }

    /**
     * Returns an alter table statement that adds the foreign key, or null if
     * the parent table or key does not exist.
     * 
     * @see DdlBuilder#addForeignKey(ForeignKey, boolean)
     * @param quoteIdentifiers
     * @return
     */
    public String addForeignKey(ForeignKey foreignKey,
            boolean quoteIdentifiers, boolean qualifyNames) {


        UniqueConstraint uniqueConstraint = foreignKey
                .getUniqueConstraint();

        Index index = foreignKey.getUniqueIndex();
        Table parentTable = null;
        String parentKey = null;
        if (uniqueConstraint != null) {
            parentTable = uniqueConstraint.getBaseTable();
            parentKey = getKeyColumns(uniqueConstraint, quoteIdentifiers);
        } else if (index != null) {
            parentTable = index.getTable();
            parentKey = getParentKeyColumns(index, quoteIdentifiers);
        }

        if (parentTable == null) {
            getEngineeringCallBack().writeMessage(
                    MessageFormat.format(Messages.FE_PARENT_TABLLE_OR_KEY_DO_NOT_EXIST,
                            new Object[] { foreignKey.getName() }));
            return null;
        }

        String statement = "ALTER TABLE " + //$NON-NLS-1$
                getName(foreignKey.getBaseTable(), quoteIdentifiers,
                        qualifyNames) + " " + "ADD" + " " + "CONSTRAINT"
                + " " + "FOREIGN KEY" //$NON-NLS-1$
                + getKeyColumns(foreignKey, quoteIdentifiers);

        statement += NEWLINE
                + "\t" + "REFERENCES" + " "  //$NON-NLS-1$
                + getName(parentTable, quoteIdentifiers,
                        qualifyNames) + parentKey;

        ReferentialActionType action = foreignKey.getOnDelete();

        // Only CASCADE is written as an ON DELETE clause. Every other delete action is omitted,
        // leaving the server default.
        if (action == ReferentialActionType.CASCADE_LITERAL) {
            statement += NEWLINE + "\t" + "ON" + " " + "DELETE" + " " + //$NON-NLS-1$
                    getReferentialAction(action);
        }

        // The constraint name follows the definition ("... CONSTRAINT name"), which matches the
        // placement in the other constraint clauses here.
        statement +=  NEWLINE + "\t" + "CONSTRAINT" + " " + getName(foreignKey, quoteIdentifiers);  //$NON-NLS-1$

        statement += getConstraintModeOption((InformixTableConstraint) foreignKey);

        return statement;
    }

    /**
     * Returns modify statements to re-create the column with a different
     * datatype.
     * 
     * @param column
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return the table modify statement
     */
    public String alterTableAlterColumnDataType(Column column,
            boolean quoteIdentifiers, boolean qualifyNames) {

        Table table = (Table) column.getTable();

        String columnName = column.getName();

        // columnName is computed but unused. The MODIFY text comes from getColumnString, which
        // quotes on its own.
        if (quoteIdentifiers)
            columnName = getDoubleQuotedString(columnName);

        if (table instanceof BaseTable) {
            String statement = "ALTER TABLE " + //$NON-NLS-1$
                    getName(table, quoteIdentifiers,
                            qualifyNames) + " " + "MODIFY" + " "//$NON-NLS-1$
                    + getColumnString(column, quoteIdentifiers,
                            qualifyNames);

            return statement;
        }

        return null;
    }

    /**
     * Returns modify statements to re-create the column with its current
     * default value.
     * 
     * @param column
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return the table modify statement
     */
    public String alterTableAlterColumnDefaultValue(Column column,
            boolean quoteIdentifiers, boolean qualifyNames) {

        Table table = (Table) column.getTable();

        String columnName = column.getName();
        if (quoteIdentifiers)
            columnName = getDoubleQuotedString(columnName);

        if (table instanceof BaseTable) {
            String statement = "ALTER TABLE " + //$NON-NLS-1$
                    getName(table, quoteIdentifiers,
                            qualifyNames) + " " + "MODIFY" + " "//$NON-NLS-1$
                    + getColumnString(column, quoteIdentifiers,
                            qualifyNames);

            return statement;
        }

        return null;
    }

    /**
     * Returns modify statements to re-create the column with its current
     * nullability.
     * 
     * @param column
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return the table modify statement
     */
    public String alterTableAlterColumnNullable(Column column,
            boolean quoteIdentifiers, boolean qualifyNames) {

        Table table = (Table) column.getTable();

        String columnName = column.getName();
        if (quoteIdentifiers)
            columnName = getDoubleQuotedString(columnName);

        if (table instanceof BaseTable) {
            String statement = "ALTER TABLE " + //$NON-NLS-1$
                    getName(table, quoteIdentifiers,
                            qualifyNames) + " " + "MODIFY" + " "//$NON-NLS-1$
                    + getColumnString(column, quoteIdentifiers,
                            qualifyNames);

            return statement;
        }

        return null;
    }

    /* ******************************
     * Routine-related string pieces 
     * ******************************/

    /**
     * Returns the list of parameters for the input routine when they were defined
     * 
     * @param routine
     * @param qualifyNames
     * @return
     */
    protected String getParameters(Routine routine, boolean qualifyNames) {
        String parameters = ""; //$NON-NLS-1$

        Iterator it = routine.getParameters().iterator();
        while (it.hasNext()) {
            Parameter parameter = (Parameter) it.next();
            ParameterMode mode = parameter.getMode();
            // IN is the default and gets no keyword. Unnamed parameters are written as their type
            // alone.
            if (mode == ParameterMode.INOUT_LITERAL) {
                parameters += "INOUT "; //$NON-NLS-1$
            } else if (mode == ParameterMode.OUT_LITERAL) {
                parameters += "OUT "; //$NON-NLS-1$
            }
            String name = parameter.getName();
            if (name != null && name.length() != 0) {
                parameters += parameter.getName()
                    + " "; //$NON-NLS-1$
            }

            parameters += getDataTypeString(parameter, routine.getSchema(), qualifyNames);
            if (it.hasNext()) {
                parameters += ", "; //$NON-NLS-1$
            }
        }
        return parameters;
    }

    /**
     * Returns a string representing the external name option if it is provided for the routine. If the
     * external name is not provided, only the leading newline and tab are returned.
     * 
     * @param routine
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return external name string
     */
    protected String getExternalNameOption(Routine routine,
            boolean quoteIdentifiers, boolean qualifyNames) {
        // The newline and tab are returned even without an external name, so callers can always
        // append the result.
        String option = NEWLINE + "\t"; //$NON-NLS-1$
        String externalName = routine.getExternalName();
        if (externalName != null && externalName.length() != 0) {
            String schemaName = routine.getSchema().getName();
            if (quoteIdentifiers) {
                externalName = getDoubleQuotedString(externalName);
                schemaName = getDoubleQuotedString(schemaName);
            }
            if (qualifyNames) {
                externalName = schemaName + "." + externalName; //$NON-NLS-1$
            }
            option += " NAME " + externalName; //$NON-NLS-1$
        }
        return option;
    }

    /**
     * Helper method for creating a function's RETURNS clause.
     * 
     * @param function
     * @param qualifyNames
     * 
     * @return the RETURNS clause text
     */
    protected String getFunctionReturnsClause(Function function,
            boolean qualifyNames) {
        Parameter scaler = function.getReturnScalar();

        String text = RETURN + " " //$NON-NLS-1$
                + getDataTypeString(scaler, function.getSchema(), qualifyNames);
        return text;

    }

    /**
     * Returns the identity string from the identity specifier. A leading space
     * is not included.
     * 
     * @param identitySpecifier
     * @return
     */
    protected String getIdentityString(IdentitySpecifier identitySpecifier) {
        // START WITH and INCREMENT BY are always written. MINVALUE and MAXVALUE appear only when
        // set, and CYCLE only when the option is on.
        String clause = NEWLINE + "\t" + START_WITH + " " //$NON-NLS-1$ //$NON-NLS-2$
                + identitySpecifier.getStartValue() + NEWLINE + "\t" + INCREMENT_BY + " " //$NON-NLS-1$ //$NON-NLS-2$
                + identitySpecifier.getIncrement();
        if (identitySpecifier.getMinimum() != null) {
            clause += NEWLINE + "\t" + MINVALUE + " " //$NON-NLS-1$
                    + identitySpecifier.getMinimum();
        }
        if (identitySpecifier.getMaximum() != null) {
            clause += NEWLINE + "\t" + MAXVALUE + " " //$NON-NLS-1$
                    + identitySpecifier.getMaximum();
        }
        if (identitySpecifier.isCycleOption()) {
            clause += NEWLINE + "\t" + CYCLE; //$NON-NLS-1$
        }
        return clause;
    }

    /**
     * Returns the add check constraint clause, or null if the constraint has
     * no search condition.
     * 
     * @param constraint
     * @param quoteIdentifiers
     * @return
     */
    protected String getAddCheckConstraintClause(CheckConstraint constraint,
            boolean quoteIdentifiers) {
        String constraintName = getName(constraint, quoteIdentifiers);
        SearchCondition searchCondition = constraint.getSearchCondition();
        if (searchCondition == null) {
            return null;
        }

        // This two-argument form omits the constraint mode option that the three-argument overload
        // appends.
        String text = "ADD CONSTRAINT CHECK " + " " + getCheckConditionString(constraint, quoteIdentifiers) + " " + "CONSTRAINT"
        + " " + constraintName;

        return text;
    }

    
    /**
     * Add constraint name to content
     * 
     * @param constraint
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return
     */
    protected String getAddCheckConstraintClause(CheckConstraint constraint,
            boolean quoteIdentifiers,boolean qualifyNames) {
        // The constraint name is never schema-qualified, whatever qualifyNames says.
        String constraintName = getName(constraint, quoteIdentifiers, false);
        SearchCondition searchCondition = constraint.getSearchCondition();
        if (searchCondition == null) {
            return null;
        }

        String text = "ADD CONSTRAINT CHECK " + getCheckConditionString(constraint, quoteIdentifiers) + " " + "CONSTRAINT"
        + " " + constraintName;
        
        text += getConstraintModeOption((InformixTableConstraint) constraint);

        return text;
    }
    /**
     * Add constraint name to content
     * 
     * @param constraint
     * @param quoteIdentifiers
     * @param qualifyNames
     * @return
     */
    protected String getAddUniqueConstraintClause(UniqueConstraint constraint,
            boolean quoteIdentifiers,boolean qualifyNames) {
        return getAddUniqueConstraintClause(constraint, quoteIdentifiers);
    }

    /**
     * Add constraint name to content
     * 
     * @param constraint
     * @param quoteIdentifiers
     * @return
     */
    protected String getAddUniqueConstraintClause(UniqueConstraint constraint,
            boolean quoteIdentifiers) {
        String constraintName = getName(constraint, quoteIdentifiers);
        String text = "ADD CONSTRAINT " //$NON-NLS-1$
                + getUniqueConstraintType(constraint);

        String keyList = getKeyColumns(constraint, quoteIdentifiers);
        // A null key list means the constraint cannot be expressed, so the whole clause is null.
        if (keyList == null) {
            return null;
        }
        text += keyList;
        
        text +=  NEWLINE + "\t" + "CONSTRAINT" + " " + constraintName;  //$NON-NLS-1$
        if (constraint.isDeferrable()) {
            text += " " + getDeferrableClause(constraint);  //$NON-NLS-1$
        }
        
        text += getConstraintModeOption((InformixTableConstraint) constraint);
        
        return text;
    }
    
    protected String getConstraintModeOption(InformixTableConstraint constraint) {
        
        String strMode = "";
        // An enforced constraint maps mode 1, 2 and 3 to ENABLED, FILTERING WITH ERROR and
        // FILTERING WITHOUT ERROR. Any other mode adds nothing. An unenforced constraint is always
        // written as DISABLED.
        if (constraint.isEnforced()) {
            int iMode = constraint.getConstraintMode();
            if (iMode == 1) { strMode = ENABLED; }
            else if (iMode == 2) { strMode = FILTERING_WITH_ERROR; }
            else if (iMode == 3) { strMode = FILTERING_WITHOUT_ERROR; }
            else { return ""; }
        } else {
            strMode = DISABLED;
        }
        
        return " " + strMode;
    }

    /**
     * Over-ride generator method to return Domain type of Pre-Defined datatypes
     * (Typed Elements) when either domain option is selected.
     * 
     * @param typedElement
     * @param schema
     * @param qualifyNames
     * @return the name of the domain if the parent generator is configured to
     *         use the domain for the datatype definition.
     */
    @Override
    protected String getDataTypeString(TypedElement typedElement,
            Schema schema, boolean qualifyNames) {

        String type = null;

        // Domain types are tried only when a generator was supplied through the constructor and
        // has the domain option selected. Otherwise, or when no domain applies, the base class
        // mapping is used.
        if (generator != null) {
            if (EngineeringOptionID
                    .useDomain(generator.getSelectedOptions())) {
                // first try user defined domain types
                type = getDomainTypeString(typedElement, schema, qualifyNames);
            }
        }

        if (type == null) {
            // otherwise let the base type generator handle it
            type = super.getDataTypeString(typedElement, schema, qualifyNames);
        }

        return type;
    }

    /**
     * Returns a string of the column for adding, altering or replacing (create)
     * a column to a table.
     * 
     * @param column
     * @param quoteIdentifiers
     * @return column name and column type string
     */
    protected String getColumnString(Column column, boolean quoteIdentifiers, boolean qualifyNames) {
        String columnName = (column).getName();
        if (quoteIdentifiers) {
            columnName = getDoubleQuotedString(columnName);
        }

        String columnString = columnName + " " //$NON-NLS-1$
                + getDataTypeString(column, ((Column) column).getTable().getSchema(),
                    qualifyNames);

        String defaultValue = getDefaultValue((Column) column);

        if (defaultValue != null && !defaultValue.equals("")) {
            String typeName = getDataTypeString(column, ((Column) column).getTable().getSchema(),
                    qualifyNames);
            // DATETIME types carry their qualifier after the keyword. For example, the type
            // "DATETIME YEAR TO DAY" with default 2000-01-01 becomes "DEFAULT DATETIME
            // (2000-01-01) YEAR TO DAY", placing the literal between the keyword and the
            // qualifier. The first substring takes the leading characters by the keyword's length,
            // which equals the keyword only when pos is 0.
            int pos = typeName.indexOf("DATETIME");
            if (pos != -1) {
                columnString += " " + "DEFAULT" + " " 
                    + typeName.substring(0,"DATETIME".length())
                    + " " + "(" + defaultValue + ")"
                    + " " + typeName.substring(pos+"DATETIME".length());
            } else {
                columnString += " " + "DEFAULT" + " " + defaultValue;
            }
        }

        if (!column.isNullable()) {
            columnString += " " + "NOT" + " " + "NULL";  //$NON-NLS-1$
        }

        return columnString;
    }

    /**
     * Returns a table alter statement to add the basic column to the input
     * column's containing table. For example, <code>ALTER TABLE
     * MyTable ADD MyColumn VARCHAR CHARACTER SET ASCII</code>
     * 
     * Support multiple schema.
     * 
     * @see DdlBuilder#alterTableAddColumn(Column, boolean)
     * @param column
     * @param quoteIdentifiers
     * @return the alter statement or null
     */
    public String alterTableAddColumn(Column column, boolean quoteIdentifiers, boolean qualifyNames) {
        Table table = column.getTable();

        if (table instanceof BaseTable) {
            String statement = "ALTER TABLE " + //$NON-NLS-1$
                    getName(table, quoteIdentifiers, qualifyNames)
                    + " " + "ADD" + " "//$NON-NLS-1$
                    + getColumnString(column, quoteIdentifiers, qualifyNames);

            return statement;
        }
        return null;
    }

    /**
     * Returns a table alter statement to drop the basic column from the input
     * column's containing table. For example, <code>ALTER TABLE
     * MyTable DROP MyColumn</code>
     * 
     * @see DdlBuilder#alterTableDropColumn(Column, boolean)
     * @param column
     * @param quoteIdentifiers
     * @return the alter statement or null
     */
    public String alterTableDropColumn(Column column, boolean quoteIdentifiers, 
            boolean qualifyNames, CoreDeltaDdlGenerator deltaGen) {
        // The column has already been removed in the new model, so the table comes from the delta
        // generator's record of its old container.
        Table table = (Table)deltaGen.getOldContainer(column);

        if (table instanceof BaseTable) {
            String statement = "ALTER TABLE " + //$NON-NLS-1$
                    getName(table, quoteIdentifiers, qualifyNames)
                    + " " + "DROP" + " " //$NON-NLS-1$
                    + getColumnNameString(column, quoteIdentifiers, qualifyNames);

            return statement;
        }
        return null;
    }

    /**
     * Returns a table alter statement to drop the basic column from the input
     * column's containing table. For example, <code>ALTER TABLE
     * MyTable DROP MyColumn</code>
     * 
     * @see DdlBuilder#alterTableDropColumn(Column, boolean)
     * @param column
     * @param quoteIdentifiers
     * @return the alter statement or null
     */
    public String alterTableDropColumn(Column column, boolean quoteIdentifiers, 
            boolean qualifyNames) {
        Table table = (Table) ContainmentServiceImpl.INSTANCE
                .getContainer(column);

        if ((table != null) && (table instanceof BaseTable)) {
            String statement = "ALTER TABLE " + //$NON-NLS-1$
                    getName(table, quoteIdentifiers, qualifyNames)
                    + " " + "DROP" + " " //$NON-NLS-1$
                    + getColumnNameString(column, quoteIdentifiers, qualifyNames);

            return statement;
        }
        return null;
    }
    
    public String alterFragmentAdd(InformixFragment fragment, boolean quoteIdentifiers,
            boolean qualifyNames) {
        InformixTable table = (InformixTable) fragment.getTable();
        
        // begin the alter statement
        String statement = "ALTER FRAGMENT ON TABLE " +
                getName(table, quoteIdentifiers, qualifyNames) + NEWLINE + "\t" 
                + "ADD" + " ";
        
        // add any necessary partition name and the dbspace name
        String partitionName = fragment.getName();
        String dbspaceName = fragment.getDbspace().getName().trim();
        if (fragment instanceof InformixExpressionFragment) {
            // add the partition name if there is one
            if (partitionName != null && partitionName.length() > 0) {
                statement += PARTITION + " " + partitionName + " ";
            }
            
            // add either 'remainder' or the expression
            if (((InformixExpressionFragment) fragment).isRemainder()) {
                statement += REMAINDER + " ";
                statement += IN + " " + dbspaceName;
            } else {
                String expr = ((InformixExpressionFragment) fragment)
                        .getExpression();
                statement += "( " + expr + " " + ")" + " ";
                statement += IN + " " + dbspaceName;
                
                // add before clause to list the next fragment by its partition 
                // name or dbspace name if there is not a partition name on the 
                // next fragment
                String nextFragment = getNextFragment((InformixExpressionFragment) fragment);
                if (nextFragment != null) {
                    statement += NEWLINE + "\t" + "BEFORE" + " " + nextFragment;
                }
            }
        } else {
            // add the partition name if there is one
            if (partitionName != null && partitionName.length() > 0) {
                // A non-expression fragment gets "IN" only when it has a partition name. An
                // unnamed one is written as just the dbspace.
                statement += PARTITION + " " + partitionName + " " + IN + " ";
            }
            statement += dbspaceName;
        }
        
        return statement;
    }
    
    /*
     * Get the name of the fragment that follows the given fragment in the
     * table's list of fragments
     * 
     * @param InformixExpressionFragment of the new fragment being created
     * @return String partition or dbspace name of the next fragment, or null if
     *         there is none
     */
    private String getNextFragment(InformixExpressionFragment newFragment) {
        
        List<InformixExpressionFragment> fragments = newFragment.getTable().getFragments();
        int newFragmentIndex = fragments.indexOf(newFragment);
        if (newFragmentIndex >= 0) {
            // The last fragment has nothing to come before, so no BEFORE clause is written. A
            // fragment not found in the list is also treated as having no successor.
            if (newFragmentIndex == fragments.size() - 1) {
                return null;
            }
            // return the name of the next fragment
            InformixExpressionFragment nextFragment = fragments.get(newFragmentIndex + 1);
            String nextFragmentName = nextFragment.getName();
            // if there is a partition name, return it else return the dbspace name
            if (nextFragmentName != null && nextFragmentName.length() > 0) {
                return nextFragmentName;
            } else {
                return nextFragment.getDbspace().getName().trim();
            }
        }
        
        // return null if the fragment is not in the list of fragments
        return null;
    }
    
    public String alterFragmentDrop(InformixFragment fragment, InformixTable table, boolean quoteIdentifiers,
            boolean qualifyNames) {
        String statement = "ALTER FRAGMENT ON TABLE " +
        getName(table, quoteIdentifiers, qualifyNames) + NEWLINE + "\t" 
        + "DROP" + " " + PARTITION + " ";
        // The partition is named from the fragment itself, while the table is passed in
        // separately, so this works after the fragment has left its table.
        statement += fragment.getName();
        return statement;
    }
    
    public String alterFragmentModify(InformixExpressionFragment fragment, String oldName,
            boolean quoteIdentifiers, boolean qualifyNames) {
        
        InformixTable table = (InformixTable) fragment.getTable();
        // create the beginning of the alter statement
        String statement = "ALTER FRAGMENT ON TABLE " +
                getName(table, quoteIdentifiers, qualifyNames) + NEWLINE + "\t" 
                + MODIFY + " " + PARTITION + " " + oldName + NEWLINE + "\t" + "TO" + " ";
        
        // add any partition name
        String newName = fragment.getName();
        if (newName != null && newName.length() > 0) {
            statement += PARTITION + " " + newName + " ";
        }
        
        // add either remainder or the expression
        if (fragment.isRemainder()) {
            statement += REMAINDER + " ";
        } else {
            String expression = fragment.getExpression();
            statement += "( " + expression + " " + ")" + " ";
        }
        
        // add the dbspace name
        statement += IN + " " + fragment.getDbspace().getName().trim();
        return statement;
    }

    /**
     * Gets a GRANT statement for the given privilege object. This method is
     * applied against any Privilege object found in EReference, and thus it is
     * the caller's responsibility to determine the relevance of the
     * returned string.
     * 
     * @param privilege the input UserPrivilege object
     * @return the corresponding GRANT statement
     */
    public String getGrantPrivilegeStatement(Privilege privilege,
            boolean quoteIdentifiers, boolean qualifyNames) {
        if (isPrivilegeSuppressible(privilege)) {
            return null;
        }
        
        StringBuffer ret = new StringBuffer(NEWLINE + "GRANT" + " " + privilege.getAction() + " ");
        String objName = getPrivilegedObjectName(privilege, quoteIdentifiers,
                qualifyNames);
        // "ON" is omitted when the object name is empty or null, but for routines the specifier is
        // still appended after the type keyword.
        if ((objName != null) && !objName.equals("")) {
            ret.append("ON ");
        }
        if (privilege.getObject() instanceof Routine) {
            ret.append(getPrivilegedObjectTypeString(privilege) + " ");
            ret.append(getRoutineSpecifier(privilege.getObject(),
                    quoteIdentifiers, qualifyNames));
        } else {
            ret.append(objName);
        }
        ret.append(" TO " + privilege.getGrantee().getName());
        if (privilege.isGrantable()) {
            ret.append(" WITH GRANT OPTION");
        }

        String asClause = getAsClause(privilege);
        if (asClause != null) {
            ret.append(asClause);
        }
        return ret.toString();
    }
    
    /**
     * Gets a REVOKE statement for the given privilege object. This method is
     * applied against any Privilege object found in EReference, and thus it is
     * the caller's responsibility to determine the relevance of the returned
     * string.
     * 
     * @param privilege the input UserPrivilege object
     * @return the corresponding REVOKE statement
     */
    public String getRevokePrivilegeStatement(Privilege privilege,
            boolean quoteIdentifiers, boolean qualifyNames) {
        if (isPrivilegeSuppressible(privilege)) {
            return null;
        }

        StringBuffer ret = new StringBuffer(NEWLINE + "REVOKE" + " " + privilege.getAction() + " ");
        String objName = getPrivilegedObjectName(privilege, quoteIdentifiers,
                qualifyNames);
        if ((objName != null) && !objName.equals("")) {
            ret.append("ON ");
        }

        if (privilege.getObject() instanceof Routine) {
            ret.append(getPrivilegedObjectTypeString(privilege) + " ");
            ret.append(getRoutineSpecifier(privilege.getObject(),
                    quoteIdentifiers, qualifyNames));
        } else {
            ret.append(objName);
        }
        ret.append(" FROM " + privilege.getGrantee().getName());
        String asClause = getAsClause(privilege);
        if (asClause != null) {
            ret.append(asClause);
        }
        return ret.toString();
    }
    
    private boolean isPrivilegeSuppressible(Privilege privilege) {
        SQLObject obj = privilege.getObject();
        if (obj instanceof Table) {
            Table table = (Table) obj;
            Schema schema = table.getSchema();
            if (schema != null) {
                String schemaName = schema.getName();
                String tableName = table.getName();
                // Tables named "sys..." in the "informix" schema get no GRANT or REVOKE, and the
                // caller receives null. The match is case-sensitive.
                if (schemaName != null && schemaName.equals("informix") && //$NON-NLS-1$
                        tableName != null && tableName.startsWith("sys")) { //$NON-NLS-1$
                    return true;
                }
            }
        }
        return false;
    }
    
    protected String getPrivilegedObjectTypeString(Privilege privilege) {
        SQLObject obj = privilege.getObject();
        // Function is tested before Procedure and Routine, so the most specific keyword wins.
        // Objects that are not routines give "".
        if (obj instanceof Function) {
            return "FUNCTION";
        } else if (obj instanceof Procedure) {
            return "PROCEDURE";
        } else if (obj instanceof Routine) {
            return "ROUTINE";
        }
        return ""; //$NON-NLS-1$
    }

    private String getAsClause(Privilege privilege) {
        if (isAsClauseRequested(privilege)) {
            String asAuthId = null;
            if (privilege.getGrantor() != null) {
                asAuthId = privilege.getGrantor().getName();
            }

            // The grantor name takes precedence. Without a grantor, the owning object's schema
            // name stands in, and with neither no AS clause is added.
            if (asAuthId == null) {
                asAuthId = getPrivilegedObjectSchemaName(privilege);
            }

            if (asAuthId != null) {
                return " AS " + asAuthId; //$NON-NLS-1$
            }
        }
        return null;
    }


    /**
     * Get the schema context of the sql object referred to by the input
     * privilege
     * 
     * @param privilege
     * @return
     */
    protected String getPrivilegedObjectSchemaName(Privilege privilege) {
        Schema schema = getPrivilegedObjectSchema(privilege);
        return schema != null ? schema.getName() : null;
    }

    /**
     * Get the schema context of the sql object referred to by the input
     * privilege. If schema is unknown or can't be determined, null is returned.
     * 
     * @param privilege
     * @return
     */
    protected Schema getPrivilegedObjectSchema(Privilege privilege) {
        SQLObject obj = privilege.getObject();
        if (SQLTablesPackage.eINSTANCE.getTable()
                .isSuperTypeOf(obj.eClass())) {
            return ((Table) obj).getSchema();
        } else if (SQLRoutinesPackage.eINSTANCE.getRoutine().isSuperTypeOf(
                obj.eClass())) {
            return ((Routine) obj).getSchema();
        } else if (SQLSchemaPackage.eINSTANCE.getSequence().isSuperTypeOf(
                obj.eClass())) {
            return ((Sequence) obj).getSchema();
        } else if (SQLDataTypesPackage.eINSTANCE.getUserDefinedType()
                .isSuperTypeOf(obj.eClass())) {
            return ((UserDefinedType) obj).getSchema();
        }
        return null;
    }

    /**
     * Returns whether the AS clause is requested for the input privilege.
     * 
     * @param privilege
     * @return
     */
    protected boolean isAsClauseRequested(Privilege privilege) {
        // This also fills the utilities cache; the answer itself comes from a static call.
        if (getAccessControlUtilities(privilege) == null) {
            return false;
        }
        return AccessControlUtilities.isAsClauseRequested();
    }

    /**
     * Get DB access control utilities specific for the DB that owns the input
     * privilege.
     * 
     * @param privilege
     * @return AccessControlUtilities object specific to the privilege
     */
    protected AccessControlUtilities getAccessControlUtilities(
            Privilege privilege) {
        // The utilities are resolved from the first privilege seen and cached on the builder.
        // Later privileges reuse them even if they belong to a different database. When no
        // database can be found, the field stays null and the lookup runs again next time.
        if (accessControlUtils == null) {

            Database dbase = null;

            Schema schema = null;

            schema = getPrivilegedObjectSchema(privilege);

            if (schema != null) {
                dbase = ModelHelper.getDatabase(schema);
            } else
            // then just schema or database object
            if (SQLSchemaPackage.eINSTANCE.getDatabase().isSuperTypeOf(
                    privilege.getObject().eClass())) {
                dbase = (Database) privilege.getObject();
            }

            if (dbase != null) {
                accessControlUtils = AccessControlUtilitiesFactory
                        .getAccessControlUtilities(dbase.getVendor(), dbase
                                .getVersion());
            }
        }
        return accessControlUtils;
    }
    
    /**
     * Returns a valid DDL string for the column's default value. Character
     * values other than USER, DBSERVERNAME, SITENAME and NULL, and date or time
     * values other than CURRENT and TODAY, are wrapped in single quotes. Returns
     * null if there is no default value or the column has no type.
     * 
     * @param column
     * @return default value
     */
    protected String getDefaultValue(Column column) {
        // make sure we have a column to process
        String defaultValue = column.getDefaultValue();

        if (defaultValue == null || defaultValue.equals("")) { //$NON-NLS-1$
            return null;
        }

        // If this is a character then wrap the defaultValue in single quotes
        SQLDataType type = column.getContainedType();        
        // With no contained type, there is no way to decide on quoting, so no DEFAULT clause is
        // produced at all.
        if (type == null) {
            return null;
        }

        // Character defaults are quoted unless they are one of the keyword values USER,
        // DBSERVERNAME, SITENAME or NULL, and date or time defaults are quoted unless they are
        // CURRENT or TODAY. Any other type, such as a numeric one, is emitted verbatim. The
        // comparisons are case-sensitive, so "today" is quoted.
        if ((type instanceof CharacterStringDataType
                && !defaultValue.equals("USER")
                && !defaultValue.equals("DBSERVERNAME")
                && !defaultValue.equals("SITENAME")
                && !defaultValue.equals("NULL"))
                || ((type instanceof DateDataType || type instanceof TimeDataType) 
                    && !defaultValue.equals("CURRENT") && !defaultValue.equals("TODAY"))) {
            return getSingleQuotedString(defaultValue);
        } else {
            // otherwise, just return
            return defaultValue;
        }
    }
    

    /*
     * Returns the list of parameter types for the input routine when they
     * were defined
     */
    private String getParameterTypes(Routine routine,
            boolean quoteIdentifiers, boolean qualifyNames) {
        String parameters = ""; //$NON-NLS-1$

        Iterator it = routine.getParameters().iterator();
        while (it.hasNext()) {
            Parameter parameter = (Parameter) it.next();
            parameters += getDataTypeString(parameter, routine.getSchema(),
                    qualifyNames);
            if (it.hasNext()) {
                parameters += ", "; //$NON-NLS-1$
            }
        }
        // This compares references, not contents. It relies on the starting value being the
        // literal "" and on concatenation producing a new string once any type has been appended,
        // so an empty parameter list yields no parentheses while a non-empty one is wrapped in
        // "(...)".
        if (parameters != "") { //$NON-NLS-1$
            parameters = "(" + parameters + ")"; //$NON-NLS-1$
        }
        return parameters;
    }
    
    private String getCheckConditionString(CheckConstraint constraint, boolean quoteIdentifiers){
        String condition = constraint.getSearchCondition().getSQL();
        //Determine if condition is already enclosed in parentheses
        boolean hasParenthesis = isEnclosedInParentheses(condition);
        Table table = constraint.getBaseTable();
        for(Object column:table.getColumns()){
            String colName = ((Column)column).getName();
            if(quoteIdentifiers){
                // A column name is quoted only if no quoted occurrence of it already appears, to
                // avoid producing doubled quotes. Only whole identifiers outside quoted text are
                // replaced, so a column "ID" is left alone inside "ORDERID" or a literal.
                if(!condition.matches(".*[\"]"+Pattern.quote(colName)+"["+"\""+"].*")){
                    condition = quoteColumnName(condition, colName);    
                }
            }else{
                // Without quoting, every double-quoted occurrence of the column name is stripped
                // back to the bare name, so the condition matches the unquoted identifiers used
                // elsewhere in the statement.
                condition = condition.replace("\""+colName+"\"",colName);
            }
        }
        return  hasParenthesis  ?condition:"("+condition+")";
    }

    private boolean isEnclosedInParentheses(String condition) {
        String text = condition.trim();
        if (!text.startsWith("(") || !text.endsWith(")")) {
            return false;
        }
        int depth = 0;
        boolean inLiteral = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                inLiteral = !inLiteral;
            } else if (!inLiteral && c == '(') {
                depth++;
            } else if (!inLiteral && c == ')' && --depth == 0) {
                return i == text.length() - 1;
            }
        }
        return false;
    }

    private String quoteColumnName(String condition, String colName) {
        Matcher m = Pattern.compile("'[^']*'|\"[^\"]*\"|(?<![\\w$])" + Pattern.quote(colName) + "(?![\\w$])").matcher(condition);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String token = m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(token.equals(colName) ? "\"" + colName + "\"" : token));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
