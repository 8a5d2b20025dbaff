/*
 * Reads the Eclipse JDT DOM (syntax nodes and resolved bindings) to support editor tooling for
 * annotated data-access code and Java beans, with every method static and no shared state. The
 * offset helpers convert between a caret position in source and a position in the string value
 * built by concatenating several literals, each supplied with its list of escape positions. The
 * bean path starts in getBeanFieldInfos: it collects the type and its superclasses, gathers column
 * overrides, takes properties from public getters first, then adds public fields whose names are
 * not yet taken. Column names default to the upper-cased property name unless a column annotation
 * or an override supplies one.
 */
package com.ibm.datatools.javatool.ui.util;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.pdq.annotation.PureQueryInterface;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMemberValuePairBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.internal.core.SourceType;
import org.eclipse.jdt.ui.text.java.ContentAssistInvocationContext;

public class ASTHelper {

	/**
	 * Based on a StringLiteral node that contains an escaped quote, determine the
	 * offset of the cursor place based on the concatenated string.
	 * 
	 * @param stringNode
	 * @return
	 */

	public static int getOffsetInCompleteString(StringLiteral stringNode, List<Object[]> sList,
			final ContentAssistInvocationContext context) {
		// Passes the caret position from the content assist context to the int overload.
		return getOffsetInCompleteString(stringNode, sList, context.getInvocationOffset());
	}

	/**
	 * Each element of sList is an Object[] holding a StringLiteral and an ArrayList<Integer> of
	 * escape positions inside its value, listed in concatenation order because the lengths of all
	 * earlier pieces are summed. Returns -1 for a null list, and the total value length of every
	 * piece when stringNode is not in the list.
	 */
	public static int getOffsetInCompleteString(StringLiteral stringNode, List<Object[]> sList, int invocationOffset) {
		if (sList == null) {
			return -1;
		}

		int offset = 0;
		Iterator<Object[]> iter = sList.iterator();
		while (iter.hasNext()) {
			Object[] element = iter.next();
			StringLiteral stringLiteral = (StringLiteral) element[0];
			@SuppressWarnings("unchecked")
			ArrayList<Integer> offsets = (ArrayList<Integer>) element[1];

			if (stringLiteral.equals(stringNode)) {
				// Worked example: a literal starting at 100 with the caret at 106 gives 106 - 100
				// - 1 = 5 source characters after the quote.
				int docOffset = invocationOffset - stringNode.getStartPosition() - 1; // takes
																						// into
																						// account
																						// the
																						// open
																						// quote
																						// character
				int initialOffset = docOffset;
				// An escape takes two source characters but one value character, so each escape at
				// or before the caret's source position pulls the value offset back by one; with
				// escapes at [2], 5 becomes 4. Comparing against initialOffset keeps earlier
				// decrements from changing which escapes count.
				for (int i = 0; i < offsets.size(); i++) {
					int escapeOffset = offsets.get(i).intValue();
					if (initialOffset >= escapeOffset) {
						docOffset--;
					}
				}

				offset += docOffset;
				return offset;
			} else {
				// getLength includes both quotes, so a literal written as "ab\"c" (source length
				// 7, one escape) adds 7 - 2 - 1 = 4 value characters.
				offset += stringLiteral.getLength() - 2 - offsets.size();
			}
		}

		return offset;
	}

	/**
	 * Replacement offset is used when inserting code to replace some filtering text
	 * in the code.
	 */
	public static int getReplacementOffset(int offset, StringLiteral stringNode, List<Object[]> sList) {
		// Reverses getOffsetInCompleteString: turns an offset in the concatenated value back into
		// a source position. sList must not be null here, and if stringNode is not found the
		// result is the offset less the value length of every piece.
		Iterator<Object[]> iter = sList.iterator();
		while (iter.hasNext()) {
			Object[] element = iter.next();
			StringLiteral stringLiteral = (StringLiteral) element[0];
			@SuppressWarnings("unchecked")
			ArrayList<Integer> offsets = (ArrayList<Integer>) element[1];

			if (stringLiteral.equals(stringNode)) {
				int docOffset = offset;
				for (int i = 0; i < offsets.size(); i++) {
					int escapeOffset = offsets.get(i).intValue();
					// Compares against the running docOffset, so a shift from one escape can bring
					// a later escape into range. Worked example: value offset 4 with an escape at
					// 2 becomes 5, and a literal starting at 100 gives 5 + 100 + 1 = 106, the
					// inverse of the example above.
					if (docOffset >= escapeOffset) {
						docOffset++;
					}
				}

				offset = docOffset + stringNode.getStartPosition() + 1;
				return offset;
			} else {
				// Subtracts the value length of a preceding piece (source length minus both
				// quotes, plus one back per escape) so the offset becomes relative to the next
				// piece.
				offset = offset - (stringLiteral.getLength() - 2) + offsets.size();
			}
		}

		return offset;
	}

	public static String findSchemaName(NormalAnnotation startNode, IProject project) {
		// The project's current schema is the default; a "schema" member on the annotation
		// replaces it.
		String schemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(project);

		Iterator<?> attListIter = startNode.values().iterator();
		while (attListIter.hasNext()) {
			MemberValuePair att = (MemberValuePair) attListIter.next();
			if (att.getName().getFullyQualifiedName().equals("schema")) {
				// Expects the member value to be a plain string literal; it is trimmed, and the
				// first "schema" member found wins.
				schemaName = ((StringLiteral) att.getValue()).getLiteralValue().trim();
				break;
			}
		}

		return schemaName;
	}

	/**
	 * 
	 * This returns a two-part array where the name at 0 is the schema to use, and
	 * the name at 1 is the name of the table.
	 */
	public static String[] findTableName(ASTNode startNode, IProject project) {
		String tableName = null;

		String schemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(project);

		ASTNode node = startNode;

		// Climbs from any node to the nearest enclosing type declaration; if there is none, the
		// result holds the default schema and a null table name.
		while (node != null && !(node instanceof TypeDeclaration)) {
			node = node.getParent();
		}
		if (node != null) {
			TypeDeclaration typeDecl = (TypeDeclaration) node;

			ITypeBinding typeBinding = typeDecl.resolveBinding();

			// Walks the class and then its superclasses until a table name is set. A class whose
			// table annotation sets no name does not stop the walk, so a superclass annotation may
			// still supply the name and change the schema.
			while (typeBinding != null && tableName == null) {
				IAnnotationBinding[] annos = typeBinding.getAnnotations();
				for (int i = 0; i < annos.length; i++) {
					IAnnotationBinding binding = annos[i];
					String aName = binding.getAnnotationType().getQualifiedName();
					if (aName.equals(DataCorePlugin.TABLE_ANNOTATION_NAME)) {
						IMemberValuePairBinding[] pairs = binding.getAllMemberValuePairs();
						for (int j = 0; j < pairs.length; j++) {
							IMemberValuePairBinding pairBinding = pairs[j];
							if (pairBinding.getName().equals("name")) {
								tableName = (String) pairBinding.getValue();
							} else if (pairBinding.getName().equals("schema")) {
								String value = (String) pairBinding.getValue();
								// An empty or null schema member keeps the schema found so far.
								if (value != null && value.length() > 0) {
									schemaName = value;
								}
							}
						}
						break;
					}
				}

				typeBinding = typeBinding.getSuperclass();
			}

			if (tableName == null) {
				// Fallback when no class in the chain names a table: a type declared as Employee
				// gives "EMPLOYEE".
				tableName = typeDecl.getName().toString().toUpperCase();
			}
		}

		return new String[] { schemaName, tableName };
	}

	/**
	 * Find all the fields of the Java bean that maps to the parameters. This method
	 * must return a formatted list since it is used in the query proposal list.
	 * 
	 * @param stringNode
	 * @param paramNumber
	 * @return
	 */
	public static ArrayList<String> getFieldsOfSQLParameterClass(StringLiteral stringNode, int paramNumber) {
		// Each entry reads "propertyName  javaType - declaringType", for example "id  int -
		// Employee". When no parameter type can be resolved, getBeanFieldInfos receives null and
		// the list stays empty.
		ArrayList<String> fieldDesc = new ArrayList<String>();

		ITypeBinding typeBinding = getMethodParameter(stringNode, paramNumber);
		ArrayList<FieldInfo> fieldInfos = getBeanFieldInfos(typeBinding);

		Iterator<FieldInfo> iter = fieldInfos.iterator();
		while (iter.hasNext()) {
			FieldInfo fieldInfo = iter.next();
			fieldDesc.add(fieldInfo.getPropertyName() + "  " + fieldInfo.getJavaType() + " - "
					+ fieldInfo.getDeclaringType());
		}

		return fieldDesc;
	}

	/**
	 * paramNumber counts from 1. Returns null when the string is neither an annotation member on a
	 * method nor an argument of a resolvable query or update call.
	 */
	protected static ITypeBinding getMethodParameter(StringLiteral stringNode, int paramNumber) {
		ASTNode parent = stringNode.getParent();
		ITypeBinding tBinding = null;

		// A string that is one operand of a + concatenation is judged by the node around the
		// concatenation.
		if (parent instanceof InfixExpression && ((InfixExpression) parent).getOperator().equals(InfixExpression.Operator.PLUS)) {
			parent = parent.getParent();
		}

		if (parent instanceof MemberValuePair) {
			MemberValuePair memberValuePair = (MemberValuePair) parent;
			// The member pair's parent is the annotation, and its parent is the annotated method
			// when the annotation sits on a method declaration.
			ASTNode pn = memberValuePair.getParent();
			ASTNode ppn = pn.getParent();
			if (ppn instanceof MethodDeclaration) {
				MethodDeclaration method = (MethodDeclaration) ppn;

				List<?> parameters = method.parameters();
				// The check keeps parameters.get from running past the end; paramNumber 1 selects
				// the first declared parameter.
				if (parameters.size() >= paramNumber) {
					SingleVariableDeclaration svd = (SingleVariableDeclaration) parameters.get(paramNumber - 1);
					Type type = svd.getType();

					if (type != null) {
						tBinding = type.resolveBinding();
					}
				}
			}
		} else if (parent instanceof MethodInvocation) {
			MethodInvocation methodNode = (MethodInvocation) parent;

			String methodName = "";
			// An unresolved call leaves methodName empty, so neither branch below matches and null
			// is returned.
			IMethodBinding b = methodNode.resolveMethodBinding();
			if (b != null) {
				methodName = b.getName();
			}
			List<?> args = methodNode.arguments();
			// The argument index is zero-based and the SQL string is argument 0; for paramNumber
			// 1, a method named query... reads argument 2 and update reads argument 1, so query
			// calls carry one more leading argument.
			if (methodName.startsWith("query")) {
				tBinding = findParamTypeBinding(args, paramNumber + 1);
			} else if (methodName.equals("update")) {
				tBinding = findParamTypeBinding(args, paramNumber);
			}
		}
		return tBinding;
	}

	protected static ITypeBinding findParamTypeBinding(List<?> args, int paramNumber) {
		// Only a bare variable name yields a type; literals, field accesses, casts and other
		// expressions return null, as does an index past the end.
		if (args.size() > paramNumber) {
			if (args.get(paramNumber) instanceof SimpleName) {
				SimpleName simpleName = (SimpleName) args.get(paramNumber);
				IBinding binding = simpleName.resolveBinding();
				if (binding instanceof IVariableBinding) {
					IVariableBinding varBinding = (IVariableBinding) binding;
					return varBinding.getType();
				}
			}
		}

		return null;
	}

	public static ArrayList<FieldInfo> getBeanFieldInfos(TypeDeclaration typeDecl) {
		// A declaration whose binding cannot be resolved passes null on and gets an empty list
		// back.
		ITypeBinding tBinding = typeDecl.resolveBinding();
		return getBeanFieldInfos(tBinding);
	}

	/**
	 * Return all the properties of a bean and whether it corresponds to a primary
	 * key in the table.
	 * 
	 * Java Members: public fields, public getters (the virtual member)
	 * 
	 * Order: getters/isers followed by fields. Column overrides replace the
	 * derived column names.
	 * 
	 * @param typeBinding
	 * @return
	 */
	protected static ArrayList<FieldInfo> getBeanFieldInfos(ITypeBinding typeBinding) {
		// Stays empty if a JavaModelException is thrown before the getters are collected, and the
		// error is logged.
		ArrayList<FieldInfo> fieldInfos = new ArrayList<FieldInfo>();
		try {
			
			// Ordered subclass first, up to the root superclass; a null typeBinding leaves the
			// list empty, so every later step yields nothing.
			ArrayList<ITypeBinding> typeList = new ArrayList<ITypeBinding>();
			
			while( typeBinding != null ){
				typeList.add(typeBinding);
				typeBinding = typeBinding.getSuperclass();
			}
			
			
			HashMap<String, String> overrides = getOverrides(typeList);

			// public getters
			fieldInfos = getBeanPropertiesFromPublicGetters(typeList, overrides);

			// public fields
			ArrayList<IVariableBinding> memberVariables = getPublicFields(typeList);

			Iterator<IVariableBinding> fieldIter = memberVariables.iterator();
			while (fieldIter.hasNext()) {
				IVariableBinding varBinding = fieldIter.next();

				// Signature.toString turns the field's type signature into readable source form,
				// such as "QString;" into "String".
				IField field = (IField) varBinding.getJavaElement();
				String propertyName = field.getElementName();
				String propertyType = Signature.toString(field.getTypeSignature());
				String dbColumnName = getDbColumnName(varBinding);
				boolean isIdAnnotated = isIdAnnotated(varBinding.getAnnotations());
				boolean isGeneratedKeyAnnotated = isGeneratedKeyAnnotated(varBinding.getAnnotations());

				// check if there is an override and use it instead
				String overrideColumn = overrides.get(propertyName);
				if (overrideColumn != null) {
					dbColumnName = overrideColumn;
				}
				// A getter-derived property of the same name takes precedence. Because each added
				// field also joins fieldInfos, a field hidden by a same-named subclass field keeps
				// only the first one met, which is the superclass's.
				if (!propertyExists(fieldInfos, propertyName)) {
					FieldInfo fieldInfo = new FieldInfo(dbColumnName, propertyName, propertyType, isIdAnnotated,
							isGeneratedKeyAnnotated, true);
					fieldInfo.setDeclaringType(field.getDeclaringType().getElementName());
					fieldInfos.add(fieldInfo);
				}
			}
		} catch (JavaModelException e) {
			DataUIPlugin.writeLog(e);
		}

		return fieldInfos;
	}

	/**
	 * Collect all the public fields for the type and its superclasses
	 * 
	 * @param types
	 * @return
	 * @throws JavaModelException
	 */
	protected static ArrayList<IVariableBinding> getPublicFields(ArrayList<ITypeBinding> types) throws JavaModelException {

		ArrayList<IVariableBinding> fieldList = new ArrayList<IVariableBinding>();

		// Visits types from the end of the list, so fields of the topmost superclass come first.
		// Only fields declared public are kept, whatever their static or final modifiers.
		for (int i = types.size() - 1; i >= 0; i--) {
			ITypeBinding typeBinding = types.get(i);

			IVariableBinding[] fields = typeBinding.getDeclaredFields();

			for (int j = 0; j < fields.length; j++) {
				IVariableBinding varBinding = fields[j];

				int modifiers = varBinding.getModifiers();
				if (Modifier.isPublic(modifiers)) {
					fieldList.add(varBinding);
				}
			}
		}
		
		return fieldList;
	}

	/**
	 * Get the field information from the public getters of the specified types,
	 * applying the column overrides.
	 * 
	 * @param types
	 * @param overrides
	 * @return
	 * @throws JavaModelException
	 */
	protected static ArrayList<FieldInfo> getBeanPropertiesFromPublicGetters(ArrayList<ITypeBinding> types,
			HashMap<String, String> overrides) throws JavaModelException {

		ArrayList<FieldInfo> fieldInfos = new ArrayList<FieldInfo>();

		for (int i = types.size() - 1; i >= 0; i--) {

			ITypeBinding typeBinding = types.get(i);
			// Skipping Object keeps its getClass from appearing as a "class" property.
			if (!typeBinding.getQualifiedName().equals("java.lang.Object")) {

				IMethodBinding[] methods = typeBinding.getDeclaredMethods();
				for (int j = 0; j < methods.length; j++) {
					IMethodBinding methodBinding = methods[j];

					int modifiers = methodBinding.getModifiers();
					if (Modifier.isPublic(modifiers)) {
						String methodName = methodBinding.getName();

						// A method named exactly "get" or "is", or one like "issue", is not a getter.
						if (((methodName.startsWith("get") && methodName.length() > 3)
								|| (methodName.startsWith("is") && methodName.length() > 2
										&& Character.isUpperCase(methodName.charAt(2))))
								&& methodBinding.getParameterTypes().length == 0) {
							// Worked example: getFirstName gives the property "firstName", and
							// isActive gives "active".
							String propertyName = getDerivedPropertyNameFromMethod(methodBinding.getName());
							// The return type's simple name is used, such as "String", "int" or
							// "int[]", not a qualified name.
							String propertyType = methodBinding.getReturnType().getName();
							String dbColumnName = getDbColumnName(methodBinding);
							boolean isIdAnnotated = isIdAnnotated(methodBinding.getAnnotations());
							boolean isGeneratedKeyAnnotation = isGeneratedKeyAnnotated(methodBinding.getAnnotations());

							String overrideColumn = overrides.get(propertyName);
							if (overrideColumn != null) {
								dbColumnName = overrideColumn;
							}
							
							// An overridden getter in a subclass replaces the entry for the same
							// property.
							FieldInfo fieldInfo = new FieldInfo(dbColumnName, propertyName, propertyType, isIdAnnotated,
									isGeneratedKeyAnnotation);
							fieldInfo.setDeclaringType(typeBinding.getName());
							
							
							int existing = -1;
							// Only the position of the last match is kept; set then replaces in
							// place, so a property keeps the position where the topmost declaring
							// class put it. Base.getId followed by Sub.getId leaves one entry in
							// Base's slot, with Sub as its declaring type.
							for (int k = 0; k < fieldInfos.size(); k++) {
								if (fieldInfos.get(k).getParmName().equals(propertyName)) {
									existing = k;
								}
							}
							if (existing >= 0) {
								fieldInfos.set(existing, fieldInfo);
							} else {
								fieldInfos.add(fieldInfo);
							}

						}
					}
				}
			}
		}

		return fieldInfos;
	}

	/**
	 * When getting fields, there is a precedence where we want to ignore any
	 * public fields that are superceded by bean properties. This method
	 * checks if the bean property already exists.
	 * 
	 * @param fieldInfos
	 * @param fieldName
	 * @return
	 */
	protected static boolean propertyExists(ArrayList<FieldInfo> fieldInfos, String fieldName) {
		// Linear, case-sensitive match of the parameter name against a property name.
		Iterator<FieldInfo> iter = fieldInfos.iterator();
		while (iter.hasNext()) {
			FieldInfo fieldInfo = iter.next();
			if (fieldInfo.getParmName().equals(fieldName)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Get the db column name for the field
	 * 
	 * @param field
	 * @return
	 */
	public static String getDbColumnName(FieldDeclaration field) {
		
		// Only the first fragment is read, so in "public int a, b;" the column is computed for a.
		IVariableBinding varBinding = (IVariableBinding) ((VariableDeclarationFragment) field.fragments().get(0))
				.resolveBinding();
		
		int modifiers = varBinding.getModifiers();
		if (Modifier.isPublic(modifiers)) {
			return getDbColumnName(varBinding);
		} else if (Modifier.isProtected(modifiers)) {

			// A protected field takes its column from a matching public no-argument getter in the
			// same class: a field "salary" matches getSalary or isSalary. Superclass methods are
			// not searched.
			String fieldName = varBinding.getJavaElement().getElementName();
			fieldName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);

			// Expects the field to sit directly in a class or interface declaration, since its
			// parent is cast to TypeDeclaration.
			ITypeBinding tBinding = ((TypeDeclaration) field.getParent()).resolveBinding();
			IMethodBinding[] methods = tBinding.getDeclaredMethods();
			
			for (int i = 0; i < methods.length; i++) {
				IMethodBinding methodBinding = methods[i];

				modifiers = methodBinding.getModifiers();
				if (Modifier.isPublic(modifiers)) {
					String methodName = methodBinding.getName();

					if ((methodName.startsWith("get") || methodName.startsWith("is"))
							&& methodBinding.getParameterTypes().length == 0) {

						if (methodName.equals("get" + fieldName) || methodName.equals("is" + fieldName)) {
							return getDbColumnName(methodBinding);
						}
					}
				}
			}

			// null is returned for a protected field with no matching getter and for private or
			// package-private fields.
			return null;
		}

		return null;
	}

	protected static String getDbColumnName(IVariableBinding varBinding) {
		String dbColumnName = "";
		if (varBinding != null) {
			// Default column is the upper-cased field name, such as "lastName" giving "LASTNAME";
			// a null binding gives an empty string.
			dbColumnName = varBinding.getJavaElement().getElementName().toUpperCase();

			IAnnotationBinding[] annos = varBinding.getAnnotations();
			return getDbColumnName(annos, dbColumnName);
		}

		return dbColumnName;
	}

	protected static String getDbColumnName(IMethodBinding methodBinding) {
		String dbColumnName = "";
		if (methodBinding != null) {
			String methodName = methodBinding.getJavaElement().getElementName();

			// Callers in this class pass only getter-style names; getDerivedPropertyNameFromMethod
			// returns null for any other name. getLastName gives "LASTNAME".
			dbColumnName = getDerivedPropertyNameFromMethod(methodName).toUpperCase();

			IAnnotationBinding[] annos = methodBinding.getAnnotations();
			return getDbColumnName(annos, dbColumnName);
		}

		return dbColumnName;
	}

	protected static String getDbColumnName(IAnnotationBinding[] annos, String dbColumnName) {
		// The "name" member of a column annotation replaces the default; if several such values
		// are present, the last one read wins.
		for (int k = 0; k < annos.length; k++) {
			IAnnotationBinding annoBinding = annos[k];
			String aName = annoBinding.getAnnotationType().getQualifiedName();
			if (aName.equals(DataCorePlugin.COLUMN_ANNOTATION_NAME)) {

				IMemberValuePairBinding[] pairs = annoBinding.getAllMemberValuePairs();
				for (int i = 0; i < pairs.length; i++) {
					IMemberValuePairBinding pairBinding = pairs[i];
					if (pairBinding.getName().equals("name")) {
						dbColumnName = (String) pairBinding.getValue();
					}
				}
			}
		}
		return dbColumnName;
	}

	/**
	 * return if this method or field annotated is an id. Check the Id annotation
	 * 
	 * @param annos
	 * @return
	 */
	protected static boolean isIdAnnotated(IAnnotationBinding[] annos) {
		// True when any annotation's qualified name matches the Id annotation name.
		for (int k = 0; k < annos.length; k++) {
			IAnnotationBinding annoBinding = annos[k];
			String aName = annoBinding.getAnnotationType().getQualifiedName();
			if (aName.equals(DataCorePlugin.ID_ANNOTATION_NAME)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * return if this method or field annotated is the identity field of the table.
	 * Check the GeneratedKey annotation
	 * 
	 * @param annos
	 * @return
	 */
	protected static boolean isGeneratedKeyAnnotated(IAnnotationBinding[] annos) {
		// True when any annotation's qualified name matches the GeneratedKey annotation name.
		for (int k = 0; k < annos.length; k++) {
			IAnnotationBinding annoBinding = annos[k];
			String aName = annoBinding.getAnnotationType().getQualifiedName();
			if (aName.equals(DataCorePlugin.GENERATEDKEY_ANNOTATION_NAME)) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	/*
	 * Get all overrides that mapped a property name to a different column.
	 * 
	 * The given types are visited from the topmost superclass down, so overrides
	 * on a subclass replace those of its parents.
	 */
	protected static HashMap<String, String> getOverrides(ArrayList<ITypeBinding> types) {
		HashMap<String, String> overrides = new HashMap<String, String>();

		for (int i = types.size() - 1; i >= 0; i--) {
			
			ITypeBinding tDecl = types.get(i);
				
			IAnnotationBinding[] annos = tDecl.getAnnotations();
			for (int j = 0; j < annos.length; j++) {
				IAnnotationBinding annoBinding = annos[j];
				
				String aName = annoBinding.getAnnotationType().getQualifiedName();
				if (aName.equals(DataCorePlugin.COLUMN_OVERRIDE_NAME)) {
					// A single override annotation is applied directly; the plural form holds an
					// array of override annotations in its "value" member, each applied in turn.
					processColumnOverride(annoBinding, overrides);
				} else if (aName.equals(DataCorePlugin.COLUMN_OVERRIDES_NAME)) {

					IMemberValuePairBinding[] pairs = annoBinding.getAllMemberValuePairs();
					for (int k = 0; k < pairs.length; k++) {
						IMemberValuePairBinding pairBinding = pairs[k];

						if (pairBinding.getName().equals("value")) {
							Object[] overrideValues = (Object[]) pairBinding.getValue();
							// Each array element is an annotation binding; only elements whose
							// type is the single override annotation are used.
							for (int l = 0; l < overrideValues.length; l++) {
								IAnnotationBinding colOverridesValue = (IAnnotationBinding) overrideValues[l];

								aName = colOverridesValue.getAnnotationType().getQualifiedName();
								if (aName.equals(DataCorePlugin.COLUMN_OVERRIDE_NAME)) {
									processColumnOverride(colOverridesValue, overrides);
								}
							}
						}
					}
				}
			}
		}

		return overrides;
	}

	protected static void processColumnOverride(IAnnotationBinding annoBinding, HashMap<String, String> overrides) {

		String propertyName = null;
		String dbColumnName = null;

		IMemberValuePairBinding[] pairs = annoBinding.getAllMemberValuePairs();
		for (int i = 0; i < pairs.length; i++) {
			IMemberValuePairBinding pairBinding = pairs[i];

			if (pairBinding.getName().equals("propertyName")) {
				propertyName = (String) pairBinding.getValue();
			} else if (pairBinding.getName().equals("column")) {
				dbColumnName = (String) pairBinding.getValue();
			}
		}

		// An override lacking either the property name or the column is ignored; a later put for
		// the same property replaces an earlier one.
		if (propertyName != null && dbColumnName != null) {
			overrides.put(propertyName, dbColumnName);
		}
	}

	/**
	 * Check whether the type is a Data Zero Interface. Search the type declaration
	 * and its methods for annotations.
	 * 
	 * @param type
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static boolean isDataZeroInterface(IType type) {

		// Only types backed by source in the workspace are checked; any other IType returns false.
		if (type instanceof SourceType) {
			ICompilationUnit cu = type.getCompilationUnit();

			CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
			TypeDeclaration td = null;

			// Locates the type's declaration in the parsed unit by the type's binding key; if the
			// node found is not a TypeDeclaration, the result is false.
			ASTNode astNode = astCu.findDeclaringNode(type.getKey());
			if (astNode instanceof TypeDeclaration) {
				td = (TypeDeclaration) astNode;
			}

			if (td != null) {
				if (ASTHelper.isTypeAnnotatedWithPureQueryInterface(td)) {
					return true;
				} else {

					// iterate over its methods looking for methods containing
					// the Select, Update or Call annotations
					MethodDeclaration[] methods = td.getMethods();
					// Only methods declared directly in this type are checked, not those of nested
					// or super types; methods whose binding cannot be resolved are skipped.
					for (MethodDeclaration methodDeclaration : methods) {
						IMethodBinding methodBinding = methodDeclaration.resolveBinding();

						if (methodBinding != null) {
							IAnnotationBinding[] annos = methodBinding.getAnnotations();
							for (int m = 0; m < annos.length; m++) {
								IAnnotationBinding annoBinding = annos[m];
								String aName = annoBinding.getAnnotationType().getQualifiedName();

								if (aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)
										|| aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)
										|| aName.equals(DataCorePlugin.CALL_ANNOTATION_NAME)) {
									return true;
								}
							}
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Check if the type given has the PureQueryInterface annotation
	 * 
	 * @param typeDecl
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected static boolean isTypeAnnotatedWithPureQueryInterface(TypeDeclaration typeDecl) {
		// Relies on the declaration's binding being resolvable, since its annotations are read
		// without a null check.
		IBinding typeBinding = typeDecl.resolveBinding();
		IAnnotationBinding[] annos = typeBinding.getAnnotations();

		// The annotation's qualified name is taken from the class on the classpath, so it stays in
		// step with the library.
		String pureQueryAnnotationName = PureQueryInterface.class.getName();
		for (int i = 0; i < annos.length; i++) {
			IAnnotationBinding annoBinding = annos[i];
			String aName = annoBinding.getAnnotationType().getQualifiedName();

			if (aName.equals(pureQueryAnnotationName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Based on the method name, derive the bean property name
	 * 
	 * @param methodName
	 * @return
	 */
	protected static String getDerivedPropertyNameFromMethod(String methodName) {
		// Only the first character after the prefix is lowercased: getURL gives "uRL". A name of
		// just "get", or with neither prefix, returns null.
		if (methodName.startsWith("get") && methodName.length() > 3) {
			return methodName.substring(3, 4).toLowerCase() + methodName.substring(4);
		} else if (methodName.startsWith("is")) {
			return methodName.substring(2, 3).toLowerCase() + methodName.substring(3);
		}

		return null;
	}

}
