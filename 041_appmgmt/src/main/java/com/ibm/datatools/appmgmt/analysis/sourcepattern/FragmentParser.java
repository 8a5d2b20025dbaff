package com.ibm.datatools.appmgmt.analysis.sourcepattern;

import com.ibm.datatools.appmgmt.analysis.util.StringLiteralHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.StringLiteral;

/**
 * Turns a matched source range into an expression AST and gets literal argument values from method
 * calls.
 */
public class FragmentParser
{	
	/**
	 * The parse method parses the source fragment from the source character array 
	 * into an ASTNode object for use by the rest of the pattern analysis logic.
	 *
	 * @param source	the source containing the fragment
	 * @param offset	the offset into 'source' where the fragment starts
	 * @param length	the length of the fragment
	 * @return The AST node parsed 
	 * @throws CoreException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public static ASTNode parse(char[] source, int offset, int length) throws CoreException, IOException
	{
		// Parses only the given range, read as a single expression with the JLS3 grammar. Any node
		// type can come back, so callers must check for MethodInvocation.
		ASTParser parser = ASTParser.newParser(AST.JLS3);
		parser.setKind(ASTParser.K_EXPRESSION);
		parser.setSource(source);
		parser.setSourceRange(offset, length);
		ASTNode unit = parser.createAST(null);
		
		return unit;
	}
	
	/**
	 * Get the value of the argument at the given position of the invocation.
	 * String literals and concatenations of string literals get the given type,
	 * anything else gets type 'U'.
	 *
	 * @param invocation
	 * @param argNumber
	 * @param literalParamType
	 * @return the argument value, or null if there is no such argument
	 */
	@SuppressWarnings("unchecked")
	public static ArgumentValue getArgument(MethodInvocation invocation, int argNumber, char literalParamType)
	{
		ArgumentValue value = null;
		List arguments = invocation.arguments();
		Iterator argumentsIterator = arguments.iterator();
		int currentArgument = 0;
		while (argumentsIterator.hasNext() && value == null)
		{
			Object argument = argumentsIterator.next();
			if (currentArgument == argNumber)
			{
				if (argument instanceof StringLiteral)
				{
					value = new ArgumentValue(((StringLiteral) argument).getLiteralValue(), literalParamType);
				}
				else if (argument instanceof InfixExpression)
				{
					// This may just be a concatenation of string literals -- see what we've got
					String literal = handleInfix((InfixExpression)argument);
					if (literal != null)
					{
						value = new ArgumentValue(literal, literalParamType);
					}
					else
					{
						// Reached when the helper returns null for this infix expression; the
						// source text is kept with type 'U'.
						value = new ArgumentValue(argument.toString(), 'U'); // We dont know what type 
					}
				}
				else
				{
					value = new ArgumentValue(argument.toString(), 'U'); // We dont know what type 
				}
			}
			currentArgument++;
		}
		return value;
	}

	/**
	 * Joins the literal values in the order the helper returns them, e.g. "SELECT " + "1" gives
	 * SELECT 1. A null from the helper is passed on.
	 */
	private static String handleInfix(InfixExpression expression)
	{
		ArrayList <StringLiteral> literals = StringLiteralHelper.getAllStringLiteralsInExpr(expression);
		if (literals == null) return null;
		Iterator <StringLiteral> iterator = literals.iterator();
		StringBuffer buffer = new StringBuffer();
		while (iterator.hasNext())
		{
			StringLiteral sl = iterator.next();
			buffer.append(sl.getLiteralValue());
		}
		
		return buffer.toString();
	}
}
