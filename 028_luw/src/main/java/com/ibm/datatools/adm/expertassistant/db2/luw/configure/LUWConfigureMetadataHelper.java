/*
 * Reads configuration parameter metadata from an XML document with XPath and turns it into
 * attribute objects stored in the command model helper's maps. getDatabaseInfo compiles a
 * parameter lookup and eight relative queries once, binds the parameter name through this object
 * acting as the XPath variable resolver, and returns the answers in a fixed-position array.
 * populateFromDOM creates the parameter's attributes entry and passes that array through setters
 * for category, automatic, immediate, read-only, range and tooltip, in an order the tooltip step
 * depends on. Localized category names and tooltip text are fetched reflectively as static String
 * fields of IAManager under built-up names. addCategory then files the parameter name under its
 * category in the helper's database, instance or registry list.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterMetadata;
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
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathVariableResolver;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Also acts as the XPath variable resolver, so the compiled lookup sees whichever parameter name
 * getDatabaseInfo stored last.
 */
public class LUWConfigureMetadataHelper implements XPathVariableResolver {
    
    /**
     * Starts false; getDatabaseInfo compiles the expressions only while it is false, so they are
     * built on the first call and reused on every later one.
     */
    protected boolean XPathCompiled;

	/**
	 * Every lookup runs against this document, searching it from its root for the named parameter
	 * element.
	 */
	private final Document metadata;
    private final XPath xpath = getXPath();
    /**
     * Selects the parameter element whose name child equals the $parametername variable; the
     * relative queries in exprs run from the node it returns.
     */
    private XPathExpression rootExprForParameter;
    // for each parameter at the root block there are several things we want to query
    private  XPathExpression[] exprs = new XPathExpression[LUWConfigurationParameterMetadata.VALUES.size()];
    /**
     * Result type for each entry of exprs at the same index; all are STRING except index 7, which
     * is NODESET.
     */
    private QName[] types;
    
    /**
     * resolveVariable reads this while an expression is evaluated, so it has to be set before each
     * evaluation.
     */
    private String currentParameterName;
    private String variableNameForXPathExpression = "parametername";
    
    /**
     * Reused buffers for the reflective field names built in setTooltipHints; each call clears
     * them before appending.
     */
    StringBuffer descLookup = new StringBuffer();
    StringBuffer hintLookup = new StringBuffer();
    
    /**
     * Loaded by name in the constructor and left null if loading fails; the reflective lookups
     * then throw, and their catch blocks absorb it.
     */
    private Class<?> iaManagerClass;

    /**
     * The model helper whose parameterAttributesList and category lists this class fills, taken
     * from the configure command.
     */
    LUWConfigureCommandModelHelper helper;

	public LUWConfigureMetadataHelper(Document metadata, LUWConfigureCommand configureCommand){
		this.metadata = metadata;
		// The cast requires the helper registered for this command to be a
		// LUWConfigureCommandModelHelper; any other type throws ClassCastException here.
		this.helper = (LUWConfigureCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);
        try {
        	iaManagerClass = Class.forName("com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager");
        }
        catch (ClassNotFoundException ex){
        	Activator.getDefault().log(
                    IStatus.ERROR, IStatus.OK,
                    "Unable to load Class - com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager due to: " //$NON-NLS-1$
                    + ex.getMessage(), ex);
        }
	}
	
    /**
     * Returns an array indexed as 0 category, 1 supports_automatic, 2 online, 3 readonly, 4 units,
     * 5 range lower, 6 range upper, 7 list of allowed values or null; returns null when no
     * parameter element matches the name.
     */
    public Object[] getDatabaseInfo(LUWConfigurationParameter parameter) throws XPathExpressionException {
    	Object[] results = new Object[exprs.length];

        if (!XPathCompiled) {
            types = new QName[exprs.length];

            // The resolver is set before compiling because a compiled expression keeps the
            // resolver the XPath object had when it was compiled.
            xpath.setXPathVariableResolver(this);
            rootExprForParameter = xpath.compile("//parameter[name=$" + variableNameForXPathExpression + "]");
            
            // for each parameter at the root block there are several things we want to query
            exprs[0] = xpath.compile("@category");
            types[0] = XPathConstants.STRING;
            exprs[1] = xpath.compile("@supports_automatic");
            types[1] = XPathConstants.STRING;
            exprs[2] = xpath.compile("@online");
            types[2] = XPathConstants.STRING;
            exprs[3] = xpath.compile("@readonly");
            types[3] = XPathConstants.STRING;
            exprs[4] = xpath.compile("@units");
            types[4] = XPathConstants.STRING;
            exprs[5] = xpath.compile("range/@lower");
            types[5] = XPathConstants.STRING;
            exprs[6] = xpath.compile("range/@upper");
            types[6] = XPathConstants.STRING;
            exprs[7] = xpath.compile("range/value/text()");
            types[7] = XPathConstants.NODESET; // multiple values
            
            XPathCompiled = true;
        }
        
        // Stored before evaluating so that resolveVariable hands this name to the $parametername
        // variable.
        currentParameterName = parameter.getName();
        
        // NODE evaluation yields the first matching parameter element in document order; a later
        // element with the same name is ignored.
        Object nodeData = rootExprForParameter.evaluate(metadata, XPathConstants.NODE);
        if (nodeData == null){
        	return null;
        }
        
        // every parameter has attributes stored as clauses up underneath it
        for (int i = 0; i < exprs.length; i++) {
        	// STRING evaluation of a missing attribute gives an empty string rather than null, so
        	// indices 0 to 6 hold strings.
        	if (i!=7){// index 7 will be processed as the restricted list below
	            Object result = exprs[i].evaluate(nodeData, types[i]);
	            results[i] = processExpressionValue(result, types[i]);
        	}	
        }
        
        // is this an enumeration data type? then check up on range contents
        String units = (String)results[4];
        int restrictedIndex = 7;
        // For ENUMERATION units the list holds the text of each range/value element; with no such
        // elements index 7 stays null, since processExpressionValue returns null for an empty node
        // set.
        if (units.equalsIgnoreCase("ENUMERATION")){// enumerations have a valid set of possible values in the metadata
        	Object result = exprs[restrictedIndex].evaluate(nodeData, types[restrictedIndex]);
        	results[restrictedIndex] = processExpressionValue(result, types[restrictedIndex]);
        }
        // boolean options offer their lower and upper limits as the possible values
        else if (LUWConfigureCommandModelHelper.isBooleanDataType(units)){
        	// Boolean parameters take their two allowed values from the range bounds, lower first
        	// and upper second.
        	String lowerLimit = (String)results[5];
        	String upperLimit = (String)results[6];
        	List<String>  limitedValues = new ArrayList<String>();
    		limitedValues.add(lowerLimit);
    		limitedValues.add(upperLimit);
    		results[restrictedIndex] = limitedValues;
        }
        // add the current value if it is not yet one of the possible values
        if (results[restrictedIndex] != null){
        	String currentDeferredValue = parameter.getDeferred_value();
        	List<String> restrictedValues = (List<String>)results[restrictedIndex];
        	// Keeps the current setting selectable: an allowed list [A, B] with deferred value C
        	// becomes [A, B, C], while an empty deferred value or one already listed adds nothing.
        	if (!currentDeferredValue.isEmpty() && restrictedValues.indexOf(currentDeferredValue) == -1){
        		restrictedValues.add(currentDeferredValue);
        	}
        }
    	return results;
    }
    
	// supplies the current parameter name for the XPath variable
    public Object resolveVariable(QName variableName) {
        // Only the parametername variable is bound; any other variable name resolves to null.
        if (variableName.equals(new QName(variableNameForXPathExpression))){
        	return currentParameterName;
        }
        return null;
    }
    
    // a node-set result is a list
    // a text value is simply a string
    private Object processExpressionValue(Object inputValue, QName inputType) {
    	// Node sets become lists of node values in document order; an empty node set, like a null
    	// input, yields null, which callers read as having no restricted values.
    	Object result = null;
    	if (inputValue != null) {
    		if (inputType == XPathConstants.NODESET) {
    			NodeList nodeList = (NodeList)inputValue;
    			int numberOfNodes = nodeList.getLength();
    			List<String> nodeValues = null;
    
    			if (numberOfNodes > 0) {
    				nodeValues = new ArrayList<String>();
    				for (int j = 0; j < numberOfNodes; j++) {
    					nodeValues.add(nodeList.item(j).getNodeValue());
    				}
    			}
    			result = nodeValues;
    		} else {
    			result = inputValue;
    		}
    	}
    	return result;
    }
    
    /**
     * Called from the field initializer, so each helper instance gets its own XPath object from
     * the default factory.
     */
    private XPath getXPath() {
    	XPathFactory factory = XPathFactory.newInstance();
    	return factory.newXPath();
    }

	/**
	 * Needs populateFromDOM to have run for this parameter first, since the category comes from
	 * its entry in parameterAttributesList; without that entry this line throws
	 * NullPointerException.
	 */
	public void addCategory(LUWConfigurationParameter parameter){
		
		String category = helper.parameterAttributesList.get(parameter.getName()).getCategory();
		// we keep a separate list of categories per parameter type

		// database parameterCategoryList
		if (parameter.getParameterType() == LUWConfigurationParameterType.DATABASE){
			// A null list means this category has not yet been seen among database parameters; the
			// else branch creates the keyed entry and adds the name through a fresh lookup.
			EList<String> parametersInCategory = helper.parameterCategoryList.get(category);

			if (parametersInCategory != null){
				parametersInCategory.add(parameter.getName());
			}
			else {
				LUWConfigureParameterCategoryAttributesListImpl  categoryListMapEntry =
						(LUWConfigureParameterCategoryAttributesListImpl)LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.
								getLUWConfigureParameterCategoryAttributesList());

				categoryListMapEntry.setKey(category);
				helper.parameterCategoryList.add(categoryListMapEntry);

				// Looking the category up again returns the value list of the entry just added,
				// which now receives the parameter name.
				helper.parameterCategoryList.get(category).add(parameter.getName());
			}
		}
		// instance parameterCategoryList
		if (parameter.getParameterType() == LUWConfigurationParameterType.INSTANCE){
			EList<String> parametersInCategory = helper.instanceCategoryList.get(category);

			if (parametersInCategory != null){
				parametersInCategory.add(parameter.getName());
			}
			else {
				LUWConfigureParameterCategoryAttributesListImpl  categoryListMapEntry =
						(LUWConfigureParameterCategoryAttributesListImpl)LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.
								getLUWConfigureParameterCategoryAttributesList());

				categoryListMapEntry.setKey(category);
				helper.instanceCategoryList.add(categoryListMapEntry);

				helper.instanceCategoryList.get(category).add(parameter.getName());
			}
		}
		// registry parameterCategoryList
		else if (parameter.getParameterType() == LUWConfigurationParameterType.REGISTRY){
			EList<String> parametersInCategory = helper.registryCategoryList.get(category);

			if (parametersInCategory != null){
				parametersInCategory.add(parameter.getName());
			}
			else {
				LUWConfigureParameterCategoryAttributesListImpl  categoryListMapEntry =
						(LUWConfigureParameterCategoryAttributesListImpl)LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.
								getLUWConfigureParameterCategoryAttributesList());

				categoryListMapEntry.setKey(category);
				helper.registryCategoryList.add(categoryListMapEntry);
				
				helper.registryCategoryList.get(category).add(parameter.getName());
			}
		}	
	}

	// populates the parameter attributes from the metadata DOM
    protected void populateFromDOM(LUWConfigurationParameter parameter, LUWConfigureMetadataHelper metadata) throws XPathExpressionException{
		// Called on the metadata argument rather than on this object; a null result is passed
		// along and each setter below falls back to its default.
		Object[] parameterMetadata = metadata.getDatabaseInfo(parameter);

    	// every parameter should have its associated Attributes and Range 
		LUWConfigurationParameterAttributes parameterAttributes = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigurationParameterAttributes();
		parameterAttributes.setName(parameter.getName());
		// The entry is registered before the setters run because each of them fetches it from
		// parameterAttributesList by name.
		helper.parameterAttributesList.put(parameter.getName(), parameterAttributes);
		
		// The parameter's deferred value and flags become the attributes' default value and
		// default flags.
		parameterAttributes.setDefaultValue(parameter.getDeferred_value());
		parameterAttributes.setDefaultValueFlags(parameter.getDeferred_value_flags());

		setParameterCategory(parameter, parameterMetadata);// a parameter belongs to a category
		setSupportsAutomatic(parameter, parameterMetadata);
		setSupportsImmediate(parameter, parameterMetadata);// does it support being updated while DB2 is online?
		// This reads the flag setSupportsImmediate has just set from the metadata.
		parameterAttributes.setDefaultImmediate(parameterAttributes.isSupportsImmediate());	
		setReadOnly(parameter, parameterMetadata);// cannot be updated to a different value than shown
		setRangeAndUnits(parameter, parameterMetadata);// a parameter has units associated and a range of allowable values
		// Runs last because it reads the read-only flag and the range that the two setters above
		// have just stored.
		setTooltipHints(parameter);
    }

	// the range parsed from DOM with data type usually,enumerations contain string values											
	protected void setRangeAndUnits(LUWConfigurationParameter parameter, Object[] parameterMetadata){
		// With no metadata no range is attached here, and setTooltipHints then adds no range text.
		if(parameterMetadata == null){
			return;
		}

		LUWConfigurationParameterRange range = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigurationParameterRange();

		// range values
		String lower = (String)parameterMetadata[5];
		String upper = (String)parameterMetadata[6];

		if (lower != null){
			range.setLower_limit(lower);
		}
		if (upper != null){
			range.setUpper_limit(upper);
		}

		// The range is attached before its restricted values are filled in below; both steps
		// change the same object.
		AbstractCommandModelHelper.setModelSingleFeatureValue(
				helper.parameterAttributesList.get(parameter.getName()),
				LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameterAttributes_Range(), range);

		// data type (required for display format)
		String type = (String)parameterMetadata[4];

		// Only boolean units change the data type here; any other units leave it unchanged.
		if(LUWConfigureCommandModelHelper.isBooleanDataType(type)){
			helper.parameterAttributesList.get(parameter.getName()).setDatatype("BOOLEAN");
		}

		// enumerations have additional specific values
		Object restrictedValues = parameterMetadata[7];
		// A non-null entry is the list built in getDatabaseInfo: enumeration values or the two
		// boolean bounds, plus the deferred value if it was not already there.
		if(restrictedValues == null){
			range.setRestricted_type(false);
		}
		else {
			range.setRestricted_type(true);
			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(range,
					LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameterRange_Restricted_values(), restrictedValues);
		}
	}
	
	// builds the tooltip text from the description and hint found in IAManager
    protected void setTooltipHints(LUWConfigurationParameter parameter){
    	// Description and hint stay empty when the lookups fail, and the tooltip is then built
    	// from the read-only mark, the range and the reference text alone.
    	String description = "";
    	String hint = "";

		String prefix = "";
		String appendVersion = "";

		// reset the lookup keys
		descLookup.replace(0, descLookup.length(), "");
		hintLookup.replace(0, hintLookup.length(), "");
		
		// Instance parameters use the instance prefix and every other type, registry included, the
		// database prefix; a DATABASE parameter named P looks up
		// CONFIGURE_DATABASE_PARAMETER_P_DESCRIPTION and CONFIGURE_DATABASE_PARAMETER_P_HINT.
		if (parameter.getParameterType() == LUWConfigurationParameterType.INSTANCE){
			prefix = "CONFIGURE_INSTANCE_PARAMETER_";
		}
		else {
			prefix = "CONFIGURE_DATABASE_PARAMETER_";
		}

		// lookup the short string associated with the desired value and append version number
		try{			
			descLookup.append(prefix).append(parameter.getName()).append("_DESCRIPTION").append(appendVersion);
			
			// try the versioned description first
			Field descField = null;
			
			try{
				descField = iaManagerClass.getDeclaredField(descLookup.toString());
			}
			catch(Exception ex){
				// ignored, the unversioned description is tried below
			}
			
			
			// fall back to the unversioned description
			try {
				
				if (descField == null && !appendVersion.equals("")){
					descLookup.replace(0, descLookup.length(), "");
					appendVersion = "";
					
					descLookup.append(prefix).append(parameter.getName()).append("_DESCRIPTION");
					descField = iaManagerClass.getDeclaredField(descLookup.toString());
				}
			}
			catch(Exception ex){
				// ignored, leaves the description empty
			}

			// If no description field was found, descField is null and this throws; the outer
			// catch then leaves both description and hint empty, since the hint lookup below is
			// skipped.
			description = (String)descField.get(null);
			
			hintLookup.append(prefix).append(parameter.getName()).append("_HINT").append(appendVersion);
			Field hintField = iaManagerClass.getDeclaredField(hintLookup.toString());

			hint = (String)hintField.get(null);
		}
    	catch(Exception ex){
    		// no description or hint available
    	}
		
		LUWConfigurationParameterAttributes parameterAttributes = helper.parameterAttributesList.get(parameter.getName());
		StringBuffer finalDescription = new StringBuffer(description);
		// alter the default description to introduce read only and range
		if(parameterAttributes.isRead_only()){
			finalDescription.append(" (" + IAManager.CONFIGURE_READ_ONLY + ") ");
		}
		
		LUWConfigurationParameterRange range = parameterAttributes.getRange();
		if (range != null){
			String lowerLimit = range.getLower_limit();
			String upperLimit = range.getUpper_limit();
			
			// The bracket pair appears when at least one bound is non-empty; bounds 1 and 100
			// append " [1, 100]".
			if (!lowerLimit.isEmpty() || !upperLimit.isEmpty()){
				finalDescription.append(" [" + lowerLimit +", " +upperLimit + "]");
				// An upper limit of x, in either case, adds the CONFIGURE_LIMIT_DEPENDS_ON_DB_OS
				// text after the bounds.
				if (upperLimit.equalsIgnoreCase("x")){
					finalDescription.append(", " + IAManager.CONFIGURE_LIMIT_DEPENDS_ON_DB_OS);
				}
			}
		}
		
		// append the hint, breaking the line after 150 characters and cutting it off after 300
		if (hint.length()>0){
			// Hint length is counted from here, so the description text does not count toward the
			// limits, while the separator appended next does.
			int lengthOfShortDescription = finalDescription.length();
			if (lengthOfShortDescription > 0){
				finalDescription.append(System.getProperty("line.separator"));
			}
			
			String[] hintWords = hint.split(" ");
			boolean isNewLineAppended = false;

        	// Each word is appended with a trailing space and then measured; with ten-letter words
        	// and a one-character separator, the break follows the 14th word (1 + 154 = 155) and "
        	// ..." ends the text after the 28th (155 + 1 + 154 = 310).
        	for (String word : hintWords){
        		finalDescription.append(word).append(" ");
        		int lengthOfLongDescription = finalDescription.length() - lengthOfShortDescription;
        		// The break is inserted at most once; a word that pushes past 300 before any break
        		// gets the break first, and the cut-off waits for the next word.
        		if (lengthOfLongDescription >=150 && !isNewLineAppended){
        			finalDescription.append(System.getProperty("line.separator"));
        			isNewLineAppended =true;
        		}
        		else if (lengthOfLongDescription >= 300){
        			finalDescription.append(" ...");
        			break;
        		}
        	}
		}
		
		// Puts the reference text on its own line without doubling a separator the hint loop
		// already ended with; an empty description gets no separator.
		if (finalDescription.length() > 0 && !finalDescription.toString().endsWith(System.getProperty("line.separator"))){
			finalDescription.append(System.getProperty("line.separator"));
		}
		
		// finally append the DB2 reference text
		finalDescription.append(IAManager.CONFIGURE_DB2_REFERENCE_TOOLTIP);
		AbstractCommandModelHelper.setModelSingleFeatureValue(parameterAttributes,LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameterAttributes_Description(),
				    finalDescription.toString());
    }
    
    // has the value been marked as readonly in the metadata? if so, then we need to honor it.
    protected void setReadOnly(LUWConfigurationParameter parameter, Object[] parameterMetadata){
    	boolean isReadOnly = false;
    	
    	// Without metadata the parameter is marked as writable.
    	if (parameterMetadata == null){
    		helper.parameterAttributesList.get(parameter.getName()).setRead_only(isReadOnly);
    		return;
    	}
    	
    	
    	// Only a readonly attribute equal to true, ignoring case, marks the parameter read-only;
    	// any other value, including empty, leaves it writable.
    	if(parameterMetadata[3] != null && ((String)parameterMetadata[3]).equalsIgnoreCase("true")){
    		isReadOnly = true;
    	}
    	helper.parameterAttributesList.get(parameter.getName()).setRead_only(isReadOnly);
    }
    
	// is the parameter able to be dynamically set?	
	protected void setSupportsImmediate(LUWConfigurationParameter parameter, Object[] parameterMetadata){
		// The attributes flag and the parameter's own immediate flag are kept in step; the online
		// attribute at index 2 decides both, and anything but true, ignoring case, sets both to
		// false.
		LUWConfigurationParameterAttributes parameterAttribute = helper.parameterAttributesList.get(parameter.getName());
		if(parameterMetadata == null){
			parameterAttribute.setSupportsImmediate(false);
    		parameter.setImmediate(false);
			return;
		}
    	String supportsImmediate = (String)parameterMetadata[2];
    	
    	if(supportsImmediate.equalsIgnoreCase("true")){
    		parameterAttribute.setSupportsImmediate(true);
    		parameter.setImmediate(true);
    	}
    	else {
    		parameterAttribute.setSupportsImmediate(false);
    		parameter.setImmediate(false);
    	}
	}

	// can the parameter be set to AUTOMATIC?
	protected void setSupportsAutomatic(LUWConfigurationParameter parameter, Object[] parameterMetadata){
		// Registry parameters return early, so their supportsAutomatic flag keeps the value the
		// new attributes object was created with.
		if (parameter instanceof LUWRegistryParameter){
			return;
		}
		
		if(parameterMetadata == null){
			helper.parameterAttributesList.get(parameter.getName()).setSupportsAutomatic(false);
			return;
		}

    	// Only a supports_automatic value of true, ignoring case, allows the parameter to be set
    	// to AUTOMATIC.
    	String supportsAutomatic = (String)parameterMetadata[1];
    	
    	if(supportsAutomatic.equalsIgnoreCase("true")){
    		helper.parameterAttributesList.get(parameter.getName()).setSupportsAutomatic(true);
    	}
    	else {
    		helper.parameterAttributesList.get(parameter.getName()).setSupportsAutomatic(false);
    	}
	}

	// which parameter category does a parameter belong to?					
	protected void setParameterCategory(LUWConfigurationParameter parameter, Object[] parameterMetadata){
		// CONFIGURE_OTHER is kept when metadata is missing, the category attribute is empty, or no
		// matching IAManager field exists.
		String parameterCategory = IAManager.CONFIGURE_OTHER;
		if (parameterMetadata != null){	
			String categoryFromMetaData = (String)parameterMetadata[0];
			
			if (categoryFromMetaData != null && !categoryFromMetaData.isEmpty()){
				try {
					// The category name is upper-cased into a field name, so a category attribute
					// of abc reads IAManager.CONFIGURE_ABC; a failed lookup is logged and the
					// default stays.
					Field categoryField = iaManagerClass.getDeclaredField("CONFIGURE_" + categoryFromMetaData.toUpperCase());
					parameterCategory = (String)categoryField.get(null);
				}
				catch(Exception ex){
			        Activator.getDefault().log(
			                IStatus.ERROR, IStatus.OK,
			                "Unable to locate Category - CONFIGURE_"+categoryFromMetaData.toUpperCase() + " due to: " //$NON-NLS-1$
			               +  ex.getMessage(), ex);
				}
			}
		}
		
		AbstractCommandModelHelper.setModelSingleFeatureValue(helper.parameterAttributesList.get(parameter.getName()),
				LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameterAttributes_Category(),
				parameterCategory);
	}
}
