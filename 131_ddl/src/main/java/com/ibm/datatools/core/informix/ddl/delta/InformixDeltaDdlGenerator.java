/*
 * Generates Informix delta DDL from an EMF change description. analyze moves changed columns and
 * table fragments out of the shared change map into this class's own maps. Column changes that
 * can't be altered in place are pushed up to their table, and persistent tables flagged both 1 and
 * 2 are tagged BACKUP. processChangeMap then builds drops, backup renames, column alters, fragment
 * alters, creates, populate-from-backup inserts, backup drops and OLAP statements from an
 * extension-provided builder, and merges them in that order. The change description is undone
 * while the old-model parts are built and redone afterwards. columnMap, fragmentMap and
 * fragmentList carry state from analyze to processChangeMap, which clears them at its end.
 */
package com.ibm.datatools.core.informix.ddl.delta;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.fe.OlapDeltaDdlBuilder;
import com.ibm.datatools.core.informix.ddl.builder.InformixDdlBuilder;
import com.ibm.datatools.core.informix.ddl.generator.InformixDdlGenerator;
import com.ibm.datatools.core.informix.ddl.generator.InformixDdlScript;
import com.ibm.datatools.internal.core.util.CoreDeltaDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.datatools.internal.core.util.SimpleColumnDetails;
import com.ibm.db.models.informix.InformixSynonym;
import com.ibm.db.models.informix.tables.InformixExpressionFragment;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.InformixTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.EngineeringOptionCategory;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.ecore.change.impl.ChangeDescriptionImpl;

/**
 * Delta generator for Informix; the change flags are bit sets where getChangeFlag's low bits (1 to
 * 32) are joined by the higher, class-specific bits declared below.
 */
public class InformixDeltaDdlGenerator extends CoreDeltaDdlGenerator implements
		IExecutableExtension {

	/**
	 * Column-level change bits: getChangeFlag sets DATA_TYPE, DEFAULT_VALUE and NULLABLE, and
	 * getAlterColumnStatements reads them.
	 */
	protected static final int DATA_TYPE = 1 << 6;

	protected static final int SCOPE = 1 << 7;

	protected static final int IDENTITY = 1 << 8;

    protected static final int COMPRESS = 1 << 9;

	protected static final int DEFAULT_VALUE = 1 << 10;

	protected static final int NULLABLE = 1 << 11;
	
	/**
	 * Table-level bits reuse bit positions 6 to 11 of the column bits, so a flag's meaning depends
	 * on whether its key is a column or a table.
	 */
	protected static final int LOGGED = 1 << 6;

	protected static final int DATA_CAPTURE = 1 << 7;

	protected static final int VOLATILE = 1 << 8;

	protected static final int COMPRESSION = 1 << 9;

	protected static final int APPEND = 1 << 10;

	protected static final int LOCK_SIZE = 1 << 11;
	
	protected static final int RESTRICT = 1 << 12;

	/**
	 * Bit 0x2000 marks a persistent table that analyze found with both bits 1 and 2; such a table
	 * is renamed to a backup, recreated, repopulated from the backup, and the backup is then
	 * dropped.
	 */
	protected static final int BACKUP = 1 << 13;

	/**
	 * Shared builder for ALTER TABLE column and fragment statements; it gets the engineering
	 * callback through setEngineeringCallback.
	 */
	private InformixDdlBuilder builder = new InformixDdlBuilder();

	/**
	 * Columns analyze moved out of the change map, with their flags; insertion order decides the
	 * order of the ALTER statements.
	 */
	private Map columnMap = new LinkedHashMap();
	/**
	 * Fragment flags kept by analyze; reArrangeFragmentList and getAlterFragmentStatements look
	 * fragments up here, so every fragment in fragmentList needs an entry.
	 */
	private Map<InformixFragment, Integer> fragmentMap = new HashMap<InformixFragment, Integer>();
	/**
	 * Fragments in the order their ALTER FRAGMENT statements are emitted; analyze fills it without
	 * clearing, and processChangeMap clears it at its end.
	 */
	private ArrayList<InformixFragment> fragmentList = new ArrayList<InformixFragment>();
	
	/**
	 * Product attribute from the extension configuration, used to pick the OLAP delta builder.
	 */
	private String product;

	private String version;
	
	/**
	 * Callback passed to drop and create statement generation in processChangeMap.
	 */
	private IEngineeringCallBack callback;

	protected InformixDataPreservationDdlBuilder dPDdlBuilder = null;
	
	protected InformixDataPreservationDdlBuilder getDPDdlBuilder()
	{
		// Built lazily so the backup, populate and drop-backup passes share one data preservation
		// builder.
		if (dPDdlBuilder == null) {
			dPDdlBuilder = new InformixDataPreservationDdlBuilder();
		} 
		
		return dPDdlBuilder;
	}
	
	protected void setEngineeringCallback(final IEngineeringCallBack callback)
	{
		this.callback = callback;
		// Forwarded so builder's statements use the same callback as the generator.
		builder.setEngineeringCallBack(callback);
	}

	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {
		// Both attributes come from the configuration element that declares this extension;
		// product later selects the OLAP builder.
		this.product = config.getAttribute("product");
		this.version = config.getAttribute("version");
		Float.parseFloat( version.substring(1));
	}

	/**
	 * Builds the two generic options once and stores them with setEngineeringOption; later calls
	 * return that stored array.
	 */
	@SuppressWarnings("unchecked")
	public EngineeringOption[] getOptions() {
		if (getEngineeringOption() == null) {
			ResourceBundle resource = ResourceBundle
					.getBundle("org.eclipse.datatools.connectivity.sqm.internal.core.rte.fe.GenericDdlGeneration");
			EngineeringOptionCategory general_options = null;
			EngineeringOptionCategory[] categories = getOptionCategories();
			// If several categories carry the GENERATE_OPTIONS id, the last one wins; if none
			// does, both options get a null category.
			for (int i = 0; i < categories.length; i++) {
				if (categories[i].getId().equals("GENERATE_OPTIONS")) {
					general_options = categories[i];
				}
			}
			Vector optionVec = new Vector();
			// Both options default to true; their labels and descriptions come from the generic
			// DDL generation resource bundle.
			optionVec.add(new EngineeringOption("GENERATE_FULLY_QUALIFIED_NAME", resource
					.getString("GENERATE_FULLY_QUALIFIED_NAME"),
					resource.getString("GENERATE_FULLY_QUALIFIED_NAME_DES"),
					true, general_options));
			optionVec.add(new EngineeringOption("GENERATE_QUOTED_IDENTIFIER", resource
					.getString("GENERATE_QUOTED_IDENTIFIER"),
					resource.getString("GENERATE_QUOTED_IDENTIFIER_DES"),
					true, general_options));
			EngineeringOption[] options = new EngineeringOption[optionVec
					.size()];
			optionVec.copyInto(options);

			setEngineeringOption(options);
		}
		return getEngineeringOption();
	}

	/**
	 * Synonyms are left out whenever the synonym option is off; every other element is decided by
	 * the superclass.
	 */
	@Override
	protected boolean shouldExcludeElement(EObject element) {
		if (element instanceof InformixSynonym && !EngineeringOptionID.generateSynonyms(selectedOptions)) {
			return true;
		}
		
		return super.shouldExcludeElement(element);
	}


	/**
	 * Maps one feature change to a flag: 8 for a rename, 16 for a description, 32 for a label,
	 * DATA_TYPE for a column type change canAlter accepts, 0 for a many-valued reference with an
	 * opposite, and 4 otherwise; for tables, a nonzero getColumnsChangeFlag result comes before
	 * the last two.
	 */
	protected int getChangeFlag(EObject element, EObject changed,
			EStructuralFeature feature, FeatureChange setting) {

		// element differs from changed when the change happened inside a nested object; only a
		// column whose own PredefinedDataType changed can get DATA_TYPE, and canAlter then
		// compares that type object's old and new attribute values.
		if (element != changed) {
			if (element instanceof Column && changed instanceof PredefinedDataType) {
				if (this.canAlter((PredefinedDataType)changed)) {
					return DATA_TYPE;
				}
				return 4;
			}
				
			return 4;
		}

		if (feature == EcorePackage.eINSTANCE.getENamedElement_Name()) {
			return 8;
		} else if (feature == SQLSchemaPackage.eINSTANCE
				.getSQLObject_Description()) {
			return 16;
		} else if (feature == SQLSchemaPackage.eINSTANCE.getSQLObject_Label()) {
			return 32;
		}

		if (element instanceof Column) {
			Column column = (Column) element;

			if (feature == SQLTablesPackage.eINSTANCE.getColumn_DefaultValue()) {
				return DEFAULT_VALUE;
			} else if (feature == SQLTablesPackage.eINSTANCE.getColumn_Nullable()) {
				return NULLABLE;
			} else if (feature == SQLSchemaPackage.eINSTANCE
					.getTypedElement_ContainedType()) {
				// For a replaced type, the new value is read from the column and the old one from
				// the change description; if either is null they can't be compared, so 4 is
				// returned.
				PredefinedDataType newType = (PredefinedDataType) column
						.getContainedType();
				if (newType == null) {
					return 4;
				}

				PredefinedDataType oldType = (PredefinedDataType) getOldValue(
						SQLSchemaPackage.eINSTANCE
								.getTypedElement_ContainedType(), column);

				if (oldType == null) {
					return 4;
				}

				// For example, INTEGER to DECIMAL(12,2) gives 12-2=10, which is above 9, so
				// DATA_TYPE; INTEGER to SMALLINT gives 4.
				if (this.canAlter(oldType,newType)) {
					return DATA_TYPE;

				}
				return 4;
			}
		}

		if (element instanceof Table) {
			int columnsFlag = getColumnsChangeFlag(element, feature);
			if (columnsFlag != 0) {
				return columnsFlag;
			}
		}

		// A change to a many-valued reference with an opposite adds no flag of its own.
		if (feature instanceof EReference && feature.isMany()
				&& ((EReference) feature).getEOpposite() != null) {
			return 0;
		}

		return 4;
	}

	/**
	 * Recreation is needed when bit 4 or 8 is set (mask 0xc): a flag of 24 (8|16) gives 24&12=8,
	 * so true, while 16 alone gives false.
	 */
	protected boolean needRecreate(EObject e, int flag) {
		if ((flag & 0xc) != 0) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Splits columns and fragments off the change map before the superclass analyzes what remains,
	 * then turns tables flagged both 1 and 2 into BACKUP tables.
	 */
	protected void analyze(Map changeMap) {
		List columns = new LinkedList();

		// First pass only collects columns and fragments, so the map isn't changed while its key
		// set is being iterated.
		Iterator it = changeMap.keySet().iterator();

		while (it.hasNext()) {
			Object e = it.next();
			if (e instanceof Column) {
				columns.add(e);
			}	
			
			if (e instanceof InformixFragment) {
				fragmentList.add((InformixFragment)e);
			}
		}

		it = columns.iterator();
		while (it.hasNext()) {
			Column column = (Column) it.next();
			int flag = ((Integer) changeMap.get(column)).intValue();
			
			// A flag of exactly 2 is a dropped column; its table is found through the change
			// description's old container because the column no longer has one.
			if (flag == 2) {
				Table table =  (Table) ((ChangeDescriptionImpl) changeDescription)
				.getOldContainer(column);
				
				if (!(table instanceof InformixSynonym) && changeMap.containsKey(table)) {
					flag = ((Integer) changeMap.get(table)).intValue();
					// 0x2002 is BACKUP|2: when the old table is itself dropped or already marked
					// for backup, the column is removed and gets no ALTER ... DROP of its own.
					if ((flag & 0x2002) != 0) {
						changeMap.remove(column);
						it.remove();
					}
				}
			} else {
				Table table = column.getTable();
				
				// Any other column change with bit 4 or 8 can't be done in place: the column
				// leaves the map and bit 4 is OR-ed into its table, which is added with 4 if
				// absent; a table flag of 16 becomes 20.
				if (!(table instanceof InformixSynonym) && (flag & 0xc) != 0) {
					changeMap.remove(column);
					it.remove();
					
					flag = 0;
					if (changeMap.containsKey(table)) {
						flag = ((Integer) changeMap.get(table)).intValue();
					}
					flag |= 4;
					changeMap.put(table, new Integer(flag));
				}
			}
		}

		// Second pass over the columns still listed: each leaves changeMap; those whose ancestor
		// ancestorModified reports are discarded, and the rest move with their flag into
		// columnMap.
		it = columns.iterator();
		while (it.hasNext()) {
			Column column = (Column) it.next();

			if (ancestorModified(changeMap, column)) {
				changeMap.remove(column);
			} else {
				int flag = ((Integer) changeMap.get(column)).intValue();
				changeMap.remove(column);

				columnMap.put(column, new Integer(flag));
			}
		}
		
		
		Iterator<InformixFragment> itr = fragmentList.iterator();
		while (itr.hasNext()) {
			InformixFragment fragment = itr.next();
			// The flag is read before any removal, so every fragment collected above must still be
			// in changeMap.
			int flag = ((Integer) changeMap.get(fragment)).intValue();

			if (ancestorModified(changeMap, fragment)) {
				changeMap.remove(fragment);
				itr.remove();
			} else if (((flag & 2) !=0) && this.oldContainerModified(changeMap, fragment)) {
				changeMap.remove(fragment);
				itr.remove();
				
			} else {
				
				// Kept fragments leave changeMap, so the superclass never builds DDL for them;
				// their flag goes to fragmentMap.
				changeMap.remove(fragment);
				fragmentMap.put(fragment, new Integer(flag));
			}
		}
		
		reArrangeFragmentList();
		
		
		// The superclass sees the map without the columns and fragments moved out above, plus any
		// table flags raised by the column pass.
		super.analyze(changeMap);
		
		it = changeMap.keySet().iterator();
		while (it.hasNext()) {
			Object e = it.next();
			if (e instanceof PersistentTable) {
				int flag = ((Integer) changeMap.get(e)).intValue();
				// A persistent table with both bits 1 and 2 keeps bit 1 and trades bit 2 for
				// BACKUP: flag 3 becomes 0x2001, and 7 becomes 0x2005.
				if ((flag & 3) == 3) {
					flag &= ~2;
					flag |= BACKUP;
					changeMap.put(e, new Integer(flag));
				}
			}
		}
	}
	
	/**
	 * True only when the element's old container is in the change map with bit 2, 4 or 8 (mask
	 * 0xe); a container missing from the map gives false.
	 */
	private boolean oldContainerModified(Map changeMap, EObject eObject) {
		EObject oldContainer= (EObject) ((ChangeDescriptionImpl) changeDescription)
		.getOldContainer(eObject);
		
		if (changeMap.containsKey(oldContainer)) {
			int flag = ((Integer) changeMap.get(oldContainer)).intValue();
			if ((flag & 0xe) != 0) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Reorders fragmentList as drops, then modifications, then creations; fragments with none of
	 * bits 1, 2, 4 or 8 drop out of the list.
	 */
	private void reArrangeFragmentList() {
		if (fragmentList.size() > 0){
			ArrayList<InformixFragment> droppedAndModifiedFragments = new ArrayList<InformixFragment>();
			ArrayList<InformixFragment> createdFragments = new ArrayList<InformixFragment>();
			while (fragmentList.size() > 0) {
				InformixFragment fragment = fragmentList.remove(0);
				int flag = ((Integer) fragmentMap.get(fragment)).intValue();
				
				// Bit 1 is tested first, so a fragment with both 1 and 2 counts as created.
				if ((flag & 1) != 0) {
					createdFragments.add(fragment);
				} else if ((flag & 2) != 0){
					
					// Drops are put at the front, so they come out in reverse of the order found;
					// modifications are appended after them in the order found.
					droppedAndModifiedFragments.add(0, fragment);
				} else if (((flag & 4) != 0) || ((flag & 8) != 0)) {
					droppedAndModifiedFragments.add(fragment);
				}
			}
			
			if (createdFragments.size() > 0) {
				// Creation positions are looked up in the fragment list of the first created
				// fragment's table.
				InformixTable table = (InformixTable)(createdFragments.get(0).getTable());
				List<InformixFragment> tableFragments = table.getFragments();
				
				// Exchange sort that moves fragments with a higher table position to the front:
				// positions [0,2,1] end as [2,1,0].
				for( int i=0; i<createdFragments.size(); i++) {
					for (int j=createdFragments.size()-1; j>i; j--) {
						if (tableFragments.indexOf(createdFragments.get(j-1))<tableFragments.indexOf(createdFragments.get(j))) {
							InformixFragment fragment = createdFragments.remove(j-1);
							createdFragments.add(j, fragment);
						}
					}
				}
			}
			
			
			fragmentList.addAll(droppedAndModifiedFragments);
			fragmentList.addAll(createdFragments);
		}
	}

	/**
	 * Builds all statement groups and returns them merged; the undo/redo pairs must stay balanced
	 * so the model ends in its changed state.
	 */
	protected String[] processChangeMap(Map changeMap, IProgressMonitor monitor) {

		String olapStatements[] = null;
		String[] olapDropStatements = null;
		// The OLAP builder's create statements come from the changed model and its drop statements
		// from the model with the change undone.
		OlapDeltaDdlBuilder olapDeltaDdlbuilder = getOlapDeltaDdlBuilder(
				product, version);
		if ( olapDeltaDdlbuilder != null) {
			olapStatements = olapDeltaDdlbuilder.getDeltaDdlStatements(changeMap);
			this.undo();
			olapDropStatements = olapDeltaDdlbuilder.getDeltaDropDdlStatements(changeMap);
			this.redo();
		}
		String[] drops = new String[0];
		// The drops and backups are generated from the old model,
		// so the change description is undone first and redone afterwards.
		
		DDLGenerator ddlGenerator = getDdlGeneratorWithDeltaDDLOptions();
		this.undo();
		if (EngineeringOptionID.generateDropStatement(selectedOptions)) {
			drops = getDropStatements(ddlGenerator, changeMap, monitor, callback);
		}

		// Backup renames and column metadata are taken while the model is undone, so the column
		// details describe the old table.
		String[] backups = getBackupStatements(ddlGenerator, changeMap, monitor);
		Map backupTables = getBackupTableMetadata(changeMap);
		this.redo();

        // Any table marked BACKUP means data must be preserved.
        if (!backupTables.isEmpty())
        {
			this.dataPreservationRequired = true;
        }
        
        String[] creates = new String[0]; 
        if (EngineeringOptionID.generateCreateStatement(selectedOptions)) {
        	creates = getCreateStatements(ddlGenerator, changeMap, monitor, callback);
        }
        
		// Populate and drop-backup statements are built after redo: the new table shape is
		// compared with the old column metadata captured above.
		String[] pops = getPopulateStatements(ddlGenerator, changeMap, backupTables, monitor);
		String[] dropbackups = getDropBackupStatements(ddlGenerator, changeMap, monitor);
        
        String[] alterColumns = new String[0];
        if (EngineeringOptionID.generateTables(selectedOptions)) {
        	alterColumns = getAlterColumnStatements(columnMap);
        }
        
        String[] alterFragmentStmts = new String[0];
        if (EngineeringOptionID.generateTablespaces(selectedOptions)) {
        	alterFragmentStmts = getAlterFragmentStatements();
        }
        
		// Per-run state is cleared here, so each analyze and processChangeMap pair starts empty.
		this.changeDescription = null;
		columnMap.clear();
		fragmentMap.clear();
		fragmentList.clear();
		// Merge order: drops, backup renames, column alters, fragment alters, creates, populates,
		// backup drops, then the OLAP creates and OLAP drops.
		String[] script = merge(merge(merge(merge(
				         merge(merge(drops, backups), alterColumns),
				         	 alterFragmentStmts), creates), pops), dropbackups);
		if (olapStatements != null) {
			script = merge(script, olapStatements); 
		}
		if (olapDropStatements != null) {
			script = merge(script, olapDropStatements); 
		}
		return script;
	}
	
	/**
	 * Dropped fragments are no longer in a table, so the change description's old container
	 * supplies the table for the DROP statement.
	 */
	private InformixTable getOldContainer(InformixFragment fragment) {
		
		return  (InformixTable) ((ChangeDescriptionImpl) changeDescription)
		.getOldContainer(fragment);

	}

	/**
	 * Returns backup-rename statements for keys flagged BACKUP, or an empty array when the
	 * generator isn't an Informix one or no key is flagged.
	 */
	@SuppressWarnings("unchecked")
	protected final String[] getBackupStatements(final DDLGenerator gen, Map changeMap, IProgressMonitor monitor)
	{
		if (!(gen instanceof InformixDdlGenerator))
		{
			return new String[0];
		}
		
		Vector elements = new Vector(); 
		Iterator it = changeMap.keySet().iterator();
		while (it.hasNext())
		{
			EObject key = (EObject)it.next();
			int flag = ((Integer)changeMap.get(key)).intValue();
			if ((flag & BACKUP) != 0)
			{
				elements.add(key);
			}
		}
		
		if (elements.size() > 0)
		{
			SQLObject[] d = new SQLObject[elements.size()];
			elements.copyInto(d);
			return backupTableStatements(d
					, EngineeringOptionID.generateQuotedIdentifiers(getSelectedOptions())
					, EngineeringOptionID.generateFullyQualifiedNames(getSelectedOptions())
					, monitor, 100);
		}
		
		return new String[0];
	}

	/**
	 * Retrieves the metadata for the backup tables, so that the data can be re-populated with this re-creation.
	 */
	protected Map getBackupTableMetadata(Map changeMap)
	{
	    // Maps each persistent table flagged BACKUP to a map from each of its current columns to a
	    // SimpleColumnDetails; an empty result means nothing needs preserving.
	    final Map ret = new HashMap();
		final Iterator it = changeMap.keySet().iterator();
		while (it.hasNext()) {
			final EObject key = (EObject)it.next();
			if (! (key instanceof PersistentTable) )
				continue;
			
			final int flag = ((Integer)changeMap.get(key)).intValue();
			
			if ((flag & BACKUP) != 0)
			{
				// This local map shadows the columnMap field and is keyed by the column objects
				// themselves.
				final Map columnMap = new HashMap();
				final Iterator columnIterator = ((Table)key).getColumns().iterator();
				while (columnIterator.hasNext()) {
					final Column col = (Column)columnIterator.next();
					final SimpleColumnDetails details = new SimpleColumnDetails(col);
					columnMap.put(col, details);
				}
				ret.put(key, columnMap);
			} 
		}
		
		return ret;
	}
	
	/**
	 * Builds an insert-from-backup statement for each BACKUP table whose columns all appear in its
	 * saved old-column map; the three vectors stay parallel by index.
	 */
	@SuppressWarnings("unchecked")
	protected final String[] getPopulateStatements(final DDLGenerator gen, final Map changeMap, final Map backupMetadata, IProgressMonitor monitor)
	{
		if (!(gen instanceof InformixDdlGenerator))
		{
			return new String[0];
		}
		
	    final Vector newTables = new Vector();
	    final Vector oldTableNames = new Vector();
	    final Vector oldTableColumns = new Vector();
		final Iterator it = changeMap.keySet().iterator();
		while (it.hasNext()) {
			final EObject key = (EObject)it.next();
			if (! (key instanceof PersistentTable) )
				continue;
			
			// The old name is read from the change description, since the backup was made from the
			// table as it was before the change.
			final String oldTableName = (String) getOldValue(key.eClass().getEStructuralFeature("name"), key);
				
			final int flag = ((Integer)changeMap.get(key)).intValue();
			
			if ((flag & BACKUP) != 0)
			{
				boolean canPopulate = true;
				final Map oldColumns = (Map) backupMetadata.get(key);
				final Iterator newColumnIterator = ((Table)key).getColumns().iterator();
				// One column missing from the old map skips the whole table: a table that gained a
				// column in the change gets no populate statement.
				while (newColumnIterator.hasNext()) {
				    final Column newCol = (Column)newColumnIterator.next();
				    if (!oldColumns.containsKey(newCol)) {
				        canPopulate = false;
				        break;
				    }  
				}
				if (canPopulate) {
				    newTables.add(key);
				    oldTableNames.add(oldTableName);
				    oldTableColumns.add(oldColumns);
				} 
			}
		}
		
		if (newTables.size() > 0)
		{
		    final Table[] newTableArray = new Table[newTables.size()];
			newTables.copyInto(newTableArray);
			
			final String[] oldTableNameArray = new String[oldTableNames.size()];
			oldTableNames.copyInto(oldTableNameArray);
			
			final Map[] oldTableColumnsArray = new Map[oldTableColumns.size()]; 
			oldTableColumns.copyInto(oldTableColumnsArray);
			
			
			return populateFromBackupTableStatements(newTableArray, oldTableNameArray, oldTableColumnsArray
					, EngineeringOptionID.generateQuotedIdentifiers(getSelectedOptions())
					, EngineeringOptionID.generateFullyQualifiedNames(getSelectedOptions())
					, monitor, 100);
		}
		
		return new String[0];
	}
	
	private String[] backupTableStatements(final SQLObject[] elements
							    	   , boolean quoteIdentifiers
							    	   , boolean qualifyNames
							    	   , IProgressMonitor progressMonitor
							    	   , int task)
	{
		// Expands the given elements to their contained displayable elements and emits a comment
		// and a rename-to-backup statement for each persistent table that isn't a synonym.
		final InformixDdlScript script = new InformixDdlScript();
		
		final InformixDataPreservationDdlBuilder dpBuilder = getDPDdlBuilder();
		
		for (final Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator();it.hasNext();)
		{
			final Object o = it.next();
			if (o instanceof PersistentTable && !(o instanceof InformixSynonym))
			{
				final String statement = dpBuilder.renameTableToBackup((Table)o, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					// The comment is added only when the builder returns a statement, so comments
					// and statements stay paired.
					script.addBackupTableStatement(dpBuilder.getRenameComment());
					script.addBackupTableStatement(statement);
				}
			}
		}
		
		return script.getStatements();
	}
	
	/**
	 * Populates the re-created tables from their backup tables.
	 */
	public String[] populateFromBackupTableStatements(final Table[] tables
										  	   	  	, final String[] oldTableNames
										  	   	  	, final Map[] oldColumnMaps
										  	   	  	, boolean quoteIdentifiers
										  	   	  	, boolean qualifyNames
										  	   	  	, IProgressMonitor progressMonitor
										  	   	  	, int task)
	{
		// The arrays are parallel: index i of tables, oldTableNames and oldColumnMaps describe the
		// same table, and a null statement adds nothing.
		final InformixDdlScript script = new InformixDdlScript();
		
		final InformixDataPreservationDdlBuilder dpBuilder = getDPDdlBuilder();
		
		for (int i = 0; i < tables.length; i++)
		{
	        final String statement = dpBuilder.populateTableFromBackup((Table)tables[i], oldTableNames[i], oldColumnMaps[i], quoteIdentifiers, qualifyNames);
	        if (statement != null) {
	            script.addPopulateTableStatement(dpBuilder.getPopulateComment());
	            script.addPopulateTableStatement(statement);
	        }
		}
		
		return script.getStatements();
	}
	
	/**
	 * Same selection as getBackupStatements, but produces statements that drop the backup tables
	 * once they have been repopulated.
	 */
	@SuppressWarnings("unchecked")
	protected final String[] getDropBackupStatements(final DDLGenerator gen, Map changeMap, IProgressMonitor monitor)
	{
		if (!(gen instanceof InformixDdlGenerator))
		{
			return new String[0];
		}
		
		Vector elements = new Vector(); 
		Iterator it = changeMap.keySet().iterator();
		while (it.hasNext())
		{
			EObject key = (EObject)it.next();
			int flag = ((Integer)changeMap.get(key)).intValue();
			if ((flag & BACKUP) != 0)
			{
				elements.add(key);
			}
		}
		
		if (elements.size() > 0)
		{
			SQLObject[] d = new SQLObject[elements.size()];
			elements.copyInto(d);
			return dropBackupTableStatements(d
					, EngineeringOptionID.generateQuotedIdentifiers(getSelectedOptions())
					, EngineeringOptionID.generateFullyQualifiedNames(getSelectedOptions())
					, monitor, 100);
		}
		
		return new String[0];
	}
	
	private String[] dropBackupTableStatements(final SQLObject[] elements
            								   , boolean quoteIdentifiers
            								   , boolean qualifyNames
            								   , IProgressMonitor progressMonitor
            								   , int task)
	{
		final InformixDdlScript script = new InformixDdlScript();
		
		final InformixDataPreservationDdlBuilder dpBuilder = getDPDdlBuilder();
		
		for (final Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator();it.hasNext();)
		{
			final Object o = it.next();
			if (o instanceof PersistentTable && !(o instanceof InformixSynonym))
			{
				final Table table = (Table)o;
				// This runs after redo, so the table carries its new name; the backup name must be
				// derived from the old one.
				final String oldTableName = (String) getOldValue(table.eClass().getEStructuralFeature("name"), table);
				final String statement = dpBuilder.dropBackupTable((Table)o, oldTableName, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					script.addDropBackupTableStatement(dpBuilder.getDropBackupComment());
					script.addDropBackupTableStatement(statement);
				}
			}
		}
		
		return script.getStatements();
	}
	
	/**
	 * Emits ALTER FRAGMENT statements in fragmentList order, relying on reArrangeFragmentList
	 * having put drops before modifications and creations.
	 */
	private String[] getAlterFragmentStatements() {
		
		boolean quoteIdentifiers = EngineeringOptionID.generateQuotedIdentifiers(getSelectedOptions());
	    boolean qualifyNames = EngineeringOptionID.generateFullyQualifiedNames(getSelectedOptions());
		ArrayList<String> alterStmts = new ArrayList<String>();
		
		Iterator<InformixFragment> it = fragmentList.iterator();

		while (it.hasNext()) {
			InformixFragment fragment = (InformixFragment) it.next();
			int flag = ((Integer) fragmentMap.get(fragment)).intValue();
			
			// Adds are gated by the create option and drops by the drop option; a flag whose
			// matching option is off falls through to the modify test.
			if (((flag & 1) != 0) && EngineeringOptionID.generateCreateStatement(selectedOptions)) {
				String statement = builder.alterFragmentAdd(fragment, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					alterStmts.add(statement);
				}
			} else if (((flag & 2) != 0) && EngineeringOptionID.generateDropStatement(selectedOptions)) {
				InformixTable table = getOldContainer(fragment);
				String statement = builder.alterFragmentDrop(fragment, table, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					alterStmts.add(statement);
				}
			} else if (((flag & 4) != 0) || ((flag & 8) != 0)) {
				// Only expression fragments are modified in place, and only with the tablespace
				// option on; other fragment kinds with bit 4 or 8 produce nothing.
				if (fragment instanceof InformixExpressionFragment
						&& EngineeringOptionID.generateTablespaces(selectedOptions)) {
					
					String oldName;
					// After a rename (bit 8) the statement needs the old name from the change
					// description; otherwise the current name is the old name.
					if ((flag & 8) != 0) {
					
						final EStructuralFeature fragment_name = EcorePackage.eINSTANCE.getENamedElement_Name();
						oldName = (String) getOldValue(fragment_name, fragment);
						
					} else {
						oldName = fragment.getName();
					}
					
					String statement = builder.alterFragmentModify((InformixExpressionFragment)fragment, oldName, quoteIdentifiers, qualifyNames);
					if (statement != null) {
						alterStmts.add(statement);
					} 
				} 
			}
		}
	
		final String[] stmts = new String[alterStmts.size()];
		for (int i = 0; i< alterStmts.size(); i++) {
			stmts[i] = (String)alterStmts.get(i);
		}
		
		return stmts;
	}
	
	@SuppressWarnings("unchecked")
	private String[] getAlterColumnStatements(Map changeMap) {
		boolean quoteIdentifiers = EngineeringOptionID.generateQuotedIdentifiers(getSelectedOptions());
		boolean qualifyNames = EngineeringOptionID.generateFullyQualifiedNames(getSelectedOptions());
		Vector alts = new Vector();
		Iterator it = changeMap.keySet().iterator();

		while (it.hasNext()) {
			Column column = (Column) it.next();
			int flag = ((Integer) changeMap.get(column)).intValue();
			
			// Add and drop test the whole flag: 1 alone means add and 2 alone means drop, so 3
			// matches neither of them.
			if (flag == 1 && EngineeringOptionID.generateCreateStatement(selectedOptions)) {
				String statement = builder.alterTableAddColumn(column, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					alts.add(statement);
				}
			} else if (flag == 2 && EngineeringOptionID.generateDropStatement(selectedOptions)) {
				String statement = builder
						.alterTableDropColumn(column, quoteIdentifiers, qualifyNames, this);
				if (statement != null) {
					alts.add(statement);
				}
			} else if ((flag & DATA_TYPE) != 0) {
				String statement = builder
						.alterTableAlterColumnDataType(column, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					alts.add(statement);
				}
			} else if ((flag & DEFAULT_VALUE) != 0) {
				String statement = builder
						.alterTableAlterColumnDefaultValue(column, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					alts.add(statement);
				}
			} else if ((flag & NULLABLE) != 0) {
				String statement = builder
						.alterTableAlterColumnNullable(column, quoteIdentifiers, qualifyNames);
				if (statement != null) {
					alts.add(statement);
				}
			}
		}

		String[] s = new String[alts.size()];
		alts.copyInto(s);
		return s;
	}

	/**
	 * Returns the OLAP delta builder for a product from the com.ibm.datatools.core olapDdlBuilder
	 * extension point, or null when none matches or creation fails.
	 */
	public static OlapDeltaDdlBuilder getOlapDeltaDdlBuilder(String dbProduct,
			String dbVersion) {

		// Once a builder is cached in the static field it is returned for any product passed
		// later.
		if (olapDletaDdlBuilder != null) {
			return olapDletaDdlBuilder;
		}
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.datatools.core", "olapDdlBuilder");
		IExtension[] extensions = extensionPoint.getExtensions();

		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();

			for (int j = 0; j < configElements.length; j++) {
				// Only "delta" elements whose product attribute equals the requested product are
				// used; the provider attribute names the class to instantiate.
				if (configElements[j].getName().equals("delta")) {
					String product = configElements[j]
							.getAttribute("product");
					if (product.equals(dbProduct)) {
						try {
							olapDletaDdlBuilder = (OlapDeltaDdlBuilder) configElements[j]
									.createExecutableExtension("provider");
						} catch (CoreException e) {							
							IStatus status = new Status(IStatus.ERROR, RDBCorePlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR,
									"The error was detected when creating the olap delta ddl builder for "+product, e);
							DataToolsPlugin.getDefault().getLog().log(status);
						}
						// Stops scanning this extension's elements after the first match.
						break;
					}
				}
			}
		}

		return olapDletaDdlBuilder;
	}

	private static OlapDeltaDdlBuilder olapDletaDdlBuilder = null;

	@SuppressWarnings("deprecation")
	protected boolean canAlter(PredefinedDataType type) {

		String t2 = type.getName();
		String t1 = (String) getOldValue(EcorePackage.eINSTANCE
				.getENamedElement_Name(), type);
		
		int l2 = 0;
		int s2 = 0;
		int l1 = 0;
		int s1 = 0;
		// A type with a precision feature overwrites the length read just before, so for numeric
		// types l1 and l2 hold precision; absent features leave 0 on both sides.
		EStructuralFeature f = type.eClass().getEStructuralFeature("length");
		if (f != null)
		{
			l2 = ((Integer)type.eGet(f)).intValue();
			l1 = ((Integer)getOldValue(f, type)).intValue();
		}
		f = type.eClass().getEStructuralFeature("precision");
		if (f!= null)
		{
			l2 = ((Integer)type.eGet(f)).intValue();
			l1 = ((Integer)getOldValue(f, type)).intValue();
		}
		f = type.eClass().getEStructuralFeature("scale");
		if (f!= null)
		{
			s2 = ((Integer)type.eGet(f)).intValue();
			s1 = ((Integer)getOldValue(f, type)).intValue();
		}
		
		return canAlter(t1, t2, l1, l2, s1, s2);
	}

	/**
	 * Same extraction as above, but the old and new values come from two separate type objects.
	 */
	protected boolean canAlter(PredefinedDataType type1, PredefinedDataType type2) {

		String t1 = type1.getName();
		
		int l1 = 0;
		int s1 = 0;
		EStructuralFeature f = type1.eClass().getEStructuralFeature("length");
		if (f != null)
		{
			l1 = ((Integer)type1.eGet(f)).intValue();
		}
		f = type1.eClass().getEStructuralFeature("precision");
		if (f!= null)
		{
			l1 = ((Integer)type1.eGet(f)).intValue();
		}
		f = type1.eClass().getEStructuralFeature("scale");
		if (f!= null)
		{
			s1 = ((Integer)type1.eGet(f)).intValue();
		}
		String t2 = type2.getName();
		
		int l2 = 0;
		int s2 = 0;
		f = type2.eClass().getEStructuralFeature("length");
		if (f != null)
		{
			l2 = ((Integer)type2.eGet(f)).intValue();
		}
		f = type2.eClass().getEStructuralFeature("precision");
		if (f!= null)
		{
			l2 = ((Integer)type2.eGet(f)).intValue();
		}
		f = type2.eClass().getEStructuralFeature("scale");
		if (f!= null)
		{
			s2 = ((Integer)type2.eGet(f)).intValue();
		}
		
		
		return canAlter(t1, t2, l1, l2, s1, s2);
	}

	/**
	 * Accepts only widening type changes Informix can alter in place: integer sizes up, floats up,
	 * decimals with enough integer digits, and character types no shorter; any other pair,
	 * including an unlisted old type, gives false.
	 */
	protected boolean canAlter(String type1, String type2, int length1, int length2,
			int scale1, int scale2) {

		if (type1.equals("SMALLINT")) {
			if (type2.equals("SMALLINT")) {
				return true;
			} else if (type2.equals("INTEGER")) {
				return true;
			} else if (type2.equals("INT8")) {
				return true;
			} else if (type2.equals("SERIAL")) {
				return true;
			} else if (type2.equals("SERIAL8")) {
				return true;
			} else if (type2.equals("REAL")) {
				return true;
			} else if (type2.equals("SMALLFLOAT")) {
				return true;
			} else if (type2.equals("FLOAT")) {
				return true;
			} else if (type2.equals("DOUBLE PRECISION")) {
				return true;
			} else if (type2.equals("DECIMAL") && (length2 - scale2) > 4) {
				return true;
			} else if (type2.equals("NUMERIC") && (length2 - scale2) > 4) {
				return true;
			} else if (type2.equals("MONEY") && (length2 - scale2) > 4) {
				return true;
			}
		} else if (type1.equals("INTEGER") || type1.equals("SERIAL")) {
			if (type2.equals("INTEGER")) {
				return true;
			} else if (type2.equals("INT8")) {
				return true;
			} else if (type2.equals("SERIAL")) {
				return true;
			} else if (type2.equals("SERIAL8")) {
				return true;
			} else if (type2.equals("FLOAT")) {
				return true;
			} else if (type2.equals("DOUBLE PRECISION")) {
				return true;
			} else if (type2.equals("DECIMAL") && (length2 - scale2) > 9) {
				return true;
			} else if (type2.equals("NUMERIC") && (length2 - scale2) > 9) {
				return true;
			} else if (type2.equals("MONEY") && (length2 - scale2) > 9) {
				return true;
			} 
		} else if (type1.equals("INT8") || type1.equals("SERIAL8")) {
			if (type2.equals("INT8")) {
				return true;
			} else if (type2.equals("SERIAL8")) {
				return true;
			}
		} else if (type1.equals("REAL") || type1.equals("SMALLFLOAT")) {
			if (type2.equals("REAL")) {
				return true;
			} else if (type2.equals("SMALLFLOAT")) {
				return true;
			} else if (type2.equals("FLOAT")) {
				return true;
			} else if (type2.equals("DOUBLE PRECISION")) {
				return true;
			}
		} else if (type1.equals("FLOAT") || type1.equals("DOUBLE PRECISION")) {
			if (type2.equals("FLOAT")) {
				return true;
			} else if (type2.equals("DOUBLE PRECISION")) {
				return true;
			}
		} else if (type1.equals("DECIMAL") || type1.equals("NUMERIC") || type1.equals("MONEY")) {
			
			// Narrowing a decimal to an integer type needs scale 0 and precision below the type's
			// digit limit: DECIMAL(4,0) to SMALLINT is true, DECIMAL(5,0) is false.
			if (type2.equals("SMALLINT") && length1 < 5 && scale1 == 0) {
				return true;
			} else if (type2.equals("INTEGER") && length1 < 10 && scale1 == 0) {
				return true;
			} else if (type2.equals("INT8") && length1 < 19 && scale1 == 0) {
				return true;
			} else if (type2.equals("SERIAL") && length1 < 10 && scale1 == 0) {
				return true;
			} else if (type2.equals("SERIAL8") && length1 < 19 && scale1 == 0) {
				return true;
			} else if (type2.equals("SMALLFLOAT") && length1 < 7) {
				return true;
			} else if (type2.equals("REAL") && length1 < 7) {
				return true;
			} else if (type2.equals("FLOAT") && length1 < 16) {
				return true;
			} else if (type2.equals("DOUBLE PRECISION") && length1 < 16) {
				return true;
			} else if (type2.equals("DECIMAL") && scale2 >= scale1 && (length2 - scale2) >= (length1 - scale1)) {
				return true;
			} else if (type2.equals("NUMERIC") && scale2 >= scale1 && (length2 - scale2) >= (length1 - scale1)) {
				return true;
			} else if (type2.equals("MONEY") && scale2 >= scale1 && (length2 - scale2) >= (length1 - scale1)) {
				return true;
			} 
		} else if (type1.equals("CHAR") || type1.equals("VARCHAR")) {
			// Character types may only keep or grow their length: CHAR(10) to VARCHAR(20) is true,
			// VARCHAR(20) to CHAR(10) is false.
			if (type2.equals("CHAR") && length2 >= length1) {
				return true;
			} else if (type2.equals("VARCHAR") && length2 >= length1) {
				return true;
			} else if (type2.equals("LVARCHAR") && length2 >= length1) {
				return true;
			} 
		} else if (type1.equals("NCHAR") || type1.equals("NVARCHAR")) {
			if (type2.equals("NCHAR") && length2 >= length1) {
				return true;
			} else if (type2.equals("NVARCHAR") && length2 >= length1) {
				return true;
			}	
		}

		return false;
	}

    /**
     * Gets the DdlGenerator options for Informix delta DDL generation:
     * fully qualified names on, quoted identifiers off.
     */
  public EngineeringOption[] getDdlGeneratorOptionsForDeltaDdl(DDLGenerator ddlGenerator,
          SQLObject[] sqlObjects) {
    // The option objects returned by getOptions are set in place and the same array is returned;
    // null entries are skipped.
    EngineeringOption[] ddlGenOptions = ddlGenerator.getOptions(sqlObjects);

    for (int i = 0; i < ddlGenOptions.length; i++) {
      EngineeringOption option = ddlGenOptions[i];

      if (option != null) {
        if (option.getId().equals("GENERATE_FULLY_QUALIFIED_NAME")) {
          option.setBoolean(true);
        } else if (option.getId().equals("GENERATE_QUOTED_IDENTIFIER")) {
          option.setBoolean(false);
        }
      }
    }
    
    return ddlGenOptions;
  }
}
