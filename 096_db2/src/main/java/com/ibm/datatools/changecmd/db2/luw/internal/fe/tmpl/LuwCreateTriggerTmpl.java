/*
 * Builds the text of a DB2 LUW CREATE TRIGGER statement from a Trigger model object. An instance
 * comes from create, which fixes the line separator. generate then writes, in order, the qualified
 * trigger name, action time, triggering event, subject table, REFERENCING names, granularity, MODE
 * DB2SQL, the optional WHEN condition and the action statements. An unknown action time or
 * granularity, or a trigger with no event type, puts ERROR text into the statement rather than
 * throwing.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;

public class LuwCreateTriggerTmpl implements CommandTmpl
{
  /**
   * Static separator handed from create to the NL initializer during one construction and cleared
   * straight after.
   */
  protected static String nl;
  public static synchronized LuwCreateTriggerTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateTriggerTmpl result = new LuwCreateTriggerTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl ;
  protected final String TEXT_1 = "CREATE TRIGGER ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "NO CASCADE BEFORE ";
  protected final String TEXT_5 = "INSTEAD OF ";
  protected final String TEXT_6 = "AFTER ";
  protected final String TEXT_7 = "ERROR: UNKNOWN ACTION TIME ";
  protected final String TEXT_8 = "INSERT ";
  protected final String TEXT_9 = "DELETE ";
  protected final String TEXT_10 = "UPDATE ";
  protected final String TEXT_11 = "OF ";
  protected final String TEXT_12 = ", ";
  protected final String TEXT_13 = " ";
  protected final String TEXT_14 = "ERROR: NO TRIGGER TYPE ";
  protected final String TEXT_15 = "ON ";
  protected final String TEXT_16 = ".";
  protected final String TEXT_17 = " ";
  protected final String TEXT_18 = "REFERENCING ";
  protected final String TEXT_19 = "NEW AS ";
  protected final String TEXT_20 = " ";
  protected final String TEXT_21 = "OLD AS ";
  protected final String TEXT_22 = " ";
  protected final String TEXT_23 = "NEW TABLE AS ";
  protected final String TEXT_24 = " ";
  protected final String TEXT_25 = "OLD TABLE AS ";
  protected final String TEXT_26 = " ";
  protected final String TEXT_27 = "FOR EACH STATEMENT ";
  protected final String TEXT_28 = "FOR EACH ROW ";
  protected final String TEXT_29 = "ERROR: UNKNOWN ACTION GRANULARITY ";
  protected final String TEXT_30 = "MODE DB2SQL ";
  protected final String TEXT_31 = "WHEN (";
  protected final String TEXT_32 = ") ";
  protected final String TEXT_33 = " ";

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The argument must be a Trigger whose schema and subject table (with its schema) are set,
    // because their names are read below.
    Trigger trigger = (Trigger)argument;
    Table subjectTable = trigger.getSubjectTable();
    SearchCondition when = trigger.getWhen();
    
    stringBuffer.append(TEXT_1);
    // Trigger and table names are both written schema-qualified, with each part delimited
    // separately.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(trigger.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(trigger.getName()));
    stringBuffer.append(TEXT_3);
 
    // Action time values map 0 to AFTER, 1 to NO CASCADE BEFORE and 2 to INSTEAD OF. Any other
    // value writes an ERROR marker into the text.
    switch (trigger.getActionTime().getValue()) {
      
      case 0: {
            stringBuffer.append(TEXT_6);
            break;
        }
        case 1: {
            stringBuffer.append(TEXT_4);
            break;
        }
        case 2: {
            stringBuffer.append(TEXT_5);
            break;
        }
        default: {
            stringBuffer.append(TEXT_7);
            break;
        }
    }
    
    // The flags are checked in the order insert, delete, update, and only the first true one is
    // used. A trigger flagged for several events therefore gets just one keyword.
    if  (trigger.isInsertType() ) {
    stringBuffer.append(TEXT_8);
    } else if ( trigger.isDeleteType() ) {
    stringBuffer.append(TEXT_9);
    } else if ( trigger.isUpdateType() ) {
    stringBuffer.append(TEXT_10);
      // Update triggers with columns list them comma-separated after OF; for example, columns A
      // and B give UPDATE OF A, B.
      if ( trigger.getTriggerColumn().size() > 0 ) {
      	  stringBuffer.append(TEXT_11);
      	  boolean needsComma = false;
      	  for ( Iterator i = trigger.getTriggerColumn().iterator(); i.hasNext(); )  
      	  {
	      	  if (needsComma) 
	      	  { 
	          stringBuffer.append(TEXT_12); }
	      	  else 
	      	  { 
	      	  needsComma = true; }
	      	  Column column = (Column)i.next();
	          stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
      	  }
      	  stringBuffer.append(TEXT_13);  
      } 
    } else {
    stringBuffer.append(TEXT_14);
    }
    stringBuffer.append(TEXT_15);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(subjectTable.getSchema().getName()));			
    stringBuffer.append(TEXT_16);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(subjectTable.getName()));
    stringBuffer.append(TEXT_17);
    
    // Transition names are trimmed so that whitespace-only names count as absent, just like null
    // or empty ones.
    String newRow = (trigger.getNewRow() == null) ? null : trigger.getNewRow().trim();
    String oldRow = (trigger.getOldRow() == null) ? null : trigger.getOldRow().trim();     
    String newTable = (trigger.getNewTable() == null) ? null : trigger.getNewTable().trim();
    String oldTable = (trigger.getOldTable() == null) ? null : trigger.getOldTable().trim();
    
    // REFERENCING is written once, and only when at least one of the four names is present. Each
    // present name then adds its own AS part.
    if ((newRow != null && newRow.length() > 0) || 
    	(oldRow != null && oldRow.length() > 0) ||
    	(newTable != null && newTable.length() > 0) ||
    	(oldTable != null && oldTable.length() > 0)) {
    	
    	stringBuffer.append(TEXT_18);
    	if ( newRow != null && newRow.length() > 0 )
    	{
        stringBuffer.append(TEXT_19);
    	stringBuffer.append(newRow);
        stringBuffer.append(TEXT_20);
    	}
    	if ( oldRow != null && oldRow.length() > 0 )
    	{
        stringBuffer.append(TEXT_21);
    	stringBuffer.append(oldRow);
        stringBuffer.append(TEXT_22);
    	}
    	if ( newTable != null && newTable.length() > 0 )
    	{
        stringBuffer.append(TEXT_23);
    	stringBuffer.append(newTable);
        stringBuffer.append(TEXT_24);
    	}
    	if ( oldTable != null && oldTable.length() > 0 )
    	{
        stringBuffer.append(TEXT_25);
    	stringBuffer.append(oldTable);
        stringBuffer.append(TEXT_26);
    	}
    } 
    
    // Granularity value 0 gives FOR EACH STATEMENT and 1 gives FOR EACH ROW. Other values write an
    // ERROR marker.
    switch (trigger.getActionGranularity().getValue()){
      case 0: {
        stringBuffer.append(TEXT_27);
        break;
      }
      case 1: {
        stringBuffer.append(TEXT_28);
        break;
      }
      default: {
        stringBuffer.append(TEXT_29);
        break;
      }
    }
    stringBuffer.append(TEXT_30);
    
    // The WHEN condition is wrapped in parentheses and written only when its SQL text is
    // non-empty.
    if (when != null && when.getSQL() != null && when.getSQL().length() > 0 ) {
    	stringBuffer.append(TEXT_31);
    	stringBuffer.append(when.getSQL());
        stringBuffer.append(TEXT_32);
    }
    EList stmtList = trigger.getActionStatement();
    if (stmtList != null && stmtList.size() > 0) {
    	  // Every statement except the last is copied unchanged and followed by a space, so any
    	  // semicolons inside those statements are kept.
    	  for (int i = 0; i < (stmtList.size() - 1); i++) {
    		  stringBuffer.append(((SQLStatement) stmtList.get(i)).getSQL());
    		  stringBuffer.append(TEXT_33);
    	  }
    	  // The last statement is trimmed and stripped of trailing semicolons, trimming again
    	  // after each one. For example, UPDATE T SET C=1 ; ; becomes UPDATE T SET C=1. An empty
    	  // list writes nothing after the header.
    	  String sql = ((SQLStatement) stmtList.get(stmtList.size() - 1)).getSQL().trim();
    	  if (sql.length() > 0) {
    		  // strip off any trailing semicolons or spaces
    		  while (sql.endsWith(";")) sql = sql.substring(0, sql.length() - 1).trim();
    		  // A last statement made only of semicolons and spaces adds nothing.
    		  if (sql.length() > 0) {
    		    stringBuffer.append(sql);
    		  }
    	  }
    }
	return stringBuffer.toString();
  }
}
