package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataColumn;
import com.ibm.db.models.teradata.TeradataDatabase;
import com.ibm.db.models.teradata.TeradataIndex;
import com.ibm.db.models.teradata.TeradataIndexPartitionExpression;
import com.ibm.db.models.teradata.TeradataJoinIndex;
import com.ibm.db.models.teradata.TeradataModelFactory;
import com.ibm.db.models.teradata.TeradataModelPackage;
import com.ibm.db.models.teradata.TeradataSchema;
import com.ibm.db.models.teradata.TeradataTable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class TeradataModelFactoryImpl extends EFactoryImpl implements TeradataModelFactory {
	public static TeradataModelFactory init() {
		try {
			TeradataModelFactory theTeradataModelFactory = (TeradataModelFactory)EPackage.Registry.INSTANCE.getEFactory(TeradataModelPackage.eNS_URI);
			if (theTeradataModelFactory != null) {
				return theTeradataModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TeradataModelFactoryImpl();
	}

	public TeradataModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TeradataModelPackage.TERADATA_INDEX: return createTeradataIndex();
			case TeradataModelPackage.TERADATA_INDEX_PARTITION_EXPRESSION: return createTeradataIndexPartitionExpression();
			case TeradataModelPackage.TERADATA_COLUMN: return createTeradataColumn();
			case TeradataModelPackage.TERADATA_JOIN_INDEX: return createTeradataJoinIndex();
			case TeradataModelPackage.TERADATA_DATABASE: return createTeradataDatabase();
			case TeradataModelPackage.TERADATA_SCHEMA: return createTeradataSchema();
			case TeradataModelPackage.TERADATA_TABLE: return createTeradataTable();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public TeradataIndex createTeradataIndex() {
		TeradataIndexImpl teradataIndex = new TeradataIndexImpl();
		return teradataIndex;
	}

	public TeradataIndexPartitionExpression createTeradataIndexPartitionExpression() {
		TeradataIndexPartitionExpressionImpl teradataIndexPartitionExpression = new TeradataIndexPartitionExpressionImpl();
		return teradataIndexPartitionExpression;
	}

	public TeradataColumn createTeradataColumn() {
		TeradataColumnImpl teradataColumn = new TeradataColumnImpl();
		return teradataColumn;
	}

	public TeradataJoinIndex createTeradataJoinIndex() {
		TeradataJoinIndexImpl teradataJoinIndex = new TeradataJoinIndexImpl();
		return teradataJoinIndex;
	}

	public TeradataDatabase createTeradataDatabase() {
		TeradataDatabaseImpl teradataDatabase = new TeradataDatabaseImpl();
		return teradataDatabase;
	}

	public TeradataSchema createTeradataSchema() {
		TeradataSchemaImpl teradataSchema = new TeradataSchemaImpl();
		return teradataSchema;
	}

	public TeradataTable createTeradataTable() {
		TeradataTableImpl teradataTable = new TeradataTableImpl();
		return teradataTable;
	}

	public TeradataModelPackage getTeradataModelPackage() {
		return (TeradataModelPackage)getEPackage();
	}

} //TeradataModelFactoryImpl
