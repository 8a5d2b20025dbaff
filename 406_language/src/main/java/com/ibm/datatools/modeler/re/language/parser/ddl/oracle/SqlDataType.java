/*
 * Models the SQL data types parsed from Oracle DDL in two variants. LanguageDefined delegates both
 * its text and its native type to an InternalDataType. UserDefined sends its qualified
 * identifier's text to the database's data type resolver. toString and getINativeDataType are
 * abstract here, so every subclass must supply both.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

abstract class SqlDataType {

	public abstract String toString();
	
	abstract INativeDataType getINativeDataType(IDatabase database);
	
	/**
	 * An overload of Object.equals, so it is used only when the argument is statically a
	 * SqlDataType.
	 */
	abstract boolean equals(SqlDataType dataType);
	
	/**
	 * Asks the resolver for a native type with an empty name and needs no instance.
	 */
	static INativeDataType getDummyINativeDataType(IDatabase database){
		return database.getDatabaseDataTypeResolver().createNativeDataType("");
	}
	
	static class LanguageDefined extends SqlDataType{
		private InternalDataType languageDefinedDataType_;
		
		LanguageDefined(InternalDataType languageDefinedDataType){
			languageDefinedDataType_ = languageDefinedDataType;
		}
		
		InternalDataType getLanguageDefinedDataType(){
			return languageDefinedDataType_;
		}
		
		boolean equals(SqlDataType dataType){
			// Equal only to another LanguageDefined with an equal wrapped type; a null wrapped
			// type throws.
			if (dataType instanceof LanguageDefined &&
				getLanguageDefinedDataType().equals(((LanguageDefined)dataType).getLanguageDefinedDataType()))
				return true;
			return false;				
		}
		
		INativeDataType getINativeDataType(IDatabase database){
			return getLanguageDefinedDataType().getINativeDataType(database);
		}
		
		public String toString(){
			return getLanguageDefinedDataType().toString();
		}		
	}//LanguageDefined
	
	static class UserDefined extends SqlDataType{
		private QualifiedIdentifier userDefinedTypeId_;
		
		UserDefined(QualifiedIdentifier userDefinedTypeId){
			userDefinedTypeId_ = userDefinedTypeId;
		}
		
		QualifiedIdentifier getUserDefinedTypeId(){
			return userDefinedTypeId_;
		}
		
		boolean equals(SqlDataType dataType){
			// Equality rests entirely on QualifiedIdentifier.equals of the two identifiers.
			if (dataType instanceof UserDefined &&
				getUserDefinedTypeId().equals(((UserDefined)dataType).getUserDefinedTypeId()))
				return true;
			return false;				
		}

		INativeDataType getINativeDataType(IDatabase database){
			// The native type is named by the identifier's printed form.
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.toString());
		}
		
		public String toString(){
			return getUserDefinedTypeId().toString();
		}
	}//UserDefined
}
