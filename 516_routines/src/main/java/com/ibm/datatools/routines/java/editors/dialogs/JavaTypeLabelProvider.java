/*
 * Builds labels and icons for JDT elements in a viewer. A method is shown as its name followed by
 * a parenthesised parameter list. Each parameter comes from its type signature, rendered
 * recursively through the two static helpers, which cover arrays, generic arguments, wildcards and
 * captures. Any other Java element shows its name, or the default-package message when that name
 * is empty. Icons are looked up by element kind from the plugin's image registry.
 */
package com.ibm.datatools.routines.java.editors.dialogs;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.Signature;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class JavaTypeLabelProvider extends LabelProvider
{
	  private	static	final   String BLANK = ""; //$NON-NLS-1$
	  private	static	final   String COMMA = ", "; //$NON-NLS-1$
	  private	static	final   String STATIC_METHOD = "static_method"; //$NON-NLS-1$
	  private	static	final   String JAVA_PACKAGE = "package_obj"; //$NON-NLS-1$
	  private	static	final   String JAVA_CLASS = "jcu_obj"; //$NON-NLS-1$

	  /**
	   * Appends "<A, B>" only when there are type arguments, rendering each one through
	   * getTypeSignatureLabel. The two methods call each other, so nested generics are rendered at
	   * any depth.
	   */
	  private static void getTypeArgumentSignaturesLabel(String[] typeArgsSig, StringBuffer buf) {
		if (typeArgsSig.length > 0) {
		  buf.append('<');
		  for (int i= 0; i < typeArgsSig.length; i++) {
			if (i > 0) {
			  buf.append(COMMA);
			}
			getTypeSignatureLabel(typeArgsSig[i], buf);
		  }
		  buf.append('>');
		}
	  }

	/**
	 * Example: "[[I" is an array, so its element "I" is rendered as "int" and two "[]" pairs
	 * follow, giving "int[][]". "Ljava.util.List<Ljava.lang.String;>;" is erased to
	 * "java.util.List", shortened to "List", and its argument then adds "<String>". Kinds not
	 * listed append nothing.
	 */
	private static void getTypeSignatureLabel(String typeSig, StringBuffer buf) {
		int type = Signature.getTypeSignatureKind(typeSig);
		switch (type) {
		case Signature.BASE_TYPE_SIGNATURE :
		case Signature.TYPE_VARIABLE_SIGNATURE :
			buf.append(Signature.toString(typeSig));
			break;
		case Signature.ARRAY_TYPE_SIGNATURE :
			getTypeSignatureLabel(Signature.getElementType(typeSig), buf);
			for (int dim= Signature.getArrayCount(typeSig); dim > 0; dim--)
				buf.append('[').append(']');
			break;
		case Signature.CLASS_TYPE_SIGNATURE :
			String baseType = Signature.toString(Signature.getTypeErasure(typeSig));
			buf.append(Signature.getSimpleName(baseType));
			String[] typeArguments = Signature.getTypeArguments(typeSig);
			getTypeArgumentSignaturesLabel(typeArguments, buf);
			break;
		case Signature.WILDCARD_TYPE_SIGNATURE :
			// The first character is the wildcard marker, and substring(1) strips it so that the
			// bound can be rendered recursively.
			char ch = typeSig.charAt(0);
			if (ch == Signature.C_STAR) {
				buf.append('?');
			} else if (ch == Signature.C_EXTENDS) {
				buf.append("? extends ");  //$NON-NLS-1$
				getTypeSignatureLabel(typeSig.substring(1), buf);
			} else if (ch == Signature.C_SUPER) {
				buf.append("? super ");  //$NON-NLS-1$
				getTypeSignatureLabel(typeSig.substring(1), buf);
			}
			break;
		case Signature.CAPTURE_TYPE_SIGNATURE :
			// Drops the one-character capture marker and renders the captured type under it.
			getTypeSignatureLabel(typeSig.substring(1), buf);
			break;
		}
	}
	  
	  public Image getImage(Object element) {
	 
	    if (element instanceof IPackageFragment)
		  return RoutinesPlugin.getDefault().getImage(JAVA_PACKAGE);
	    if (element instanceof ICompilationUnit)
		  return RoutinesPlugin.getDefault().getImage(JAVA_CLASS);
	    if (element instanceof IMethod)
		  return RoutinesPlugin.getDefault().getImage(STATIC_METHOD);
	    // Elements other than packages, compilation units and methods get no icon.
	    return null;
	  }
	  
	  public String getText(Object element) {
	    if (element instanceof IMethod) {
	      IMethod method = (IMethod)element;
	      // Example: a method foo with signatures "I" and "[QString;" yields "foo(int, String[])",
	      // and one with no parameters yields "foo()".
	      String[] types = method.getParameterTypes();
	      StringBuffer buffer = new StringBuffer();
	 	  buffer.append("("); //$NON-NLS-1$
	      if (types.length != 0) {
			  int n = types.length;
			  for (int i = 0; i < n; i++) {
				if (i > 0)
					buffer.append(COMMA);
				getTypeSignatureLabel(types[i], buffer);
			  }
	      }
	      buffer.append(")"); //$NON-NLS-1$
	      return method.getElementName() + buffer.toString();
	    } else if (element instanceof IJavaElement) {
		  IJavaElement fragment  = (IJavaElement) element;
	      String name = fragment.getElementName();
	      // An empty or null name, as with the default package, falls back to the localized
	      // default-package label.
	      return ((name != null) && !name.equals(BLANK))
	                  ? name
	                  : RoutinesMessages.JAVA_BIND_DEFAULT_PACKAGE;
	    } 
	    // Non-Java elements fall back to toString(), and null gives an empty label rather than
	    // throwing.
	    return (element == null) ? BLANK : element.toString();
	  }
}
