/*
 * Undoable command that copies a UML property's name, type, multiplicity and derived flag onto a
 * database column. Execute runs redo, which applies the type first, then the name, the
 * multiplicity and the derived flag, saving each old column value just before changing it. Undo
 * writes those saved values back through the same setters, each of which writes only when the
 * value differs from the column's current one.
 */
package com.ibm.datatools.viz.sqlmodel.internal.commands;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.viz.sqlmodel.internal.util.ColumnUtil;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.uml2.uml.LiteralInteger;
import org.eclipse.uml2.uml.LiteralUnlimitedNatural;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.ValueSpecification;

public class EmitColumnUpdateCommand extends AbstractCommand {
   private static final String NAME_CHANGE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_RENAMING;
   private Property umlProperty;
   /* RDB */
   private Column column;
   /* old values kept for undo */
   private String oldNameValue , oldTypeValue , oldLengthValue ;
   private boolean oldNullableValue,oldIsDerivedValue;
   
   private void setColumnName(String namevalue) {
       if (!column.getName().equals(namevalue)) {
    	   column.setName(namevalue);
       }
   }
   
   /**
    * A true argument makes the column nullable and false makes it not nullable; nothing is written
    * when the column already matches.
    */
   private void setColumnNullable(boolean notNull){
	   
	  if(notNull && !column.isNullable()){
		   column.setNullable(true);
	   }else if(!notNull && column.isNullable()){
	   column.setNullable(false);
	   }  
   }
   
   private void setType(String value){
	   if(value!=null && !value.equals(column.getDataType().getName())){
		   ColumnUtil.setType(column, value);
		   }   
   }
   
   /**
    * The value is compared as text with the column's current length and must parse as an integer
    * before it is written.
    */
   private void setLength(String value) { 
	   if((value!=null) && (!value.equals(ColumnUtil.getDataTypeLength(column)))){
		   ColumnUtil.setDataTypeLength(column, new Integer(value));
	   }
   }
   /**
    * Only clearing is possible: false drops the generate expression, and true leaves the column as
    * it is.
    */
   private void setDerived(boolean isDerivedValue ){
	   if(!isDerivedValue && column.getGenerateExpression()!=null){
		   column.setGenerateExpression(null);
		   }
	   
   }
   
   private void updateNameChange() { 
	   oldNameValue = column.getName();
	   setColumnName(umlProperty.getName());
	  }
   private void updateMultiplicityChange() { 
	   ValueSpecification l = umlProperty.getLowerValue();
	   ValueSpecification u = umlProperty.getUpperValue();
	   oldNullableValue = column.isNullable();
	   // Multiplicity is applied only when the lower bound is a literal integer or natural and the
	   // upper bound is a literal natural; any other bounds leave nullability untouched.
	   if(!((l instanceof LiteralUnlimitedNatural || l instanceof LiteralInteger) && u instanceof LiteralUnlimitedNatural)) return;

	   
	   int iLower = (l instanceof LiteralInteger) ? ((LiteralInteger)l).getValue() : ((LiteralUnlimitedNatural)l).getValue();
	   int iUpper = ((LiteralUnlimitedNatural)u).getValue();
	   
	   
	   
	   // Only the bounds 0..1 (nullable) and 1..1 (not null) change the column; for example, 1..5
	   // leaves nullability as it was.
	   if(iLower == 0 && iUpper == 1){
		   setColumnNullable(true);
	   }else if(iLower == 1 && iUpper == 1){
		   setColumnNullable(false);
	   }
	  }
   private void updateTypeChange() {
	   
	   String umlDataType = umlProperty.getType().getName();
	   String rdbDataType = ColumnUtil.getTypedName(column);
	   
	   if(rdbDataType.equals(umlDataType)) return;
	   //Type has changed - Decompose the uml datatype name
	   int startBracket = umlDataType.indexOf("(");
	   String length = null;
	   String type = null;
	   if(startBracket != -1){
		   int endBracket = umlDataType.indexOf(")");   
		   length = (umlDataType.substring(startBracket+1 , endBracket)).trim();
	   }
	   type = (startBracket != -1) ?  (umlDataType.substring(0,startBracket)).trim() 
                   : umlDataType;
	   
	   oldTypeValue = column.getDataType().getName();
	   
	   // The old length is stored as text so that undo can pass it through the same setLength used
	   // for the new value.
	   oldLengthValue= new StringBuilder().append( ColumnUtil.getDataTypeLength(column).intValue()).toString();
	   
	   setType(type);
	   setLength(length);
   }
   private void updateIsDerived(){
	   /*
	    * The default for a base table column is: isDerived=false
	    * The isDerived is an IS-A relationship to generate-expression attached to a column
	    */
	   oldIsDerivedValue = column.getGenerateExpression() != null;
	   setDerived(umlProperty.isDerived());
	   
   }

   /**
    * @param column the column to update
    * @param property the UML property holding the new values
    */
   public EmitColumnUpdateCommand(Column column , Property property) {
       super(NAME_CHANGE );
       this.column=column;
       this.umlProperty = property;
   }

   public String getLabel() {
       return NAME_CHANGE;
   }

   @Override
   protected CommandResult doRedoWithResult(IProgressMonitor arg0, IAdaptable arg1) throws ExecutionException {
       // Each step records its old column value before writing, so running redo again records the
       // values as they stand at that moment.
       updateTypeChange();
	   updateNameChange(); 
       updateMultiplicityChange();
       updateIsDerived();
       return new CommandResult(Status.OK_STATUS);
   }

   protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info)  throws ExecutionException {
	    
	    setType(oldTypeValue);
	    setLength(oldLengthValue);
	    setColumnName(oldNameValue);
	    setColumnNullable(oldNullableValue);
	    setDerived(oldIsDerivedValue);
	    
		return new CommandResult(Status.OK_STATUS);
   }

   public void dispose() {
       
   }
   
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor,
			IAdaptable info) throws ExecutionException {
		
		// Execution reuses redo and wraps its status in a new result.
		return new CommandResult(redo(progressMonitor, info));
	}
}
