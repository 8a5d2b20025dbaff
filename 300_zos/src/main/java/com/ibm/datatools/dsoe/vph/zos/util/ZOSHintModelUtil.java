/*
 * Makes an editable copy of a hint customization model and prepares that copy for deployment,
 * leaving the caller's model untouched. transformModel reads the copy's deployment parameters,
 * sets MODE to CREATE when it has no value, and copies schema and query number values when the
 * hint type is not instance level. For CREATE or MODIFY it fills the first statement's existing
 * access plan identifier from the explain data attached to the SQL and sets each statement's text
 * based on the operation mode. It then keeps either the statement-level or the plan-level rules
 * and rewrites table access settings into the values the deployment expects. addOrUpdateProperty
 * is the shared write helper, and ZOSSPUtil uses it as well.
 */
package com.ibm.datatools.dsoe.vph.zos.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.List;
import java.util.Map;

public class ZOSHintModelUtil
{

    /**
     * Passed as the class identifier in every trace call made by this class.
     */
    private static String CLASS_NAME = ZOSHintModelUtil.class.getName();


    /**
     * Returns null when originalModel is null or the copy has no deployment parameters. Otherwise
     * it returns the edited copy. The code reads the first statement with get(0) when QUERYNO is
     * present and whenever the mode is CREATE or MODIFY, so those cases need at least one
     * statement. The CREATE and MODIFY path also reads sql.
     */
    public static IHintCustomizationModel transformModel(
            IHintCustomizationModel originalModel,SQL sql, String opMode) throws VPHCoreException, DSOEException
    {
        final String METHOD_NAME = "public static IHintCustomizationModel transformModel(...)";

        if (VPHLogTracer.isTraceEnabled())
            VPHLogTracer.entryTraceOnly(CLASS_NAME, METHOD_NAME,
                    "Begin to transform  hint customization model");

        if (originalModel == null) return null;
        // The model is rebuilt from its XML, so none of the edits below change originalModel.
        IHintCustomizationModel model =

        HintCustomizationModelFactory
                .newHintCustomizationModelInstance(originalModel.toXML());


        IPropertyContainer deployParameters = model.getDeploymentParameters();
        // Without deployment parameters no mode or hint type can be read, so the method returns
        // null instead of a partly edited model.
        if (deployParameters == null) return null;
        // Decides which rule list survives later. It is true only when INSTANCE_LEVEL_HINT_TYPE
        // equals OPTIMIZATION-PARAMETERS, ignoring case.
        boolean isStatementLevel = false;
        IProperty insLevlHintType =
                deployParameters.findPropertyByName("INSTANCE_LEVEL_HINT_TYPE");

        if (insLevlHintType != null && insLevlHintType.getValue() != null
                && insLevlHintType.getValue().equalsIgnoreCase("OPTIMIZATION-PARAMETERS"))
            isStatementLevel = true;

        // When MODE is missing or has a null value, a new MODE property set to CREATE is added.
        // mode then refers to that new property, so the branch below sees CREATE.
        IProperty mode = deployParameters.findPropertyByName("MODE");
        if (mode == null || mode.getValue() == null)
        {
            mode = HintCustomizationModelFactory.newPropertyInstance();
            mode.setName("MODE");
            mode.setValue("CREATE");
            deployParameters.addProperty(mode);
        }

        IProperty hintType = deployParameters.findPropertyByName("HINT_TYPE");
        boolean isInstanceLevel = false;
        // For any hint type other than INSTANCE-LEVEL, SQLID is copied into PLAN_SCHEMA, and the
        // plan-wide QUERYNO is copied into the first statement's own deployment parameters.
        if (hintType != null && hintType.getValue() != null
                && hintType.getValue().equalsIgnoreCase("INSTANCE-LEVEL"))
            isInstanceLevel = true;
        else
        {
            IProperty sqlID = deployParameters.findPropertyByName("SQLID");
            if (sqlID != null)
                ZOSHintModelUtil.addOrUpdateProperty(deployParameters, "PLAN_SCHEMA",
                        sqlID.getValue());

            IProperty deployQno = deployParameters.findPropertyByName("QUERYNO");
            if (deployQno != null)
            {
                ZOSHintModelUtil.addOrUpdateProperty(
                        ((IStatementHintCustomization) model.getStatementList().get(0))
                                .getDeploymentParameters(), "QUERYNO", deployQno.getValue());
            }
        }

        // Only CREATE and MODIFY change the statements. DELETE and any other mode return the copy
        // with just the parameter edits made above.
        if (mode.getValue() == null)
        {

        }
        else if (mode.getValue().equalsIgnoreCase("CREATE")
                || mode.getValue().equalsIgnoreCase("MODIFY"))
        {
            // Explain data fills the first statement's identifier only. The other statements in
            // the list keep their existing identifiers.
            IPropertyContainer expProContainer =
                    ((IStatementHintCustomization) model.getStatementList().get(0))
                            .getExistingAccessPlanIdentifier();

            // Explain data is looked up by its class name as the key. When it is absent, the
            // identifier keeps its current values.
            ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());

            if (explainInfo != null)
            {
                // The explain number is turned into text, so 42 is stored as "42".
                addOrUpdateProperty(expProContainer, "QUERYNO",
                        new StringBuilder().append(explainInfo.getNo()).toString());
                addOrUpdateProperty(expProContainer, "PLAN_SCHEMA",
                        explainInfo.getExplainTableSchema());
                List planTableRecords =
                        explainInfo.getQuery().getPlanTableRecords();
                // Only the first plan table row is used. A column missing from that row is stored
                // as an empty string by addOrUpdateProperty.
                if (planTableRecords != null && !planTableRecords.isEmpty())
                {
                    Map<String, String> firstRow = (Map<String, String>) planTableRecords.get(0);
                    addOrUpdateProperty(expProContainer, "BIND_TIME", firstRow.get("BIND_TIME"));
                    addOrUpdateProperty(expProContainer, "APPLNAME", firstRow.get("APPLNAME"));
                    addOrUpdateProperty(expProContainer, "PROGNAME", firstRow.get("PROGNAME"));
                    addOrUpdateProperty(expProContainer, "COLLID", firstRow.get("COLLID"));
                    addOrUpdateProperty(expProContainer, "VERSION", firstRow.get("VERSION"));
                    addOrUpdateProperty(expProContainer, "OPTHINT", firstRow.get("OPTHINT"));
                }
            }

            List<IStatementHintCustomization> slist = model.getStatementList();
            for (IStatementHintCustomization sHint : slist)
            {
                // Null entries in the statement list are skipped.
                if (sHint != null)
                {
                    // SCHEMA is written only when the explain schema is non-null and non-empty.
                    if (isInstanceLevel)
                    {
                        String schema = explainInfo.getSchema();
                        if (schema != null && !schema.isEmpty()) 
                            addOrUpdateProperty(sHint.getSettings(), "SCHEMA", schema);
                    }

                    // Static SQL in Deploy mode uses the original statement text. Dynamic SQL and
                    // Validate mode use the text captured by explain, when it is present.
                    if (opMode != null && opMode.equalsIgnoreCase("Deploy"))
                    {
                        // A missing IS_STATIC_SQL attribute is handled the same way as dynamic
                        // SQL.
                        Boolean isStatic = (Boolean)sql.getAttr("IS_STATIC_SQL");
                        if(isStatic!=null&&isStatic)
                            sHint.setStatementText(sql.getText());
                        else if (explainInfo != null)
                            sHint.setStatementText(explainInfo.getSqlText());
                    }
                    if (opMode != null && opMode.equalsIgnoreCase("Validate") && explainInfo != null)
                        sHint.setStatementText(explainInfo.getSqlText());


                    // Statement-level hints drop every plan-level rule, and each remaining
                    // statement rule gets the literal id "NULL".
                    if (isStatementLevel)
                    {
                        sHint.getPlanLevelRules().clear();

                        List<IStatementLevelCustomizationRule> sRules =
                                sHint.getStatementLevelRules();

                        if (sRules != null)
                            for (IStatementLevelCustomizationRule sRule : sRules)
                            {
                                if (sRule != null) sRule.setId("NULL");
                            }

                    }
                    else
                    {
                        // Plan-level hints drop every statement-level rule. Each plan rule gets
                        // the id "NULL".
                        sHint.getStatementLevelRules().clear();
                        List<IPlanLevelCustomizationRule> planRules = sHint.getPlanLevelRules();
                        
                        for (IPlanLevelCustomizationRule pRule : planRules)
                        {
                            pRule.setId("NULL");

                            // Only table access rules have their settings translated. Other plan
                            // rules keep their settings.
                            if (pRule != null
                                    && pRule instanceof ITableAccessRelatedCustomizationRule)
                            {
                                ITableAccessRelatedCustomizationRule taRule =
                                        (ITableAccessRelatedCustomizationRule) pRule;
                                IPropertyContainer settings = taRule.getSettings();
                                // For PAGE_RANGE, both "N" and "blank" become a single space.
                                IProperty pageRange = settings.findPropertyByName("PAGE_RANGE");
                                if (pageRange != null
                                        && (pageRange.getValue().equalsIgnoreCase("N") || pageRange
                                                .getValue().equalsIgnoreCase("blank")))
                                    pageRange.setValue(" ");
                                
                                // For SORTN_JOIN and SORTC_JOIN, "blank" becomes "N".
                                IProperty sortnJoin = settings.findPropertyByName("SORTN_JOIN");
                                if (sortnJoin != null
                                        && sortnJoin.getValue().equalsIgnoreCase("blank"))
                                    sortnJoin.setValue("N");
                                
                                IProperty sortcJoin = settings.findPropertyByName("SORTC_JOIN");
                                if (sortcJoin != null
                                        && sortcJoin.getValue().equalsIgnoreCase("blank"))
                                    sortcJoin.setValue("N");
                                
                                
                                // The checks run one after another on the value as updated so far.
                                // For example, "CPU" becomes "C" and "IO" becomes "I". "SYSPLEX"
                                // becomes "X", and "blank" becomes the text "NULL". A value that
                                // has already been shortened to one letter matches no later check,
                                // and any other value is left as it is.
                                IProperty paraMode = settings.findPropertyByName("PARALLELISM_MODE");
                                if (paraMode != null)
                                {
                                    if(paraMode.getValue().toUpperCase().startsWith("C"))
                                        paraMode.setValue("C");
                                    if(paraMode.getValue().toUpperCase().startsWith("I"))
                                        paraMode.setValue("I");
                                    if(paraMode.getValue().equalsIgnoreCase("SYSPLEX"))
                                        paraMode.setValue("X");
                                    if(paraMode.getValue().equalsIgnoreCase("blank"))
                                        paraMode.setValue("NULL");
                                }
                                // For PREFETCH, "blank" becomes a single space.
                                IProperty preFetch = settings.findPropertyByName("PREFETCH");
                                if (preFetch != null
                                        && preFetch.getValue().equalsIgnoreCase("blank"))
                                    preFetch.setValue(" ");
                            }
                        }
                    }
                }
            }
        }
        else if (mode.getValue().equalsIgnoreCase("DELETE"))
        {

        }
        return model;
    }



    /**
     * Does nothing when the container or the name is null. A null newValue is stored as an empty
     * string. If findPropertyByName returns a property, its value is overwritten; otherwise a new
     * property is added.
     */
    public static void addOrUpdateProperty(IPropertyContainer toBeUpdatedContainer,
            String propertyName, String newValue)
    {
        if (toBeUpdatedContainer == null || propertyName == null) return;
        IProperty property = toBeUpdatedContainer.findPropertyByName(propertyName);

        if (property == null)
            toBeUpdatedContainer.addProperty(propertyName, newValue == null ? "" : newValue);
        else
        {
            property.setValue(newValue == null ? "" : newValue);
        }
    }
}
