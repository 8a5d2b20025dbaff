/*
 * Models the PL/SQL data types parsed from Oracle DDL as small subclasses, each giving its own
 * spelling through toString and its own equals(PlSqlDataType). The base getINativeDataType passes
 * that spelling to the database's data type resolver, so most subclasses become native types by
 * text alone, such as "REF CURSOR" or "NATURAL". LanguageDefined hands both text and conversion to
 * its wrapped InternalDataType. StringExplicitSized instead passes the name "STRING" together with
 * a parsed integer length.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

abstract class PlSqlDataType {
	
	/**
	 * This overloads rather than overrides Object.equals, so it is only chosen when the argument
	 * is statically a PlSqlDataType, and hash-based collections do not use it.
	 */
	abstract boolean equals(PlSqlDataType dataType);
	
	/**
	 * Needs no instance: it asks the resolver for a native type with an empty name.
	 */
	static INativeDataType getDummyINativeDataType(IDatabase database){
		return database.getDatabaseDataTypeResolver().createNativeDataType("");
	}
	
	INativeDataType getINativeDataType(IDatabase database){
		// Subclasses that keep this version, such as Positive or RefCursorType, reach the resolver
		// only through their toString text.
		return database.getDatabaseDataTypeResolver().createNativeDataType(this.toString());
	}
	
	/**
	 * Text and native conversion both come from the wrapped InternalDataType rather than from the
	 * base resolver call.
	 */
	static class LanguageDefined extends PlSqlDataType{
		private InternalDataType languageDefinedDataType_;
		
		LanguageDefined(InternalDataType languageDefinedDataType){
			languageDefinedDataType_ = languageDefinedDataType;
		}
		
		InternalDataType getLanguageDefinedDataType_(){
			return languageDefinedDataType_;
		}
		
		boolean equals(PlSqlDataType dataType){
			// Equal only to another LanguageDefined whose wrapped type is equal; a null wrapped
			// type makes this throw NullPointerException.
			if (dataType instanceof LanguageDefined &&
				getLanguageDefinedDataType_().equals(((LanguageDefined)dataType).getLanguageDefinedDataType_()))
				return true;
			return false;				
		}
		
		INativeDataType getINativeDataType(IDatabase database){
			return getLanguageDefinedDataType_().getINativeDataType(database);
		}
		
		public String toString(){
			return getLanguageDefinedDataType_().toString();
		}		
	}//LanguageDefined
	
	/**
	 * Names a type by qualified identifier; RowType, AssociatedObjectType and RefObjectType reuse
	 * the identifier and this conversion but change the text.
	 */
	static class UserDefined extends PlSqlDataType{
		private QualifiedIdentifier userDefinedTypeId_;
		
		UserDefined(QualifiedIdentifier userDefinedTypeId){
			userDefinedTypeId_ = userDefinedTypeId;
		}
		
		QualifiedIdentifier getUserDefinedTypeId(){
			return userDefinedTypeId_;
		}
		
		boolean equals(PlSqlDataType dataType){
			// instanceof accepts the subclasses too, so a UserDefined equals a RowType with the
			// same identifier, while RowType's own equals accepts only a RowType.
			if (dataType instanceof UserDefined &&
				getUserDefinedTypeId().equals(((UserDefined)dataType).getUserDefinedTypeId()))
				return true;
			return false;				
		}

		INativeDataType getINativeDataType(IDatabase database){
			// toString is dynamically dispatched, so subclass text reaches the resolver: a RowType
			// whose identifier prints as EMP sends "EMP%ROWTYPE".
			return database.getDatabaseDataTypeResolver().createNativeDataType(this.toString());
		}
		
		public String toString(){
			return getUserDefinedTypeId().toString();
		}
	}//UserDefined

	static class RowType extends UserDefined{	
		RowType(QualifiedIdentifier userDefinedTypeId){
			super(userDefinedTypeId);
		}

		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof RowType &&
				getUserDefinedTypeId().equals(((RowType)dataType).getUserDefinedTypeId()))
				return true;
			return false;				
		}
		
		public String toString(){
			return new StringBuffer(getUserDefinedTypeId().toString())
						.append("%ROWTYPE").toString();
		}
	}//RowType
	
	static class AssociatedObjectType extends UserDefined{	
		AssociatedObjectType(QualifiedIdentifier userDefinedTypeId){
			super(userDefinedTypeId);
		}
		
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof AssociatedObjectType &&
				getUserDefinedTypeId().equals(((AssociatedObjectType)dataType).getUserDefinedTypeId()))
				return true;
			return false;				
		}
		
		public String toString(){
			return new StringBuffer(getUserDefinedTypeId().toString())
						.append("%TYPE").toString();
		}
	}//AssociatedObjectType
	
	static class RefObjectType extends UserDefined{	
		/**
		 * Accepts only a single-part identifier, unlike the other UserDefined subclasses.
		 */
		RefObjectType(QualifiedIdentifier.Single userDefinedTypeId){
			super(userDefinedTypeId);
		}
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof RefObjectType &&
				getUserDefinedTypeId().equals(((RefObjectType)dataType).getUserDefinedTypeId()))
				return true;
			return false;				
		}
		public String toString(){
			// The space after REF is part of the text sent to the resolver.
			return new StringBuffer("REF ").append(getUserDefinedTypeId().toString()).toString();
		}
	}//RefObjectType	

	static class RefCursorType extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof RefCursorType)
				return true;
			return false;				
		}
		public String toString(){
			return "REF CURSOR";
		}
	}//RefCursorType	
	
	static class SignType extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof SignType)
				return true;
			return false;				
		}
		public String toString(){
			return "SIGNTYPE";
		}
	}//SignType	

	static class Positive extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof Positive)
				return true;
			return false;				
		}
		public String toString(){
			return "POSITIVE";
		}
	}//Positive

	static class PositiveN extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof PositiveN)
				return true;
			return false;				
		}
		public String toString(){
			return "POSITIVEN";
		}
	}//PositiveN
	
	static class PlsInteger extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof PlsInteger)
				return true;
			return false;				
		}
		public String toString(){
			// The spelling has no underscore between PLS and INTEGER.
			return "PLSINTEGER";
		}
	}//PlsInteger
	
	static class Natural extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof Natural)
				return true;
			return false;				
		}
		public String toString(){
			return "NATURAL";
		}
	}//Natural
	
	static class NaturalN extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof NaturalN)
				return true;
			return false;				
		}
		public String toString(){
			return "NATURALN";
		}
	}//NaturalN
	
	static class BinaryInteger extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof BinaryInteger)
				return true;
			return false;				
		}
		public String toString(){
			return "BINARY_INTEGER";
		}
	}//BinaryInteger
	
	static class StringExplicitSized extends PlSqlDataType{	
		/**
		 * The declared length; it is kept as a literal token so the text form can reproduce it.
		 */
		private LiteralNumber size_;
		
		StringExplicitSized(LiteralNumber size){
			size_ = size;
		}
		
		LiteralNumber getSize(){ return size_;	}
		
		INativeDataType getINativeDataType(IDatabase database){
			// The literal token's image is parsed as a decimal int; an image such as "30" gives
			// createNativeDataType("STRING", 30), and an image outside int range throws
			// NumberFormatException.
			return database.getDatabaseDataTypeResolver().createNativeDataType("STRING", 
								Integer.parseInt(getSize().getLiteralNumber().image));		
		}	
		
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof StringExplicitSized &&
				getSize().equals(((StringExplicitSized)dataType).getSize()))
				return true;
			return false;				
		}
		public String toString(){
			// If the size prints as 30, the text is "STRING (30)", with a space before the
			// parenthesis.
			return new StringBuffer("STRING (")
						.append(getSize().toString())
						.append(")").toString();
		}
	}//StringExplicitSized
	
	static class xBoolean extends PlSqlDataType{
		boolean equals(PlSqlDataType dataType){
			if (dataType instanceof xBoolean)
				return true;
			return false;				
		}
		public String toString(){
			return "BOOLEAN";
		}
	}//xBoolean	
}//PlSqlDataType
