/*
 * Extends the timestamp-precision variant and adds the character semantic unit inside the length
 * parentheses of character string types. Every other type is written as in the parent classes.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;

public class LUWDataTypeCommand105 extends
		com.ibm.datatools.ddl.service.command.db2.luw.LUWDataTypeCommand97 {

	public LUWDataTypeCommand105(DataType datatype) {
		super(datatype);
	}
		
	@Override
	protected void appendCharacterDataTypeAndLength(
			PredefinedDataType predefType, boolean isLengthSupported) {
		
		// Only the character-string cases of the parent switch call this method, so the cast
		// holds.
		CharacterStringDataType characterType = (CharacterStringDataType) predefType;
		String semanticType = ModelPrimitives.getCharacterSemanticType(characterType);
		append(predefType.getName());
		// A length of 10 with semantic text X gives the name followed by (10 X). A null or empty
		// semantic gives (10), and without length support only the name is written.
		if (isLengthSupported) {
			append("(",
					Integer.toString(characterType.getLength()));
			if((semanticType != null) && (semanticType.length() > 0)){
				appendWithSpace(semanticType);
			}
			
			append(")");
		}		
	}

	    public static String copyright() {
	        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	    }

}
