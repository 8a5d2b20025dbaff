/*
 * Reads per-parameter configuration metadata from an XML DOM with XPath and copies it into
 * attribute objects held by the configure command's model helper. populateFromDOM is the main
 * path: it fetches one parameter element's values through getDatabaseInfo, registers a new
 * LUWConfigurationParameterAttributes under the parameter name, and then the set* methods fill in
 * its category, automatic and immediate support, read-only flag, description and hint text, range
 * and datatype. addCategory must run after that, because it reads the stored category to file the
 * parameter name into the database, instance or registry category list. The single-value getters
 * each build and compile one XPath query on demand. The helper maps, the XPathCompiled flag and
 * the shared StringBuffers are state that every call on an instance reuses.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureParameterCategoryAttributesListImpl;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;

import java.lang.reflect.Field;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Document;

public class LUWConfigureMetadataHelper {

    /**
     * Starts false; getDatabaseInfo compiles its relative expressions while it is false, and
     * populateFromDOM sets it to true after the first lookup that finds a parameter element, so
     * later lookups reuse the compiled expressions.
     */
    protected boolean XPathCompiled;

    /**
     * The parsed metadata document that every query in this class is evaluated against.
     */
    private final Document metadata;

    /**
     * Initialized before the constructor body runs, so every method can use it without a null
     * check.
     */
    private final XPath xpath = getXPath();

    // XPath compiled expressions

    private XPathExpression categoryExpr = null;

    /**
     * This and the other compiled fields are relative paths evaluated against one parameter
     * element, not the whole document; they stay null until getDatabaseInfo first compiles them.
     */
    private XPathExpression supportsAutomaticExpr = null;

    private XPathExpression onlineExpr = null;

    private XPathExpression readOnlyExpr = null;

    private XPathExpression unitsExpr = null;

    private XPathExpression lowerRangeExpr = null;

    private XPathExpression upperRangeExpr = null;

    private XPathExpression idExpr = null;
    
    private XPathExpression infoLinkExpr = null;

    // XPath building variable

    StringBuffer XPathExpressionBuilder = new StringBuffer();

    // buffers for building IAManager field names

    StringBuffer descLookup = new StringBuffer();

    /**
     * Reset at the start of each setTooltipHints call and then filled with the reflective field
     * names for the description and hint.
     */
    StringBuffer hintLookup = new StringBuffer();

    // IAManager class, used to look up message fields by name
    private Class<?> iaManagerClass;

    // used for accessing the command model's parameter lists
    LUWConfigureCommandModelHelper helper;

    /**
     * The command's model helper is cast to LUWConfigureCommandModelHelper, so the command must be
     * one whose helper is of that type; its attribute and category maps receive every value this
     * class sets.
     */
    public LUWConfigureMetadataHelper(Document metadata, LUWConfigureCommand configureCommand) {
        this.metadata = metadata;
        this.helper = (LUWConfigureCommandModelHelper) ExpertAssistantUtilities
                .getAdminCommandModelHelper(configureCommand);
        // If the message class cannot be loaded, the error is logged and iaManagerClass stays
        // null; the reflective lookups in setTooltipHints and setParameterCategory then throw
        // inside their try blocks and leave the empty text or the default category.
        try {
            iaManagerClass = Class
                    .forName("com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager");
        } catch (ClassNotFoundException e) {
            Activator
            .getDefault()
            .log(IStatus.ERROR,
                    0,
                    "Unable to load Class - com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager due to: "
                            + e.getMessage(), e);
        }

    }

    /**
     * Given a parameter name, return the id associated with it
     * 
     * @param name - name of parameter to get id for
     * @return String - id for parameter
     * @throws XPathExpressionException
     */
    public String getId(String name) throws XPathExpressionException {
        // The shared builder is cleared first so text from the previous query on this instance
        // does not carry over into this one.
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // For name "maxlocks" this builds //parameter[name='maxlocks']/@id, which selects the id
        // attribute of the first parameter element whose name child equals the argument.
        XPathExpressionBuilder.append("//parameter[name='").append(name).append("']/@id");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        // Evaluated as a string, so a missing element or attribute yields an empty string rather
        // than null.
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String id = (String) result;
        return id;
    }

    /**
     * Given a parameter name, return the category associated with it
     * 
     * @param name - name of parameter
     * @return String - category of parameter
     * @throws XPathExpressionException
     */
    public String getCategory(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // Same pattern as getId, reading the category attribute; an unknown name gives an empty
        // string.
        XPathExpressionBuilder.append("//parameter[name='").append(name).append("']/@category");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String cat = (String) result;
        return cat;
    }

    /**
     * Given a parameter name, return whether it supports automatic parameters
     * 
     * @param name
     * @return String - true/false
     * @throws XPathExpressionException
     */
    public String getSupportsAutomatic(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // Reads the supports_automatic attribute as text; callers compare it to "true" themselves.
        XPathExpressionBuilder.append("//parameter[name='").append(name)
        .append("']/@supports_automatic");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String cat = (String) result;
        return cat;
    }

    /**
     * given a parameter name, return whether it supports immediate changes
     * 
     * @param name
     * @return String - true/false
     * @throws XPathExpressionException
     */
    public String getSupportsImmediate(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // Immediate support is stored in the metadata under the online attribute, so that is the
        // attribute queried here.
        XPathExpressionBuilder.append("//parameter[name='").append(name).append("']/@online");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String cat = (String) result;
        return cat;
    }

    /**
     * given a parameter name, return true or false depending on if it is read-only
     * 
     * @param name - name of parameter to check read-only value for
     * @return boolean - true/false
     * @throws XPathExpressionException
     */
    public boolean isReadOnly(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        XPathExpressionBuilder.append("//parameter[name='").append(name)
        .append("']/@readonly");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        // A string evaluation of a missing attribute gives an empty string, which fails the
        // comparison below and yields false.
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String readOnly = (String) result;
        if (readOnly != null) {
            // The match ignores case, so "TRUE" and "True" both count as read-only; any other
            // text, including an empty string, gives false.
            if (readOnly.equalsIgnoreCase("true"))
                return true;
        }
        return false;
    }

    /**
     * given a parameter name, return the data type
     * 
     * @param name - name of parameter
     * @return String - datatype of parameter
     * @throws XPathExpressionException
     */
    public String getDatatype(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // Returns the units attribute as text; setRangeAndUnits uses the same attribute to detect
        // boolean parameters.
        XPathExpressionBuilder.append("//parameter[name='").append(name).append("']/@units");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String dataType = (String) result;
        return dataType;
    }

    /**
     * given a parameter name, return the description
     * 
     * @param name - name of parameter
     * @return String - description of parameter
     * @throws XPathExpressionException
     */
    public String getDescription(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // Selects the description child element, whose string value is its full text content.
        XPathExpressionBuilder.append("//parameter[name='").append(name)
        .append("']/description");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String description = (String) result;
        return description;
    }

    /**
     * given a parameter name, return the hint
     * 
     * @param name - name of parameter to get hint for
     * @return String - hint for parameter
     * @throws XPathExpressionException
     */
    public String getHint(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // Selects the hint child element's text, or an empty string when the parameter has none.
        XPathExpressionBuilder.append("//parameter[name='").append(name).append("']/hint");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String hint = (String) result;
        return hint;
    }

    /**
     * given a parameter name, return the lower value of its range
     * 
     * @param name - name of parameter
     * @return String - lower value for parameter range
     * @throws XPathExpressionException
     */
    public String getLowerRange(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // Range bounds come from the lower and upper attributes of the parameter's range child and
        // are returned as text with no numeric parsing.
        XPathExpressionBuilder.append("//parameter[name='").append(name)
        .append("']/range/@lower");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String lower = (String) result;
        return lower;
    }

    /**
     * given a parameter name, return the upper value of its range
     * 
     * @param name - name of parameter
     * @return String - upper value for parameter range
     * @throws XPathExpressionException
     */
    public String getUpperRange(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        XPathExpressionBuilder.append("//parameter[name='").append(name)
        .append("']/range/@upper");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String upper = (String) result;
        return upper;
    }

    /**
     * Given a parameter name, return the infoLink associated with it
     * 
     * @param name - name of parameter
     * @return String - infoLink for parameter
     * @throws XPathExpressionException
     */
    public String getInfoLink(String name) throws XPathExpressionException {
        XPathExpressionBuilder.replace(0, XPathExpressionBuilder.length(), "");
        // Reads the infoLink attribute of the matching parameter element.
        XPathExpressionBuilder.append("//parameter[name='").append(name)
        .append("']/@infoLink");
        XPathExpression expr = xpath.compile(XPathExpressionBuilder.toString());
        Object result = expr.evaluate(metadata, XPathConstants.STRING);
        String infoLink = (String) result;
        return infoLink;
    }

    /**
     * Given a parameter name, return all database metadata
     * pieces necessary for parameter initialization
     * 
     * @param name - name of parameter
     * @return String[] - database metadata
     * @throws XPathExpressionException
     */
    public String[] getDatabaseInfo(String name) throws XPathExpressionException {
        String[] results = null;
        Object result;

        // Slots 0 to 8 are filled in this order: category, supports_automatic, online, readonly,
        // units, lower range, upper range, id, infoLink; the set* methods read these indexes by
        // position, so the order must not change.
        results = new String[10];
        // These expressions do not depend on the name and are compiled once per instance, subject
        // to populateFromDOM having set the flag.
        if (!XPathCompiled) {
            categoryExpr = xpath.compile("@category");
            supportsAutomaticExpr = xpath.compile("@supports_automatic");
            onlineExpr = xpath.compile("@online");
            readOnlyExpr = xpath.compile("@readonly");
            unitsExpr = xpath.compile("@units");
            lowerRangeExpr = xpath.compile("range/@lower");
            upperRangeExpr = xpath.compile("range/@upper");
            idExpr = xpath.compile("@id");
            infoLinkExpr = xpath.compile("@infoLink");
        }
        // Only this name-specific query is compiled on every call; it selects the whole parameter
        // element so the relative expressions can read all its values from it.
        XPathExpression expr = xpath.compile("//parameter[name='" + name + "']");

        // A NODE evaluation returns null when no parameter has this name; the caller then gets
        // null instead of an array, and each set* method has its own fallback for that case.
        Object nodeData = expr.evaluate(metadata, XPathConstants.NODE);
        if (nodeData == null)
            return null;
        // Each relative expression is evaluated with the element as its context node; a missing
        // attribute gives an empty string, so the array has no null entries once it is returned.
        result = categoryExpr.evaluate(nodeData, XPathConstants.STRING);
        results[0] = (String) result;

        result = supportsAutomaticExpr.evaluate(nodeData, XPathConstants.STRING);
        results[1] = (String) result;

        result = onlineExpr.evaluate(nodeData, XPathConstants.STRING);
        results[2] = (String) result;

        result = readOnlyExpr.evaluate(nodeData, XPathConstants.STRING);
        results[3] = (String) result;

        result = unitsExpr.evaluate(nodeData, XPathConstants.STRING);
        results[4] = (String) result;

        result = lowerRangeExpr.evaluate(nodeData, XPathConstants.STRING);
        results[5] = (String) result;

        result = upperRangeExpr.evaluate(nodeData, XPathConstants.STRING);
        results[6] = (String) result;

        result = idExpr.evaluate(nodeData, XPathConstants.STRING);
        results[7] = (String) result;

        result = infoLinkExpr.evaluate(nodeData, XPathConstants.STRING);
        results[8] = (String) result;

        return results;
    }

    /**
     * Construct a new XPath object
     * 
     * @return XPath
     */
    private XPath getXPath() {
        // Each instance gets its own XPath from the default factory; the field initializer calls
        // this method.
        XPathFactory factory;

        factory = XPathFactory.newInstance();
        return factory.newXPath();
    }

    /**
     * Appends the parameter's name to the list for its category in the collection that matches its
     * type; it reads the category stored by populateFromDOM, so it must run after that for the
     * same parameter. Parameter types other than DATABASE, INSTANCE and REGISTRY are ignored, and
     * calling this twice for one parameter adds the name twice.
     */
    public void addCategory(LUWConfigurationParameter parameter) {
        EList<String> parametersInCategory;

        // Throws a NullPointerException if no attributes were stored under this name, which is why
        // populateFromDOM must come first.
        String category = helper.parameterAttributesList.get(parameter.getName())
        .getCategory();
        if (parameter.getParameterType() == LUWConfigurationParameterType.DATABASE) {
            parametersInCategory = helper.parameterCategoryList.get(category);
            // A category already present only needs the name appended to its existing list.
            if (parametersInCategory != null)
                parametersInCategory.add(parameter.getName());
            else {
                // For a new category, an empty map entry is created through the EMF factory and
                // keyed by the category string.
                LUWConfigureParameterCategoryAttributesListImpl categoryListMapEntry = (LUWConfigureParameterCategoryAttributesListImpl) LUWConfigureCommandFactory.eINSTANCE
                .create(LUWConfigureCommandPackage.eINSTANCE
                        .getLUWConfigureParameterCategoryAttributesList());
                categoryListMapEntry.setKey(category);
                helper.parameterCategoryList.add(categoryListMapEntry);
                // After the entry is added, the list is fetched again by key so the name lands in
                // the list that the collection now holds.
                helper.parameterCategoryList.get(category).add(parameter.getName());
            }
        }
        else if (parameter.getParameterType() == LUWConfigurationParameterType.INSTANCE) {
            // Same steps as the database branch, applied to the instance category collection.
            parametersInCategory = helper.instanceCategoryList.get(category);
            if (parametersInCategory != null)
                parametersInCategory.add(parameter.getName());
            else {
                LUWConfigureParameterCategoryAttributesListImpl categoryListMapEntry = (LUWConfigureParameterCategoryAttributesListImpl) LUWConfigureCommandFactory.eINSTANCE
                .create(LUWConfigureCommandPackage.eINSTANCE
                        .getLUWConfigureParameterCategoryAttributesList());
                categoryListMapEntry.setKey(category);
                helper.instanceCategoryList.add(categoryListMapEntry);
                helper.instanceCategoryList.get(category).add(parameter.getName());
            }
        }
        else if (parameter.getParameterType() == LUWConfigurationParameterType.REGISTRY) {
            // Same steps again for the registry category collection.
            parametersInCategory = helper.registryCategoryList.get(category);
            if (parametersInCategory != null)
                parametersInCategory.add(parameter.getName());
            else {
                LUWConfigureParameterCategoryAttributesListImpl categoryListMapEntry = (LUWConfigureParameterCategoryAttributesListImpl) LUWConfigureCommandFactory.eINSTANCE
                .create(LUWConfigureCommandPackage.eINSTANCE
                        .getLUWConfigureParameterCategoryAttributesList());
                categoryListMapEntry.setKey(category);
                helper.registryCategoryList.add(categoryListMapEntry);
                helper.registryCategoryList.get(category).add(parameter.getName());
            }
        }
    }

    /**
     * Obtain configuration parameter metadata from the DOM & initialize
     * parameter attributes accordingly
     * 
     * @param parameter - parameter to initialize
     * @param metadata - helper used to read the parameter metadata
     * @throws XPathExpressionException
     */
    protected void populateFromDOM(LUWConfigurationParameter parameter,
            LUWConfigureMetadataHelper metadata) throws XPathExpressionException {

        String parameterMetadata[] = new String[8];

        // The lookup uses the helper passed in as an argument rather than this one, and the array
        // it returns, or null, is what the set* calls below receive.
        parameterMetadata = metadata.getDatabaseInfo(parameter.getName());
        if (parameterMetadata != null)
            XPathCompiled = true;
        LUWConfigurationParameterAttributes parameterAttributes = LUWConfigureCommandFactory.eINSTANCE
        .createLUWConfigurationParameterAttributes();
        parameterAttributes.setName(parameter.getName());
        // The new attributes object is stored before any setter runs, because each setter looks it
        // up in this map by parameter name.
        helper.parameterAttributesList.put(parameter.getName(), parameterAttributes);

        // The default value and its flags are taken from the parameter's deferred value.
        parameterAttributes.setDefaultValue(parameter.getDeferred_value());
        parameterAttributes.setDefaultValueFlags(parameter.getDeferred_value_flags());

        setParameterCategory(parameter, parameterMetadata);

        setSupportsAutomatic(parameter, parameterMetadata);

        setSupportsImmediate(parameter, parameterMetadata);
        // Must follow setSupportsImmediate, since it copies the flag that method just stored.
        parameterAttributes.setDefaultImmediate(parameterAttributes.isSupportsImmediate());

        setReadOnly(parameter, parameterMetadata);

        // Reads only the parameter's name and type, not the DOM array, so it runs even when no
        // metadata was found.
        setTooltipHints(parameter);

        setRangeAndUnits(parameter, parameterMetadata);

    }

    /**
     * Set the Ranges and Units for a parameter
     * 
     * @param parameter
     * @param parameterMetadata
     */
    protected void setRangeAndUnits(LUWConfigurationParameter parameter,
            String[] parameterMetadata) {
        // With no metadata the range and datatype stay unset, apart from the auto_reval override
        // further down not running either.
        if (parameterMetadata == null)
            return;
        LUWConfigurationParameterRange range;

        range = LUWConfigureCommandFactory.eINSTANCE
        .createLUWConfigurationParameterRange();

        // Slots 5 and 6 hold the range attribute text; an absent range gives empty-string limits,
        // not null.
        range.setLower_limit(parameterMetadata[5]);
        range.setUpper_limit(parameterMetadata[6]);
        // Each range from metadata is marked unrestricted.
        range.setRestricted_type(false);
        helper.parameterAttributesList.get(parameter.getName()).setRange(range);

        // datatype
        String boolType = parameterMetadata[4];
        // Only a units value of "boolean", in any case, changes the datatype; every other unit
        // leaves it as it was.
        if (boolType.equalsIgnoreCase("boolean"))
            helper.parameterAttributesList.get(parameter.getName())
            .setDatatype("BOOLEAN");

        // "auto_reval" gets a fixed VARCHAR(16) datatype
        if (parameter.getName().equalsIgnoreCase("auto_reval")) {
            // Applied after the boolean check, so for auto_reval this datatype and its size of 16
            // always win.
            helper.parameterAttributesList.get(parameter.getName())
            .setDatatype("VARCHAR(16)");
            helper.parameterAttributesList.get(parameter.getName()).setDatatypeSize(16);
        }

    }

    /**
     * Set tooltip and hints for parameters
     * 
     * @param parameter
     */
    protected void setTooltipHints(LUWConfigurationParameter parameter) {
        // Both start empty and are assigned only after a successful reflective read, so a failed
        // lookup stores empty strings.
        String description = "", hint = "";
        Field descField, hintField;
        // appendVersion is empty here, so the lookups below use the bare names built from the
        // prefix, parameter name and suffix.
        String prefix = "", appendVersion = "";

        descLookup.replace(0, descLookup.length(), "");
        hintLookup.replace(0, hintLookup.length(), "");
        // Only INSTANCE parameters use the instance prefix; database and registry parameters both
        // use the database prefix.
        if (parameter.getParameterType() == LUWConfigurationParameterType.INSTANCE)
            prefix = "CONFIGURE_INSTANCE_PARAMETER_";
        else
            prefix = "CONFIGURE_DATABASE_PARAMETER_";

        try {

            // For database parameter "locklist" this builds
            // CONFIGURE_DATABASE_PARAMETER_locklist_DESCRIPTION, keeping the name's case exactly
            // as given.
            descLookup.append(prefix).append(parameter.getName()).append("_DESCRIPTION")
            .append(appendVersion);
            try {
                // A lookup failure is swallowed so the retry below can be attempted; descField is
                // null afterwards.
                descField = iaManagerClass.getDeclaredField(descLookup.toString());
            }
            catch (Exception e) {
                descField = null;
            }
            try {
                // The retry builds the name without the version suffix and only runs when a suffix
                // was used and the first lookup failed.
                if (descField == null && !appendVersion.equals("")) {
                    descLookup.replace(0, descLookup.length(), "");
                    appendVersion = "";
                    descLookup.append(prefix).append(parameter.getName())
                    .append("_DESCRIPTION");
                    descField = iaManagerClass.getDeclaredField(descLookup.toString());
                }
            }
            catch (Exception e) {

            }
            // Reads the static field's value, so null is passed as the instance; if descField is
            // still null this throws and the outer catch leaves both texts empty.
            description = (String) descField.get(null);

            hintLookup.append(prefix).append(parameter.getName()).append("_HINT")
            .append(appendVersion);
            // The hint lookup is not retried; if it fails after the description succeeded, the
            // description is still stored and the hint stays empty.
            hintField = iaManagerClass.getDeclaredField(hintLookup.toString());
            hint = (String) hintField.get(null);

        }
        catch (Exception e) {
            // an unsuccessful lookup leaves the description and hint empty
        }
        // The attributes must already be registered under this name by populateFromDOM, or this
        // throws.
        helper.parameterAttributesList.get(parameter.getName()).setDescription(description);
        helper.parameterAttributesList.get(parameter.getName()).setHint(hint);

    }

    /**
     * Set the read-only property for a parameter
     * 
     * @param parameter
     * @param parameterMetadata
     */
    protected void setReadOnly(LUWConfigurationParameter parameter,
            String[] parameterMetadata) {
        boolean isReadOnly = false;

        // Missing metadata means the parameter is recorded as writable.
        if (parameterMetadata == null) {
            helper.parameterAttributesList.get(parameter.getName()).setRead_only(
                    isReadOnly);
            return;
        }
        // Slot 3 holds the readonly attribute; only "true", ignoring case, marks the parameter
        // read-only.
        if (parameterMetadata[3] != null) {
            if (parameterMetadata[3].equalsIgnoreCase("true"))
                isReadOnly = true;
        }
        helper.parameterAttributesList.get(parameter.getName()).setRead_only(isReadOnly);
    }

    /**
     * Set the Supports Immediate property for a parameter.
     * 
     * @param parameter
     * @param parameterMetadata
     */
    protected void setSupportsImmediate(LUWConfigurationParameter parameter,
            String[] parameterMetadata) {
        LUWConfigurationParameterAttributes parameterAttribute = helper.parameterAttributesList
        .get(parameter.getName());

        // Without metadata both the stored capability and the parameter's own immediate flag are
        // cleared.
        if (parameterMetadata == null) {
            parameterAttribute.setSupportsImmediate(false);
            parameter.setImmediate(false);
            return;
        }
        // Slot 2 holds the online attribute; an empty value fails the comparison and both flags
        // become false.
        String supportsImmediate = parameterMetadata[2];
        if (supportsImmediate.equalsIgnoreCase("true")) {
            parameterAttribute.setSupportsImmediate(true);
            // The parameter's own immediate flag is set to match the capability, so supported
            // parameters start out set for immediate change.
            parameter.setImmediate(true);

        }
        else {
            parameterAttribute.setSupportsImmediate(false);
            parameter.setImmediate(false);
        }
    }

    /**
     * Set the Supports Automatic property for a parameter.
     * 
     * @param parameter
     * @param parameterMetadata
     */
    protected void setSupportsAutomatic(LUWConfigurationParameter parameter,
            String[] parameterMetadata) {
        // registry parameters are left unchanged
        if (parameter instanceof LUWRegistryParameter)
            return;

        // With no metadata, automatic support is recorded as false.
        if (parameterMetadata == null) {
            helper.parameterAttributesList.get(parameter.getName())
            .setSupportsAutomatic(false);
            return;
        }
        // Slot 1 holds the supports_automatic attribute; anything other than "true", ignoring
        // case, including an empty value, records false.
        String suppAutomatic = parameterMetadata[1];
        if (suppAutomatic.equalsIgnoreCase("true")) {
            helper.parameterAttributesList.get(parameter.getName()).setSupportsAutomatic(
                    true);

        }
        else {
            helper.parameterAttributesList.get(parameter.getName()).setSupportsAutomatic(
                    false);
        }

    }

    /**
     * Set the category for a parameter
     * 
     * @param parameter
     * @param parameterMetadata
     */
    protected void setParameterCategory(LUWConfigurationParameter parameter,
            String[] parameterMetadata) {
        // The id from slot 7 only decides whether a category lookup is made; the category name
        // itself comes from slot 0.
        String id = "";
        String categoryStr;
        Field catField;
        String category;
        // Every case that cannot resolve a category stores this value.
        final String DEFAULT_CATEGORY = IAManager.CONFIGURE_OTHER;

        if (parameterMetadata == null)
            id = parameter.getName();
        else
            id = parameterMetadata[7];
        // Missing metadata, or an element without an id attribute, skips the category lookup and
        // uses the default.
        if (parameterMetadata == null || id == null || id.equals("")) {
            helper.parameterAttributesList.get(parameter.getName()).setCategory(
                    DEFAULT_CATEGORY);
            return;
        }
        categoryStr = parameterMetadata[0];
        // An element with no category attribute also gets the default category.
        if (categoryStr == null || categoryStr.equals("")) {
            helper.parameterAttributesList.get(parameter.getName()).setCategory(
                    DEFAULT_CATEGORY);
            return;
        }
        category = DEFAULT_CATEGORY;
        try {
            // The category text is upper-cased into a static field name, so "memory" would look up
            // CONFIGURE_MEMORY in the message class.
            catField = iaManagerClass.getDeclaredField("CONFIGURE_"
                    + categoryStr.toUpperCase());
            category = (String) catField.get(null);
        }
        catch (Exception e) {
            // On failure the error is logged and the default assigned above is kept.
            Activator
            .getDefault()
            .log(IStatus.ERROR,
                    0,
                    "Unable to locate Category - CONFIGURE_" + categoryStr.toUpperCase()
                            + " due to: " + e.getMessage(), e);
        }
        // The category is always stored at this point, either the looked-up text or the default.
        helper.parameterAttributesList.get(parameter.getName()).setCategory(category);

    }

}
