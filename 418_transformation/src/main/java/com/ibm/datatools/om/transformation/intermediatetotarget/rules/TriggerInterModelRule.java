/*
 * Builds a target-model trigger from an intermediate TriggerProperties map. createModel only makes
 * an empty Trigger through the target factory. updateModel then gives it the target schema, adds
 * it to the trigger list of the context's target table or view, and copies each intermediate
 * property onto it by key. The action body is wrapped in a new default SQL statement, and
 * INSUPTDEL only logs a warning.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.intermodel.TriggerProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.osgi.util.NLS;

public class TriggerInterModelRule extends AbstractObjectInterModelRule {
	
	/**
	 * Shared instance, created on the first getInstance call and returned on every later call.
	 */
	private static TriggerInterModelRule _INSTANCE = null;
	
	protected TriggerInterModelRule() {
		super();
	}
	/**
	 * A static utility method to get an instance of this transform rule
	 */
	public static TriggerInterModelRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new TriggerInterModelRule();
		}
		return _INSTANCE;
	}
				
	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		Trigger triggerProp;
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		triggerProp=(Trigger) trgtFactory.createTriggerModel();
		return triggerProp;
	}

	@Override
	protected void updateModel(ITransformContext context) {
        // The cast relies on the target model being the Trigger that createModel returned.
        Object result = this.getTargetModel();
		Trigger trigger = (Trigger) result;
		AbstractTargetFactory trgtFactory;
		
		Schema targetSchema = TransformUtil.getTargetSchema(context);
		// The schema must be set before the key loop, because the ACTIONBODY case reads
		// trigger.getSchema() when it rewrites schema names in the body.
		setSchema(targetSchema, trigger);
		
		//add object to top model
		if (context.getTargetContainer() instanceof Table) {

			Table table = (Table) context.getTargetContainer();
			table.getTriggers().add(trigger);
		}
		else if(context.getTargetContainer() instanceof ViewTableImpl) {
			// A container that is neither a Table nor a ViewTableImpl leaves the trigger in no
			// trigger list, though its schema is still set.
			ViewTableImpl view = (ViewTableImpl) context.getTargetContainer();
			view.getTriggers().add(trigger);
		}
		
		/*
		 * Set property information on object
		 */
		
		TriggerProperties intermodel = (TriggerProperties) this.getIntermediateModel();
		Set<Object> keys = intermodel.getKeys();
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			Object objectKeys = iterator.next();
			// Every key must be an SQLObjectKeys value or this cast throws. Keys with no case
			// below fall to default and are ignored.
			SQLObjectKeys key = (SQLObjectKeys) objectKeys;
			Object value = intermodel.get(key);
			switch(key) {
			case NAME:
				setName((String) value, trigger);
				break;
			case ACTIONBODY:
				 trgtFactory = AbstractTargetFactory.getInstance_2();
				SQLStatementDefault sqlStmt = (SQLStatementDefault)trgtFactory.createSQLStatementDefault();
				// The statement joins the trigger before its SQL is set, and each ACTIONBODY key
				// adds one more statement.
				trigger.getActionStatement().add(sqlStmt);
				setActionStatement(value, sqlStmt);
				// The context must carry an OMOPTIONSINFO property, since a null here makes the
				// next line throw a NullPointerException.
				OMOptionsInfo omOptionsInfo = (OMOptionsInfo) context.getPropertyValue("OMOPTIONSINFO"); 
				if(omOptionsInfo.isCopyDependentDatabaseObj()){
					OMUtil.updateSchemaNameInTriggerBody(trigger, trigger.getSchema(), omOptionsInfo);
				}
				break;
			case ACTIONTIME:
				setActionTime(value, trigger);
				break;
			case ACTIONGRANULARITY:
				setActionGranularity(value, trigger);
				break;
			case NEWROW:
				setNewRow((String)value, trigger);
				break;
			case OLDROW:
				setOldRow((String)value, trigger);
				break;
			case WHEN:
				setWhen(value, trigger);
				break;
			case DELETE:
				// The Boolean is unboxed into the boolean parameter, so a null value throws a
				// NullPointerException. The same holds for UPDATE and INSERT.
				setDeleteType((Boolean) value, trigger);
				break;
			case UPDATE:
				setUpdateType((Boolean)value, trigger);
				break;
			case INSERT:
				setInsertType((Boolean)value, trigger);
				break;
			case INSUPTDEL:
				// The key's value is not read; this case only reports a warning for the trigger.
				setWarningInsUptDel(trigger);
				break;
			default:
				break;
			}
		}
	}

	protected void setWarningInsUptDel(Trigger trigger) {
		// The message argument is "schema.trigger", for example schema S1 and trigger T1 give
		// "S1.T1". String.valueOf prints a null schema name as "null".
		String warningMsg = NLS.bind(OMMessages.Trigger_DML_Event_warning, new StringBuilder(
				String.valueOf(trigger.getSchema().getName())).append(".").append(
				trigger.getName()).toString());
			MessageLogger.writeToProblemsView ("Transformation Provider",warningMsg, 1);
	}
	
	protected void setOldRow(String value, Trigger trigger) {
		trigger.setOldRow(value);
	}

	protected void setSchema(Schema value, Trigger trigger) {
		trigger.setSchema(value);
		
	}

	protected void setDeleteType(boolean value, Trigger trigger) {
		trigger.setDeleteType(value);

	}
	
	protected void setInsertType(boolean value, Trigger trigger) {
		trigger.setInsertType(value);

	}
	protected void setUpdateType(boolean value, Trigger trigger) {
		trigger.setUpdateType(value);

	}

	protected void setNewRow(String value, Trigger trigger) {
		trigger.setNewRow(value);
	}
	protected void setActionGranularity(Object value, Trigger trigger) {
		// The value must already be an ActionGranularityType, or the cast throws a
		// ClassCastException.
		trigger.setActionGranularity((ActionGranularityType)value);

	}
	protected void setActionTime(Object value, Trigger trigger) {
		// The value must already be an ActionTimeType enum, not its text form.
		trigger.setActionTime((ActionTimeType)value);

	}
	protected void setName(String value, Trigger trigger) {
		trigger.setName(value);
	}
	protected void setActionStatement(Object value, SQLStatementDefault sqlStmt) {
		// The body text is stored as it is, and a non-String value fails the cast.
		sqlStmt.setSQL((String)value);		
	}
	protected void setWhen(Object value, Trigger trigger) {
		// WHEN expects a parsed SearchCondition object rather than condition text.
		trigger.setWhen((SearchCondition)value);
		
	}
	
}
