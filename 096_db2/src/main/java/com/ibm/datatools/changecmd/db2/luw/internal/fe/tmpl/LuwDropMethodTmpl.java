/*
 * Produces a DB2 DROP METHOD statement for a method of a structured user-defined type. generate
 * writes the method name, a parenthesized list of parameter data types from DataTypeTmpl, and a
 * FOR clause naming the containing type with its schema. The statement ends in a space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

public class LuwDropMethodTmpl implements CommandTmpl {

	  protected static String nl;

	  /**
	   * Routes lineSeparator into the NL initializer through static nl and clears it, under
	   * synchronization so concurrent calls cannot swap separators.
	   */
	  public static synchronized LuwDropMethodTmpl create(String lineSeparator) {
	    nl = lineSeparator;
	    LuwDropMethodTmpl result = new LuwDropMethodTmpl();
	    nl = null;
	    return result;
	  }

	  public final String NL = nl == null ? System.getProperties().getProperty(
	      "line.separator") : nl;

	  protected final String TEXT_1 = "DROP METHOD ";
	  protected final String TEXT_2 = "(";
	  protected final String TEXT_3 = ", ";
	  protected final String TEXT_4 = " ";
	  protected final String TEXT_5 = ") ";
	  protected final String TEXT_6 = "FOR ";
	  protected final String TEXT_7 = ".";
	  protected final String TEXT_8 = " ";

	  public static String copyright() {
	    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }

	  @Override
	  public String generate(final Object argument) {
	    final StringBuffer stringBuffer = new StringBuffer();
	  	    Method  m  = (Method)argument;
	    // The method's model container must be a StructuredUserDefinedType; any other container
	    // makes this cast throw ClassCastException.
	    StructuredUserDefinedType  sudt = (StructuredUserDefinedType)m.eContainer();

	    boolean first = false;
	    stringBuffer.append( TEXT_1 );

	    // name
	    stringBuffer.append( ModelPrimitives.delimitedIdentifier(m.getName()) );

	    // parameters
	    stringBuffer.append( TEXT_2 );
	    first = false;
	    Iterator it = m.getParameters().iterator();
	    while( it.hasNext() ){
	      // first becomes true after the first parameter, so each later parameter is preceded by a
	      // comma: two parameters give (A, B), and none give ().
	      if( first ){
	          stringBuffer.append( TEXT_3 );
	      }
	      else{
	          first = true;
	      }
	      Parameter p = (Parameter)it.next();
	      // The signature lists data types only, so parameter names are not written.
	      stringBuffer.append( new DataTypeTmpl().generate( p.getDataType() ) );
	    }

	    stringBuffer.append( TEXT_5 );


	    // For method M on type T in schema S, the whole text is DROP METHOD M(A, B) FOR S.T with a
	    // trailing space.
	    stringBuffer.append( TEXT_6 );

	    // Structured User-Defined Type
	    stringBuffer.append( ModelPrimitives.delimitedIdentifier(sudt.getSchema().getName()) );
	    stringBuffer.append( TEXT_7 );
	    stringBuffer.append( ModelPrimitives.delimitedIdentifier(sudt.getName()) );

	    stringBuffer.append( TEXT_8 );

	    return stringBuffer.toString();
	  }
}
