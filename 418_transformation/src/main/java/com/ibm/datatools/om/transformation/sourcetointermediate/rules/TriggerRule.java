/*
 * Builds a TriggerProperties intermediate object from a source trigger. createModel only makes an
 * empty model through the source factory. updateModel copies the action SQL, action time,
 * granularity, new and old row names, name, WHEN condition and event flags onto it. It then
 * appends the model to the triggers list of the target container. Unlike the sequence and table
 * rules, createModel does not add the model to the transform result, so the trigger reaches the
 * output through its container.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.ITriggerContainer;
import com.ibm.datatools.om.transformation.intermodel.TriggerProperties;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.tables.impl.TriggerImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;

/**
 *
 * This rule creates object for TriggerProperties
 *
 */
public class TriggerRule extends AbstractSQLObjectRule {

    /** The one and only instance of this class */
	private static TriggerRule _INSTANCE = null;

	/**
	 * Constructor
	 */
	protected TriggerRule() {
	}

	/**
	 * Singleton access method
	 *
	 * @return singleton instance
	 */
	public static TriggerRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new TriggerRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();

        // create trigger model
        TriggerProperties properties = srcFactory.createTriggerModel();

        return properties;
	}

	@Override
	protected void updateModel(ITransformContext context) {

		TriggerProperties trgtModel = (TriggerProperties) getProperties();

		TriggerImpl srcTriggerObj = (TriggerImpl) context.getSource();

		setActionBody(srcTriggerObj.getActionStatement(), trgtModel);

		// Timing, granularity and row names are passed across unchanged.
		trgtModel.setActionTime(srcTriggerObj.getActionTime());
		trgtModel.setActionGranularity(srcTriggerObj.getActionGranularity());

		trgtModel.setNewrow(srcTriggerObj.getNewRow());
		trgtModel.setOldRow(srcTriggerObj.getOldRow());

		trgtModel.setName(srcTriggerObj.getName());
		trgtModel.setWhen(srcTriggerObj.getWhen());

		// Each call passes the source event flag into the model.
		trgtModel.isDeleteType(srcTriggerObj.isDeleteType());
		trgtModel.isInsertType(srcTriggerObj.isInsertType());
		trgtModel.isUpdateType(srcTriggerObj.isUpdateType());

        // if at least two of the delete/insert/update types are set, mark the
        // trigger as a combined update/delete/insert trigger
        if ((srcTriggerObj.isDeleteType() && srcTriggerObj.isInsertType())
                || (srcTriggerObj.isInsertType() && srcTriggerObj.isUpdateType())
                || (srcTriggerObj.isDeleteType() && srcTriggerObj.isUpdateType()))

        {
            // This is reached when any two or all three event flags are set. For example, INSERT
            // and UPDATE gives true here, while a trigger on INSERT alone leaves the flag as the
            // model was created.
            trgtModel.setUpdateDeleteInsert(true);
        }

		// The target container must implement ITriggerContainer, otherwise this cast throws.
		ITriggerContainer trgtContainerObj = (ITriggerContainer) context
				.getTargetContainer();

		// The list returned by the container is changed in place, so adding to it makes the model
		// one of the container's triggers.
		List<TriggerProperties> objectProp = trgtContainerObj.getTriggers();
		objectProp.add(trgtModel);
	}

	/**
	 * Set ActionBody attribute
	 */
	protected void setActionBody(Object value, TriggerProperties trgtModel) {
		// The action statement is expected to be an EMF containment list. An empty list leaves the
		// action body unset.
		EObjectContainmentEList eObject = (EObjectContainmentEList) value;
		if (!eObject.isEmpty()) {
			Iterator it = eObject.iterator();
			if (it.hasNext()) {
				SQLStatementDefault sqlStmt = (SQLStatementDefault) it.next();
				// Only the SQL text of the first statement is kept; any further statements are
				// ignored.
				trgtModel.setActionBody(sqlStmt.getSQL());
			}
		}
	}
}
