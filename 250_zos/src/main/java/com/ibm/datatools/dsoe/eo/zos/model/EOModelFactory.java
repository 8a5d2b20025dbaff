/*
 * Creates each part of a selectivity override model behind its interface, so callers never name
 * the implementing classes. With it they build the selectivity model, its statements, query-block
 * instances, predicate customizations and selectivity instances, and also property containers,
 * properties, deployment results and problems. Every method returns a new object on each call;
 * nothing is cached or shared between calls.
 */
package com.ibm.datatools.dsoe.eo.zos.model;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IHintDeploymentResult;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPredicateSelectivityInstance;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPridicateCustomization;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblem;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblems;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityInstance;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityModel;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IStatementSelectivityCustomization;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.HintDeploymentResultImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.PredicateSelectivityInstanceImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.PridicateCustomizationImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.ProblemImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.ProblemsImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.PropertyContainerImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.PropertyImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.SelectivityInstanceImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.SelectivityModelImpl;
import com.ibm.datatools.dsoe.eo.zos.model.customization.impl.StatementSelectivityCustomizationImpl;

import java.util.List;

/** Makes the parts of a selectivity override model. */
public class EOModelFactory {

	/**
	 * The model starts with empty deployment parameters and no statements, so toPlist writes no
	 * Statement List until one is added.
	 */
	public static ISelectivityModel newSelectivityModelInstance() {
		return new SelectivityModelImpl();
	}

	/**
	 * The text is fixed for the object's life and is written as its STMTTEXT string.
	 */
	public static IStatementSelectivityCustomization newStatementSelectivityCustomizationInstance(String statementText) {
		return new StatementSelectivityCustomizationImpl(statementText);
	}

	/**
	 * The number is kept as given and written as the QBLOCKNO string of the query block's dict.
	 */
	public static IPredicateSelectivityInstance newPredicateSelectivityInstance(String qblockNo) {
		return new PredicateSelectivityInstanceImpl(qblockNo);
	}

	public static IPridicateCustomization newPredicateCustomizationInstance(String predNo) {
		return new PridicateCustomizationImpl(predNo);
	}

	public static ISelectivityInstance newSelectivityInstance() {
		return new SelectivityInstanceImpl();
	}

	/**
	 * The container starts empty; the properties are added to it by the caller.
	 */
	public static IPropertyContainer newPropertyContainerInstance() {
		return new PropertyContainerImpl();
	}

	public static IProperty newPropertyInstance() {
		return new PropertyImpl();
	}

	/**
	 * The result starts as not deployed, with no model, an empty problem list and no properties.
	 */
	public static IHintDeploymentResult newHintDeploymentResultInstance() {
		return new HintDeploymentResultImpl();
	}

	public static IProblem newProblemInstance() {
		return new ProblemImpl();
	}

	/**
	 * A null list gives an empty one; any other list is kept, not copied, so changes to it later
	 * show in the problems.
	 */
	public static IProblems newProblemsInstance(List<IProblem> problems) {
		return new ProblemsImpl(problems);
	}
}
