package com.ibm.datatools.routines.editors.dialogs;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.Signature;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the Java elements in the dialog
 *
 */
public class JavaTypeLabelProvider extends LabelProvider {
	/**
	 * Used both to spot the default package, whose name is empty, and as the text for a null
	 * element.
	 */
	private static final String BLANK = "";
	private static final String COMMA = ", ";
	/**
	 * These are image keys looked up in the plugin's image registry, so they must match keys
	 * registered there.
	 */
	private static final String STATIC_METHOD = "static_method";
	private static final String JAVA_PACKAGE = "package_obj";
	private static final String JAVA_CLASS = "jcu_obj";

	   /**
     * Appends the type argument signatures (JVM style) to the string buffer.
     * @param typeArgsSig the array of type signatures
     * @param buf the string buffer to append to
     */
    private static void getTypeArgumentSignaturesLabel(String[] typeArgsSig, StringBuffer buf) {
        // <type-arg-sig{,type-arg-sig} >
        if (typeArgsSig.length > 0) {
            // Type arguments are wrapped in angle brackets and joined by ", ", e.g. two arguments
            // give "<String, Integer>".
            buf.append('<');            
            for (int i = 0; i < typeArgsSig.length; i++) {
                if (i > 0)
                    buf.append(COMMA);

                getTypeSignatureLabel(typeArgsSig[i], buf);
            }
            buf.append('>');
        }
            
    }
    
    /**
     * Appends a readable label for the given type signature to the string buffer.
     * @param typeSig The given type signature
     * @param buf The string buffer to append to
     */
    private static void getTypeSignatureLabel(String typeSig, StringBuffer buf) {
        // Turns a JVM or source signature into readable text, e.g. "[I" gives "int[]" and
        // "QList<QString;>;" gives "List<String>".
        int sigKind= Signature.getTypeSignatureKind(typeSig);
        switch (sigKind) {
            case Signature.ARRAY_TYPE_SIGNATURE:
                // The element type is written first, then one "[]" per dimension, so "[[I" gives
                // "int[][]".
                getTypeSignatureLabel(Signature.getElementType(typeSig), buf);
                for (int dim= Signature.getArrayCount(typeSig); dim > 0; dim--) {
                    buf.append('[').append(']');
                }
                break;
            case Signature.BASE_TYPE_SIGNATURE:
                buf.append(Signature.toString(typeSig));
                break;
            case Signature.CLASS_TYPE_SIGNATURE:
              
            	// class type signature
                String baseType = Signature.toString(Signature.getTypeErasure(typeSig));
                buf.append(Signature.getSimpleName(baseType));
                // append the type arguments
                String[] typeArguments = Signature.getTypeArguments(typeSig);
                getTypeArgumentSignaturesLabel(typeArguments, buf);
                break;
            case Signature.TYPE_VARIABLE_SIGNATURE:
                buf.append(Signature.toString(typeSig));
                break;
            case Signature.WILDCARD_TYPE_SIGNATURE:
                // The first character marks the bound: '*' means unbounded "?", '+' means "?
                // extends T", and '-' means "? super T".
                char ch= typeSig.charAt(0);
                if (ch == '*') {
                    buf.append('?');                    
                } else if (ch == '+') {
                    buf.append("? extends "); //$NON-NLS-1$
                    getTypeSignatureLabel(typeSig.substring(1), buf);
                } else if (ch == '-') {
                    buf.append("? super "); //$NON-NLS-1$
                    getTypeSignatureLabel(typeSig.substring(1), buf);
                }
                break;
            case Signature.CAPTURE_TYPE_SIGNATURE:             
                // The capture marker character is removed and the captured type is labelled in its
                // place.
                getTypeSignatureLabel(typeSig.substring(1), buf);
                break;                
            // Unknown signature kinds add nothing to the label.
            default:
                break;
        }
    }
    
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		// display a different icon according to the type of parameter
		if(element instanceof IPackageFragment) {
			// package icon
			return RoutinesPlugin.getDefault().getImage(JAVA_PACKAGE);
		} else if(element instanceof ICompilationUnit) {
			// compilation unit icon
			return RoutinesPlugin.getDefault().getImage(JAVA_CLASS);
		} else if(element instanceof IMethod) {
			// Every method gets the static-method icon, because the content provider only supplies
			// public static methods.
			return RoutinesPlugin.getDefault().getImage(STATIC_METHOD);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		
		// display different text according to the type of parameter
		if(element instanceof IMethod) {
			IMethod method = (IMethod)element;
			
			StringBuffer buffer = new StringBuffer(); 

			String[] types = method.getParameterTypes();
			// set the parameter types portion
			buffer.append('(');
            // Builds the parameter list, e.g. a method foo with parameters "I" and "[QString;" is
            // shown as "foo(int, String[])".
            if (types.length != 0) {
                for (int i= 0, n= types.length; i < n; i++) {
                    if (i > 0)
                    	buffer.append(COMMA);
                    getTypeSignatureLabel(types[i], buffer);
                }
            }
            buffer.append(')');            
                           
			return method.getElementName() + buffer.toString();
		} else if(element instanceof IJavaElement) {
			IJavaElement fragment = (IJavaElement)element;
			String name = fragment.getElementName();
			// The default package has an empty name, so it is shown with the default-package
			// message.
			if(name != null && !name.equals(BLANK) )
				return name;
			else
				return RoutinesMessages.JAVA_BIND_DEFAULT_PACKAGE;
		}
		
		// Non-Java elements fall back to toString, and a null element gives empty text.
		return element==null?BLANK:element.toString();
		
	}

}
