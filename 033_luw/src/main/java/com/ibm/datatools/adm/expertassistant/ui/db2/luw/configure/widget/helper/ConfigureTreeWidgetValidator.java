/*
 * Tracks unsaved changes and checks typed values for DB2 configuration parameters, using the
 * per-partition parameter lists and the attribute map that the command's model helper holds. The
 * dirty checks read the registry-variable list when the display type is REGISTRY and the parameter
 * list otherwise. checkType picks a check by the parameter's declared datatype: a boolean keyword
 * check, a parsed long against the range limits, or a length and restricted-value check for
 * strings. Every attribute lookup uses the parameter name as the key into parameterAttributesList.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;

public class ConfigureTreeWidgetValidator {
	private final LUWConfigureCommandModelHelper helper;
	/**
	 * Datatype names compared against the attribute datatype; all except VARCHAR are compared
	 * ignoring case.
	 */
	public static final String  STRING = "STRING",
			BIGINT = "BIGINT",
			INTEGER = "INTEGER",
			VARCHAR = "VARCHAR",
			BOOLEAN = "BOOLEAN";
	
	public ConfigureTreeWidgetValidator(LUWConfigureCommand configureCommand){
		helper = (LUWConfigureCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);
	}

	/**
	 * True as soon as any partition in the map for the current display type holds a changed
	 * parameter.
	 */
	public boolean isDirty() {
		Set<String> partitionKeys;
		if(helper.configureCommandAttributes.getDisplayType() != LUWConfigurationParameterType.REGISTRY){
			partitionKeys = helper.parameterListForPartitions.keySet();
		}		
		else{
			partitionKeys = helper.registryVariablesListForPartitions.keySet();
		}
		
		for(Iterator<String> partitionIterator = partitionKeys.iterator() ;partitionIterator.hasNext();){
			if(isPartitionDirty(partitionIterator.next())){
				return true;
			}
		}
		return false;
	}

	public boolean isCurrentPartitionDirty() {
		return isPartitionDirty(helper.getCurrentPartition());
	}

	/**
	 * Scans the list for the given partition key and stops at the first changed parameter.
	 */
	public boolean isPartitionDirty(String idNumber) {
		int i = 0;
		if(helper.configureCommandAttributes.getDisplayType() != LUWConfigurationParameterType.REGISTRY){
			List<LUWConfigurationParameter> list = helper.parameterListForPartitions.get(idNumber);

			for(i=0;i<list.size();i++){
				if(list.get(i).isDirty()){
					return true;
				}
			}
		}
		else{
			List<LUWConfigurationParameter> list = helper.registryVariablesListForPartitions.get(idNumber);
			for(i=0;i<list.size();i++){
				if(list.get(i).isDirty()){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds a new list only for the DATABASE and REGISTRY display types; any other display type
	 * returns null.
	 */
	public List<LUWConfigurationParameter> getDirtyParameters(String idNumber) {
		// Here, we return the list of the Parameter objects that are "dirty" in the given partition.
		int i = 0;
		List<LUWConfigurationParameter> dirtyList = null;
		if(helper.configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.DATABASE){
			List<LUWConfigurationParameter> list =  helper.parameterListForPartitions.get(idNumber);
			dirtyList = new ArrayList<LUWConfigurationParameter>();

			for(i=0;i<list.size();i++){
				if(list.get(i).isDirty()){
					dirtyList.add(list.get(i));
				}	
			}
		}
		else if(helper.configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.REGISTRY){
			List<LUWConfigurationParameter> list =  helper.registryVariablesListForPartitions.get(idNumber);
			dirtyList = new ArrayList<LUWConfigurationParameter>();

			for(i=0;i<list.size();i++){
				if(list.get(i).isDirty()){
					dirtyList.add(list.get(i));
				}	
			}
		}
		return dirtyList;			
	}


	protected boolean verifyString(String value){
		if(value != null && value.length()>0)
			return true;
		else
			return false;
	}

	/**
	 * True only for STRING or BOOLEAN parameters whose value is already all upper case, so "ON"
	 * gives true and "On" gives false; every other datatype gives false.
	 */
	public boolean checkShouldBeUpper(LUWConfigurationParameter parameter){
		// Checks to verify whether the parameter should have been 'typed' in upper case or not
		if(((helper.parameterAttributesList.get(parameter.getName())).getDatatype()).equalsIgnoreCase(STRING) ||
				((helper.parameterAttributesList.get(parameter.getName())).getDatatype()).equalsIgnoreCase(BOOLEAN))
		{
			if(!(parameter.getValue_2()).equals((parameter.getValue_2()).toUpperCase())){
				return false;
			}
		}
		else{
			return false;
		}
		return true;

	}

	public boolean checkType(String value, LUWConfigurationParameter parameter){

		// An empty value is accepted when the parameter supports automatic, before any datatype
		// check.
		if(value.length() == 0 && ((helper.parameterAttributesList.get(parameter.getName())).isSupportsAutomatic())){
			return true;
		}

		String dataType = (helper.parameterAttributesList.get(parameter.getName())).getDatatype();
		LUWConfigurationParameterRange range = ((helper.parameterAttributesList.get(parameter.getName())).getRange());

		if(dataType.equalsIgnoreCase(BOOLEAN)){
			return this.checkBoolean(value, range);
		}
		try{
			// Both integer kinds are parsed as long, so "abc" is logged and rejected, while "500"
			// goes on to checkRange.
			if(dataType.equalsIgnoreCase(INTEGER) || dataType.equalsIgnoreCase(BIGINT)){
				long result = Long.parseLong(value);
				return this.checkRange(result,parameter);
			}

		}catch(NumberFormatException nfe){
			Activator.getDefault().log(IStatus.ERROR, 0, 
					new StringBuilder("Invalid value for ").append(parameter.getName()).append(" - ").append(value).append(" due to: ").append(nfe.getMessage()).toString(), nfe);
			return false;

		}
		// A string is accepted only if it fits the declared size and belongs to the restricted
		// values; a datatype matching none of the checks is rejected.
		if(dataType.equalsIgnoreCase(STRING) || dataType.startsWith(VARCHAR)){
			//checks for the size and also for the range 
			if(this.checkSize(value,parameter) && this.checkStringRange(value,parameter))
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * A missing range, or one with no restricted values, accepts any string.
	 */
	protected boolean checkStringRange(String value,LUWConfigurationParameter parameter){
		// Determines if the string value passed in belongs to the 'restricted_values' of its parameters's range

		boolean isValid = false;
		LUWConfigurationParameterRange range = ((helper.parameterAttributesList.get(parameter.getName())).getRange());
		if(range == null)
			isValid = true;
		else{
			EList<String> restrictedValues = range.getRestricted_values();
			if(restrictedValues == null ||restrictedValues.size() == 0 )
				isValid = true;
			else{
				// The value is upper-cased before the lookup, so "auto" matches a restricted value
				// "AUTO".
				if(restrictedValues.contains(value.toUpperCase()))
					isValid = true;
			}
		}
		return isValid;
	}


	protected boolean checkSize(String value,LUWConfigurationParameter parameter){
		// checks if the value of the parameter 'fits' in the datatypesize specifies for the parameter 

		int length = value.length();

		// Compares the character count with the declared datatype size, so a 9-character value
		// fails when the size is 8.
		if(length <= (helper.parameterAttributesList.get(parameter.getName())).getDatatypeSize()){
			return true;
		}
		else
			return false;
	}

	/**
	 * The value must be one of eight on/off keywords and must also equal, ignoring case, the
	 * range's lower or upper limit; with the limits "ON" and "OFF", "off" passes but "yes" fails.
	 */
	public boolean checkBoolean(String value, LUWConfigurationParameterRange range){
		if(value.equalsIgnoreCase("yes")||value.equalsIgnoreCase("no")||value.equalsIgnoreCase("true")||
				value.equalsIgnoreCase("false")||value.equalsIgnoreCase("on")||value.equalsIgnoreCase("off")||
				value.equalsIgnoreCase("enable")||value.equalsIgnoreCase("disable")){
			if(value.equalsIgnoreCase(range.getLower_limit())||value.equalsIgnoreCase(range.getUpper_limit()))
				return true;
			else
				return false;

		}		
		else
			return false;
	}

	/**
	 * True when the deferred value or its flags differ from the defaults, ignoring case; the
	 * current value is not compared.
	 */
	public boolean verifyParameterChanged(LUWConfigurationParameter parameter){
		//To determine if the value and its corresponding value flags values are the same as the 'default' 
		if(!(helper.parameterAttributesList.get(parameter.getName())).getDefaultValue().equalsIgnoreCase(parameter.getDeferred_value()))
		{
			return true;
		}

		if(!(helper.parameterAttributesList.get(parameter.getName())).getDefaultValueFlags().equalsIgnoreCase(parameter.getDeferred_value_flags()))
		{
			return true;
		}
		return false;
	}

	protected boolean checkRange(long result, LUWConfigurationParameter parameter){

		LUWConfigurationParameterRange range = ((helper.parameterAttributesList.get(parameter.getName())).getRange());
		// No range means no limits.
		if(range == null)
			return true;

		String lower = ((helper.parameterAttributesList.get(parameter.getName())).getRange()).getLower_limit();
		String upper = ((helper.parameterAttributesList.get(parameter.getName())).getRange()).getUpper_limit();
		// An empty limit string means that bound is not checked; with lower "1" and upper "", 0
		// fails and any value from 1 upward passes.
		if(lower.length()==0 && upper.length()==0)
			return true;
		if(lower.length()>0 )
		{
			long iLower = Long.parseLong(lower);
			if(result < iLower)
				return false;
		}
		// Both limits are inclusive, so with upper "100", 100 passes and 101 fails.
		if(upper.length()>0 )
		{
			long iUpper = Long.parseLong(upper);
			if(result > iUpper)
				return false;
		}
		return true;
	}
}
