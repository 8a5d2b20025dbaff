package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.intermodel.ViewProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.expressions.impl.QueryExpressionDefaultImpl;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;

/**
 * <p>View Inter Model Rule.</p>
 */
public class ViewInterModelRule extends AbstractObjectInterModelRule {
    /**
     * The singleton instance.
     */
    private static ViewInterModelRule _INSTANCE=null;

    /**
     * <p>Instantiates a new view inter model rule.</p>
     */
    protected ViewInterModelRule() {
    }

    /**
     * <p>The gets the instance.</p>
     *
     * @return the instance
     */
    public static ViewInterModelRule getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (_INSTANCE == null)
            _INSTANCE = new ViewInterModelRule();
        return _INSTANCE;
    }

    /**
     * <p>The creates the model.</p>
     *
     * @param context        - Transformation context
     * @return the object
     * @throws Exception the exception
     * 
     * {@inheritDoc}
     */
    protected Object createModel(ITransformContext context) throws Exception {
        AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2(); 
        ViewTableImpl view = (ViewTableImpl) trgtFactory.createViewModel();
        // The view is added to the result when created, before updateModel fills in schema and
        // SQL.
        TransformUtil.addToResult(context, view);
        return view;
    }

    /**
     * <p>The update model.</p>
     *
     * @param context the context
     * 
     * {@inheritDoc}
     */
    protected void updateModel(ITransformContext context) {
        // get the model objects
        ViewTableImpl trgtModel = (ViewTableImpl)getTargetModel();
        ViewProperties interModel = (ViewProperties)getIntermediateModel();
        
        // get the target schema
        Schema targetSchema = TransformUtil.getTargetSchema(context);
        
        // set schema
        setSchema(targetSchema, trgtModel);
        
        // set query expression
        AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2(); 
        // The setSQL call below writes into whatever query expression the view holds at that
        // point, so a fresh one must be attached here, before the key loop.
        QueryExpressionDefaultImpl queryExp = (QueryExpressionDefaultImpl) trgtFactory.createQueryExpression();
        trgtModel.setQueryExpression(queryExp);
        
        // set the check type
        setCheckType(trgtModel);

        Set<Object> keys = interModel.getKeys();
        for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
            Object objectKeys = iterator.next();
            // Every key in the intermediate model must be an SQLObjectKeys, or this cast throws.
            SQLObjectKeys key = (SQLObjectKeys)objectKeys;
            // For QUERY_EXPRESSION, setSQL casts this value to String, so any other type throws
            // ClassCastException.
            Object value1 = interModel.get(key);
            switch (key) {
                case QUERY_EXPRESSION :
                    setSQL(value1, trgtModel);
                    
                    // Update the schema names in the view's expression
                    OMOptionsInfo omOptionsInfo = (OMOptionsInfo)context.getPropertyValue("OMOPTIONSINFO");  
                    // This runs only after setSQL, because it rewrites schema names inside the SQL
                    // just stored. The "OMOPTIONSINFO" property is read only when a query
                    // expression key is present, and it must hold an OMOptionsInfo.
                    if(omOptionsInfo.isCopyDependentDatabaseObj()){
                        OMUtil.updateSchemaNameInViewExpr(trgtModel, targetSchema, omOptionsInfo);
                    }
                    break;

                    // Keys other than QUERY_EXPRESSION leave the view unchanged.
                    default :
                        break;
            }
        }

    }
    
    /**
     * <p>The sets the check type.</p>
     *
     * @param trgtModel the trgt model
     */
    public void setCheckType(ViewTableImpl trgtModel) {
        
    }

    /**
     * <p>The sets the schema.</p>
     *
     * @param value        - The Schema
     * @param trgtModel        - The target model
     */
    public void setSchema(Schema value, ViewTableImpl trgtModel) {
        // set schema
        trgtModel.setSchema(value);
        
    }
    
    /**
     * <p>The sets the sql.</p>
     *
     * @param value        - The SQL
     * @param trgtModel        - The target model
     */
    public void setSQL(Object value, ViewTableImpl trgtModel) {
        // get the default query expression impl
        QueryExpressionDefaultImpl newQE = (QueryExpressionDefaultImpl)trgtModel.getQueryExpression();
        // set SQL on the query expression impl
        newQE.setSQL((String)value);
    }
    

}
