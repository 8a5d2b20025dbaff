package com.ibm.datatools.javatool.core.util;

import com.ibm.db.parsers.util.ParseError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.StringLiteral;

/**
 * Provides some useful helper methods for manipulating the StringLiterals in which the errors are generated.
 * Applications will most likely access this class to determine the correct location of the error reported by the SQL Parser. 
 */

public class StringLiteralHelper {

	
	/**
	 * Obtain a collection of StringLiteral nodes and escape sequence offsets of the specified String
	 * @param stringNode
	 * @return List, where each object is an Object[StringLiteral, List[Integer]] representing the StringLiteral node and escape sequence offsets <br> <b>null</b> if the AST is not in a valid syntax
	 */
	public static List<Object []> getStringInfo(StringLiteral stringNode){
		List<StringLiteral> sList = getAllStringLiterals(stringNode);
		if(sList != null){
			ArrayList<Object[]> strInfoList = new ArrayList<Object[]>();
			Iterator<StringLiteral> iter = sList.iterator();
			while ( iter.hasNext() ) {
				StringLiteral stringLiteral = iter.next();
				// Each entry pairs a literal with the raw-text offsets of its escaped quote and
				// backslash sequences, which determineErrorLocation needs to map parser offsets
				// back to source.
				ArrayList<Integer> offsets = getEscapeOffsets(stringLiteral);
				strInfoList.add(new Object[]{stringLiteral, offsets});
			}
			return strInfoList;
		}
		return null;
	}
	
	/**
	 * Retrieves all the StringLiteral nodes that are contained as part of the specified String
	 * @param stringNode
	 * @return List containing the StringLiteral nodes, or <b>null</b> if the AST is not in a valid syntax.
	 */
	public static List<StringLiteral> getAllStringLiterals(StringLiteral stringNode){
		ArrayList<StringLiteral> sList = new ArrayList<StringLiteral>();
		ASTNode parent = stringNode.getParent();
		// Only a literal that is a direct operand of a '+' expression is merged with its siblings;
		// a literal nested deeper is returned alone.
		if(parent instanceof InfixExpression && ((InfixExpression)parent).getOperator().equals(InfixExpression.Operator.PLUS)){
			// Walk the tree backwards to generate the entire String literal
			InfixExpression infixExpr = (InfixExpression)stringNode.getParent();
			sList = getAllStringLiteralsInExpr(infixExpr);
		}else{
			sList = new ArrayList<StringLiteral>();
			sList.add(stringNode);
		}
		return sList;
	}
	
	/**
	 * Obtain a list of escape offsets that exist for this StringLiteral
	 * @param stringNode
	 * @return List - A list of integers representing the offset locations in the specified node
	 */
	public static ArrayList<Integer> getEscapeOffsets(StringLiteral stringNode){
		final String escaped = stringNode.getEscapedValue();
		final char[] c = escaped.toCharArray();
		ArrayList<Integer> offsets = new ArrayList<Integer>();
		for( int i = 0; i < c.length; i++ ) {
			if( c[i] == '\\') {
				// A backslash is always followed by another character in a valid literal, so
				// reading c[i + 1] stays within the array. Other escapes such as \n are not
				// recorded.
				if( c[i + 1] == '"' ||
						c[i + 1] == '\\' ) {
					offsets.add(i);
					// The escaped character is skipped so that "\\\\" counts once, not as two
					// backslashes.
					i++;
				}
			}
		}

		return offsets;
	}
	
	/**
	 * Finds every StringLiteral assigned to the InfixExpression and returns a List containing all the expressions
	 * @param infixExpr
	 * @return
	 */
	public static ArrayList<StringLiteral> getAllStringLiteralsInExpr(InfixExpression infixExpr){
		ArrayList<StringLiteral> sList = null;
		InfixExpression.Operator o = infixExpr.getOperator();
		if(o.equals(InfixExpression.Operator.PLUS)){
			sList = new ArrayList<StringLiteral>();
			Expression left = infixExpr.getLeftOperand();
			Expression right = infixExpr.getRightOperand();
			// Both leading operands must be literals; any other operand makes the whole result
			// null, including extended operands.
			if(left instanceof StringLiteral && right instanceof StringLiteral){
				sList.add((StringLiteral)left);
				sList.add((StringLiteral)right);
			
				Iterator<?> iter = infixExpr.extendedOperands().iterator();
				while ( iter.hasNext() ) {
					Object var = iter.next();
					if( !(var instanceof StringLiteral) ) {
						/* This branch should never be hit unless there's a severe problem */
						return null;
					}
					sList.add((StringLiteral) var);
				}
			}else{
				/* If this hits, then there's an illegal string expression.  We don't expect to hit this case */
				sList = null;
			}
		}
		return sList;
	}
	
	public static String getCompleteString(List<Object []> sList){
		if(sList != null){
			StringBuffer buf = new StringBuffer();
			Iterator<Object []> iter = sList.iterator();
			while ( iter.hasNext() ) {
				Object[] element = iter.next();
				StringLiteral stringLiteral = (StringLiteral)element[0];
				buf.append(stringLiteral.getLiteralValue());
			}
			return buf.toString();
		}
		return "";
	}
	
	/**
	 * Retrieve the complete String...including all other nodes that may be assigned to this expression
	 * @param stringNode
	 * @return Complete String value including all other StringLiteral nodes in the expression (if any) 
	 */
	public static String getCompleteString(StringLiteral stringNode){
		return getCompleteString(stringNode, false);
	}

	/*
	 * Retrieves the complete String and, if a list is given, adds the StringLiteral nodes of the expression to it.
	 */	
	public static String getCompleteString(StringLiteral stringNode, boolean preserveStructure, List<StringLiteral> list){
		ASTNode parent = stringNode.getParent();
		if(parent instanceof InfixExpression && ((InfixExpression)parent).getOperator().equals(InfixExpression.Operator.PLUS)){
			// Walk the tree backwards to generate the entire String literal
			InfixExpression infixExpr = (InfixExpression)parent;
			List<StringLiteral> sList = getAllStringLiteralsInExpr(infixExpr);
			if(sList != null && list != null) {
				list.addAll(sList);
			}
			// A null list from an invalid expression makes this method return null, not an empty
			// string.
			return getCompleteString(sList, preserveStructure);
		} 
		  
		return stringNode.getLiteralValue();
	}

	/**
	 * Retrieve the complete String...including all other nodes that may be assigned to this expression
	 * @param sList
	 * @param preserveStructure
	 * @return Complete String value including all other StringLiteral nodes in the expression (if any) 
	 */
	public static String getCompleteString(List<StringLiteral> sList, boolean preserveStructure){
		String separator;
		if (preserveStructure) {
			separator = "\n"; //$NON-NLS-1$
		} else {
			separator = ""; //$NON-NLS-1$
		}
		if(sList != null){
			StringBuffer buffer = new StringBuffer();
			Iterator<StringLiteral> iter = sList.iterator();
			while ( iter.hasNext() ) {
				StringLiteral stringLiteral = iter.next();
				// With preserveStructure the separator is written before every literal, so the
				// result starts with a newline, for example "\nSELECT *\n FROM T".
				buffer.append(separator).append(stringLiteral.getLiteralValue());
			}
			return buffer.toString();
		}
		return null;
	}
	
	/**
	 * Retrieve the complete String...including all other nodes that may be assigned to this expression 
	 * When preserving the structure of the expression each StringLiteral to will start on a new line.
	 * Please note that the structure preservation will not always render the same String if the code 
	 * is formatted differently.
	 * @param stringNode
	 * @param preserveStructure - when true the structure of the String is preserved by putting each new StringLiteral on a new line
	 * @return Complete String value including all other StringLiteral nodes in the expression (if any) 
	 */
	public static String getCompleteString(StringLiteral stringNode, boolean preserveStructure){
		return getCompleteString(stringNode, preserveStructure, null);
	}
	
	/**
	 * A helper method for determining the location of the Error object.  This method should be invoked to determine
	 * the start / end positions of the error.
	 * @param sList - the StringLiterals generated for this node.  If a concatenated String is generated from the passed StringLiteral,
	 * this list MUST be the same ordered List as was returned by the SQLParser. The order of this List can be obtained by invoking 
	 * StringLiteralHelper.getCompleteString(StringLiteral literal, true)
	 * @param error - the Parse Error object
	 * @return
	 */
	public static int[] determineErrorLocation(List<Object[]> sList, ParseError error){
		int nodeEnd = 0;
		int errOffset = error.getOffset();
		int docOff = 0;
		int escapeLength = 0;
		Iterator<Object []> iter = sList.iterator();
		while ( iter.hasNext() ) {
			Object[] element = iter.next();
			StringLiteral stringNode = (StringLiteral) element[0];
			ArrayList<Integer> offsets = (ArrayList<Integer>) element[1];
			// Each literal adds its length minus 2 for the quotes, minus one per recorded escape,
			// to the running length of the parsed text. For example, "a\"b" has a length of 6 and
			// 1 escape, which adds 3.
			nodeEnd += stringNode.getLength() - 2 - offsets.size();
			
			// Error isn't in this node
			if( nodeEnd <= error.getOffset() ) {
				// The error offset becomes relative to the next literal by subtracting this
				// literal's parsed length, which is its quoted length minus 2 plus the escapes
				// added back.
				errOffset -= (stringNode.getLength() - 2);
				errOffset += offsets.size();
				continue;
			}
			// Error belongs to this node - account for escape sequences
			errOffset++;
			int docOffset = errOffset;
			for( int i = 0; i < offsets.size(); i++ ) {
				int escapeOffset = offsets.get(i).intValue();
				// Each escape before the position shifts the source position right by one extra
				// character.
				if( docOffset > escapeOffset ) {
					docOffset++;
				}
				// Escapes inside the error span lengthen the highlighted source range by one each.
				if( docOffset <= escapeOffset && escapeOffset <= (docOffset + error.getLength()) ) {
					escapeLength++;
				}
			}
			docOff = (stringNode.getStartPosition() + docOffset);
			break;
		}
		// The end is inclusive, hence the -1. If no literal contains the offset, both values are
		// based on 0.
		return new int[]{docOff, docOff + error.getLength() + escapeLength - 1};
	}
}
