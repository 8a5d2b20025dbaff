/*
 * Sets up the single transform for persistent tables: it applies the factory's table rule and
 * attaches four extractors that pass columns, constraints, indexes and triggers on to their own
 * transforms. Building this transform also fetches those child transforms through their
 * getInstance methods, so the first table request pulls them in as well. The instance is cached in
 * a static field and cleared by a cleaner registered with the cleanup manager; getInstance then
 * builds it again.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;

public class TableTransform extends Transform{
	
	private static TableTransform INSTANCE;
	
	private TableTransform(){
		
	}
	
	public static Transform getInstance(){
		if (INSTANCE == null){
			INSTANCE = new TableTransform();
			INSTANCE.initialize();
			ICleaner transformCleaner = new ICleaner(){

				public void destroy() {
					INSTANCE = null;
					
				}
				
			}; 
			CleanupManager.getInstance().register(transformCleaner);
			
		}
		
		return INSTANCE;
	}

	public boolean canAccept(ITransformContext context) {
		Object transformObject = context.getSource();
		// Only PersistentTable sources pass; any other type or a null source gives false.
		boolean isCanAccept = (transformObject instanceof PersistentTable); 
		return isCanAccept;
	}

	public void initialize() {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		
		//get table rule and add to transform
		AbstractRule tableRule = srcFactory.getTableRule();
		add(tableRule);
		
		//set extractor for columns
		AbstractContentExtractor tblColumnExtractor =
				srcFactory.getColumnExtractor();
		Transform tblColumnTransform = ColumnTransform.getInstance();
		tblColumnExtractor.setTransform(tblColumnTransform);
		add(tblColumnExtractor);
		
		//set extractor for constraints
		AbstractContentExtractor constraintsExtrtr =
				srcFactory.getConstraintsExtractor();
		Transform constraintsTransform = ConstraintsTransform.getInstance();
		constraintsExtrtr.setTransform(constraintsTransform);
		add(constraintsExtrtr);
		
		//set extractor for indexes
		AbstractContentExtractor indexExtractor =
				srcFactory.getIndexExtractor();
		Transform indexTransform = IndexTransform.getInstance();
		indexExtractor.setTransform(indexTransform);
		add(indexExtractor);
		
		//set extractor for triggers
		AbstractContentExtractor triggerExtractor =
				srcFactory.getTriggerExtractor();
		// TriggerTransform keeps one static instance, so this is the same trigger transform the
		// view transform binds to.
		Transform triggerTransform = TriggerTransform.getInstance();
		triggerExtractor.setTransform(triggerTransform);
		add(triggerExtractor);
		
		
	}

}
