package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Builds CREATE FUNCTION DDL for a DB2 LUW user-defined function, either from a compare wrapper
 * (the right side is the target) or from the function itself.
 */
public class LuwCreateFunctionTmpl implements CommandTmpl
{
  
  /**
   * Create an instance of the generator template.
   * 
   * @param lineSeparator the line separator to use while the instance is created
   * @return an instance of the generator for this template
   */
  public static synchronized LuwCreateFunctionTmpl create(String lineSeparator)
  {
    // The static nl is read by the NL field initializer during construction, so it must be set
    // before new and cleared after; the method is synchronized so two callers cannot mix
    // separators.
    nl = lineSeparator;
    LuwCreateFunctionTmpl result = new LuwCreateFunctionTmpl();
    nl = null;
    return result;
  }
  
  /**
   * Line separator to be used when building a DDL string/
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator"): nl;
  protected static String nl;

  /**
   * 
   * @return the copyright string for this template.
   * 
   */
  public static String copyright(){return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}
	protected final String TEXT_1 = " ";
    protected final String TEXT_2 = " ";
    protected final String TEXT_3 = " ";
    protected final String TEXT_4 = " ";
    protected final String TEXT_5 = "CREATE FUNCTION ";
    protected final String TEXT_6 = ".";
    protected final String TEXT_7 = "(";
    protected final String TEXT_8 = ", ";
    protected final String TEXT_9 = " ";
    protected final String TEXT_10 = ") RETURNS ";
    protected final String TEXT_11 = " ";
    protected final String TEXT_12 = " TABLE(";
    protected final String TEXT_13 = ", ";
    protected final String TEXT_14 = ")";
    protected final String TEXT_15 = "ERROR: Bad function: no return type. ";
    protected final String TEXT_16 = " SPECIFIC ";
    protected final String TEXT_17 = " ";
    protected final String TEXT_18 = " ";
    protected final String TEXT_19 = "RETURNS NULL ON NULL INPUT ";
    protected final String TEXT_20 = "STATIC DISPATCH ";
    protected final String TEXT_21 = "ALLOW PARALLEL ";
    protected final String TEXT_22 = "EXECUTE ON ALL DATABASE PARTITIONS RESULT TABLE DISTRIBUTED ";
    protected final String TEXT_23 = "DISALLOW PARALLEL ";
    protected final String TEXT_24 = "NO EXTERNAL ACTION ";
    
	@Override
	public String generate(Object argument)
	{
	  final StringBuffer stringBuffer = new StringBuffer();
	  CompareItemWrapper wrapper = null;
	  if ( argument instanceof CompareItemWrapper)
	  {
	    wrapper = (CompareItemWrapper)argument;
	  }
	  DB2UserDefinedFunction dest;
	  if (wrapper!=null)
	  {
	    // The right side of the comparison is the definition to create; with no wrapper the
	    // argument itself must be a DB2UserDefinedFunction or the cast fails.
	    dest = (DB2UserDefinedFunction) wrapper.getRight();
	  }
	  else
	  {
      dest = (DB2UserDefinedFunction) argument;
	  }
     	 
    // Only non-SQL functions are assembled clause by clause; SQL functions are emitted from their
    // stored source body below.
    if (!"SQL".equals(dest.getLanguage())) {
 
      stringBuffer.append(TEXT_5);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(dest.getSchema().getName()));
      stringBuffer.append(TEXT_6);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(dest.getName()));
      stringBuffer.append(TEXT_7);
      // The comma flag writes a separator before every parameter except the first, so an empty
      // parameter list gives "()".
      boolean comma = false;
      // Now we will add code for the optional parameters.
      for (Iterator i = dest.getParameters().iterator(); i.hasNext();) {
        // If this is not the first parameter, add a comma to the string.
        if (comma) {
          stringBuffer.append(TEXT_8);
        }
        else {
          comma = true; // This was the first parameter; we will add one in the
                        // next iteration.
        }
        Parameter p = (Parameter) i.next();
        // An unnamed parameter is written as its type alone.
        if (p.getName() != null) {
          stringBuffer.append(ModelPrimitives.delimitedIdentifier(p.getName()));
          stringBuffer.append(TEXT_9);
        }
        stringBuffer.append(new DataTypeTmpl().generate(p.getContainedType()));
      }
      stringBuffer.append(TEXT_10);
      if (dest.getReturnScalar() != null) {
        stringBuffer.append(new DataTypeTmpl().generate(dest.getReturnScalar()
          .getContainedType()));
        stringBuffer.append(TEXT_11);
      }
      else if (dest.getReturnTable() != null) {
        stringBuffer.append(TEXT_12);
        boolean needsComma = false;
        RoutineResultTable resultTable = dest.getReturnTable();
        for (Iterator i = resultTable.getColumns().iterator(); i.hasNext();) {
          if (needsComma) {
            stringBuffer.append(TEXT_13);
          }
          else {
            needsComma = true;
          }
          Column column = (Column) i.next();
          stringBuffer.append(new LuwColumnDefinitionTmpl().generate(column));
        }
        stringBuffer.append(TEXT_14);
      }
      else {
        // A function with neither scalar nor table return writes a marker into the DDL instead of
        // throwing, so the output will not parse.
        stringBuffer.append(TEXT_15);
      }
      // Output the specific name only when the function is dropped and recreated,
      // and don't output it if it is null or empty
      if (dest.getSpecificName() != null && !dest.getSpecificName().equals("") 
          && wrapper != null && wrapper.isDrop() && wrapper.isCreate())
      {
  	     stringBuffer.append(TEXT_16);
         stringBuffer.append(dest.getSpecificName());
		     stringBuffer.append(TEXT_17);
      }
      final LuwRoutineOptionsTmpl routineOptions = new LuwRoutineOptionsTmpl();
      stringBuffer.append(routineOptions.generate(dest));


      stringBuffer.append(TEXT_18);

      if (dest.isNullCall()) {
        stringBuffer.append(TEXT_19);
      }

      if (dest.isStatic()) {
        stringBuffer.append(TEXT_20);
      }

      if (dest.isAllowParallel()) {
        stringBuffer.append(TEXT_21);
        // The distributed-result clause is added only for table functions that allow parallelism.
        if (dest.getReturnTable() != null) {
          stringBuffer.append(TEXT_22);
        }

      }
      else {
        stringBuffer.append(TEXT_23);
      }
      // Only the negative form is written; external action is left to the database default.
      if (dest.isExternalAction() == false) {
        stringBuffer.append(TEXT_24);

      }
                	  
    }
    else {
      
      // An SQL function with no source produces an empty string.
      if (dest.getSource() != null) {
        if (dest.getSpecificName() != null && !dest.getSpecificName().equals("") 
            && wrapper != null && wrapper.isDrop() && wrapper.isCreate())
        {
           String newbody = dest.getSource().getBody();
           String bodysave = newbody.toUpperCase();
           // LANGUAGE must follow the first character; the name goes in only if the body has no
           // SPECIFIC already.
           if (bodysave.indexOf("LANGUAGE") > 0 && bodysave.indexOf("SPECIFIC") < 0) {
             // Include the SPECIFIC name using the info in dest
             int index = bodysave.indexOf("LANGUAGE");
		         // " SPECIFIC name " is inserted just before LANGUAGE, e.g. "... ) LANGUAGE SQL"
		         // becomes "... )  SPECIFIC S1 LANGUAGE SQL".
		         newbody = newbody.substring(0, index) + " SPECIFIC " + dest.getSpecificName() + " " + newbody.substring(index);
    		     stringBuffer.append(TEXT_1);
             stringBuffer.append(newbody);
  			     stringBuffer.append(TEXT_2);
           }
           else {
             // Just use the source
             stringBuffer.append(dest.getSource().getBody());
             stringBuffer.append(TEXT_3);
           }
        }
        else {
          // Just use the source
          stringBuffer.append(dest.getSource().getBody());
          stringBuffer.append(TEXT_4);
        }
      }
    }
    return stringBuffer.toString();
	}
}
