/*
 * Decides whether an EMF model object belongs to a zSeries model, and supplies two visitor-based
 * walkers: one builds a persistent key (PKey) for an object, the other finds the Database that
 * contains it. Both walkers extend ZSeriesModelVisitorImpl and start from visit(eObj, null). Each
 * typed visit overload either stores a result in the walker's field or recurses toward a parent,
 * and visitDefault leaves the result null for unhandled types. The provider creates one builder
 * and reuses it, resetting its result field on each build, while getRootFinder returns a fresh
 * finder on every call.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.pkey;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesForeignKey;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2AliasPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2MaskPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2PackagePKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2PermissionPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2XMLSchemaPKey;
import com.ibm.dbtools.sql.internal.pkey.AbstractPKeyProvider;
import com.ibm.dbtools.sql.internal.pkey.PKeyBuilder;
import com.ibm.dbtools.sql.internal.pkey.PKeyFinder;
import com.ibm.dbtools.sql.internal.pkey.SQLCheckConstraintPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLDatabasePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLForeignKeyPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLIndexPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLPrimaryKeyPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLProcedurePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLSchemaPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLSequencePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTriggerPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLUniqueConstraintPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLUserDefinedFunctionPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLViewPKey;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesPKeyProviderImpl extends AbstractPKeyProvider
{
    /**
     * Null is rejected first. Objects whose EClass belongs to the zSeries EPackage are accepted
     * without looking at containment. Any other object is accepted only when the containment
     * service reports a ZSeriesDatabase as its root, so a generic DB2 schema or view counts only
     * inside a zSeries model.
     */
    public boolean isSupported(EObject eObj)
    {
        if (eObj == null)
            return false;

        // ZSeries elements are always supported
        if (eObj.eClass().getEPackage() == ZSeriesPackage.eINSTANCE)
            return true;

        // is a model with a zSeries root
        EObject root_ = containmentService.getRootElement(eObj);

        if (root_ instanceof ZSeriesDatabase)
            return true;
        return false;
    }

    /**
     * implementation of a model walker which can reconstruct a DB2 persistent key (pkey) from
     * the context of a given object.
     */
    private static class ZSeriesPKeyBuilderImpl extends ZSeriesModelVisitorImpl implements PKeyBuilder
    {
        /**
         * Result slot written by whichever typed visit overload matches the object; it stays null
         * when the object's type has no overload here.
         */
        private PKey pkeyId;

        /** {@inheritDoc} **/
        public PKey build(EObject eObj)
        {
        	// Reset first, because this builder instance is shared across calls and an object with
        	// no matching overload would otherwise return the previous call's key.
        	pkeyId = null;
            visit(eObj, null);
            return pkeyId;
        }

        /** {@inheritDoc} **/
        public PKey build(PKey parentPKey, String pkeyString)
        {
            // The prefix before the first '(' selects the key kind, for example "D(X)" gives id
            // "D". Only database keys are rebuilt here, parentPKey is ignored and every other
            // prefix yields null. A string with no '(' makes indexOf return -1, so substring
            // throws StringIndexOutOfBoundsException.
            String id = pkeyString.substring(0, pkeyString.indexOf('('));
            if ("D".equals(id)) //$NON-NLS-1$
                return SQLDatabasePKey.factory(pkeyString);
            return null;
        }

        /**
         * Leaving pkeyId untouched means build returns null for any type not listed below.
         */
        @Override
        public void visitDefault(EObject eObject, Object data)
        {
            // by default, do nothing
        }

        /** {@inheritDoc} */
        @Override
        public void visit(DB2Schema eObj, Object data)
        {
            pkeyId = SQLSchemaPKey.factory(eObj);
        }

        @Override
        public void visit(ZSeriesDatabase eObj, Object data)
        {
            pkeyId = SQLDatabasePKey.factory(eObj);
        }

        @Override
        public void visit(ZSeriesDatabaseInstance eObj, Object data)
        {
            pkeyId = ZSeriesDatabaseInstancePKey.factory(eObj);
        }

        @Override
        public void visit(ZSeriesStorageGroup eObj, Object data)
        {
            pkeyId = ZSeriesStorageGroupPKey.factory(eObj);
        }

        /** {@inheritDoc} */
        @Override
        public void visit(ZSeriesTable eObj, Object data)
        {
            pkeyId = SQLTablePKey.factory(eObj);
        }

        /** {@inheritDoc} */
        @Override
        public void visit(ZSeriesTableSpace eObj, Object data)
        {
            pkeyId = ZSeriesTableSpacePKey.factory(eObj);
        }

        /** {@inheritDoc} */
        @Override
        public void visit(ZSeriesIndex eObj, Object data)
        {
            pkeyId = SQLIndexPKey.factory(eObj);
        }

        /** {@inheritDoc} */
        @Override
        public void visit(DB2Trigger eObj, Object data)
        {
        	// Triggers go through factory2, unlike every other type here, which uses its key
        	// class's factory.
        	pkeyId = SQLTriggerPKey.factory2(eObj);
        }

        /** {@inheritDoc} */
        @Override
        public void visit(DB2View eObj, Object data)
        {
            pkeyId = SQLViewPKey.factory(eObj);
        }
        
        /** {@inheritDoc} */
        @Override
        public void visit(DB2Procedure eObj, Object data)
        {
            pkeyId = SQLProcedurePKey.factory(eObj);
        }

        /**
         * Materialized query tables, auxiliary tables and synonyms are keyed with SQLTablePKey,
         * the same factory used for ZSeriesTable.
         */
        @Override
        public void visit(ZSeriesMaterializedQueryTable eObj, Object data)
        {
            pkeyId = SQLTablePKey.factory(eObj);
        }
        
        @Override
        public void visit(DB2UserDefinedFunction eObj, Object data)
        {
            pkeyId = SQLUserDefinedFunctionPKey.factory(eObj);
        }

        @Override
        public void visit(DB2Package eObj, Object data)
        {
            pkeyId = DB2PackagePKey.factory(eObj);
        }
        
        @Override
        public void visit(ZSeriesAuxiliaryTable eObj, Object data)
        {
        	pkeyId = SQLTablePKey.factory(eObj);
        }
        
        @Override
        public void visit(Sequence eObj, Object data)
        {
        	pkeyId = SQLSequencePKey.factory(eObj);
        }
        
        @Override
        public void visit(ZSeriesSynonym eObj, Object data)
        {
        	pkeyId = SQLTablePKey.factory(eObj);
        }
        
    	@Override
    	public void visit(ZSeriesForeignKey eObj, Object data)
    	{
    		pkeyId = SQLForeignKeyPKey.factory(eObj);
    	}
    	
    	@Override
    	public void visit(CheckConstraint eObj, Object data)
    	{
    		pkeyId = SQLCheckConstraintPKey.factory(eObj);
    	}
    	
    	@Override
    	public void visit(UniqueConstraint eObj, Object data)
    	{
    		pkeyId = SQLUniqueConstraintPKey.factory(eObj);
    	}
    	
    	@Override
    	public void visit(PrimaryKey eObj, Object data)
    	{
    		pkeyId = SQLPrimaryKeyPKey.factory(eObj);
    	}
    	
    	@Override
    	public void visit(DB2Alias eObj, Object data)
    	{
    		pkeyId = DB2AliasPKey.factory(eObj);
    	}

    	@Override
    	public void visit(DB2XMLSchema eObj, Object data)
    	{
    		pkeyId = DB2XMLSchemaPKey.factory(eObj);
    	}

    	@Override
    	public void visit(DB2Mask eObj, Object data)
    	{
    		pkeyId = DB2MaskPKey.factory(eObj);
    	}
    	
    	@Override
    	public void visit(DB2Permission eObj, Object data)
    	{
    		pkeyId = DB2PermissionPKey.factory(eObj);
    	}

    }
    /**
     * implementation of a model walker which finds the database containing a given object.
     */
    private static class ZSeriesDatabaseFinderImpl extends ZSeriesModelVisitorImpl implements PKeyFinder
    {
        /**
         * Holds the result of the outermost find. Nested find calls made by the overloads
         * overwrite it, so the innermost assignment is what gets returned.
         */
        Database containerEObject;

        /** {@inheritDoc} */
        public EObject find(EObject eObj)
        {
        	// Overloads call find again on a parent object, and each call resets this field before
        	// visiting. For example, a ZSeriesIndex calls find on its schema, the DB2Schema
        	// overload sets the schema's database, and the outer call then returns that database.
        	containerEObject = null;
            visit(eObj, null);
            return containerEObject;
        }

        @Override
        public void visitDefault(EObject eObject, Object data)
        {
            // by default, do nothing
        }

        /** {@inheritDoc} */
        @Override
        public void visit(DB2Schema eObj, Object data)
        {
        	// Schemas are the step where the chain ends: they hold the database reference
        	// directly.
        	containerEObject = eObj.getDatabase();
        }

    	@Override
    	public void visit(ZSeriesIndex eObj, Object data)
    	{
    		// Indexes, triggers, views, routines, packages, tables, sequences, synonyms, aliases,
    		// XML schemas, masks and permissions all resolve through their schema.
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(DB2Trigger eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(DB2View eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
        /** {@inheritDoc} */
        @Override
        public void visit(DB2Procedure eObj, Object data)
        {
            find(eObj.getSchema());
        }
        
    	@Override
    	public void visit(ZSeriesMaterializedQueryTable eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(DB2UserDefinedFunction eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(DB2Package eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(ZSeriesAuxiliaryTable eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(Sequence eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(ZSeriesSynonym eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(ZSeriesTableSpace eObj, Object data)
    	{
    		// tablespaces are not resolved to a database
    	}
    	
    	@Override
    	public void visit(PrimaryKey eObj, Object data)
    	{
    		// Constraints carry no schema reference, so the walk goes to the containing object
    		// instead. When that container is a ZSeriesTable, the chain runs constraint, then
    		// table, then schema, then database.
    		find(eObj.eContainer());
    	}
    	
    	@Override
    	public void visit(CheckConstraint eObj, Object data)
    	{
    		find(eObj.eContainer());
    	}
    	
    	@Override
    	public void visit(UniqueConstraint eObj, Object data)
    	{
    		find(eObj.eContainer());
    	}
    	
    	@Override
    	public void visit(ZSeriesForeignKey eObj, Object data)
    	{
    		find(eObj.eContainer());
    	}
    	
    	@Override
    	public void visit(DB2Alias eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(ZSeriesDatabase eObj, Object data)
    	{
    		// A database is its own container, so the chain stops here.
    		containerEObject = eObj;
    	}
    	
    	@Override
    	public void visit(ZSeriesDatabaseInstance eObj, Object data)
    	{
    		// Database instances and storage groups hold a direct database reference and need no
    		// recursion.
    		containerEObject = eObj.getDatabase();
    	}
    	
    	@Override
    	public void visit(ZSeriesStorageGroup eObj, Object data)
    	{
    		containerEObject = eObj.getDatabase();
    	}
    	
    	@Override
    	public void visit(ZSeriesTable eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}

    	@Override
    	public void visit(DB2XMLSchema eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}

    	@Override
    	public void visit(DB2Mask eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}
    	
    	@Override
    	public void visit(DB2Permission eObj, Object data)
    	{
    		find(eObj.getSchema());
    	}

    	// for ALL OTHER ZSERIES OBJECTS, find will return null since there
    	// are no other containment relationships in the model.
    }
    /**
     * Fetched once, when the class is initialised, from the RDB core plugin; isSupported depends
     * on it for root lookup.
     */
    private static ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
    /**
     * The single builder for this provider. Its result field is overwritten by every build call
     * made through getPKeyBuilder.
     */
    private final PKeyBuilder pkeyBuilder;   

    public ZSeriesPKeyProviderImpl() 
    {
        super();
        pkeyBuilder = new ZSeriesPKeyBuilderImpl();
    }

    protected PKeyBuilder getPKeyBuilder()
    {
        return pkeyBuilder;
    }

    /**
     * A new finder per call, so callers do not share its containerEObject field.
     */
    protected PKeyFinder getRootFinder()
    {
        return new ZSeriesDatabaseFinderImpl();
    }

    public static String copyright()
    {
        // Returns a fixed notice string and takes no part in key building or lookup.
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

}
