/*
 * Compares a Java stored procedure being edited for z/OS against the catalog copy of the same
 * procedure and builds an ALTER PROCEDURE statement for the options that differ. The constructor
 * does all the work in a fixed order. It finds the schema, refreshing the catalog once if needed,
 * then finds the matching procedure and derives both external names. Next compareJSPs sets one
 * flag per differing option, and composeAlterStmt reads those flags to emit one clause each. The
 * flags, external names and both routine references are shared state, so composeAlterStmt is only
 * meaningful after compareJSPs has run.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesRoutineExtOptionsImpl;

import java.sql.Connection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;

public class OS390JSPAlter
{
    /**
     * Set by every compared option difference, including a parameter signature difference, and
     * never cleared once set.
     */
    private boolean optionsDiff;

    private boolean deterministicDiff;

    private boolean sqlDataDiff;

    private boolean collectionIDDiff;

    private boolean asuTimeDiff;

    private boolean stayResidentDiff;

    private boolean securityTypeDiff;

    private boolean commitOnReturnDiff;

    private boolean wlmEnvironmentDiff;

    private boolean externalNameDiff;

    private boolean buildOptsDiff;

    private boolean resultSetsDiff;

    /**
     * A signature difference suppresses the ALTER statement, both in the constructor and in
     * getAlterStmt.
     */
    private boolean signaturesDiff;
    
    private boolean debugDiff = false;

    /**
     * Stays null unless the constructor finds a matching procedure with option differences and an
     * unchanged signature.
     */
    private String myAlterStmt;

    private Routine myRtn; // DB2 Routine Model Edition Object

    private DB2Routine myRtn2; // DB2 Routine Model RegRtn Copy

    private ConnectionInfo myConInfo;

    private Connection mySQLCon;

    /**
     * Zero means the delimiter has not yet been read; getMyDelim fills it lazily.
     */
    private char myDelim;

    /**
     * Minus one means the platform has not yet been looked up; getMyPlatf fills it lazily.
     */
    private int myPlatf = -1;

    /**
     * Supplies the default SQL data access value when the edited routine has none set.
     */
    private SQLAttribute aSQLAttribute;

    /**
     * ALTER statement maker -- Performs a diff and constructs an ALTER statement.
     * 
     * @param documentRoutine -
     *            the routine that has been modified via the editor
     * @param aConInfo -
     *            the connection info
     * @param myCon -
     *            the database connection
     */
    public OS390JSPAlter(Routine documentRoutine, ConnectionInfo aConInfo, java.sql.Connection myCon) throws Exception
    {
        myRtn = documentRoutine;
        myConInfo = aConInfo;
        mySQLCon = myCon;
        aSQLAttribute = new SQLAttribute(myRtn, myConInfo);
        String schemaName = null;
        if (myRtn.getSchema() != null)
        {
            schemaName = myRtn.getSchema().getName();
        }

        // The factory is called for its effect on this connection; the instance it returns is not
        // kept.
        DatabaseAPIFactory.GetInstance(aConInfo, myCon);

        Database db = aConInfo.getSharedDatabase();
        DB2Schema schema = findSchema(db, schemaName);
        // A missing schema may only be absent from a stale catalog cache, so a catalog-backed
        // database is refreshed once and searched again.
        if (schema == null && db instanceof ICatalogObject)
        {
            ((ICatalogObject) db).refresh();
            schema = findSchema(db, schemaName);
        }
        if (schema != null)
        {
            @SuppressWarnings("unchecked")
            EList<Routine> routines = schema.getRoutines();

            DB2Procedure rmrtn = null;
            // Takes the first DB2Procedure whose trimmed catalog name equals the edited name
            // exactly, with case; other routine kinds are skipped.
            for (int i = 0; i < routines.size(); i++)
            {
                if (routines.get(i) instanceof DB2Procedure)
                {
                    DB2Procedure checkRoutine = (DB2Procedure) routines.get(i);
                    if (checkRoutine.getName().trim().equals(documentRoutine.getName()))
                    {
                        rmrtn = checkRoutine;
                        break;
                    }
                }
            }

            if (rmrtn == null)
            {
                // With no match, myRtn2 stays null, every flag stays false and getAlterStmt
                // returns null.
                return;
            }

            // Both names are derived before the comparison, because compareJSPs and
            // composeAlterStmt read extName1 and extName2. If no matching procedure was found,
            // no diff runs and getAlterStmt returns null.
            extName1 = ModelUtil.externalName((DB2Procedure) myRtn, aConInfo);
            extName2 = ModelUtil.externalName(rmrtn, aConInfo);
            myRtn2 = rmrtn;

            compareJSPs();
            // ALTER only changes options, so a differing parameter signature leaves myAlterStmt
            // unset.
            if (optionsDiff && !signaturesDiff)
            {
                myAlterStmt = composeAlterStmt();
            }
        }
    }

    /**
     * Linear scan with a case-sensitive name match; a null schemaName matches nothing, so null is
     * returned. Every schema is cast to DB2Schema.
     */
    protected DB2Schema findSchema(Database db, String schemaName)
    {
        @SuppressWarnings("unchecked")
        EList<Schema> schemas = db.getSchemas();
        DB2Schema schema = null;
        for (int i = 0; i < schemas.size(); i++)
        {
            DB2Schema checkSchema = (DB2Schema) schemas.get(i);
            if (checkSchema.getName().equals(schemaName))
            {
                schema = checkSchema;
                break;
            }
        }
        return schema;
    }

    /**
     * External name of the edited routine; composeAlterStmt writes it into the EXTERNAL NAME
     * clause.
     */
    private String extName1;

    /**
     * External name of the catalog copy, compared against extName1.
     */
    private String extName2;

    /**
     * diff a ZOS Java Stored Procedure
     */
    private void compareJSPs()
    {
        // Each loop ends on the first element of the extended options list, which is taken as the
        // zSeries options for that routine.
        ZSeriesRoutineExtOptions extOptions1 = null;
        EList extendedOptions1 = null;
        if (myRtn instanceof DB2Routine)
        {
            extendedOptions1 = ((DB2Routine) myRtn).getExtendedOptions();
        }
        if (extendedOptions1 != null)
        {
            Iterator iter = extendedOptions1.iterator();
            while (iter.hasNext())
            {
                extOptions1 = (ZSeriesRoutineExtOptions) iter.next();
                if (extOptions1 instanceof ZSeriesRoutineExtOptions)
                {
                    break;
                }
            }
        }

        ZSeriesRoutineExtOptions extOptions2 = null;

        EList extendedOptions2 = myRtn2.getExtendedOptions();
        if (extendedOptions2 != null)
        {
            Iterator iter = myRtn2.getExtendedOptions().iterator();
            while (iter.hasNext())
            {
                extOptions2 = (ZSeriesRoutineExtOptions) iter.next();
                if (extOptions2 instanceof ZSeriesRoutineExtOptions)
                {
                    break;
                }
            }
        }

        // Each check below sets its own flag plus optionsDiff, and composeAlterStmt emits one
        // clause per flag set.
        if (myRtn.isDeterministic() != myRtn2.isDeterministic())
        {
            deterministicDiff = true;
            optionsDiff = true;
        }

        DataAccess sqlDataAccessObj = myRtn.getSqlDataAccess();
        String sqlDataAccess = null;
        // An unset data access on the edited side is replaced by the default, so the unset case
        // compares equal when the catalog holds that default.
        if (sqlDataAccessObj == null)
        {
            // default value of the SQL data access attribute
            sqlDataAccess = (String) aSQLAttribute.getDefaultValue(8);
        }
        else
        {
            sqlDataAccess = sqlDataAccessObj.getName();
        }
        // Data access is compared by literal name, ignoring case.
        if (!sqlDataAccess.equalsIgnoreCase(myRtn2.getSqlDataAccess().getName()))
        {
            // set flag
            sqlDataDiff = true;
            optionsDiff = true;

        }
        ZSeriesRoutineExtOptions options1 = extOptions1;
        ZSeriesRoutineExtOptions options2 = extOptions2;

        // Collection IDs compare ignoring case, so "abc" and "ABC" are equal.
        if (!options1.getColid().equalsIgnoreCase(options2.getColid()))
        {
            collectionIDDiff = true;
            optionsDiff = true;
        }

        if (options1.getAsuTimeLimit() != options2.getAsuTimeLimit())
        {
            asuTimeDiff = true;
            optionsDiff = true;
        }

        if (options1.isStayResident() != options2.isStayResident())
        {
            stayResidentDiff = true;
            optionsDiff = true;
        }

        if (options1.getExternalSecurity() != options2.getExternalSecurity())
        {
            securityTypeDiff = true;
            optionsDiff = true;
        }

        if (((DB2Procedure) myRtn).getMaxResultSets() != ((DB2Procedure) myRtn2).getMaxResultSets())
        {
            resultSetsDiff = true;
            optionsDiff = true;
        }

        if (options1.isCommitOnReturn() != options2.isCommitOnReturn())
        {
            commitOnReturnDiff = true;
            optionsDiff = true;
        }

        String wlm1 = options1.getWlm();
        String wlm2 = options2.getWlm();
        // Null on both sides counts as equal, null on one side as different, and two non-null
        // values compare ignoring case.
        if (wlm1 == null && wlm2 != null || wlm1 != null && wlm2 == null
                || wlm1 != null && !wlm1.equalsIgnoreCase(wlm2))
        {
            wlmEnvironmentDiff = true;
            optionsDiff = true;
        }

        // External names compare with case, unlike the collection ID and WLM environment.
        if (!extName1.equals(extName2))
        {
            externalNameDiff = true;
            optionsDiff = true;
        }

        if (options1.getCompileOpts() != options2.getCompileOpts() || options1.getBindOpts() != options2.getBindOpts())
        {
            buildOptsDiff = true;
        }
        // check debug options
        if (((ZSeriesRoutineExtOptionsImpl)options1).isForDebug() != ((ZSeriesRoutineExtOptionsImpl)options2).isForDebug())
        {
            debugDiff = true;
            optionsDiff = true;
        }

        String paramSig1 = null;
        String paramSig2 = null;

        // Both signatures are built with the same two flags so that the comparison is like for
        // like; it ignores case.
        paramSig1 = ModelUtil.getParameterSignature(myRtn, true, true);
        paramSig2 = ModelUtil.getParameterSignature(myRtn2, true, true);

        if (!paramSig1.equalsIgnoreCase(paramSig2))
        {
            signaturesDiff = true;
            optionsDiff = true;
        }

    }

    private String composeAlterStmt()
    {
        // Clause values all come from the edited routine, so the statement moves the catalog copy
        // to the editor's state.
        StringBuffer alterStmt = new StringBuffer(256);
        alterStmt.append("ALTER PROCEDURE ");
        String schema = APIUtil.getSchemaName(myRtn);
        String name = myRtn.getName();
        if (schema != null)
        {
            alterStmt.append(SQLIdentifier.toSQLFormat(schema, myConInfo)).append(".");
        }
        // blen records the length of the "ALTER PROCEDURE schema.name " prefix so that the end of
        // the method can tell whether any clause was added.
        alterStmt.append(SQLIdentifier.toSQLFormat(name, myConInfo)).append(" ");
        int blen = alterStmt.length();

        // The zSeries options are located again the same way compareJSPs does, because they are
        // not kept in a field.
        DB2ExtendedOptions extOptions1 = null;
        EList extendedOptions1 = null;
        if (myRtn instanceof DB2Routine)
        {
            extendedOptions1 = ((DB2Routine) myRtn).getExtendedOptions();
        }
        if (extendedOptions1 != null)
        {
            Iterator iter = extendedOptions1.iterator();
            while (iter.hasNext())
            {
                extOptions1 = (DB2ExtendedOptions) iter.next();
                if (extOptions1 instanceof ZSeriesRoutineExtOptions)
                {
                    break;
                }
            }
        }

        if (deterministicDiff)
        {
            if (myRtn.isDeterministic())
            {
                alterStmt.append("DETERMINISTIC ");
            }
            else
            {
                alterStmt.append("NOT DETERMINISTIC ");
            }
        }

        if (sqlDataDiff)
        {
            // If the edited routine's data access is null, none of the four literals match and no
            // clause is added even though sqlDataDiff is set.
            if (myRtn.getSqlDataAccess() == DataAccess.NO_SQL_LITERAL)
            {
                alterStmt.append("NO SQL ");
            }
            else
            {
                if (myRtn.getSqlDataAccess() == DataAccess.CONTAINS_SQL_LITERAL)
                {
                    alterStmt.append("CONTAINS SQL ");
                }
                else
                {
                    if (myRtn.getSqlDataAccess() == DataAccess.READS_SQL_DATA_LITERAL)
                    {
                        alterStmt.append("READS SQL DATA ");
                    }
                    else
                    {
                        if (myRtn.getSqlDataAccess() == DataAccess.MODIFIES_SQL_DATA_LITERAL)
                        {
                            alterStmt.append("MODIFIES SQL DATA ");
                        }
                    }
                }
            }
        }

        if (collectionIDDiff)
        {
            // A blank collection ID, for example "  ", becomes NO COLLID; otherwise the ID is
            // written unquoted.
            if (((ZSeriesRoutineExtOptions) extOptions1).getColid().trim().length() == 0)
            {
                alterStmt.append("NO COLLID ");
            }
            else
            {
                alterStmt.append("COLLID  ").append(((ZSeriesRoutineExtOptions) extOptions1).getColid()).append(" ");
            }
        }

        if (wlmEnvironmentDiff)
        {
            String wlm1 = ((ZSeriesRoutineExtOptions) extOptions1).getWlm();
            // A null or blank WLM environment becomes NO WLM ENVIRONMENT; otherwise the name is
            // written as stored.
            if (wlm1 != null && wlm1.trim().length() != 0)
            {
                alterStmt.append("WLM ENVIRONMENT  ").append(((ZSeriesRoutineExtOptions) extOptions1).getWlm())
                        .append(" ");
            }
            else
            {
                alterStmt.append("NO WLM ENVIRONMENT ");
            }
        }

        if (asuTimeDiff)
        {
            // A limit of 0 means no limit; for example, 5000 produces "ASUTIME LIMIT  5000 ".
            if (((ZSeriesRoutineExtOptions) extOptions1).getAsuTimeLimit() == 0)
            {
                alterStmt.append("ASUTIME NO LIMIT ");
            }
            else
            {
                alterStmt.append("ASUTIME LIMIT  ")
                        .append(((ZSeriesRoutineExtOptions) extOptions1).getAsuTimeLimit()).append(" ");
            }
        }

        if (stayResidentDiff)
        {
            if (((ZSeriesRoutineExtOptions) extOptions1).isStayResident())
            {
                alterStmt.append("STAY RESIDENT YES ");
            }
            else
            {
                alterStmt.append("STAY RESIDENT NO ");
            }
        }

        if (securityTypeDiff)
        {
            // Security code 0 maps to DB2 and 1 to USER, and any other value falls through to
            // DEFINER.
            if (((ZSeriesRoutineExtOptions) extOptions1).getExternalSecurity() == 0)
            {
                alterStmt.append("SECURITY DB2 ");
            }
            else
            {
                if (((ZSeriesRoutineExtOptions) extOptions1).getExternalSecurity() == 1)
                {
                    alterStmt.append("SECURITY USER ");
                }
                else
                {
                    alterStmt.append("SECURITY DEFINER ");
                }
            }
        }

        if (externalNameDiff)
        {
            // extName1 is wrapped in single quotes exactly as derived by ModelUtil.externalName.
            alterStmt.append("EXTERNAL NAME '").append(extName1).append("' ");
        }

        if (commitOnReturnDiff)
        {
            if (((ZSeriesRoutineExtOptions) extOptions1).isCommitOnReturn())
            {
                alterStmt.append("COMMIT ON RETURN YES ");
            }
            else
            {
                alterStmt.append("COMMIT ON RETURN NO ");
            }
        }

        if (resultSetsDiff)
        {
            // The edited routine's maximum result set count is written as the DYNAMIC RESULT SETS
            // value.
            alterStmt.append("DYNAMIC RESULT SETS ").append(((DB2Procedure) myRtn).getMaxResultSets()).append(" ");
        }
        
        if (debugDiff)
        {
            if (((ZSeriesRoutineExtOptionsImpl) extOptions1).isForDebug())
            {
                alterStmt.append("ALLOW DEBUG MODE ");
            }
            else
            {
                alterStmt.append("DISABLE DEBUG MODE ");
            }
        }

        String buf = null;
        // An unchanged length means no clause was appended, and an empty string is returned
        // instead of the bare prefix.
        if (blen == alterStmt.length())
        {
            buf = "";
        }
        else
        {
            buf = alterStmt.toString();
        }

        return buf;
    }

    /**
     * Obtains the delimiter used to enclose SQL identifiers for a particular JDBC connection.
     * 
     * @return the delimiter
     */
    char getMyDelim()
    {
        // A missing connection is only logged and execution continues; the delimiter comes from
        // the connection info, not from mySQLCon.
        if (mySQLCon == null)
        {
            new Exception("getMyDelim() - myCon is not set").printStackTrace(System.err);
        }
        if (myDelim == 0)
        {
            // Only the first character of the quote string is kept and cached for later calls.
            myDelim = myConInfo.getIdentifierQuoteString().charAt(0);
        }
        return myDelim;
    }

    /**
     * Returns the "platform" for the JDBC connection.
     */
    int getMyPlatf()
    {
        if (mySQLCon == null)
        {
            new Exception("getMyPlatf() - myCon is not set").printStackTrace(System.err);
        }
        if (myPlatf == -1)
        {
            // The platform is looked up once from the connection info and reused afterwards.
            myPlatf = SQLIdentifier.getPlatform(myConInfo);
        }
        return myPlatf;
    }

    /**
     * Returns the optionsDiff flag. The optionsDiff flag will indicate whether there were differences in the options.
     */
    boolean isOptionsDiff()
    {
        return optionsDiff;
    }

    /**
     * Returns the signaturesDiff flag. The signaturesDiff flag will indicate whether there were differences in the
     * parameter signatures.
     */
    public boolean isSignatureDiff()
    {
        return signaturesDiff;
    }

    public boolean isDebugDiff()
    {
        // True when the edited and catalog routines differ in their debug mode setting.
        return this.debugDiff;
    }

    /**
     * Returns the myAlterStmt flag. The full text of the ALTER statement is returned.
     * 
     * @return the ALTER statement
     */
    public String getAlterStmt()
    {
        // A signature difference forces an empty statement and overwrites the field. Otherwise
        // null means no match or no option difference.
        if (signaturesDiff)
        {
            myAlterStmt = "";
        }
        return myAlterStmt;
    }

}
