/*
 * Builds a target table from intermediate table properties during a transformation. createModel
 * gets a PersistentTable from the target factory. updateModel then sets the table's schema from
 * the transform context and passes each recognised key of the intermediate TableProperties to a
 * matching per-property setter. Finally it adds the table to either the transformation result or
 * the temporary result. Every per-property setter except setSchema has an empty body here, so in
 * this class only the schema is written onto the table.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.ReferenceType;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/*
 * Table rule.
 */
public class TableInterModelRule extends AbstractObjectInterModelRule {

	/**
	 * Shared instance, created by getInstance on its first call and returned on every later call.
	 */
	private static TableInterModelRule _INSTANCE = null;

	/**
	 * Protected so that outside code goes through getInstance, while subclasses can still call it.
	 */
	protected TableInterModelRule() {
		// constructor only called internally
	}

	public static TableInterModelRule getInstance() {
		if (_INSTANCE == null)
			_INSTANCE = new TableInterModelRule();
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
	    // The factory returned by getInstance_2 decides the concrete table class; the cast
	    // requires a PersistentTable and throws ClassCastException otherwise.
	    PersistentTable table = (PersistentTable) trgtFactory.createTableModel();
		return table;
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	protected void updateModel(ITransformContext context) {

		Table table   = (Table) getTargetModel();
		// The schema comes from the transform context, not from the intermediate properties.
		Schema target = TransformUtil.getTargetSchema(context);
		setSchema(target, table);

		TableProperties intermodel = (TableProperties) getIntermediateModel();
		Set<Object> keys = intermodel.getKeys();
		// The raw iterator yields Objects, and each is cast to SQLObjectKeys, so a key of another
		// type throws ClassCastException.
		Iterator iterator = keys.iterator();

		while (iterator.hasNext()) {
			Object objectKeys            = iterator.next();
			SQLObjectKeys key            = (SQLObjectKeys) objectKeys;
			Object value                 = intermodel.get(key);
			// Keys with no case here are skipped without effect, which is why the
			// incomplete-switch warning is suppressed; a null key throws NullPointerException, as
			// switching on an enum does.
			switch (key) {
				case TABLESPACENAME:    setTablespace(value, table); 	                  break;
				case DATABASENAME:	    setDatabaseName(value, table); 	                  break;
				case STOGROUPNAME:	    setStoGroupName(value, table); 	                  break;
				case ENCODINGSCHEME:    setEncodingScheme(value, table); 	                  break;
				// Boolean and Integer values are cast and unboxed into primitive parameters, so a
				// null value for these keys throws NullPointerException, and a value of another
				// type throws ClassCastException.
				case LOGGING:		    setLogging((Boolean)value, table); 	              break;
				case COMPRESS:		    setCompress((Boolean)value, table); 	          break;
				case PCTFREE:		    setPCTFree((Integer)value, table); 	              break;
				case PCTUSED:		    setPCTUsed((Integer)value, table); 	              break;
				case INITTRAN:		    setInitTrans((Integer)value, table);              break;
				case MAXTRANS:		    setMaxTrans((Integer)value, table);               break;
				case RESTRICTONDROP:    setRestrictOnDrop((Boolean) value, table);        break;
				case PARTITIONMODE:     setPartitionMode((String)value, table);           break;
				case APPENDMODE:        setAppendMode((Boolean)value, table);             break;
				case LOGMODE:           setLogMode((String)value, table);                 break;
				case LOCKSIZEROW:       setLockSizeRow((Boolean)value, table);            break;
				case VOLATILE:          setVolatile((Boolean)value, table);               break;
				case DATACAPTURE:       setDataCapture(value, table);                     break;
			}
		}
		// The parent context must hold an OMOptionsInfo under "OMOPTIONSINFO". For example, with
		// copying of dependent objects off and the table's name not among the user-selected
		// objects, the table is added only to the temporary result.
		OMOptionsInfo omOptionsInfo = (OMOptionsInfo)context.getParentContext().getPropertyValue("OMOPTIONSINFO");
		if (omOptionsInfo.isCopyDependentDatabaseObj()
				|| OMUtil.isUserSelectedObject(table.getName(), omOptionsInfo.getUsrSelObjects())) {
			TransformUtil.addToResult(context, table);
		} else {
			TransformUtil.addToTempResult(context, table);
		}
	}

	/**
	 * In this class the per-property setters leave the table unchanged; they are public and
	 * non-final, so a subclass can override any of them to write its value.
	 */
	public void setAppendMode(boolean value, Table table){}

	public void setDataCapture(Object value, Table table) {
	}

    public void setEncodingScheme(Object value, Table table) {
	}

	/**
	 * Unlike its neighbours, setInsertable takes no table argument, and updateModel never calls
	 * it.
	 */
	public void setInsertable(Boolean value) {
	}

	public void setLockSizeRow(boolean value, Table table) {
	}

	public void setLogMode(String value, Table table) {
	}

	public void setPartitionMode(String value, Table table) {
	}

	public void setRestrictOnDrop(boolean value, Table table) {
	}

    public void setRowCompression(boolean value, Table table) {
	}

	/**
	 * The only setter here that writes to the table; updateModel calls it once, before applying
	 * the property keys.
	 */
	public void setSchema(Schema value, Table table) {
		table.setSchema(value);
	}

	/**
	 * setSelfRefColumnGeneration, setSupertable and setUdt take typed model objects, but no case
	 * in updateModel dispatches to them.
	 */
	public void setSelfRefColumnGeneration(ReferenceType value, Table table) {
	}

    public void setStoGroupName(Object value, Table table) {
	}

    public void setSupertable(Table value, Table table) {
	}

    public void setUdt(StructuredUserDefinedType value, Table table) {
	}

    public void setValueCompression(boolean value, Table table) {
	}

	public void setVolatile(boolean value, Table table) {
	}

	public void setCompress(boolean value, Table table) {
	}
	public void setDegreeOfParallelism(int value, Table table) {
	}
	public void setInitTrans(int value, Table table) {
	}
	public void setLogging(boolean value, Table table) {
	}

	public void setMaxTrans(int value, Table table) {
	}

	public void setParallel(boolean value, Table table) {
	}

	public void setPartitionKey(Object value, Table table) {
	}

	public void setPCTFree(int value, Table table) {
	}
	public void setPCTUsed(int value, Table table) {
	}

	public void setProperties(Object value, Table table) {
	}

    public void setDatabaseName(Object value, Table table) {
	}

    public void setSubpartitionKey(Object value, Table table) {
	}
    public void setTablespace(Object value, Table table) {
	}
    /**
     * The tablespace setters for LOB, index and regular data are not reached from updateModel's
     * switch; only setTablespace is.
     */
    public void setLOBDataTableSpace(Object value, Table table) {
    }


    public void setIndexDataTableSpace(Object value, Table table) {
    }


    public void setRegularDataTableSpace(Object value, Table table) {
    }

	public void setDataPartitionKey(Object value, Table table) {
	}
 }
