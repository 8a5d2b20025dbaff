/*
 * Static helpers that property pages use to decide which properties a model object's database
 * vendor and version support, whether routine properties should be disabled, how to set up an
 * SQL-partitioned source viewer, and which table owns a constraint. The support checks each
 * resolve the object's Database through SQLObjectUtilities and compare its vendor and version
 * strings with the constants declared at the top. Each check throws IllegalArgumentException for a
 * null object or a null database.
 */
package com.ibm.datatools.modeler.properties.util;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewerConfiguration;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewerConfigurator;
import com.ibm.datatools.sqlxeditor.sql.SQLXPartitionScanner;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

/**
 * @description: This Utility class is for Property Portion
 */
public class PropertyUtility
{
    /**
     * Vendor and version names are matched against Database.getVendor and getVersion with exact,
     * case-sensitive equals; the fields are public and not final, so reassigning one changes every
     * check.
     */
    public static String DB2_ZSeries = "DB2 UDB zSeries";
    public static String DB2_ISeries = "DB2 UDB iSeries";
    public static String V5R1 = "V5R1";
    public static String V5R2 = "V5R2";
    public static String V5R3 = "V5R3";
    public static String DB2LUW = "DB2 UDB";
    public static String Informix = "Informix";
    public static String SQLServer = "SQL Server";
    public static String Sybase = "Sybase";
    public static String Sybase_ASE = "Sybase_ASE";
    public static String Sybase_ASA = "Sybase_ASA";
    public static String Sybase_ASE2 = "Sybase ASE";
    public static String POSTGRES = "Postgres";

    /*
    		 * Check whether the current database version or DBServer support the
    		 * LABEL property gor the object
    		 */
    public static boolean isLabelSupportedByDBServer(SQLObject obj)
    {

        Database db = null;
        String vendor = null;
        String version = null;

        if (obj == null)
        {
            throw new IllegalArgumentException("Invalid null input");
        }

        db = SQLObjectUtilities.getDatabase(obj);

        if (db == null)
        {
            throw new IllegalArgumentException("Invalid null database");
        }

        vendor = db.getVendor();
        version = db.getVersion();

        // On zSeries the version is not consulted: columns and tables that are not ZSeriesSynonym
        // instances support labels.
        if (DB2_ZSeries.equals(vendor) && ((obj instanceof Table && !(obj instanceof ZSeriesSynonym)) || obj instanceof Column))
        {
            return true;
        }
        else if (DB2_ISeries.equals(vendor))
        {
            boolean isAboveV2 = false;
            boolean isAboveV3 = false;
            // Versions are compared as whole strings: "V5R3" makes isAboveV2 true and isAboveV3
            // false, so sequences get labels but DB2 indexes do not, while any string other than
            // the three listed counts as above both; a null version throws NullPointerException
            // here.
            isAboveV2 = (!version.equals(V5R1) && !version.equals(V5R2));
            isAboveV3 = isAboveV2 && !version.equals(V5R3);
            if (obj instanceof Table || obj instanceof Column || obj instanceof DB2Package || (isAboveV2 && obj instanceof Sequence)
                    || (isAboveV3 && obj instanceof DB2Index))
            {
                return true;
            }
        }
        // Other vendors, and iSeries objects outside the listed types, report no label support.
        return false;
    }

    /**
     * 
     * Check whether the current database version or DBServer support the DEFERRABLE property for table constraints.
     * 
     */
    public static boolean isDeferrableConstraintSupportedByServerVersion(SQLObject obj)
    {
        Database db = null;
        String vendor = null;
        String version = null;

        if (obj == null) throw new IllegalArgumentException("Invalid null input");

        db = SQLObjectUtilities.getDatabase(obj);
        if (db == null)
        {
            throw new IllegalArgumentException("Invalid null database");
        }

        vendor = db.getVendor();
        version = db.getVersion();

        // Only Postgres versions whose string starts with "8", such as "8.4", lack deferrable
        // support; every other vendor and version returns true.
        if (vendor.equals(POSTGRES))
        {
            if (version.startsWith("8"))
                return false;
        }

        return true;
    }

    /*
     * Check whether the current database version or DBServer support the
     * COMMENT property for the object
     */
    public static boolean isCommentSupportedByDBServer(SQLObject obj)
    {

        Database db = null;
        String vendor = null;
        String version = null;

        if (obj == null)
        {
            throw new IllegalArgumentException("Invalid null input");
        }

        db = SQLObjectUtilities.getDatabase(obj);

        if (db == null)
        {
            throw new IllegalArgumentException("Invalid null database");
        }
        vendor = db.getVendor();
        version = db.getVersion();

        if (DB2LUW.equals(vendor))
        {

            // Copies the version without its first character, so "V9.7" becomes "9.7"; a version
            // of length one or less leaves the buffer empty, the parse fails and the default
            // applies.
            StringBuffer sb = new StringBuffer();
            for (int i = 1; i < version.length(); i++)
            {
                sb.append(version.toCharArray()[i]);
            }

            // Unparsable versions fall back to 9.5, which does not pass the strict test below, so
            // they are treated as 9.5 or earlier.
            float verValue = (float) 9.5;
            try
            {
                verValue = Float.parseFloat(sb.toString());
            }
            catch (NumberFormatException e)
            {
                // do nothing and use the default
            }

            boolean aboveLUW95 = false;
            // Strictly greater: "V9.5" leaves sequences without comment support, while "V9.7"
            // parses to 9.7 and allows it.
            if (verValue > 9.5)
            {
                aboveLUW95 = true;
            }

            // On LUW, buffer pools, global variables, users, groups and user mappings never take
            // comments, and sequences take them only above 9.5.
            if (obj instanceof LUWBufferPool || (obj instanceof Sequence && aboveLUW95 == false) || obj instanceof LUWGlobalVariable
                    || obj instanceof User || obj instanceof Group || obj instanceof LUWUserMapping)
            {
                return false;
            }

        }
        else if (Informix.equals(vendor) || SQLServer.equals(vendor))
        {
            // Informix and SQL Server reject comments on every object; all other vendors,
            // including unknown or null ones, allow them.
            return false;

        }

        return true;
    }

    /*
     * Comment: We need to disable some routine properties for
     * RoutineCodeObject. That depends on whether the language of this routine
     * object is uppercase or lowercase though the original string language
     * "SQL", So we use trim().equalsIgnoreCase("sql") as code earlier
     */
    
    public static boolean shouldDisableRoutineProperty(Routine routine){
        // Only routines with no resource in a resource set qualify; federated procedures are
        // excluded, and the trim means a language of " sql " also disables the properties.
        if (routine != null && !EMFUtilities.hasResourceInResourceSet(routine)){
            if(routine instanceof FederatedProcedure) {
                return false;
            }
            else{
                if (routine.getLanguage() != null) {
                    if (routine.getLanguage().trim().equalsIgnoreCase("SQL")){
                        return true;
                    }
				}
            }
        }
        return false;
        
    }

    /* This method returns the SQLXAnnotationSourceViewerConfigurator instance */
    public static SQLXAnnotationSourceViewerConfigurator getSourceViewerConfigurator()
    {
        // A new anonymous configurator is built on each call, so each viewer gets its own
        // partitioner.
        SQLXAnnotationSourceViewerConfigurator sourceViewerConfigurator = new SQLXAnnotationSourceViewerConfigurator()
        {
            public IDocument configureDocument(IDocument document)
            {

                IDocument sqlPartitionedDocument = document;
                // The document must implement IDocumentExtension3, or this cast throws
                // ClassCastException.
                IDocumentExtension3 extension3 = (IDocumentExtension3) sqlPartitionedDocument;
                IDocumentPartitioner partitioner = new FastPartitioner(new SQLXPartitionScanner(), SQLXPartitionScanner.getPartitionTypes());
                // The partitioner is connected to the document and registered under the
                // "__sql_partitioning" name; the passed document itself is returned.
                partitioner.connect(document);
                extension3.setDocumentPartitioner("__sql_partitioning", partitioner);
                
                return sqlPartitionedDocument;
            }

            public SourceViewerConfiguration getSourceViewerConfiguration()
            {
                return new SQLXAnnotationSourceViewerConfiguration();
            }
        };
        return sourceViewerConfigurator;
    }
    
    /**
     * A constraint held directly by a materialized query table or a derived table returns that
     * container; otherwise the constraint's base table is used, and null input returns null.
     */
    public static Table getParentTable(TableConstraint constraint){
        if (constraint == null){
            return null;
        }
        if (constraint.eContainer() instanceof LUWMaterializedQueryTable){
            return (LUWMaterializedQueryTable)(constraint.eContainer());
        }
        if (constraint.eContainer() instanceof DerivedTable){
            return (DerivedTable)(constraint.eContainer());
        }
        return constraint.getBaseTable();
    }
}
