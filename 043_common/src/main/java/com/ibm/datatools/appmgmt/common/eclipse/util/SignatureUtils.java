package com.ibm.datatools.appmgmt.common.eclipse.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.jdt.core.Signature;

public class SignatureUtils {
	
	
	public static String getJDTEncodedSignature (String strMethod, String returnType) {
		//strMethod is a string containing "(...,...)"
		String inputParams = strMethod;
		// lastIndexOf keeps nested parentheses inside the outer pair intact.
		int openParenIndex = strMethod.indexOf('(');
		int closeParenIndex = strMethod.lastIndexOf(')');
		
		// Without "(" the whole string is taken as the parameter list; with "(" but no ")" the
		// substring call throws.
		if (openParenIndex >=0) {
			inputParams = strMethod.substring(openParenIndex+1, closeParenIndex);  // without parenthesis
		}	
		
		
		ArrayList<String> paramTypes = new ArrayList <String>();
		if (inputParams.length()>0) {
			// Splitting is on top-level commas only, so generic types such as "Map<K,V>" stay whole,
			// and spaces around tokens are kept.
			StringTokenizer st = new StringTokenizer(inputParams, ",<>", true);   
			int depth = 0;
			StringBuilder typeName = new StringBuilder();
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				if (token.equals("<")) {
					depth++;
				} else if (token.equals(">")) {
					depth--;
				}
				if (token.equals(",") && depth == 0) {
					if (typeName.length() > 0) {
						paramTypes.add(typeName.toString());
					}
					typeName.setLength(0);
				} else {
					typeName.append(token);
				}
			}			
			if (typeName.length() > 0) {
				paramTypes.add(typeName.toString());
			}
		}
		
		 // For example "(int,java.lang.String)" with "void" gives "(ILjava.lang.String;)V" using
		 // the list overload.
		 return getJDTEncodedSignature (paramTypes, returnType);			
	}
		/**
		 * 
		 * @param inputParams - a list of strings, one for each parameter type
		 * @param returnType - return type as a string
		 * @return the JDT encoded method signature
		 */
		public static String getJDTEncodedSignature (List<String> inputParams, String returnType) {
			ArrayList<String> paramTypes = new ArrayList <String>();
			if (inputParams != null) {
				for (String param: inputParams) {
					// The true flag creates resolved signatures, so "java.lang.String" becomes
					// "Ljava.lang.String;" rather than an unresolved "Q" form.
					paramTypes.add( Signature.createTypeSignature (param,true));   // convert string to JDT Signature for each parameter type
				}			
			}
			
			String [] paramTypesArray = new String[paramTypes.size()];
			
			 paramTypes.toArray(paramTypesArray);
			
			String jdtReturnType = Signature.createTypeSignature(returnType, true);
			String convertedString = Signature.createMethodSignature(paramTypesArray, jdtReturnType);

			return convertedString;			
		}
		
		/**
		 * Removes type arguments from every parameter and the return type; null input returns
		 * null.
		 */
		public static String eraseTypes (String jdtSignature) {
			String erasedSignature = null;
			if (jdtSignature != null) {
				String [] types = Signature.getParameterTypes(jdtSignature);
				String returnType = Signature.getReturnType(jdtSignature);
				String[] erasedTypes  = new String[types.length];
				
				for (int i=0; i<types.length; i++) {
					erasedTypes[i] = Signature.getTypeErasure(types[i]);
				}
				String erasedReturnType = Signature.getTypeErasure(returnType);
			
			    erasedSignature = Signature.createMethodSignature(erasedTypes, erasedReturnType);
			    return erasedSignature;			
			}
			return erasedSignature;	
		}
		
		
		// convert JDT signature string to source signature that's used by Reflection API
		public static String getReflectionSignature (String jdtSignature) {
			// Gives a readable form without method name and return type, for example
			// "(ILjava.lang.String;)V" becomes "(int, String)".
			String reflectionSignature =
				Signature.toString (jdtSignature, null, null, false, false);
		
			return reflectionSignature;
		}
		
}
