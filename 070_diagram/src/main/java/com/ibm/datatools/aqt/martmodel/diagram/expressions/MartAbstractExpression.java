package com.ibm.datatools.aqt.martmodel.diagram.expressions;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Abstract model for an expression.
 */
public abstract class MartAbstractExpression {

    /**
     * The body and context are fixed at construction; only the status changes afterwards, and it
     * is set again each time a query is parsed.
     */
    private final String myBody;
    private final EClassifier myContext;
    private IStatus status;

    {
        // The status starts as OK, so getStatus reports success before any parse has run.
        status = Status.OK_STATUS;
    }


    protected MartAbstractExpression(final String body, final EClassifier context) {
        myBody = body;
        myContext = context;
    }

    /**
     * Cast the inputter into the targetClass type.
     * @param pValue input value
     * @param pTargetType to which type the pValue shall be cast
     * @return converted value, or the same input if nothing appropriate
     **/
    public static Object performCast(Object pValue, EDataType pTargetType) {
        // If no branch applies, pValue is returned unchanged. That covers a String value, a null
        // target type, and a target whose instance class is not a Number type.
        Object result = pValue;
        if (pTargetType instanceof EEnum && pValue instanceof EEnumLiteral) {
            final EEnumLiteral literal = (EEnumLiteral)pValue;
            // An enum literal is unwrapped to its instance object when one is set; otherwise the
            // literal itself is returned.
            result = (literal.getInstance() != null) ? literal.getInstance() : literal;
        }
        else if (pValue instanceof Number && pTargetType != null
                && pTargetType.getInstanceClass() != null) {
            final Class pTargetClass = pTargetType.getInstanceClass();
            final Number number = (Number) pValue;

            Class numberClass = pValue.getClass();
            Class targetClass = pTargetClass;
            // Primitive instance classes are mapped to their wrappers. An int target then equals
            // an Integer value's class, and no conversion is made.
            if (pTargetClass.isPrimitive()) {
                targetClass = EcoreUtil.wrapperClassFor(pTargetClass);
            }

            // A value already of the target class is returned as it is.
            if (!numberClass.equals(targetClass)) {
                if (Number.class.isAssignableFrom(targetClass)) {
                    if (targetClass.equals(Byte.class)) {
                        // Narrowing follows Java's primitive conversions. For example, Integer 300
                        // cast to Byte gives 44, and Double 2.9 cast to Integer gives 2.
                        result = new Byte(number.byteValue());
                    } else if (targetClass.equals(Integer.class)) {
                        result = new Integer(number.intValue());
                    } else if (targetClass.equals(Short.class)) {
                        result = new Short(number.shortValue());
                    } else if (targetClass.equals(Long.class)) {
                        result = new Long(number.longValue());
                    } else if (targetClass.equals(BigInteger.class)) {
                        // This goes through long, so any fraction is dropped: Double 2.9 gives
                        // BigInteger 2.
                        result = BigInteger.valueOf(number.longValue());
                    } else if (targetClass.equals(Float.class)) {
                        result = new Float(number.floatValue());
                    } else if (targetClass.equals(Double.class)) {
                        result = new Double(number.doubleValue());
                    } else if (targetClass.equals(BigDecimal.class)) {
                        // The BigDecimal is built from the double value, so it holds that double's
                        // exact binary expansion.
                        result = new BigDecimal(number.doubleValue());
                    }
                }
            }
        }
        return result;
    }

    /**
     * Set the expression status.
     * @param severity an IStatus severity (from IStatus.ERROR, IStatus.INFO, IStatus.WARNING)
     * @param mess status message
     * @param throwable linked throwable, can be null
     */
    protected void setStatus(final int severity, final String mess, final Throwable throwable) {
        // A null message becomes an empty string; the plugin id and code -1 are always the same.
        status = new Status(severity, "com.ibm.datatools.aqt.martmodel.diagram", -1,
                (mess != null) ? mess : "", throwable); //$NON-NLS-1$

        // Only non-OK statuses are logged, so the OK status set after a successful parse writes
        // nothing to the log.
        if (!status.isOK()) {
            MartDiagramEditorPlugin.getInstance()
                    .logError(
                            "Expression problem:" + mess + "body:" + body(), throwable); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Overridden classes need to implement this method to evaluate the source object.
     * Note that the source object has been already checked to conform the context type.
     * This methods shall care about computing values.
     */
    protected abstract Object doEvaluate(Object source, Map variables);

    /**
     * Return the object resulting from the expression evaluation.
     * If the expression evaluation failed, or the source object don't conform to the context,
     * returns null.
     * Consider using getStatus() when needed.
     * @see MartAbstractExpression#getStatus()
     */
    public Object evaluate(final Object source) {
        // Evaluates with no variable bindings.
        return evaluate(source, Collections.EMPTY_MAP);
    }

    /**
     * Return the object resulting from the expression evaluation.
     * If the expression evaluation failed, or the source object don't conform to the context,
     * returns null.
     * Consider using getStatus() when needed.
     * @see MartAbstractExpression#getStatus()
     */
    public Object evaluate(final Object source, final Map variables) {
        Object result = null;
        // If the source is not an instance of the context, null is returned without calling
        // doEvaluate and without touching the status.
        if (context().isInstance(source)) {
            try {
                result = doEvaluate(source, variables);
            }
            catch (Exception ex) {
                final String mess = "Expression evaluation failure: " + body(); //$NON-NLS-1$
                MartDiagramEditorPlugin.getInstance().logError(mess, ex);
            }
        }

        return result;
    }

    /** Returns the expression status */
    public IStatus getStatus() {
        return status;
    }

    /** Returns the string expression representation */
    public String body() {
        return myBody;
    }

    /** Returns the context EClassifier */
    public EClassifier context() {
        return myContext;
    }
}
