// Stand-in for the data access runtime's generator com.ibm.pdq.tools.PureQueryGenerator (the database maker's,
// not to be used): the reading of an options file, which the tools call; the generation of a data interface's
// implementation, a class that hands each method on to the data object DataFactory makes of the interface (the
// runtime's own generator, an engine that binds the SQL ahead, is not here).
package com.ibm.pdq.tools;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IImportDeclaration;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeParameter;
import org.eclipse.jdt.core.Signature;

/** Reads options files: one "key = options" a line, '#' starting a comment. */
public class PureQueryGenerator {

	private static final PureQueryGenerator INSTANCE = new PureQueryGenerator();

	/** The warnings of the last generation. */
	private final List<com.ibm.pdq.runtime.exception.PureQueryWarning> warnings = new ArrayList<com.ibm.pdq.runtime.exception.PureQueryWarning>();

	public static PureQueryGenerator getGeneratorInstance() {
		return INSTANCE;
	}

	/**
	 * The entries of the options file as {key, options} (options "" when the line has no '='), in
	 * file order; null when the file can't be read.
	 */
	public List<String[]> parseOptionsFile(String fileName) {
		List<String[]> entries = new ArrayList<String[]>();
		try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
			String line;
			while ((line = in.readLine()) != null) {
				String text = line.trim();
				if (text.length() == 0 || text.startsWith("#")) {
					continue;
				}
				int eq = text.indexOf('=');
				if (eq < 0) {
					entries.add(new String[] { text, "" });
				} else {
					entries.add(new String[] { text.substring(0, eq).trim(), text.substring(eq + 1).trim() });
				}
			}
		} catch (IOException e) {
			return null;
		}
		return entries;
	}

	/**
	 * The source of the implementation of a data interface (its class InterfaceImpl, beside it; none for a class): made on a connection,
	 * it hands each method of the interface (and of those it extends) on to the data object
	 * DataFactory.getData(interface, connection) makes, which runs the method's SQL. No handlers are generated here.
	 * @param javaProject the interface's Java project (IJavaProject); after the connection, the existing implementation
	 *        (IFile) and the writer of its statement metadata, which the tools may pass as null
	 */
	public String generate(Object javaProject, List<String[]> options, String interfaceName, java.sql.Connection connection,
			Object sourceFolder, Object monitor, List<com.ibm.pdq.tools.internal.generator.HandlerInfo> handlers) throws Exception {
		warnings.clear();
		IType type = ((IJavaProject) javaProject).findType(interfaceName);
		if (type == null) {
			throw new Exception(interfaceName + " is no type of the project"); //$NON-NLS-1$
		}
		if (!type.isInterface()) {
			return null; // a bean: no implementation
		}
		String name = type.getElementName();
		StringBuilder out = new StringBuilder();
		String pkg = type.getPackageFragment().getElementName();
		if (pkg.length() > 0) {
			out.append("package ").append(pkg).append(";\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (type.getCompilationUnit() != null) {
			for (IImportDeclaration imp : type.getCompilationUnit().getImports()) {
				out.append("import ").append(Flags.isStatic(imp.getFlags()) ? "static " : "").append(imp.getElementName()).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
		}
		out.append("\npublic class ").append(name).append("Impl implements ").append(name).append(" {\n\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		out.append("\tprivate final ").append(name).append(" data;\n\n"); //$NON-NLS-1$ //$NON-NLS-2$
		out.append("\tpublic ").append(name).append("Impl(java.sql.Connection connection) {\n"); //$NON-NLS-1$ //$NON-NLS-2$
		out.append("\t\tdata = com.ibm.pdq.runtime.factory.DataFactory.getData(").append(name).append(".class, connection);\n\t}\n"); //$NON-NLS-1$ //$NON-NLS-2$
		List<IType> types = new ArrayList<IType>();
		types.add(type);
		for (IType superInterface : type.newSupertypeHierarchy(null).getAllSuperInterfaces(type)) {
			types.add(superInterface);
		}
		for (IType owner : types) {
			for (IMethod method : owner.getMethods()) {
				if (Flags.isStatic(method.getFlags()) || Flags.isDefaultMethod(method.getFlags())) {
					continue;
				}
				out.append("\n\tpublic "); //$NON-NLS-1$
				ITypeParameter[] typeParameters = method.getTypeParameters();
				for (int i = 0; i < typeParameters.length; i++) {
					out.append(i == 0 ? "<" : ", ").append(typeParameters[i].getSource()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				out.append(typeParameters.length > 0 ? "> " : ""); //$NON-NLS-1$ //$NON-NLS-2$
				String returnType = Signature.toString(method.getReturnType());
				out.append(returnType).append(' ').append(method.getElementName()).append('(');
				String[] parameterTypes = method.getParameterTypes();
				String[] parameterNames = method.getParameterNames();
				StringBuilder arguments = new StringBuilder();
				for (int i = 0; i < parameterTypes.length; i++) {
					out.append(i == 0 ? "" : ", ").append(Signature.toString(parameterTypes[i])).append(' ').append(parameterNames[i]); //$NON-NLS-1$ //$NON-NLS-2$
					arguments.append(i == 0 ? "" : ", ").append(parameterNames[i]); //$NON-NLS-1$ //$NON-NLS-2$
				}
				out.append(')');
				String[] exceptions = method.getExceptionTypes();
				for (int i = 0; i < exceptions.length; i++) {
					out.append(i == 0 ? " throws " : ", ").append(Signature.toString(exceptions[i])); //$NON-NLS-1$ //$NON-NLS-2$
				}
				out.append(" {\n\t\t").append("void".equals(returnType) ? "" : "return ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						.append("data.").append(method.getElementName()).append('(').append(arguments).append(");\n\t}\n"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return out.append("}\n").toString(); //$NON-NLS-1$
	}

	/** The warnings of the last generation (none). */
	public List<com.ibm.pdq.runtime.exception.PureQueryWarning> getWarnings() {
		return warnings;
	}
}
