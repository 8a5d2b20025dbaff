/*
 * Declares a visitor with one visit overload per zSeries and DB2 model node kind, plus
 * visitDefault for anything else, and extends SQLModelVisitor. Each method receives the node and
 * an opaque data argument that the implementation's dispatch passes along as given. Overloads are
 * chosen by static type, so code holding only an EObject reaches them through the implementation's
 * EClass-based visit.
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
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.dbtools.pkey.SQLModelVisitor;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.ecore.EObject;

public interface ZSeriesModelVisitor extends SQLModelVisitor
{

	/**
	 * Fallback for nodes with no matching overload; the shown implementation also routes null
	 * nodes here.
	 */
	void visitDefault(org.eclipse.emf.ecore.EObject node, Object data);

	/**
	 * Each typed overload has a matching branch in the implementation's createVisitor, keyed on
	 * that node kind's EClass.
	 */
	void visit(ZSeriesDatabase node, Object data);
	void visit(ZSeriesDatabaseInstance node, Object data);
	void visit(ZSeriesStorageGroup node, Object data);
	void visit(ZSeriesTable node, Object data);
	void visit(ZSeriesIndex node, Object data);
	void visit(DB2View node, Object data);
	void visit(DB2Trigger node, Object data);
	void visit(DB2Procedure node, Object data);
	void visit(ZSeriesMaterializedQueryTable node, Object data);
	void visit(DB2UserDefinedFunction node, Object data);
	/**
	 * The implementation's dispatch sends both DB2 package nodes and zSeries database package
	 * nodes to this overload.
	 */
	void visit(DB2Package node, Object data);
	void visit(ZSeriesAuxiliaryTable node, Object data);
	void visit(ZSeriesForeignKey node, Object data);
	void visit(CheckConstraint node, Object data);
	void visit(UniqueConstraint node, Object data);
	void visit(PrimaryKey node, Object data);
	void visit(Sequence node, Object data);
    void visit(ZSeriesSynonym node, Object data);
    void visit(ZSeriesTableSpace node, Object data);
    void visit(DB2Schema node, Object data);
    void visit(DB2Alias node, Object data);
    void visit(DB2XMLSchema node, Object data);
    void visit(DB2Mask node, Object data);
    void visit(DB2Permission node, Object data);

	/**
	 * As an interface field it is implicitly static and final and is visible through every
	 * implementing class.
	 */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-L29 (C) Copyright IBM Corp. 2005. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
}
