/*
 * Wraps Eclipse OCL so callers get MartAbstractExpression objects whose body is an OCL query over
 * an EClassifier context. Each Expression owns its own OCL instance. The constructor declares
 * variable names and types in that environment, and getQuery parses the body on demand and caches
 * the Query weakly. doEvaluate then binds variable values, prepares the extent map, evaluates, and
 * clears both afterwards. A parse failure is recorded through setStatus and makes evaluation
 * return null.
 */
package com.ibm.datatools.aqt.martmodel.diagram.expressions;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.ocl.Environment;
import org.eclipse.ocl.EvaluationEnvironment;
import org.eclipse.ocl.ParserException;
import org.eclipse.ocl.Query;
import org.eclipse.ocl.ecore.EcoreFactory;
import org.eclipse.ocl.ecore.OCL;
import org.eclipse.ocl.expressions.OCLExpression;
import org.eclipse.ocl.expressions.OperationCallExp;
import org.eclipse.ocl.expressions.Variable;
import org.eclipse.ocl.helper.OCLHelper;
import org.eclipse.ocl.utilities.AbstractVisitor;

/**
 * A class to isolate ocl dependencies.
 */
public class MartOCLFactory {

    private MartOCLFactory() {
        super();
    }

    /**
     * Concrete class for expressions, based on OCL queries.
     */
    static class Expression extends MartAbstractExpression {

        /**
         * A separate OCL instance per expression, so declared variables and the cached query are
         * never shared between expressions.
         */
        final OCL oclInstance = OCL.newInstance();
        /**
         * Holds the parsed Query weakly; once it is collected, getQuery parses the body again and
         * sets the status again.
         */
        private WeakReference queryRef; // cached query, held weakly

        public Expression(final String body, final EClassifier context, final Map variables) {
            super(body, context);

            // Variables are declared before getQuery first parses the body, so the parser can
            // resolve references to them.
            initCustomEnv(oclInstance.getEnvironment(), variables);
        }

        /**
         * Keys must be Strings and values EClassifiers, or the casts throw ClassCastException; an
         * empty map declares nothing.
         */
        private static void initCustomEnv(final Environment env, final Map variables) {
            for (Iterator iter = variables.keySet().iterator(); iter.hasNext();) {
                final String varName = (String) iter.next();
                EClassifier varType = (EClassifier) variables.get(varName);

                env.addElement(varName, createVar(env, varName, varType), false);
            }
        }

        private static Variable createVar(final Environment env, final String varName,
                final EClassifier varClassifier) {
            // set the variable
            final Variable var = EcoreFactory.eINSTANCE.createVariable();
            var.setName(varName);

            Object prevClassifier = env.getUMLReflection().getOCLType(
                    varClassifier);
            var.setType(prevClassifier);
            return var;
        }


        /**
         * Returns the cached Query or builds one from body() with context() as the OCL context; on
         * a ParserException it returns null, records an ERROR status with the parser message and
         * caches nothing, so the next call tries again.
         */
        protected Query getQuery() {
            Query query = null;

            // retrieve the query form the weak ref
            if (queryRef != null) {
                query = (Query) queryRef.get();
            }

            if (query == null) {
                final OCLHelper oclHelper = oclInstance.createOCLHelper();
                oclHelper.setContext(context());

                OCLExpression expression = null;
                try {
                    expression = oclHelper.createQuery(body());
                    query = oclInstance.createQuery(expression);

                    // cache the query into the weak ref
                    queryRef = new WeakReference(query);

                    // A successful parse resets the status, which initExtentMap checks before it
                    // touches the query.
                    setStatus(IStatus.OK, null, null);
                }
                catch (ParserException ret) {
                    setStatus(IStatus.ERROR, ret.getMessage(), ret);
                }

            }

            return query;
        }

        @Override
        protected Object doEvaluate(final Object source, final Map variables) {
            Object ret = null;
            Query query = null;

            // Holding the query in this local keeps the weak reference alive, so the getQuery call
            // inside initExtentMap returns this same instance.
            query = getQuery();
            if (query == null) {
                return ret;
            }

            final EvaluationEnvironment evalEnv = query.getEvaluationEnvironment();

            // initialize the env variables
            for (Iterator iter = variables.entrySet().iterator(); iter.hasNext();) {
                final Map.Entry entry = (Map.Entry) iter.next();
                final String key = (String) entry.getKey();
                final Object value = entry.getValue();

                // Values are bound by name here; their types were declared at construction from
                // the variables map given to getExpression.
                evalEnv.replace(key, value);
            }

            try {
                initExtentMap(source);

                ret = query.evaluate(source);
                // OclInvalid is turned into null, so callers see an invalid result the same way as
                // a failed evaluation.
                if (ret == oclInstance.getEnvironment().getOCLStandardLibrary().getOclInvalid()) {
                    ret = null;
                }

            }
            finally {
                // Clearing in finally keeps bindings and extents from one call out of the next,
                // even when evaluation throws.
                evalEnv.clear();
                query.getExtentMap().clear();
            }

            return ret;
        }

        private void initExtentMap(final Object source) {
            // initialize if necessary the extent map
            if (getStatus().isOK() && source != null) {
                final Query query = getQuery();

                final Object o1 = source;
                query.getExtentMap().clear();
                // A plain text check skips walking the expression tree when the query text never
                // mentions allInstances.
                if (query.queryText() != null && query.queryText().indexOf("allInstances") >= 0) { //$NON-NLS-1$
                    // fills the extent map once an 'allInstances' call is found
                    AbstractVisitor visitor = new AbstractVisitor() {

                        private boolean usesAllInstances = false;

                        @Override
                        public Object visitOperationCallExp(OperationCallExp operationCallExp) {
                            // do not continue to look for 'allInstances' if it was already done
                            if (!usesAllInstances) {
                                // Once an operation call whose code equals 40 is seen, the flag
                                // stays true, so the extent map is filled only once, built from
                                // the evaluation source.
                                usesAllInstances = 40 == operationCallExp.getOperationCode();
                                if (usesAllInstances) {
                                    query.getExtentMap().putAll(
                                            oclInstance.getEvaluationEnvironment()
                                                    .createExtentMap(o1));
                                }
                            }
                            return super.visitOperationCallExp(operationCallExp);
                        }
                    };
                    query.getExpression().accept(visitor);
                }
            }
        }
    }

    public static MartAbstractExpression getExpression(final String body, final EClassifier context,
            final Map variables) {
        return new Expression(body, context, variables);
    }

    /**
     * Convenience form for bodies that use no extra variables.
     */
    public static MartAbstractExpression getExpression(final String body, final EClassifier context) {
        return getExpression(body, context, Collections.EMPTY_MAP);
    }
}
