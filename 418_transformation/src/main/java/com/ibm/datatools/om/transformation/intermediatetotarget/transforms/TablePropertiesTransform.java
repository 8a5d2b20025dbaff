package com.ibm.datatools.om.transformation.intermediatetotarget.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ConstantManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Transform of table properties into a target table: the table rule, then its columns, indexes,
 * triggers and constraints (a constraint first transforms the table it refers to).
 */
public class TablePropertiesTransform extends Transform {

	private static TablePropertiesTransform INSTANCE;

	private TablePropertiesTransform() {
	}

	public static Transform getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TablePropertiesTransform();
			INSTANCE.initialize();

			ICleaner transformCleaner = new ICleaner() {

				public void destroy() {
					INSTANCE = null;
				}

			};
			CleanupManager.getInstance().register(transformCleaner);
		}
		return INSTANCE;
	}

	/**
	 * Table properties not yet made into a target table: a table referred to by several
	 * constraints (or by itself) is made once.
	 */
	public boolean canAccept(ITransformContext context) {
		Object transformObject = context.getSource();
		if (!(transformObject instanceof TableProperties)) {
			return false;
		}
		String name = ((TableProperties) transformObject).getName();
		return !isMade(name, context.getPropertyValue(ConstantManager.TRANSFORMATION_RESULT))
				&& !isMade(name, context.getPropertyValue(ConstantManager.TRANSFORMATION_TEMP_RESULT));
	}

	private static boolean isMade(String name, Object made) {
		if (!(made instanceof Collection) || name == null) {
			return false;
		}
		for (Object o : (Collection<?>) made) {
			if (o instanceof SQLObject && name.equalsIgnoreCase(((SQLObject) o).getName())) {
				return true;
			}
		}
		return false;
	}

	public void initialize() {
		AbstractTargetFactory transFactory = AbstractTargetFactory.getInstance_2();
		AbstractRule tableRule = transFactory.getTableRule();
		// The table is made before its columns, which its indexes and constraints name.
		add(tableRule);

		AbstractContentExtractor columnExtractor = transFactory.getColumnExtractor();
		columnExtractor.setTransform(ColumnPropertiesTransform.getInstance());
		add(columnExtractor);

		AbstractContentExtractor indexExtractor = transFactory.getIndexExtractor();
		indexExtractor.setTransform(IndexPropertiesTransform.getInstance());
		add(indexExtractor);

		AbstractContentExtractor triggerExtractor = transFactory.getTriggerExtractor();
		triggerExtractor.setTransform(TriggerPropertiesTransform.getInstance());
		add(triggerExtractor);

		AbstractContentExtractor constraintsExtractor = transFactory.getConstraintsExtractor();
		constraintsExtractor.setTransform(ConstraintsPropertiesTransform.getInstance());
		add(constraintsExtractor);
	}
}
