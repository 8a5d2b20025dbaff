package com.ibm.datatools.om.transformation;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermediatetotarget.transforms.RootInterModelToPDMTranform;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.datatools.om.transformation.sourcetointermediate.transforms.RootPDMToInterModelTranform;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.osgi.util.NLS;

/**
 * Controller class for the Transformation process. This class is the entry point for the transform process. 
 *
 */
public class TransformationProvider {
    /**
     * Identifies this component as the source of entries written to the Problems view when a
     * transformation fails.
     */
    public static final String MODULE_NAME = "Transformation Provider"; //$NON-NLS-1$

    /**
     * 
     * @param omOptionsInfo
     * @param sqlObjects
     * @param monitor {@link IProgressMonitor} instance to update the progress of the generation 
     * @return Array of {@link SQLObject} objects generated
     */
    public static SQLObject[] transform(OMOptionsInfo omOptionsInfo, SQLObject[] sqlObjects, IProgressMonitor monitor) {
        // Starts as an empty array so that a failed run returns an empty result instead of null.
        SQLObject[] targetPDM = new SQLObject[0];

        // Runs two passes in sequence: the source model becomes the intermediate model, which
        // becomes the target model. The second pass reads the first pass's result.
        try{
            //Clean up Utility Maps at this point to remove the traces from previous gen
            CleanupManager.getInstance().notifyObservers();
            // Observers are notified before they are unregistered, so state from an earlier run is
            // cleared first. The factories initialized below register fresh cleaners for this run.
            CleanupManager.getInstance().unRegisterAll();

            //Transform PDM -> Intermodel
            List<SQLObject> modelList = Arrays.asList(sqlObjects);
            // Throws IndexOutOfBoundsException on an empty array and NullPointerException on a
            // null one. The catch below logs either of these.
            Object intermodel = transformPDMToIntermodel(omOptionsInfo, modelList, monitor);

            //Transform Intermodel -> Target PDM
            List<SQLObject> targetPDMList = (List<SQLObject>)transformIntermodelToPDM(omOptionsInfo, intermodel, monitor);
            targetPDM = targetPDMList.toArray(new SQLObject[targetPDMList.size()]);

        } catch(OperationCanceledException oc){
            // Cancellation is rethrown so the caller sees it, instead of being logged as a
            // failure.
            throw oc;
        } catch (Exception e) {
            // Clears per-run state after a failure so that a half-finished transformation leaves
            // nothing behind for the next call.
            CleanupManager.getInstance().notifyObservers();            
            MessageLogger.writeToLog(IStatus.ERROR, 0, e.getMessage(), e, Activator.getDefault());
            MessageLogger.writeToProblemsView(MODULE_NAME, e.getLocalizedMessage(), IMarker.SEVERITY_ERROR);
        } 

        // Holds the full target model on success, or an empty array if any step failed.
        return targetPDM;
    }

    /**
     * Transform method to transform from Source PDM to the intermediate model
     * 
     * @param omOptionsInfo
     * @param model SQL Model Input objects
     * @param monitor 
     * @return intermediate model after the transformation 
     * @throws Exception
     */
    private static Object transformPDMToIntermodel(OMOptionsInfo omOptionsInfo, Object model, IProgressMonitor monitor) throws Exception {
        // The caller always passes a List of SQLObject, so this cast holds for the only call
        // shown.
        List<SQLObject> modelList = (List<SQLObject>)model;

        // The result is discarded, so an empty list is not rejected here. It fails at get(0) on
        // the next line.
        modelList.isEmpty();

        // Only the first object decides the source schema and database product. All inputs are
        // assumed to share that schema.
        final SQLObject sqlObject = modelList.get(0);
        Schema srcSchema = getSchema(sqlObject);
        if(srcSchema == null) {
            // Binding with null leaves the message text without substituted arguments.
            String msg = NLS.bind(OMMessages.Transformation_UNSPECIFIED_SCHEMA, null);
            //No point in proceeding if the Source Schema is null.
            throw new NullPointerException(msg);
        }
        Database sourceDB = srcSchema.getDatabase();
        DatabaseDefinition sourceDBDef = TransformUtil.getDatabaseDefinitions(sourceDB);
        // The product name selects the concrete source factory, for example "oracle" or "DB2 UDB".
        String srcDBProductName = sourceDBDef.getProduct();  
        
        //For Source
        AbstractSourceFactory.intialize(srcDBProductName);
        // The source factory must be initialized before this transform runs, because its rules
        // obtain the factory through getInstance, which throws if it has not been set.
        Transform transform =  new RootPDMToInterModelTranform();

        // The property keys set below are read back through the context by the transform's rules.
        ITransformContext context = transform.createContext(null);
        context.setPropertyValue("OMOPTIONSINFO", omOptionsInfo); //$NON-NLS-1$
        context.setPropertyValue("monitor", monitor); //$NON-NLS-1$
        setTransformationSource(context, model);
        // invoke the transformation
        transform.execute(context);
        // Returns null if the transform did not store a result under the result key.
        Object result = getTransformationResult(context);
        // Fires the cleaners registered during this pass, including the one that clears the source
        // factory instance.
        CleanupManager.getInstance().notifyObservers();
        return result; 
    } 

    /**
     * Transform method to transform from the intermediate model to Target PDM
     * 
     * @param omOptionsInfo
     * @param model intermediate model
     * @param monitor
     * @return list of SQL objects with Target PDM
     * @throws Exception
     */
    private static Object transformIntermodelToPDM(OMOptionsInfo omOptionsInfo, Object model, IProgressMonitor monitor) throws Exception {
        // A null target schema means no schema was chosen. An unnamed schema is then created in
        // the target database.
        Object targetSchema = omOptionsInfo.getTargetSchema();
        final Database targetDB = omOptionsInfo.getTargetDataBase();
        final DatabaseDefinition targetDBDef = TransformUtil.getDatabaseDefinitions(targetDB);
        // Must run before createSchemaModel below, which relies on the target factory instance.
        AbstractTargetFactory.intialize(targetDBDef);
        
        if(targetSchema==null){
            targetSchema = AbstractTargetFactory.getInstance().createSchemaModel();
            ((Schema)targetSchema).setName(""); //$NON-NLS-1$
            ((Schema)targetSchema).setDatabase(targetDB);
        }

        Transform transform = null; 
        Object targetPDM = null;
        transform = new RootInterModelToPDMTranform();

        // initialize the context
        ITransformContext context = transform.createContext(null);
        setTransformationSource(context, model); // add input to context
        // The key spelling must match what the target rules read, so it is kept as written.
        context.setPropertyValue("CONTEXT_TARGET_SCHMA", targetSchema);//add the target schema to the context //$NON-NLS-1$
        
        context.setPropertyValue("OMOPTIONSINFO", omOptionsInfo); //$NON-NLS-1$
        context.setPropertyValue("monitor", monitor); //$NON-NLS-1$

        // invoke the transformation
        transform.execute(context);
        // get the target PDM
        targetPDM = getTransformationResult(context);
        // Clears the target factory and other state registered during this pass, so every call to
        // transform starts clean.
        CleanupManager.getInstance().notifyObservers();
        return targetPDM;  
    }


    /**
     * Returns null for a Database, or for any object that has neither a "schema" feature nor a
     * known owning schema.
     */
    private static Schema getSchema(SQLObject sqlObject){
        Object o = null;
        if (!(sqlObject instanceof Database)){
            if (sqlObject instanceof Schema) {
                o = ((Schema)sqlObject);               
            } else if(sqlObject instanceof LUWModule) {
                o = ((LUWModule)sqlObject).getOwningSchema();
            } else {
                // Generic case: looks up the EMF feature named "schema" reflectively. If the class
                // has no such feature, the result stays null.
                EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("schema");
                if (feature != null) {
                    o = (Schema)sqlObject.eGet(feature);
                }
            }
        } 
        return (Schema)o;
    }


    private static Object getTransformationResult(ITransformContext context) {
        final Object result = context.getPropertyValue("CONTEXT_TRANSFORMATION_RESULT"); //$NON-NLS-1$
        return result;
    }

    private static void setTransformationSource(ITransformContext context, Object model) {
        context.setPropertyValue("CONTEXT_SOURCE", model); //$NON-NLS-1$
    }    
}
