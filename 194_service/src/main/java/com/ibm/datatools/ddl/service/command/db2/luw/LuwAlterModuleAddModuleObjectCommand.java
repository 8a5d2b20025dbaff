/*
 * Generates an ALTER MODULE statement that adds or publishes one module object: a condition, a
 * global variable or a type. getDDL_internal writes the module header, then
 * appendModuleObjectDefinition writes PUBLISH or ADD, the object keyword, the delimited name and
 * the type-specific options. Keyword and options are both chosen by instanceof checks in the same
 * order, so an object of any other kind gets only the verb and its name. The variable field is
 * filled only while appending variable options and is read by the data type step that follows it.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.luw.LUWRowDataType;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

public class LuwAlterModuleAddModuleObjectCommand extends LUWSQLAlterCommand{
	
	private LUWModuleObject moduleObject; 
	/**
	 * Null until appendModuleVariableOptions assigns it; appendModuleVariableOptionsDatatype
	 * depends on that assignment happening first.
	 */
	private LUWModuleGlobalVariable variable;

	private static final String ALTER_MODULE = "ALTER MODULE";
	private static final String ADD = "ADD";
	private static final String PUBLISH = "PUBLISH";
	private static final String TYPE = "TYPE";
	private static final String VARIABLE = "VARIABLE";
	private static final String CONDITION = "CONDITION";
	
	private static final String FOR = "FOR";
	private static final String SQLSTATE = "SQLSTATE";
	private static final String VALUE = "VALUE";
	private static final String AS= "AS";
	private static final String ARRAY = "ARRAY";
	
	private static final String LEFT_BRACKET = "[";
	private static final String RIGHT_BRACKET = "]";
    private static final String AS_ROW = "AS ROW";
    private static final String CURSOR = "CURSOR";
    private static final String WITH_COMPARISONS = "WITH COMPARISONS";
    private static final String CONSTANT = "CONSTANT";
    private static final String DEFAULT = "DEFAULT";

	public LuwAlterModuleAddModuleObjectCommand(Change moduleObjectChange) {
		super(moduleObjectChange);
		moduleObject = (LUWModuleObject) moduleObjectChange.getAfterObject();
	}

	@Override
	protected void getDDL_internal() {	
		appendWithSpace(ALTER_MODULE, getQualifiedName(moduleObject.getModule()));
		appendModuleObjectDefinition();
	}

	private void appendModuleObjectDefinition() {
		// Published objects use PUBLISH and all others ADD; the word comes right after the module
		// name.
		appendWithSpace(moduleObject.isPublished() ? PUBLISH : ADD);
		appendModuleObjectType();
		appendModuleObjectName();
		if (moduleObject instanceof LUWModuleCondition) {
			appendModuleConditionOptions();
		} else if (moduleObject instanceof LUWModuleGlobalVariable){
			appendModuleVariableOptions();
		} else if (moduleObject instanceof LUWModuleType) {
			appendModuleTypeOptions();
		}
	}
	
	private void appendModuleObjectName(){
		// The cast to ENamedElement throws ClassCastException if the module object is not a named
		// element.
		appendWithSpace(makeDelimitedID(((ENamedElement)moduleObject).getName()));
	}
	
	private void appendModuleObjectType(){
		if (moduleObject instanceof LUWModuleCondition) {
			appendWithSpace(CONDITION);
		} else if (moduleObject instanceof LUWModuleGlobalVariable){
			appendWithSpace(VARIABLE);
		} else if (moduleObject instanceof LUWModuleType) {
			appendWithSpace(TYPE);
		}
	}
	
	
	private void appendModuleConditionOptions() {
        LUWModuleCondition condition = (LUWModuleCondition)moduleObject;
        String sqlState=condition.getSqlstate();
		// A null or empty SQLSTATE omits the whole FOR SQLSTATE VALUE clause; otherwise the value
		// is written as a character constant.
		if ( sqlState!= null && !sqlState.isEmpty()){
			appendWithSpace(FOR,SQLSTATE,VALUE,makeCharacterConstant(condition.getSqlstate()));			
		}
	}
	
	private void appendModuleVariableOptions() {
		variable=(LUWModuleGlobalVariable)moduleObject;
		// The data type is written before any default, matching the order VARIABLE name type
		// CONSTANT|DEFAULT (expr).
		appendModuleVariableOptionsDatatype();
		String expression=variable.getDefaultValue();
		// With no default expression neither keyword is written, so a constant variable without a
		// default emits no CONSTANT; with one, the expression is wrapped in parentheses.
		if(expression!=null && expression.length()>0){
			appendWithSpace(variable.isIsConstant() ? CONSTANT : DEFAULT);
			appendWithSpace("(", expression, ")");
		}
	}
	
	private void appendModuleVariableOptionsDatatype(){
		// A contained type is preferred and the referenced type is the fallback; if both are null
		// no data type is written at all.
		DataType dataType = variable.getContainedType();
		if (dataType== null)
			dataType = variable.getReferencedType();
		if(dataType !=null){
			appendWithSpace(ModelPrimitives.getDataTypeString(dataType));
		}
	}
	
	private void appendModuleTypeOptions() {
		// Type subclasses are checked one by one; a module type matching none of them gets only
		// TYPE and its name.
		if (moduleObject instanceof LUWModuleDistinctType) {
			appendModuleDistinctType();
		} else if (moduleObject instanceof LUWModuleRowDataType) {
			appendModuleRowDataType();
		} else if (moduleObject instanceof LUWModuleArrayDataType) {
			appendModuleArrayDataType();
		} else if (moduleObject instanceof LUWModuleCursorDataType) {
			appendModuleCursorDataType();
		}
	}

	
	private void appendModuleArrayDataType() {
		LUWModuleArrayDataType arrayType = (LUWModuleArrayDataType) moduleObject;
		// The element type must be set, since getDataType is called on it directly.
		DataType elementType = arrayType.getElementType().getDataType();
		int maxCardinality = arrayType.getMaxCardinality();
		// A positive cardinality such as 10 fills the brackets with 10; zero or a negative value
		// leaves the brackets empty, giving an unbounded array.
		String maxCardinalityString = maxCardinality > 0 ? Integer.toString(maxCardinality) : "";
		appendWithSpace(AS, ModelPrimitives.getDataTypeString(elementType), 
			ARRAY, LEFT_BRACKET, maxCardinalityString, RIGHT_BRACKET);
	}

	private void appendModuleRowDataType() {
		LUWModuleRowDataType rowDataType = (LUWModuleRowDataType) moduleObject;
		appendWithSpace(AS_ROW, "(");
		EList<Field> fields = rowDataType.getFields();
		// Starts false so the first field gets no comma; with fields A and B the comma is appended
		// right after A's type with no leading space. A row with no fields produces AS ROW
		// followed by an empty parenthesis pair.
		boolean needsComma = false;
		for (Field field : fields) {
			if (needsComma) {
				append(",");
			}
			needsComma = true;
			appendWithSpace(makeDelimitedID(field.getName()), ModelPrimitives.getDataTypeString(field.getDataType()));
		}
		appendWithSpace(")");
	}

	private void appendModuleDistinctType() {
		LUWModuleDistinctType distinctType = (LUWModuleDistinctType) moduleObject;
		// The representation is cast to a predefined type and rendered through its data type
		// command, then WITH COMPARISONS is added.
		PredefinedDataType predefinedType = (PredefinedDataType) distinctType
				.getPredefinedRepresentation();
		appendWithSpace(AS,
				LuwServices.getDataTypeCommandForType(predefinedType)
						.getSingleDDL(), WITH_COMPARISONS);
	}
	
	private void appendModuleCursorDataType(){
		LUWModuleCursorDataType cursorDataType=(LUWModuleCursorDataType)moduleObject;
		// When no row type is set an empty string is passed, so the clause reduces to AS CURSOR.
		appendWithSpace(AS,optionalRowType(cursorDataType.getRowType()) ,CURSOR );
	}
	
    private static String optionalRowType(LUWRowDataType rowType) {
    	return (rowType != null)? ModelPrimitives.getDataTypeString(rowType) : "";
    }
    
    @Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}
}
