/*
 * Builds a CREATE TYPE statement for a structured user-defined type. It writes the
 * schema-qualified name, an optional UNDER clause naming the supertype, and an AS (...) list of
 * attributes, followed by NOT INSTANTIABLE when the type is not instantiable and then MODE DB2SQL.
 * Each attribute's type text comes from a new DataTypeTmpl and is wrapped in REF(...) for
 * reference attributes. Large-object attributes may also get logging and compaction keywords. The
 * create method and the NL field share the static nl, so a separator passed to create reaches only
 * the instance built inside that call.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWAttributeDefinition;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;

public class LuwCreateStructuredUserDefinedTypeTmpl implements CommandTmpl
{

  protected static String nl;
  /**
   * Synchronized because it sets and then clears the shared static nl around the constructor call,
   * which keeps concurrent callers from seeing each other's separator.
   */
  public static synchronized LuwCreateStructuredUserDefinedTypeTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateStructuredUserDefinedTypeTmpl result = new LuwCreateStructuredUserDefinedTypeTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  protected final String TEXT_1 = "CREATE TYPE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "UNDER ";
  protected final String TEXT_5 = ".";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = "AS (";
  protected final String TEXT_8 = ", ";
  protected final String TEXT_9 = " ";
  protected final String TEXT_10 = "REF(";
  protected final String TEXT_11 = ")";
  protected final String TEXT_12 = "NOT LOGGED ";
  protected final String TEXT_13 = "COMPACT ";
  protected final String TEXT_14 = ") ";
  protected final String TEXT_15 = "NOT INSTANTIABLE ";
  protected final String TEXT_16 = "MODE DB2SQL ";

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

  /**
   * Expects a StructuredUserDefinedType whose schema is set; when a supertype exists, that
   * supertype's schema is read as well.
   */
  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
        StructuredUserDefinedType udt = (StructuredUserDefinedType)argument;
        StructuredUserDefinedType superType = udt.getSuper();
        

    stringBuffer.append(TEXT_1);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(udt.getSchema().getName()) );
    stringBuffer.append(TEXT_2);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(udt.getName()) );
    stringBuffer.append(TEXT_3);
    if(superType != null)
    {
    stringBuffer.append(TEXT_4);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(superType.getSchema().getName()) );
    stringBuffer.append(TEXT_5);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(superType.getName()) );
    stringBuffer.append(TEXT_6);
    }
    // With no attributes, the whole AS (...) clause is skipped. The list flag puts ", " before
    // every attribute after the first, so attributes a and b give "AS (a <type>, b <type>) ".
    if(udt.getAttributes().size() > 0)
    {
    stringBuffer.append(TEXT_7);
    
       boolean list = false;
       Iterator attrs = udt.getAttributes().iterator();
       while (attrs.hasNext())
       {
           if(list)
           {
    stringBuffer.append(TEXT_8);
    
           }
           else
           {
               list = true;
           }
           
           AttributeDefinition attr = (AttributeDefinition)attrs.next();

    stringBuffer.append( ModelPrimitives.delimitedIdentifier(attr.getName()) );
    stringBuffer.append(TEXT_9);

				DataType dataType = attr.getDataType();
				boolean isLOB = false;
				// Only predefined data types are checked. The switch marks three primitive-type
				// values as large objects, and its fall-through into default just ends the switch
				// after isLOB is set.
				if (dataType instanceof PredefinedDataType) {					
					PrimitiveType pType = ((PredefinedDataType)dataType).getPrimitiveType();
					// large object primitive types
					switch (pType.getValue()) {
						case 2:
						case 5:
						case 8:
							isLOB = true;
						default:
							
							break;
					}
				}
           
           // For a reference attribute the type text is enclosed in REF( ), giving REF(<type
           // text>); any other attribute gets the bare type text.
           if(attr.getReferencedType() != null)
           {
    stringBuffer.append(TEXT_10);
    stringBuffer.append( new DataTypeTmpl().generate(dataType) );
    stringBuffer.append(TEXT_11);

           }
           else
           {
    stringBuffer.append( new DataTypeTmpl().generate(dataType) );

           }
           
           // The extra keywords need both a large-object type and the LUW attribute class. NOT
           // LOGGED is written when logging is off, COMPACT is written when compaction is on, and
           // each is followed by a space.
           if (isLOB && attr instanceof LUWAttributeDefinition) {            	
						LUWAttributeDefinition luwa = (LUWAttributeDefinition) attr; 
           if (!luwa.isLOBLogged()) {
           	
    stringBuffer.append(TEXT_12);
    
           }
           
           if (luwa.isLOBCompacted()) {
           	
    stringBuffer.append(TEXT_13);
    
           }
           } //end if (isLob)
           
       }
       
    // Sits inside the attributes check, so it always closes the AS ( opened above.
    stringBuffer.append(TEXT_14);
    
    }
    // NOT INSTANTIABLE appears only for non-instantiable types. MODE DB2SQL is appended in every
    // case, so the result always ends with that clause and a trailing space.
    if(!udt.isInstantiable())
    {
    stringBuffer.append(TEXT_15);
    
    }
    
    stringBuffer.append(TEXT_16);
    
        
    
    return stringBuffer.toString();
    
  }
}
